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
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetAllInHospitalEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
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
import java.util.Iterator;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen for an inpatient hospital record. When mID is not -1 it loads the existing record once
 * and fills the header and footer sections from the server response.
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {

    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    private int mID;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private HospitalInpatient mHospitalInpatient;
    private String mCreateDate;

    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();
    private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<Disease>();
    private ArrayList<Disease> mSelfDiagnosesOut = new ArrayList<Disease>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<String>();
    private String mDealWiths = "";
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<Bloodpressure>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<Bloodglucose>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<Temperature>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<HeartRate>();
    private boolean mIsFirstIn = true;

    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllSelfCheckOther = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateInHospitalActivity");
        // Fetch only on the first resume for an existing record. mIsFirstIn is cleared only after
        // a response or failure arrives, so a resume while a request is still running passes this
        // check again.
        if (mIsFirstIn && mID != -1) {
            final JsonBean jsonBean = new JsonBean();
            // The listener is registered before the request thread starts, so a fast reply cannot
            // be missed. Parsing in isSuccess happens on whatever thread calls back. Every field
            // and view change is posted with runOnUiThread.
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String response) {
                    // Clearing the flag first covers every outcome of a successful call, including
                    // an unparsable body or a non-zero error code.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                        }
                    });
                    final GetAllInHospitalEntity commonNetEntity = GsonUtil.parseJsonToBean(response, GetAllInHospitalEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        // Only error code 0 fills the screen. Any other code, or a null parse
                        // result, just ends the loading state with no message. A transport failure
                        // in isFailure also shows a toast.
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
                                    // The area line is built only when a province name is present.
                                    // The remaining parts are joined without separators.
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String address = province_name + city_name + district_name + town_name + community_name;
                                        CommonUtils.setTextData(mHeaderViewHolder.tvArea, address, mHeaderViewHolder.imArea);
                                    }
                                    // Each map entry becomes a WordAndPdf from its key and value.
                                    // The adapter reads the document reference back through
                                    // getStyle().
                                    Map<String, String> filesMap = commonNetEntity.getFilesMap();
                                    if (filesMap != null) {
                                        Iterator<Map.Entry<String, String>> iterator = filesMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, String> entry = iterator.next();
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);
                                        }
                                        // File tiles are laid out three per row.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(CreateInHospitalActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(gridLayoutManager);
                                        WordAndPdfAdapter wordAndPdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateInHospitalActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(wordAndPdfAdapter);
                                        wordAndPdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                // Word files need storage read and write access
                                                // before opening. Without it, the permission request
                                                // (code 10086) is shown, and the file does not open
                                                // on this tap.
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                    if (!EasyPermissions.hasPermissions(CreateInHospitalActivity.this, perms)) {
                                                        EasyPermissions.requestPermissions(CreateInHospitalActivity.this, "需要访问手机存储权限！", 10086, perms);
                                                    } else {
                                                        // Word documents get Constant.IMAGE_URL prepended.
                                                        // PDFs below receive the stored value as is.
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

                                    // Expects a success response to carry a HospitalInpatient. It
                                    // is dereferenced here and again for deal_with and img_urls.
                                    mCreateDate = mHospitalInpatient.getCreate_date();
                                    ArrayList<Allergy> allergyList = commonNetEntity.getAllergyList();
                                    if (allergyList != null) {
                                        // Allergies are replaced rather than appended, so repeated
                                        // loads do not duplicate them.
                                        mAllAllergies.clear();
                                        mAllAllergies.addAll(allergyList);
                                    }
                                    // List 2 fills mAllOtherDealWiths and list 1 fills
                                    // mAllOtherDealWiths2. The adapters that follow read the
                                    // fields, so keep this pairing if either side changes.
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
                                        // Unlike allergies, this list and the others below are
                                        // appended without clearing. The fields start empty and
                                        // are filled once per successful load.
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
                                    // The drug map replaces the field as a whole, and only when
                                    // present. Otherwise the existing empty map stays.
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();

                                    // Each section adapter is attached only when its list has
                                    // entries, leaving empty sections in their initial state. The
                                    // drug map is assigned before its size check so the server
                                    // data decides it.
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
                                    // Allergies are always passed, even when the list is empty, so
                                    // that section is set on every successful load.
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

                                    mDealWiths = mHospitalInpatient.getDeal_with();
                                    // Stored as "" rather than null so later string use of
                                    // mDealWiths needs no null check.
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }
                                    String img_urls = mHospitalInpatient.getImg_urls();
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        // Pictures are added only when the URL string is non-empty
                                        // and dealWithPics returns a list. In every other case the
                                        // picture adapter is not set.
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }
                                    // Ends the loading state set up before the request. The title,
                                    // spinner and content panel are restored on every path: this
                                    // one, the error-code branch, the null-parse branch and
                                    // isFailure.
                                    titleEntry.setClickable(true);
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    llContent.setVisibility(View.VISIBLE);
                                    // When any self-check, imaging or biochemistry data exists,
                                    // the check icon in the header is hidden.
                                    if (mAllSelfCheckOther.size() > 0 || mAllImagingExam.size() > 0 || mAllBiochemistryAuditing.size() > 0) {
                                        mHeaderViewHolder.imCheck.setVisibility(View.GONE);
                                    }
                                    setInHospital();

                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Non-zero error code: show the empty form and clear the flag
                                    // so the next resume does not refetch.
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
                                // Response did not parse to GetAllInHospitalEntity; handled the
                                // same way as a non-zero error code.
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                llContent.setVisibility(View.VISIBLE);
                                mIsFirstIn = false;
                            }
                        });
                    }

                }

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
            // Blocks the title action and hides the content while the request runs, so the
            // half-filled form is neither shown nor submitted.
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            llContent.setVisibility(View.GONE);
            // The request runs on a separate thread to keep network work off the main thread. The
            // application context is passed so the call does not hold the activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getSelfDiagnoseDetails(CreateInHospitalActivity.this.getApplicationContext(), mID, "is_in_hospital");
                }
            }).start();

        }
    }

    /**
     * Hides the title entry and every edit icon in the header and footer, leaving the record on
     * screen without those controls. It needs both view holders to be created before it is called.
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
}
