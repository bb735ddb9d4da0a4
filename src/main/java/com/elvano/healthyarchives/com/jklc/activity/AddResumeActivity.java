/*
 * Lets the user enter one resume entry, made of a start month, an end month, a unit address and a
 * duty, and sends the updated list back through EventBus. doBusiness reads the list ("mData") and
 * an optional entry to edit ("mItemData") from the intent, fills the form from that entry, and
 * builds two date pickers that range from 120 years before now up to now. The picker callbacks
 * store the parsed Date and show the "yyyy-MM" part of the chosen time. When the user taps save,
 * check validates the form, save appends a new Resume to the list and posts it on the default bus,
 * and then the activity finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Resume;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AddResumeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_unit_address)
    EditText etUnitAddress;
    @BindView(R.id.et_duty)
    EditText etDuty;
    private CustomDatePicker startCustomDatePicker, endCustomDatePicker;
    private String mCurrentTime; //当前时间
    private Date startTime, endTime;
    /**
     * Replaced by the intent's "mData" list in doBusiness. It can then be null, and save handles
     * that case.
     */
    private ArrayList<Resume> mlist = new ArrayList<>();
    private Resume resume, mItemData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_resume);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so that every @BindView field is set before doBusiness uses
        // it.
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // onCreate sets the layout itself rather than using this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("添加简历");
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        titleEntry.setOnClickListener(this);
        titleImgBack.setOnClickListener(this);
        mlist = getIntent().getParcelableArrayListExtra("mData");
        mItemData = getIntent().getParcelableExtra("mItemData");
        if (mItemData != null) {
            // Assumes the date saved by save(), which is two 7-character months joined by '-'. For
            // example, "2010-05-2015-09" gives "2010-05" from 0 to 7 and "2015-09" from 8 to 15. A
            // shorter string throws StringIndexOutOfBoundsException.
            tvStartTime.setText(mItemData.getDate().substring(0, 7));
            tvEndTime.setText(mItemData.getDate().substring(8, 15));
            etUnitAddress.setText(mItemData.getUnitName());
            etDuty.setText(mItemData.getPost());
        }
        //从当前时间开始 到前一百二十年
        mCurrentTime = CommonUtils.getCurrentTime();
        // The first four characters are taken as the year. Subtracting 120 from a year such as
        // 2024 gives 1904, and replace swaps every occurrence of that year text in the string.
        String currentYear = mCurrentTime.substring(0, 4);
        String newYear = (Integer.parseInt(currentYear) - 120) + "";
        String startTimes = mCurrentTime.replace(currentYear, newYear);
        String replace = startTimes + "00:00";
        // Declared final because both picker callbacks capture it. It must match the time text the
        // pickers return, or parse fails.
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());  // 当前时间
        startCustomDatePicker = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        try {
                            // If parse fails, startTime keeps its previous value, which may be
                            // null, but the text is still updated.
                            startTime = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Keeps only year and month, so "2015-09-01 00:00" is shown as "2015-09".
                        tvStartTime.setText(time.substring(0, 7));
                    }
                }, replace, now);
        startCustomDatePicker.mShowSpecificTime(false); // 不允许显示时和分
        startCustomDatePicker.setIsLoop(true); // 允许循环滚动
        //结束时间
        endCustomDatePicker = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        try {
                            endTime = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvEndTime.setText(time.substring(0, 7));
                    }
                }, replace, now);
        endCustomDatePicker.mShowSpecificTime(false); // 不允许显示时和分
        endCustomDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                // The keyboard is hidden only when the window has a decor view. The clicked view's
                // token identifies the window.
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.tv_start_time:
                // Opens the picker at the current time, not at the value already shown.
                startCustomDatePicker.show(mCurrentTime);
                break;
            case R.id.tv_end_time:
                endCustomDatePicker.show(mCurrentTime);
                break;
            case R.id.title_entry:
                // The keyboard is hidden, the entry is saved and the activity finishes only when
                // every check passes. Otherwise a toast explains the first problem and the screen
                // stays open.
                if (check()) {
                    if (getWindow().peekDecorView() != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    save();
                    finish();
                }
                break;
        }
    }

    private boolean check() {
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim()) ||
                TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            ToastUtil.showToast("请选择日期");
            return false;
        }
        // Compared only for a new entry. When editing, the text comes from mItemData and startTime
        // or endTime may never have been set. For example, a start of 2015-09 and an end of
        // 2010-05 is rejected.
        if ((mItemData == null) && (endTime.getTime() < startTime.getTime())) {
            ToastUtil.showToast("结束日期不能小于开始日期");
            return false;
        }
        if (TextUtils.isEmpty(etUnitAddress.getText().toString().trim())) {
            ToastUtil.showToast("请输入单位地址");
            return false;
        }
        if (TextUtils.isEmpty(etDuty.getText().toString().trim())) {
            ToastUtil.showToast("请输入职务");
            return false;
        }
        return true;
    }

    /**
     * 保存
     */
    private void save() {
        // A new Resume is built from the trimmed fields and appended whether or not mItemData was
        // given.
        resume = new Resume();
        resume.setDate(tvStartTime.getText().toString().trim() + "-" + tvEndTime.getText().toString().trim());
        resume.setUnitName(etUnitAddress.getText().toString().trim());
        resume.setPost(etDuty.getText().toString().trim());
        // Covers an intent that had no "mData" list.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        mlist.add(resume);
        // Posts the whole list object, so subscribers receive an ArrayList of Resume.
        EventBus.getDefault().post(mlist);
    }
}
