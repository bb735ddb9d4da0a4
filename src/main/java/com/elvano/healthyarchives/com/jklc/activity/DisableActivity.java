/*
 * Edits a person's disability record. The screen has a "none" row and one row per disability type,
 * and each type row has a check mark view, a detail panel, a date label and, for sight and
 * hearing, a side chooser. onCreate reads an optional Disability from the intent, and initView
 * pre-fills the rows from its comma-separated flag string. After that, taps toggle rows through
 * setStation and setNone, while date pickers and EventBus events fill in dates and sides. The
 * visibility of the check mark views is the selection state that both the pre-fill and the save
 * path read. Saving turns the shown marks into a flag list plus a Disability and sends it through
 * JsonBean, while mCanBack tracks unsaved edits so that leaving asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disability;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 残疾情况
 */
public class DisableActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These m-prefixed views are looked up with findViewById in initView, and several point at the
     * same layout views as ButterKnife fields below: mRvNone and rvNone both resolve R.id.rv_none,
     * mLlOther and llOther both resolve ll_other, and mEtOther and etOther both resolve et_other.
     */
    private TextView mTvSave;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private View mRvNone;
    private View mRvSight;
    private View mRvHearing;
    private View mRvBody;
    private View mRvSpeak;
    private View mRvInteligence;
    private View mRvSpirit;
    private View mRvOther;
    private View mRvSightTime;
    private View mRvHearingTime;
    private View mRvBodyTime;
    private View mRvSpeakTime;
    private View mRvInteligenceTime;
    private View mRvSpiritTime;
    private View mRvOtherTime;
    private View mLlOther;
    /**
     * Check mark views. Each one's visibility, VISIBLE or GONE, is the selection state of its row,
     * toggled by setStation and setNone and read by the save branch of onClick.
     */
    private View mIvNone;
    private View mIvSight;
    private View mIvHearing;
    private View mIvBody;
    private View mIvSpeak;
    private View mIvInteligence;
    private View mIvSpirit;
    private View mIvOther;
    private EditText mEtOther;
    /**
     * Date labels, one per row. Each holds the grey placeholder 请选择 until a date is set, and the
     * save path sends no date for a label that still shows the placeholder or is empty.
     */
    private TextView mTvSight;
    private TextView mTvHearing;
    private TextView mTvBody;
    private TextView mTvSpeak;
    private TextView mTvInteligence;
    private TextView mTvSpirit;
    private TextView mTvOther;
    /**
     * Accumulator that addDate fills with comma-separated dates, writing a single space for an
     * unselected slot.
     */
    private String disableDate;
    /**
     * Record passed in under the intent key disease_history_info; when it is null, nothing is
     * pre-filled.
     */
    private Disability mChangeInfos;
    private boolean mDateIsNull;
    private String mCurrentTime;
    /**
     * One picker per date row, all built with the same start and end bounds. In initView, picker 1
     * writes sight, 2 hearing, 3 body, 4 speech, 5 intelligence, 6 mental and 7 other.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2,
            customDatePicker3, customDatePicker4, customDatePicker5,
            customDatePicker6, customDatePicker7;
    /**
     * Side code for sight and hearing: 1, 2 or 3 once set by setDeformity or an event, and -1
     * while nothing is chosen, in which case saving leaves that field on Disability unset.
     */
    private int mSightPosition = -1;
    private int mHearingPosition = -1;
    /**
     * Starts true and is cleared by picker handlers, text watchers and incoming events; backTips
     * asks for confirmation only while it is false. A successful save finishes the activity rather
     * than resetting it.
     */
    private boolean mCanBack = true;

    /**
     * The annotated fields below are injected by ButterKnife.bind in onCreate and stay null until
     * that call.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.rv_none)
    RelativeLayout rvNone;
    @BindView(R.id.iv_shili)
    ImageView ivShili;
    @BindView(R.id.rv_shili)
    RelativeLayout rvShili;
    @BindView(R.id.rv_shili_part)
    RelativeLayout rvShiliPart;
    @BindView(R.id.iv_tingli)
    ImageView ivTingli;
    @BindView(R.id.rv_tingli)
    RelativeLayout rvTingli;
    @BindView(R.id.rv_hearing_part)
    RelativeLayout rvHearingPart;
    @BindView(R.id.iv_zhiti)
    ImageView ivZhiti;
    @BindView(R.id.rv_zhiti)
    RelativeLayout rvZhiti;
    @BindView(R.id.iv_yanyu)
    ImageView ivYanyu;
    @BindView(R.id.rv_yanyu)
    RelativeLayout rvYanyu;
    @BindView(R.id.iv_zhili)
    ImageView ivZhili;
    @BindView(R.id.rv_zhili)
    RelativeLayout rvZhili;
    @BindView(R.id.iv_jingshen)
    ImageView ivJingshen;
    @BindView(R.id.rv_jingshen)
    RelativeLayout rvJingshen;
    @BindView(R.id.iv_qita)
    ImageView ivQita;
    @BindView(R.id.rv_qita)
    RelativeLayout rvQita;
    @BindView(R.id.ll_sight)
    LinearLayout llSight;
    @BindView(R.id.ll_hearing)
    LinearLayout llHearing;
    @BindView(R.id.ll_inteligence)
    LinearLayout llInteligence;
    @BindView(R.id.ll_spirit)
    LinearLayout llSpirit;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.ll_speak)
    LinearLayout llSpeak;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rv_shili_time)
    RelativeLayout rvShiliTime;
    @BindView(R.id.tv_shili_time)
    TextView tvShiliTime;
    @BindView(R.id.rv_tingli_time)
    RelativeLayout rvTingliTime;
    @BindView(R.id.tv_tingli_time)
    TextView tvTingliTime;
    @BindView(R.id.rv_zhiti_time)
    RelativeLayout rvZhitiTime;
    @BindView(R.id.tv_zhiti_time)
    TextView tvZhitiTime;
    @BindView(R.id.rv_yanyu_time)
    RelativeLayout rvYanyuTime;
    @BindView(R.id.tv_yanyu_time)
    TextView tvYanyuTime;
    @BindView(R.id.rv_zhili_time)
    RelativeLayout rvZhiliTime;
    @BindView(R.id.tv_zhili_time)
    TextView tvZhiliTime;
    @BindView(R.id.rv_jingshen_time)
    RelativeLayout rvJingshenTime;
    @BindView(R.id.tv_jingshen_time)
    TextView tvJingshenTime;
    @BindView(R.id.rv_qita_time)
    RelativeLayout rvQitaTime;
    @BindView(R.id.tv_qita_time)
    TextView tvQitaTime;

    /**
     * Side labels and detail inputs. The EditTexts get watchers in initView so that typing marks
     * the page as changed.
     */
    @BindView(R.id.tv_shili_part)
    TextView tvShiliPart;
    @BindView(R.id.tv_hearing_part)
    TextView tvHearingPart;
    @BindView(R.id.et_inteligence)
    EditText etInteligence;
    @BindView(R.id.et_spirit)
    EditText etSpirit;
    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.et_speak)
    EditText etSpeak;
    @BindView(R.id.et_other)
    EditText etOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable);
        // bind must run before initView, because initView uses injected fields such as
        // rvShiliPart, llSight and etBody.
        ButterKnife.bind(this);
        // Read before initView, which pre-fills the rows from it.
        mChangeInfos = getIntent().getParcelableExtra("disease_history_info");
        initView();
        // Registration lets onEventMainThread receive BloodChooseDate events, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        setWindowStatusBarColor(DisableActivity.this, R.color.white);

    }

    /**
     * 设置状态栏颜色，6.0以上版本使用黑色字体图标
     *
     * @param activity
     * @param colorResId 状态栏颜色值
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Any failure while styling the window is printed and ignored, so the screen still opens.
        try {
            // The status bar colour can only be set from API 21, so older devices keep their
            // default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the light-status-bar flag turns the status icons dark, keeping them
                // visible on the white bar requested in onCreate.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);

        // Turns the title bar's entry view into the save button, which onClick handles under
        // R.id.title_entry.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("残疾情况");


        mRvNone = findViewById(R.id.rv_none);
        mRvSight = findViewById(R.id.rv_shili);
        mRvHearing = findViewById(R.id.rv_tingli);
        mRvBody = findViewById(R.id.rv_zhiti);
        mRvSpeak = findViewById(R.id.rv_yanyu);
        mRvInteligence = findViewById(R.id.rv_zhili);
        mRvSpirit = findViewById(R.id.rv_jingshen);
        mRvOther = findViewById(R.id.rv_qita);
        mRvSightTime = findViewById(R.id.rv_shili_time);
        mRvHearingTime = findViewById(R.id.rv_tingli_time);
        mRvBodyTime = findViewById(R.id.rv_zhiti_time);
        mRvSpeakTime = findViewById(R.id.rv_yanyu_time);
        mRvInteligenceTime = findViewById(R.id.rv_zhili_time);
        mRvSpiritTime = findViewById(R.id.rv_jingshen_time);
        mRvOtherTime = findViewById(R.id.rv_qita_time);
        mLlOther = findViewById(R.id.ll_other);
        mEtOther = (EditText) findViewById(R.id.et_other);
        mIvNone = findViewById(R.id.iv_none);
        mIvSight = findViewById(R.id.iv_shili);
        mIvHearing = findViewById(R.id.iv_tingli);
        mIvBody = findViewById(R.id.iv_zhiti);
        mIvSpeak = findViewById(R.id.iv_yanyu);
        mIvInteligence = findViewById(R.id.iv_zhili);
        mIvSpirit = findViewById(R.id.iv_jingshen);
        mIvOther = findViewById(R.id.iv_qita);
        mTvSight = (TextView) findViewById(R.id.tv_shili_time);
        mTvHearing = (TextView) findViewById(R.id.tv_tingli_time);
        mTvBody = (TextView) findViewById(R.id.tv_zhiti_time);
        mTvSpeak = (TextView) findViewById(R.id.tv_yanyu_time);
        mTvInteligence = (TextView) findViewById(R.id.tv_zhili_time);
        mTvSpirit = (TextView) findViewById(R.id.tv_jingshen_time);
        mTvOther = (TextView) findViewById(R.id.tv_qita_time);

        // Type rows, date rows, side choosers, save and back all route to this activity's onClick,
        // which dispatches by view id.
        mRvNone.setOnClickListener(this);
        mRvSight.setOnClickListener(this);
        mRvHearing.setOnClickListener(this);
        mRvInteligence.setOnClickListener(this);
        mRvBody.setOnClickListener(this);
        mRvSpirit.setOnClickListener(this);
        mRvSpeak.setOnClickListener(this);
        mRvOther.setOnClickListener(this);
        mRvSightTime.setOnClickListener(this);
        mRvHearingTime.setOnClickListener(this);
        mRvInteligenceTime.setOnClickListener(this);
        mRvBodyTime.setOnClickListener(this);
        mRvSpiritTime.setOnClickListener(this);
        mRvSpeakTime.setOnClickListener(this);
        mRvOtherTime.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        rvShiliPart.setOnClickListener(this);
        rvHearingPart.setOnClickListener(this);

        // A birthday stored in preferences sets the earliest pickable date; without one, the range
        // reaches back 120 years from the current year.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        //日期控件的初始化
        String startYear = "";

        if (TextUtils.isEmpty(birhtday)) {
            // Takes the first four characters of mCurrentTime as the year.
            String currentYear = mCurrentTime.substring(0, 4);
            startYear = currentYear;
            // Replacing the whole string with itself swaps it for the year minus 120, so a year
            // value N becomes N-120.
            startYear = startYear.replace(startYear, (Integer.parseInt(startYear) - 120) + "");
            // Puts the shifted year back into the current time text and appends 00:00 to form the
            // picker start bound.
            startYear = mCurrentTime.replace(currentYear, startYear) + "00:00";
        } else {
            // Birthday plus midnight becomes the start bound, so no date before birth can be
            // picked.
            startYear = birhtday + " 00:00";
        }
        // Every picker's upper bound is the current minute in yyyy-MM-dd HH:mm, so no later moment
        // can be picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the text before the first space, so the label gets the date part and
                // not the time, matching showSpecificTime(false).
                mTvSight.setText(time.split(" ")[0]);
                // Any picked date counts as an unsaved change for backTips.
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvHearing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvBody.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker3.showSpecificTime(false); // 不显示时和分
        customDatePicker3.setIsLoop(true); // 允许循环滚动

        // Picker 4 feeds the speech label and is opened from rv_yanyu_time, while picker 3 belongs
        // to body.
        customDatePicker4 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvSpeak.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker4.showSpecificTime(false); // 不显示时和分
        customDatePicker4.setIsLoop(true); // 允许循环滚动

        customDatePicker5 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvInteligence.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker5.showSpecificTime(false); // 不显示时和分
        customDatePicker5.setIsLoop(true); // 允许循环滚动

        customDatePicker6 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvSpirit.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker6.showSpecificTime(false); // 不显示时和分
        customDatePicker6.setIsLoop(true); // 允许循环滚动

        customDatePicker7 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvOther.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker7.showSpecificTime(false); // 不显示时和分
        customDatePicker7.setIsLoop(true); // 允许循环滚动

        // Pre-fill runs before the text watchers below are attached, so restoring etBody and
        // etOther from the record does not clear mCanBack. A record with an empty flag string
        // leaves every row unselected.
        if (mChangeInfos != null) setDeformity(mChangeInfos);

        // Both onTextChanged and afterTextChanged clear mCanBack, so any edit in a detail field
        // counts as unsaved. The same pattern repeats for the body, mental, intelligence and
        // speech inputs.
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });

        etBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });

        etSpirit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });

        etInteligence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });

        etSpeak.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    /**
     * 设置残疾情况的各情况
     *
     * @param disability
     */
    private void setDeformity(Disability disability) {
        // A null record selects "none" and clears every other row. initView only calls this method
        // with a non-null record.
        if (disability == null) {
            mIvNone.setVisibility(View.VISIBLE);
            setNone();
            return;
        }
        // Flags arrive as one comma-separated string; for example, "2,3,7" selects sight, hearing
        // and body.
        String disability_status_flagList = disability.getDisability_status_flag();
        // With an empty flag string the page stays at its layout default.
        if (TextUtils.isEmpty(disability_status_flagList)) return;
        String[] flags = disability_status_flagList.split(",");

        if (!TextUtils.isEmpty(disability_status_flagList)) {
            // A first flag of "1" means no disability and returns before the later flags are read,
            // so "1,2" shows only the none mark.
            String s = flags[0];
            if (TextUtils.equals("1", s)) {
                mIvNone.setVisibility(View.VISIBLE);
                setNone();
                return;
            }
        }

        if (flags != null && flags.length > 0) {
            // Flags are handled in string order, and each one toggles its row through setStation.
            // A repeated flag such as "2,2" therefore selects sight and then deselects it.
            for (int i = 0; i < flags.length; i++) {
                String flag = flags[i];
                if (TextUtils.equals("2", flag)) {
                    // Vision side codes 1, 2 and 3 become left, right and both eyes. The code is
                    // also stored in mSightPosition so a re-save sends it again, while any other
                    // code leaves the side label at its placeholder.
                    int vision_disablity = disability.getVision_disablity();
                    String vision_disablity_date = disability.getVision_disablity_date();
                    if (vision_disablity != -1 || vision_disablity != 0) {
                        setStation(mIvSight, mTvSight, llSight);
                        switch (vision_disablity) {
                            case 1:
                                mSightPosition = 1;
                                tvShiliPart.setText("左眼");
                                tvShiliPart.setTextColor(Color.parseColor("#333333"));
                                break;
                            case 2:
                                mSightPosition = 2;
                                tvShiliPart.setText("右眼");
                                tvShiliPart.setTextColor(Color.parseColor("#333333"));
                                break;
                            case 3:
                                mSightPosition = 3;
                                tvShiliPart.setText("双眼");
                                tvShiliPart.setTextColor(Color.parseColor("#333333"));
                                break;
                        }
                        setDate(vision_disablity_date, mTvSight);
                    }

                } else if (TextUtils.equals("3", flag)) {
                    int hearing_disablity = disability.getHearing_disablity();
                    String hearing_disablity_date = disability.getHearing_disablity_date();
                    // Hearing is selected only when its side code is neither 0 nor -1; otherwise
                    // the hearing flag leaves the row unselected.
                    if (hearing_disablity != 0 && hearing_disablity != -1) {
                        setStation(mIvHearing, mTvHearing, llHearing);
                        switch (hearing_disablity) {
                            case 1:
                                mHearingPosition = 1;
                                tvHearingPart.setText("左耳");
                                tvHearingPart.setTextColor(Color.parseColor("#333333"));
                                break;
                            case 2:
                                mHearingPosition = 2;
                                tvHearingPart.setText("右耳");
                                tvHearingPart.setTextColor(Color.parseColor("#333333"));
                                break;
                            case 3:
                                mHearingPosition = 3;
                                tvHearingPart.setText("双耳");
                                tvHearingPart.setTextColor(Color.parseColor("#333333"));
                                break;
                        }
                        setDate(hearing_disablity_date, mTvHearing);
                    }
                } else if (TextUtils.equals("4", flag)) {
                    // Speech, intelligence and mental rows restore only a date.
                    String speech_disablity_date = disability.getSpeech_disablity_date();
                    setStation(mIvSpeak, mTvSpeak, llSpeak);
                    setDate(speech_disablity_date, mTvSpeak);
                } else if (TextUtils.equals("5", flag)) {
                    setStation(mIvInteligence, mTvInteligence, llInteligence);
                    String intelligence_disablity_date = disability.getIntelligence_disablity_date();
                    setDate(intelligence_disablity_date, mTvInteligence);
                } else if (TextUtils.equals("6", flag)) {
                    setStation(mIvSpirit, mTvSpirit, llSpirit);
                    String mental_disablity_date = disability.getMental_disablity_date();
                    setDate(mental_disablity_date, mTvSpirit);
                } else if (TextUtils.equals("7", flag)) {
                    setStation(mIvBody, mTvBody, llBody);
                    // Body and other rows also restore their free-text detail into the matching
                    // EditText.
                    String extremity_disablity = disability.getExtremity_disablity();
                    String extremity_disablity_date = disability.getExtremity_disablity_date();
                    setDetails(extremity_disablity, etBody);
                    setDate(extremity_disablity_date, mTvBody);
                } else if (TextUtils.equals("8", flag)) {
                    setStation(mIvOther, mTvOther, llOther);

                    String other_disablity = disability.getOther_disablity();
                    String other_disablity_date = disability.getOther_disablity_date();
                    setDetails(other_disablity, etOther);
                    setDate(other_disablity_date, mTvOther);
                }
            }
        }

    }

    private void setDate(String s, TextView textView) {
        String dates = s;
        // Empty text or a single space is skipped and the placeholder stays. A single space is
        // what addDate writes for an unselected date.
        if (TextUtils.isEmpty(dates) || TextUtils.equals(" ", dates)) return;
        textView.setText(dates);
        // Dark text marks a filled value, against the grey #919191 used for the placeholder.
        textView.setTextColor(Color.parseColor("#333333"));

    }

    private void setDetails(String s, EditText editText) {
        String dates = s;
        if (TextUtils.isEmpty(dates) || TextUtils.equals(" ", dates)) return;
        editText.setText(dates);
        editText.setTextColor(Color.parseColor("#333333"));
        // Puts the cursor after the restored text.
        editText.setSelection(s.length());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The other row toggles mLlOther, the same ll_other view that setDeformity and setNone
            // reach as llOther.
            case R.id.rv_qita://其他
                setStation(mIvOther, mTvOther, mLlOther);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Closes the soft keyboard before the request is sent.
                hideKeyBoard();
                DisabilityHistoryDto disabilityHistoryDto = new DisabilityHistoryDto();
                ArrayList<String> disability_status_flagList = new ArrayList<>();
                Disability disability = new Disability();
                // With the none mark shown, only "1" is sent and the Disability stays unfilled.
                // Otherwise each shown mark adds its flag in the fixed order 2 to 8, so sight and
                // body give ["2","7"] whatever order they were picked in.
                if (mIvNone.getVisibility() == View.VISIBLE) {
                    disability_status_flagList.add("1");

                } else {
                    if (mIvSight.getVisibility() == View.VISIBLE) {
                        // The side is sent only when one was chosen; -1 means none was.
                        if (mSightPosition != -1)
                            disability.setVision_disablity(mSightPosition);
                        String time = mTvSight.getText().toString().trim();
                        // An empty label or one still reading the placeholder sends no date for
                        // that row, but the row's flag is still added.
                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setVision_disablity_date(time);
                        disability_status_flagList.add("2");
                    }
                    if (mIvHearing.getVisibility() == View.VISIBLE) {
                        if (mHearingPosition != -1)
                            disability.setHearing_disablity(mHearingPosition);
                        String time = mTvHearing.getText().toString().trim();
                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setHearing_disablity_date(time);
                        disability_status_flagList.add("3");
                    }
                    if (mIvSpeak.getVisibility() == View.VISIBLE) {
                        etSpeak.getText().toString().trim();
                        String time = mTvSpeak.getText().toString().trim();
                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setSpeech_disablity_date(time);
                        disability_status_flagList.add("4");
                    }
                    if (mIvInteligence.getVisibility() == View.VISIBLE) {
                        etInteligence.getText().toString().trim();
                        String time = mTvInteligence.getText().toString().trim();
                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setIntelligence_disablity_date(time);
                        disability_status_flagList.add("5");
                    }
                    if (mIvSpirit.getVisibility() == View.VISIBLE) {
                        etSpirit.getText().toString().trim();
                        String time = mTvSpirit.getText().toString().trim();
                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setMental_disablity_date(time);
                        disability_status_flagList.add("6");
                    }
                    if (mIvBody.getVisibility() == View.VISIBLE) {
                        String detail = etBody.getText().toString().trim();

                        // Empty detail text is not set on the Disability, so no empty string is
                        // sent.
                        if (!TextUtils.isEmpty(detail)) disability.setExtremity_disablity(detail);

                        String time = mTvBody.getText().toString().trim();

                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setExtremity_disablity_date(time);
                        disability_status_flagList.add("7");
                    }
                    if (mIvOther.getVisibility() == View.VISIBLE) {
                        String detail = etOther.getText().toString().trim();
                        if (!TextUtils.isEmpty(detail)) disability.setOther_disablity(detail);
                        String time = mTvOther.getText().toString().trim();

                        if (!TextUtils.isEmpty(time) && !TextUtils.equals("请选择", time))
                            disability.setOther_disablity_date(time);
                        disability_status_flagList.add("8");
                    }
                }

                // The DTO carries the flag list and the filled Disability together.
                disabilityHistoryDto.setDisability_status_List(disability_status_flagList);
                disabilityHistoryDto.setDisability(disability);

                JsonBean jsonBean = new JsonBean();
                final JsonBean.IsJsonBeanNetOkForString isJsonBeanNetOkForString = new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String bean) {
                        // The reply is parsed as CheckDrugEntity only to read its error code and
                        // message.
                        CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(bean, CheckDrugEntity.class);
                        int errorCode = checkDrugEntity.getErrorCode();
                        // errorCode 0 means success: a toast, the string "11" posted on the
                        // default EventBus for other subscribers, then finish. Any other code
                        // shows the server message and keeps the page open with its input.
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            EventBus.getDefault().post("11");
                            finish();
                        } else {
                            ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // On a network failure the page stays open with its unsaved input, so the
                        // user can retry.
                        ToastUtil.showToast("请求失败");
                    }
                };
                // The listener is attached before saveDisableHistory starts the request, so the
                // reply has a handler.
                jsonBean.setIsNetOkForStringListener(isJsonBeanNetOkForString);
                jsonBean.saveDisableHistory(disabilityHistoryDto);

                break;
            case R.id.rv_none:
                //无残疾

                if (mIvNone.getVisibility() == View.VISIBLE) {
                    mIvNone.setVisibility(View.GONE);
                } else {
                    mIvNone.setVisibility(View.VISIBLE);
                    setNone();
                }
                break;
            case R.id.rv_shili: //视力
                setStation(mIvSight, mTvSight, llSight);
                break;
            case R.id.rv_shili_part://左右眼选择
                // Opens the eye-side chooser. The choice is applied when a BloodChooseDate event
                // carrying the sight marker reaches onEventMainThread.
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.DISABLITY_SIGHT, false);
                chooseAllergyType.show();
                break;
            case R.id.rv_shili_time: //视力时间
                // Each picker opens at mCurrentTime, not at the date already shown in its label.
                customDatePicker1.show(mCurrentTime);
                break;
            case R.id.rv_tingli://听力

                setStation(mIvHearing, mTvHearing, llHearing);
                break;
            case R.id.rv_hearing_part://左右耳选择
                // Hearing side choice works the same way and arrives through onEventMainThread
                // with the hearing marker.
                ChooseAllergyType chooseAllergyType1 = new ChooseAllergyType(this);
                chooseAllergyType1.setStyle(OtherConstants.DISABLITY_HEARING, false);
                chooseAllergyType1.show();
                break;
            case R.id.rv_tingli_time://听力时间
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.rv_yanyu://言语
                setStation(mIvSpeak, mTvSpeak, llSpeak);
                break;
            case R.id.rv_yanyu_time://言语时间
                // Speech opens picker 4 and body opens picker 3, matching the handlers wired in
                // initView.
                customDatePicker4.show(mCurrentTime);
                break;
            case R.id.rv_zhiti://肢体

                setStation(mIvBody, mTvBody, llBody);
                break;
            case R.id.rv_zhiti_time://肢体时间
                customDatePicker3.show(mCurrentTime);
                break;
            case R.id.rv_zhili://智力

                setStation(mIvInteligence, mTvInteligence, llInteligence);
                break;
            case R.id.rv_zhili_time://智力时间
                customDatePicker5.show(mCurrentTime);
                break;
            case R.id.rv_jingshen://精神

                setStation(mIvSpirit, mTvSpirit, llSpirit);
                break;
            case R.id.rv_jingshen_time://精神时间
                customDatePicker6.show(mCurrentTime);
                break;
            case R.id.rv_qita_time://其他时间
                customDatePicker7.show(mCurrentTime);
                break;
        }

    }

    /**
     * 是否保存关闭或是返回上个页面的dialog
     */
    private void backTips() {
        // Hides the keyboard first so it does not remain over the dialog or the previous screen.
        hideKeyBoard();
        // With unsaved changes a dialog is shown: confirming finishes without saving, and
        // cancelling only dismisses the dialog.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(DisableActivity.this);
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
            // Nothing was changed, so the activity closes at once.
            finish();
        }
    }

    /**
     * 点击无残疾则隐藏其他类型
     */
    private void setNone() {
        // Hides every type mark and detail panel, and resets the date and side labels to the grey
        // placeholder. The caller must show mIvNone itself, because this method only clears the
        // other rows.
        mIvSight.setVisibility(View.GONE);
        mIvHearing.setVisibility(View.GONE);
        mIvSpeak.setVisibility(View.GONE);
        mIvSpirit.setVisibility(View.GONE);
        mIvBody.setVisibility(View.GONE);
        mIvOther.setVisibility(View.GONE);
        mIvInteligence.setVisibility(View.GONE);

        llSight.setVisibility(View.GONE);
        llHearing.setVisibility(View.GONE);
        llSpeak.setVisibility(View.GONE);
        llSpirit.setVisibility(View.GONE);
        llBody.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);
        llInteligence.setVisibility(View.GONE);

        mTvBody.setText("请选择");
        mTvSight.setText("请选择");
        mTvSpeak.setText("请选择");
        mTvSpirit.setText("请选择");
        mTvInteligence.setText("请选择");
        mTvHearing.setText("请选择");
        mTvOther.setText("请选择");
        tvHearingPart.setText("请选择");
        tvShiliPart.setText("请选择");

        mTvBody.setTextColor(Color.parseColor("#919191"));
        mTvSpirit.setTextColor(Color.parseColor("#919191"));
        mTvSpeak.setTextColor(Color.parseColor("#919191"));
        mTvSight.setTextColor(Color.parseColor("#919191"));
        mTvHearing.setTextColor(Color.parseColor("#919191"));
        mTvInteligence.setTextColor(Color.parseColor("#919191"));
        mTvOther.setTextColor(Color.parseColor("#919191"));
        tvShiliPart.setTextColor(Color.parseColor("#919191"));
        tvHearingPart.setTextColor(Color.parseColor("#919191"));
    }


    /**
     * 获取当前控间日期并且添加到字符串中
     *
     * @param v
     */
    private void addDate(TextView v) {
        // Appends this label's date to disableDate, comma-separated, with a placeholder adding a
        // blank slot so positions stay aligned. Trace: dates A, then a placeholder, then B give
        // "A", "A, " and finally "A, ,B"; a placeholder first gives " ".
        String date = v.getText().toString().trim();
        // When compare_date returns 2, the toast says the date is after today and the whole
        // accumulator is reset to empty, not just this entry.
        if (CommonUtils.compare_date(date, CommonUtils.getCurrentTime()) == 2) {
            ToastUtil.showToast("时间不能在今天之后");
            disableDate = "";
        } else {
            if (!TextUtils.equals("请选择", date)) {
                if (TextUtils.isEmpty(disableDate)) {
                    disableDate = date;
                } else {
                    disableDate = disableDate + "," + date;
                }
            } else {
                if (TextUtils.isEmpty(disableDate)) {
                    disableDate = " ";
                } else {
                    disableDate = disableDate + ", ";
                }
            }
        }
    }

    /**
     * 设置状态
     *
     * @param imageView
     * @param textView
     * @param view
     */
    private void setStation(View imageView, TextView textView, View view) {
        // Toggles by mark visibility. A shown mark is hidden along with its panel, and the date
        // label goes back to the grey placeholder. A hidden mark is shown with its panel and also
        // hides the none mark, so choosing any type cancels none. Side codes and detail text are
        // left untouched.
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            textView.setText("请选择");
            textView.setTextColor(Color.parseColor("#919191"));
        } else if (imageView.getVisibility() == View.GONE) {
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            mIvNone.setVisibility(View.GONE);
        }
    }

    /**
     * 接收是什么时间的静态变量来判断是哪个时间然后赋值
     *
     * @param eventBus
     */
    public void onEventMainThread(BloodChooseDate eventBus) {
        // EventBus calls this on the main thread for each posted BloodChooseDate while the
        // activity is registered, and any such event counts as an unsaved change.
        mCanBack = false;
        int style = eventBus.getStyle();
        String time = eventBus.getTime();
        // style selects which date label receives time, shown in dark text.
        switch (style) {
            case OtherConstants.SIGHT:
                mTvSight.setText(time);
                mTvSight.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.HEARING:
                mTvHearing.setText(time);
                mTvHearing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.BODY:
                mTvBody.setText(time);
                mTvBody.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.SPEAK:
                mTvSpeak.setText(time);
                mTvSpeak.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.INTELIGENCE:
                mTvInteligence.setText(time);
                mTvInteligence.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.SPIRIT:
                mTvSpirit.setText(time);
                mTvSpirit.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.DISABLE_OTHER:
                mTvOther.setText(time);
                mTvOther.setTextColor(Color.parseColor("#333333"));
                break;
        }

        // Side choices reuse this event: time holds a marker string and style holds the side code
        // 1, 2 or 3. The code is stored in mSightPosition or mHearingPosition, and the same labels
        // as setDeformity are shown.
        if (TextUtils.equals(time, "55701")) {
            mSightPosition = style;
            switch (style) {
                case 1:
                    tvShiliPart.setText("左眼");
                    tvShiliPart.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    tvShiliPart.setText("右眼");
                    tvShiliPart.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    tvShiliPart.setText("双眼");
                    tvShiliPart.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        } else if (TextUtils.equals(time, "55702")) {
            //耳朵选择
            mHearingPosition = style;
            switch (style) {
                case 1:
                    tvHearingPart.setText("左耳");
                    tvHearingPart.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    tvHearingPart.setText("右耳");
                    tvHearingPart.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    tvHearingPart.setText("双耳");
                    tvHearingPart.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        // Any view's window token identifies the activity window, so using mEtOther hides the
        // keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtOther.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing; onPageStart here pairs with onPageEnd in onPause under
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DisableActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DisableActivity");
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the title bar's back image.
        backTips();
    }
}
