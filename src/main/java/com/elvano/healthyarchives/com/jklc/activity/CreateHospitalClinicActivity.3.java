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
import com.elvano.healthyarchives.com.jklc.entity.GetAllHospitalClinicEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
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
 * Screen that loads one hospital-clinic record by mID and fills header, body and footer sections
 * from a single server response. The record loads only while mIsFirstIn is true, which stops every
 * later onResume from fetching it again.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String mCreateDate;
    private int mID;

    private HospitalClinicOut mHospitalClinicOut;

    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;

    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();

    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();

    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();

    private ArrayList<String> mSelfPics = new ArrayList<>();
    private String mDealWiths = "";

    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

    private boolean mIsFirstIn = true;

    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();

    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();

    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();

    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();

    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();

    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();

    private ArrayList<Injury> mAllInjury = new ArrayList<>();

    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateHospitalClinicActivity");
        // mIsFirstIn is cleared only in the network callbacks, never here. If onResume runs again
        // before a reply arrives, a second request starts and both replies append to wordAndPdfs.
        if(mIsFirstIn){
            // An mID of -1 means no existing record, so nothing is fetched and the loading state
            // below is never shown.
            if(mID != -1){
                final JsonBean jsonBean = new JsonBean();
                // The listener must be registered before the worker thread starts the request, or
                // a fast reply would find no listener.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        // The callback runs off the UI thread, so every field write and view
                        // change is posted with runOnUiThread. The flag is cleared on any reply,
                        // including error codes and unparsable bodies.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                            }
                        });
                        // The JSON is parsed on the callback thread. A null result means the body
                        // could not be parsed, which the else branch treats as a silent end of
                        // loading.
                        final GetAllHospitalClinicEntity commonNetEntity = GsonUtil.parseJsonToBean(s, GetAllHospitalClinicEntity.class);
                        if(commonNetEntity != null){
                            int errorCode = commonNetEntity.getErrorCode();
                            if(errorCode ==0){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mHospitalClinicOut is read later for create date,
                                        // deal_with and img_urls without a null check, so an
                                        // errorCode 0 response with no record object would throw
                                        // here.
                                        mHospitalClinicOut = commonNetEntity.getHospitalClinicOut();

                                        // 更新已创建日期
                                        mCreateDate = mHospitalClinicOut.getCreate_date();

                                        String province_name = commonNetEntity.getProvince_name();
                                        String city_name = commonNetEntity.getCity_name();
                                        String district_name = commonNetEntity.getDistrict_name();
                                        String town_name = commonNetEntity.getTown_name();
                                        String community_name = commonNetEntity.getCommunity_name();
                                        // The area text is shown only when a province is present.
                                        // The other parts are joined with no separators, so a null
                                        // part becomes the text "null" in the address.
                                        if(!TextUtils.isEmpty(province_name)){
                                            String address = province_name  + city_name + district_name + town_name + community_name;
                                            CommonUtils.setTextData(mHeaderViewHolder.tvArea, address,mHeaderViewHolder.imArea);
                                        }

                                        Map<String, String> filesMap = commonNetEntity.getFilesMap();
                                        // Each map entry becomes one file tile. The entry value is
                                        // later read back through getStyle() and used as the file
                                        // path.
                                        if(filesMap != null){
                                            Iterator<Map.Entry<String, String>> iterator = filesMap.entrySet().iterator();
                                            // wordAndPdfs is never cleared before this loop, so
                                            // entries from any earlier load stay in the list.
                                            while (iterator.hasNext()){
                                                Map.Entry<String, String> next = iterator.next();
                                                WordAndPdf wordAndPdf = new WordAndPdf(next.getKey(), next.getValue());
                                                wordAndPdfs.add(wordAndPdf);
                                            }

                                            // File tiles are laid out three per row.
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(CreateHospitalClinicActivity.this, 3);
                                            mFooterViewHolder.rcWordPdf.setLayoutManager(gridLayoutManager);
                                            WordAndPdfAdapter wordAndPdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateHospitalClinicActivity.this);
                                            mFooterViewHolder.rcWordPdf.setAdapter(wordAndPdfAdapter);
                                            wordAndPdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                                @Override
                                                public void llWordOrPdfOnClickListener(int position, String imageList) {
                                                    // Word files need storage permission before opening.
                                                    // Without it, permission is requested with code
                                                    // 10086 and nothing opens, so the user has to tap
                                                    // again after granting it.
                                                    if(TextUtils.equals("WORD", imageList)){
                                                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                        if (!EasyPermissions.hasPermissions(CreateHospitalClinicActivity.this, perms)) {
                                                            EasyPermissions.requestPermissions(CreateHospitalClinicActivity.this, "需要访问手机存储权限！", 10086, perms);
                                                        }else{
                                                            // A Word file path is relative and gets
                                                            // Constant.IMAGE_URL prepended. A PDF path is passed
                                                            // to ShowPdfUrlActivity unchanged.
                                                            LoadDocxActivity.show(CreateHospitalClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                        }
                                                    }else if(TextUtils.equals("PDF", imageList)){
                                                        Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowPdfUrlActivity.class);
                                                        intent.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                        intent.putExtra("title", "医院门诊");
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }


                                        // List 2 from the server goes into mAllOtherDealWiths and
                                        // list 1 goes into mAllOtherDealWiths2; the numbering is
                                        // crossed on purpose and must be kept matched to the
                                        // adapters below. For each list, a null keeps the old
                                        // local data and a non-null list replaces it.
                                        ArrayList<OtherDealWith> otherDealWithList2 = commonNetEntity.getOtherDealWithList2();
                                        if(otherDealWithList2 != null){
                                            mAllOtherDealWiths.clear();
                                            mAllOtherDealWiths.addAll(otherDealWithList2);
                                        }

                                        ArrayList<OtherDealWith> otherDealWithList1 = commonNetEntity.getOtherDealWithList1();
                                        if(otherDealWithList1 != null){
                                            mAllOtherDealWiths2.clear();
                                            mAllOtherDealWiths2.addAll(otherDealWithList1);
                                        }

                                        ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                        if(selfCheckOtherList != null){
                                            mAllCheckOther.clear();
                                            mAllCheckOther.addAll(selfCheckOtherList);
                                        }

                                        ArrayList<Bloodglucose> bloodglucoseList = commonNetEntity.getBloodglucoseList();
                                        if(bloodglucoseList != null){
                                            mDatasGlucose.clear();
                                            mDatasGlucose.addAll(bloodglucoseList);
                                        }

                                        ArrayList<Bloodpressure> bloodpressureList = commonNetEntity.getBloodpressureList();
                                        if(bloodpressureList != null){
                                            mDatasPressure.clear();
                                            mDatasPressure.addAll(bloodpressureList);
                                        }

                                        ArrayList<HeartRate> heartRateList = commonNetEntity.getHeartRateList();
                                        if(heartRateList != null){
                                            mDatasHeartRate.clear();
                                            mDatasHeartRate.addAll(heartRateList);
                                        }

                                        ArrayList<Temperature> temperatureList = commonNetEntity.getTemperatureList();
                                        if(temperatureList != null){
                                            mDatasTemperature.clear();
                                            mDatasTemperature.addAll(temperatureList);
                                        }

                                        ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                        if(diseaseList != null){
                                            mSelfDiagnoses.clear();
                                            mSelfDiagnoses.addAll(diseaseList);
                                        }

                                        // 检查
                                        ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                        if(imagingExamList != null){
                                            mAllImagingExam.clear();
                                            mAllImagingExam.addAll(imagingExamList);
                                        }

                                        // 检验
                                        ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                        if(biochemistryAuditingList != null){
                                            mAllBiochemistryAuditing.clear();
                                            mAllBiochemistryAuditing.addAll(biochemistryAuditingList);
                                        }

                                        // 药物
                                        Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                        // The drug map is replaced by reference, not copied, so
                                        // clearing the old map first has no effect on the new one.
                                        if(drugListMap != null){
                                            mAllDrugMap.clear();
                                            mAllDrugMap = drugListMap;
                                        }

                                        // All three lists are read first and applied afterwards.
                                        // Injury is applied before blood transfusion, but the
                                        // order does not matter because each list is independent.
                                        ArrayList<Surgery> surgeryList = commonNetEntity.getSurgeryList();
                                        ArrayList<BloodTransfusion> bloodTransfusionList = commonNetEntity.getBloodTransfusionList();
                                        ArrayList<Injury> injuryList = commonNetEntity.getInjuryList();

                                        if(surgeryList != null){
                                            mAllSurgery.clear();
                                            mAllSurgery.addAll(surgeryList);
                                        }

                                        if(injuryList != null){
                                            mAllInjury.clear();
                                            mAllInjury.addAll(injuryList);
                                        }

                                        if(bloodTransfusionList != null){
                                            mAllBloodTransfusion.clear();
                                            mAllBloodTransfusion.addAll(bloodTransfusionList);
                                        }


                                        // 过敏史
                                        ArrayList<Allergy> allergyList = commonNetEntity.getAllergyList();

                                        // Unlike the other lists, allergies are replaced only when
                                        // the server list is non-empty. An empty list keeps
                                        // whatever allergies were shown before.
                                        if(allergyList != null && allergyList.size() > 0){
                                            mAllAllergies.clear();


                                            mAllAllergies.addAll(allergyList);

                                            setAllergies(mAllAllergies);
                                        }

                                        // Each section's adapter is set only when its data is
                                        // non-empty. Empty sections keep whatever layout they
                                        // started with, and nothing is reset when data becomes
                                        // empty.
                                        if(mAllSurgery.size() > 0){
                                            setOperationAdapter();
                                        }

                                        if(mAllInjury.size() > 0){
                                            setInjuryAdapter();
                                        }

                                        if(mAllBloodTransfusion.size() > 0){
                                            setBloodTransfusionAdapter();
                                        }

                                        if(mSelfDiagnoses.size() > 0){
                                            setDiseaseAdapter();
                                        }

                                        if(mDatasPressure.size() > 0){
                                            setPressureAdapter();
                                        }

                                        if(mDatasHeartRate.size() > 0){
                                            setHeartRateAdapter();
                                        }

                                        if(mDatasTemperature.size() > 0){
                                            setTemperatureAdapter();
                                        }

                                        if(mAllDrugMap.size() > 0){
                                            setDrugAdapter();
                                        }

                                        if(mAllOtherDealWiths.size() > 0){
                                            setOtherDealWithAdapter();
                                        }

                                        if(mAllOtherDealWiths2.size() > 0){
                                            setOtherDealAdapter2();
                                        }

                                        if(mAllBiochemistryAuditing.size() > 0){
                                            setChemistryCheckAdapter();
                                        }

                                        if(mAllImagingExam.size() > 0){
                                            setImageCheckAdapter();
                                        }

                                        if(mAllCheckOther.size() > 0){
                                            setSelfMonitorOtherAdapter();
                                        }

                                        // A null or empty deal_with is stored as "" so later
                                        // string use does not have to handle null.
                                        mDealWiths = mHospitalClinicOut.getDeal_with();

                                        if(TextUtils.isEmpty(mDealWiths)){
                                            mDealWiths = "";
                                        }

                                        String img_urls = mHospitalClinicOut.getImg_urls();
                                        // Pictures are replaced only when img_urls is non-empty
                                        // and CommonUtils.dealWithPics returns a list. Otherwise
                                        // the earlier mSelfPics stays unchanged.
                                        if(!TextUtils.isEmpty(img_urls)){
                                            ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                            if(strings != null){
                                                mSelfPics.clear();
                                                mSelfPics.addAll(strings);
                                                setPicAdapter();
                                            }
                                        }


                                        // The title is made clickable only after all data is
                                        // loaded, so any action it triggers sees the filled
                                        // fields. The loading spinner is then swapped for the
                                        // content.
                                        titleEntry.setClickable(true);
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        llContent.setVisibility(View.VISIBLE);

                                        // The header check placeholder is hidden when any check or
                                        // test section has data, whether self-check, imaging or
                                        // biochemistry.
                                        if((mAllCheckOther.size() > 0 ||
                                                mAllImagingExam.size() > 0 ||
                                                mAllBiochemistryAuditing.size() > 0 )){
                                            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
                                        }

                                        // This runs last, after all lists and the create date are
                                        // set, so it can read the complete loaded state.
                                        setHospitalClinic();

                                    }
                                });

                            }else{
                                // A non-zero errorCode ends loading without any message. Only an
                                // outright network failure shows a toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleEntry.setClickable(true);
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        llContent.setVisibility(View.VISIBLE);

                                        mIsFirstIn = false;
                                    }
                                });

                            }
                        }else{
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

                    @Override
                    public void isFailure(String s) {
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


                // The loading state is set on the UI thread before the request starts: the title
                // is not clickable and the content is hidden until one of the callbacks restores
                // them.
                titleEntry.setClickable(false);
                ivLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                llContent.setVisibility(View.GONE);

                // The request runs on a plain worker thread because the call blocks. The
                // application context is passed so the request does not hold a reference to this
                // activity.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.getSelfDiagnoseDetails(getApplicationContext(), mID, "is_hospital_clinic");
                    }
                }).start();

            }
        }
    }

}
