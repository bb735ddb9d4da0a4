/*
 * Creates, shows, edits and deletes one inpatient record on a single screen: a ListView whose
 * inflated header and footer hold the record's fields and sections, and whose rows list other
 * treatments. Intent extras pick the mode. An id of -1 means a new record that lives only in
 * memory until the title button saves it in one request; any other id loads the record once in
 * onResume and sends each changed date or area to the server at once. Field rows launch editor
 * activities with the current data, and the onEventMainThread handlers take in EventBus events
 * carrying edited data, replace the matching list or record in place, and redraw that section.
 * Every network call runs on a plain Thread, locks the title button and spins ivLoading, and
 * returns to the views through runOnUiThread. A true is_from_all_clinic_list extra makes the
 * screen view-only by attaching no edit listeners and hiding the edit markers through setGone.
 */
package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import com.elvano.healthyarchives.com.jklc.activity.load_docx.LoadDocxActivity;
import com.elvano.healthyarchives.com.jklc.adapter.WordAndPdfAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.GetAllInHospitalEntity;
import com.umeng.analytics.MobclickAgent;
import java.util.Iterator;
import pub.devrel.easypermissions.EasyPermissions;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.InHospitalOutDiagnoiseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalShowAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WordAndPdf;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 设置住院信息的界面 */
/**
 * 创建入院
 */
/**
 * 创建住院就诊记录activity
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Date pickers for the admission date, the turn-back date and the discharge date, in that order.
   * All three are built in doBusiness with a lower bound from the stored birthday and are opened
   * from onClick on today's date. Each has its own validation against the other two dates as they
   * are currently shown on screen.
   */
  private CustomDatePicker customDatePicker;
  private CustomDatePicker customDatePicker2;
  private CustomDatePicker customDatePicker3;

  /**
   * Spinner shown while any request runs. Every callback path of every request clears its
   * animation and hides it, and the callback paths also make titleEntry clickable again.
   */
  @BindView(R.id.iv_loading)
  ImageView ivLoading;
  /**
   * Content container hidden while the first detail request in onResume is in flight. Every
   * outcome of that request, success, server error, unparsable response or network failure, makes
   * it visible again.
   */
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  /**
   * The page's only scrolling list. Its header and footer views hold the record fields, and its
   * rows come from mAllOtherDealWiths through DealWithOtherAdapter, so the whole record scrolls as
   * one list.
   */
  @BindView(R.id.lv_self_deal_other)
  ListView lvSelfDealOther;
  /**
   * Title action button. It reads 保存 (save) for a new record and 删除 (delete) for an existing one,
   * and is made unclickable while a request runs so it cannot start a second one until a callback
   * re-enables it.
   */
  @BindView(R.id.title_entry)
  TextView titleEntry;
  @BindView(R.id.title_img_back)
  ImageView titleImgBack;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.tv_none)
  TextView tvNone;

  /**
   * Holders for the views inside the inflated header and footer layouts. They are created in
   * doBusiness, so nothing that touches header or footer views, such as setAllergies in onCreate,
   * may run before that call.
   */
  private HeaderViewHolder mHeaderViewHolder;
  private FooterViewHolder mFooterViewHolder;
    /**
     * Null until the record is loaded, received by event, or first needed by a save, drug check or
     * area choice; several of those paths create it on demand. Most field editors are given it as
     * the change_hospital_inpatient extra.
     */
    private HospitalInpatient mHospitalInpatient;//添加住院的诊疗记录,修改住院诊疗记录

  /**
   * Id handed to DrugCheckResultActivity. It is set from a HasDrugCheckedEntity event or, when a
   * save is made for the check-result button, from the master id in the save response.
   */
  private int mCheckResultId;
  /**
   * Admission date as the date part of the picker result. saveInhospital refuses to save while it
   * is empty, and onResume fills it from the loaded record's create date.
   */
  private String mCreateDate;
  /**
   * Today's text from CommonUtils.getCurrentTime. Its first four characters are read as the year
   * for the picker lower bound, it is the turn-back picker's upper bound with 00:00 appended, and
   * every picker opens on it.
   */
  private String mCurrentTime;

    /**
     * Stays -1 when the launching intent has no change_data_position extra; deleteItSelf posts
     * whatever value it holds.
     */
    private int mChangePosition; //删除成功后通过EventBus发出的position

  // 基础表的ID
  private int mID;

  private int mCountyId;
  private int mProvinceId;
  private int mCityId;

  /**
   * Record kind from the is_self_medical extra. It is forwarded to nearly every editor, decides
   * the inpatient flag on the pressure and temperature adapters, and picks which save call an area
   * change uses for an existing record.
   */
  private String mStringType;

  /**
   * Document tiles built from the loaded files map. Clicks index into this list by adapter
   * position, so it must stay in the order the tiles were added.
   */
  private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();
  private ArrayList<OtherDealWith> mOtherDealWiths = new ArrayList<>();
    /**
     * Admission diagnoses. At least one is required by saveInhospital, and
     * AddDiagnoiseListActivity receives this list as change_self_diagnose whenever it is
     * non-empty.
     */
    private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<>();//拿来展示的和初始值
  /**
   * Discharge diagnoses. They are optional for saving and are replaced wholesale by
   * InHospitalOutDiagnoiseEntity events.
   */
  private ArrayList<Disease> mSelfDiagnosesOut = new ArrayList<>();
  /**
   * Rows of the outer ListView. The same list object is held by DealWithOtherAdapter, so the code
   * only clears and refills it and never assigns a new list.
   */
  private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
  /**
   * Picture URLs of the record. DiagnoseAdapter holds the same object, and saveInhospital joins
   * the list back into img_urls with CommonUtils.dealWithPics.
   */
  private ArrayList<String> mSelfPics = new ArrayList<>();
  /**
   * Comma-separated treatment codes as stored in deal_with. A HasDrugCheckedEntity event appends
   * code 9 when drugs are present, then writes the result back onto the record.
   */
  private String mDealWiths = "";

  /**
   * Passed to DiagnoseAdapter together with mSelfPics when the picture grid is first built.
   */
  private ArrayList<Bitmap> viewsShow = new ArrayList<>();
  /**
   * Measurement lists, each bound by reference to its section adapter on first use. The matching
   * event handler clears and refills the same object, so a notify is enough to redraw.
   */
  private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
  private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
  private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
  private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

  /**
   * Section adapters are created lazily on the first non-empty data and then only notified,
   * because each keeps pointing at the same list object. mDrugAdapter is the exception: it is
   * rebuilt on every setDrugAdapter call because the drug map can be reassigned.
   */
  private BiochemicalShowAdapter mAdapterChemistryCheck;

  private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
  private ListRecyclerAdapterSelfDiagnose mAdapterOutDiagnose;
  private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;

  // 生理测量的展示
  private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
  private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
  private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
  private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;

  private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;

  private ListRecyclerAdapterSurgeryShow mBloodAdapter;
  private ListRecyclerAdapterSurgeryShow mHurtAdapter;
  private ListRecyclerAdapterSurgeryShow mOperationAdapter;
  private ListRecyclerAdapterSelfDiagnose mDrugAdapter;

  private DealWithOtherAdapter mOtherDealWithAdapter;
  private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;

  private DiagnoseAdapter mPicAdapter;
  /**
   * Read once from preferences in doBusiness; -1 when nothing is stored, and sent as-is on the
   * record at save time.
   */
  private int mUserId;

  /**
   * True until the first detail request in onResume finishes. Because that request appends to the
   * lists, clearing this flag keeps a later onResume, for example after an editor closes, from
   * fetching and appending the same rows again.
   */
  private boolean mIsFirstIn = true;
    /** 是否来自于全部中的新增 */
    private boolean mIsFromAllClinic;//标识是否是从全程就诊记录界面过来查看信息

  //过敏信息
  private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
  /**
   * Per-category views of mAllAllergies, rebuilt by setAllergies on each change. The allergy
   * editor receives these five lists, while the save request sends mAllAllergies.
   */
  private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
  private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
  private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
  private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
  private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
  /**
   * Second treatment list, shown in rcTcmsOtherDeal and sent as its own argument on save,
   * separately from the outer list rows.
   */
  private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
  private ArrayList<SelfCheckOther> mAllSelfCheckOther = new ArrayList<>();
  private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
  private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();

  /**
   * Drugs grouped under string keys. On save it is flattened by CommonUtils.parseDrugMapToList,
   * and the treatment editor gets it as JSON. Unlike the lists, this field can be reassigned to a
   * new map, which is why the drug adapter is rebuilt rather than notified.
   */
  private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap =
    new HashMap<String, ArrayList<DrugUseInformation>>();

  /**
   * Set when the drug check-result button is pressed on an unsaved record. It makes the next
   * successful save switch the screen into existing-record mode and open the result screen instead
   * of closing.
   */
  private boolean mToCheckResult = false;
  /**
   * True until something is edited. backTips asks for confirmation before leaving only when this
   * is false and the record is new. The surgery, injury, transfusion and area handlers do not
   * clear it.
   */
  private boolean mCanBack = true;
  /**
   * Area text built by the last AreaEntity. It is kept in a field so the network callback for an
   * existing record can show it after the server accepts the change.
   */
  private String area = "";
  private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
  private ArrayList<Injury> mAllInjury = new ArrayList<>();
  private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
  private PhysicalCheck mPhysicalCheck = new PhysicalCheck();

  /**
   * Reads the launch extras, binds the layout, builds the page and registers for events. The order
   * matters: doBusiness needs the ButterKnife-bound title views, and setAllergies below needs the
   * header holder that doBusiness creates.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // An id of -1 puts the screen in new-record mode. It stays that way unless a save made for the
    // drug check-result button assigns the id from the response.
    mID = getIntent().getIntExtra("self_drug_id", -1);
    mChangePosition = getIntent().getIntExtra("change_data_position", -1);

    mStringType = getIntent().getStringExtra("is_self_medical");

    // When true, doBusiness attaches no edit listeners and every guarded item click is ignored.
    mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list", false);
    setContentView(R.layout.activity_create_in_hospital);
    ButterKnife.bind(this);
    doBusiness(getApplicationContext());
    // Registered here and unregistered in onDestroy, so events posted while another activity
    // covers this one still reach the handlers below.
    EventBus.getDefault().register(this);
    if (mID == -1) {
      // 新建时带入已保存的过敏信息
      String allergy = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
      // The null and size checks leave the allergy section untouched when the stored preference
      // yields no list.
      ArrayList<Allergy> list =
          (ArrayList<Allergy>) GsonUtil.parseJsonToList(allergy, new TypeToken<ArrayList<Allergy>>() {}.getType());
      if (list != null) {
        if (list.size() > 0) {
          mAllAllergies.addAll(list);
          setAllergies(mAllAllergies);
        }
      }
    }
  }

  /**
   * Empty; launch parameters are read from the intent directly in onCreate.
   */
  @Override
  public void initParms(Bundle parms) {

  }

  /**
   * onCreate calls setContentView itself, so no layout id is supplied here.
   */
  @Override
  public int bindLayout() {
    return 0;
  }

  @Override
  public void initView(View view) {

  }


    /**
     * Builds the whole page once: title text and button label by mode, header and footer holders,
     * click wiring for edit mode, the outer ListView and the three date pickers with their date
     * limits.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("住院详情");
        // The user id stored here is later written onto the record by saveInhospital.
        mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        if (!mIsFromAllClinic)
            titleEntry.setVisibility(View.VISIBLE);
        if (mID != -1) {
            titleEntry.setText("删除");
        } else {
            titleEntry.setText("保存");
        }

        // Header and footer are inflated separately and bound through their own holders, because
        // ButterKnife.bind(this) in onCreate ran before these views existed and cannot reach them.
        View footerView = View
                .inflate(getApplicationContext(), R.layout.foot_inhospital_new,
                        null);
        View headerView = View
                .inflate(getApplicationContext(), R.layout.head_inhospital_new,
                        null);
        mFooterViewHolder = new FooterViewHolder(footerView);
        mHeaderViewHolder = new HeaderViewHolder(headerView);

        // Edit mode routes every field row to onClick. View-only mode attaches none of them and
        // calls setGone so the edit markers and title button disappear.
        if (!mIsFromAllClinic) {
            titleEntry.setOnClickListener(this);
            mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
            mFooterViewHolder.rvTurnBack.setOnClickListener(this);
            mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
            mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
            mFooterViewHolder.rvPicGrid.setOnClickListener(this);
            mFooterViewHolder.rvDischargeRecord.setOnClickListener(this);
            mFooterViewHolder.rvDischargeDiagnosis.setOnClickListener(this);
            mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
            mHeaderViewHolder.rvOutTime.setOnClickListener(this);

            mHeaderViewHolder.rvArea.setOnClickListener(this);
            mHeaderViewHolder.rvHospital.setOnClickListener(this);
            mHeaderViewHolder.rvIdNumber.setOnClickListener(this);
            mHeaderViewHolder.rvDepartment.setOnClickListener(this);
            mHeaderViewHolder.rvAdmissionNumber.setOnClickListener(this);
            mHeaderViewHolder.rvLesion.setOnClickListener(this);
            mHeaderViewHolder.rvDoctor.setOnClickListener(this);
            mHeaderViewHolder.rvBedNumber.setOnClickListener(this);
            mHeaderViewHolder.rvDoctorNumber.setOnClickListener(this);
            mHeaderViewHolder.rvNurseNumber.setOnClickListener(this);

            mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
            mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
            mHeaderViewHolder.rvTemperature.setOnClickListener(this);
            mHeaderViewHolder.rvHeartRate.setOnClickListener(this);

            mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
            mHeaderViewHolder.rvHistory.setOnClickListener(this);
            mHeaderViewHolder.rvAllergy.setOnClickListener(this);
            mHeaderViewHolder.rvCheck.setOnClickListener(this);
            mHeaderViewHolder.rvAdmittingDiagnosis.setOnClickListener(this);
            mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
            mHeaderViewHolder.llSelfDeal.setOnClickListener(this);
            mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
            mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);
            mHeaderViewHolder.tvCheckName2.setOnClickListener(this);
            mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
            mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);

            mHeaderViewHolder.rvCommon.setOnClickListener(this);
            mHeaderViewHolder.rvWeight.setOnClickListener(this);
            mHeaderViewHolder.rvHeight.setOnClickListener(this);
            mHeaderViewHolder.rvBmi.setOnClickListener(this);
        } else {
            setGone();
        }

        // Tapping any allergy row opens the same allergy editor with all five categories. The mode
        // check is inside the listener because these listeners are attached in both modes.
        mHeaderViewHolder.lvAllergyDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyBlend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyEnvironment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });

        // Back is wired in both modes, so a view-only screen can still be left.
        titleImgBack.setOnClickListener(this);
        mFooterViewHolder.tv1.setText("医院住院病历图片");

        // The adapter and mAllOtherDealWiths share one list, so events that refill the list only
        // need to notify this adapter.
        mOtherDealWithAdapter = new DealWithOtherAdapter(
                getApplicationContext(), mAllOtherDealWiths);
        lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
        // Adding header and footer around the adapter rows makes the record fields and the
        // treatment rows scroll together.
        lvSelfDealOther.addHeaderView(headerView);
        lvSelfDealOther.addFooterView(footerView);
        mOtherDealWithAdapter
                .addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object data, int position) {
                        if (!mIsFromAllClinic)
                            goChangeDealWith();
                    }
                });

        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        // A stored birthday becomes the picker lower bound with 00:00 appended, matching the
        // yyyy-MM-dd HH:mm form of the upper bounds.
        String birhtday = PreferenceUtils.getString(this, "birthday", null);
        if (TextUtils.isEmpty(birhtday)) {
            // No birthday stored: allow dates back to 120 years ago
            String currentYear = mCurrentTime.substring(0, 4);
            // Example: with a current year Y, the year text in today's string is replaced by
            // Y-120, so the lower bound is the same month and day 120 years earlier at 00:00.
            String s = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, s) + " 00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        // Upper bound for the admission picker is the current minute, formatted in the same
        // yyyy-MM-dd HH:mm form as the lower bound.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf2.format(new Date());
        // Admission-date picker. It checks the choice against the discharge and turn-back dates
        // currently shown, then either only updates the header for a new record, or saves the
        // single date and updates the header once the server accepts it.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(final String time) {
                // Only the part before the space is kept; the picker is set below to hide hours
                // and minutes, so the time part is not used.
                final String date = time.split(" ")[0];
                if (!TextUtils.isEmpty(date)) {
                    String outTime = mHeaderViewHolder.tvOutTime.getText().toString().trim();
                    String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                    // Empty text or the text 未填写 means no discharge date has been set, so the
                    // ordering check is skipped.
                    if (!TextUtils.isEmpty(outTime) && !TextUtils.equals("未填写", outTime)) {
                        // A result of 2 rejects the choice with the toast that admission may not
                        // come after discharge; the picked date is dropped and nothing changes.
                        int i = CommonUtils.compare_date(date, outTime);
                        if (i == 2) {
                            ToastUtil.showToast("入院日期不能在出院日期之后");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(turbackTime) && !TextUtils.equals("未填写", turbackTime)) {
                        // Argument order is turn-back first, admission second; a result of 1
                        // rejects the choice with the toast that the turn-back date may not lie
                        // before admission.
                        int i = CommonUtils.compare_date2(turbackTime, date);
                        if (i == 1) {
                            ToastUtil.showToast("转归日期不能在入院日期之前");
                            return;
                        }
                    }
                }

                // Marked as edited for both modes; for an existing record backTips ignores the
                // flag because mID is set.
                mCanBack = false;
                // A new record only keeps the date on screen and in mCreateDate until
                // saveInhospital sends the whole record.
                if (mID == -1) {
                    mHeaderViewHolder.tvTakeTime.setText(time.split(" ")[0]);
                    mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                    mCreateDate = time.split(" ")[0];
                } else {
                    // Existing record: the single date is sent at once with saveInHospital1, and
                    // the header changes only on errorCode 0, so the screen never shows a date the
                    // server rejected.
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String jsonBeanStr) {
                            // Because the request is started from a background thread, all view
                            // work is posted to the UI thread. This first post unlocks the button
                            // and stops the spinner whatever the result.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // A null parse result is handled the same as a non-zero errorCode: a
                            // 保存失败 (save failed) toast and no change to the shown date.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                    CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            mHeaderViewHolder.tvTakeTime.setText(time.split(" ")[0]);
                                            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                                            mCreateDate = time.split(" ")[0];
                                        }
                                    });
                                } else {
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
                            } else {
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

                        @Override
                        public void isFailure(String msg) {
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
                    // The button stays locked and the spinner runs until one of the callbacks
                    // above releases them.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The request runs on a new thread; time is final so both this thread and the
                    // callbacks can read it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.saveInHospital1(
                                    getApplicationContext(), mID,
                                    time.split(" ")[0]);
                        }
                    }).start();
                }
            }
        }, startYear, now);

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环

        // The discharge picker's upper bound comes from CommonUtils.add100Year, while the
        // turn-back picker stops at today 00:00 and the admission picker at the current minute.
        String add100Year = CommonUtils.add100Year();
        // Turn-back date picker. The choice is checked against the admission and discharge dates
        // shown; for an existing record it is saved with saveInHospital39 and shown only after the
        // server accepts it.
        customDatePicker2 = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(final String time) {
                        final String turbackTime = time.split(" ")[0];
                        if (!TextUtils.isEmpty(turbackTime)) {
                            String outTime = mHeaderViewHolder.tvOutTime.getText().toString().trim();
                            String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                            if (!TextUtils.isEmpty(inTime) && !TextUtils.equals("未填写", inTime)) {
                                // Both checks call compare_date2 with the turn-back date first; a
                                // result of 1 rejects it, against admission in the first check and
                                // against discharge in the second.
                                int i = CommonUtils.compare_date2(turbackTime, inTime);
                                if (i == 1) {
                                    ToastUtil.showToast("转归日期不能在入院日期之前");
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(outTime) && !TextUtils.equals("未填写", outTime)) {
                                int i = CommonUtils.compare_date2(turbackTime, outTime);
                                if (i == 1) {
                                    ToastUtil.showToast("转归日期不能在出院日期之前");
                                    return;
                                }
                            }
                        }

                        mCanBack = false;
                        // New record: only the footer text changes and no field stores the date,
                        // so saveInhospital reads it back from tvTurnBackTime.
                        if (mID == -1) {
                            mFooterViewHolder.tvTurnBackTime.setText(time
                                    .split(" ")[0]);
                            mFooterViewHolder.imTurnBackTime
                                    .setVisibility(View.GONE);
                        } else {
                            // Same save-then-show flow as the admission picker, differing only in
                            // the request method and the footer views updated on success.
                            final JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(final String jsonBeanStr) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                            CommonNetEntity.class);
                                    if (commonNetEntity != null) {
                                        int errorCode = commonNetEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast("保存成功");
                                                    mFooterViewHolder.tvTurnBackTime.setText(time
                                                            .split(" ")[0]);
                                                    mFooterViewHolder.imTurnBackTime
                                                            .setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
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
                                    } else {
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

                                @Override
                                public void isFailure(String msg) {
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
                            titleEntry.setClickable(false);
                            ivLoading.setVisibility(View.VISIBLE);
                            CommonUtils.setRotateAnimation(ivLoading);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    jsonBean.saveInHospital39(
                                            getApplicationContext(), mID,
                                            time.split(" ")[0]);
                                }
                            }).start();
                        }
                    }
                }, startYear, mCurrentTime + " 00:00");
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环

        // Discharge picker. It rejects a date when compare_date(admission, discharge) returns 2,
        // reported as discharge before admission, or when compare_date2(turn-back, discharge)
        // returns 1, reported as turn-back before discharge.
        customDatePicker3 = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(final String time) {
                        final String outTime = time.split(" ")[0];
                        if (!TextUtils.isEmpty(outTime)) {
                            String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                            String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                            if (!TextUtils.isEmpty(inTime) && !TextUtils.equals("未填写", inTime)) {
                                int i = CommonUtils.compare_date(inTime, outTime);
                                if (i == 2) {
                                    ToastUtil.showToast("出院日期不能在入院日期之前");
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(turbackTime) && !TextUtils.equals("未填写", turbackTime)) {
                                int i1 = CommonUtils.compare_date2(turbackTime, outTime);
                                if (i1 == 1) {
                                    ToastUtil.showToast("转归日期不能在出院日期之前");
                                    return;
                                }
                            }
                        }
                        mCanBack = false;
                        // New record: like the turn-back date, the value lives only in tvOutTime
                        // until saveInhospital reads it back.
                        if (mID == -1) {
                            mHeaderViewHolder.tvOutTime.setText(time.split(" ")[0]);
                            mHeaderViewHolder.imOutTime.setVisibility(View.GONE);
                        } else {
                            // Existing record: sent with saveInHospital2 and shown in the header
                            // only on errorCode 0.
                            final JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(final String jsonBeanStr) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                            CommonNetEntity.class);
                                    if (commonNetEntity != null) {
                                        int errorCode = commonNetEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast("保存成功");
                                                    mHeaderViewHolder.tvOutTime.setText(time.split(" ")[0]);
                                                    mHeaderViewHolder.imOutTime.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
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
                                    } else {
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

                                @Override
                                public void isFailure(String msg) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading
                                                    .setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            });
                            titleEntry.setClickable(false);
                            ivLoading.setVisibility(View.VISIBLE);
                            CommonUtils.setRotateAnimation(ivLoading);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    jsonBean.saveInHospital2(getApplicationContext(), mID,
                                            time.split(" ")[0]);
                                }
                            }).start();
                        }
                    }
                }, startYear, add100Year);
        customDatePicker3.showSpecificTime(false);
        customDatePicker3.setIsLoop(true); // 允许循环

        // Removes dividers between the treatment rows of the outer list.
        lvSelfDealOther.setDividerHeight(0);
    }



    /**
     * Starts the analytics page and, the first time an existing record is shown, loads its full
     * detail and fills every section of the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateInHospitalActivity");
        // Runs only for an existing record and only while mIsFirstIn is true; every outcome of the
        // request below clears that flag, so the load happens once per activity.
        if (mIsFirstIn && mID != -1) {
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String response) {
                    // Cleared on any successful callback, before the errorCode is even checked.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                        }
                    });
                    // The response carries the record plus every related list and map; on
                    // errorCode 0 all of them are copied into the fields on the UI thread and each
                    // non-empty section is drawn.
                    final GetAllInHospitalEntity commonNetEntity = GsonUtil.parseJsonToBean(response, GetAllInHospitalEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    mHospitalInpatient = commonNetEntity.getHospitalInpatient();
                                    String province_name = commonNetEntity.getProvince_name();
                                    String city_name = commonNetEntity.getCity_name();
                                    String district_name = commonNetEntity.getDistrict_name();
                                    String town_name = commonNetEntity.getTown_name();
                                    String community_name = commonNetEntity.getCommunity_name();
                                    // The region text is shown only when a province name exists;
                                    // the five names are joined with no separator.
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String address = province_name + city_name + district_name + town_name + community_name;
                                        CommonUtils.setTextData(mHeaderViewHolder.tvArea, address, mHeaderViewHolder.imArea);
                                    }
                                    // Each map entry becomes one WordAndPdf tile built from the
                                    // entry key and value, shown in a three-column grid in the
                                    // footer.
                                    Map<String, String> filesMap = commonNetEntity.getFilesMap();
                                    if (filesMap != null) {
                                        Iterator<Map.Entry<String, String>> iterator = filesMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, String> entry = iterator.next();
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);
                                        }
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(CreateInHospitalActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(gridLayoutManager);
                                        WordAndPdfAdapter wordAndPdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateInHospitalActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(wordAndPdfAdapter);
                                        wordAndPdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                // WORD tiles need both storage permissions: without
                                                // them this tap only requests them, and a later tap
                                                // opens the document. PDF tiles open directly with
                                                // no permission check.
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                    if (!EasyPermissions.hasPermissions(CreateInHospitalActivity.this, perms)) {
                                                        EasyPermissions.requestPermissions(CreateInHospitalActivity.this, "需要访问手机存储权限！", 10086, perms);
                                                    } else {
                                                        // The document address is Constant.IMAGE_URL
                                                        // followed by the tile's style value, while the PDF
                                                        // branch below passes the style value without that
                                                        // prefix.
                                                        LoadDocxActivity.show(CreateInHospitalActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                    }
                                                } else if (TextUtils.equals("PDF", style)) {
                                                    Intent intentOne = new Intent(CreateInHospitalActivity.this, ShowPdfUrlActivity.class);
                                                    intentOne.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                    intentOne.putExtra("title", "医院住院");
                                                    startActivity(intentOne);
                                                }

                                            }
                                        });

                                    }

                                    // Must follow the record assignment above; a record without a
                                    // create date leaves mCreateDate empty until the admission
                                    // picker sets it.
                                    mCreateDate = mHospitalInpatient.getCreate_date();
                                    ArrayList<Allergy> allergyList = commonNetEntity.getAllergyList();
                                    if (allergyList != null) {
                                        // Allergies are replaced, while the lists below are
                                        // appended to, which relies on this block running only
                                        // once per activity.
                                        mAllAllergies.clear();
                                        mAllAllergies.addAll(allergyList);
                                    }
                                    // The response's second list fills mAllOtherDealWiths, the
                                    // outer ListView rows, and its first list fills
                                    // mAllOtherDealWiths2, shown in rcTcmsOtherDeal.
                                    ArrayList<OtherDealWith> dealWithList2 = commonNetEntity.getOtherDealWithList2();
                                    if (dealWithList2 != null) {
                                        mAllOtherDealWiths.addAll(dealWithList2);
                                    }
                                    ArrayList<OtherDealWith> dealWithList1 = commonNetEntity.getOtherDealWithList1();
                                    if (dealWithList1 != null) {
                                        mAllOtherDealWiths2.addAll(dealWithList1);
                                    }
                                    ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                    if (selfCheckOtherList != null) {
                                        mAllSelfCheckOther.addAll(selfCheckOtherList);
                                    }
                                    ArrayList<Bloodglucose> bloodglucoseList = commonNetEntity.getBloodglucoseList();
                                    if (bloodglucoseList != null) {
                                        mDatasGlucose.addAll(bloodglucoseList);
                                    }
                                    ArrayList<Bloodpressure> bloodpressureList = commonNetEntity.getBloodpressureList();
                                    if (bloodpressureList != null) {
                                        mDatasPressure.addAll(bloodpressureList);
                                    }
                                    ArrayList<HeartRate> heartRateList = commonNetEntity.getHeartRateList();
                                    if (heartRateList != null) {
                                        mDatasHeartRate.addAll(heartRateList);
                                    }
                                    ArrayList<Temperature> temperatureList = commonNetEntity.getTemperatureList();
                                    if (temperatureList != null) {
                                        mDatasTemperature.addAll(temperatureList);
                                    }
                                    ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList1();
                                    if (diseaseList != null) {
                                        mSelfDiagnosesIn.addAll(diseaseList);
                                    }
                                    ArrayList<Disease> diseaseList2 = commonNetEntity.getDiseaseList2();
                                    if (diseaseList2 != null) {
                                        mSelfDiagnosesOut.addAll(diseaseList2);
                                    }
                                    ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                    if (imagingExamList != null) {
                                        mAllImagingExam.addAll(imagingExamList);
                                    }

                                    ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                    if (biochemistryAuditingList != null) {
                                        mAllBiochemistryAuditing.addAll(biochemistryAuditingList);
                                    }

                                    ArrayList<Surgery> surgeryList = commonNetEntity.getSurgeryList();
                                    ArrayList<BloodTransfusion> bloodTransfusionList = commonNetEntity.getBloodTransfusionList();
                                    ArrayList<Injury> injuryList = commonNetEntity.getInjuryList();
                                    if (surgeryList != null) {
                                        mAllSurgery.addAll(surgeryList);
                                    }
                                    if (injuryList != null) {
                                        mAllInjury.addAll(injuryList);
                                    }
                                    if (bloodTransfusionList != null) {
                                        mAllBloodTransfusion.addAll(bloodTransfusionList);
                                    }
                                    // The drug map replaces the field only when the response has
                                    // one, keeping the empty default map otherwise.
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();

                                    // Sections are built only for non-empty data, so sections
                                    // without data keep the state their layout gives them.
                                    if (mAllSurgery.size() > 0) {
                                        setOperationAdapter();
                                    }
                                    if (mAllInjury.size() > 0) {
                                        setInjuryAdapter();
                                    }
                                    if (mAllBloodTransfusion.size() > 0) {
                                        setBloodTransfusionAdapter();
                                    }

                                    if (drugListMap != null) {
                                        mAllDrugMap = drugListMap;
                                    }
                                    if (mSelfDiagnosesIn.size() > 0) {
                                        setDiseaseAdapter();
                                    }
                                    if (mDatasPressure.size() > 0) {
                                        setPressureAdapter();
                                    }
                                    if (mDatasGlucose.size() > 0) {
                                        setGlucoseAdapter();
                                    }
                                    if (mDatasHeartRate.size() > 0) {
                                        setHeartRateAdapter();
                                    }
                                    if (mDatasTemperature.size() > 0) {
                                        setTemperatureAdapter();
                                    }
                                    if (mAllDrugMap.size() > 0) {
                                        setDrugAdapter();
                                    }
                                    if (mAllOtherDealWiths.size() > 0) {
                                        setOtherDealWithAdapter();
                                    }
                                    if (mAllOtherDealWiths2.size() > 0) {
                                        setOtherDealAdapter2();
                                    }
                                    if (mSelfDiagnosesOut.size() > 0) {
                                        setOutDiagnoiseAdapter();
                                    }
                                    // Allergies are always rendered, so an empty list hides
                                    // llAllergyHas.
                                    setAllergies(mAllAllergies);
                                    if (mAllSelfCheckOther.size() > 0) {
                                        setSelfMonitorOtherAdapter();
                                    }
                                    if (mAllBiochemistryAuditing.size() > 0) {
                                        setChemistryCheckAdapter();
                                    }
                                    if (mAllImagingExam.size() > 0) {
                                        setImageCheckAdapter();
                                    }

                                    // A record without deal_with leaves mDealWiths as empty text
                                    // rather than null.
                                    mDealWiths = mHospitalInpatient.getDeal_with();
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }
                                    String img_urls = mHospitalInpatient.getImg_urls();
                                    // Picture URLs are split out of the img_urls text; the grid is
                                    // built only when that split yields a list.
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }
                                    titleEntry.setClickable(true);
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    llContent.setVisibility(View.VISIBLE);
                                    // Any check data hides the empty check marker; setInHospital
                                    // below may show it again when check_flags is empty.
                                    if (mAllSelfCheckOther.size() > 0 || mAllImagingExam.size() > 0 || mAllBiochemistryAuditing.size() > 0) {
                                        mHeaderViewHolder.imCheck.setVisibility(View.GONE);
                                    }
                                    // Renders the record's own fields last, after all lists, so
                                    // its visibility choices apply on top of the section drawing
                                    // above.
                                    setInHospital();

                                }
                            });
                        } else {
                            // A non-zero errorCode, like the unparsable case below, only reveals
                            // the form and unlocks the button, with no message.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    mIsFirstIn = false;
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                llContent.setVisibility(View.VISIBLE);
                                mIsFirstIn = false;
                            }
                        });
                    }

                }

                // Network failure: the same unlock as above plus a 获取失败 (fetch failed) toast.
                @Override
                public void isFailure(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("获取失败");
                        }
                    });

                }
            });
            // The form is hidden and the title button locked until one of the callbacks above
            // reverses both.
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            llContent.setVisibility(View.GONE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The kind string is_in_hospital is passed literally, whatever mStringType
                    // holds.
                    jsonBean.getSelfDiagnoseDetails(CreateInHospitalActivity.this.getApplicationContext(), mID, "is_in_hospital");
                }
            }).start();

        }
    }

    /**
     * Hides the title button and every edit marker in header and footer for view-only mode. It is
     * called from doBusiness and again at the end of each setInHospital, because rendering can
     * turn markers back on.
     */
    private void setGone() {
        titleEntry.setVisibility(View.GONE);
        mHeaderViewHolder.imCheck.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
        mHeaderViewHolder.imArea.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
        mHeaderViewHolder.imOutTime.setVisibility(View.GONE);
        mHeaderViewHolder.imDepartment.setVisibility(View.GONE);
        mHeaderViewHolder.imDoctor.setVisibility(View.GONE);
        mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
        mHeaderViewHolder.imHistory.setVisibility(View.GONE);
        mHeaderViewHolder.imHospital.setVisibility(View.GONE);
        mHeaderViewHolder.imMainSuit.setVisibility(View.GONE);
        mHeaderViewHolder.imIdNumber.setVisibility(View.GONE);
        mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
        mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
        mHeaderViewHolder.imAdmissionNumber.setVisibility(View.GONE);
        mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.GONE);
        mHeaderViewHolder.imBedNumber.setVisibility(View.GONE);
        mHeaderViewHolder.imDoctorNumber.setVisibility(View.GONE);
        mHeaderViewHolder.imLesion.setVisibility(View.GONE);
        mHeaderViewHolder.imNurseNumber.setVisibility(View.GONE);
        mHeaderViewHolder.imCommon.setVisibility(View.GONE);
        mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);

        mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
        mFooterViewHolder.imDischargeDiagnosis.setVisibility(View.GONE);
        mFooterViewHolder.imDischargeRecord.setVisibility(View.GONE);
    }


    /**
     * Routes taps on the title bar and the field rows. Most rows open an editor carrying the
     * current value, the record and the id; date rows open the pickers; the title button saves or
     * deletes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                //返回
                backTips();
                break;
            case R.id.title_entry:
                //保存
                if (mID == -1) {
                    // New record: validate and send everything. Existing record: the same button
                    // deletes after a confirmation dialog.
                    saveInhospital();
                } else {
                    //删除
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //删除数据
                            deleteItSelf();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // 点击“取消”后的操作,这里不设置没有任何操作

                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.rv_take_time:
                //住院时间
                customDatePicker.show(mCurrentTime);
                break;
            // Text-field rows share one pattern: EatDialogActivity gets a drug_source_type
            // constant naming the field, the current text under the extra key 荤素均衡 unless it is
            // empty or 未填写, the record when one exists, the kind and the id.
            case R.id.rv_id_number:
                //身份证号
                Intent intentIdNumber = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentIdNumber.putExtra("drug_source_type", OtherConstants.HOSPITAL_DISEASE_ID);
                String idNumber = mHeaderViewHolder.tvIdNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(idNumber) && !TextUtils.equals("未填写", idNumber)) {
                    intentIdNumber.putExtra("荤素均衡", idNumber);
                }
                if (mHospitalInpatient != null) {
                    intentIdNumber.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentIdNumber.putExtra("is_self_medical", mStringType);
                intentIdNumber.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentIdNumber);
                break;
            case R.id.rv_admission_number:
                //住院号/病案号
                Intent intentAdmission = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentAdmission.putExtra("drug_source_type", OtherConstants.HOSPITAL_ADMISSION_NUMBER);
                String admission = mHeaderViewHolder.tvAdmissionNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(admission) && !TextUtils.equals("未填写", admission)) {
                    intentAdmission.putExtra("荤素均衡", admission);
                }
                if (mHospitalInpatient != null) {
                    intentAdmission.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentAdmission.putExtra("is_self_medical", mStringType);
                intentAdmission.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentAdmission);
                break;
            // The doctor and hospital rows pass the id only for an existing record, while most
            // other text rows always pass mID, -1 included.
            case R.id.rv_doctor:
                //医生姓名
                Intent intentDoctor = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDoctor.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR);
                intentDoctor.putExtra("is_self_medical", mStringType);
                String doctor = mHeaderViewHolder.tvDoctor.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(doctor) && !TextUtils.equals("未填写", doctor)) {
                    intentDoctor.putExtra("荤素均衡", doctor);
                }
                if (mID != -1) {
                    intentDoctor.putExtra("self_diagnose_mt_id", mID);
                }
                if (mHospitalInpatient != null) {
                    intentDoctor.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                startActivity(intentDoctor);
                break;
            case R.id.rv_doctor_number:
                //医生工号
                Intent intentDoctorNumber = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDoctorNumber.putExtra("drug_source_type", OtherConstants.HOSPITAL_DOCTOR_NUMBER);
                String doctorNumber = mHeaderViewHolder.tvDoctorNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(doctorNumber) && !TextUtils.equals("未填写", doctorNumber)) {
                    intentDoctorNumber.putExtra("荤素均衡", doctorNumber);
                }
                if (mHospitalInpatient != null) {
                    intentDoctorNumber.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentDoctorNumber.putExtra("is_self_medical", mStringType);
                intentDoctorNumber.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentDoctorNumber);
                break;
            case R.id.rv_department:
                //科室
                Intent intentDepartment = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDepartment.putExtra("drug_source_type", OtherConstants.HOSPITAL_DEPARTMENT);
                String department = mHeaderViewHolder.tvDepartmentDetail.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(department) && !TextUtils.equals("未填写", department)) {
                    intentDepartment.putExtra("荤素均衡", department);
                }
                if (mHospitalInpatient != null) {
                    intentDepartment.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentDepartment.putExtra("is_self_medical", mStringType);
                intentDepartment.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentDepartment);
                break;
            case R.id.rv_lesion:
                //病灶
                Intent intentLesion = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentLesion.putExtra("drug_source_type", OtherConstants.HOSPITAL_DISEASE_AREA);
                String lesion = mHeaderViewHolder.tvLesion.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(lesion) && !TextUtils.equals("未填写", lesion)) {
                    intentLesion.putExtra("荤素均衡", lesion);
                }
                if (mHospitalInpatient != null) {
                    intentLesion.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentLesion.putExtra("is_self_medical", mStringType);
                intentLesion.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentLesion);
                break;
            // The hospital value comes from the record rather than a text view, because a name
            // longer than 15 characters is shown in tvHospitalDes and tvHospital is then hidden.
            case R.id.rv_hospital:
                //医院
                Intent intentHospital = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentHospital.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
                String hospital = "";
                if (mHospitalInpatient != null) {
                    intentHospital.putExtra("change_hospital_inpatient", mHospitalInpatient);
                    hospital = mHospitalInpatient.getHospital_name();
                }
                //除去未填写
                if (!TextUtils.isEmpty(hospital) && !TextUtils.equals("未填写", hospital)) {
                    intentHospital.putExtra("荤素均衡", hospital);
                }

                if (mID != -1) {
                    intentHospital.putExtra("self_diagnose_mt_id", mID);
                }
                intentHospital.putExtra("is_self_medical", mStringType);
                startActivity(intentHospital);
                break;
            case R.id.rv_nurse_number:
                //责任护士工号
                Intent intentNurseNumber = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentNurseNumber.putExtra("drug_source_type", OtherConstants.HOSPITAL_NURSE_NUMBER);
                String nurse = mHeaderViewHolder.tvNurseNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(nurse) && !TextUtils.equals("未填写", nurse)) {
                    intentNurseNumber.putExtra("荤素均衡", nurse);
                }
                if (mHospitalInpatient != null) {
                    intentNurseNumber.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentNurseNumber.putExtra("is_self_medical", mStringType);
                intentNurseNumber.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentNurseNumber);
                break;
            case R.id.rv_bed_number:
                //床位
                Intent intentBed = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentBed.putExtra("drug_source_type", OtherConstants.HOSPITAL_BED_NUMBER);
                String bed = mHeaderViewHolder.tvBedNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(bed) && !TextUtils.equals("未填写", bed)) {
                    intentBed.putExtra("荤素均衡", bed);
                }
                if (mHospitalInpatient != null) {
                    intentBed.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentBed.putExtra("is_self_medical", mStringType);
                intentBed.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentBed);
                break;
            case R.id.rv_area:
                //所属地区
                Intent intent1 = new Intent(CreateInHospitalActivity.this, ProvinceActivity.class);
                // Region choices are taken in through onEventMainThread(AreaEntity), not through
                // an activity result.
                startActivity(intent1);
                break;
            // Both the row and the long-text view open the editor, since an address longer than 15
            // characters is shown in tvAddressDes instead of the row text.
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                //详细地址
                Intent intentDetailAddress = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDetailAddress.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS);
                if (mHospitalInpatient != null) {
                    String detailAddress = mHospitalInpatient.getDetail_address();
                    //除去未填写
                    if (!TextUtils.isEmpty(detailAddress) && !TextUtils.equals("未填写", detailAddress)) {
                        intentDetailAddress.putExtra("荤素均衡", detailAddress);
                    }
                    intentDetailAddress.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentDetailAddress.putExtra("is_self_medical", mStringType);
                intentDetailAddress.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentDetailAddress);
                break;
            case R.id.rv_allergy:
                //药物过敏史
                goChangeAllergy();
                break;
            // History, main complaint and discharge record all open MonitorOtherActivity and
            // differ only by the monitor_type constant.
            case R.id.rv_history:
            case R.id.tv_history_des:
                //既往史
                Intent intentHistory = new Intent(CreateInHospitalActivity.this, MonitorOtherActivity.class);
                intentHistory.putExtra("monitor_type", OtherConstants.COMMUNITY_HISTORY);
                intentHistory.putExtra("is_self_medical", mStringType);
                if (mHospitalInpatient != null) {
                    intentHistory.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                if (mID != -1) {
                    intentHistory.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(intentHistory);
                break;
            case R.id.rv_main_suit:
            case R.id.tv_main_suit_des:
                //主诉
                Intent intentMainSuit = new Intent(CreateInHospitalActivity.this, MonitorOtherActivity.class);
                intentMainSuit.putExtra("monitor_type", OtherConstants.COMMUNITY_MAIN_SUIT);
                if (mHospitalInpatient != null) {
                    intentMainSuit.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                if (mID != -1) {
                    intentMainSuit.putExtra("self_diagnose_mt_id", mID);
                }
                intentMainSuit.putExtra("is_self_medical", mStringType);
                startActivity(intentMainSuit);
                break;
            case R.id.rv_admitting_diagnosis:
                //入院诊断
                Intent intentInDiagnoiseAdd = new Intent(CreateInHospitalActivity.this, AddDiagnoiseListActivity.class);
                intentInDiagnoiseAdd.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                intentInDiagnoiseAdd.putExtra("is_self_medical", mStringType);
                if (mID != -1) {
                    intentInDiagnoiseAdd.putExtra("self_diagnose_mt_id", mID);
                }
                // The current admission diagnoses are passed only when there are any.
                if (mSelfDiagnosesIn.size() > 0) {
                    intentInDiagnoiseAdd.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnosesIn);
                }
                startActivity(intentInDiagnoiseAdd);
                break;
            case R.id.rv_turn_back_time:
                //转入时间
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.rv_out_time:
                //出院时间
                customDatePicker3.show(mCurrentTime);
                break;
            case R.id.rv_discharge_diagnosis:
                //出院诊断
                goChangeOutDiagnoise();
                break;
            case R.id.rv_discharge_record:
            case R.id.tv_discharge_record_des:
                //出院记录
                Intent intentOut = new Intent(CreateInHospitalActivity.this, MonitorOtherActivity.class);
                intentOut.putExtra("monitor_type", OtherConstants.HOSPITAL_OUT_RECORD);
                if (mHospitalInpatient != null) {
                    intentOut.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                if (mID != -1) {
                    intentOut.putExtra("self_diagnose_mt_id", mID);
                }
                intentOut.putExtra("is_self_medical", mStringType);
                startActivity(intentOut);
                break;
            // The outcome editor gets literal values 3 for monitor_type and 4 for
            // drug_source_type, plus the record and id.
            case R.id.rv_turn_back:
                //转出医院
                Intent intentTurnBackHospital = new Intent(CreateInHospitalActivity.this, TurnBackActivity.class);
                intentTurnBackHospital.putExtra("monitor_type", 3);
                if (mHospitalInpatient != null) {
                    intentTurnBackHospital.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                if (mID != -1) {
                    intentTurnBackHospital.putExtra("self_diagnose_mt_id", mID);
                }
                intentTurnBackHospital.putExtra("drug_source_type", 4);
                intentTurnBackHospital.putExtra("is_self_medical", mStringType);
                startActivity(intentTurnBackHospital);
                break;
            // Blood pressure and temperature require non-empty admission date text and pass it on;
            // heart rate and glucose open without that check.
            case R.id.rv_blood_pressure:
                //最高最低血压
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写住院时间");
                } else {
                    goChangePressure();
                }
                break;
            case R.id.rv_temperature:
                //体温
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写住院时间");
                } else {
                    goChangeTemperature();
                }
                break;
            case R.id.rv_heart_rate:
                //心率
                goChangeHeartRate();
                break;
            case R.id.rv_blood_glucose:
                //血糖
                goChangeGlucose();
                break;
            // Four rows open the same physical check screen, each with the record and the id.
            case R.id.rv_common:
            case R.id.rv_height:
            case R.id.rv_bmi:
            case R.id.rv_weight:
                //体检
                Intent intentCommon = new Intent(CreateInHospitalActivity.this, CommonActivity.class);
                if (mHospitalInpatient != null) {
                    intentCommon.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentCommon.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentCommon);
                break;
            case R.id.rv_check:
            case R.id.tv_check_name2:
                //检查/检验
                goChangeCheck();
                break;
            // Both picture rows open the picture picker with the current URL list.
            case R.id.rv_pic_grid:
            case R.id.rv_self_deal_pic:
                //图片
                goChangePic();
                break;
            case R.id.rv_self_deal:
            case R.id.ll_self_deal:
                //自行处理
                goChangeDealWith();
                break;
        }
    }

    /**
     * 点击返回按钮
     */
    private void backTips() {
        // An existing record or an untouched new one closes at once. A new record with edits asks
        // first, because its data is kept only in memory until saved.
        if (mCanBack || mID != -1) {
            finish();
        } else {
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
                    // 点击“取消”后的操作,这里不设置没有任何操作

                }
            });
            dialog.show();
        }
    }



    /**
     * 保存在院信息
     */
    private void saveInhospital() {
        // The record is created on demand, so saving works even when no field editor has supplied
        // one.
        if (mHospitalInpatient == null) {
            mHospitalInpatient = new HospitalInpatient();
        }
        // Checks run in order, admission date, hospital, admission diagnosis and treatment, and
        // stop at the first failure with a toast. Date and user id are written onto the record
        // before the later checks, so they stay set even if a later check fails.
        if (TextUtils.isEmpty(mCreateDate)) {
            ToastUtil.showToast("请填写日期");
            return;
        }
        mHospitalInpatient.setCreate_date(mCreateDate);
        mHospitalInpatient.setUser_id(mUserId);
        String hospitalName = mHospitalInpatient.getHospital_name();
        if (TextUtils.isEmpty(hospitalName)) {
            ToastUtil.showToast("请填写就诊医院");
            return;
        }

        // At least one admission diagnosis is required; discharge diagnoses may be empty.
        if (mSelfDiagnosesIn.size() == 0) {
            ToastUtil.showToast("请填写入院诊断");
            return;
        }


        String dealWith = mHospitalInpatient.getDeal_with();
        // The treatment rule is met by either stored codes or at least one row in the outer list.
        if (TextUtils.isEmpty(dealWith) && mAllOtherDealWiths.size() == 0) {
            ToastUtil.showToast("请填写处理");
            return;
        } else {
            // Rebuilds the code list without empty entries. Example: 1,,3, splits into 1, an empty
            // entry and 3, since split drops the trailing empty one, and is rebuilt as 1,3.
            if (!TextUtils.isEmpty(dealWith)) {
                StringBuffer stringBuffer = new StringBuffer();
                String[] changes = dealWith.split(",");
                for(int i = 0; i < changes.length; i++){
                    if(stringBuffer.length() > 0){
                        if(!TextUtils.isEmpty(changes[i])){
                            stringBuffer.append("," + changes[i]);
                        }
                    }else {
                        if(!TextUtils.isEmpty(changes[i])){
                            stringBuffer.append(changes[i]);
                        }
                    }
                }
                mHospitalInpatient.setDeal_with(stringBuffer.toString());
            }
        }
        // Pictures are joined into img_urls only when there are any, so an emptied picture list
        // leaves the record's previous img_urls as it was.
        if (mSelfPics.size() > 0) {
            mHospitalInpatient.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
        }

        // Turn-back and discharge dates of a new record live only in the views, so they are read
        // back here; the text 未填写 counts as no date.
        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
        if (!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写", turnBackDate)) {
            mHospitalInpatient.setDisease_turn_back_date(turnBackDate);
        }

        String outDate = mHeaderViewHolder.tvOutTime.getText().toString().trim();
        if (!TextUtils.isEmpty(outDate) && !TextUtils.equals("未填写", outDate)) {
            mHospitalInpatient.setOut_date(outDate);
        }

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // Every successful callback unlocks first. Clearing mIsFirstIn keeps onResume from
                // fetching and appending the lists once mID is assigned below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                // An unparsable response only unlocks the button, with no toast.
                if (commonNetEntity != null) {
                    int code = commonNetEntity.getErrorCode();
                    if (code == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Saving for the drug check-result button: the screen switches to
                                // existing-record mode with the returned id, opens the result for
                                // the returned master id, and stays open.
                                if (mToCheckResult) {
                                    titleEntry.setText("删除");
                                    mID = commonNetEntity.getId();
                                    mCheckResultId = commonNetEntity.getMaster_id();
                                    Intent intent = new Intent(CreateInHospitalActivity.this, DrugCheckResultActivity.class);
                                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                                    String nowTime = CommonUtils.getCurrentTime();
                                    intent.putExtra("monitor_type", nowTime);
                                    startActivity(intent);
                                    EventBus.getDefault().post("refresh_monitor");
                                } else {
                                    // A plain save posts the refresh_monitor string event and
                                    // closes the screen.
                                    EventBus.getDefault().post("refresh_monitor");
                                    finish();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown when it has text, otherwise 保存失败
                                // (save failed).
                                String message = commonNetEntity.getErrorMessage();
                                if (TextUtils.isEmpty(message)) {
                                    message = "保存失败";
                                }
                                ToastUtil.showToast(message);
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
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // The drug map is flattened on the UI thread before the request thread starts; the other
        // lists are passed as they are.
        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveInHospital(getApplicationContext(), mHospitalInpatient, mSelfDiagnosesIn, mSelfDiagnosesOut,
                        mDatasHeartRate, mAllOtherDealWiths2, mAllOtherDealWiths, mDatasGlucose, mDatasPressure, mDatasTemperature,
                        drugUseInformations, mAllAllergies, mAllSelfCheckOther, mAllImagingExam, mAllBiochemistryAuditing, mAllSurgery, mAllInjury, mAllBloodTransfusion);
            }
        }).start();
    }

    /**
     * 跳转图片选择界面
     */
    private void goChangePic() {
        // The picker receives the current URL list; onEventMainThread(PictureEntity) replaces that
        // list with incoming URLs.
        Intent picIntent = new Intent(CreateInHospitalActivity.this, AddPictureActivity45.class);
        picIntent.putStringArrayListExtra("medical_pic_big", mSelfPics);
        picIntent.putExtra("monitor_type", OtherConstants.COMMUNITY_PIC);
        picIntent.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            picIntent.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(picIntent);
    }

    /**
     * 跳转心率列表界面
     */
    private void goChangeHeartRate() {
        // Heart rate and glucose both go to DiagnoseListActivity, told apart by monitor_type and
        // by the extra key holding their list.
        Intent listIntent = new Intent(CreateInHospitalActivity.this, DiagnoseListActivity.class);
        if (mID != -1) {
            listIntent.putExtra("self_diagnose_mt_id", mID);
        }
        listIntent.putExtra("is_self_medical", mStringType);
        listIntent.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
        listIntent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_HEART_RATE);
        startActivity(listIntent);
    }

    /**
     * 跳转体温界面
     */
    private void goChangeTemperature() {
        // The temperature editor also gets the admission date text as is_from_drug_check_date, as
        // the pressure editor does.
        Intent tempIntent = new Intent(CreateInHospitalActivity.this, AddTemptureActivity.class);
        tempIntent.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
        tempIntent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_TEMPERATURE);
        tempIntent.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            tempIntent.putExtra("self_diagnose_mt_id", mID);
        }
        String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
        tempIntent.putExtra("is_from_drug_check_date", time1);
        startActivity(tempIntent);
    }

    /**
     * 跳转血糖列表界面
     */
    private void goChangeGlucose() {
        Intent glucoseIntent = new Intent(CreateInHospitalActivity.this, DiagnoseListActivity.class);
        glucoseIntent.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
        glucoseIntent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_GLUCOSE);
        glucoseIntent.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            glucoseIntent.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(glucoseIntent);
    }

    /**
     * 跳转心率血压界面
     */
    private void goChangePressure() {
        Intent intent = new Intent(CreateInHospitalActivity.this, CreateHeartRateAndBloodPressure.class);
        intent.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
        intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_PRESSURE);
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);
        String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
        intent.putExtra("is_from_drug_check_date", time1);
        startActivity(intent);
    }

    /**
     * The allergy editor gets the five per-category lists built by setAllergies, not
     * mAllAllergies, with the kind fixed to is_in_hospital and the id passed even when it is -1.
     */
    private void goChangeAllergy() {
        Intent intent = new Intent(CreateInHospitalActivity.this, AllergyActivity.class);
        intent.putExtra("is_self_medical", "is_in_hospital");
        intent.putParcelableArrayListExtra("arrergy_drug", mDrugAllergies);
        intent.putParcelableArrayListExtra("arrergy_food", mFoodAllergies);
        intent.putParcelableArrayListExtra("arrergy_environment", mEnvironmentAllergies);
        intent.putParcelableArrayListExtra("arrergy_blend", mBlendAllergies);
        intent.putParcelableArrayListExtra("arrergy_other", mOtherAllergies);
        intent.putExtra("self_diagnose_mt_id", mID);
        startActivity(intent);
    }

    /**
     * One treatment editor covers codes, both other-treatment lists, surgery, injury, transfusion
     * and drugs. It does not open until the admission date is set, and the text 未填写 counts as
     * unset.
     */
    private void goChangeDealWith() {
        Intent intent = new Intent(CreateInHospitalActivity.this, HospitalDealWithActivity.class);
        String takeDrugTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
        if (TextUtils.isEmpty(takeDrugTime) || TextUtils.equals("未填写", takeDrugTime)) {
            ToastUtil.showToast("请填写诊疗日期");
            return;
        }
        intent.putExtra("take_drug_time", takeDrugTime);
        if (mHospitalInpatient != null) {
            intent.putExtra("change_hospital_inpatient", mHospitalInpatient);
        }
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE1);
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
        intent.putParcelableArrayListExtra("hospital_clinic_tcms_deal_other_list_s", mAllOtherDealWiths2);
        intent.putExtra("is_self_medical", mStringType);
        intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mAllSurgery);
        intent.putParcelableArrayListExtra("COMMUNITY_HURT_S", mAllInjury);
        intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mAllBloodTransfusion);
        if (mAllDrugMap != null) {
            // The drug map travels as JSON text rather than as a parcelable extra.
            String s = GsonUtil.parseToJson(mAllDrugMap);
            intent.putExtra("all_drug_map", s);
        }
        startActivity(intent);
    }

    private void deleteItSelf() {
        // Deletes the record on the server. On errorCode 0 it posts mChangePosition and closes; a
        // non-zero code or unparsable response only unlocks the button, and a network failure adds
        // a 删除失败 (delete failed) toast.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int code = commonNetEntity.getErrorCode();
                    if (code == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Boxed so subscribers receive an Integer event carrying the list
                                // position from the launching intent.
                                EventBus.getDefault().post(new Integer(mChangePosition));
                                finish();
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
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.deleteInHospital(getApplicationContext(), mID);
            }
        }).start();
    }

    /**
     * A whole edited record replaces the current one; page_name and judge_role are set on it
     * before the page is redrawn, and the screen is marked as edited.
     */
    public void onEventMainThread(HospitalInpatient treatment) {
        mCanBack = false;
        mHospitalInpatient = treatment;
        mHospitalInpatient.setPage_name("医院门诊");
        mHospitalInpatient.setJudge_role("病人创建");
        setInHospital();
    }
    /**
     * Copies every scalar field of mHospitalInpatient into header and footer, setting both states
     * of most views so it can run again after each change. mHospitalInpatient must be non-null
     * when it is called.
     */
    private void setInHospital() {
        //设置检查单
        String checkFlags = mHospitalInpatient.getCheck_flags();
        // check_flags holds comma-separated codes: 1 biochemistry, 2 imaging, 3 other checks.
        // Example: 3,1 renders as 其他检查/生化检查 in stored order, and blank entries are skipped.
        if (TextUtils.isEmpty(checkFlags)) {
            mHeaderViewHolder.tvCheck.setText("");
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
            String[] split = checkFlags.split(",");
            StringBuffer checkBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.isEmpty(split[i]) || TextUtils.isEmpty(split[i].trim())) {
                    continue;
                }
                // Non-blank entries go to Integer.parseInt untrimmed; codes other than 1, 2 and 3
                // add nothing to the text.
                switch (Integer.parseInt(split[i])) {
                    case 1://生化检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/生化检查");
                        } else {
                            checkBuffer.append("生化检查");
                        }
                        break;
                    case 2://影像学检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/影像学检查");
                        } else {
                            checkBuffer.append("影像学检查");
                        }
                        break;
                    case 3://其他检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/其他检查");
                        } else {
                            checkBuffer.append("其他检查");
                        }
                        break;
                    default:
                        break;
                }
            }
            if (checkBuffer.length() > 0) {
                mHeaderViewHolder.tvCheck.setText(checkBuffer.toString());
            } else {
                mHeaderViewHolder.tvCheck.setText("");
            }
        }
        String create_date = mHospitalInpatient.getCreate_date();
        String diagnosis_doctor = mHospitalInpatient.getDiagnosis_doctor();
        String hospital_name = mHospitalInpatient.getHospital_name();
        String main_suit = mHospitalInpatient.getMain_suit();
        String disease_history = mHospitalInpatient.getDisease_history();
        String dept_name = mHospitalInpatient.getDept_name();
        String nursing_content = mHospitalInpatient.getNursing_content();
        String diet_content = mHospitalInpatient.getDiet_content();
        String life_style_content = mHospitalInpatient.getLife_style_content();
        String out_date = mHospitalInpatient.getOut_date();
        String out_record = mHospitalInpatient.getOut_record();
        String inhospital_number = mHospitalInpatient.getInhospital_number();
        String doctor_phone = mHospitalInpatient.getDoctor_phone();
        String nurse_phone = mHospitalInpatient.getNurse_phone();
        String inpatient_area_name = mHospitalInpatient.getInpatient_area_name();
        String bed_num = mHospitalInpatient.getBed_num();
        String record_id = mHospitalInpatient.getRecord_id();
        // Nursing, diet and lifestyle texts all pass imBloodSugar as their marker, the same view
        // the treatment section toggles.
        CommonUtils.setTextData(mHeaderViewHolder.tvNuringContent, nursing_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvDietContent, diet_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvLifeContent, life_style_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvOutTime, out_date, mHeaderViewHolder.imOutTime);
        CommonUtils.setTextData(mFooterViewHolder.tvDischargeRecordDes, out_record, mFooterViewHolder.imDischargeRecord);
        CommonUtils.setTextData(mHeaderViewHolder.tvIdNumber, record_id, mHeaderViewHolder.imIdNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctorNumber, doctor_phone, mHeaderViewHolder.imDoctorNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvNurseNumber, nurse_phone, mHeaderViewHolder.imNurseNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvLesion, inpatient_area_name, mHeaderViewHolder.imLesion);
        CommonUtils.setTextData(mHeaderViewHolder.tvBedNumber, bed_num, mHeaderViewHolder.imBedNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvAdmissionNumber, inhospital_number, mHeaderViewHolder.imAdmissionNumber);
        String detail_address = mHospitalInpatient.getDetail_address();
        // Addresses longer than 15 characters move to tvAddressDes and the row text hides;
        // example: a 16-character address uses tvAddressDes, a 15-character one stays in the row.
        if (!TextUtils.isEmpty(detail_address)) {
            mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
            if (detail_address.length() > 15) {
                mHeaderViewHolder.tvAddressDes.setText(detail_address);
                mHeaderViewHolder.tvDetailAddress.setVisibility(View.GONE);
                mHeaderViewHolder.tvAddressDes.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvDetailAddress.setText(detail_address);
                mHeaderViewHolder.tvDetailAddress.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
            }
        } else {
            mHeaderViewHolder.imDetailAddress.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDetailAddress.setText("");
            mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
        }

        //出院记录
        if (!TextUtils.isEmpty(out_record)) {
            // With a discharge record the label hides and the text set by setTextData above stays;
            // without one the label shows while text and marker hide.
            mFooterViewHolder.tvDischargeRecord.setVisibility(View.GONE);
        } else {
            mFooterViewHolder.tvDischargeRecord.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvDischargeRecordDes.setVisibility(View.GONE);
            mFooterViewHolder.imDischargeRecord.setVisibility(View.GONE);
        }
        //如果有护理内容的判断
        if (!TextUtils.isEmpty(nursing_content)) {
            // Each filled text shows its title and opens llSelfDeal; an empty one hides its title
            // and text but never closes llSelfDeal, which other blocks may have opened.
            mHeaderViewHolder.tvNuringName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvNuringName.setVisibility(View.GONE);
            mHeaderViewHolder.tvNuringContent.setVisibility(View.GONE);
        }
        //如果有饮食内容的判断
        if (!TextUtils.isEmpty(diet_content)) {
            mHeaderViewHolder.tvDietName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvDietContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvDietName.setVisibility(View.GONE);
        }
        //如果有生活方式内容的判断
        if (!TextUtils.isEmpty(life_style_content)) {
            mHeaderViewHolder.tvLifeName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvLifeContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvLifeName.setVisibility(View.GONE);
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor, mHeaderViewHolder.imDoctor);
        // Hospital names over 15 characters use tvHospitalDes, as addresses do; in both cases the
        // marker hides.
        if (!TextUtils.isEmpty(hospital_name)) {
            if (hospital_name.length() > 15) {
                mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospital.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
            } else {
                mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
                CommonUtils.setTextData(mHeaderViewHolder.tvHospital, hospital_name, mHeaderViewHolder.imHospital);
            }
        } else {
            mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
            mHeaderViewHolder.tvHospital.setText("");
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit, mHeaderViewHolder.imMainSuit);
        CommonUtils.setTextData(mHeaderViewHolder.tvHistoryDes, disease_history, mHeaderViewHolder.imHistory);
        CommonUtils.setTextData(mHeaderViewHolder.tvDepartmentDetail, dept_name, mHeaderViewHolder.imDepartment);
        // These re-checks force empty text and a visible marker for empty fields, whatever
        // setTextData did above.
        if (TextUtils.isEmpty(diagnosis_doctor)) {
            mHeaderViewHolder.tvDoctor.setText("");
            mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(hospital_name)) {
            mHeaderViewHolder.tvHospital.setText("");
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(main_suit)) {
            mHeaderViewHolder.tvMainSuitDes.setText("");
            mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dept_name)) {
            mHeaderViewHolder.tvDepartmentDetail.setText("");
            mHeaderViewHolder.imDepartment.setVisibility(View.VISIBLE);
        }
        // The admission text is replaced only when the record has a date, so a date picked locally
        // survives a redraw of a record without one.
        if (!TextUtils.isEmpty(create_date)) {
            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
            mHeaderViewHolder.tvTakeTime.setText(create_date);
        } else {
            mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
        }
        String disease_turn_back_date = mHospitalInpatient.getDisease_turn_back_date();
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date, mFooterViewHolder.imTurnBackTime);
        if (!TextUtils.isEmpty(disease_turn_back_date)) {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
        } else {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(main_suit)) {
            mHeaderViewHolder.tvMainSuit.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMainSuitDes.setText("");
            mHeaderViewHolder.tvMainSuitDes.setVisibility(View.GONE);
            mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistory.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvHistory.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.tvHistoryDes.setVisibility(View.GONE);
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        // Codes 1 to 5 map to 痊愈 cured, 好转 improved, 死亡 died, 未治 untreated and 转其他住院 transferred;
        // other numbers leave the row unchanged, and the text must parse as an int.
        String disease_turn_back = mHospitalInpatient.getDisease_turn_back();
        if (!TextUtils.isEmpty(disease_turn_back)) {
            int dt = Integer.parseInt(disease_turn_back);
            if (dt == 1) {//痊愈
                mFooterViewHolder.tvTurnBack.setText("痊愈");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 2) {//好转
                mFooterViewHolder.tvTurnBack.setText("好转");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 3) {//死亡
                mFooterViewHolder.tvTurnBack.setText("死亡");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 4) {//未治
                mFooterViewHolder.tvTurnBack.setText("未治");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 5) {//转其他住院
                mFooterViewHolder.tvTurnBack.setText("转其他住院");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            }
        }
        // Treatment details and the code summary are drawn after the scalar fields; view-only mode
        // then hides again the markers these steps may have shown.
        setChineseDealWith();
        setDealWithTitle(mHospitalInpatient.getDeal_with());
        if (mIsFromAllClinic) {
            setGone();
        }

        //设置身高体重bmi
        String height = mHospitalInpatient.getHeight();
        String weight = mHospitalInpatient.getWeight();
        String bmi = mHospitalInpatient.getBmi();
        // Height, weight and BMI rows appear only with a value; without one the whole row hides
        // rather than showing an empty marker.
        if (TextUtils.isEmpty(height)) {//身高
            mHeaderViewHolder.rvHeight.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvHeight.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHeight.setText(height);
        }
        if (TextUtils.isEmpty(weight)) {//体重
            mHeaderViewHolder.rvWeight.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvWeight.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvWeight.setText(weight);
        }
        if (TextUtils.isEmpty(bmi)) {//bmi
            mHeaderViewHolder.rvBmi.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvBmi.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBmi.setText(bmi);
        }
    }

    /**
     * 设置处理方式
     */
    private void setDealWithTitle(String deal_with) {
        // No codes: the empty marker and a blank summary show, unless the outer list has rows, in
        // which case both hide.
        if (TextUtils.isEmpty(deal_with)) {
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            if(mAllOtherDealWiths.size()>0){
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);

            }
        } else {

            // Codes map to labels joined with commas in stored order; example 9,1 becomes
            // 药医/中成药,饮食. Codes outside 1 to 10 are ignored, and a list of only unknown codes is
            // shown as empty.
            String[] split = deal_with.split(",");
            StringBuffer dealBuffer =new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String temp = split[i];
                if (TextUtils.equals("1", temp)) {//饮食
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",饮食");
                    } else {
                        dealBuffer.append("饮食");
                    }
                } else if (TextUtils.equals("2", temp)) {//护理
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",护理");
                    } else {
                        dealBuffer.append("护理");
                    }
                } else if (TextUtils.equals("3", temp)) {//生活方式
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",生活方式");
                    } else {
                        dealBuffer.append("生活方式");
                    }
                } else if (TextUtils.equals("4", temp)) {//理疗
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",理疗");
                    } else {
                        dealBuffer.append("理疗");
                    }
                } else if (TextUtils.equals("5", temp)) {//手术
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",手术");
                    } else {
                        dealBuffer.append("手术");
                    }
                } else if (TextUtils.equals("6", temp)) {//外伤
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",外伤");
                    } else {
                        dealBuffer.append("外伤");
                    }
                } else if (TextUtils.equals("7", temp)) {//输血
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",输血");
                    } else {
                        dealBuffer.append("输血");
                    }
                } else if (TextUtils.equals("8", temp)) {//中医
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",中医");
                    } else {
                        dealBuffer.append("中医");
                    }
                } else if (TextUtils.equals("9", temp)) {//药医/中成药
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",药医/中成药");
                    } else {
                        dealBuffer.append("药医/中成药");
                    }
                } else if (TextUtils.equals("10", temp)) {//其他
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",其他");
                    } else {
                        dealBuffer.append("其他");
                    }
                }
            }
            if (TextUtils.isEmpty(dealBuffer.toString())) {
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvSelfDeal.setText(dealBuffer.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置中医相关详情
     */
    private void setChineseDealWith() {
        // Reads the traditional-treatment fields. Cupping and physiotherapy blocks are drawn here;
        // massage, acupuncture, moxibustion and the Chinese-medicine prescription go to
        // setDealDetails.
        String massage_position = mHospitalInpatient.getMassage_position();//推拿部位
        String massage_content = mHospitalInpatient.getMassage_content();//推拿方法
        String massage_time = mHospitalInpatient.getMassage_time();//推拿时长

        String acupuncture_content = mHospitalInpatient.getAcupuncture_content();//针灸方式
        String acupuncture_position = mHospitalInpatient.getAcupuncture_position();//针灸部位
        String acupuncture_time = mHospitalInpatient.getAcupuncture_time();//针灸时长

        String moxibustion_content = mHospitalInpatient.getMoxibustion_content();//艾灸方式
        String moxibustion_position = mHospitalInpatient.getMoxibustion_position();//艾灸部位
        String moxibustion_time = mHospitalInpatient.getMoxibustion_time();//艾灸时长

        String chinese_medical_content = mHospitalInpatient.getChinese_medical_content();//中药内容
        String chinese_medical_num = mHospitalInpatient.getChinese_medical_num();//中药剂量
        String chinese_medical_method = mHospitalInpatient.getChinese_medical_method();//中药用法


        String cupping_content = mHospitalInpatient.getCupping_content();//拔罐方法
        String cupping_position = mHospitalInpatient.getCupping_position();
        String cupping_time = mHospitalInpatient.getCupping_time();
        // Each block lists only filled parts, position first, then method, then duration, joined
        // by \r\n. Example: position P and duration D give 拔罐位置 : P, a line break, then 拔罐时长 : D.
        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = "拔罐位置 : " + cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐方法 : " + cupping_content;
            } else {
                cupping = cupping + "\r\n拔罐方法 : " + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐时长 : " + cupping_time;
            } else {
                cupping = cupping + "\r\n拔罐时长 : " + cupping_time;
            }
        }
        // A filled block shows its title, opens llSelfDeal and hides imBloodSugar; an empty one
        // hides only its own title and text.
        if (!TextUtils.isEmpty(cupping)) {
            mHeaderViewHolder.tvCuppingContent.setText(cupping);
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvCuppingContent.setText("");
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.GONE);
        }

        String physiotherapy_content = mHospitalInpatient.getPhysiotherapy_content();//理疗方式
        String physiotherapy_position = mHospitalInpatient.getPhysiotherapy_position();//理疗部位
        String physiotherapy_time = mHospitalInpatient.getPhysiotherapy_time();//理疗时长

        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位 : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法 : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗方法 : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长 : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗时长 : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText(physiotherapy);
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText("");
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.GONE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.GONE);
        }
        // The last three arguments are the Chinese-medicine content, amount and usage, which
        // setDealDetails receives in its physiotherapy_* parameters and shows as the prescription
        // block.
        setDealDetails(massage_position, massage_content, massage_time
                , acupuncture_content, acupuncture_position, acupuncture_time
                , moxibustion_content, moxibustion_position, moxibustion_time
                , chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }
    /**
     * Draws massage, acupuncture, moxibustion and prescription blocks by the same rules as
     * cupping: filled parts only, one per line, and any non-empty block opens llSelfDeal and hides
     * imBloodSugar.
     */
    private void setDealDetails(String massage_position, String massage_content, String massage_time,
                                String acupuncture_content, String acupuncture_position, String acupuncture_time,
                                String moxibustion_content, String moxibustion_position, String moxibustion_time,
                                String physiotherapy_content, String physiotherapy_position, String physiotherapy_time) {
        //初始化治疗详情，按摩
        String massage = "";
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位 : " + massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法 : " + massage_content;
            } else {
                massage += "\r\n按摩方法 : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长 : " + massage_time;
            } else {
                massage += "\r\n按摩时长 : " + massage_time;
            }
        }

        if (!TextUtils.isEmpty(massage)) {
            mHeaderViewHolder.tvMassageContent.setText(massage);
            mHeaderViewHolder.tvMassageContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);

        } else {
            mHeaderViewHolder.tvMassageContent.setText("");
            mHeaderViewHolder.tvMassageContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.GONE);
        }


        //初始化治疗详情，针灸
        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法 : " + acupuncture_content;
            } else {
                acupuncture += "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长 : " + acupuncture_time;
            } else {
                acupuncture += "\r\n针灸时长 : " + acupuncture_time;
            }
        }

        if (!TextUtils.isEmpty(acupuncture)) {
            mHeaderViewHolder.tvAcupunctureContent.setText(acupuncture);
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvAcupunctureContent.setText("");
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.GONE);
        }

        //初始化治疗详情，艾灸
        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法 : " + moxibustion_content;
            } else {
                moxibustion += "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长 : " + moxibustion_time;
            } else {
                moxibustion += "\r\n艾灸时长 : " + moxibustion_time;
            }
        }

        if (!TextUtils.isEmpty(moxibustion)) {
            mHeaderViewHolder.tvMoxibustionContent.setText(moxibustion);
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvMoxibustionContent.setText("");
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.GONE);
        }

        //初始化治疗详情，处方
        String physiotherapy = "";
        // The prescription block lists content, then amount from physiotherapy_position, then
        // usage from physiotherapy_time, under 处方内容, 服用剂量 and 服用方法.
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            physiotherapy = "处方内容 : " + physiotherapy_content;
        }
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用剂量 : " + physiotherapy_position;
            } else {
                physiotherapy += "\r\n服用剂量 : " + physiotherapy_position;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用方法 : " + physiotherapy_time;
            } else {
                physiotherapy += "\r\n服用方法 : " + physiotherapy_time;
            }
        }

        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvPrescriptionContent.setText(physiotherapy);
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPrescriptionContent.setText("");
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the picture list in place, so DiagnoseAdapter, holding the same list, sees the
     * change when notified; null or empty URLs clear it and show the empty prompt.
     */
    public void onEventMainThread(PictureEntity pictureEntity) {
        mCanBack = false;
        ArrayList<String> urls = pictureEntity.getImageUrls();
        mSelfPics.clear();
        if (urls != null && urls.size() > 0) {
            mSelfPics.addAll(urls);
        }
        setPicAdapter();
    }

    /**
     * Empty list: hides the grid and shows the add prompt. Otherwise the adapter is created once
     * on the shared list and later calls only notify it; the grid visibility is set only on
     * creation.
     */
    private void setPicAdapter() {
        if (mSelfPics == null || mSelfPics.size() <= 0) {
            mFooterViewHolder.gvImage.setVisibility(View.GONE);
            mFooterViewHolder.rvPicGrid.setVisibility(View.GONE);
            mFooterViewHolder.imSelfDealPic.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvSelfDealPic.setVisibility(View.VISIBLE);
        } else {
            if (mPicAdapter == null) {
                mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvImage, getApplicationContext());
                mFooterViewHolder.gvImage.setAdapter(mPicAdapter);
                mFooterViewHolder.gvImage.setVisibility(View.VISIBLE);
                mFooterViewHolder.rvPicGrid.setVisibility(View.VISIBLE);
                mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.tvSelfDealPic.setVisibility(View.GONE);
                // Tapping a thumbnail opens the viewer with the full list at the tapped index.
                mFooterViewHolder.gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        Intent intent = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                        //选中的图片url传递给图片放大界面
                        intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent.putExtra("medical_pic_big_position", position);
                        startActivity(intent);
                    }
                });
            } else {
                mPicAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Shows the list or the empty label and marker by count, then builds the adapter once; later
     * calls only notify, since mDatasPressure stays the same object.
     */
    private void setPressureAdapter() {
        if (mDatasPressure.size() > 0) {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.GONE);
        }
        if (mAdapterSelfPressure == null) {
            // Vertical scrolling is turned off in the layout manager, so this header list does not
            // scroll on its own and the outer ListView scrolls the page.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(layoutManager);
            mAdapterSelfPressure = new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangePressure();

                    }
                }

                @Override
                public void onLongClicked(Object targetObject, int position) {

                }
            });
            // The adapter is told whether the record kind is is_in_hospital.
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                mAdapterSelfPressure.isInhospital(true);
            } else {
                mAdapterSelfPressure.isInhospital(false);
            }
        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as blood pressure, using ListRecyclerAdapterSelfDiagnose in glucose mode; no
     * inpatient flag is set on this adapter.
     */
    private void setGlucoseAdapter() {
        if (mDatasGlucose.size() > 0) {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.GONE);
        }


        if (mAdapterSelfGlucose == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(layoutManager);
            mAdapterSelfGlucose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);

            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeGlucose();

                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern in temperature mode; like blood pressure it also sets the inpatient flag from
     * mStringType.
     */
    private void setTemperatureAdapter() {
        if (mDatasTemperature.size() > 0) {
            mHeaderViewHolder.tvTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.rcTem.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcTem.setVisibility(View.GONE);
        }

        if (mAdapterSelfTem == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTem.setLayoutManager(layoutManager);
            mAdapterSelfTem = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeTemperature();

                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                mAdapterSelfTem.isInhospital(true);
            } else {
                mAdapterSelfTem.isInhospital(false);
            }
        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern in heart-rate mode, without the inpatient flag.
     */
    private void setHeartRateAdapter() {
        if (mDatasHeartRate.size() > 0) {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.GONE);
        }

        if (mAdapterSelfHeartRate == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcHeartRate.setLayoutManager(layoutManager);
            mAdapterSelfHeartRate = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);

            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeHeartRate();
                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    /**
     * Pressure readings are replaced in place; null or empty data clears the list, and the section
     * returns to its empty label and marker.
     */
    public void onEventMainThread(BloodPressureEntity pressureEntity) {
        mCanBack = false;
        ArrayList<Bloodpressure> bloodpressures = pressureEntity.getDatas();
        mDatasPressure.clear();
        if (bloodpressures != null && bloodpressures.size() > 0) {
            mDatasPressure.addAll(bloodpressures);
        }

        setPressureAdapter();
    }

    /**
     * Discharge diagnoses are replaced the same way before their section is redrawn.
     */
    public void onEventMainThread(InHospitalOutDiagnoiseEntity inHospitalOutDiagnoiseEntity) {
        mCanBack = false;
        ArrayList<Disease> datas = inHospitalOutDiagnoiseEntity.getDatas();
        mSelfDiagnosesOut.clear();
        if (datas != null && datas.size() > 0) {
            mSelfDiagnosesOut.addAll(datas);
        }
        CreateInHospitalActivity.this.setOutDiagnoiseAdapter();
    }

    /**
     * Visibility is set twice: first label, marker and list by count, then the list again after
     * the adapter is created or notified for non-empty data.
     */
    private void setOutDiagnoiseAdapter() {

        if (mSelfDiagnosesOut.size() > 0) {
            mFooterViewHolder.tvDischargeDiagnosis.setVisibility(View.GONE);
            mFooterViewHolder.imDischargeDiagnosis.setVisibility(View.GONE);
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mFooterViewHolder.tvDischargeDiagnosis.setVisibility(View.VISIBLE);
            mFooterViewHolder.imDischargeDiagnosis.setVisibility(View.VISIBLE);
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.GONE);
        }


        if (mSelfDiagnosesOut.size() > 0) {
            if (mAdapterOutDiagnose == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
                mFooterViewHolder.rcDischargeDiagnosis.setLayoutManager(layoutManager);
                mAdapterOutDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnosesOut, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), this.getApplicationContext());
                mFooterViewHolder.rcDischargeDiagnosis.setAdapter(mAdapterOutDiagnose);

                mAdapterOutDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object targetObject, int position) {
                        if (!mIsFromAllClinic) {
                            goChangeOutDiagnoise();
                        }
                    }

                    @Override
                    public void onItemLongClicked(Object targetObject, int position) {

                    }
                });
            } else {
                mAdapterOutDiagnose.notifyDataSetChanged();
            }
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the diagnosis editor in discharge mode; the admission row uses DIAGNOSE_DETAIL_LIST
     * with the same activity.
     */
    private void goChangeOutDiagnoise(){
        Intent changeResultIntent = new Intent(CreateInHospitalActivity.this, AddDiagnoiseListActivity.class);
        changeResultIntent.putExtra("monitor_type", OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE);
        if (mID != -1) {
            changeResultIntent.putExtra("self_diagnose_mt_id", mID);
        }
        //传递已有的出院诊断集合
        if (mSelfDiagnosesOut.size() > 0) {
            changeResultIntent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnosesOut);
        }
        //是家庭自诊疗还是在医院里的诊疗
        changeResultIntent.putExtra("is_self_medical", mStringType);
        startActivity(changeResultIntent);
    }

    public void onEventMainThread(BloodGlucoseEntity glucoseEntity) {
        mCanBack = false;
        ArrayList<Bloodglucose> bloodglucose = glucoseEntity.getDatas();
        mDatasGlucose.clear();

        if (bloodglucose != null && bloodglucose.size() > 0) {
            mDatasGlucose.addAll(bloodglucose);
        }
        setGlucoseAdapter();
    }

    /**
     * Temperature and heart-rate events read getList rather than getDatas, but replace their lists
     * in place the same way.
     */
    public void onEventMainThread(TemperatureEntity bloodTem) {
        mCanBack = false;
        ArrayList<Temperature> temperatures = bloodTem.getList();
        mDatasTemperature.clear();
        if (temperatures != null && temperatures.size() > 0) {
            mDatasTemperature.addAll(temperatures);
        }
        setTemperatureAdapter();
    }

    public void onEventMainThread(HeartRateEntity heartRateEntity) {
        mCanBack = false;
        ArrayList<HeartRate> heartRates = heartRateEntity.getList();
        mDatasHeartRate.clear();
        if (heartRates != null && heartRates.size() > 0) {
            mDatasHeartRate.addAll(heartRates);
        }
        setHeartRateAdapter();
    }

    /**
     * A bare ArrayList<Disease> event carries the admission diagnoses; the list goes straight into
     * addAll, so it must not be null.
     */
    public void onEventMainThread(ArrayList<Disease> allSelfDiagnoses) {
        mCanBack = false;
        mSelfDiagnosesIn.clear();
        mSelfDiagnosesIn.addAll(allSelfDiagnoses);
        setDiseaseAdapter();
    }

    /**
     * With diagnoses the empty label and marker hide and the list shows; tapping an item reopens
     * the admission editor with the current list.
     */
    private void setDiseaseAdapter() {
        if (mSelfDiagnosesIn.size() > 0) {
            mHeaderViewHolder.tvAdmittingDiagnosis.setVisibility(View.GONE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.GONE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvAdmittingDiagnosis.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnosesIn.size() > 0) {
            if (mAdapterSelfDiagnose == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mHeaderViewHolder.rcAdmittingDiagnosis.setLayoutManager(layoutManager);
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnosesIn, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext());
                mHeaderViewHolder.rcAdmittingDiagnosis.setAdapter(mAdapterSelfDiagnose);
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object o, int type) {
                        if (!mIsFromAllClinic){
                            Intent goIntent = new Intent(CreateInHospitalActivity.this, AddDiagnoiseListActivity.class);
                            goIntent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                            if (mID != -1) {
                                goIntent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mSelfDiagnosesIn.size() > 0){
                                goIntent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnosesIn);
                            }
                            goIntent.putExtra("is_self_medical", mStringType);
                            startActivity(goIntent);
                        }

                    }

                    @Override
                    public void onItemLongClicked(Object o, int type) {
                    }
                });
            }else{
                mAdapterSelfDiagnose.notifyDataSetChanged();
            }
            mHeaderViewHolder.rcAdmittingDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcAdmittingDiagnosis.setVisibility(View.GONE);
        }
    }

/**
 * Merges a drug-check result: stores the check id, adds code 9 to deal_with when drugs exist,
 * replaces or clears the drug map, rebuilds the drug list and redraws the record. Example:
 * deal_with 1,2 with a non-empty map becomes 1,2,9; an empty deal_with with an empty map stays
 * empty.
 */
public void onEventMainThread(HasDrugCheckedEntity entity) {
    mCanBack = false;
    if(mHospitalInpatient == null) {
        mHospitalInpatient = new HospitalInpatient();
    }
    mDealWiths = mHospitalInpatient.getDeal_with();
    boolean hasDrugChecked = entity.isHasDrugChecked();
    mCheckResultId = entity.getId();
    Map<String, ArrayList<DrugUseInformation>> allDrugMaps = entity.getAllDrugMap();
    // A null map leaves the codes and drugs untouched and skips the drug list, while the record is
    // still redrawn below.
    if (allDrugMaps != null) {
        if (TextUtils.isEmpty(mDealWiths)) {
            if (allDrugMaps.size() > 0) {
                mDealWiths = "9";
            } else {
                mDealWiths = "";
            }
            if(mHospitalInpatient == null) {
                mHospitalInpatient = new HospitalInpatient();
            }
            mHospitalInpatient.setDeal_with(mDealWiths);
        } else {
            // Code 9 is appended only when the text does not already contain 9, so repeated events
            // do not add it twice.
            if (!mDealWiths.contains("9")) {
                if (TextUtils.isEmpty(mDealWiths)) {
                    mDealWiths = "9";
                } else {
                    mDealWiths = mDealWiths + ",9";
                }
                if(mHospitalInpatient == null) {
                    mHospitalInpatient = new HospitalInpatient();
                }
                mHospitalInpatient.setDeal_with(mDealWiths);
            }
        }
        // A non-empty map replaces the field; an empty one clears the current map instead, keeping
        // its object.
        if (allDrugMaps != null) {
            if (allDrugMaps.size() > 0) {
                mAllDrugMap = allDrugMaps;
            } else {
                mAllDrugMap.clear();
            }
        }
        setDrugAdapter();
    }
    setInHospital();
    // mDrugAdapter exists here only if setDrugAdapter has run, in this call or an earlier one.
    if (hasDrugChecked) {
        mDrugAdapter.hasCheckedDrug(hasDrugChecked);
    }
}

    /**
     * Rebuilds the drug adapter on every call, because mAllDrugMap may be a new map object. Drugs
     * are shown read-only; item taps open the treatment editor.
     */
    private void setDrugAdapter() {
        if (mAllDrugMap.size() > 0) {
            mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setText("药品");
        } else {
            mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHeaderViewHolder.rcDrug.setLayoutManager(layoutManager);
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.setHideTitle(false);
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {
            @Override
            public void onCheckResultClicked(Object o, int type) {
                // An unsaved record is saved first with mToCheckResult set, since only the save
                // response supplies the master id here; a saved record opens the result directly
                // with mCheckResultId.
                if(mID == -1) {
                    mToCheckResult = true;
                    saveInhospital();
                } else {
                    Intent intent = new Intent(CreateInHospitalActivity.this, DrugCheckResultActivity.class);
                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                    String nowTime = CommonUtils.getCurrentTime();
                    intent.putExtra("monitor_type", nowTime);
                    startActivity(intent);
                }
            }
        });
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object o, int type) {
                if (!mIsFromAllClinic) {
                    goChangeDealWith();
                }
            }

            @Override
            public void onItemLongClicked(Object o, int type) {
            }
        });
    }

    /**
     * Outer list rows are replaced in place, so DealWithOtherAdapter sees them on notify.
     */
    public void onEventMainThread(OtherDealListEntity entity) {
        mCanBack = false;
        ArrayList<OtherDealWith> dealWithList = entity.getList();
        mAllOtherDealWiths.clear();
        if (dealWithList != null && dealWithList.size() > 0) {
            mAllOtherDealWiths.addAll(dealWithList);
        }
        setOtherDealWithAdapter();
    }

    /**
     * With rows, the list shows and the empty summary and marker hide. With none, the adapter is
     * only notified and the summary views are left as they were.
     */
    private void setOtherDealWithAdapter() {
        if (mAllOtherDealWiths != null && mAllOtherDealWiths.size() > 0) {
            lvSelfDealOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            // Normally false, since doBusiness already created this adapter on the same list.
            if (mOtherDealWithAdapter == null) {
                mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
                lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
                mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object o, int type) {
                        if (!mIsFromAllClinic) {
                            goChangeDealWith();
                        }
                    }
                });
            } else {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        } else {
            if (mOtherDealWithAdapter != null) {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Allergies are replaced wholesale; getAllergyList goes straight into addAll, so it must not
     * return null.
     */
    public void onEventMainThread(AllergyHistoryDto allergyHistoryDto) {
        mCanBack = false;
        mAllAllergies.clear();
        mAllAllergies.addAll(allergyHistoryDto.getAllergyList());
        setAllergies(mAllAllergies);
    }

    /**
     * Splits allergies into five lists by allergy_code and gives each non-empty one a fresh
     * AllergyAdapter in its own ListView. Codes outside the five constants are dropped.
     */
    private void setAllergies(ArrayList<Allergy> allergies) {
        mDrugAllergies.clear();
        mEnvironmentAllergies.clear();
        mBlendAllergies.clear();
        mOtherAllergies.clear();
        mFoodAllergies.clear();

        if (allergies != null && allergies.size() > 0) {
            for (int i = 0; i < allergies.size(); i++) {
                Allergy allergy = allergies.get(i);
                //1: 药物过敏， 2:食物过敏, 3:环境过敏, 4:兼有, 5:其他
                switch (allergy.getAllergy_code()) {
                    case OtherConstants.ALLERGY_TYPE_DRUG:
                        mDrugAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_FOOD:
                        mFoodAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                        mEnvironmentAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_MIXSURE:
                        mBlendAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_OTHER:
                        mOtherAllergies.add(allergy);
                        break;
                }
            }
        } else {
            // Only an empty input hides the whole block; input whose codes all fall outside the
            // five leaves llAllergyHas as it was.
            mHeaderViewHolder.llAllergyHas.setVisibility(View.GONE);
        }

        if (mDrugAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyDrug.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyDrug.setAdapter(new AllergyAdapter(mDrugAllergies, getApplicationContext()));
            // Called after the adapter is set, so the helper works on the new rows of this
            // ListView inside the header.
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyDrug);
        } else {
            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.GONE);
        }
        if (mFoodAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyFood.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyFood.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyFood.setAdapter(new AllergyAdapter(mFoodAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyFood);
        } else {
            mHeaderViewHolder.lvAllergyFood.setVisibility(View.GONE);
        }

        if (mEnvironmentAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyEnvironment.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyEnvironment.setAdapter(new AllergyAdapter(mEnvironmentAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyEnvironment);
        } else {
            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.GONE);
        }

        if (mBlendAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyBlend.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyBlend.setAdapter(new AllergyAdapter(mBlendAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyBlend);
        } else {
            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.GONE);
        }

        if (mOtherAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyOther.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyOther.setAdapter(new AllergyAdapter(mOtherAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyOther);
        } else {
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.GONE);
        }
    }

    /**
     * Data replaces the second treatment list and shows it; no data clears it and hides the list
     * without notifying the adapter.
     */
    public void onEventMainThread(OtherDealListEntity2 entity) {
        mCanBack = false;
        ArrayList<OtherDealWith> otherDealWithTcms = entity.getList();
        if(otherDealWithTcms != null && otherDealWithTcms.size() > 0) {
            mAllOtherDealWiths2.clear();
            mAllOtherDealWiths2.addAll(otherDealWithTcms);
            setOtherDealAdapter2();
        } else {
            mAllOtherDealWiths2.clear();
            mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.GONE);
        }
    }

    /**
     * Always ends visible with titles shown; both callers invoke it only with a non-empty list.
     */
    private void setOtherDealAdapter2() {
        if (mOtherDealWithAdapter2 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTcmsOtherDeal.setLayoutManager(layoutManager);
            mOtherDealWithAdapter2 = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths2, OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST, this.getResources(), getApplicationContext());
            mHeaderViewHolder.rcTcmsOtherDeal.setAdapter(mOtherDealWithAdapter2);
            mOtherDealWithAdapter2.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object o, int type) {
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }

                @Override
                public void onItemLongClicked(Object o, int type) {
                }
            });
        } else {
            mOtherDealWithAdapter2.notifyDataSetChanged();
        }
        mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.VISIBLE);
        mOtherDealWithAdapter2.setHideTitle(false);
    }

    /**
     * A non-null list replaces the imaging exams, an empty one clears them, and a null one changes
     * nothing before the section is redrawn.
     */
    public void onEventMainThread(ImageCheckOtherEntity entity) {
        mCanBack = false;
        ArrayList<ImagingExam> examList = entity.getList();
        if(examList != null && examList.size() > 0) {
            mAllImagingExam.clear();
            mAllImagingExam.addAll(examList);
        } else if(examList != null && examList.size() == 0) {
            mAllImagingExam.clear();
        }
        setImageCheckAdapter();
    }

    /**
     * Shows the list or the empty marker by count; the adapter is built once, and its image
     * listener splits the exam's exam_image text into URLs and opens the viewer at the tapped
     * index.
     */
    private void setImageCheckAdapter() {
        if (mAllImagingExam.size() > 0) {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        }
        if (mAdapterImageCheck == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcImageCheck.setLayoutManager(layoutManager);
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam, OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER, getResources(), getApplicationContext());
            mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.setHideTitle(false);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object o, int type) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }

                @Override
                public void onItemLongClicked(Object o, int type) {
                }
            });
            mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener() {
                @Override
                public void onImageClicked(Object o, int type) {
                    ImagingExam exam = (ImagingExam) o;
                    String photoList = exam.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(photoList);
                    Intent intent = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", strings);
                    intent.putExtra("medical_pic_big_position", type);
                    startActivity(intent);
                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * Single-exam update keyed by exam_type, keeping one exam per type; type 5 is ignored.
     * Example: types 1 and 3 plus a filled type 3 replaces index 1, a filled type 2 appends, and
     * an empty type 1 removes that exam.
     */
    public void onEventMainThread(ImagingExam entity) {
        mCanBack = false;
        int exam_type = entity.getExam_type();
        if (exam_type != 5) {
            if (entity.isEmpty()) {
                // Removal inside the for-each is followed at once by break, so the iterator is not
                // advanced after the list changes.
                for (ImagingExam imagingExam : mAllImagingExam) {
                    int exam_type1 = imagingExam.getExam_type();
                    if (exam_type == exam_type1) {
                        mAllImagingExam.remove(imagingExam);
                        break;
                    }
                }
            } else {
                int positon = -1;
                for (int i = 0; i < mAllImagingExam.size(); i++) {
                    ImagingExam imagingExam = mAllImagingExam.get(i);
                    int exam_type1 = imagingExam.getExam_type();
                    if (exam_type == exam_type1) {
                        positon = i;
                        mAllImagingExam.set(i, entity);
                        break;
                    }
                }
                if (positon == -1) {
                    mAllImagingExam.add(entity);
                }
            }

            // When no exams remain, the imaging list hides and the check label and marker are
            // shown directly.
            if (mAllImagingExam.size() > 0) {
                setImageCheckAdapter();
            } else {
                mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
                mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
                mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Biochemistry results are replaced wholesale; null and empty input both clear them.
     */
    public void onEventMainThread(ChemistryCheckEntity entity) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllBiochemistryAuditing.clear();
            mAllBiochemistryAuditing.addAll(list);
        } else {
            mAllBiochemistryAuditing.clear();
        }
        setChemistryCheckAdapter();
    }

    /**
     * Shows the biochemistry title by count; after the branch, rcChemistryCheck is set visible and
     * imCheck hidden in both cases. The adapter is built once with four row listeners that each
     * look up the tapped result and call urlOfAuditing.
     */
    private void setChemistryCheckAdapter() {
        if (mAllBiochemistryAuditing.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.GONE);
        }
        mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
        mHeaderViewHolder.imCheck.setVisibility(View.GONE);

        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcChemistryCheck.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new BiochemicalShowAdapter(mAllBiochemistryAuditing, this, getResources());
            mHeaderViewHolder.rcChemistryCheck.setAdapter(mAdapterChemistryCheck);

            mAdapterChemistryCheck.setOnItemClickListener(new BiochemicalShowAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });

            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    // The name is split on an em dash: one part sends only the item name, two
                    // parts send item and parameter, and more parts send nothing. Example: X—Y
                    // gives item X and parameter Y.
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            // Same lookup as the first row listener; each of the four row types has its own
            // listener interface.
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * Other checks are replaced in place; null or empty data clears them.
     */
    public void onEventMainThread(SelfCheckEntity entity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> list = entity.getList();
        mAllSelfCheckOther.clear();
        if (list != null && list.size() > 0) {
            mAllSelfCheckOther.addAll(list);
        }
        setSelfMonitorOtherAdapter();
    }

    /**
     * With no items only this list hides; the empty marker is left to the other check sections.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mAllSelfCheckOther.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckOther.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.GONE);
        }

        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcCheckOther.setLayoutManager(linearLayoutManager);
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mAllSelfCheckOther, getResources(), this, OtherConstants.SELF_MONITOR_OTHER);
            mHeaderViewHolder.rcCheckOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            // Picture taps pick the item by fatherPosition and open its img_urls at sonPosition.
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {
                    SelfCheckOther selfCheckOther = mAllSelfCheckOther.get(fatherPosition);
                    String img_urls = selfCheckOther.getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);

                    Intent intent3 = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", sonPosition);
                    startActivity(intent3);
                }

                @Override
                public void onItemClicked(int fatherPosition) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    /**
     * The check editor gets the biochemistry and other-check lists always, the imaging list only
     * when non-empty, plus the record and id.
     */
    private void goChangeCheck() {
        Intent intent = new Intent(CreateInHospitalActivity.this, CheckNewActivity.class);
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);

        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        }
        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllBiochemistryAuditing);
        intent.putParcelableArrayListExtra("self_monitor_other", mAllSelfCheckOther);
        if (mHospitalInpatient != null) {
            intent.putExtra("change_hospital_inpatient", mHospitalInpatient);
        }
        startActivity(intent);
    }

    /**
     * Builds the area label and region ids from the chosen area. A new record stores the ids on
     * itself and shows the label at once; an existing one sends them in a HospitalDto and shows
     * the label after errorCode 0. mCanBack is not changed.
     */
    public void onEventMainThread(AreaEntity entity) {
        area = "";
        mCityId = entity.getCityId();
        mCountyId = entity.getCountyId();
        mProvinceId = entity.getProvinceId();
        String provinceName = entity.getProvinceName();
        String allId = entity.getAllId();
        // ids joined by "-": province, city, district, town, community
        String[] split = allId.split("-");

        // Provinces 900000 and 8848 show only the province name; others add the city and, when
        // present, the county, separated by two spaces.
        if (mProvinceId == 900000) {
            area = provinceName;
        } else if (mProvinceId == 8848) {
            area = provinceName;
        } else {
            String cityName = entity.getCityName();
            String countyName = entity.getCountyName();
            if (!TextUtils.isEmpty(countyName)) {
                area = provinceName + "  " + cityName + "  " + countyName;
            } else {
                area = provinceName + "  " + cityName;
            }
        }
        if (mID == -1) {
            CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            if (mHospitalInpatient == null) {
                mHospitalInpatient = new HospitalInpatient();
            }
            // The number of ids decides how many levels are set. Example: 11-22-33 sets province
            // 11, city 22 and district 33, leaving town and community unset; more than five ids
            // set nothing.
            if (split.length == 1) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalInpatient.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalInpatient.setTown_id(Integer.valueOf(split[3]));
                mHospitalInpatient.setCommunity_id(Integer.valueOf(split[4]));
            }
        } else {
            // Same id mapping, but into a new HospitalDto, so only the region is sent for an
            // existing record.
            final HospitalDto hospitalDto = new HospitalDto();
            if (split.length == 1) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
                hospitalDto.setCommunity_id(Integer.valueOf(split[4]));
            }
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                }
                            });
                        } else {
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
                    } else {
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
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The save call follows the record kind, with saveInHospital3 for the
                    // inpatient kind; other kind strings send no request.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }
                }
            }).start();
        }
    }

    /**
     * Surgery, injury and transfusion events replace their lists in place and redraw, without
     * marking the screen as edited.
     */
    public void onEventMainThread(OperationEntity entity) {
        ArrayList<Surgery> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllSurgery.clear();
            mAllSurgery.addAll(list);
        } else {
            mAllSurgery.clear();
        }
        setOperationAdapter();
    }


    public void onEventMainThread(InjuryEntity injuryEntity) {
        ArrayList<Injury> list = injuryEntity.getList();
        // 用事件带来的外伤列表替换当前列表
        if (list != null && list.size() > 0) {
            mAllInjury.clear();
            mAllInjury.addAll(list);
        } else {
            mAllInjury.clear();
        }

        setInjuryAdapter();
    }

    public void onEventMainThread(BloodTransfusionEntity bloodTransfusionEntity) {
        ArrayList<BloodTransfusion> list = bloodTransfusionEntity.getList();
        // 用事件带来的输血列表替换当前列表
        if (list != null && list.size() > 0) {
            mAllBloodTransfusion.clear();
            mAllBloodTransfusion.addAll(list);
        } else {
            mAllBloodTransfusion.clear();
        }
        setBloodTransfusionAdapter();
    }



    /**
     * Each of these three sections shows its title and list and opens llSelfDeal when non-empty.
     * The adapter is built once on the shared list, and its item taps open the treatment editor.
     */
    private void setOperationAdapter() {
        if (mAllSurgery.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcOperation.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setText("手术");
        } else {
            mHeaderViewHolder.tvOperationName.setVisibility(View.GONE);
            mHeaderViewHolder.rcOperation.setVisibility(View.GONE);
        }

        if (mOperationAdapter == null) {
            // These three layout managers use the activity as context, while the other sections
            // use the application context.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOperation.setLayoutManager(linearLayoutManager);
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mAllSurgery,getResources(), this, OtherConstants.COMMUNITY_OPERATION);
            mHeaderViewHolder.rcOperation.setAdapter(mOperationAdapter);

            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    private void setInjuryAdapter() {
        if (mAllInjury.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcInjury.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setText("外伤");
        } else {
            mHeaderViewHolder.rcInjury.setVisibility(View.GONE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.GONE);
        }

        if (mHurtAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcInjury.setLayoutManager(linearLayoutManager);
            mHurtAdapter = new ListRecyclerAdapterSurgeryShow(mAllInjury,getResources(), this, OtherConstants.COMMUNITY_HURT);
            mHeaderViewHolder.rcInjury.setAdapter(mHurtAdapter);

            mHurtAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }

    }

    private void setBloodTransfusionAdapter() {
        if (mAllBloodTransfusion.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setText("输血");
        } else {
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.GONE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.GONE);
        }

        if (mBloodAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodTransfusion.setLayoutManager(linearLayoutManager);
            mBloodAdapter = new ListRecyclerAdapterSurgeryShow(mAllBloodTransfusion,getResources(), this, OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
            mHeaderViewHolder.rcBloodTransfusion.setAdapter(mBloodAdapter);

            mBloodAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Looks up a reference URL for one biochemistry result on a new thread and shows it in a popup
     * on errorCode 0. A null parse or non-zero code shows nothing; a network failure shows a
     * server-error toast.
     */
    public void urlOfAuditing(final String itemName,final String parameterName,String value, String unit, String check_method, String drug_usage) {


        // The listener is set inside the thread before the request starts, and each outcome
        // returns to the UI with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String json) {
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(json,UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(),CreateInHospitalActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
                jsonBean.urlOfAuditing(itemName,parameterName,value,unit,check_method,drug_usage);
            }
        }).start();
    }
    
    /**
     * Pairs with the register call in onCreate; after this no handler receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the analytics page started in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateInHospitalActivity");
    }

    /**
     * The system back key goes through the same unsaved-changes check as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }


    /**
     * Fields bound by ButterKnife from the inflated header layout. The constructor binds at once,
     * so the view passed in must contain every bound id.
     */
    static class HeaderViewHolder {

        @BindView(R.id.im_doctor_number)
        ImageView imDoctorNumber;
        @BindView(R.id.im_nurse_number)
        ImageView imNurseNumber;
        @BindView(R.id.im_hospital)
        ImageView imHospital;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.im_bed_number)
        ImageView imBedNumber;
        @BindView(R.id.im_department)
        ImageView imDepartment;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.im_admitting_diagnosis)
        ImageView imAdmittingDiagnosis;
        @BindView(R.id.im_lesion)
        ImageView imLesion;
        @BindView(R.id.im_common)
        ImageView imCommon;
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.im_allergy)
        ImageView imAllergy;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.im_out_time)
        ImageView imOutTime;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        /**
         * Toggled as the empty marker of the treatment section by setDealWithTitle, the treatment
         * blocks and setDrugAdapter, and as the marker for the nursing, diet and lifestyle texts.
         */
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;
        @BindView(R.id.tv_doctor_number)
        TextView tvDoctorNumber;
        @BindView(R.id.rv_doctor_number)
        RelativeLayout rvDoctorNumber;
        @BindView(R.id.tv_nurse_number)
        TextView tvNurseNumber;
        @BindView(R.id.rv_nurse_number)
        RelativeLayout rvNurseNumber;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.rv_hospital)
        RelativeLayout rvHospital;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;
        @BindView(R.id.tv_bed_number)
        TextView tvBedNumber;
        @BindView(R.id.rv_bed_number)
        RelativeLayout rvBedNumber;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_department_detail)
        TextView tvDepartmentDetail;
        @BindView(R.id.rv_department)
        RelativeLayout rvDepartment;
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;
        @BindView(R.id.tv_admitting_diagnosis)
        TextView tvAdmittingDiagnosis;
        @BindView(R.id.rv_admitting_diagnosis)
        RelativeLayout rvAdmittingDiagnosis;
        @BindView(R.id.rc_admitting_diagnosis)
        RecyclerView rcAdmittingDiagnosis;
        @BindView(R.id.tv_lesion)
        TextView tvLesion;
        @BindView(R.id.rv_lesion)
        RelativeLayout rvLesion;
        @BindView(R.id.tv_common)
        TextView tvCommon;
        @BindView(R.id.rv_common)
        RelativeLayout rvCommon;
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;
        @BindView(R.id.tv_allergy)
        TextView tvAllergy;
        @BindView(R.id.rv_allergy)
        RelativeLayout rvAllergy;
        @BindView(R.id.ll_allergy_has)
        LinearLayout llAllergyHas;
        @BindView(R.id.lv_allergy_other)
        ListView lvAllergyOther;
        @BindView(R.id.lv_allergy_drug)
        ListView lvAllergyDrug;
        @BindView(R.id.lv_allergy_food)
        ListView lvAllergyFood;
        @BindView(R.id.lv_allergy_environment)
        ListView lvAllergyEnvironment;
        @BindView(R.id.lv_allergy_blend)
        ListView lvAllergyBlend;
        @BindView(R.id.tv_height)
        TextView tvHeight;
        @BindView(R.id.rv_height)
        RelativeLayout rvHeight;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.rv_weight)
        RelativeLayout rvWeight;
        @BindView(R.id.tv_bmi)
        TextView tvBmi;
        @BindView(R.id.rv_bmi)
        RelativeLayout rvBmi;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;
        @BindView(R.id.rv_out_time)
        RelativeLayout rvOutTime;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;
        @BindView(R.id.rc_chemistry_check)
        RecyclerView rcChemistryCheck;
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.rc_other_check)
        RecyclerView rcCheckOther;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.tv1100)
        TextView tv1100;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.tv15)
        TextView tv15;
        /**
         * Container of the treatment details; any filled treatment block opens it, and in edit
         * mode tapping it opens the treatment editor.
         */
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;
        @BindView(R.id.im_id_number)
        ImageView imIdNumber;
        @BindView(R.id.tv_id_number)
        TextView tvIdNumber;
        @BindView(R.id.rv_id_number)
        RelativeLayout rvIdNumber;
        @BindView(R.id.tv_cupping_content)
        TextView tvCuppingContent;
        @BindView(R.id.tv_acupuncture_content)
        TextView tvAcupunctureContent;
        @BindView(R.id.tv_cupping_name)
        TextView tvCuppingName;
        @BindView(R.id.tv_acupuncture_name)
        TextView tvAcupunctureName;
        @BindView(R.id.tv_prescription_content)
        TextView tvPrescriptionContent;
        @BindView(R.id.tv_physiotherapy_name)
        TextView tvPhysiotherapyName;
        @BindView(R.id.tv_physiotherapy_details)
        TextView tvPhysiotherapyDetails;
        @BindView(R.id.tv_moxibustion_name)
        TextView tvMoxibustionName;
        @BindView(R.id.tv_moxibustion_content)
        TextView tvMoxibustionContent;
        @BindView(R.id.tv_massage_name)
        TextView tvMassageName;
        @BindView(R.id.tv_massage_content)
        TextView tvMassageContent;
        @BindView(R.id.tv_diet_name)
        TextView tvDietName;
        @BindView(R.id.tv_diet_content)
        TextView tvDietContent;
        @BindView(R.id.tv_nuring_name)
        TextView tvNuringName;
        @BindView(R.id.tv_nuring_content)
        TextView tvNuringContent;
        @BindView(R.id.tv_life_name)
        TextView tvLifeName;
        @BindView(R.id.tv_life_content)
        TextView tvLifeContent;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;
        @BindView(R.id.rc_tcms_other_deal)
        RecyclerView rcTcmsOtherDeal;
        @BindView(R.id.tv_tcms_prescription)
        TextView tvTcmsPrescription;
        @BindView(R.id.tv_admission_number)
        TextView tvAdmissionNumber;
        @BindView(R.id.rv_admission_number)
        RelativeLayout rvAdmissionNumber;
        @BindView(R.id.im_admission_number)
        ImageView imAdmissionNumber;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.tv116)
        TextView tv116;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;

        /**
         * Binds at construction; doBusiness creates the holder right after inflating the header.
         */
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Same binding for the footer layout: discharge diagnosis and record, outcome and its date,
     * pictures and document tiles.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_discharge_diagnosis)
        TextView tvDischargeDiagnosis;
        @BindView(R.id.im_discharge_diagnosis)
        ImageView imDischargeDiagnosis;
        @BindView(R.id.rc_discharge_diagnosis)
        RecyclerView rcDischargeDiagnosis;
        @BindView(R.id.rv_discharge_diagnosis)
        RelativeLayout rvDischargeDiagnosis;
        @BindView(R.id.tv_discharge_record)
        TextView tvDischargeRecord;
        @BindView(R.id.im_discharge_record)
        ImageView imDischargeRecord;
        @BindView(R.id.rv_discharge_record)
        RelativeLayout rvDischargeRecord;
        @BindView(R.id.tv_discharge_record_des)
        TextView tvDischargeRecordDes;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.gv_image)
        MyGridView gvImage;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;

        public FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
