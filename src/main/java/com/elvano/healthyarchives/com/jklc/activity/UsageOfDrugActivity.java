/*
 * A screen for entering a new medication-use record or editing an existing one: drug name, trade
 * name, maker, dose, unit, route, frequency, and start and end time. onCreate reads the record,
 * its visit type and the existing list from the Intent, then builds the views and date pickers in
 * initView. The onEventMainThread overloads receive EventBus events carrying picked values and
 * write them into the TextViews, updating shared state such as drugMap, mDrugType, drugMethod and
 * mCanBack. Saving in onClick validates the TextViews, fills a DrugUseInformation, rejects a
 * drug_id already in mOrignal, posts the record over EventBus and finishes. Registration happens
 * in onCreate and unregistration in onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.SetNickName;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.DrugOrignalListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfo;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every tappable row, the back icon and the save text share this one listener, and onClick tells
 * them apart by view id.
 */
public class UsageOfDrugActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    /**
     * The form's TextViews are the only store for most field values; save reads them back rather
     * than keeping a separate model.
     */
    private TextView mTvTitle, mTvSave, mTvCommonName, mTvCommercialName, mTvFactory,mTvStartTime,mTvEndTime,mTvFrequency,mTvDrugMethod;
    private RelativeLayout mRvCommonName, mRvCommercialName, mRvDrugFactory, mRvDrugDosage, mRvDrugDosageUnit, mRvDrugMethod, mRvDrugStartTime, mRvDrugEndTime,mRvFre;
    private Button mBtAdd;

    private TextView mTvDosage;
    private TextView mTvDosageUnit;

    /**
     * customDatePicker picks the start time, with an upper bound of the current moment.
     * customDatePicker2 picks the end time and may go up to three years ahead.
     */
    private CustomDatePicker customDatePicker, customDatePicker2;
    /**
     * Holds the route label set by the route handler or by setChangeInfos. Save requires this
     * field to be non-empty, but it stores the text of mTvDrugMethod.
     */
    private String drugMethod;

    private ArrayList<DrugUseInfo> userMedicalInfos = new ArrayList<>();


    /**
     * Comes from the Intent. When true, save takes the edit branch, and the route row reads
     * mChangeInfos, so edit mode expects a record to be supplied.
     */
    private boolean mIsChangeData;
    /**
     * The record being shown or edited. Save writes into this same object rather than a new one,
     * and route events also set its administration in edit mode.
     */
    private DrugUseInformation mChangeInfos;
    /**
     * Existing records used only for the duplicate drug_id check on save. A DrugOrignalListEntity
     * event replaces it.
     */
    private ArrayList<DrugUseInformation> mOrignal = new ArrayList<>();
    /**
     * The index in mOrignal that the edit-mode duplicate check skips, so the edited record does
     * not match itself. The default of -1 skips nothing.
     */
    private int mChangePosition;
    /**
     * Set to 0 when the name comes from a DrugMap or JkDrugMap event and to 1 when it is typed
     * (EDIT_DRUG_NAME). Save stores it as add_type, and a value of 1 also stores the dosage as the
     * specification.
     */
    private int mDrugType = 0;
    /**
     * The last DrugMap event. Its drug_no_local becomes drug_id and is the key for the duplicate
     * check.
     */
    private DrugMap drugMap;
    private JkDrugMap mJkDrugMap;
    /**
     * Comes from CommonUtils.getCurrentTimes. Both pickers open at this value, and when no
     * birthday is stored the picker's lower bound is derived from it.
     */
    private String mCurrentTime;
    /**
     * Starts true. Any picker result or incoming event sets it false, so backTips asks for
     * confirmation before discarding input.
     */
    private boolean mCanBack = true;
    /**
     * When true, setChangeInfos hides the save text, so the record is only viewed.
     */
    private boolean mIsToDetails;
    /**
     * Defaults to -1. DRUG_SOURCE_TYPE1 makes the pickers offer hours and minutes, and makes save
     * pad the times with seconds.
     */
    private int drugSourceType;
    /**
     * The visit time. When present, save rejects a start time for which compare_date2 returns 2.
     */
    private String mTakeDrugTime;
    private InputMethodManager imm;
    private ListView mLvMedical;
    private View mBelowLv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_of_drug);

        // The extras are read before initView because initView uses drugSourceType to configure
        // both pickers.
        mTakeDrugTime = getIntent().getStringExtra("take_drug_time");
        mIsChangeData = getIntent().getBooleanExtra("is_change_data", false);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mIsToDetails = getIntent().getBooleanExtra("is_to_drug_details",false);
        drugSourceType = getIntent().getIntExtra("drug_source_type",-1);//0 自我诊疗 1 医院住院入院 2 医院门诊 3 社区就诊
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        // Reads the existing-record list straight from the extras Bundle. It may later be replaced
        // by a DrugOrignalListEntity event.
        mOrignal = getIntent().getExtras().getParcelableArrayList("druguseinformation_list");

        initView();
        // This runs after initView because setChangeInfos writes into the views that initView
        // looks up.
        if (mChangeInfos != null) {
            setChangeInfos(mChangeInfos);
        }
        // Registers with greenrobot EventBus, which delivers events to the onEventMainThread
        // methods on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);

        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Lollipop and later it sets the status bar to the given color resource. On Marshmallow and
     * later it also requests dark status-bar icons so they stay visible on white. Any exception is
     * printed and ignored, so styling failures do not stop the screen.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("用药情况");

        mLvMedical = (ListView) findViewById(R.id.lv_medical);
        mBelowLv = findViewById(R.id.below_lv);

        mRvCommonName = (RelativeLayout) findViewById(R.id.rv_drug_common_name);
        mRvCommercialName = (RelativeLayout) findViewById(R.id.rv_drug_commercial_name);
        mRvDrugFactory = (RelativeLayout) findViewById(R.id.rv_drug_produce_factory);

        mRvDrugDosage = (RelativeLayout) findViewById(R.id.rv_drug_dosage);
        mRvDrugDosageUnit = (RelativeLayout) findViewById(R.id.rv_drug_dosage_unit);
        mRvDrugMethod = (RelativeLayout) findViewById(R.id.rv_drug_use_method);
        mRvDrugStartTime = (RelativeLayout) findViewById(R.id.rv_drug_start_time);
        mRvDrugEndTime = (RelativeLayout) findViewById(R.id.rv_drug_end_time);
        mRvFre = (RelativeLayout) findViewById(R.id.rv_take_medical_frequency);

        mTvCommercialName = (TextView) findViewById(R.id.tv_drug_commercial_name);
        mTvCommonName = (TextView) findViewById(R.id.tv_drug_common_name);
        mTvFactory = (TextView) findViewById(R.id.tv_drug_produce_factory);
        mTvDosage = (TextView) findViewById(R.id.tv_drug_dosage);
        mTvDosageUnit = (TextView) findViewById(R.id.tv_drug_dosage_unit);
        mTvDrugMethod = (TextView) findViewById(R.id.tv_drug_use_method);
        mTvStartTime = (TextView) findViewById(R.id.tv_drug_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_drug_end_time);
        mTvFrequency = (TextView) findViewById(R.id.tv_frequency);
        mBtAdd = (Button) findViewById(R.id.bt_entry_add);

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
        mBtAdd.setOnClickListener(this);
        mRvFre.setOnClickListener(this);

        // Keeps the input-method service, taken from the application context, for showKeyboard.
        imm = (InputMethodManager) ExitApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The stored birthday, if any, becomes the earliest pickable date.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);

        mCurrentTime = CommonUtils.getCurrentTimes();

        // 未设置生日时，起始时间取当前时间往前120年
        String startYear;
        // This branch takes the first four characters of mCurrentTime as the year Y.
        // String.replace swaps every occurrence of that text for Y-120, then "00:00" is appended.
        if (TextUtils.isEmpty(birhtday)){
            String currentYear = mCurrentTime.substring(0, 4);
            startYear = Integer.parseInt(currentYear) - 120 + "";
            startYear = mCurrentTime.replace(currentYear, startYear) + "00:00";
        } else {
            // With a birthday set, the lower bound is that day at midnight.
            startYear = birhtday + " 00:00";
        }

        // Formats the present moment as yyyy-MM-dd HH:mm, which is the start picker's upper bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        // The year is parsed and then 3 is added before the string concatenation, since evaluation
        // runs left to right. Year N becomes N+3 rather than N followed by "3", and the rest of
        // the text is kept.
        String endNow = Integer.parseInt(now.substring(0, 4)) + 3 + "" + now.substring(4);

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mCanBack = false;
                if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1) {
                    mTvStartTime.setText(time);
                }else {
                    mTvStartTime.setText(time.split(" ")[0]);
                }
                mTvStartTime.setVisibility(View.VISIBLE);
            }
        }, startYear, now);
        // Only visit type 1 shows hour and minute wheels, which matches the date-only text the
        // other types keep.
        if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1) {
            customDatePicker.showSpecificTime(true);
        }else {
            customDatePicker.showSpecificTime(false);
        }
        customDatePicker.setIsLoop(true);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mCanBack = false;
                // Same handling as the start picker, but it writes to the end field.
                if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1) {
                    mTvEndTime.setText(time);
                }else {
                    mTvEndTime.setText(time.split(" ")[0]);
                }
                mTvEndTime.setVisibility(View.VISIBLE);
            }
        }, startYear, endNow);
        if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1) {
            customDatePicker2.showSpecificTime(true);
        }else {
            customDatePicker2.showSpecificTime(false);
        }
        customDatePicker2.setIsLoop(true);
    }

    public void showKeyboard() {
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_drug_common_name://通用名
                // Opens AddDiagloseActivity with disease_history_type 2. No activity result is
                // read here; the name fields are filled only by the event handlers below.
                Intent diagnoseIntent = new Intent(this, AddDiagloseActivity.class);
                diagnoseIntent.putExtra("disease_history_type", 2);
                startActivity(diagnoseIntent);
                break;
            case R.id.rv_drug_commercial_name://商品名
                String currentCommercialName = mTvCommercialName.getText().toString().trim();
                // The dialog is prefilled with the current text so editing starts from the
                // existing value. The COMMERCIAL_NAME style matches the BloodChooseDate case that
                // writes mTvCommercialName.
                SetNickName commercialNameDialog = new SetNickName(this);
                commercialNameDialog.setStyle(OtherConstants.COMMERCIAL_NAME);
                if (!TextUtils.isEmpty(currentCommercialName)) {
                    commercialNameDialog.setText(currentCommercialName);
                }
                commercialNameDialog.show();
                break;
            case R.id.rv_drug_produce_factory:
                String currentFactory = mTvFactory.getText().toString().trim();
                SetNickName factoryDialog = new SetNickName(this);
                // Styles 19 and 20 are raw numbers that must stay in step with cases 19 and 20 in
                // the BloodChooseDate handler, which route results to the maker and dosage fields.
                factoryDialog.setStyle(19);
                if (!TextUtils.isEmpty(currentFactory)) {
                    factoryDialog.setText(currentFactory);
                }
                factoryDialog.show();
                break;
            case R.id.rv_drug_dosage:
                String currentDosage = mTvDosage.getText().toString().trim();
                SetNickName dosageDialog = new SetNickName(this);
                dosageDialog.setStyle(20);
                if (!TextUtils.isEmpty(currentDosage)) {
                    dosageDialog.setText(currentDosage);
                }
                dosageDialog.show();
                break;
            case R.id.rv_drug_dosage_unit:
                String unit = mTvDosageUnit.getText().toString().trim();
                Intent unitIntent = new Intent(this, DrugUnitActivity.class);
                // The current unit is passed as "monitor_type" only when the field is non-empty.
                if (!TextUtils.isEmpty(unit)) {
                    unitIntent.putExtra("monitor_type",unit);
                }
                startActivity(unitIntent);
                break;
            case R.id.rv_take_medical_frequency:
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                // The frequency chooser. The BloodChooseDate handler treats a time value of "192"
                // as its answer.
                chooseAllergyType.setStyle(OtherConstants.ALL_DRUG_MAP, false);
                chooseAllergyType.show();
                break;
            case R.id.rv_drug_use_method:
                Intent methodIntent = new Intent(this,GetMedicalMethod.class);
                // In edit mode the current administration is passed on. This dereferences
                // mChangeInfos.
                if (mIsChangeData) {
                    methodIntent.putExtra("drug_method",mChangeInfos.getAdministration());
                }
                startActivity(methodIntent);
                break;
            case R.id.rv_drug_start_time:
                // Both pickers open positioned at mCurrentTime.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_drug_end_time:
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry://保存
                //1、先检查输入框里面有没有信息
                final String dosage = mTvDosage.getText().toString().trim();//用量
                final String frequency = mTvFrequency.getText().toString().trim();//用药频率
                final String commonName = mTvCommonName.getText().toString().trim();//通用名
                final String commercialName = mTvCommercialName.getText().toString().trim();//商品名
                final String factory = mTvFactory.getText().toString().trim();//厂家
                final String dosageUnit = mTvDosageUnit.getText().toString().trim();//剂量单位
                final String startTime = mTvStartTime.getText().toString().trim();//开始时间
                final String endTime = mTvEndTime.getText().toString().trim();//结束时间
                final String method = mTvDrugMethod.getText().toString().trim();//给药方法
                // isMatchOne accepts digits with an optional single decimal place. "12", "1.5" and
                // "1234" pass; "1.25", ".5" and "" fail.
                if (!isMatchOne(dosage)){
                    ToastUtil.showToast("请输入不大于三位的整数(每次用量)");
                    return;
                }
                if (TextUtils.isEmpty(frequency)) {
                    ToastUtil.showToast("请输入用药频率");
                    return;
                }
                if (TextUtils.isEmpty(dosageUnit)) {
                    ToastUtil.showToast("药品剂量单位不能为空");
                    return;
                }
                if (TextUtils.isEmpty(commonName)) {
                    ToastUtil.showToast("药品名不能为空");
                    return;
                }
                // This checks the drugMethod field, not the text of mTvDrugMethod. drugMethod is
                // set only by the route handler and setChangeInfos.
                if (TextUtils.isEmpty(drugMethod)) {
                    ToastUtil.showToast("药品给药方法不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startTime)){
                    ToastUtil.showToast("药品服用开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endTime)){
                    ToastUtil.showToast("药品服用结束时间不能为空");
                    return;
                }
                // A compare_date2 result of 2 for (start, end) is treated as an end earlier than
                // the start, and blocks the save.
                int i = CommonUtils.compare_date2(startTime, endTime);
                if (i == 2) {
                    ToastUtil.showToast("结束服药时间在开始服药时间之前");
                    return;
                }
                if (!TextUtils.isEmpty(mTakeDrugTime)) {
                    // The start time is compared against the visit time. A result of 2 blocks the
                    // save, and the toast names the visit type. For a drugSourceType outside types
                    // 0 to 3, no toast is shown, but the save still returns.
                    int i1 = CommonUtils.compare_date2(mTakeDrugTime, startTime);
                    if (i1 == 2) {
                        switch (drugSourceType) {
                            case OtherConstants.DRUG_SOURCE_TYPE0://自我诊疗
                                ToastUtil.showToast("自我诊疗时间是" + mTakeDrugTime);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE1://医院住院入院
                                ToastUtil.showToast("医院住院入院时间是" + mTakeDrugTime);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE2://医院门诊
                                ToastUtil.showToast("医院门诊时间是" + mTakeDrugTime);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE3://社区就医
                                ToastUtil.showToast("社区就诊时间是" + mTakeDrugTime);
                                break;
                        }
                        return;
                    }
                }
                DrugUseInformation drugUseInfo;
                // When a record was supplied, the same object is reused. The posted event
                // therefore carries the instance passed in, now modified in place.
                if (mChangeInfos == null) {
                    drugUseInfo = new DrugUseInformation();
                } else {
                    drugUseInfo = mChangeInfos;
                }

                if (mIsChangeData) {
                    // In the edit branch, the name and unit come from the form, and the
                    // specification and identity fields are taken from mChangeInfos. This keeps
                    // the id, links, source and creation date of the record being edited.
                    drugUseInfo.setDrug_name(mTvCommonName.getText().toString().trim());
                    drugUseInfo.setUnit(mTvDosageUnit.getText().toString().trim());
                    drugUseInfo.setDrug_specification(mChangeInfos.getDrug_specification());
                    // A new catalog pick replaces drug_id, and the check then skips only
                    // mChangePosition. For example, when editing index 2 of four records, indexes
                    // 0, 1 and 3 are compared.
                    if (drugMap != null) {
                        String drug_no_local = drugMap.getDrug_no_local();
                        drugUseInfo.setDrug_id(drug_no_local);
                        if (mOrignal != null && mOrignal.size() > 0) {
                            for (int i2 = 0; i2 < mOrignal.size(); i2++) {
                                if (i2!=mChangePosition) {
                                    String drug_id = mOrignal.get(i2).getDrug_id();
                                    if (TextUtils.equals(drug_id, drug_no_local)) {
                                        ToastUtil.showToast("此药品已经存在列表中，请勿重复添加");
                                        return;
                                    }
                                }
                            }
                        }
                    }else {
                        // With no new catalog pick, the old drug_id is kept.
                        drugUseInfo.setDrug_id(mChangeInfos.getDrug_id());
                    }
                    drugUseInfo.setId(mChangeInfos.getId());
                    drugUseInfo.setIn_hospital(mChangeInfos.getIn_hospital());
                    drugUseInfo.setDrug_source(mChangeInfos.getDrug_source());
                    drugUseInfo.setDisease_info_id(mChangeInfos.getDisease_info_id());

                    drugUseInfo.setDrug_adverse_resctions_id(mChangeInfos.getDrug_adverse_resctions_id());
                    drugUseInfo.setCommunity_diagnose_info_id(mChangeInfos.getCommunity_diagnose_info_id());
                    drugUseInfo.setHospital_clinic_diag_info_id(mChangeInfos.getHospital_clinic_diag_info_id());
                    drugUseInfo.setCreate_date(mChangeInfos.getCreate_date());
                    drugUseInfo.setDrug_source_type(mChangeInfos.getDrug_source_type());
                    // An empty trade name is stored as "" so an earlier value is overwritten.
                    if (!TextUtils.isEmpty(commercialName)){
                        drugUseInfo.setProduct_name(commercialName);
                    }else {
                        drugUseInfo.setProduct_name("");
                    }

                } else {
                    // For a new record, only a catalog DrugMap pick gets a drug_id and a duplicate
                    // check. A typed name (type 1), or a JkDrugMap pick with no DrugMap, saves
                    // without a drug_id.
                    if (mDrugType == 0 && drugMap != null) {
                        String drug_no_local = drugMap.getDrug_no_local();
                        if (mOrignal != null) {
                            for (int i2 = 0; i2 < mOrignal.size(); i2++) {
                                if (TextUtils.equals(mOrignal.get(i2).getDrug_id(), drug_no_local)) {
                                    ToastUtil.showToast("此药品已经存在列表中，请勿重复添加");
                                    return;
                                }
                            }
                        }
                        drugUseInfo.setDrug_id(drug_no_local);
                    }
                    drugUseInfo.setGroup_num("0");
                    if (mDrugType == 0) {
                        drugUseInfo.setDrug_name(commonName);
                        drugUseInfo.setUnit(dosageUnit);
                        drugUseInfo.setDrug_source_type(drugSourceType);
                        if (!TextUtils.isEmpty(commercialName)) {
                            drugUseInfo.setProduct_name(commercialName);
                        }else {
                            drugUseInfo.setProduct_name("");
                        }

                    } else {
                        // Typed names (type 1) also store the entered dosage as the drug
                        // specification.
                        drugUseInfo.setDrug_name(commonName);
                        drugUseInfo.setUnit(dosageUnit);
                        drugUseInfo.setDrug_specification(dosage);
                        drugUseInfo.setDrug_source_type(drugSourceType);
                        if (!TextUtils.isEmpty(commercialName)) {
                            drugUseInfo.setProduct_name(commercialName);
                        }else {
                            drugUseInfo.setProduct_name("");
                        }
                    }
                }
                drugUseInfo.setAdministration(method);//给药方法
                drugUseInfo.setTake_medicine_dose(dosage);//用药剂量
                drugUseInfo.setTake_medicine_frequency(frequency);//用药频率
                if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1){
                    // For visit type 1 the picker gives "yyyy-MM-dd HH:mm" (16 characters), so
                    // ":00" is appended to make 19. For example, "… 08:30" becomes "… 08:30:00".
                    // Text that is already 17 or more characters is left as it is.
                    if (startTime.length() < 17) {
                        String replaceTime = startTime+":00";
                        drugUseInfo.setTake_medicine_strdate(replaceTime);//用药开始
                    } else {
                        drugUseInfo.setTake_medicine_strdate(startTime);//用药开始
                    }
                }else {
                    drugUseInfo.setTake_medicine_strdate(startTime);//用药开始
                }

                if (!TextUtils.isEmpty(factory)) {
                    drugUseInfo.setEnterprise_name(factory);
                }else {
                    drugUseInfo.setEnterprise_name("");
                }

                // The user id comes from preferences, with -1 when none is stored.
                int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                drugUseInfo.setUser_id(user_id);

                if (!TextUtils.isEmpty(endTime)) {
                    // The end time gets the same seconds padding as the start time for visit type
                    // 1.
                    if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1){
                        if (endTime.length() < 17) {
                            String replaceEndTime = endTime+":00";
                            drugUseInfo.setTake_medicine_enddate(replaceEndTime);//用药结束
                        } else {
                            drugUseInfo.setTake_medicine_enddate(endTime);//用药结束
                        }
                    }else {
                        drugUseInfo.setTake_medicine_enddate(endTime);//用药结束
                    }
                }
                drugUseInfo.setAdd_type(mDrugType);

                // Wraps the record with the mIsChangeData flag and posts it to EventBus
                // subscribers.
                DrugUseInfoEntity drugUseInfoEntity = new DrugUseInfoEntity();
                drugUseInfoEntity.setChange(mIsChangeData);
                drugUseInfoEntity.setDrugUseInfo(drugUseInfo);
                EventBus.getDefault().post(drugUseInfoEntity);

                // The fields are cleared before finishing.
                mTvCommonName.setText("");
                mTvCommercialName.setText("");
                mTvFactory.setText("");
                mTvDosage.setText("");
                mTvDosageUnit.setText("");
                mTvDrugMethod.setText("");
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                mTvFrequency.setText("");
                finish();
                break;
        }
    }
    //返回时候进行弹框提示
    private void backTips() {
        // Any edit since the screen opened brings up a confirmation dialog. Confirm finishes the
        // screen; cancel only closes the dialog.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UsageOfDrugActivity.this.finish();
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

    public void onEventMainThread(DrugMap drugMap) {
        // The field is assigned before the null check, so a null event clears an earlier catalog
        // pick.
        this.drugMap = drugMap;
        mCanBack = false;
        if (drugMap != null) {
            // A catalog pick fills the name and unit and marks the drug as a catalog entry (type
            // 0).
            mDrugType = 0;
            setTextData(mTvCommonName,drugMap.getDrug_name_local());
            setTextData(mTvDosageUnit, drugMap.getDose_units());
        }
    }

    public void onEventMainThread(JkDrugMap jkDrugMap){
        mCanBack = false;
        // Only the name is filled. drugMap is not touched, so the drug_id from an earlier DrugMap
        // pick stays in effect.
        this.mJkDrugMap = jkDrugMap;
        if (mJkDrugMap != null){
            mDrugType = 0;
            setTextData(mTvCommonName,jkDrugMap.getDrug_name());
        }
    }

    public void onEventMainThread(BloodChooseDate date) {
        mCanBack = false;
        if (date != null) {
            int style = date.getStyle();
            String time1 = date.getTime();
            // A time value of "192" marks the frequency chooser. Its style is a 1-based index, so
            // style 1 selects element 0 of ALL_DRUG_MAP_FREQUENCY.
            if (TextUtils.equals("192",time1)){
                mTvFrequency.setText(OtherConstants.ALL_DRUG_MAP_FREQUENCY[style-1]);
                mTvFrequency.setVisibility(View.VISIBLE);
            }else {
                // Otherwise the style selects the target field. A typed common name sets mDrugType
                // to 1, so save stores no drug_id for it.
                switch (style) {
                    case OtherConstants.EDIT_DRUG_NAME://通用名
                        setTextData(mTvCommonName, date.getTime());
                        mDrugType = 1;
                        break;
                    case OtherConstants.COMMERCIAL_NAME://商品名
                        setTextData(mTvCommercialName, date.getTime());
                        break;
                    case 19://厂家
                        setTextData(mTvFactory, date.getTime());
                        break;
                    case 20://用量
                        setTextData(mTvDosage, date.getTime());
                        break;
                    case OtherConstants.DRUG_DOSAGE_UNIT://剂量单位
                        setTextData(mTvDosageUnit, date.getTime());
                        break;
                    case 100://开始时间
                        setTextData(mTvStartTime, date.getTime());
                        // After either date changes, compareStartEnd only warns; it does not clear
                        // either value.
                        compareStartEnd();
                        break;
                    case 101://结束时间
                        setTextData(mTvEndTime, date.getTime());
                        compareStartEnd();
                        //计算结束日期与当前日期
                        String currentTime = getCurrentTime();
                        String time = date.getTime();
                        // The end date is compared with today's date. The return only skips the
                        // break, because the end field has already been set.
                        int i = CommonUtils.compare_date2(currentTime, time);
                        if (i == 2) {
                            ToastUtil.showToast("结束服药时间早于今天，系统判定为非目前用药，该药品不进行用药重整");
                            return;
                        }
                        break;
                }
            }
        }
    }

    //获得当前日期"yyyy-MM-dd"
    private String getCurrentTime() {
        // Date-only format with the default locale, so it compares against date-only end values.
        long l = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(l));
    }

    private void compareStartEnd() {
        String start = mTvStartTime.getText().toString().trim();//开始时间
        String end = mTvEndTime.getText().toString().trim();//结束时间
        // A result of 2 shows a toast; any other result is silent.
        int i = CommonUtils.compare_date2(start, end);
        switch (i) {
            case 2:
                ToastUtil.showToast("结束日期在开始日期之前");
                break;
        }
    }

    /**
     * Every String event is treated as a route code. Codes map first to an index, then to a label;
     * for example, "KF" gives 17 and then "口服". An unknown code leaves the index at -1 and the
     * label at "", which clears the field and makes save reject the route.
     */
    public void onEventMainThread(String medication_route) {
        int i = -1;
        String gytj = "";
        mCanBack = false;
        if (medication_route != null) {
            switch (medication_route) {
                case "BB":
                    i = 0;
                    break;
                case "YY":
                    i = 1;
                    break;
                case "YH":
                    i = 2;
                    break;
                case "KQ":
                    i = 3;
                    break;
                case "ZC":
                    i = 4;
                    break;
                case "YD":
                    i = 5;
                    break;
                case "YB":
                    i = 6;
                    break;
                case "HC":
                    i = 7;
                    break;
                case "SZQ":
                    i = 8;
                    break;
                case "IM":
                    i = 9;
                    break;
                case "IV":
                    i = 10;
                    break;
                case "SC":
                    i = 11;
                    break;
                case "JD":
                    i = 12;
                    break;
                case "ZYYF":
                    i = 13;
                    break;
                case "XR":
                    i = 14;
                    break;
                case "WH":
                    i = 15;
                    break;
                case "CX":
                    i = 16;
                    break;
                case "KF":
                    i = 17;
                    break;
                case "JBZS":
                    i = 18;
                    break;
                case "DMZS":
                    i = 19;
                    break;
                case "XGNGY":
                    i = 20;
                    break;
                case "GDMGY":
                    i = 21;
                    break;
                case "BZNGY":
                    i = 22;
                    break;
                case "PGGZ":
                    i = 23;
                    break;
                case "QFNZS":
                    i = 24;
                    break;
                case "XQZS":
                    i = 25;
                    break;
                case "XNZS":
                    i = 26;
                    break;
                case "FQZS":
                    i = 27;
                    break;
                case "FQNGY":
                    i = 28;
                    break;
                case "QNGY":
                    i = 29;
                    break;
                case "YMQNZS":
                    i = 30;
                    break;
                case "GJQNZS":
                    i = 31;
                    break;
                case "QGNCGGY":
                    i = 32;
                    break;
                case "QT":
                    i = 33;
                    break;
            }
            // The index order here must match the first switch, because the index is the only link
            // between the code and its label.
            switch (i) {
                case 0:
                    gytj = "鼻部";
                    break;
                case 1:
                    gytj = "外用";
                    break;
                case 2:
                    gytj = "咽喉";
                    break;
                case 3:
                    gytj = "口腔";
                    break;
                case 4:
                    gytj = "直肠";
                    break;
                case 5:
                    gytj = "阴道";
                    break;
                case 6:
                    gytj = "眼部";
                    break;
                case 7:
                    gytj = "患处";
                    break;
                case 8:
                    gytj = "生殖器";
                    break;
                case 9:
                    gytj = "肌肉注射";
                    break;
                case 10:
                    gytj = "静脉注射";
                    break;
                case 11:
                    gytj = "皮下注射";
                    break;
                case 12:
                    gytj = "静滴";
                    break;
                case 13:
                    gytj = "造影用法";
                    break;
                case 14:
                    gytj = "吸入";
                    break;
                case 15:
                    gytj = "雾化";
                    break;
                case 16:
                    gytj = "冲洗";
                    break;
                case 17:
                    gytj = "口服";
                    break;
                case 18:
                    gytj = "局部注射";
                    break;
                case 19:
                    gytj = "动脉注射";
                    break;
                case 20:
                    gytj = "血管内给药";
                    break;
                case 21:
                    gytj = "肝动脉给药";
                    break;
                case 22:
                    gytj = "病灶内给药";
                    break;
                case 23:
                    gytj = "膀胱灌注";
                    break;
                case 24:
                    gytj = "前房内注射";
                    break;
                case 25:
                    gytj = "胸腔注射";
                    break;
                case 26:
                    gytj = "心内注射";
                    break;
                case 27:
                    gytj = "腹腔注射";
                    break;
                case 28:
                    gytj = "腹腔内给药";
                    break;
                case 29:
                    gytj = "鞘内给药";
                    break;
                case 30:
                    gytj = "羊膜腔内注射";
                    break;
                case 31:
                    gytj = "关节腔内注射";
                    break;
                case 32:
                    gytj = "气管内插管给药";
                    break;
                case 33:
                    gytj = "其他";
                    break;
            }
            setTextData(mTvDrugMethod, gytj);
            drugMethod = gytj;
            // In edit mode the label is also written straight into mChangeInfos.
            if (mIsChangeData) {
                mChangeInfos.setAdministration(gytj);
            }

        }
    }

    public void onEventMainThread(DrugOrignalListEntity entity) {
        // A null list is ignored, and the previous mOrignal is kept.
        ArrayList<DrugUseInformation> drugUseInformations = entity.getDrugUseInformations();
        if (drugUseInformations != null) {
            mOrignal = drugUseInformations;
        }
    }

    public void onEventMainThread(DrugUseInformation infos) {
        // A record arriving as an event fills the form the same way as one from the Intent.
        setChangeInfos(infos);
    }

    private void setChangeInfos(DrugUseInformation infos) {
        if (infos != null) {
            if (mIsToDetails){
                // Viewing details hides the save text but leaves the rows tappable.
                mTvSave.setVisibility(View.GONE);
            }
            mChangeInfos = infos;

            String drug_name = infos.getDrug_name();//药名
            String medical_commercial_name = infos.getProduct_name();//商品名
            String usage = infos.getTake_medicine_dose();//用量
            String medical_factory = infos.getEnterprise_name();//厂家
            String dose_units = infos.getUnit();//剂量单位
            String take_medicine_strdate = infos.getTake_medicine_strdate(); //开始时间
            String take_medicine_enddate = infos.getTake_medicine_enddate();//结束时间
            String drugTakeFrequency = infos.getTake_medicine_frequency();//用药频率
            String medication_route = infos.getAdministration();//用药方式

            // drugMethod is set from the record so an unchanged route still passes the save check.
            drugMethod = medication_route;
            setTextData(mTvDrugMethod, drugMethod);
            mTvCommonName.setVisibility(View.VISIBLE);
            mTvCommercialName.setVisibility(View.VISIBLE);
            mTvFactory.setVisibility(View.VISIBLE);
            mTvDosage.setVisibility(View.VISIBLE);
            mTvDosageUnit.setVisibility(View.VISIBLE);
            mTvDrugMethod.setVisibility(View.VISIBLE);
            mTvStartTime.setVisibility(View.VISIBLE);
            mTvEndTime.setVisibility(View.VISIBLE);
            setTextData(mTvCommercialName, medical_commercial_name);
            setTextData(mTvCommonName, drug_name);
            setTextData(mTvFactory, medical_factory);
            setTextData(mTvDosage, usage);
            setTextData(mTvDosageUnit, dose_units);
            setTextData(mTvFrequency,drugTakeFrequency);
            // For visit type 1, a stored time longer than 15 characters has its first ":00"
            // removed. For example, "… 08:30:00" becomes "… 08:30". Other types show only the text
            // before the first space.
            if (drugSourceType == OtherConstants.DRUG_SOURCE_TYPE1) {
                if (!TextUtils.isEmpty(take_medicine_strdate) && take_medicine_strdate.length() > 15) {
                    //去掉分钟后面的秒
                    setTextData(mTvStartTime, take_medicine_strdate.replaceFirst(":00", ""));
                }else {
                    setTextData(mTvStartTime, take_medicine_strdate);
                }
                if (!TextUtils.isEmpty(take_medicine_enddate) && take_medicine_enddate.length() > 15) {
                    setTextData(mTvEndTime, take_medicine_enddate.replaceFirst(":00", ""));
                }else {
                    setTextData(mTvEndTime, take_medicine_enddate);
                }
            }else {
                if (!TextUtils.isEmpty(take_medicine_strdate)) {
                    setTextData(mTvStartTime, take_medicine_strdate.split(" ")[0]);
                }
                if (!TextUtils.isEmpty(take_medicine_enddate)) {
                    setTextData(mTvEndTime, take_medicine_enddate.split(" ")[0]);
                }
            }
        }
    }

    /**
     * Non-empty data is set and made visible. Empty or null data clears the text but leaves
     * visibility as it was.
     */
    public void setTextData(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
        }
    }
    /**
     * Accepts one to three digits only. "7" and "120" pass; "1000" and "1.5" fail.
     */
    private boolean isMatch(String msg) {
        String conditionPattern = "^\\d{1,3}$";
        return Pattern.matches(conditionPattern, msg);
    }
    private boolean isMatchOne(String msg) {
        String conditionPattern = "^(\\d+\\.\\d{1,1}|\\d+)$";
        return Pattern.matches(conditionPattern, msg);
    }
    //动态设置listview高度
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {// listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            //计算子项View 的宽高
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The divider term uses count minus one because dividers sit only between items.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no further events reach a finished activity.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page start and end are paired across onResume and onPause under the same page
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("UsageOfDrugActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("UsageOfDrugActivity");
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same confirmation path as the title back icon.
        backTips();
    }
}
