/*
 * Edits one free-text field for a health record and hands the result back. It serves either a
 * dated monitor note or one section of a clinic, hospital, self-diagnosis or adverse-event record,
 * with the data arriving as Intent extras. onCreate reads the extras and doBusiness uses mType,
 * and for some sections mStringType, to set the title, hint, length cap and prefilled text.
 * onViewClicked saves the field. For a section with mId of -1, the changed entity is posted on
 * EventBus and the screen finishes. With a real id, a JsonBean request runs on a new thread first,
 * and the post happens only when the parsed response has error code 0.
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
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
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
import java.util.Date;
import java.util.Locale;


/**
 * The screen keeps one working copy of the entity being edited, in whichever of the mChange*
 * fields or mAdverse matches the mode. doBusiness fills the text box from that copy, and the save
 * path writes the text back into the same copy before posting it. The copy is created on demand
 * when no extra supplied it. Layout inflation and view binding happen directly in onCreate rather
 * than through the BaseActivity hooks, which are left empty here.
 */
public class MonitorOtherActivity extends BaseActivity {

    /**
     * Tapping this button and tapping rvVoiceResult go to the same voice-input case in
     * onViewClicked, so both share the permission check and the length check.
     */
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;


    /**
     * Date row. Only the OTHERDTO mode leaves it visible. Every other mType branch in doBusiness
     * sets it to GONE, so its click, which needs customDatePicker, can only fire in the one mode
     * that builds the picker.
     */
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    /**
     * Holds the chosen date shown to the user. saveMonitorOther reads its trimmed text as the
     * record date and treats the text "未填写" as no date chosen, which blocks the save.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * The single input that every mode shares. Its trimmed text is the value saved, whatever
     * section mType selects. Several TextWatchers can be stacked on it: a per-mode length cap and
     * the shared one added at the end of doBusiness.
     */
    @BindView(R.id.et_monitor_other)
    EditText etMonitorOther;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.rv_voice_result)
    RelativeLayout rvVoiceResult;
    /**
     * Spinner image inside rvLoading. CommonUtils.setRotateAnimation starts it when a network save
     * begins, and every response path calls clearAnimation on the UI thread to stop it.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Overlay shown while a network save runs. It is hidden again on success, on an error code, on
     * an unparsable response and on failure, together with re-enabling titleEntry.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Current time from CommonUtils.getCurrentTimes, set only in the OTHERDTO branch. It supplies
     * the year used for the fallback start of the picker range, and it is the initial selection
     * passed to customDatePicker.show.
     */
    private String mCurrentTime;
    /**
     * Built only in the OTHERDTO branch of doBusiness. Any other mode leaves it null, which is
     * safe to rely on only because those modes hide rvDate.
     */
    private CustomDatePicker customDatePicker;
    private int isEditDate = 0;//是否编辑日期
    /**
     * Date of the note as it was before editing, from the "change_monitor_time" extra.
     * saveMonitorOther compares it with the current tvDate text to set isEditDate, and it passes
     * it on to saveMonitor.
     */
    private String mOldDate;
    /**
     * Existing monitor note from the "change_monitor_other" extra, or null for a new one. Being
     * non-null switches newOrEdit to 1. saveMonitorOther creates it when it is missing and then
     * overwrites its comment and date.
     */
    private HealthComments mChangeMonitorOther;
    private int mChangePosition = -1;
    /**
     * 0 for a new monitor note and 1 when an existing one was passed in. saveMonitorOther reads it
     * to decide whether a changed date must be flagged, and it also forwards it to saveMonitor.
     */
    private int newOrEdit = 0;
    /**
     * Existing physical-check text, used only to prefill the box in the PHYSICAL_CHECK mode. The
     * saved text goes out in a new PhysicalCheck object, not through this field.
     */
    private String mChangePhysical;
    /**
     * The clinic and hospital entities in this group are each the working copy for one mStringType
     * value. A null extra is replaced with a new instance the first time a branch needs it. The
     * post* helpers write the text into that instance, post it and finish.
     */
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    /**
     * Mode selector from the "monitor_type" extra, compared against OtherConstants values. It
     * defaults to -1 when the extra is missing, and such a value matches none of the branches.
     */
    private int mType;
    /**
     * Server id of the record being edited, from "self_diagnose_mt_id". -1 means the record is not
     * saved yet. In that case section edits are only posted locally; any other value makes the
     * save go through a JsonBean request first.
     */
    private int mId = -1;
    /**
     * Names which kind of parent record the section belongs to: "is_community_clinic",
     * "is_other_clinic", "is_hospital_clinic" or "is_in_hospital". It is compared with
     * TextUtils.equals, so a null value simply matches no branch.
     */
    private String mStringType;
    /**
     * Starts true and becomes false on the first text change after a watcher is attached. backTips
     * reads it to decide between finishing directly and asking for confirmation.
     */
    private boolean mCanBack = true;
    /**
     * Adverse-event entity from the "druguseinformation" extra, used only by REPORT_DESCRIPTION.
     * It is created when missing, and its description is overwritten from the text box on save.
     */
    private Adverse mAdverse;

    /**
     * Reads all extras before inflating, so that doBusiness can consult them while it sets up the
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer extras default to -1 when absent. For mId that means "not yet saved", and for
        // mType it means no mode branch applies.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        // Parcelable extras that were not sent come back null. Each mode either checks for null or
        // creates a fresh entity, except the branches that assume a record exists when mId is not
        // -1.
        mChangeMonitorOther = getIntent().getParcelableExtra("change_monitor_other");
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mOldDate = getIntent().getStringExtra("change_monitor_time");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangePhysical = getIntent().getStringExtra("physical_check");
        mAdverse = getIntent().getParcelableExtra("druguseinformation");
        // Binding must come after setContentView and before doBusiness, because doBusiness
        // dereferences the bound views straight away.
        setContentView(R.layout.activity_monitor_other);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Setting this after doBusiness is harmless, because only saveMonitorOther reads
        // newOrEdit, and it runs later on a click.
        if (mChangeMonitorOther != null) {
            newOrEdit = 1;
        }
    }

    /**
     * BaseActivity hook left empty; the extras are read in onCreate instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Layout is inflated directly in onCreate with setContentView, so this hook supplies no layout
     * id.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * BaseActivity hook left empty; the views come from ButterKnife.bind in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Configures the screen for mType. Each branch sets the title and hint, hides the date row
     * except for OTHERDTO, and, for most modes, adds a watcher that trims the text to a cap and
     * clears mCanBack. It then prefills the box from the matching entity. For clinic sections the
     * entity is picked by mStringType. A final watcher shared by every mode is added last.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The title bar's right-hand text becomes the save action. Its click is handled in the
        // title_entry case of onViewClicked.
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        // Dated monitor-note mode: the only mode that builds a date picker and leaves the date row
        // visible.
        if (mType == OtherConstants.OTHERDTO) {
            titleText.setText("新建记录");
            // Earliest selectable date comes from the stored birthday, read with a null default,
            // so users cannot pick a date before birth.
            String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
            mCurrentTime = CommonUtils.getCurrentTimes();
            String startTime;
            // Without a birthday, the range starts 120 years before the current year. The first
            // four characters of mCurrentTime are parsed as the year, so that value must begin
            // with a four-digit year or parseInt throws. For example, a year Y becomes Y minus 120
            // wherever Y appears in the string.
            if (TextUtils.isEmpty(birhtday)) {
                String currentYear = mCurrentTime.substring(0, 4);
                String s = "" + (Integer.parseInt(currentYear) - 120);
                startTime = mCurrentTime.replace(currentYear, s) + "00:00";
            } else {
                // Birthday is taken as a date, and midnight is appended to match the picker's
                // "yyyy-MM-dd HH:mm" style.
                startTime = birhtday + " 00:00";
            }

            // Latest selectable moment is now, formatted with the same pattern the picker range
            // uses. A fixed locale keeps the digits and layout independent of the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String now = sdf.format(new Date());
            String s1 = (Integer.parseInt(now.substring(0, 4)) + 3) + now.substring(4);

            // The picker returns a date-time string. Only the part before the first space, the
            // date, is shown in tvDate and later saved.
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    tvDate.setText(time.split(" ")[0]);
                }
            }, startTime, now);
            customDatePicker.showSpecificTime(false);
            customDatePicker.setIsLoop(true);
            // Prefill happens before any TextWatcher is attached in this branch, so loading an
            // existing note does not clear mCanBack.
            if (mChangeMonitorOther != null) {
                String comment = mChangeMonitorOther.getComment();
                String create_date = mChangeMonitorOther.getCreate_date();
                if (!TextUtils.isEmpty(create_date)) {
                    tvDate.setText(create_date);
                }
                if (!TextUtils.isEmpty(comment)) {
                    etMonitorOther.setText(comment);
                    // Placing the cursor at the end of the loaded text, here and in the other
                    // prefills, lets the user continue typing instead of inserting at the start.
                    etMonitorOther.setSelection(comment.length());
                }
            }
            // Caps the note at 200 characters and clears mCanBack on any edit.
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The check is on the trimmed text, so surrounding spaces do not count. For
                    // example, 205 visible characters keep only the first 200 after trimming, and
                    // the cursor moves to the end. Calling setText inside onTextChanged fires the
                    // watchers again, but the new length is 200, so the branch does not repeat.
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 200) {
                        etMonitorOther.setText(data.substring(0, 200));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入200字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any edit counts as unsaved work, so back now shows the confirmation dialog.
                    mCanBack = false;
                }
            });
        } else if (mType == OtherConstants.PHYSICAL_CHECK) {
            // Physical-check mode. Its text comes from a plain string extra, and it is saved as a
            // PhysicalCheck object, with the parent entity picked by mStringType on save.
            titleText.setText("物理检查");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请描述物理检查具体事项和内容");
            // The prefill runs before the 500-character watcher is attached, so showing the
            // existing text does not mark the screen as changed.
            if (!TextUtils.isEmpty(mChangePhysical)) {
                etMonitorOther.setText(mChangePhysical);
                etMonitorOther.setSelection(mChangePhysical.length());
            }
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    // Same trim-and-cut rule as the note watcher, with a 500-character cap. For
                    // example, 520 trimmed characters are cut to the first 500 and the toast is
                    // shown.
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
        } else if (mType == OtherConstants.DISEASE_DESCRIPTION) {
            // Self-diagnosis description mode. The text is stored in
            // SelfDiagnosisTreatment.disease_description.
            titleText.setText("病情描述");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入病情描述");
            // Unsaved record: a missing entity is replaced by a new one so that the save path has
            // an object to fill. With a real id, the record extra must have been supplied, because
            // the else branch reads it without a null check.
            if (mId == -1) {
                if (mChangeSelfDiagnoise == null) {
                    mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                }
                String disease_description = mChangeSelfDiagnoise.getDisease_description();
                if (!TextUtils.isEmpty(disease_description)) {
                    etMonitorOther.setText(disease_description);
                    etMonitorOther.setSelection(disease_description.length());
                }
            } else {
                String disease_description = mChangeSelfDiagnoise.getDisease_description();
                if (!TextUtils.isEmpty(disease_description)) {
                    etMonitorOther.setText(disease_description);
                    etMonitorOther.setSelection(disease_description.length());
                }
            }
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
        } else if (mType == OtherConstants.COMMUNITY_MAIN_SUIT) {
            // Main-complaint mode. It works for all four parent record kinds, and the capping
            // watcher is attached before the prefill below.
            titleText.setText("主诉");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入主诉");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            // mStringType selects which parent entity supplies and later receives the main_suit
            // text. A value that matches none of the four strings leaves the box empty.
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                if (mId == -1) {
                    // New community, other-clinic and hospital-clinic entities get the judge role
                    // "病人创建" when created here. A new HospitalInpatient is created without setting
                    // one.
                    if (mChangeCommunity == null) {
                        mChangeCommunity = new CommunityCare();
                        mChangeCommunity.setJudge_role("病人创建");
                    }
                    String main_suit = mChangeCommunity.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                } else {
                    // With a real id, the community entity must have come in through the extra,
                    // because it is dereferenced directly.
                    String main_suit = mChangeCommunity.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                }
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeOtherClinic == null) {
                        mChangeOtherClinic = new OtherTreatment();
                        mChangeOtherClinic.setJudge_role("病人创建");
                    }
                    String main_suit = mChangeOtherClinic.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                } else {
                    String main_suit = mChangeOtherClinic.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                }
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeHospitalClinic == null) {
                        mChangeHospitalClinic = new HospitalClinicOut();
                        mChangeHospitalClinic.setJudge_role("病人创建");
                    }
                    String main_suit = mChangeHospitalClinic.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                } else {
                    String main_suit = mChangeHospitalClinic.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                }
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mId == -1) {
                    if (mChangeInHospital == null) {
                        mChangeInHospital = new HospitalInpatient();
                    }
                    String main_suit = mChangeInHospital.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                } else {
                    String main_suit = mChangeInHospital.getMain_suit();
                    if (!TextUtils.isEmpty(main_suit)) {
                        etMonitorOther.setText(main_suit);
                        etMonitorOther.setSelection(main_suit.length());
                    }
                }
            }

        } else if (mType == OtherConstants.COMMUNITY_HISTORY) {
            // Present-history mode. Its cap is larger than the other sections.
            titleText.setText("现病史");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入现病史");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    // Cap is 1000 characters after trimming. For example, 1003 characters become
                    // the first 1000, and the cursor moves to the end.
                    if (!TextUtils.isEmpty(data) && data.length() > 1000) {
                        etMonitorOther.setText(data.substring(0, 1000));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入1000字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                if (mId == -1) {
                    // Unlike the main-complaint branch, a new community or other-clinic entity
                    // created here gets no judge role. postCommunityHistory and
                    // postOtherClinicHistory only set one on entities they create themselves.
                    if (mChangeCommunity == null) {
                        mChangeCommunity = new CommunityCare();
                    }
                    String disease_history = mChangeCommunity.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeCommunity.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeOtherClinic == null) {
                        mChangeOtherClinic = new OtherTreatment();
                    }
                    String disease_history = mChangeOtherClinic.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeOtherClinic.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeHospitalClinic == null) {
                        mChangeHospitalClinic = new HospitalClinicOut();
                        mChangeHospitalClinic.setJudge_role("病人创建");
                    }
                    String disease_history = mChangeHospitalClinic.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeHospitalClinic.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mId == -1) {
                    if (mChangeInHospital == null) {
                        mChangeInHospital = new HospitalInpatient();
                    }
                    String disease_history = mChangeInHospital.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeInHospital.getDisease_history();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            }

        } else if (mType == OtherConstants.COMMUNITY_OPERATION) {
            // Operation mode. This branch attaches no length-capping watcher, so only the shared
            // watcher at the end of doBusiness applies to it.
            titleText.setText("手术");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入手术详情");
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeCommunity == null) {
                        mChangeCommunity = new CommunityCare();
                        mChangeCommunity.setJudge_role("病人创建");
                    }
                    // The variable reuses the name disease_history, but it holds operation_content
                    // for the selected entity.
                    String disease_history = mChangeCommunity.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeCommunity.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeOtherClinic == null) {
                        mChangeOtherClinic = new OtherTreatment();
                        mChangeOtherClinic.setJudge_role("病人创建");
                    }
                    String disease_history = mChangeOtherClinic.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeOtherClinic.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeHospitalClinic == null) {
                        mChangeHospitalClinic = new HospitalClinicOut();
                        mChangeHospitalClinic.setJudge_role("病人创建");
                    }
                    String disease_history = mChangeHospitalClinic.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeHospitalClinic.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mId == -1) {
                    if (mChangeInHospital == null) {
                        mChangeInHospital = new HospitalInpatient();
                    }
                    String disease_history = mChangeInHospital.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeInHospital.getOperation_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            }
        } else if (mType == OtherConstants.HOSPITAL_CLINIC_DIET) {
            // Diet mode, for hospital-clinic and inpatient records only. Unlike the other clinic
            // sections, it does not split on mId and always falls back to a new entity when none
            // was passed.
            titleText.setText("饮食");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入饮食详情");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            // The hospital-clinic check passes the literal first and the inpatient check passes it
            // second. TextUtils.equals treats both orders the same, including when mStringType is
            // null.
            if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String disease_history = mChangeHospitalClinic.getDiet_content();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String disease_history = mChangeInHospital.getDiet_content();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            }
        } else if (mType == OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE) {
            // Lifestyle mode. Only a hospital-clinic parent prefills the box. Other mStringType
            // values leave it empty.
            titleText.setText("生活方式");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入生活方式");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeHospitalClinic == null) {
                        mChangeHospitalClinic = new HospitalClinicOut();
                        mChangeHospitalClinic.setJudge_role("病人创建");
                    }
                    String disease_history = mChangeHospitalClinic.getLife_style_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeHospitalClinic.getLife_style_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            }
        } else if (mType == OtherConstants.HOSPITAL_CLINIC_NURING) {
            // Nursing mode, for hospital-clinic and inpatient records.
            titleText.setText("护理");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入护理详情");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mId == -1) {
                    if (mChangeHospitalClinic == null) {
                        mChangeHospitalClinic = new HospitalClinicOut();
                        mChangeHospitalClinic.setJudge_role("病人创建");
                    }
                    String disease_history = mChangeHospitalClinic.getNursing_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeHospitalClinic.getNursing_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mId == -1) {
                    if (mChangeInHospital == null) {
                        mChangeInHospital = new HospitalInpatient();
                    }
                    String disease_history = mChangeInHospital.getNursing_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                } else {
                    String disease_history = mChangeInHospital.getNursing_content();
                    if (!TextUtils.isEmpty(disease_history)) {
                        etMonitorOther.setText(disease_history);
                        etMonitorOther.setSelection(disease_history.length());
                    }
                }
            }
        } else if (mType == OtherConstants.HOSPITAL_OUT_RECORD) {
            // Discharge-record mode. It always reads from the HospitalInpatient entity, whatever
            // mStringType says.
            titleText.setText("出院记录");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入出院记录");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            // Unsaved record: a missing inpatient entity is created. With a real id, it must have
            // arrived through the "change_hospital_inpatient" extra.
            if (mId == -1) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String disease_history = mChangeInHospital.getOut_record();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            } else {
                String disease_history = mChangeInHospital.getOut_record();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            }
        } else if (OtherConstants.REPORT_DESCRIPTION == mType) {
            // Adverse-event description mode. The text lives in Adverse.adverseReactionsDesc.
            titleText.setText("事件过程描述");
            rvDate.setVisibility(View.GONE);
            etMonitorOther.setHint("请输入发生不良反应时症状、体征、临床检验等及处理情况");
            etMonitorOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String data = etMonitorOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data) && data.length() > 500) {
                        etMonitorOther.setText(data.substring(0, 500));
                        etMonitorOther.setSelection(etMonitorOther.getText().length());
                        ToastUtil.showToastCenter("最多输入500字");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mCanBack = false;
                }
            });
            // With mId of -1 a missing Adverse is created. Otherwise the "druguseinformation"
            // extra must be present, since it is read directly.
            if (mId == -1) {
                if (mAdverse == null) {
                    mAdverse = new Adverse();
                }
                String disease_history = mAdverse.getAdverseReactionsDesc();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            } else {
                String disease_history = mAdverse.getAdverseReactionsDesc();
                if (!TextUtils.isEmpty(disease_history)) {
                    etMonitorOther.setText(disease_history);
                    etMonitorOther.setSelection(disease_history.length());
                }
            }
        }
        // Attached last in every mode, including modes with no branch-specific watcher. It clears
        // mCanBack on both onTextChanged and afterTextChanged, so any edit after setup triggers
        // the discard prompt.
        etMonitorOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    @OnClick({R.id.rv_date, R.id.title_img_back, R.id.title_entry, R.id.rv_voice_result, R.id.ib_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rv_date:
                // Opens the picker preselected at the time captured in doBusiness. Only the
                // OTHERDTO mode sets customDatePicker, and every other mode hides this row.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_voice_result:
            case R.id.ib_voice:
                // Voice input is refused when the current untrimmed text is exactly 300 characters
                // long. Any other length goes on to the permission check.
                String datas = etMonitorOther.getText().toString();
                if (!TextUtils.isEmpty(datas) && datas.length() == 300) {
                    ToastUtil.showToast("输入已达上限");
                    return;
                }
                // Runtime permissions apply only from Android M onward. Older versions start
                // listening directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(MonitorOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Requests audio and storage permissions under code 222 and returns.
                        // Listening then resumes from onRequestPermissionsResult if recording is
                        // granted. Only RECORD_AUDIO is checked here, so a granted microphone with
                        // denied storage still goes straight to startHearing.
                        ActivityCompat.requestPermissions(MonitorOtherActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                                }, 222);
                        return;
                    } else {
                        // XunFeiUtils.startHearing receives the activity, the text box and the
                        // flag true.
                        XunFeiUtils.startHearing(MonitorOtherActivity.this, etMonitorOther, true);
                    }
                } else {
                    XunFeiUtils.startHearing(MonitorOtherActivity.this, etMonitorOther, true);
                }
                break;
            case R.id.title_img_back:
                // The on-screen back arrow goes through the same unsaved-changes check as the
                // system back key.
                backTips();
                break;
            case R.id.title_entry:
                // An empty trimmed text blocks saving a new record with a toast. For an existing
                // record (mId not -1), empty text is allowed, so saving can clear that section on
                // the server.
                String other = etMonitorOther.getText().toString().trim();
                if (TextUtils.isEmpty(other) && mId == -1) {
                    ToastUtil.showToast("请填写内容");
                    return;
                }
                if (TextUtils.isEmpty(other) && mId != -1) {
                    other = "";
                }
                // A final copy is needed because the anonymous listener and Runnable classes below
                // capture the text.
                final String otherDatas = other;
                if (mType == OtherConstants.OTHERDTO) {
                    // Monitor notes do their own date and content checks in saveMonitorOther and
                    // always save through the network, whatever mId holds.
                    saveMonitorOther();
                } else if (mType == OtherConstants.PHYSICAL_CHECK) {
                    // The saved physical-check text travels in its own PhysicalCheck object,
                    // posted on EventBus separately from the parent entity.
                    final PhysicalCheck physicalCheck = new PhysicalCheck();
                    physicalCheck.setContent(other);
                    // Unsaved record: postPhysical first posts the parent entity with its check
                    // flag set, then the PhysicalCheck is posted, and only then does the screen
                    // finish, so subscribers get both objects.
                    if (mId == -1) {
                        postPhysical();
                        EventBus.getDefault().post(physicalCheck);
                        finish();
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        // The listener is registered before the request thread starts, so the
                        // callback cannot arrive before it is set. The same pattern repeats in
                        // every edit branch below.
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                // The spinner is stopped and the save button re-enabled on every
                                // response. The UI work is posted with runOnUiThread so it runs on
                                // the main thread whichever thread delivers the callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                // A null result from GsonUtil.parseJsonToBean leads to the generic
                                // failure toast instead of the error-code check.
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    // Error code 0 is the only outcome that updates the local
                                    // entities and closes the screen. Posting and finishing happen
                                    // on the UI thread, in the same order as the unsaved path.
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                postPhysical();
                                                EventBus.getDefault().post(physicalCheck);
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
                                                // A non-zero code shows the server's error message
                                                // after "保存失败:" and keeps the screen open, so the
                                                // user can retry.
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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

                            @Override
                            public void isFailure(String error) {
                                // A transport failure also keeps the screen open, re-enables
                                // saving and shows the plain failure toast.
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
                        // titleEntry is disabled before the request starts, which blocks a second
                        // save tap until a callback re-enables it.
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        // The request runs on a plain new thread. Only community and other-clinic
                        // parents send a physical-check save here; any other mStringType sends
                        // nothing.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity26(getApplicationContext(), mId, physicalCheck);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic26(getApplicationContext(), mId, physicalCheck);
                                }
                            }
                        }).start();
                    }

                } else if (mType == OtherConstants.DISEASE_DESCRIPTION) {
                    //保存
                    if (mId == -1) {
                        // Unsaved self-diagnosis: the description goes straight into the entity,
                        // which is posted, and the screen closes with no request.
                        if (mChangeSelfDiagnoise == null) {
                            mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                        }
                        mChangeSelfDiagnoise.setDisease_description(otherDatas);
                        EventBus.getDefault().post(mChangeSelfDiagnoise);
                        finish();
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The null check is repeated here so that the post
                                                // never dereferences a missing entity, even though a
                                                // real id implies one was passed.
                                                if (mChangeSelfDiagnoise == null) {
                                                    mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                                                }
                                                mChangeSelfDiagnoise.setDisease_description(otherDatas);
                                                EventBus.getDefault().post(mChangeSelfDiagnoise);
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
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // saveSelfDiagnose3 receives the record id and the text. The
                                // entity is changed only after the server confirms.
                                jsonBean.saveSelfDiagnose3(getApplicationContext(), mId, otherDatas);
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.COMMUNITY_MAIN_SUIT) {
                    // Unsaved record: the matching post helper stores main_suit, posts the entity
                    // and finishes. An mStringType that matches none of the four values makes the
                    // tap do nothing.
                    if (mId == -1) {
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            postCommunityMainSuit(otherDatas);
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            postOtherClinicMainSuit(otherDatas);
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            postHospitalClinicMainSuit(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            postInHospitalMainSuit(otherDatas);
                        }
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // After a confirmed save, the same post helpers as
                                                // the unsaved path update the local copy, so both
                                                // paths leave subscribers with identical data.
                                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                                    postCommunityMainSuit(otherDatas);
                                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                                    postOtherClinicMainSuit(otherDatas);
                                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    postHospitalClinicMainSuit(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    postInHospitalMainSuit(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each parent kind has its own JsonBean save method for main_suit,
                                // picked by the same mStringType comparison used when posting.
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity9(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic9(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic10(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital16(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.COMMUNITY_HISTORY) {
                    if (mId == -1) {
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            postCommunityHistory(otherDatas);
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            postOtherClinicHistory(otherDatas);
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            postHospitalClinicHistory(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            postInHospitalHistory(otherDatas);
                        }
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                                    postCommunityHistory(otherDatas);
                                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                                    postOtherClinicHistory(otherDatas);
                                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    postHospitalClinicHistory(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    postInHospitalHistory(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.saveCommunity10(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.saveOtherClinic10(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic11(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital17(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.COMMUNITY_OPERATION) {
                    // Operation saves for an unsaved record go through post helpers that also add
                    // a deal_with token. That token is 5 for community and other-clinic records
                    // and 6 for hospital-clinic and inpatient records.
                    if (mId == -1) {
                        if (TextUtils.equals("is_community_clinic", mStringType)) {
                            postCommunityOperation(otherDatas);
                        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                            postOtherClinicOperation(otherDatas);
                        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            postHospitalClinicOperation(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            postInHospitalOperation(otherDatas);
                        }
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On a confirmed save, the same helpers apply the
                                                // operation text and deal_with token as the unsaved
                                                // path.
                                                if (TextUtils.equals("is_community_clinic", mStringType)) {
                                                    postCommunityOperation(otherDatas);
                                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                                    postOtherClinicOperation(otherDatas);
                                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    postHospitalClinicOperation(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    postInHospitalOperation(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.HOSPITAL_CLINIC_DIET) {
                    if (mId == -1) {
                        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mChangeHospitalClinic == null) {
                                mChangeHospitalClinic = new HospitalClinicOut();
                                mChangeHospitalClinic.setJudge_role("病人创建");
                            }
                            // Adds token 1 to the comma-separated deal_with list unless it is
                            // already there. Because "10" also contains the character 1, a list
                            // holding 10 is checked again after CommonUtils.removeDealWith takes
                            // "10" out. For example, "2" becomes "2,1", and an empty list becomes
                            // "1". If what removeDealWith leaves from "2,10" has no 1, the list
                            // becomes "2,10,1".
                            String deal_with = mChangeHospitalClinic.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeHospitalClinic.setDeal_with("1");
                            } else if (!deal_with.contains("1")) {
                                mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                            } else if (deal_with.contains("10")) {
                                // When the list has 10, only the result of removeDealWith decides
                                // whether 1 is missing. The stored value keeps 10 and simply gets
                                // ",1" appended.
                                String s = CommonUtils.removeDealWith(deal_with, "10");
                                if (TextUtils.isEmpty(s)) {
                                    mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                                } else if (!s.contains("1")) {
                                    mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                                }
                            }
                            // The diet text is written and the entity posted only after deal_with
                            // has been updated, so subscribers receive both changes together.
                            postHospitalClinicDiet(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            // A new HospitalInpatient gets no judge role, matching the other
                            // inpatient branches.
                            if (mChangeInHospital == null) {
                                mChangeInHospital = new HospitalInpatient();
                            }
                            String deal_with = mChangeInHospital.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeInHospital.setDeal_with("1");
                            } else if (!deal_with.contains("1")) {
                                mChangeInHospital.setDeal_with(deal_with + ",1");
                            } else if (deal_with.contains("10")) {
                                String s = CommonUtils.removeDealWith(deal_with, "10");
                                if (TextUtils.isEmpty(s)) {
                                    mChangeInHospital.setDeal_with(deal_with + ",1");
                                } else if (!s.contains("1")) {
                                    mChangeInHospital.setDeal_with(deal_with + ",1");
                                }
                            }
                            postInHospitalDiet(otherDatas);
                        }
                    } else {
                        // Editing a saved record: the deal_with update and the post wait for a
                        // successful response.
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    // mChangeHospitalClinic is dereferenced without a
                                                    // null check, so a saved hospital-clinic record must
                                                    // have been passed in. The same holds for
                                                    // mChangeInHospital below.
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("1");
                                                    } else if (!deal_with.contains("1")) {
                                                        mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                                                    } else if (deal_with.contains("10")) {
                                                        String s = CommonUtils.removeDealWith(deal_with, "10");
                                                        if (TextUtils.isEmpty(s)) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                                                        } else if (!s.contains("1")) {
                                                            mChangeHospitalClinic.setDeal_with(deal_with + ",1");
                                                        }
                                                    }
                                                    postHospitalClinicDiet(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("1");
                                                    } else if (!deal_with.contains("1")) {
                                                        mChangeInHospital.setDeal_with(deal_with + ",1");
                                                    } else if (deal_with.contains("10")) {
                                                        String s = CommonUtils.removeDealWith(deal_with, "10");
                                                        if (TextUtils.isEmpty(s)) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",1");
                                                        } else if (!s.contains("1")) {
                                                            mChangeInHospital.setDeal_with(deal_with + ",1");
                                                        }
                                                    }
                                                    postInHospitalDiet(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Diet text is sent with saveHospitalClinic17 or saveInHospital23,
                                // depending on the parent kind.
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic17(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital23(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.HOSPITAL_CLINIC_NURING) {
                    if (mId == -1) {
                        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mChangeHospitalClinic == null) {
                                mChangeHospitalClinic = new HospitalClinicOut();
                                mChangeHospitalClinic.setJudge_role("病人创建");
                            }
                            // Nursing adds token 2 to deal_with with a plain contains check: empty
                            // becomes "2", and "1" becomes "1,2". A list that already contains the
                            // character 2 is left as it is.
                            String deal_with = mChangeHospitalClinic.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeHospitalClinic.setDeal_with("2");
                            } else if (!deal_with.contains("2")) {
                                mChangeHospitalClinic.setDeal_with(deal_with + ",2");
                            }
                            postHospitalClinicNuring(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mChangeInHospital == null) {
                                mChangeInHospital = new HospitalInpatient();
                            }
                            String deal_with = mChangeInHospital.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeInHospital.setDeal_with("2");
                            } else if (!deal_with.contains("2")) {
                                mChangeInHospital.setDeal_with(deal_with + ",2");
                            }
                            postInHospitalNuring(otherDatas);
                        }
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("2");
                                                    } else if (!deal_with.contains("2")) {
                                                        mChangeHospitalClinic.setDeal_with(deal_with + ",2");
                                                    }
                                                    postHospitalClinicNuring(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("2");
                                                    } else if (!deal_with.contains("2")) {
                                                        mChangeInHospital.setDeal_with(deal_with + ",2");
                                                    }
                                                    postInHospitalNuring(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    // Nursing text is sent with saveHospitalClinic18 or
                                    // saveInHospital24.
                                    jsonBean.saveHospitalClinic18(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital24(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE) {
                    if (mId == -1) {
                        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                            if (mChangeHospitalClinic == null) {
                                mChangeHospitalClinic = new HospitalClinicOut();
                                mChangeHospitalClinic.setJudge_role("病人创建");
                            }
                            // Lifestyle adds token 3 the same way. For example, "1,2" becomes
                            // "1,2,3", and an empty value becomes "3".
                            String deal_with = mChangeHospitalClinic.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeHospitalClinic.setDeal_with("3");
                            } else if (!deal_with.contains("3")) {
                                mChangeHospitalClinic.setDeal_with(deal_with + ",3");
                            }
                            postHospitalClinicLife(otherDatas);
                        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                            if (mChangeInHospital == null) {
                                mChangeInHospital = new HospitalInpatient();
                            }
                            String deal_with = mChangeInHospital.getDeal_with();
                            if (TextUtils.isEmpty(deal_with)) {
                                mChangeInHospital.setDeal_with("3");
                            } else if (!deal_with.contains("3")) {
                                mChangeInHospital.setDeal_with(deal_with + ",3");
                            }
                            postInHospitalLife(otherDatas);
                        }
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                                    String deal_with = mChangeHospitalClinic.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeHospitalClinic.setDeal_with("3");
                                                    } else if (!deal_with.contains("3")) {
                                                        mChangeHospitalClinic.setDeal_with(deal_with + ",3");
                                                    }
                                                    postHospitalClinicLife(otherDatas);
                                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    String deal_with = mChangeInHospital.getDeal_with();
                                                    if (TextUtils.isEmpty(deal_with)) {
                                                        mChangeInHospital.setDeal_with("3");
                                                    } else if (!deal_with.contains("3")) {
                                                        mChangeInHospital.setDeal_with(deal_with + ",3");
                                                    }
                                                    postInHospitalLife(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    // Lifestyle text is sent with saveHospitalClinic19 or
                                    // saveInHospital25.
                                    jsonBean.saveHospitalClinic19(getApplicationContext(), mId, otherDatas);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital25(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (mType == OtherConstants.HOSPITAL_OUT_RECORD) {
                    // An unsaved discharge record is stored on the inpatient entity whatever
                    // mStringType holds. A saved one is sent and posted only when mStringType is
                    // "is_in_hospital".
                    if (mId == -1) {
                        postInHospitalOutRecord(otherDatas);
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                                    postInHospitalOutRecord(otherDatas);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital37(getApplicationContext(), mId, otherDatas);
                                }
                            }
                        }).start();
                    }
                } else if (OtherConstants.REPORT_DESCRIPTION == mType) {
                    // The text is re-read and trimmed from the box instead of using otherDatas. It
                    // gives the same string, and it is stored on mAdverse before branching, so
                    // both paths carry it.
                    String trim = etMonitorOther.getText().toString().trim();
                    if (mAdverse == null) {
                        mAdverse = new Adverse();
                    }
                    mAdverse.setAdverseReactionsDesc(trim);
                    // Unsaved adverse record: the updated Adverse is posted and the screen closes
                    // with no request.
                    if (mId == -1) {
                        EventBus.getDefault().post(mAdverse);
                        finish();
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(mAdverse);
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
                                                ToastUtil.showToast("保存失败:" + commonNetEntity.getErrorMessage());
                                            }
                                        });
                                    }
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
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        // The type is set to 8 on the shared mAdverse object only in the edit
                        // path, before addAdverse sends it with the argument 2.
                        mAdverse.setType(8);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.addAdverse(getApplicationContext(), mAdverse, 2);
                            }
                        }).start();
                    }
                }
                break;
        }
    }

    /**
     * Marks the parent clinic entity as having a physical check by adding token 1 to its
     * comma-separated check_flags, then posts it. It does not finish, so callers finish after also
     * posting the PhysicalCheck.
     */
    private void postPhysical() {
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mChangeCommunity == null) {
                mChangeCommunity = new CommunityCare();
                mChangeCommunity.setJudge_role("病人创建");
            }
            // For example, null or empty flags become "1", "2" becomes "2,1", and flags already
            // containing the character 1 stay as they are.
            String check_flags = mChangeCommunity.getCheck_flags();
            if (TextUtils.isEmpty(check_flags)) {
                check_flags = "1";
            } else if (!check_flags.contains("1")) {
                check_flags += ",1";
            }
            mChangeCommunity.setCheck_flags(check_flags);
            EventBus.getDefault().post(mChangeCommunity);
        } else {
            if (mChangeOtherClinic == null) {
                mChangeOtherClinic = new OtherTreatment();
                mChangeOtherClinic.setJudge_role("病人创建");
            }
            String check_flags = mChangeOtherClinic.getCheck_flags();
            if (TextUtils.isEmpty(check_flags)) {
                check_flags = "1";
            } else if (!check_flags.contains("1")) {
                check_flags += ",1";
            }
            mChangeOtherClinic.setCheck_flags(check_flags);
            EventBus.getDefault().post(mChangeOtherClinic);
        }
    }

    /**
     * Finishes at once when nothing was edited. Otherwise it asks for confirmation, and the
     * dialog's positive button finishes, discarding the edits.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MonitorOtherActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // The negative button has an empty listener. The standard AlertDialog closes itself on
            // a button tap, which leaves the user on the screen with the text intact.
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

    /**
     * Handles the result of the permission request made by the voice-input click under code 222.
     * Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Only the first result is checked. It belongs to RECORD_AUDIO, the first
                // permission requested, so the storage results do not affect whether listening
                // starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(MonitorOtherActivity.this, etMonitorOther, true);
                } else {
                    Toast.makeText(MonitorOtherActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Stores the discharge record on the inpatient entity, creating one when missing, posts it and
     * closes the screen. It is reached from both the unsaved path and a confirmed edit.
     */
    private void postInHospitalOutRecord(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setOut_record(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();

    }

    /**
     * Stores lifestyle text on the hospital-clinic entity and posts it. A new entity gets the
     * judge role "病人创建". The deal_with token 3 is added by the caller beforehand, not here.
     */
    private void postHospitalClinicLife(String other) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setLife_style_content(other);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Inpatient counterpart of postHospitalClinicLife: it sets no judge role, and the caller has
     * already added token 3.
     */
    private void postInHospitalLife(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setLife_style_content(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Stores nursing text on the hospital-clinic entity, posts it and finishes. The caller adds
     * deal_with token 2 before calling.
     */
    private void postHospitalClinicNuring(String other) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setNursing_content(other);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Stores nursing text on the inpatient entity and posts it. A newly created entity gets no
     * judge role.
     */
    private void postInHospitalNuring(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setNursing_content(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Stores diet text on the hospital-clinic entity and posts it. Token 1 in deal_with is handled
     * by the caller.
     */
    private void postHospitalClinicDiet(String other) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setDiet_content(other);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Inpatient diet counterpart: it creates the entity if needed, sets diet_content, posts it and
     * closes.
     */
    private void postInHospitalDiet(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDiet_content(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Unlike the diet, nursing and lifestyle helpers, the operation helpers add their own
     * deal_with token. Here, token 5 is appended for other-clinic records when the list lacks the
     * character 5.
     */
    private void postOtherClinicOperation(String other) {

        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setOperation_content(other);
        String deal_with = mChangeOtherClinic.getDeal_with();
        if (TextUtils.isEmpty(deal_with)) {
            mChangeOtherClinic.setDeal_with("5");
        } else if (!deal_with.contains("5")) {
            mChangeOtherClinic.setDeal_with(deal_with + ",5");
        }
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    /**
     * Hospital-clinic operations use token 6. For example, "1,2" becomes "1,2,6", and an empty
     * list becomes "6".
     */
    private void postHospitalClinicOperation(String otherDatas) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setOperation_content(otherDatas);
        String deal_with = mChangeHospitalClinic.getDeal_with();
        if (TextUtils.isEmpty(deal_with)) {
            mChangeHospitalClinic.setDeal_with("6");
        } else if (!deal_with.contains("6")) {
            mChangeHospitalClinic.setDeal_with(deal_with + ",6");
        }
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Inpatient operations also use token 6, and a newly created entity gets no judge role.
     */
    private void postInHospitalOperation(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setOperation_content(other);
        String deal_with = mChangeInHospital.getDeal_with();
        if (TextUtils.isEmpty(deal_with)) {
            mChangeInHospital.setDeal_with("6");
        } else if (!deal_with.contains("6")) {
            mChangeInHospital.setDeal_with(deal_with + ",6");
        }
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }


    /**
     * Community operations use token 5, the same as other-clinic records, and a new entity gets
     * the judge role.
     */
    private void postCommunityOperation(String other) {

        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setOperation_content(other);
        String deal_with = mChangeCommunity.getDeal_with();
        if (TextUtils.isEmpty(deal_with)) {
            mChangeCommunity.setDeal_with("5");
        } else if (!deal_with.contains("5")) {
            mChangeCommunity.setDeal_with(deal_with + ",5");
        }
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Stores present-history text on the other-clinic entity and posts it. No deal_with token is
     * involved for history or main-complaint sections.
     */
    private void postOtherClinicHistory(String other) {
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setDisease_history(other);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    /**
     * Hospital-clinic present-history helper: it creates the entity with the judge role when
     * missing.
     */
    private void postHospitalClinicHistory(String other) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setDisease_history(other);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Inpatient present-history helper: a new entity gets no judge role.
     */
    private void postInHospitalHistory(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setDisease_history(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Community present-history helper. The judge role is set only when this method itself creates
     * the entity.
     */
    private void postCommunityHistory(String other) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setDisease_history(other);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Stores the main complaint on the other-clinic entity, posts it and finishes.
     */
    private void postOtherClinicMainSuit(String other) {
        if (mChangeOtherClinic == null) {
            mChangeOtherClinic = new OtherTreatment();
            mChangeOtherClinic.setJudge_role("病人创建");
        }
        mChangeOtherClinic.setMain_suit(other);
        EventBus.getDefault().post(mChangeOtherClinic);
        finish();
    }

    /**
     * Hospital-clinic main-complaint helper, with the same create, set, post and finish steps.
     */
    private void postHospitalClinicMainSuit(String other) {
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        mChangeHospitalClinic.setMain_suit(other);
        EventBus.getDefault().post(mChangeHospitalClinic);
        finish();
    }

    /**
     * Inpatient main-complaint helper. Like the other inpatient helpers, it sets no judge role.
     */
    private void postInHospitalMainSuit(String other) {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        mChangeInHospital.setMain_suit(other);
        EventBus.getDefault().post(mChangeInHospital);
        finish();
    }

    /**
     * Community main-complaint helper. It is reached from the unsaved path and from a confirmed
     * edit alike.
     */
    private void postCommunityMainSuit(String other) {
        if (mChangeCommunity == null) {
            mChangeCommunity = new CommunityCare();
            mChangeCommunity.setJudge_role("病人创建");
        }
        mChangeCommunity.setMain_suit(other);
        EventBus.getDefault().post(mChangeCommunity);
        finish();
    }

    /**
     * Saves a dated monitor note through the network in every case, new or edited. It checks the
     * date first, then the content. On error code 0 it broadcasts a refresh and closes. A non-zero
     * code or an unparsable response only hides the spinner and re-enables saving.
     */
    private void saveMonitorOther() {
        final String date = tvDate.getText().toString().trim();
        // "未填写" is the shown text when no date was picked, so the save is blocked with a date
        // prompt.
        if (TextUtils.equals("未填写", date) && mType == OtherConstants.OTHERDTO) {
            ToastUtil.showToast("请填写日期");
        } else {
            String other = etMonitorOther.getText().toString().trim();
            if (TextUtils.isEmpty(other)) {
                ToastUtil.showToast("请填写内容");
            } else {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                titleEntry.setClickable(true);
                            }
                        });
                        // Parsing happens off the UI thread; only the UI updates are posted back
                        // to it.
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int code = commonNetEntity.getErrorCode();
                            if (code == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Subscribers get the plain string "refresh_monitor"
                                        // rather than the note object, so they must reload their
                                        // data themselves.
                                        EventBus.getDefault().post("refresh_monitor");
                                        finish();
                                        ToastUtil.showToast("保存成功");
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
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("保存失败");
                                titleEntry.setClickable(true);
                            }
                        });
                    }
                });
                // For an existing note, any difference between the shown date and mOldDate sets
                // isEditDate to 1. For example, an old date equal to the shown date keeps it 0. A
                // new note always keeps 0.
                if (newOrEdit == 1) {
                    if (!TextUtils.equals(date, mOldDate)) {
                        isEditDate = 1;
                    }
                }
                // A new note gets a fresh HealthComments here. Its comment and date are filled
                // just before the request, so saveMonitor sees the current values.
                if (mChangeMonitorOther == null) {
                    mChangeMonitorOther = new HealthComments();
                }
                mChangeMonitorOther.setComment(other);
                mChangeMonitorOther.setCreate_date(date);
                titleEntry.setClickable(false);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // saveMonitor receives the date, mode, note, date-changed flag,
                        // new-or-edit flag and the old date, and its result arrives through the
                        // listener set above.
                        jsonBean.saveMonitor(getApplicationContext(), date, mType, mChangeMonitorOther, isEditDate, newOrEdit, mOldDate);
                    }
                }).start();
            }
        }
    }

    /**
     * System back follows the same unsaved-changes rule as the title-bar arrow, instead of
     * finishing through super.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    /**
     * Umeng analytics: the activity resume and a page start named "MonitorOtherActivity" are
     * recorded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MonitorOtherActivity");
    }

    /**
     * Closes the page started in onResume under the same name, so every onPageStart has a matching
     * onPageEnd.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MonitorOtherActivity");
    }
}
