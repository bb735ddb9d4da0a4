package com.elvano.healthyarchives.com.jklc.activity;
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
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {
  private CustomDatePicker customDatePicker;
  private CustomDatePicker customDatePicker2;
  private CustomDatePicker customDatePicker3;

  @BindView(R.id.iv_loading)
  ImageView ivLoading;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.lv_self_deal_other)
  ListView lvSelfDealOther;
  @BindView(R.id.title_entry)
  TextView titleEntry;
  @BindView(R.id.title_img_back)
  ImageView titleImgBack;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.tv_none)
  TextView tvNone;

  private HeaderViewHolder mHeaderViewHolder;
  private FooterViewHolder mFooterViewHolder;

  private HospitalInpatient mHospitalInpatient;

  private int mCheckResultId;
  private String mCreateDate;
  private String mCurrentTime;

  private int mChangePosition;

  // 基础表的ID
  private int mID;

  private int mCountyId;
  private int mProvinceId;
  private int mCityId;

  private String mStringType;

  private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();
  private ArrayList<OtherDealWith> mOtherDealWiths = new ArrayList<>();
  private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<>();
  private ArrayList<Disease> mSelfDiagnosesOut = new ArrayList<>();
  private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
  private ArrayList<String> mSelfPics = new ArrayList<>();
  private String mDealWiths = "";

  private ArrayList<Bitmap> viewsShow = new ArrayList<>();
  private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
  private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
  private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
  private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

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
  private int mUserId;

  private boolean mIsFirstIn = true;

  /** 是否来自于全部中的新增 */
  private boolean mIsFromAllClinic;

  private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
  private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
  private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
  private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
  private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
  private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
  private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
  private ArrayList<SelfCheckOther> mAllSelfCheckOther = new ArrayList<>();
  private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
  private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();

  /**
   * Drug use records are grouped by a string key, with one list per key. HashMap keeps no key
   * order.
   */
  private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap =
    new HashMap<String, ArrayList<DrugUseInformation>>();

  private boolean mToCheckResult = false;
  private boolean mCanBack = true;
  private String area = "";
  private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
  private ArrayList<Injury> mAllInjury = new ArrayList<>();
  private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
  private PhysicalCheck mPhysicalCheck = new PhysicalCheck();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // -1 is the default when the caller passes no id, and the check below treats it as "create
    // new". A real id must therefore never be -1.
    mID = getIntent().getIntExtra("self_drug_id", -1);
    // This is -1 when the screen was not opened to change an item at a given position.
    mChangePosition = getIntent().getIntExtra("change_data_position", -1);

    // This is null when the extra is absent, so readers of mStringType must allow null.
    mStringType = getIntent().getStringExtra("is_self_medical");

    // The default is false, so this is treated as not coming from the "all" list unless the caller
    // says otherwise.
    mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list", false);
    // The content view must be set before ButterKnife.bind. Otherwise the @BindView lookups find
    // no views and the fields stay null.
    setContentView(R.layout.activity_create_in_hospital);
    // Binding happens before doBusiness and before any allergy display, so code in those steps can
    // already use the bound views.
    ButterKnife.bind(this);
    doBusiness(getApplicationContext());
    // Registration comes after the views are bound. An event delivered right away can then safely
    // touch the UI.
    EventBus.getDefault().register(this);
    // Allergies are prefilled only for a new record, when no "self_drug_id" extra was passed. An
    // existing record keeps its own data and is not overwritten from preferences.
    if (mID == -1) {
      // 新建时带入已保存的过敏信息
      String allergy = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
      // The anonymous TypeToken subclass keeps the generic element type, which erasure would
      // otherwise drop, so Gson builds Allergy objects rather than generic maps. The cast is
      // unchecked.
      ArrayList<Allergy> list =
          (ArrayList<Allergy>) GsonUtil.parseJsonToList(allergy, new TypeToken<ArrayList<Allergy>>() {}.getType());
      // The parse result is null-checked, so missing or unparsable stored data just leaves the
      // allergy list empty.
      if (list != null) {
        // An empty stored list skips setAllergies, so nothing is added or shown.
        if (list.size() > 0) {
          // Entries are appended to mAllAllergies rather than replacing it. Calling this block
          // twice would duplicate them.
          mAllAllergies.addAll(list);
          setAllergies(mAllAllergies);
        }
      }
    }
  }

  @Override
  public void initParms(Bundle parms) {

  }

  @Override
  public int bindLayout() {
    // This returns 0 because the layout is set directly with setContentView in onCreate, not
    // through bindLayout.
    return 0;
  }

  @Override
  public void initView(View view) {

  }

}
