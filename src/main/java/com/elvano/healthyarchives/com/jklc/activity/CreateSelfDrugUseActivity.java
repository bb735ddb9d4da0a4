/*
 * Lets the user create or edit one self-treatment medication record and upload it. The record
 * holds a date, a comma-separated diagnosis, a free-text cause and a list of drugs. Any
 * self_drug_id other than -1 in the intent means edit mode: getDetails loads the record on a
 * worker thread, and setChangeInfos then fills the views. The diagnosis and the drug list are
 * edited on other screens and come back through the EventBus handlers, which replace mDiagnose or
 * mDrugInfos and redraw them. mCanBack starts true and turns false on any edit, so leaving after
 * that asks for confirmation; save validates the input, copies the view state into mDiseaseInfo
 * and posts it.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUpdateListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfDrugDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 自我诊疗用药记录：用药时间、自我诊断、用药原因和用药信息，新建或修改后保存
 */
public class CreateSelfDrugUseActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.rv_take_time)
    RelativeLayout rvTakeTime;
    @BindView(R.id.tv_self_diagnose)
    TextView tvSelfDiagnose;
    @BindView(R.id.rv_self_diagnose)
    RelativeLayout rvSelfDiagnose;
    @BindView(R.id.et_drug_use_cause)
    EditText etDrugUseCause;
    @BindView(R.id.tv_drug_info)
    TextView tvDrugInfo;
    @BindView(R.id.rv_usage_drug)
    RelativeLayout rvUsageDrug;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Record id from the intent. -1 is the default when the extra is absent and means a new
     * record; any other value makes doBusiness call getDetails.
     */
    private int mSelfDrugId;
    /**
     * Object that save uploads. In edit mode it is replaced by the server copy, so any field that
     * save does not overwrite goes back unchanged.
     */
    private DiseaseInformation mDiseaseInfo = new DiseaseInformation();
    private ArrayList<DrugUseInformation> mDrugInfos = new ArrayList<>();
    /**
     * Raw comma-separated diagnosis. It is kept apart from the numbered text in tvSelfDiagnose
     * because save and the diagnosis screen need the raw form.
     */
    private String mDiagnose;
    private CustomDatePicker customDatePicker;
    /**
     * Stays true until the user changes something; backTips asks for confirmation only once it is
     * false.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelfDrugId = getIntent().getIntExtra("self_drug_id", -1);
        setContentView(R.layout.activity_create_self_drug_use);
        // Binding must come before doBusiness, which reads and writes the bound views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered only after the views are set up; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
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
        titleText.setText("自我诊疗");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        String now = CommonUtils.getCurrentTimes();
        // Lower bound for the picker: the stored birthday at midnight. Without a birthday it is
        // 120 years before today: the first four characters of now are taken as the year and
        // reduced by 120, characters 4 to 9 keep the month-day part, and " 00:00" is appended.
        // This assumes getCurrentTimes returns a year-first date string.
        String start = TextUtils.isEmpty(birthday)
                ? (Integer.parseInt(now.substring(0, 4)) - 120) + now.substring(4, 10) + " 00:00"
                : birthday + " 00:00";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Any pick counts as an edit. Only the part before the first space is shown, so
                // the record keeps a day and no time.
                mCanBack = false;
                tvTakeTime.setText(time.split(" ")[0]);
            }
        }, start, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        // Draws the still-empty drug list so that tvDrugInfo starts hidden.
        setDrugInfo();
        if (mSelfDrugId != -1) {
            getDetails();
        }
    }

    /**
     * Shows the loading overlay and requests the record on a new thread. The callbacks use
     * runOnUiThread before touching views, and both paths clear the overlay.
     */
    private void getDetails() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final GetSelfDrugDetailsEntity entity = GsonUtil.parseJsonToBean(response, GetSelfDrugDetailsEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        // Success needs errorCode 0 and non-null disease info. A null drug list
                        // keeps the current list rather than storing null, which setDrugInfo and
                        // save would dereference.
                        if (entity != null && entity.getErrorCode() == 0 && entity.getDiseaseInfo() != null) {
                            mDiseaseInfo = entity.getDiseaseInfo();
                            if (entity.getDrugList() != null) {
                                mDrugInfos = entity.getDrugList();
                            }
                            setChangeInfos();
                        } else {
                            ToastUtil.showToast("获取数据失败");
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
                        ToastUtil.showToast("获取数据失败");
                    }
                });
            }
        });
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getSelfDrugDetails(mSelfDrugId);
            }
        }).start();
    }

    private void setChangeInfos() {
        // Falls back to create_date when diagnosis_date is empty. save writes the same value to
        // both, so either field holds the day; only the text before the first space is shown.
        String date = mDiseaseInfo.getDiagnosis_date();
        if (TextUtils.isEmpty(date)) {
            date = mDiseaseInfo.getCreate_date();
        }
        if (!TextUtils.isEmpty(date)) {
            tvTakeTime.setText(date.split(" ")[0]);
        }
        // Passes the raw value even when it is empty, so mDiagnose is updated and the shown text
        // is cleared.
        setDiagnose(mDiseaseInfo.getDiagnosis());
        if (!TextUtils.isEmpty(mDiseaseInfo.getDrug_use_cause())) {
            etDrugUseCause.setText(mDiseaseInfo.getDrug_use_cause());
        }
        setDrugInfo();
    }

    /**
     * Stores the raw text and shows a numbered list with one item per comma-separated part, joined
     * by "\r\n". For example "a,b" becomes "1. a", a line break, then "2. b". Null or empty input
     * clears the view.
     */
    private void setDiagnose(String diagnose) {
        mDiagnose = diagnose;
        if (TextUtils.isEmpty(diagnose)) {
            tvSelfDiagnose.setText("");
            return;
        }
        String[] split = diagnose.split(",");
        String data = "";
        for (int i = 0; i < split.length; i++) {
            data += (i == 0 ? "" : "\r\n") + (i + 1) + ". " + split[i];
        }
        tvSelfDiagnose.setText(data);
    }

    /**
     * Builds one line per drug: the name, then two spaces and the dose with its unit when the dose
     * is non-empty (a null unit adds nothing), then two spaces and the frequency when present. An
     * empty list gives "" and hides the view.
     */
    private void setDrugInfo() {
        String data = "";
        for (int i = 0; i < mDrugInfos.size(); i++) {
            DrugUseInformation info = mDrugInfos.get(i);
            data += (i == 0 ? "" : "\r\n") + info.getDrug_name();
            if (!TextUtils.isEmpty(info.getTake_medicine_dose())) {
                data += "  " + info.getTake_medicine_dose() + (info.getUnit() == null ? "" : info.getUnit());
            }
            if (!TextUtils.isEmpty(info.getTake_medicine_frequency())) {
                data += "  " + info.getTake_medicine_frequency();
            }
        }
        tvDrugInfo.setText(data);
        tvDrugInfo.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
    }

    /**
     * 自我诊断（style 21）的回调
     */
    public void onEventMainThread(BloodChooseDate date) {
        // Events with any other style are ignored. For style 21, getTime carries the
        // comma-separated string that setDiagnose expects.
        if (date.getStyle() == 21) {
            mCanBack = false;
            setDiagnose(date.getTime());
        }
    }

    /**
     * 用药信息列表保存后的回调
     */
    public void onEventMainThread(DrugUpdateListEntity entity) {
        // A null list is ignored so mDrugInfos never becomes null; otherwise the new list replaces
        // the current one as a whole.
        if (entity.getAllInfos() != null) {
            mCanBack = false;
            mDrugInfos = entity.getAllInfos();
            setDrugInfo();
        }
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_take_time, R.id.rv_self_diagnose, R.id.rv_usage_drug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_take_time:
                // The picker opens at the current time, not at the date already shown.
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_self_diagnose:
                Intent judge = new Intent(this, SelfJudgementActivity.class);
                // Only an existing diagnosis is passed on, which lets the next screen tell an edit
                // from a first entry.
                if (!TextUtils.isEmpty(mDiagnose)) {
                    judge.putExtra("is_change_data", mDiagnose);
                }
                startActivity(judge);
                break;
            case R.id.rv_usage_drug:
                Intent intent = new Intent(this, ListSelfUsageOfDrugActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE0);
                // The current drugs, and the chosen date if there is one, go to the list screen.
                // Its result returns through onEventMainThread(DrugUpdateListEntity).
                intent.putParcelableArrayListExtra("druguseinformation", mDrugInfos);
                String time = tvTakeTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    intent.putExtra("take_drug_time", time);
                }
                startActivity(intent);
                break;
            case R.id.title_entry:
                save();
                break;
        }
    }

    /**
     * Requires a date and at least one drug; the diagnosis and cause may be empty. The chosen date
     * goes into both diagnosis_date and create_date, and the user id comes from preferences (-1 if
     * it is missing).
     */
    private void save() {
        String time = tvTakeTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showToast("请填写用药时间");
            return;
        }
        if (mDrugInfos.size() == 0) {
            ToastUtil.showToast("请添加用药信息");
            return;
        }
        mDiseaseInfo.setUser_id(PreferenceUtils.getInt(getApplicationContext(), "userId", -1));
        mDiseaseInfo.setDiagnosis_date(time);
        mDiseaseInfo.setCreate_date(time);
        mDiseaseInfo.setDiagnosis(mDiagnose);
        mDiseaseInfo.setDrug_use_cause(etDrugUseCause.getText().toString().trim());
        mDiseaseInfo.setDrugUsageList(mDrugInfos);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            // Only success closes the screen. On failure the entered data stays in
                            // place so the user can retry.
                            finish();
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
        // The save button stays disabled until a callback runs, which blocks a second upload while
        // the first is in flight; both callbacks enable it again.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveSelfDrugOriginal(mDiseaseInfo, mDrugInfos);
            }
        }).start();
    }

    /**
     * Used by both the title back icon and the system back key, so either way an unsaved edit is
     * confirmed before finishing.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateSelfDrugUseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateSelfDrugUseActivity");
    }
}
