/*
 * Screen for adding one medication entry, or for editing one when the launching intent sets
 * "is_change_data". Rows open dialogs, date pickers or other screens, and their results come back
 * as EventBus events. The onEventMainThread overloads put those results into the text views and
 * into the fields drugMap, mDrugType, drugMethod, mChangeInfos and mOrignal. Saving reads every
 * row and checks it, then fills a ReformDetail: a new one, or the one received for editing. It
 * wraps that record in an AddDrugEntity, posts it on EventBus and closes the screen. Handlers run
 * only between register in onCreate and unregister in onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetNickName;
import com.elvano.healthyarchives.com.jklc.entity.AddDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Each clickable view uses this activity as its listener, and onClick routes on the view id.
 */
public class AddDrugActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvSave;
    private ImageView mIvBack;
    private RelativeLayout mRvCommonName;
    private RelativeLayout mRvCommercialName;
    private RelativeLayout mRvDrugFactory;
    private RelativeLayout mRvDrugDosage;
    private RelativeLayout mRvDrugDosageUnit;
    private RelativeLayout mRvDrugMethod;
    private RelativeLayout mRvDrugStartTime;
    private RelativeLayout mRvDrugEndTime;
    private TextView mTvCommonName;
    private TextView mTvCommercialName;
    private TextView mTvFactory;
    private TextView mTvDosage;
    private TextView mTvDosageUnit;
    private TextView mTvDrugMethod;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvFre;
    private RelativeLayout mRvFre;
    private TextView mTvSelf;
    private TextView mTvCommunity;
    private TextView mTvHospital;
    private TextView mTvInhospital;
    private RelativeLayout mRvDiagnose;
    private TextView mTvDiagnose;
    /**
     * -1 means no source button has been pressed yet, and save refuses while it stays -1; an edit
     * event replaces it with the record's own source type.
     */
    private int sourceType = -1;
    /**
     * Display name of the administration route, set by the String event handler or copied from the
     * record in edit mode; save requires it to be non-empty.
     */
    private String drugMethod = "";
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    /**
     * Current time from CommonUtils; both pickers open at it, and its first four characters give
     * the year when no birthday is stored.
     */
    private String mCurrentTime;
    /**
     * Read once from the intent; in edit mode save skips the diagnosis check and writes into
     * mChangeInfos instead of a new record.
     */
    private boolean mIsChangeData = false;
    /**
     * Record received through the ReformDetail event; in edit mode save changes this same object
     * in place and posts it back.
     */
    private ReformDetail mChangeInfos;
    /**
     * -1 until a name arrives: 0 after a DrugMap event, 1 after a hand-typed name; it is copied to
     * add_type only when it is not -1.
     */
    private int mDrugType = -1;
    private View mBelowDiagnose;
    private View mLlSource;
    /**
     * Last DrugMap received; its local drug number becomes the saved drug code and drives the
     * duplicate check.
     */
    private DrugMap drugMap;
    /**
     * List of drugs already added, received by event and searched by drug code on save.
     */
    private ArrayList<ReformDetail> mOrignal;
    /**
     * Source type passed by the caller, -1 when absent; save compares it with the source type
     * chosen here.
     */
    private int mOldType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drug);
        // The extras are read before initView so the mode is known before any click or event is
        // handled.
        mIsChangeData = getIntent().getBooleanExtra("is_change_data", false);
        mOldType = getIntent().getIntExtra("drug_source_type", -1);
        // Registration lets the onEventMainThread handlers receive results from the dialogs and
        // screens this activity opens; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * From API 21 the status bar is painted with the given color, and from API 23 dark icons are
     * requested so they stay visible on white. Any exception is printed and ignored, so a styling
     * failure does not stop the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));  //设置状态栏颜色
            }

            //设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );

            }
        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Binds the views, makes this activity the click listener for every row and source button, and
     * builds the start and end date pickers with their allowed ranges.
     */
    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("添加药品");
        mRvCommonName = (RelativeLayout) findViewById(R.id.rv_drug_common_name);
        mRvCommercialName = (RelativeLayout) findViewById(R.id.rv_drug_commercial_name);
        mRvDrugFactory = (RelativeLayout) findViewById(R.id.rv_drug_produce_factory);
        mRvDrugDosage = (RelativeLayout) findViewById(R.id.rv_drug_dosage);
        mRvDrugDosageUnit = (RelativeLayout) findViewById(R.id.rv_drug_dosage_unit);
        mRvDrugMethod = (RelativeLayout) findViewById(R.id.rv_drug_use_method);
        mRvDrugStartTime = (RelativeLayout) findViewById(R.id.rv_drug_start_time);
        mRvDrugEndTime = (RelativeLayout) findViewById(R.id.rv_drug_end_time);
        mRvDiagnose  = (RelativeLayout) findViewById(R.id.rv_diagnose);
        mRvFre = (RelativeLayout) findViewById(R.id.rv_take_medical_frequency);
        mTvCommercialName = (TextView) findViewById(R.id.tv_drug_commercial_name);
        mTvCommonName = (TextView) findViewById(R.id.tv_drug_common_name);
        mTvFactory = (TextView) findViewById(R.id.tv_drug_produce_factory);
        mTvDosage = (TextView) findViewById(R.id.tv_drug_dosage);
        mTvDosageUnit = (TextView) findViewById(R.id.tv_drug_dosage_unit);
        mTvDrugMethod = (TextView) findViewById(R.id.tv_drug_use_method);
        mTvStartTime = (TextView) findViewById(R.id.tv_drug_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_drug_end_time);
        mTvFre = (TextView) findViewById(R.id.tv_take_frequency);
        mTvSelf = (TextView) findViewById(R.id.tv_self);
        mTvCommunity = (TextView) findViewById(R.id.tv_community);
        mTvHospital = (TextView) findViewById(R.id.tv_hospital);
        mTvInhospital = (TextView) findViewById(R.id.tv_inhospital);
        mTvDiagnose = (TextView) findViewById(R.id.tv_diagnose_des);
        mBelowDiagnose = findViewById(R.id.below_diagnose);
        mLlSource = findViewById(R.id.ll_source);
        mTvInhospital.setOnClickListener(this);
        mTvCommunity.setOnClickListener(this);
        mTvSelf.setOnClickListener(this);
        mTvHospital.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mRvCommonName.setOnClickListener(this);
        mRvCommercialName.setOnClickListener(this);
        mRvDrugFactory.setOnClickListener(this);
        mRvDrugDosage.setOnClickListener(this);
        mRvDrugDosageUnit.setOnClickListener(this);
        mRvDrugMethod.setOnClickListener(this);
        mRvDrugStartTime.setOnClickListener(this);
        mRvDrugEndTime.setOnClickListener(this);
        mRvDiagnose.setOnClickListener(this);
        mRvFre.setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) ExitApplication.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A stored birthday becomes the earliest date the pickers allow.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);

        mCurrentTime = CommonUtils.getCurrentTimes();
        String startYear;
        // With no birthday, the first four characters are parsed as the year, lowered by 120 and
        // put back with String.replace, so the range reaches 120 years into the past.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The upper bound for the end picker is the formatted current time with its year raised by
        // 3 and the rest of the text unchanged, so an end date may lie up to three years ahead.
        String endNow = (Integer.parseInt(now.substring(0, 4)) + 3) + now.substring(4);

        // The start picker runs from startYear to now and writes its choice straight into the
        // start row.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvStartTime.setText(time);
                mTvStartTime.setVisibility(View.VISIBLE);
            }
        }, startYear, now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);

        // The end picker shares the lower bound but may go three years past today.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvEndTime.setText(time);
                mTvEndTime.setVisibility(View.VISIBLE);
            }
        }, startYear, endNow);
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_self:
                mTvSelf.setBackgroundResource(R.drawable.shape_blue_rectangle);
                mTvCommunity.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvHospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvInhospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                // Each source button turns itself blue and the other three gray, then records its
                // matching source constant, so exactly one source is chosen at a time.
                sourceType = OtherConstants.DRUG_SOURCE_TYPE0;
                break;
            case R.id.tv_community:
                mTvSelf.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvCommunity.setBackgroundResource(R.drawable.shape_blue_rectangle);
                mTvHospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvInhospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                sourceType = OtherConstants.DRUG_SOURCE_TYPE3;
                break;
            case R.id.tv_hospital:
                mTvSelf.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvCommunity.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvHospital.setBackgroundResource(R.drawable.shape_blue_rectangle);
                mTvInhospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                sourceType = OtherConstants.DRUG_SOURCE_TYPE2;
                break;
            case R.id.tv_inhospital:
                mTvSelf.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvCommunity.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvHospital.setBackgroundResource(R.drawable.shape_gray_rectangle);
                mTvInhospital.setBackgroundResource(R.drawable.shape_blue_rectangle);
                sourceType = OtherConstants.DRUG_SOURCE_TYPE1;
                break;
            case R.id.rv_diagnose:
                //跳转选择诊断界面
                Intent intent = new Intent(this, SelfJudgementActivity.class);
                String trim = mTvDiagnose.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    intent.putExtra("is_change_data", trim);
                }
                startActivity(intent);
                break;
            case R.id.rv_drug_common_name:
                // Name results are handled by the DrugMap handler and by the EDIT_DRUG_NAME case
                // of the BloodChooseDate handler.
                startActivity(new Intent(this, GetMedicalName.class));
                break;
            case R.id.rv_drug_commercial_name:
                // Each SetNickName dialog gets a style code that matches a case in the
                // BloodChooseDate handler, which fills the matching row: commercial name, factory
                // (19), dosage (20), unit or frequency.
                SetNickName dialog = new SetNickName(this);
                dialog.setStyle(OtherConstants.COMMERCIAL_NAME);
                dialog.show();
                break;
            case R.id.rv_drug_produce_factory:
                dialog = new SetNickName(this);
                dialog.setStyle(19);
                dialog.show();
                break;
            case R.id.rv_drug_dosage:
                dialog = new SetNickName(this);
                dialog.setStyle(20);
                dialog.show();
                break;
            case R.id.rv_drug_dosage_unit:
                // The unit dialog is preloaded with the current unit, which may have come from a
                // DrugMap event.
                String unit = mTvDosageUnit.getText().toString().trim();
                dialog = new SetNickName(this);
                dialog.setStyle(OtherConstants.DRUG_DOSAGE_UNIT);
                if (!TextUtils.isEmpty(unit)) {
                    dialog.setText(unit);
                }
                dialog.show();
                break;
            case R.id.rv_take_medical_frequency:
                dialog = new SetNickName(this);
                dialog.setStyle(OtherConstants.DRUG_TAKE_FRE);
                dialog.show();
                break;
            case R.id.rv_drug_use_method:
                // In edit mode the current administration route is passed on; the chosen code
                // returns through the String event handler.
                Intent intent1 = new Intent(this, GetMedicalMethod.class);
                if (mIsChangeData) {
                    intent1.putExtra("drug_method", mChangeInfos.getAdministration());
                }
                startActivity(intent1);
                break;
            case R.id.rv_drug_start_time:
                // Both pickers open at mCurrentTime; their results go to the handlers given in
                // initView.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_drug_end_time:
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                //获取所有数据返回，并返回前一个界面
                String dosage = mTvDosage.getText().toString().trim();
                String commonName = mTvCommonName.getText().toString().trim();
                String commercialName = mTvCommercialName.getText().toString().trim();
                String factory = mTvFactory.getText().toString().trim();
                String dosageUnit = mTvDosageUnit.getText().toString().trim();
                String startTime = mTvStartTime.getText().toString().trim();
                String endTime = mTvEndTime.getText().toString().trim();
                String diagnose = mTvDiagnose.getText().toString().trim();
                String frequency = mTvFre.getText().toString().trim();
                // A diagnosis is required only for new entries; in edit mode the diagnosis row is
                // made unclickable.
                if (!mIsChangeData) {
                    if (TextUtils.isEmpty(diagnose)) {
                        ToastUtil.showToast("请输入诊断");
                        break;
                    }
                }
                // Dosage must be digits with at most one decimal place: "12" and "12.5" pass,
                // while "12.55", ".5" and "" fail.
                if (!isMatchOne(dosage)) {
                    ToastUtil.showToast("请输入不大于三位的整数(每次用量)");
                    break;
                }
                // Frequency must be one to three digits: "3" and "120" pass, while "1000", "1.5"
                // and "" fail.
                if (!isMatch(frequency)) {
                    ToastUtil.showToast("请输入不大于三位的整数(用药频率)");
                    break;
                }
                if (TextUtils.isEmpty(dosageUnit)) {
                    ToastUtil.showToast("药品剂量单位不能为空");
                    break;
                }
                if (TextUtils.isEmpty(commonName)) {
                    ToastUtil.showToast("药品名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(drugMethod)) {
                    ToastUtil.showToast("药品给药途径不能为空");
                    break;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast("药品服用开始时间不能为空");
                    break;
                }
                // Only a result of 2, meaning the start day is after the end day, blocks saving.
                // An empty end time gives 0, so the end time is optional.
                int i = compare_date(startTime, endTime);
                if (i == 2) {
                    ToastUtil.showToast("结束服药时间在开始服药时间之前");
                    break;
                }
                if (sourceType == -1) {
                    ToastUtil.showToast("请选择用药类型");
                    break;
                }
                // A new record gets master_id -999 only when the caller passed a source type and
                // it equals the one chosen here.
                ReformDetail drugUseInfo = new ReformDetail();
                if (mOldType != -1) {
                    if (mOldType == sourceType) {
                        drugUseInfo.setMaster_id(-999);
                    }
                }
                // In edit mode the received record is used instead, and the field setters below
                // overwrite its values.
                if (mIsChangeData) {
                    drugUseInfo = mChangeInfos;
                } else {
                    // Diagnosis lines are joined with commas, the reverse of the style 21 and edit
                    // handlers: "A\r\nB" becomes "A,B".
                    String[] split = diagnose.split("\r\n");
                    String s = "";
                    for (int j = 0; j < split.length; j++) {
                        if(j == split.length -1){
                            s += split[j];
                        }else{
                            s += split[j] + ",";
                        }

                    }
                    // drugMap is set only by the DrugMap event. If the common name was typed by
                    // hand (style 222333) and no DrugMap was received, the drug code is null.
                    String drug_no_local = drugMap != null ? drugMap.getDrug_no_local() : null;
                    drugUseInfo.setDiagnosis(s);
                    drugUseInfo.setDrug_code(drug_no_local);
                    // A duplicate is a list entry with the same drug code. A hand-typed drug has
                    // no code and is not checked. The return leaves the activity open.
                    if (drug_no_local != null && mOrignal != null && mOrignal.size() > 0){
                        for (int j = 0; j < mOrignal.size(); j++) {
                            if (TextUtils.equals(mOrignal.get(j).getDrug_code(), drug_no_local)) {
                                ToastUtil.showToast("此药品已经存在列表中，请勿重复添加");
                                return;
                            }

                        }
                    }

                }
                // Name and unit are always written. Product name and manufacturer are written only
                // when non-empty, so in edit mode an empty row keeps the record's earlier value.
                drugUseInfo.setDrug_name(commonName);
                drugUseInfo.setDose_unit(dosageUnit);
                if (!TextUtils.isEmpty(commercialName)) {
                    drugUseInfo.setProduct_name(commercialName);
                }
                if (!TextUtils.isEmpty(factory)) {
                    drugUseInfo.setManufacturer(factory);
                }
                // parseDouble cannot fail here because isMatchOne already accepted the text.
                drugUseInfo.setDrug_dose(Double.parseDouble(dosage));
                drugUseInfo.setFreq(frequency);
                drugUseInfo.setAdministration(drugMethod);
                // ":00" seconds are appended to the stored times; the edit handler strips the
                // first ":00" when it shows them again.
                drugUseInfo.setStart_date(startTime + ":00");
                if (!TextUtils.isEmpty(endTime)) {
                    drugUseInfo.setEnd_date(endTime + ":00");
                }
                if (mDrugType != -1) {
                    drugUseInfo.setAdd_type(mDrugType);
                }
                // The user id comes from preferences, defaults to -1, and is stored as text.
                int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                drugUseInfo.setUpdate_user(userId+"");
                drugUseInfo.setDrug_source_type(sourceType);
                AddDrugEntity addDrugEntity = new AddDrugEntity();
                addDrugEntity.setReformDetail(drugUseInfo);
                // The finished record goes, wrapped in an AddDrugEntity, to every subscriber
                // registered for that event type, and then the screen closes.
                EventBus.getDefault().post(addDrugEntity);
                finish();
                break;
            default:
                break;
        }
    }

    //已添加的药品列表，用于查重
    public void onEventMainThread(ArrayList<ReformDetail> reformDetails){
        // The reference is kept rather than copied. EventBus matches events by runtime class, so
        // any ArrayList posted while this screen is registered lands here.
        mOrignal = reformDetails;
    }

    /**
     * The drugMap field is assigned even when the event is null. A non-null map sets mDrugType to
     * 0 and fills common name, commercial name and unit, and setTextData skips any that are empty.
     */
    public void onEventMainThread(DrugMap drugMap) {
        this.drugMap = drugMap;
        if (drugMap != null) {
            mDrugType = 0;
            setTextData(mTvCommonName, drugMap.getDrug_name_local());
            setTextData(mTvCommercialName, drugMap.getDrug_name());
            setTextData(mTvDosageUnit, drugMap.getDose_units());
        }
    }

    /**
     * Routes on the event's style code, and each case puts the event's getTime text into the
     * matching row.
     */
    public void onEventMainThread(BloodChooseDate date) {
        if (date != null) {
            switch (date.getStyle()) {
                case 19:
                    setTextData(mTvFactory, date.getTime());
                    break;
                case 20:
                    setTextData(mTvDosage, date.getTime());
                    break;
                case 21:
                    // A comma list becomes one diagnosis per line: "A,B" is shown as "A\r\nB".
                    String data = "";
                    String[] items = date.getTime().split(",");
                    for (int i = 0; i < items.length; i++) {
                        if (i == 0) {
                            data = items[0];
                        } else {
                            data += "\r\n" + items[i];
                        }
                    }
                    setTextData(mTvDiagnose, data);
                    break;
                case 100:
                    // After a start or end date arrives, compareStartEnd only warns; the chosen
                    // value stays in the row.
                    setTextData(mTvStartTime, date.getTime());
                    compareStartEnd();
                    break;
                case 101:
                    setTextData(mTvEndTime, date.getTime());
                    compareStartEnd();
                    // An end date before today (compared by day) brings a warning, but the date is
                    // still kept and can be saved.
                    String currentTime = getCurrentTime();
                    String time = date.getTime();
                    int i = compare_date(currentTime, time);
                    if (i == 2) {
                        ToastUtil.showToast("结束服药时间早于今天，系统判定为非目前用药，该药品不进行用药重整");
                    }
                    break;
                case OtherConstants.COMMERCIAL_NAME:
                    setTextData(mTvCommercialName, date.getTime());
                    break;
                case OtherConstants.DRUG_DOSAGE_UNIT:
                    setTextData(mTvDosageUnit, date.getTime());
                    break;
                case OtherConstants.EDIT_DRUG_NAME:
                    // A hand-typed name sets mDrugType to 1 and leaves drugMap as it was.
                    setTextData(mTvCommonName, date.getTime());
                    mDrugType = 1;
                    break;
                case OtherConstants.DRUG_TAKE_FRE:
                    setTextData(mTvFre, date.getTime());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Today's date as "yyyy-MM-dd" in the default locale, used by compare_date against a chosen
     * end date.
     */
    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(currentTimeMillis));
    }


    /**
     * Compares the two rows as they now stand and warns when the end day is before the start day;
     * it changes nothing.
     */
    private void compareStartEnd() {
        String start1 = mTvStartTime.getText().toString().trim();
        String end1 = mTvEndTime.getText().toString().trim();
        int i = compare_date(start1, end1);
        switch (i) {
            case 2:
                ToastUtil.showToast("结束日期在开始日期之前");
                break;
            default:
                break;
        }
    }

    /**
     * Only the leading "yyyy-MM-dd" is parsed, because DateFormat.parse ignores any text after it,
     * such as " HH:mm". Two times on the same day with different hours return 1. The method
     * returns 0 when either string is empty or cannot be parsed, 2 when the start day is later,
     * and 1 otherwise. Callers test only for 2.
     */
    public int compare_date(String start1, String end1) {
        if (TextUtils.isEmpty(start1) || TextUtils.isEmpty(end1)) {
            return 0;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(start1);
            Date dt2 = df.parse(end1);
            if (dt1.getTime() > dt2.getTime()) {
                return 2;
            } else if (dt1.getTime() < dt2.getTime()) {
                return 1;
            } else {
                return 1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Switches the screen into edit mode for the received record: it hides the source selector,
     * locks the diagnosis row, changes the title and keeps the record's source type, then fills
     * each row.
     */
    public void onEventMainThread(ReformDetail reformDetail) {
        mChangeInfos = reformDetail;
        mLlSource.setVisibility(View.GONE);
        mRvDiagnose.setClickable(false);
        mTvTitle.setText("修改药品");
        sourceType = reformDetail.getDrug_source_type();
        String dose_unit = reformDetail.getDose_unit();
        double drug_dose = reformDetail.getDrug_dose();
        String drug_name = reformDetail.getDrug_name();
        String product_name = reformDetail.getProduct_name();
        String manufacturer = reformDetail.getManufacturer();
        String freq = reformDetail.getFreq();
        String takeMethod = reformDetail.getAdministration();
        String start_date = reformDetail.getStart_date();
        String end_date = reformDetail.getEnd_date();
        String diagnosis = reformDetail.getDiagnosis();
        if (!TextUtils.isEmpty(diagnosis)) {
            // The stored comma-separated diagnosis is shown one item per line, the reverse of the
            // join in save.
            String[] split = diagnosis.split(",");
            String s = "";
            for (int i = 0; i < split.length; i++) {
              if(i == split.length -1){
                  s += split[i];
              } else{
                  s += split[i] + "\r\n";
              }
            }

            setTextData(mTvDiagnose, s);
        }
        setTextData(mTvFre, freq);
        setTextData(mTvDosageUnit, dose_unit);
        // The dose is shown as double text, so 2 appears as "2.0", which still passes isMatchOne.
        setTextData(mTvDosage, drug_dose + "");
        setTextData(mTvCommonName, drug_name);
        setTextData(mTvCommercialName, product_name);
        setTextData(mTvFactory, manufacturer);
        // drugMethod is set directly, so save passes its route check even if the route is never
        // touched.
        drugMethod = takeMethod;
        setTextData(mTvDrugMethod, takeMethod);
        // Strings longer than 15 characters lose their first ":00", so "10:30:00" is shown as
        // "10:30" and "10:00:00" as "10:00". Shorter strings are shown unchanged, and empty ones
        // leave the row as it was.
        if (!TextUtils.isEmpty(start_date) && start_date.length() > 15) {
            setTextData(mTvStartTime, start_date.replaceFirst(":00", ""));
        } else {
            setTextData(mTvStartTime, start_date);
        }
        if (!TextUtils.isEmpty(end_date) && end_date.length() > 15) {
            setTextData(mTvEndTime, end_date.replaceFirst(":00", ""));
        } else {
            setTextData(mTvEndTime, end_date);
        }
    }

    /**
     * Any String posted on EventBus reaches this handler, which maps route codes to display names.
     * An unknown code gives an empty name: setTextData then leaves the row as it was, but
     * drugMethod becomes empty, so save stops with the route toast.
     */
    public void onEventMainThread(String s) {
        String gytj = "";
        if (s != null) {
            switch (s) {
                case "BB":
                    gytj = "鼻部";
                    break;
                case "YH":
                    gytj = "咽喉";
                    break;
                case "KQ":
                    gytj = "口腔";
                    break;
                case "ZC":
                    gytj = "直肠";
                    break;
                case "YD":
                    gytj = "阴道";
                    break;
                case "YB":
                    gytj = "眼部";
                    break;
                case "HC":
                    gytj = "患处";
                    break;
                case "SZQ":
                    gytj = "生殖器";
                    break;
                case "IM":
                    gytj = "肌肉注射";
                    break;
                case "IV":
                    gytj = "静脉注射";
                    break;
                case "SC":
                    gytj = "皮下注射";
                    break;
                case "JD":
                    gytj = "静滴";
                    break;
                case "ZYYF":
                    gytj = "造影用法";
                    break;
                case "XR":
                    gytj = "吸入";
                    break;
                case "WH":
                    gytj = "雾化";
                    break;
                case "CX":
                    gytj = "冲洗";
                    break;
                case "KF":
                    gytj = "口服";
                    break;
                case "JBZS":
                    gytj = "局部注射";
                    break;
                case "DMZS":
                    gytj = "动脉注射";
                    break;
                case "XGNGY":
                    gytj = "血管内给药";
                    break;
                case "GDMGY":
                    gytj = "肝动脉给药";
                    break;
                case "BZNGY":
                    gytj = "病灶内给药";
                    break;
                case "PGGZ":
                    gytj = "膀胱灌注";
                    break;
                case "QFNZS":
                    gytj = "前房内注射";
                    break;
                case "XQZS":
                    gytj = "胸腔注射";
                    break;
                case "XNZS":
                    gytj = "心内注射";
                    break;
                case "FQZS":
                    gytj = "腹腔注射";
                    break;
                case "FQNGY":
                    gytj = "腹腔内给药";
                    break;
                case "QNGY":
                    gytj = "鞘内给药";
                    break;
                case "YMQNZS":
                    gytj = "羊膜腔内注射";
                    break;
                case "GJQNZS":
                    gytj = "关节腔内注射";
                    break;
                case "QGNCGGY":
                    gytj = "气管内插管给药";
                    break;
                case "QT":
                    gytj = "其他";
                    break;
                default:
                    break;
            }
            setTextData(mTvDrugMethod, gytj);
            drugMethod = gytj;
            // In edit mode the new route is also written into the record at once, because save
            // copies drugMethod back into it later anyway.
            if(mIsChangeData){
                mChangeInfos.setAdministration(gytj);
            }

        }
    }

    /**
     * Null or empty data is ignored, so this helper can never clear a row or hide it.
     */
    public void setTextData(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param strFrequency
     * @return 验证只能是1到3位整数
     */
    private boolean isMatch(String strFrequency) {
        boolean isMatched;
        String regex = "^\\d{1,3}$";
        isMatched = strFrequency.matches(regex);
        return isMatched;
    }

    /**
     * @param amount
     * @return 验证只能数字和个位小数
     */
    private boolean isMatchOne(String amount) {
        boolean isMatched;
        String regex = "^(\\d+\\.\\d{1,1}|\\d+)$";
        isMatched = amount.matches(regex);
        return isMatched;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so no handler touches views after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session and page tracking start here and end in onPause under the same
        // page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddDrugActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddDrugActivity");
    }

}
