/*
 * Lets the user type or dictate a free-text medical examination conclusion, then either saves it
 * to the server or hands it back to the calling screen. onCreate reads the record id and any
 * existing conclusion from the launching Intent and attaches a character counter to the text
 * field. The save button chooses the route from that id: a positive id sends the trimmed text
 * through JsonBean.saveByType on a worker thread and, on success, broadcasts a RefreshMyMedicalEb
 * and closes; otherwise the text is returned as an activity result. Both back paths go through a
 * confirmation dialog.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class MedicalConclusionActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_monitor_other)
    EditText etMonitorOther;
    @BindView(R.id.tv_text_is)
    TextView tvTextIs;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    private SelfDialog selfDialog;
    /**
     * Record id from the MT_ID extra, or -1 when the extra is missing; only a value above zero
     * makes the save button write to the server.
     */
    private int mt_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        ButterKnife.bind(this);
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        String str = getIntent().getStringExtra("CONCLUSION");
        // Null and empty strings are both skipped, so the field keeps what the layout gives it
        // when no conclusion was passed in.
        if (str != null && !str.equals("")) {
            etMonitorOther.setText(str);
        }
        titleText.setText("体检结论");

        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");

        // The watcher is added after the prefill above, so the counter does not reflect prefilled
        // text until the first edit.
        etMonitorOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etMonitorOther.getText().toString().trim();
                int length = trim.length();
                // The remaining count is 3000 minus the trimmed length, so leading and trailing
                // spaces are free: "  abc  " counts as 3 and shows 2997.
                int i = 3000 - length;
                tvTextIs.setText("可输入" + i + "字");
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_medical_conclusion;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Asks before every exit, whether or not the text changed; Yes finishes the activity and
     * closes the dialog, No only closes it. A new dialog is built on each call and kept in
     * selfDialog so the listeners can dismiss it.
     */
    public void isBack() {
        selfDialog = new SelfDialog(MedicalConclusionActivity.this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                MedicalConclusionActivity.this.finish();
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
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the hardware back key never closes the screen without going
        // through the dialog.
        isBack();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_voice, R.id.et_monitor_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                isBack();
                break;
            //保存当前页面的信息
            case R.id.title_entry:
                //隐藏掉软键盘
                hideKeyboard(this);
                // A positive id means an existing server record; 0 or the -1 default takes the
                // local-result branch instead.
                if (mt_id > 0) {
                    // Sends type 7 together with the trimmed text.
                    saveByType(mt_id, 7, etMonitorOther.getText().toString().trim());
                } else {
                    //把结论的内容传送过去
                    Intent intent = new Intent();
                    String trim = etMonitorOther.getText().toString().trim();
                    intent.putExtra("MedicalConclusion", trim);
                    // The caller reads the trimmed text under the key MedicalConclusion when the
                    // result code is 205.
                    setResult(205, intent);
                    finish();
                }
                break;
            case R.id.ib_voice:
                // Below API 23 permissions are granted at install time, so listening starts
                // directly in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int i = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        // Asks for recording and storage access with request code 222; this branch
                        // does not start listening, so dictation begins on a later tap once access
                        // is granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        //语音转文字
                        XunFeiUtils.startHearing(this, etMonitorOther, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etMonitorOther, true);
                }
                break;


            case R.id.et_monitor_other:
                // Tapping the field makes the cursor visible again.
                etMonitorOther.setCursorVisible(true);
                break;
        }
    }

    /**
     * Runs the request on a new thread; both callbacks switch back with runOnUiThread before
     * touching toasts, the event bus or finish. The reply is parsed as DeleteRecordReq: error code
     * 0 shows the server message, posts RefreshMyMedicalEb(300, true) and closes; any other code
     * shows the message and keeps the screen open; a null parse result does nothing visible.
     */
    private void saveByType(final int mt_id, final int type, final String pe_conclusion) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // The listener is attached before the request is issued at the end of run, so it
                // is in place when the reply arrives.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq searchBeanReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (searchBeanReq != null) {
                                    if (searchBeanReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(searchBeanReq.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(searchBeanReq.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                // The conclusion travels in the seventh argument; every other field slot is null.
                jsonBean.saveByType(mt_id, type, null, null, null, null, pe_conclusion, null, null, null, null);
            }
        });
        thread.start();
    }

    /**
     * 隐藏软件盘
     */
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored.
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // Hiding is attempted only while the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing; each start here is closed in onPause with the same page
        // name.
        MobclickAgent.onResume(this);          //统计时长
        MobclickAgent.onPageStart("MedicalConclusionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);          //统计时长
        MobclickAgent.onPageEnd("MedicalConclusionActivity");
    }




}
