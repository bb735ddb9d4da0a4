/*
 * Records one blood glucose reading for one meal-related slot and uploads it. initView reads the
 * prefill flag, wires a BloodGlucoseRulerNew whose callback mirrors its value into a text view,
 * and builds a date-and-time picker bounded by the stored birthday, or 120 years back, and now.
 * The slot label comes in as a BloodChooseTime event from the ChooseTime dialog, and the check
 * time comes from the picker or a ChooseTimeHour event. Saving checks both, rejects values below
 * 2, puts the value and time into the field pair for that slot of a BgDTO and sends it through
 * JsonBean with type code 2.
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
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTime;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseDataEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseTime;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlucoseRulerNew;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EntryBloodGlucose extends Activity implements View.OnClickListener {

    private RelativeLayout rv_chooseTime;
    private RelativeLayout rv_chooseCheckTime;
    private TextView tv_chooseCheckTimeDes;
    private BloodGlucoseRulerNew ruler;
    /**
     * Intent flag that decides whether the slot label starts visible; it must be read before
     * initView, which applies it.
     */
    private boolean is_change_data;
    /**
     * Existing reading used to prefill the screen; null for a new entry.
     */
    private BloodGlouseDataEntity mChangeInfos;
    private TextView showValue;
    private TextView tvDesGlucose;
    private ImageView title_img_back;
    private TextView title_text;
    private TextView title_entry;
    private CheckItem checkItem;
    private CustomDatePicker customDatePicker;
    /**
     * Value from CommonUtils.getCurrentTimes(); used as the picker's opening time and as the year
     * source for its lower bound.
     */
    private String mCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_blood);
        // Read before initView because initView uses it to show or hide the slot label.
        is_change_data = getIntent().getBooleanExtra("is_change_data", false);
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        initView();
        EventBus.getDefault().register(this);
        // 设置窗口属性
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final int screenWidth = display.getWidth();
        // White status bar with dark icons, as set up by setWindowStatusBarColor.
        setWindowStatusBarColor(this, R.color.white);
    }

    // 设置沉浸式状态栏的颜色
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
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

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Umeng session and page timing, closed by the matching calls in onPause.
        MobclickAgent.onPageStart("EntryBloodGlucose"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EntryBloodGlucose");
    }

    private void initView() {
        rv_chooseTime = (RelativeLayout) findViewById(R.id.first_glucose);
        rv_chooseCheckTime = (RelativeLayout) findViewById(R.id.forth_glucose);

        rv_chooseTime.setOnClickListener(this);
        rv_chooseCheckTime.setOnClickListener(this);

        tv_chooseCheckTimeDes = (TextView) findViewById(R.id.tv_check_time_des);
        tvDesGlucose = (TextView) findViewById(R.id.tv_des_glucose);

        // For a new entry the slot label stays hidden until a BloodChooseTime event fills it and
        // makes it visible.
        if (!is_change_data) {
            tvDesGlucose.setVisibility(View.GONE);
        } else {
            tvDesGlucose.setVisibility(View.VISIBLE);
        }

        title_img_back = (ImageView) findViewById(R.id.title_img_back);
        title_img_back.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("输入血糖");
        title_entry = (TextView) findViewById(R.id.title_entry);
        title_entry.setVisibility(View.VISIBLE);
        title_entry.setText("保存");
        title_entry.setOnClickListener(this);

        showValue = (TextView) findViewById(R.id.tv_show_value_first);
        ruler = (BloodGlucoseRulerNew) findViewById(R.id.ruler_first);

        // The ruler's value is a string, copied to showValue as is. Values below 2, such as "1.8",
        // only raise a warning here; the save handler enforces the limit.
        ruler.setOnPositionChangedListener(new BloodGlucoseRulerNew.OnPositionChanged() {
            @Override
            public void onBaseLinePositionChanged(BloodGlucoseRulerNew bgr) {
                String currentValue2 = bgr.getCurrentValue2();
                showValue.setText(currentValue2);
                if (Double.parseDouble(currentValue2) < 2) {
                    ToastUtil.showToast("血糖不能低于2");
                }
            }
        });
        // The picker range starts at the stored birthday, or at the current year minus 120 when
        // none is stored, and ends at the present minute.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTimes();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String startYearString = (Integer.parseInt(currentYear) - 120) + "";
            startYear = mCurrentTime.replace(currentYear, startYearString) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // With specific time on, the picker returns "yyyy-MM-dd HH:mm", and the whole
                // string becomes the check time.
                tv_chooseCheckTimeDes.setText(time);
            }
        }, startYear, now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);


        // Runs after the picker and views are set up so the prefill replaces their defaults.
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
                // The slot label must be set first: an empty one stops the save with a prompt to
                // choose a measuring period.
                String glucoseTime = tvDesGlucose.getText().toString().trim();
                if (TextUtils.isEmpty(glucoseTime)) {
                    ToastUtil.showToast("请选择血糖测量时间段");
                    return;
                }
                String checkTime = tv_chooseCheckTimeDes.getText().toString().trim();
                if (TextUtils.isEmpty(checkTime)) {
                    ToastUtil.showToast("请选择检查时间");
                    return;
                }
                // The first ten characters of "yyyy-MM-dd HH:mm" are the date, which becomes the
                // record's create date. This needs a check time at least ten characters long.
                String checkDate = checkTime.substring(0, 10);
                String checkValue = showValue.getText().toString().trim();
                // Values below 2 are refused before anything is built, so nothing is sent for
                // them.
                if (Double.parseDouble(checkValue) < 2) {
                    ToastUtil.showToast("血糖不能低于2");
                    return;
                }
                BgDTO allHealthMonitorEntity = new BgDTO();
                allHealthMonitorEntity.setCreate_date(checkDate);
                // The slot label picks one of four value and checktime field pairs. ":00.0" turns
                // "yyyy-MM-dd HH:mm" into "yyyy-MM-dd HH:mm:00.0". Any other label sends the DTO
                // with only the date set.
                switch (glucoseTime) {
                    case "空腹血糖":
                        allHealthMonitorEntity.setGlu(Double.parseDouble(checkValue));
                        allHealthMonitorEntity.setGlu_checktime(checkTime + ":00.0");
                        break;
                    case "早餐后2小时":
                        allHealthMonitorEntity.setBreakfast_2h_bg(Double.parseDouble(checkValue));
                        allHealthMonitorEntity.setBreakfast_2h_bg_checktime(checkTime + ":00.0");
                        break;
                    case "午餐后2小时":
                        allHealthMonitorEntity.setLunch_2h_bg(Double.parseDouble(checkValue));
                        allHealthMonitorEntity.setLunch_2h_bg_checktime(checkTime + ":00.0");
                        break;
                    case "晚餐后2小时":
                        allHealthMonitorEntity.setSupper_2h_bg(Double.parseDouble(checkValue));
                        allHealthMonitorEntity.setSupper_2h_bg_checktime(checkTime + ":00.0");
                        break;
                    default:
                        break;
                }
                AllHealthMonitorEntity entity = allHealthMonitorEntity;
                JsonBean jsonBean = new JsonBean();
                // The listener is set before the request so the result has a receiver. Error code
                // 0 closes the screen; other codes show the server message.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                    @Override
                    public void isSuccess(String r) {
                        CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(r, CheckDrugEntity.class);
                        int errorCode = checkDrugEntity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            finish();
                        } else {
                            ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String errormsg) {
                        ToastUtil.showToast(errormsg);
                    }
                });
                // Type code 2 with the date part; the fat screen sends its record with code 1.
                jsonBean.setHealthMonitorInfo(2, checkDate, entity);
                break;
            case R.id.first_glucose:
                // Opens the slot dialog; its choice returns through the BloodChooseTime handler
                // below.
                ChooseTime chooseTime = new ChooseTime(this);
                chooseTime.show();
                break;
            case R.id.forth_glucose:
                customDatePicker.show(mCurrentTime);
                break;
            default:
                break;

        }
    }

    /**
     * Returns the device time as "yyyy-MM-dd HH:mm:ss" with the default locale.
     */
    private String getCurrentTime() {
        long millis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format1 = format.format(new Date(millis));
        String substring = format1.substring(9, format1.length());
        return format1;
    }

    /**
     * Fills and shows the slot label that the save handler later matches against the four slot
     * names.
     */
    public void onEventMainThread(BloodChooseTime changeDetail) {
        tvDesGlucose.setVisibility(View.VISIBLE);
        tvDesGlucose.setText(changeDetail.getTime());
    }

    /**
     * Replaces the check time with the event's text, which saving then cuts to a date and extends
     * with ":00.0".
     */
    public void onEventMainThread(ChooseTimeHour changeDetail) {
        tv_chooseCheckTimeDes.setVisibility(View.VISIBLE);
        tv_chooseCheckTimeDes.setText(changeDetail.getTime());
    }

    public void onEventMainThread(BloodChooseDate changeDetail) {
    }

    /**
     * Strips ":00.0" from the stored time, undoing the suffix added on save, so "yyyy-MM-dd
     * HH:mm:00.0" shows again as "yyyy-MM-dd HH:mm". A record with no time leaves the check-time
     * view as it was. The value is shown as a double, for example 6.1 as "6.1"; the ruler is not
     * moved.
     */
    private void setChangeInfos(BloodGlouseDataEntity single) {
        double glucose_value = single.getData();
        String check_time_des = single.getTime();
        String glucose_des = single.getType();
        if (!TextUtils.isEmpty(check_time_des)) {
            tv_chooseCheckTimeDes.setText(check_time_des.replace(":00.0", ""));
            tv_chooseCheckTimeDes.setVisibility(View.VISIBLE);
        }
        tvDesGlucose.setText(glucose_des);
        tvDesGlucose.setVisibility(View.VISIBLE);
        showValue.setText(glucose_value + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so a finished screen gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
