/*
 * Lets the user type or dictate the name of the medical examination institution, then either saves
 * it to the server or returns it to the calling screen. onCreate takes the record id and any
 * existing institution from the launching Intent, prefills the field and attaches a 50-character
 * counter. Saving with a positive id posts the untrimmed text through JsonBean.saveByType on a
 * worker thread and, on success, broadcasts two RefreshMyMedicalEb events and closes; without one,
 * the text goes back as an activity result. The title back arrow and the hardware back key both
 * open a confirmation dialog first.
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

public class MedicalInstitutionActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    private String jigou;
    private SelfDialog selfDialog;
    private int mt_id;
    private boolean mCanBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        ButterKnife.bind(this);
        // Defaults to -1 when the MT_ID extra is missing, which routes saving to the local-result
        // branch.
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        jigou = getIntent().getStringExtra("JIGOU");

        // Only null is skipped here; an empty string is still set into the field.
        if (jigou != null) {
            etSuggestion.setText(jigou);
        }

        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);

        titleText.setText("体检机构");

        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared on every edit of the field.
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etSuggestion.getText().toString().trim();
                int length = trim.length();
                // The remaining count is 50 minus the trimmed length; a 12-character name leaves
                // 38. The prefill in onCreate happens before this watcher is added, so it is not
                // counted until the first edit.
                int i = 50 - length;
                tvText.setText("可输入" + i + "字");
            }
        });

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_medical_institution;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击返回,判断是是否要保存
            case R.id.title_img_back:
                isBack();
                break;
            //保存当前页面的信息
            case R.id.title_entry:
                // Unlike the result branch, the server branch does not hide the keyboard first and
                // sends the text without trimming.
                if (mt_id > 0) {
                    // Sends type 2 together with the raw field text.
                    saveByType(mt_id, 2, etSuggestion.getText().toString());
                } else {
                    hideKeyboard(this);
                    Intent intent = new Intent();
                    intent.putExtra("TIJIANJIGOU", etSuggestion.getText().toString());
                    // The caller reads the text under TIJIANJIGOU when the result code is 208.
                    setResult(208, intent);
                    finish();
                }
                break;
            case R.id.ib_voice:
                // Below API 23 permissions are granted at install time, so listening starts
                // directly in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int i = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        // Requests recording and storage access with code 222; this branch does
                        // not start listening, so dictation needs a later tap once access is
                        // granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        //语音转文字
                        XunFeiUtils.startHearing(this, etSuggestion, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etSuggestion, true);
                }
                break;
        }
    }

    /**
     * 隐藏软件盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Runs only while the input method reports itself active; a null activity returns
            // above.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 监听物理返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the hardware back key always goes through the confirmation
        // dialog.
        isBack();
    }

    /**
     * 更新其他资料,把当前页面的数据跟服务器对一下
     */
    private void saveByType(final int mt_id, final int type, final String pe_organization) {
        // Both callbacks switch to the UI thread before using toasts, the event bus or finish.
        // Error code 0 posts RefreshMyMedicalEb with 300 and then 88, both flagged true, before
        // closing; any other code only shows the server message, and a null parse result shows
        // nothing.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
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
                                        EventBus.getDefault().post(new RefreshMyMedicalEb(300, true));
                                        EventBus.getDefault().post(new RefreshMyMedicalEb(88, true));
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
                // The institution text is the ninth argument; all other field slots are null.
                jsonBean.saveByType(mt_id, type, null, null, null, null, null, null, pe_organization, null, null);
            }
        });
        thread.start();
    }


    /**
     * Asks on every exit regardless of edits; Yes finishes and dismisses, No only dismisses. A
     * fresh dialog is built per call and kept in selfDialog for the listeners.
     */
    public void isBack() {
        selfDialog = new SelfDialog(MedicalInstitutionActivity.this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                MedicalInstitutionActivity.this.finish();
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
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing; each start here is closed in onPause under the same page
        // name.
        MobclickAgent.onResume(this);          //统计时长
        MobclickAgent.onPageStart("MedicalInstitutionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);          //统计时长
        MobclickAgent.onPageEnd("MedicalInstitutionActivity");
    }


}
