/*
 * Lets the user edit a list of surgery, injury or blood-transfusion records, chosen by the
 * monitor_type extra, and hands the result back to the screen that opened it. Records arrive as
 * parcelable lists in the launch intent. They are shown through one ListRecyclerAdapterSurgery
 * whose callbacks write names, contents and dates straight into the matching list, and they are
 * checked on save. If a record id was passed, saving first sends the list to the server through
 * JsonBean on a worker thread and waits for the reply; otherwise it goes on at once.
 * postRefreshDatas then updates the deal_with field of the parent visit record picked by
 * is_self_medical, posts it and the list on EventBus, and closes the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgery;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Extends BaseActivity but sets its own layout in onCreate. bindLayout, initParms and initView are
 * left empty, and onCreate calls doBusiness itself.
 */
public class AddOperationActivity extends BaseActivity {

    /**
     * Back arrow in the title bar; tapping it goes through backTips, the same as the system back
     * key.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * Title text, set in doBusiness from mType.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Title-bar action used as the save button. It is made unclickable while a server save runs,
     * so a second tap cannot start another save thread.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Holds the editable record rows. setSurgeryAdapter sets up its layout manager and adapter the
     * first time it runs.
     */
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    /**
     * Tapping this row runs the add branch of onViewClicked.
     */
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * Loading overlay shown during a server save. Each callback path that ends the save hides it
     * and stops the spinner on ivLoading.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Holds OtherConstants.COMMUNITY_OPERATION, COMMUNITY_HURT or COMMUNITY_BLOOD_TRANSFUSION from
     * the monitor_type extra, and picks which of the three lists each method reads and writes. Any
     * other value, including the default -1, matches none of the per-type branches.
     */
    private int mType = -1;
    /**
     * True until the first edit. Any adapter callback or confirmed delete sets it to false, and
     * nothing in this class sets it back to true, so once anything has been touched backTips asks
     * before leaving.
     */
    private boolean mCanBack = true;
    /**
     * Computed in doBusiness: mStartYear is the earliest time the date picker allows, and mEndDate
     * is both the latest and the time the picker opens on.
     */
    private String mStartYear,mCurrentTime,mEndDate;
    /**
     * A new picker is built on every date tap, so this holds only the latest one.
     */
    private CustomDatePicker mCustomDatePicker;

    /**
     * Built once, on the first setSurgeryAdapter call, for whichever of the three lists mType
     * selects.
     */
    private ListRecyclerAdapterSurgery mOperationAdapter;

    /**
     * Id from self_diagnose_mt_id. -1 means no id was given; saving then skips the server call and
     * only posts the results locally.
     */
    private int mMtId = -1;
    /**
     * Value of is_self_medical. is_community_clinic, is_other_clinic, is_hospital_clinic or
     * is_in_hospital selects both the JsonBean save call and the parent record that
     * postRefreshDatas updates. Any other value leaves only the list entity to be posted.
     */
    private String mStringType;
    /**
     * Parent visit records passed in for editing. Any of them may be null; postRefreshDatas then
     * creates it when it is needed.
     */
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private int mChangePosition = -1;
    /**
     * From take_drug_time. Only whether it is empty matters: that decides how mEndDate is built.
     */
    private String mDiagnoseTime;
    /**
     * Working lists for the three record kinds, filled from the intent; only the one matching
     * mType is used.
     */
    private ArrayList<Surgery> mOperationList = new ArrayList<>();
    private ArrayList<Injury> mInjuryList = new ArrayList<>();
    private ArrayList<BloodTransfusion> mBloodTransfusionList = new ArrayList<>();
    /**
     * The EditText that asked for voice input. It is kept so onRequestPermissionsResult can start
     * listening on it once the audio permission is granted.
     */
    private EditText mChangeEditext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A default of -1 for both ints means the extra was absent.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");

        // Each parcelable extra may be missing and is then null.
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");

        mDiagnoseTime = getIntent().getStringExtra("take_drug_time");
        // Each list extra has a key matching its record kind; only the list for mType is shown
        // later.
        ArrayList<Surgery> surgeries = getIntent().getParcelableArrayListExtra("COMMUNITY_OPERATION_S");
        ArrayList<Injury> injuries = getIntent().getParcelableArrayListExtra("COMMUNITY_HURT_S");
        ArrayList<BloodTransfusion> bloodTransfusions = getIntent().getParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S");
        // A null or empty extra leaves the list empty. Otherwise its entries are appended to the
        // field's own list instead of replacing the field.
        if (surgeries != null && surgeries.size() > 0) {
            mOperationList.addAll(surgeries);
        }
        if (injuries != null && injuries.size() > 0) {
            mInjuryList.addAll(injuries);
        }
        if (bloodTransfusions != null && bloodTransfusions.size() > 0) {
            mBloodTransfusionList.addAll(bloodTransfusions);
        }

        setContentView(R.layout.activity_add_operation);
        ButterKnife.bind(this);

        doBusiness(getApplicationContext());

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate calls setContentView itself.
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // For an unknown type the title keeps its text from the layout.
        if (mType == OtherConstants.COMMUNITY_OPERATION) {
            titleText.setText("手术");
        } else if (mType == OtherConstants.COMMUNITY_HURT) {
            titleText.setText("外伤");
        } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
            titleText.setText("输血");
        }
        // The stored birthday, if there is one, becomes the earliest date the picker offers.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();

        // Without a stored birthday the start bound is 120 years before now. The first four
        // characters of the current time are taken as the year Y, replace swaps every occurrence
        // of that text for Y-120, and 00:00 is then appended as is.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            mStartYear = mCurrentTime.replace(currentYear, (Integer.parseInt(currentYear) - 120) + "") + "00:00";
        } else {
            // With a birthday, the start bound is the birthday string followed by a space and
            // 00:00.
            mStartYear = birhtday + " 00:00";
        }
        // With no take_drug_time, the end bound is the current minute in yyyy-MM-dd HH:mm. With
        // one, it is the current time string followed by a space and 00:00, so the passed value
        // itself never enters the bound.
        if (TextUtils.isEmpty(mDiagnoseTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            mEndDate = sdf.format(new Date());
        } else {
            mEndDate = mCurrentTime + " 00:00";
        }
        // Each non-empty list triggers setSurgeryAdapter. The first call builds the adapter and
        // any later call only notifies it.
        if(mOperationList.size()>0)setSurgeryAdapter();
        if(mInjuryList.size()>0)setSurgeryAdapter();
        if(mBloodTransfusionList.size()>0)setSurgeryAdapter();
    }


    @OnClick({R.id.rv_add, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_add:
                // Adding is gated: no blank row is added once the list holds ten records, and a
                // new one appears only after the last record has a name and a date; the content
                // field is optional. For example, if the third of three records has a name but no
                // date, the tap shows the date prompt and adds nothing.
                if (mType == OtherConstants.COMMUNITY_OPERATION) {
                    if (mOperationList.size() >= 10) {
                        ToastUtil.showToast("手术最多10条");
                        return;
                    }
                    // An empty list gets its first blank record without any checks, and the method
                    // returns before the scroll step.
                    if (mOperationList.size() == 0) {
                        Surgery selfCheckOther = new Surgery();
                        mOperationList.add(selfCheckOther);
                        setSurgeryAdapter();
                        return;
                    }
                    String name = mOperationList.get(mOperationList.size() - 1).getSurgery_name();
                    String result = mOperationList.get(mOperationList.size() - 1).getContent();
                    String time = mOperationList.get(mOperationList.size() - 1).getSurgery_start_date();
                    // A last record with all three fields empty gets a different prompt from one
                    // that is only partly filled.
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请完善最后一条记录后再添加");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写手术名称");
                        return;
                    }
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请填写手术日期");
                        return;
                    }
                    Surgery selfCheckOther = new Surgery();
                    mOperationList.add(selfCheckOther);
                    setSurgeryAdapter();
                    // Scrolls to the new blank row at the end so the user can fill it in.
                    rcData.scrollToPosition(mOperationList.size() - 1);
                } else if (mType == OtherConstants.COMMUNITY_HURT) {
                    if (mInjuryList.size() >= 10) {
                        ToastUtil.showToast("外伤最多10条");
                        return;
                    }

                    if (mInjuryList.size() == 0) {
                        Injury injury = new Injury();
                        mInjuryList.add(injury);
                        setSurgeryAdapter();
                        return;
                    }
                    // Only the last injury is inspected; earlier rows passed this check when each
                    // later row was added.
                    String name = mInjuryList.get(mInjuryList.size() - 1).getInjury_name();
                    String result = mInjuryList.get(mInjuryList.size() - 1).getContent();
                    String time = mInjuryList.get(mInjuryList.size() - 1).getInjury_start_date();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请完善最后一条记录后再添加");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写外伤名称");
                        return;
                    }
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请填写外伤日期");
                        return;
                    }

                    Injury injury = new Injury();
                    mInjuryList.add(injury);
                    setSurgeryAdapter();
                    rcData.scrollToPosition(mInjuryList.size() - 1);
                } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                    if (mBloodTransfusionList.size() >= 10) {
                        ToastUtil.showToast("输血最多10条");
                        return;
                    }

                    if (mBloodTransfusionList.size() == 0) {
                        BloodTransfusion injury = new BloodTransfusion();
                        mBloodTransfusionList.add(injury);
                        setSurgeryAdapter();
                        return;
                    }
                    String name = mBloodTransfusionList.get(mBloodTransfusionList.size() - 1).getBlood_transfusion_name();
                    String result = mBloodTransfusionList.get(mBloodTransfusionList.size() - 1).getContent();
                    String time = mBloodTransfusionList.get(mBloodTransfusionList.size() - 1).getBlood_transfusion_start_date();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请完善最后一条记录后再添加");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写名称");
                        return;
                    }
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请填日期");
                        return;
                    }

                    BloodTransfusion injury = new BloodTransfusion();
                    mBloodTransfusionList.add(injury);
                    setSurgeryAdapter();
                    rcData.scrollToPosition(mBloodTransfusionList.size() - 1);
                }
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:

                // Checks before saving. Each record except the last must have a name and a date.
                // If the last one has all three fields empty it is dropped instead of rejected, so
                // a blank row left by the add button is not saved. For example, [A with name and
                // date, blank] becomes [A] and saving goes on, while [A, B with only a name] stops
                // with the date prompt for record 2.
                if (mType == OtherConstants.COMMUNITY_OPERATION) {
                    for (int i = 0; i < mOperationList.size(); i++) {
                        Surgery surgery = mOperationList.get(i);
                        String name = surgery.getSurgery_name();
                        String result = surgery.getContent();
                        String time = surgery.getSurgery_start_date();
                        if (i == mOperationList.size() - 1) {
                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                                // Removing the last element ends the loop, because i + 1 then
                                // equals the new size.
                                mOperationList.remove(mOperationList.size() - 1);
                                setSurgeryAdapter();
                            } else {
                                if (TextUtils.isEmpty(name)) {
                                    // The message numbers records from 1, using i + 1.
                                    ToastUtil.showToast("请填写第" + (i + 1) + "条记录的手术名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(time)) {
                                    ToastUtil.showToast("请填写第" + (i + 1) + "条记录的手术日期");
                                    return;
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的手术名称");
                                return;
                            }
                            if (TextUtils.isEmpty(time)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的手术日期");
                                return;
                            }
                        }

                    }
                } else if (mType == OtherConstants.COMMUNITY_HURT) {
                    // Same check for injuries: a fully blank last row is dropped, and any other
                    // row needs a name and a date.
                    for (int i = 0; i < mInjuryList.size(); i++) {
                        Injury surgery = mInjuryList.get(i);
                        String name = surgery.getInjury_name();
                        String result = surgery.getContent();
                        String time = surgery.getInjury_start_date();
                        if (i == mInjuryList.size() - 1) {
                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                                mInjuryList.remove(mInjuryList.size() - 1);
                                setSurgeryAdapter();
                            } else {
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.showToast("请填写第" + (i + 1) + "条记录的外伤名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(time)) {
                                    ToastUtil.showToast("请填写第" + (i + 1) + "条记录的外伤日期");
                                    return;
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的外伤名称");
                                return;
                            }
                            if (TextUtils.isEmpty(time)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的外伤日期");
                                return;
                            }
                        }

                    }
                } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                    // Same check for blood transfusions, with their own messages.
                    for (int i = 0; i < mBloodTransfusionList.size(); i++) {
                        BloodTransfusion surgery = mBloodTransfusionList.get(i);
                        String name = surgery.getBlood_transfusion_name();
                        String result = surgery.getContent();
                        String time = surgery.getBlood_transfusion_start_date();
                        if (i == mBloodTransfusionList.size() - 1) {
                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                                mBloodTransfusionList.remove(mBloodTransfusionList.size() - 1);
                                setSurgeryAdapter();
                            } else {
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.showToast("请填写第" + (i + 1) + "条记录的名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(time)) {
                                    ToastUtil.showToast("请填第" + (i + 1) + "条记录的日期");
                                    return;
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的名称");
                                return;
                            }
                            if (TextUtils.isEmpty(time)) {
                                ToastUtil.showToast("请填第" + (i + 1) + "条记录的日期");
                                return;
                            }
                        }

                    }
                }

                // With a record id, the list goes to the server first, and postRefreshDatas runs
                // only after a reply whose errorCode is 0. Without one, the results are posted at
                // once.
                if (mMtId != -1) {
                    final JsonBean jsonBean = new JsonBean();
                    // JsonBean callbacks. Each UI change is wrapped in runOnUiThread, so it runs
                    // on the main thread whatever thread delivers the reply.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String s) {
                            // On any success reply, the overlay is hidden and the save button
                            // re-enabled before the body is inspected.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // If parsing gives null, nothing more happens after the overlay is
                            // hidden: no message and no navigation.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                // Only errorCode 0 counts as success. postRefreshDatas then posts
                                // the events and finishes the activity.
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            postRefreshDatas();
                                        }
                                    });
                                } else {
                                    // Any other error code keeps the screen and its edits and
                                    // shows the save-failed message, so the user can try again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void isFailure(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // Shows the spinner and blocks the save button before the worker starts, so a
                    // second tap cannot launch a parallel save.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // The network save runs off the main thread. mType together with mStringType
                    // picks at most one JsonBean method, and each one gets the application
                    // context, the record id and the whole list.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            if (mType == OtherConstants.COMMUNITY_OPERATION) {
                                // Three record kinds times four visit kinds give twelve distinct
                                // save calls; the inline comments name the visit kind.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    //社区门诊
                                    jsonBean.saveCommunity17(getApplicationContext(), mMtId, mOperationList);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    //其他门诊
                                    jsonBean.saveOtherClinic17(getApplicationContext(), mMtId, mOperationList);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    //医院门诊
                                    jsonBean.saveHospitalClinic27(getApplicationContext(), mMtId, mOperationList);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    //住院
                                    jsonBean.saveInHospital33(getApplicationContext(), mMtId, mOperationList);
                                }
                            }else if (mType == OtherConstants.COMMUNITY_HURT){
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    //社区门诊
                                    jsonBean.saveCommunity24(getApplicationContext(), mMtId, mInjuryList);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    //其他门诊
                                    jsonBean.saveOtherClinic24(getApplicationContext(), mMtId, mInjuryList);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    //医院门诊
                                    jsonBean.saveHospitalClinic34(getApplicationContext(), mMtId, mInjuryList);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    //住院
                                    jsonBean.saveInHospital42(getApplicationContext(), mMtId, mInjuryList);
                                }
                            }else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION){
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    //社区门诊
                                    jsonBean.saveCommunity25(getApplicationContext(), mMtId, mBloodTransfusionList);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    //其他门诊
                                    jsonBean.saveOtherClinic25(getApplicationContext(), mMtId, mBloodTransfusionList);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    //医院门诊
                                    jsonBean.saveHospitalClinic35(getApplicationContext(), mMtId, mBloodTransfusionList);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    //住院
                                    jsonBean.saveInHospital43(getApplicationContext(), mMtId, mBloodTransfusionList);
                                }
                            }

                        }
                    }).start();

                } else {
                    // No record id: skips the server and hands the edited list back directly.
                    postRefreshDatas();
                }
                break;
        }
    }

    /**
     * Publishes the edited list on EventBus and finishes. For the selected parent visit kind it
     * first toggles a code in the parent's deal_with string, adding it when the list has records
     * and removing it when the list is empty, then posts the parent record and after it the list
     * entity. Operations use code 5 through postToRefreshOperation, injuries use 6 and blood
     * transfusions use 7.
     */
    private void postRefreshDatas() {
        if (mType == OtherConstants.COMMUNITY_OPERATION) {
            postToRefreshOperation();
            // The list is wrapped in OperationEntity and posted after the parent record; EventBus
            // delivers events by their class, which keeps it apart from the other list kinds.
            OperationEntity operationEntity = new OperationEntity();
            operationEntity.setList(mOperationList);
            EventBus.getDefault().post(operationEntity);
        } else if (mType == OtherConstants.COMMUNITY_HURT) {
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                // A parent created here because none was passed gets a fixed judge role string.
                // Its deal_with value, whatever a fresh record returns, then goes to addDealWith
                // or removeDealWith as is.
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                    mChangeCommunity.setJudge_role("病人创建");
                }
                String deal_with = mChangeCommunity.getDeal_with();
                // Example: with two injuries, code 6 is added to deal_with; after both are
                // deleted, the same save removes it.
                if (mInjuryList.size() > 0) {
                    mChangeCommunity.setDeal_with(CommonUtils.addDealWith(deal_with, "6"));
                } else {
                    mChangeCommunity.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
                }
                EventBus.getDefault().post(mChangeCommunity);
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                    mChangeOtherClinic.setJudge_role("病人创建");
                }
                String deal_with = mChangeOtherClinic.getDeal_with();
                if (mInjuryList.size() > 0) {
                    mChangeOtherClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "6"));
                } else {
                    mChangeOtherClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
                }
                EventBus.getDefault().post(mChangeOtherClinic);
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String deal_with = mChangeHospitalClinic.getDeal_with();
                if (mInjuryList.size() > 0) {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "6"));
                } else {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
                }
                EventBus.getDefault().post(mChangeHospitalClinic);
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                // A newly created inpatient record gets no judge role, unlike the other three
                // parent kinds in this branch.
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String deal_with = mChangeInHospital.getDeal_with();
                if (mInjuryList.size() > 0) {
                    mChangeInHospital.setDeal_with(CommonUtils.addDealWith(deal_with, "6"));
                } else {
                    mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
                }
                EventBus.getDefault().post(mChangeInHospital);
            }

            // The injury list is posted for any mStringType, including values that match no parent
            // kind.
            InjuryEntity injuryEntity = new InjuryEntity();
            injuryEntity.setList(mInjuryList);
            EventBus.getDefault().post(injuryEntity);
        } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                // Community and other-clinic parents created in this branch get no judge role,
                // while the hospital clinic branch sets one.
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                }
                String deal_with = mChangeCommunity.getDeal_with();
                if (mBloodTransfusionList.size() > 0) {
                    mChangeCommunity.setDeal_with(CommonUtils.addDealWith(deal_with, "7"));
                } else {
                    mChangeCommunity.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
                }
                EventBus.getDefault().post(mChangeCommunity);
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                }
                String deal_with = mChangeOtherClinic.getDeal_with();
                if (mBloodTransfusionList.size() > 0) {
                    mChangeOtherClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "7"));
                } else {
                    mChangeOtherClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
                }
                EventBus.getDefault().post(mChangeOtherClinic);
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String deal_with = mChangeHospitalClinic.getDeal_with();
                if (mBloodTransfusionList.size() > 0) {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "7"));
                } else {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
                }
                EventBus.getDefault().post(mChangeHospitalClinic);
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String deal_with = mChangeInHospital.getDeal_with();
                if (mBloodTransfusionList.size() > 0) {
                    mChangeInHospital.setDeal_with(CommonUtils.addDealWith(deal_with, "7"));
                } else {
                    mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
                }
                EventBus.getDefault().post(mChangeInHospital);
            }

            // The transfusion list is posted last, whatever parent kind was or was not updated.
            BloodTransfusionEntity bloodTransfusion = new BloodTransfusionEntity();
            bloodTransfusion.setList(mBloodTransfusionList);
            EventBus.getDefault().post(bloodTransfusion);
        }
        // Each path ends by closing the screen, whether or not a parent record was posted.
        finish();
    }

    /**
     * Operation counterpart of the injury and transfusion branches. It toggles code 5 in the
     * selected parent's deal_with depending on whether mOperationList is empty, creates a missing
     * parent with the fixed judge role (except the inpatient record, which gets none), and posts
     * it.
     */
    private void postToRefreshOperation() {
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mChangeCommunity == null) {
                mChangeCommunity = new CommunityCare();
                mChangeCommunity.setJudge_role("病人创建");
            }
            String deal_with = mChangeCommunity.getDeal_with();
            if (mOperationList.size() > 0) {
                mChangeCommunity.setDeal_with(CommonUtils.addDealWith(deal_with, "5"));
            } else {
                mChangeCommunity.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
            }
            EventBus.getDefault().post(mChangeCommunity);
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mChangeOtherClinic == null) {
                mChangeOtherClinic = new OtherTreatment();
                mChangeOtherClinic.setJudge_role("病人创建");
            }
            String deal_with = mChangeOtherClinic.getDeal_with();
            if (mOperationList.size() > 0) {
                mChangeOtherClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "5"));
            } else {
                mChangeOtherClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
            if (mChangeHospitalClinic == null) {
                mChangeHospitalClinic = new HospitalClinicOut();
                mChangeHospitalClinic.setJudge_role("病人创建");
            }
            String deal_with = mChangeHospitalClinic.getDeal_with();
            if (mOperationList.size() > 0) {
                mChangeHospitalClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "5"));
            } else {
                mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
            }
            EventBus.getDefault().post(mChangeHospitalClinic);
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            if (mChangeInHospital == null) {
                mChangeInHospital = new HospitalInpatient();
            }
            String deal_with = mChangeInHospital.getDeal_with();
            if (mOperationList.size() > 0) {
                mChangeInHospital.setDeal_with(CommonUtils.addDealWith(deal_with, "5"));
            } else {
                mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
            }
            EventBus.getDefault().post(mChangeInHospital);
        }
    }

    /**
     * Builds the RecyclerView setup on its first call and after that only refreshes it. The
     * adapter is bound to the list mType selects at that moment, and its ContentChange callbacks
     * write edits back into that list by position, so the checks and the save read the activity's
     * own lists.
     */
    private void setSurgeryAdapter() {
        if (mOperationAdapter == null) {
            // Layout manager whose canScrollVertically override always returns true.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddOperationActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcData.setLayoutManager(linearLayoutManager);
            if (mType == OtherConstants.COMMUNITY_OPERATION) {
                mOperationAdapter = new ListRecyclerAdapterSurgery(mOperationList, getResources(), this, mType);
            } else if (mType == OtherConstants.COMMUNITY_HURT) {
                mOperationAdapter = new ListRecyclerAdapterSurgery(mInjuryList, getResources(), this, mType);
            } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                mOperationAdapter = new ListRecyclerAdapterSurgery(mBloodTransfusionList, getResources(), this, mType);
            }
            rcData.setAdapter(mOperationAdapter);
            // The adapter calls these methods with a row position, which the activity uses as an
            // index into the list for the current mType.
            mOperationAdapter.addContentChangeListener(new ListRecyclerAdapterSurgery.ContentChange() {
                @Override
                public void changeName(int position, String data) {
                    mCanBack = false;
                    if (mType == OtherConstants.COMMUNITY_OPERATION) {
                        Surgery surgery = mOperationList.get(position);
                        surgery.setSurgery_name(data);
                        mOperationList.set(position, surgery);
                    } else if (mType == OtherConstants.COMMUNITY_HURT) {
                        Injury surgery = mInjuryList.get(position);
                        surgery.setInjury_name(data);
                        mInjuryList.set(position, surgery);
                    } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                        BloodTransfusion surgery = mBloodTransfusionList.get(position);
                        surgery.setBlood_transfusion_name(data);
                        mBloodTransfusionList.set(position, surgery);
                    }

                }

                @Override
                public void changeContent(int position, String data) {
                    mCanBack = false;
                    if (mType == OtherConstants.COMMUNITY_OPERATION) {
                        Surgery surgery = mOperationList.get(position);
                        surgery.setContent(data);
                        mOperationList.set(position, surgery);
                    } else if (mType == OtherConstants.COMMUNITY_HURT) {
                        Injury surgery = mInjuryList.get(position);
                        surgery.setContent(data);
                        mInjuryList.set(position, surgery);
                    } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                        BloodTransfusion surgery = mBloodTransfusionList.get(position);
                        surgery.setContent(data);
                        mBloodTransfusionList.set(position, surgery);
                    }
                }

                @Override
                public void changeContentTime(final int position) {
                    mCanBack = false;
                    mCustomDatePicker = new CustomDatePicker(AddOperationActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            String date = time.split(" ")[0];
                            if (mType == OtherConstants.COMMUNITY_OPERATION) {
                                Surgery surgery = mOperationList.get(position);
                                surgery.setSurgery_start_date(date);
                                mOperationList.set(position, surgery);
                            } else if (mType == OtherConstants.COMMUNITY_HURT) {
                                Injury surgery = mInjuryList.get(position);
                                surgery.setInjury_start_date(date);
                                mInjuryList.set(position, surgery);
                            } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                BloodTransfusion surgery = mBloodTransfusionList.get(position);
                                surgery.setBlood_transfusion_start_date(date);
                                mBloodTransfusionList.set(position, surgery);
                            }

                            // A picked date is not typed into the row, so the adapter is refreshed
                            // to show it, and the list scrolls back to the edited row.
                            mOperationAdapter.notifyDataSetChanged();
                            rcData.scrollToPosition(position);
                        }
                    }, mStartYear, mEndDate);
                    mCustomDatePicker.showSpecificTime(false);
                    mCustomDatePicker.setIsLoop(true);
                    mCustomDatePicker.show(mEndDate);

                }

                @Override
                public void changeContentNameVoice(final EditText editText) {
                    mCanBack = false;
                    mCanBack = false;
                    // Stored before the permission check so the permission callback knows which
                    // field to fill.
                    mChangeEditext = editText;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddOperationActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//验证是否许可权限
                            ActivityCompat.requestPermissions(AddOperationActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddOperationActivity.this, editText, true);
                        }
                    } else {//6.0以下直接调用权限
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddOperationActivity.this, editText, true);
                    }
                }

                @Override
                public void changeContentDetailsVoice(final EditText editText) {
                    mCanBack = false;
                    mChangeEditext = editText;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddOperationActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//验证是否许可权限
                            ActivityCompat.requestPermissions(AddOperationActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddOperationActivity.this, editText, true);
                        }
                    } else {//6.0以下直接调用权限
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddOperationActivity.this, editText, true);
                    }
                }

                @Override
                public void deletedItem(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AddOperationActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            if (mType == OtherConstants.COMMUNITY_OPERATION) {
                                mOperationList.remove(position);
                            } else if (mType == OtherConstants.COMMUNITY_HURT) {
                                mInjuryList.remove(position);
                            } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                mBloodTransfusionList.remove(position);
                            }

                            // Only notifies the existing adapter, since the adapter whose row is
                            // being deleted already exists.
                            setSurgeryAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();
                }
            });

        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the title back arrow and the system back key. With unsaved edits (mCanBack false)
     * a dialog must confirm before finish is called; otherwise the activity closes at once.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(AddOperationActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        } else {
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(AddOperationActivity.this, mChangeEditext, true);

                } else {
                    // A denial leaves the field without voice input; the next voice tap checks the
                    // permission and requests it again.
                    Toast.makeText(AddOperationActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }


    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddOperationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddOperationActivity");

    }
}
