/*
 * Lets the user type or dictate a handling suggestion, then either saves it to the server for an
 * existing record or hands it back to the calling screen. The MT_ID extra decides the path: a
 * positive id sends saveByType with type 8 on a background thread and, on success, posts a
 * RefreshMyMedicalEb and closes. Otherwise the trimmed text is returned through setResult with
 * code 206. A label counts the remaining characters, and both the title back button and system
 * back go through a confirm dialog.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

//处理意见页面
public class ProcessingOpinionActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.et_handling_suggestion)
    EditText etHandlingSuggestion;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    private SelfDialog selfDialog;
    /**
     * -1 when the MT_ID extra is absent, which sends Save down the setResult path.
     */
    private int mt_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing_opinion2);
        ButterKnife.bind(this);

        mt_id = getIntent().getIntExtra("MT_ID", -1);
        String sug = getIntent().getStringExtra("SUGGESTION");
        // Prefills the field only when the extra is a non-empty string, so null and "" both leave
        // it blank.
        if (sug != null) {
            if (!sug.equals("")) {
                etHandlingSuggestion.setText(sug);
            }
        }
        titleText.setText("处理意见");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        //监听输入变化，显示剩余可输入字数
        etHandlingSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so leading and trailing spaces are not counted. Example: 12
                // trimmed characters show 3000 - 12 = 2988.
                String trim = etHandlingSuggestion.getText().toString().trim();
                int length = trim.length();
                int i = 3000;
                tvText.setText("可输入" + (i - length) + "字");
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_processing_opinion2;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Always asks for confirmation, whether or not the text has changed. Finishing happens only on
     * the yes button.
     */
    public void isBack() {
        selfDialog = new SelfDialog(this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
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
        // super is not called, so back closes the screen only through the dialog.
        isBack();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.et_handling_suggestion, R.id.ib_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_voice:
                // Runtime permission checks apply from API 23 (M). Below that, dictation starts
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkAudioPermission = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO);
                    // Only RECORD_AUDIO is checked, though three permissions are requested. This
                    // branch does not start dictation.
                    if (checkAudioPermission != PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,},
                                222);
                    } else {
                        // Starts speech input that writes into the suggestion field.
                        XunFeiUtils.startHearing(this, etHandlingSuggestion, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etHandlingSuggestion, true);
                }
                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // Hides the keyboard before either the network save or the finish.
                hideKeyboard(this);
                // A positive id means an existing record, which is saved on the server. The
                // default -1 takes the result path instead.
                if (mt_id > 0) {
                    String pe_suggestion = etHandlingSuggestion.getText().toString().trim();
                    saveByType(mt_id, 8, pe_suggestion);
                } else {
                    Intent intent = new Intent();
                    String ProcessingOpinion = etHandlingSuggestion.getText().toString().trim();
                    intent.putExtra("ProcessingOpinion", ProcessingOpinion);
                    // The caller receives the trimmed text under "ProcessingOpinion" with result
                    // code 206.
                    setResult(206, intent);
                    finish();
                }
                break;
            case R.id.et_handling_suggestion:
                etHandlingSuggestion.setCursorVisible(true);
                break;
        }
    }

    /**
     * Sends only the suggestion; every other saveByType field is null. Unlike MedicallistActivity,
     * the response is parsed on the UI thread.
     */
    private void saveByType(int mt_id, int type, String pe_suggestion) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        // Posts refresh type 300. MedicallistActivity reloads only
                                        // for type 88.
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        // The screen closes only on success. On an error code it
                                        // stays open with the text intact.
                                        finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void isFailure(String error) {
                        //请求失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                jsonBean.saveByType(mt_id, type, null, null, null, null, null, null, null, null, pe_suggestion);
            }
        }).start();
    }

    /**
     * Uses the focused view's window token to hide the keyboard. The call is made only while the
     * input method manager reports active.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng tracking, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProcessingOpinionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProcessingOpinionActivity");
    }
}
