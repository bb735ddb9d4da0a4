/*
 * Records how many times the user urinated on one day, either as a new entry or prefilled from a
 * PeeDTO passed in the intent extra "druguseinformation". The count comes from a ruler view, and
 * its integer part is mirrored into a text view. The day comes from a date picker dialog or from a
 * BloodChooseDate event of style 99 delivered through EventBus, which this activity is registered
 * on from onCreate until onDestroy. Saving reads both text views back, builds a PeeDTO and hands
 * it to JsonBean with type 5. A reply with error code 0 closes the screen; any other code shows
 * the returned message.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseTime;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.EntryPeeView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EntryPee extends Activity implements View.OnClickListener {
    private ImageView title_img_back;
    private TextView title_text;
    private TextView title_entry;
    private TextView tv_date;

    /**
     * Current time string from CommonUtils. Its first four characters are read as the year, and it
     * is the initial selection whenever the date picker opens.
     */
    private String mCurrentTime;
    private RelativeLayout rv_chooseTime;
    private RelativeLayout rv_chooseDate;
    private TextView tv_chooseCheckTime;
    private TextView tv_chooseDate;
    private RelativeLayout rv_chooseCheckTime;
    private TextView tv_des;
    private TextView tv_chooseTime;
    private TextView tv_chooseCheckTimeDes;
    private CustomDatePicker customDatePicker;
    private EntryPeeView ruler;
    private TextView showValue;
    /**
     * Record being edited; null when the screen opens for a new entry, in which case nothing is
     * prefilled.
     */
    private PeeDTO mChangeInfos;
    private CheckItem checkItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_pee);
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        initView();
        // Registered after initView so the views the event handlers write to already exist; paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        setWindowStatusBarColor(this,R.color.white);
    }
    /**
     * On API 21 and above this paints the status bar with the given color resource, and on API 23
     * and above it also asks for dark status bar icons so they stay visible on a light color. Any
     * exception is printed and swallowed, leaving the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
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
    private void initView() {

        //弹框选择时间
        rv_chooseDate = (RelativeLayout) findViewById(R.id.second_glucose);
        rv_chooseDate.setOnClickListener(this);
        tv_chooseDate = (TextView) findViewById(R.id.tv_choose_date_glucose);
        tv_date = (TextView)findViewById(R.id.tv_date_glucose);
        // The date field starts at today's date in the pattern yyyy-MM-dd, so saving without
        // touching the picker records today.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sDateFormat    = new SimpleDateFormat("yyyy-MM-dd");
        String date    = sDateFormat.format(new Date(currentTime));
        tv_date.setText(date);

        title_img_back = (ImageView) findViewById(R.id.title_img_back);
        title_img_back.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("输入小便次数");

        title_entry = (TextView) findViewById(R.id.title_entry);
        title_entry.setVisibility(View.VISIBLE);
        title_entry.setText("保存");
        title_entry.setOnClickListener(this);

        showValue = (TextView) findViewById(R.id.tv_show_value_first);
        ruler = (EntryPeeView) findViewById(R.id.ruler_first);

        ruler.setOnPositionChangedListener(new EntryPeeView.OnPositionChanged() {

            @Override
            public void onBaseLinePositionChanged(EntryPeeView bgr) {
                // The ruler reports a float and the cast drops the fraction, so 7.8 is shown, and
                // later saved, as 7.
                float currentValue2 = bgr.getCurrentValue2();
                int showValue2 = (int) currentValue2;
                EntryPee.this.showValue.setText("" + showValue2);
            }
        });


        //弹框选择时间
        final String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear = null;
        // Lower bound of the picker range: with no stored birthday, the current year in the time
        // string is replaced by the year 120 earlier; otherwise the stored birthday at midnight is
        // used.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String newYear = (Integer.parseInt(currentYear) - 120) + "";
            String timer = mCurrentTime.replace(currentYear, newYear);
            startYear = timer + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        // The upper bound is the current minute, so days after today cannot be chosen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(EntryPee.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                // Only the text before the first space is kept, so the field holds the date
                // without any time part.
                tv_date.setText(time.split(" ")[0]);
            }
        }, startYear, now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        // Prefilling runs last, after the ruler listener and the picker are set up, so the
        // incoming record's values overwrite today's date and the empty count.
        if(mChangeInfos!=null){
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

                // Both values are read from the displayed text, so whatever the picker, an event
                // or prefilling wrote last is what gets saved.
                String checkTime = tv_date.getText().toString().trim();
                String value = showValue.getText().toString().trim();

                if (TextUtils.isEmpty(checkTime)) {
                    ToastUtil.showToast("请填写时间");
                }
                JsonBean jsonBean = new JsonBean();
                PeeDTO dto = new PeeDTO();

                dto.setCreate_date(checkTime);
                // Values longer than two characters are cut at the first "." so that "12.0" gives
                // 12. A value with no dot is parsed whole in the else branch. Non-numeric text
                // throws NumberFormatException in either branch.
                if (value.length() > 2 && value.contains(".")) {
                    int i = value.indexOf(".");
                    String denominator = value.substring(0, i);
                    dto.setPee(Integer.parseInt(denominator));

                } else {
                    dto.setPee(Integer.parseInt(value));
                }


                // The result listener is attached before the request is issued by the
                // setHealthMonitorInfo call below.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String str) {

                        // Error code 0 means the record was stored and the screen closes; any
                        // other code keeps the screen open and shows the returned message.
                        CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(str, CheckDrugEntity.class);
                        int code = checkDrugEntity.getErrorCode();
                        if(code == 0){
                            ToastUtil.showToast("保存成功");
                            finish();
                        }else{
                            ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                        }

                    }

                    @Override
                    public void isFailure(String str) {
                        ToastUtil.showToast(str);

                    }
                });
                // Type 5 is sent together with the chosen date and the DTO, which also carries the
                // same date as its creation date.
                jsonBean.setHealthMonitorInfo(5, checkTime, dto);
                break;
            case R.id.second_glucose:
                // Opens the dialog at mCurrentTime rather than at the date currently shown in the
                // field.
                customDatePicker.show(mCurrentTime);
                break;
        }

    }

    /*修改*/
    private void setChangeInfos(PeeDTO bloodBean) {
        // Fills the form from an existing record: the creation date is shown as stored, and the
        // count as its decimal text, which is what saving later parses.
        int blood = bloodBean.getPee();
        String format = bloodBean.getCreate_date();

        tv_date.setText(format);
        tv_date.setVisibility(View.VISIBLE);
        showValue.setText(blood+"");

    }

    private String getCurrentTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date(currentTime));
        String substring = date.substring(9);
        return date;
    }


    public void onEventMainThread(BloodChooseTime bloodChooseTime) {
        // tv_des and tv_chooseCheckTimeDes are never assigned in this class, so these two events
        // are ignored.
        if (tv_des == null) {
            return;
        }
        tv_des.setVisibility(View.VISIBLE);
        tv_des.setText(bloodChooseTime.getTime());

    }

    public void onEventMainThread(ChooseTimeHour chooseTimeHour) {
        if (tv_chooseCheckTimeDes == null) {
            return;
        }
        tv_chooseCheckTimeDes.setVisibility(View.VISIBLE);
        tv_chooseCheckTimeDes.setText(chooseTimeHour.getTime());

    }

    public void onEventMainThread(BloodChooseDate bloodChooseDate) {

        // Style 99 is the same value EntryPrescription passes to ChooseDate.setStyles; events of
        // any other style are ignored here.
        if (bloodChooseDate.getStyle() == 99) {
            tv_date.setText(bloodChooseDate.getTime());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep this activity as a subscriber after it is
        // destroyed and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking start here and end in onPause, so each period on
        // screen is reported as one view of the page "EntryPee".
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EntryPee");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EntryPee");
    }
}
