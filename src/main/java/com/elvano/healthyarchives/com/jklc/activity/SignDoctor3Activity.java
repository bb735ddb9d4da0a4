/*
 * Shows the details of one doctor passed in by intent as a signing candidate, merges that doctor
 * into the list of already signed doctors, and on confirm submits the patient's profile with the
 * chosen doctor to the server. onCreate builds the state in order: first the cached patient
 * record, then the incoming doctor list decoded from JSON, then the replacement of the matching
 * doctor. After that, doBusiness fills the views. Confirming writes the doctor id and name into
 * the cached patient, and saveInfos sends the request on a worker thread. Only an errorCode of 0
 * stores the merged list, posts the patient over EventBus and opens SignDoctor4Activity with the
 * list as JSON.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DocInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SignDoctor3Activity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.tv_cancer)
    TextView tvCancer;
    /**
     * Doctor category requested by the caller through "monitor_type", or -1 when absent. On
     * confirm it alone picks the audit type sent to the server, whatever the doctor's own doc_type
     * is.
     */
    private  int mType;
    /**
     * Doctor being signed, passed as a Serializable extra. When it is null the received list is
     * left unchanged and no details are written to the views.
     */
    private DocInfoDto mChangeInfos;
    private GetPatientInfo mGetPatient;
    private Patient patientInfo;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Working copy of the patient's signed doctors. After a successful save it becomes the
     * patient's doctor list and is forwarded as JSON to the next screen.
     */
    private ArrayList<DocInfoDto> mDoctors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("monitor_type",-1);
        mChangeInfos = (DocInfoDto) getIntent().getSerializableExtra("druguseinformation");
        // The cached patient may be absent or may lack a Patient. Both branches leave mGetPatient
        // non-null with a Patient attached, so the getters used later on the worker thread have an
        // object to read from.
        mGetPatient = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        if(mGetPatient == null){
            mGetPatient = new GetPatientInfo();
            patientInfo = new Patient();
            mGetPatient.setPatientInfo(patientInfo);
        }else{
            patientInfo = mGetPatient.getPatientInfo();
            if(patientInfo == null){
                patientInfo = new Patient();
                mGetPatient.setPatientInfo(patientInfo);
            }
        }
        String druguseinformation_list = getIntent().getStringExtra("druguseinformation_list");
        // Views are bound only after setContentView. doBusiness, called at the end of onCreate,
        // writes to the bound TextViews and so must run after this bind.
        setContentView(R.layout.activity_sign_doctor3);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(druguseinformation_list)) {
            // A null result from the parser leaves mDoctors empty. In that case the replacement
            // below only appends the incoming doctor.
            ArrayList<DocInfoDto> docInfoDtoList = (ArrayList) GsonUtil.parseJsonToList
                    (druguseinformation_list, new TypeToken<ArrayList<DocInfoDto>>() {}
                            .getType());
            if(docInfoDtoList != null){
                mDoctors.addAll(docInfoDtoList);
            }
        }
        // Replace an existing doctor of the same type (for type 12, only one from the same hospital)
        if (mChangeInfos != null){
            // Example: the list holds types 2 and 12 (hospital A) and the new doctor is type 12
            // from hospital B. No entry matches, so both stay and the new one is appended, giving
            // three entries. For a new type-2 doctor, the existing type-2 entry is dropped first.
            int changeType = mChangeInfos.getDoc_type();
            for (DocInfoDto doctor : mDoctors) {
                int type = doctor.getDoc_type();
                if(type == changeType){
                    if(type != 12){
                        // Breaking right after remove is required, because advancing the for-each
                        // over a list that was just modified throws
                        // ConcurrentModificationException. It also limits the change to the first
                        // match.
                        mDoctors.remove(doctor);
                        break;
                    }else {
                        String hospital_name1 = mChangeInfos.getHospital_name();
                        String hospital_name = doctor.getHospital_name();
                        boolean equals = TextUtils.equals(hospital_name1, hospital_name);
                        if(equals){
                            mDoctors.remove(doctor);
                            break;
                        }
                    }

                }
            }
            // Appended whether or not a match was removed, so the incoming doctor always ends up
            // last in the list.
            mDoctors.add(mChangeInfos);
        }
        doBusiness(getApplicationContext());
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("签约");
        if(mChangeInfos != null){
            String doctor_adept_disease = mChangeInfos .getAdept_disease();
            String doctor_employment_time = mChangeInfos .getEmployment_time();
            String doctor_hospital_name = mChangeInfos .getHospital_name();
            String doctor_positional_title = mChangeInfos .getPositional_title();
            String name = mChangeInfos .getDoc_name();
            String phone = mChangeInfos .getPhone_num();
            // Each field is written only when non-empty, so missing data keeps whatever text the
            // layout gives the view.
            if (!TextUtils.isEmpty(doctor_adept_disease)) {
                tvGoodAt.setText(doctor_adept_disease);
            }
            if (!TextUtils.isEmpty(doctor_employment_time)) {

                // Employment time arrives as a code: 1 is under 3 years, 2 is three to five years,
                // 3 is five to ten years, and 4 is over ten years. Any other value leaves tvTime
                // as it is.
                if (TextUtils.equals("1", doctor_employment_time)) {
                    tvTime.setText("3年以下");
                } else if (TextUtils.equals("2", doctor_employment_time)) {
                    tvTime.setText("3-5年");
                } else if (TextUtils.equals("3", doctor_employment_time)) {
                    tvTime.setText("5-10年");
                } else if (TextUtils.equals("4", doctor_employment_time)) {
                    tvTime.setText("10年以上");
                }


            }
            if (!TextUtils.isEmpty(doctor_hospital_name)) {
                tvHospital.setText(doctor_hospital_name);
            }
            if (!TextUtils.isEmpty(doctor_positional_title)) {
                tvJob.setText(doctor_positional_title);
            }
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                tvNumber.setText(phone);
            }

            int doc_type = mChangeInfos .getDoc_type();
            // Colour and label follow the doctor's own type: 10 is hospital doctor, 8 is hospital
            // pharmacist, 2 is community signing physician, and 12 is institution staff. Other
            // types leave tvType untouched.
            switch (doc_type) {
                case 10:
                    tvType.setBackgroundColor(getResources().getColor(R.color.red_ff));
                    tvType.setText("医院医生");
                    break;
                case 8:
                    tvType.setBackgroundColor(getResources().getColor(R.color.yellow_ff));
                    tvType.setText("医院药师");
                    break;
                case 2:
                    tvType.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    tvType.setText("社区签约医师");
                    break;
                case 12:
                    tvType.setBackgroundColor(getResources().getColor(R.color.view_create_lipids3));
                    tvType.setText("机构人员");
                    break;
            }
        }
    }


    @OnClick({R.id.tv_confirm, R.id.title_img_back,R.id.tv_cancer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // auditType stays -1 for any mType outside 2, 8, 10 and 12, for example when
                // monitor_type was missing. With mType 8 the request carries 31.
                int auditType = -1;
                switch (mType) {
                    case 2:
                        auditType = 4;
                        break;
                    case 8:
                        auditType = 31;
                        break;
                    case 10:
                        auditType = 32;
                        break;
                    case 12:
                        auditType = 33;
                        break;
                }
                // The id and name are stored on mGetPatient before saveInfos because the worker
                // thread reads them back from mGetPatient, not from mChangeInfos.
                mGetPatient.setDoc_id(mChangeInfos.getDoc_id());
                mGetPatient.setDoc_name(mChangeInfos.getDoc_name());
                saveInfos(auditType);
                break;
            case R.id.tv_cancer:
                finish();
                break;
        }
    }

    /**
     * Shows the loading overlay and registers the result callbacks. It then issues the request
     * from a new thread, so the call in setMyselfInfo runs off the UI thread. auditType is final
     * because the anonymous Runnable captures it.
     */
    private void saveInfos(final int auditType) {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String obj) {
                // Callbacks go through runOnUiThread before touching views. The overlay is hidden
                // on every reply, including replies that fail to parse or carry a non-zero
                // errorCode; for those, nothing further happens on this screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                    }
                });

                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(obj, CommonNetEntity.class);
                if(commonNetEntity != null){
                    int errorCode = commonNetEntity.getErrorCode();
                    if(errorCode == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Saving, posting on EventBus and starting SignDoctor4Activity
                                // happen only for errorCode 0. The posted object carries the
                                // merged list, which an already registered SignDoctor4Activity
                                // receives in onEventMainThread.
                                mGetPatient.setDocInfoDtoList(mDoctors);
                                PreferenceUtils.saveObject(getApplicationContext(),
                                        OtherConstants.PATIENT_INFO, mGetPatient);
                                ToastUtil.showToast("保存成功");
                                EventBus.getDefault().post(mGetPatient);
                                Intent intent = new Intent(SignDoctor3Activity.this,
                                        SignDoctor4Activity.class);
                                intent.putExtra("druguseinformation_list", GsonUtil
                                        .parseToJson(mDoctors));
                                startActivity(intent);
                                // finish takes this screen off the back stack, so Back from the
                                // next screen does not return to this confirmation.
                                finish();
                            }
                        });

                    }
                }
            }

            @Override
            public void isFailure(String obj) {
                // On failure the overlay is cleared and a "save failed" toast is shown. The cached
                // patient keeps the doctor id and name set on confirm, but the list is not saved.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the profile fields of the cached record together with auditType and the
                // chosen doctor. The result comes back through the listener set above.
                jsonBean.setMyselfInfo(mGetPatient.getPatientInfo(),
                        mGetPatient.getNick_name(),
                        mGetPatient.getImage(),
                        mGetPatient.getPhone_number(),
                        mGetPatient.getProvince_id(),
                        mGetPatient.getCity_id(),
                        mGetPatient.getDistrict_id(),
                        mGetPatient.getTown_id(),
                        mGetPatient.getCommunity_id(),
                        mGetPatient.getHome_address(),
                        auditType,
                        mGetPatient.getDoc_id(),
                        mGetPatient.getDoc_name()
                );
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking come in pairs under the same page name: onResume and
        // onPageStart here, onPause and onPageEnd below.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignDoctor3Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignDoctor3Activity");
    }
}
