package com.elvano.healthyarchives.com.jklc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.util.ArrayList;

/**
 * Screen for creating or viewing one inpatient record. mID of -1 means a new, unsaved record; any
 * other value means an existing record is being shown.
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {

    private int mID;
    private HospitalInpatient mHospitalInpatient;
    private String mStringType;
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    private CustomDatePicker customDatePicker2;
    private CustomDatePicker customDatePicker3;
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Admission diagnoses shown on screen. They are handed to the diagnosis list screen only when
     * at least one exists.
     */
    private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<>();//拿来展示的和初始值


    @Override
    public void onClick(View v) {
        // Most field rows open a separate editing screen rather than editing in place. Each one
        // passes the current record, the record type and the id along, so that screen can work on
        // the same record.
        switch (v.getId()) {
            case R.id.title_img_back:
                //返回
                backTips();
                break;
            case R.id.title_entry:
                //保存
                if (mID == -1) {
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
                    // Cancel only closes the dialog, so the record stays untouched.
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
            case R.id.rv_id_number:
                //身份证号
                Intent intentIdNumber = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                // Each field row sends its own drug_source_type number. This number is the only
                // thing that tells the field rows apart when they all open EatDialogActivity, so
                // reusing one number for a different row would mix them up.
                intentIdNumber.putExtra("drug_source_type", 566);
                String idNumber = mHeaderViewHolder.tvIdNumber.getText().toString().trim();
                //除去未填写
                if (!TextUtils.isEmpty(idNumber) && !TextUtils.equals("未填写", idNumber)) {
                    intentIdNumber.putExtra("荤素均衡", idNumber);
                }
                if (mHospitalInpatient != null) {
                    intentIdNumber.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                intentIdNumber.putExtra("is_self_medical", mStringType);
                // The id is always sent here, so a new record passes -1. The doctor, hospital and
                // history rows send it only when mID is not -1, so on the receiving side the extra
                // may be missing.
                intentIdNumber.putExtra("self_diagnose_mt_id", mID);
                startActivity(intentIdNumber);
                break;
            case R.id.rv_admission_number:
                //住院号/病案号
                Intent intentAdmission = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentAdmission.putExtra("drug_source_type", 180);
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
            case R.id.rv_doctor:
                //医生姓名
                Intent intentDoctor = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDoctor.putExtra("drug_source_type", 555);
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
                intentDoctorNumber.putExtra("drug_source_type", 570);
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
                intentDepartment.putExtra("drug_source_type", 565);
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
                intentLesion.putExtra("drug_source_type", 567);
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
            case R.id.rv_hospital:
                //医院
                Intent intentHospital = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentHospital.putExtra("drug_source_type", 556);
                // The hospital name comes from mHospitalInpatient, not from a view. With no record
                // loaded it stays "", so nothing is prefilled.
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
                intentNurseNumber.putExtra("drug_source_type", 571);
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
                intentBed.putExtra("drug_source_type", 568);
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
                startActivity(intent1);
                break;
            // The row and its description text share one handler so a tap on either one opens the
            // same editor.
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                //详细地址
                Intent intentDetailAddress = new Intent(CreateInHospitalActivity.this, EatDialogActivity.class);
                intentDetailAddress.putExtra("drug_source_type", 581);
                // For the detail address, both the prefill and the record are sent only when
                // mHospitalInpatient exists. The address is also read from the record rather than
                // from the screen.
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
            case R.id.rv_history:
            case R.id.tv_history_des:
                //既往史
                Intent intentHistory = new Intent(CreateInHospitalActivity.this, MonitorOtherActivity.class);
                // monitor_type tells MonitorOtherActivity which free-text section to edit.
                // History, chief complaint and discharge record each send a different value.
                intentHistory.putExtra("monitor_type", 169);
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
                intentMainSuit.putExtra("monitor_type", 168);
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
                // The same screen may be opened for other diagnosis lists, so this monitor_type
                // marks this one as the admission diagnosis list.
                intentInDiagnoiseAdd.putExtra("monitor_type", 2);
                intentInDiagnoiseAdd.putExtra("is_self_medical", mStringType);
                if (mID != -1) {
                    intentInDiagnoiseAdd.putExtra("self_diagnose_mt_id", mID);
                }
                // An empty list is not sent, so on a new record the target screen finds no
                // change_self_diagnose extra.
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
                intentOut.putExtra("monitor_type", 181);
                if (mHospitalInpatient != null) {
                    intentOut.putExtra("change_hospital_inpatient", mHospitalInpatient);
                }
                if (mID != -1) {
                    intentOut.putExtra("self_diagnose_mt_id", mID);
                }
                intentOut.putExtra("is_self_medical", mStringType);
                startActivity(intentOut);
                break;
            case R.id.rv_turn_back:
                //转出医院
                Intent intentTurnBackHospital = new Intent(CreateInHospitalActivity.this, TurnBackActivity.class);
                // TurnBackActivity gets both a monitor_type and a drug_source_type; the two extras
                // are separate.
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
            // The general, height, BMI and weight rows all open the same CommonActivity. This path
            // never sends is_self_medical.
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
     * Stays true until some other code sets it false. While true, back leaves at once without
     * asking.
     */
    private boolean mCanBack = true;

    /**
     * 点击返回按钮
     */
    private void backTips() {
        // An existing record (mID not -1) always leaves without a prompt. Only a new record whose
        // mCanBack is false asks first, because unsaved input would be lost.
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
            // Cancel keeps the user on the screen with the entered data intact.
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 点击“取消”后的操作,这里不设置没有任何操作

                }
            });
            dialog.show();
        }
    }

}
