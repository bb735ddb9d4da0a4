/*
 * Shows a menu of health-monitoring categories and, when a row is tapped, opens a detail screen
 * for that category. onCreate sets the layout, lets ButterKnife fill the @BindView fields, and
 * then calls initView, which looks the same ids up again into the m-prefixed fields and registers
 * this activity as their click listener. onClick switches on the view id, starts
 * TemperatureActivity for measured values or MonitorDetailsActivity for the other categories, and
 * passes an OtherConstants value under the "monitor_details_type" extra; rv_yinshi is the
 * exception. onResume and onPause report the page start and end to Umeng analytics under one fixed
 * page name.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

public class HealthMonitorActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Title and back views found by initView; clicks on mIvBack close the screen in onClick.
     */
    private TextView mTvTitle;
    private ImageView mIvBack;
    @BindView(R.id.rv_temperature)
    RelativeLayout rvTemperature;
    @BindView(R.id.rv_blood_pressure)
    RelativeLayout rvBloodPressure;
    @BindView(R.id.rv_blood_sugar)
    RelativeLayout rvBloodSugar;
    @BindView(R.id.rv_sleep)
    RelativeLayout rvSleep;
    @BindView(R.id.rv_blood_fat)
    RelativeLayout rvBloodFat;
    @BindView(R.id.rv_yinshi)
    RelativeLayout rvYinshi;
    @BindView(R.id.rv_mood)
    RelativeLayout rvMood;
    @BindView(R.id.rv_sport)
    RelativeLayout rvSport;
    @BindView(R.id.rv_diet_taste)
    RelativeLayout rvDietTaste;
    @BindView(R.id.rv_shit_and_pee)
    RelativeLayout rvShitAndPee;

    @BindView(R.id.rv_labour)
    RelativeLayout rvLabour;
    @BindView(R.id.rv_sweat)
    RelativeLayout rvSweat;
    @BindView(R.id.rv_tongue)
    RelativeLayout rvTongue;
    @BindView(R.id.rv_chills_and_fever)
    RelativeLayout rvChillsAndFever;
    @BindView(R.id.rv_pain)
    RelativeLayout rvPain;
    @BindView(R.id.rv_occurrence_regularity)
    RelativeLayout rvOccurrenceRegularity;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rv_weight)
    RelativeLayout rvWeight;
    @BindView(R.id.rv_waistline)
    RelativeLayout rvWaistline;
    @BindView(R.id.rv_height)
    RelativeLayout rvHeight;
    /**
     * Category rows filled by initView; each one has this activity as its click listener, and
     * onClick tells them apart only by view id.
     */
    private RelativeLayout mRvPressure;
    private RelativeLayout mRvSugar;
    private RelativeLayout mRvSport;
    private RelativeLayout mRvDietTaste;
    private RelativeLayout mRvShitAndPee;
    private RelativeLayout mRvSleep;
    private RelativeLayout mRvMood;
    private RelativeLayout mRvTongue;
    private RelativeLayout mRvWeight;
    private RelativeLayout mRvHeight;
    private RelativeLayout mRvWaistline;
    private RelativeLayout mRvBodyTemperature;
    private RelativeLayout mRvBloodFat;
    private RelativeLayout mRvYinShi;
    private RelativeLayout mRvSweat;
    private RelativeLayout mRvChillsAndFever;
    private RelativeLayout mRvPain;
    private RelativeLayout mRvOccurrenceRegularity;
    private RelativeLayout mRvOther;
    private RelativeLayout mRvLabour;

    /**
     * setContentView has to come first, because ButterKnife.bind and initView both search the
     * inflated layout and the binding throws if a required id is absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_monitor);
        ButterKnife.bind(this);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 设置沉浸式状态栏的颜色.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Below API 21 neither branch runs and the window is left as it is; any exception is
        // printed and swallowed, so a styling failure never stops the screen from opening.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status
                // bar background itself, and setStatusBarColor would have no visible effect.
                Window window = activity.getWindow();
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the light-status-bar flag draws dark status icons, which keeps them
                // visible on the white bar chosen in onCreate; this call replaces any other system
                // UI visibility flags with this single flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        PreferenceUtils.getString(this.getApplicationContext(), "sex", null);
        mIvBack = findViewById(R.id.title_img_back);
        mTvTitle = findViewById(R.id.title_text);
        // The title is set here in code, so the layout's own text for title_text is replaced.
        mTvTitle.setText("健康监测");

        mRvPressure = findViewById(R.id.rv_blood_pressure);
        mRvSugar = findViewById(R.id.rv_blood_sugar);
        mRvBodyTemperature = findViewById(R.id.rv_temperature);
        mRvSleep = findViewById(R.id.rv_sleep);
        mRvBloodFat = findViewById(R.id.rv_blood_fat);
        mRvYinShi = findViewById(R.id.rv_yinshi);
        mRvMood = findViewById(R.id.rv_mood);
        mRvSport = findViewById(R.id.rv_sport);
        mRvDietTaste = findViewById(R.id.rv_diet_taste);
        mRvShitAndPee = findViewById(R.id.rv_shit_and_pee);
        mRvLabour = findViewById(R.id.rv_labour);
        mRvSweat = findViewById(R.id.rv_sweat);
        mRvTongue = findViewById(R.id.rv_tongue);
        mRvChillsAndFever = findViewById(R.id.rv_chills_and_fever);
        mRvPain = findViewById(R.id.rv_pain);
        mRvOccurrenceRegularity = findViewById(R.id.rv_occurrence_regularity);
        mRvOther = findViewById(R.id.rv_other);


        mRvHeight = findViewById(R.id.rv_height);
        mRvWeight = findViewById(R.id.rv_weight);
        mRvWaistline = findViewById(R.id.rv_waistline);

        // Every row found above, plus the back image, is routed to onClick; a row that is looked
        // up but not registered here would do nothing when tapped.
        mRvBloodFat.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRvPressure.setOnClickListener(this);
        mRvSugar.setOnClickListener(this);
        mRvBodyTemperature.setOnClickListener(this);
        mRvSleep.setOnClickListener(this);
        mRvMood.setOnClickListener(this);
        mRvYinShi.setOnClickListener(this);
        mRvSport.setOnClickListener(this);
        mRvDietTaste.setOnClickListener(this);
        mRvShitAndPee.setOnClickListener(this);
        mRvSweat.setOnClickListener(this);
        mRvTongue.setOnClickListener(this);
        mRvChillsAndFever.setOnClickListener(this);
        mRvPain.setOnClickListener(this);
        mRvOccurrenceRegularity.setOnClickListener(this);
        mRvOther.setOnClickListener(this);
        mRvLabour.setOnClickListener(this);


        mRvWeight.setOnClickListener(this);
        mRvWaistline.setOnClickListener(this);
        mRvHeight.setOnClickListener(this);
    }

    /**
     * One intent is built for each case. For example, tapping rv_blood_sugar starts
     * TemperatureActivity with "monitor_details_type" set to OtherConstants.BLOODGLUCOSE, and the
     * receiving screen has to read that extra to know which measure to show.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Weight, height, waistline, temperature, blood pressure, blood sugar and blood fat
            // all open the same TemperatureActivity, so only the extra's value separates them
            // there.
            case R.id.rv_weight:
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.WEIGHTDTO);
                startActivity(intent);
                break;

            // The remaining categories open MonitorDetailsActivity, which is likewise told the
            // category only through the extra.
            case R.id.rv_other:
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.OTHERDTO);
                startActivity(intent);
                break;

            // The back image closes this screen without starting anything, which returns to
            // whatever screen is below it in the task.
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_mood:
                //情绪
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.EMOTIONINFO);
                startActivity(intent);
                break;
            case R.id.rv_temperature:
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.TEMPERATURE);
                startActivity(intent);
                break;
            case R.id.rv_height:

                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.HEIGHTDTO);
                startActivity(intent);
                break;
            case R.id.rv_waistline:
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.WAISTLINEDTO);
                startActivity(intent);
                break;
            case R.id.rv_blood_pressure:
                //血压
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.BLOODPRESSURE);
                startActivity(intent);
                break;
            case R.id.rv_blood_sugar:
                //血糖
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.BLOODGLUCOSE);
                startActivity(intent);
                break;
            case R.id.rv_blood_fat:
                //血脂
                intent = new Intent(this, TemperatureActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.LIPIDSDTO);
                startActivity(intent);
                break;
            case R.id.rv_sport:
                //运动
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.SPORTSDTO);
                startActivity(intent);
                break;
            case R.id.rv_diet_taste:
                //饮食口味
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.DIETDTO);
                startActivity(intent);
                break;
            // The only case that opens WriteOffWeightActivity, and the only launch with no
            // "monitor_details_type" extra.
            case R.id.rv_yinshi:
                //饮食
                intent = new Intent(this, WriteOffWeightActivity.class);

                startActivity(intent);
                break;
            case R.id.rv_shit_and_pee:
                //大小便
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.STOOLPEEDTO);
                startActivity(intent);
                break;
            case R.id.rv_sleep:
                //睡眠
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.SLEEPDTO);
                startActivity(intent);
                break;

            case R.id.rv_labour:
                //劳动强度

                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.LABORDTO);
                startActivity(intent);
                break;
            case R.id.rv_sweat:
                //出汗量
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.SWEATDTO);
                startActivity(intent);
                break;
            case R.id.rv_tongue:
                //舌象
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.TONGUEDTO);
                startActivity(intent);
                break;
            case R.id.rv_chills_and_fever:
                //寒热
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.COLDHOTDTO);
                startActivity(intent);
                break;
            case R.id.rv_pain:
                //疼痛
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.PAINDTO);
                startActivity(intent);
                break;
            case R.id.rv_occurrence_regularity:
                //发病规律
                intent = new Intent(this, MonitorDetailsActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.SICKLAW);
                startActivity(intent);
                break;

            // Each view registered in initView has its own case, so this branch is reached only if
            // this listener is attached to some other view.
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng session for this activity and marks the page start; the page name must
        // match the one passed to onPageEnd in onPause so that the two events pair up.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HealthMonitorActivity");
    }

    @Override
    protected void onPause() {
        // Calls onPause and onPageEnd, mirroring onResume, so every visit to the page is closed
        // when the activity leaves the foreground.
        super.onPause();
        /**
         * umeng统计页面埋点
         */
        MobclickAgent.onPause(this);
        // Uses the same name string as onPageStart in onResume; changing one without the other
        // breaks the pairing of page start and end.
        MobclickAgent.onPageEnd("HealthMonitorActivity");
    }
}
