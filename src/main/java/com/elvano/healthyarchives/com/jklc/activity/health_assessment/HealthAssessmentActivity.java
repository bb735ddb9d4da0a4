/*
 * Sets up the health assessment screen and the date range that its fragments load. It pairs
 * fifteen tab titles with fifteen fragments in a ViewPager. It opens with a range from one month
 * ago to today, shown in two date labels and stored in preferences. Tapping a label builds a date
 * picker for that side. When a date is picked, the label is updated, the full range is posted on
 * EventBus with count 100, and the stored range is rewritten.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.MyPagerAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 健康评估Activity
 */
public class HealthAssessmentActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_date_left)
    TextView tvDateLeft;
    @BindView(R.id.tv_date_right)
    TextView tvDateRight;
    /**
     * titles and fragments are parallel lists, so both must be filled in the same order and with
     * the same count.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CustomDatePicker customDatePicker; // 日期选择器
    /**
     * leftDate and rightDate are read back from the two labels after each pick, so they always
     * hold the whole range as shown, not just the side that changed.
     */
    private String leftDate, rightDate;
    /**
     * Set by healthTime and then passed to customDatePicker.show as the date the picker opens on.
     */
    private String mCurrentTime;
    private HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment);
        ButterKnife.bind(this);
        titleText.setText("健康评估");

        String startTime;
        // The default start is the same day one month back; Calendar.add clamps a day that the
        // shorter month lacks to that month's last day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前月的前一个月
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // 起始时间
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        startTime = format.format(m);
        tvDateLeft.setText(startTime);
        tvDateRight.setText(CommonUtils.getCurrentTime());

        // Storing the range here lets fragments that build their views later, such as
        // HeartRateFragment, read the same range the labels show.
        PreferenceUtils.putString(ExitApplication.context, "START_TIME", startTime);
        PreferenceUtils.putString(ExitApplication.context, "END_TIME", CommonUtils.getCurrentTime());

        titles.add("基本信息");
        titles.add("生活方式与设施");
        titles.add("身高");
        titles.add("体重");
        titles.add("腰围");
        titles.add("体温");
        titles.add("血压");
        titles.add("心率");
        titles.add("血糖");
        titles.add("血脂");
        titles.add("生化检查");
        titles.add("影像学检查");
        titles.add("自我监测");
        titles.add("量表测评");
        titles.add("诊断与用药");

        fragments.add(new EssentialInformationFragment());
        fragments.add(new LifestyleAndFacilitiesFragment());
        fragments.add(new HeightFragment());
        fragments.add(new WeightFragment());
        fragments.add(new WaistFragment());
        fragments.add(new TemperatureFragment());
        fragments.add(new BloodPressureFragment());
        fragments.add(new HeartRateFragment());
        fragments.add(new BloodSugarFragment());
        fragments.add(new BloodFatFragment());
        fragments.add(new BiochemicalExaminationFragment());
        fragments.add(new ImagingExaminationFragment());
        fragments.add(new SelfMonitoringFragment());
        fragments.add(new ScaleAssessmentFragment());
        fragments.add(new DiagnosisAndMedicationFragment());

        // Called only after both lists are complete, because the adapter is built from them as
        // they stand at that point.
        setTabLayoutData(titles, fragments);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_health_assessment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({2131755700, 2131755701, 2131756435, 2131756436})
    public void onViewClicked(View view) {
        // Ids other than the three cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_date_left:
                // healthTime must run before show, because it creates the picker bound to this
                // side and sets mCurrentTime; customDatePicker stays null until the first tap on a
                // label.
                healthTime("left");
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.tv_date_right:
                healthTime("right");
                customDatePicker.show(mCurrentTime);
                // Each tap builds a new picker, so the side that the callback updates is always
                // the label that was tapped.
                break;
        }
    }

    // 填充主页tablayout和ViewPager部分
    public void setTabLayoutData(List<String> tabLayoutData, List<Fragment> fragments) {
        // 给ViewPager填充数据
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), tabLayoutData,
                fragments);
        // The adapter receives the fragment manager plus both lists, and tab i maps to fragment i.
        mViewPager.setAdapter(myPagerAdapter);
        // 将tablayout和ViewPager连接起来，
        mTabLayout.setupWithViewPager(mViewPager);
        // 默认选中那页
        mViewPager.setCurrentItem(0, false);
        // 设置预加载
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * 日期选取
     *
     * @param leftOrRight
     */
    private void healthTime(final String leftOrRight) {
        String beginTime;
        // The birthday, if stored, sets the earliest date the picker can reach.
        final String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();

        if (TextUtils.isEmpty(birthday)) {
            // With no birthday, the lower bound is 120 years before now, made by replacing the
            // year text; this relies on getCurrentTime starting with a four-digit year.
            String currentYear = mCurrentTime.substring(0, 4);
            String minusYear = (Integer.parseInt(currentYear) - 120) + "";
            beginTime = mCurrentTime.replace(currentYear, minusYear);
            beginTime = beginTime + "00:00";
        } else {
            // The time part is appended to match the yyyy-MM-dd HH:mm pattern used for endTime.
            beginTime = birthday + " 00:00";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The upper bound is this minute, so dates after today cannot be picked.
        String endTime = sdf.format(new Date());

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Both branches update only their own label, then read both labels, so the event
                // and the stored range always carry the full current pair.
                switch (leftOrRight) {
                    case "left":
                        // Keeps the text before the first space, dropping the time of day from the
                        // picked value.
                        tvDateLeft.setText(time.split(" ")[0]);
                        leftDate = tvDateLeft.getText().toString();
                        rightDate = tvDateRight.getText().toString();
                        healthAssessmentDateSelectorEb = new HealthAssessmentDateSelectorEb(100, leftDate,
                                rightDate);
                        // The count 100 is the value HeartRateFragment checks for before it
                        // reloads.
                        EventBus.getDefault().post(healthAssessmentDateSelectorEb);
                        PreferenceUtils.putString(ExitApplication.context, "START_TIME", leftDate);
                        PreferenceUtils.putString(ExitApplication.context, "END_TIME", rightDate);
                        break;
                    case "right":
                        tvDateRight.setText(time.split(" ")[0]);
                        leftDate = tvDateLeft.getText().toString();
                        rightDate = tvDateRight.getText().toString();
                        healthAssessmentDateSelectorEb = new HealthAssessmentDateSelectorEb(100, leftDate,
                                rightDate);
                        EventBus.getDefault().post(healthAssessmentDateSelectorEb);
                        PreferenceUtils.putString(ExitApplication.context, "START_TIME", leftDate);
                        PreferenceUtils.putString(ExitApplication.context, "END_TIME", rightDate);
                        break;
                }
            }
        }, beginTime, endTime);
        // Hours and minutes are hidden, matching the date-only text written into the labels.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
}
