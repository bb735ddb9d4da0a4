/*
 * Lets the user choose how a condition turned out, from a list that depends on the record type
 * passed as "is_self_medical", plus a date in some modes. Radio button ids are one-based positions
 * in mItems and also serve as the outcome code. With no record type, the choice goes back as a
 * NameValueItem event. With a type but mt_id -1, the code is written into the record object and
 * posted. With an mt_id, the code is saved to the server first and posted only if the save
 * succeeds. The screen posts on EventBus but never registers with it.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.NameValueItem;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 疾病转归：选择转归结果（反馈时和旧版社区诊疗还要选择转归日期）
 */
public class TurnBackActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rg_turn_back)
    RadioGroup rgTurnBack;
    @BindView(R.id.rv_turn_back_date)
    RelativeLayout rvTurnBackDate;
    @BindView(R.id.tv_turn_back_date)
    TextView tvTurnBackDate;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * -1 when absent, meaning the record has no server id yet, so the server save is skipped.
     */
    private int mMtId;
    /**
     * Record-type key; empty or null selects the old community flow, which returns a
     * NameValueItem.
     */
    private String mStringType;
    /**
     * In feedback mode, a date is required and is sent with community and other-clinic saves.
     */
    private boolean mIsFeedBack;
    /**
     * The earlier outcome label and date for the no-type flow; it is used only when mStringType is
     * empty.
     */
    private NameValueItem mOldItem;
    /**
     * The record being edited; only the one matching mStringType is used, and if it is null
     * postTurnBack creates it.
     */
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    /**
     * Option labels for the current record type; the label at index i has code i + 1.
     */
    private String[] mItems;
    /**
     * Created only when hasDate() is true, and otherwise left null.
     */
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mIsFeedBack = getIntent().getBooleanExtra("is_feed_back_new", false);
        mOldItem = getIntent().getParcelableExtra("turnback_information_community");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        setContentView(R.layout.activity_turn_back);
        ButterKnife.bind(this);
        // Binding must follow setContentView and come before doBusiness, or the annotated fields
        // would still be null.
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
        titleText.setText("疾病转归");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        String code = null;
        String date = null;
        if (TextUtils.equals("is_other_clinic", mStringType)) {
            mItems = new String[]{"痊愈", "好转", "转社区医院", "转医院门诊"};
            if (mChangeOtherClinic != null) {
                code = mChangeOtherClinic.getDisease_turn_back();
                date = mChangeOtherClinic.getDisease_turn_back_date();
            }
        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
            // Hospital clinic, inpatient and self-diagnosis records carry no saved date, so only
            // the code is read.
            mItems = new String[]{"痊愈", "好转", "转其他医院门诊", "转住院"};
            if (mChangeHospitalClinic != null) {
                code = mChangeHospitalClinic.getDisease_turn_back();
            }
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            mItems = new String[]{"痊愈", "好转", "死亡", "未治", "转其他住院"};
            if (mChangeInHospital != null) {
                code = mChangeInHospital.getDisease_turn_back();
            }
        } else if (TextUtils.equals("is_self_medical", mStringType)) {
            mItems = new String[]{"痊愈", "转医院就诊"};
            // Self-diagnosis stores the outcome as an int, and 0 or less means none was chosen, so
            // code stays null.
            if (mChangeSelfDiagnoise != null && mChangeSelfDiagnoise.getDisease_turn_back() > 0) {
                code = "" + mChangeSelfDiagnoise.getDisease_turn_back();
            }
        } else {
            // This branch covers both "is_community_clinic" and the empty type, which share one
            // option list.
            mItems = new String[]{"痊愈", "好转", "转上级医院门诊", "转上级医院住院"};
            if (mChangeCommunity != null) {
                code = mChangeCommunity.getDisease_turn_back();
                date = mChangeCommunity.getDisease_turn_back_date();
            }
        }
        int checked = -1;
        // The old item stores a label, not a code, so it is matched by text: for example "好转"
        // gives index 1, which checks button id 2.
        if (TextUtils.isEmpty(mStringType) && mOldItem != null) {
            date = mOldItem.getValue();
            for (int i = 0; i < mItems.length; i++) {
                if (TextUtils.equals(mItems[i], mOldItem.getName())) {
                    checked = i;
                }
            }
        } else if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            // Stored codes are one-based, so "3" checks index 2; the isDigitsOnly test keeps
            // parseInt from throwing on non-numeric text.
            checked = Integer.parseInt(code) - 1;
        }
        for (int i = 0; i < mItems.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so the -1 returned when nothing is checked stays below every valid
            // id, and each id equals its outcome code.
            button.setId(i + 1);
            button.setText(mItems[i]);
            button.setPadding(0, 24, 0, 24);
            rgTurnBack.addView(button);
        }
        // A stored code outside the list, such as "9" with four options, leaves nothing checked
        // instead of checking an id that does not exist.
        if (checked >= 0 && checked < mItems.length) {
            rgTurnBack.check(checked + 1);
        }
        // 旧版社区诊疗和诊疗反馈需要同时填写转归日期
        if (hasDate()) {
            rvTurnBackDate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(date)) {
                tvTurnBackDate.setText(date);
            }
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Only the text before the first space is kept, so the date part of the
                    // picker's date-time string is shown.
                    tvTurnBackDate.setText(time.split(" ")[0]);
                }
            }, "1900-01-01 00:00", CommonUtils.getCurrentTimes());
            customDatePicker.showSpecificTime(false);
            customDatePicker.setIsLoop(true);
        } else {
            rvTurnBackDate.setVisibility(View.GONE);
        }
    }

    private boolean hasDate() {
        return TextUtils.isEmpty(mStringType) || mIsFeedBack;
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_turn_back_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_turn_back_date:
                // customDatePicker exists only when hasDate() is true, and otherwise the row is
                // GONE and receives no clicks.
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.title_entry:
                int checkedId = rgTurnBack.getCheckedRadioButtonId();
                // Nothing checked gives -1, which this catches.
                if (checkedId < 1) {
                    ToastUtil.showToast("请选择疾病转归");
                    return;
                }
                // The text is read even when the date row is hidden; it is then empty and not
                // required.
                String date = tvTurnBackDate.getText().toString().trim();
                if (hasDate() && TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("请选择转归日期");
                    return;
                }
                // Without a record type, the label and date are posted back to the opening page,
                // and no server call is made.
                if (TextUtils.isEmpty(mStringType)) {
                    NameValueItem item = new NameValueItem();
                    item.setName(mItems[checkedId - 1]);
                    item.setValue(date);
                    EventBus.getDefault().post(item);
                    finish();
                } else if (mMtId == -1) {
                    // A record with no server id is only updated locally, and the posted record is
                    // saved later by its owner.
                    postTurnBack("" + checkedId, date);
                } else {
                    // An existing record is saved to the server first, and postTurnBack runs only
                    // if the save succeeds.
                    saveTurnBack("" + checkedId, date);
                }
                break;
        }
    }

    /**
     * Picks the endpoint from the record type and feedback flag; only community and other-clinic
     * feedback saves send the date.
     */
    private void saveTurnBack(final String code, final String date) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        // Success needs a parsed reply with error code 0, and postTurnBack then
                        // closes the screen; on failure the screen stays open for a retry.
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            postTurnBack(code, date);
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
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
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // The save button stays disabled until one of the callbacks turns it back on, which blocks
        // duplicate saves.
        titleEntry.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The empty type never reaches here, because onViewClicked handles it without a
                // server call.
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    if (mIsFeedBack) {
                        jsonBean.saveCommunity29(getApplicationContext(), mMtId, code, date);
                    } else {
                        jsonBean.saveCommunity20(getApplicationContext(), mMtId, code);
                    }
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    if (mIsFeedBack) {
                        jsonBean.saveOtherClinic29(getApplicationContext(), mMtId, code, date);
                    } else {
                        jsonBean.saveOtherClinic20(getApplicationContext(), mMtId, code);
                    }
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic30(getApplicationContext(), mMtId, code);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital38(getApplicationContext(), mMtId, code);
                } else if (TextUtils.equals("is_self_medical", mStringType)) {
                    // code is built from checkedId, so it is always digits and parseInt cannot
                    // fail here.
                    jsonBean.saveSelfDiagnose17(getApplicationContext(), mMtId, Integer.parseInt(code));
                }
            }
        }).start();
    }

    /**
     * 把转归写回所属记录并交给记录页面
     */
    private void postTurnBack(String code, String date) {
        // The outcome is written into the record object, which is created when none was passed in;
        // the date is set only in feedback mode, so a date already on the object is otherwise
        // kept.
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mChangeCommunity == null) {
                mChangeCommunity = new CommunityCare();
                // A new community, other-clinic or hospital-clinic record is marked as
                // patient-created; new inpatient and self-diagnosis records get no role.
                mChangeCommunity.setJudge_role("病人创建");
            }
            mChangeCommunity.setDisease_turn_back(code);
            if (mIsFeedBack) {
                mChangeCommunity.setDisease_turn_back_date(date);
            }
            EventBus.getDefault().post(mChangeCommunity);
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mChangeOtherClinic == null) {
                mChangeOtherClinic = new OtherTreatment();
                mChangeOtherClinic.setJudge_role("病人创建");
            }
            mChangeOtherClinic.setDisease_turn_back(code);
            if (mIsFeedBack) {
                mChangeOtherClinic.setDisease_turn_back_date(date);
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
            if (mChangeHospitalClinic == null) {
                mChangeHospitalClinic = new HospitalClinicOut();
                mChangeHospitalClinic.setJudge_role("病人创建");
            }
            mChangeHospitalClinic.setDisease_turn_back(code);
            EventBus.getDefault().post(mChangeHospitalClinic);
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            if (mChangeInHospital == null) {
                mChangeInHospital = new HospitalInpatient();
            }
            mChangeInHospital.setDisease_turn_back(code);
            EventBus.getDefault().post(mChangeInHospital);
        } else if (TextUtils.equals("is_self_medical", mStringType)) {
            if (mChangeSelfDiagnoise == null) {
                mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
            }
            mChangeSelfDiagnoise.setDisease_turn_back(Integer.parseInt(code));
            EventBus.getDefault().post(mChangeSelfDiagnoise);
        }
        // The screen closes even when the type matches no branch, in which case nothing is posted.
        finish();
    }

    @Override
    protected void onResume() {
        // Page start and end for analytics are paired across onResume and onPause under the same
        // page name.
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TurnBackActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TurnBackActivity");
    }
}
