/*
 * Edits one lifestyle section of a patient record: exercise, smoking or drinking, chosen by the
 * "my_health" intent extra. onCreate registers with EventBus, then initView loads the cached
 * GetPatientInfo, relabels and hides rows for that section, and calls setStation to paint the
 * stored values. Three shared EditTexts hold whichever numbers the section needs. MyHealthEntity
 * events replace patientInfo and repaint through setStation. Saving validates the typed numbers in
 * onClick, writes them into patientInfo and sends it through setInfoToNet, which caches the record
 * and closes the page on success; mCanBack tracks unsaved typing for the back prompt.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetExerciseFrequency;
import com.elvano.healthyarchives.com.jklc.dialog.SetExerciseMethod;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthEntity;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Exercise extends BaseActivity implements View.OnClickListener {


    /**
     * Divider lines between rows; initView shows or hides them per section, and nothing else
     * touches them.
     */
    private View view44, view33, viewStyle, viewFre;//分割线

    private ImageView mTitleBack;

    private TextView mTitleName;

    private TextView mTitleSave;

    private RelativeLayout mExerciseMethod;//运动方式

    private RelativeLayout mExerciseFrequency;//运动频率

    /**
     * Row wrapping mEtTime1; setStation toggles its clickability with the section's state.
     */
    private RelativeLayout mExerciseTime1;//运动时间分钟

    /**
     * Row wrapping mEtTime2, enabled or disabled alongside the other number rows.
     */
    private RelativeLayout mExerciseTime2;//运动年数

    /**
     * Row wrapping mEtUnsmoke, the quit-age field; it is hidden in the exercise section.
     */
    private RelativeLayout mUnsmokeTime;//戒烟年数

    /**
     * First number field: minutes per exercise session (once_time), cigarettes per day
     * (smoke_number) or millilitres per day (drink_everyday), depending on style.
     */
    private EditText mEtTime1;

    /**
     * Second number field: years of exercise (exercise_year), smoking start age or drinking start
     * age.
     */
    private EditText mEtTime2;

    /**
     * Quit-age field: smoke_end_age or drink_end_age; the exercise section hides its row.
     */
    private EditText mEtUnsmoke;

    private TextView mTvExerciseFrequency;

    /**
     * In SMOKE this row opens the smoking-status dialog, and in DRINK the quit-drinking dialog;
     * the exercise section hides it.
     */
    private RelativeLayout mIsUndrink;//吸烟状况/是否戒酒

    private TextView mTvTime1, mTvTime2, mTvTimeName, mTvTimeName2, mTvUnsmokeTime, mTvUnsmokeTime2;//各项的名称及单位
    /**
     * Title of the status row; setStation greys it out or restores it together with the other
     * titles.
     */
    private TextView mTvUndrink;// 已戒

    /**
     * Shows the chosen answer on the status row, such as the smoking status or the quit-drinking
     * yes/no.
     */
    private TextView mTvUndrinkDes; //从不
    /**
     * mTvStyle and mTvFre are row titles; mTvStyle1 and mTvFre1 show the current selection, such
     * as the comma-joined drink types or the frequency label.
     */
    private TextView mTvStyle, mTvFre, mTvStyle1, mTvFre1;// 运动方式，喝酒品类


    /**
     * Working copy of the record. onEventMainThread replaces it wholesale, and setInfoToNet copies
     * it into getPatientInfo only after the server reports success.
     */
    private Patient patientInfo;
    /**
     * Assigned by showKeyboard; hideKeyBoard fetches its own InputMethodManager instead of reading
     * this field.
     */
    private InputMethodManager imm;
    /**
     * Section code from the intent, -1 when the extra is absent. initView, setStation and onClick
     * all switch on it.
     */
    private int style;
    /**
     * The whole cached profile. Its birthday feeds every age check on save, and its other fields
     * are sent unchanged with each save.
     */
    private GetPatientInfo getPatientInfo;
    /**
     * Starts true and is cleared by any keystroke in the three EditTexts. Nothing here sets it
     * back, so once cleared, back always prompts until the page closes.
     */
    private boolean mCanBack = true;
    /**
     * Passed to setMyselfInfo as the save type. It is set by setStation and again by the save
     * branch, and stays 0 if neither ran for the current style.
     */
    private int mSaveType = 0;   //28 体育锻炼 29 吸烟情况 30 饮酒情况


    /**
     * BaseActivity hooks are left empty; the layout and views are set up directly in onCreate and
     * the private initView.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because onCreate calls setContentView itself.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        // Must be read before initView, which picks labels and visibility from it.
        style = getIntent().getIntExtra("my_health", -1);
        // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
        // gone.
        EventBus.getDefault().register(this);
        initView();
        // White status bar; setWindowStatusBarColor also asks for dark icons on API 23+.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On API 21+ it adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without which setStatusBarColor has no
     * effect, and sets the colour. On API 23+ it asks for light-status-bar (dark) icons. Any
     * exception is printed and swallowed, so a styling failure never stops the screen from
     * opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so any other system-UI flags
                // on the decor view are cleared here.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the profile, binds views, adapts the shared layout to style, paints stored values and,
     * only when a cached Patient exists, attaches the edit watchers.
     */
    private void initView() {
        // Tries the cache first. On a miss it asks JsonBean.getMyInfo(), and as a last resort
        // builds an empty profile holding an empty Patient.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null) {
            JsonBean jsonBean = new JsonBean();
            getPatientInfo = jsonBean.getMyInfo();
            if (getPatientInfo == null) {
                getPatientInfo = new GetPatientInfo();
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
            patientInfo = getPatientInfo.getPatientInfo();
            // Writes whatever profile was obtained back to the cache before the second read
            // further down.
            PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);

        } else {
            patientInfo = getPatientInfo.getPatientInfo();
            // A cached profile without a Patient gets a fresh one, so patientInfo is non-null on
            // this branch.
            if (patientInfo == null) {
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }

        view44 = findViewById(R.id.view44);
        view33 = findViewById(R.id.view33);
        viewStyle = findViewById(R.id.view_style);
        viewFre = findViewById(R.id.view_fre);
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTitleSave.setVisibility(View.VISIBLE);
        mTitleSave.setText("保存");
        mTitleSave.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mExerciseMethod = (RelativeLayout) findViewById(R.id.rv_exercise_method);
        mExerciseFrequency = (RelativeLayout) findViewById(R.id.rv_exercise_frequency);
        mExerciseTime1 = (RelativeLayout) findViewById(R.id.rv_exercise_time1);
        mExerciseTime2 = (RelativeLayout) findViewById(R.id.rv_exercise_time2);
        mUnsmokeTime = (RelativeLayout) findViewById(R.id.rv_unsmoke_time);
        mIsUndrink = (RelativeLayout) findViewById(R.id.rv_is_undrink);
        mEtTime1 = findViewById(R.id.et_time1);
        mEtTime2 = findViewById(R.id.et_time2);
        mEtUnsmoke = findViewById(R.id.et_unsmoke);

        // Click listeners are attached before setStation runs. setOnClickListener makes a view
        // clickable again, so setStation's setClickable(false) calls only stick because they come
        // afterwards.
        mExerciseFrequency.setOnClickListener(this);
        mIsUndrink.setOnClickListener(this);
        mExerciseTime1.setOnClickListener(this);
        mExerciseTime2.setOnClickListener(this);
        mUnsmokeTime.setOnClickListener(this);

        mTvStyle = (TextView) findViewById(R.id.tv_excise_style);
        mTvStyle1 = (TextView) findViewById(R.id.tv_exercise_method);
        mTvFre = (TextView) findViewById(R.id.tv_excise_fre);
        mTvFre1 = (TextView) findViewById(R.id.tv_exercise_frequency);

        mTvTimeName = (TextView) findViewById(R.id.tv_excise_time_name);
        mTvTime1 = (TextView) findViewById(R.id.tv_exercise_time1);
        mTvTimeName2 = (TextView) findViewById(R.id.tv_excise_time_name2);
        mTvTime2 = (TextView) findViewById(R.id.tv_exercise_time2);
        mTvUnsmokeTime = (TextView) findViewById(R.id.tv_unsmoke_time_name);
        mTvUnsmokeTime2 = (TextView) findViewById(R.id.tv_unsmoke_time);
        mTvUndrink = (TextView) findViewById(R.id.tv_is_undrink);
        mTvUndrinkDes = (TextView) findViewById(R.id.tv_is_undrink_des);
        // One layout serves every section; this switch hides unused rows and relabels the shared
        // ones. EAT_STYLE changes only the title.
        switch (style) {
            case OtherConstants.EXERCISE:
                mTitleName.setText("体育锻炼");
                mUnsmokeTime.setVisibility(View.GONE);
                mIsUndrink.setVisibility(View.GONE);
                view44.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                break;
            // SMOKE hides the method and frequency rows and turns the status row into smoking
            // status. mEtTime1 becomes cigarettes per day, mEtTime2 the start age, and mEtUnsmoke
            // the quit age.
            case OtherConstants.SMOKE:
                mTitleName.setText("吸烟情况");
                mExerciseFrequency.setVisibility(View.GONE);
                mExerciseMethod.setVisibility(View.GONE);
                viewStyle.setVisibility(View.GONE);
                mTvUndrink.setText("吸烟状况");
                mTvUndrinkDes.setText("单选");
                mTvTimeName.setText("日吸烟量");
                mTvTime1.setText("支");
                mTvTimeName2.setText("开始吸烟年龄");
                mTvTime2.setText("岁");
                mTvUnsmokeTime.setText("戒烟年龄");
                mTvUnsmokeTime2.setText("岁");
                view44.setVisibility(View.VISIBLE);
                mIsUndrink.setVisibility(View.VISIBLE);
                viewFre.setVisibility(View.GONE);
                break;
            // DRINK turns the method row into drink types (multi-select) and the frequency row
            // into drinking frequency. mEtTime1 is millilitres per day; the quit-age unit keeps
            // its layout text.
            case OtherConstants.DRINK:
                mIsUndrink.setVisibility(View.VISIBLE);
                mTitleName.setText("饮酒情况");
                mTvStyle.setText("饮酒种类");
                mTvStyle1.setText("多选");
                mExerciseFrequency.setVisibility(View.VISIBLE);
                mTvFre.setText("饮酒频率");
                mTvFre1.setText("单选");
                mTvTimeName.setText("日饮酒量");
                mTvTime1.setText("ml");
                mTvTimeName2.setText("开始饮酒年龄");
                mTvTime2.setText("岁");
                mTvUnsmokeTime.setText("戒酒年龄");
                break;
            case OtherConstants.EAT_STYLE:
                mTitleName.setText("饮食习惯");

                break;
        }

        // The method row gets its listener here for every section, including SMOKE where the row
        // is hidden.
        mExerciseMethod.setOnClickListener(this);
        mExerciseFrequency.setOnClickListener(this);
        mTvExerciseFrequency = (TextView) findViewById(R.id.tv_exercise_frequency);
        // Reads the cache again. If there is no profile or no Patient, setStation is skipped, no
        // watchers are attached and mCanBack stays true, so back never prompts.
        GetPatientInfo info = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (info != null && info.getPatientInfo() != null) {
            // setStation runs before the watchers are attached, so filling the fields with stored
            // values does not count as an edit. Text that onEventMainThread writes later does trip
            // the watchers.
            setStation(info.getPatientInfo(), style);
            // The three watchers are identical; any change to the text clears mCanBack.
            mEtTime1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mCanBack = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            mEtTime2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mCanBack = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            mEtUnsmoke.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mCanBack = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    //弹起键盘
    public void showKeyboard(EditText editText) {
        // Called from the row taps right after focus was requested on the target field.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //隐藏键盘
    public void hideKeyBoard() {
        // Called on save, on back and in onStop, so the keyboard does not outlive the page.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtTime1.getWindowToken(), 0);//从控件所在的窗口中隐藏
        imm.hideSoftInputFromWindow(mEtTime2.getWindowToken(), 0);//从控件所在的窗口中隐藏
        imm.hideSoftInputFromWindow(mEtUnsmoke.getWindowToken(), 0);//从控件所在的窗口中隐藏
    }

    /**
     * Paints views from a Patient for a section code and sets mSaveType; it never writes to
     * patientInfo. The code is style at startup but the event's own style later, so UNDRINK
     * reaches here even though initView never uses it. Stored codes are parsed with
     * Integer.parseInt, so non-numeric text throws NumberFormatException.
     */
    private void setStation(Patient info, int styles) {
        switch (styles) {
            case OtherConstants.EXERCISE:
                mSaveType = 28;
                String frequency = info.getExercise_frequency();
                // Only the exercise frequency is guarded against the literal text "null". Code 0
                // or any code outside 1-4 leaves the frequency row as laid out.
                if (!TextUtils.isEmpty(frequency) && !TextUtils.equals("null", frequency)) {
                    int i = Integer.parseInt(frequency);
                    if (i != 0) {
                        switch (i) {
                            // Codes 1-3 enable every row and show every field; only the frequency
                            // label differs.
                            case 1:
                                mTvFre1.setText("每天");
                                mExerciseMethod.setClickable(true);
                                mExerciseTime1.setClickable(true);
                                mExerciseTime2.setClickable(true);
                                mUnsmokeTime.setClickable(true);
                                mEtTime1.setVisibility(View.VISIBLE);
                                mEtTime2.setVisibility(View.VISIBLE);
                                mEtUnsmoke.setVisibility(View.VISIBLE);
                                mTvTimeName.setTextColor(Color.parseColor("#333333"));
                                mTvTimeName2.setTextColor(Color.parseColor("#333333"));
                                mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
                                mTvUndrink.setTextColor(Color.parseColor("#333333"));
                                mTvStyle.setTextColor(Color.parseColor("#333333"));

                                break;
                            case 2:
                                mTvFre1.setText("每周一次以上");
                                mExerciseMethod.setClickable(true);
                                mExerciseTime1.setClickable(true);
                                mExerciseTime2.setClickable(true);
                                mUnsmokeTime.setClickable(true);
                                mEtTime1.setVisibility(View.VISIBLE);
                                mEtTime2.setVisibility(View.VISIBLE);
                                mEtUnsmoke.setVisibility(View.VISIBLE);
                                mTvTimeName.setTextColor(Color.parseColor("#333333"));
                                mTvTimeName2.setTextColor(Color.parseColor("#333333"));
                                mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
                                mTvUndrink.setTextColor(Color.parseColor("#333333"));
                                mTvStyle.setTextColor(Color.parseColor("#333333"));

                                break;
                            case 3:
                                mTvFre1.setText("偶尔");
                                mExerciseMethod.setClickable(true);
                                mExerciseTime1.setClickable(true);
                                mExerciseTime2.setClickable(true);
                                mUnsmokeTime.setClickable(true);
                                mEtTime1.setVisibility(View.VISIBLE);
                                mEtTime2.setVisibility(View.VISIBLE);
                                mEtUnsmoke.setVisibility(View.VISIBLE);
                                mTvUndrink.setTextColor(Color.parseColor("#333333"));
                                mTvTimeName.setTextColor(Color.parseColor("#333333"));
                                mTvTimeName2.setTextColor(Color.parseColor("#333333"));
                                mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
                                mTvStyle.setTextColor(Color.parseColor("#333333"));
                                break;
                            // Code 4 disables the method and number rows, hides the fields and
                            // clears them. The code after the switch still writes non-zero stored
                            // minutes and years back into those hidden fields.
                            case 4:
                                mTvFre1.setText("从不锻炼");
                                mExerciseMethod.setClickable(false);
                                mExerciseTime1.setClickable(false);
                                mExerciseTime2.setClickable(false);
                                mUnsmokeTime.setClickable(false);
                                mEtTime1.setVisibility(View.GONE);
                                mEtTime2.setVisibility(View.GONE);
                                mEtUnsmoke.setVisibility(View.GONE);
                                mTvUndrinkDes.setVisibility(View.VISIBLE);
                                mTvTimeName.setTextColor(Color.parseColor("#919191"));
                                mTvTimeName2.setTextColor(Color.parseColor("#919191"));
                                mTvUnsmokeTime.setTextColor(Color.parseColor("#919191"));
                                mTvUndrink.setTextColor(Color.parseColor("#919191"));
                                mTvStyle.setTextColor(Color.parseColor("#919191"));
                                mEtTime1.setText("");
                                mEtTime2.setText("");
                                mEtUnsmoke.setText("");
                                break;
                        }
                    }
                }
                // exercise_year is a double, but it is shown truncated: 2.7 displays as "2". A
                // value of 0 leaves the field untouched rather than showing "0".
                double exercise_year = info.getExercise_year();
                if (exercise_year != 0) {
                    int aDouble = Double.valueOf(exercise_year).intValue();
                    mEtTime2.setText(aDouble + "");
                    // Puts the cursor after the inserted digits so typing continues at the end.
                    mEtTime2.setSelection((aDouble + "").length());
                }
                // The session minutes are truncated to an int the same way; 0 leaves the field as
                // it was.
                double once_time = info.getOnce_time();
                if (once_time != 0) {
                    int time = (int) once_time;
                    mEtTime1.setText(time + "");
                    mEtTime1.setSelection((time + "").length());

                }

                break;
            // Smoking status codes: 1 never, 2 quit, 3 smoking. An empty status leaves the rows as
            // initView set them.
            case OtherConstants.SMOKE://吸烟情况
                mSaveType = 29;
                String smoke_situation = info.getSmoke_situation();

                if (!TextUtils.isEmpty(smoke_situation)) {
                    int i = Integer.parseInt(smoke_situation);
                    switch (i) {

                        // Never smoked: every number row is disabled and cleared, but the status
                        // row stays clickable so the answer can be changed.
                        case 1:
                            mTvUndrinkDes.setText("从不吸烟");
                            mIsUndrink.setClickable(true);
                            mTvUndrink.setTextColor(Color.parseColor("#333333"));
                            mExerciseMethod.setClickable(false);
                            mExerciseTime1.setClickable(false);
                            mExerciseTime2.setClickable(false);
                            mUnsmokeTime.setClickable(false);
                            mEtTime1.setVisibility(View.GONE);
                            mEtTime2.setVisibility(View.GONE);
                            mEtUnsmoke.setVisibility(View.GONE);
                            mTvUndrinkDes.setVisibility(View.VISIBLE);
                            mTvTimeName.setTextColor(Color.parseColor("#919191"));
                            mTvTimeName2.setTextColor(Color.parseColor("#919191"));
                            mTvUnsmokeTime.setTextColor(Color.parseColor("#919191"));
                            mEtTime1.setText("");
                            mEtTime2.setText("");
                            mEtUnsmoke.setText("");
                            break;
                        // Quit: all three fields are enabled, including the quit age.
                        case 2:
                            mTvUndrinkDes.setText("已戒烟");
                            mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
                            mUnsmokeTime.setClickable(true);//戒烟年龄
                            mEtUnsmoke.setVisibility(View.VISIBLE);

                            mExerciseTime1.setClickable(true);
                            mTvTimeName.setTextColor(Color.parseColor("#333333"));
                            mEtTime1.setVisibility(View.VISIBLE);
                            mExerciseTime2.setClickable(true);
                            mTvTimeName2.setTextColor(Color.parseColor("#333333"));
                            mEtTime2.setVisibility(View.VISIBLE);

                            break;
                        // Smoking: setDrink first enables everything, including the method row
                        // that SMOKE hides, then the quit-age row is turned back off and its text
                        // cleared.
                        case 3:
                            mTvUndrinkDes.setText("吸烟");
                            setDrink();
                            mExerciseTime1.setClickable(true);
                            mTvTimeName.setTextColor(Color.parseColor("#333333"));
                            mEtTime1.setVisibility(View.VISIBLE);
                            mTvUnsmokeTime.setTextColor(Color.parseColor("#919191"));
                            mUnsmokeTime.setClickable(false);//戒烟年龄
                            mEtUnsmoke.setVisibility(View.GONE);
                            mEtUnsmoke.setText("");
                            mExerciseTime2.setClickable(true);
                            mTvTimeName2.setTextColor(Color.parseColor("#333333"));
                            mEtTime2.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Stored values are filled in after the switch whatever the code. For code 1,
                // non-zero stored values reappear in the hidden fields, and the save path zeroes
                // them for that code anyway.
                String smoke_number = info.getSmoke_number();
                if (!TextUtils.isEmpty(smoke_number)) {
                    mEtTime1.setText(smoke_number);
                    mEtTime1.setSelection(smoke_number.length());
                }
                int smoke_start_age = info.getSmoke_start_age();
                if (smoke_start_age != 0) {
                    mEtTime2.setText(smoke_start_age + "");
                    mEtTime2.setSelection((smoke_start_age + "").length());
                }
                int smoke_end_age = info.getSmoke_end_age();
                if (smoke_end_age != 0) {
                    mEtUnsmoke.setText(smoke_end_age + "");
                    mEtUnsmoke.setSelection((smoke_end_age + "").length());
                }


                break;
            case OtherConstants.DRINK:
                // Drinking uses save type 30; drinkStyle does the painting.
                mSaveType = 30;
                drinkStyle(info);
                break;
            // Reached only through an event. It maps 1 and 2 to the two answers and anything else
            // to an unknown label, then redraws through drinkStyle. mSaveType is left as it was.
            case OtherConstants.UNDRINK:
                String is_end_drink = info.getIs_end_drink();
                if (!TextUtils.isEmpty(is_end_drink)) {
                    int i = Integer.parseInt(is_end_drink);
                    if (i == 1) {
                        mTvUndrinkDes.setText("否");
                    } else if (i == 2) {
                        mTvUndrinkDes.setText("是");
                    } else {
                        mTvUndrinkDes.setText("未知");
                    }
                    drinkStyle(info);
                }
                break;
        }
    }

    /**
     * Paints the drinking section. The frequency comes from info, but the wine types come from the
     * patientInfo field. These are the same object after onEventMainThread, which assigns
     * patientInfo first; in initView, info comes from the second cache read.
     */
    private void drinkStyle(Patient info) {
        String drink_amount = info.getDrink_frequency();
        String wine_type = patientInfo.getWine_type();
        if (!TextUtils.isEmpty(drink_amount)) {
            int i = Integer.parseInt(drink_amount);
            switch (i) {
                // Frequency 1 means never: every row is disabled and the type label and quit
                // answer are hidden, while the field text is kept.
                case 1:
                    mTvFre1.setText("从不");
                    mExerciseMethod.setClickable(false);
                    mIsUndrink.setClickable(false);

                    mExerciseTime1.setClickable(false);
                    mExerciseTime2.setClickable(false);
                    mUnsmokeTime.setClickable(false);
                    mEtTime1.setVisibility(View.GONE);
                    mEtTime2.setVisibility(View.GONE);
                    mEtUnsmoke.setVisibility(View.GONE);
                    mTvUndrinkDes.setVisibility(View.GONE);
                    mTvStyle1.setVisibility(View.GONE);
                    mTvUndrink.setTextColor(Color.parseColor("#919191"));
                    mTvStyle.setTextColor(Color.parseColor("#919191"));
                    mTvTimeName.setTextColor(Color.parseColor("#919191"));
                    mTvTimeName2.setTextColor(Color.parseColor("#919191"));
                    mTvUnsmokeTime.setTextColor(Color.parseColor("#919191"));
                    break;
                // Codes 2, 3 and 4 differ only in label; each re-enables everything through
                // setDrink.
                case 2:
                    mTvFre1.setText("偶尔");
                    setDrink();
                    break;
                case 3:
                    mTvFre1.setText("经常");
                    setDrink();
                    break;
                case 4:
                    mTvFre1.setText("每天");
                    setDrink();
                    break;
            }
        }
        // wine_type is a comma list of codes 1-5, and 5 uses the free-text other_wine_type. Code 1
        // restarts the string; the others append with a leading comma. "1,3" gives "白酒,红酒", and
        // "2,4" builds ",啤酒,黄酒", which is stripped below to "啤酒,黄酒". A 1 after other codes
        // discards them, so "3,1" ends as "白酒". Unknown codes add nothing.
        if (!TextUtils.isEmpty(wine_type)) {
            String selectWine = "";
            String[] split = wine_type.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i].trim();
                if (!TextUtils.isEmpty(s)) {
                    if (Integer.parseInt(s) == 1) {
                        selectWine = "白酒";
                        mTvStyle1.setText(selectWine);
                    } else if (Integer.parseInt(s) == 2) {
                        selectWine += ",啤酒";
                        mTvStyle1.setText(selectWine);
                    } else if (Integer.parseInt(s) == 3) {
                        selectWine += ",红酒";
                        mTvStyle1.setText(selectWine);
                    } else if (Integer.parseInt(s) == 4) {
                        selectWine += ",黄酒";
                        mTvStyle1.setText(selectWine);
                    } else if (Integer.parseInt(s) == 5) {
                        String other_wine_type = patientInfo.getOther_wine_type();
                        if (!TextUtils.isEmpty(other_wine_type)) {
                            selectWine += "," + other_wine_type;
                            mTvStyle1.setText(selectWine);
                        }
                    }
                }
            }
            // A leading comma appears whenever the first recognised code is not 1; the label is
            // rewritten without it.
            if (selectWine.startsWith(",")) {
                mTvStyle1.setText(selectWine.substring(1));
            }
        }


        // For frequency "1" the disabled state above is kept. Any other value, including an empty
        // frequency, re-enables everything and then sets the quit-age row from is_end_drink.
        if (!TextUtils.isEmpty(drink_amount) && TextUtils.equals(drink_amount.toString(), "1")) {

        } else {
            String is_end_drink = info.getIs_end_drink();
            setDrink();
            if (!TextUtils.isEmpty(is_end_drink)) { //是否戒酒过
                // 2 means the person has quit: the quit-age row is enabled. Any other non-empty
                // value disables and hides that row but does not clear its text. An empty value
                // leaves everything enabled.
                if (Integer.parseInt(is_end_drink) == 2) {  //戒过

                    mTvUndrinkDes.setText("是");
                    mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
                    mUnsmokeTime.setClickable(true);//戒酒年龄
                    mEtUnsmoke.setVisibility(View.VISIBLE);

                    mExerciseTime1.setClickable(true);
                    mTvTimeName.setTextColor(Color.parseColor("#333333"));
                    mEtTime1.setVisibility(View.VISIBLE);

                    mExerciseMethod.setClickable(true);
                    mTvStyle.setTextColor(Color.parseColor("#333333"));


                    mExerciseTime1.setClickable(true);
                    mTvTimeName.setTextColor(Color.parseColor("#333333"));
                    mEtTime1.setVisibility(View.VISIBLE);

                } else {
                    mExerciseTime1.setClickable(true);
                    mTvTimeName.setTextColor(Color.parseColor("#333333"));
                    mEtTime1.setVisibility(View.VISIBLE);

                    mTvUndrinkDes.setText("否");
                    mTvUnsmokeTime.setTextColor(Color.parseColor("#919191"));
                    mUnsmokeTime.setClickable(false);//戒酒年龄
                    mEtUnsmoke.setVisibility(View.GONE);

                    mExerciseTime1.setClickable(true);
                    mTvTimeName.setTextColor(Color.parseColor("#333333"));
                    mEtTime1.setVisibility(View.VISIBLE);

                    mExerciseMethod.setClickable(true);
                    mTvStyle.setTextColor(Color.parseColor("#333333"));


                    mExerciseTime1.setClickable(true);
                    mTvTimeName.setTextColor(Color.parseColor("#333333"));
                    mEtTime1.setVisibility(View.VISIBLE);
                }
            }

            // Stored amounts are shown only when the frequency is not "1"; a 0 leaves the field
            // unchanged.
            int drink_everyday = info.getDrink_everyday();
            if (drink_everyday != 0) {
                mEtTime1.setText(drink_everyday + "");
                mEtTime1.setSelection((drink_everyday + "").length());
            }
            int drink_start_age = info.getDrink_start_age();
            if (drink_start_age != 0) {
                mEtTime2.setText(drink_start_age + "");
                mEtTime2.setSelection((drink_start_age + "").length());
            }
            int drink_end_age = info.getDrink_end_age();
            if (drink_end_age != 0) {
                mEtUnsmoke.setText(drink_end_age + "");
                mEtUnsmoke.setSelection((drink_end_age + "").length());
            }

        }
    }

    /**
     * Turns every row, field and label to its enabled state. Callers then switch off what does not
     * apply; the smoking "still smoking" branch uses it too.
     */
    private void setDrink() {
        mExerciseMethod.setClickable(true);
        mIsUndrink.setClickable(true);

        mExerciseTime1.setClickable(true);
        mExerciseTime2.setClickable(true);
        mUnsmokeTime.setClickable(true);
        mEtTime1.setVisibility(View.VISIBLE);
        mEtTime2.setVisibility(View.VISIBLE);
        mEtUnsmoke.setVisibility(View.VISIBLE);
        mTvUndrinkDes.setVisibility(View.VISIBLE);
        mTvStyle1.setVisibility(View.VISIBLE);
        mTvUndrink.setTextColor(Color.parseColor("#333333"));
        mTvStyle.setTextColor(Color.parseColor("#333333"));
        mTvTimeName.setTextColor(Color.parseColor("#333333"));
        mTvTimeName2.setTextColor(Color.parseColor("#333333"));
        mTvUnsmokeTime.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * A single handler for every tap. On save, a failed check shows a toast and skips
     * setInfoToNet, but any fields already written to patientInfo before the failure stay changed
     * in memory.
     */
    @Override
    public void onClick(View v) {
        // break l1 leaves without saving; a plain break in the inner switch goes on to save
        l1:
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // trim() turns whitespace-only input into an empty string, which the empty checks
                // below treat as no value.
                String time1 = mEtTime1.getText().toString().trim();//每天运动时间
                String time2 = mEtTime2.getText().toString().trim();//坚持运动时间
                hideKeyBoard();
                switch (style) {
                    case OtherConstants.EXERCISE:
                        // The minutes must be 1-9999 with no leading zero, then no more than 1440.
                        // "90" is accepted, "1500" fails the range check, and "090" or "" fail the
                        // pattern and get the whole-number toast.
                        mSaveType = 28;
                        if (time1 == null) {
                            patientInfo.setOnce_time(0);
                            break l1;
                        } else if (time2 == null) {
                            patientInfo.setExercise_year(0);
                            break l1;
                        } else if (time1 != null && time1.matches("^[1-9][0-9]{0,3}$")) {
                            if (Double.parseDouble(time1) > 1440) {
                                ToastUtil.showToast("每次锻炼时间不能超过一天");
                                break l1;
                            } else {
                                // once_time is stored before the years are checked, so a bad year
                                // still leaves the new minutes in patientInfo.
                                patientInfo.setOnce_time(Double.parseDouble(time1));
                                //定义正则表达式
                                String mm = "^(0|[1-9][0-9]*)+(.[0-9]{1})?$";
                                // The years may carry one decimal place, such as "3" or "3.5". An
                                // empty entry fails the pattern and shows the toast, and the value
                                // must not exceed the age computed from the birthday.
                                boolean isMatch = time2.matches(mm);
                                if (time2 != null && isMatch) {
                                    int userAge = CommonUtils.getUserAge(getPatientInfo.getPatientInfo().getBirthday());
                                    double exercise_year = Double.parseDouble(time2);
                                    if (exercise_year > userAge) {
                                        ToastUtil.showToast("坚持锻炼时间不能大于您的年龄");
                                        break l1;
                                    } else {
                                        patientInfo.setExercise_year(exercise_year);
                                        // A plain break leaves only the inner switch, so control
                                        // falls through to setInfoToNet.
                                        break;
                                    }
                                } else {
                                    ToastUtil.showToast("坚持锻炼时间不能超过三位数");
                                    break l1;
                                }
                            }
                        } else {
                            ToastUtil.showToast("锻炼时间必须是整数");
                            break l1;
                        }
                    case OtherConstants.SMOKE://吸烟情况
                        // Branches on the status held in patientInfo, as last set by an event, not
                        // on anything typed.
                        mSaveType = 29;
                        String smoke_situation = patientInfo.getSmoke_situation();
                        // Never smoked: the count and both ages are zeroed without reading the
                        // fields.
                        if (!TextUtils.isEmpty(smoke_situation) && TextUtils.equals(smoke_situation.toString(), "1")) {
                            patientInfo.setSmoke_end_age(0);
                            patientInfo.setSmoke_start_age(0);
                            patientInfo.setSmoke_number(0 + "");
                            break;
                        } else if (!TextUtils.isEmpty(smoke_situation) && TextUtils.equals(smoke_situation.toString(), "2")) {//已戒烟
                            patientInfo.setSmoke_number(0 + "");
                            String unSmoke = mEtUnsmoke.getText().toString().trim();
                            if (TextUtils.isEmpty(time2)) {//开始吸烟年龄
                                patientInfo.setSmoke_start_age(0);
                            } else if (!time2.matches("^[1-9][0-9]{0,2}$")) {
                                ToastUtil.showToast("开始吸烟年龄是不大于三位数的整数");
                                break l1;
                            } else {
                                //合法,则判断戒烟年龄
                                int userAge = CommonUtils.getUserAge(getPatientInfo.getPatientInfo().getBirthday());
                                // When the quit age is valid, it is the value compared with the
                                // user's age here, and the start age is stored only if that check
                                // passes.
                                if (!TextUtils.isEmpty(unSmoke) && unSmoke.matches("^[1-9][0-9]{0,2}$")) {//戒烟年龄合法
                                    int i = Integer.parseInt(unSmoke);
                                    if (i != 0) {
                                        if (i > userAge) {
                                            ToastUtil.showToast("开始吸烟年龄不能大于您的年龄");
                                            break l1;
                                        } else {
                                            patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                        }
                                    } else {
                                        patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                    }
                                } else {
                                    patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                }
                            }

                            // Start after quit is rejected, and so is a quit age above the user's
                            // age. Start 18 and quit 35 at age 40 saves both; start 30 and quit 25
                            // is rejected; an empty quit age saves 0.
                            if (TextUtils.isEmpty(unSmoke)) {//戒烟年龄
                                patientInfo.setSmoke_end_age(0);
                            } else if (!unSmoke.matches("^[1-9][0-9]{0,2}$")) {
                                ToastUtil.showToast("戒烟年龄是不大于三位数的整数");
                                break l1;
                            } else {
                                //合法,则判断戒烟年龄
                                int userAge = CommonUtils.getUserAge(getPatientInfo.getPatientInfo().getBirthday());
                                if (!TextUtils.isEmpty(time2) && time2.matches("^[1-9][0-9]{0,2}$")) {
                                    int i = Integer.parseInt(time2);
                                    if (i != 0) {
                                        if (i > Integer.parseInt(unSmoke)) {
                                            ToastUtil.showToast("戒烟年龄不能小于开始吸烟年龄");
                                            break l1;
                                        } else if (Integer.parseInt(unSmoke) > userAge) {
                                            ToastUtil.showToast("戒烟年龄不能大于您的年龄");
                                            break l1;
                                        } else {
                                            patientInfo.setSmoke_end_age(Integer.parseInt(unSmoke));
                                        }
                                    } else {
                                        patientInfo.setSmoke_end_age(Integer.parseInt(unSmoke));
                                    }
                                } else {
                                    patientInfo.setSmoke_end_age(Integer.parseInt(unSmoke));
                                }

                            }

                        } else {//吸烟or从不吸烟
                            // Still smoking, or no status set: the daily count must be 1-99 by the
                            // pattern ("20" passes, "120" fails) and is stored as text. Empty
                            // input stores "0".
                            String unSmoke = mEtUnsmoke.getText().toString().trim();
                            int userAge = CommonUtils.getUserAge(getPatientInfo.getPatientInfo().getBirthday());
                            if (TextUtils.isEmpty(time1)) {//日吸烟量
                                patientInfo.setSmoke_number("0");
                            } else if (!time1.matches("^[1-9][0-9]{0,1}$")) {
                                ToastUtil.showToast("日吸烟量是不大于三位数的正整数");
                                break l1;
                            } else {
                                patientInfo.setSmoke_number(time1);
                            }

                            if (TextUtils.isEmpty(time2)) {//开始吸烟年龄
                                patientInfo.setSmoke_start_age(0);
                            } else if (!time2.matches("^[1-9][0-9]{0,2}$")) {
                                ToastUtil.showToast("开始吸烟年龄是不大于三位数的整数");
                                break l1;
                            } else {
                                //合法,则判断戒烟年龄

                                if (!TextUtils.isEmpty(unSmoke) && unSmoke.matches("^[1-9][0-9]{0,2}$")) {//戒烟年龄合法
                                    int i = Integer.parseInt(unSmoke);
                                    if (i != 0) {
                                        if (i > userAge) {
                                            ToastUtil.showToast("开始吸烟年龄不能大于您的年龄");
                                            break l1;
                                        } else {
                                            patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                        }
                                    } else {
                                        patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                    }
                                } else {
                                    patientInfo.setSmoke_start_age(Integer.parseInt(time2));
                                }
                            }

                            // setStation hides and clears this field for status 3, so it is
                            // usually empty and 0 is stored. When the start age is empty (i is 0),
                            // only the pattern is checked, not the upper bound against the user's
                            // age.
                            if (TextUtils.isEmpty(unSmoke)) {//戒烟年龄
                                patientInfo.setSmoke_end_age(0);
                            } else if (!unSmoke.matches("^[1-9][0-9]{0,2}$")) {
                                ToastUtil.showToast("戒烟年龄是不大于三位数的整数");
                                break l1;
                            } else {
                                //合法,则判断戒烟年龄
                                int i = TextUtils.isEmpty(time2) ? 0 : Integer.parseInt(time2);
                                if (i != 0) {
                                    if (i > Integer.parseInt(unSmoke)) {
                                        ToastUtil.showToast("戒烟年龄不能小于开始吸烟年龄");
                                        break l1;
                                    } else if (Integer.parseInt(unSmoke) > userAge) {
                                        ToastUtil.showToast("开始戒烟年龄不能大于您的年龄");
                                        break l1;

                                    } else {
                                        patientInfo.setSmoke_end_age(Integer.parseInt(unSmoke));
                                    }
                                } else {
                                    patientInfo.setSmoke_end_age(Integer.parseInt(unSmoke));
                                }
                            }
                        }

                        break;
                    case OtherConstants.DRINK:
                        mSaveType = 30;
                        String drink_frequency = patientInfo.getDrink_frequency();
                        // Never drinks: the amounts and ages are zeroed and is_end_drink is stored
                        // as "0".
                        if (drink_frequency != null && TextUtils.equals(drink_frequency.toString(), "1")) {//从不
                            patientInfo.setDrink_everyday(0);
                            patientInfo.setDrink_end_age(0);
                            patientInfo.setDrink_start_age(0);
                            patientInfo.setIs_end_drink("0");
                            break;
                        } else {
                            String is_end_drink = patientInfo.getIs_end_drink();
                            // An empty is_end_drink skips every check and saves patientInfo as it
                            // stands.
                            if (!TextUtils.isEmpty(is_end_drink)) {
                                int i = Integer.parseInt(is_end_drink);
                                int userAge = CommonUtils.getUserAge(getPatientInfo.getPatientInfo().getBirthday());
                                // Has quit: the daily millilitres pass the four-digit pattern and
                                // then a 0-2000 range. "1500" is saved, "2500" is rejected.
                                if (i == 2) {
                                    String drink = mEtUnsmoke.getText().toString().trim();
                                    if (TextUtils.isEmpty(time1)) {//日饮酒量
                                        patientInfo.setDrink_everyday(0);
                                    } else if (!time1.matches("^[1-9][0-9]{0,3}$")) {
                                        ToastUtil.showToast("日饮酒量是不大于2000的整数");
                                        break l1;
                                    } else {
                                        if (Double.parseDouble(time1) >= 0 && Double.parseDouble(time1) <= 2000) {
                                            patientInfo.setDrink_everyday(Integer.parseInt(time1));
                                        } else {
                                            ToastUtil.showToast("日饮酒量是不大于2000的整数");
                                            break l1;
                                        }
                                    }

                                    // Stays 0 when no start age was typed, so the later
                                    // end-not-before-start check then accepts any quit age up to
                                    // the user's age.
                                    int drink_start_age = 0;

                                    if (TextUtils.isEmpty(time2)) {//开始年龄
                                        patientInfo.setDrink_start_age(0);
                                    } else if (!time2.matches("^[1-9][0-9]{0,2}$")) {
                                        ToastUtil.showToast("饮酒年龄是不大于三位数的整数");
                                        break l1;
                                    } else {
                                        //合法,则判断开始饮酒年龄
                                        drink_start_age = Integer.parseInt(time2);
                                        if (userAge >= drink_start_age) {
                                            patientInfo.setDrink_start_age(drink_start_age);
                                        } else {
                                            ToastUtil.showToast("饮酒年龄不能大于您的年龄");
                                            break l1;
                                        }
                                    }

                                    if (TextUtils.isEmpty(drink)) {//戒酒年龄
                                        patientInfo.setDrink_end_age(0);
                                    } else if (!drink.matches("^[1-9][0-9]{0,2}$")) {
                                        ToastUtil.showToast("戒酒年龄是不大于三位数的整数");
                                        break l1;
                                    } else {
                                        //合法,则判断戒酒年龄
                                        int drink_end_age = Integer.parseInt(drink);
                                        // With start 20: a quit age of 18 is rejected, 45 at age
                                        // 40 is rejected, and 30 is saved.
                                        if (drink_end_age < drink_start_age) {
                                            ToastUtil.showToast("戒酒年龄不能小于您开始饮酒年龄");
                                            break l1;
                                        } else if (userAge < drink_end_age) {
                                            ToastUtil.showToast("戒酒年龄不能大于您的年龄");
                                            break l1;
                                        } else {
                                            patientInfo.setDrink_end_age(drink_end_age);
                                        }
                                    }
                                } else {
                                    // Not quit: the daily amount has only the 1-9999 pattern and
                                    // no 2000 cap, the start age must not exceed the user's age,
                                    // and the quit age is forced to 0 whatever the field holds.
                                    String unSmoke = mEtUnsmoke.getText().toString().trim();
                                    if (TextUtils.isEmpty(time1)) {//日饮酒量
                                        patientInfo.setDrink_everyday(0);
                                    } else if (!time1.matches("^[1-9][0-9]{0,3}$")) {
                                        ToastUtil.showToast("日饮酒量是不大于四位数的整数");
                                        break l1;
                                    } else {
                                        patientInfo.setDrink_everyday(Integer.parseInt(time1));
                                    }

                                    if (TextUtils.isEmpty(time2)) {//开始年龄
                                        patientInfo.setDrink_start_age(0);
                                    } else if (!time2.matches("^[1-9][0-9]{0,2}$")) {
                                        ToastUtil.showToast("饮酒年龄是不大于三位数的整数");
                                        break l1;
                                    } else {
                                        //合法,则判断开始饮酒年龄
                                        int drink_start_age = Integer.parseInt(time2);
                                        if (userAge < drink_start_age) {
                                            ToastUtil.showToast("饮酒年龄不能大于您的年龄");
                                            break l1;
                                        } else {
                                            patientInfo.setDrink_start_age(Integer.parseInt(time2));
                                        }
                                    }
                                    patientInfo.setDrink_end_age(0);
                                }
                            }

                        }


                        break;
                }
                // Reached by a plain break from any section, and also for styles with no case
                // above, such as EAT_STYLE or -1. It sends mSaveType as last set.
                setInfoToNet();


                break;
            // Opens the frequency dialog in the exercise or drinking variant; the SMOKE and
            // EAT_STYLE taps do nothing.
            case R.id.rv_exercise_frequency:
                //运动频率
                switch (style) {
                    case OtherConstants.EXERCISE:
                        SetExerciseFrequency frequency = new SetExerciseFrequency(this);
                        frequency.setStyle(OtherConstants.EXERCISE);
                        frequency.show();
                        break;
                    case OtherConstants.SMOKE:
                        //吸烟情况
                        break;
                    case OtherConstants.DRINK:
                        SetExerciseFrequency frequency1 = new SetExerciseFrequency(this);
                        frequency1.setStyle(OtherConstants.DRINK);
                        frequency1.show();
                        //饮酒频率
                        break;
                    case OtherConstants.EAT_STYLE:
                        //饮食习惯
                        break;
                }
                break;
            // Opens the smoking-status dialog for SMOKE; DRINK opens the same dialog class in its
            // UNDRINK variant for the quit question.
            case R.id.rv_is_undrink:
                switch (style) {
                    case OtherConstants.EXERCISE:
                        //坚持锻炼

                        break;
                    case OtherConstants.SMOKE:
                        SetExerciseFrequency frequency1 = new SetExerciseFrequency(this);
                        frequency1.setStyle(OtherConstants.SMOKE);
                        frequency1.show();
                        //吸烟
                        break;
                    case OtherConstants.DRINK:
                        SetExerciseFrequency frequency = new SetExerciseFrequency(this);
                        frequency.setStyle(OtherConstants.UNDRINK);
                        frequency.show();
                        break;
                    case OtherConstants.EAT_STYLE:
                        break;
                }
                break;
            // Makes the quit-age field focusable, focuses it, moves the cursor to the end and
            // raises the keyboard. Rows that setStation made unclickable ignore taps, so their
            // hidden fields cannot be reached this way.
            case R.id.rv_unsmoke_time:
                //戒烟年龄/戒酒时间
                mEtUnsmoke.setFocusable(true);
                mEtUnsmoke.setFocusableInTouchMode(true);
                mEtUnsmoke.requestFocus();
                String trim = mEtUnsmoke.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    mEtUnsmoke.setSelection(trim.length());
                }
                showKeyboard(mEtUnsmoke);

                break;
            // Exercise opens the method picker and DRINK opens it for drink types. The SMOKE
            // branch opens the status dialog, but SMOKE hides this row.
            case R.id.rv_exercise_method:
                //运动方式
                switch (style) {
                    case OtherConstants.EXERCISE:
                        SetExerciseMethod setExerciseMethod = new SetExerciseMethod(this);
                        setExerciseMethod.setStyls(OtherConstants.EXERCISE);
                        setExerciseMethod.show();
                        break;
                    case OtherConstants.SMOKE:
                        //吸烟情况
                        SetExerciseFrequency frequency1 = new SetExerciseFrequency(this);
                        frequency1.setStyle(OtherConstants.SMOKE);
                        frequency1.show();
                        break;
                    case OtherConstants.DRINK:
                        //饮酒种类
                        SetExerciseMethod exerciseMethod = new SetExerciseMethod(this);
                        exerciseMethod.setStyls(OtherConstants.DRINK);
                        exerciseMethod.show();
                        break;
                    case OtherConstants.EAT_STYLE:
                        break;
                }
                break;
            // Same focus-and-keyboard sequence for the first number field.
            case R.id.rv_exercise_time1:
                //运动时间
                mEtTime1.setFocusable(true);
                mEtTime1.setFocusableInTouchMode(true);
                mEtTime1.requestFocus();
                String trim1 = mEtTime1.getText().toString().trim();

                if (!TextUtils.isEmpty(trim1)) {
                    mEtTime1.setSelection(trim1.length());
                }
                showKeyboard(mEtTime1);
                break;
            // Same sequence for the second number field.
            case R.id.rv_exercise_time2:
                //坚持锻炼的时间/开始吸烟的时间/开始饮酒的年龄
                mEtTime2.setFocusable(true);
                mEtTime2.setFocusableInTouchMode(true);
                mEtTime2.requestFocus();
                String trim2 = mEtTime2.getText().toString().trim();

                if (!TextUtils.isEmpty(trim2)) {
                    mEtTime2.setSelection(trim2.length());
                }
                showKeyboard(mEtTime2);
                break;
        }
    }

    /**
     * Asks for confirmation only after typing has happened. Confirming finishes without saving;
     * cancelling just lets the dialog close and keeps the page.
     */
    private void backTips() {
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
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
     * The save result arrives through the listener. On success, patientInfo is copied into the
     * profile, cached, confirmed with a toast, and the page finishes. On failure, only a toast
     * appears: the page stays open for another try and mCanBack is unchanged.
     */
    private void setInfoToNet() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                getPatientInfo.setPatientInfo(patientInfo);
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                ToastUtil.showToast("保存信息成功");
                finish();
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("保存信息失败");
            }
        });
        // Sends patientInfo together with the profile's unchanged identity and address fields, the
        // section's mSaveType and two constant trailing arguments.
        jsonBean.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(),
                getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(),
                getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), mSaveType, 0, "");
    }


    /**
     * EventBus delivers onEventMainThread on the main thread, so views can be touched here. The
     * event's Patient replaces patientInfo, which later saves validate against, and the event's
     * own style picks the setStation branch.
     */
    public void onEventMainThread(MyHealthEntity entity) {
        if (entity != null) {
            int entityStyle = entity.getStyle();
            Patient patientDTO = entity.getPatientDTO();
            patientInfo = patientDTO;
            setStation(patientDTO, entityStyle);
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the page leaves the screen, not only when it is closed.
        super.onStop();
        hideKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics page tracking under "Exercise"; onPause ends it under the same name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("Exercise");  //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("Exercise");
    }

    //判断是否为至少两位的整数，可带一位小数
    private boolean matchThree(String data) {
        // "12" and "12.5" match; "5", "012" and "12.55" do not.
        String regExp = "^[1-9][0-9][0-9]*(\\.[0-9]{1,1})?$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(data);
        return m.matches();
    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
