/*
 * Lets the user edit a short list of "other handling" entries (OtherDealWith) for one medical
 * record and hands the result back to earlier screens through EventBus. The list starts from the
 * launching intent and lives in mAllOtherDealWiths, which the adapter renders, the item callbacks
 * change and both save paths send. On save, a record id (self_diagnose_mt_id) other than -1 makes
 * JsonBean persist the list on a background thread, and events are posted only after the server
 * answers with error code 0. Without an id, the events are posted at once. Each event carries
 * either the list (OtherDealListEntity or OtherDealListEntity2, picked by monitor_type) or the
 * parent record, whose comma-separated deal_with code strings gain or lose a code. mCanBack
 * records whether anything was edited and decides whether leaving needs a confirmation.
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterDealWithOther;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The BaseActivity hooks initParms, bindLayout and initView are left empty. onCreate sets the
 * layout itself and calls doBusiness directly, so the base class's layout and init flow is not
 * relied on here.
 */
public class AddDealWithOtherActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * Created on the first call to setSelfDealWithsOtherAdapter and reused afterwards. It holds
     * the same list instance as mAllOtherDealWiths, so later calls only need to notify it.
     */
    private ListRecyclerAdapterDealWithOther mAdapter;
    /**
     * The parent records below arrive as parcelable extras and may each be null. The save paths
     * create missing ones, update their deal_with codes and post them back through EventBus.
     */
    private CommunityCare mChangeCommunity;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    private OtherTreatment mChangeOtherClinic;
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    /**
     * Only used to seed mAllOtherDealWiths in onCreate. It is null when the caller passed no list.
     */
    private ArrayList<OtherDealWith> mChangeOtherDealLists;
    private int mChangePosition = -1;
    /**
     * Set to 111 when a voice button had to ask for the audio permission.
     * onRequestPermissionsResult then starts listening on mChangeEditext once the permission is
     * granted.
     */
    private int mVoiceType = -1;
    /**
     * The EditText whose voice button was tapped last, kept so listening can start after the
     * permission dialog returns.
     */
    private EditText mChangeEditext;
    /**
     * Starts true and is set false by any edit, voice request, end of editing or confirmed delete.
     * While false, back asks for confirmation, and an empty list is still saved instead of just
     * closing.
     */
    private boolean mCanBack = true;
    /**
     * -1 means there is no stored record to update, which selects the local save path that only
     * posts events. Any other value is sent with the list to the matching JsonBean save method.
     */
    private int mMtId = -1;
    /**
     * One of "is_self_medical", "is_community_clinic", "is_other_clinic", "is_hospital_clinic" or
     * "is_in_hospital". It picks which parent record is updated and which save call is made.
     */
    private String mStringType;
    /**
     * The single working list shared by the adapter, the item callbacks and the save code. It is
     * created eagerly, so it is never null even when no list was passed in.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    /**
     * The "monitor_type" extra. It is compared with OtherConstants.DIAGNOSE_DEAL_OTHER_LIST and
     * HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST to choose the event type, the save method and which
     * code field changes.
     */
    private int mType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_deal_with_other);
        // Each extra falls back to -1 or null when the caller did not supply it.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeOtherDealLists = getIntent().getParcelableArrayListExtra("change_other_deal_with");
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        // Binding has to come after setContentView so the views exist, and before doBusiness,
        // which touches the title views and the RecyclerView.
        ButterKnife.bind(this);
        // The entries are copied into the working list rather than adopting the incoming list, so
        // the adapter always works on mAllOtherDealWiths.
        if (mChangeOtherDealLists != null) {
            mAllOtherDealWiths.addAll(mChangeOtherDealLists);
        }
        // The application context is passed in, but doBusiness does not use it.
        doBusiness(AddDealWithOtherActivity.this.getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate already calls setContentView.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Shows the title bar's right-hand action as "保存" (save), which is handled by the
        // title_entry case of onViewClicked.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("其他处理");
        // This check always passes because the field is initialised. The adapter is therefore
        // built even for an empty list, which shows no rows until the user adds one.
        if (mAllOtherDealWiths != null) {
            setSelfDealWithsOtherAdapter();
        }
    }

    @OnClick({R.id.rv_add, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_add:
                // The list is capped at five entries. With five rows present, the add button only
                // shows a toast.
                if (mAllOtherDealWiths.size() >= 5) {
                    ToastUtil.showToast("只能添加五条其他处理");
                    return;
                }
                // The first row is added without any check. Later rows depend on the state of the
                // current last row.
                if (mAllOtherDealWiths.size() == 0) {
                    OtherDealWith otherDealWith = new OtherDealWith();
                    mAllOtherDealWiths.add(otherDealWith);
                    setSelfDealWithsOtherAdapter();
                } else {
                    String name = mAllOtherDealWiths.get(mAllOtherDealWiths.size() - 1).getOther_diagnosis_name();
                    String result = mAllOtherDealWiths.get(mAllOtherDealWiths.size() - 1).getOther_diagnosis_content();

                    // When the last row is completely blank, nothing happens, so repeated taps
                    // never stack blank rows. A row with content but no name shows a toast and
                    // adds nothing. Any row with a name allows a new blank row, and the list
                    // scrolls to it. Example: rows [named, blank] plus a tap leaves two rows.
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result)) {
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写处理名称");
                        return;
                    } else {
                        OtherDealWith otherDealWith = new OtherDealWith();
                        mAllOtherDealWiths.add(otherDealWith);
                        setSelfDealWithsOtherAdapter();
                        rcData.scrollToPosition(mAllOtherDealWiths.size() - 1);
                    }
                }
                break;

            case R.id.title_img_back:
                backTips();
                break;

            // Before saving, a fully blank last row is dropped: [A, blank] is saved as [A]. A last
            // row with content but no name blocks the save. Only the last row is checked this way.
            case R.id.title_entry:
                if (mAllOtherDealWiths.size() > 0) {
                    String name = mAllOtherDealWiths.get(mAllOtherDealWiths.size() - 1).getOther_diagnosis_name();
                    String result = mAllOtherDealWiths.get(mAllOtherDealWiths.size() - 1).getOther_diagnosis_content();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result)) {
                        mAllOtherDealWiths.remove(mAllOtherDealWiths.size() - 1);
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写处理名称");
                        return;
                    }
                } else if (mCanBack) {
                    // With no entries and nothing edited, the screen closes without sending any
                    // event, so the caller keeps its previous state.
                    finish();
                    return;
                }

                // From here on an empty list can still be saved, namely when mCanBack is false
                // after the user deleted every row. postToRefreshDealWith then removes the code
                // rather than adding it.
                if (mMtId != -1) {
                    //网络保存要传的值
                    //网络访问成功后，只需要 发消息+finish activity 就可以了
                    final JsonBean jsonBean = new JsonBean();
                    // The callbacks do their UI work through runOnUiThread, so they can be called
                    // from the worker thread that made the request.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(final String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loading overlay is cleared and the save action
                                    // re-enabled before the response is examined. If the response
                                    // cannot be parsed, the screen stays open with no message.
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                // Error code 0 means the server accepted the list. Only then are
                                // events posted and the screen closed. Any other code shows "保存失败"
                                // (save failed) and keeps the screen open so the user can retry.
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For the diagnose type, postToRefreshDealWith first
                                            // posts the updated parent record, then the list event
                                            // follows.
                                            if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                                //刷新底部的其他处理
                                                postToRefreshDealWith();
                                                OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
                                                otherDealListEntity.setList(mAllOtherDealWiths);
                                                EventBus.getDefault().post(otherDealListEntity);
                                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                                                /** 发送消息 **/
                                                //刷新底部的其他处理
                                                OtherDealListEntity2 otherDealListEntity = new OtherDealListEntity2();
                                                // For the TCMS type, the OtherDealListEntity2 event
                                                // goes out first. After that the parent record gets
                                                // "8" in deal_with and "6" in
                                                // chinese_medical_deal_with, unless the string
                                                // already contains that code. Example: deal_with
                                                // "1,3" becomes "1,3,8" and an empty value becomes
                                                // "8".
                                                otherDealListEntity.setList(mAllOtherDealWiths);
                                                EventBus.getDefault().post(otherDealListEntity);

                                                if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                                    if (mChangeInHospital != null) {
                                                        String deal_with = mChangeInHospital.getDeal_with();
                                                        if (TextUtils.isEmpty(deal_with)) {
                                                            mChangeInHospital.setDeal_with("8");
                                                        } else {
                                                            if (!deal_with.contains("8")) {
                                                                mChangeInHospital.setDeal_with(deal_with + "," + "8");
                                                            }
                                                        }

                                                        String chinese_medical_deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                                        if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                                                            mChangeInHospital.setChinese_medical_deal_with("6");
                                                        } else {
                                                            if (!chinese_medical_deal_with.contains("6")) {
                                                                mChangeInHospital.setChinese_medical_deal_with(chinese_medical_deal_with + "," + "6");
                                                            }
                                                        }
                                                    }
                                                    // The record is posted even if the caller passed
                                                    // none, because this network branch does not create
                                                    // a replacement.
                                                    EventBus.getDefault().post(mChangeInHospital);
                                                } else if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                                    if (mChangeHospitalClinic != null) {
                                                        String deal_with = mChangeHospitalClinic.getDeal_with();
                                                        if (TextUtils.isEmpty(deal_with)) {
                                                            mChangeHospitalClinic.setDeal_with("8");
                                                        } else {
                                                            if (!deal_with.contains("8")) {
                                                                mChangeHospitalClinic.setDeal_with(deal_with + "," + "8");
                                                            }
                                                        }
                                                        String chinese_medical_deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                                        if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                                                            mChangeHospitalClinic.setChinese_medical_deal_with("6");
                                                        } else {
                                                            if (!chinese_medical_deal_with.contains("6")) {
                                                                mChangeHospitalClinic.setChinese_medical_deal_with(chinese_medical_deal_with + "," + "6");
                                                            }
                                                        }
                                                    }
                                                    EventBus.getDefault().post(mChangeHospitalClinic);
                                                }
                                            }
                                            // Closes only after every event has been posted, so
                                            // the listening screens receive them before this one
                                            // goes away.
                                            finish();
                                        }
                                    });

                                } else {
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
                        public void isFailure(String error) {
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
                    // The overlay is shown and the save action disabled before the request starts,
                    // which blocks a second save while one is running. Each callback path
                    // re-enables it.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // The request runs off the UI thread. Which JsonBean method is called depends
                    // on both mType and mStringType, and for any other combination no request is
                    // sent.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //根据组件的type来进行不同的网络保存
                                    if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        if (TextUtils.equals("is_self_medical", mStringType)) {
                                            jsonBean.saveSelfDiagnose15(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                            jsonBean.saveCommunity19(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                            jsonBean.saveOtherClinic19(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                            jsonBean.saveHospitalClinic29(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                            jsonBean.saveInHospital35(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        }
                                    } else if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                                        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                            jsonBean.saveHospitalClinic25(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                            jsonBean.saveInHospital31(AddDealWithOtherActivity.this.getApplicationContext(), mMtId, mAllOtherDealWiths);
                                        }
                                    }

                                }
                            }).start();
                        }
                    }).start();
                } else {
                    // Local save path. The parent record is updated and posted first, then the
                    // list event, then for the TCMS type the parent record's codes are updated
                    // again, and finally the screen closes.
                    postToRefreshDealWith();
                    /** 先发送消息给  上一个界面 */
                    if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                        /** 发送消息 **/
                        //刷新底部的其他处理
                        OtherDealListEntity2 otherDealListEntity = new OtherDealListEntity2();
                        otherDealListEntity.setList(mAllOtherDealWiths);
                        EventBus.getDefault().post(otherDealListEntity);
                    } else {
                        //刷新底部的其他处理
                        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
                        otherDealListEntity.setList(mAllOtherDealWiths);
                        EventBus.getDefault().post(otherDealListEntity);
                    }

                    // Unlike the network branch, a missing parent record is created here with "8"
                    // and "6" already set. For the clinic record the judge role is set to "病人创建"
                    // (patient-created), so the event is never sent with a null record.
                    if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                        if (TextUtils.equals(mStringType, "is_in_hospital")) {
                            if (mChangeInHospital != null) {
                                String deal_with = mChangeInHospital.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setDeal_with("8");
                                } else {
                                    if (!deal_with.contains("8")) {
                                        mChangeInHospital.setDeal_with(deal_with + "," + "8");
                                    }
                                }

                                String chinese_medical_deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("6");
                                } else {
                                    if (!chinese_medical_deal_with.contains("6")) {
                                        mChangeInHospital.setChinese_medical_deal_with(chinese_medical_deal_with + "," + "6");
                                    }
                                }
                            } else {
                                mChangeInHospital = new HospitalInpatient();
                                mChangeInHospital.setDeal_with("8");
                                mChangeInHospital.setChinese_medical_deal_with("6");
                            }
                            EventBus.getDefault().post(mChangeInHospital);
                        } else if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                            if (mChangeHospitalClinic != null) {
                                String deal_with = mChangeHospitalClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setDeal_with("8");
                                } else {
                                    if (!deal_with.contains("8")) {
                                        mChangeHospitalClinic.setDeal_with(deal_with + "," + "8");
                                    }
                                }

                                String chinese_medical_deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("6");
                                } else {
                                    if (!chinese_medical_deal_with.contains("6")) {
                                        mChangeHospitalClinic.setChinese_medical_deal_with(chinese_medical_deal_with + "," + "6");
                                    }
                                }
                            } else {
                                mChangeHospitalClinic = new HospitalClinicOut();
                                mChangeHospitalClinic.setJudge_role("病人创建");
                                mChangeHospitalClinic.setDeal_with("8");
                                mChangeHospitalClinic.setChinese_medical_deal_with("6");
                            }
                            EventBus.getDefault().post(mChangeHospitalClinic);
                        }
                    }
                    finish();

                }
                break;
        }
    }

    /**
     * Brings one parent record in line with the list for the current mStringType. A non-empty list
     * adds that kind's code through CommonUtils.addDealWith, and an empty list removes it through
     * removeDealWith. The record is created if it is missing and then posted. Example: a self
     * diagnosis with any entries gets "7" added to deal_with.
     */
    private void postToRefreshDealWith() {
        if (TextUtils.equals(mStringType, "is_self_medical")) {
            if (mChangeSelfDiagnoise == null) {
                mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
            }
            String deal_with = mChangeSelfDiagnoise.getDeal_with();
            if (mAllOtherDealWiths.size() > 0) {
                mChangeSelfDiagnoise.setDeal_with(CommonUtils.addDealWith(deal_with, "7"));
            } else {
                mChangeSelfDiagnoise.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
            }
            EventBus.getDefault().post(mChangeSelfDiagnoise);
        } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
            if (mChangeCommunity == null) {
                mChangeCommunity = new CommunityCare();
                mChangeCommunity.setJudge_role("病人创建");
            }
            String deal_with = mChangeCommunity.getDeal_with();
            if (mAllOtherDealWiths.size() > 0) {
                mChangeCommunity.setDeal_with(CommonUtils.addDealWith(deal_with, "9"));
            } else {
                mChangeCommunity.setDeal_with(CommonUtils.removeDealWith(deal_with, "9"));
            }
            EventBus.getDefault().post(mChangeCommunity);
        } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
            if (mChangeOtherClinic == null) {
                mChangeOtherClinic = new OtherTreatment();
                mChangeOtherClinic.setJudge_role("病人创建");
            }
            String deal_with = mChangeOtherClinic.getDeal_with();
            if (mAllOtherDealWiths.size() > 0) {
                mChangeOtherClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "9"));
            } else {
                mChangeOtherClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "9"));
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        } else if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
            // For a hospital clinic under the TCMS type, this updates chinese_medical_deal_with on
            // the inpatient record, not on the clinic record. Otherwise the clinic record's
            // deal_with gets code "10".
            if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                    mChangeInHospital.setJudge_role("病人创建");
                }
                String chinese_medical_deal_with = null;
                if (mChangeInHospital != null) {
                    chinese_medical_deal_with = mChangeInHospital.getChinese_medical_deal_with();
                }
                if (mAllOtherDealWiths.size() > 0) {
                    mChangeInHospital.setChinese_medical_deal_with(CommonUtils.addDealWith(chinese_medical_deal_with, "6"));
                } else {
                    mChangeInHospital.setChinese_medical_deal_with(CommonUtils.removeDealWith(chinese_medical_deal_with, "6"));
                }
                EventBus.getDefault().post(mChangeInHospital);
            } else {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String deal_with = mChangeHospitalClinic.getDeal_with();
                if (mAllOtherDealWiths.size() > 0) {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.addDealWith(deal_with, "10"));
                } else {
                    mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "10"));
                }
                EventBus.getDefault().post(mChangeHospitalClinic);
            }
        } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
            if (mChangeInHospital == null) {
                mChangeInHospital = new HospitalInpatient();
                mChangeInHospital.setJudge_role("病人创建");
            }
            // For inpatients, the TCMS type changes code "6" in chinese_medical_deal_with, and any
            // other type changes code "10" in deal_with.
            if (mType == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                String chinese_medical_deal_with = mChangeInHospital.getChinese_medical_deal_with();
                if (mAllOtherDealWiths.size() > 0) {
                    mChangeInHospital.setChinese_medical_deal_with(CommonUtils.addDealWith(chinese_medical_deal_with, "6"));
                } else {
                    mChangeInHospital.setChinese_medical_deal_with(CommonUtils.removeDealWith(chinese_medical_deal_with, "6"));
                }
            } else {
                String deal_with = mChangeInHospital.getDeal_with();
                if (mAllOtherDealWiths.size() > 0) {
                    mChangeInHospital.setDeal_with(CommonUtils.addDealWith(deal_with, "10"));
                } else {
                    mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "10"));
                }
            }
            EventBus.getDefault().post(mChangeInHospital);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 222 is the request code used by both voice callbacks. grantResults[0] is the result
            // for RECORD_AUDIO, the first permission in the requested array.
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    // Listening resumes only when the request came from a voice button, and it
                    // resumes on the EditText saved at that time.
                    if (mVoiceType == 111) {
                        XunFeiUtils.startHearing(AddDealWithOtherActivity.this, mChangeEditext, true);
                    }
                } else {
                    Toast.makeText(AddDealWithOtherActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * The first call builds the layout manager and the adapter over the shared list and registers
     * the item callbacks. Every later call, after an add or a delete, only calls
     * notifyDataSetChanged, because the adapter already holds the same list instance.
     */
    private void setSelfDealWithsOtherAdapter() {
        if (mAdapter == null) {
            // The overridden canScrollVertically returns true, so vertical scrolling is always
            // allowed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddDealWithOtherActivity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcData.setLayoutManager(linearLayoutManager);

            mAdapter = new ListRecyclerAdapterDealWithOther(mAllOtherDealWiths, this.getResources(), this, mType);
            rcData.setAdapter(mAdapter);

            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterDealWithOther.OnRecyclerItemClickListener() {
                @Override
                public void changeName(int position, String data, int type, EditText editText) {
                    mCanBack = false;
                    OtherDealWith otherDealWith = mAllOtherDealWiths.get(position);
                    otherDealWith.setOther_diagnosis_name(data);
                    mAllOtherDealWiths.set(position, otherDealWith);
                }

                @Override
                public void changeResult(int position, String data, EditText editText) {
                    mCanBack = false;
                    OtherDealWith otherDealWith = mAllOtherDealWiths.get(position);
                    otherDealWith.setOther_diagnosis_content(data);
                    mAllOtherDealWiths.set(position, otherDealWith);
                }

                @Override
                public void changeNameVoice(EditText editText) {
                    mCanBack = false;
                    mChangeEditext = editText;
                    // Below Android M, runtime permissions do not exist, so listening starts at
                    // once. On M and later it only starts directly if RECORD_AUDIO is already
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddDealWithOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            mVoiceType = 111;
                            ActivityCompat.requestPermissions(AddDealWithOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            // The cursor is placed at the length of the trimmed text, so dictated
                            // text is inserted there. Example: "abc  " puts the cursor at 3.
                            editText.setSelection(editText.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddDealWithOtherActivity.this, editText, true);
                        }
                    } else {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddDealWithOtherActivity.this, editText, true);
                    }
                }

                @Override
                public void changeResultVoice(EditText editText) {
                    mCanBack = false;
                    mChangeEditext = editText;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddDealWithOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            mVoiceType = 111;
                            ActivityCompat.requestPermissions(AddDealWithOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddDealWithOtherActivity.this, editText, true);
                        }
                    } else {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddDealWithOtherActivity.this, editText, true);
                    }
                }

                @Override
                public void changeEditextFinished(int position) {
                    mCanBack = false;
                    int scrollState = rcData.getScrollState();
                    boolean computingLayout = rcData.isComputingLayout();
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !computingLayout) {
                        mAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void deletedItem(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AddDealWithOtherActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            mAllOtherDealWiths.remove(position);
                            setSelfDealWithsOtherAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }

                // The adapter's picture callbacks do nothing on this screen because the entries
                // carry no pictures.
                @Override
                public void deletedPic(int fatherPosition, int sonPosition) {

                }

                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {

                }

                @Override
                public void addPic(int fatherPosition) {

                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 有未保存的修改时，返回前弹框确认
     */
    private void backTips() {
        // With no edits, back closes at once. Otherwise the user has to confirm that the unsaved
        // entries will be lost.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
    public void onBackPressed() {
        // The system back button takes the same route as the title back button, so it is never
        // closed directly through super.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to the analytics agent. onPause ends the page under the same name,
        // so every start is matched by an end.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddDealWithOtherActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddDealWithOtherActivity");
    }
}
