/*
 * Edits one physical-examination conclusion in a single text field, prefilled from the
 * pe_conclusion of a passed RefreshUploadingReportEb or else from a conclusion extra, with
 * optional voice dictation through XunFeiUtils. Saving non-blank text either sends it to the
 * server through saveByType with type 5 when mt_id is positive, or posts a
 * RefreshUploadingReportEb with refresh type 4 and closes. Back and the title back icon both go
 * through isBack, which asks before closing whenever the field is non-blank.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshUploadingReportEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class PhysicalExaminationActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.et_monitor_other)
    EditText etMonitorOther;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    private SelfDialog selfDialog;
    /**
     * Defaults to -1 when the extra is missing; only a positive id sends the conclusion to the
     * server.
     */
    private int mt_id;//病例ID
    private String conclusion;//体检结论
    /**
     * Event handed in by the caller; a non-null pe_conclusion in it takes precedence over the
     * conclusion extra when prefilling the field.
     */
    private RefreshUploadingReportEb refreshUploadingReportEb_;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_physical_examination;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mt_id = getIntent().getIntExtra("mt_id",-1);
        conclusion = getIntent().getStringExtra("conclusion");
        refreshUploadingReportEb_ = (RefreshUploadingReportEb) getIntent().getParcelableExtra("refreshUploadingReportEb");
        // Extras are read first, but the views are touched only after setContentView and
        // ButterKnife.bind have filled the bound fields.
        setContentView(R.layout.activity_physical_examination);
        ButterKnife.bind(this);
        titleText.setText("体检结论");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        if (refreshUploadingReportEb_ != null && refreshUploadingReportEb_.getPe_conclusion() != null){
            etMonitorOther.setText(refreshUploadingReportEb_.getPe_conclusion());
        }else {
            if (conclusion != null){
                etMonitorOther.setText(conclusion);
            }
        }
    }

    @Override
    public void onBackPressed() {
        isBack();
    }

    /**
     * Taps on iv_loading, rv_loading, iv_stop_speech and iv_speech_slow match no case below and do
     * nothing here.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_voice,R.id.iv_loading,R.id.rv_loading,R.id.iv_stop_speech,R.id.iv_speech_slow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_voice:
                // From Android 6.0 RECORD_AUDIO is a runtime permission; when it is missing this
                // branch only requests it, together with both storage permissions under request
                // code 222, and does not start hearing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //动态申请权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(PhysicalExaminationActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PhysicalExaminationActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        // Recognised speech is directed at the conclusion field.
                        XunFeiUtils.startHearing(PhysicalExaminationActivity.this, etMonitorOther,true);
                    }
                } else {
                    XunFeiUtils.startHearing(PhysicalExaminationActivity.this, etMonitorOther,true);
                }
                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // Both branches trim first, so a field holding only spaces counts as empty and
                // shows the prompt instead of saving.
                if (mt_id > 0){
                    String trim = etMonitorOther.getText().toString().trim();
                    if (trim.equals("")){
                        ToastUtil.showToast("请输入体检结论");
                    }else {
                        saveByType(mt_id,5,trim);
                    }
                }else {
                    String trim = etMonitorOther.getText().toString().trim();
                    if (trim.equals("")){
                        ToastUtil.showToast("请输入体检结论");
                    }else {
                        // Without a record id the text goes back over EventBus instead of the
                        // network, with refresh type 4 marking it as the conclusion; the activity
                        // finishes without waiting for anyone to receive it.
                        RefreshUploadingReportEb refreshUploadingReportEb = new RefreshUploadingReportEb();
                        refreshUploadingReportEb.setRefreshType(4);
                        refreshUploadingReportEb.setPe_conclusion(trim);
                        EventBus.getDefault().post(refreshUploadingReportEb);
                        finish();
                    }
                }
                break;
        }
    }

    private void isBack() {
        // Any non-blank text triggers the prompt, including text that was only prefilled and never
        // edited.
        if (!etMonitorOther.getText().toString().trim().equals("")) {
            selfDialog = new SelfDialog(PhysicalExaminationActivity.this);
            selfDialog.setTitle("提示");
            selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    PhysicalExaminationActivity.this.finish();
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.show();
        } else {
            PhysicalExaminationActivity.this.finish();
        }
    }
    /**
     * The listener is registered before jsonBean.saveByType is called so both callbacks are in
     * place when the request answers; they switch to the UI thread because they touch views and
     * show toasts. errorCode 0 toasts, posts RefreshMyMedicalEb(10, true) and finishes, other
     * codes only toast, and the spinner is cleared after either.
     */
    private void saveByType(final int mt_id, final int type, final String value) {
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        PhysicalExaminationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(10, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        PhysicalExaminationActivity.this.finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        PhysicalExaminationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                // The conclusion goes in the seventh argument with every other optional field
                // null, so only that value is sent with type 5 for record mt_id.
                jsonBean.saveByType(mt_id, type, null, null, null, null, value, null, null, null, null);
            }
        }).start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PhysicalExaminationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PhysicalExaminationActivity");
    }
}
