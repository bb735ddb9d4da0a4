/*
 * Screen for entering one daily health record (sleep, hand and foot temperature, appetite or
 * stool), chosen by the "health_addition" intent extra, or prefilled from a diet or temperature
 * record passed in for editing. initView labels the screen by type and builds a date picker that
 * runs from the stored birthday, or 120 years back, up to now. Tapping the second row opens either
 * that picker or a SetHealthAdditionDialog. Picked values come back through the EventBus handlers,
 * which fill tv_des and the numeric mDietType or mFootTemp. Saving checks that the date and tv_des
 * are filled, builds the matching AllHealthMonitorEntity subclass, sends it through JsonBean and
 * closes the screen when the reply's error code is 0.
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
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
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
 * Listens for clicks on the back button, the save button and the two selectable rows.
 */
public class EntryEatAndFootTemp extends Activity implements View.OnClickListener{

	private RelativeLayout rv_chooseTime;
	private RelativeLayout rv_chooseDate;
	private TextView tv_chooseTime;
	private TextView tv_chooseDate;
	private TextView title_text;
	private ImageView title_img_back;
	/**
	 * Record type from the intent. The default of -1 matches no switch case, so the layout's own
	 * labels stay and no typed entity is built on save.
	 */
	private int mType;
	private TextView tv_date;
	/**
	 * Appetite code 1 to 4, set by the dialog event or by setDiet, and sent as the diet value when
	 * saving an appetite record.
	 */
	private int mDietType;
	private TextView tv_des;
	private TuneWheel ruler3;
	private TextView title_entry;
	private TuneWheel ruler;
	private TextView showValueHigh;
	private TuneWheel ruler2;
	private TextView showValueLow;
	private TextView showValueHeart;
	/**
	 * Numeric create type chosen per record type in onClick just before it is passed to
	 * setHealthMonitorInfo; it stays 0 if mType matches no case.
	 */
	private int mCreateType;
	JsonBean jsonBean = new JsonBean();
	private CheckItem checkItem;
	/**
	 * Hand and foot temperature code 1 to 3, set by the dialog event or by setTemp, and sent as
	 * extremities_temperature on save.
	 */
	private int mFootTemp;
	private int mMessureType;
	private DietDTO1 mDietChangeInfos;
	/**
	 * Current time from CommonUtils; its first four characters are read as the year, and it is the
	 * position the date picker opens at.
	 */
	private String mCurrentTime;
	private CustomDatePicker customDatePicker;
	private RelativeLayout mRvBodyPosition;
	private RelativeLayout mRvMessureType;
	private RelativeLayout mRvPosition;
	private TextView mTvBodyPosition;
	private TextView mTvMessureType;
	private TextView mTvPosition;
	/**
	 * Non-null only when an existing temperature record is opened for editing; it then prefills
	 * the form through setTemp.
	 */
	private TemperatureDTO mTempChangeInfos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry_shit_foot);

		mType = getIntent().getIntExtra("health_addition", -1);
		mDietChangeInfos = getIntent().getParcelableExtra("druguseinformation");
		mTempChangeInfos = getIntent().getParcelableExtra("druguseinformation_list");
		

		initView();
		// Registration comes after initView because the event handlers write to tv_des and
		// tv_date, which initView looks up.
		EventBus.getDefault().register(this);
		this.setWindowStatusBarColor(this, R.color.white);
		
	}
	public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // The status bar colour can only be set from Lollipop on, and the window must draw
            // system bar backgrounds for it to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));


            }
            // From Marshmallow on, the light status bar flag switches the icons to dark so they
            // stay visible on the white bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	private void initView() {
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		display.getWidth();
		rv_chooseTime = (RelativeLayout) findViewById(R.id.second);
		rv_chooseTime.setOnClickListener(this);
		rv_chooseDate = (RelativeLayout) findViewById(R.id.first);
		rv_chooseDate.setOnClickListener(this);
		tv_chooseTime = (TextView) findViewById(R.id.tv_choose_time);
		tv_chooseDate = (TextView) findViewById(R.id.tv_choose_date);
		tv_date = (TextView) findViewById(R.id.tv_date);
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");
		String format = sDateFormat.format(new Date(currentTimeMillis));
		tv_date.setText(format);
		tv_des = (TextView) findViewById(R.id.tv_des);
		// tv_des starts hidden and holds the picked value. onClick treats an empty tv_des as
		// "nothing chosen yet".
		tv_des.setVisibility(View.GONE);

		title_img_back = (ImageView) findViewById(R.id.title_img_back);
		title_img_back.setOnClickListener(this);
		title_text = (TextView) findViewById(R.id.title_text);
		// Only the title and the second row's label change per type; every type shares the same
		// layout.
		switch (mType) {
		case OtherConstants.HEALTH_ADDITION_SLEEP:
			title_text.setText("录入睡眠情况");
			tv_chooseTime.setText("失眠时间");

			break;
		case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
			title_text.setText("录入手脚 温度");
			tv_chooseTime.setText("手脚温度");

			break;
		case OtherConstants.HEALTH_ADDITION_EAT:
			title_text.setText("录入食欲");
			tv_chooseTime.setText("饮食情况");

			break;
		case OtherConstants.HEALTH_ADDITION_SHIT:
			title_text.setText("录入大便");
			tv_chooseTime.setText("大便时间");

			break;
		}
		title_entry = (TextView) findViewById(R.id.title_entry);
		title_entry.setVisibility(View.VISIBLE);
		title_entry.setText("保存");
		title_entry.setOnClickListener(this);
		
		//日期选择的起点：生日，没有则为当前年份往前120年
		String birhtday=PreferenceUtils.getString(getApplicationContext(), "birthday", null);
				mCurrentTime = CommonUtils.getCurrentTime();
				String startTime=null;
				if(TextUtils.isEmpty(birhtday)){
					// The year is the first four characters of mCurrentTime. It is reduced by 120
					// and swapped back into the string, so a year Y becomes Y-120 with the rest of
					// the text kept.
					String currentYear = mCurrentTime.substring(0,4);
					String startTimeYear=(Integer.parseInt(currentYear)-120)+"";
					startTime = mCurrentTime.replace(currentYear, startTimeYear)+"00:00";
				}else {
					startTime=birhtday+" 00:00";
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
				// The upper bound is the present moment, so no future date can be picked.
				String now = sdf.format(new Date());
				customDatePicker = new CustomDatePicker(this,
						new CustomDatePicker.ResultHandler() {
					@Override
							public void handle(String time) { // 回调接口，获得选中的时间

								// The picker returns date and time separated by a space, and only
								// the date part before it is shown.
								tv_date.setText(time.split(" ")[0]);
								
								
								
							}
						}, startTime, now);
				customDatePicker.showSpecificTime(false); // 不显示时和分
				customDatePicker.setIsLoop(true); // 允许循环滚动
				
				
				 

				//判断是否是保存的
				if(mDietChangeInfos!=null){
					setDiet(mDietChangeInfos);
				}
				if(mTempChangeInfos!=null){
					setTemp(mTempChangeInfos);
				}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img_back:
			finish();
			break;
		case R.id.title_entry:
			//点击提交数据
			final String date = tv_date.getText().toString().trim();
			// For sleep and stool records this text is the value that gets saved; for appetite and
			// temperature it only shows that a code was picked.
			String time = tv_des.getText().toString().trim();
			
			if (TextUtils.isEmpty(date)) {
				ToastUtil.showToast("请填写日期");

				return;
			}
			// An empty tv_des means no value was picked, and the message names the field for the
			// current type.
			if (TextUtils.isEmpty(time)) {
				switch (mType) {
				case OtherConstants.HEALTH_ADDITION_SLEEP:
					ToastUtil.showToast("请录入失眠时间");
					break;
				case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
					ToastUtil.showToast("请录入手脚温度");

					break;
				case OtherConstants.HEALTH_ADDITION_EAT:
					ToastUtil.showToast("请录入食欲情况");

					break;
				case OtherConstants.HEALTH_ADDITION_SHIT:
					ToastUtil.showToast("请录入大便时间");

					break;
				}

				return;
			}
			// 拼装json
			JsonBean jsonBean = new JsonBean();
			AllHealthMonitorEntity allHealthMonitorEntity = new AllHealthMonitorEntity();
			// Each branch pairs a create type number with the entity subclass. Appetite and
			// temperature send their integer codes, while sleep and stool send the tv_des text.
			switch (mType) {
			case OtherConstants.HEALTH_ADDITION_EAT:
				mCreateType = 4;
				DietDTO1 dietInfos = new DietDTO1();
				dietInfos.setCreate_date(date);
				dietInfos.setDiet(mDietType);
				allHealthMonitorEntity = dietInfos;
				break;
			case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
				mCreateType = 7;
				TemperatureDTO temperatureDTO = new TemperatureDTO();
				temperatureDTO.setCreate_date(date);
				temperatureDTO.setExtremities_temperature(mFootTemp);
				allHealthMonitorEntity = temperatureDTO;
				break;
			case OtherConstants.HEALTH_ADDITION_SLEEP:
				mCreateType = 3;
				SleepDTO11 sleepDTO = new SleepDTO11();
				sleepDTO.setCreate_date(date);
				sleepDTO.setSleep(time);
				allHealthMonitorEntity = sleepDTO;
				break;
			case OtherConstants.HEALTH_ADDITION_SHIT:
				mCreateType = 6;
				StoolsDTO stoolsDTO = new StoolsDTO();
				stoolsDTO.setCreate_date(date);
				stoolsDTO.setStools(time);
				allHealthMonitorEntity = stoolsDTO;
				break;
			}
			jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

						@Override
						public void isSuccess(String string) {
							CheckDrugEntity fromJson = GsonUtil.parseJsonToBean(string, CheckDrugEntity.class);
							int code = fromJson.getErrorCode();
							// An error code of 0 counts as saved and closes the screen; any other
							// code leaves the form open and shows the server's message.
							if (code == 0) {
								ToastUtil.showToast("保存成功");
								EntryEatAndFootTemp.this.finish();
							} else {
								ToastUtil.showToast(fromJson.getErrorMessage());

							}
						}

						@Override
						public void isFailure(String error) {
							ToastUtil.showToast(error);
						}
					});
			// The date is passed both inside the entity and as its own argument.
			jsonBean.setHealthMonitorInfo(mCreateType, date, allHealthMonitorEntity);
			break;
		case R.id.first:
			//选择日期
			customDatePicker.show(mCurrentTime);
			break;
		case R.id.second:
			// Sleep and stool reuse the date picker, while temperature and appetite open a dialog
			// styled for that type. The chosen values come back through onEventMainThread.
			switch (mType) {
			case OtherConstants.HEALTH_ADDITION_SLEEP:
				customDatePicker.show(mCurrentTime);
				
				break;
			case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
				//温度
				SetHealthAdditionDialog setTempDialog = new SetHealthAdditionDialog(this);
				setTempDialog.setStyle(OtherConstants.HEALTH_ADDITION_FOOT_TEMP);
				setTempDialog.show();
				
				break;
			case OtherConstants.HEALTH_ADDITION_EAT:
				//饮食
				SetHealthAdditionDialog setEatDialog = new SetHealthAdditionDialog(this);
				setEatDialog.setStyle(OtherConstants.HEALTH_ADDITION_EAT);
				setEatDialog.show();
				break;
			case OtherConstants.HEALTH_ADDITION_SHIT:
				customDatePicker.show(mCurrentTime);

			
				break;
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Forces the temperature type and labels whatever the intent said. Codes 1 to 3 map to labels;
	 * any other code shows tv_des with its previous text.
	 */
	private void setTemp(TemperatureDTO temperatureDTO) {
		mType=OtherConstants.HEALTH_ADDITION_FOOT_TEMP;
		title_text.setText("录入手脚 温度");
		tv_chooseTime.setText("手脚温度");

		String date = temperatureDTO.getCreate_date();
		tv_date.setText(date);
		mFootTemp=temperatureDTO.getExtremities_temperature();
		tv_des.setVisibility(View.VISIBLE);
		if (mFootTemp == 1) {
			tv_des.setText("发热");
		}else if (mFootTemp == 2) {
			tv_des.setText("正常");
		}else if (mFootTemp == 3) {
			tv_des.setText("冰凉");
		}
	}
	/**
	 * Forces the appetite type and fills the date and label from the record. Codes 1 to 4 map to
	 * labels; any other code leaves tv_des text unchanged but visible.
	 */
	private void setDiet(DietDTO1 mDietChangeInfos) {
		mType=OtherConstants.HEALTH_ADDITION_EAT;
		title_text.setText("录入食欲");
		tv_chooseTime.setText("饮食情况");
		int dietType = mDietChangeInfos.getDiet();
		String create_date = mDietChangeInfos.getCreate_date();
		tv_date.setText(create_date);
		tv_des.setVisibility(View.VISIBLE);

		mDietType=dietType;
		if (mDietType == 1) {
			tv_des.setText("食欲亢进");
		}else if (mDietType == 2) {
			tv_des.setText("食欲正常");
		}else if (mDietType == 3) {
			tv_des.setText("食欲不振");
		}else if (mDietType == 4) {
			tv_des.setText("厌食");
		}
	}
	/**
	 * Shows the event's time text as given. For sleep and stool records this is the value sent on
	 * save.
	 */
	public void onEventMainThread(ChooseTimeHour chooseTimeHour) {
		tv_des.setVisibility(View.VISIBLE);
		String time = chooseTimeHour.getTime();
		tv_des.setText(time);

	}
	/**
	 * The event's style picks which field is updated. For appetite and temperature, the time text
	 * must be a decimal integer, or Integer.parseInt throws NumberFormatException.
	 */
	public void onEventMainThread(BloodChooseDate chooseTimeHour) {
		int style = chooseTimeHour.getStyle();
		switch (style) {
		case OtherConstants.HEALTH_ADDITION_EAT:
			tv_des.setVisibility(View.VISIBLE);
			String time = chooseTimeHour.getTime();
			mDietType = Integer.parseInt(time);
			if (mDietType == 1) {
				tv_des.setText("食欲亢进");
			}else if (mDietType == 2) {
				tv_des.setText("食欲正常");
			}else if (mDietType == 3) {
				tv_des.setText("食欲不振");
			}else if (mDietType == 4) {
				tv_des.setText("厌食");
			}
			break;
		case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
			String temp = chooseTimeHour.getTime();
			mFootTemp=Integer.parseInt(temp);
			tv_des.setVisibility(View.VISIBLE);
			if (mFootTemp == 1) {
				tv_des.setText("发热");
			}else if (mFootTemp == 2) {
				tv_des.setText("正常");
			}else if (mFootTemp == 3) {
				tv_des.setText("冰凉");
			}
			break;
		// Style 99 carries a date, which replaces the shown record date.
		case 99:
			String date= chooseTimeHour.getTime();
			tv_date.setText(date);
			tv_date.setVisibility(View.VISIBLE);
			break;
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so the bus keeps no reference to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * Formats the current moment with a 12-hour hh field and no AM/PM marker, separated from the
	 * date by three spaces.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd   hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);         //统计时长
	    // The page name must match the one given to onPageEnd in onPause so the page time is
	    // paired.
	    MobclickAgent.onPageStart("EntryEatAndFootTemp");
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("EntryEatAndFootTemp");
	}
}
