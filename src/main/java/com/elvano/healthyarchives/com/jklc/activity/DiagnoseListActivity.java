/*
 * Shows one editable list of health records and hands the edited list back to the screen that
 * opened it. The list kind comes from the monitor_type extra: diagnoses, other treatments, health
 * products, blood pressure, glucose, temperature, heart rate, other self-checks, chemistry checks
 * or imaging exams. Incoming lists are copied from intent extras into working lists and shown
 * through ListRecyclerAdapterSelfDiagnose. A row tap or the add bar opens an editor screen, and
 * the record that editor posts over EventBus returns through an onEventMainThread handler, which
 * appends it or replaces the tapped row; a long press deletes a row after confirmation. On save,
 * with no self_diagnose_mt_id extra the first non-empty list is posted over EventBus and the
 * screen closes; otherwise the list goes through JsonBean on a background thread, and events are
 * posted only after the server answers with error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.GetChemistryCheckUrl;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.NutritionListEntity;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.InHospitalOutDiagnoiseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 自我诊断（列表）
 */
public class DiagnoseListActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate. They stay null until that call, so no code
     * may touch them earlier.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * List kind read from the monitor_type extra, or -1 when the extra is absent. doBusiness, the
     * add button and the network save all branch on it by comparing against OtherConstants values.
     */
    private int mType;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rc_diagnose)
    RecyclerView rcDiagnose;
    @BindView(R.id.rv_diagnose_add)
    RelativeLayout rvDiagnoseAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_content)
    RelativeLayout rvContent;
    /**
     * Title-bar action used as the save button. doBusiness makes it visible, and a network save
     * turns off its clicks until one of the JsonBean callbacks turns them back on.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Spinner shown with a rotate animation while a network save is pending. Each callback that
     * ends the save clears the animation and hides the view again.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Working lists, one per record kind. Each starts empty and is filled in onCreate from the
     * matching intent extra. After that it is changed in place by the onEventMainThread handlers
     * and the delete dialogs, and read by the save branch.
     */
    private ArrayList<Disease> mDatasDisease = new ArrayList<>();
    private ArrayList<OtherDealWith> mDatasOtherDeal = new ArrayList<>();
    private ArrayList<Nutritionuseinformation> mDatasNutrition = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mDatasChemistryCheck = new ArrayList<>();
    /**
     * The image exams shown on screen. The list below is a combined list that is rebuilt after
     * each image add, edit or delete: every exam whose exam type is 5 is dropped, then the shown
     * list is appended. The combined list is the one sent to the server and passed to
     * AddXCheckActivity.
     */
    private ArrayList<ImagingExam> mDatasImageCheckList = new ArrayList<>();
    private ArrayList<ImagingExam> mDatasImageCheckListAll = new ArrayList<>();
    /**
     * Single adapter shared by the diagnosis, other-deal, nutrition, pressure, glucose,
     * temperature, heart-rate and self-check setters. Whichever setter runs first builds it around
     * its own list; after that, any of those setters only calls notifyDataSetChanged on it.
     * Chemistry and image lists use their own adapter fields.
     */
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    /**
     * Record id from the self_diagnose_mt_id extra, -1 when absent. -1 makes save post the lists
     * over EventBus without contacting the server. Any other value is passed as the id to every
     * JsonBean save call.
     */
    private int mMtId;
    /**
     * Raw lists and parent records read from the intent. Each is null when its extra is missing.
     * The lists are only used to seed the working lists in onCreate.
     */
    private ArrayList<Disease> mChangeDiseaseLists;
    private ArrayList<OtherDealWith> mChangeOtherDealLists;
    /**
     * Parent treatment record whose deal_with string gains a flag after a successful other-deal or
     * health-product save. It is posted back over EventBus, and a new one is created when none was
     * passed in.
     */
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;

    private CommunityCare mChangeCommunity;
    @BindView(R.id.iv1)
    ImageView iv1;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    /**
     * Index of the row being edited, or -1 when the next record coming back from an editor should
     * be appended. Row taps set it. The add button resets it to -1, and so does the chemistry
     * handler after each use.
     */
    private int mChangePosition = -1;
    private ArrayList<Nutritionuseinformation> mChangeNutritionLists;
    private ArrayList<Bloodpressure> mChangePressureLists;
    private ArrayList<Bloodglucose> mChangeGlucoseLists;
    private ArrayList<Temperature> mChangeTemperatureLists;
    private ArrayList<HeartRate> mChangeHeartRateLists;
    private ArrayList<SelfCheckOther> mChangeCheckOtherLists;
    /**
     * Source string from the is_self_medical extra; it picks which JsonBean save method is called.
     * It is compared with TextUtils.equals, so a null value matches no branch.
     */
    private String mStringType;
    /**
     * Starts true and is set to false by every onEventMainThread handler. While it is false,
     * backTips asks for confirmation before leaving; deleting rows does not change it.
     */
    private boolean mCanBack = true;
    private ArrayList<BiochemistryAuditing> mChangeChemistryCheck;

    /**
     * Reads every extra before inflating the layout. ButterKnife.bind must run after
     * setContentView and before doBusiness, because doBusiness writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to -1 when the caller omits them. For mType, -1 matches no
        // OtherConstants branch, so no title override and no adapter is applied.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mChangeDiseaseLists = getIntent().getParcelableArrayListExtra("change_self_diagnose");
        mChangeOtherDealLists = getIntent().getParcelableArrayListExtra("change_other_deal_with");
        mChangeNutritionLists = getIntent().getParcelableArrayListExtra("change_health_production");
        mChangePressureLists = getIntent().getParcelableArrayListExtra("self_monitor_pressure");
        mChangeGlucoseLists = getIntent().getParcelableArrayListExtra("self_monitor_glucose");
        mChangeTemperatureLists = getIntent().getParcelableArrayListExtra("self_monitor_temperature");
        mChangeHeartRateLists = getIntent().getParcelableArrayListExtra("self_monitor_heart_rate");
        mChangeCheckOtherLists = getIntent().getParcelableArrayListExtra("self_monitor_other");
        mChangeChemistryCheck = getIntent().getParcelableArrayListExtra("community_chemistry_check_s");
        // These two fields are declared further down, next to the image-check code; they hold the
        // raw extras for the shown and combined image lists.
        mImageCheckList = getIntent().getParcelableArrayListExtra("hospital_image_check_s");
        mImageCheckListAll = getIntent().getParcelableArrayListExtra("hospital_image_check_s_all");
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        setContentView(R.layout.activity_diagnose_list);
        ButterKnife.bind(this);
        // Each working list is a fresh ArrayList that receives the extra's elements. Adding,
        // replacing or removing rows here changes the working list, not the list object taken from
        // the intent. A missing extra leaves the list empty.
        if (mChangeDiseaseLists != null) mDatasDisease.addAll(mChangeDiseaseLists);
        if (mChangeOtherDealLists != null) mDatasOtherDeal.addAll(mChangeOtherDealLists);
        if (mChangeNutritionLists != null) mDatasNutrition.addAll(mChangeNutritionLists);
        if (mChangePressureLists != null) mDatasPressure.addAll(mChangePressureLists);
        if (mChangeGlucoseLists != null) mDatasGlucose.addAll(mChangeGlucoseLists);
        if (mChangeTemperatureLists != null) mDatasTemperature.addAll(mChangeTemperatureLists);
        if (mChangeHeartRateLists != null) mDatasHeartRate.addAll(mChangeHeartRateLists);
        if (mChangeCheckOtherLists != null) mDatasCheckOther.addAll(mChangeCheckOtherLists);
        if (mChangeChemistryCheck != null) mDatasChemistryCheck.addAll(mChangeChemistryCheck);
        if (mImageCheckList != null) mDatasImageCheckList.addAll(mImageCheckList);
        if (mImageCheckListAll != null) mDatasImageCheckListAll.addAll(mImageCheckListAll);
        // The application context passed in is not used by doBusiness. That method only sets
        // titles and builds the adapter for the current list kind.
        doBusiness(getApplicationContext());
        // Registered after the lists and adapter are ready, so a record posted by an editor screen
        // finds an initialised list. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * BaseActivity hook left empty; the extras are read directly in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because the layout is inflated by setContentView in onCreate rather than through
     * this hook.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * BaseActivity hook left empty; views come from ButterKnife in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Sets the title and add-bar text for the current list kind, then builds the adapter when that
     * kind already has rows. A list that starts empty gets its adapter later, when the first
     * record arrives through an onEventMainThread handler.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("自我诊断");
        // This title is applied before the mType chain, which can overwrite it. For example,
        // source is_in_hospital with mType SELF_MONITOR_PRESSURE ends with the pressure title,
        // because the pressure branch runs last.
        if (TextUtils.equals("is_in_hospital",mStringType)) {
            titleText.setText("入院诊断");
            tvAdd.setText("新增入院诊断");
        }
        // The two other-deal kinds share the same texts, and so do the self-monitor and hospital
        // "other" kinds except for the add-bar wording.
        if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
            titleText.setText("其他处理");
            tvAdd.setText("新增其他处理");
        } else if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
            titleText.setText("其他处理");
            tvAdd.setText("新增其他处理");
        } else if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
            titleText.setText("保健品");
            tvAdd.setText("新增保健品");
        } else if (mType == OtherConstants.SELF_MONITOR_PRESSURE) {
            titleText.setText("血压");
            tvAdd.setText("新增血压");
        } else if (mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
            titleText.setText("血糖");
            tvAdd.setText("新增血糖");
        } else if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
            titleText.setText("体温");
            tvAdd.setText("新增体温");
        } else if (mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
            titleText.setText("心率");
            tvAdd.setText("新增心率");
        } else if (mType == OtherConstants.SELF_MONITOR_OTHER) {
            titleText.setText("其他");
            tvAdd.setText("新增其他");
        } else if (mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
            titleText.setText("生化检查");
            tvAdd.setText("新增生化检查");
        } else if (mType == OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE) {
            titleText.setText("出院诊断");
            tvAdd.setText("新增出院诊断");
        } else if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
            titleText.setText("其他");
            tvAdd.setText("新增其他检查");
        }

        // Both diagnosis kinds use setDiagnoseAdapter, which always builds the adapter with
        // DIAGNOSE_DETAIL_LIST as its type. So discharge diagnoses are drawn like ordinary
        // diagnoses.
        if (mType == OtherConstants.DIAGNOSE_DETAIL_LIST&&mDatasDisease != null && mDatasDisease.size() > 0) {
            setDiagnoseAdapter();
        }

        // Image exams use their own adapter, built from the shown list rather than the combined
        // one.
        if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER&&mDatasImageCheckList != null && mDatasImageCheckList.size() > 0) {
            setImageCheckAdapter();
        }
        
        if (mType == OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE&&mDatasDisease != null && mDatasDisease.size() > 0) {
            setDiagnoseAdapter();
        }
        // Both other-deal kinds use setOtherDealAdapter, which passes DIAGNOSE_DEAL_OTHER_LIST to
        // the adapter whichever kind is open.
        if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST&&mDatasOtherDeal != null && mDatasOtherDeal.size() > 0) {
            setOtherDealAdapter();
        }
        if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST&&mDatasOtherDeal != null && mDatasOtherDeal.size() > 0) {
            setOtherDealAdapter();
        }
        if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST&&mDatasNutrition != null && mDatasNutrition.size() > 0) {
            setNutritionAdapter();
        }
        if (mType == OtherConstants.SELF_MONITOR_PRESSURE &&mDatasPressure != null && mDatasPressure.size() > 0) {
            setPressureAdapter();
        }
        if (mType == OtherConstants.SELF_MONITOR_GLUCOSE &&mDatasGlucose != null && mDatasGlucose.size() > 0) {
            setGlucoseAdapter();
        }
        if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE &&mDatasTemperature != null && mDatasTemperature.size() > 0) {
            setTemperatureAdapter();
        }
        if (mType == OtherConstants.SELF_MONITOR_HEART_RATE &&mDatasHeartRate != null && mDatasHeartRate.size() > 0) {
            setHeartRateAdapter();
        }
        if (mType == OtherConstants.SELF_MONITOR_OTHER &&mDatasCheckOther != null && mDatasCheckOther.size() > 0) {
            setSelfMonitorOtherAdapter();
        }
        // Chemistry checks use their own adapter field, so this call does not depend on
        // mAdapterSelfDiagnose.
        if (mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK &&mDatasChemistryCheck != null && mDatasChemistryCheck.size() > 0) {
            setChemistryCheckAdapter();
        }
    }

    /**
     * 血压列表
     */
    private void setPressureAdapter() {
        // On first call, builds the shared adapter over the pressure list and wires row tap to
        // edit and long press to delete. Any later call, for example from
        // onEventMainThread(Bloodpressure) after an edit, only refreshes the existing adapter.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasPressure, OtherConstants.SELF_MONITOR_PRESSURE, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    Bloodpressure bloodpressure = (Bloodpressure) object;
                    // Remembering the index lets onEventMainThread(Bloodpressure) replace this row
                    // instead of appending when the editor posts the changed record.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("change_monitor_pressure", bloodpressure);
                    // 113 is the same value the add button sends for pressure, so the same editor
                    // screen handles both create and edit; the extra carrying the record is what
                    // differs.
                    intent.putExtra("monitor_type", 113);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is captured when the long press fires. Removing shifts
                            // later rows up one place: in a 3-row list, deleting index 1 leaves 2
                            // rows and the old index 2 becomes 1. notifyDataSetChanged then
                            // redraws every row.
                            mDatasPressure.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            // Refresh only: no new listener is added, so the listeners attached on the first build
            // stay in effect.
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 血糖列表
     */
    private void setGlucoseAdapter() {
        // Same pattern as the pressure setter, over the glucose list. It builds the shared adapter
        // once; after that, calls only refresh it.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    Bloodglucose bloodglucose = (Bloodglucose) object;
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    // The editor reads the record under this key, spelled as it stands; 112
                    // matches the add button's glucose value.
                    intent.putExtra("change_monitor_gloouse", bloodglucose);
                    intent.putExtra("monitor_type", 112);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removal by captured index, then a full redraw; the dialog's cancel
                            // button leaves the list untouched.
                            mDatasGlucose.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 体温列表
     */
    private void setTemperatureAdapter() {
        // Builds or refreshes the shared adapter over the temperature list. Taps open
        // CreateTempteratureActivity with 111, the same value the add button uses for temperature.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    Temperature temperature = (Temperature) object;
                    // Stored so the Temperature event coming back from the editor overwrites this
                    // row.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("change_monitor_temperature", temperature);
                    intent.putExtra("monitor_type", 111);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deleting does not reset mCanBack or mChangePosition; it only removes
                            // the row and redraws.
                            mDatasTemperature.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 心率列表
     */
    private void setHeartRateAdapter() {
        // Builds or refreshes the shared adapter over the heart-rate list. The edit intent reuses
        // the key self_monitor_heart_rate and type 114, matching the add button.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    HeartRate heartRate = (HeartRate) object;
                    // Read by onEventMainThread(HeartRate) to decide between set and add.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("self_monitor_heart_rate", heartRate);
                    intent.putExtra("monitor_type", 114);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index-based removal, as in the other list setters.
                            mDatasHeartRate.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 其他自我监测列表
     */
    private void setSelfMonitorOtherAdapter() {
        // Builds or refreshes the shared adapter over the other self-check list. Unlike the
        // vital-sign lists, rows open SelfDealWithOtherActivity, with SELF_MONITOR_OTHER as the
        // type.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasCheckOther, OtherConstants.SELF_MONITOR_OTHER, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    SelfCheckOther selfCheckOther = (SelfCheckOther) object;
                    // Lets onEventMainThread(SelfCheckOther) put the edited record back at this
                    // index.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, SelfDealWithOtherActivity.class);
                    intent.putExtra("self_monitor_other", selfCheckOther);
                    intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_OTHER);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Long-press deletion with confirmation, same as the other
                            // shared-adapter lists.
                            mDatasCheckOther.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 保健品列表
     */
    private void setNutritionAdapter() {
        // Builds or refreshes the shared adapter over the health-product list. Rows open
        // NewHealthCareProduct with the flag value 1, which the add button does not send.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasNutrition, OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    Nutritionuseinformation nutritionuseinformation = (Nutritionuseinformation) object;
                    // Used by onEventMainThread(Nutritionuseinformation) to replace rather than
                    // append.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, NewHealthCareProduct.class);
                    intent.putExtra("druguseinformation", nutritionuseinformation);
                    intent.putExtra("health_production_create_or_modify", 1);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the product at the captured index and redraws.
                            mDatasNutrition.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 诊断列表
     */
    private void setDiagnoseAdapter() {
        // Builds or refreshes the shared adapter over the disease list, used for both diagnosis
        // kinds. Rows open CreateDiagnoseDetailsActivity with the record under change_monitor and
        // no type extra.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasDisease, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    Disease disease = (Disease) object;
                    // The Disease event posted by the editor is written back to this index.
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateDiagnoseDetailsActivity.class);
                    intent.putExtra("change_monitor", disease);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion by captured index, followed by a full redraw.
                            mDatasDisease.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }

    /**
     * 其他处理列表
     */
    private void setOtherDealAdapter() {
        // Builds or refreshes the shared adapter over the other-deal list, used for both
        // other-deal kinds.
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mDatasOtherDeal, OtherConstants.DIAGNOSE_DEAL_OTHER_LIST, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterSelfDiagnose);
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    OtherDealWith otherDealWith = (OtherDealWith) object;
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, SelfDealWithOtherActivity.class);
                    // Always sends DIAGNOSE_DEAL_OTHER_LIST, even on the TCMS other-deal screen;
                    // the add button does the same for both kinds.
                    intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DEAL_OTHER_LIST);
                    intent.putExtra("change_monitor", otherDealWith);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry at the captured index and redraws.
                            mDatasOtherDeal.remove(position);
                            mAdapterSelfDiagnose.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }


    /**
     * Single click handler for the back icon, the add bar and the save action, dispatched by view
     * id.
     */
    @OnClick({R.id.title_img_back, R.id.rv_diagnose_add, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_diagnose_add:
                // Resetting to -1 before opening an editor makes the record it posts back get
                // appended rather than overwrite the last row that was tapped.
                mChangePosition = -1;
                if (mType == OtherConstants.DIAGNOSE_DETAIL_LIST) {
                    startActivity(new Intent(DiagnoseListActivity.this, CreateDiagnoseDetailsActivity.class));
                } else if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST || mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                    Intent intent = new Intent(DiagnoseListActivity.this, SelfDealWithOtherActivity.class);
                    intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DEAL_OTHER_LIST);
                    startActivity(intent);
                } else if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
                    Intent intent = new Intent(DiagnoseListActivity.this, NewHealthCareProduct.class);
                    startActivity(intent);
                } else if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("monitor_type", 111);
                    startActivity(intent);
                } else if (mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("monitor_type", 112);
                    startActivity(intent);
                } else if (mType == OtherConstants.SELF_MONITOR_PRESSURE) {
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("monitor_type", 113);
                    startActivity(intent);
                } else if (mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
                    Intent intent = new Intent(DiagnoseListActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("monitor_type", 114);
                    startActivity(intent);
                } else if (mType == OtherConstants.SELF_MONITOR_OTHER) {
                    Intent intent = new Intent(DiagnoseListActivity.this, SelfDealWithOtherActivity.class);
                    intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_OTHER);
                    startActivity(intent);
                } else if (mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
                    // Same editor and flag as a chemistry row tap, but with no record attached, so
                    // the editor starts blank.
                    Intent intent = new Intent(DiagnoseListActivity.this, AddChemistryCheckActivity.class);
                    intent.putExtra("is_from_my", true);
                    startActivity(intent);
                }else if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
                    Intent intent = new Intent(DiagnoseListActivity.this, AddXCheckActivity.class);
                    intent.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER);
                    startActivity(intent);
                }else if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                    // Discharge diagnoses reuse the plain diagnosis editor, with no extras.
                    startActivity(new Intent(DiagnoseListActivity.this, CreateDiagnoseDetailsActivity.class));
                }
                break;
            // With no record id, saving is local: the lists go back over EventBus. With an id,
            // they go to the server first.
            case R.id.title_entry://保存
                if (mMtId == -1) {
                    // Checks the lists in a fixed order: disease, other-deal, nutrition, pressure,
                    // glucose, temperature, heart rate, self-check, chemistry, image. The first
                    // non-empty one is posted and the screen closes. If every list is empty, a
                    // toast asks for data and the screen stays open.
                    if (mDatasDisease != null && mDatasDisease.size() > 0) {
                        if (mType == OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE) {
                            InHospitalOutDiagnoiseEntity entity = new InHospitalOutDiagnoiseEntity();
                            entity.setDatas(mDatasDisease);
                            EventBus.getDefault().post(entity);
                        }else {
                            // For ordinary diagnoses the bare ArrayList is the event object, so
                            // subscribers receive it by its list type rather than through a
                            // wrapper.
                            EventBus.getDefault().post(mDatasDisease);
                        }
                        finish();
                    } else if (mDatasOtherDeal != null && mDatasOtherDeal.size() > 0) {
                        // The TCMS kind posts OtherDealListEntity2 instead of OtherDealListEntity;
                        // as a separate event class, it reaches different subscribers.
                        if (mType==OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST){
                            OtherDealListEntity2 entity2 = new OtherDealListEntity2();
                            entity2.setList(mDatasOtherDeal);
                            EventBus.getDefault().post(entity2);
                        }else {
                            OtherDealListEntity entity = new OtherDealListEntity();
                            entity.setList(mDatasOtherDeal);
                            EventBus.getDefault().post(entity);
                        }
                        finish();
                    } else if (mDatasNutrition != null && mDatasNutrition.size() > 0) {
                        NutritionListEntity entity = new NutritionListEntity();
                        entity.setList(mDatasNutrition);
                        EventBus.getDefault().post(entity);
                        // Also posts the parent SelfDiagnosisTreatment with the health-product
                        // flag added; see addNutriDealWith.
                        addNutriDealWith();
                        finish();
                    } else if (mDatasPressure != null && mDatasPressure.size() > 0) {
                        BloodPressureEntity entity = new BloodPressureEntity();
                        entity.setDatas(mDatasPressure);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasGlucose != null && mDatasGlucose.size() > 0) {
                        BloodGlucoseEntity entity = new BloodGlucoseEntity();
                        entity.setDatas(mDatasGlucose);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasTemperature != null && mDatasTemperature.size() > 0) {
                        TemperatureEntity entity = new TemperatureEntity();
                        entity.setList(mDatasTemperature);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasHeartRate != null && mDatasHeartRate.size() > 0) {
                        HeartRateEntity entity = new HeartRateEntity();
                        entity.setList(mDatasHeartRate);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasCheckOther != null && mDatasCheckOther.size() > 0) {
                        SelfCheckEntity entity = new SelfCheckEntity();
                        entity.setList(mDatasCheckOther);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasChemistryCheck != null && mDatasChemistryCheck.size() > 0) {
                        ChemistryCheckEntity entity = new ChemistryCheckEntity();
                        entity.setList(mDatasChemistryCheck);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else if (mDatasImageCheckList != null && mDatasImageCheckList.size() > 0) {
                        ImageCheckOtherEntity entity = new ImageCheckOtherEntity();
                        entity.setList(mDatasImageCheckList);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else {
                        ToastUtil.showToast("请添加数据");
                    }
                } else {
                    // One JsonBean and one listener serve whichever background save starts below.
                    // The callbacks must hop to the UI thread for view changes because the saves
                    // run off it.
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // If the body cannot be parsed into CommonNetEntity, nothing else
                            // happens: no toast, no event, and the screen stays open with the
                            // button re-enabled.
                            CommonNetEntity netEntity = GsonUtil.parseJsonToBean(request, CommonNetEntity.class);
                            if (netEntity != null) {
                                int errorCode = netEntity.getErrorCode();
                                // Error code 0 means the server accepted the save. The same kinds
                                // of events as the local save are then posted, chosen by mType
                                // rather than by which list is non-empty. Lists are posted even
                                // when empty.
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mType == OtherConstants.DIAGNOSE_DETAIL_LIST) {
                                                EventBus.getDefault().post(mDatasDisease);
                                            }
                                            if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                                                InHospitalOutDiagnoiseEntity entity = new InHospitalOutDiagnoiseEntity();
                                                entity.setDatas(mDatasDisease);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType==OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
                                                ChemistryCheckEntity entity = new ChemistryCheckEntity();
                                                entity.setList(mDatasChemistryCheck);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                                // An other-deal save also marks the parent record
                                                // for the current source, so the screen that opened
                                                // this one can see that an other-deal entry exists.
                                                if (TextUtils.equals(mStringType,"is_self_medical")) {
                                                    if (mChangeSelfDiagnoise==null){
                                                        mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                                                    }

                                                    // deal_with is a comma-separated string. Example:
                                                    // null or empty becomes "7", "3" becomes "3,7", and
                                                    // "3,7" stays as is. The check is a substring test,
                                                    // so any existing value containing that digit counts
                                                    // as already flagged.
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)){
                                                        mChangeSelfDiagnoise.setDeal_with("7");
                                                    }else if (!deal_with.contains("7")){
                                                        mChangeSelfDiagnoise.setDeal_with(deal_with+",7");
                                                    }
                                                    EventBus.getDefault().post(mChangeSelfDiagnoise);
                                                } else if (TextUtils.equals(mStringType,"is_community_clinic")) {
                                                    if (mChangeCommunity == null) {
                                                        mChangeCommunity = new CommunityCare();
                                                        // Parent records created here for the community,
                                                        // other-clinic and hospital-clinic sources get
                                                        // judge_role "病人创建"; the self-medical and
                                                        // in-hospital records are created without it.
                                                        mChangeCommunity.setJudge_role("病人创建");
                                                    }

                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)){
                                                        mChangeCommunity.setDeal_with("7");
                                                    }else if (!deal_with.contains("7")){
                                                        mChangeCommunity.setDeal_with(deal_with+",7");
                                                    }

                                                    EventBus.getDefault().post(mChangeCommunity);
                                                } else if (TextUtils.equals(mStringType,"is_other_clinic")) {
                                                    if (mChangeOtherClinic == null) {
                                                        mChangeOtherClinic = new OtherTreatment();
                                                        mChangeOtherClinic.setJudge_role("病人创建");
                                                    }

                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)){
                                                        mChangeOtherClinic.setDeal_with("7");
                                                    }else if (!deal_with.contains("7")){
                                                        mChangeOtherClinic.setDeal_with(deal_with+",7");
                                                    }

                                                    EventBus.getDefault().post(mChangeOtherClinic);
                                                } else if (TextUtils.equals(mStringType,"is_hospital_clinic")) {
                                                    if (mChangeHospitalClinic == null) {
                                                        mChangeHospitalClinic = new HospitalClinicOut();
                                                        mChangeHospitalClinic.setJudge_role("病人创建");
                                                    }

                                                    // The hospital-clinic and in-hospital sources use
                                                    // flag "8" instead of "7", with the same
                                                    // append-if-absent rule.
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)){
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    }else if (!deal_with.contains("8")){
                                                        mChangeHospitalClinic.setDeal_with(deal_with+",8");
                                                    }

                                                    EventBus.getDefault().post(mChangeHospitalClinic);
                                                } else if (TextUtils.equals(mStringType,"is_in_hospital")) {
                                                    if (mChangeInHospital == null) {
                                                        mChangeInHospital = new HospitalInpatient();
                                                    }

                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)){
                                                        mChangeInHospital.setDeal_with("8");
                                                    }else if (!deal_with.contains("8")){
                                                        mChangeInHospital.setDeal_with(deal_with+",8");
                                                    }

                                                    EventBus.getDefault().post(mChangeInHospital);
                                                }
                                                // Posted after the parent record, for every source.
                                                // When mStringType matches no branch, only this list
                                                // event is sent.
                                                OtherDealListEntity entity = new OtherDealListEntity();
                                                entity.setList(mDatasOtherDeal);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
                                                NutritionListEntity entity = new NutritionListEntity();
                                                entity.setList(mDatasNutrition);
                                                EventBus.getDefault().post(entity);
                                                // The parent record only gains the health-product
                                                // flag when at least one product remains after
                                                // editing.
                                                if (mDatasNutrition != null && mDatasNutrition.size() > 0) {
                                                    addNutriDealWith();
                                                }
                                            }
                                            if (mType == OtherConstants.SELF_MONITOR_PRESSURE) {
                                                BloodPressureEntity entity = new BloodPressureEntity();
                                                entity.setDatas(mDatasPressure);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
                                                BloodGlucoseEntity entity = new BloodGlucoseEntity();
                                                entity.setDatas(mDatasGlucose);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
                                                TemperatureEntity entity = new TemperatureEntity();
                                                entity.setList(mDatasTemperature);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
                                                HeartRateEntity entity = new HeartRateEntity();
                                                entity.setList(mDatasHeartRate);
                                                EventBus.getDefault().post(entity);
                                            }
                                            if (mType == OtherConstants.SELF_MONITOR_OTHER) {
                                                SelfCheckEntity entity = new SelfCheckEntity();
                                                entity.setList(mDatasCheckOther);
                                                EventBus.getDefault().post(entity);
                                            }
                                            // The TCMS other-deal kind reports back through the
                                            // separate OtherDealListEntity2 event, matching the
                                            // local save path.
                                            if (mType==OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                                                OtherDealListEntity2 entity2 = new OtherDealListEntity2();
                                                entity2.setList(mDatasOtherDeal);
                                                EventBus.getDefault().post(entity2);
                                            }
                                            if (mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
                                                ImageCheckOtherEntity entity = new ImageCheckOtherEntity();
                                                entity.setList(mDatasImageCheckList);
                                                EventBus.getDefault().post(entity);
                                            }
                                            // Finishing comes after all posts in this runnable.
                                            finish();
                                        }
                                    });
                                } else {
                                    // A parsed response with a non-zero error code restores the UI
                                    // and shows a failure toast; the screen stays open so the user
                                    // can retry.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // The spinner starts and the button is disabled before any thread starts, so a
                    // second tap cannot launch another save until a callback re-enables it.
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // Diagnosis lists are saved through the method matching the source; for the
                    // in-hospital source, admission and discharge diagnoses each have their own
                    // save call.
                    if (mDatasDisease != null && (mType == OtherConstants.DIAGNOSE_DETAIL_LIST||mType == OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    jsonBean.saveSelfDiagnose2(getApplicationContext(), mMtId, mDatasDisease);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity12(getApplicationContext(), mMtId, mDatasDisease);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic12(getApplicationContext(), mMtId, mDatasDisease);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic16(getApplicationContext(), mMtId, mDatasDisease);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                                        jsonBean.saveInHospital36(getApplicationContext(), mMtId, mDatasDisease);
                                    }else if (mType==OtherConstants.DIAGNOSE_DETAIL_LIST) {
                                        jsonBean.saveInHospital22(getApplicationContext(), mMtId, mDatasDisease);
                                    }
                                }
                            }
                        }).start();
                    }
                    // mDatasOtherDeal is assigned once at declaration, so this thread starts on
                    // every network save. Only the two other-deal kinds make a save call inside
                    // it.
                    if (mDatasOtherDeal != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mType==OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                    if (TextUtils.equals("is_self_medical",mStringType)) {
                                        jsonBean.saveSelfDiagnose15(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                        jsonBean.saveCommunity19(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                        jsonBean.saveOtherClinic19(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                        jsonBean.saveHospitalClinic29(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                        jsonBean.saveInHospital35(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }
                                }else if (mType==OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST){
                                    if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                        jsonBean.saveHospitalClinic25(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                        jsonBean.saveInHospital31(getApplicationContext(), mMtId, mDatasOtherDeal);
                                    }
                                }
                            }
                        }).start();
                    }

                    // Health products use the self-diagnosis save method whatever mStringType
                    // holds.
                    if (mDatasNutrition != null && mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.saveSelfDiagnose14(getApplicationContext(), mMtId, mDatasNutrition);
                            }
                        }).start();
                    }

                    // Each vital-sign block below has the same shape: check the list kind, then
                    // call the save method matching the source on a new thread.
                    if (mDatasPressure != null && mType == OtherConstants.SELF_MONITOR_PRESSURE) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    jsonBean.saveSelfDiagnose4(getApplicationContext(), mMtId, mDatasPressure);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity5(getApplicationContext(), mMtId, mDatasPressure);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic5(getApplicationContext(), mMtId, mDatasPressure);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic6(getApplicationContext(), mMtId, mDatasPressure);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital12(getApplicationContext(), mMtId, mDatasPressure);
                                }
                            }
                        }).start();
                    }

                    if (mDatasGlucose != null && mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    jsonBean.saveSelfDiagnose5(getApplicationContext(), mMtId, mDatasGlucose);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity6(getApplicationContext(), mMtId, mDatasGlucose);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic6(getApplicationContext(), mMtId, mDatasGlucose);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic7(getApplicationContext(), mMtId, mDatasGlucose);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital13(getApplicationContext(), mMtId, mDatasGlucose);
                                }
                            }
                        }).start();
                    }

                    if (mDatasTemperature != null && mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    jsonBean.saveSelfDiagnose6(getApplicationContext(), mMtId, mDatasTemperature);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity7(getApplicationContext(), mMtId, mDatasTemperature);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic7(getApplicationContext(), mMtId, mDatasTemperature);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic8(getApplicationContext(), mMtId, mDatasTemperature);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital14(getApplicationContext(), mMtId, mDatasTemperature);
                                }
                            }
                        }).start();
                    }

                    if (mDatasHeartRate != null && mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    // For heart rate, the self-medical source calls
                                    // saveSelfDiagnose7.
                                    jsonBean.saveSelfDiagnose7(getApplicationContext(), mMtId, mDatasHeartRate);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {

                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {

                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {

                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {

                                }
                            }
                        }).start();
                    }

                    // Self-monitor "other" entries are saved for every source.
                    if (mDatasCheckOther != null && mType == OtherConstants.SELF_MONITOR_OTHER) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_self_medical",mStringType)) {
                                    jsonBean.saveSelfDiagnose8(getApplicationContext(), mMtId, mDatasCheckOther);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity28(getApplicationContext(), mMtId, mDatasCheckOther);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic28(getApplicationContext(), mMtId, mDatasCheckOther);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic15(getApplicationContext(), mMtId, mDatasCheckOther);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital21(getApplicationContext(), mMtId, mDatasCheckOther);
                                }
                            }
                        }).start();
                    }
                    // Chemistry checks are sent through the community, other-clinic,
                    // hospital-clinic or in-hospital method, chosen by source.
                    if (mDatasChemistryCheck != null && mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity11(getApplicationContext(), mMtId, mDatasChemistryCheck);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic11(getApplicationContext(), mMtId, mDatasChemistryCheck);
                                }else if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic14(getApplicationContext(), mMtId, mDatasChemistryCheck);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital20(getApplicationContext(), mMtId, mDatasChemistryCheck);
                                }
                            }
                        }).start();
                    }
                    // Image exams send the combined list, which also holds the exams this screen
                    // does not show, rather than the shown list.
                    if (mDatasImageCheckListAll != null && mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_hospital_clinic",mStringType)) {
                                    jsonBean.saveHospitalClinic13(getApplicationContext(), mMtId, mDatasImageCheckListAll);
                                }else if (TextUtils.equals("is_in_hospital",mStringType)) {
                                    jsonBean.saveInHospital19(getApplicationContext(), mMtId, mDatasImageCheckListAll);
                                }else if (TextUtils.equals("is_community_clinic",mStringType)) {
                                    jsonBean.saveCommunity27(getApplicationContext(), mMtId, mDatasImageCheckListAll);
                                }else if (TextUtils.equals("is_other_clinic",mStringType)) {
                                    jsonBean.saveOtherClinic27(getApplicationContext(), mMtId, mDatasImageCheckListAll);
                                }
                            }
                        }).start();
                    }
                }
                break;
        }
    }

    /**
     * 如果数据发生改变，先提示
     */
    private void backTips() {
        // Leaves at once while mCanBack is true. Once any record has been added or edited, the
        // user must confirm before unsaved changes are dropped. Cancel keeps the screen open.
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
     * 保健品处理
     */
    private void addNutriDealWith() {
        // Adds the health-product flag "6" to the parent record's comma-separated deal_with
        // string, using the same append-if-absent rule as the other-deal flags. For example, "2"
        // becomes "2,6". If no parent was passed in, a new record is made holding only "6".
        if (mChangeSelfDiagnoise == null) {
            mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
            mChangeSelfDiagnoise.setDeal_with("6");
        } else {
            String deal_with = mChangeSelfDiagnoise.getDeal_with();
            if (TextUtils.isEmpty(deal_with)) {
                mChangeSelfDiagnoise.setDeal_with("6");
            } else if (!deal_with.contains("6")) {
                deal_with = deal_with + ",6";
                mChangeSelfDiagnoise.setDeal_with(deal_with);
            }
        }
        // Posted on every call, whether or not the flag was already present.
        EventBus.getDefault().post(mChangeSelfDiagnoise);
    }

    /**
     * Receives the Disease posted by CreateDiagnoseDetailsActivity on the main thread. A position
     * of -1 appends; otherwise the tapped row is replaced. mChangePosition keeps its value
     * afterwards, and only the add button sets it back to -1.
     */
    public void onEventMainThread(Disease disease) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasDisease.add(disease);
        } else {
            mDatasDisease.set(mChangePosition, disease);
        }
        // If the list was empty at start, this first call builds the adapter; later calls only
        // refresh it.
        setDiagnoseAdapter();
    }

    /**
     * Same add-or-replace rule for other-deal entries coming back from SelfDealWithOtherActivity.
     */
    public void onEventMainThread(OtherDealWith otherDealWith) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasOtherDeal.add(otherDealWith);
        } else {
            mDatasOtherDeal.set(mChangePosition, otherDealWith);
        }
        setOtherDealAdapter();
    }

    /**
     * Same add-or-replace rule for health products coming back from NewHealthCareProduct.
     */
    public void onEventMainThread(Nutritionuseinformation nutritionuseinformation) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasNutrition.add(nutritionuseinformation);
        } else {
            mDatasNutrition.set(mChangePosition, nutritionuseinformation);
        }
        setNutritionAdapter();
    }

    /**
     * Blood-pressure, glucose, temperature, self-check and heart-rate records each arrive as their
     * own event type, so EventBus routes each one to the matching handler below.
     */
    public void onEventMainThread(Bloodpressure bloodpressure) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasPressure.add(bloodpressure);
        } else {
            mDatasPressure.set(mChangePosition, bloodpressure);
        }
        setPressureAdapter();
    }

    public void onEventMainThread(Bloodglucose bloodglucose) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasGlucose.add(bloodglucose);
        } else {
            mDatasGlucose.set(mChangePosition, bloodglucose);
        }
        setGlucoseAdapter();
    }

    public void onEventMainThread(Temperature temperature) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasTemperature.add(temperature);
        } else {
            mDatasTemperature.set(mChangePosition, temperature);
        }
        setTemperatureAdapter();
    }

    public void onEventMainThread(SelfCheckOther selfCheckOther) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasCheckOther.add(selfCheckOther);
        } else {
            mDatasCheckOther.set(mChangePosition, selfCheckOther);
        }
        setSelfMonitorOtherAdapter();
    }

    public void onEventMainThread(HeartRate heartRate) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasHeartRate.add(heartRate);
        } else {
            mDatasHeartRate.set(mChangePosition, heartRate);
        }
        setHeartRateAdapter();
    }

    /**
     * The only handler that resets mChangePosition after use, so the next chemistry record is
     * appended unless a row is tapped again.
     */
    public void onEventMainThread(BiochemistryAuditing chemistryAuditing) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasChemistryCheck.add(chemistryAuditing);
        } else {
            mDatasChemistryCheck.set(mChangePosition, chemistryAuditing);
        }
        mChangePosition = -1;
        setChemistryCheckAdapter();
    }

    /**
     * Chemistry checks get their own adapter, built in setChemistryCheckAdapter, instead of the
     * shared mAdapterSelfDiagnose.
     */
    private ListRecyclerAdapterSelfDiagnose mAdapterChemistryCheck;

    /**
     * Builds the chemistry adapter on first call, with edit, delete and result-check listeners;
     * later calls only refresh it.
     */
    private void setChemistryCheckAdapter() {
        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new ListRecyclerAdapterSelfDiagnose(mDatasChemistryCheck, OtherConstants.COMMUNITY_CHEMISTRY_CHECK, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.hideChemistryCheckResult(true);
            mAdapterChemistryCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    BiochemistryAuditing disease = (BiochemistryAuditing) object;
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, AddChemistryCheckActivity.class);
                    intent.putExtra("change_monitor", disease);
                    intent.putExtra("is_from_my", true);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDatasChemistryCheck.remove(position);
                            mAdapterChemistryCheck.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
            // The check button asks the server for a result page for this item's name, value and
            // unit, then shows the returned URL in a popup.
            mAdapterChemistryCheck.addCheckChemistryCheckListener(new ListRecyclerAdapterSelfDiagnose.checkChemistryCheckListener() {
                @Override
                public void onCheckClicked(Object object, int position) {
                    BiochemistryAuditing chemistryAuditing = (BiochemistryAuditing) object;
                    String examame = chemistryAuditing.getName();
                    String unit = chemistryAuditing.getUnit();
                    String value = chemistryAuditing.getValue();

                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String request) {
                            // An unparseable response or an empty URL ends the check quietly, and
                            // failures are ignored, so nothing is shown to the user in those
                            // cases.
                            GetChemistryCheckUrl urlEntity = GsonUtil.parseJsonToBean(request, GetChemistryCheckUrl.class);
                            if (urlEntity == null) {
                                return;
                            }
                            String url = urlEntity.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                CommonUtils.showPopWindow(url,DiagnoseListActivity.this,R.layout.activity_diagnose_list);
                            }
                        }

                        @Override
                        public void isFailure(String error) {

                        }
                    });
                    // The second argument is passed as null; only name, value and unit are sent.
                    jsonBean.checkChemistryCheckResult(getApplicationContext(), examame, null, value, unit);
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * 影像检查
     */

    private ArrayList<ImagingExam> mImageCheckList;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ArrayList<ImagingExam> mImageCheckListAll;
    /**
     * Adds or replaces the exam in the shown list, then rebuilds the combined list. Example:
     * combined [X type 3, Y type 5] with shown [Y2, Z] first drops Y, leaving [X], then appends to
     * give [X, Y2, Z].
     */
    public void onEventMainThread(ImagingExam entity) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mDatasImageCheckList.add(entity);
        } else {
            mDatasImageCheckList.set(mChangePosition, entity);
        }
        Iterator<ImagingExam> iterator = mDatasImageCheckListAll.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getExam_type()==5) {
                iterator.remove();
            }
        }

        mDatasImageCheckListAll.addAll(mDatasImageCheckList);
        // The adapter is only built or refreshed while the shown list has rows.
        if (mDatasImageCheckList.size()>0)
        setImageCheckAdapter();
    }

    /**
     * Builds the image-exam adapter over the shown list on first call; later calls only refresh
     * it.
     */
    private void setImageCheckAdapter() {
        if (mAdapterImageCheck == null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcDiagnose.setLayoutManager(linearLayoutManager);
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mDatasImageCheckList, OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER, getResources(), getApplicationContext());
            rcDiagnose.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {
                    ImagingExam disease = (ImagingExam) object;
                    mChangePosition = position;
                    Intent intent = new Intent(DiagnoseListActivity.this, AddXCheckActivity.class);
                    intent.putExtra("change_monitor", disease);
                    intent.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER);
                    // The editor receives the combined list alongside the tapped exam.
                    intent.putParcelableArrayListExtra("hospital_image_check_s_all",mDatasImageCheckListAll);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DiagnoseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deleting here also rebuilds the combined list, as the ImagingExam
                            // event does.
                            mDatasImageCheckList.remove(position);
                            // Same rebuild as the ImagingExam handler, so the combined list sent
                            // on save drops the deleted exam.
                            Iterator<ImagingExam> iterator = mDatasImageCheckListAll.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getExam_type()==5) {
                                    iterator.remove();
                                }
                            }
                            mDatasImageCheckListAll.addAll(mDatasImageCheckList);
                            mAdapterImageCheck.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * 查看生化检测结果
     */
    @SuppressLint("NewApi")
    private void showPopWindow(String url) {
        // Builds a full-width popup holding a WebView for the given URL and dims this window to
        // 0.8 alpha until the popup is dismissed.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.chemistry_check_pop_window, null);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int y = size.y;
        // Width comes from the display's pixel width; height wraps the content. The final true
        // makes the popup focusable, so touches outside it can dismiss it.
        PopupWindow popWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        // Restores full opacity on dismiss, undoing the dimming applied just above.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Anchored to a freshly inflated copy of the screen layout, centred with a vertical offset
        // of 500.
        popWindow.showAtLocation(inflater.inflate(R.layout.activity_diagnose_list, null), Gravity.CENTER, 0, 500);

        // The page loads with JavaScript enabled, text zoom 260, a wide viewport and overview
        // mode.
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(260);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Returning true after loading the link in the same view keeps navigation inside the
        // popup's WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering editor records to a destroyed screen and
        // from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls below, so the analytics agent records time on this page
        // between resume and pause.
        MobclickAgent.onResume(this);// 统计时长
        MobclickAgent.onPageStart("DiagnoseListActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DiagnoseListActivity");
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title-bar back icon, so unsaved edits
        // also prompt here.
        backTips();
    }

}
