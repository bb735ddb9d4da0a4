/*
 * Lets the user enter a name and phone number for each of four signed care roles (community
 * doctor, apothecary, nurse, therapist), checks each pair with the server, and writes confirmed
 * pairs into the patient record passed in by intent. onCreate reads that record, binds the views,
 * registers with EventBus and calls doBusiness, which fills the form and attaches text watchers.
 * Checks start from those watchers or from the confirm button and run through checkDoctorsInfos. A
 * right result is stored per role in three parallel arrays, and the latest parsed result is also
 * kept in resultEntity. A BloodChooseDate event then copies the stored pair into the patient and
 * calls saveInfos, which uploads the whole profile; on success it broadcasts the patient, saves it
 * to preferences and closes the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogRight;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogWrong;
import com.elvano.healthyarchives.com.jklc.entity.CheckDoctorsResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMySignDoctorEb;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CommunityDoctorActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.et_community_doctor_name)
    EditText etCommunityDoctorName;
    @BindView(R.id.iv_community_name_right)
    ImageView ivCommunityNameRight;
    @BindView(R.id.ll_community_name_wrong)
    LinearLayout llCommunityNameWrong;
    @BindView(R.id.cc)
    View cc;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.fl5)
    FrameLayout fl5;
    @BindView(R.id.et_community_doctor_phone)
    EditText etCommunityDoctorPhone;
    @BindView(R.id.iv_community_phone_right)
    ImageView ivCommunityPhoneRight;
    @BindView(R.id.ll_community_phone_wrong)
    LinearLayout llCommunityPhoneWrong;


    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.et_nurse_doctor_name)
    EditText etNurseDoctorName;
    @BindView(R.id.iv_nurse_name_right)
    ImageView ivNurseNameRight;
    @BindView(R.id.ll_nurse_name_wrong)
    LinearLayout llNurseNameWrong;

    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.fl9)
    FrameLayout fl9;
    @BindView(R.id.et_nurse_doctor_phone)
    EditText etNurseDoctorPhone;
    @BindView(R.id.iv_nurse_phone_right)
    ImageView ivNursePhoneRight;
    @BindView(R.id.ll_nurse_phone_wrong)
    LinearLayout llNursePhoneWrong;
    private GetPatientInfo mGetPatient;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.fl6)
    FrameLayout fl6;
    @BindView(R.id.et_apothecary_doctor_name)
    EditText etApothecaryDoctorName;
    @BindView(R.id.iv_apothecary_name_right)
    ImageView ivApothecaryNameRight;
    @BindView(R.id.ll_apothecary_name_wrong)
    LinearLayout llApothecaryNameWrong;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.et_apothecary_doctor_phone)
    EditText etApothecaryDoctorPhone;
    @BindView(R.id.iv_apothecary_phone_right)
    ImageView ivApothecaryPhoneRight;
    @BindView(R.id.ll_apothecary_phone_wrong)
    LinearLayout llApothecaryPhoneWrong;
    @BindView(R.id.fl7)
    FrameLayout fl7;
    @BindView(R.id.fl8)
    FrameLayout fl8;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.et_therapists_doctor_name)
    EditText etTherapistsDoctorName;
    @BindView(R.id.iv_therapists_name_right)
    ImageView ivTherapistsNameRight;
    @BindView(R.id.ll_therapists_name_wrong)
    LinearLayout llTherapistsNameWrong;
    @BindView(R.id.iv_icon6)
    ImageView ivIcon6;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.et_therapists_doctor_phone)
    EditText etTherapistsDoctorPhone;
    @BindView(R.id.iv_therapists_phone_right)
    ImageView ivTherapistsPhoneRight;
    @BindView(R.id.ll_therapists_phone_wrong)
    LinearLayout llTherapistsPhoneWrong;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_duigou_name)
    ImageView ivDuigouName;
    @BindView(R.id.iv_duigou_phone)
    ImageView ivDuigouPhone;
    @BindView(R.id.iv_icon7)
    ImageView ivIcon7;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.iv_icon8)
    ImageView ivIcon8;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tv_illness)
    TextView tvIllness;

    @BindView(R.id.tv_employment_time)
    TextView tvEmploymentTime;
    @BindView(R.id.iv_icon9)
    ImageView ivIcon9;
    @BindView(R.id.tv_doctor_job)
    TextView tvDoctorJob;

    /**
     * Role codes. Each value is also the index into mConfirmNames, mConfirmPhones and
     * mConfirmResults and the style value switched on in the BloodChooseDate handler, so the four
     * must stay 0 to 3 in this order.
     */
    private int TYPE_SIGN_DOCTTOR =0;
    private  int TYPE_SIGN_APOTHECARY =1;
    private  int TYPE_SIGN_NURSE =2;
    private  int TYPE_SIGN_THERAPISTS =3;
    @BindView(R.id.ll_doctor_message)
    LinearLayout llDoctorMessage;
    @Override
    public int bindLayout() {
        return 0;
    }
    private boolean mConfirm = false;
    /**
     * Passed as the save type to setMyselfInfo in saveInfos; nothing in this class changes it from
     * 0.
     */
    private int mSaveType =0;
    @Override
    public void initView(View view) {

        }

    @Override
    public void doBusiness(Context mContext) {
        // Sets up the title bar so its right-hand entry works as the confirm button routed to
        // saveCommunityDoctor.
        titleText.setText("社区签约医生");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        // Starts with the loading overlay hidden and every right and wrong marker for all four
        // roles hidden; nothing in this class shows those markers again.
        rvLoading.setVisibility(View.GONE);
        ivCommunityNameRight.setVisibility(View.GONE);
        ivNurseNameRight.setVisibility(View.GONE);
        ivTherapistsNameRight.setVisibility(View.GONE);
        ivTherapistsPhoneRight.setVisibility(View.GONE);
        ivCommunityPhoneRight.setVisibility(View.GONE);
        ivNursePhoneRight.setVisibility(View.GONE);
        ivApothecaryNameRight.setVisibility(View.GONE);
        ivApothecaryPhoneRight.setVisibility(View.GONE);
        llApothecaryNameWrong.setVisibility(View.GONE);
        llApothecaryPhoneWrong.setVisibility(View.GONE);
        llNurseNameWrong.setVisibility(View.GONE);
        llNursePhoneWrong.setVisibility(View.GONE);
        llTherapistsNameWrong.setVisibility(View.GONE);
        llTherapistsPhoneWrong.setVisibility(View.GONE);
        llCommunityNameWrong.setVisibility(View.GONE);
        llCommunityPhoneWrong.setVisibility(View.GONE);
        // With no patient extra the form stays empty. Otherwise each role's fields are filled only
        // when both its name and its number are non-empty, so a half-stored pair leaves both
        // fields blank.
        if (mGetPatient != null) {
            Patient patient = mGetPatient.getPatientInfo();
            String doctor_name = patient.getDoctor_name();
            String doctor_num = patient.getDoctor_userNum();
            String apothecary_name = patient.getApothecary_name();
            String apothecary_usernum = patient.getApothecary_usernum();
            String nurse_name = patient.getNurse_name();
            String nurse_usernum = patient.getNurse_usernum();
            String rehabilitative_name = patient.getRehabilitative_name();
            String rehabilitative_usernum = patient.getRehabilitative_usernum();
            String good_at = patient.getDoctor_adept_disease();
            if (!TextUtils.isEmpty(apothecary_name) && !TextUtils.isEmpty(apothecary_usernum)) {
                etApothecaryDoctorName.setText(apothecary_name);
                etApothecaryDoctorPhone.setText(apothecary_usernum);
            }
            if (!TextUtils.isEmpty(nurse_name) && !TextUtils.isEmpty(nurse_usernum)) {
                etNurseDoctorName.setText(nurse_name);
                etNurseDoctorPhone.setText(nurse_usernum);
            }
            if (!TextUtils.isEmpty(rehabilitative_usernum) && !TextUtils.isEmpty(rehabilitative_name)) {
                etTherapistsDoctorPhone.setText(rehabilitative_usernum);
                etTherapistsDoctorName.setText(rehabilitative_name);
            }
            if (!TextUtils.isEmpty(doctor_name) && !TextUtils.isEmpty(doctor_num)) {
                etCommunityDoctorName.setText(doctor_name);
                // Puts the cursor at the end of the prefilled name rather than at the start.
                etCommunityDoctorName.setSelection(doctor_name.length());
                etCommunityDoctorPhone.setText(doctor_num);
                // The check marks and the doctor detail panel appear only for a prefilled
                // community doctor; the other roles get their text filled in and nothing else.
                ivDuigouName.setVisibility(View.VISIBLE);
                ivDuigouPhone.setVisibility(View.VISIBLE);
                llDoctorMessage.setVisibility(View.VISIBLE);
                if (mGetPatient.getPatientInfo() != null) {
                    if (!TextUtils.isEmpty(mGetPatient.getPatientInfo().getDoctor_hospital_name())) {
                        tvHospitalName.setText(mGetPatient.getPatientInfo().getDoctor_hospital_name());
                    } else
                    {
                        tvHospitalName.setText("签约医生未完善");
                    }
                    if (!TextUtils.isEmpty(mGetPatient.getPatientInfo().getDoctor_adept_disease())) {
                        tvIllness.setText(mGetPatient.getPatientInfo().getDoctor_adept_disease());
                    } else
                    {
                        tvIllness.setText("签约医生未完善");
                    }
                    // Employment time arrives as a code string: "0" means not filled in, "1" under
                    // 3 years, "2" 3 to 5, "3" 5 to 10, "4" over 10. An empty value or any other
                    // code leaves the text view as the layout set it.
                    if (!TextUtils.isEmpty(mGetPatient.getPatientInfo().getDoctor_employment_time())) {
                        if (mGetPatient.getPatientInfo().getDoctor_employment_time().equals("0")) {
                            tvEmploymentTime.setText("签约医生未完善");
                        } else if (mGetPatient.getPatientInfo().getDoctor_employment_time().equals("1")) {
                            tvEmploymentTime.setText("3年以下");
                        } else if (mGetPatient.getPatientInfo().getDoctor_employment_time().equals("2")) {
                            tvEmploymentTime.setText("3-5年");
                        } else if (mGetPatient.getPatientInfo().getDoctor_employment_time().equals("3")) {
                            tvEmploymentTime.setText("5-10年");
                        } else if (mGetPatient.getPatientInfo().getDoctor_employment_time().equals("4")) {
                            tvEmploymentTime.setText("10年以上");
                        }
                    }
                     String doctor_positional_title = mGetPatient.getPatientInfo().getDoctor_positional_title();
                    // Title codes work the same way: "0" not filled in, "1" to "4" rising ranks
                    // from doctor to chief physician; other values leave the view unchanged.
                    if (!TextUtils.isEmpty(doctor_positional_title))
                    {
                        if (doctor_positional_title.equals("0")) {
                            tvDoctorJob.setText("签约医生未完善");
                        } else if (doctor_positional_title.equals("1")) {
                            tvDoctorJob.setText("医生");
                        } else if (doctor_positional_title.equals("2")) {
                            tvDoctorJob.setText("主治医师");
                        } else if (doctor_positional_title.equals("3")) {
                            tvDoctorJob.setText("副主任医师");
                        } else if (doctor_positional_title.equals("4")) {
                            tvDoctorJob.setText("主任医师");
                        }
                    }

                }

            }
        }

        etCommunityDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etCommunityDoctorName.getText().toString().trim();
                String phone = etCommunityDoctorPhone.getText().toString().trim();
            }
        });
        etCommunityDoctorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etCommunityDoctorName.getText().toString().trim();
                String phone = etCommunityDoctorPhone.getText().toString().trim();
            }
        });

        // The watchers are attached after the prefill above, so prefilled text sends no request.
        // From here on, for the apothecary, nurse and therapist roles every change to either field
        // re-checks the current pair, even partial input. For example, typing an 11-digit phone
        // sends 11 checks, each on its own thread.
        etApothecaryDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etApothecaryDoctorName.getText().toString().trim();
                String phone = etApothecaryDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_APOTHECARY);
            }
        });
        etApothecaryDoctorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etApothecaryDoctorName.getText().toString().trim();
                String phone = etApothecaryDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_APOTHECARY);
            }
        });

        etNurseDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etNurseDoctorName.getText().toString().trim();
                String phone = etNurseDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_NURSE);
            }
        });
        etNurseDoctorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etNurseDoctorName.getText().toString().trim();
                String phone = etNurseDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_NURSE);
            }
        });

        etTherapistsDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etTherapistsDoctorName.getText().toString().trim();
                String phone = etTherapistsDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_THERAPISTS);
            }
        });
        etTherapistsDoctorPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etTherapistsDoctorName.getText().toString().trim();
                String phone = etTherapistsDoctorPhone.getText().toString().trim();
                checkDoctorsInfos(name,phone,TYPE_SIGN_THERAPISTS);
            }
        });

    }

    /**
     * Back closes the screen without saving; the title entry runs the community doctor check.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                saveCommunityDoctor();
                break;
        }
    }

    /**
     * Validates in order: an empty name gives the name toast, then an empty phone gives the phone
     * toast, then the format is checked with checkCellphoneQc. Only a pair passing all three is
     * sent to the server, as role 0. Typing in the community doctor fields starts no check, so
     * this button is the only path that checks role 0.
     */
    private void saveCommunityDoctor() {
        //点击确定事件
        String name = etCommunityDoctorName.getText().toString().trim();
        String phone = etCommunityDoctorPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入签约医生姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (!(TextUtils.isEmpty(name)) && !TextUtils.isEmpty(phone)) {
            boolean b = CommonUtils.checkCellphoneQc(phone);
            if (!b) {
                ToastUtil.showToast("手机格式不正确");
            } else {
                checkDoctorsInfos(name,phone,0);
            }
        }
    }

    /**
     * Sends a name and phone pair to the server for the role given by type (0 doctor, 1
     * apothecary, 2 nurse, 3 therapist). A pair judged right is kept per role with its result, and
     * the BloodChooseDate handler writes that role's pair into the patient.
     */
    private void checkDoctorsInfos(String name,String phone,int type) {
        // A new JsonBean and listener per call, so checks fired by fast typing are independent.
        // They may finish in any order, and whichever finishes last decides resultEntity.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // resultEntity is overwritten by every response, including with null when parsing
                // fails, before errorCode or is_right are looked at.
                CheckDoctorsResultEntity checked = GsonUtil.parseJsonToBean(result, CheckDoctorsResultEntity.class);
                resultEntity = checked;
                if (resultEntity != null) {
                    if (resultEntity.getErrorCode() == 0) {
        // With errorCode 0, is_right 0 shows the wrong dialog and stores nothing, and 1 stores the
        // pair and shows the right dialog. Any other value, or a non-zero errorCode, changes
        // nothing visible.
        int is_right = resultEntity.getIs_right();
                        if (is_right == 0) {
                                runOnUiThread(new Runnable() {
                                      @Override
                                         public void run() {
                                      CheckDoctorInfosDialogWrong checkDoctorInfosDialogWrong = new CheckDoctorInfosDialogWrong(CommunityDoctorActivity.this);
                                      checkDoctorInfosDialogWrong.setTypeAndData(type);
                                      checkDoctorInfosDialogWrong.show();
                                          }
                                                    });

                        } else if (is_right == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The per-role slots are written inside the UI runnable, so
                                    // the BloodChooseDate handler on the main thread sees them.
                                    // type is always one of the four role codes here, which keeps
                                    // the index in bounds.
                                    mConfirmNames[type] = name;
                                    mConfirmPhones[type] = phone;
                                    mConfirmResults[type] = checked;
                                    CheckDoctorInfosDialogRight checkDoctorInfosDialogRight = new CheckDoctorInfosDialogRight(CommunityDoctorActivity.this);
                                    checkDoctorInfosDialogRight.setTypeAndData(type,name,phone);
                                    checkDoctorInfosDialogRight.show();
                                    // These two preference keys are written for whichever role was
                                    // just confirmed, so they hold the most recent right pair of
                                    // any role.
                                    PreferenceUtils.putString(CommunityDoctorActivity.this, "doctor_name", name);
                                    PreferenceUtils.putString(CommunityDoctorActivity.this, "doctor_phone", phone);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void isFailure(String error) {

            }
        });
        // The request runs on a plain background thread; all view and dialog work from its result
        // is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.checkDoctors(name, phone,type);
            }
        }).start();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before doBusiness runs, because the prefill and every later patient update depend
        // on it; it may be null.
        mGetPatient = (GetPatientInfo) this.getIntent().getSerializableExtra(OtherConstants.PATIENT_INFO);
        setContentView(R.layout.activity_community_doctor);
        ButterKnife.bind(this);
        // Registration must come before any event can arrive. With this EventBus, methods named
        // onEventMainThread are called on the main thread for the posted type.
        EventBus.getDefault().register(this);
        doBusiness(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so the bus does not keep calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * One slot per role code, null until a right check for that role returns. A later right check
     * for the same role replaces the earlier one.
     */
    private final String[] mConfirmNames = new String[4];
    private final String[] mConfirmPhones = new String[4];
    private final CheckDoctorsResultEntity[] mConfirmResults = new CheckDoctorsResultEntity[4];
    /**
     * Runs when the "right" dialog posts a confirmation. Only events whose time tag is
     * "doctor_information" are handled. The style selects the role, with the same codes as the
     * TYPE_SIGN constants. Case 0 also copies the hospital, title, employment time and specialty
     * from the last right check of that role. saveInfos runs for every style, including ones no
     * case handles.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {
        // Events with any other time tag are ignored entirely, and saveInfos does not run for
        // them.
        String time = bloodChooseDate.getTime();
        if (TextUtils.equals("doctor_information",time)) {
        int sytle = bloodChooseDate.getStyle();
        // A style outside 0 to 3 gives null here, so no case writes anything, but saveInfos still
        // runs.
        CheckDoctorsResultEntity confirmed = sytle >= 0 && sytle < mConfirmResults.length ? mConfirmResults[sytle] : null;
        switch (sytle) {
            case 0:
                //社区签约医生
                if (mGetPatient != null && confirmed != null) {
                    // This updates the Patient object held in mGetPatient. If no patient extra was
                    // passed, nothing changes here, and saveInfos sends nothing.
                    Patient patientInfo = mGetPatient.getPatientInfo();
                    // sign_id from the check result becomes the stored doctor id, and hospital_id
                    // is copied too. The name and phone come from the stored arrays, not from the
                    // current field text, so edits made after the right check are not saved.
                    patientInfo.setDoctor_id(confirmed.getSign_id());
                    patientInfo.setDoctor_name(mConfirmNames[0]);
                    patientInfo.setDoctor_userNum(mConfirmPhones[0]);
                    patientInfo.setDoctor_hospital_name(confirmed.getDoctor_hospital_name());
                    patientInfo.setDoctor_positional_title(confirmed.getDoctor_positional_title());
                    patientInfo.setDoctor_employment_time(confirmed.getDoctor_employment_time());
                    patientInfo.setDoctor_adept_disease(confirmed.getDoctor_adept_disease());
                    patientInfo.setHospital_id(confirmed.getHospital_id());
                    // Stores the same Patient object back; the setters above have already changed
                    // it in place.
                    mGetPatient.setPatientInfo(patientInfo);
                }

                break;
            case 1:
                // Non-doctor roles store only id, name and number; no hospital or title details
                // are copied for them.
                if (mGetPatient != null && confirmed != null) {
                    Patient patientInfo = mGetPatient.getPatientInfo();
                    patientInfo.setApothecary_id(confirmed.getSign_id());
                    patientInfo.setApothecary_name(mConfirmNames[1]);
                    patientInfo.setApothecary_usernum(mConfirmPhones[1]);
                    mGetPatient.setPatientInfo(patientInfo);
                }
                break;
            case 2:
                if (mGetPatient != null && confirmed != null) {
                    Patient patientInfo = mGetPatient.getPatientInfo();
                    patientInfo.setNurse_id(confirmed.getSign_id());
                    patientInfo.setNurse_name(mConfirmNames[2]);
                    patientInfo.setNurse_usernum(mConfirmPhones[2]);
                    mGetPatient.setPatientInfo(patientInfo);
                }
                break;
            case 3:
                if (mGetPatient != null && confirmed != null) {
                    Patient patientInfo = mGetPatient.getPatientInfo();
                    patientInfo.setRehabilitative_id(confirmed.getSign_id());
                    patientInfo.setRehabilitative_name(mConfirmNames[3]);
                    patientInfo.setRehabilitative_usernum(mConfirmPhones[3]);
                    mGetPatient.setPatientInfo(patientInfo);
                }
                break;
        }
        saveInfos();
    }
    }
    /**
     * Returns at once without a patient, so in that case no request is sent and no toast is shown.
     */
    private void saveInfos() {
        if (mGetPatient == null) {
            return;
        }
        JsonBean jsonBean= new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                // Only errorCode 0 counts as success. Any other code, or unparseable JSON, leaves
                // the screen open with no message.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    if (commonNetEntity.getErrorCode() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            ToastUtil.showToast("保存成功");
                            // Posting the updated GetPatientInfo lets other EventBus subscribers
                            // refresh. The copy saved under PATIENT_INFO uses the application
                            // context, so it does not depend on this activity after finish.
                            EventBus.getDefault().post(mGetPatient);
                            finish();
                                PreferenceUtils.saveObject(getApplicationContext(), OtherConstants.PATIENT_INFO, mGetPatient);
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
                        // On a network failure the content is shown again, the loading animation
                        // stops and its overlay is hidden before the failure toast.
                        llContent.setVisibility(View.VISIBLE);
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
                // Sends the whole profile, not just the care roles: the updated Patient plus
                // nickname, image, phone, the region ids and home address all come from
                // mGetPatient, with mSaveType and the fixed values 0 and "" as the last three
                // arguments.
                jsonBean.setMyselfInfo(mGetPatient.getPatientInfo(), mGetPatient.getNick_name(),
                       mGetPatient.getImage(),mGetPatient.getPhone_number(),
                       mGetPatient.getProvince_id(),mGetPatient.getCity_id(),mGetPatient.getDistrict_id(),
                       mGetPatient.getTown_id(),mGetPatient.getCommunity_id(),mGetPatient.getHome_address(),
                        mSaveType,0,"");
            }
        }).start();
    }
    /**
     * The most recently parsed check result from any role, right or wrong; also read by the
     * RefreshMySignDoctorEb handler.
     */
    private CheckDoctorsResultEntity resultEntity;
    /**
     * When the event asks for a refresh and a check result exists, shows the check marks and
     * detail panel filled from resultEntity. Because resultEntity is shared by all roles, the
     * panel shows whichever role's check returned last.
     */
    public void onEventMainThread(RefreshMySignDoctorEb refreshMySignDoctorEb) {
        if (refreshMySignDoctorEb.isRefresh()) {
            if (resultEntity != null) {
                ivDuigouName.setVisibility(View.VISIBLE);
                ivDuigouPhone.setVisibility(View.VISIBLE);
                llDoctorMessage.setVisibility(View.VISIBLE);
                // Hospital and specialty are shown as received, with no placeholder for empty
                // values, unlike the prefill in doBusiness.
                tvHospitalName.setText(resultEntity.getDoctor_hospital_name());
                tvIllness.setText(resultEntity.getDoctor_adept_disease());
                // Only title codes "1" to "4" are mapped; "0" or any other value leaves the
                // previous text in place.
                if (resultEntity.getDoctor_positional_title().equals("1"))
                {
                    tvDoctorJob.setText("医生");
                }else if (resultEntity.getDoctor_positional_title().equals("2"))
                {
                    tvDoctorJob.setText("主治医师");
                }else if (resultEntity.getDoctor_positional_title().equals("3"))
                {
                    tvDoctorJob.setText("副主任医师");
                }else if (resultEntity.getDoctor_positional_title().equals("4"))
                {
                    tvDoctorJob.setText("主任医师");
                }

                // Employment codes "1" to "4" map to the same ranges as in doBusiness; any other
                // value leaves the text as it was.
                if (resultEntity.getDoctor_employment_time().equals("1"))
                {
                    tvEmploymentTime.setText("3年以下");
                }else if (resultEntity.getDoctor_employment_time().equals("2"))
                {
                    tvEmploymentTime.setText("3-5年");
                }else if (resultEntity.getDoctor_employment_time().equals("3"))
                {
                    tvEmploymentTime.setText("5-10年");
                }else if (resultEntity.getDoctor_employment_time().equals("4"))
                {
                    tvEmploymentTime.setText("10年以上");
                }
            }
        }
    }


    @Override
    public void initParms(Bundle parms) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here and onPageEnd in onPause bracket each visible
        // period under the same page name, which must match in both places.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CommunityDoctorActivity");

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CommunityDoctorActivity");

    }
}
