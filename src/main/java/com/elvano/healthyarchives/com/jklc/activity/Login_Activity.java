/*
 * Signs a user in by phone number or by ID card number, with a password. login checks the input
 * for the current mode, hashes the password with MD51, disables the button and runs the request on
 * a worker thread. Both modes end in onLoginResult on the UI thread. A successful result is stored
 * in preferences, and the patient profile is fetched and cached in the background. The user goes
 * to FirstLoginActivity when no nickname is set, else to MainActivity. The switch link flips
 * mIsCardLogin, which also decides where register and forgot-password lead.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyRegisterActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.JsonParse;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.IdCardUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 登录:手机号+密码,或身份证号+密码。第一次登录(还没有昵称)先去完善信息,否则进入主页
 */
public class Login_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * 身份证登录的 login_type
     */
    private static final int LOGIN_TYPE_CARD = 2;

    private TextView mTitleText;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private TextView mTvLogin;
    private TextView mTvSwitch;
    private TextView mTvRegister;
    private TextView mTvForget;
    // false 手机号登录, true 身份证号登录
    private boolean mIsCardLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Written every time this screen is created, before the views are set up; a write failure
        // is only logged.
        writeLoginFile();
        // Calls the no-argument initView below; the initView(View) override is left empty.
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
     * 记录引导页已经看过,启动页据此不再显示引导页
     */
    private void writeLoginFile() {
        try {
            // MODE_PRIVATE replaces any earlier contents, so the file holds exactly LOGIN_STATE.
            FileOutputStream out = openFileOutput(OtherConstants.LOGIN_FILE_NAME + ".txt", MODE_PRIVATE);
            out.write(OtherConstants.LOGIN_STATE.getBytes());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleText = (TextView) findViewById(R.id.title_text);
        mEtAccount = (EditText) findViewById(R.id.et_login_account);
        mEtPassword = (EditText) findViewById(R.id.et_login_password);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        mTvSwitch = (TextView) findViewById(R.id.tv_login_switch);
        mTvRegister = (TextView) findViewById(R.id.tv_login_register);
        mTvForget = (TextView) findViewById(R.id.tv_login_forget);
        mTitleText.setText("登录");
        mTvLogin.setOnClickListener(this);
        mTvSwitch.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvForget.setOnClickListener(this);
        // Applies the default phone mode on start.
        showLoginType();
    }

    /**
     * 按当前的登录方式设置输入提示和切换按钮的文字
     */
    private void showLoginType() {
        // Clearing the field keeps a phone number from carrying over into ID mode, and the
        // reverse.
        mEtAccount.setText("");
        if (mIsCardLogin) {
            mEtAccount.setHint("请输入身份证号");
            // ID mode uses a plain text keyboard; phone mode uses the phone keypad.
            mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            mTvSwitch.setText("使用手机号登录");
        } else {
            mEtAccount.setHint("请输入手机号");
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            mTvSwitch.setText("使用身份证号登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_switch:
                // Toggles the mode and resets the field and hints to match it.
                mIsCardLogin = !mIsCardLogin;
                showLoginType();
                break;
            case R.id.tv_login_register:
                // ID mode registers through MyFamilyRegisterActivity; phone mode opens
                // Regiest_activity with type "0".
                if (mIsCardLogin) {
                    startActivity(new Intent(this, MyFamilyRegisterActivity.class));
                } else {
                    Intent intent = new Intent(this, Regiest_activity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
                break;
            case R.id.tv_login_forget:
                // Forgot password uses the same two screens: the ID path adds the
                // cardLoginForgetPas extra, and the phone path passes type "1".
                if (mIsCardLogin) {
                    Intent intent = new Intent(this, MyFamilyRegisterActivity.class);
                    intent.putExtra("cardLoginForgetPas", "cardLoginForgetPas");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, Regiest_activity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so leading or trailing spaces never reach the checks or the
        // hash.
        final String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (mIsCardLogin) {
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast("请输入身份证号");
                return;
            }
            // ID format is judged by IdCardUtil.IDCardValidate alone.
            if (!IdCardUtil.IDCardValidate(account)) {
                ToastUtil.showToast("身份证号码格式错误");
                return;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            // Only the length is checked: exactly 11 characters after trimming, so a 10-digit
            // entry is rejected here.
            if (account.length() != 11) {
                ToastUtil.showToast("手机号码格式错误");
                return;
            }
        }
        // The password is checked after the account, so the first missing item is the one
        // reported.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // Blocks repeat taps; onLoginResult turns the button back on for every outcome, failures
        // included.
        mTvLogin.setClickable(false);
        // Only the MD51 hash of the trimmed password is sent, in both modes.
        final String md5Password = MD51.getMD51(password);
        if (mIsCardLogin) {
            cardLogin(account, md5Password);
        } else {
            phoneLogin(account, md5Password);
        }
    }

    /**
     * 手机号登录
     */
    private void phoneLogin(final String phone, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Login returns its result directly on this worker thread, and the result is
                // passed as it is to onLoginResult, which accepts any type.
                final Object obj = new JsonBean().Login(phone, password);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoginResult(obj);
                    }
                });
            }
        }).start();
    }

    /**
     * 身份证登录
     */
    private void cardLogin(final String cardNumber, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // The listener is set on the worker thread before cardLogin is called, so it is in
                // place for the response.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        // Parsed on the callback's thread into a Regiester-typed result before
                        // moving to the UI thread.
                        final Object obj = JsonParse.parseAuthentication(result, Regiester.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoginResult(obj);
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null falls into the network-error toast in onLoginResult.
                                onLoginResult(null);
                            }
                        });
                    }
                });
                jsonBean.cardLogin(password, LOGIN_TYPE_CARD, cardNumber);
            }
        }).start();
    }

    private void onLoginResult(Object obj) {
        mTvLogin.setClickable(true);
        // Anything that is not a ResultObject, null included, is treated as a network failure.
        if (!(obj instanceof ResultObject)) {
            ToastUtil.showToast("网络异常,请求失败");
            return;
        }
        ResultObject ro = (ResultObject) obj;
        if (!ro.result) {
            // On a failed result, ro.obj is shown as the message.
            ToastUtil.showToast(String.valueOf(ro.obj));
            return;
        }
        // On success, ro.obj holds the parsed Regiester.
        Regiester regiester = (Regiester) ro.obj;
        Regiester.User user = regiester.getUser();
        // Saved before the next activity starts.
        saveLoginInfo(regiester);
        Intent intent;
        // 还没有昵称说明是第一次登录,先完善信息
        if (TextUtils.isEmpty(user.getNick_name())) {
            intent = new Intent(this, FirstLoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // Only the MainActivity path receives is_first_in.
            intent.putExtra("is_first_in", true);
        }
        // Both destinations also receive the token, uID, username and real name as extras.
        intent.putExtra("accessToken", regiester.getAccessToken());
        intent.putExtra("uID", regiester.getuID());
        intent.putExtra("username", user.getUsername());
        intent.putExtra("real_name", user.getReal_name());
        startActivity(intent);
        // Finished so that back from the next screen does not return to login.
        finish();
    }

    /**
     * 保存登录信息,启动页和网络请求从这里读取
     */
    private void saveLoginInfo(Regiester regiester) {
        Context context = getApplicationContext();
        Regiester.User user = regiester.getUser();
        PreferenceUtils.putString(context, "accessToken", regiester.getAccessToken());
        PreferenceUtils.putString(context, "uID", regiester.getuID());
        PreferenceUtils.putInt(context, "userId", user.getUser_id());
        // userType is always "1" for logins through this screen.
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", user.getUsername());
        PreferenceUtils.putString(context, "real_name", user.getReal_name());
        PreferenceUtils.putString(context, "nick_name", user.getNick_name());
        // The whole user object is stored as well as the single keys above.
        PreferenceUtils.saveObject(context, "user_infos", user);
        // 个人资料缓存一份,量表测评等页面从这里读取性别和生日
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs without being awaited, so the next activity may start before the profile is
                // cached; the profile is saved only when patient info came back.
                GetPatientInfo info = new JsonBean().getMyInfo();
                if (info.getPatientInfo() != null) {
                    PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, info);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page timing, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("Login_Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("Login_Activity");
    }
}
