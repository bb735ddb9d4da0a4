/*
 * An Android screen for entering one blood pressure reading. Three TuneWheel rulers set systolic
 * pressure, diastolic pressure and heart rate, and each ruler mirrors its value into a text view.
 * Tapping a row opens either a date-time picker or a SetHealthAdditionDialog for arm, posture or
 * device type. Those dialog choices come back as EventBus events that set three integer codes. The
 * save tap reads the text views and codes, validates them, builds a HealthAddition and passes it
 * to JsonBean, and a reply with error code 0 closes the screen. When the launching intent carries
 * an existing HealthAddition, its values prefill the form first.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetHealthAdditionDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.TuneWheel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements OnClickListener so the back icon, the save text and every tappable row all route
 * through one onClick switch on the view id.
 */
public class EntryBloodPressure extends Activity implements View.OnClickListener {

	private TuneWheel ruler;
	private TuneWheel ruler2;
	private TuneWheel ruler3;
	private TextView title_text;
	private ImageView title_img_back;

	private TextView showValueHigh;
	private TextView showValueLow;
	private TextView showValueHeart;
	private CustomDatePicker customDatePicker;

	/**
	 * Reused for each save: a fresh result listener is attached with setIsNetOkForStringListener
	 * before setBloodPressure starts the request.
	 */
	JsonBean jsonBean = new JsonBean();

	private TextView tvTime;
	/**
	 * Existing record to edit, read from the "druguseinformation" extra; it is null when the
	 * screen is opened to add a new reading.
	 */
	private HealthAddition mChangeInfos;
	/**
	 * Current time string from CommonUtils, used both to derive the picker's start bound and as
	 * the time the picker opens at.
	 */
	private String mCurrentTime;
	private RelativeLayout rv_chooseTime;
	private RelativeLayout mRvPosition;
	private RelativeLayout mRvBodyPosition;
	private RelativeLayout mRvMessureType;

	private TextView mTvPosition;
	private TextView mTvBodyPosition;
	private TextView mTvMessureType;

	/**
	 * -1 means nothing chosen yet; save accepts only 1 or 2 for each of these three codes and
	 * refuses anything else.
	 */
	private int mPosition = -1;
	private int mBodyPosition = -1;
	private int mMessureType = -1;

	private CheckItem checkItem;

	private TextView mTvSave;
	/**
	 * Double-submit guard: set on the first save tap and reset on every validation failure or
	 * request failure; it stays set after a success because the activity finishes.
	 */
	private boolean mIsClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry_blood_pressure);

		mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
		initView();
		// Registration lets the onEventMainThread methods receive dialog and time events; it is
		// paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
		setWindowStatusBarColor(this, R.color.white);
	}

	/***
	 * Activity中，设置状态栏颜色
	 */
	public void setWindowStatusBarColor(Activity activity, int colorResId) {
		// The status bar colour needs API 21 and dark status bar icons need API 23; any exception
		// is printed and swallowed, leaving the default bar.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * onResume and onPause report page start and end to the analytics agent under the same page
	 * name, so the two names must stay identical.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(EntryBloodPressure.this);
		MobclickAgent.onPageStart("EntryBloodPressure");
	};

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(EntryBloodPressure.this);
		MobclickAgent.onPageEnd("EntryBloodPressure");
	};

	private void initView() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();

		display.getWidth();
		rv_chooseTime = ((RelativeLayout) findViewById(R.id.first));
		rv_chooseTime.setOnClickListener(this);
		tvTime = ((TextView) findViewById(R.id.tv_des));
		title_img_back = (ImageView) findViewById(R.id.title_img_back);
		title_img_back.setOnClickListener(this);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("输入血压");
		mTvSave = (TextView) findViewById(R.id.title_entry);
		mTvSave.setVisibility(View.VISIBLE);
		mTvSave.setText("保存");
		mTvSave.setOnClickListener(this);

		showValueHigh = (TextView) findViewById(R.id.tv_show_value);
		showValueLow = (TextView) findViewById(R.id.tv_show_value2);
		showValueHeart = (TextView) findViewById(R.id.tv_show_value3);
		mRvPosition = (RelativeLayout) findViewById(R.id.third);
		mRvBodyPosition = (RelativeLayout) findViewById(R.id.forth);
		mRvMessureType = (RelativeLayout) findViewById(R.id.fifth);
		mRvPosition.setOnClickListener(this);
		mRvBodyPosition.setOnClickListener(this);
		mRvMessureType.setOnClickListener(this);

		mTvMessureType = (TextView) findViewById(R.id.tv_device_type_des);
		mTvBodyPosition = (TextView) findViewById(R.id.tv_body_position_des);
		mTvPosition = (TextView) findViewById(R.id.tv_position_des);

		ruler = (TuneWheel) findViewById(R.id.ruler);
		ruler2 = (TuneWheel) findViewById(R.id.ruler2);
		ruler3 = (TuneWheel) findViewById(R.id.ruler3);

		// Each ruler gets its own three setup values; the listeners below copy each wheel's value
		// into the matching text view, and save reads those views rather than the wheels.
		ruler.initViewParam(100, 220, 10);
		ruler2.initViewParam(80, 220, 10);
		ruler3.initViewParam(70, 200, 10);

		ruler.setValueChangeListener(new TuneWheel.OnValueChangeListener() {

			@Override
			public void onValueChange(float value) {
				// value + "" produces float text such as "120.0", which is why parseToInt cuts the
				// text at the decimal point.
				showValueHigh.setText(value + "");
				// These toasts only warn while scrolling; they block nothing, and save runs its
				// own checks.
				if (value < 50) {
					ToastUtil.showToast("高压不能低于50");
				}
			}
		});
		ruler2.setValueChangeListener(new TuneWheel.OnValueChangeListener() {

			@Override
			public void onValueChange(float value) {
				showValueLow.setText(value + "");
				if (value < 50) {
					ToastUtil.showToast("低压不能低于50");
				}
			}
		});
		ruler3.setValueChangeListener(new TuneWheel.OnValueChangeListener() {

			@Override
			public void onValueChange(float value) {
				showValueHeart.setText(value + "");
				if (value < 20) {
					ToastUtil.showToast("心率不能低于20");
				}
			}
		});

		// Earliest selectable time: if a birthday is stored it is used with " 00:00" appended;
		// otherwise the year Y in the current time string is replaced by Y minus 120.
		String birhtday = PreferenceUtils.getString(
				getApplicationContext(), "birthday", null);
		mCurrentTime = CommonUtils.getCurrentTimes();
		String startYear = "";
		if (TextUtils.isEmpty(birhtday)) {
			String currentYear = mCurrentTime.substring(0, 4);
			startYear = (Integer.parseInt(currentYear) - 120) + "";
			startYear = mCurrentTime.replace(currentYear, startYear)+"00:00";
		} else {
			startYear = birhtday +" 00:00";
		}

		// The end bound and the initial label are now, in 24-hour "yyyy-MM-dd HH:mm"; save appends
		// seconds to exactly this shape.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		String date = format.format(new Date());
		tvTime.setText(date);

		// The picker's callback writes the chosen time into tvTime, which is the only place save
		// reads the time from.
		customDatePicker = new CustomDatePicker(EntryBloodPressure.this,
				new CustomDatePicker.ResultHandler() {
					@Override
					public void handle(String time) {// 回调接口，获得选中的时间
						tvTime.setText(time);
					}
				}, startYear, date);

		customDatePicker.showSpecificTime(true); // 显示时和分
		customDatePicker.setIsLoop(true); // 允许循环滚动
		// Prefill runs after the rulers and picker are built so that its setText calls replace the
		// defaults.
		if (mChangeInfos != null) {
			setChangeInfos(mChangeInfos);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img_back:
			finish();
			break;
		case R.id.title_entry:
			if (mIsClicked) {
				break;
			} else {
				mIsClicked = true;
				mTvSave.setClickable(false);
			}
			// The trimmed label text; an empty label re-enables save and stops.
			final String time = tvTime.getText().toString().trim();
			if (TextUtils.isEmpty(time)) {
				mTvSave.setClickable(true);
				mIsClicked = false;
				ToastUtil.showToast("请填写时间，日期");
				break;
			} else {
				// "yyyy-MM-dd HH:mm" plus ":00.0" gives a full check time; setChangeInfos strips
				// the same suffix back off when editing.
				String newTime = time + ":00.0";
				mTvSave.setClickable(false);
				final String high = showValueHigh.getText().toString().trim();
				
				String low = showValueLow.getText().toString().trim();
				String heart = showValueHeart.getText().toString().trim();
				// Display text is truncated to an int, for example "120.0" becomes 120.
				int iHigh = parseToInt(high);
				int iLow = parseToInt(low);
				int iHeart = parseToInt(heart);
				
				// Checks run in order: systolic at least 50, diastolic at least 50, diastolic not
				// above systolic, heart rate at least 20. For example, high 110 with low 120 fails
				// the third check. Each failure re-enables save, clears the guard and breaks out
				// of the switch.
				if(iHigh<50){
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("高压不能低于40");
					break;
				}
				if(iLow<50){
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("低压不能低于40");
					break;
					
				}
				if(iLow>iHigh){
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("低压不能大于高压");
					break;
				}
				
				if(iHeart<20){
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("心率不能低于40");
					break;
				}
				
				HealthAddition entity = new HealthAddition();

				// -1 when no user id has been stored.
				int user_id = PreferenceUtils.getInt(
						ExitApplication.context, "userId", -1);
				entity.setUser_id(user_id);
				entity.setCheck_time(newTime);
				// Create date is the part before the space, i.e. the "yyyy-MM-dd" portion.
				entity.setCreate_date(time.split(" ")[0]);
				entity.setSystolic_pressure(iHigh);
				entity.setDiastolic_pressure(iLow);
				entity.setHeart_rate(iHeart);
				entity.setType(1);

				// Arm, posture and device type use codes 1 and 2, matching the values the dialogs
				// send back through BloodChooseDate.
				if (mPosition == 1) {// 左臂
					entity.setArm(1);
				} else if (mPosition == 2) {// 右臂
					entity.setArm(2);
				} else {
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("请选择测量位置");
					break;
				}

				if (mBodyPosition == 1) {// 坐位
					entity.setPose(1);
				} else if (mBodyPosition == 2) {// 躺位
					entity.setPose(2);
				} else {
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("请选择测量体位");
					break;
				}

				if (mMessureType == 1) {// 电子血压计
					entity.setTonometer_type(1);
				} else if (mMessureType == 2) {// 水银血压计
					entity.setTonometer_type(2);
				} else {
					mTvSave.setClickable(true);
					mIsClicked = false;
					ToastUtil.showToast("请选择血压计类型");
					break;
				}

				// On a reply, the JSON is parsed into a CheckDrugEntity: error code 0 toasts and
				// finishes, and any other code re-enables save and shows the server's message. A
				// network failure also re-enables save.
				jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

					@Override
					public void isSuccess(String result) {
						if (ExitApplication.isDebug) {
						}
						CheckDrugEntity jsonToBean = GsonUtil.parseJsonToBean(
								result, CheckDrugEntity.class);
						int errorCode = jsonToBean.getErrorCode();
						if (errorCode == 0) {
							ToastUtil.showToast("成功保存血压");
							finish();
						} else {
							mTvSave.setClickable(true);
							mIsClicked = false;
							ToastUtil.showToast(jsonToBean.getErrorMessage());
						}

					}

					@Override
					public void isFailure(String error) {
						mTvSave.setClickable(true);
						mIsClicked = false;
						ToastUtil.showToast("保存血压失败");
					}
				});
				// Starts the request with the assembled entity; the result arrives through the
				// listener set just above.
				jsonBean.setBloodPressure(entity);
				// Both branches of the if end in break, so control never falls through into the
				// date-picker case.
				break;
			}
		case R.id.first:
			customDatePicker.show(mCurrentTime);
			break;
		case R.id.third:
			// Each row opens the same dialog class with a different style constant; the user's
			// choice returns through onEventMainThread(BloodChooseDate), not as a return value.
			SetHealthAdditionDialog dialog = new SetHealthAdditionDialog(this);
			dialog.setStyle(OtherConstants.HEALTH_ADDITION_POSITION);
			dialog.show();
			break;
		case R.id.forth:
			SetHealthAdditionDialog dialog1 = new SetHealthAdditionDialog(this);
			dialog1.setStyle(OtherConstants.HEALTH_ADDITION_BODY_POSITION);
			dialog1.show();
			break;
		case R.id.fifth:
			SetHealthAdditionDialog dialog2 = new SetHealthAdditionDialog(this);
			dialog2.setStyle(OtherConstants.HEALTH_ADDITION_MESSURE_TYPE);
			dialog2.show();
			break;
		default:
			break;
		}

	}
	/**
	 * Builds and sends the same kind of HealthAddition as the save branch of onClick, but takes an
	 * already complete check time, uses lower bounds of 40 and has no diastolic-versus-systolic
	 * check.
	 */
	private void setPressure(String time) {
		mTvSave.setClickable(false);
		String high = showValueHigh.getText().toString().trim();
		String low = showValueLow.getText().toString().trim();
		String heart = showValueHeart.getText().toString().trim();
		int iHigh = parseToInt(high);
		int iLow = parseToInt(low);
		int iHeart = parseToInt(heart);
		if(iHigh<40){
			ToastUtil.showToast("高压不能低于40");
			return;
		}
		if(iLow<40){
			ToastUtil.showToast("低压不能低于40");
			return;
		}
		if(iHeart<20){
			ToastUtil.showToast("心率不能低于40");
			return;
		}
		HealthAddition entity = new HealthAddition();

		
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		entity.setUser_id(user_id);
		entity.setCheck_time(time);
		entity.setCreate_date(time.split(" ")[0]);
		
		
		entity.setSystolic_pressure(iHigh);

		entity.setDiastolic_pressure(iLow);

		entity.setHeart_rate(iHeart);

		entity.setType(1);

		if (mPosition == 1) {// 左臂
			entity.setArm(1);
		} else if (mPosition == 2) {// 右臂
			entity.setArm(2);
		} else {
			mTvSave.setClickable(true);
			mIsClicked = false;
			ToastUtil.showToast("请选择测量位置");
			return;
		}

		if (mBodyPosition == 1) {// 坐位
			entity.setPose(1);
		} else if (mBodyPosition == 2) {// 躺位
			entity.setPose(2);
		} else {
			mTvSave.setClickable(true);
			mIsClicked = false;
			ToastUtil.showToast("请选择测量体位");
			return;
		}

		if (mMessureType == 1) {// 电子血压计
			entity.setTonometer_type(1);
		} else if (mMessureType == 2) {// 水银血压计
			entity.setTonometer_type(2);
		} else {
			mTvSave.setClickable(true);
			mIsClicked = false;
			ToastUtil.showToast("请选择血压计类型");
			return;
		}

		// On a non-zero error code this listener shows the message but leaves save disabled; only
		// isFailure re-enables it.
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

			@Override
			public void isSuccess(String result) {
				if (ExitApplication.isDebug) {
				}
				CheckDrugEntity jsonToBean = GsonUtil.parseJsonToBean(
						result, CheckDrugEntity.class);
				int errorCode = jsonToBean.getErrorCode();
				if (errorCode == 0) {
					ToastUtil.showToast("成功保存血压");
					finish();
				} else {
					ToastUtil.showToast(jsonToBean.getErrorMessage());
				}

			}

			@Override
			public void isFailure(String error) {
				mTvSave.setClickable(true);
				mIsClicked = false;
				ToastUtil.showToast("保存血压失败");
			}
		});
		jsonBean.setBloodPressure(entity);
	}

	/**
	 * 加载体检信息
	 */
	private void setChangeInfos(HealthAddition mChangeInfos) {
		// Copies a saved record into the three value labels, the time label and the three
		// selection codes, then refreshes the code labels.
		int heart = mChangeInfos.getHeart_rate();
		String checkTime = mChangeInfos.getCheck_time();
		int arm = mChangeInfos.getArm();
		int posture = mChangeInfos.getPose();
		int type = mChangeInfos.getTonometer_type();
		int diastolicPress = mChangeInfos.getDiastolic_pressure();
		int systolicPress = mChangeInfos.getSystolic_pressure();

		showValueHeart.setText(heart + "");
		showValueLow.setText(diastolicPress + "");
		showValueHigh.setText(systolicPress + "");

		// Removes the ":00.0" suffix that save appends, so the label returns to "yyyy-MM-dd
		// HH:mm".
		tvTime.setText(checkTime.replace(":00.0", ""));
		tvTime.setVisibility(View.VISIBLE);

		// Each code is stored before its label helper runs, because the helpers read the fields.
		mPosition = arm;
		setArmPosition();
		mBodyPosition = posture;
		setBodyPosition(mBodyPosition);
		mMessureType = type;
		setMessureType();

	}

	/**
	 * Keeps only the digits before the first '.', so "120.0" gives 120 and "95" gives 95;
	 * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
	 */
	private int parseToInt(String strNum) {
		int iLocation = strNum.indexOf(".");
		int iNum;
		if (iLocation == -1) {
			iNum = Integer.parseInt(strNum);// 如果不需要小数点后数据可以利用此方法
		} else {
			String newStr = strNum.substring(0, iLocation);
			iNum = Integer.parseInt(newStr);
		}

		return iNum;
	}

	/**
	 * EventBus calls methods with this name on the main thread; this one shows a time chosen
	 * elsewhere.
	 */
	public void onEventMainThread(
			com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour time) {
		tvTime.setVisibility(View.VISIBLE);
		tvTime.setText(time.getTime());

	}

	/**
	 * The event's style selects which code to set, and its time field carries the choice as a
	 * digit string parsed to an int; unknown styles are ignored.
	 */
	public void onEventMainThread(BloodChooseDate time) {
		int style = time.getStyle();
		switch (style) {
		case OtherConstants.HEALTH_ADDITION_POSITION:
			mPosition = Integer.parseInt(time.getTime());
			setArmPosition();

			break;
		case OtherConstants.HEALTH_ADDITION_BODY_POSITION:
			mBodyPosition = Integer.parseInt(time.getTime());
			setBodyPosition(mBodyPosition);
			break;
		case OtherConstants.HEALTH_ADDITION_MESSURE_TYPE:
			mMessureType = Integer.parseInt(time.getTime());
			setMessureType();
			break;
		}

	}

	/**
	 * Makes the label visible in every case, but sets its text only for codes 1 and 2, so any
	 * other code leaves the text as it was.
	 */
	private void setMessureType() {
		mTvMessureType.setVisibility(View.VISIBLE);
		if (mMessureType == 1) {
			mTvMessureType.setText("电子血压计");
		} else if (mMessureType == 2) {
			mTvMessureType.setText("水银血压计");
		}
	}

	private void setArmPosition() {
		mTvPosition.setVisibility(View.VISIBLE);
		if (mPosition == 1) {
			mTvPosition.setText("左臂");
		} else if (mPosition == 2) {
			mTvPosition.setText("右臂");
		}
	}

	/**
	 * Reads the mBodyPosition field; every caller passes that same field.
	 */
	private void setBodyPosition(int position) {
		mTvBodyPosition.setVisibility(View.VISIBLE);
		if (mBodyPosition == 1) {
			mTvBodyPosition.setText("坐位");
		} else if (mBodyPosition == 2) {
			mTvBodyPosition.setText("躺位");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the bus from delivering events to, or holding on to, the destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 系统当前时间
	 */
	private String getCurrentTime() {
		// Uses "hh", a 12-hour clock, with three spaces between date and time, unlike the 24-hour
		// format used for the time label.
		long mCurrentTime = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd   hh:mm:ss");
		return sDateFormat.format(new java.util.Date(mCurrentTime));

	}

}
