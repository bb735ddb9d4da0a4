/*
 * Edits one field of the user's profile, or one medication or sport-item value, on a single
 * text-box screen. The int extra "my_message_style" picks the field, and initView uses it to set
 * the title, hint, unit, input limits and a prefill from the other extras. Profile data comes from
 * preferences as a GetPatientInfo holding a Patient. On save, onClick validates the trimmed text,
 * writes it into one of those two shared objects and calls setInfoToNet, whose success callback
 * broadcasts the record on EventBus, stores it back in preferences and closes the screen.
 * Non-profile styles post a BloodChooseDate event instead, and a text watcher clears mCanBack so
 * that leaving with edits asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 昵称、真实姓名等修改界面
 */
public class SetNickNameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Style codes compared with the "my_message_style" extra. The same value chooses both the
     * setup branch in initView and the save branch in onClick, so a new field needs a case in both
     * switches. The values are not contiguous; for example REAL_NAME is 2 and CARD_NUMBER_HONGKONG
     * is 23.
     */
    private final int NICK_NAME = 1;
    private final int REAL_NAME = 2;
    private final int NATION = 3;
    private final int PROFESSION = 4;
    private final int ID_CARD_NUMBER = 5;
    private final int CARD_NUMBER_HONGKONG = 23;
    private final int CARD_NUMBER_TAIWAN = 24;
    private final int CARD_NUMBER_OTHER = 25;
    private final int LIVE_PLACE = 6;
    private final int PHONE_NUMBER = 13;
    private final int WEIGHT = 8;
    private final int HEIGHT = 9;
    private final int CHANGE_MONITOR_SPORT = 666;
    private final int EMERGENCY_PERSON = 26;
    private final int EMERGENCY_PERSON_NUMBER = 28;
    private final int EMERGENCY_PERSON_RELATIONSHIP = 27;
    private final int ZIP_CODE = 29;
    private final int COMPANY = 31;         //工作单位
    private final int HOME_ADDRESS_DETAILS = 32;
    /**
     * In the save path these codes are also passed into the posted BloodChooseDate, so a
     * subscriber can tell which medication field the text belongs to.
     */
    private static final int MEDICAL_FACTORY = 19;
    private static final int MEDICAL_TAKE_DOSAGE = 20;
    private final int BMI = 30;
    private EditText mEtData;
    private View mIvBack;
    /**
     * Field code taken from "my_message_style". It is -1 when the extra is absent, which matches
     * no case, so the screen keeps only what the layout declares plus the 保存 entry.
     */
    private int mStyle;
    /**
     * getPatientInfo is the record loaded from preferences, and patientInfo is the Patient nested
     * inside it. Setters on either one change the same in-memory record that setInfoToNet later
     * sends and saves.
     */
    private GetPatientInfo getPatientInfo;          //用户个人信息管理实体类
    private Patient patientInfo;                    //用户信息实体类
    /**
     * Prefill text from the "my_message_DATA" extra. It may be null, which every branch that uses
     * it checks with TextUtils.isEmpty.
     */
    private String mOldData;
    /**
     * Numeric prefill from "my_message_data_weight", read by both WEIGHT and HEIGHT. Both -1 (the
     * default for a missing extra) and 0 mean no prefill.
     */
    private double mOldWeight;
    /**
     * Starts true and becomes false on the first text change after setup. backTips reads it to
     * choose between closing at once and showing the discard dialog.
     */
    private boolean mCanBack = true;                //输入的信息未保存的时候 点击返回不能点
    private TextView mTvEntry, mTvTitle, mTvUnit;
    private ImageButton mIvVoice;
    private InputMethodManager imm;
    /**
     * Read from "change_data_position" and used only by the CHANGE_MONITOR_SPORT save, which
     * forwards it as the event's time string.
     */
    private int mChangePosition;
    /**
     * Assigned in onClick just before setInfoToNet and passed to setMyselfInfo as the field-type
     * argument. All four identity-document styles share the value 11.
     */
    private int mSaveType = 0;         //保存资料的类型标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nick_name);
        // The extras are read before initView because its switch and its prefills depend on
        // mStyle, mOldData and mOldWeight.
        mStyle = getIntent().getIntExtra("my_message_style", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mOldData = getIntent().getStringExtra("my_message_DATA");
        mOldWeight = getIntent().getDoubleExtra("my_message_data_weight", -1);
        initView();
        // Both showSoftInput and a forced toggle are issued so the keyboard opens without the user
        // tapping the box. hideKeyBoard closes it again on save, on back and in onStop.
        imm = (InputMethodManager) ExitApplication.context.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtData, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Sets a white status bar. setWindowStatusBarColor also switches on light-status-bar mode
        // from API 23, so the status icons draw dark against the white.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 设置状态栏颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Setting the status bar colour needs API 21 and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and
        // the light-bar flag needs API 23. Any exception is printed and swallowed, so a styling
        // failure cannot abort onCreate.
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

    /**
     * Called once from onCreate. The text watchers added here stay attached for the activity's
     * whole life, and the generic watcher is always added last.
     */
    private void initView() {
        // Loads the cached record. Both the container and its nested Patient are created when
        // missing, so later setters and setMyselfInfo never receive null. A newly created record
        // exists only in memory until a save succeeds.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null) {
            getPatientInfo = new GetPatientInfo();
            patientInfo = new Patient();
            getPatientInfo.setPatientInfo(patientInfo);
        } else {
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo == null) {
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }
        mEtData = (EditText) findViewById(R.id.et_data);
        mTvEntry = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mIvVoice = (ImageButton) findViewById(R.id.ib_medical_voice);
        mIvBack = findViewById(R.id.title_img_back);
        // The 保存 entry is shown for every style. The unit label starts hidden, and only WEIGHT,
        // HEIGHT and BMI make it visible.
        mTvEntry.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);
        mTvEntry.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        mTvUnit.setVisibility(View.GONE);
        mTvEntry.setText("保存");
        // Most cases set the title and hint, copy mOldData into the box with the cursor at its
        // end, and may add input limits. A style with no case here gets no prefill at all.
        switch (mStyle) {
            case NICK_NAME:
                mTvTitle.setText("昵称");
                mEtData.setHint("请输入您的昵称");
                mEtData.setMaxLines(1);
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Truncation watcher: when the trimmed text exceeds 7 characters, it is
                        // cut to 7 and the cursor moves to the end. The setText call re-enters
                        // this callback, but at 7 characters the check fails, so it stops after
                        // one round. Example: typing an eighth character into "abcdefg" gives
                        // "abcdefgh", which is replaced by "abcdefg" with a toast. Because the
                        // trimmed string is written back, leading and trailing spaces are also
                        // dropped whenever a cut happens.
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 7) {
                                mEtData.setText(data.substring(0, 7));
                                mEtData.setSelection(mEtData.getText().length());
                                ToastUtil.showToastCenter("昵称最多7个字");
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case REAL_NAME:
                mTvTitle.setText("真实姓名");
                mEtData.setHint("请输入您的真实姓名");
                mEtData.setMaxLines(1);
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Same 7-character cut as the nickname, with its own toast text.
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 7) {
                                mEtData.setText(data.substring(0, 7));
                                mEtData.setSelection(mEtData.getText().length());
                                ToastUtil.showToastCenter("姓名最多7个字");
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case NATION:
                mTvTitle.setText("民族");
                mEtData.setHint("请输入您的民族");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case PROFESSION:
                mTvTitle.setText("职业");
                mEtData.setHint("请输入您的职业");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case ID_CARD_NUMBER:
                mTvTitle.setText("身份证");
                mEtData.setMaxLines(1);
                // The DigitsKeyListener limits entry to ASCII digits and letters, which covers the
                // trailing X of an ID number. The format itself is checked only on save, by
                // isMatchIdCard.
                mEtData.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
                mEtData.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                mEtData.setHint("请输入您的证件号码");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case LIVE_PLACE:
                mTvTitle.setText("居住地");
                mEtData.setHint("请输入您的居住地");
                // No prefill is applied for this style, even when mOldData is set.
                break;
            case EMERGENCY_PERSON:
                mTvTitle.setText("紧急联系人姓名");
                mEtData.setHint("请输入您的紧急联系人姓名");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case EMERGENCY_PERSON_NUMBER:
                mTvTitle.setText("紧急联系人联系电话号码");
                mEtData.setHint("请输入您的紧急联系人电话号码");
                if (!TextUtils.isEmpty(mOldData)) {
                    // The phone keypad input type is set only inside the non-empty branch. With no
                    // previous number, the box keeps its default keyboard.
                    mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case EMERGENCY_PERSON_RELATIONSHIP:
                mTvTitle.setText("紧急联系人关系");
                mEtData.setHint("请输入紧急联系人跟您的关系");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                    // This 20-character cap is registered inside the non-empty check, so it is
                    // active only when a previous relationship was passed in. It truncates without
                    // a toast.
                    mEtData.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            String data = mEtData.getText().toString().trim();
                            if (!TextUtils.isEmpty(data))
                                if (data.length() > 20) {
                                    mEtData.setText(data.substring(0, 20));
                                    mEtData.setSelection(mEtData.getText().length());
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }
                break;
            case ZIP_CODE:
                mTvTitle.setText("邮编");
                mEtData.setHint("请输入您的邮编");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case WEIGHT:
                mTvTitle.setText("体重");
                mEtData.setHint("请输入您的体重");
                // Either -1 or 0 leaves the box empty with the hint. Otherwise the double is shown
                // through string concatenation; for example 65.0 becomes "65.0", which still
                // passes isMatch on save.
                if (mOldWeight != -1 && mOldWeight != 0) {
                    mEtData.setText(mOldWeight + "");
                    mEtData.setSelection((mOldWeight + "").length());
                } else
                    mEtData.setHint("请输入您的体重");
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText("Kg");
                break;
            case HEIGHT:
                mTvTitle.setText("身高");
                mEtData.setHint("请输入您的身高");
                // HEIGHT reads its prefill from the same mOldWeight extra as WEIGHT, under the
                // same -1/0 rule. Only the unit label differs (cm).
                if (mOldWeight != -1 && mOldWeight != 0) {
                    mEtData.setText(mOldWeight + "");
                    mEtData.setSelection((mOldWeight + "").length());
                } else
                    mEtData.setHint("请输入您的身高");
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText("cm");
                break;
            case BMI:
                mTvTitle.setText("体重指数");
                mEtData.setHint("请输入您的体重指数");
                // BMI has display setup only, and onClick has no BMI branch. The stored BMI
                // changes only through setBmi, when a height or weight is saved.
                if (TextUtils.isEmpty(mOldData)) {
                    mEtData.setHint("请输入您的体重指数");
                } else {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText("kg/㎡");
                break;
            case PHONE_NUMBER:
                mTvTitle.setText("电话号码");
                mEtData.setHint("请输入您的电话号码");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case CHANGE_MONITOR_SPORT:
                mTvTitle.setText("修改运动项目");
                mEtData.setHint("请输入具体运动项目");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                break;
            case COMPANY:
                mTvTitle.setText("工作单位");
                mEtData.setHint("请输入您的公司名称");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                // 30-character cap for the company name, with a toast each time text is cut.
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 30) {
                                mEtData.setText(data.substring(0, 30));
                                mEtData.setSelection(mEtData.getText().length());
                                ToastUtil.showToastCenter("公司名称最多30字");
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case HOME_ADDRESS_DETAILS:
                mTvTitle.setText("家庭详细地址");
                mEtData.setHint("请输入您的家庭详细地址");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                // The address box shows up to three lines. The watcher below caps the text at 30
                // characters without a toast.
                mEtData.setMaxLines(3);
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 30) {
                                mEtData.setText(data.substring(0, 30));
                                mEtData.setSelection(mEtData.getText().length());
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case CARD_NUMBER_HONGKONG:
                mTvTitle.setText("通行证(港澳)");
                mEtData.setMaxLines(1);
                mEtData.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                mEtData.setHint("请输入您的证件号码");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                // The LengthFilter limits later input to 9 characters. It is set after the
                // prefill, so a longer stored value is still shown in full. setFilters replaces
                // any filters already on the box.
                mEtData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Cuts text longer than 11 characters to 11 and moves the cursor to the
                        // end, without a toast.
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 11) {
                                mEtData.setText(data.substring(0, 11));
                                mEtData.setSelection(mEtData.getText().length());
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case CARD_NUMBER_TAIWAN:
                mTvTitle.setText("通行证(台湾)");
                mEtData.setMaxLines(1);
                mEtData.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                mEtData.setHint("请输入您的证件号码");
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                // Uses the same 9-character filter as the Hong Kong/Macau pass, with a
                // 10-character watcher cap instead of 11.
                mEtData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 10) {
                                mEtData.setText(data.substring(0, 10));
                                mEtData.setSelection(mEtData.getText().length());
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case CARD_NUMBER_OTHER:
                mTvTitle.setText("其他证件");
                mEtData.setHint("请输入您的证件号码");
                // Other documents get the same letters-and-digits key set but no LengthFilter;
                // only the 30-character watcher cap applies.
                mEtData.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                if (!TextUtils.isEmpty(mOldData)) {
                    mEtData.setText(mOldData);
                    mEtData.setSelection(mOldData.length());
                }
                mEtData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String data = mEtData.getText().toString().trim();
                        if (!TextUtils.isEmpty(data))
                            if (data.length() > 30) {
                                mEtData.setText(data.substring(0, 30));
                                mEtData.setSelection(mEtData.getText().length());
                            }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            // The medication and commercial-name styles set only a title and hint, with no
            // prefill. Their save branches post the text as an event.
            case MEDICAL_FACTORY:
                mTvTitle.setText("生产厂家");
                mEtData.setHint("请输入药品生产厂家");
                break;
            case MEDICAL_TAKE_DOSAGE:
                mTvTitle.setText("剂量");
                mEtData.setHint("请输入给药剂量值");
                break;
            // Labels from OtherConstants must be compile-time constants that differ from every
            // other code in this switch, or the switch will not compile. The same holds for the
            // save switch in onClick.
            case OtherConstants.DRUG_TAKE_FRE: //服药频率
                mTvTitle.setText("服药频率");
                mEtData.setHint("每天几次");
                break;
            case OtherConstants.COMMERCIAL_NAME: //商品名
                mTvTitle.setText("商品名");
                mEtData.setHint("请输入商品名");
                break;
        }
        // Registered after every prefill setText above, so filling the box at start-up leaves
        // mCanBack true. Any later change, including a watcher's own truncation, marks the screen
        // as edited. Registering it before the switch would make every prefilled screen ask for
        // confirmation on back.
        mEtData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    /**
     * 判断身高体重格式
     */
    private boolean isMatch(String data) {
        // Accepts a number with no leading zero and at most one decimal digit. "65" and "65.5"
        // match, while "0.5", "065", "65." and "65.55" do not. Range limits are applied separately
        // in onClick.
        String mm = "^([1-9][0-9]*)+(\\.[0-9]{1})?$";
        return data.matches(mm);
    }

    /**
     * 匹配身份证
     */
    private boolean isMatchIdCard(String data) {
        // Matches the whole string in one of two forms. The 18-character form is a six-digit
        // prefix starting with one of the listed two-digit codes, then a four-digit year, month,
        // day, three digits, and a final digit or X/x. The 15-digit form has a two-digit year and
        // no final check character.
        String IDCARD = "((11|12|13|14|15|21|22|23|31|32|33|34|35|36|37|41|42|43|44|45|46|50|51|52|53|54|61|62|63|64|65)[0-9]{4})(([1|2][0-9]{3}[0|1][0-9][0-3][0-9][0-9]{3}[Xx0-9])|([0-9]{2}[0|1][0-9][0-3][0-9][0-9]{3}))";
        return data.matches(IDCARD);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking. onPageEnd here and onPageStart in onResume use the same page name,
        // so renaming one requires renaming the other.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SetNickNameActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SetNickNameActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // requestCode即所声明的权限获取码，在requestPermissions时传入
        switch (requestCode) {
            // 222 is the request code passed by the voice button in onClick. Only grantResults[0]
            // is checked, and that is RECORD_AUDIO because it is first in the requested array; the
            // storage results do not affect whether voice input starts. An empty array, which
            // Android delivers when the request is interrupted, leads to the toast.
            case 222: //录音权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获取到权限，作相应处理
                    XunFeiUtils.startHearing(SetNickNameActivity.this, mEtData, true);
                } else {
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the superclass, so AppCompatActivity can still route
                // permission results to fragments.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_medical_voice://语音输入
                // Runtime permissions exist from API 23; below that, RECORD_AUDIO is granted at
                // install time, so voice input starts directly. When the permission is missing,
                // the result arrives in onRequestPermissionsResult, which starts voice input if it
                // was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 校验是否已具有录音权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(SetNickNameActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SetNickNameActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        XunFeiUtils.startHearing(SetNickNameActivity.this, mEtData, true);
                    }
                } else {
                    XunFeiUtils.startHearing(SetNickNameActivity.this, mEtData, true);
                }

                break;
            case R.id.title_img_back:
                // The title back arrow uses the same unsaved-change check as the system back key.
                backTips();
                break;
            case R.id.title_entry://保存后同步
                // Save path: the keyboard is hidden first, the text is trimmed, and empty or
                // all-whitespace input is rejected before any style branch runs. Each profile
                // branch writes into getPatientInfo or patientInfo before calling setInfoToNet, so
                // the edit is already in memory even if the upload then fails.
                hideKeyBoard();
                String data = mEtData.getText().toString().trim();
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToast("输入内容不能为空");
                    break;
                }
                // Nickname, home address and phone number go into the outer GetPatientInfo, and
                // the other profile fields go into the nested Patient. setInfoToNet sends both
                // objects.
                switch (mStyle) {
                    case NICK_NAME:
                        getPatientInfo.setNick_name(data);
                        mSaveType = 2;
                        setInfoToNet();
                        break;
                    case REAL_NAME:
                        mSaveType = 3;
                        patientInfo.setReal_name(data);
                        setInfoToNet();
                        break;
                    case NATION:
                        mSaveType = 9;
                        patientInfo.setNation(data);
                        setInfoToNet();
                        break;
                    case ID_CARD_NUMBER:
                        // Only the mainland ID style is pattern-checked. The pass and
                        // other-document styles store the text exactly as typed, under the same
                        // save type.
                        mSaveType = 11;
                        boolean byteIdCardComplex = isMatchIdCard(data);
                        if (byteIdCardComplex) {
                            patientInfo.setId_card_number(data);
                            setInfoToNet();
                        } else {
                            ToastUtil.showToast("请输入正确的身份证号");
                        }
                        break;
                    case CARD_NUMBER_HONGKONG:
                        mSaveType = 11;
                        patientInfo.setId_card_number(data);
                        setInfoToNet();
                        break;
                    case CARD_NUMBER_TAIWAN:
                        mSaveType = 11;
                        patientInfo.setId_card_number(data);
                        setInfoToNet();
                        break;
                    case CARD_NUMBER_OTHER:
                        mSaveType = 11;
                        patientInfo.setId_card_number(data);
                        setInfoToNet();
                        break;
                    case EMERGENCY_PERSON:
                        mSaveType = 17;
                        patientInfo.setEmergency_name(data);
                        setInfoToNet();
                        break;
                    case EMERGENCY_PERSON_RELATIONSHIP:
                        mSaveType = 18;
                        patientInfo.setEmergency_relationship(data);
                        setInfoToNet();
                        break;
                    case EMERGENCY_PERSON_NUMBER:
                        mSaveType = 19;
                        // Mobile-number check: exactly 11 characters starting with "1". For
                        // example "12345678901" passes, while a 10-character value or one starting
                        // with "2" fails. return behaves like break here, because nothing runs
                        // after the outer switch.
                        if (data.length() != 11 || !data.startsWith("1")) {
                            ToastUtil.showToast("请输入正确的手机号码");
                            return;
                        }
                        patientInfo.setEmergency_number(data);
                        setInfoToNet();
                        break;
                    case ZIP_CODE:
                        mSaveType = 16;
                        // The format check is delegated to CommonUtils.isPostCode. On failure the
                        // screen stays open for correction.
                        if (!CommonUtils.isPostCode(data)) {
                            ToastUtil.showToast("请输入正确的邮编");
                            return;
                        }
                        patientInfo.setPost_code(data);
                        setInfoToNet();
                        break;
                    case COMPANY:
                        mSaveType = 12;
                        patientInfo.setCompany(data);
                        setInfoToNet();
                        break;
                    case HOME_ADDRESS_DETAILS:
                        mSaveType = 15;
                        getPatientInfo.setHome_address(data);
                        setInfoToNet();
                        break;
                    case PHONE_NUMBER:
                        mSaveType = 13;
                        if (data.length() != 11 || !data.startsWith("1")) {
                            ToastUtil.showToast("请输入正确的手机号");
                            return;
                        }
                        getPatientInfo.setPhone_number(data);
                        setInfoToNet();
                        break;
                    case WEIGHT:
                        mSaveType = 8;
                        // Weight is checked against the pattern first, then the 2–400 range.
                        // "65.5" parses to 65.5 and is saved; "1.5" passes the pattern but is
                        // below 2; "65.55" fails the pattern and gets the digits toast. BMI is
                        // recomputed from the stored height and the new weight before the upload,
                        // so both go in the same request.
                        if (isMatch(data)) {
                            double weight = Double.parseDouble(data);
                            if (weight < 2 || weight > 400) {
                                ToastUtil.showToast("输入的体重不属于人类范畴");
                                return;
                            }
                            patientInfo.setWeight(weight);
                            setBmi(patientInfo.getHeight(), patientInfo.getWeight());
                            setInfoToNet();
                        } else {
                            ToastUtil.showToast("请输入至少1到3位的数字");
                        }
                        break;
                    case HEIGHT:
                        mSaveType = 7;
                        // Height uses the same pattern with a 20–400 range in cm; for example
                        // "170" is accepted. It also refreshes BMI before uploading.
                        if (isMatch(data)) {
                            double height = Double.parseDouble(data);
                            if (height < 20 || height > 400) {
                                ToastUtil.showToast("输入的身高不属于人类范畴");
                                return;
                            }
                            patientInfo.setHeight(height);
                            setBmi(patientInfo.getHeight(), patientInfo.getWeight());
                            setInfoToNet();
                        } else {
                            ToastUtil.showToast("请输入至少1到3位的数字");
                        }
                        break;
                    case CHANGE_MONITOR_SPORT:
                        // Sport-item edits are not uploaded here. The text and the position from
                        // "change_data_position" (as a string in the time field) go to EventBus
                        // subscribers, and then the screen closes.
                        BloodChooseDate bloodChooseDate = new BloodChooseDate();
                        bloodChooseDate.setStyle(CHANGE_MONITOR_SPORT);
                        bloodChooseDate.setName(data);
                        bloodChooseDate.setTime(mChangePosition + "");
                        EventBus.getDefault().post(bloodChooseDate);
                        finish();
                        break;
                    case MEDICAL_FACTORY:
                        // These medication styles post the text with their own code as the event
                        // style. The activity stays open after posting, and leaving it later goes
                        // through backTips.
                        EventBus.getDefault().post(new BloodChooseDate(data, MEDICAL_FACTORY));
                        break;
                    case MEDICAL_TAKE_DOSAGE:
                        EventBus.getDefault().post(new BloodChooseDate(data, MEDICAL_TAKE_DOSAGE));
                        break;
                    case OtherConstants.DRUG_TAKE_FRE:
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.DRUG_TAKE_FRE));
                        break;
                    case OtherConstants.COMMERCIAL_NAME:
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.COMMERCIAL_NAME));
                        break;
                }
                break;
        }
    }

    /**
     * 自动获取Bmi指数值
     */
    private void setBmi(double height, double weight) {
        // Both values must be set; -1 and 0 count as unset, so a weight saved before any height
        // leaves BMI unchanged. Height is converted from cm to metres: 170 cm and 65 kg give 65 /
        // (1.7 × 1.7) ≈ 22.49, which is formatted with one decimal as "22.5" and stored as 22.5.
        if (weight != -1 && weight != 0 && height != -1 && height != 0) {
            height = height / 100;
            double bmi = weight / (height * height);
            // The format always uses a period as the decimal separator, so parseDouble below can
            // read it whatever the device locale.
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            String format = df.format(bmi);
            patientInfo.setBmi(Double.parseDouble(format));
        }
    }

    private void backTips() {
        hideKeyBoard();
        // mCanBack is false once the text has changed since setup. Confirming finishes without
        // saving. Cancel has an empty handler, so the dialog just closes and the typed text stays.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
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

    /**
     * 提交个人资料到服务器
     */
    private void setInfoToNet() {
        // On success, the Patient is re-attached to the container, the whole record is posted on
        // EventBus and written back to preferences under PATIENT_INFO, and the screen closes. On
        // failure only a toast appears and the screen stays open; the edit is already applied in
        // memory but not written to preferences.
        JsonBean js = new JsonBean();
        js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                getPatientInfo.setPatientInfo(patientInfo);
                EventBus.getDefault().post(getPatientInfo);
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                hideKeyBoard();
                switch (mStyle) {
                    case REAL_NAME:
                        // The real name is also kept under its own "real_name" string preference,
                        // besides the serialized record.
                        PreferenceUtils.putString(ExitApplication.context, "real_name", patientInfo.getReal_name());
                        break;
                }
                finish();
            }

            @Override
            public void isFailure(String faliure) {
                ToastUtil.showToast("保存失败");
            }
        });
        // Sends the full record: the Patient, the outer fields (nickname, image, phone, region
        // ids, home address) and mSaveType. Unchanged fields are therefore sent again together
        // with the edited one.
        js.setMyselfInfo(patientInfo,
                getPatientInfo.getNick_name(),
                getPatientInfo.getImage(),
                getPatientInfo.getPhone_number(),
                getPatientInfo.getProvince_id(),
                getPatientInfo.getCity_id(),
                getPatientInfo.getDistrict_id(),
                getPatientInfo.getTown_id(),
                getPatientInfo.getCommunity_id(),
                getPatientInfo.getHome_address(),
                mSaveType, 0, "");
    }

    /**
     * 判断是否是国内的手机号码
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // The pattern is compiled on every call, and matches() requires the whole string to fit:
        // eleven digits made of a prefix from the listed groups followed by eight digits.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard whenever the screen leaves the foreground, including after finish().
        hideKeyBoard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        // Hides the soft keyboard for the window that holds mEtData.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEtData.getWindowToken(), 0);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-change dialog. super.onBackPressed is never
        // called, so only backTips can finish the screen here.
        backTips();
    }
}
