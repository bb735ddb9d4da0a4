package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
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
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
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
 * 创建入院
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_entry)
    TextView titleEntry;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private HospitalInpatient mHospitalInpatient;

    private int mID;
    private String mStringType;
    private int mUserId;

    private String mCreateDate;
    private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<>();
    private ArrayList<Disease> mSelfDiagnosesOut = new ArrayList<>();

    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();

    private ArrayList<String> mSelfPics = new ArrayList<>();

    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;

    private boolean mIsFirstIn = true;


    //过敏信息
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
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    private int mCheckResultId;
    private boolean mToCheckResult = false;

    private boolean mCanBack = true;

    private int mChangePosition; //删除成功后通过EventBus发出的position

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();

    private ArrayList<Injury> mAllInjury = new ArrayList<>();

    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();



    /**
     * 保存在院信息
     */
    private void saveInhospital() {
        // A record is created here when none came in through onEventMainThread, so the date and
        // user id below always have a target object.
        if (mHospitalInpatient == null) {
            mHospitalInpatient = new HospitalInpatient();
        }
        // Validation order decides which prompt the user sees first: date, then hospital, then
        // admission diagnosis, then treatment. Each failure returns before the spinner starts or
        // any request is sent.
        if (TextUtils.isEmpty(mCreateDate)) {
            ToastUtil.showToast("请填写日期");
            return;
        }
        mHospitalInpatient.setCreate_date(mCreateDate);
        mHospitalInpatient.setUser_id(mUserId);
        String hospitalName = mHospitalInpatient.getHospital_name();
        if (TextUtils.isEmpty(hospitalName)) {
            ToastUtil.showToast("请填写就诊医院");
            return;
        }

        if (mSelfDiagnosesIn.size() == 0) {
            ToastUtil.showToast("请填写入院诊断");
            return;
        }


        String dealWith = mHospitalInpatient.getDeal_with();
        // Treatment counts as filled when either the free-text deal_with or at least one
        // OtherDealWith entry exists; both empty blocks the save.
        if (TextUtils.isEmpty(dealWith) && mAllOtherDealWiths.size() == 0) {
            ToastUtil.showToast("请填写处理");
            return;
        } else {
            if (!TextUtils.isEmpty(dealWith)) {
                // Rebuilds deal_with without empty segments, so ",a,,b," is stored as "a,b". A
                // value made only of commas becomes the empty string.
                StringBuffer stringBuffer = new StringBuffer();
                String[] changes = dealWith.split(",");
                for(int i = 0; i < changes.length; i++){
                    if(stringBuffer.length() > 0){
                        if(!TextUtils.isEmpty(changes[i])){
                            stringBuffer.append("," + changes[i]);
                        }
                    }else {
                        if(!TextUtils.isEmpty(changes[i])){
                            stringBuffer.append(changes[i]);
                        }
                    }
                }
                mHospitalInpatient.setDeal_with(stringBuffer.toString());
            }
        }
        // Image URLs are written only when pictures exist; with none, whatever img_urls the record
        // already holds is kept.
        if (mSelfPics.size() > 0) {
            mHospitalInpatient.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
        }

        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
        // "未填写" is the placeholder text of an unset date view; it is skipped so the placeholder
        // never reaches the server as a date.
        if (!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写", turnBackDate)) {
            mHospitalInpatient.setDisease_turn_back_date(turnBackDate);
        }

        String outDate = mHeaderViewHolder.tvOutTime.getText().toString().trim();
        if (!TextUtils.isEmpty(outDate) && !TextUtils.equals("未填写", outDate)) {
            mHospitalInpatient.setOut_date(outDate);
        }

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // The callback arrives off the main thread, so the loading spinner is cleared and
                // the title button is re-enabled on the UI thread. This happens before the
                // response is parsed, so the button works again even when the body cannot be
                // parsed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                // If the response does not parse, nothing further happens and no message is shown.
                if (commonNetEntity != null) {
                    int code = commonNetEntity.getErrorCode();
                    if (code == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When going on to the check result, the activity stays open and
                                // the title turns into a delete action. mID takes the id the
                                // server returned, so later jumps and a delete refer to the saved
                                // record.
                                if (mToCheckResult) {
                                    titleEntry.setText("删除");
                                    mID = commonNetEntity.getId();
                                    mCheckResultId = commonNetEntity.getMaster_id();
                                    Intent intent = new Intent(CreateInHospitalActivity.this, DrugCheckResultActivity.class);
                                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                                    String nowTime = CommonUtils.getCurrentTime();
                                    intent.putExtra("monitor_type", nowTime);
                                    startActivity(intent);
                                    // Any "refresh_monitor" subscriber is told to reload after
                                    // every successful save, on both branches.
                                    EventBus.getDefault().post("refresh_monitor");
                                } else {
                                    EventBus.getDefault().post("refresh_monitor");
                                    finish();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String message = commonNetEntity.getErrorMessage();
                                if (TextUtils.isEmpty(message)) {
                                    message = "保存失败";
                                }
                                ToastUtil.showToast(message);
                            }
                        });
                    }

                }
            }

            @Override
            public void isFailure(String error) {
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
        // The title button is disabled before the request starts so a second tap cannot send a
        // duplicate save. Both callbacks enable it again.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // The drug map is flattened on the calling thread, before the worker thread starts, so the
        // request sends the drugs as they were at tap time.
        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
        // The network call runs on a plain background thread. The lists are passed by reference,
        // so changes made to them while the request is running can be seen by it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveInHospital(getApplicationContext(), mHospitalInpatient, mSelfDiagnosesIn, mSelfDiagnosesOut,
                        mDatasHeartRate, mAllOtherDealWiths2, mAllOtherDealWiths, mDatasGlucose, mDatasPressure, mDatasTemperature,
                        drugUseInformations, mAllAllergies, mAllSelfCheckOther, mAllImagingExam, mAllBiochemistryAuditing, mAllSurgery, mAllInjury, mAllBloodTransfusion);
            }
        }).start();
    }

    /**
     * 跳转图片选择界面
     */
    private void goChangePic() {
        Intent picIntent = new Intent(CreateInHospitalActivity.this, AddPictureActivity45.class);
        picIntent.putStringArrayListExtra("medical_pic_big", mSelfPics);
        picIntent.putExtra("monitor_type", 170);
        picIntent.putExtra("is_self_medical", mStringType);
        // -1 marks a record without a server id. The extra is left out in that case, so the next
        // screen handles it as a new record.
        if (mID != -1) {
            picIntent.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(picIntent);
    }

    /**
     * 跳转心率列表界面
     */
    private void goChangeHeartRate() {
        Intent listIntent = new Intent(CreateInHospitalActivity.this, DiagnoseListActivity.class);
        if (mID != -1) {
            listIntent.putExtra("self_diagnose_mt_id", mID);
        }
        listIntent.putExtra("is_self_medical", mStringType);
        listIntent.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
        listIntent.putExtra("monitor_type", 7);
        startActivity(listIntent);
    }

    /**
     * 跳转体温界面
     */
    private void goChangeTemperature() {
        Intent tempIntent = new Intent(CreateInHospitalActivity.this, AddTemptureActivity.class);
        tempIntent.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
        tempIntent.putExtra("monitor_type", 6);
        tempIntent.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            tempIntent.putExtra("self_diagnose_mt_id", mID);
        }
        // The visible treatment date text, placeholder included, is passed on unchecked as the
        // reference date.
        String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
        tempIntent.putExtra("is_from_drug_check_date", time1);
        startActivity(tempIntent);
    }

    /**
     * 跳转血糖列表界面
     */
    private void goChangeGlucose() {
        Intent glucoseIntent = new Intent(CreateInHospitalActivity.this, DiagnoseListActivity.class);
        glucoseIntent.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
        glucoseIntent.putExtra("monitor_type", 5);
        glucoseIntent.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            glucoseIntent.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(glucoseIntent);
    }

    /**
     * 跳转心率血压界面
     */
    private void goChangePressure() {
        Intent intent = new Intent(CreateInHospitalActivity.this, CreateHeartRateAndBloodPressure.class);
        intent.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
        intent.putExtra("monitor_type", 4);
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);
        String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
        intent.putExtra("is_from_drug_check_date", time1);
        startActivity(intent);
    }

    private void goChangeAllergy() {
        Intent intent = new Intent(CreateInHospitalActivity.this, AllergyActivity.class);
        // Unlike the other screens, this one always sends the fixed source tag "is_in_hospital"
        // instead of mStringType. It also sends the id even when it is -1.
        intent.putExtra("is_self_medical", "is_in_hospital");
        intent.putParcelableArrayListExtra("arrergy_drug", mDrugAllergies);
        intent.putParcelableArrayListExtra("arrergy_food", mFoodAllergies);
        intent.putParcelableArrayListExtra("arrergy_environment", mEnvironmentAllergies);
        intent.putParcelableArrayListExtra("arrergy_blend", mBlendAllergies);
        intent.putParcelableArrayListExtra("arrergy_other", mOtherAllergies);
        intent.putExtra("self_diagnose_mt_id", mID);
        startActivity(intent);
    }

    private void goChangeDealWith() {
        Intent intent = new Intent(CreateInHospitalActivity.this, HospitalDealWithActivity.class);
        String takeDrugTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
        // Treatment entry needs a treatment date first. An empty or placeholder date stops the
        // jump with a prompt.
        if (TextUtils.isEmpty(takeDrugTime) || TextUtils.equals("未填写", takeDrugTime)) {
            ToastUtil.showToast("请填写诊疗日期");
            return;
        }
        intent.putExtra("take_drug_time", takeDrugTime);
        if (mHospitalInpatient != null) {
            intent.putExtra("change_hospital_inpatient", mHospitalInpatient);
        }
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("drug_source_type", 1);
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
        intent.putParcelableArrayListExtra("hospital_clinic_tcms_deal_other_list_s", mAllOtherDealWiths2);
        intent.putExtra("is_self_medical", mStringType);
        intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mAllSurgery);
        intent.putParcelableArrayListExtra("COMMUNITY_HURT_S", mAllInjury);
        intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mAllBloodTransfusion);
        // The drug map is sent as a JSON string, not as a Parcelable extra, so the receiving
        // screen has to parse it back from "all_drug_map".
        if (mAllDrugMap != null) {
            String s = GsonUtil.parseToJson(mAllDrugMap);
            intent.putExtra("all_drug_map", s);
        }
        startActivity(intent);
    }

    private void deleteItSelf() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                // A nonzero errorCode or an unparsable body ends silently after the spinner is
                // hidden, with no toast and the activity still open.
                if (commonNetEntity != null) {
                    int code = commonNetEntity.getErrorCode();
                    if (code == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posts the list position given by mChangePosition so the list
                                // screen can remove that row. Subscribers listening for Integer
                                // events receive it.
                                EventBus.getDefault().post(new Integer(mChangePosition));
                                finish();
                            }
                        });
                    }

                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletes by mID. A record without a server id sends -1.
                jsonBean.deleteInHospital(getApplicationContext(), mID);
            }
        }).start();
    }

    /**
     * The treatment screen returns an edited record through EventBus. It replaces the current one,
     * and its page name and role are set before the form is refreshed.
     */
    public void onEventMainThread(HospitalInpatient treatment) {
        // Once an edited record has come back, mCanBack is cleared.
        mCanBack = false;
        mHospitalInpatient = treatment;
        mHospitalInpatient.setPage_name("医院门诊");
        mHospitalInpatient.setJudge_role("病人创建");
        setInHospital();
    }
}
