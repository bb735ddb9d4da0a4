/*
 * Lets the user read four blood lipid values off ruler widgets, pick a date and upload them as one
 * record. initView binds the views and wires each BloodFatRuler so that scrolling writes its value
 * into a matching text view. Those text views, not the rulers, are what saving reads, checks,
 * packs into a BfDTO and sends through JsonBean with type code 1. onCreate then builds a date-only
 * picker whose range runs from the stored birthday, or 120 years back, up to now, and prefills the
 * text views when a BfDTO arrives in the intent. EventBus delivers date and time events between
 * registration in onCreate and unregistration in onDestroy.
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
import com.elvano.healthyarchives.com.jklc.entity.BfDTO;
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
import com.elvano.healthyarchives.com.jklc.view.BloodFatRuler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EntryBloodFatActivity extends Activity implements View.OnClickListener {

    private RelativeLayout rv_chooseTime;
    private RelativeLayout rv_chooseCheckTime;
    private TextView tv_chooseCheckTimeDes;
    private RelativeLayout rv_chooseDate;
    private TextView tv_chooseDate;
    private TextView tv_chooseTime;
    private BloodFatRuler ruler1;
    private BloodFatRuler ruler2;
    private BloodFatRuler ruler3;
    private BloodFatRuler ruler4;
    /**
     * Record passed in under "druguseinformation"; null means a new entry, non-null means the
     * screen opens prefilled from it.
     */
    private BfDTO mChangeInfos;
    private TextView tv_des;
    private TextView showValue1, showValue2, showValue3, showValue4;
    private TextView tv_date;
    private TextView tv_chooseCheckTime;
    private ImageView title_img_back;
    private TextView title_text;
    private TextView title_entry;
    private CheckItem checkItem;
    private CustomDatePicker customDatePicker;
    /**
     * Value from CommonUtils.getCurrentTime(); it opens the picker and gives the year used for the
     * picker's lower bound when no birthday is stored.
     */
    private String mCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_blood_fat);
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        // Must run before setChangeInfos, which writes into the text views that initView looks up.
        initView();
        // From here until onDestroy, the onEventMainThread methods below receive posted
        // BloodChooseTime, ChooseTimeHour and BloodChooseDate events on the main thread.
        EventBus.getDefault().register(this);
        // 设置窗口属性
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final int screenWidth = display.getWidth();
        setWindowStatusBarColor(this, R.color.white);

        // A stored birthday becomes the earliest date the picker offers; without one the lower
        // bound is 120 years before the current year.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            // Takes the first four characters as the year, so mCurrentTime must start with a
            // four-digit year; replace then swaps each occurrence of that year text for the year
            // minus 120.
            String currentYear = mCurrentTime.substring(0, 4);
            String startYearString = (Integer.parseInt(currentYear) - 120) + "";
            startYear = mCurrentTime.replace(currentYear, startYearString) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        // The upper bound is the present minute, so future dates cannot be picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns "yyyy-MM-dd HH:mm"; only the text before the first space, the
                // date, is kept.
                tv_date.setText(time.split(" ")[0]);
            }
        }, startYear, now);
        // Date only: hours and minutes are hidden, matching the handler that drops the time part.
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);

        // Runs last, so prefilled values replace the default date set in initView.
        if (mChangeInfos != null) {
            setChangeInfos(mChangeInfos);
        }
    }

    // 设置沉浸式状态栏的颜色
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor exists only from Android 5.0, and takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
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
        // Paired with the onPause calls below so the Umeng session and the page view under this
        // name are timed correctly.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EntryBloodFatActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EntryBloodFatActivity");
    }

    private void initView() {
        // 设置窗口属性
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final int screenWidth = display.getWidth();
        rv_chooseDate = (RelativeLayout) findViewById(R.id.second_glucose);
        rv_chooseDate.setOnClickListener(this);
        tv_chooseDate = (TextView) findViewById(R.id.tv_choose_date_glucose);
        tv_date = (TextView) findViewById(R.id.tv_date_glucose);


        // Today's date is the default check date until the picker, an event or a prefilled record
        // replaces it.
        long millis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(new Date(millis));
        tv_date.setText(format1);

        title_img_back = (ImageView) findViewById(R.id.title_img_back);
        title_img_back.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("血脂记录");
        title_entry = (TextView) findViewById(R.id.title_entry);
        title_entry.setVisibility(View.VISIBLE);
        title_entry.setText("保存");
        title_entry.setOnClickListener(this);

        showValue1 = (TextView) findViewById(R.id.tv_show_value_first);
        ruler1 = (BloodFatRuler) findViewById(R.id.ruler_first);
        ruler2 = (BloodFatRuler) findViewById(R.id.ruler_second);
        ruler3 = (BloodFatRuler) findViewById(R.id.ruler_third);
        ruler4 = (BloodFatRuler) findViewById(R.id.ruler_forth);
        showValue2 = (TextView) findViewById(R.id.tv_show_value_seond);
        showValue3 = (TextView) findViewById(R.id.tv_show_value_third);
        showValue4 = (TextView) findViewById(R.id.tv_show_value_forth);
        // Each ruler pushes its value into its text view; zero or negative readings show as 0.1,
        // so -0.2 or 0.0 displays "0.1". Ruler 1 to 4 feed showValue1 to showValue4 in the order
        // chol, tg, hdl, ldl.
        ruler1.setOnPositionChangedListener(new BloodFatRuler.OnPositionChanged() {
            @Override
            public void onBaseLinePositionChanged(BloodFatRuler bgr) {
                float currentValue2 = bgr.getCurrentValue2();
                if (currentValue2 <= 0) {
                    currentValue2 = 0.1f;
                }
                showValue1.setText(currentValue2 + "");
            }
        });
        ruler2.setOnPositionChangedListener(new BloodFatRuler.OnPositionChanged() {
            @Override
            public void onBaseLinePositionChanged(BloodFatRuler bgr) {
                float currentValue2 = bgr.getCurrentValue2();
                if (currentValue2 <= 0) {
                    currentValue2 = 0.1f;
                }
                showValue2.setText(currentValue2 + "");
            }
        });
        ruler3.setOnPositionChangedListener(new BloodFatRuler.OnPositionChanged() {
            @Override
            public void onBaseLinePositionChanged(BloodFatRuler bgr) {
                float currentValue2 = bgr.getCurrentValue2();
                if (currentValue2 <= 0) {
                    currentValue2 = 0.1f;
                }
                showValue3.setText(currentValue2 + "");
            }
        });
        ruler4.setOnPositionChangedListener(new BloodFatRuler.OnPositionChanged() {
            @Override
            public void onBaseLinePositionChanged(BloodFatRuler bgr) {
                float currentValue2 = bgr.getCurrentValue2();
                if (currentValue2 <= 0) {
                    currentValue2 = 0.1f;
                }
                showValue4.setText(currentValue2 + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Every field is read from the text views, so saving sends only what has been
                // shown there, whether it came from a ruler or a prefilled record.
                String checkTime = tv_date.getText().toString().trim();
                String value1 = showValue1.getText().toString().trim();
                String value2 = showValue2.getText().toString().trim();
                String value3 = showValue3.getText().toString().trim();
                String value4 = showValue4.getText().toString().trim();
                // Checks stop at the first empty field: date, then total cholesterol,
                // triglycerides, HDL and LDL, each with its own toast.
                if (TextUtils.isEmpty(checkTime)) {
                    ToastUtil.showToast("请填写时间");
                    return;
                }
                if (TextUtils.isEmpty(value1)) {
                    ToastUtil.showToast("请填写总胆固醇");
                    return;
                }
                if (TextUtils.isEmpty(value2)) {
                    ToastUtil.showToast("请填写甘油三酯");
                    return;
                }
                if (TextUtils.isEmpty(value3)) {
                    ToastUtil.showToast("请填写高密度脂蛋白");
                    return;
                }
                if (TextUtils.isEmpty(value4)) {
                    ToastUtil.showToast("请填写低密度脂蛋白");
                    return;
                }
                JsonBean jsonBean = new JsonBean();
                BfDTO alls = new BfDTO();
                alls.setCreate_date(checkTime);
                // Double.parseDouble throws on any text that is not a number, so the text views
                // must hold plain numbers such as "5.2".
                alls.setChol(Double.parseDouble(value1));
                alls.setTg(Double.parseDouble(value2));
                alls.setHdl(Double.parseDouble(value3));
                alls.setLdl(Double.parseDouble(value4));
                // The listener is set before the request is sent so the JsonBean can deliver the
                // result to it.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                    @Override
                    public void isSuccess(String r) {
                        CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(r, CheckDrugEntity.class);
                        int errorCode = checkDrugEntity.getErrorCode();
                        // An error code of 0 means the server stored the record: the screen
                        // closes. Any other code shows the server's message and keeps the screen
                        // open so the user can retry.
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
                // Type code 1 is what the glucose screen's 2 is to it; the date also goes in as
                // its own argument beside the DTO.
                jsonBean.setHealthMonitorInfo(1, checkTime, alls);
                break;

            case R.id.second_glucose:
                // The picker opens at the current time, within the range set in onCreate.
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
     * Writes the record's date and four values into the same text views that saving reads, so
     * saving unchanged re-sends the same numbers. Doubles are shown through string concatenation,
     * for example 5.2 gives "5.2" and 5 gives "5.0". The rulers themselves are not moved.
     */
    private void setChangeInfos(BfDTO allHealthMonitorEntity) {
        String create_str = allHealthMonitorEntity.getCreate_date();
        tv_date.setText(create_str);
        tv_date.setVisibility(View.VISIBLE);
        double chol = allHealthMonitorEntity.getChol();
        double hdl = allHealthMonitorEntity.getHdl();
        double ldl = allHealthMonitorEntity.getLdl();
        double tg = allHealthMonitorEntity.getTg();
        showValue1.setText(chol + "");
        showValue2.setText(tg + "");
        showValue3.setText(hdl + "");
        showValue4.setText(ldl + "");
    }

    /**
     * Ignored while tv_des is null, so this event never throws here.
     */
    public void onEventMainThread(BloodChooseTime changeDetail) {
        if (tv_des == null) {
            return;
        }
        tv_des.setVisibility(View.VISIBLE);
        tv_des.setText(changeDetail.getTime());
    }

    /**
     * Shows the chosen hour text only when the check-time label view exists.
     */
    public void onEventMainThread(ChooseTimeHour changeDetail) {
        if (tv_chooseCheckTimeDes == null) {
            return;
        }
        tv_chooseCheckTimeDes.setVisibility(View.VISIBLE);
        tv_chooseCheckTimeDes.setText(changeDetail.getTime());
    }

    /**
     * Only events whose style is 99 replace the date; events with any other style are ignored.
     */
    public void onEventMainThread(BloodChooseDate changeDetail) {
        if (changeDetail.getStyle() == 99) {
            tv_date.setText(changeDetail.getTime());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate, so a finished activity gets
        // no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
