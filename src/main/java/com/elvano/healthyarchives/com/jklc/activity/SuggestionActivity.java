/*
 * Feedback form where the user types or dictates text, sees a live remaining-character count, and
 * submits it together with the stored patient's id and name. initView wires the title back, submit
 * and voice views to onClick and installs a text watcher that updates the counter and clears
 * mCanBack. backTips, reached from the back icon and the system back key, reads that flag to
 * decide whether to confirm before closing. Submission registers a result listener on a JsonBean
 * before calling sendSuggestion, and the listener closes the screen only when the server returns
 * error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.UserSuggestion;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

public class SuggestionActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleEntry;
    private TextView mTitleText;
    private ImageView mTitleBack;
    private ImageView mIvVioce;
    private EditText mEtSuggestion;
    /**
     * Starts true and is set false on the first text change; nothing sets it back, so clearing the
     * text again still triggers the confirmation dialog.
     */
    private boolean mCanBack = true;
    private TextView mTvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * These BaseActivity hooks are left empty; the layout and views are set up directly in
     * onCreate instead.
     */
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

    }

    /**
     * On API 21 and later the window is told to draw the status bar background and is given the
     * resource colour; any exception is printed and otherwise ignored, so a colouring failure
     * never stops the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));

            }
//修改为深色，兼容Android 6.0 以上系统状态栏变白问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleEntry = (TextView) findViewById(R.id.tv_submit);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTvCount = (TextView) findViewById(R.id.tv_text);
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mIvVioce = (ImageView) findViewById(R.id.ib_voice);
        mEtSuggestion = (EditText) findViewById(R.id.et_suggestion);
        mTitleEntry.setVisibility(View.VISIBLE);
        mTitleText.setText("意见反馈");
        mTitleBack.setOnClickListener(this);
        mTitleEntry.setOnClickListener(this);
        mIvVioce.setOnClickListener(this);
        // The soft keyboard is requested for the feedback field and then force-toggled, so it
        // opens as the screen appears.
        InputMethodManager imm = (InputMethodManager) ExitApplication.context.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSuggestion, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);//強制彈出鍵盤
        mEtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every edit of the field, so any change at all marks the form as
                // unsaved.
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed text, so surrounding spaces are not counted; for
                // example 12 visible characters show 300 - 12 = 288 remaining.
                String content = mEtSuggestion.getText().toString().trim();
                int length = content.length();
                mTvCount.setText("剩余" + (300 - length) + "字");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.ib_voice:
                String datas = mEtSuggestion.getText().toString();
                // Dictation is refused when the untrimmed text is exactly 300 characters long;
                // otherwise it starts, subject to the microphone permission.
                if (!TextUtils.isEmpty(datas) && datas.length() == 300) {
                    ToastUtil.showToast("输入已达上限");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and later only RECORD_AUDIO is checked, while the request also
                        // asks for storage read and write access; this branch starts no dictation
                        // after making the request.
                        int readContactsPermissionCheck = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.RECORD_AUDIO);
                        if (readContactsPermissionCheck == PackageManager.PERMISSION_GRANTED) {
                            XunFeiUtils.startHearing(this, mEtSuggestion, true);
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        }
                    } else {
                        XunFeiUtils.startHearing(this, mEtSuggestion, true);
                    }
                }
                break;
            case R.id.tv_submit:
                // Hides the keyboard first, whether or not the content passes the empty check.
                hideKeyBoard();
                String content = mEtSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请填写意见反馈");
                } else {
                    JsonBean jsonBean = new JsonBean();
                    // The listener is attached before sendSuggestion is called so the reply
                    // reaches it; error code 0 means success and closes the screen, any other code
                    // shows the server's message, and a transport failure shows its error text
                    // while the form stays open.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                            int errorCode = entity.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast("反馈成功");
                                finish();
                            } else {
                                ToastUtil.showToast(entity.getErrorMessage());
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            ToastUtil.showToast(error);
                        }
                    });
                    // The stored patient record supplies the id and name sent along with the
                    // trimmed feedback text.
                    GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils
                            .readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                    int user_id = getPatientInfo.getPatientInfo().getUser_id();
                    String user_name = getPatientInfo.getPatientInfo().getUser_name();
                    UserSuggestion userSuggestion = new UserSuggestion();
                    userSuggestion.setUser_id(user_id);
                    userSuggestion.setSuggestions(content);
                    userSuggestion.setUser_name(user_name);
                    jsonBean.sendSuggestion(userSuggestion);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Hides the keyboard, then closes at once if the text never changed; otherwise a dialog asks
     * for confirmation, where confirm finishes the activity and cancel only dismisses the dialog.
     */
    private void backTips() {
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SuggestionActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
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


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SuggestionActivity");
    }

    /**
     * Hides the keyboard attached to the feedback field's window, passing no extra flags.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSuggestion.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The system back key goes through the same confirmation path as the title back icon.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }
}
