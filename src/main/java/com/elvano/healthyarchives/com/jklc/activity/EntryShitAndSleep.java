/*
 * Records a stool count or an insomnia count for one date, with up to three times of day, and
 * saves it to the server; the same screen edits an existing record handed in through the intent.
 * The intent's "health_addition" code sets the labels. Dialogs and pickers send their choices back
 * as EventBus events, which fill the date, the count label and the time rows. On save, onClick
 * checks that every visible field is filled. It then encodes the count as a number one higher than
 * the count, wraps the times in a JSON string inside a stool or sleep entity, and posts it through
 * JsonBean.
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

import com.google.gson.Gson;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseDateHour;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseShitTimes;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.entity.SleepTimesEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolTimesEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.TuneWheel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own click listener and its own EventBus subscriber, so each tappable row and
 * every incoming event is handled in one of its methods.
 */
public class EntryShitAndSleep extends Activity implements View.OnClickListener {
	private TextView title_text;
	private TextView title_entry;
	private ImageView title_img_back;
	private RelativeLayout rv_chooseTime;
	private RelativeLayout rv_chooseDate;
	private TextView tv_chooseTime;
	private TextView tv_chooseDate;
	private TextView tv_date;
	private TextView tv_des;
	private CheckItem checkItem;
	/**
	 * Code from 1 to 3 picked for hand and foot temperature, set only by the BloodChooseDate
	 * handler and shown as a label in tv_des.
	 */
	private int mFootTemp;
	/**
	 * Selects which labels are shown and how the save is encoded; it is -1 when the intent has no
	 * "health_addition" extra, and setShit or setSleep overwrite it when an existing record is
	 * being edited.
	 */
	private int mType;//类型
	/**
	 * Appetite code from 1 to 4 set by the BloodChooseDate handler; it only changes the label in
	 * tv_des.
	 */
	private int mDietType;
	private TuneWheel ruler;
	private TuneWheel ruler2;
	private TuneWheel ruler3;
	private TextView showValueHeart;
	private TextView showValueHigh;
	private TextView showValueLow;

	private RelativeLayout mRvFirstTime;
	private RelativeLayout mRvSecondTime;
	private RelativeLayout mRvThirdTime;
	private TextView mTvFirst;
	private TextView mTvSecond;
	private TextView mTvThird;
	private TextView mTvFirstDes;
	private TextView mTvSecondDes;
	private TextView mTvThirdDes;
	private View mBelowFirst;
	private View mBelowSecond;
	private View mBelowThird;

	/**
	 * Existing stool record passed in for editing, or null when a new entry is being made.
	 */
	private StoolsDTO mShitChangeInfos;
	private SleepDTO11 mSleepChangeInfos;
	/**
	 * The three time fields are read from their rows only at save time, and only when that row is
	 * visible, so a hidden row leaves the value from any earlier save.
	 */
	private String mFirstTime;
	private String mSecondTime;
	private String mThirdTime;
	private RelativeLayout mRvPosition;
	private RelativeLayout mRvBodyPosition;
	private RelativeLayout mRvMessureType;
	private TextView mTvPosition;
	private TextView mTvBodyPosition;
	private TextView mTvMessureType;
	/**
	 * Record kind sent with the save request: 3 for sleep and 6 for stool.
	 */
	private int mCreateType;
	private int mMessureType;
	private String now;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry_shit_sleep);
		// The stool record and the sleep record arrive under separate extra keys, so at most one
		// of them is normally used to prefill the form.
		mType = getIntent().getIntExtra("health_addition", -1);
		mShitChangeInfos = getIntent().getParcelableExtra("druguseinformation");
		mSleepChangeInfos = getIntent().getParcelableExtra("druguseinformation_list");
		initView();
		// Registration is needed for the onEventMainThread handlers to receive dialog results; it
		// is undone in onDestroy.
		EventBus.getDefault().register(this);
		//设置白色状态栏
		setWindowStatusBarColor(this, R.color.white);


}
	/**
	 * 设置白色状态栏
	 * @param activity
	 * @param colorResId
	 */
	public void setWindowStatusBarColor(Activity activity, int colorResId){
		try {
			// Coloring the status bar needs API 21 or higher, and the system-bar-backgrounds flag
			// must be set before setStatusBarColor has any effect.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				//5.0及以上
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}
// From API 23 on, the light-status-bar flag switches the status bar icons to dark so they stay
// visible on the white bar.
if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}

		} catch (Exception e){
			e.printStackTrace();
		}
	}
	private CustomDatePicker customDatePicker, customDatePicker2, customDatePicker3, customDatePicker4;
	/**
	 * 年龄上限设定为120岁
	 */
	private String startYear = "";
	/**
	 * Latest selectable date-time for the picker, formatted "yyyy-MM-dd HH:mm", so dates in the
	 * future cannot be chosen.
	 */
	private String mNow;
	private void initView() {
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getWidth();
		mRvFirstTime = (RelativeLayout) findViewById(R.id.rv_first_time);
		mRvSecondTime = (RelativeLayout) findViewById(R.id.rv_second_time);
		mRvThirdTime = (RelativeLayout) findViewById(R.id.rv_third_time);
		mTvFirst = (TextView) findViewById(R.id.tv_first_time);
		mTvSecond = (TextView) findViewById(R.id.tv_second_time);
		mTvThird = (TextView) findViewById(R.id.tv_third_time);
		mTvFirstDes = (TextView) findViewById(R.id.tv_first_des);
		mTvSecondDes = (TextView) findViewById(R.id.tv_second_des);
		mTvThirdDes = (TextView) findViewById(R.id.tv_third_des);
		mBelowFirst = findViewById(R.id.below_first);
		mBelowSecond = findViewById(R.id.below_second);
		mBelowThird = findViewById(R.id.below_third);
		// The three time rows and their dividers start hidden and appear only once a count of one,
		// two or three is chosen or loaded.
		mBelowFirst.setVisibility(View.GONE);
		mBelowSecond.setVisibility(View.GONE);
		mBelowThird.setVisibility(View.GONE);
		mRvFirstTime.setVisibility(View.GONE);
		mRvSecondTime.setVisibility(View.GONE);
		mRvThirdTime.setVisibility(View.GONE);
		rv_chooseTime = (RelativeLayout) findViewById(R.id.second);
		rv_chooseTime.setOnClickListener(this);
		rv_chooseDate = (RelativeLayout) findViewById(R.id.first);
		rv_chooseDate.setOnClickListener(this);
		tv_chooseTime = (TextView) findViewById(R.id.tv_choose_time);
		tv_chooseDate = (TextView) findViewById(R.id.tv_choose_date);


		tv_date = (TextView) findViewById(R.id.tv_date);
		// The date field defaults to today as "yyyy-MM-dd", so a new entry can be saved without
		// opening the picker.
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		String format1 = sDateFormat1.format(new Date(currentTimeMillis));
		tv_date.setText(format1);

		tv_des = (TextView) findViewById(R.id.tv_des);
		// tv_des shows the chosen count label, and save refuses to go on while its text is empty.
		tv_des.setVisibility(View.GONE);
		title_img_back = (ImageView) findViewById(R.id.title_img_back);
		title_img_back.setOnClickListener(this);
		title_text = (TextView) findViewById(R.id.title_text);

		// Only the stool case renames the three time rows; the sleep case keeps whatever row
		// labels the layout defines.
		switch (mType) {
			case OtherConstants.HEALTH_ADDITION_SHIT://大便
				title_text.setText("录入大便");
				tv_chooseTime.setText("大便次数");
				mTvFirst.setText("第一次大便时间");
				mTvSecond.setText("第二次大便时间");
				mTvThird.setText("第三次大便时间");
				break;
			case OtherConstants.HEALTH_ADDITION_FOOT_TEMP://手脚温度
				title_text.setText("录入手脚 温度");
				tv_chooseTime.setText("手脚温度");
				break;
			case OtherConstants.HEALTH_ADDITION_EAT://饮食
				title_text.setText("录入食欲");
				tv_chooseTime.setText("饮食情况");
				break;
			case OtherConstants.HEALTH_ADDITION_SLEEP://睡眠
				title_text.setText("录入睡眠情况");
				tv_chooseTime.setText("失眠次数");
				break;

			default:
				break;
		}
		title_entry = (TextView) findViewById(R.id.title_entry);
		title_entry.setVisibility(View.VISIBLE);
		title_entry.setText("保存");
		title_entry.setOnClickListener(this);
		mRvFirstTime.setOnClickListener(this);
		mRvSecondTime.setOnClickListener(this);
		mRvThirdTime.setOnClickListener(this);
		String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
		mCurrentTime = CommonUtils.getCurrentTime();
		// Without a stored birthday, the lower bound is taken 120 years back: the first four
		// characters are read as the year Y and replaced with Y-120, then "00:00" is appended.
		if (TextUtils.isEmpty(birhtday)) {
			String substring = mCurrentTime.substring(0, 4);
			int i = Integer.parseInt(substring);
			String s = "" + (i - 120);
			startYear = mCurrentTime.replace(substring, s) + "00:00";
		} else {
			// With a stored birthday, the picker cannot go earlier than midnight of that day.
			startYear = birhtday + " " + "00:00";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		mNow = sdf.format(new Date());
		// The picker result is split on the space: the date part goes to tv_date, and the full
		// string is kept in startYear.
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) {
				LogUtil.e("time = ", time);
				startYear = time;
				String[] split = time.split(" ");
				tv_date.setText(split[0]);
			}
		}, startYear, mNow);
		customDatePicker.showSpecificTime(false); // 不显示时和分
		customDatePicker.setIsLoop(true); // 允许循环滚动
		// Prefilling runs after the default labels are set, so the edited record's type and labels
		// replace the ones chosen from the intent.
		if(mShitChangeInfos != null){
			setShit(mShitChangeInfos);
		}
		if (mSleepChangeInfos != null){
			setSleep(mSleepChangeInfos);
		}
	}
	JsonBean jsonBean = new JsonBean();

	@Override
	public void onClick(View v) {
		String birthday = startYear.split(" ")[0];
		switch (v.getId()) {
		case R.id.title_img_back:
			finish();
			break;

		case R.id.title_entry:
			String trim = tv_date.getText().toString().trim();
			String times = tv_des.getText().toString().trim();
			// Checks run in order: date first, then count, then each visible time row. The first
			// gap found shows a toast and stops the save.
			if (TextUtils.isEmpty(trim)) {
				ToastUtil.showToast("请填写日期");
			} else if (TextUtils.isEmpty(times)) {
				// Only stool and sleep have a message for a missing count; for any other type the
				// save simply does nothing.
				switch (mType) {
					case OtherConstants.HEALTH_ADDITION_SHIT:
						ToastUtil.showToast("请录入大便次数");
						break;
					case OtherConstants.HEALTH_ADDITION_SLEEP:
						ToastUtil.showToast("请录入失眠次数");
						break;
					default:
						break;
				}
			} else {
				//如果第一次的按钮的可见性是显示的 那么应该校验是否满足
				if(mRvFirstTime.getVisibility() == View.VISIBLE){
					mFirstTime = mTvFirstDes.getText().toString().trim();
					if(TextUtils.isEmpty(mFirstTime)){
						//一旦捕获没有填的题目 直接break;
						ToastUtil.showToast("请选择第一次时间");
						// This break leaves the outer switch on the view id, so no request is
						// built or sent.
						break;
					}
				}
				if (mRvSecondTime.getVisibility() == View.VISIBLE) {
					mSecondTime = mTvSecondDes.getText().toString().trim();
					if (TextUtils.isEmpty(mSecondTime)) {
						ToastUtil.showToast("请选择第二次时间");
						break;
					}
				}
				if (mRvThirdTime.getVisibility() == View.VISIBLE) {
					mThirdTime = mTvThirdDes.getText().toString().trim();
					if (TextUtils.isEmpty(mThirdTime)) {
						ToastUtil.showToast("请选择第三次时间");
						break;
					}
				}
				// A new JsonBean is made for each save, so the listener below is bound to this
				// request only.
				JsonBean jsonBean = new JsonBean();
				AllHealthMonitorEntity allHealthMonitorEntity = new AllHealthMonitorEntity();
				switch (mType) {
					case OtherConstants.HEALTH_ADDITION_SLEEP:
						SleepTimesEntity entity = new SleepTimesEntity();
						mCreateType = 3;
						SleepDTO11 sleepDTO11 = new SleepDTO11();
						sleepDTO11.setCreate_date(trim);
						sleepDTO11.setSleep(times);
						// The count label is stored one higher than the count: 零次→1, 一次→2, 二次→3,
						// 三次→4. For example, 二次 gives sleep_num 3, insomnia "3" and times "a,b".
						if (TextUtils.equals("零次", times)) {
							sleepDTO11.setSleep_num(1);
							entity.setInsomnia("1");
						} else if (TextUtils.equals("一次", times)) {
							sleepDTO11.setSleep_num(2);
							entity.setInsomnia("2");
							entity.setInsomnia_time(mFirstTime);
						} else if (TextUtils.equals("二次", times)) {
							sleepDTO11.setSleep_num(3);
							entity.setInsomnia("3");
							entity.setInsomnia_time(mFirstTime + "," + mSecondTime );
						} else if (TextUtils.equals("三次", times)) {
							sleepDTO11.setSleep_num(4);
							entity.setInsomnia("4");
							entity.setInsomnia_time(mFirstTime + "," + mSecondTime + "," + mThirdTime );
						}
						// 零次时 insomnia_time 不设置
						Gson gson = new Gson();
						String json = gson.toJson(entity);
						sleepDTO11.setSleep(json);
						allHealthMonitorEntity = sleepDTO11;
						break;
					case OtherConstants.HEALTH_ADDITION_SHIT:
						StoolTimesEntity stoolTimesEntity = new StoolTimesEntity();
						mCreateType = 6;
						StoolsDTO stoolsDTO = new StoolsDTO();
						stoolsDTO.setCreate_date(trim);
						stoolsDTO.setStools(times);
						// The stool count uses the same plus-one code as sleep, and the times are
						// joined with commas into stools_time.
						if (TextUtils.equals("零次", times)) {
							stoolsDTO.setStools_num(1);
							stoolTimesEntity.setStools_frequency("1");
						} else if (TextUtils.equals("一次", times)) {
							stoolsDTO.setStools_num(2);
							stoolTimesEntity.setStools_frequency("2");
							stoolTimesEntity.setStools_time(mFirstTime);
						} else if (TextUtils.equals("二次", times)) {
							stoolsDTO.setStools_num(3);
							stoolTimesEntity.setStools_frequency("3");
							stoolTimesEntity.setStools_time(mFirstTime + "," + mSecondTime );
						} else if (TextUtils.equals("三次", times)) {
							stoolsDTO.setStools_num(4);
							stoolTimesEntity.setStools_frequency("4");
							stoolTimesEntity.setStools_time(mFirstTime + "," + mSecondTime + "," + mThirdTime );
						}
						Gson gson1 = new Gson();
						String json1 = gson1.toJson(stoolTimesEntity);
						stoolsDTO.setStools(json1);
						allHealthMonitorEntity = stoolsDTO;
						break;

					default:
						break;
				}
				// errorCode 0 in the parsed reply means success: the screen shows a toast and
				// closes. Any other code shows the server's message and leaves the form open for
				// another try.
				jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
					@Override
					public void isSuccess(String response) {
						CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
						int errorCode = checkDrugEntity.getErrorCode();
						if (errorCode == 0) {
							ToastUtil.showToast("保存成功");
							finish();
						} else {
							ToastUtil.showToast(checkDrugEntity.getErrorMessage());
						}
					}

					@Override
					public void isFailure(String error) {
						ToastUtil.showToast(error);
					}
				});
				// The local date string goes along separately from the entity so the request
				// carries the record date together with the kind code.
				jsonBean.setHealthMonitorInfo(mCreateType, trim,
						allHealthMonitorEntity);
			}

			break;
		case R.id.first:
			//选择日期
			customDatePicker.show(mCurrentTime);

			break;
		case R.id.second:
			// The count dialog's choice comes back as a String event handled by
			// onEventMainThread(String).
			ChooseShitTimes chooseShitTimes = new ChooseShitTimes(this);
			chooseShitTimes.show();
			break;
		case R.id.rv_first_time:
			ChooseDateHour chooseDateHour = new ChooseDateHour(this);
			// The style constant set here is the one onEventMainThread(ChooseTimeHour) switches
			// on, so the picked time lands in the matching row.
			chooseDateHour.setStyles(OtherConstants.HEALTH_ADDITION_SHIT_FIRST);
			chooseDateHour.show();
			break;
		case R.id.rv_second_time:
			ChooseDateHour chooseDateHour2 = new ChooseDateHour(this);
			chooseDateHour2.setStyles(OtherConstants.HEALTH_ADDITION_SHIT_SECOND);
			chooseDateHour2.show();
			break;
		case R.id.rv_third_time:
			ChooseDateHour chooseDateHour3 = new ChooseDateHour(this);
			chooseDateHour3.setStyles(OtherConstants.HEALTH_ADDITION_SHIT_THIRD);
			chooseDateHour3.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Restores a saved sleep record into the form by reversing the save encoding and showing one
	 * time row per stored time.
	 */
	private void setSleep(SleepDTO11 sleepChangeInfos) {
		mType = OtherConstants.HEALTH_ADDITION_SLEEP;
		title_text.setText("录入睡眠情况");
		tv_chooseTime.setText("失眠次数");
		String create_date = sleepChangeInfos.getCreate_date();
		tv_date.setText(create_date);
		String sleep = sleepChangeInfos.getSleep();
		int sleep_num = sleepChangeInfos.getSleep_num();
		//提交时会+1 所以需要-1
		if(sleep_num >= 1) {
			SleepTimesEntity entity = GsonUtil.parseJsonToBean(sleep, SleepTimesEntity.class);
			String insomnia_time = entity.getInsomnia_time();
			String insomnia = entity.getInsomnia();
			// The numeric text set here is replaced a few lines below by the Chinese count label,
			// which is what the save step compares against.
			tv_des.setText("" + (Integer.parseInt(insomnia) - 1));
			String str = "";
			// Undoes the plus-one encoding: insomnia "3" gives 2, which is shown as 二次.
			switch (Integer.parseInt(insomnia) - 1) {
				case 0:
					str = "零次";
					break;
				case 1:
					str = "一次";
					break;
				case 2:
					str = "二次";
					break;
				case 3:
					str = "三次";
					break;
			}
			tv_des.setText(str);
			tv_des.setVisibility(View.VISIBLE);
			// 零次时没有时间
			if (!TextUtils.isEmpty(insomnia_time)) {
				// Each comma-separated time fills one row in order; entries past the third match
				// no case and are dropped.
				String[] split = insomnia_time.split(",");
				for (int i = 0; i < split.length; i++) {
					switch (i) {
						case 0:
							// substring(0) returns the whole piece unchanged.
							String substring = split[i].substring(0);
							mRvFirstTime.setVisibility(View.VISIBLE);
							mBelowFirst.setVisibility(View.VISIBLE);
							mTvFirstDes.setText(substring);
							mTvFirstDes.setVisibility(View.VISIBLE);
							break;
						case 1:
							String substring1 = split[i].substring(0);
							mTvSecondDes.setText(substring1);
							mRvSecondTime.setVisibility(View.VISIBLE);
							mBelowSecond.setVisibility(View.VISIBLE);
							mTvSecondDes.setVisibility(View.VISIBLE);
							break;
						case 2:
							String substring2 =split[i].substring(0);
							mTvThirdDes.setText(substring2);
							mRvThirdTime.setVisibility(View.VISIBLE);
							mBelowThird.setVisibility(View.VISIBLE);
							mTvThirdDes.setVisibility(View.VISIBLE);
							break;
					}
				}
			}
		}
	}

	/**
	 * Restores a saved stool record the same way setSleep does, always parsing the stools JSON to
	 * get the frequency and times.
	 */
	private void setShit(StoolsDTO shitChangeInfos) {
		mType = OtherConstants.HEALTH_ADDITION_SHIT;
		title_text.setText("录入大便");
		tv_chooseTime.setText("大便次数");
		mTvFirst.setText("第一次大便时间");
		mTvSecond.setText("第二次大便时间");
		mTvThird.setText("第三次大便时间");
		int stools_num = shitChangeInfos.getStools_num();
		String stools = shitChangeInfos.getStools();
		StoolTimesEntity entity = GsonUtil.parseJsonToBean(stools, StoolTimesEntity.class);
		String stools_frequency = entity.getStools_frequency();
		String str = "";
		switch (Integer.parseInt(stools_frequency) - 1) {
			case 0:
				str = "零次";
				break;
			case 1:
				str = "一次";
				break;
			case 2:
				str = "二次";
				break;
			case 3:
				str = "三次";
				break;
		}
		tv_des.setText(str);
		tv_des.setVisibility(View.VISIBLE);
		String insomnia_time = entity.getStools_time();
		// A stools_num above 1 means at least one time was stored, since 1 encodes a count of
		// zero.
		if (stools_num > 1) {
			String[] split = insomnia_time.split(",");
			for (int i = 0; i < split.length; i++) {
				switch (i) {
					case 0:
						String substring = split[i].substring(0);
						mRvFirstTime.setVisibility(View.VISIBLE);
						mBelowFirst.setVisibility(View.VISIBLE);
						mTvFirstDes.setText(substring);
						mTvFirstDes.setVisibility(View.VISIBLE);
						break;
					case 1:
						String substring1 = split[i].substring(0);
						mTvSecondDes.setText(substring1);
						mTvSecondDes.setVisibility(View.VISIBLE);
						mRvSecondTime.setVisibility(View.VISIBLE);
						mBelowSecond.setVisibility(View.VISIBLE);

						break;
					case 2:
						String substring2 = split[i].substring(0);
						mTvThirdDes.setText(substring2);
						mRvThirdTime.setVisibility(View.VISIBLE);
						mTvThirdDes.setVisibility(View.VISIBLE);
						mBelowThird.setVisibility(View.VISIBLE);
						break;
				}
			}
		}
	}

	/**
	 * Receives a picked hour and writes it into the row its style names; a style matching none of
	 * the three cases changes nothing but making tv_des visible.
	 */
	public void onEventMainThread(ChooseTimeHour time) {
		tv_des.setVisibility(View.VISIBLE);
		int style = time.getStyle();
		switch (style) {
			case OtherConstants.HEALTH_ADDITION_SHIT_FIRST:
				mTvFirstDes.setText(time.getTime());
				mTvFirstDes.setVisibility(View.VISIBLE);
				break;
			case OtherConstants.HEALTH_ADDITION_SHIT_SECOND:
				mTvSecondDes.setText(time.getTime());
				mTvSecondDes.setVisibility(View.VISIBLE);
				break;
			case OtherConstants.HEALTH_ADDITION_SHIT_THIRD:
				mTvThirdDes.setText(time.getTime());
				mTvThirdDes.setVisibility(View.VISIBLE);
				break;
		}

	}

	/**
	 * Receives the chosen count label and shows exactly that many time rows, hiding the rows above
	 * the count. For example, 二次 shows rows one and two and hides row three.
	 */
	public void onEventMainThread(String times) {
		tv_des.setVisibility(View.VISIBLE);
		tv_des.setText(times);
		if(!TextUtils.equals("零次", times)){
			if(TextUtils.equals("一次", times)){
				mRvFirstTime.setVisibility(View.VISIBLE);
				mBelowFirst.setVisibility(View.VISIBLE);
				mRvSecondTime.setVisibility(View.GONE);
				mBelowSecond.setVisibility(View.GONE);
				mRvThirdTime.setVisibility(View.GONE);
				mBelowThird.setVisibility(View.GONE);
			}else if(TextUtils.equals("二次", times)){
				mRvFirstTime.setVisibility(View.VISIBLE);
				mBelowFirst.setVisibility(View.VISIBLE);
				mRvSecondTime.setVisibility(View.VISIBLE);
				mBelowSecond.setVisibility(View.VISIBLE);
				mRvThirdTime.setVisibility(View.GONE);
				mBelowThird.setVisibility(View.GONE);
			}else if(TextUtils.equals("三次", times)){
				mRvFirstTime.setVisibility(View.VISIBLE);
				mBelowFirst.setVisibility(View.VISIBLE);
				mRvSecondTime.setVisibility(View.VISIBLE);
				mBelowSecond.setVisibility(View.VISIBLE);
				mRvThirdTime.setVisibility(View.VISIBLE);
				mBelowThird.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Style 99 carries a chosen date. The foot-temperature and appetite styles carry a numeric
	 * code as text, which is parsed and turned into a label in tv_des.
	 */
	public void onEventMainThread(BloodChooseDate time) {
		int style = time.getStyle();
		switch (style) {
		case 99:
			tv_date.setText(time.getTime());
			tv_date.setVisibility(View.VISIBLE);
			break;
		case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
			// Integer.parseInt throws on text that is not a number, so this style must always
			// carry a numeric code.
			mFootTemp = Integer.parseInt(time.getTime());
			tv_des.setVisibility(View.VISIBLE);
			if (mFootTemp == 1) {
				tv_des.setText("发热");
			} else if (mFootTemp == 2) {
				tv_des.setText("正常");
			} else if (mFootTemp == 3) {
				tv_des.setText("冰凉");
			}
			break;
		case OtherConstants.HEALTH_ADDITION_EAT:
			tv_des.setVisibility(View.VISIBLE);

			mDietType = Integer.parseInt(time.getTime());
			if (mDietType == 1) {
				tv_des.setText("食欲亢进");
			} else if (mDietType == 2) {
				tv_des.setText("食欲正常");
			} else if (mDietType == 3) {
				tv_des.setText("食欲不振");
			} else if (mDietType == 4) {
				tv_des.setText("厌食");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here matches the register call in onCreate, so a finished screen stops
		// receiving events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private String mCurrentTime;
	/**
	 * Formats the current moment as "yyyy-MM-dd" using the default locale.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		return sDateFormat1.format(new Date(currentTimeMillis));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking starts here and is closed in onPause under the same page name, so every
		// visible period is counted once.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("EntryShitAndSleep");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("EntryShitAndSleep");
	}
}
