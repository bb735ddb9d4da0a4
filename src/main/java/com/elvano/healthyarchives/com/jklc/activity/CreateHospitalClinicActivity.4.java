package com.elvano.healthyarchives.com.jklc.activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the click actions and the save flow for a hospital clinic record.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One picker sets the visit time, the second sets the follow-up time.
     */
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
        @BindView(R.id.iv_loading) ImageView ivLoading;
    private String mCreateDate;
    private String mCurrentTime;
    private String mCurrentTime1;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private HospitalClinicOut mHospitalClinicOut;
    private int mID;
    private String mStringType;
        @BindView(R.id.title_entry) TextView titleEntry;
    /**
     * Diagnoses chosen for this record; saving is refused while the list is empty.
     */
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // mID of -1 means the record has not been saved yet, so the title button saves;
                // once an id is known the same button asks before deleting the record.
                if (mID == -1) {
                    saveHospital();
                }else{
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteItSelf();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.rv_check:
            case R.id.tv_check_name2:
                goChangeCheck();
                break;
            case R.id.rv_history:
            case R.id.tv_history_des:
                intent = new Intent(this, MonitorOtherActivity.class);
                intent.putExtra("monitor_type", 169);
                intent.putExtra("is_self_medical", mStringType);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(intent);
                break;
            case R.id.rv_main_suit:
            case R.id.tv_main_suit_des:
                intent = new Intent(this, MonitorOtherActivity.class);
                intent.putExtra("monitor_type", 168);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("is_self_medical", mStringType);
               startActivity(intent);
                break;
            case R.id.rv_pic_grid:
            case R.id.rv_self_deal_pic:
                goChangePic();
                break;
            case R.id.rv_blood_glucose:
                goChangeGlucose();
                break;
            case R.id.rv_blood_pressure:
                // Blood pressure and temperature can only be entered after the visit time is set;
                // the user gets a hint instead of the editor.
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                }else{
                    goChangePressure();
                }
                break;
            case R.id.rv_temperature:
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                }else{
                    goChangeTemperature();
                }
                break;
            case R.id.rv_heart_rate:
                goChangeHeartRate();
                break;
            case R.id.rv_turn_back_time:
                customDatePicker2.show(mCurrentTime); break;
            case R.id.rv_turn_back:
                intent = new Intent(this, TurnBackActivity.class);
                intent.putExtra("monitor_type", 3);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("drug_source_type", 3);
                intent.putExtra("is_self_medical", mStringType);
                startActivity(intent);
                break;
            case R.id.rv_self_diagnose:
                intent = new Intent(CreateHospitalClinicActivity.this, AddDiagnoiseListActivity.class);
                intent.putExtra("monitor_type", 2);
                intent.putExtra("is_self_medical", mStringType);
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                // The existing diagnoses are only sent when there are some, so an empty list
                // leaves the extra absent.
                if (mSelfDiagnoses.size()>0) {
                    intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                }
                startActivity(intent);
                break;
            case R.id.rv_doctor:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 555);
                intent.putExtra("is_self_medical", mStringType);
                String doctor = mHeaderViewHolder.tvDoctor.getText().toString().trim();
                // The same "未填写" placeholder is treated as no value, so the editor opens blank
                // rather than prefilled with it.
                if (!TextUtils.isEmpty(doctor)&&!TextUtils.equals("未填写",doctor)) {
                    intent.putExtra("荤素均衡", doctor);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                startActivity(intent);
                break;
            case R.id.rv_hospital:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 556);
                String hospital="";
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                    hospital = mHospitalClinicOut.getHospital_name();
                }
                if (!TextUtils.isEmpty(hospital)&&!TextUtils.equals("未填写",hospital)) {
                    intent.putExtra("荤素均衡", hospital);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("is_self_medical", mStringType);
                startActivity(intent);
                break;
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 581);
                if (mHospitalClinicOut != null) {
                    String address = mHospitalClinicOut.getDetail_address();
                    if (!TextUtils.isEmpty(address)&&!TextUtils.equals("未填写",address)) {
                        intent.putExtra("荤素均衡", address);
                    }
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                intent.putExtra("is_self_medical", mStringType);
                // This case and the department case pass mID even when it is -1, unlike the other
                // editors, which only add it for a saved record.
                intent.putExtra("self_diagnose_mt_id", mID);
                startActivity(intent);
                break;
            case R.id.rv_clinic_code:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 578);
                intent.putExtra("is_self_medical", mStringType);
                String code = mHeaderViewHolder.tvClinicCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)&&!TextUtils.equals("未填写",code)) {
                    intent.putExtra("荤素均衡", code);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                startActivity(intent);
                break;
            case R.id.rv_department:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 565);
                String department = mHeaderViewHolder.tvDepartmentDetail.getText().toString().trim();
                if (!TextUtils.isEmpty(department)&&!TextUtils.equals("未填写",department)) {
                    intent.putExtra("荤素均衡", department);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                intent.putExtra("is_self_medical", mStringType);
                intent.putExtra("self_diagnose_mt_id", mID);
                startActivity(intent);
                break;
            case R.id.rv_area:
                intent = new Intent(this, ProvinceActivity.class);
                startActivity(intent);
                break;
            case R.id.rv_take_time:
                customDatePicker.show(mCurrentTime1);
                break;
            case R.id.ll_self_deal:
            case R.id.rv_self_deal:
                goChangeDealWith();
                break;
            case R.id.rv_allergy:
                goChangeAllergy();
                break;
            default: break;
        }
    }

    /**
     * 返回逻辑
     */
    private boolean mCanBack = true;
    private void backTips() {
        // The warning only appears for a record that has never been saved and has unsaved input; a
        // saved record, or a page left untouched, closes at once.
        if (!mCanBack&&mID==-1) {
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

                }
            });
            dialog.show();
        }else{
            finish();
        }
    }

    /**
     * 保存逻辑
     */
    private void saveHospital() {
        // The record is created on first save and marked as created by the patient; an existing
        // record keeps the role it already has.
        if (mHospitalClinicOut == null) {
            mHospitalClinicOut = new HospitalClinicOut();
            mHospitalClinicOut.setJudge_role("病人创建");
        }
        // The checks run in order date, hospital, diagnosis, handling, and stop at the first
        // missing field, so only one hint is shown per tap.
        if (TextUtils.isEmpty(mCreateDate)) {
            ToastUtil.showToast("请填写日期");
        }else{
            mHospitalClinicOut.setCreate_date(mCreateDate);

            /*就诊医院*/
            String hospital_name = mHospitalClinicOut.getHospital_name();
            if (TextUtils.isEmpty(hospital_name)) {
                ToastUtil.showToast("请填写就诊医院");
            }else{

            mHospitalClinicOut.setUser_id(mUserId);
            /*诊断*/
            if (mSelfDiagnoses.size() == 0) {
                ToastUtil.showToast("请填写诊断");
            }else{

            /*处理*/
                String deal_with = mHospitalClinicOut.getDeal_with();
            // The handling section counts as filled when either the free text or at least one
            // structured item is present.
            if (TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size() == 0) {
                ToastUtil.showToast("请填写处理");
            }else{
                // Rebuilds the comma-separated deal_with text without empty entries, e.g. ",a,,b,"
                // becomes "a,b"; leading, trailing and doubled commas are dropped.
                if (!TextUtils.isEmpty(deal_with)) {
                    StringBuffer dealWith = new StringBuffer();
                    String[] splitChar = deal_with.split(",");
                    for (int i = 0; i < splitChar.length; i++) {
                        if (dealWith.length()>0) {
                            if(!TextUtils.isEmpty(splitChar[i])){
                                dealWith.append("," + splitChar[i]);
                            }
                        }else{
                            if (!TextUtils.isEmpty(splitChar[i])) {
                                dealWith.append(splitChar[i]);
                            }
                        }
                    }
                    mHospitalClinicOut.setDeal_with(dealWith.toString());
                }

            /*处理图片*/
            if (mSelfPics.size()>0) {
               mHospitalClinicOut.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
            }

            /*复诊时间*/
            String trim = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
            // The placeholder text "未填写" counts as empty, so it is never stored as the follow-up
            // date.
            if (!TextUtils.isEmpty(trim)&&!TextUtils.equals("未填写",trim)) {
               mHospitalClinicOut.setDisease_turn_back_date(trim);
            }

            /*后台保存*/
           final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                            // mIsFirstIn is cleared only after a reply arrives, not after a
                            // network failure.
                            mIsFirstIn = false;
                        }
                    });
                    // When the reply cannot be parsed into a CommonNetEntity, nothing further
                    // happens: the spinner is already hidden and the button re-enabled above, but
                    // no toast is shown.
                    final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int code = commonNetEntity.getErrorCode();
                        if (code == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With mToCheckResult set, the activity stays open after
                                    // saving: the button turns into a delete button, mID takes the
                                    // new id so later taps delete instead of saving again, and the
                                    // check-result screen opens with the returned master id.
                                    if (mToCheckResult) {
                                        titleEntry.setText("删除");
                                        mID = commonNetEntity.getId();
                                        mCheckResultId = commonNetEntity.getMaster_id();
                                        Intent intent = new Intent(CreateHospitalClinicActivity.this, DrugCheckResultActivity.class);
                                        intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                                        String currentTime = CommonUtils.getCurrentTime();
                                        // The current time is passed under the "monitor_type" key,
                                        // not a type number as in the other screens opened from
                                        // here.
                                        intent.putExtra("monitor_type", currentTime);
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
                                    String toastMessage = commonNetEntity.getErrorMessage();
                                    if (TextUtils.isEmpty(toastMessage)) {
                                        // An empty server message falls back to a generic
                                        // save-failed text so the user always sees a toast on a
                                        // nonzero error code.
                                        toastMessage = "保存失败";
                                    }
                                    ToastUtil.showToast(toastMessage);
                                }
                            });
                        }
                    }
                }

                @Override
                public void isFailure(String json) {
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

                // The title button is made unclickable before the request starts so a second tap
                // cannot send a duplicate save; both the success and failure callbacks make it
                // clickable again.
                titleEntry.setClickable(false);
                ivLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                // The drug map is flattened into a list here, on the main thread, before the
                // worker thread starts, so the request sends the entries that existed at the
                // moment of the tap.
                final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                // The upload runs on a plain background thread, so every view change in both
                // callbacks is posted back through runOnUiThread; touching ivLoading or titleEntry
                // directly from the listener would run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.saveHospitalClinic(getApplicationContext(), mHospitalClinicOut, mSelfDiagnoses,
                                mDatasHeartRate, mAllOtherDealWiths2,
                                mAllOtherDealWiths, mDatasGlucose,
                                mDatasPressure, mDatasTemperature,
                                drugUseInformations, mAllAllergies,
                                mAllCheckOther, mAllImagingExam,
                                mAllBiochemistryAuditing,mAllSurgery,mAllInjury,mAllBloodTransfusion);
                    }
                }).start();
            }
        }
        }
        }
    }

    /*去往照片选择界面*/
    private void goChangePic() {
       Intent intent  = new Intent(this, AddPictureActivity45.class);
        // The current picture list is handed to the picker so it can show the photos already
        // chosen.
        intent.putStringArrayListExtra("medical_pic_big",mSelfPics);
        intent.putExtra("monitor_type", 170);
        intent.putExtra("is_self_medical", "is_hospital_clinic");
       if (mID!=-1) {
           intent.putExtra("self_diagnose_mt_id", mID);
       }
       startActivity(intent);
    }

    /**
     *血压、血糖、体温、心率
     */
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate =new ArrayList<>();

    /**
     * True until a save receives a reply from the server.
     */
    private boolean mIsFirstIn = true;
    /*
    过敏史
     */
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    private boolean mToCheckResult = false;
    private int mCheckResultId;
    private int mUserId;

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();

    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
}
