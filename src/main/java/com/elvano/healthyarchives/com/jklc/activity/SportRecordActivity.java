/*
 * Lets the user create or edit one day's sports record. onCreate reads an optional record and its
 * date from the Intent, binds the views and calls doBusiness. doBusiness builds the date picker
 * and pre-fills the rows for each sport code in the record. Tapping save validates each visible
 * sport's distance and time, writes them into a SportsDto and sends it through JsonBean on a
 * worker thread. The JsonBean callbacks hop back to the UI thread to finish or report the error. A
 * SportsDto posted on EventBus rebuilds the form through onEventMainThread, sharing mSportsEvent,
 * mSports_else, mChangeData and mCanBack with the save path.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.DecimalInputTextWatcher;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 运动记录编辑Activity
 */
public class SportRecordActivity extends BaseActivity {

	@BindView(R.id.tv_climb_distance)
	EditText tvClimbDistance;
	@BindView(R.id.tv_climb_time)
	EditText tvClimbTime;
	@BindView(R.id.rv_ride_distance)
	RelativeLayout rvRideDistance;
	@BindView(R.id.tv_ride_distance)
	EditText tvRideDistance;
	@BindView(R.id.rv_ride_time)
	RelativeLayout rvRideTime;
	@BindView(R.id.tv_ride_time)
	EditText tvRideTime;
	@BindView(R.id.tv_yoga_time)
	EditText tvYogaTime;
	@BindView(R.id.rv_sport_event)
	RelativeLayout rvSportEvent;
	@BindView(R.id.rv_walk_time)
	RelativeLayout rvWalkTime;
	@BindView(R.id.tv_walk_time)
	EditText tvWalkTime;
	@BindView(R.id.rv_runing_distance)
	RelativeLayout rvRuningDistance;
	@BindView(R.id.tv_running_distance)
	EditText tvRunningDistance;
	@BindView(R.id.rv_running_time)
	RelativeLayout rvRunningTime;
	@BindView(R.id.tv_running_time)
	EditText tvRunningTime;
	@BindView(R.id.rv_date)
	RelativeLayout rvDate;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_name_date)
	TextView tv1112;
	@BindView(R.id.tv_sport_event)
	TextView tvSportEvent;
	@BindView(R.id.tv_play_ball_time)
	EditText tvPlayBallTime;
	@BindView(R.id.tv_walk_distance)
	EditText tvWalkDistance;
	@BindView(R.id.rv_climb_distance)
	RelativeLayout rvClimbDistance;
	@BindView(R.id.rv_climb_time)
	RelativeLayout rvClimbTime;
	@BindView(R.id.rv_play_ball_time)
	RelativeLayout rvPlayBallTime;
	@BindView(R.id.rv_yoga_time)
	RelativeLayout rvYogaTime;
	@BindView(R.id.rv_walk_distance)
	RelativeLayout rvWalkDistance;
	@BindView(R.id.rv_swim_distance)
	RelativeLayout rvSwimDistance;
	@BindView(R.id.tv_swim_distance)
	EditText tvSwimDistance;
	@BindView(R.id.tv_swim_time)
	EditText tvSwimTime;
	@BindView(R.id.rv_swim_time)
	RelativeLayout rvSwimTime;

	@BindView(R.id.tv1111)
	TextView tv1111;
	@BindView(R.id.tv_name1)
	TextView tv111;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.title_entry)
	TextView titleEntry;
	@BindView(R.id.title_img_back)
	ImageView titleImgBack;

	@BindView(R.id.iv_1)
	ImageView iv1;
	@BindView(R.id.iv_2)
	ImageView iv2;
	@BindView(R.id.iv_3)
	TextView iv3;
	@BindView(R.id.iv_4)
	TextView iv4;
	@BindView(R.id.iv_5)
	TextView iv5;
	@BindView(R.id.iv_6)
	TextView iv6;
	@BindView(R.id.iv_7)
	TextView iv7;
	@BindView(R.id.iv_8)
	TextView iv8;
	@BindView(R.id.iv_9)
	TextView iv9;
	@BindView(R.id.iv_10)
	TextView iv10;
	@BindView(R.id.iv_12)
	TextView iv12;
	@BindView(R.id.iv_13)
	TextView iv13;
	@BindView(R.id.iv_14)
	TextView iv14;
	@BindView(R.id.iv15)
	TextView iv15;
	@BindView(R.id.rv_loading)
	RelativeLayout rvLoading;
	@BindView(R.id.iv_loading)
	ImageView ivLoading;
	/**
	 * Set to 1 on save only in edit mode when the chosen date differs from mOldDate, and passed to
	 * saveMonitor so the request can tell a moved record from an updated one.
	 */
	private int isEditDate = 0;//是否编辑了日期
	private int newOrEdit = 0;//0:新建   1：编辑
	/**
	 * Turns false when a date is picked in the dialog or a SportsDto event arrives; backTips reads
	 * it to decide between finishing at once and asking first.
	 */
	private boolean mCanBack = true;//是否可以返回，编辑的情况下返回会询问是否保存
	/**
	 * Taken from CommonUtils.getCurrentTime; its first four characters are treated as the year,
	 * and it is passed to the picker as the initially shown time.
	 */
	private String mCurrentTime;
	/**
	 * Date the edited record was stored under; shown in tvDate, compared with the chosen date on
	 * save and sent with the request.
	 */
	private String mOldDate;
	private CustomDatePicker customDatePicker1;//时间选择器
	/**
	 * In edit mode this same object is filled in by the save path and sent, so fields the form
	 * does not touch are kept; an EventBus SportsDto replaces it.
	 */
	private SportsDto mChangeData;//要修改的运动记录
	/**
	 * Parsed by splitting on commas and calling Integer.parseInt on each part, so a part that is
	 * not a number throws NumberFormatException; only codes 1 to 7 have a case.
	 */
	private String mSportsEvent;//运动项目id，如：1,2
	/**
	 * JSON object text; the non-empty values of its entries are appended to the sport label after
	 * the coded sports.
	 */
	private String mSports_else;//其他运动项目
	private int mChangePosition;
	private String discountStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mChangePosition = getIntent().getIntExtra("change_data_position", -1);
		mOldDate = getIntent().getStringExtra("change_monitor_time");
		mChangeData = getIntent().getParcelableExtra("change_monitor");
		// setContentView and ButterKnife.bind must come before doBusiness, because doBusiness
		// touches the bound views at once.
		setContentView(R.layout.activity_sport_record);
		ButterKnife.bind(this);
		doBusiness(getApplicationContext());
		// Registration lets onEventMainThread receive SportsDto posts; it is paired with
		// unregister in onDestroy.
		EventBus.getDefault().register(this);
		// Decided after doBusiness has run; doBusiness checks mChangeData itself, and newOrEdit is
		// only read later by the save path.
		if (mChangeData != null) {
			newOrEdit = 1;
		} else {
			newOrEdit = 0;
		}
	}

	@Override
	public void initParms(Bundle parms) {
	}

	@Override
	public int bindLayout() {
		return 0;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void doBusiness(Context mContext) {
		titleEntry.setVisibility(View.VISIBLE);
		titleEntry.setText("保存");
		titleText.setText("运动记录");
		tvPlayBallTime.addTextChangedListener(new DecimalInputTextWatcher(tvPlayBallTime, 2, 1));
		// Earliest pickable date: the stored birthday at midnight, or, when there is no birthday,
		// the current time with its year lowered by 120. For example, year part Y becomes Y - 120.
		// replace swaps every occurrence of that four-digit year text in mCurrentTime.
		String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
		mCurrentTime = CommonUtils.getCurrentTime();
		//年月日时间选择器
		String startYear;
		if(TextUtils.isEmpty(birhtday)){
			String currentYear = mCurrentTime.substring(0, 4);
			int currentYearInt = Integer.parseInt(currentYear);
			String startYeard = (currentYearInt - 120) + "";
			startYear = mCurrentTime.replace(currentYear, startYeard)+"00:00";
        }else{
			startYear = birhtday+ " 00:00";
		}
		// The picker's latest selectable time is now, formatted the same yyyy-MM-dd HH:mm way as
		// the start bound.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		String now = sdf.format(new Date());
		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				// Only the part before the first space, the date, is kept. Picking any date marks
				// the form as unsaved.
				tvDate.setText(time.split(" ")[0]);
				mCanBack = false;
			}
		}, startYear, now);
		customDatePicker1.showSpecificTime(false); // 不显示时和分
		customDatePicker1.setIsLoop(true); // 允许循环滚动

		// All sport rows start hidden and empty, so only the sports named in the record become
		// visible below.
		hideView();
		// Edit mode: show the stored date, then walk the record's sport codes to build the label
		// and reveal and fill the matching rows.
		if (mChangeData != null) {
			if (!TextUtils.isEmpty(mOldDate)) {
				tvDate.setText(mOldDate);
			}
			mSportsEvent = mChangeData.getSports();
			if (!TextUtils.isEmpty(mSportsEvent)) {
				String[] split = mSportsEvent.split(",");
				if (split != null && split.length > 0) {
					String allSports = "";
					// Each code appends its label, comma-separated after the first. It copies only
					// non-empty stored values into the fields, leaving the placeholder hint
					// otherwise, and shows the rows. For example, "1,6" yields a walking-then-ball
					// label with walk distance, walk time and ball time visible.
					for (int i = 0; i < split.length; i++) {
						int sportCode = Integer.parseInt(split[i]);
						switch (sportCode) {
							case 1:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "步行";
								} else {
									allSports += ",步行";
								}
								rvWalkDistance.setVisibility(View.VISIBLE);
								String walk_distance = mChangeData.getWalk_distance();
								String walk_time1 = mChangeData.getWalk_time();
								if (!TextUtils.isEmpty(walk_distance)) {
									tvWalkDistance.setText(walk_distance);
								}
								if (!TextUtils.isEmpty(walk_time1)) {
									tvWalkTime.setText(walk_time1);
								}
								rvWalkDistance.setVisibility(View.VISIBLE);
								rvWalkTime.setVisibility(View.VISIBLE);
								break;
							case 2:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "跑步";
								} else {
									allSports += ",跑步";
								}
								String run_distance = mChangeData.getRun_distance();
								String run_time1 = mChangeData.getRun_time();
								if (!TextUtils.isEmpty(run_distance)) {
									tvRunningDistance.setText(run_distance);
								}
								if (!TextUtils.isEmpty(run_time1)) {
									tvRunningTime.setText(run_time1);
								}
								rvRuningDistance.setVisibility(View.VISIBLE);
								rvRunningTime.setVisibility(View.VISIBLE);
								break;
							case 3:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "骑行";
								} else {
									allSports += ",骑行";
								}
								String cycle_distance = mChangeData.getCycle_distance();
								String cycle_time1 = mChangeData.getCycle_time();
								if (!TextUtils.isEmpty(cycle_distance)) {
									tvRideDistance.setText(cycle_distance);
								}
								rvRideDistance.setVisibility(View.VISIBLE);
								if (!TextUtils.isEmpty(cycle_time1)) {
									tvRideTime.setText(cycle_time1);
								}
								rvRideTime.setVisibility(View.VISIBLE);

								break;
							case 4:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "游泳";
								} else {
									allSports += ",游泳";
								}
								String swim_distance = mChangeData.getSwim_distance();
								String swim_time1 = mChangeData.getSwim_time();
								if (!TextUtils.isEmpty(swim_distance)) {
									tvSwimDistance.setText(swim_distance);
								}
								if (!TextUtils.isEmpty(swim_time1)) {
									tvSwimTime.setText(swim_time1);
								}
								rvSwimDistance.setVisibility(View.VISIBLE);
								rvSwimTime.setVisibility(View.VISIBLE);
								break;
							case 5:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "爬山";
								} else {
									allSports += ",爬山";
								}
								String climb_distance = mChangeData.getClimb_distance();
								String climb_time = mChangeData.getClimb_time();
								if (!TextUtils.isEmpty(climb_distance)) {
									tvClimbDistance.setText(climb_distance);
								}
								rvClimbDistance.setVisibility(View.VISIBLE);
								if (!TextUtils.isEmpty(climb_time)) {
									tvClimbTime.setText(climb_time);
								}
								rvClimbTime.setVisibility(View.VISIBLE);
								break;
							case 6:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "打球";
								} else {
									allSports += ",打球";
								}
								String ball_time = mChangeData.getBall_time();
								if (!TextUtils.isEmpty(ball_time)) {
									tvPlayBallTime.setText(ball_time);
								}
								rvPlayBallTime.setVisibility(View.VISIBLE);
								break;
							case 7:
								if (TextUtils.isEmpty(allSports)) {
									allSports = "瑜伽";
								} else {
									allSports += ",瑜伽";
								}
								String yoga_time = mChangeData.getYoga_time();
								if (!TextUtils.isEmpty(yoga_time)) {
									tvYogaTime.setText(yoga_time);
								}
								rvYogaTime.setVisibility(View.VISIBLE);
								break;
						}
					}
					// Extra sports come from a JSON map whose non-empty values follow the coded
					// labels in map iteration order; with codes "2" and one extra value v the
					// label ends as running,v.
					mSports_else = mChangeData.getSports_else();
					if (!TextUtils.isEmpty(mSports_else)) {
						//其他运动
						Map<String, String> map = GsonUtil.parseJsonToMap(mSports_else);
						Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, String> nextValue = iterator.next();
							String value = nextValue.getValue();
							if (!TextUtils.isEmpty(value)) {
								if (TextUtils.isEmpty(allSports)) {
									allSports = value;
								} else {
									allSports += "," + value;
								}
							}
						}
					}
					// The label is only replaced when something was collected, so an empty result
					// keeps the layout's default text.
					if (!TextUtils.isEmpty(allSports)) {
						tvSportEvent.setText(allSports);
					}
				}
			}

		}
	}

	/**
	 * Hides every distance and time row, empties its field and restores the placeholder hint. It
	 * runs before each rebuild so values of sports no longer selected do not stay on screen and
	 * later count as visible rows on save.
	 */
	private void hideView() {
		//隐藏
		rvClimbDistance.setVisibility(View.GONE);
		tvClimbDistance.setText("");
		tvClimbDistance.setHint("未填写");
		rvClimbTime.setVisibility(View.GONE);
		tvClimbTime.setText("");
		tvClimbTime.setHint("未填写");
		rvWalkDistance.setVisibility(View.GONE);
		tvWalkDistance.setText("");
		tvWalkDistance.setHint("未填写");
		rvWalkTime.setVisibility(View.GONE);
		tvWalkTime.setText("");
		tvWalkTime.setHint("未填写");
		rvRideDistance.setVisibility(View.GONE);
		tvRideDistance.setText("");
		tvRideDistance.setHint("未填写");
		rvRideTime.setVisibility(View.GONE);
		tvRideTime.setText("");
		tvRideTime.setHint("未填写");
		rvSwimDistance.setVisibility(View.GONE);
		tvSwimDistance.setText("");
		tvSwimDistance.setHint("未填写");
		rvSwimTime.setVisibility(View.GONE);
		tvSwimTime.setText("");
		tvSwimTime.setHint("未填写");
		rvRuningDistance.setVisibility(View.GONE);
		tvRunningDistance.setText("");
		tvRunningDistance.setHint("未填写");
		rvRunningTime.setVisibility(View.GONE);
		tvRunningTime.setText("");
		tvRunningTime.setHint("未填写");
		rvYogaTime.setVisibility(View.GONE);
		tvYogaTime.setText("");
		tvYogaTime.setHint("未填写");
		rvPlayBallTime.setVisibility(View.GONE);
		tvPlayBallTime.setText("");
		tvPlayBallTime.setHint("未填写");
	}

	/*****
	 * 点击事件
	 ******/
	@OnClick({R.id.rv_date, R.id.title_img_back, R.id.title_entry, R.id.rv_sport_event,
			R.id.rv_walk_distance, R.id.rv_walk_time, R.id.rv_runing_distance, R.id.rv_running_time,
			R.id.rv_ride_distance, R.id.rv_ride_time, R.id.rv_swim_distance, R.id.rv_swim_time,
			R.id.rv_climb_distance, R.id.rv_climb_time, R.id.rv_play_ball_time, R.id.rv_yoga_time})
	public void onViewClicked(View view) {
		// One handler serves the date row, back, save, sport-event row and every input row listed
		// in the annotation.
		switch (view.getId()) {
			case R.id.rv_date:
				// Opens the picker positioned at the current time, not at the date already shown.
				customDatePicker1.show(mCurrentTime);
				break;
			case R.id.title_img_back:
				backTips();
				break;
			case R.id.title_entry:
				// 判断数据
				final String date = tvDate.getText().toString().trim();
				String sports = tvSportEvent.getText().toString().trim();
				// The date and sport label are rejected only when their text equals the
				// placeholder string; any other text, including an empty string, passes on to the
				// checks below.
				if (!TextUtils.isEmpty(date) && TextUtils.equals("未填写", date)) {
					ToastUtil.showToast("请填写日期");
					return;
				}
				if (!TextUtils.isEmpty(sports) && TextUtils.equals("未填写", sports)) {
					ToastUtil.showToast("请填写运动项目");
					return;
				}
				// Editing reuses the passed-in or EventBus record object, so its other fields
				// travel with the save; a fresh SportsDto is used only when there is none.
				SportsDto sportsDto = null;
				if (mChangeData != null) {
					sportsDto = mChangeData;
				} else {
					sportsDto = new SportsDto();
				}
				// For each selected code, a non-empty distance must pass isMatchThree and a
				// non-empty time isMatchOne. Distance caps are 60 walking, 100 running, 240
				// cycling, 20 swimming and 30 climbing; every time is capped at 24. A walk
				// distance that passes the format check but parses to 75 is rejected. The first
				// failure shows a toast and returns; values accepted earlier in the loop are
				// already written into sportsDto. An empty field leaves the DTO's existing value
				// untouched.
				if (!TextUtils.isEmpty(mSportsEvent)) {
					String[] split = mSportsEvent.split(",");
					for (int i = 0; i < split.length; i++) {
						int sportCode = Integer.parseInt(split[i]);
						switch (sportCode) {
							case 1:
								//判断步行的格式是否正确
								String walkDistance = tvWalkDistance.getText().toString().trim();
								String walkTime = tvWalkTime.getText().toString().trim();
								if (!TextUtils.isEmpty(walkDistance)) {
									boolean matchThree = CommonUtils.isMatchThree(walkDistance);
									if (!matchThree) {
										ToastUtil.showToast("步行距离格式不正确");
										return;
									} else {
										// Double.parseDouble runs only after the format check has
										// passed, and the limit is inclusive: exactly 60 is
										// accepted.
										if (Double.parseDouble(walkDistance) > 60) {
											ToastUtil.showToast("步行距离不符合人类标准");
											return;
										}
									}
									sportsDto.setWalk_distance(walkDistance);
								}
								if (!TextUtils.isEmpty(walkTime)) {
									boolean matchThree = CommonUtils.isMatchOne(walkTime);
									if (!matchThree) {
										ToastUtil.showToast("步行时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(walkTime) > 24) {
											ToastUtil.showToast("步行时间得在24小时内");
											return;
										}
									}
									sportsDto.setWalk_time(walkTime);
								}
								break;
							case 2:
								//判断跑步的格式是否正确
								String runDistance = tvRunningDistance.getText().toString().trim();
								String runTime = tvRunningTime.getText().toString().trim();
								if (!TextUtils.isEmpty(runDistance)) {
									boolean matchThree = CommonUtils.isMatchThree(runDistance);
									if (!matchThree) {
										ToastUtil.showToast("跑步距离格式不正确");
										return;
									} else {
										if (Double.parseDouble(runDistance) > 100) {
											ToastUtil.showToast("跑步距离不符合人类标准");
											return;
										}
									}
									sportsDto.setRun_distance(runDistance);
								}
								if (!TextUtils.isEmpty(runTime)) {
									boolean matchThree = CommonUtils.isMatchOne(runTime);
									if (!matchThree) {
										ToastUtil.showToast("跑步时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(runTime) > 24) {
											ToastUtil.showToast("跑步时间得在24小时内");
											return;
										}
									}
									sportsDto.setRun_time(runTime);
								}
								break;
							case 3:
								//判断骑行的格式是否正确
								String rideDistance = tvRideDistance.getText().toString().trim();
								String rideTime = tvRideTime.getText().toString().trim();
								if (!TextUtils.isEmpty(rideDistance)) {
									boolean matchThree = CommonUtils.isMatchThree(rideDistance);
									if (!matchThree) {
										ToastUtil.showToast("骑行距离格式不正确");
										return;
									} else {
										if (Double.parseDouble(rideDistance) > 240) {
											ToastUtil.showToast("骑行距离不符合人类标准");
											return;
										}
									}
									sportsDto.setCycle_distance(rideDistance);
								}
								if (!TextUtils.isEmpty(rideTime)) {
									boolean matchThree = CommonUtils.isMatchOne(rideTime);
									if (!matchThree) {
										ToastUtil.showToast("骑行时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(rideTime) > 24) {
											ToastUtil.showToast("骑行时间得在24小时内");
											return;
										}
									}
									sportsDto.setCycle_time(rideTime);
								}
								break;
							case 4:
								//判断游泳的格式是否正确
								String swimDistance = tvSwimDistance.getText().toString().trim();
								String swimTime = tvSwimTime.getText().toString().trim();
								if (!TextUtils.isEmpty(swimDistance)) {
									boolean matchThree = CommonUtils.isMatchThree(swimDistance);
									if (!matchThree) {
										ToastUtil.showToast("游泳距离格式不正确");
										return;
									} else {
										if (Double.parseDouble(swimDistance) > 20) {
											ToastUtil.showToast("游泳距离不符合人类标准");
											return;
										}
									}
									sportsDto.setSwim_distance(swimDistance);
								}
								if (!TextUtils.isEmpty(swimTime)) {
									boolean matchThree = CommonUtils.isMatchOne(swimTime);
									if (!matchThree) {
										ToastUtil.showToast("游泳时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(swimTime) > 24) {
											ToastUtil.showToast("游泳时间得在24小时内");
											return;
										}
									}
									sportsDto.setSwim_time(swimTime);
								}
								break;
							case 5:
								//判断爬山的格式是否正确
								String climbDistance = tvClimbDistance.getText().toString().trim();
								String climbTime = tvClimbTime.getText().toString().trim();
								if (!TextUtils.isEmpty(climbDistance)) {
									boolean matchThree = CommonUtils.isMatchThree(climbDistance);
									if (!matchThree) {
										ToastUtil.showToast("爬山距离格式不正确");
										return;
									} else {
										if (Double.parseDouble(climbDistance) > 30) {
											ToastUtil.showToast("爬山距离不符合人类标准");
											return;
										}
									}
									sportsDto.setClimb_distance(climbDistance);
								}
								if (!TextUtils.isEmpty(climbTime)) {
									boolean matchThree = CommonUtils.isMatchOne(climbTime);
									if (!matchThree) {
										ToastUtil.showToast("爬山时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(climbTime) > 24) {
											ToastUtil.showToast("爬山时间得在24小时内");
											return;
										}
									}
									sportsDto.setClimb_time(climbTime);
								}
								break;
							case 6:
								//判断打球的格式是否正确
								String playTime = tvPlayBallTime.getText().toString().trim();
								if (!TextUtils.isEmpty(playTime)) {
									boolean matchThree = CommonUtils.isMatchOne(playTime);
									if (!matchThree) {
										ToastUtil.showToast("打球时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(playTime) > 24) {
											ToastUtil.showToast("打球时间得在24小时内");
											return;
										}
									}
									sportsDto.setBall_time(playTime);

								}
								break;
							case 7:
								//判断瑜伽的格式是否正确
								String yogaTime = tvYogaTime.getText().toString().trim();
								if (!TextUtils.isEmpty(yogaTime)) {

									boolean matchThree = CommonUtils.isMatchOne(yogaTime);
									if (!matchThree) {
										ToastUtil.showToast("瑜伽时间格式不正确");
										return;
									} else {
										if (Double.parseDouble(yogaTime) > 24) {
											ToastUtil.showToast("瑜伽时间得在24小时内");
											return;
										}
									}
									sportsDto.setYoga_time(yogaTime);
								}
								break;
						}
					}
				}
				// Codes and extra sports are copied only when non-empty, so an empty selection
				// leaves whatever the record already held.
				if (!TextUtils.isEmpty(mSportsEvent)) {
					sportsDto.setSports(mSportsEvent);
				}
				if (!TextUtils.isEmpty(mSports_else)) {
					sportsDto.setSports_else(mSports_else);
				}
				// 未显示的运动清空数据
				if (rvWalkDistance.getVisibility() == View.GONE) {
					sportsDto.setWalk_time("");
					sportsDto.setWalk_distance("");
				}
				if (rvRuningDistance.getVisibility() == View.GONE) {
					sportsDto.setRun_distance("");
					sportsDto.setRun_time("");
				}
				if (rvRideDistance.getVisibility() == View.GONE) {
					sportsDto.setCycle_time("");
					sportsDto.setCycle_distance("");
				}
				if (rvSwimDistance.getVisibility() == View.GONE) {
					sportsDto.setSwim_time("");
					sportsDto.setSwim_distance("");
				}
				if (rvClimbDistance.getVisibility() == View.GONE) {
					sportsDto.setClimb_time("");
					sportsDto.setClimb_distance("");
				}
				if (rvPlayBallTime.getVisibility() == View.GONE) {
					sportsDto.setBall_time("");
				}
				if (rvYogaTime.getVisibility() == View.GONE) {
					sportsDto.setYoga_time("");
				}
				// The anonymous listener and thread below can only capture effectively final
				// locals, hence these final copies of the DTO.
				final SportsDto finalSportsDto = sportsDto;
				//设置网络请求监听
				final JsonBean jsonBean = new JsonBean();
				// The request is started from a worker thread, so each callback wraps every view
				// change and the finish in runOnUiThread.
				jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
					@Override
					public void isSuccess(String sport) {
						// The spinner is dismissed and save re-enabled before the response is
						// parsed, so the button is usable again whether the save succeeded or not.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								rvLoading.setVisibility(View.GONE);
								ivLoading.clearAnimation();
								titleEntry.setClickable(true);
							}
						});
						// A response counts as saved only when it parses and its error code is 0.
						// Success posts the "refresh_monitor" string on EventBus for other
						// screens, shows a toast and closes this one. Otherwise the server's
						// message is shown, or nothing after the prefix when parsing yielded null.
						final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(sport, CommonNetEntity.class);
						if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									EventBus.getDefault().post("refresh_monitor");
									ToastUtil.showToast("保存成功");
									finish();
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtil.showToast("保存失败：" + (commonNetEntity != null ? commonNetEntity.getErrorMessage() : ""));
								}
							});
						}
					}

					@Override
					public void isFailure(String error) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								rvLoading.setVisibility(View.GONE);
								ivLoading.clearAnimation();
								ToastUtil.showToast("保存失败");
								titleEntry.setClickable(true);
							}
						});
					}
				});
				final SportsDto dto = finalSportsDto;
				// The date counts as edited only in edit mode; a new record always sends
				// isEditDate unchanged.
				if (newOrEdit == 1) {
					if (!TextUtils.equals(date, mOldDate)) {
						// 编辑了日期
						isEditDate = 1;
					}
				}
				// Save is disabled and a rotating spinner shown until a callback restores them, so
				// a second tap cannot start another request.
				titleEntry.setClickable(false);
				rvLoading.setVisibility(View.VISIBLE);
				CommonUtils.setRotateAnimation(ivLoading);
				// The save runs off the main thread; its outcome arrives only through the listener
				// registered above.
				new Thread(new Runnable() {
					@Override
					public void run() {
						//服务器保存数据
						jsonBean.saveMonitor(getApplicationContext(), date, 5, dto,
								isEditDate, newOrEdit, mOldDate);
					}
				}).start();
				break;
			case R.id.rv_sport_event:
				// 运动项目
				Intent intent = new Intent(SportRecordActivity.this, SportEventsActivity.class);
				if (mChangeData != null) {
					mChangeData.getSports();
					mChangeData.getSports_else();
					intent.putExtra("druguseinformation", mChangeData);

				}
				startActivity(intent);
				break;
			// Tapping anywhere on an input row focuses its EditText and opens the keyboard through
			// CommonUtils.showKeyboard.
			case R.id.rv_walk_distance:
				CommonUtils.showKeyboard(tvWalkDistance, this);
				break;
			case R.id.rv_walk_time:
				CommonUtils.showKeyboard(tvWalkTime, this);
				break;
			case R.id.rv_runing_distance:
				CommonUtils.showKeyboard(tvRunningDistance, this);
				break;
			case R.id.rv_running_time:
				CommonUtils.showKeyboard(tvRunningTime, this);
				break;
			case R.id.rv_ride_distance:
				CommonUtils.showKeyboard(tvRideDistance, this);
				break;
			case R.id.rv_ride_time:
				CommonUtils.showKeyboard(tvRideTime, this);
				break;
			case R.id.rv_swim_distance:
				CommonUtils.showKeyboard(tvSwimDistance, this);
				break;
			case R.id.rv_swim_time:
				CommonUtils.showKeyboard(tvSwimTime, this);
				break;
			case R.id.rv_climb_distance:
				CommonUtils.showKeyboard(tvClimbDistance, this);
				break;
			case R.id.rv_climb_time:
				CommonUtils.showKeyboard(tvClimbTime, this);
				break;
			case R.id.rv_play_ball_time:
				CommonUtils.showKeyboard(tvPlayBallTime, this);
				break;
			case R.id.rv_yoga_time:
				CommonUtils.showKeyboard(tvYogaTime, this);
				break;
		}
	}

	/**
	 * 返回时提示框
	 */
	private void backTips() {
		// With unsaved changes, a confirmation dialog appears; its positive button finishes the
		// activity and its negative button only closes the dialog.
		if (!mCanBack) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(SportRecordActivity.this);
			dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
			dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					finish();
				}
			});
			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

				}
			});
			dialog.show();
		} else {
			finish();
		}
	}

	/**
	 * 接收EventBus消息
	 *
	 * @param sportsDto
	 */
	public void onEventMainThread(SportsDto sportsDto) {
		mCanBack = false;
		hideView();
		mChangeData = sportsDto;
		String all_sports_show = sportsDto.getAll_sports_show();
		// The label comes ready-made from the DTO here, unlike doBusiness, which assembles it from
		// codes and the extra-sports JSON.
		tvSportEvent.setText(all_sports_show);
		mSportsEvent = sportsDto.getSports();
		// Both are replaced even when empty, so a selection with no extra sports clears the
		// previous ones and the save path then skips setSports_else.
		mSports_else = sportsDto.getSports_else();
		if (!TextUtils.isEmpty(mSportsEvent)) {
			String[] split = mSportsEvent.split(",");
			for (int i = 0; i < split.length; i++) {
				int sportCode = Integer.parseInt(split[i]);
				switch (sportCode) {
					case 1:
						rvWalkTime.setVisibility(View.VISIBLE);
						rvWalkDistance.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String walk_distance = mChangeData.getWalk_distance();
							String walk_time = mChangeData.getWalk_time();
							if (!TextUtils.isEmpty(walk_distance)) {
								tvWalkDistance.setText(walk_distance);
							}
							if (!TextUtils.isEmpty(walk_time)) {
								tvWalkTime.setText(walk_time);
							}
						}
						break;
					case 2:
						rvRunningTime.setVisibility(View.VISIBLE);
						rvRuningDistance.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String run_distance = mChangeData.getRun_distance();
							String run_time = mChangeData.getRun_time();
							if (!TextUtils.isEmpty(run_distance)) {
								tvRunningDistance.setText(run_distance);
							}
							if (!TextUtils.isEmpty(run_time)) {
								tvRunningTime.setText(run_time);
							}
						}

						break;
					case 3:
						rvRideTime.setVisibility(View.VISIBLE);
						rvRideDistance.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String cycle_distance = mChangeData.getCycle_distance();
							String cycle_time = mChangeData.getCycle_time();
							if (!TextUtils.isEmpty(cycle_distance)) {
								tvRideDistance.setText(cycle_distance);
							}
							rvRideDistance.setVisibility(View.VISIBLE);
							if (!TextUtils.isEmpty(cycle_time)) {
								tvRideTime.setText(cycle_time);
							}
						}

						break;
					case 4:
						rvSwimTime.setVisibility(View.VISIBLE);
						rvSwimDistance.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String swim_distance = mChangeData.getSwim_distance();
							String swim_time = mChangeData.getSwim_time();
							if (!TextUtils.isEmpty(swim_distance)) {
								tvSwimDistance.setText(swim_distance);
							}
							if (!TextUtils.isEmpty(swim_time)) {
								tvSwimTime.setText(swim_time);
							}
						}
						break;
					case 5:
						rvClimbTime.setVisibility(View.VISIBLE);
						rvClimbDistance.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String climb_distance = mChangeData.getClimb_distance();
							String climb_time = mChangeData.getClimb_time();
							if (!TextUtils.isEmpty(climb_distance)) {
								tvClimbDistance.setText(climb_distance);
							}
							if (!TextUtils.isEmpty(climb_time)) {
								tvClimbTime.setText(climb_time);
							}
						}
						break;
					case 6:
						rvPlayBallTime.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String ball_time = mChangeData.getBall_time();
							if (!TextUtils.isEmpty(ball_time)) {
								tvPlayBallTime.setText(ball_time);
							}
						}
						break;
					case 7:
						rvYogaTime.setVisibility(View.VISIBLE);
						if (mChangeData != null) {
							String ball_time = mChangeData.getYoga_time();
							if (!TextUtils.isEmpty(ball_time)) {
								tvYogaTime.setText(ball_time);
							}
						}

						break;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the register call in onCreate so the bus stops delivering SportsDto events
		// to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 手机返回键
	 */
	@Override
	public void onBackPressed() {
		// The hardware back key takes the same path as the title back button, so unsaved changes
		// prompt for confirmation; super is never called.
		backTips();
		return;
	}

	/**
	 * 友盟Resume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent session and page tracking are started here and ended in onPause under the
		// same page name, so each visible stretch is counted once.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("SportRecordActivity");
	}

	/**
	 * 友盟Pause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the MobclickAgent page and session begun in onResume, using the identical page name
		// so the pair matches.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("SportRecordActivity");
	}
}
