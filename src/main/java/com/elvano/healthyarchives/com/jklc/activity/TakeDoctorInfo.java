/*
 * Shows a patient's whole medical history on one scrolling screen of collapsible sections. The
 * sections cover allergies, diseases, surgeries, injuries, transfusions, genetic history, menses,
 * family history, occupation, vaccination, disability and living situation. onCreate reads the
 * cached patient profile and registers with EventBus, and initView binds every view and shows or
 * hides the women's section by sex. On the first onResume each section is flipped to its start
 * state and requestData fetches the history on a new thread, then fills every section on the UI
 * thread and keeps the lists in fields. Header taps expand or collapse a section with a rotating
 * arrow, while body or row taps open that section's editor activity with the loaded data as intent
 * extras. Any String posted on EventBus reloads the history.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DisableAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DiseaseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterBloodTransfusionNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterDiseaseFiveClinic;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterGeneticNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterHurtNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterProfessionNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterSurgeryNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterVaccinationNew;
import com.elvano.healthyarchives.com.jklc.adapter.TreatmentDiseaseAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Disability;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseNameDate;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.Family_History;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;
import com.elvano.healthyarchives.com.jklc.entity.GetAllIllHistories;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.IllHistoryInfo;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;
import com.elvano.healthyarchives.com.jklc.entity.Occupational_Risk;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.SuInBlDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryEntity;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so every header row, section body and the back arrow go
 * through the single onClick switch on view id rather than separate listener objects.
 */
public class TakeDoctorInfo extends AppCompatActivity implements View.OnClickListener
{


    /**
     * Spinner image inside the loading overlay. setRotateAnimation starts it in initView, and
     * every response path in requestData stops it with clearAnimation before hiding the overlay.
     */
    private ImageView mIvLoading;
    /**
     * Loading overlay, visible from initView until the first answer or failure and again whenever
     * onEventMainThread starts a reload.
     */
    private View mRvLoading;
    private TextView mTitleText;
    private ImageView mTitleBack;
    /**
     * Empty-state text. Every visibility call on it in this class sets it GONE, including the
     * success, error and reload paths.
     */
    private TextView mTvNone;
    /**
     * Scrolling content that holds every section. It is hidden while loading, and each outcome of
     * requestData shows it, whether the data arrived, the server returned an error or the request
     * failed.
     */
    private NestedScrollView mSvNormal;
    /**
     * Header rows, one per section. Each is registered in initView and handled in onClick, where
     * it toggles its matching body through showOrNot and rotates that section's arrow.
     */
    private RelativeLayout mRvDrugAllergy;
    private RelativeLayout mRvDisease;
    private RelativeLayout mRvOperation;
    private RelativeLayout mRvHurt;
    private RelativeLayout mRvTransfusion;
    private RelativeLayout mRvMenstruation;
    private RelativeLayout mRvFamily;
    private RelativeLayout mRvInheritance;
    private RelativeLayout mRvOccupational;
    private RelativeLayout mRvVaccination;
    private RelativeLayout mRvDeformity;
    private RelativeLayout mRvLife;
    /**
     * ListViews for the five allergy groups (environment, food, drug, mixed, other). requestData
     * fills them from the grouped lists, and tapping any row of any of them opens AllergyActivity
     * with all groups.
     */
    private ListView mLvEnvironment;
    private ListView mLvFood;
    private ListView mLvDrug;
    /**
     * Chronic disease list, bound to DiseaseAdapter over mDiseaseList. Its rows open
     * HistoryDiseaseActivity as type 2.
     */
    private ListView mLvDisease;
    /**
     * Genetic history list, bound to RecyclerAdapterGeneticNew. Row clicks open the genetic editor
     * through goChangeInheritance.
     */
    private RecyclerView mLvInheritance;
    /**
     * Occupational risk list, bound to RecyclerAdapterProfessionNew. Row clicks open
     * ProfessionActivityNew through goChangeOccupation.
     */
    private RecyclerView mLvOccupational;
    /**
     * The patient's own transfusion rows and the vaccination rows. Both get a non-scrolling
     * LinearLayoutManager and a fresh adapter on every successful load.
     */
    private RecyclerView mLvTransfusion, mLvVaccination;
    /**
     * The patient's own injury rows (mInjuryList), shown beside the community list mRcHurt inside
     * mLlHurt2.
     */
    private RecyclerView mLvHurt;
    /**
     * Community injury rows (mInList), bound to RecyclerAdapterDiseaseFiveClinic with section
     * number 4.
     */
    private RecyclerView mRcHurt;
    /**
     * Community transfusion rows (mBlList), bound to RecyclerAdapterDiseaseFiveClinic with section
     * number 5.
     */
    private RecyclerView mRcBlood;
    private ListView mLvBlend;
    private ListView mLvOther;
    /**
     * Allergy placeholder. It is shown only when the server list has no allergies, and any
     * non-empty group hides it again.
     */
    private TextView mTvDrugAllergy;
    /**
     * Disability text. It reads "none" when no disability entity was built and is hidden when the
     * disability list has rows.
     */
    private TextView mTvDeformity;
    /**
     * Titles over the community list (…1) and the patient's own list (…2) in the surgery, injury
     * and transfusion sections. Each title is shown only while its own list has rows.
     */
    private TextView mTvTitleOperation1;
    private TextView mTvTitleOperation2;
    private TextView mTvTitleHurt1;
    private TextView mTvTitleHurt2;
    private TextView mTvTitleBlood1;
    private TextView mTvTitleBlood2;
    /**
     * Adapter for the patient's own surgeries. A new one is made on each successful load, and any
     * row click, whatever the position, calls goChangeOperation.
     */
    private RecyclerAdapterSurgeryNew mSurgeryAdapter;

    /**
     * mRcOperation holds community surgeries (mSuList) and mRcOperation111 holds the patient's own
     * surgeries (mSurgeryList). Both sit inside mLlOperation2.
     */
    private RecyclerView mRcOperation, mRcOperation111;

    /**
     * Collapsible section bodies flipped by showOrNot from the header rows. Most of them also open
     * their section's editor when clicked; mLlDisease has no click listener of its own.
     */
    private LinearLayout mLlDisease, mLlOperation, mLlHurt, mLlTransfusion, mLlWomen, mLlFamily, mLlInheritance, mLlOccupational, mLlLife;
    /**
     * Holders that wrap both the community and the personal list of the surgery, injury and
     * transfusion sections. requestData shows a holder only when at least one of its two lists has
     * rows.
     */
    private LinearLayout mLlOperation2, mLlHurt2, mLlBlood2;

    /**
     * Arrow icons, one per section. showOrNot turns an arrow to -90 degrees when its body
     * collapses and back to 0 when the body opens, and the animation's fill-after keeps that
     * angle.
     */
    private ImageView mIvDrugAllergy;
    private ImageView mIvDisease;
    private ImageView mIvOperation;
    private ImageView mIvHurt;
    private ImageView mIvTransfusion;
    private ImageView mIvWomen;
    private ImageView mIvFamily;
    private ImageView mIvInheritance;
    private ImageView mIvOccupational;
    private ImageView mIvVaccination;
    private ImageView mIvDeformity;
    private ImageView mIvLife;
    /**
     * Placeholders for surgery, injury and disease. They read "none" when the section's status
     * flag is 1, and otherwise they prompt the user to fill in data.
     */
    private TextView mTvOperation;
    private TextView mTvHurt;
    private TextView mTvDisease;
    /**
     * Title over the treated-disease list. requestData hides it when that list is empty.
     */
    private TextView mTvTreatmentTitle;
    /**
     * Text shown whenever the chronic-disease list is empty, whether or not treated diseases
     * exist.
     */
    private TextView mTvDiseaseOtherNone;

    /**
     * Treated diseases, bound to TreatmentDiseaseAdapter over mTreatmentDiseaseList. Its rows open
     * the same disease editor as the chronic list.
     */
    private ListView mLvDiseaseTreatment;

    /**
     * Wrapper around both disease lists. It is hidden only when the chronic and the treated lists
     * are both empty.
     */
    private LinearLayout mLlAllDisease;


    /**
     * Placeholder for the transfusion section, shown when neither the personal nor the community
     * list has rows.
     */
    private TextView mTvTransfusion;

    /**
     * Placeholder for the genetic section. It reads "none" for flag 1 and otherwise prompts the
     * user to fill in data.
     */
    private TextView mTvInheritance;


    /**
     * One text line per family member. setFarmily turns each member's code string into disease
     * names, and for code 17 the view's id picks which member's free-text entry is appended.
     */
    private TextView mTvFather;
    private TextView mTvMonther;
    private TextView mTvBrother;
    private TextView mTvSons;


    /**
     * Menses rows. The first four hold menarche age, cycle length, period length and blood volume
     * with units. The fifth and sixth hold coded frequency and volume, and the seventh to tenth
     * show one irregular-period option each.
     */
    private TextView mWomenFirst;
    private TextView mWomenSecond;
    private TextView mWomenForth;
    private TextView mWomenThird;
    private TextView mWomenFifth;
    private TextView mWomenSixth;
    private TextView mWomenSeventh;
    private TextView mWomenEighth;
    private TextView mWomenNineth;
    private TextView mWomenTenth;
    /**
     * Vaccination body. Its header toggles it, and clicking it opens VaccinationActivity with
     * mVaccListAl.
     */
    private View mFlVaccination;


    /**
     * Placeholder for the occupation section. It reads "none" for occupational flag 1 and
     * otherwise prompts the user to fill in data.
     */
    private TextView mTvOccupation;
    private TextView mTvVaccination;
    /**
     * Living-situation texts (kitchen, fuel, water, toilet, livestock pen). setLifeSituation fills
     * them from coded fields.
     */
    private TextView mTvKitchen;
    private TextView mTvFuelType;
    private TextView mTvWater;
    private TextView mTvWc;
    private TextView mTvAnimal;
    /**
     * Allergy body. initView hides it before setVisibilityStation flips it twice, so it starts
     * collapsed.
     */
    private View mFlAllergyContainer;
    /**
     * Disease body. Clicking it opens the disease editor.
     */
    private View mFlDiseaseContainer;
    /**
     * Holder of the five allergy lists. It is shown as soon as any group has an entry and hidden
     * when the server's allergy list is null or empty.
     */
    private View mLlHas;
    private View mFlDeformity;

    /**
     * Allergy list from the last load, before grouping. requestData splits it by allergy_code into
     * the five group lists below.
     */
    private ArrayList<Allergy> mAllergies;

    private int DRUG_ALLERGY = 1;
    private int EXPOSE_HISTORY = 2;
    private int FAMLITY_HISTORY_MYSELF = 3;
    private int FAMLITY_HISTORY_FATHER = 4;
    private int FAMLITY_HISTORY_MONTHER = 5;
    private int FAMLITY_HISTORY_BROTHER = 6;
    private int FAMLITY_HISTORY_SONS = 7;
    /**
     * Menses object created empty here. The loaded record is kept in mMenses instead.
     */
    private Menses mYuejing = new Menses();
    private View mView5;
    private View mView6;
    private View mView7;
    private View mView8;
    private View mView9;
    private View mView10;
    Family_History mFamily_history = new Family_History();
    Occupational_Risk mOccupationalRisk = new Occupational_Risk();
    Disability mDisability = new Disability();
    /**
     * Chronic diseases from the last load. goToDiseaseHistory forwards them when the list is
     * non-empty.
     */
    private ArrayList<Disease> mDiseaseList;
    /**
     * The patient's own injuries from the last load. goChangeInjury forwards them under
     * disease_history_info_injury.
     */
    private ArrayList<Injury> mInjuryList;
    private ArrayList<SurgeryEntity> mGeneticList;
    private ListView mLvDeformity;
    /**
     * Disease object created empty here. The loaded lists are held in mDiseaseList and
     * mTreatmentDiseaseList.
     */
    Disease mDisease = new Disease();
    /**
     * Vaccination rows. The list starts empty and is refilled in place on each load whose
     * vaccination list is non-null, so a null list from the server keeps the earlier rows. Both
     * vaccination click paths may store a fresh empty list here.
     */
    private ArrayList<VaccineHistory> mVaccListAl = new ArrayList<>();
    /**
     * Menses record from the last load, handed to WomenActivity. It stays null until a load
     * returns one.
     */
    private Menses mMenses;
    /**
     * Cached patient profile read from preferences in onCreate. Only its sex is read, to decide
     * whether the women's section is shown.
     */
    private GetPatientInfo getPatientInfo;
    private View mV1;
    private View mV2;
    private View mV3;
    private View mV4;
    private View mV5;
    private LinearLayout mLlAllWomen;


    /**
     * Allergies grouped by allergy_code. requestData clears and refills each group on every load,
     * and goToAllergy sends each group only when it is non-empty, under its own key.
     */
    private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
    private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
    private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
    private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
    private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
    /**
     * The patient's own surgeries from the last load, forwarded by goChangeOperation under
     * disease_history_info_surgery.
     */
    private ArrayList<Surgery> mSurgeryList;
    /**
     * Whole history from the last successful load. It stays null until then and after a reply with
     * isFirstFill 1, so several editor launchers check it before reading sub-records.
     */
    private IllHistoryInfo mIllHistoryInfo;
    /**
     * Disease status flag from illHistory. Flag 1 makes an empty disease section read "none", and
     * the flag goes to the editor as disease_history_state.
     */
    private int disease_status_flag;
    /**
     * Treated diseases from the last load, forwarded under disease_history_info_disease_treatment.
     */
    private ArrayList<DiseaseNameDate> mTreatmentDiseaseList;
    /**
     * Surgery status flag. Its value 1 means no surgery was declared, and the flag is passed to
     * the surgery editor.
     */
    private int surgery_status_flag;
    /**
     * Community-sourced surgery, injury and transfusion rows (SuInBlDto). Each sits in its own
     * list and is forwarded under a COMMUNITY_*_S key only when non-empty.
     */
    private ArrayList<SuInBlDto> mSuList;
    private ArrayList<SuInBlDto> mInList;
    /**
     * The patient's own transfusion rows, forwarded by goChangeTransfusion under
     * disease_history_info_blood.
     */
    private ArrayList<BloodTransfusion> mBlood_transfusionList;
    private int blood_transfusion_status_flag;
    private ArrayList<SuInBlDto> mBlList;
    /**
     * Occupational, genetic and injury status flags read from illHistory on each load. Each is
     * passed to its editor as disease_history_state, and 1 makes the empty section read "none".
     */
    private int occupational_status_flag;
    private int genetic_history_status_flag;
    private int injury_status_flag;
    /**
     * Genetic history rows from the last load, forwarded by goChangeInheritance under
     * disease_history_info_inheritance.
     */
    private ArrayList<GeneticHistory> mGenetic_historyList1;
    /**
     * True from onCreate until the first onResume. That first resume is the only one that flips
     * the sections into their start state and loads data.
     */
    private boolean mIsFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls all read from it.
        setContentView(R.layout.activity_take_doctor_info);
        // Makes the first onResume, and only that one, run setVisibilityStation and requestData.
        mIsFirst = true;
        // The profile is read before initView because initView uses its sex to show or hide the
        // women's section. A null profile skips that check and keeps the layout default.
        this.getPatientInfo =  (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        // Subscribes onEventMainThread, so any String posted later reloads the history. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // Applied after the views exist. The status bar takes the white colour resource, with dark
        // icons on API 23 and above.
        setWindowStatusBarColor(this, R.color.white);
    }


    /**
     * Colours the status bar on API 21 and above. On API 23 and above it also sets the
     * light-status-bar flag, so the icons are drawn dark and stay readable on a light colour. Any
     * exception is printed and the window is left as it was.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so this flag has to be added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               // This call replaces the decor view's whole system UI flag set with the
               // light-status-bar flag alone.
               activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
           }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
     * 初始化View
     */
    private void initView()
    {
        //得到标题栏
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        // Title bar text for this screen, set once here.
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText("病史信息");
        // Loading overlay and its spinner. They are shown at the end of initView, hidden by
        // requestData, and shown again by onEventMainThread.
        mRvLoading = findViewById(R.id.rv_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mTvNone = (TextView) findViewById(R.id.tv_none);
        mSvNormal = (NestedScrollView) findViewById(R.id.infos_normal);
        mFlVaccination = findViewById(R.id.fl_vaccination);
        // 第一分组
        mRvDrugAllergy = (RelativeLayout) findViewById(R.id.rv_drug_allergy);
        mRvDisease = (RelativeLayout) findViewById(R.id.rv_disease);
        mRvOperation = (RelativeLayout) findViewById(R.id.rv_operation);
        mRvHurt = (RelativeLayout) findViewById(R.id.rv_hurt);
        mRvTransfusion = (RelativeLayout) findViewById(R.id.rv_transfusion);
        mRvMenstruation = (RelativeLayout) findViewById(R.id.rv_women_menstruation);
        mRvFamily = (RelativeLayout) findViewById(R.id.rv_family_history);
        mRvInheritance = (RelativeLayout) findViewById(R.id.rv_inheritance_history);
        mRvOccupational = (RelativeLayout) findViewById(R.id.rv_occupational);
        mRvVaccination = (RelativeLayout) findViewById(R.id.rv_vaccination);
        mRvDeformity = (RelativeLayout) findViewById(R.id.rv_deformity);
        mRvLife = (RelativeLayout) findViewById(R.id.rv_life_situation);

        // Section lists. Several mLv… fields hold RecyclerViews, and requestData gives each of
        // those a non-scrolling layout manager and an adapter.
        mLvVaccination = (RecyclerView) findViewById(R.id.lv_vaccination);
        mLvDisease = (ListView) findViewById(R.id.lv_disease);
        // lv_operation holds the patient's own surgeries and is bound later to
        // RecyclerAdapterSurgeryNew.
        mRcOperation111 = (RecyclerView) findViewById(R.id.lv_operation);
        mLvHurt = (RecyclerView) findViewById(R.id.lv_hurt);
        mLvTransfusion = (RecyclerView) findViewById(R.id.lv_transfusion);
        mLvInheritance = (RecyclerView) findViewById(R.id.lv_inheritance);
        mLvOccupational = (RecyclerView) findViewById(R.id.rc_occupational);
        mLvDrug = (ListView) findViewById(R.id.lv_drug);
        mLvFood = (ListView) findViewById(R.id.lv_food);
        mLvEnvironment = (ListView) findViewById(R.id.lv_environment);
        mLvBlend = (ListView) findViewById(R.id.lv_blend);
        mLvOther = (ListView) findViewById(R.id.rv_other);
        mTvDrugAllergy = (TextView) findViewById(R.id.tv_drug_allergy);
        mTvDeformity = (TextView) findViewById(R.id.tv_deformity);
        mTvTitleOperation1 = (TextView) findViewById(R.id.tv_title_operation1);
        mTvTitleOperation2 = (TextView) findViewById(R.id.tv_title_operation2);
        mTvTitleHurt1 = (TextView) findViewById(R.id.tv_title_hurt1);
        mTvTitleHurt2 = (TextView) findViewById(R.id.tv_title_hurt2);
        mTvTitleBlood1 = (TextView) findViewById(R.id.tv_title_blood1);
        mTvTitleBlood2 = (TextView) findViewById(R.id.tv_title_blood2);

        // Community lists for surgery, injury and transfusion, each shown above the matching
        // personal list.
        mRcOperation = (RecyclerView) findViewById(R.id.rc_operation);
        mRcHurt = (RecyclerView) findViewById(R.id.rc_hurt);
        mRcBlood = (RecyclerView) findViewById(R.id.rc_blood);

        mLlDisease = (LinearLayout) findViewById(R.id.ll_container_disease);
        mLlOperation = (LinearLayout) findViewById(R.id.ll_container_operation);
        mLlHurt = (LinearLayout) findViewById(R.id.ll_container_hurt);
        mLlTransfusion = (LinearLayout) findViewById(R.id.ll_container_transfusion);
        mLlWomen = (LinearLayout) findViewById(R.id.ll_container_woment);
        mLlFamily = (LinearLayout) findViewById(R.id.ll_container_family);
        mLlInheritance = (LinearLayout) findViewById(R.id.ll_container_inheritance);
        mLlOccupational = (LinearLayout) findViewById(R.id.ll_occupational);
        mLlLife = (LinearLayout) findViewById(R.id.ll_container_life);

        // Holders that wrap both lists of a section. The last block of each section in requestData
        // decides their visibility.
        mLlOperation2 = (LinearLayout) findViewById(R.id.ll_operation);
        mLlHurt2 = (LinearLayout) findViewById(R.id.ll_hurt);
        mLlBlood2 = (LinearLayout) findViewById(R.id.ll_blood);

        mIvDrugAllergy = (ImageView) findViewById(R.id.iv_drug_allergy);
        mIvDisease = (ImageView) findViewById(R.id.iv_disease);
        mIvOperation = (ImageView) findViewById(R.id.iv_operation);
        mIvHurt = (ImageView) findViewById(R.id.iv_hurt);
        mIvTransfusion = (ImageView) findViewById(R.id.iv_transfusion);
        mIvWomen = (ImageView) findViewById(R.id.iv_women);
        mIvFamily = (ImageView) findViewById(R.id.iv_family);
        mIvInheritance = (ImageView) findViewById(R.id.iv_inheritance);
        mIvOccupational = (ImageView) findViewById(R.id.iv_occupational);
        mIvVaccination = (ImageView) findViewById(R.id.iv_vaccination);
        mIvDeformity = (ImageView) findViewById(R.id.iv_deformity);
        mIvLife = (ImageView) findViewById(R.id.iv_life);
        mTvOperation = (TextView) findViewById(R.id.tv_operation1);
        mTvHurt = (TextView) findViewById(R.id.tv_hurt1);
        mTvDisease = (TextView) findViewById(R.id.tv_disease1);
        mTvTreatmentTitle = (TextView) findViewById(R.id.tv_title_treatment);
        mTvDiseaseOtherNone = (TextView) findViewById(R.id.tv_disease_other_none);
        mLvDiseaseTreatment = (ListView) findViewById(R.id.lv_disease_treatment);
        // Wrapper of both disease lists. It is hidden only when the chronic and the treated lists
        // are both empty.
        mLlAllDisease = (LinearLayout) findViewById(R.id.ll_disease);
        mTvTransfusion = (TextView) findViewById(R.id.tv_transfusion1);
        mTvInheritance = (TextView) findViewById(R.id.tv_inheritance1);

        // 第三分组
        mTvFather = (TextView) findViewById(R.id.tv_father);
        mTvMonther = (TextView) findViewById(R.id.tv_monther);
        mTvBrother = (TextView) findViewById(R.id.tv_brothers);
        mTvSons = (TextView) findViewById(R.id.tv_sons);
        // 第四分组
        mWomenFirst = (TextView) findViewById(R.id.tv_first);
        mWomenSecond = (TextView) findViewById(R.id.tv_second);
        mWomenForth = (TextView) findViewById(R.id.tv_forth);
        mWomenThird = (TextView) findViewById(R.id.tv_third);
        mWomenFifth = (TextView) findViewById(R.id.tv_fifth);
        mWomenSixth = (TextView) findViewById(R.id.tv_sixth);
        mWomenSeventh = (TextView) findViewById(R.id.tv_seventh);
        mWomenEighth = (TextView) findViewById(R.id.tv_eighth);
        mWomenNineth = (TextView) findViewById(R.id.tv_nineth);
        mWomenTenth = (TextView) findViewById(R.id.tv_tenth);
        // 第五分组
        mTvOccupation = (TextView) findViewById(R.id.tv_has_or_not);
        mTvVaccination = (TextView) findViewById(R.id.tv_vaccination);
        // 第六分组
        mTvKitchen = (TextView) findViewById(R.id.tv_kitchen);
        mTvFuelType = (TextView) findViewById(R.id.tv_fire_type);
        mTvWater = (TextView) findViewById(R.id.tv_water);
        mTvWc = (TextView) findViewById(R.id.tv_toilet);
        mTvAnimal = (TextView) findViewById(R.id.tv_animal);
        // Section bodies that are views rather than LinearLayouts. Clicks on them open the
        // allergy, disease or disability editor.
        mFlAllergyContainer = findViewById(R.id.fv_allergy_container);
        mFlDiseaseContainer = findViewById(R.id.fl_disease);
        mLlHas = findViewById(R.id.ll_has);
        mFlDeformity = findViewById(R.id.fl_deformity);
        mLvDeformity = (ListView) findViewById(R.id.lv_deformity);
        mLlAllWomen = (LinearLayout) findViewById(R.id.ll_all_women);
        // The disability body starts hidden because setVisibilityStation toggles it twice. GONE
        // becomes VISIBLE and then GONE again, so it ends collapsed with its arrow at -90 degrees.
        mFlDeformity.setVisibility(View.GONE);

        // The allergy body follows the same rule: it is hidden here and toggled twice later, so it
        // ends collapsed.
        mFlAllergyContainer.setVisibility(View.GONE);


        mV1 = findViewById(R.id.v1);
        mV2 = findViewById(R.id.v2);
        mV3 = findViewById(R.id.v3);
        mV4 = findViewById(R.id.v4);
        mV5 = findViewById(R.id.v5);

        // view7 to view10 are the divider views of the four irregular-period rows. They are shown
        // and hidden together with mWomenSeventh to mWomenTenth.
        mView5 = findViewById(R.id.view5);
        mView6 = findViewById(R.id.view6);
        mView7 = findViewById(R.id.view7);
        mView8 = findViewById(R.id.view8);
        mView9 = findViewById(R.id.view9);
        mView10 = findViewById(R.id.view10);

        // 第一分组
        mRvDrugAllergy.setOnClickListener(this);
        mRvDisease.setOnClickListener(this);
        mRvOperation.setOnClickListener(this);
        mRvHurt.setOnClickListener(this);
        mRvTransfusion.setOnClickListener(this);
        mRvMenstruation.setOnClickListener(this);
        mRvFamily.setOnClickListener(this);
        mRvInheritance.setOnClickListener(this);
        mRvOccupational.setOnClickListener(this);
        mRvVaccination.setOnClickListener(this);
        mRvDeformity.setOnClickListener(this);
        mRvLife.setOnClickListener(this);
        // The back arrow finishes the activity through onClick.
        mTitleBack.setOnClickListener(this);
        mFlAllergyContainer.setOnClickListener(this);
        mLlOperation.setOnClickListener(this);
        mFlDeformity.setOnClickListener(this);
        mLlFamily.setOnClickListener(this);
        mLlInheritance.setOnClickListener(this);
        mLlHurt.setOnClickListener(this);
        mLlLife.setOnClickListener(this);
        mLlWomen.setOnClickListener(this);
        mLlTransfusion.setOnClickListener(this);
        mFlDiseaseContainer.setOnClickListener(this);
        mFlVaccination.setOnClickListener(this);
        mLlOccupational.setOnClickListener(this);

        // 显示加载动画
        mRvLoading.setVisibility(View.VISIBLE);
        mSvNormal.setVisibility(View.GONE);
        mTvNone.setVisibility(View.GONE);
        // 设置旋转动画
        setRotateAnimation(mIvLoading);

        // Sex may be stored as a word or as a code. The words for male and female become "1" and
        // "2", and any other non-empty value except "null" goes to Integer.parseInt unchanged, so
        // it must be numeric. Code 1 hides the women's section, 2 shows it, and other numbers keep
        // the layout default.
        if(getPatientInfo != null){
            Patient patientInfo = getPatientInfo.getPatientInfo();
            if(patientInfo != null){
                String sex = patientInfo.getSex();
                if(!TextUtils.isEmpty(sex) && !TextUtils.equals("null", sex)){
                    // The word for male maps to code 1 and the word for female to code 2. After
                    // this step only numeric strings remain.
                    if(sex.equals("男")){
                        sex = "1";
                    }else if(sex.equals("女")){
                        sex = "2";
                    }
                    int sex1 = Integer.parseInt(sex);
                    if(sex1 == 1){
                        mLlAllWomen.setVisibility(View.GONE);
                    }else if(sex1 == 2){
                        mLlAllWomen.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        /************************************过敏史展开后的点击事件  begin ********************************************************/
        mLvDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
               goToAllergy();
            }
        });

        mLvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                goToAllergy();
            }
        });

        mLvEnvironment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                goToAllergy();
            }
        });

        mLvBlend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                goToAllergy();
            }
        });

        mLvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                goToAllergy();
            }
        });
        /************************************过敏史展开后的点击事件  end ********************************************************/

        /**
         * ********************************** 疾病   展开后的点击事件 **********************************
         */

        mLvDisease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                goToDiseaseHistory();
            }
        });

        mLvDiseaseTreatment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                goToDiseaseHistory();
            }
        });

        /**
         * ********************************** 残疾信息  展开后的点击事件 **********************************
         */
        mLvDeformity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                goToChangeDisablity();
            }
        });


    }
    /**
     * Opens ProfessionActivityNew with the occupational flag. When the last load had occupational
     * rows, it adds them, read again from mIllHistoryInfo, under the key
     * disease_history_info_surgery. The editor must read that same key.
     */
    public void goChangeOccupation()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, ProfessionActivityNew.class);
        // The flag is always sent. Before any load it still holds 0, which is not the "none" value
        // 1.
        intent.putExtra("disease_history_state", occupational_status_flag);
        if(mIllHistoryInfo != null){

            ArrayList<OccupationalRiskFactors> surgeryList = mIllHistoryInfo.getOccupationalRiskFactorsList();
            // A null or empty list adds no bundle, so the editor receives no list under that key.
            if(surgeryList != null && surgeryList.size() > 0){
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("disease_history_info_surgery", surgeryList);
                intent.putExtras(bundle);
            }
        }
        startActivity(intent);

    }


    /**
     * Opens HistoryDiseaseActivity as type 8 with the genetic flag. The genetic rows are added
     * only when there are any.
     */
    public void goChangeInheritance()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, HistoryDiseaseActivity.class);
        intent.putExtra("disease_history_type", 8);
        intent.putExtra("disease_history_state", genetic_history_status_flag);
        if(mGenetic_historyList1 != null && mGenetic_historyList1.size() > 0){
            intent.putParcelableArrayListExtra("disease_history_info_inheritance", mGenetic_historyList1);
        }
        startActivity(intent);

    }


    /**
     * Opens HistoryDiseaseActivity as type 5. The personal transfusion rows and the community rows
     * go under separate keys, and each is added only when it is non-empty.
     */
    public void goChangeTransfusion()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, HistoryDiseaseActivity.class);
        intent.putExtra("disease_history_type", 5);
        intent.putExtra("disease_history_state", blood_transfusion_status_flag);
        if(mBlood_transfusionList != null && mBlood_transfusionList.size() > 0){
            intent.putParcelableArrayListExtra("disease_history_info_blood", mBlood_transfusionList);
        }
        if(mBlList !=  null && mBlList.size() > 0){
            intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mBlList);
        }
        startActivity(intent);

    }

    /**
     * Opens HistoryDiseaseActivity as type 4. The personal injury rows and the community rows go
     * under separate keys, each added only when non-empty.
     */
    private void goChangeInjury()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, HistoryDiseaseActivity.class);
        intent.putExtra("disease_history_type", 4);
        intent.putExtra("disease_history_state", injury_status_flag);
        if(mInjuryList != null && mInjuryList.size() > 0){
            intent.putParcelableArrayListExtra("disease_history_info_injury", mInjuryList);
        }
        if(mInList != null && mInList.size() > 0){
            intent.putParcelableArrayListExtra("COMMUNITY_HURT_S", mInList);
        }
        startActivity(intent);

    }


    /**
     * Opens HistoryDiseaseActivity as type 3. The personal surgeries and the community surgeries
     * go under separate keys, each added only when non-empty. Both surgery adapters call this
     * method on any row click.
     */
    private void goChangeOperation()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, HistoryDiseaseActivity.class);
        intent.putExtra("disease_history_type", 3);
        intent.putExtra("disease_history_state", surgery_status_flag);
        if(mSurgeryList != null && mSurgeryList.size() > 0){
            intent.putParcelableArrayListExtra("disease_history_info_surgery", mSurgeryList);
        }
        if(mSuList != null && mSuList.size() > 0){
            intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mSuList);
        }
        startActivity(intent);

    }


    @Override
    public void onClick(View v)
    {
        // Header ids call showOrNot on their body, body ids open the section's editor, and the
        // back arrow finishes the activity. An id with no case is ignored.
        switch (v.getId())
        {
            //第一分组
            case R.id.rv_drug_allergy:
                showOrNot(mFlAllergyContainer, mIvDrugAllergy);
                break;
            case R.id.title_img_back:// 点击标题栏左边按钮
                finish();
                break;
            case R.id.rv_disease:
                showOrNot(mLlDisease, mIvDisease);
                break;
            case R.id.rv_operation:
                showOrNot(mLlOperation, mIvOperation);
                break;
            case R.id.rv_hurt:
                showOrNot(mLlHurt, mIvHurt);
                break;
            // The whole allergy body acts like a row tap and opens AllergyActivity with every
            // non-empty group.
            case R.id.fv_allergy_container:
                goToAllergy();
                break;
            case R.id.fl_disease:
                goToDiseaseHistory();
                break;
            case R.id.ll_container_operation://手术史
                goChangeOperation();
                break;
            case R.id.ll_container_hurt:
                goChangeInjury();
                break;
            case R.id.rv_transfusion:
                showOrNot(mLlTransfusion, mIvTransfusion);
                break;
            case R.id.ll_container_transfusion:
                goChangeTransfusion();
                break;
            case R.id.rv_women_menstruation:
                showOrNot(mLlWomen, mIvWomen);
                break;
            case R.id.ll_container_woment:
                // The last loaded Menses record is attached when there is one. Otherwise
                // WomenActivity starts with no extra.
                Intent intenta = new Intent(TakeDoctorInfo.this, WomenActivity.class);
                if(mMenses != null){
                    intenta.putExtra("disease_history_info", mMenses);
                }
                startActivity(intenta);
                break;
            case R.id.rv_family_history:
                showOrNot(mLlFamily, mIvFamily);
                break;

            case R.id.ll_container_family:
                // The family editor receives the FamilyHistory parcel only when the last load
                // produced one. Before a load, or when it is absent, no extra is added.
                Intent intent = new Intent(TakeDoctorInfo.this, FamilyActivity.class);
                if(mIllHistoryInfo !=  null){
                    FamilyHistory familyHistory = mIllHistoryInfo.getFamilyHistory();
                    if(familyHistory != null){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("disease_history_info", familyHistory);
                        intent.putExtras(bundle);
                    }
                }

                startActivity(intent);
                break;

            case R.id.rv_inheritance_history:
                showOrNot(mLlInheritance, mIvInheritance);
                break;
            case R.id.ll_container_inheritance: // 遗传史
                goChangeInheritance();
                break;

            case R.id.rv_occupational:
                showOrNot(mLlOccupational, mIvOccupational);
                break;
            case R.id.ll_occupational: // 职业史
                goChangeOccupation();
                break;
            case R.id.rv_vaccination:
                showOrNot(mFlVaccination, mIvVaccination);
                break;
            case R.id.fl_vaccination:


                Intent intent4 = new Intent(TakeDoctorInfo.this, VaccinationActivity.class);


                // The else path stores a new empty list in mVaccListAl before sending it. This way
                // VaccinationActivity always finds the disease_history_list key, holding an empty
                // list rather than nothing.
                if (mVaccListAl != null && mVaccListAl.size() > 0)
                {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("disease_history_list", mVaccListAl);
                    intent4.putExtras(bundle);
                } else
                {
                    mVaccListAl = new ArrayList<VaccineHistory>();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("disease_history_list", mVaccListAl);
                    intent4.putExtras(bundle);
                }
                startActivity(intent4);
                break;
            case R.id.rv_deformity:
                showOrNot(mFlDeformity, mIvDeformity);
                break;
            case R.id.fl_deformity: //残疾信息

                goToChangeDisablity();


                break;
            case R.id.rv_life_situation: //家庭居住情况
                showOrNot(mLlLife, mIvLife);
                break;
            case R.id.ll_container_life: //家庭居住情况
                // The living-situation editor receives the DomesticInstallation parcel only when
                // the last load had one.
                Intent intent1 = new Intent(TakeDoctorInfo.this, LifeActivity.class);
                if(mIllHistoryInfo != null){
                    DomesticInstallation domesticInstallation = mIllHistoryInfo.getDomesticInstallation();
                    if(domesticInstallation != null){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("disease_history_info", domesticInstallation);
                        intent1.putExtras(bundle);
                    }
                }
                startActivity(intent1);
                break;
        }
    }

    /**
     * Opens DisableActivity and, when the last load carried a Disability record, passes it under
     * disease_history_info. It is used by the disability body click and by disability row taps.
     */
    public void goToChangeDisablity()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, DisableActivity.class);
        if(mIllHistoryInfo != null){
            Disability disability = mIllHistoryInfo.getDisability();

            if(disability != null){

                Bundle bundle = new Bundle();
                bundle.putParcelable("disease_history_info", disability);
                intent.putExtras(bundle);
            }
        }
        startActivity(intent);
    }

    /**
     * Opens HistoryDiseaseActivity as type 2 with the disease flag. The chronic and treated lists
     * go under separate keys, each only when non-empty.
     */
    private void goToDiseaseHistory()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, HistoryDiseaseActivity.class);
        intent.putExtra("disease_history_type", 2);
        intent.putExtra("disease_history_state", disease_status_flag);
        if (mDiseaseList != null && mDiseaseList.size() > 0)
        {
            intent.putParcelableArrayListExtra("disease_history_info_disease", mDiseaseList);
        }
        if(mTreatmentDiseaseList != null && mTreatmentDiseaseList.size() > 0){
            intent.putParcelableArrayListExtra("disease_history_info_disease_treatment", mTreatmentDiseaseList);
        }
        startActivity(intent);
    }

    /**
     * Sends each non-empty allergy group under its own arrergy_* key, and an empty group adds
     * nothing. The groups come from the last load, so before any load the editor starts with no
     * extras.
     */
    private void goToAllergy()
    {
        Intent intent = new Intent(TakeDoctorInfo.this, AllergyActivity.class);
        if(mDrugAllergies.size()>0){
            intent.putParcelableArrayListExtra("arrergy_drug",mDrugAllergies);
        }

        if(mFoodAllergies.size() > 0){
            intent.putParcelableArrayListExtra("arrergy_food",mFoodAllergies);
        }

        if(mEnvironmentAllergies.size() > 0){
            intent.putParcelableArrayListExtra("arrergy_environment",mEnvironmentAllergies);
        }
        if(mBlendAllergies.size() > 0) {
            intent.putParcelableArrayListExtra("arrergy_blend",mBlendAllergies);
        }
        if(mOtherAllergies.size() > 0) {
            intent.putParcelableArrayListExtra("arrergy_other",mOtherAllergies);
        }

        startActivity(intent);
    }

    /**
     * Flips a body between VISIBLE and GONE and animates the arrow to match. Collapsing turns the
     * arrow from 0 to -90 degrees in 200 ms, and expanding turns it back in 300 ms. A body that is
     * INVISIBLE matches neither branch, so nothing changes and no animation runs.
     */
    private void showOrNot(View ll, ImageView ivHeader)
    {
        int visibility = ll.getVisibility();
        if (visibility == View.VISIBLE)
        {
            ll.setVisibility(View.GONE);
            // The pivot is the icon's centre (0.5 of its own width and height), so the arrow turns
            // in place. Fill-after keeps the final angle once the animation ends.
            RotateAnimation rotateAnimation = new RotateAnimation(0, -90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(200);
            ivHeader.startAnimation(rotateAnimation);
        } else if (visibility == View.GONE)
        {
            ll.setVisibility(View.VISIBLE);
            RotateAnimation rotateAnimation = new RotateAnimation(-90f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(300);
            ivHeader.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with onResume: this ends the MobclickAgent session and the page span named
        // TakeDoctorInfo.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TakeDoctorInfo");
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // The page name here must match the one in onPause so the page span is recorded as one
        // view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TakeDoctorInfo");
        // Only the first resume flips the sections and loads data. Returning from an editor does
        // not reload here; a reload comes through onEventMainThread when a String is posted.
        if(mIsFirst){
            setVisibilityStation();
            requestData();
            mIsFirst = false;
        }
    }

    /**
     * Creates a JsonBean, installs the success and failure callbacks, and starts a new thread that
     * requests /illHistory/infoAll.action. The callbacks do all view work through runOnUiThread,
     * so they work whichever thread JsonBean calls them on. Every outcome stops the spinner and
     * shows the content, and only a parsed reply with errorCode 0 fills the sections.
     */
    private void requestData()
    {
        // Declared final so the anonymous thread below can call getInfo on it after the listener
        // is installed.
        final JsonBean jsonBean = new JsonBean();




        // 成功与失败所做的事.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString()
        {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void isSuccess(String response)
            {

                // A reply GsonUtil cannot map to GetAllIllHistories comes back as null here and
                // takes the generic-failure branch further down.
                final GetAllIllHistories informations = GsonUtil.parseJsonToBean(response, GetAllIllHistories.class);
                if (ExitApplication.isDebug)
                {
                }
                if (informations != null)
                {
                    final int errorCode = informations.getErrorCode();

                    // Only errorCode 0 fills the screen. Any other code shows the server message
                    // in a toast, stops the spinner and shows the content.
                    if (errorCode == 0)
                    {

                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                // The spinner is stopped before its overlay is hidden, so no
                                // animation keeps running on a gone view.
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                // isFirstFill 1 shows the content as laid out without reading any
                                // history. mIllHistoryInfo and all section fields keep their
                                // earlier values, which are null on the first load.
                                int isFirstFill = informations.getIsFirstFill();
                                if(isFirstFill == 1){
                                    mTvNone.setVisibility(View.GONE);
                                    mSvNormal.setVisibility(View.VISIBLE);
                                }else{
                                    mSvNormal.setVisibility(View.VISIBLE);
                                    mTvNone.setVisibility(View.GONE);
                                    // From here on getIllHistory() must be non-null, because each
                                    // section reads its status flag from it.
                                    mIllHistoryInfo = informations.getIllHistoryInfo();
                                    // The allergy flag is a comma-separated string of which only
                                    // the first item is read. For example "1,3" makes an empty
                                    // allergy section read "none", while "2" or null shows the
                                    // fill-in prompt.
                                    String allergy_status_flag = mIllHistoryInfo.getIllHistory().getAllergy_status_flag();
                                    mAllergies = mIllHistoryInfo.getAllergyList();
                                    // 过敏史

                                    mDrugAllergies.clear(); // 药物
                                    // The groups are cleared before refilling, so a reload through
                                    // EventBus does not add the same allergies twice.
                                    mEnvironmentAllergies.clear(); // 环境因素
                                    mBlendAllergies.clear(); // 混合因素
                                    mOtherAllergies.clear(); // 其他
                                    mFoodAllergies.clear(); // 食物

                                    // Each allergy goes to the group for its allergy_code, and a
                                    // code outside the five OtherConstants values is skipped. For
                                    // example two drug entries and one food entry leave the drug
                                    // group with 2, the food group with 1 and the other three
                                    // empty.
                                    if (mAllergies != null && mAllergies.size() > 0)
                                    {

                                            for (int i = 0; i < mAllergies.size(); i++)
                                            {
                                                Allergy item = mAllergies.get(i);
                                                int allergy_code = item.getAllergy_code();
                                                switch (allergy_code)
                                                {
                                                    case OtherConstants.ALLERGY_TYPE_DRUG:
                                                        mDrugAllergies.add(item);
                                                        break;
                                                    case OtherConstants.ALLERGY_TYPE_FOOD:
                                                        mFoodAllergies.add(item);
                                                        break;
                                                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                                                        mEnvironmentAllergies.add(item);
                                                        break;
                                                    case OtherConstants.ALLERGY_TYPE_MIXSURE:
                                                        mBlendAllergies.add(item);
                                                        break;
                                                    case OtherConstants.ALLERGY_TYPE_OTHER:
                                                        mOtherAllergies.add(item);
                                                        break;
                                                }
                                            }


                                    }else{
                                        // No allergies at all: the group holder is hidden and the
                                        // placeholder is shown instead.
                                        mLlHas.setVisibility(View.GONE);
                                        mTvDrugAllergy.setVisibility(View.VISIBLE);
                                        if(allergy_status_flag != null && allergy_status_flag.split(",")[0].equals("1")){ //无药物过敏史
                                            mTvDrugAllergy.setText("无");
                                        }else{
                                            mTvDrugAllergy.setText("点击填写数据");
                                        }

                                    }
                                    // The five group blocks follow one pattern. A non-empty group
                                    // shows its list and the holder and hides the placeholder,
                                    // while an empty group hides only its own list, so one
                                    // non-empty group is enough to show the holder.
                                    if (mDrugAllergies.size() > 0)
                                    {
                                        mLlHas.setVisibility(View.VISIBLE);
                                        mTvDrugAllergy.setVisibility(View.GONE);
                                        mLvDrug.setVisibility(View.VISIBLE);
                                        // Dividers are removed and the adapter is set before the
                                        // list is sized, and that order is kept in each group
                                        // block.
                                        mLvDrug.setDividerHeight(0);
                                        mLvDrug.setAdapter(new AllergyAdapter(mDrugAllergies, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvDrug);
                                    }else{
                                        mLvDrug.setVisibility(View.GONE);
                                    }

                                    if (mFoodAllergies.size() > 0)
                                    {
                                        mLlHas.setVisibility(View.VISIBLE);
                                        mTvDrugAllergy.setVisibility(View.GONE);
                                        mLvFood.setVisibility(View.VISIBLE);
                                        mLvFood.setDividerHeight(0);
                                        mLvFood.setAdapter(new AllergyAdapter(mFoodAllergies, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvFood);
                                    }else{
                                        mLvFood.setVisibility(View.GONE);
                                    }

                                    if (mEnvironmentAllergies.size() > 0)
                                    {
                                        mLlHas.setVisibility(View.VISIBLE);
                                        mTvDrugAllergy.setVisibility(View.GONE);
                                        mLvEnvironment.setVisibility(View.VISIBLE);
                                        mLvEnvironment.setDividerHeight(0);
                                        mLvEnvironment.setAdapter(new AllergyAdapter(mEnvironmentAllergies, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvEnvironment);
                                    }else{
                                        mLvEnvironment.setVisibility(View.GONE);
                                    }

                                    if (mBlendAllergies.size() > 0)
                                    {
                                        mLlHas.setVisibility(View.VISIBLE);
                                        mTvDrugAllergy.setVisibility(View.GONE);
                                        mLvBlend.setVisibility(View.VISIBLE);
                                        mLvBlend.setDividerHeight(0);
                                        mLvBlend.setAdapter(new AllergyAdapter(mBlendAllergies, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvBlend);
                                    }else{
                                        mLvBlend.setVisibility(View.GONE);
                                    }

                                    if (mOtherAllergies.size() > 0)
                                    {
                                        mLlHas.setVisibility(View.VISIBLE);
                                        mTvDrugAllergy.setVisibility(View.GONE);
                                        mLvOther.setVisibility(View.VISIBLE);
                                        mLvOther.setDividerHeight(0);
                                        mLvOther.setAdapter(new AllergyAdapter(mOtherAllergies, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvOther);
                                    }else{
                                        mLvOther.setVisibility(View.GONE);
                                    }
                                    // 疾病
                                    disease_status_flag = mIllHistoryInfo.getIllHistory().getDisease_status_flag();
                                    mTreatmentDiseaseList = mIllHistoryInfo.getTreatmentDiseaseList(); //已治疾病
                                    mDiseaseList = mIllHistoryInfo.getDiseaseList(); //慢性疾病
                                    // A non-empty chronic list shows that list and the wrapper.
                                    // Otherwise the "other none" text is shown, the wrapper stays
                                    // when treated diseases exist, and if both lists are empty the
                                    // wrapper is hidden and the placeholder reads "none" for flag
                                    // 1 or prompts the user to fill in data.
                                    if(mDiseaseList != null && mDiseaseList.size() > 0){
                                        mLlAllDisease.setVisibility(View.VISIBLE);
                                        mTvDisease.setVisibility(View.GONE);
                                        mLvDisease.setVisibility(View.VISIBLE);
                                        mLvDisease.setDividerHeight(0);
                                        mLvDisease.setAdapter(new DiseaseAdapter(mDiseaseList, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvDisease);
                                    }else{
                                        mLvDisease.setVisibility(View.GONE);
                                        mTvDiseaseOtherNone.setVisibility(View.VISIBLE);
                                        if(mTreatmentDiseaseList != null && mTreatmentDiseaseList.size() != 0){
                                            mTvDiseaseOtherNone.setVisibility(View.VISIBLE);
                                        }else{
                                            mLlAllDisease.setVisibility(View.GONE);
                                            mTvDisease.setVisibility(View.VISIBLE);
                                            if(disease_status_flag == 1){
                                                mTvDisease.setText("无");
                                            }else{
                                                mTvDisease.setText("点击填写数据");
                                            }
                                        }
                                    }

                                    // This runs after the chronic block and can show the wrapper
                                    // again. Treated diseases show their list, and an empty
                                    // treated list hides the list and its title.
                                    if(mTreatmentDiseaseList != null && mTreatmentDiseaseList.size() > 0){
                                        mLlAllDisease.setVisibility(View.VISIBLE);
                                        mLvDiseaseTreatment.setVisibility(View.VISIBLE);
                                        mLvDiseaseTreatment.setDividerHeight(0);
                                        mLvDiseaseTreatment.setAdapter(new TreatmentDiseaseAdapter(mTreatmentDiseaseList, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvDiseaseTreatment);
                                    }else{
                                        mLvDiseaseTreatment.setVisibility(View.GONE);
                                        mTvTreatmentTitle.setVisibility(View.GONE);
                                    }

                                    // 手术
                                    mSurgeryList = mIllHistoryInfo.getSurgeryList();
                                    // Surgery flag 1 means no surgery was declared. The flag goes
                                    // to the editor as disease_history_state.
                                    surgery_status_flag = mIllHistoryInfo.getIllHistory().getSurgery_status_flag();
                                    if(mSurgeryList != null && mSurgeryList.size() > 0){
                                        mTvOperation.setVisibility(View.GONE);
                                        mRcOperation111.setVisibility(View.VISIBLE);
                                        // Vertical scrolling is switched off in this layout
                                        // manager, so the RecyclerView does not scroll on its own
                                        // and the enclosing NestedScrollView scrolls the page.
                                        // Every RecyclerView section below uses the same override.
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mRcOperation111.setLayoutManager(manager);
                                        // The adapter is rebuilt on every load and stored in
                                        // mSurgeryAdapter. The click position is ignored, since
                                        // the editor receives the whole list.
                                        mSurgeryAdapter = new RecyclerAdapterSurgeryNew(mSurgeryList, getResources(), TakeDoctorInfo.this);
                                        mRcOperation111.setAdapter(mSurgeryAdapter);
                                        mTvTitleOperation2.setVisibility(View.VISIBLE);
                                        mSurgeryAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterSurgeryNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                goChangeOperation();
                                            }
                                        });
                                    }else{
                                        mTvOperation.setVisibility(View.VISIBLE);
                                        mRcOperation111.setVisibility(View.GONE);
                                        mTvTitleOperation2.setVisibility(View.GONE);
                                        // With no personal surgeries, flag 1 reads "none" and any
                                        // other value prompts the user to fill in data. The block
                                        // after the community list still decides whether this text
                                        // stays visible.
                                        if(surgery_status_flag == 1){
                                            mTvOperation.setText("无");
                                        }else{
                                            mTvOperation.setText("点击填写数据");
                                        }
                                    }
                                    // 社区手术
                                    mSuList = mIllHistoryInfo.getSuList();
                                    if(mSuList != null && mSuList.size() > 0){
                                        mRcOperation.setVisibility(View.VISIBLE);
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mRcOperation.setLayoutManager(manager);
                                        // 3 is the same number goChangeOperation sends as
                                        // disease_history_type for surgery. A row click opens the
                                        // surgery editor, and delete clicks do nothing on this
                                        // screen.
                                        RecyclerAdapterDiseaseFiveClinic adapter = new RecyclerAdapterDiseaseFiveClinic(mSuList, getResources(), TakeDoctorInfo.this, 3, false);
                                        adapter.needHideOrNot(false);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onClicked(View v, int position)
                                            {
                                                goChangeOperation();
                                            }
                                            @Override
                                            public void onDeleteClicked(View v, int position)
                                            {

                                            }
                                        });
                                        mRcOperation.setAdapter(adapter);
                                        mLlOperation2.setVisibility(View.VISIBLE);
                                        mTvOperation.setVisibility(View.GONE);
                                        mTvTitleOperation1.setVisibility(View.VISIBLE);
                                    }else{
                                        mTvTitleOperation1.setVisibility(View.GONE);
                                        mRcOperation.setVisibility(View.GONE);
                                    }
                                    // This final decision for the surgery holder overrides the
                                    // visibility set above. Both lists null shows the placeholder,
                                    // and either list having rows shows the holder and hides the
                                    // placeholder. For example an empty personal list with 2
                                    // community rows shows the holder with only the community list
                                    // and its title.
                                    if(mSurgeryList == null && mSuList == null){
                                        mLlOperation2.setVisibility(View.GONE);
                                        mTvOperation.setVisibility(View.VISIBLE);
                                    }else{
                                        if((mSurgeryList != null && mSurgeryList.size() > 0) || (mSuList != null && mSuList.size() > 0)){
                                            mLlOperation2.setVisibility(View.VISIBLE);
                                            mTvOperation.setVisibility(View.GONE);
                                        }else{
                                            mLlOperation2.setVisibility(View.GONE);
                                            mTvOperation.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // 受伤史
                                    mInjuryList = mIllHistoryInfo.getInjuryList();
                                    // Injury flag 1 means no injury was declared. The flag goes to
                                    // goChangeInjury.
                                    injury_status_flag = mIllHistoryInfo.getIllHistory().getInjury_status_flag();
                                    // A non-empty personal injury list shows its list and title 2.
                                    // Otherwise the placeholder reads "none" for flag 1 or prompts
                                    // the user to fill in data.
                                    if(mInjuryList != null && mInjuryList.size() > 0){

                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mLvHurt.setLayoutManager(manager);
                                        mTvHurt.setVisibility(View.GONE);
                                        mLvHurt.setVisibility(View.VISIBLE);
                                        // A fresh adapter on each load. Any row opens the injury
                                        // editor with both injury lists.
                                        RecyclerAdapterHurtNew adapter = new RecyclerAdapterHurtNew(mInjuryList, getResources(), TakeDoctorInfo.this);
                                        mLvHurt.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterHurtNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                goChangeInjury();
                                            }
                                        });
                                        mTvTitleHurt2.setVisibility(View.VISIBLE);
                                    }else{
                                        mTvHurt.setVisibility(View.VISIBLE);
                                        mLvHurt.setVisibility(View.GONE);
                                        mTvTitleHurt2.setVisibility(View.GONE);
                                        if(injury_status_flag == 1){
                                            mTvHurt.setText("无");
                                        }else{
                                            mTvHurt.setText("点击填写数据");
                                        }
                                    }
                                    // 社区 受伤
                                    mInList = mIllHistoryInfo.getInList();
                                    if(mInList != null && mInList.size() > 0){
                                        mRcHurt.setVisibility(View.VISIBLE);
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mRcHurt.setLayoutManager(manager);
                                        // 4 matches the disease_history_type that goChangeInjury
                                        // sends. Row clicks open that editor and delete clicks do
                                        // nothing.
                                        RecyclerAdapterDiseaseFiveClinic adapter = new RecyclerAdapterDiseaseFiveClinic(mInList, getResources(), TakeDoctorInfo.this, 4, false);
                                        adapter.needHideOrNot(false);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onClicked(View v, int position)
                                            {
                                                goChangeInjury();
                                            }

                                            @Override
                                            public void onDeleteClicked(View v, int position)
                                            {

                                            }
                                        });
                                        mRcHurt.setAdapter(adapter);
                                        mLlHurt2.setVisibility(View.VISIBLE);
                                        mTvHurt.setVisibility(View.GONE);
                                        mTvTitleHurt1.setVisibility(View.VISIBLE);
                                    }else{
                                        mTvTitleHurt1.setVisibility(View.GONE);
                                        mRcHurt.setVisibility(View.GONE);
                                    }

                                    // The injury holder is decided in the same way as for surgery.
                                    // Both null shows the placeholder, either non-empty shows the
                                    // holder, and both empty shows the placeholder.
                                    if(mInjuryList == null && mInList == null){
                                        mLlHurt2.setVisibility(View.GONE);
                                        mTvHurt.setVisibility(View.VISIBLE);
                                    }else{
                                        if((mInjuryList != null && mInjuryList.size() > 0) || (mInList != null && mInList.size() > 0)){
                                            mLlHurt2.setVisibility(View.VISIBLE);
                                            mTvHurt.setVisibility(View.GONE);
                                        }else{
                                            mLlHurt2.setVisibility(View.GONE);
                                            mTvHurt.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // 输血史
                                    mBlood_transfusionList = mIllHistoryInfo.getBloodTransfusionList();
                                    // Transfusion flag 1 means no transfusion was declared. The
                                    // flag goes to goChangeTransfusion.
                                    blood_transfusion_status_flag = mIllHistoryInfo.getIllHistory().getBlood_transfusion_status_flag();
                                    // A non-empty personal transfusion list shows its list and
                                    // title 2. Otherwise title 2 is hidden and the placeholder
                                    // reads "none" for flag 1 or prompts the user to fill in data.
                                    if(mBlood_transfusionList != null && mBlood_transfusionList.size() > 0){
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mLvTransfusion.setLayoutManager(manager);
                                        mTvTransfusion.setVisibility(View.GONE);
                                        mLvTransfusion.setVisibility(View.VISIBLE);
                                        RecyclerAdapterBloodTransfusionNew adapter = new RecyclerAdapterBloodTransfusionNew(mBlood_transfusionList, getResources(), TakeDoctorInfo.this);
                                        mLvTransfusion.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterBloodTransfusionNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                goChangeTransfusion();
                                            }
                                        });
                                        mTvTitleBlood2.setVisibility(View.VISIBLE);
                                    }else{
                                        mTvTitleBlood2.setVisibility(View.GONE);
                                        mTvTransfusion.setVisibility(View.VISIBLE);
                                        mLvTransfusion.setVisibility(View.GONE);
                                        if(blood_transfusion_status_flag == 1){
                                            mTvTransfusion.setText("无");
                                        }else{
                                            mTvTransfusion.setText("点击填写数据");
                                        }
                                    }

                                    // 社区 输血史
                                    mBlList = mIllHistoryInfo.getBlList();
                                    if(mBlList != null && mBlList.size() > 0){
                                        mRcBlood.setVisibility(View.VISIBLE);
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mRcBlood.setLayoutManager(manager);
                                        // 5 matches the disease_history_type that
                                        // goChangeTransfusion sends. Row clicks open the
                                        // transfusion editor.
                                        RecyclerAdapterDiseaseFiveClinic adapter = new RecyclerAdapterDiseaseFiveClinic(mBlList, getResources(), TakeDoctorInfo.this, 5,false);
                                        mRcBlood.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onClicked(View v, int position)
                                            {
                                                goChangeTransfusion();
                                            }

                                            @Override
                                            public void onDeleteClicked(View v, int position)
                                            {

                                            }
                                        });
                                        adapter.needHideOrNot(false);
                                        mLlBlood2.setVisibility(View.VISIBLE);
                                        mTvTransfusion.setVisibility(View.GONE);
                                        mTvTitleBlood1.setVisibility(View.VISIBLE);
                                    }else{
                                        mTvTitleBlood1.setVisibility(View.GONE);
                                        mRcBlood.setVisibility(View.GONE);
                                    }

                                    // The transfusion holder follows the same rule as surgery and
                                    // injury. It is shown when either list has rows and hidden
                                    // otherwise, with the placeholder taking its place.
                                    if(mBlood_transfusionList == null && mBlList == null){
                                        mLlBlood2.setVisibility(View.GONE);
                                        mTvTransfusion.setVisibility(View.VISIBLE);
                                    }else{
                                        if((mBlood_transfusionList != null && mBlood_transfusionList.size() > 0) || (mBlList != null && mBlList.size() > 0)){
                                            mLlBlood2.setVisibility(View.VISIBLE);
                                            mTvTransfusion.setVisibility(View.GONE);
                                        }else{
                                            mLlBlood2.setVisibility(View.GONE);
                                            mTvTransfusion.setVisibility(View.VISIBLE);
                                        }
                                    }





                                    // 遗传史
                                    mGenetic_historyList1 = mIllHistoryInfo.getGeneticHistoryList();
                                    // The genetic section has no community list. Its flag is kept
                                    // for goChangeInheritance.
                                    genetic_history_status_flag = mIllHistoryInfo.getIllHistory().getGenetic_history_status_flag();
                                    // Genetic rows show their list and hide the placeholder. An
                                    // empty or null list shows the placeholder reading "none" for
                                    // flag 1, or the fill-in prompt.
                                    if(mGenetic_historyList1 != null && mGenetic_historyList1.size() > 0){
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mLvInheritance.setLayoutManager(manager);
                                        mTvInheritance.setVisibility(View.GONE);
                                        mLvInheritance.setVisibility(View.VISIBLE);

                                        RecyclerAdapterGeneticNew adapter = new RecyclerAdapterGeneticNew(mGenetic_historyList1, getResources(), TakeDoctorInfo.this);
                                        mLvInheritance.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterGeneticNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                goChangeInheritance();
                                            }
                                        });
                                    }else{
                                        mTvInheritance.setVisibility(View.VISIBLE);
                                        mLvInheritance.setVisibility(View.GONE);
                                        if(genetic_history_status_flag == 1){
                                            mTvInheritance.setText("无");
                                        }else{
                                            mTvInheritance.setText("点击填写数据");
                                        }
                                    }

                                    // 月经史
                                    mMenses = mIllHistoryInfo.getMenses();
                                    // With no Menses record these rows keep whatever text they
                                    // had, so a reload without menses leaves the earlier values on
                                    // screen.
                                    if(mMenses != null){
                                        int menarche_age = mMenses.getMenarche_age();   //初潮年龄
                                        // 0 means not filled in and shows the "not filled" text.
                                        // Other values get a unit: years for menarche age, days
                                        // for cycle and period, ml for volume. For example 13
                                        // becomes "13" followed by the years unit.
                                        if(menarche_age != 0){
                                            mWomenFirst.setText(menarche_age + " 岁");
                                        }else{
                                            mWomenFirst.setText("未填写");
                                        }

                                        int menses_cycle = mMenses.getMenses_cycle();
                                        if(menses_cycle != 0){
                                            mWomenSecond.setText(menses_cycle + " 天");
                                        }else{
                                            mWomenSecond.setText("未填写");
                                        }

                                        int menses_period = mMenses.getMenses_period();
                                        if(menses_period != 0){
                                            mWomenThird.setText(menses_period + " 天");
                                        }else{
                                            mWomenThird.setText("未填写");
                                        }

                                        int blood_volume = mMenses.getBlood_volume();
                                        if(blood_volume != 0){
                                            mWomenForth.setText(blood_volume + " ml");
                                        }else{
                                            mWomenForth.setText("未填写");
                                        }

                                        int is_frequency_normal = mMenses.getIs_frequency_normal();
                                        // Frequency code: 0 hides the row, 1 reads "none", 2 means
                                        // infrequent periods and 3 frequent periods. Any other
                                        // value leaves the row's text and visibility as they were.
                                        if(is_frequency_normal == 0){
                                            mWomenFifth.setText("");
                                            mWomenFifth.setVisibility(View.GONE);
                                        }else if(is_frequency_normal == 1){
                                            mWomenFifth.setText("无");
                                            mWomenFifth.setVisibility(View.VISIBLE);
                                        }else if(is_frequency_normal == 2){
                                            mWomenFifth.setText("月经稀发");
                                            mWomenFifth.setVisibility(View.VISIBLE);
                                        }else if(is_frequency_normal == 3){
                                            mWomenFifth.setText("月经频发");
                                            mWomenFifth.setVisibility(View.VISIBLE);
                                        }

                                        int is_volume_narmal = mMenses.getIs_volume_narmal();
                                        // Volume code: 0 hides the row, 1 reads "none", 2 means
                                        // heavy and 3 light periods. Other values change nothing.
                                        if(is_volume_narmal == 0){
                                            mWomenSixth.setText("");
                                            mWomenSixth.setVisibility(View.GONE);
                                        }else if(is_volume_narmal == 1){
                                            mWomenSixth.setText("无");
                                            mWomenSixth.setVisibility(View.VISIBLE);
                                        } else if(is_volume_narmal == 2){
                                            mWomenSixth.setText("月经过多");
                                            mWomenSixth.setVisibility(View.VISIBLE);
                                        }else if(is_volume_narmal == 3){
                                            mWomenSixth.setText("月经过少");
                                            mWomenSixth.setVisibility(View.VISIBLE);
                                        }

                                        String irregular_option = mMenses.getIrregular_option();
                                        // All four rows start hidden; the codes below show theirs.
                                        hideIrregularPeriodRows();
                                        // A comma list of option codes 1 to 4, each showing one
                                        // row and its divider. An unknown code hides all four,
                                        // including those shown by earlier items, so "1,3" shows
                                        // the seventh and ninth rows, "1,5" ends with none shown,
                                        // and "5,1" shows only the seventh. Items must be numeric
                                        // after trimming, since they go to Integer.parseInt.
                                        if(!TextUtils.isEmpty(irregular_option)){
                                            String[] split = irregular_option.split(",");
                                            for (int i = 0; i <split.length ; i++) {
                                                if(!TextUtils.isEmpty(split[i])){
                                                    int itemString = Integer.parseInt(split[i].trim());
                                                    if(itemString == 1){
                                                        mWomenSeventh.setText("月经期间出血");
                                                        mWomenSeventh.setVisibility(View.VISIBLE);
                                                        mView7.setVisibility(View.VISIBLE);
                                                    }else if(itemString == 2){
                                                        mWomenEighth.setText("月经不规则");
                                                        mWomenEighth.setVisibility(View.VISIBLE);
                                                        mView8.setVisibility(View.VISIBLE);
                                                    }else if(itemString == 3){
                                                        mWomenNineth.setText("月经暗红或血块");
                                                        mWomenNineth.setVisibility(View.VISIBLE);
                                                        mView9.setVisibility(View.VISIBLE);
                                                    }else if(itemString == 4){
                                                        mWomenTenth.setText("月经稀薄");
                                                        mWomenTenth.setVisibility(View.VISIBLE);
                                                        mView10.setVisibility(View.VISIBLE);
                                                    }else{
                                                        hideIrregularPeriodRows();
                                                    }
                                                }

                                            }
                                        }
                                    }

                                    // 家族史
                                    FamilyHistory familyHistory = mIllHistoryInfo.getFamilyHistory();
                                    // Without a FamilyHistory the four member lines keep their
                                    // earlier text.
                                    if(familyHistory != null) {
                                        String father_family_history = familyHistory.getFather_family_history();
                                        String bro_family_history = familyHistory.getBro_family_history();
                                        String children_family_history = familyHistory.getChildren_family_history();
                                        String mother_family_history = familyHistory.getMother_family_history();


                                        // Each member line is filled on its own, and the view
                                        // passed in also picks the member's free-text entry for
                                        // code 17.
                                        setFarmily(father_family_history, mTvFather);
                                        setFarmily(bro_family_history, mTvBrother);
                                        setFarmily(mother_family_history, mTvMonther);
                                        setFarmily(children_family_history, mTvSons);


                                        // Only the father's line gets this listener. After the
                                        // next layout pass its measured height is compared with
                                        // dialog_item_height: text taller than that is
                                        // left-aligned, otherwise it stays right-aligned. The
                                        // listener removes itself, so the gravity change does not
                                        // trigger it again and it runs once per load.
                                        mTvFather.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                                          ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                                              @Override
                                                                                                              public void onGlobalLayout() {
                                                                                                                  int measuredHeight = mTvFather.getMeasuredHeight();
                                                                                                                  int dimens = CommonUtils.getDimens(R.dimen.dialog_item_height);
                                                                                                                  if (measuredHeight > dimens) {
                                                                                                                      mTvFather.setGravity(Gravity.LEFT);

                                                                                                                  } else {
                                                                                                                      mTvFather.setGravity(Gravity.RIGHT);
                                                                                                                  }
                                                                                                                  mTvFather.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                                                              }
                                                                                                          }
                                        );
                                    }



                                    // 预防接种史
                                    ArrayList<VaccineHistory> vaccinHistoryList = mIllHistoryInfo.getVaccinationHistoryList();
                                    // Only a non-null server list replaces the rows, filling the
                                    // same list object in place. A null list keeps the earlier
                                    // contents, which are empty before the first load.
                                    if(vaccinHistoryList != null){
                                        mVaccListAl.clear();
                                        mVaccListAl.addAll(vaccinHistoryList);
                                    }

                                    if(mVaccListAl != null && mVaccListAl.size() > 0){
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };
                                        mLvVaccination.setLayoutManager(manager);
                                        // A fresh adapter over mVaccListAl on each load. Any row
                                        // click builds the same intent as the vaccination body
                                        // click, with the key always present.
                                        RecyclerAdapterVaccinationNew adapter = new RecyclerAdapterVaccinationNew(mVaccListAl, getResources(), TakeDoctorInfo.this);
                                        mLvVaccination.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterVaccinationNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                Intent intent4 = new Intent(TakeDoctorInfo.this, VaccinationActivity.class);
                                                if (mVaccListAl != null && mVaccListAl.size() > 0)
                                                {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelableArrayList("disease_history_list", mVaccListAl);
                                                    intent4.putExtras(bundle);
                                                } else
                                                {
                                                    mVaccListAl = new ArrayList<VaccineHistory>();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelableArrayList("disease_history_list", mVaccListAl);
                                                    intent4.putExtras(bundle);
                                                }
                                                startActivity(intent4);
                                            }
                                        });
                                        mLvVaccination.setVisibility(View.VISIBLE);
                                        mTvVaccination.setVisibility(View.GONE);
                                    }else{
                                        // No vaccination rows: the list is hidden and the
                                        // placeholder text from the layout is shown.
                                        mLvVaccination.setVisibility(View.GONE);
                                        mTvVaccination.setVisibility(View.VISIBLE);

                                    }

                                    //残疾信息
                                    Disability disability = mIllHistoryInfo.getDisability();
                                    // One DisabilityEntity is collected here per disability code.
                                    // DisableAdapter shows them when at least one was added.
                                    ArrayList<DisabilityEntity> entities = new ArrayList<DisabilityEntity>(); //承载残疾信息的集合
                                    DisabilityEntity entity = null;
                                    if(disability != null){
                                        // The disability flag is a comma list of codes. Code 1
                                        // means no disability, and codes 2 to 8 each add an entity
                                        // whose type is the code minus one, from vision as 1 to
                                        // other as 7. For example "2,7" gives a type 1 entity
                                        // named by the vision grade and a type 6 entity named by
                                        // the extremity text.
                                        String disability_status_flag = disability.getDisability_status_flag();
                                        if(!TextUtils.isEmpty(disability_status_flag)){
                                            String[] split = disability_status_flag.split(",");
                                            if(split != null &&  split.length > 0){
                                                for (int i = 0; i < split.length; i++) {
                                                    String itemStr = split[i];
                                                    if(!TextUtils.isEmpty(itemStr)){
                                                        // Items are trimmed before parsing, so "2, 7" also
                                                        // works, but each item must be numeric. Unknown
                                                        // numbers add nothing.
                                                        int i1 = Integer.parseInt(itemStr.trim());
                                                        switch (i1){
                                                            // Code 1 sets the "no disability" text. If no other
                                                            // code adds an entity, the block after the loop
                                                            // replaces that text with "none".
                                                            case 1: //无
                                                                mLvDeformity.setVisibility(View.GONE);
                                                                mTvDeformity.setVisibility(View.VISIBLE);
                                                                mTvDeformity.setText("无残疾");
                                                                break;
                                                            case 2: //视力残疾
                                                                int vision_disablity = disability.getVision_disablity();
                                                                String vision_disablity_date = disability.getVision_disablity_date();
                                                                entity = new DisabilityEntity();
                                                                entity.setType(1);
                                                                // The name is the numeric vision grade written as a
                                                                // string, so grade 2 becomes "2". Hearing, in the
                                                                // next case, uses the same scheme.
                                                                entity.setName(vision_disablity +"");
                                                                if(TextUtils.isEmpty(vision_disablity_date)){
                                                                    // A missing date becomes an empty string, so
                                                                    // DisableAdapter never receives a null time. Every
                                                                    // case follows this rule.
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(vision_disablity_date);
                                                                }
                                                                entities.add(entity);
                                                                break;
                                                            case 3: //听力残疾
                                                                int hearing_disablity = disability.getHearing_disablity();
                                                                String hearing_disablity_date = disability.getHearing_disablity_date();
                                                                entity = new DisabilityEntity();
                                                                entity.setType(2);
                                                                entity.setName(hearing_disablity +"");
                                                                if(TextUtils.isEmpty(hearing_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(hearing_disablity_date);
                                                                }
                                                                entities.add(entity);

                                                                break;
                                                            case 4: //语言
                                                                String speech_disablity_date = disability.getSpeech_disablity_date();

                                                                entity = new DisabilityEntity();
                                                                entity.setType(3);
                                                                // The speech, intelligence and mental entries use
                                                                // their own type number as the name ("3", "4", "5")
                                                                // and take only a date from the record.
                                                                entity.setName("3");
                                                                if(TextUtils.isEmpty(speech_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(speech_disablity_date);
                                                                }
                                                                entities.add(entity);


                                                                break;

                                                            case 5: //智力
                                                                String intelligence_disablity_date = disability.getIntelligence_disablity_date();

                                                                entity = new DisabilityEntity();
                                                                entity.setType(4);
                                                                entity.setName("4");
                                                                if(TextUtils.isEmpty(intelligence_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(intelligence_disablity_date);
                                                                }
                                                                entities.add(entity);



                                                                break;
                                                            case 6: //精神残疾
                                                                String mental_disablity_date = disability.getMental_disablity_date();


                                                                entity = new DisabilityEntity();
                                                                entity.setType(5);
                                                                entity.setName("5");
                                                                if(TextUtils.isEmpty(mental_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(mental_disablity_date);
                                                                }
                                                                entities.add(entity);



                                                                break;
                                                            case 7: //肢体残疾
                                                                String extremity_disablity = disability.getExtremity_disablity();
                                                                String extremity_disablity_date = disability.getExtremity_disablity_date();

                                                                entity = new DisabilityEntity();

                                                                entity.setType(6);

                                                                // The extremity and other entries take their names
                                                                // from free text, and an empty text becomes "".
                                                                if(TextUtils.isEmpty(extremity_disablity)){
                                                                    entity.setName("");
                                                                }else{
                                                                    entity.setName(extremity_disablity);
                                                                }

                                                                if(TextUtils.isEmpty(extremity_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(extremity_disablity_date);
                                                                }
                                                                entities.add(entity);



                                                                break;
                                                            case 8: //其他
                                                                String other_disablity = disability.getOther_disablity();
                                                                String other_disablity_date = disability.getOther_disablity_date();

                                                                entity = new DisabilityEntity();

                                                                entity.setType(7);

                                                                if(TextUtils.isEmpty(other_disablity)){
                                                                    entity.setName("");
                                                                }else{
                                                                    entity.setName(other_disablity);
                                                                }

                                                                if(TextUtils.isEmpty(other_disablity_date)){
                                                                    entity.setTime("");
                                                                }else{
                                                                    entity.setTime(other_disablity_date);
                                                                }
                                                                entities.add(entity);


                                                                break;

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // One or more entities show the list sized to its rows. None,
                                    // including the code-1-only case, hide the list and show
                                    // "none".
                                    if(entities.size() > 0){
                                        mLvDeformity.setVisibility(View.VISIBLE);
                                        mTvDeformity.setVisibility(View.GONE);
                                        mLvDeformity.setDividerHeight(0);
                                        mLvDeformity.setAdapter(new DisableAdapter(entities, getApplicationContext()));
                                        CommonUtils.setListViewHeightBasedOnChildren(mLvDeformity);
                                    }else{
                                        mLvDeformity.setVisibility(View.GONE);
                                        mTvDeformity.setVisibility(View.VISIBLE);
                                        mTvDeformity.setText("无");
                                    }


                                    // 家庭情况
                                    setLifeSituation(mIllHistoryInfo);

                                    //职业
                                    occupational_status_flag = mIllHistoryInfo.getIllHistory().getOccupational_status_flag();


                                    ArrayList<OccupationalRiskFactors> occupational_risk_factorsList
                                            = mIllHistoryInfo.getOccupationalRiskFactorsList();
                                    // Occupational rows show their list with a non-scrolling
                                    // manager. Otherwise the placeholder reads "none" for flag 1
                                    // or prompts the user to fill in data.
                                    if(occupational_risk_factorsList != null && occupational_risk_factorsList.size() > 0){
                                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
                                        {
                                            @Override
                                            public boolean canScrollVertically()
                                            {
                                                return false;
                                            }

                                        };

                                        mLvOccupational.setLayoutManager(manager);
                                        mLvOccupational.setVisibility(View.VISIBLE);
                                        mTvOccupation.setVisibility(View.GONE);
                                        // A fresh adapter on each load. Row clicks open
                                        // ProfessionActivityNew, which reads the rows again from
                                        // mIllHistoryInfo.
                                        RecyclerAdapterProfessionNew adapter = new RecyclerAdapterProfessionNew(occupational_risk_factorsList, getResources(), TakeDoctorInfo.this);
                                        mLvOccupational.setAdapter(adapter);
                                        adapter.addOnRecyclerItemClickListener(new RecyclerAdapterProfessionNew.OnRecyclerItemClickListener() {
                                            @Override
                                            public void onItemClicked(int position)
                                            {
                                                goChangeOccupation();
                                            }
                                        });
                                    }else{
                                        mTvOccupation.setVisibility(View.VISIBLE);
                                        mLvOccupational.setVisibility(View.GONE);
                                        if(occupational_status_flag == 1){
                                            mTvOccupation.setText("无");
                                        }else{
                                            mTvOccupation.setText("点击填写数据");
                                        }
                                    }

                                }





                            }
                        });


                    } else
                    {
                        // A non-zero error code leaves every section as it was from earlier loads
                        // and only ends the loading state.
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mSvNormal.setVisibility(View.VISIBLE);
                                // The server's error message is appended to the request-failed
                                // text.
                                ToastUtil.showToast("请求网络失败" + informations.getErrorMessage());
                            }
                        });
                    }
                } else
                {
                    // The reply did not parse, so the generic request-failed toast is shown and
                    // the loading state ends.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mSvNormal.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("请求网络失败");
                        }
                    });
                }

            }

            @Override
            public void isFailure(String error)
            {
                // A transport failure ends the loading state in the same way and shows the generic
                // toast. The error text is not displayed.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mSvNormal.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("请求网络失败");
                    }
                });
            }
        });

        // The request runs on a new thread so the UI thread is not blocked. Results come back
        // through the listener set above.
        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                // A relative path handed to JsonBean. The reply reaches isSuccess or isFailure
                // above.
                jsonBean.getInfo("/illHistory/infoAll.action");
            }

        }).start();
    }

    /**
     * Writes one family member's diseases into the given view. The input is a comma list of codes:
     * "1" means none, 2 to 16 are named diseases, and 17 appends that member's free-text entry. An
     * empty or null input leaves the view's text unchanged.
     */
    public void setFarmily(String father_family_historyList, TextView mTvFather)
    {
        String data ="";

        if(!TextUtils.isEmpty(father_family_historyList)){
            String[] fatherSplit = father_family_historyList.split(",");
            if(fatherSplit != null && fatherSplit.length > 0){
                for (int j = 0; j < fatherSplit.length; j++) {
                    String itemStr1 = fatherSplit[j];
                    // "1" replaces everything gathered so far with "none", and later codes append
                    // with a comma. So "2,3" gives hypertension then diabetes, "3,1" gives only
                    // "none", and "1,2" gives "none" followed by hypertension.
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("1",itemStr1)) {
                        data = "无";
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("2",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "高血压";
                        } else {
                            data += ",高血压";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("3",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "糖尿病";
                        } else {
                            data += ",糖尿病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("4",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "冠心病";
                        } else {
                            data += ",冠心病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("5",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "慢性阻塞性肺疾病";
                        } else {
                            data += ",慢性阻塞性肺疾病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("6",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "恶性肿瘤";
                        } else {
                            data += ",恶性肿瘤";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("7",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "脑卒中";
                        } else {
                            data += ",脑卒中";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1)&& TextUtils.equals("8",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "重性精神疾病";
                        } else {
                            data += ",重性精神疾病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("9",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "结核病";
                        } else {
                            data += ",结核病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1)&& TextUtils.equals("10",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "肝脏疾病";
                        } else {
                            data += ",肝脏疾病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("11",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "先天性畸形";
                        } else {
                            data += ",先天性畸形";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("12",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "皮肤病";
                        } else {
                            data += ",皮肤病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("13",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "肾脏疾病";
                        } else {
                            data += ",肾脏疾病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("14",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "贫血";
                        } else {
                            data += ",贫血";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("15",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "皮肤病";
                        } else {
                            data += ",皮肤病";
                        }
                    }
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("16",itemStr1)) {
                        if (TextUtils.isEmpty(data)) {
                            data = "其他法定传染病";
                        } else {
                            data += ",其他法定传染病";
                        }
                    }
                    // Code 17 appends the free-text entry of the member this view shows, found
                    // through its id. An empty entry adds nothing, a view outside the four member
                    // ids adds nothing, and mIllHistoryInfo with its FamilyHistory must be set.
                    if (!TextUtils.isEmpty(itemStr1) && TextUtils.equals("17",itemStr1)) {
                        switch (mTvFather.getId()){
                            case R.id.tv_father:
                                String other_father_family_history = mIllHistoryInfo.getFamilyHistory().getOther_father_family_history();

                                if(!TextUtils.isEmpty(other_father_family_history)){

                                    if (TextUtils.isEmpty(data)) {
                                        data = other_father_family_history;
                                    } else {
                                        data += "," + other_father_family_history;
                                    }
                                }
                                break;
                            case R.id.tv_monther:
                                String other_monther_family_history = mIllHistoryInfo.getFamilyHistory().getOther_mother_family_history();

                                if(!TextUtils.isEmpty(other_monther_family_history)){

                                    if (TextUtils.isEmpty(data)) {
                                        data = other_monther_family_history;
                                    } else {
                                        data += "," + other_monther_family_history;
                                    }
                                }
                                break;
                            case R.id.tv_brothers:
                                String other_bro_family_history = mIllHistoryInfo.getFamilyHistory().getOther_bro_family_history();

                                if(!TextUtils.isEmpty(other_bro_family_history)){

                                    if (TextUtils.isEmpty(data)) {
                                        data = other_bro_family_history;
                                    } else {
                                        data += "," + other_bro_family_history;
                                    }
                                }
                                break;
                            case R.id.tv_sons:
                                String other_children_family_history = mIllHistoryInfo.getFamilyHistory().getOther_children_family_history();

                                if(!TextUtils.isEmpty(other_children_family_history)){

                                    if (TextUtils.isEmpty(data)) {
                                        data = other_children_family_history;
                                    } else {
                                        data += "," + other_children_family_history;
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            // Only reached for non-empty input. If every code was unknown, data is still empty and
            // the view is cleared.
            mTvFather.setText(data);
        }
    }

    /**
     * Turns the coded living-situation fields into text for five views. Without a
     * DomesticInstallation record all five keep their earlier text.
     */
    private void setLifeSituation(IllHistoryInfo mIllHistoryInfo)
    {
        DomesticInstallation domesticInstallation = mIllHistoryInfo.getDomesticInstallation();
        if (domesticInstallation != null)
        {
            // 厨房设备
            int kitchen_exauhst = domesticInstallation.getKitchen_exauhst(); //抽油烟机或排风扇
            String kitchen = "";
            // A single-choice code from 1 to 5. Any other value leaves kitchen empty, and that is
            // shown as "none" just like code 1.
            switch (kitchen_exauhst)
            {
                case 1:
                    kitchen = "无";

                    break;
                case 2:
                    kitchen = "油烟机";
                    break;
                case 3:
                    kitchen = "换气扇";
                    break;
                case 4:
                    kitchen = "烟窗";
                    break;
                case 5:
                    kitchen = "其他";
                    break;

            }
            if (TextUtils.isEmpty(kitchen))
            {
                mTvKitchen.setText("无");
            } else
            {
                mTvKitchen.setText(kitchen);
            }
            // 燃料类型
            String fuel_type = domesticInstallation.getFuel_type();
            // A multi-choice comma list: "1,3" becomes liquefied gas then natural gas. The view is
            // rewritten after every item, so it ends with the full joined text. Unknown codes add
            // nothing, so all-unknown reads "none", and an empty field leaves the view untouched.
            if(!TextUtils.isEmpty(fuel_type)){
                String[] split = fuel_type.split(",");
                if(split != null && split.length > 0){
                    String fuel = "";
                    for (int i = 0; i < split.length; i++) {
                        if(!TextUtils.isEmpty(split[i])){
                            String trim = split[i].trim();
                            if(!TextUtils.isEmpty(trim)){
                                // Each trimmed item must be numeric, because it goes straight to
                                // Integer.parseInt.
                                int fuelInt = Integer.parseInt(trim);
                                switch (fuelInt)
                                {
                                    case 1:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "液化气";
                                        } else
                                        {
                                            fuel += ",液化气";
                                        }
                                        break;
                                    case 2:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "煤炭";
                                        } else
                                        {
                                            fuel += ",煤炭";
                                        }
                                        break;
                                    case 3:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "天然气";
                                        } else
                                        {
                                            fuel += ",天然气";
                                        }
                                        break;
                                    case 4:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "沼气";
                                        } else
                                        {
                                            fuel += ",沼气";
                                        }
                                        break;
                                    case 5:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "柴火";
                                        } else
                                        {
                                            fuel += ",柴火";
                                        }
                                        break;
                                    case 6:
                                        if (TextUtils.isEmpty(fuel))
                                        {
                                            fuel = "其他";
                                        } else
                                        {
                                            fuel += ",其他";
                                        }
                                        break;

                                }
                                if (TextUtils.isEmpty(fuel))
                                {
                                    mTvFuelType.setText("无");
                                } else
                                {
                                    mTvFuelType.setText(fuel);
                                }
                            }
                        }
                    }
                }
            }

            // 饮用水源
            String drink = domesticInstallation.getDrink();
            // The water source uses the same multi-choice pattern as fuel. For example "1,3" gives
            // tap water then well water, and unknown codes are skipped.
            if(!TextUtils.isEmpty(drink)){
                String[] split = drink.split(",");
                if(split != null && split.length > 0){
                    String drinkType = "";
                    for (int i = 0; i < split.length; i++) {
                        if(!TextUtils.isEmpty(split[i])){
                            String trim = split[i].trim();
                            if(!TextUtils.isEmpty(trim)){
                                int drinkInt = Integer.parseInt(trim);
                                switch (drinkInt)
                                {
                                    case 1:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "自来水";
                                        } else
                                        {
                                            drinkType += ",自来水";
                                        }
                                        break;
                                    case 2:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "净化水";
                                        } else
                                        {
                                            drinkType += ",净化水";
                                        }
                                        break;
                                    case 3:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "井水";
                                        } else
                                        {
                                            drinkType += ",井水";
                                        }
                                        break;
                                    case 4:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "河水或湖水";
                                        } else
                                        {
                                            drinkType += ",河水或湖水";
                                        }
                                        break;
                                    case 5:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "塘水";
                                        } else
                                        {
                                            drinkType += ",塘水";
                                        }
                                        break;
                                    case 6:
                                        if (TextUtils.isEmpty(drinkType))
                                        {
                                            drinkType = "其他";
                                        } else
                                        {
                                            drinkType += ",其他";
                                        }
                                        break;

                                }
                                // Rewritten after each item, so the final text covers every known
                                // code in the list.
                                if (TextUtils.isEmpty(drinkType))
                                {
                                    mTvWater.setText("无");
                                } else
                                {
                                    mTvWater.setText(drinkType);
                                }
                            }
                        }
                    }
                }
            }



            // 厕所
            int toilet = domesticInstallation.getToilet();
            // Single-choice toilet code from 1 to 5. Any other value, including 0, shows "none".
            String toiletType = "";
            switch (toilet)
            {
                case 1:
                    toiletType = "卫生厕所";
                    break;
                case 2:
                    toiletType = "一格或两格粪池";
                    break;
                case 3:
                    toiletType = "马桶";
                    break;
                case 4:
                    toiletType = "露天粪池";
                    break;
                case 5:
                    toiletType = "简易棚厕";
                    break;
            }

            if (TextUtils.isEmpty(toiletType))
            {
                mTvWc.setText("无");
            } else
            {
                mTvWc.setText(toiletType);
            }
            // 禽畜栏
            int livestock = domesticInstallation.getLivestock();
            // Livestock pen code. Code 1 and any unknown code both read "none", while 2 to 4 mean
            // separate, indoor and outdoor.
            String animal = "";
            switch (livestock)
            {
                case 1:
                    animal = "无";
                    break;
                case 2:
                    animal = "单设";
                    break;
                case 3:
                    animal = "室内";
                    break;
                case 4:
                    animal = "室外";
                    break;
            }
            if (TextUtils.isEmpty(animal))
            {
                mTvAnimal.setText("无");
            } else
            {
                mTvAnimal.setText(animal);
            }


        }
    }

    /**
     * Shows the text view and its companion view together when s is non-empty and hides both
     * otherwise. A null s counts as empty.
     */
    private void setTextData(TextView tv, View view, String s)
    {
        if (TextUtils.isEmpty(s))
        {
            tv.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else
        {
            tv.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tv.setText(s);
        }
    }

    /**
     * Looks only at the first entry's is_have, which must be a numeric string. 1 hides the list
     * and shows the text, and any other number shows the list sized to its rows. A null or empty
     * list shows the text.
     */
    private void setSurgeryInjuryBlood(ArrayList<SurgeryEntity> surgeryList, ListView lv, TextView tv)
    {
        if (surgeryList != null && surgeryList.size() > 0)
        {
            SurgeryEntity surgeryEntity = surgeryList.get(0);
            if (Integer.parseInt(surgeryEntity.getIs_have()) == 1)
            { // 有无手术
                lv.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            } else
            {
                lv.setDividerHeight(0);
                tv.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                // Uses this class's own height helper, after the dividers are set to 0 so they add
                // nothing.
                setListViewHeightBasedOnChildren(lv);
            }

        } else
        {
            lv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 首次进入界面时设置各分组的展开状态
     */
    private void setVisibilityStation()
    {
        // Each call flips one section. Allergy and disability bodies are hidden in initView and
        // flipped twice, so they end hidden with arrows at -90 degrees. The other sections end
        // opposite to their layout visibility.
        showOrNot(mFlAllergyContainer, mIvDrugAllergy); //过敏史
        showOrNot(mFlAllergyContainer, mIvDrugAllergy);
        showOrNot(mLlDisease, mIvDisease); //疾病
        showOrNot(mLlOperation, mIvOperation); // 手术史
        showOrNot(mLlHurt, mIvHurt); // 受伤史
        showOrNot(mLlTransfusion, mIvTransfusion);
        showOrNot(mLlWomen, mIvWomen);
        showOrNot(mLlFamily, mIvFamily);
        showOrNot(mLlInheritance, mIvInheritance);
        showOrNot(mLlOccupational, mIvOccupational);
        showOrNot(mFlVaccination, mIvVaccination);
        showOrNot(mFlDeformity, mIvDeformity);
        showOrNot(mFlDeformity, mIvDeformity);
        showOrNot(mLlLife, mIvLife);
    }

    /*
 * 重新设置ListView的高度
 */

    public void setListViewHeightBasedOnChildren(ListView listView)
    {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        // Fixes the list height to the sum of its rows, so every row shows inside the scroll view.
        // Each row is built with getView(i, null, list) and measured with measure(0, 0), which is
        // unspecified in both directions. Three 40 px rows with a 2 px divider give 120 + 2 × 2 =
        // 124. With no adapter nothing changes, and zero rows give minus one divider height, which
        // is 0 when the divider is 0.
        if (listAdapter != null)
        {

            int totalHeight = 0;

            int len = listAdapter.getCount();

            for (int i = 0; i < len; i++)
            {// 循环累加每个列表项的高度

                // Rows are built fresh each time without a recycled view, so every call inflates
                // and binds all rows once more.
                View listItem = listAdapter.getView(i, null, listView);

                if (listItem != null)
                {

                    // An unspecified width spec measures each row at its natural width, not at the
                    // list's width.
                    listItem.measure(0, 0);// 计算子项View 的宽高

                    totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度

                }

            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();

            params.height = listView.getDividerHeight() * (listAdapter.getCount() - 1) + totalHeight;

            listView.setLayoutParams(params);//将计算的高度重新设置为ListView的高度

        }

    }

    /**
     * Hides the four irregular-period rows and their dividers.
     */
    private void hideIrregularPeriodRows()
    {
        // Each row and its divider view are hidden together so no stray divider remains in the
        // women's section.
        mWomenTenth.setVisibility(View.GONE);
        mView10.setVisibility(View.GONE);
        mWomenNineth.setVisibility(View.GONE);
        mView9.setVisibility(View.GONE);
        mWomenEighth.setVisibility(View.GONE);
        mView8.setVisibility(View.GONE);
        mWomenSeventh.setVisibility(View.GONE);
        mView7.setVisibility(View.GONE);
    }

    /**
     * 设置旋转动画
     */
    private void setRotateAnimation(View v)
    {
        // Loads anim_rotate_long and sets a linear interpolator, so the spinner turns at a
        // constant speed. requestData's callbacks stop it with clearAnimation.
        Animation r = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        r.setInterpolator(lin);
        v.startAnimation(r);
    }

    /**
     * EventBus delivers any posted String here on the main thread, and the string's value is
     * ignored. The screen returns to the loading state and the history loads again without
     * setVisibilityStation, so each section keeps its open or closed state.
     */
    public void onEventMainThread(String s)
    {
        mSvNormal.setVisibility(View.GONE);
        mTvNone.setVisibility(View.GONE);
        mRvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        requestData();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistered after super.onDestroy, so a later String post no longer reaches this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
