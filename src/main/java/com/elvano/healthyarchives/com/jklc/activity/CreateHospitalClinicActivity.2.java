package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Screen for one hospital outpatient record. mID == -1 means a new record: picked dates stay local
 * until the whole record is saved. Any other id means an existing record: each picked date is sent
 * to the server at once. mIsFromAllClinic makes the screen read-only.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {

	private CustomDatePicker customDatePicker;
	private CustomDatePicker customDatePicker2;

	@BindView(R.id.title_img_back)
	ImageView titleImgBack;
	@BindView(R.id.title_entry)
	TextView titleEntry;
	@BindView(R.id.title_text)
	TextView titleText;

	@BindView(R.id.lv_self_deal_other)
	ListView lvSelfDealOther;

	private FooterViewHolder mFooterViewHolder;
	private HeaderViewHolder mHeaderViewHolder;

	private ArrayList<String> dateList;

	private int mUserId;

	private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
	private DealWithOtherAdapter mOtherDealWithAdapter;
	@BindView(R.id.iv_loading)
	ImageView ivLoading;
	private boolean mIsFromAllClinic;
	private String mCreateDate;
	private String mCurrentTime1;
	private String mCurrentTime;
	private int mID;
	private boolean mCanBack = true;

	@Override
	public void doBusiness(Context mContext) {

		mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId",
				-1);
		titleEntry.setVisibility(View.VISIBLE);

		// mID is read here before anything in this method assigns it, so whatever sets it must run
		// before doBusiness. Otherwise it still holds the int default 0 and the screen takes the
		// existing-record branch.
		if (mID != -1) {
			titleEntry.setText("删除");
		} else {
			titleEntry.setText("保存");
		}

		titleText.setText("医院门诊详情");

		View footer_self_diagnose = View.inflate(
				getApplicationContext(), R.layout.foot_self_diagnose_list,
				null);

		View header_self_diagnose = View.inflate(
				getApplicationContext(),
				R.layout.head_hospital_clinic_new, null);


		mFooterViewHolder = new FooterViewHolder(footer_self_diagnose);
		mHeaderViewHolder = new HeaderViewHolder(header_self_diagnose);

		// Click listeners are attached only in edit mode. In read-only mode setGone hides the edit
		// indicators and the title action instead.
		if (!mIsFromAllClinic) {
			mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
			mFooterViewHolder.rvTurnBack.setOnClickListener(this);
			mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
			mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);

			mFooterViewHolder.rvPicGrid.setOnClickListener(this);

			mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
			mHeaderViewHolder.rvArea.setOnClickListener(this);

			mHeaderViewHolder.rvHospital.setOnClickListener(this);
			mHeaderViewHolder.rvDepartment.setOnClickListener(this);
			mHeaderViewHolder.rvClinicCode.setOnClickListener(this);
			mHeaderViewHolder.rvDoctor.setOnClickListener(this);
			mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
			mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
			mHeaderViewHolder.rvTemperature.setOnClickListener(this);
			mHeaderViewHolder.rvHeartRate.setOnClickListener(this);
			mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
			mHeaderViewHolder.rvHistory.setOnClickListener(this);
			mHeaderViewHolder.rvAllergy.setOnClickListener(this);
			mHeaderViewHolder.rvCheck.setOnClickListener(this);
			mHeaderViewHolder.rvSelfDiagnose.setOnClickListener(this);
			mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
			mHeaderViewHolder.llSelfDeal.setOnClickListener(this);
			mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
			mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);

			mHeaderViewHolder.tvCheckName2.setOnClickListener(this);
			mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
			mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
		} else {

			setGone();
		}

		// Each allergy list checks mIsFromAllClinic again on click, because these item listeners
		// are attached in both modes.
		mHeaderViewHolder.lvAllergyDrug
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyBlend
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyEnvironment
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyFood
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyOther
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});

		titleEntry.setOnClickListener(this);
		titleImgBack.setOnClickListener(this);
		mFooterViewHolder.tv1.setText("医院门诊病历图片");
		mOtherDealWithAdapter = new DealWithOtherAdapter(
				getApplicationContext(), mAllOtherDealWiths);

		lvSelfDealOther.setAdapter(mOtherDealWithAdapter);

		mOtherDealWithAdapter
				.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object content, int position) {

						if (!mIsFromAllClinic) {
							goChangeDealWith();
						}
					}
				});

		// Header and footer are added after setAdapter. The list shows them either way, but all
		// their views must already be bound above, since the handlers use the holders directly.
		lvSelfDealOther.addHeaderView(header_self_diagnose);
		lvSelfDealOther.addFooterView(footer_self_diagnose);

		mCurrentTime = CommonUtils.getCurrentTime();
		String birhtday = PreferenceUtils.getString(this, "birthday", null);
		mCurrentTime1 = CommonUtils.getCurrentTimes();
		String startYear;
		// Without a stored birthday, the picker range starts 120 years back. Example: if
		// getCurrentTimes starts with "2024", the year becomes "2024" - 120 = "1904". replace
		// swaps every occurrence of that four-digit string, not only the leading year.
		if (TextUtils.isEmpty(birhtday)) {
			String currentYear = mCurrentTime1.substring(0, 4);
			String s = "" + (Integer.parseInt(currentYear) - 120);
			String replace = mCurrentTime1.replace(currentYear, s);
			// No space is inserted before "00:00" here, unlike the birthday branch. The result
			// depends on getCurrentTimes already ending in a separator.
			startYear = replace + "00:00";
		} else {
			startYear = birhtday + " 00:00";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

		// The visit picker cannot go past the present minute, so a visit time can never be in the
		// future.
		String now = sdf.format(new Date());

		// 就诊时间
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(final String time) { // 回调接口，获得选中的时间
				// Only the date part before the first space is compared with the turn-back date,
				// so a visit on the same day as the turn-back passes.
				String inTime = time.split(" ")[0];
				// 就诊日期不能在转归日期之后
				if (!TextUtils.isEmpty(inTime)) {
					String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
					// "未填写" is the placeholder text for an empty field. It is treated like an
					// empty value so the order check is skipped.
					if (!(TextUtils.isEmpty(turbackTime) || TextUtils.equals("未填写", turbackTime))) {
						int i = CommonUtils.compare_date2(turbackTime, inTime);
						if (i == 1) {
							ToastUtil.showToast("就诊日期不能在转归日期之后");
							return;
						}
					}
				}
				// mCanBack is cleared even if the save below later fails or finds a duplicate. The
				// screen counts as changed once a date passes the order check.
				mCanBack = false;
				if (mID == -1) {

					// The duplicate check compares the full picked string, date and time, with
					// dateList entries by exact equality. A record on the same day but at a
					// different minute is allowed.
					if (dateList != null) {
						for (int i = 0; i < dateList.size(); i++) {
							String s = dateList.get(i);
							if (s.equals(time)) {
								ToastUtil.showToast("该日期记录已存在");
								return;
							}
						}
					}
					mHeaderViewHolder.tvTakeTime.setText(time);
					mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
					mCreateDate = time;
				} else {


					// For an existing record the label and mCreateDate change only after the
					// server returns errorCode 0. On any failure the field keeps its old value.
					JsonBean jsonBean = new JsonBean();
					jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String json) {
							// The loading indicator is cleared on a separate UI post before
							// parsing, so the success path also re-enables the title action.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
								}
							});
							final CommonNetEntity commonNetEntity = GsonUtil
									.parseJsonToBean(json, CommonNetEntity.class);
							if (commonNetEntity != null) {
								int errorCode = commonNetEntity.getErrorCode();
								if (errorCode == 0) {
									// 请求成功
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showToast("保存成功");
											mHeaderViewHolder.tvTakeTime.setText(time);
											mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
											mCreateDate = time;
										}
									});

								} else {
									// 请求失败
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ivLoading.clearAnimation();
											ivLoading.setVisibility(View.GONE);
											titleEntry.setClickable(true);
											// Only errorCode -1 shows the server's own message.
											// Other non-zero codes show a generic failure.
											if (commonNetEntity.getErrorCode() == -1) {
												ToastUtil.showToast(commonNetEntity.getErrorMessage());
											} else {
												ToastUtil.showToast("保存失败");
											}

										}
									});
								}
							} else {
								// 请求失败
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ivLoading.clearAnimation();
										ivLoading.setVisibility(View.GONE);
										titleEntry.setClickable(true);
										ToastUtil.showToast("保存失败");
									}
								});
							}
						}

						@Override
						public void isFailure(String error) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
									ToastUtil.showToast("保存失败");
								}
							});

						}
					});
					// The title action is disabled while the request runs, so a second save cannot
					// start. Every callback path enables it again.
					titleEntry.setClickable(false);
					ivLoading.setVisibility(View.VISIBLE);
					CommonUtils.setRotateAnimation(ivLoading);

					// The request runs on a plain background thread, so each callback marshals its
					// UI work through runOnUiThread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							jsonBean.saveHospitalClinic1(getApplicationContext(), mID, time);
						}
					}).start();


				}
			}
		}, startYear, now);
		// 显示时和日期
		customDatePicker.showSpecificTime(true);
		// 允许循环滚动
		customDatePicker.setIsLoop(true);

		// This is called before the turn-back picker is built; it may shift a shared date bound
		// that the picker uses.
		CommonUtils.add100Year();

		// The turn-back picker covers dates only and ends at today. Its value is stored without
		// the time part.
		customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(final String time) { // 回调接口，获得选中的时间

				String turbackTime = time.split(" ")[0];
				// 转归日期不能在就诊日期之前
				if (!TextUtils.isEmpty(turbackTime)) {
					String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
					if (!(TextUtils.isEmpty(inTime) || TextUtils.equals("未填写", inTime))) {
						// The arguments are in the same order as in the visit picker, so this
						// rejects the same relation, a turn-back date before the visit date.
						// inTime can carry a time part, unlike turbackTime.
						int i = CommonUtils.compare_date2(turbackTime, inTime);
						if (i == 1) {
							ToastUtil.showToast("转归日期不能在就诊日期之前");
							return;
						}
					}
				}


				mCanBack = false;
				// For a new record the turn-back date is only shown, not kept in a field. The save
				// must read it back from tvTurnBackTime.
				if (mID == -1) {
					mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
					mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
				} else {
					JsonBean jsonBean = new JsonBean();
					jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String json) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
								}
							});
							final CommonNetEntity commonNetEntity = GsonUtil
									.parseJsonToBean(json, CommonNetEntity.class);
							if (commonNetEntity != null) {
								int errorCode = commonNetEntity.getErrorCode();
								if (errorCode == 0) {
									// 请求成功
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showToast("保存成功");

											mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
											mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);

										}
									});

								} else {
									// 请求失败
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ivLoading.clearAnimation();
											ivLoading.setVisibility(View.GONE);
											titleEntry.setClickable(true);
											ToastUtil.showToast("保存失败");

										}
									});
								}

							} else {
								// 请求失败
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ivLoading.clearAnimation();
										ivLoading.setVisibility(View.GONE);
										titleEntry.setClickable(true);
										ToastUtil.showToast("保存失败");
									}
								});

							}

						}

						@Override
						public void isFailure(String error) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
									ToastUtil.showToast("保存失败");
								}
							});
						}
					});
					titleEntry.setClickable(false);
					ivLoading.setVisibility(View.VISIBLE);
					CommonUtils.setRotateAnimation(ivLoading);

					new Thread(new Runnable() {
						@Override
						public void run() {
							jsonBean.saveHospitalClinic31(getApplicationContext(), mID, time);
						}
					}).start();

				}
			}
		}, startYear, mCurrentTime + " 00:00");
		// 只显示日期
		customDatePicker2.showSpecificTime(false);
		// 允许循环滚动
		customDatePicker2.setIsLoop(true);
		lvSelfDealOther.setDividerHeight(0);

		// This repeats the hiding done in setGone, so the title action stays hidden in read-only
		// mode.
		if (mIsFromAllClinic) {
			titleEntry.setVisibility(View.GONE);
		}


	}

	/**
	 * Hides the edit-arrow icons and the title action for read-only viewing. The labels stay
	 * visible. It does not remove listeners, so it only works in the branch where none were
	 * attached.
	 */
	private void setGone() {
		titleEntry.setVisibility(View.GONE);

		mHeaderViewHolder.imCheck.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);

		mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
		mHeaderViewHolder.imArea.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
		mHeaderViewHolder.imClinicCode.setVisibility(View.GONE);
		mHeaderViewHolder.imDepartment.setVisibility(View.GONE);
		mHeaderViewHolder.imDoctor.setVisibility(View.GONE);
		mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
		mHeaderViewHolder.imHistory.setVisibility(View.GONE);
		mHeaderViewHolder.imHospital.setVisibility(View.GONE);
		mHeaderViewHolder.imMainSuit.setVisibility(View.GONE);
		mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
		mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
		mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
		mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);

		mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);

		mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
		mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
	}

}
