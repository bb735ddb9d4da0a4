/*
 * Collects one text value for the health-record field selected by the integer extra
 * drug_source_type. The screen then shows a matching title, hint, input type and length cap. On
 * save, the value is either handed back at once or uploaded first. onCreate reads the extras,
 * initView configures the editor, and onClick routes a save through one switch on styles. For
 * records with no server id (mId == -1), the value goes straight into the passed-in or a new
 * entity, which is posted on EventBus. Existing records go through a save* upload on a background
 * thread, and only a zero errorCode leads on to the matching post* call.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Every view and extra is assigned once, in onCreate and initView. While an upload runs,
 * mTvEntry's clickable state doubles as the busy flag: the save* methods switch it off and onClick
 * reads it.
 */
public class EatDialogActivity extends AppCompatActivity implements View.OnClickListener {
    private View mIvBack;
    private TextView mTvEntry;
    private TextView mTvTitle;
    private EditText mEtData;
    private ImageButton mIvVoice;
    private InputMethodManager imm;
    /**
     * Value shown before editing. It is put into the editor only when non-empty. REPORT_NAME
     * ignores it and prefills from mAdverse instead.
     */
    private String mOldData;
    /**
     * Field selector read from drug_source_type, or -1 when the extra is absent. initView and
     * onClick both switch on it against OtherConstants values.
     */
    private int styles;
    /**
     * Server id of the record being edited, or -1 for none. -1 selects the local post* path
     * instead of an upload. It is also the only case in which an empty entry is refused.
     */
    private int mId;
    /**
     * Expected to be is_community_clinic, is_other_clinic, is_hospital_clinic or is_in_hospital.
     * It chooses which entity receives the value and which JsonBean call uploads it. Any other
     * value makes every record-specific branch do nothing, so only BloodChooseDate is posted.
     */
    private String mStringType;
    private TextView mTvUnit;
    /**
     * mRvLoading and mIvLoading form the busy overlay. An upload shows it with a rotate animation,
     * and every callback path of that upload stops the animation and hides it again.
     */
    private RelativeLayout mRvLoading;
    private ImageView mIvLoading;
    /**
     * Starts true and is cleared by any text change. Once false, backTips asks for confirmation
     * before leaving. Nothing sets it back to true, so a failed save still prompts on the way out.
     */
    private boolean mCanBack = true;
    /**
     * Records passed in for editing. Each post* method fills one field, creates the object when
     * none was supplied, and posts that same instance on EventBus.
     */
    private HospitalInpatient mChangeInHospital;
    private HospitalClinicOut mChangeHospitalClinic;
    private OtherTreatment mChangeOtherClinic;
    private CommunityCare mChangeCommunity;
    /**
     * Adverse-event record read from the druguseinformation extra. REPORT_NAME prefills from it,
     * and saveAdverseName uploads it.
     */
    private Adverse mAdverse;

    /**
     * Every extra is read before initView, because initView uses styles, mOldData and mAdverse to
     * choose the layout and the prefill.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat_dialog);
        // A missing numeric extra becomes -1, which the rest of the class treats as "not set".
        styles = getIntent().getIntExtra("drug_source_type", -1);
        mId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mOldData = getIntent().getStringExtra("荤素均衡");
        mChangeCommunity = (CommunityCare) getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = (OtherTreatment) getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = (HospitalClinicOut) getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = (HospitalInpatient) getIntent().getParcelableExtra("change_hospital_inpatient");
        mStringType = getIntent().getStringExtra("is_self_medical");
        mAdverse = getIntent().getParcelableExtra("druguseinformation");
        // initView must run before the keyboard calls below, since that is where mEtData is
        // assigned.
        initView();

        // The input service comes from ExitApplication.context rather than from this activity.
        // showSoftInput targets the editor, and toggleSoftInput with SHOW_FORCED then forces the
        // keyboard open on its own.
        imm = (InputMethodManager) ExitApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtData, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // The white bar colour pairs with the light-status-bar flag set on Android M and later.
        // That flag switches the status icons to a dark tint so they stay visible on white.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 状态栏改变颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorId) {
        // Below Lollipop neither branch runs and the bar is left as it was. Any exception from the
        // window calls is printed and swallowed, so a styling exception does not abort onCreate.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect once the window draws the system bar
                // backgrounds, so this flag has to be added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set. Any visibility flags set
                // earlier on the decor view are therefore dropped, leaving only the
                // light-status-bar flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the views and wires the back arrow, the voice button and the save label to onClick. It
     * then configures the editor for the current styles. The save label's text and visibility are
     * forced here whatever the layout says.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initView() {
        mEtData = (EditText) findViewById(R.id.et_data);
        mTvEntry = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mRvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mIvVoice = (ImageButton) findViewById(R.id.ib_medical_voice);
        // The unit label starts hidden; only the heart-rate and temperature cases show it again.
        mTvUnit.setVisibility(View.GONE);
        mIvBack = findViewById(R.id.title_img_back);
        mTvEntry.setText("保存");
        mTvEntry.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        mTvEntry.setOnClickListener(this);
        // Most cases fill in mOldData only when it is non-empty and then move the cursor to its
        // end. The meal, hospital-name, address and report-name cases also attach their own
        // watcher to cap the length. A styles value that matches no case leaves the layout's
        // defaults in place.
        switch (styles) {
            case OtherConstants.EAT_BREAKFAST:
                mTvTitle.setText("早 餐");
                mEtData.setHint("请输入食物及数量，食物之间请用中文\",\"隔开,数量后面为中文\";\"(200字)");
                // Caps breakfast at 200 characters. The nested setText re-enters this watcher,
                // which now sees at most 200 characters and stops, so the recursion is only one
                // level deep. For example, pasting 230 characters leaves the first 200.
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 200) {
                            String substring = s1.substring(0, 200);
                            mEtData.setText(substring);
                        }
                        mCanBack = false;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mCanBack = false;
                    }
                });
                // The restore runs after the watcher above is attached, so the cap also applies to
                // an over-long mOldData.
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }

                break;
            // Here the old value is filled in before the watcher is attached, so restoring it does
            // not pass through the lunch watcher.
            case OtherConstants.EAT_LUNCH:
                mTvTitle.setText("午 餐");
                mEtData.setHint("请输入食物及数量，食物之间请用中文\",\"隔开,数量后面为中文\";\"(200字)");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                // Same 200-character cap as breakfast. mCanBack is cleared before the length
                // check, so even a paste that gets cut counts as an edit.
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mCanBack = false;
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 200) {
                            String substring = s1.substring(0, 200);
                            mEtData.setText(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mCanBack = false;
                    }
                });
                break;
            // Supper repeats the lunch setup: restore first, then a watcher capping the text at
            // 200 characters.
            case OtherConstants.EAT_SUPPER:
                mTvTitle.setText("晚 餐");
                mEtData.setHint("请输入食物及数量，食物之间请用中文\",\"隔开,数量后面为中文\";\"(200字)");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mCanBack = false;
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 200) {
                            String substring = s1.substring(0, 200);
                            mEtData.setText(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mCanBack = false;
                    }
                });
                break;
            // The extra-meal case repeats the lunch setup with the same 200-character cap.
            case OtherConstants.EAT_REMARK:
                mTvTitle.setText("加 餐");
                mEtData.setHint("请输入食物及数量，食物之间请用中文\",\"隔开,数量后面为中文\";\"(200字)");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mCanBack = false;
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 200) {
                            String substring = s1.substring(0, 200);
                            mEtData.setText(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mCanBack = false;
                    }
                });
                break;
            // Single-line plain text. No watcher caps the doctor name's length, and onClick does
            // no format check on it.
            case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
                mTvTitle.setText("医生");
                mEtData.setHint("请输入就诊医生姓名");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Hospital names are capped at 50 characters by the watcher below. The cut is silent:
            // unlike the address case, there is no toast and no cursor move.
            case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
                mTvTitle.setText("医院");
                mEtData.setHint("请输入就诊医院名称");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mCanBack = false;
                        String s1 = mEtData.getText().toString();
                        // Example: a 55-character paste is cut to its first 50. The nested setText
                        // re-runs this check once on 50 characters, and it stops there.
                        if (s1.length() > 50) {
                            String substring = s1.substring(0, 50);
                            mEtData.setText(substring);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mCanBack = false;
                    }
                });
                break;
            // The input class is plain text rather than a number class. The value is only checked
            // on save, by the pattern and range in onClick.
            case OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE:
                mTvTitle.setText("心率");
                mEtData.setHint("请输入测量的心率");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText("次/分");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Like heart rate, the temperature is typed as free text and only checked on save. The
            // unit label beside the field shows degrees Celsius.
            case OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE:
                mTvTitle.setText("体温");
                mEtData.setHint("请输入测量的体温");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText("\u00b0C");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Single-line plain text with no cap. onClick passes it on only for inpatient records.
            case OtherConstants.HOSPITAL_ADMISSION_NUMBER:
                mTvTitle.setText("住院号");
                mEtData.setHint("请输入您的住院号");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // The unit field is never uploaded. On save it only produces a BloodChooseDate event
            // carrying CHEMISTRY_UNIT.
            case OtherConstants.CHEMISTRY_UNIT:
                mTvTitle.setText("单位");
                mEtData.setHint("请输入检查的单位");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Single-line department name with no cap. Only outpatient-hospital and inpatient
            // records store it on save.
            case OtherConstants.HOSPITAL_DEPARTMENT:
                mTvTitle.setText("医院科室");
                mEtData.setHint("请输入医院科室");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setHint("请输入医院科室");
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Allows up to ten lines and leaves the input type as the layout sets it. Saving only
            // posts BloodChooseDate with CHANGE_DIAGNOISE_CHECK.
            case OtherConstants.CHANGE_DIAGNOISE_CHECK:
                mTvTitle.setText("修改诊断");
                mEtData.setHint("请输入您的诊断");
                mEtData.setMaxLines(10);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // The record id is not limited while typing. onClick refuses more than 11 characters.
            case OtherConstants.HOSPITAL_DISEASE_ID:
                mTvTitle.setText("病案号（ID）");
                mEtData.setHint("请输入您的病案号");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Single-line clinic number. On save it goes to community, other-clinic or
            // outpatient-hospital records, but not to inpatient ones.
            case OtherConstants.COMMUNITY_ID:
                mTvTitle.setText("门诊号");
                mEtData.setHint("请输入您的门诊号");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // The phone input class only shapes the keyboard. The number itself is checked by
            // isChinaPhoneLegal when saving.
            case OtherConstants.HOSPITAL_DOCTOR_NUMBER:
                mTvTitle.setText("医生电话");
                mEtData.setHint("请输入主治医生电话");
                mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // No line limit, no length cap and no save-time check. Saving only posts
            // BloodChooseDate with the main-complaint style.
            case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
                mTvTitle.setText("主诉");
                mEtData.setHint("请输入主诉");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Up to five lines. Like the main complaint, it is only passed back through
            // BloodChooseDate.
            case OtherConstants.HOSPITAL_SITUATION:
                mTvTitle.setText("情况");
                mEtData.setHint("请输入您入院时情况");
                mEtData.setMaxLines(5);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Uses the phone keyboard like the doctor phone, but onClick does not run
            // isChinaPhoneLegal on this number.
            case OtherConstants.HOSPITAL_NURSE_NUMBER:
                mTvTitle.setText("护士电话");
                mEtData.setHint("请输入病区护士站电话");
                mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Single-line ward name. It is uploaded or posted only for inpatient records.
            case OtherConstants.HOSPITAL_DISEASE_AREA:
                mTvTitle.setText("病区");
                mEtData.setHint("请输入病区");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Single-line bed number. The 11-character limit is enforced on save, not while
            // typing.
            case OtherConstants.HOSPITAL_BED_NUMBER:
                mTvTitle.setText("床号");
                mEtData.setHint("请输入床号");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Free text with no cap. On save it only goes out through BloodChooseDate.
            case OtherConstants.DRUG_TAKE_CAUSE:
                mTvTitle.setText("用药原因");
                mEtData.setHint("请填写您的用药原因");
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Typed as plain text. On save it is checked with the same two patterns as temperature
            // and a range of 2 to 30.
            case OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_SUGAR:
                mTvTitle.setText("血糖");
                mEtData.setHint("请输入您的血糖");
                mEtData.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtData.setMaxLines(1);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            // Caps the address at 50 characters. When the limit is passed, the text is cut, the
            // cursor is put back at the end (setText would otherwise move it to the start) and a
            // toast names the limit.
            case OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS:
                mTvTitle.setText("详细地址");
                mEtData.setHint("请输入详细地址");
                mEtData.setMaxLines(3);
                if (!(TextUtils.isEmpty(mOldData))) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Example: typing the 51st character cuts the text back to 50 and shows
                        // the toast once. The nested call sees exactly 50 characters and does
                        // nothing.
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 50) {
                            String substring = s1.substring(0, 50);
                            mEtData.setText(substring);
                            mEtData.setSelection(substring.length());
                            ToastUtil.showToast("详细地址最多50个字");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                break;
            // The event name is restored from mAdverse rather than mOldData. It gets the same
            // 50-character cut, cursor move and toast as the address.
            case OtherConstants.REPORT_NAME:
                mTvTitle.setText("事件名称");
                mEtData.setHint("请输入事件名称");
                mEtData.setMaxLines(3);
                // A missing or empty event name leaves the editor empty, with the hint showing.
                if (mAdverse != null) {
                    String adverseEventName = mAdverse.getAdverseEventName();
                    if (!TextUtils.isEmpty(adverseEventName)) {
                        mEtData.setText(adverseEventName);
                        mEtData.setSelection(adverseEventName.length());
                    }
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String s1 = mEtData.getText().toString();
                        if (s1.length() > 50) {
                            String substring = s1.substring(0, 50);
                            mEtData.setText(substring);
                            mEtData.setSelection(substring.length());
                            ToastUtil.showToast("事件名称最多50个字");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }
        // Attached after the per-style setup. Text restored in cases without their own watcher
        // therefore does not clear mCanBack, but any later change to the text does.
        mEtData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
    }

    /**
     * Handles the three click targets: voice input, save, and back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On Android M and later RECORD_AUDIO is checked at runtime. If it is missing, it is
            // requested together with both storage permissions, and voice input starts from
            // onRequestPermissionsResult instead. Older versions grant permissions at install, so
            // the call is made directly.
            case R.id.ib_medical_voice:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(EatDialogActivity.this,
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 222 must match the case handled in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(EatDialogActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,}, 222);
                    } else {
                        XunFeiUtils.startHearing(this, mEtData, true);
                    }

                } else {
                    XunFeiUtils.startHearing(this, mEtData, true);
                }
                break;
            // Validates and routes the typed value by styles, then either waits for an upload or
            // posts BloodChooseDate and closes.
            case R.id.title_entry:
                String data = mEtData.getText().toString().trim();
                // Empty input is refused only for new records. When mId is set, an empty string
                // goes on to the upload or post.
                if (TextUtils.isEmpty(data) && mId == -1) {
                    return;
                }

                // The keyboard is hidden before any path that may finish the activity or show a
                // toast.
                hideKeyBoard();

                // Stays -1 for styles that do not set it below, such as HOSPITAL_ADMISSION_NUMBER.
                // In that case the BloodChooseDate sent at the end carries -1.
                int dataType = -1;

                // Each case either sets dataType to its own style value or refuses the input with
                // a toast and returns early. Record-specific cases also hand the value to a post*
                // method for a new record, or to a save* upload for an existing one.
                switch (styles) {

                    case OtherConstants.CHEMISTRY_UNIT:
                        dataType = OtherConstants.CHEMISTRY_UNIT;
                        break;

                    case OtherConstants.EAT_BREAKFAST:
                        dataType = OtherConstants.EAT_BREAKFAST;
                        break;

                    case OtherConstants.EAT_LUNCH:
                        dataType = OtherConstants.EAT_LUNCH;
                        break;

                    case OtherConstants.EAT_SUPPER:
                        dataType = OtherConstants.EAT_SUPPER;
                        break;

                    case OtherConstants.EAT_REMARK:
                        dataType = OtherConstants.EAT_REMARK;
                        break;

                    case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
                        dataType = OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR;
                        // All four record types share saveCommunityDoctor for existing records;
                        // that method picks the upload call from mStringType itself.
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            if (mId == -1) {
                                postCommunityDoctor(data);
                            } else {
                                saveCommunityDoctor(data);
                            }
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            if (mId == -1) {
                                postOtherClinicDoctor(data);
                            } else {
                                saveCommunityDoctor(data);
                            }
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mId == -1) {
                                postHospitalClinicDoctor(data);
                            } else {
                                saveCommunityDoctor(data);
                            }
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalDoctor(data);
                            } else {
                                saveCommunityDoctor(data);
                            }
                        }
                        break;

                    // Same split as the doctor name: four new-record posts and one shared upload,
                    // saveCommunityHospitalName.
                    case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
                        dataType = OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL;
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            if (mId == -1) {
                                postCommunityHospital(data);
                            } else {
                                saveCommunityHospitalName(data);
                            }
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            if (mId == -1) {
                                postOtherClinicHospitalName(data);
                            } else {
                                saveCommunityHospitalName(data);
                            }
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mId == -1) {
                                postHospitalClinicName(data);
                            } else {
                                saveCommunityHospitalName(data);
                            }
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalHospitalName(data);
                            } else {
                                saveCommunityHospitalName(data);
                            }
                        }

                        break;
                    // Worked cases: 36.5 matches the decimal pattern and is in range, and 37
                    // matches the two-digit pattern. 365 and 036 fail the format. 34.9 and 43 pass
                    // the format but fail the 35 to 42 range. 42.0 is accepted, because only
                    // values above 42 are refused.
                    case OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE:
                        //体温
                        data = mEtData.getText().toString().trim();
                        // 添加正则表达式 限制用户输入
                        boolean matches1 = data.matches("^[1-9]\\d{0,1}\\.\\d$");
                        // The decimal pattern takes one or two integer digits and exactly one
                        // decimal digit, so 36.55 fails. The second pattern takes only whole
                        // numbers from 10 to 99.
                        boolean matches = data.matches("^[1-9]\\d{1}$");
                        if (matches || matches1) {
                            // parseDouble cannot throw here, because both patterns admit only
                            // digits and at most one dot.
                            Double temperature = Double.parseDouble(data);
                            if (temperature > 42 || temperature < 35) {
                                ToastUtil.showToast("体温不能大于42或者小于35");
                                return;
                            }
                            dataType = OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE;
                        } else {
                            ToastUtil.showToast("请输入正确的格式");
                            return;
                        }
                        break;
                    // The pattern admits 1 to 999 with no leading zero. 72 passes; 0 and 072 fail
                    // the format; 250 passes the format but is refused by the 200 ceiling.
                    case OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE:
                        //心率（次/分）
                        data = mEtData.getText().toString().trim();
                        // 添加正则表达式 限制用户输入
                        boolean matches2 = data.matches("^[1-9]\\d{0,2}$");
                        if (!matches2) {
                            ToastUtil.showToast("请输入正确的格式");
                            return;
                        }
                        // With at most three digits guaranteed by the pattern, parseInt can
                        // neither throw nor overflow.
                        int i = Integer.parseInt(data);
                        if (i > 200 || i < 0) {
                            ToastUtil.showToast("心率不能大于200或者小于0");
                            return;
                        }
                        dataType = OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE;
                        break;

                    // dataType is not assigned in this case. The BloodChooseDate that follows a
                    // local post, or follows a record type other than inpatient, therefore carries
                    // -1.
                    case OtherConstants.HOSPITAL_ADMISSION_NUMBER:
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalAdmissionNumber(data);
                            } else {
                                saveInHospitalAdmissionNum(data);//住院号
                            }
                        }

                        break;

                    // Only outpatient-hospital and inpatient records take a department. Other
                    // record types end with BloodChooseDate alone.
                    case OtherConstants.HOSPITAL_DEPARTMENT:
                        dataType = OtherConstants.HOSPITAL_DEPARTMENT;
                        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mId == -1) {
                                postHospitalDepartment(data);
                            } else {
                                saveHospitalClinicDepartment(data);
                            }
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalDepartment(data);
                            } else {
                                saveHospitalClinicDepartment(data);
                            }
                        }

                        break;

                    case OtherConstants.CHANGE_DIAGNOISE_CHECK:
                        dataType = OtherConstants.CHANGE_DIAGNOISE_CHECK;
                        break;

                    // At most 11 characters: an entry of 12 or more is refused before any post or
                    // upload runs.
                    case OtherConstants.HOSPITAL_DISEASE_ID://病案号
                        data = mEtData.getText().toString().trim();
                        int length = data.length();
                        if (length > 11) {
                            ToastUtil.showToast("病案号在11位以内");
                            return;
                        }
                        dataType = OtherConstants.HOSPITAL_DISEASE_ID;
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalIdNumber(data);
                            } else {
                                saveInHospitalIdNumber(data);
                            }
                        }

                        break;
                    // There is no inpatient branch, so is_in_hospital records get only
                    // BloodChooseDate for this field.
                    case OtherConstants.COMMUNITY_ID://门诊号
                        dataType = OtherConstants.COMMUNITY_ID;
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            if (mId == -1) {
                                postCommunityNumber(data);
                            } else {
                                saveCommunityClinicNumber(data);
                            }
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            if (mId == -1) {
                                postOtherClinicNumber(data);
                            } else {
                                saveCommunityClinicNumber(data);
                            }
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mId == -1) {
                                postHospitalClinicNumber(data);
                            } else {
                                saveCommunityClinicNumber(data);
                            }
                        }
                        break;
                    case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
                        //主诉
                        dataType = OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT;
                        break;
                    case OtherConstants.HOSPITAL_SITUATION:
                        //入院时情况
                        dataType = OtherConstants.HOSPITAL_SITUATION;
                        break;
                    // The format check comes before the record-type check, so a malformed number
                    // is refused for every record type, including those that would not store it.
                    case OtherConstants.HOSPITAL_DOCTOR_NUMBER:
                        if (isChinaPhoneLegal(data)) {
                            //医生电话
                            dataType = OtherConstants.HOSPITAL_DOCTOR_NUMBER;
                            if (TextUtils.equals("is_in_hospital", mStringType)) {
                                if (mId == -1) {
                                    postInHospitalDoctorNumber(data);
                                } else {
                                    saveInHospitalDoctorNum(data);
                                }
                            }

                        } else {
                            ToastUtil.showToast("请输入正确的手机号");
                            return;
                        }
                        break;
                    // No format check is run here. Any non-empty text, or empty text for an
                    // existing record, goes on to the inpatient post or upload.
                    case OtherConstants.HOSPITAL_NURSE_NUMBER:
                        dataType = OtherConstants.HOSPITAL_NURSE_NUMBER;
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalNurseNumber(data);
                            } else {
                                saveInHospitalNurseNum(data);
                            }
                        }

                        break;
                    // Ward names are stored only for inpatient records; the upload goes through
                    // saveInHospitalLesion.
                    case OtherConstants.HOSPITAL_DISEASE_AREA:
                        dataType = OtherConstants.HOSPITAL_DISEASE_AREA;
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalLesion(data);
                            } else {
                                saveInHospitalLesion(data);
                            }
                        }

                        break;
                    // Same 11-character limit as the record id, checked on the re-read, trimmed
                    // text.
                    case OtherConstants.HOSPITAL_BED_NUMBER:
                        data = mEtData.getText().toString().trim();
                        int length1 = data.length();
                        if (length1 > 11) {
                            ToastUtil.showToast("床号在11位以内");
                            return;
                        }
                        dataType = OtherConstants.HOSPITAL_BED_NUMBER;
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalBedNumber(data);
                            } else {
                                saveInHospitalBedNum(data);
                            }
                        }

                        break;
                    // Passed back only through BloodChooseDate, with no record update or upload.
                    case OtherConstants.DRUG_TAKE_CAUSE:
                        dataType = OtherConstants.DRUG_TAKE_CAUSE;
                        break;
                    // Same patterns as temperature. 5.6 passes. 5 fails the format, since a whole
                    // number needs two digits, so a value below 10 must be typed as a decimal such
                    // as 5.0. 1.5 and 31 pass the format but fall outside the 2 to 30 range.
                    case OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_SUGAR:

                        data = mEtData.getText().toString().trim();
                        boolean metces = data.matches("^[1-9]\\d{0,1}\\.\\d$");
                        boolean metches = data.matches("^[1-9]\\d{1}$");
                        if (metces || metches) {
                            double sugar = Double.parseDouble(data);
                            if (sugar < 2 || sugar > 30) {
                                ToastUtil.showToast("心率不能大于30或者小于2");
                                return;
                            }
                            dataType = OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_SUGAR;
                        } else {
                            ToastUtil.showToast("请输入正确的格式");
                            return;
                        }
                        break;
                    // All four record types take an address. Existing records share
                    // saveCommunityAddress, which picks the endpoint from mStringType.
                    case OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS:
                        dataType = OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS;
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            if (mId == -1) {
                                postCommunityAdress(data);
                            } else {
                                saveCommunityAddress(data);
                            }
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            if (mId == -1) {
                                postOtherClinicAddress(data);
                            } else {
                                saveCommunityAddress(data);
                            }
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mId == -1) {
                                postHospitalClinicAddress(data);
                            } else {
                                saveCommunityAddress(data);
                            }
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mId == -1) {
                                postInHospitalAddress(data);
                            } else {
                                saveCommunityAddress(data);
                            }
                        }
                        break;
                    // No mStringType check applies here. A new event goes to postReportName, and
                    // an existing one is uploaded by saveAdverseName.
                    case OtherConstants.REPORT_NAME:
                        dataType = OtherConstants.REPORT_NAME;
                        if (mId == -1) {
                            postReportName(data);
                        } else {
                            saveAdverseName(data);
                        }
                        break;

                }
                // An upload started above disables the save button and posts only once the server
                // confirms. Every other path posts the typed value with its style number and closes
                // the screen. The per-record posts above may already have called finish().
                if (!mTvEntry.isClickable()) {
                    break;
                }
                // Pairs the trimmed text with dataType. For styles that set no dataType, the value
                // is -1.
                EventBus.getDefault().post(new BloodChooseDate(data, dataType));
                finish();
                break;

            // The title back arrow and the system back key both go through backTips, so both apply
            // the same unsaved-changes check.
            case R.id.title_img_back:

                backTips();
                break;
        }
    }

    //发送不良事件名称
    private void postReportName(String data) {
        // Builds an Adverse when none came with the intent, sets the name, and posts that object
        // on EventBus before closing. saveAdverseName calls this again after a successful upload,
        // so a name that has already been stored is set a second time.
        if (mAdverse == null) {
            mAdverse = new Adverse();
        }
        mAdverse.setAdverseEventName(data);
        EventBus.getDefault().post(mAdverse);
        finish();
    }

    /**
     * Resumes voice input after the runtime permission request made in onClick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0] decides the outcome. That is the RECORD_AUDIO result, because
            // it was requested first; the two storage results are not looked at. An empty array,
            // as when the request is cancelled, counts as denied.
            case 222: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    XunFeiUtils.startHearing(this, mEtData, true);

                } else {
                    // On denial the editor stays usable for typing; only the voice button has no
                    // effect until the permission is granted.
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                // Other request codes are handed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hides the keyboard, then closes at once if nothing was typed. If mCanBack is false, it asks
     * first. Confirming finishes without posting any event, so the typed value is dropped.
     */
    private void backTips() {
        hideKeyBoard();
        // mCanBack is false as soon as any watcher has seen a change, even if the text was later
        // changed back.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            // The empty handler only lets the dialog close, leaving the screen and its text as
            // they were.
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    //第三方就诊  发新数据   就诊医生
    private void postOtherClinicDoctor(String data) {
        // A newly created OtherTreatment gets the patient-created role tag; a record passed in
        // keeps its own role. The field is set before the post, so subscribers receive the updated
        // object, and then the screen closes.
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setDiagnosis_doctor(data);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    //第三方就诊  发新数据   详细地址
    private void postOtherClinicAddress(String data) {
        // Same pattern as the doctor post, writing the detail address. It is reached from onClick
        // for a new record, or from saveCommunityAddress after a successful upload.
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setDetail_address(data);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    //第三方就诊  发新数据   就诊医院
    private void postOtherClinicHospitalName(String data) {
        // Same pattern, writing the hospital name. saveCommunityHospitalName calls it after a
        // successful upload for an existing other-clinic record.
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setHospital_name(data);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    /**
     * HospitalClinicOut counterpart of the other-clinic doctor post, with the same role tag on a
     * newly created record.
     */
    private void postHospitalClinicDoctor(String data) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setDiagnosis_doctor(data);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Writes the outpatient-hospital address. It is used by onClick for a new record and by
     * saveCommunityAddress after a successful upload.
     */
    private void postHospitalClinicAddress(String data) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setDetail_address(data);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Writes the outpatient-hospital name. It is used by onClick for a new record and by
     * saveCommunityHospitalName after a successful upload.
     */
    private void postHospitalClinicName(String data) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setHospital_name(data);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * A HospitalInpatient created here gets no role tag, unlike new records of the three other
     * types.
     */
    private void postInHospitalDoctor(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDiagnosis_doctor(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Inpatient address post. It is reached for a new record from onClick, or after
     * saveCommunityAddress succeeds.
     */
    private void postInHospitalAddress(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDetail_address(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Inpatient hospital-name post. It is reached for a new record from onClick, or after
     * saveCommunityHospitalName succeeds.
     */
    private void postInHospitalHospitalName(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setHospital_name(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes the admission number. This is the only post for HOSPITAL_ADMISSION_NUMBER, and it is
     * also called after saveInHospitalAdmissionNum succeeds.
     */
    private void postInHospitalAdmissionNumber(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setInhospital_number(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Community-record doctor post. A newly created CommunityCare gets the same patient-created
     * role tag as the other clinic types.
     */
    private void postCommunityDoctor(String data) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setDiagnosis_doctor(data);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Writes the community-record address, for a new record from onClick or after
     * saveCommunityAddress succeeds.
     */
    private void postCommunityAdress(String data) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setDetail_address(data);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Writes the community-record hospital name, for a new record from onClick or after
     * saveCommunityHospitalName succeeds.
     */
    private void postCommunityHospital(String data) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setHospital_name(data);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Writes the other-clinic number. saveCommunityClinicNumber calls it after a successful upload
     * for an existing record.
     */
    private void postOtherClinicNumber(String data) {
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setClinic_number(data);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    /**
     * Writes the outpatient-hospital clinic number. It is used by onClick for a new record and by
     * saveCommunityClinicNumber after a successful upload.
     */
    private void postHospitalClinicNumber(String data) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setClinic_number(data);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Writes the ward name into the inpatient record, for a new record from onClick or after
     * saveInHospitalLesion reports errorCode 0.
     */
    private void postInHospitalLesion(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setInpatient_area_name(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes the bed number, which has already been limited to 11 characters in onClick, into the
     * inpatient record.
     */
    private void postInHospitalBedNumber(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setBed_num(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes a doctor phone number that has already passed isChinaPhoneLegal in onClick.
     */
    private void postInHospitalDoctorNumber(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDoctor_phone(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes the nurse phone number exactly as typed and trimmed, since no format check runs
     * before it.
     */
    private void postInHospitalNurseNumber(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setNurse_phone(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes the community clinic number. A new CommunityCare gets the role tag first.
     */
    private void postCommunityNumber(String data) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setClinic_number(data);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Writes the outpatient-hospital department. This path and the inpatient one below are the
     * only ones that store a department.
     */
    private void postHospitalDepartment(String data) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setDept_name(data);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Writes the inpatient department, for a new record from onClick or after
     * saveHospitalClinicDepartment succeeds.
     */
    private void postInHospitalDepartment(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDept_name(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Writes the record id, already limited to 11 characters, into the inpatient record.
     */
    private void postInHospitalIdNumber(String data) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setRecord_id(data);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    //上传数据  门诊号
    private void saveCommunityClinicNumber(final String data) {
        // This is the upload pattern shared by every save* method. The listener is set before the
        // thread starts, and callbacks move to the UI thread before touching views. Only a parsed
        // response with errorCode 0 leads to the post* call, which fills the entity, posts it and
        // closes the screen. Every other outcome leaves the screen open with a failure toast.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                // The overlay is taken down on every response, good or bad, before the body is
                // judged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                // A null parse result is handled the same way as a non-zero errorCode.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    // errorCode 0 is the only success value. The post* call is queued behind the
                    // overlay cleanup above, so the overlay is already hidden when the screen
                    // closes.
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // There is no inpatient branch, matching onClick, which never
                                // sends inpatient records here.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    postCommunityNumber(data);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    postOtherClinicNumber(data);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    postHospitalClinicNumber(data);
                                }
                            }
                        });
                    } else {
                        // Server refusal: the overlay is cleared again and the save button
                        // re-enabled, so the user can retry with the same text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            // Network-level failure: the overlay comes down, the button comes back and a toast
            // reports the failed save. No event is posted.
            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Besides signalling onClick, disabling the button blocks a second tap from starting
        // another upload while this one runs.
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        // The network call runs off the UI thread. mStringType selects the JsonBean call, which
        // receives mId and the trimmed value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.saveCommunity3(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.saveOtherClinic3(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic4(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //上传不良事件名称
    private void saveAdverseName(final String data) {
        // Same upload pattern, except the value travels inside mAdverse. The method relies on
        // mAdverse having come with the intent, because this path runs only when mId is set and,
        // unlike postReportName, it does not create one.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // postReportName sets the same name again, posts mAdverse and
                                // closes the screen.
                                postReportName(data);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        // The type and name are written onto the shared mAdverse before the thread starts, so the
        // uploaded object already carries the new name.
        mAdverse.setType(7);
        mAdverse.setAdverseEventName(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.addAdverse(getApplicationContext(), mAdverse, 2);
            }
        }).start();
    }


    //住院病区
    private void saveInHospitalLesion(final String data) {
        // Inpatient-only ward upload. The is_in_hospital check that onClick already made is
        // repeated both in the thread and in the success handler.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After a successful upload the ward is written into the local
                                // record, posted, and the screen closes.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalLesion(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // From here the flow matches the other save* methods: the button is disabled, the overlay
        // shown, and a thread started.
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital7(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //住院床号
    private void saveInHospitalBedNum(final String data) {
        // Inpatient bed-number upload. It follows the shared save pattern, ending in
        // postInHospitalBedNumber on success.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bed number is posted only after the server accepts it, so a
                                // refused save leaves the local record unchanged.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalBedNumber(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital8(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //住院医生电话
    private void saveInHospitalDoctorNum(final String data) {
        // Inpatient doctor-phone upload. The number has already passed isChinaPhoneLegal by the
        // time this runs.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the local inpatient record receives the same phone
                                // number that was uploaded.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalDoctorNumber(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital10(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //住院护士电话
    private void saveInHospitalNurseNum(final String data) {
        // Inpatient nurse-phone upload. It follows the shared save pattern and sends the trimmed
        // text unchecked.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The nurse number is written locally only after errorCode 0.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalNurseNumber(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital11(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //上传数据  医院科室
    private void saveHospitalClinicDepartment(final String data) {
        // Department upload for the two record types that have one. mStringType chooses the
        // endpoint and, after success, the matching post.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This branch mirrors the one in the thread below:
                                // outpatient-hospital records take the clinic post, inpatient
                                // records the inpatient post.
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    postHospitalDepartment(data);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalDepartment(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic3(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital5(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }


    //上传数据  病案号
    private void saveInHospitalIdNumber(final String data) {
        // Inpatient record-id upload. By this point the value is at most 11 characters.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The local record receives the id only after the server confirms
                                // it.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalIdNumber(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital4(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //修改或者创建病人就诊医生
    private void saveCommunityDoctor(final String data) {
        // Doctor-name upload shared by all four record types. Each type has its own JsonBean call
        // below and its own post* on success.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This branch mirrors the endpoint choice in the thread, so the
                                // local object that is updated belongs to the same record type as
                                // the upload.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    postCommunityDoctor(data);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    postOtherClinicDoctor(data);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    postHospitalClinicDoctor(data);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalDoctor(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.saveCommunity4(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.saveOtherClinic4(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic5(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital9(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //修改详细地址
    private void saveCommunityAddress(final String data) {
        // Address upload shared by all four record types. The value is at most 50 characters
        // because of the address watcher.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, the post matching the record type writes the address
                                // and closes the screen.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    postCommunityAdress(data);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    postOtherClinicAddress(data);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    postHospitalClinicAddress(data);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalAddress(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.saveCommunity23(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.saveOtherClinic23(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic33(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital41(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //修改就诊院  就诊医院
    private void saveCommunityHospitalName(final String data) {
        // Hospital-name upload shared by all four record types. The typed name has been capped at
        // 50 characters while typing.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, the post matching the record type writes the
                                // hospital name and closes.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    postCommunityHospital(data);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    postOtherClinicHospitalName(data);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    postHospitalClinicName(data);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalHospitalName(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.saveCommunity8(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.saveOtherClinic8(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic9(getApplicationContext(), mId, data);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital15(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }

    //上传数据  住院号
    private void saveInHospitalAdmissionNum(final String data) {
        // Inpatient admission-number upload. It is the only upload for HOSPITAL_ADMISSION_NUMBER,
        // and on success it ends in postInHospitalAdmissionNumber.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The admission number reaches the local record only after
                                // errorCode 0.
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    postInHospitalAdmissionNumber(data);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mTvEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        mTvEntry.setClickable(false);
        mRvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital6(getApplicationContext(), mId, data);
                }
            }
        }).start();
    }


    /**
     * 校验手机号格式
     */
    public static boolean isChinaPhoneLegal(String phoneNumber) throws PatternSyntaxException {
        // Eleven digits: a three-digit prefix followed by eight digits. 13812345678 passes;
        // 15412345678 fails because 154 is excluded; 14712345678 passes but 14512345678 fails,
        // since 147 is the only 14x prefix; 17912345678 fails, as 17 takes only 0 to 8 next.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        // The pattern is compiled again on every call. matches() requires the whole string to fit,
        // so surrounding spaces fail, which is why onClick passes the trimmed text.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * The keyboard is hidden whenever the screen stops being visible, not only on back or save.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideKeyBoard();
    }

    /**
     * Uses the editor's window token, so it needs mEtData to have been assigned by initView. Flag
     * 0 hides the keyboard even when it was opened with SHOW_FORCED in onCreate.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtData.getWindowToken(), 0);
    }


    /**
     * Umeng analytics: onResume and onPause count visits, and onPageStart and onPageEnd time this
     * screen. The page name must be identical in both pairs for the durations to match up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计频次
        MobclickAgent.onResume(this);
        //统计时长
        MobclickAgent.onPageStart("EatDialogActivity");
    }

    /**
     * Closes the analytics pair opened in onResume, using the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EatDialogActivity");
    }

    /**
     * super is not called, so leaving is entirely up to backTips, which may ask for confirmation
     * first.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }
}
