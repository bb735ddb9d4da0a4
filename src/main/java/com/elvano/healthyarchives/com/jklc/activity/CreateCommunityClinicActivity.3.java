package com.elvano.healthyarchives.com.jklc.activity;
import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.load_docx.LoadDocxActivity;
import com.elvano.healthyarchives.com.jklc.adapter.WordAndPdfAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetAllCommunityEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetAllOtherClinicEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WordAndPdf;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen that loads one saved community-care or other-clinic record by mID and mStringType and
 * shows its sections. mID stays -1 unless set elsewhere, and in that case onResume never loads
 * anything.
 */
public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private CommunityCare mCommunityCare;
    private String mCreateDate;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private OtherTreatment mOtherTreament;
    private String mStringType;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * -1 means no record to load. onResume treats it as "nothing to fetch" and returns before any
     * network work.
     */
    private int mID = -1;
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private String mDealWiths = "";
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    /**
     * Guards against reloading on every resume. It is cleared only on the UI thread once a
     * response or failure arrives, so a resume before the response comes back starts a second
     * request.
     */
    private boolean mIsFirstIn = true;
    /**
     * This field is replaced by the server's map, not merged into it. A non-null drug map from the
     * response becomes this field itself.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    /**
     * This is overwritten with whatever the response holds, including null. Code reading it later
     * must allow for null.
     */
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();
    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();

    // On the first resume with a record id, loads the record's details in the background and fills the screen.
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCommunityClinicActivity");
        // Later resumes keep the screen as already filled. Reloading would append every list a
        // second time, because the success path adds to the fields rather than clearing them.
        if (!mIsFirstIn) {
            return;
        }
        if (mID == -1) {
            return;
        }
        // The listener is attached before the thread starts, so a fast reply cannot arrive with no
        // callback set.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                // The flag is cleared on a separate UI-thread post ahead of the parse. Both posts
                // run in order on the main thread, so the flag is false before the screen is
                // filled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                    }
                });
                // mStringType picks the response shape. Any value other than these two strings is
                // ignored: the spinner keeps turning, the content stays hidden, and mIsFirstIn
                // only turns false through the first post.
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    final GetAllCommunityEntity commonNetEntity = GsonUtil.parseJsonToBean(string, GetAllCommunityEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            // All field writes and view updates run on the UI thread. The parse
                            // above runs on the callback thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCommunityCare = commonNetEntity.getCommunityCare();
                                    // This assumes getCommunityCare() is non-null whenever
                                    // errorCode is 0. A null there throws on this line.
                                    mCreateDate = mCommunityCare.getCreate_date();

                                    String province_name = commonNetEntity.getProvince_name();
                                    String city_name = commonNetEntity.getCity_name();
                                    String district_name = commonNetEntity.getDistrict_name();
                                    String town_name = commonNetEntity.getTown_name();
                                    String community_name = commonNetEntity.getCommunity_name();
                                    // The area is shown only when a province exists. The other
                                    // parts are joined as they are, so a null part appears as the
                                    // text "null". For example, "A"+"B"+null+"C"+"D" gives
                                    // "ABnullCD".
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String area = province_name + city_name + district_name + town_name + community_name;
                                        setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                    }
                                    Map<String, String> pdf_wordMap = commonNetEntity.getFilesMap();
                                    if (pdf_wordMap != null) {
                                        // Each map entry becomes one attachment tile. The click
                                        // handlers below read getStyle() as the file location, so
                                        // it must hold a path or URL, not a type.
                                        for (Map.Entry<String, String> entry : pdf_wordMap.entrySet()) {
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);

                                        }

                                        // Attachments are laid out as a grid three columns wide.
                                        GridLayoutManager layoutManager = new GridLayoutManager(CreateCommunityClinicActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(layoutManager);
                                        final WordAndPdfAdapter pdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateCommunityClinicActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(pdfAdapter);
                                        pdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] permissions = new String[]{
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    };
                                                    // Opening a Word file needs storage access. Without
                                                    // it, the click only asks for permission with
                                                    // request code 10086, and the user must tap again
                                                    // after granting it.
                                                    if (!EasyPermissions.hasPermissions(CreateCommunityClinicActivity.this, permissions)) {
                                                        EasyPermissions.requestPermissions(CreateCommunityClinicActivity.this, "需要访问手机存储权限！", 10086, permissions);
                                                    } else {
                                                        // Word files are loaded from Constant.IMAGE_URL plus
                                                        // the stored relative value. The PDF branch below
                                                        // passes the value as it is, so the two branches
                                                        // expect different forms.
                                                        LoadDocxActivity.show(CreateCommunityClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                    }
                                                } else if (TextUtils.equals("PDF", style)) {
                                                    Intent intentOne = new Intent(CreateCommunityClinicActivity.this, ShowPdfUrlActivity.class);
                                                    intentOne.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                    String title = "社区诊疗";
                                                    intentOne.putExtra("title", title);
                                                    startActivity(intentOne);
                                                }
                                            }
                                        });
                                    }


                                    ArrayList<OtherDealWith> otherDealWithList = commonNetEntity.getOtherDealWithList();
                                    if (otherDealWithList != null) {
                                        mAllOtherDealWiths.addAll(otherDealWithList);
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
                                    ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                    if (diseaseList != null) {
                                        mSelfDiagnoses.addAll(diseaseList);
                                    }
                                    ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                    if (biochemistryAuditingList != null) {
                                        mAllChemistryCheck.addAll(biochemistryAuditingList);
                                    }
                                    ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                    if (selfCheckOtherList != null) {
                                        mDatasCheckOther.addAll(selfCheckOtherList);
                                    }
                                    ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                    if (imagingExamList != null) {
                                        mAllImagingExam.addAll(imagingExamList);
                                    }
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                    if (drugListMap != null) {
                                        // The map is taken by reference, and the size check later
                                        // decides whether drug rows are shown.
                                        mAllDrugMap = drugListMap;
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

                                    PhysicalCheck physicalCheck = commonNetEntity.getPhysicalCheck();
                                    // This replaces the default empty PhysicalCheck with the
                                    // server value, which may be null. The block below runs only
                                    // when it is non-null.
                                    mPhysicalCheck=physicalCheck;
                                    if (mPhysicalCheck != null) {
                                        mHeaderViewHolder.tvCheckName1.setText("物理检查");
                                        mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setText(mPhysicalCheck.getContent());
                                    }
                                    mDealWiths = mCommunityCare.getDeal_with();
                                    // This stores "" rather than null, so later string use of
                                    // mDealWiths does not need a null check.
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }

                                    String img_urls = mCommunityCare.getImg_urls();
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        // The picture adapter is set only when the image string
                                        // yields a non-null list.
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }


                                    // Each section adapter is set only when its list is non-empty,
                                    // so empty sections keep their default state. Blood glucose
                                    // has no adapter call here even though its list is filled
                                    // above.
                                    if (mAllSurgery.size() > 0) {
                                        setOperationAdapter();
                                    }
                                    if (mAllInjury.size() > 0) {
                                        setInjuryAdapter();
                                    }
                                    if (mAllBloodTransfusion.size() > 0) {
                                        setBloodTransfusionAdapter();
                                    }
                                    if (mSelfDiagnoses.size() > 0) {
                                        setDiseaseAdapter();
                                    }
                                    if (mDatasPressure.size() > 0) {
                                        setPressureAdapter();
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
                                    // The nutrition section is always set, with no size check,
                                    // unlike the other sections.
                                    setNutritionAdapter();
                                    if (mAllOtherDealWiths.size() > 0) {
                                        setOtherDealWithAdapter();
                                    }
                                    if (mAllChemistryCheck.size() > 0) {
                                        setChemistryCheckAdapter();
                                    }
                                    if (mAllImagingExam.size() > 0) {
                                        setImageCheckAdapter();
                                    }
                                    if (mDatasCheckOther.size() > 0) {
                                        setSelfMonitorOtherAdapter();
                                    }
                                    // The content is shown only after every adapter is set, so the
                                    // user never sees a half-filled screen.
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    // The detail fields are filled last, after the loading view is
                                    // hidden.
                                    setCommunity();

                                }
                            });
                        } else {
                            // A non-zero errorCode stops the loading state and shows the empty
                            // form with no message. Only network failure shows a toast.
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
                        // Unparseable JSON, where the parser returns null, is treated like an
                        // error code.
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

                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    // This is the same flow as the community branch, but the record comes back as
                    // OtherTreatment. Its creation date is read after the attachments are set up,
                    // not before.
                    final GetAllOtherClinicEntity commonNetEntity = GsonUtil.parseJsonToBean(string, GetAllOtherClinicEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOtherTreament = commonNetEntity.getCommunityCare();

                                    String province_name = commonNetEntity.getProvince_name();
                                    String city_name = commonNetEntity.getCity_name();
                                    String district_name = commonNetEntity.getDistrict_name();
                                    String town_name = commonNetEntity.getTown_name();
                                    String community_name = commonNetEntity.getCommunity_name();
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String area = province_name + city_name + district_name + town_name + community_name;
                                        setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                    }
                                    Map<String, String> pdf_wordMap = commonNetEntity.getFilesMap();
                                    if (pdf_wordMap != null) {
                                        for (Map.Entry<String, String> entry : pdf_wordMap.entrySet()) {
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);

                                        }

                                        GridLayoutManager layoutManager = new GridLayoutManager(CreateCommunityClinicActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(layoutManager);
                                        final WordAndPdfAdapter pdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateCommunityClinicActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(pdfAdapter);
                                        pdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] permissions = new String[]{
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    };
                                                    if (!EasyPermissions.hasPermissions(CreateCommunityClinicActivity.this, permissions)) {
                                                        EasyPermissions.requestPermissions(CreateCommunityClinicActivity.this, "需要访问手机存储权限！", 10086, permissions);
                                                    } else {
                                                        LoadDocxActivity.show(CreateCommunityClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                    }
                                                } else if (TextUtils.equals("PDF", style)) {
                                                    Intent intentOne = new Intent(CreateCommunityClinicActivity.this, ShowPdfUrlActivity.class);
                                                    intentOne.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                    String title = "其他诊疗";
                                                    intentOne.putExtra("title", title);
                                                    startActivity(intentOne);
                                                }
                                            }
                                        });
                                    }


                                    // This assumes a non-null record whenever errorCode is 0.
                                    mCreateDate = mOtherTreament.getCreate_date();

                                    ArrayList<OtherDealWith> otherDealWithList = commonNetEntity.getOtherDealWithList();
                                    if (otherDealWithList != null) {
                                        mAllOtherDealWiths.addAll(otherDealWithList);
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
                                    ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                    if (diseaseList != null) {
                                        mSelfDiagnoses.addAll(diseaseList);
                                    }
                                    ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                    if (biochemistryAuditingList != null) {
                                        mAllChemistryCheck.addAll(biochemistryAuditingList);
                                    }
                                    ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                    if (selfCheckOtherList != null) {
                                        mDatasCheckOther.addAll(selfCheckOtherList);
                                    }
                                    ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                    if (imagingExamList != null) {
                                        mAllImagingExam.addAll(imagingExamList);
                                    }
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                    if (drugListMap != null) {
                                        mAllDrugMap = drugListMap;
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

                                    PhysicalCheck physicalCheck = commonNetEntity.getPhysicalCheck();
                                    mPhysicalCheck=physicalCheck;
                                    if (mPhysicalCheck != null) {
                                        mHeaderViewHolder.tvCheckName1.setText("物理检查");
                                        mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setText(mPhysicalCheck.getContent());
                                    }
                                    mDealWiths = mOtherTreament.getDeal_with();
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }

                                    String img_urls = mOtherTreament.getImg_urls();
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }


                                    if (mAllSurgery.size() > 0) {
                                        setOperationAdapter();
                                    }
                                    if (mAllInjury.size() > 0) {
                                        setInjuryAdapter();
                                    }
                                    if (mAllBloodTransfusion.size() > 0) {
                                        setBloodTransfusionAdapter();
                                    }
                                    if (mSelfDiagnoses.size() > 0) {
                                        setDiseaseAdapter();
                                    }
                                    if (mDatasPressure.size() > 0) {
                                        setPressureAdapter();
                                    }
                                    if (mDatasHeartRate.size() > 0) {
                                        setHeartRateAdapter();
                                    }
                                    if (mAllDrugMap.size() > 0) {
                                        setDrugAdapter();
                                    }
                                    setNutritionAdapter();
                                    if (mAllOtherDealWiths.size() > 0) {
                                        setOtherDealWithAdapter();
                                    }
                                    if (mAllChemistryCheck.size() > 0) {
                                        setChemistryCheckAdapter();
                                    }

                                    // Temperature, other self-checks and imaging are set in a
                                    // different order here than in the community branch. Each
                                    // section is independent, so the order only affects when each
                                    // adapter is attached.
                                    if (mDatasTemperature.size() > 0) {
                                        setTemperatureAdapter();
                                    }
                                    if (mDatasCheckOther.size() > 0) {
                                        setSelfMonitorOtherAdapter();
                                    }
                                    if (mAllImagingExam.size() > 0) {
                                        setImageCheckAdapter();
                                    }

                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    // Fills the fields specific to other treatment, unlike
                                    // setCommunity in the other branch.
                                    setOtherTreament();

                                }
                            });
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


            }

            @Override
            public void isFailure(String string) {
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
        // The title is locked and the content hidden while loading. Every response path undoes
        // this, except an unknown mStringType.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        llContent.setVisibility(View.GONE);
        // The fetch runs off the main thread. getApplicationContext() keeps the request from
        // holding this Activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getSelfDiagnoseDetails(getApplicationContext(), mID, mStringType);
            }
        }).start();

    }
}
