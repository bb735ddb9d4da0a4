package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Form screen for a hospital clinic record. Event handlers rebuild its sections from lists sent
 * back by editing screens; each section has its own backing list that the adapters read in place.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener
{

	@BindView(R.id.iv_loading)
	ImageView ivLoading;
	@BindView(R.id.title_entry)
	TextView titleEntry;

	private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
	private HeaderViewHolder mHeaderViewHolder;
	private String mDealWiths = "";
	private int mID;

	private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
	private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
	private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
	private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
	private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
	private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
	private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
	private HospitalClinicOut mHospitalClinicOut;
	private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
	private boolean mIsFromAllClinic;
	private String mStringType;
	private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
	private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;

	private int mCheckResultId;
	private boolean mToCheckResult = false;
	private boolean mCanBack = true;
	private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
	private ArrayList<Injury> mAllInjury = new ArrayList<>();
	private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
	private int mChangePosition;

	/**
	 * Replaces the drug section with the map from the drug editor. It creates the record on first
	 * use and adds "9" to the deal-with codes once, so a repeated event never yields "9,9".
	 */
	public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity)
	{
		if (mHospitalClinicOut == null)
		{
			mHospitalClinicOut = new HospitalClinicOut();
			mHospitalClinicOut.setJudge_role("病人创建");
		}
		mDealWiths = mHospitalClinicOut.getDeal_with();
		// Any edit returned from a child screen marks the form as changed.
		mCanBack = false;
		boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
		mCheckResultId = hasDrugCheckedEntity.getId();
		Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
		if (allDrugMaps != null)
		{
			// With no codes yet, "9" is set only if the map has entries. An empty map leaves the
			// codes empty rather than recording a drug treatment with no drugs.
			if (TextUtils.isEmpty(mDealWiths))
			{
				if (allDrugMaps.size() > 0)
				{
					mDealWiths = "9";
				} else
				{
					mDealWiths = "";
				}
				if (mHospitalClinicOut == null)
				{
					mHospitalClinicOut = new HospitalClinicOut();
					mHospitalClinicOut.setJudge_role("病人创建");
				}
				mHospitalClinicOut.setDeal_with(mDealWiths);
			} else
			{
				// Appends to an existing list such as "3" to give "3,9". A plain contains check
				// also matches a code like "19", so such a code stops "9" from being added.
				if (!mDealWiths.contains("9"))
				{
					if (TextUtils.isEmpty(mDealWiths))
					{
						mDealWiths = "9";
					}else
					{
						mDealWiths = mDealWiths + ",9";
					}
					if (mHospitalClinicOut == null)
					{
						mHospitalClinicOut = new HospitalClinicOut();
						mHospitalClinicOut.setJudge_role("病人创建");
					}
					mHospitalClinicOut.setDeal_with(mDealWiths);
				}
			}
			if (allDrugMaps != null)
			{
				if (allDrugMaps.size() > 0)
				{
					// A non-empty map replaces the field by reference, while an empty one clears
					// the current map. In both cases the adapter built next reads mAllDrugMap.
					mAllDrugMap = allDrugMaps;
				} else
				{
					mAllDrugMap.clear();
				}

			}
			setDrugAdapter();
		}

		// Runs even when the event carries no map, so the record view is refreshed either way.
		setHospitalClinic();
		// mDrugAdapter is only assigned inside setDrugAdapter, so this call needs a drug event
		// with a map or an earlier adapter setup.
		if (hasDrugChecked)
		{
			mDrugAdapter.hasCheckedDrug(hasDrugChecked);
		}
	}

	/**
	 * Unlike the other sections, this builds a new adapter and listeners on every call instead of
	 * reusing one with notifyDataSetChanged.
	 */
	private void setDrugAdapter()
	{
		if (mAllDrugMap.size() > 0)
		{
			mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
			mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDrugName.setText("药品");
		} else
		{
			mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
			mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);

		}
		// Vertical scrolling is turned off so the list sits inside the outer scrolling page
		// without fighting it for touch events.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext())
		{
			@Override
			public boolean canScrollVertically()
			{
				return false;
			}
		};
		mHeaderViewHolder.rcDrug.setLayoutManager(linearLayoutManager);
		mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(
				mAllDrugMap,
				192,
				getResources(),
				getApplicationContext());
		mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
		mDrugAdapter.canChangeDrug(false);
		mDrugAdapter.setHideTitle(false);
		mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener()
		{
			@Override
			public void onCheckResultClicked(Object object, int position)
			{
				// mID of -1 means the record is not saved yet. The record is saved first, and
				// mToCheckResult marks that the check-result screen should follow the save.
				if (mID == -1)
				{
					mToCheckResult = true;
					saveHospital();
				} else
				{

					Intent intent = new Intent(CreateHospitalClinicActivity.this, DrugCheckResultActivity.class);
					intent.putExtra("self_diagnose_mt_id", mCheckResultId);
					String currentTime = CommonUtils.getCurrentTime();
					// "monitor_type" carries the current time string here, while the monitor
					// screens below put an int code under the same key.
					intent.putExtra("monitor_type", currentTime);
					startActivity(intent);
				}
			}
		});
		mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
		{
			@Override
			public void onItemClicked(Object object, int position)
			{
				// Records opened from the all-clinics list are read-only, so item taps do nothing.
				if (!mIsFromAllClinic)
				{
					goChangeDealWith();
				}
			}

			@Override
			public void onItemLongClicked(Object object, int position)
			{

			}
		});
	}

	public void onEventMainThread(OtherDealListEntity entity)
	{
		mCanBack = false;
		ArrayList<OtherDealWith> list = entity.getList();
		// The list is cleared and refilled in place, because the existing adapter holds this same
		// list instance; replacing the field would leave it showing old data.
		mAllOtherDealWiths.clear();
		if (list != null && list.size() > 0)
		{
			mAllOtherDealWiths.addAll(list);
		}
		setOtherDealWithAdapter();
	}

	@BindView(R.id.lv_self_deal_other)
	ListView lvSelfDealOther;
	private DealWithOtherAdapter mOtherDealWithAdapter;

	private void setOtherDealWithAdapter()
	{
		// The adapter is created only once and later updates just notify it. When the list is
		// empty, the ListView stays visible and simply shows no rows.
		if (mAllOtherDealWiths != null && mAllOtherDealWiths.size() > 0)
		{
			lvSelfDealOther.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
			if (mOtherDealWithAdapter == null)
			{
				mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
				lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
				mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener()
				{
					@Override
					public void onItemClicked(Object object, int position)
					{
						if (!mIsFromAllClinic)
						{
							goChangeDealWith();
						}
					}
				});
			} else
			{
				mOtherDealWithAdapter.notifyDataSetChanged();
			}
		} else
		{
			if (mOtherDealWithAdapter != null)
			{
				mOtherDealWithAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * The monitor editors below share the same extras: monitor_type 7 heart rate, 6 temperature, 5
	 * glucose, 4 pressure. The record id is sent only once the record exists.
	 */
	private void goChangeHeartRate()
	{
		Intent intent = new Intent(this, DiagnoseListActivity.class);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		intent.putExtra("is_self_medical", mStringType);
		intent.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
		intent.putExtra("monitor_type", 7);
		startActivity(intent);
	}

	private void goChangeTemperature()
	{
		Intent intent = new Intent(this, AddTemptureActivity.class);
		intent.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
		intent.putExtra("monitor_type", 6);
		intent.putExtra("is_self_medical", mStringType);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		// The temperature and pressure editors also receive the visit date as it is shown, which
		// may be the placeholder text.
		String time = mHeaderViewHolder.tvTakeTime.getText().toString();
		intent.putExtra("is_from_drug_check_date", time);
		startActivity(intent);
	}

	private void goChangeGlucose()
	{
		Intent intent = new Intent(this, DiagnoseListActivity.class);
		intent.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
		intent.putExtra("monitor_type", 5);
		intent.putExtra("is_self_medical", mStringType);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		startActivity(intent);
	}

	private void goChangePressure()
	{
		Intent intent = new Intent(this, CreateHeartRateAndBloodPressure.class);
		intent.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
		intent.putExtra("monitor_type", 4);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		String time = mHeaderViewHolder.tvTakeTime.getText().toString();
		intent.putExtra("is_from_drug_check_date", time);
		intent.putExtra("is_self_medical", mStringType);
		startActivity(intent);
	}


	public void onEventMainThread(OtherDealListEntity2 entity)
	{
		mCanBack = false;

		ArrayList<OtherDealWith> list = entity.getList();
		// Same in-place refill as the first other-deal list. When the list is empty, the section
		// is hidden instead of the adapter being refreshed.
		mAllOtherDealWiths2.clear();
		if (list != null && list.size() > 0)
		{
			mAllOtherDealWiths2.addAll(list);
			setOtherDealAdapter2();
		} else
		{
			mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.GONE);
		}
	}


	private void setOtherDealAdapter2()
	{
		if (mOtherDealWithAdapter2 == null)
		{
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			mHeaderViewHolder.rcTcmsOtherDeal.setLayoutManager(linearLayoutManager);
			mOtherDealWithAdapter2 = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths2,
					183,
					getResources(),
					getApplicationContext());
			mHeaderViewHolder.rcTcmsOtherDeal.setAdapter(mOtherDealWithAdapter2);

			mOtherDealWithAdapter2.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
			{
				@Override
				public void onItemClicked(Object object, int position)
				{
					if (!mIsFromAllClinic)
					{
						goChangeDealWith();
					}
				}

				@Override
				public void onItemLongClicked(Object object, int position)
				{

				}
			});
		} else
		{
			mOtherDealWithAdapter2.notifyDataSetChanged();
		}
		mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.VISIBLE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
		mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
		mOtherDealWithAdapter2.setHideTitle(false);
	}

	/**
	 * Opens the combined treatment editor with every current section, but only after a visit date
	 * is set. An empty date or the "未填写" placeholder shows a prompt instead.
	 */
	private void goChangeDealWith()
	{
		Intent intent = new Intent(this, HospitalDealWithActivity.class);
		String takeDrugTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
		if (!TextUtils.isEmpty(takeDrugTime) && !TextUtils.equals("未填写", takeDrugTime))
		{
			intent.putExtra("take_drug_time", takeDrugTime);
			if (mHospitalClinicOut != null)
			{
				intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
			}
			if (mID != -1)
			{
				intent.putExtra("self_diagnose_mt_id", mID);
			}

			intent.putExtra("drug_source_type", 2);
			intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
			intent.putParcelableArrayListExtra("hospital_clinic_tcms_deal_other_list_s", mAllOtherDealWiths2);
			intent.putExtra("is_self_medical", mStringType);

			intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S",mAllSurgery);
			intent.putParcelableArrayListExtra("COMMUNITY_HURT_S",mAllInjury);
			intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S",mAllBloodTransfusion);


			if (mAllDrugMap != null)
			{
				// The drug map is passed as JSON rather than as a parcelable extra.
				String s = GsonUtil.parseToJson(mAllDrugMap);
				intent.putExtra("all_drug_map", s);
			}
			startActivity(intent);
		} else
		{
			ToastUtil.showToast("请填写诊疗日期");
		}

	}

	/**
	 * Deletes the saved record on a worker thread. On success it posts the list position so the
	 * previous screen can drop that row, then closes.
	 */
	private void deleteItSelf()
	{
		JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString()
		{
			@Override
			public void isSuccess(String response)
			{
				// The callback may arrive off the main thread, so view changes are posted back to
				// the UI thread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ivLoading.clearAnimation();
						ivLoading.setVisibility(View.GONE);
						titleEntry.setClickable(true);
					}
				});
				CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
				// A response that does not parse, or a non-zero error code, only stops the
				// spinner. No message is shown and the screen stays open.
				if (commonNetEntity != null)
				{
					int errorCode = commonNetEntity.getErrorCode();
					if (errorCode == 0)
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								EventBus.getDefault().post(new Integer(mChangePosition));
								finish();
							}
						});

					}
				}
			}

			@Override
			public void isFailure(String error)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ivLoading.clearAnimation();
						ivLoading.setVisibility(View.GONE);
						titleEntry.setClickable(true);
						ToastUtil.showToast("删除失败");
					}
				});
			}
		});
		// The title is made unclickable while the request runs, so the action cannot be triggered
		// twice.
		titleEntry.setClickable(false);
		ivLoading.setVisibility(View.VISIBLE);
		CommonUtils.setRotateAnimation(ivLoading);

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				jsonBean.deleteHospitalClinic(getApplicationContext(), mID);
			}
		}).start();
	}

	public void onEventMainThread(ImageCheckOtherEntity entity)
	{

		mCanBack = false;
		ArrayList<ImagingExam> list = entity.getList();
		// A null list leaves the current exams untouched, while an empty list clears them.
		if (list != null && list.size() > 0)
		{
			mAllImagingExam.clear();
			mAllImagingExam.addAll(list);
		} else
		{
			if (list != null && list.size() == 0)
			{
				mAllImagingExam.clear();
			}
		}
		setImageCheckAdapter();
	}

	private void setImageCheckAdapter()
	{
		if (mAllImagingExam.size() > 0)
		{
			mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
		} else
		{
			mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
			// With no exams, the placeholder text is blanked and its icon shown.
			mHeaderViewHolder.tvCheck.setText("");
		}
		if (mAdapterImageCheck == null)
		{
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext())
			{
				@Override
				public boolean canScrollVertically()
				{
					return false;
				}
			};
			mHeaderViewHolder.rcImageCheck.setLayoutManager(linearLayoutManager);
			mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam,
					190,
					getResources(),
					getApplicationContext());
			mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
			mAdapterImageCheck.setHideTitle(false);
			mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
			{
				@Override
				public void onItemClicked(Object object, int position)
				{
					if (!mIsFromAllClinic)
					{
						goChangeCheck();
					}

				}

				@Override
				public void onItemLongClicked(Object object, int position)
				{

				}
			});
			mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener()
			{
				@Override
				public void onImageClicked(Object object, int position)
				{
					ImagingExam imagingExam = (ImagingExam) object;
					String exam_image = imagingExam.getExam_image();
					// The exam image field is split into a list of pictures, and the tapped row
					// position is passed as the starting picture index.
					ArrayList<String> strings = CommonUtils.dealWithPics(exam_image);
					Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
					intent.putStringArrayListExtra("medical_pic_big", strings);
					intent.putExtra("medical_pic_big_position", position);
					startActivity(intent);
				}
			});
		} else
		{
			mAdapterImageCheck.notifyDataSetChanged();
		}
	}
}
