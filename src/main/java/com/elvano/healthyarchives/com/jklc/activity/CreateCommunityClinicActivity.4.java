package com.elvano.healthyarchives.com.jklc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the header views whose text is read back when launching editors such as doctor, clinic
     * code and visit time.
     */
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Id of the saved record, or -1 while the record has not been created yet; every launcher only
     * forwards it when it is not -1.
     */
    private int mID = -1;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;

    private String mCurrentTime;
    private String mCurrentTime1;
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<DrugUseInformation> mAllDrugInfos = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    /**
     * Drugs grouped by a string key; it is serialized to JSON whenever the treatment editor is
     * opened.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    /**
     * When true, every click except back is ignored, which makes the screen view-only.
     */
    private boolean mIsFromAllClinic;
    private String mStringType;
    private CommunityCare mCommunityCare;
    private OtherTreatment mOtherTreament;
    /**
     * Starts true, so leaving a fresh form needs no confirmation until something sets it to false.
     */
    private boolean mCanBack = true;
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Opened from the full clinic list: only the back button reacts
        if (mIsFromAllClinic && v.getId() != R.id.title_img_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // mID of -1 means no saved record yet, so the header action creates one; any other
                // id turns the same button into a delete that asks for confirmation first.
                if (mID == -1) {
                    // mStringType selects which record kind is created; any value other than the
                    // two checked strings makes this button do nothing.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        createNewCommunity();
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        createNewOtherClinic();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItSelf();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                }
                break;
            case R.id.rv_community:
            case R.id.tv_hospital_des:
                // Hospital row and its description share one launcher.
                Intent intent1 = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                intent1.putExtra("drug_source_type", 556);
                String hospital_name = "";
                if (mCommunityCare != null) {
                    intent1.putExtra("change_communitycare", mCommunityCare);
                    hospital_name = mCommunityCare.getHospital_name();
                }
                // This runs after the community check, so if both objects are set, the
                // other-treatment hospital name wins.
                if (mOtherTreament != null) {
                    hospital_name = mOtherTreament.getHospital_name();
                    intent1.putExtra("change_other_treatment", mOtherTreament);
                }
                // The placeholder text and an empty name are never forwarded, so the next screen
                // starts blank instead of prefilled with the placeholder.
                if (!TextUtils.isEmpty(hospital_name) && !TextUtils.equals("未填写", hospital_name)) {
                    intent1.putExtra("荤素均衡", hospital_name);
                }
                // Forwarding the id only when set lets the editor tell a new record from an
                // existing one.
                if (mID != -1) {
                    intent1.putExtra("self_diagnose_mt_id", mID);
                }
                intent1.putExtra("is_self_medical", mStringType);
                startActivity(intent1);
                break;
            case R.id.rv_pic_grid:
            case R.id.rv_self_deal_pic:
                goChangePic();
                break;
            case R.id.rv_feed_back:
                Intent activityPic = new Intent(this, TurnBackActivity.class);
                activityPic.putExtra("monitor_type", 3);
                if (mID != -1) {
                    activityPic.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    activityPic.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    activityPic.putExtra("change_other_treatment", mOtherTreament);
                }
                activityPic.putExtra("drug_source_type", 2);
                activityPic.putExtra("is_self_medical", mStringType);
                // Unlike the return-visit row, this always sends source 2, whatever the clinic
                // type.
                activityPic.putExtra("is_feed_back_new", true);
                startActivity(activityPic);
                break;
            case R.id.rv_doctor:
                Intent interDoctor = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                interDoctor.putExtra("drug_source_type", 555);
                interDoctor.putExtra("is_self_medical", mStringType);

                // The doctor name comes from the visible header text rather than from the record
                // objects, so unsaved edits shown on screen are what gets passed on.
                String charString = mHeaderViewHolder.tvDoctor.getText().toString().trim();
                if (!TextUtils.isEmpty(charString) && !TextUtils.equals("未填写", charString)) {
                    interDoctor.putExtra("荤素均衡", charString);
                }
                if (mCommunityCare != null) {
                    interDoctor.putExtra("change_communitycare", mCommunityCare);
                }
                if (mID != -1) {
                    interDoctor.putExtra("self_diagnose_mt_id", mID);
                }
                if (mOtherTreament != null) {
                    interDoctor.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(interDoctor);
                break;
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                Intent movebaby = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                movebaby.putExtra("drug_source_type", 581);
                movebaby.putExtra("is_self_medical", mStringType);
                String detail_address = "";
                // The address is read only from the object that matches mStringType, unlike the
                // hospital name above, which reads from both.
                if (TextUtils.equals(mStringType, "is_community_clinic")) {
                    if (mCommunityCare != null) {
                        detail_address = mCommunityCare.getDetail_address();
                    }
                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                    if (mOtherTreament != null) {
                        detail_address = mOtherTreament.getDetail_address();
                    }
                }
                if (!TextUtils.isEmpty(detail_address) && !TextUtils.equals("未填写", detail_address)) {
                    movebaby.putExtra("荤素均衡", detail_address);
                }
                if (mID != -1) {
                    movebaby.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    movebaby.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    movebaby.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(movebaby);
                break;
            case R.id.rv_area:
                startActivity(new Intent(CreateCommunityClinicActivity.this, ProvinceActivity.class));
                break;
            case R.id.rv_self_diagnose:
                Intent self = new Intent(CreateCommunityClinicActivity.this, AddDiagnoiseListActivity.class);
                self.putExtra("monitor_type", 2);
                self.putExtra("is_self_medical", mStringType);
                if (mID != -1) {
                    self.putExtra("self_diagnose_mt_id", mID);
                }
                // An empty diagnosis list is not attached, so the receiver sees the extra as
                // absent rather than as an empty list.
                if (mSelfDiagnoses.size() > 0) {
                    self.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                }
                startActivity(self);
                break;
            // Every treatment name and detail label opens the same editor, so tapping any listed
            // item edits the whole set.
            case R.id.rv_self_deal:
            case R.id.tv_deal_name1:
            case R.id.tv_deal_details1:
            case R.id.tv_deal_name2:
            case R.id.tv_deal_details2:
            case R.id.tv_deal_name3:
            case R.id.tv_deal_details3:
            case R.id.tv_deal_name4:
            case R.id.tv_deal_details4:
            case R.id.tv_deal_name5:
            case R.id.tv_deal_details5:
            case R.id.tv_operation_name:
                goChangeDealWith();
                break;
            case R.id.rv_take_time:
                // Each picker opens at its own remembered time; the visit and return-visit pickers
                // are not swapped.
                customDatePicker.show(mCurrentTime1);
                break;
            case R.id.rv_turn_back_time:
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.rv_check:
            case R.id.ll_check:
                goChangeCheck();
                break;
            case R.id.rv_turn_back:
                Intent zhongjian = new Intent(this, TurnBackActivity.class);
                zhongjian.putExtra("monitor_type", 3);
                if (mID != -1) {
                    zhongjian.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    zhongjian.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    zhongjian.putExtra("change_other_treatment", mOtherTreament);
                }
                // The drug_source_type extra is only put for the two known types; for any other
                // type it is absent, and source keeps its default of 0 without being sent.
                int source = 0;
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    source = 2;
                    zhongjian.putExtra("drug_source_type", source);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    source = 5;
                    zhongjian.putExtra("drug_source_type", source);
                }
                zhongjian.putExtra("is_self_medical", mStringType);
                startActivity(zhongjian);
                break;
            case R.id.rv_blood_pressure:
                // Blood pressure and temperature entry need the visit time, because it is passed
                // on as is_from_drug_check_date; glucose and heart rate are opened without this
                // check.
                String time = mHeaderViewHolder.tvTakeTime.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                    return;
                }
                goChangePressure();
                break;
            case R.id.rv_blood_glucose:
                goChangeGlucose();
                break;
            case R.id.rv_temperature:
                String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
                if (TextUtils.isEmpty(time1)) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                    return;
                }
                goChangeTemperature();
                break;
            case R.id.rv_heart_rate:
                goChangeHeartRate();
                break;
            case R.id.rv_history:
            case R.id.tv_history_des:
                Intent history = new Intent(CreateCommunityClinicActivity.this, MonitorOtherActivity.class);
                history.putExtra("monitor_type", 169);
                history.putExtra("is_self_medical", mStringType);
                if (mCommunityCare != null) {
                    history.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    history.putExtra("change_other_treatment", mOtherTreament);
                }
                if (mID != -1) {
                    history.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(history);
                break;
            case R.id.rv_clinic_code:
                Intent intent = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", 578);
                intent.putExtra("is_self_medical", mStringType);

                // The clinic code is trimmed and filtered the same way as the doctor name, so only
                // a real value prefills the editor.
                String clinic_code = mHeaderViewHolder.tvClinicCode.getText().toString().trim();
                if (!TextUtils.isEmpty(clinic_code) && !TextUtils.equals("未填写", clinic_code)) {
                    intent.putExtra("荤素均衡", clinic_code);
                }
                if (mID != -1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    intent.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    intent.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(intent);
                break;
            case R.id.rv_main_suit:
            case R.id.tv_main_suit_des:
                Intent main = new Intent(CreateCommunityClinicActivity.this, MonitorOtherActivity.class);
                main.putExtra("monitor_type", 168);
                if (mCommunityCare != null) {
                    main.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    main.putExtra("change_other_treatment", mOtherTreament);
                }
                if (mID != -1) {
                    main.putExtra("self_diagnose_mt_id", mID);
                }
                main.putExtra("is_self_medical", mStringType);
                startActivity(main);
                break;

        }

    }

    /**
     * Closes the screen, asking first only when unsaved input would be lost.
     */
    private void backTips() {
        // The discard warning appears only for a new, unsaved record that has been edited
        // (mCanBack false); an existing record or an untouched form closes straight away.
        if (!mCanBack && mID == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Opens the combined treatment editor with every treatment list and the drug map, so edits
     * across drugs, nutrition, surgery, injury and transfusion stay together.
     */
    private void goChangeDealWith() {
        Intent zhongliao = new Intent(CreateCommunityClinicActivity.this, SelfDealWithActivity.class);
        // Treatment editing is blocked until a visit date is set; the placeholder text counts as
        // not set.
        String takedaytime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
        if (!TextUtils.isEmpty(takedaytime) && !TextUtils.equals("未填写", takedaytime)) {
            zhongliao.putExtra("take_drug_time", takedaytime);
            if (mCommunityCare != null) {
                zhongliao.putExtra("change_communitycare", mCommunityCare);
            }
            if (mOtherTreament != null) {
                zhongliao.putExtra("change_other_treatment", mOtherTreament);
            }
            if (mID != -1) {
                zhongliao.putExtra("self_diagnose_mt_id", mID);
            }
            // The source code sent depends on the clinic type and differs from the one used for
            // the return visit; with an unknown type the extra is left out.
            int source = 0;
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                source = 3;
                zhongliao.putExtra("drug_source_type", source);
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                source = 6;
                zhongliao.putExtra("drug_source_type", source);
            }
            // All treatment lists are always sent, even when empty, so the next screen can read
            // them without null checks. The six keys here must match what SelfDealWithActivity
            // reads.
            zhongliao.putParcelableArrayListExtra("druguseinformation", mAllDrugInfos);
            zhongliao.putParcelableArrayListExtra("change_health_production", mAllNutrition);
            zhongliao.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mAllSurgery);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_HURT_S", mAllInjury);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mAllBloodTransfusion);
            zhongliao.putExtra("is_self_medical", mStringType);
            // The drug map is sent as a JSON string rather than as a parcelable, so the receiver
            // has to parse it back with the same Gson model.
            if (mAllDrugMap != null) {
                String s = GsonUtil.parseToJson(mAllDrugMap);
                zhongliao.putExtra("all_drug_map", s);
            }
            startActivity(zhongliao);
        } else {
            ToastUtil.showToast("请填写诊疗日期");
        }
    }

    /**
     * Passes the current picture list; the id is added only for a saved record.
     */
    private void goChangePic() {
        Intent activityPic = new Intent(CreateCommunityClinicActivity.this, AddPictureActivity45.class);
        // The list is passed even when empty.
        activityPic.putStringArrayListExtra("medical_pic_big", mSelfPics);
        activityPic.putExtra("monitor_type", 170);
        activityPic.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activityPic.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(activityPic);
    }

    /**
     * Heart rate and glucose share DiagnoseListActivity; monitor_type 7 or 5 tells them apart.
     */
    private void goChangeHeartRate() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, DiagnoseListActivity.class);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        activity2.putExtra("is_self_medical", mStringType);
        activity2.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
        activity2.putExtra("monitor_type", 7);
        startActivity(activity2);
    }

    /**
     * Temperature entry also gets the visit time, so new readings can default to that date.
     */
    private void goChangeTemperature() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, AddTemptureActivity.class);
        activity2.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
        activity2.putExtra("monitor_type", 6);
        activity2.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }

        // The raw header text is passed without trimming or placeholder filtering, so it may be
        // empty or the placeholder.
        String loginfromWhere = mHeaderViewHolder.tvTakeTime.getText().toString();
        activity2.putExtra("is_from_drug_check_date", loginfromWhere);
        startActivity(activity2);
    }

    private void goChangeGlucose() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, DiagnoseListActivity.class);
        activity2.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
        activity2.putExtra("monitor_type", 5);
        activity2.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(activity2);
    }

    /**
     * Blood pressure uses its own screen with monitor_type 4 and also carries the visit time.
     */
    private void goChangePressure() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, CreateHeartRateAndBloodPressure.class);
        activity2.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
        activity2.putExtra("monitor_type", 4);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        // This check date is passed untrimmed; the caller has already rejected an empty value, but
        // not the placeholder.
        String loginfromWhere = mHeaderViewHolder.tvTakeTime.getText().toString();
        activity2.putExtra("is_from_drug_check_date", loginfromWhere);
        activity2.putExtra("is_self_medical", mStringType);
        startActivity(activity2);
    }
}
