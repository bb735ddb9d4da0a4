/*
 * Lets the user enter or edit one treatment entry (massage, acupuncture, moxibustion,
 * physiotherapy, cupping or herbal prescription) as three text fields, for a record of one of five
 * kinds named by the is_self_medical extra. onCreate reads the extras, and doBusiness relabels the
 * form by mType and prefills it from any record passed in. On save, onViewClicked either writes
 * the fields into that record and posts it on EventBus when mId is -1, or sends a DTO through
 * JsonBean on a worker thread and posts only after a reply with errorCode 0. mCanBack drives the
 * unsaved-changes dialog on leaving.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * A single form serves six treatment types and five record kinds. mType picks the labels, the
 * record getters and setters, and the DTO. mStringType picks which of the five record fields is
 * read and posted, and which JsonBean save method is called. The form always has the same three
 * EditTexts; only their meaning changes per type.
 */
public class CreateMassageActivity extends BaseActivity {

    /**
     * Title bar views bound by ButterKnife. titleImgBack and titleEntry are click targets in
     * onViewClicked, and titleText is rewritten in doBusiness to name the treatment type.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Loading overlay shown only while a server save is pending. ivLoading is spun by
     * CommonUtils.setRotateAnimation, and every reply path clears its animation and hides
     * rvLoading again.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Label beside the first field. It is rewritten per treatment type in doBusiness; for massage
     * it keeps the text from the layout.
     */
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.rv_voice_part)
    RelativeLayout rvVoicePart;
    /**
     * First field. For most types it holds the position and is saved through the *_position
     * setter. For herbal prescriptions it holds the prescription text and goes to
     * setChinese_medical_content instead.
     */
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rv_position)
    RelativeLayout rvPosition;
    /**
     * Second field, read as content on save. It goes to the *_content setter, or to
     * setChinese_medical_num for prescriptions, where the hint asks for the number of doses.
     */
    @BindView(R.id.et_method)
    EditText etMethod;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.rv_voice_method)
    RelativeLayout rvVoiceMethod;
    @BindView(R.id.rv_method)
    RelativeLayout rvMethod;
    /**
     * Third field, read as time on save. It goes to the *_time setter, or to
     * setChinese_medical_method for prescriptions, where it holds how the medicine is taken.
     */
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_voice_time)
    RelativeLayout rvVoiceTime;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    /**
     * Image buttons that share click handling with the matching rv_voice_* rows. Each pair sets
     * mPosition and targets one EditText in onViewClicked.
     */
    @BindView(R.id.ib_voice_position)
    ImageButton ibVoicePosition;
    @BindView(R.id.ib_voice_method)
    ImageButton ibVoiceMethod;
    @BindView(R.id.ib_voice_time)
    ImageButton ibVoiceTime;

    /**
     * Treatment type from the monitor_type extra, compared against OtherConstants values
     * throughout. If no branch matches, including the default -1, the layout labels stay, nothing
     * is prefilled, and saving writes no treatment fields.
     */
    private int mType;
    /**
     * Self-diagnosis record passed in for editing, or null when creating. The local save path may
     * replace a null with a new instance before posting it.
     */
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    /**
     * Record-kind key from the is_self_medical extra, one of is_self_medical, is_community_clinic,
     * is_other_clinic, is_hospital_clinic or is_in_hospital. It is compared with TextUtils.equals,
     * so a null value matches none of them.
     */
    private String mStringType;
    /**
     * Community clinic record being edited, or null. The local save path creates one with
     * judge_role 病人创建 when null.
     */
    private CommunityCare mChangeCommunity;
    /**
     * Other-clinic record being edited, or null. It is filled and posted when mStringType is
     * is_other_clinic.
     */
    private OtherTreatment mChangeOtherClinic;
    /**
     * Hospital outpatient record being edited, or null. Besides deal_with, it carries a second
     * code list, chinese_medical_deal_with, which the save paths maintain.
     */
    private HospitalClinicOut mChangeHospitalClinic;
    /**
     * Inpatient record being edited, or null. It carries the same two code lists as the hospital
     * outpatient record.
     */
    private HospitalInpatient mChangeInHospital;
    /**
     * Server id from self_diagnose_mt_id. It defaults to -1 when the extra is missing. -1 selects
     * the local-only save that posts the record and closes. Any other value sends a request
     * carrying this id first.
     */
    private int mId = -1;
    /**
     * Which field dictation targets once the audio permission is granted: 1 position, 2 method, 3
     * time. It is set before the permission request because the result callback runs later and
     * only sees this field. -1 starts nothing.
     */
    private int mPosition = -1;
    /**
     * Starts true and is cleared by any text change after the watchers are attached in doBusiness.
     * No shown code sets it back to true, so one edit is enough to make backTips ask for
     * confirmation.
     */
    private boolean mCanBack = true;

    /**
     * Reads every extra before building views, so doBusiness can rely on mType, mStringType and
     * the record fields. The layout is set here directly, not through bindLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getIntExtra returns -1 when monitor_type is absent. That value matches no OtherConstants
        // branch, leaving the form unlabelled and unsaveable in effect.
        mType = intent.getIntExtra("monitor_type", -1);
        mId = intent.getIntExtra("self_diagnose_mt_id", -1);
        // getStringExtra returns null when absent. In the local path that matches no key, so
        // saving neither posts nor finishes.
        mStringType = intent.getStringExtra("is_self_medical");
        // Each getParcelableExtra yields null when its key is absent. doBusiness prefills from
        // every non-null record in a fixed order: self, community, other clinic, hospital clinic,
        // inpatient. If more than one were supplied, a later record overwrites fields set by an
        // earlier one.
        mChangeSelfDiagnoise = intent.getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = intent.getParcelableExtra("change_communitycare");
        mChangeOtherClinic = intent.getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = intent.getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = intent.getParcelableExtra("change_hospital_inpatient");
        // setContentView must precede ButterKnife.bind, because binding looks up the @BindView ids
        // in the current content view. Reversing the two would leave every bound field null and
        // crash doBusiness.
        setContentView(R.layout.activity_create_massage);
        ButterKnife.bind(this);
        // Called after binding because doBusiness writes to the bound views. The Context argument
        // is not used inside doBusiness.
        doBusiness(getApplicationContext());
    }

    /**
     * Left empty. All inputs are read straight from the Intent in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0. This activity installs its layout itself with setContentView in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty. Views are bound by ButterKnife in onCreate and configured in doBusiness.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Runs once from onCreate. It sets the title and labels for mType, copies any passed-in record
     * into the fields, then attaches the change watchers. The watchers must come last so that the
     * prefilling setText calls do not clear mCanBack.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The title bar's entry view becomes the save button, labelled 保存. Its clicks arrive in
        // onViewClicked as R.id.title_entry.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Massage only changes the title. Its hints and labels are whatever the layout defines,
        // and each other branch overwrites all six texts.
        if (mType == OtherConstants.MASSAGE) {
            titleText.setText("按摩");
        } else if (mType == OtherConstants.ACUPUNCTURE) {
            titleText.setText("针灸");
            etPosition.setHint("请输入针灸位置");
            etMethod.setHint("请输入针灸方法");
            etTime.setHint("请输入针灸时长");
            tvPart.setText("针灸部位:");
            tvMethod.setText("针灸方法:");
            tvTime.setText("针灸时长:");
        } else if (mType == OtherConstants.MOXIBUSTION) {
            titleText.setText("艾灸");
            etPosition.setHint("请输入艾灸位置");
            etMethod.setHint("请输入艾灸方法");
            etTime.setHint("请输入艾灸时长");
            tvPart.setText("艾灸部位:");
            tvMethod.setText("艾灸方法:");
            tvTime.setText("艾灸时长:");
        } else if (mType == OtherConstants.PHYSIOTHERAPY) {
            titleText.setText("理疗");
            etPosition.setHint("请输入理疗位置");
            etMethod.setHint("请输入理疗方法");
            etTime.setHint("请输入理疗时长");
            tvPart.setText("理疗部位:");
            tvMethod.setText("理疗方法:");
            tvTime.setText("理疗时长:");
        } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
            titleText.setText("拔罐");
            etPosition.setHint("请输入拔罐位置");
            etMethod.setHint("请输入拔罐方法");
            etTime.setHint("请输入拔罐时长");
            tvPart.setText("拔罐部位:");
            tvMethod.setText("拔罐方法:");
            tvTime.setText("拔罐时长:");
        } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
            titleText.setText("中药处方");
            etPosition.setHint("请输入处方内容");
            etMethod.setHint("服几剂");
            etTime.setHint("请输入服用方法");
            tvPart.setText("处方内容:");
            tvMethod.setText("服用剂量:");
            tvTime.setText("服用方法:");
        }
        // Prefill from a self-diagnosis record. For the current type, it reads the three stored
        // strings and puts each non-empty one into its field. Empty or null strings leave the
        // field blank so its hint still shows. There is no cupping branch here.
        if (mChangeSelfDiagnoise != null) {
            // Massage maps content to etMethod, position to etPosition and time to etTime. The
            // same mapping is used by every non-prescription branch below.
            if (mType == OtherConstants.MASSAGE) {
                String massage_position = mChangeSelfDiagnoise.getMassage_position();
                String massage_content = mChangeSelfDiagnoise.getMassage_content();
                String massage_time = mChangeSelfDiagnoise.getMassage_time();
                // TextUtils.isEmpty is true for both null and "", so a record with missing values
                // cannot cause setText(null) or a length() call on null.
                if (!TextUtils.isEmpty(massage_content)) {
                    etMethod.setText(massage_content);
                    // Moves the cursor to the end of the text just set, so further typing appends.
                    // The index is the string's own length, so it is always within the field's
                    // text.
                    etMethod.setSelection(massage_content.length());
                }
                if (!TextUtils.isEmpty(massage_position)) {
                    etPosition.setText(massage_position);
                    etPosition.setSelection(massage_position.length());
                }
                if (!TextUtils.isEmpty(massage_time)) {
                    etTime.setText(massage_time);
                    etTime.setSelection(massage_time.length());
                }
            } else if (mType == OtherConstants.ACUPUNCTURE) {
                titleText.setText("针灸");
                // The getters differ per treatment, but the field mapping is the same as for
                // massage: content to method, position to position, time to time.
                String acupuncture_content = mChangeSelfDiagnoise.getAcupuncture_content();
                String acupuncture_position = mChangeSelfDiagnoise.getAcupuncture_position();
                String acupuncture_time = mChangeSelfDiagnoise.getAcupuncture_time();
                if (!TextUtils.isEmpty(acupuncture_content)) {
                    etMethod.setText(acupuncture_content);
                    etMethod.setSelection(acupuncture_content.length());
                }
                if (!TextUtils.isEmpty(acupuncture_position)) {
                    etPosition.setText(acupuncture_position);
                    etPosition.setSelection(acupuncture_position.length());
                }
                if (!TextUtils.isEmpty(acupuncture_time)) {
                    etTime.setText(acupuncture_time);
                    etTime.setSelection(acupuncture_time.length());
                }
            } else if (mType == OtherConstants.MOXIBUSTION) {
                titleText.setText("艾灸");
                String moxibustion_content = mChangeSelfDiagnoise.getMoxibustion_content();
                String moxibustion_position = mChangeSelfDiagnoise.getMoxibustion_position();
                String moxibustion_time = mChangeSelfDiagnoise.getMoxibustion_time();
                if (!TextUtils.isEmpty(moxibustion_content)) {
                    etMethod.setText(moxibustion_content);
                    etMethod.setSelection(moxibustion_content.length());
                }
                if (!TextUtils.isEmpty(moxibustion_position)) {
                    etPosition.setText(moxibustion_position);
                    etPosition.setSelection(moxibustion_position.length());
                }
                if (!TextUtils.isEmpty(moxibustion_time)) {
                    etTime.setText(moxibustion_time);
                    etTime.setSelection(moxibustion_time.length());
                }
            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                titleText.setText("理疗");
                String physiotherapy_content = mChangeSelfDiagnoise.getPhysiotherapy_content();
                String physiotherapy_position = mChangeSelfDiagnoise.getPhysiotherapy_position();
                String physiotherapy_time = mChangeSelfDiagnoise.getPhysiotherapy_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                titleText.setText("中药处方");
                // All three values are read before any field is set, so the order of the setText
                // calls below does not matter.
                String chinese_medical_content = mChangeSelfDiagnoise.getChinese_medical_content();
                String chinese_medical_method = mChangeSelfDiagnoise.getChinese_medical_method();
                String chinese_medical_num = mChangeSelfDiagnoise.getChinese_medical_num();
                if (!TextUtils.isEmpty(chinese_medical_content)) {
                    etPosition.setText(chinese_medical_content);
                    etPosition.setSelection(chinese_medical_content.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_num)) {
                    etMethod.setText(chinese_medical_num);
                    etMethod.setSelection(chinese_medical_num.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_method)) {
                    etTime.setText(chinese_medical_method);
                    etTime.setSelection(chinese_medical_method.length());
                }
            }
        }
        // Prefill from a community clinic record. It follows the same per-type pattern and field
        // mapping as the self-diagnosis block, including the lack of a cupping branch.
        if (mChangeCommunity != null) {
            if (mType == OtherConstants.MASSAGE) {
                String massage_position = mChangeCommunity.getMassage_position();
                String massage_content = mChangeCommunity.getMassage_content();
                String massage_time = mChangeCommunity.getMassage_time();
                if (!TextUtils.isEmpty(massage_content)) {
                    etMethod.setText(massage_content);
                    etMethod.setSelection(massage_content.length());
                }
                if (!TextUtils.isEmpty(massage_position)) {
                    etPosition.setText(massage_position);
                    etPosition.setSelection(massage_position.length());
                }
                if (!TextUtils.isEmpty(massage_time)) {
                    etTime.setText(massage_time);
                    etTime.setSelection(massage_time.length());
                }
            } else if (mType == OtherConstants.ACUPUNCTURE) {
                titleText.setText("针灸");
                String acupuncture_content = mChangeCommunity.getAcupuncture_content();
                String acupuncture_position = mChangeCommunity.getAcupuncture_position();
                String acupuncture_time = mChangeCommunity.getAcupuncture_time();
                if (!TextUtils.isEmpty(acupuncture_content)) {
                    etMethod.setText(acupuncture_content);
                    etMethod.setSelection(acupuncture_content.length());
                }
                if (!TextUtils.isEmpty(acupuncture_position)) {
                    etPosition.setText(acupuncture_position);
                    etPosition.setSelection(acupuncture_position.length());
                }
                if (!TextUtils.isEmpty(acupuncture_time)) {
                    etTime.setText(acupuncture_time);
                    etTime.setSelection(acupuncture_time.length());
                }
            } else if (mType == OtherConstants.MOXIBUSTION) {
                titleText.setText("艾灸");
                String moxibustion_content = mChangeCommunity.getMoxibustion_content();
                String moxibustion_position = mChangeCommunity.getMoxibustion_position();
                String moxibustion_time = mChangeCommunity.getMoxibustion_time();
                if (!TextUtils.isEmpty(moxibustion_content)) {
                    etMethod.setText(moxibustion_content);
                    etMethod.setSelection(moxibustion_content.length());
                }
                if (!TextUtils.isEmpty(moxibustion_position)) {
                    etPosition.setText(moxibustion_position);
                    etPosition.setSelection(moxibustion_position.length());
                }
                if (!TextUtils.isEmpty(moxibustion_time)) {
                    etTime.setText(moxibustion_time);
                    etTime.setSelection(moxibustion_time.length());
                }
            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                titleText.setText("理疗");
                String physiotherapy_content = mChangeCommunity.getPhysiotherapy_content();
                String physiotherapy_position = mChangeCommunity.getPhysiotherapy_position();
                String physiotherapy_time = mChangeCommunity.getPhysiotherapy_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                titleText.setText("中药处方");
                String chinese_medical_content = mChangeCommunity.getChinese_medical_content();
                String chinese_medical_method = mChangeCommunity.getChinese_medical_method();
                String chinese_medical_num = mChangeCommunity.getChinese_medical_num();
                if (!TextUtils.isEmpty(chinese_medical_content)) {
                    etPosition.setText(chinese_medical_content);
                    etPosition.setSelection(chinese_medical_content.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_num)) {
                    etMethod.setText(chinese_medical_num);
                    etMethod.setSelection(chinese_medical_num.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_method)) {
                    etTime.setText(chinese_medical_method);
                    etTime.setSelection(chinese_medical_method.length());
                }
            }
        }
        // Prefill from an other-clinic record. It has the same per-type branches and field mapping
        // as the community block.
        if (mChangeOtherClinic != null) {
            if (mType == OtherConstants.MASSAGE) {
                String massage_position = mChangeOtherClinic.getMassage_position();
                String massage_content = mChangeOtherClinic.getMassage_content();
                String massage_time = mChangeOtherClinic.getMassage_time();
                if (!TextUtils.isEmpty(massage_content)) {
                    etMethod.setText(massage_content);
                    etMethod.setSelection(massage_content.length());
                }
                if (!TextUtils.isEmpty(massage_position)) {
                    etPosition.setText(massage_position);
                    etPosition.setSelection(massage_position.length());
                }
                if (!TextUtils.isEmpty(massage_time)) {
                    etTime.setText(massage_time);
                    etTime.setSelection(massage_time.length());
                }
            } else if (mType == OtherConstants.ACUPUNCTURE) {
                titleText.setText("针灸");
                String acupuncture_content = mChangeOtherClinic.getAcupuncture_content();
                String acupuncture_position = mChangeOtherClinic.getAcupuncture_position();
                String acupuncture_time = mChangeOtherClinic.getAcupuncture_time();
                if (!TextUtils.isEmpty(acupuncture_content)) {
                    etMethod.setText(acupuncture_content);
                    etMethod.setSelection(acupuncture_content.length());
                }
                if (!TextUtils.isEmpty(acupuncture_position)) {
                    etPosition.setText(acupuncture_position);
                    etPosition.setSelection(acupuncture_position.length());
                }
                if (!TextUtils.isEmpty(acupuncture_time)) {
                    etTime.setText(acupuncture_time);
                    etTime.setSelection(acupuncture_time.length());
                }
            } else if (mType == OtherConstants.MOXIBUSTION) {
                titleText.setText("艾灸");
                String moxibustion_content = mChangeOtherClinic.getMoxibustion_content();
                String moxibustion_position = mChangeOtherClinic.getMoxibustion_position();
                String moxibustion_time = mChangeOtherClinic.getMoxibustion_time();
                if (!TextUtils.isEmpty(moxibustion_content)) {
                    etMethod.setText(moxibustion_content);
                    etMethod.setSelection(moxibustion_content.length());
                }
                if (!TextUtils.isEmpty(moxibustion_position)) {
                    etPosition.setText(moxibustion_position);
                    etPosition.setSelection(moxibustion_position.length());
                }
                if (!TextUtils.isEmpty(moxibustion_time)) {
                    etTime.setText(moxibustion_time);
                    etTime.setSelection(moxibustion_time.length());
                }
            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                titleText.setText("理疗");
                String physiotherapy_content = mChangeOtherClinic.getPhysiotherapy_content();
                String physiotherapy_position = mChangeOtherClinic.getPhysiotherapy_position();
                String physiotherapy_time = mChangeOtherClinic.getPhysiotherapy_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                titleText.setText("中药处方");
                String chinese_medical_content = mChangeOtherClinic.getChinese_medical_content();
                String chinese_medical_method = mChangeOtherClinic.getChinese_medical_method();
                String chinese_medical_num = mChangeOtherClinic.getChinese_medical_num();
                if (!TextUtils.isEmpty(chinese_medical_content)) {
                    etPosition.setText(chinese_medical_content);
                    etPosition.setSelection(chinese_medical_content.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_num)) {
                    etMethod.setText(chinese_medical_num);
                    etMethod.setSelection(chinese_medical_num.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_method)) {
                    etTime.setText(chinese_medical_method);
                    etTime.setSelection(chinese_medical_method.length());
                }
            }
        }
        // Prefill from a hospital outpatient record. Unlike the three blocks above, it has a
        // cupping branch, reading the cupping getters.
        if (mChangeHospitalClinic != null) {
            if (mType == OtherConstants.MASSAGE) {
                String massage_position = mChangeHospitalClinic.getMassage_position();
                String massage_content = mChangeHospitalClinic.getMassage_content();
                String massage_time = mChangeHospitalClinic.getMassage_time();
                if (!TextUtils.isEmpty(massage_content)) {
                    etMethod.setText(massage_content);
                    etMethod.setSelection(massage_content.length());
                }
                if (!TextUtils.isEmpty(massage_position)) {
                    etPosition.setText(massage_position);
                    etPosition.setSelection(massage_position.length());
                }
                if (!TextUtils.isEmpty(massage_time)) {
                    etTime.setText(massage_time);
                    etTime.setSelection(massage_time.length());
                }
            } else if (mType == OtherConstants.ACUPUNCTURE) {
                titleText.setText("针灸");
                String acupuncture_content = mChangeHospitalClinic.getAcupuncture_content();
                String acupuncture_position = mChangeHospitalClinic.getAcupuncture_position();
                String acupuncture_time = mChangeHospitalClinic.getAcupuncture_time();
                if (!TextUtils.isEmpty(acupuncture_content)) {
                    etMethod.setText(acupuncture_content);
                    etMethod.setSelection(acupuncture_content.length());
                }
                if (!TextUtils.isEmpty(acupuncture_position)) {
                    etPosition.setText(acupuncture_position);
                    etPosition.setSelection(acupuncture_position.length());
                }
                if (!TextUtils.isEmpty(acupuncture_time)) {
                    etTime.setText(acupuncture_time);
                    etTime.setSelection(acupuncture_time.length());
                }
            } else if (mType == OtherConstants.MOXIBUSTION) {
                titleText.setText("艾灸");
                String moxibustion_content = mChangeHospitalClinic.getMoxibustion_content();
                String moxibustion_position = mChangeHospitalClinic.getMoxibustion_position();
                String moxibustion_time = mChangeHospitalClinic.getMoxibustion_time();
                if (!TextUtils.isEmpty(moxibustion_content)) {
                    etMethod.setText(moxibustion_content);
                    etMethod.setSelection(moxibustion_content.length());
                }
                if (!TextUtils.isEmpty(moxibustion_position)) {
                    etPosition.setText(moxibustion_position);
                    etPosition.setSelection(moxibustion_position.length());
                }
                if (!TextUtils.isEmpty(moxibustion_time)) {
                    etTime.setText(moxibustion_time);
                    etTime.setSelection(moxibustion_time.length());
                }
            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                titleText.setText("理疗");
                String physiotherapy_content = mChangeHospitalClinic.getPhysiotherapy_content();
                String physiotherapy_position = mChangeHospitalClinic.getPhysiotherapy_position();
                String physiotherapy_time = mChangeHospitalClinic.getPhysiotherapy_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                titleText.setText("拔罐");
                String physiotherapy_content = mChangeHospitalClinic.getCupping_content();
                String physiotherapy_position = mChangeHospitalClinic.getCupping_position();
                String physiotherapy_time = mChangeHospitalClinic.getCupping_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                titleText.setText("中药处方");
                // The local names differ from the other prescription branches, but the values land
                // in the same fields: the dose count in etMethod, the prescription text in
                // etPosition and the method in etTime.
                String physiotherapy_content = mChangeHospitalClinic.getChinese_medical_num();
                String physiotherapy_position = mChangeHospitalClinic.getChinese_medical_content();
                String physiotherapy_time = mChangeHospitalClinic.getChinese_medical_method();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            }
        }
        // Prefill from an inpatient record. It has the same branches as the hospital outpatient
        // block, cupping included.
        if (mChangeInHospital != null) {
            if (mType == OtherConstants.MASSAGE) {
                String massage_position = mChangeInHospital.getMassage_position();
                String massage_content = mChangeInHospital.getMassage_content();
                String massage_time = mChangeInHospital.getMassage_time();
                if (!TextUtils.isEmpty(massage_content)) {
                    etMethod.setText(massage_content);
                    etMethod.setSelection(massage_content.length());
                }
                if (!TextUtils.isEmpty(massage_position)) {
                    etPosition.setText(massage_position);
                    etPosition.setSelection(massage_position.length());
                }
                if (!TextUtils.isEmpty(massage_time)) {
                    etTime.setText(massage_time);
                    etTime.setSelection(massage_time.length());
                }
            } else if (mType == OtherConstants.ACUPUNCTURE) {
                titleText.setText("针灸");
                String acupuncture_content = mChangeInHospital.getAcupuncture_content();
                String acupuncture_position = mChangeInHospital.getAcupuncture_position();
                String acupuncture_time = mChangeInHospital.getAcupuncture_time();
                if (!TextUtils.isEmpty(acupuncture_content)) {
                    etMethod.setText(acupuncture_content);
                    etMethod.setSelection(acupuncture_content.length());
                }
                if (!TextUtils.isEmpty(acupuncture_position)) {
                    etPosition.setText(acupuncture_position);
                    etPosition.setSelection(acupuncture_position.length());
                }
                if (!TextUtils.isEmpty(acupuncture_time)) {
                    etTime.setText(acupuncture_time);
                    etTime.setSelection(acupuncture_time.length());
                }
            } else if (mType == OtherConstants.MOXIBUSTION) {
                titleText.setText("艾灸");
                String moxibustion_content = mChangeInHospital.getMoxibustion_content();
                String moxibustion_position = mChangeInHospital.getMoxibustion_position();
                String moxibustion_time = mChangeInHospital.getMoxibustion_time();
                if (!TextUtils.isEmpty(moxibustion_content)) {
                    etMethod.setText(moxibustion_content);
                    etMethod.setSelection(moxibustion_content.length());
                }
                if (!TextUtils.isEmpty(moxibustion_position)) {
                    etPosition.setText(moxibustion_position);
                    etPosition.setSelection(moxibustion_position.length());
                }
                if (!TextUtils.isEmpty(moxibustion_time)) {
                    etTime.setText(moxibustion_time);
                    etTime.setSelection(moxibustion_time.length());
                }
            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                titleText.setText("理疗");
                String physiotherapy_content = mChangeInHospital.getPhysiotherapy_content();
                String physiotherapy_position = mChangeInHospital.getPhysiotherapy_position();
                String physiotherapy_time = mChangeInHospital.getPhysiotherapy_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                titleText.setText("拔罐");
                String physiotherapy_content = mChangeInHospital.getCupping_content();
                String physiotherapy_position = mChangeInHospital.getCupping_position();
                String physiotherapy_time = mChangeInHospital.getCupping_time();
                if (!TextUtils.isEmpty(physiotherapy_content)) {
                    etMethod.setText(physiotherapy_content);
                    etMethod.setSelection(physiotherapy_content.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_position)) {
                    etPosition.setText(physiotherapy_position);
                    etPosition.setSelection(physiotherapy_position.length());
                }
                if (!TextUtils.isEmpty(physiotherapy_time)) {
                    etTime.setText(physiotherapy_time);
                    etTime.setSelection(physiotherapy_time.length());
                }
            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                titleText.setText("中药处方");
                String chinese_medical_content = mChangeInHospital.getChinese_medical_content();
                String chinese_medical_method = mChangeInHospital.getChinese_medical_method();
                String chinese_medical_num = mChangeInHospital.getChinese_medical_num();
                if (!TextUtils.isEmpty(chinese_medical_content)) {
                    etPosition.setText(chinese_medical_content);
                    etPosition.setSelection(chinese_medical_content.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_num)) {
                    etMethod.setText(chinese_medical_num);
                    etMethod.setSelection(chinese_medical_num.length());
                }
                if (!TextUtils.isEmpty(chinese_medical_method)) {
                    etTime.setText(chinese_medical_method);
                    etTime.setSelection(chinese_medical_method.length());
                }
            }
        }

        // Attached only after all prefilling, so programmatic setText calls above leave mCanBack
        // true. From here on, any change to the time field, typed or otherwise, marks the form as
        // edited.
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged and afterTextChanged both clear the flag. Either one alone would
                // be enough, as nothing sets it back.
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
        // Same watcher for the method field. Any of the three fields changing is enough to trigger
        // the back confirmation.
        etMethod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
        // Same watcher for the position field. This completes coverage of all three inputs.
        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
    }

    /**
     * One handler for the back arrow, the save entry and six voice controls. Each voice row and
     * its image button share a case, so both behave the same.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_voice_part, R.id.ib_voice_position, R.id.rv_voice_method, R.id.ib_voice_method, R.id.rv_voice_time, R.id.ib_voice_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title back arrow goes through backTips, just as the system back key does via
            // onBackPressed.
            case R.id.title_img_back:
                backTips();
                break;
            // Save. The path is chosen by mId: -1 updates the record in memory and posts it at
            // once; any other id first sends the entry to the server and updates the record only
            // on success.
            case R.id.title_entry:
                // The values are trimmed, so whitespace-only input counts as empty. They are final
                // because the network branch's callbacks and worker thread capture them.
                final String position = etPosition.getText().toString().trim();
                final String content = etMethod.getText().toString().trim();
                final String time = etTime.getText().toString().trim();
                // The save is refused only when all three fields are empty. For example, a
                // position alone is accepted, and the other two are stored as "".
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(position) && TextUtils.isEmpty(time)) {
                    ToastUtil.showToast("请填写内容");
                    return;
                }

                // Local path. No request is made. The record is built or updated, posted on
                // EventBus for whoever opened this screen, and the activity finishes.
                if (mId == -1) {
                    // Self-diagnosis kind. A missing record is created with deal_with set to just
                    // this type's code. An existing record gets the code appended to deal_with.
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        if (mChangeSelfDiagnoise == null) {
                            // A fresh record has no codes yet, so deal_with is set outright. No
                            // judge_role is set for this kind, unlike the two clinic kinds below.
                            mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeSelfDiagnoise.setMassage_content(content);
                                mChangeSelfDiagnoise.setMassage_position(position);
                                mChangeSelfDiagnoise.setMassage_time(time);
                                // deal_with holds comma-separated treatment codes, and each branch
                                // writes the code given in its comment. A new self-diagnosis
                                // massage record ends up with deal_with "1".
                                mChangeSelfDiagnoise.setDeal_with("1");
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeSelfDiagnoise.setAcupuncture_content(content);
                                mChangeSelfDiagnoise.setAcupuncture_position(position);
                                mChangeSelfDiagnoise.setAcupuncture_time(time);
                                mChangeSelfDiagnoise.setDeal_with("2");
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeSelfDiagnoise.setMoxibustion_content(content);
                                mChangeSelfDiagnoise.setMoxibustion_position(position);
                                mChangeSelfDiagnoise.setMoxibustion_time(time);
                                mChangeSelfDiagnoise.setDeal_with("3");
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeSelfDiagnoise.setPhysiotherapy_content(content);
                                mChangeSelfDiagnoise.setPhysiotherapy_position(position);
                                mChangeSelfDiagnoise.setPhysiotherapy_time(time);
                                mChangeSelfDiagnoise.setDeal_with("4");
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeSelfDiagnoise.setChinese_medical_content(position);
                                // The prescription fields are crossed on purpose to match the
                                // form: the first field is stored as the prescription content, and
                                // the second field is stored as the dose count.
                                mChangeSelfDiagnoise.setChinese_medical_num(content);
                                mChangeSelfDiagnoise.setChinese_medical_method(time);
                                mChangeSelfDiagnoise.setDeal_with("8");
                            }
                        } else {
                            // An existing record has its three fields overwritten, and then its
                            // code is merged into deal_with rather than replacing it. Other
                            // treatments already on the record keep their codes.
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeSelfDiagnoise.setMassage_content(content);
                                mChangeSelfDiagnoise.setMassage_position(position);
                                mChangeSelfDiagnoise.setMassage_time(time);
                                // Merge rule, used in every update branch: an empty list becomes
                                // just the code; otherwise the code is appended after a comma only
                                // if the string does not already contain it. For example, "2,4"
                                // becomes "2,4,1", and saving massage again leaves "2,4,1".
                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeSelfDiagnoise.setDeal_with("1");
                                } else {
                                    // contains is a plain substring test on the whole string, so a
                                    // repeated save of the same type adds nothing.
                                    if (!deal_with.contains("1")) {
                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",1");
                                    }
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeSelfDiagnoise.setAcupuncture_content(content);
                                mChangeSelfDiagnoise.setAcupuncture_position(position);
                                mChangeSelfDiagnoise.setAcupuncture_time(time);
                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeSelfDiagnoise.setDeal_with("2");
                                } else {
                                    if (!deal_with.contains("2")) {
                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",2");
                                    }
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeSelfDiagnoise.setMoxibustion_content(content);
                                mChangeSelfDiagnoise.setMoxibustion_position(position);
                                mChangeSelfDiagnoise.setMoxibustion_time(time);
                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeSelfDiagnoise.setDeal_with("3");
                                } else {
                                    if (!deal_with.contains("3")) {
                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",3");
                                    }
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeSelfDiagnoise.setPhysiotherapy_content(content);
                                mChangeSelfDiagnoise.setPhysiotherapy_position(position);
                                mChangeSelfDiagnoise.setPhysiotherapy_time(time);

                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeSelfDiagnoise.setDeal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeSelfDiagnoise.setChinese_medical_content(position);
                                mChangeSelfDiagnoise.setChinese_medical_num(content);
                                mChangeSelfDiagnoise.setChinese_medical_method(time);
                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeSelfDiagnoise.setDeal_with("8");
                                } else {
                                    if (!deal_with.contains("8")) {
                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",8");
                                    }
                                }
                            }
                        }
                        // The same object this activity holds is posted, so subscribers receive
                        // the updated instance, including one created here. Posting happens before
                        // finish so the event goes out while this screen is still alive.
                        EventBus.getDefault().post(mChangeSelfDiagnoise);
                        finish();
                        // Returning stops the later mStringType checks. Without it, the code would
                        // fall through to the break with no further effect, but the explicit
                        // return keeps the five kinds exclusive.
                        return;
                    }
                    // Community clinic kind. The logic matches self-diagnosis, except that a newly
                    // created record also gets judge_role 病人创建.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        //社区诊所 关键字:is_community_clinic
                        if (mChangeCommunity == null) {
                            mChangeCommunity = new CommunityCare();
                            // Only records created here get this judge_role. An edited record
                            // keeps whatever judge_role it arrived with.
                            mChangeCommunity.setJudge_role("病人创建");
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeCommunity.setMassage_content(content);
                                mChangeCommunity.setMassage_position(position);
                                mChangeCommunity.setMassage_time(time);
                                mChangeCommunity.setDeal_with("1");
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeCommunity.setAcupuncture_content(content);
                                mChangeCommunity.setAcupuncture_position(position);
                                mChangeCommunity.setAcupuncture_time(time);
                                mChangeCommunity.setDeal_with("2");
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeCommunity.setMoxibustion_content(content);
                                mChangeCommunity.setMoxibustion_position(position);
                                mChangeCommunity.setMoxibustion_time(time);
                                mChangeCommunity.setDeal_with("3");
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeCommunity.setPhysiotherapy_content(content);
                                mChangeCommunity.setPhysiotherapy_position(position);
                                mChangeCommunity.setPhysiotherapy_time(time);
                                mChangeCommunity.setDeal_with("4");
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeCommunity.setChinese_medical_content(position);
                                mChangeCommunity.setChinese_medical_num(content);
                                mChangeCommunity.setChinese_medical_method(time);
                                mChangeCommunity.setDeal_with("8");
                            }
                        } else {
                            // Existing community record. Fields are overwritten and deal_with is
                            // merged with the same contains rule as self-diagnosis.
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeCommunity.setMassage_content(content);
                                mChangeCommunity.setMassage_position(position);
                                mChangeCommunity.setMassage_time(time);
                                String deal_with = mChangeCommunity.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeCommunity.setDeal_with("1");
                                } else {
                                    if (!deal_with.contains("1")) {
                                        mChangeCommunity.setDeal_with(deal_with + ",1");
                                    }
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeCommunity.setAcupuncture_content(content);
                                mChangeCommunity.setAcupuncture_position(position);
                                mChangeCommunity.setAcupuncture_time(time);
                                String deal_with = mChangeCommunity.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeCommunity.setDeal_with("2");
                                } else {
                                    if (!deal_with.contains("2")) {
                                        mChangeCommunity.setDeal_with(deal_with + ",2");
                                    }
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeCommunity.setMoxibustion_content(content);
                                mChangeCommunity.setMoxibustion_position(position);
                                mChangeCommunity.setMoxibustion_time(time);
                                String deal_with = mChangeCommunity.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeCommunity.setDeal_with("3");
                                } else {
                                    if (!deal_with.contains("3")) {
                                        mChangeCommunity.setDeal_with(deal_with + ",3");
                                    }
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeCommunity.setPhysiotherapy_content(content);
                                mChangeCommunity.setPhysiotherapy_position(position);
                                mChangeCommunity.setPhysiotherapy_time(time);
                                String deal_with = mChangeCommunity.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeCommunity.setDeal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeCommunity.setDeal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeCommunity.setChinese_medical_content(position);
                                mChangeCommunity.setChinese_medical_num(content);
                                mChangeCommunity.setChinese_medical_method(time);
                                String deal_with = mChangeCommunity.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeCommunity.setDeal_with("8");
                                } else {
                                    if (!deal_with.contains("8")) {
                                        mChangeCommunity.setDeal_with(deal_with + ",8");
                                    }
                                }
                            }
                        }
                        // Posts the community record and closes. Subscribers for CommunityCare
                        // receive the updated object.
                        EventBus.getDefault().post(mChangeCommunity);
                        finish();
                        return;
                    }
                    // Other-clinic kind. It has the same code list and judge_role handling as the
                    // community kind, with OtherTreatment as the record type.
                    if (TextUtils.equals("is_other_clinic", mStringType)) {
                        // 其他诊所 关键字:is_other_clinic
                        if (mChangeOtherClinic == null) {
                            mChangeOtherClinic = new OtherTreatment();
                            // The same fixed judge_role as for new community records, set only
                            // when the record is created here.
                            mChangeOtherClinic.setJudge_role("病人创建");
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeOtherClinic.setMassage_content(content);
                                mChangeOtherClinic.setMassage_position(position);
                                mChangeOtherClinic.setMassage_time(time);
                                mChangeOtherClinic.setDeal_with("1");
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeOtherClinic.setAcupuncture_content(content);
                                mChangeOtherClinic.setAcupuncture_position(position);
                                mChangeOtherClinic.setAcupuncture_time(time);
                                mChangeOtherClinic.setDeal_with("2");
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeOtherClinic.setMoxibustion_content(content);
                                mChangeOtherClinic.setMoxibustion_position(position);
                                mChangeOtherClinic.setMoxibustion_time(time);
                                mChangeOtherClinic.setDeal_with("3");
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeOtherClinic.setPhysiotherapy_content(content);
                                mChangeOtherClinic.setPhysiotherapy_position(position);
                                mChangeOtherClinic.setPhysiotherapy_time(time);
                                mChangeOtherClinic.setDeal_with("4");
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeOtherClinic.setChinese_medical_content(position);
                                mChangeOtherClinic.setChinese_medical_num(content);
                                mChangeOtherClinic.setChinese_medical_method(time);
                                mChangeOtherClinic.setDeal_with("8");
                            }
                        } else {
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 1
                                mChangeOtherClinic.setMassage_content(content);
                                mChangeOtherClinic.setMassage_position(position);
                                mChangeOtherClinic.setMassage_time(time);
                                String deal_with = mChangeOtherClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeOtherClinic.setDeal_with("1");
                                } else {
                                    if (!deal_with.contains("1")) {
                                        mChangeOtherClinic.setDeal_with(deal_with + ",1");
                                    }
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 2
                                mChangeOtherClinic.setAcupuncture_content(content);
                                mChangeOtherClinic.setAcupuncture_position(position);
                                mChangeOtherClinic.setAcupuncture_time(time);
                                String deal_with = mChangeOtherClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeOtherClinic.setDeal_with("2");
                                } else {
                                    if (!deal_with.contains("2")) {
                                        mChangeOtherClinic.setDeal_with(deal_with + ",2");
                                    }
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 3
                                mChangeOtherClinic.setMoxibustion_content(content);
                                mChangeOtherClinic.setMoxibustion_position(position);
                                mChangeOtherClinic.setMoxibustion_time(time);
                                String deal_with = mChangeOtherClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeOtherClinic.setDeal_with("3");
                                } else {
                                    if (!deal_with.contains("3")) {
                                        mChangeOtherClinic.setDeal_with(deal_with + ",3");
                                    }
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeOtherClinic.setPhysiotherapy_content(content);
                                mChangeOtherClinic.setPhysiotherapy_position(position);
                                mChangeOtherClinic.setPhysiotherapy_time(time);
                                String deal_with = mChangeOtherClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeOtherClinic.setDeal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeOtherClinic.setDeal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //服药 8
                                mChangeOtherClinic.setChinese_medical_content(position);
                                mChangeOtherClinic.setChinese_medical_num(content);
                                mChangeOtherClinic.setChinese_medical_method(time);
                                String deal_with = mChangeOtherClinic.getDeal_with();
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeOtherClinic.setDeal_with("8");
                                } else {
                                    if (!deal_with.contains("8")) {
                                        mChangeOtherClinic.setDeal_with(deal_with + ",8");
                                    }
                                }
                            }
                        }
                        // Posts the other-clinic record and closes the screen.
                        EventBus.getDefault().post(mChangeOtherClinic);
                        finish();
                        return;
                    }
                    // Hospital outpatient kind. It keeps two code lists. Physiotherapy writes "4"
                    // to deal_with only. Every other type writes "8" to deal_with plus its own
                    // code to chinese_medical_deal_with: acupuncture 1, cupping 2, massage 3,
                    // moxibustion 4, prescription 5.
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        // 医院门诊 关键字:is_hospital_clinic
                        if (mChangeHospitalClinic == null) {
                            // A new outpatient record also gets the judge_role 病人创建, as the clinic
                            // kinds do.
                            mChangeHospitalClinic = new HospitalClinicOut();
                            mChangeHospitalClinic.setJudge_role("病人创建");
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 8
                                mChangeHospitalClinic.setMassage_content(content);
                                mChangeHospitalClinic.setMassage_position(position);
                                mChangeHospitalClinic.setMassage_time(time);
                                // A new outpatient massage record ends with deal_with "8" and
                                // chinese_medical_deal_with "3".
                                mChangeHospitalClinic.setDeal_with("8");
                                //中医诊疗 3
                                mChangeHospitalClinic.setChinese_medical_deal_with("3");
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 8
                                mChangeHospitalClinic.setAcupuncture_content(content);
                                mChangeHospitalClinic.setAcupuncture_position(position);
                                mChangeHospitalClinic.setAcupuncture_time(time);
                                // Acupuncture shares "8" in deal_with with the other types in this
                                // group. It is told apart by "1" in chinese_medical_deal_with.
                                mChangeHospitalClinic.setDeal_with("8");
                                //中医诊疗 1
                                mChangeHospitalClinic.setChinese_medical_deal_with("1");
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 8
                                mChangeHospitalClinic.setMoxibustion_content(content);
                                mChangeHospitalClinic.setMoxibustion_position(position);
                                mChangeHospitalClinic.setMoxibustion_time(time);
                                mChangeHospitalClinic.setDeal_with("8");
                                //中医诊疗 4
                                mChangeHospitalClinic.setChinese_medical_deal_with("4");
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeHospitalClinic.setPhysiotherapy_content(content);
                                mChangeHospitalClinic.setPhysiotherapy_position(position);
                                mChangeHospitalClinic.setPhysiotherapy_time(time);
                                // Physiotherapy is the only outpatient type that does not touch
                                // chinese_medical_deal_with. Its code "4" goes straight into
                                // deal_with.
                                mChangeHospitalClinic.setDeal_with("4");
                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                //拔罐 8
                                mChangeHospitalClinic.setCupping_content(content);
                                mChangeHospitalClinic.setCupping_position(position);
                                mChangeHospitalClinic.setCupping_time(time);
                                // Cupping, which exists only for the outpatient and inpatient
                                // kinds, puts "8" in deal_with and "2" in
                                // chinese_medical_deal_with.
                                mChangeHospitalClinic.setDeal_with("8");
                                //中医诊疗 2
                                mChangeHospitalClinic.setChinese_medical_deal_with("2");
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //中药处方 8
                                mChangeHospitalClinic.setChinese_medical_content(position);
                                mChangeHospitalClinic.setChinese_medical_num(content);
                                mChangeHospitalClinic.setChinese_medical_method(time);
                                // The prescription uses the crossed field mapping, "8" in
                                // deal_with and "5" in chinese_medical_deal_with.
                                mChangeHospitalClinic.setDeal_with("8");
                                //中医诊疗 5
                                mChangeHospitalClinic.setChinese_medical_deal_with("5");
                            }
                        } else {
                            // Existing outpatient record. For the types in the "8" group,
                            // addHospitalClinicDealWith makes sure deal_with contains "8", and
                            // then the type's code is merged into chinese_medical_deal_with. For
                            // example, with deal_with "4" and chinese "1", saving cupping gives
                            // "4,8" and "1,2".
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 8
                                mChangeHospitalClinic.setMassage_content(content);
                                mChangeHospitalClinic.setMassage_position(position);
                                mChangeHospitalClinic.setMassage_time(time);
                                // Read before the helper runs. The helper changes only deal_with,
                                // so this captured chinese_medical_deal_with value is still
                                // current when it is merged below.
                                String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                // Adds "8" to deal_with if absent. It needs mChangeHospitalClinic
                                // to be non-null, which holds in this else branch.
                                addHospitalClinicDealWith();
                                //中医诊疗 3
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("3");
                                } else {
                                    if (!deal_with.contains("3")) {
                                        // The same contains check as for deal_with. Here it stops,
                                        // for example, a second massage save from producing "3,3".
                                        mChangeHospitalClinic.setChinese_medical_deal_with(deal_with + ",3");
                                    }
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 8
                                mChangeHospitalClinic.setAcupuncture_content(content);
                                mChangeHospitalClinic.setAcupuncture_position(position);
                                mChangeHospitalClinic.setAcupuncture_time(time);
                                String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                addHospitalClinicDealWith();
                                //中医诊疗 1
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("1");
                                } else {
                                    if (!deal_with.contains("1")) {
                                        mChangeHospitalClinic.setChinese_medical_deal_with(deal_with + ",1");
                                    }
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 8
                                mChangeHospitalClinic.setMoxibustion_content(content);
                                mChangeHospitalClinic.setMoxibustion_position(position);
                                mChangeHospitalClinic.setMoxibustion_time(time);

                                String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                addHospitalClinicDealWith();
                                //中医诊疗 4
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeHospitalClinic.setChinese_medical_deal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeHospitalClinic.setPhysiotherapy_content(content);
                                mChangeHospitalClinic.setPhysiotherapy_position(position);
                                mChangeHospitalClinic.setPhysiotherapy_time(time);

                                // Physiotherapy merges "4" into deal_with directly and skips the
                                // helper, so "8" is not added for this type.
                                String deal_with = mChangeHospitalClinic.getDeal_with();
                                //理疗 4
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setDeal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeHospitalClinic.setDeal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                //拔罐 8
                                mChangeHospitalClinic.setCupping_content(content);
                                mChangeHospitalClinic.setCupping_position(position);
                                mChangeHospitalClinic.setCupping_time(time);

                                // Cupping updates the outpatient record the same way as the other
                                // "8" group types, with "2" as its chinese_medical_deal_with code.
                                String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                addHospitalClinicDealWith();
                                //中医诊疗 2
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("2");
                                } else {
                                    if (!deal_with.contains("2")) {
                                        mChangeHospitalClinic.setChinese_medical_deal_with(deal_with + ",2");
                                    }
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //中药处方 8
                                mChangeHospitalClinic.setChinese_medical_content(position);
                                mChangeHospitalClinic.setChinese_medical_num(content);
                                mChangeHospitalClinic.setChinese_medical_method(time);

                                String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                                addHospitalClinicDealWith();
                                //中医诊疗 5
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeHospitalClinic.setChinese_medical_deal_with("5");
                                } else {
                                    if (!deal_with.contains("5")) {
                                        mChangeHospitalClinic.setChinese_medical_deal_with(deal_with + ",5");
                                    }
                                }
                            }
                        }
                        // Posts the outpatient record and closes.
                        EventBus.getDefault().post(mChangeHospitalClinic);
                        finish();
                        return;
                    }
                    // Inpatient kind. Existing records are updated exactly as outpatient records,
                    // through addInHospitalDealWith. A record created here gets only its deal_with
                    // code, with no chinese_medical_deal_with code and no judge_role.
                    if (TextUtils.equals("is_in_hospital", mStringType)) {
                        // 住院 关键字:is_in_hospital
                        if (mChangeInHospital == null) {
                            // New inpatient record. For example, acupuncture here leaves deal_with
                            // "8", while an existing record saved with acupuncture would also gain
                            // "1" in chinese_medical_deal_with.
                            mChangeInHospital = new HospitalInpatient();
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 8
                                mChangeInHospital.setMassage_content(content);
                                mChangeInHospital.setMassage_position(position);
                                mChangeInHospital.setMassage_time(time);
                                // Every type except physiotherapy writes "8" here, so on a new
                                // inpatient record these types cannot be told apart by deal_with
                                // alone.
                                mChangeInHospital.setDeal_with("8");
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 8
                                mChangeInHospital.setAcupuncture_content(content);
                                mChangeInHospital.setAcupuncture_position(position);
                                mChangeInHospital.setAcupuncture_time(time);
                                mChangeInHospital.setDeal_with("8");
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 8
                                mChangeInHospital.setMoxibustion_content(content);
                                mChangeInHospital.setMoxibustion_position(position);
                                mChangeInHospital.setMoxibustion_time(time);

                                mChangeInHospital.setDeal_with("8");
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeInHospital.setPhysiotherapy_content(content);
                                mChangeInHospital.setPhysiotherapy_position(position);
                                mChangeInHospital.setPhysiotherapy_time(time);

                                mChangeInHospital.setDeal_with("4");
                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                //拔罐 8
                                mChangeInHospital.setCupping_content(content);
                                mChangeInHospital.setCupping_position(position);
                                mChangeInHospital.setCupping_time(time);

                                mChangeInHospital.setDeal_with("8");
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //中药处方 8
                                mChangeInHospital.setChinese_medical_content(position);
                                mChangeInHospital.setChinese_medical_num(content);
                                mChangeInHospital.setChinese_medical_method(time);
                                mChangeInHospital.setDeal_with("8");
                            }
                        } else {
                            // Existing inpatient record. The helper is called first to ensure "8"
                            // in deal_with, then the massage code "3" is merged into
                            // chinese_medical_deal_with.
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩 8
                                mChangeInHospital.setMassage_content(content);
                                mChangeInHospital.setMassage_position(position);
                                mChangeInHospital.setMassage_time(time);
                                // Captured before addInHospitalDealWith, which changes only
                                // deal_with, so this value is still accurate when the merge below
                                // runs.
                                String deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                addInHospitalDealWith();
                                //中医诊疗 3
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("3");
                                } else {
                                    if (!deal_with.contains("3")) {
                                        mChangeInHospital.setChinese_medical_deal_with(deal_with + ",3");
                                    }
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸 8
                                mChangeInHospital.setAcupuncture_content(content);
                                mChangeInHospital.setAcupuncture_position(position);
                                mChangeInHospital.setAcupuncture_time(time);
                                String deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                addInHospitalDealWith();
                                //中医诊疗 1
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("1");
                                } else {
                                    if (!deal_with.contains("1")) {
                                        mChangeInHospital.setChinese_medical_deal_with(deal_with + ",1");
                                    }
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸 8
                                mChangeInHospital.setMoxibustion_content(content);
                                mChangeInHospital.setMoxibustion_position(position);
                                mChangeInHospital.setMoxibustion_time(time);
                                String deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                addInHospitalDealWith();
                                //中医诊疗 4
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeInHospital.setChinese_medical_deal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗 4
                                mChangeInHospital.setPhysiotherapy_content(content);
                                mChangeInHospital.setPhysiotherapy_position(position);
                                mChangeInHospital.setPhysiotherapy_time(time);

                                // Inpatient physiotherapy merges "4" into deal_with and leaves
                                // chinese_medical_deal_with unchanged, as in the outpatient
                                // branch.
                                String deal_with = mChangeInHospital.getDeal_with();
                                //理疗 4
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setDeal_with("4");
                                } else {
                                    if (!deal_with.contains("4")) {
                                        mChangeInHospital.setDeal_with(deal_with + ",4");
                                    }
                                }
                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                //拔罐 8
                                mChangeInHospital.setCupping_content(content);
                                mChangeInHospital.setCupping_position(position);
                                mChangeInHospital.setCupping_time(time);

                                String deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                addInHospitalDealWith();
                                //中医诊疗 2
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("2");
                                } else {
                                    if (!deal_with.contains("2")) {
                                        mChangeInHospital.setChinese_medical_deal_with(deal_with + ",2");
                                    }
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //中药处方 8
                                mChangeInHospital.setChinese_medical_content(position);
                                mChangeInHospital.setChinese_medical_num(content);
                                mChangeInHospital.setChinese_medical_method(time);

                                String deal_with = mChangeInHospital.getChinese_medical_deal_with();
                                addInHospitalDealWith();
                                //中医诊疗 5
                                if (TextUtils.isEmpty(deal_with)) {
                                    mChangeInHospital.setChinese_medical_deal_with("5");
                                } else {
                                    if (!deal_with.contains("5")) {
                                        mChangeInHospital.setChinese_medical_deal_with(deal_with + ",5");
                                    }
                                }
                            }
                        }
                        // Posts the inpatient record and closes. If mStringType matched none of
                        // the five keys, nothing was posted and the screen stays open.
                        EventBus.getDefault().post(mChangeInHospital);
                        finish();
                        return;
                    }
                } else {
                    // Server path for a record that already has an id. The request runs on a
                    // worker thread. The held record is changed and posted only after a reply with
                    // errorCode 0.
                    final JsonBean jsonBean = new JsonBean();
                    // The listener is registered before the worker thread starts, so a reply
                    // cannot arrive before there is a callback to receive it.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String json) {
                            // Runs on every reply, before the body is examined. The spinner is
                            // stopped and saving re-enabled whether the result turns out good or
                            // bad.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    // Re-enables the save entry that was disabled before the
                                    // request, so the user can try again after a failed save.
                                    titleEntry.setClickable(true);
                                }
                            });
                            // If the JSON cannot be parsed into CommonNetEntity, the result is
                            // treated as a failure by the else branch below.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                // Only errorCode 0 counts as success. Any other code shows the
                                // failure toast and leaves the held record unchanged.
                                if (errorCode == 0) {
                                    // The record update, the EventBus post and finish run inside
                                    // runOnUiThread, so they happen on the main thread whichever
                                    // thread JsonBean replied on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Self-diagnosis after a successful save. New and
                                            // existing records are not separated here; a new
                                            // record simply starts with an empty deal_with, so it
                                            // ends with just this type's code, as in the local
                                            // path.
                                            if (TextUtils.equals("is_self_medical", mStringType)) {
                                                // The record is created only if none was passed in.
                                                // The fields are then filled by the same per-type
                                                // branches as in the local path.
                                                if (mChangeSelfDiagnoise == null) {
                                                    mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                                                }
                                                if (mType == OtherConstants.MASSAGE) {
                                                    //按摩 1
                                                    mChangeSelfDiagnoise.setMassage_content(content);
                                                    mChangeSelfDiagnoise.setMassage_position(position);
                                                    mChangeSelfDiagnoise.setMassage_time(time);
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeSelfDiagnoise.setDeal_with("1");
                                                    } else {
                                                        if (!deal_with.contains("1")) {
                                                            mChangeSelfDiagnoise.setDeal_with(deal_with + ",1");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.ACUPUNCTURE) {
                                                    //针灸 2
                                                    mChangeSelfDiagnoise.setAcupuncture_content(content);
                                                    mChangeSelfDiagnoise.setAcupuncture_position(position);
                                                    mChangeSelfDiagnoise.setAcupuncture_time(time);
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeSelfDiagnoise.setDeal_with("2");
                                                    } else {
                                                        if (!deal_with.contains("2")) {
                                                            mChangeSelfDiagnoise.setDeal_with(deal_with + ",2");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.MOXIBUSTION) {
                                                    //艾灸 3
                                                    mChangeSelfDiagnoise.setMoxibustion_content(content);
                                                    mChangeSelfDiagnoise.setMoxibustion_position(position);
                                                    mChangeSelfDiagnoise.setMoxibustion_time(time);
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeSelfDiagnoise.setDeal_with("3");
                                                    } else {
                                                        if (!deal_with.contains("3")) {
                                                            mChangeSelfDiagnoise.setDeal_with(deal_with + ",3");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                                    //理疗 4
                                                    mChangeSelfDiagnoise.setPhysiotherapy_content(content);
                                                    mChangeSelfDiagnoise.setPhysiotherapy_position(position);
                                                    mChangeSelfDiagnoise.setPhysiotherapy_time(time);
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeSelfDiagnoise.setDeal_with("4");
                                                    } else {
                                                        if (!deal_with.contains("4")) {
                                                            mChangeSelfDiagnoise.setDeal_with(deal_with + ",4");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                                    //服药 8
                                                    mChangeSelfDiagnoise.setChinese_medical_content(position);
                                                    mChangeSelfDiagnoise.setChinese_medical_num(content);
                                                    mChangeSelfDiagnoise.setChinese_medical_method(time);
                                                    String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeSelfDiagnoise.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeSelfDiagnoise.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                }
                                                // Posts the updated self-diagnosis record. finish
                                                // runs after the whole if/else chain.
                                                EventBus.getDefault().post(mChangeSelfDiagnoise);
                                            } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                                //社区诊所 关键字:is_community_clinic
                                                if (mChangeCommunity == null) {
                                                    // A community record created after a server save
                                                    // gets the same judge_role as one created in the
                                                    // local path.
                                                    mChangeCommunity = new CommunityCare();
                                                    mChangeCommunity.setJudge_role("病人创建");
                                                }
                                                if (mType == OtherConstants.MASSAGE) {
                                                    //按摩 1
                                                    mChangeCommunity.setMassage_content(content);
                                                    mChangeCommunity.setMassage_position(position);
                                                    mChangeCommunity.setMassage_time(time);
                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeCommunity.setDeal_with("1");
                                                    } else {
                                                        if (!deal_with.contains("1")) {
                                                            mChangeCommunity.setDeal_with(deal_with + ",1");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.ACUPUNCTURE) {
                                                    //针灸 2
                                                    mChangeCommunity.setAcupuncture_content(content);
                                                    mChangeCommunity.setAcupuncture_position(position);
                                                    mChangeCommunity.setAcupuncture_time(time);
                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeCommunity.setDeal_with("2");
                                                    } else {
                                                        if (!deal_with.contains("2")) {
                                                            mChangeCommunity.setDeal_with(deal_with + ",2");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.MOXIBUSTION) {
                                                    //艾灸 3
                                                    mChangeCommunity.setMoxibustion_content(content);
                                                    mChangeCommunity.setMoxibustion_position(position);
                                                    mChangeCommunity.setMoxibustion_time(time);
                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeCommunity.setDeal_with("3");
                                                    } else {
                                                        if (!deal_with.contains("3")) {
                                                            mChangeCommunity.setDeal_with(deal_with + ",3");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                                    //理疗 4
                                                    mChangeCommunity.setPhysiotherapy_content(content);
                                                    mChangeCommunity.setPhysiotherapy_position(position);
                                                    mChangeCommunity.setPhysiotherapy_time(time);
                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeCommunity.setDeal_with("4");
                                                    } else {
                                                        if (!deal_with.contains("4")) {
                                                            mChangeCommunity.setDeal_with(deal_with + ",4");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                                    //服药 8
                                                    mChangeCommunity.setChinese_medical_content(position);
                                                    mChangeCommunity.setChinese_medical_num(content);
                                                    mChangeCommunity.setChinese_medical_method(time);
                                                    String deal_with = mChangeCommunity.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeCommunity.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeCommunity.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                }
                                                // Posts the community record. As in the local path,
                                                // the field mapping is content to *_content and so
                                                // on, with prescriptions crossed.
                                                EventBus.getDefault().post(mChangeCommunity);
                                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                                // 其他诊所 关键字:is_other_clinic
                                                if (mChangeOtherClinic == null) {
                                                    // An other-clinic record created in this path gets
                                                    // no judge_role, unlike the local path, which sets
                                                    // 病人创建.
                                                    mChangeOtherClinic = new OtherTreatment();
                                                }
                                                if (mType == OtherConstants.MASSAGE) {
                                                    //按摩 1
                                                    mChangeOtherClinic.setMassage_content(content);
                                                    mChangeOtherClinic.setMassage_position(position);
                                                    mChangeOtherClinic.setMassage_time(time);
                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeOtherClinic.setDeal_with("1");
                                                    } else {
                                                        if (!deal_with.contains("1")) {
                                                            mChangeOtherClinic.setDeal_with(deal_with + ",1");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.ACUPUNCTURE) {
                                                    //针灸 2
                                                    mChangeOtherClinic.setAcupuncture_content(content);
                                                    mChangeOtherClinic.setAcupuncture_position(position);
                                                    mChangeOtherClinic.setAcupuncture_time(time);
                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeOtherClinic.setDeal_with("2");
                                                    } else {
                                                        if (!deal_with.contains("2")) {
                                                            mChangeOtherClinic.setDeal_with(deal_with + ",2");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.MOXIBUSTION) {
                                                    //艾灸 3
                                                    mChangeOtherClinic.setMoxibustion_content(content);
                                                    mChangeOtherClinic.setMoxibustion_position(position);
                                                    mChangeOtherClinic.setMoxibustion_time(time);
                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeOtherClinic.setDeal_with("3");
                                                    } else {
                                                        if (!deal_with.contains("3")) {
                                                            mChangeOtherClinic.setDeal_with(deal_with + ",3");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                                    //理疗 4
                                                    mChangeOtherClinic.setPhysiotherapy_content(content);
                                                    mChangeOtherClinic.setPhysiotherapy_position(position);
                                                    mChangeOtherClinic.setPhysiotherapy_time(time);
                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeOtherClinic.setDeal_with("4");
                                                    } else {
                                                        if (!deal_with.contains("4")) {
                                                            mChangeOtherClinic.setDeal_with(deal_with + ",4");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                                    //服药 8
                                                    mChangeOtherClinic.setChinese_medical_content(position);
                                                    mChangeOtherClinic.setChinese_medical_num(content);
                                                    mChangeOtherClinic.setChinese_medical_method(time);
                                                    String deal_with = mChangeOtherClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeOtherClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeOtherClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                }
                                                // Posts the other-clinic record to subscribers of
                                                // OtherTreatment.
                                                EventBus.getDefault().post(mChangeOtherClinic);
                                            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                // 医院门诊 关键字:is_hospital_clinic
                                                if (mChangeHospitalClinic == null) {
                                                    // A new outpatient record here gets the judge_role,
                                                    // as in the local path.
                                                    mChangeHospitalClinic = new HospitalClinicOut();
                                                    mChangeHospitalClinic.setJudge_role("病人创建");
                                                }
                                                if (mType == OtherConstants.MASSAGE) {
                                                    //按摩 8
                                                    mChangeHospitalClinic.setMassage_content(content);
                                                    mChangeHospitalClinic.setMassage_position(position);
                                                    mChangeHospitalClinic.setMassage_time(time);
                                                    // In this path only deal_with is merged: "8" for the
                                                    // traditional types and "4" for physiotherapy.
                                                    // chinese_medical_deal_with is left as it was,
                                                    // unlike in the local path.
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.ACUPUNCTURE) {
                                                    //针灸 8
                                                    mChangeHospitalClinic.setAcupuncture_content(content);
                                                    mChangeHospitalClinic.setAcupuncture_position(position);
                                                    mChangeHospitalClinic.setAcupuncture_time(time);
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.MOXIBUSTION) {
                                                    //艾灸 8
                                                    mChangeHospitalClinic.setMoxibustion_content(content);
                                                    mChangeHospitalClinic.setMoxibustion_position(position);
                                                    mChangeHospitalClinic.setMoxibustion_time(time);
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                                    //理疗 4
                                                    mChangeHospitalClinic.setPhysiotherapy_content(content);
                                                    mChangeHospitalClinic.setPhysiotherapy_position(position);
                                                    mChangeHospitalClinic.setPhysiotherapy_time(time);
                                                    // Physiotherapy merges "4" into the outpatient
                                                    // deal_with, the same code the local path uses.
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("4");
                                                    } else {
                                                        if (!deal_with.contains("4")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",4");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                                    //拔罐 8
                                                    mChangeHospitalClinic.setCupping_content(content);
                                                    mChangeHospitalClinic.setCupping_position(position);
                                                    mChangeHospitalClinic.setCupping_time(time);
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                                    //中药处方 8
                                                    mChangeHospitalClinic.setChinese_medical_content(position);
                                                    mChangeHospitalClinic.setChinese_medical_num(content);
                                                    mChangeHospitalClinic.setChinese_medical_method(time);
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                }
                                                // Posts the outpatient record. Its
                                                // chinese_medical_deal_with is whatever the record
                                                // carried in.
                                                EventBus.getDefault().post(mChangeHospitalClinic);
                                            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                // 住院 关键字:is_in_hospital
                                                if (mChangeInHospital == null) {
                                                    // An inpatient record created here gets no
                                                    // judge_role, matching the inpatient local path.
                                                    mChangeInHospital = new HospitalInpatient();
                                                }
                                                if (mType == OtherConstants.MASSAGE) {
                                                    //按摩 8
                                                    mChangeInHospital.setMassage_content(content);
                                                    mChangeInHospital.setMassage_position(position);
                                                    mChangeInHospital.setMassage_time(time);
                                                    // Inpatient types merge into deal_with only, with
                                                    // "8" for everything but physiotherapy.
                                                    // chinese_medical_deal_with is left unchanged.
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.ACUPUNCTURE) {
                                                    //针灸 8
                                                    mChangeInHospital.setAcupuncture_content(content);
                                                    mChangeInHospital.setAcupuncture_position(position);
                                                    mChangeInHospital.setAcupuncture_time(time);
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.MOXIBUSTION) {
                                                    //艾灸 8
                                                    mChangeInHospital.setMoxibustion_content(content);
                                                    mChangeInHospital.setMoxibustion_position(position);
                                                    mChangeInHospital.setMoxibustion_time(time);
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                                    //理疗 4
                                                    mChangeInHospital.setPhysiotherapy_content(content);
                                                    mChangeInHospital.setPhysiotherapy_position(position);
                                                    mChangeInHospital.setPhysiotherapy_time(time);
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("4");
                                                    } else {
                                                        if (!deal_with.contains("4")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",4");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                                    //拔罐 8
                                                    mChangeInHospital.setCupping_content(content);
                                                    mChangeInHospital.setCupping_position(position);
                                                    mChangeInHospital.setCupping_time(time);
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                                    //中药处方 8
                                                    mChangeInHospital.setChinese_medical_content(position);
                                                    mChangeInHospital.setChinese_medical_num(content);
                                                    mChangeInHospital.setChinese_medical_method(time);
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("8");
                                                    } else {
                                                        if (!deal_with.contains("8")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",8");
                                                        }
                                                    }
                                                }
                                                // Posts the inpatient record, the last of the five
                                                // kinds.
                                                EventBus.getDefault().post(mChangeInHospital);
                                            }
                                            // Closes the screen after a successful reply even if
                                            // mStringType matched no kind and nothing was posted.
                                            finish();
                                        }
                                    });

                                } else {
                                    // Server reached but the save was refused (errorCode not 0).
                                    // The overlay is reset again and 保存失败 is shown; the screen
                                    // stays open with the user's input.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);

                                            // The message says the save failed. The fields still
                                            // hold the user's text, so pressing save again resends
                                            // the same values.
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            } else {
                                // Reply body could not be parsed. It is handled the same way as a
                                // nonzero errorCode.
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

                        // Transport failure. The error string is not shown; the user sees the same
                        // 保存失败 message as for a refused save.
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
                    // Disables saving until a reply arrives, so a second tap cannot start another
                    // request while one is pending. Every callback path sets clickable back to
                    // true.
                    titleEntry.setClickable(false);
                    // The spinner image and its container are both shown. The reply paths hide
                    // only rvLoading, which also hides the child image.
                    ivLoading.setVisibility(View.VISIBLE);
                    rvLoading.setVisibility(View.VISIBLE);
                    // Starts the spinner's rotation. It is stopped by clearAnimation in the reply
                    // callbacks.
                    CommonUtils.setRotateAnimation(ivLoading);
                    // JsonBean calls are made off the main thread. The thread reads mType,
                    // mStringType and mId, which are not changed after onCreate, and the final
                    // strings captured above.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // For each type, the three field values are copied into a
                            // type-specific DTO. The save method called on JsonBean is then chosen
                            // by mStringType and receives mId.
                            if (mType == OtherConstants.MASSAGE) {
                                //按摩
                                MassageDto massageDto = new MassageDto();
                                // The same mapping as the local path: the second field is the
                                // content, the first the position, the third the time.
                                massageDto.setMassage_content(content);
                                massageDto.setMassage_position(position);
                                massageDto.setMassage_time(time);
                                // Each record kind has its own numbered save method on JsonBean
                                // for each DTO type. If the kind matches none of the five, no
                                // request is sent.
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    // The application context is passed rather than the activity,
                                    // so the request does not hold the activity itself.
                                    jsonBean.saveSelfDiagnose9(getApplicationContext(), mId, massageDto);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity13(getApplicationContext(), mId, massageDto);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic13(getApplicationContext(), mId, massageDto);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic22(getApplicationContext(), mId, massageDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital28(getApplicationContext(), mId, massageDto);
                                }
                            } else if (mType == OtherConstants.ACUPUNCTURE) {
                                //针灸
                                AcupunctureDto acupunctureDto = new AcupunctureDto();
                                acupunctureDto.setAcupuncture_content(content);
                                acupunctureDto.setAcupuncture_position(position);
                                acupunctureDto.setAcupuncture_time(time);
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    jsonBean.saveSelfDiagnose10(getApplicationContext(), mId, acupunctureDto);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity14(getApplicationContext(), mId, acupunctureDto);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic14(getApplicationContext(), mId, acupunctureDto);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic20(getApplicationContext(), mId, acupunctureDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital26(getApplicationContext(), mId, acupunctureDto);
                                }
                            } else if (mType == OtherConstants.MOXIBUSTION) {
                                //艾灸
                                MoxibustionDto moxibustionDto = new MoxibustionDto();
                                moxibustionDto.setMoxibustion_content(content);
                                moxibustionDto.setMoxibustion_position(position);
                                moxibustionDto.setMoxibustion_time(time);
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    jsonBean.saveSelfDiagnose11(getApplicationContext(), mId, moxibustionDto);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity15(getApplicationContext(), mId, moxibustionDto);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic15(getApplicationContext(), mId, moxibustionDto);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic23(getApplicationContext(), mId, moxibustionDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital29(getApplicationContext(), mId, moxibustionDto);
                                }
                            } else if (mType == OtherConstants.PHYSIOTHERAPY) {
                                //理疗
                                PhysiotherapyDto physiotherapyDto = new PhysiotherapyDto();
                                physiotherapyDto.setPhysiotherapy_content(content);
                                physiotherapyDto.setPhysiotherapy_position(position);
                                physiotherapyDto.setPhysiotherapy_time(time);
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    jsonBean.saveSelfDiagnose12(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity16(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic16(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic28(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital34(getApplicationContext(), mId, physiotherapyDto);
                                }
                            } else if (mType == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                //拔罐
                                CuppingDto physiotherapyDto = new CuppingDto();
                                // Cupping only has save calls for the outpatient and inpatient
                                // kinds. For the other three kinds, this branch sends no request.
                                physiotherapyDto.setCupping_content(content);
                                physiotherapyDto.setCupping_position(position);
                                physiotherapyDto.setCupping_time(time);
                                // The local name says physiotherapyDto, but this object is the
                                // CuppingDto just built.
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic21(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital27(getApplicationContext(), mId, physiotherapyDto);
                                }
                            } else if (mType == OtherConstants.TCMS_PRESCRIPTIONS) {
                                //中药处方
                                ChineseMedicalDto physiotherapyDto = new ChineseMedicalDto();
                                // Crossed mapping as elsewhere: the first field becomes the
                                // prescription content and the second the dose count.
                                physiotherapyDto.setChinese_medical_content(position);
                                physiotherapyDto.setChinese_medical_num(content);
                                physiotherapyDto.setChinese_medical_method(time);
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    jsonBean.saveSelfDiagnose19(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity30(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic30(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic24(getApplicationContext(), mId, physiotherapyDto);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital30(getApplicationContext(), mId, physiotherapyDto);
                                }
                            }
                        }
                    }).start();
                }
                // Ends the save case. The network branch returns here immediately; its result
                // arrives later through the listener.
                break;
            case R.id.rv_voice_part:
            case R.id.ib_voice_position:
                // Records the target field before any permission request.
                // onRequestPermissionsResult reads mPosition to know which field to start on.
                mPosition = 1;
                // Runtime permission checks apply from API 23 (M). Below that, permissions are
                // granted at install, so the else branch starts straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only RECORD_AUDIO is checked, although the request below also asks for the
                    // two storage permissions.
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(CreateMassageActivity.this, Manifest.permission.RECORD_AUDIO);

                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // The asynchronous request uses code 222, which onRequestPermissionsResult
                        // matches. Nothing starts here; that callback starts it if the permission
                        // is granted.
                        ActivityCompat.requestPermissions(CreateMassageActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    } else {
                        // Permission already held, so the position field is handed to
                        // XunFeiUtils.startHearing directly.
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etPosition, true);
                    }
                } else {
                    // Pre-M devices skip the check and start on the position field at once.
                    XunFeiUtils.startHearing(CreateMassageActivity.this, etPosition, true);
                }
                break;
            case R.id.rv_voice_method:
            case R.id.ib_voice_method:
                // The method field's voice controls follow the same permission flow, with target
                // 2.
                mPosition = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(CreateMassageActivity.this, Manifest.permission.RECORD_AUDIO);

                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CreateMassageActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    } else {
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etMethod, true);
                    }
                } else {
                    XunFeiUtils.startHearing(CreateMassageActivity.this, etMethod, true);
                }
                break;
            case R.id.rv_voice_time:
            case R.id.ib_voice_time:
                // The time field's voice controls follow the same permission flow, with target 3.
                mPosition = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(CreateMassageActivity.this, Manifest.permission.RECORD_AUDIO);

                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CreateMassageActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    } else {
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etTime, true);
                    }
                } else {
                    XunFeiUtils.startHearing(CreateMassageActivity.this, etTime, true);
                }
                break;
            // Any other bound click id is ignored.
            default:
                break;
        }
    }

    /**
     * Shared exit check for the title back arrow and the system back key. If any field has been
     * edited since prefill, it asks before finishing; otherwise it finishes at once.
     */
    private void backTips() {
        // mCanBack turns false on the first text change and is not reset, so after one edit every
        // exit asks, even if the text is restored.
        if (!mCanBack) {
            // The dialog warns that leaving without saving loses the entered data and asks for
            // confirmation.
            AlertDialog.Builder dialog = new AlertDialog.Builder(CreateMassageActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            // Confirming finishes without saving and without posting any event.
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            // The cancel listener does nothing, so the dialog just closes and the user stays on
            // the form.
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            dialog.show();
        } else {
            // Nothing was edited, so the screen closes without a prompt.
            finish();
        }
    }

    /**
     * Handles the result of the audio permission request made by the voice controls. Other request
     * codes are passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        switch (requestCode) {
            case 222:
                // Only grantResult[0] is checked. It belongs to RECORD_AUDIO, the first entry in
                // the requested array, so the storage results do not affect starting.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    // Confirms the grant with a toast before starting on the field chosen by
                    // mPosition.
                    ToastUtil.showToast("媒体权限ok");
                    // The field is chosen by the mPosition value saved before the request. -1
                    // starts nothing.
                    if (mPosition == 1) {
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etPosition, true);
                    } else if (mPosition == 2) {
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etMethod, true);
                    } else if (mPosition == 3) {
                        XunFeiUtils.startHearing(CreateMassageActivity.this, etTime, true);
                    }
                } else {
                    // Denial, or an empty result array from a cancelled request, shows a message
                    // asking the user to enable the media permission. No voice input starts.
                    Toast.makeText(CreateMassageActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Codes other than 222 are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    /**
     * Makes sure "8" is present in the outpatient deal_with, using the same merge rule as the
     * inline branches. For example, "" becomes "8", "4" becomes "4,8", and "4,8" is unchanged. The
     * caller must have a non-null mChangeHospitalClinic.
     */
    private void addHospitalClinicDealWith() {
        String deal_with = mChangeHospitalClinic.getDeal_with();
        // isEmpty also covers a null deal_with, so a record without codes gets "8" alone.
        if (TextUtils.isEmpty(deal_with)) {
            mChangeHospitalClinic.setDeal_with("8");
        } else {
            // The substring check keeps repeated saves from appending "8" again.
            if (!deal_with.contains("8")) {
                mChangeHospitalClinic.setDeal_with(deal_with + ",8");
            }
        }
    }

    /**
     * Inpatient counterpart of addHospitalClinicDealWith. It ensures "8" in mChangeInHospital's
     * deal_with and is called only from the existing-record branches, where the record is
     * non-null.
     */
    private void addInHospitalDealWith() {
        String deal_with = mChangeInHospital.getDeal_with();
        if (TextUtils.isEmpty(deal_with)) {
            mChangeInHospital.setDeal_with("8");
        } else {
            if (!deal_with.contains("8")) {
                mChangeInHospital.setDeal_with(deal_with + ",8");
            }
        }
    }

    /**
     * The system back key goes through the same unsaved-changes check. super is not called, so the
     * activity closes only through backTips.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking through MobclickAgent, paired with onPause below.
        MobclickAgent.onResume(this);
        // Page timing starts under the literal name CreateMassageActivity. onPageEnd in onPause
        // uses the same string, so the start and end pair up.
        MobclickAgent.onPageStart("CreateMassageActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics session and page begun in onResume, keeping the calls balanced
        // across each pause.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateMassageActivity");
    }
}
