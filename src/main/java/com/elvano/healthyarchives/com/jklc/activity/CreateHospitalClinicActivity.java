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
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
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

/**
 * Screen for creating or viewing a hospital clinic record. It holds one adapter and one backing
 * list per record section: vital signs, examinations, diagnoses, drugs, surgery, injury,
 * transfusion, allergies and other handling.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    private ArrayList<String> dateList;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    private String mCreateDate;
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private DiagnoseAdapter mPicAdapter;
    private DealWithOtherAdapter mOtherDealWithAdapter;
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    private String mCurrentTime;
    private String mCurrentTime1;
    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();
    private ArrayList<OtherDealWith> mOtherDealWiths = new ArrayList<>();
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private String mDealWiths = "";
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    /**
     * Starts true; marks the first entry into the screen.
     */
    private boolean mIsFirstIn = true;
    private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
    private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
    private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
    private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
    private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
    private HospitalClinicOut mHospitalClinicOut;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();
    /**
     * Drug-use entries grouped under a string key, with one list per key.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    private boolean mToCheckResult = false;
    /**
     * Starts true, so going back is allowed until something clears it.
     */
    private boolean mCanBack = true;
    private String mStringType;
    private String area = "";
    private int mID;
    private int mChangePosition;
    private boolean mIsFromAllClinic;
    private int mUserId;
    private int mCheckResultId;
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();
    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mID = getIntent().getIntExtra("self_drug_id", -1);
        // -1 is the default when no list position is passed in the intent.
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        // Defaults to false when the extra is missing.
        mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list", false);
        // getStringArrayListExtra returns null when the extra is absent, so dateList can be null
        // here.
        dateList = getIntent().getStringArrayListExtra("clinical_date_list");
        // The layout must be set and ButterKnife bound before doBusiness runs, because the
        // @BindView fields stay null until bind() returns.
        setContentView(R.layout.activity_create_hospital_clinic);
        ButterKnife.bind(this);
        // The intent extras are read before this call, so doBusiness can already see mID,
        // mStringType, mIsFromAllClinic and dateList.
        doBusiness(getApplicationContext());

        // Registration happens after the views are bound and doBusiness has run, so any event
        // delivered to this activity finds its fields set up.
        EventBus.getDefault().register(this);
        // An id of -1 means the intent carried no "self_drug_id", so the form starts empty and
        // only then are the saved allergies pre-filled; an existing record skips this step.
        if (mID == -1) {
            // The empty-string default covers the case where "ALL_ALLERGY" has never been stored;
            // the parsed result is checked before use.
            String allergies = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
            ArrayList<Allergy> allergies1 = (ArrayList<Allergy>) GsonUtil.parseJsonToList(allergies, new TypeToken<ArrayList<Allergy>>() {
            }.getType());
            // Both a null result and an empty list leave mAllAllergies untouched and setAllergies
            // uncalled, so the allergy section keeps its initial state.
            if (allergies1 != null && allergies1.size() > 0) {
                mAllAllergies.addAll(allergies1);
                setAllergies(mAllAllergies);
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }
}
