package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for creating a community-care record or an "other treatment" record. Both save paths
 * share the same diagnosis, deal-with, picture, vital-sign and exam lists, and they send them to
 * the server through JsonBean on a worker thread.
 */
public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private int mCheckResultId;
    private String mCreateDate;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private int mUserId;
    /**
     * Stays -1 until a save succeeds while mToCheckResult is true. It then holds the id the server
     * returned.
     */
    private int mID = -1;
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    /**
     * Cleared only after a community save gets any server reply. The other-treatment path never
     * changes it.
     */
    private boolean mIsFirstIn = true;
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    /**
     * 是否要去查看用药指导 true：去查看  false：不查看
     */
    private  boolean mToCheckResult = false;
    /**
     * Set to false as soon as an existing record arrives through EventBus.
     */
    private boolean mCanBack = true;

    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();

    private PhysicalCheck mPhysicalCheck  = new PhysicalCheck();

    private CommunityCare mCommunityCare;

    private OtherTreatment mOtherTreament;

    /**
     * Checks the inputs in a fixed order: date, institution, diagnosis, then deal-with. Only the
     * first failed check shows a toast, and nothing is sent. The request goes out only when all
     * four pass.
     */
    private void createNewOtherClinic() {
        // Stays null unless onEventMainThread(OtherTreatment) delivered a record earlier. A record
        // built here is marked as created by the patient.
        if(mOtherTreament == null){
            mOtherTreament = new OtherTreatment();
            mOtherTreament.setJudge_role("病人创建");
        }
        if(TextUtils.isEmpty(mCreateDate)){
            ToastUtil.showToast("请填写日期");
        }else{
            mOtherTreament.setCreate_date(mCreateDate);
            mOtherTreament.setUser_id(mUserId);
            String hospital_name = mOtherTreament.getHospital_name();
            if(TextUtils.isEmpty(hospital_name)){
                ToastUtil.showToast("请填写就诊机构");
            }else{
                if(mSelfDiagnoses.size()== 0){
                    ToastUtil.showToast("请填写诊断");
                }else {
                    String deal_with = mOtherTreament.getDeal_with();
                    // Either the comma-joined deal_with codes or at least one OtherDealWith entry
                    // is enough to pass this check.
                    if(TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size()==0){
                        ToastUtil.showToast("请填写处理");
                    }else{
                        // Rebuilds deal_with without its empty segments. For example ",1,,3"
                        // becomes "1,3". A value made only of commas becomes "".
                        if(!TextUtils.isEmpty(deal_with)){
                            StringBuffer stringBuffer = new StringBuffer();
                            String[] split = deal_with.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if(stringBuffer.length()>0){
                                    if(!TextUtils.isEmpty(split[i])){
                                        stringBuffer.append("," + split[i]);
                                    }
                                }else{
                                    if(!TextUtils.isEmpty(split[i])){
                                        stringBuffer.append(split[i]);
                                    }
                                }
                            }
                            mOtherTreament.setDeal_with(stringBuffer.toString());
                        }
                        if(mSelfPics.size()>0){
                            mOtherTreament.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
                        }
                        // This reads the footer view, so mFooterViewHolder must already be bound
                        // when saving.
                        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                        // "未填写" is the placeholder text shown for no date. It is skipped here so
                        // it is never sent as a return-visit date.
                        if(!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写",turnBackDate)){
                            mOtherTreament.setDisease_turn_back_date(turnBackDate);
                        }
                        final  JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String data) {
                                        // The callback may run off the UI thread, so the view
                                        // changes are posted. The spinner is hidden and the title
                                        // button re-enabled whatever the reply says.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                            }
                                        });
                                        final CommonNetEntity common = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                                        // If the reply cannot be parsed into CommonNetEntity,
                                        // nothing else happens. The spinner is already gone, but
                                        // no toast is shown.
                                        if(common != null){
                                            int errorCode = common.getErrorCode();
                                            if(errorCode == 0){
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // When a drug-use check was requested, the screen
                                                        // stays open. The title turns into "删除", and the
                                                        // returned master id opens DrugCheckResultActivity.
                                                        // Otherwise the monitor list is told to refresh and
                                                        // the screen closes.
                                                        if(mToCheckResult){
                                                            titleEntry.setText("删除");
                                                            mID = common.getId();
                                                            mCheckResultId = common.getMaster_id();
                                                            Intent intent = new Intent(
                                                                    CreateCommunityClinicActivity.this,
                                                                    DrugCheckResultActivity.class);
                                                            intent.putExtra("self_diagnose_mt_id",mCheckResultId);
                                                            // The extra named monitor_type carries the current
                                                            // time string from CommonUtils.
                                                            String monitorType = CommonUtils.getCurrentTime();
                                                            intent.putExtra("monitor_type",monitorType);
                                                            startActivity(intent);
                                                            // Posted in both branches so that listeners reload
                                                            // their monitor data after any successful save.
                                                            EventBus.getDefault().post("refresh_monitor");
                                                        }else{
                                                            EventBus.getDefault().post("refresh_monitor");
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }else{
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String errorMessage = common.getErrorMessage();
                                                        if(TextUtils.isEmpty(errorMessage)){
                                                            // Falls back to a generic failure text when the
                                                            // server sends an error code without a message.
                                                            errorMessage = "保存失败";
                                                        }
                                                        ToastUtil.showToast(errorMessage);
                                                    }
                                                });
                                            }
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
                        // The drug map is flattened on the UI thread before the worker starts. The
                        // request carries the entries as they were at the moment of saving.
                        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                        // Turning the title button off until a callback arrives keeps a second tap
                        // from sending a duplicate save. Both callbacks turn it back on.
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Makes sure a PhysicalCheck object is always passed, even an
                                // empty one.
                                if(mPhysicalCheck == null){
                                    mPhysicalCheck = new  PhysicalCheck();
                                }
                                 jsonBean.saveOtherClinic(
                                         CreateCommunityClinicActivity.this.getApplicationContext(),
                                         mOtherTreament,
                                         mSelfDiagnoses,
                                         mDatasHeartRate,
                                         mAllOtherDealWiths,
                                         mDatasGlucose,
                                         mDatasPressure,
                                         mDatasTemperature,
                                         drugUseInformations,
                                         mAllChemistryCheck,
                                         mAllSurgery,
                                         mAllInjury,
                                         mAllBloodTransfusion,
                                         mPhysicalCheck,
                                         mAllImagingExam,
                                         mDatasCheckOther
                                 );
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * Same checks and flow as createNewOtherClinic, but for CommunityCare. The user id is set only
     * after the community-name check passes.
     */
    private void createNewCommunity() {
        // Null unless onEventMainThread(CommunityCare) delivered a record. A new one is marked as
        // created by the patient.
        if(mCommunityCare == null){
            mCommunityCare = new CommunityCare();
            mCommunityCare.setJudge_role("病人创建");
        }
        if(TextUtils.isEmpty(mCreateDate)){
            ToastUtil.showToast("请填写日期");
        }else{
            mCommunityCare.setCreate_date(mCreateDate);
            String hospital_name = mCommunityCare.getHospital_name();
            if(TextUtils.isEmpty(hospital_name)){
                ToastUtil.showToast("请填写就诊社区");
            }else{
                mCommunityCare.setUser_id(mUserId);
                if(mSelfDiagnoses.size()== 0){
                    ToastUtil.showToast("请填写诊断");
                }else {
                    String deal_with = mCommunityCare.getDeal_with();
                    if(TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size()==0){
                        ToastUtil.showToast("请填写处理");
                    }else{
                        // Drops the empty segments from deal_with, for example "2,,5" becomes
                        // "2,5".
                        if(!TextUtils.isEmpty(deal_with)){
                            StringBuffer stringBuffer = new StringBuffer();
                            String[] split = deal_with.split(",");
                            for (int i = 0; i < split.length; i++) {
                               if(stringBuffer.length()>0){
                                   if(!TextUtils.isEmpty(split[i])){
                                       stringBuffer.append("," + split[i]);
                                   }
                               }else{
                                   if(!TextUtils.isEmpty(split[i])){
                                       stringBuffer.append(split[i]);
                                   }
                               }
                            }
                            mCommunityCare.setDeal_with(stringBuffer.toString());
                        }
                        if(mSelfPics.size()>0){
                            mCommunityCare.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
                        }
                        // The "未填写" placeholder is not sent as a date. Only text the user actually
                        // picked is stored.
                        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                        if(!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写",turnBackDate)){
                            mCommunityCare.setDisease_turn_back_date(turnBackDate);
                        }
                        final  JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String data) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                // Only the community path marks the first entry as
                                                // done, and it does so on any parsed or unparsed
                                                // server reply.
                                                mIsFirstIn = false;
                                            }
                                        });
                                        final CommonNetEntity common = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                                        // An unparsable reply ends here with the spinner hidden
                                        // and no message.
                                        if(common != null){
                                            int errorCode = common.getErrorCode();
                                            if(errorCode == 0){
                                                 runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         // Same branching as the other-treatment save: stay
                                                         // and open the drug check result, or refresh and
                                                         // close.
                                                         if(mToCheckResult){
                                                             titleEntry.setText("删除");
                                                             mID = common.getId();
                                                             mCheckResultId = common.getMaster_id();
                                                             Intent intent = new Intent(
                                                                     CreateCommunityClinicActivity.this,
                                                                     DrugCheckResultActivity.class);
                                                             intent.putExtra("self_diagnose_mt_id",mCheckResultId);
                                                             String monitorType = CommonUtils.getCurrentTime();
                                                             intent.putExtra("monitor_type",monitorType);
                                                             startActivity(intent);
                                                             EventBus.getDefault().post("refresh_monitor");
                                                         }else{
                                                             EventBus.getDefault().post("refresh_monitor");
                                                             finish();
                                                         }
                                                     }
                                                 });
                                            }else{
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String errorMessage = common.getErrorMessage();
                                                        if(TextUtils.isEmpty(errorMessage)){
                                                            errorMessage = "保存失败";
                                                        }
                                                        ToastUtil.showToast(errorMessage);
                                                    }
                                                });
                                            }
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
                        // Locks the title button and starts the spinner before the worker thread
                        // runs. Both callbacks undo this.
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Guarantees a non-null PhysicalCheck is sent with the request.
                                if(mPhysicalCheck == null){
                                    mPhysicalCheck = new  PhysicalCheck();
                                }
                                 jsonBean.saveCommunity(CreateCommunityClinicActivity.this.getApplicationContext(),
                                         mCommunityCare,
                                         mSelfDiagnoses,
                                         mDatasHeartRate,
                                         mAllOtherDealWiths,
                                         mDatasGlucose,
                                         mDatasPressure,
                                         mDatasTemperature,
                                         drugUseInformations,
                                         mAllChemistryCheck,
                                         mAllSurgery,
                                         mAllInjury,
                                         mAllBloodTransfusion,
                                         mPhysicalCheck,
                                         mAllImagingExam,
                                         mDatasCheckOther
                                 );
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. It replaces the current community record with the
     * one received, tags it with its page name and fills the form. Back handling is switched off
     * through mCanBack.
     */
    public void onEventMainThread(CommunityCare treatment) {
        mCanBack = false;
        mCommunityCare = treatment;
        mCommunityCare.setPage_name("社区诊疗");
        setCommunity();
    }

    /**
     * Main-thread EventBus handler for an existing other-treatment record. It replaces
     * mOtherTreament, sets its page name and fills the form.
     */
    public void onEventMainThread(OtherTreatment treatment) {
        mCanBack = false;
        mOtherTreament = treatment;
        mOtherTreament.setPage_name("其他诊疗");
        setOtherTreament();
    }

    /**
     * Shows the deal-with codes as labels in the header. Codes "1" to "9" each map to one label,
     * and any other code is skipped. For example "2,5" shows "针灸,手术". The icon is shown only when
     * no label comes out.
     */
    private void setDealWithTitle(String deal_with) {
        // With no codes, the empty text and icon are shown, unless OtherDealWith entries exist. In
        // that case both are hidden.
        if(TextUtils.isEmpty(deal_with)){
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            if(mAllOtherDealWiths.size()>0){
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            }
        }else{
            String[] split = deal_with.split(",");
            StringBuffer deal = new StringBuffer();
            for (int i = 0;i < split.length;i++){
                String s = split[i];
                if(TextUtils.equals("1",s)){
                    // A comma goes in only after the first label, so the text never starts with a
                    // comma.
                    if(deal.length()> 0){
                        deal.append(",按摩");
                    }else{
                        deal.append("按摩");
                    }
                }else if(TextUtils.equals("2",s)){
                    if(deal.length()> 0){
                        deal.append(",针灸");
                    }else{
                        deal.append("针灸");
                    }
                }else if(TextUtils.equals("3",s)){
                    if(deal.length()> 0){
                        deal.append(",艾灸");
                    }else{
                        deal.append("艾灸");
                    }
                }else if(TextUtils.equals("4",s)){
                    if(deal.length()> 0){
                        deal.append(",理疗");
                    }else{
                        deal.append("理疗");
                    }
                }else if(TextUtils.equals("5",s)){
                    if(deal.length()> 0){
                        deal.append(",手术");
                    }else{
                        deal.append("手术");
                    }
                }else if(TextUtils.equals("6",s)){
                    if(deal.length()> 0){
                        deal.append(",外伤");
                    }else{
                        deal.append("外伤");
                    }
                }else if(TextUtils.equals("7",s)){
                    if(deal.length()> 0){
                        deal.append(",输血");
                    }else{
                        deal.append("输血");
                    }
                }else if(TextUtils.equals("8",s)){
                    if(deal.length()> 0){
                        deal.append(",用药");
                    }else{
                        deal.append("用药");
                    }
                }else if(TextUtils.equals("9",s)){
                    if(deal.length()> 0){
                        deal.append(",其他");
                    }else{
                        deal.append("其他");
                    }
                }
            }
            // Input such as "0,x" has no known code. The header then falls back to the empty text
            // with the icon.
            if(TextUtils.isEmpty(deal)){
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            }else{
                mHeaderViewHolder.tvSelfDeal.setText(deal.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            }
        }
    }

}
