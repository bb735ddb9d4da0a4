/*
 * Edits a person's disease history as a checklist of numbered conditions, each with an optional
 * start date, plus a "none" choice that excludes all the others. onCreate reads an optional
 * Disease extra. initView binds the views and hides every mark and date row, initDate builds one
 * date picker per condition, and setDisease then replays the stored comma-separated codes and
 * dates onto the checklist. Row clicks toggle a condition through setStation, and time-row clicks
 * open that condition's picker. Dates arrive either from picker callbacks or as BloodChooseDate
 * events on the main thread. Saving walks the marks in code order 1 to 13, builds two
 * index-aligned comma lists into a Disease, and mCanBack decides whether leaving needs
 * confirmation.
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
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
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
import java.util.Date;
import java.util.Locale;

/**
 * Each condition has one check mark, one date label and one date row. The visibility of the check
 * mark is the only record of whether that condition is selected: the save step reads it, and
 * setStation and setDisease write it.
 */
public class DiseaseHistoryActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Title bar views. mTvSave is the title bar's entry text, reused as the save button; onClick
     * matches its id title_entry to save.
     */
    private TextView mTvTitle;
    private TextView mTvSave;
    private ImageView mIvBack;
    /**
     * Clickable condition rows. mRvNone is the row for the "none" choice, which clears every other
     * condition when turned on.
     */
    private View mRvNone;
    private View mRvGaoxueya;
    private View mRvTangniaobing;
    private View mRvGuanxinbing;
    private View mRvFeiyan;
    private View mRvZhongliu;
    private View mRvFeijiehe;
    private View mRvGanyan;
    private View mRvNaozuzhong;
    private View mRvPifubing;
    private View mRvJingshen;
    private View mRvChuanranbing;
    private View mRvZhiyebing;
    private View mRvOther;


    /**
     * Clickable time rows that open the picker for Other, Zhongliu and Zhiyebing. For these three,
     * the container that is shown or hidden is the matching mLl view, not this row.
     */
    private View mRvOtherTime;
    private View mRvZhongliuTime;
    private View mRvZhiyebingTime;
    /**
     * Check marks. A VISIBLE mark means "selected" to the save step, setStation and setDisease. A
     * change in how selection is shown must keep this visibility in step with it.
     */
    private View mIvNone;
    private View mIvGaoxueya;
    private View mIvTangniaobing;
    private View mIvGuanxinbing;
    private View mIvFeiyan;
    private View mIvZhongliu;
    private View mIvFeijiehe;
    private View mIvGanyan;
    private View mIvNaozuzhong;
    private View mIvPifubing;
    private View mIvJingshen;
    private View mIvChuanranbing;
    private View mIvZhiyebing;
    private View mIvOther;
    /**
     * Date labels, one per condition. Each holds either a picked date or the placeholder 请选择, and
     * the save step treats the placeholder the same as an empty label.
     */
    private TextView mTvGaoxueya;
    private TextView mTvTangniaobing;
    private TextView mTvGuanxinbing;
    private TextView mTvFeiyan;
    private TextView mTvZhongliu;
    private TextView mTvFeijiehe;
    private TextView mTvGanyan;
    private TextView mTvNaozuzhong;
    private TextView mTvPifubing;
    private TextView mTvJingshen;
    private TextView mTvChuanranbing;
    private TextView mTvZhiyebing;
    private TextView mTvOther;
    /**
     * Free-text fields inside the Zhongliu, Zhiyebing and Other containers. Typing in any of them
     * sets mCanBack false, and mEtOther's text is saved as other_disease when Other is selected.
     */
    private EditText mEtZhongliu;
    private EditText mEtZhiyebing;
    private EditText mEtOther;
    /**
     * Date rows shown and hidden together with their condition. For most conditions the same view
     * is both toggled and clicked to open the picker, while three conditions use an mLl container
     * instead.
     */
    private View mRvGaoxueyaTime;
    private View mRvTangniaobingTime;
    private View mRvGuanxinbingTime;
    private View mRvFeiyanTime;
    private View mLlZhongliuTime;
    private View mRvFeijieheTime;
    private View mRvGanyanTime;
    private View mRvNaozuzhongTime;
    private View mRvPifubingTime;
    private View mRvJingshenTime;
    private View mRvChuanranbingTime;
    private View mLlZhiyebingTime;
    private View mLlOtherTime;
    /**
     * Current time from CommonUtils, set once in initDate. It feeds the start-year fallback and is
     * passed to every picker's show call.
     */
    private String mCurrentTime;

    /**
     * True until the user edits something. A picker result, a BloodChooseDate event or typing in
     * one of the three text fields sets it false, and from then on backTips asks before leaving.
     * Nothing resets it to true; a successful save finishes the activity instead.
     */
    private boolean mCanBack = true;
    /**
     * One picker per condition. Picker number N writes into the label of condition code N, so
     * customDatePicker11 fills mTvNaozuzhong, which is code 11 in setDisease and in the save step.
     */
    private CustomDatePicker customDatePicker1;
    private CustomDatePicker customDatePicker2;
    private CustomDatePicker customDatePicker3;
    private CustomDatePicker customDatePicker4;
    private CustomDatePicker customDatePicker5;
    private CustomDatePicker customDatePicker6;
    private CustomDatePicker customDatePicker7;
    private CustomDatePicker customDatePicker8;
    private CustomDatePicker customDatePicker9;
    private CustomDatePicker customDatePicker10;
    private CustomDatePicker customDatePicker11;
    private CustomDatePicker customDatePicker12;
    private CustomDatePicker customDatePicker13;
    /**
     * Previously saved history, passed under the extra key disease_history_info. When it is null
     * the checklist starts with nothing selected.
     */
    private Disease mChangeInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_history);
        // Registered here and unregistered in onDestroy, so BloodChooseDate events reach
        // onEventMainThread for the whole life of the screen.
        EventBus.getDefault().register(this);
        // Must be read before initView, because initView ends by replaying this value through
        // setDisease.
        mChangeInfos = getIntent().getParcelableExtra("disease_history_info");
        initView();
        setWindowStatusBarColor(DiseaseHistoryActivity.this,R.color.white);
    }
    /**
     * 更改状态栏的颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor exists only from Lollipop on. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // must be set for the window to draw the chosen colour behind the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            // From Marshmallow on, the light-status-bar flag turns status bar icons dark so they
            // stay visible on the white bar set in onCreate. On older versions the bar is coloured
            // but the icons are left as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
                 e.printStackTrace();
             }
        }

    /**
     * Binds every view, wires the rows to onClick, forces every mark and date row to GONE, builds
     * the pickers, and then replays saved data. The GONE reset must come before setDisease,
     * because setStation only toggles from an exact GONE or VISIBLE state.
     */
    private void initView() {
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        // The entry text of the shared title bar is made visible and relabelled so that it acts as
        // the save button.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("疾病");
        mRvNone = findViewById(R.id.rv_none);
        mRvGaoxueya = findViewById(R.id.rv_gaoxueya);
        mRvTangniaobing = findViewById(R.id.rv_tangniaobing);
        mRvGuanxinbing = findViewById(R.id.rv_guanxinbing);
        mRvFeiyan = findViewById(R.id.rv_feiyan);
        mRvZhongliu = findViewById(R.id.rv_zhongliu);
        mRvFeijiehe = findViewById(R.id.rv_feijiehe);
        mRvGanyan = findViewById(R.id.rv_ganyan);
        mRvNaozuzhong = findViewById(R.id.rv_naozuzhong);
        mRvPifubing = findViewById(R.id.rv_pifubing);
        mRvJingshen = findViewById(R.id.rv_jingshen);
        mRvChuanranbing = findViewById(R.id.rv_chuanranbing);
        mRvZhiyebing = findViewById(R.id.rv_zhiyebing);
        mRvOther = findViewById(R.id.rv_other);
        mRvGaoxueyaTime = findViewById(R.id.rv_gaoxueya_time);
        mRvTangniaobingTime = findViewById(R.id.rv_tangniaobing_time);
        mRvGuanxinbingTime = findViewById(R.id.rv_time_guanxinbing);
        mRvFeiyanTime = findViewById(R.id.rv_feiyan_time);
        mLlZhongliuTime = findViewById(R.id.ll_zhongliu);
        mRvFeijieheTime = findViewById(R.id.rv_feijiehe_time);
        mRvGanyanTime = findViewById(R.id.rv_ganyan_time);
        mRvNaozuzhongTime = findViewById(R.id.rv_naozuzhong_time);
        mRvPifubingTime = findViewById(R.id.rv_pifubing_time);
        mRvJingshenTime = findViewById(R.id.rv_jingshen_time);
        mRvChuanranbingTime = findViewById(R.id.rv_chuanranbing_time);
        mLlZhiyebingTime = findViewById(R.id.ll_zhiyebing);
        mLlOtherTime = findViewById(R.id.ll_other);
        mRvOtherTime = findViewById(R.id.rv_other_time);
        mRvZhongliuTime = findViewById(R.id.rv_zhongliu_time);
        mRvZhiyebingTime = findViewById(R.id.rv_zhiyebing_time);
        mIvNone = findViewById(R.id.iv_none);
        mIvGaoxueya = findViewById(R.id.iv_gaoxueya);
        mIvTangniaobing = findViewById(R.id.iv_tangniaobing);
        mIvGuanxinbing = findViewById(R.id.iv_guanxinbing);
        mIvFeiyan = findViewById(R.id.iv_feiyan);
        mIvZhongliu = findViewById(R.id.iv_zhongliu);
        mIvFeijiehe = findViewById(R.id.iv_feijiehe);
        mIvGanyan = findViewById(R.id.iv_ganyan);
        mIvNaozuzhong = findViewById(R.id.iv_naozuzhong);
        mIvPifubing = findViewById(R.id.iv_pifubing);
        mIvJingshen = findViewById(R.id.iv_jingshen);
        mIvChuanranbing = findViewById(R.id.iv_chuanranbing);
        mIvZhiyebing = findViewById(R.id.iv_zhiyebing);
        mIvOther = findViewById(R.id.iv_other);
        mTvGaoxueya = (TextView) findViewById(R.id.tv_gaoxueya_time);
        mTvTangniaobing = (TextView) findViewById(R.id.tv_tangniaobing_time);
        mTvGuanxinbing = (TextView) findViewById(R.id.tv_guanxingbing_time);
        mTvFeiyan = (TextView) findViewById(R.id.tv_feiyan_time);
        mTvZhongliu = (TextView) findViewById(R.id.tv_zhongliu_time);
        mTvFeijiehe = (TextView) findViewById(R.id.tv_feijiehe_time);
        mTvGanyan = (TextView) findViewById(R.id.tv_ganyan_time);
        mTvNaozuzhong = (TextView) findViewById(R.id.tv_naozuzhong_time);
        mTvPifubing = (TextView) findViewById(R.id.tv_pifubing_time);
        mTvJingshen = (TextView) findViewById(R.id.tv_jingshen_time);
        mTvChuanranbing = (TextView) findViewById(R.id.tv_chuanranbing_time);
        mTvZhiyebing = (TextView) findViewById(R.id.tv_zhiyebing_time);
        mTvOther = (TextView) findViewById(R.id.tv_other_time);
        mEtZhongliu = (EditText) findViewById(R.id.et_zhongliu);
        mEtZhiyebing = (EditText) findViewById(R.id.et_zhiyebing);
        mEtOther = (EditText) findViewById(R.id.et_other);
        // Listeners go on the condition rows and the clickable time rows. The containers
        // mLlZhongliuTime, mLlZhiyebingTime and mLlOtherTime get no listener here.
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mRvGaoxueya.setOnClickListener(this);
        mRvNone.setOnClickListener(this);
        mRvGuanxinbing.setOnClickListener(this);
        mRvTangniaobing.setOnClickListener(this);
        mRvNaozuzhong.setOnClickListener(this);
        mRvFeiyan.setOnClickListener(this);
        mRvFeijiehe.setOnClickListener(this);
        mRvOther.setOnClickListener(this);
        mRvZhiyebing.setOnClickListener(this);
        mRvChuanranbing.setOnClickListener(this);
        mRvZhongliu.setOnClickListener(this);
        mRvGanyan.setOnClickListener(this);
        mRvJingshen.setOnClickListener(this);
        mRvPifubing.setOnClickListener(this);
        mRvGaoxueyaTime.setOnClickListener(this);
        mRvGuanxinbingTime.setOnClickListener(this);
        mRvTangniaobingTime.setOnClickListener(this);
        mRvNaozuzhongTime.setOnClickListener(this);
         mRvFeiyanTime.setOnClickListener(this);
        mRvFeijieheTime.setOnClickListener(this);
        mRvOtherTime.setOnClickListener(this);
        mRvZhiyebingTime.setOnClickListener(this);
        mRvChuanranbingTime.setOnClickListener(this);
        mRvZhongliuTime.setOnClickListener(this);
        mRvGanyanTime.setOnClickListener(this);
        mRvJingshenTime.setOnClickListener(this);
        mRvPifubingTime.setOnClickListener(this);
        // All marks start GONE, which setStation reads as unselected. setDisease relies on this,
        // so that its first setStation call for a code turns that condition on.
        mIvNone.setVisibility(View.GONE);
        mIvGanyan.setVisibility(View.GONE);
        mIvGuanxinbing.setVisibility(View.GONE);
        mIvTangniaobing.setVisibility(View.GONE);
        mIvFeijiehe.setVisibility(View.GONE);
        mIvFeiyan.setVisibility(View.GONE);
        mIvGaoxueya.setVisibility(View.GONE);
        mIvZhiyebing.setVisibility(View.GONE);
        mIvPifubing.setVisibility(View.GONE);
        mIvOther.setVisibility(View.GONE);
        mIvNaozuzhong.setVisibility(View.GONE);
        mIvChuanranbing.setVisibility(View.GONE);
        mIvZhongliu.setVisibility(View.GONE);
        mIvJingshen.setVisibility(View.GONE);

        // Date rows start hidden and appear only while their condition is selected. For Zhongliu,
        // Zhiyebing and Other, the hidden view is the container holding both the time row and the
        // text field.
        mRvGanyanTime.setVisibility(View.GONE);
        mRvGuanxinbingTime.setVisibility(View.GONE);
        mRvTangniaobingTime.setVisibility(View.GONE);
        mRvFeijieheTime.setVisibility(View.GONE);
        mRvFeiyanTime.setVisibility(View.GONE);
        mRvGaoxueyaTime.setVisibility(View.GONE);
        mLlZhiyebingTime.setVisibility(View.GONE);
        mRvPifubingTime.setVisibility(View.GONE);
        mLlOtherTime.setVisibility(View.GONE);
        mRvNaozuzhongTime.setVisibility(View.GONE);
        mRvChuanranbingTime.setVisibility(View.GONE);
        mLlZhongliuTime.setVisibility(View.GONE);
        mRvJingshenTime.setVisibility(View.GONE);

        // initDate must run before any row click, because onClick calls show on the pickers it
        // creates and passes the mCurrentTime it sets.
        initDate();
        // setDisease runs before the TextWatchers below are attached. Filling mEtOther from saved
        // data therefore does not set mCanBack false, and a reopened form the user has not touched
        // can be left without a prompt.
        if(null != mChangeInfos){
            setDisease(mChangeInfos);
        }
        // Any change in mEtOther marks the form as edited. onTextChanged and afterTextChanged both
        // set the same flag, so one keystroke sets it twice with no further effect.
        mEtOther.addTextChangedListener(new TextWatcher() {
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
        // Same edit tracking for the Zhiyebing text field.
        mEtZhiyebing.addTextChangedListener(new TextWatcher() {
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
        // Same edit tracking for the Zhongliu text field.
        mEtZhongliu.addTextChangedListener(new TextWatcher() {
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
     * Computes the earliest selectable date, from the stored birthday or 120 years before now, and
     * creates one picker per condition. Each picker runs from that start to the current minute,
     * and its result handler fills one label.
     */
    private void initDate() {
        // The birthday is read from preferences under the key birthday. A null or empty value
        // selects the 120-year fallback.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            // The first four characters of mCurrentTime are taken as the year and reduced by 120,
            // so a year of 2000 gives 1880, which then replaces that year text in mCurrentTime.
            String currentYear = mCurrentTime.substring(0, 4);
            startYear = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, startYear);
            startYear += "00:00";
        } else {
            // The stored birthday gets " 00:00" appended, giving it the date-plus-time shape of
            // the end bound below.
            startYear = birhtday + " 00:00";
        }
        // The end bound passed to every picker is the current minute, formatted as yyyy-MM-dd
        // HH:mm with Locale.CHINA.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The handler keeps only the text before the first space of the returned time. For a value
        // made of a date d1, a space and a clock time, only d1 reaches mTvGaoxueya, and the form
        // is marked as edited.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvGaoxueya.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        // The same two settings, showSpecificTime(false) and setIsLoop(true), are applied to all
        // thirteen pickers, so they behave alike.
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);


        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvTangniaobing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);

        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvGuanxinbing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker3.showSpecificTime(false);
        customDatePicker3.setIsLoop(true);

        customDatePicker4 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvFeiyan.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker4.showSpecificTime(false);
        customDatePicker4.setIsLoop(true);

        // Picker 5 fills mTvZhongliu, the label inside the mLlZhongliuTime container that
        // setStation shows for code 5.
        customDatePicker5 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvZhongliu.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker5.showSpecificTime(false);
        customDatePicker5.setIsLoop(true);

        customDatePicker6 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvFeijiehe.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker6.showSpecificTime(false);
        customDatePicker6.setIsLoop(true);

        customDatePicker7 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvGanyan.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker7.showSpecificTime(false);
        customDatePicker7.setIsLoop(true);

        customDatePicker8 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvJingshen.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker8.showSpecificTime(false);
        customDatePicker8.setIsLoop(true);

        customDatePicker9 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvChuanranbing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker9.showSpecificTime(false);
        customDatePicker9.setIsLoop(true);

        // Picker 10 fills mTvZhiyebing, the label inside the mLlZhiyebingTime container shown for
        // code 10.
        customDatePicker10 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvZhiyebing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker10.showSpecificTime(false);
        customDatePicker10.setIsLoop(true);

        customDatePicker11 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvNaozuzhong.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker11.showSpecificTime(false);
        customDatePicker11.setIsLoop(true);


        customDatePicker12 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvPifubing.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker12.showSpecificTime(false);
        customDatePicker12.setIsLoop(true);

        // Picker 13 fills mTvOther, the label inside the mLlOtherTime container that also holds
        // mEtOther.
        customDatePicker13 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvOther.setText(time.split(" ")[0]);
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker13.showSpecificTime(false);
        customDatePicker13.setIsLoop(true);
    }

    /**
     * Replays a stored history. disease_name is a comma list of numeric codes, and
     * disease_start_date is a comma list of dates aligned by index, where a lone space means "no
     * date". For codes "1,2" and dates " ,d2", code 1 is selected with its label unchanged, and
     * code 2 is selected with the label d2.
     */
    private void setDisease(Disease mChangeInfos) {
        if(null != mChangeInfos){
            String disease = mChangeInfos.getDisease_name();
            String disability_date = mChangeInfos.getDisease_start_date();
            String[] date = null;
            // Dates are split only when present. With no date list, every code is still selected,
            // just without a date.
            if(!TextUtils.isEmpty(disability_date)){
                date = disability_date.split(",");
            }
            if(!TextUtils.isEmpty(disease)){
                // Each part is trimmed before parsing, so spaces after commas are accepted. An
                // empty part is skipped but still uses up its index, which keeps the date list
                // aligned. A non-numeric part makes Integer.parseInt throw NumberFormatException.
                String[] diseases = disease.split(",");
                for (int i = 0; i < diseases.length; i++) {
                    String trim = diseases[i].trim();
                    if(!TextUtils.isEmpty(trim)){
                        int i1 = Integer.parseInt(trim);
                        String dates = "";
                        // A date list shorter than the code list leaves the extra codes without a
                        // date instead of failing on the index.
                        if (date != null && date.length > i) {
                            dates = date[i];
                        }
                        // Codes outside 0 to 13 match no case and are ignored. Because setStation
                        // toggles, a code listed twice ends up unselected.
                        switch (i1){
                            // Code 0 means none. It shows the none mark, and setNone then clears
                            // every condition, including any already selected by earlier codes in
                            // the same list.
                            case 0:
                                mIvNone.setVisibility(View.VISIBLE);
                                setNone();
                                break;
                            case 1:
                                // Here setStation runs before the date is written, while most
                                // other cases write the date first. When the condition starts
                                // unselected both orders end the same way, because selecting does
                                // not touch the label.
                                setStation(mIvGaoxueya,mTvGaoxueya,mRvGaoxueyaTime);
                                // A lone space is the saved marker for "no date" and is skipped,
                                // so the label keeps its current text.
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvGaoxueya.setText(dates);
                                }
                                break;
                            case 2:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvTangniaobing.setText(dates);
                                }
                                setStation(mIvTangniaobing,mTvTangniaobing,mRvTangniaobingTime);
                                break;
                            case 3:
                                setStation(mIvGuanxinbing,mTvGuanxinbing,mRvGuanxinbingTime);
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvGuanxinbing.setText(dates);
                                }
                                break;
                            case 4:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvFeiyan.setText(dates);
                                }
                                setStation(mIvFeiyan,mTvFeiyan,mRvFeiyanTime);
                                break;
                                // Code 5 shows the larger mLlZhongliuTime container rather than a
                                // single time row.
                                case 5:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvZhongliu.setText(dates);
                                }
                                setStation(mIvZhongliu,mTvZhongliu,mLlZhongliuTime);
                                break;
                            case 6:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvFeijiehe.setText(dates);
                                }
                                setStation(mIvFeijiehe,mTvFeijiehe,mRvFeijieheTime);
                                break;
                            case 7:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvGanyan.setText(dates);
                                }
                                setStation(mIvGanyan,mTvGanyan,mRvGanyanTime);
                                break;
                            case 8:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvJingshen.setText(dates);
                                }
                                setStation(mIvJingshen,mTvJingshen,mRvJingshenTime);
                                break;
                            case 9:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvChuanranbing.setText(dates);
                                }
                                setStation(mIvChuanranbing,mTvChuanranbing,mRvChuanranbingTime);
                                break;
                            case 10:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvZhiyebing.setText(dates);
                                }
                                // Code 10 shows the mLlZhiyebingTime container, which holds both
                                // its time row and mEtZhiyebing.
                                setStation(mIvZhiyebing,mTvZhiyebing,mLlZhiyebingTime);
                                break;
                            case 11:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvNaozuzhong.setText(dates);
                                }
                                setStation(mIvNaozuzhong,mTvNaozuzhong,mRvNaozuzhongTime);
                                break;
                            case 12:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvPifubing.setText(dates);
                                }
                                setStation(mIvPifubing,mTvPifubing,mRvPifubingTime);
                                break;
                            case 13:
                                if(!TextUtils.isEmpty(dates) && !TextUtils.equals(" ",dates)){
                                    mTvOther.setText(dates);
                                }
                                // Code 13 also copies other_disease back into mEtOther. This
                                // happens before the TextWatchers exist, so it does not count as
                                // an edit.
                                setStation(mIvOther,mTvOther,mLlOtherTime);
                                String other_disease = mChangeInfos.getOther_disease();
                                if(!TextUtils.isEmpty(other_disease)){
                                    mEtOther.setText(other_disease);
                                }
                                break;
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the event bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Condition rows toggle selection through setStation, and most of
        // them first check the none mark and do nothing while it is visible. Time rows open their
        // condition's picker, the back image goes through backTips, and title_entry saves.
        switch (v.getId()){
            case R.id.rv_other:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    // Selecting Other shows the mLlOtherTime container, which holds both its time
                    // row and mEtOther.
                    setStation(mIvOther,mTvOther,mLlOtherTime);
                }
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Closes the keyboard before any validation toast or the save result appears.
                hideKeyBoard();
                Disease disease = new Disease();
                // With none marked, the history is saved as the single code "0" and no date list
                // is set.
                if(mIvNone.getVisibility() == View.VISIBLE){
                    disease.setDisease_name("0");
                } else {
                    // dis and date grow in step, one entry per selected condition in code order 1
                    // to 13, so setDisease can later pair them by index. A condition without a
                    // date adds a lone space to keep the positions aligned.
                    String dis = "";
                    String date = "";
                    // Code 1 is checked first, so it never needs a leading comma and simply
                    // assigns its code and date.
                    if(mIvGaoxueya.getVisibility() == View.VISIBLE){
                        dis = "1";
                        String trim = mTvGaoxueya.getText().toString().trim();
                        // An empty label and the 请选择 placeholder both mean no date was picked.
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            date = " ";
                        } else {
                            date = trim;
                            // compare_date receives the picked date and the current time, and a
                            // result of 2 is handled as the date being after today. The break
                            // leaves the whole switch, so the save stops at the first such
                            // condition with only a toast.
                            int i = CommonUtils.compare_date(date, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("高血压时间不能在今天之后");
                                break;
                            }
                        }
                    }
                    if(mIvTangniaobing.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis = "2";
                        } else {
                            dis += ",2";
                        }
                        String trim = mTvTangniaobing.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            // date may already hold " " from an earlier condition without a date.
                            // TextUtils.isEmpty is false for a single space, so the separator is
                            // still appended. Code 1 without a date followed by code 2 without a
                            // date gives dis "1,2" and date " , ".
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            // The future-date check runs before the date is appended, so a
                            // rejected date never enters the list.
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("糖尿病时间不能在今天之后");
                                break;
                            }
                            if(TextUtils.isEmpty(date)){
                                date = trim;
                            } else {
                                // Code 1 without a date followed by code 2 with d2 takes date from
                                // " " to " ,d2", which setDisease splits back into " " and "d2".
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvGuanxinbing.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis = "3";
                        } else {
                            dis += ",3";
                        }
                        String trim = mTvGuanxinbing.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("冠心病时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvFeiyan.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            // From here on dis is extended with += even when empty, which has the
                            // same effect as the plain assignment used for codes 2 and 3.
                            dis+= "4";
                        } else {
                            dis += ",4";
                        }
                        String trim = mTvFeiyan.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("肺炎时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    // Code 5 follows the same pattern. The Zhongliu text field is read below, but
                    // only Other's text is written into the Disease.
                    if(mIvZhongliu.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "5";
                        } else {
                            dis += ",5";
                        }
                        String trim = mTvZhongliu.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("肿瘤时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                        String name = mEtZhongliu.getText().toString().trim();
                        if(!TextUtils.isEmpty(name)){

                        }
                    }
                    if(mIvFeijiehe.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "6";
                        } else {
                            dis += ",6";
                        }
                        String trim = mTvFeijiehe.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("肺结核时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvGanyan.getVisibility() == View.VISIBLE){
                     if(TextUtils.isEmpty(dis)){
                            dis += "7";
                        } else {
                            dis += ",7";
                        }
                        String trim = mTvGanyan.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("肝炎时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvJingshen.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "8";
                        } else {
                            dis += ",8";
                        }
                        String trim = mTvJingshen.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("精神障碍时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvChuanranbing.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "9";
                        } else {
                            dis += ",9";
                        }
                        String trim = mTvChuanranbing.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("传染病时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    // Code 10 has two digits, so the list must be read by splitting on commas
                    // rather than character by character, which is how setDisease reads it.
                    if(mIvZhiyebing.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "10";
                        } else {
                            dis += ",10";
                        }
                        String trim = mTvZhiyebing.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("职业病时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                        String name = mEtZhiyebing.getText().toString().trim();
                        if(!TextUtils.isEmpty(name)){

                        }
                    }
                    if(mIvNaozuzhong.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "11";
                        } else {
                            dis += ",11";
                        }
                        String trim = mTvNaozuzhong.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("脑卒中时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    if(mIvPifubing.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "12";
                        } else {
                            dis += ",12";
                        }
                        String trim = mTvPifubing.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("皮肤病时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                    }
                    // Code 13 is checked last, and it is the only one whose free text is copied
                    // into the Disease.
                    if(mIvOther.getVisibility() == View.VISIBLE){
                        if(TextUtils.isEmpty(dis)){
                            dis += "13";
                        } else {
                            dis += ",13";
                        }
                        String trim = mTvOther.getText().toString().trim();
                        if(TextUtils.isEmpty(trim) || TextUtils.equals("请选择",trim)){
                            if (TextUtils.isEmpty(date)) {
                                date = " ";
                            } else {
                                date += ", ";
                            }
                        } else {
                            int i = CommonUtils.compare_date(trim, CommonUtils.getCurrentTime());
                            if(i == 2){
                                ToastUtil.showToast("其他时间不能在今天之后");
                                break;
                            }
                            if (TextUtils.isEmpty(date)) {
                                date = trim;
                            } else {
                                date += "," + trim;
                            }
                        }
                        // Empty free text leaves other_disease unset rather than storing an empty
                        // string.
                        String name = mEtOther.getText().toString().trim();
                        if(!TextUtils.isEmpty(name)){
                            disease.setOther_disease(name);
                        }
                    }
                    // When none is not marked and nothing is selected, both fields are set to
                    // empty strings.
                    disease.setDisease_name(dis);
                    disease.setDisease_start_date(date);
                }

                // The listener on this JsonBean decides the outcome of the save, based on the
                // errorCode of the parsed CheckDrugEntity.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(response,CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        // errorCode 0 counts as success. Any other value shows the server's
                        // errorMessage and keeps the screen open with its edits.
                        if(errorCode == 0){
                            ToastUtil.showToast("保存成功");
                            // The String "2" is posted on the default bus before finishing, so any
                            // String subscriber registered there receives it.
                            EventBus.getDefault().post("2");
                            finish();
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // A failed request shows a generic message and keeps the screen and its
                        // edits.
                        ToastUtil.showToast("请求失败");
                    }
                });
                break;
            case R.id.rv_none:
                 // Clicking none toggles it. Turning it on clears every condition through setNone,
                 // while turning it off restores nothing and leaves an empty checklist.
                 if(mIvNone.getVisibility() == View.VISIBLE){
                     mIvNone.setVisibility(View.GONE);
                 } else if(mIvNone.getVisibility() == View.GONE){
                     mIvNone.setVisibility(View.VISIBLE);
                     setNone();
                 }
                break;
            case R.id.rv_jingshen:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvJingshen,mTvJingshen,mRvJingshenTime);
                }
                break;
            case R.id.rv_jingshen_time:
                // Every picker show call passes mCurrentTime, captured once in initDate.
                customDatePicker8.show(mCurrentTime);
                break;
            case R.id.rv_gaoxueya:
                setStation(mIvGaoxueya,mTvGaoxueya,mRvGaoxueyaTime);
                break;
            case R.id.rv_gaoxueya_time:
                // Picker 1 writes the Gaoxueya label, code 1.
                customDatePicker1.show(mCurrentTime);
                break;
            case R.id.rv_tangniaobing:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvTangniaobing,mTvTangniaobing,mRvTangniaobingTime);
                 }
                break;
            case R.id.rv_tangniaobing_time:
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.rv_guanxinbing:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvGuanxinbing,mTvGuanxinbing,mRvGuanxinbingTime);
                }
                break;
            case R.id.rv_time_guanxinbing:
                customDatePicker3.show(mCurrentTime);
                break;
            case R.id.rv_feiyan:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvFeiyan,mTvFeiyan,mRvFeiyanTime);
                }
                break;
            case R.id.rv_feiyan_time:
                customDatePicker4.show(mCurrentTime);
                break;
            case R.id.rv_zhongliu:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvZhongliu,mTvZhongliu,mLlZhongliuTime);
                }
                break;
            case R.id.rv_zhongliu_time:
                // Picker 5 serves rv_zhongliu_time, whose label sits in the Zhongliu container.
                customDatePicker5.show(mCurrentTime);
                break;
            case R.id.rv_feijiehe:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvFeijiehe,mTvFeijiehe,mRvFeijieheTime);
                }
                break;
            case R.id.rv_feijiehe_time:
                customDatePicker6.show(mCurrentTime);
                break;
            case R.id.rv_ganyan:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvGanyan,mTvGanyan,mRvGanyanTime);
                }
                break;
            case R.id.rv_ganyan_time:
                customDatePicker7.show(mCurrentTime);
                break;
            case R.id.rv_chuanranbing:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvChuanranbing,mTvChuanranbing,mRvChuanranbingTime);
                 }
                break;
            case R.id.rv_chuanranbing_time:
                customDatePicker9.show(mCurrentTime);
                break;
            case R.id.rv_zhiyebing:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvZhiyebing,mTvZhiyebing,mLlZhiyebingTime);
                }
                break;
            case R.id.rv_zhiyebing_time:
                // Picker 10 serves rv_zhiyebing_time, in the Zhiyebing container.
                customDatePicker10.show(mCurrentTime);
                break;
            case R.id.rv_naozuzhong:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvNaozuzhong,mTvNaozuzhong,mRvNaozuzhongTime);
                }
                break;
            case R.id.rv_naozuzhong_time:
                customDatePicker11.show(mCurrentTime);
                break;
            case R.id.rv_pifubing:
                if(mIvNone.getVisibility() != View.VISIBLE){
                    setStation(mIvPifubing,mTvPifubing,mRvPifubingTime);
                }
                break;
            case R.id.rv_pifubing_time:
                customDatePicker12.show(mCurrentTime);
                break;
            case R.id.rv_other_time:
                // Picker 13 writes mTvOther, the Other date label.
                customDatePicker13.show(mCurrentTime);
                break;
        }
    }

    /**
     * Shared exit path for the title back image and the system back key. It leaves at once when
     * nothing was edited and otherwise asks for confirmation. Confirming finishes without saving,
     * and cancelling only closes the dialog.
     */
    private void backTips() {
        // Closes the keyboard before the dialog appears or the activity finishes.
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(DiseaseHistoryActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Finishing here discards every unsaved selection, date and text.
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
     * Clears every condition. It hides all thirteen marks and date rows and resets every date
     * label to 请选择. It does not change the none mark, the label colours or the three text fields,
     * so mEtOther keeps its text while hidden.
     */
    private void setNone() {
        mIvGanyan.setVisibility(View.GONE);
        mIvGuanxinbing.setVisibility(View.GONE);
        mIvTangniaobing.setVisibility(View.GONE);
        mIvFeijiehe.setVisibility(View.GONE);
        mIvFeiyan.setVisibility(View.GONE);
        mIvGaoxueya.setVisibility(View.GONE);
        mIvZhiyebing.setVisibility(View.GONE);
        mIvPifubing.setVisibility(View.GONE);
        mIvOther.setVisibility(View.GONE);
        mIvNaozuzhong.setVisibility(View.GONE);
        mIvChuanranbing.setVisibility(View.GONE);
        mIvZhongliu.setVisibility(View.GONE);
        mIvJingshen.setVisibility(View.GONE);

        mRvGanyanTime.setVisibility(View.GONE);
        mRvGuanxinbingTime.setVisibility(View.GONE);
        mRvTangniaobingTime.setVisibility(View.GONE);
        mRvFeijieheTime.setVisibility(View.GONE);
        mRvFeiyanTime.setVisibility(View.GONE);
        mRvGaoxueyaTime.setVisibility(View.GONE);
        mLlZhiyebingTime.setVisibility(View.GONE);
        mRvPifubingTime.setVisibility(View.GONE);
        mLlOtherTime.setVisibility(View.GONE);
        mRvNaozuzhongTime.setVisibility(View.GONE);
        mRvChuanranbingTime.setVisibility(View.GONE);
        mLlZhongliuTime.setVisibility(View.GONE);
        mRvJingshenTime.setVisibility(View.GONE);


        mTvGaoxueya.setText("请选择");
        mTvTangniaobing.setText("请选择");
        mTvGuanxinbing.setText("请选择");
        mTvFeiyan.setText("请选择");
        mTvZhongliu.setText("请选择");
        mTvFeijiehe.setText("请选择");
        mTvGanyan.setText("请选择");
        mTvJingshen.setText("请选择");
        mTvChuanranbing.setText("请选择");
        mTvZhiyebing.setText("请选择");
        mTvNaozuzhong.setText("请选择");
        mTvPifubing.setText("请选择");
        mTvOther.setText("请选择");

    }


    /**
     * EventBus calls this on the main thread for each posted BloodChooseDate. style picks the
     * condition through OtherConstants, and the event's time replaces that label's text in dark
     * #333333. Only the label changes; the mark and date row stay as they are.
     */
    public void onEventMainThread(BloodChooseDate date) {
        // Any such event counts as an edit, even one whose style matches no case.
        mCanBack = false;
        int style = date.getStyle();
        String time = date.getTime();
        switch (style){
            case OtherConstants.GAOXUEYA:
                mTvGaoxueya.setText(time);
                mTvGaoxueya.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.TANGNIAOBING:
                mTvTangniaobing.setText(time);
                mTvTangniaobing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.GUANXINBING:
                mTvGuanxinbing.setText(time);
                mTvGuanxinbing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.FEIYAN:
                mTvFeiyan.setText(time);
                mTvFeiyan.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.FEIJIEHE:
                mTvFeijiehe.setText(time);
                mTvFeijiehe.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.ZHONGLIU:
                mTvZhongliu.setText(time);
                mTvZhongliu.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.NAOZUZHONG:
                mTvNaozuzhong.setText(time);
                mTvNaozuzhong.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.PIFUBING:
                mTvPifubing.setText(time);
                mTvPifubing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.CHUANRANBING:
                mTvChuanranbing.setText(time);
                mTvChuanranbing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.JINGSHEN:
                mTvJingshen.setText(time);
                mTvJingshen.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.QITA:
                mTvOther.setText(time);
                mTvOther.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.ZHIYEBING:
                mTvZhiyebing.setText(time);
                mTvZhiyebing.setTextColor(Color.parseColor("#333333"));
                break;
            case OtherConstants.GANYAN:
                mTvGanyan.setText(time);
                mTvGanyan.setTextColor(Color.parseColor("#333333"));
                break;
        }

    }

    /**
     * Toggles one condition according to its mark. A visible mark is hidden together with the date
     * row, and the label returns to 请选择 in grey #919191. A GONE mark is shown with its date row,
     * and the none mark is cleared, since a selected condition and none exclude each other. An
     * INVISIBLE mark matches neither branch, so nothing changes.
     */
    private void setStation(View imageView,TextView textView,View view) {
        if(imageView.getVisibility() == View.VISIBLE){
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            textView.setText("请选择");
            textView.setTextColor(Color.parseColor("#919191"));
        } else if(imageView.getVisibility() == View.GONE){
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            mIvNone.setVisibility(View.GONE);
        }
    }
    /**
     * Asks the input method manager to hide the soft keyboard for the window of each of the three
     * text fields. Flag 0 requests no special hide behaviour.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtOther.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtZhiyebing.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtZhongliu.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so MobclickAgent pairs
        // them for page statistics.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DiseaseHistoryActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DiseaseHistoryActivity");
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the system back key gets the same confirmation as
        // the title back image, and finishing happens only inside backTips.
        backTips();
    }
}
