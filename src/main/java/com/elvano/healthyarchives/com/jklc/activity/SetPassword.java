/*
 * Checks that both password entries are filled in and match, then submits on a worker thread and
 * reports the result on the UI thread. A type of "1" selects the reset title and the
 * modifyPassword request; any other value selects registration. Only the MD51.getMD51 value of the
 * entered password is submitted.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册(type "0")或找回密码(type "1")的最后一步:设置密码。phone、verifyCode、type 由 GetVerification 传入
 */
public class SetPassword extends BaseActivity implements View.OnClickListener {
    private String phone;
    private String verifyCode;
    private String type;
    private TextView mTitleText;
    private EditText mEtPassword;
    private EditText mEtPasswordAgain;
    private TextView mTvComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_layout);
        initView();
        setWindowStatusBarColor(this, R.color.white);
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

    }

    /**
     * Reads the three extras before any click can reach submit, which depends on them.
     */
    private void initView() {
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");
        type = getIntent().getStringExtra("type");
        mTitleText = (TextView) findViewById(R.id.title_text);
        ImageView back = (ImageView) findViewById(R.id.title_img_back);
        mEtPassword = (EditText) findViewById(R.id.et_set_password);
        mEtPasswordAgain = (EditText) findViewById(R.id.et_set_password_again);
        mTvComplete = (TextView) findViewById(R.id.tv_set_password_complete);
        // Any type other than "1", including null, is treated as registration.
        if (TextUtils.equals("1", type)) {
            mTitleText.setText("重置密码");
        } else {
            mTitleText.setText("设置密码");
        }
        back.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_set_password_complete:
                String password = mEtPassword.getText().toString();
                String passwordAgain = mEtPasswordAgain.getText().toString();
                // Checks run in order: first field empty, second field empty, then mismatch; the
                // first failure shows its toast and stops.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(passwordAgain)) {
                    ToastUtil.showToast("再次输入密码不能为空");
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    ToastUtil.showToast("两次输入密码不一致");
                    return;
                }
                // Stays disabled until onResult runs, so the request cannot be sent twice.
                mTvComplete.setClickable(false);
                submit(MD51.getMD51(password));
                break;
        }
    }

    private void submit(final String md5Password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                final Object obj;
                // Both requests block, so they run on this background thread; each returns an
                // Object that onResult inspects.
                if (TextUtils.equals("1", type)) {
                    obj = jsonBean.modifyPassword(getApplicationContext(), phone, md5Password, verifyCode, type);
                } else {
                    // Registration does not send type.
                    obj = jsonBean.Register(phone, md5Password, verifyCode);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResult(obj);
                    }
                });
            }
        }).start();
    }

    private void onResult(Object obj) {
        // Re-enabled before any branch, so every outcome allows another attempt.
        mTvComplete.setClickable(true);
        // null or any other non-ResultObject counts as a network failure, since instanceof is
        // false for null.
        if (!(obj instanceof ResultObject)) {
            ToastUtil.showToast("网络异常,请求失败");
            return;
        }
        ResultObject ro = (ResultObject) obj;
        if (!ro.result) {
            // The server message is shown as given; String.valueOf turns a null message into
            // "null".
            ToastUtil.showToast(String.valueOf(ro.obj));
            return;
        }
        if (TextUtils.equals("1", type)) {
            ToastUtil.showToast("密码修改成功,请登录");
        } else {
            ToastUtil.showToast("注册成功,请登录");
        }
        // 回到登录页
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SetPassword");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SetPassword");
    }
}
