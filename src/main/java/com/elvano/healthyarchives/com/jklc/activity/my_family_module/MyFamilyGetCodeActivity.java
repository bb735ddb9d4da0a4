/*
 * Runs the second step of phone-number registration for a family member: it sends a verification
 * code to the phone number passed in through the Intent, and checks the code the user types in.
 * Each network call runs on a new background thread through a JsonBean whose listener hands the
 * result back to the UI thread with runOnUiThread. A shared CountDownTimer turns the get-code
 * button into a 60-second countdown and re-enables it when the countdown ends. When the server
 * accepts the code, the user moves on to SetPasswordActivity with the phone number and the code,
 * and this screen closes.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.CheckVerificationCodeRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class MyFamilyGetCodeActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Phone number read from the "phone" extra in onCreate; it is sent with both the code request
     * and the code check, so both depend on the caller supplying it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here directly rather than through bindLayout, which returns 0, so
        // ButterKnife.bind must come after this line for the @BindView fields to resolve.
        setContentView(R.layout.activity_my_family_get_code);
        ButterKnife.bind(this);
        titleText.setText("我的家人-注册");
        phone = getIntent().getStringExtra("phone");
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
     * Counts down 60,000 ms in 1,000 ms ticks; it is built while the activity is constructed, so
     * its callbacks run on that thread and can touch tvGetCode directly.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second, so 59,600 ms left shows as "59 s".
            tvGetCode.setText(millisUntilFinished / 1000 + " s");
            tvGetCode.setTextColor(getResources().getColor(R.color.black888));
            // Keeping the button disabled during the countdown stops repeated code requests until
            // onFinish re-enables it.
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state and colour and shows a retry label, undoing what
            // onTick set.
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.blue20));
            tvGetCode.setText("重新获取");
        }
    };

    @OnClick({2131755700, 2131755701, 2131757486, 2131756772, 2131756773, 2131755293, 2131756774, 2131756775,
            2131755255})
    public void onViewClicked(View view) {
        // ButterKnife routes every listed click here, and the switch picks the action from the
        // view id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                // The countdown starts at once on click, without waiting for the server reply.
                timer.start();
                break;
            case R.id.tv_next:
                // The code field is trimmed before the empty check, so a field holding only spaces
                // counts as empty and is never sent.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getApplicationContext(), "验证码不能为空");
                } else {
                    String verificationCode = etName.getText().toString().trim();
                    checkVerificationCode(verificationCode);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Checks the code with the server and, on errorCode 0, opens SetPasswordActivity; any other
     * reply, including one that fails to parse into null, shows an error toast.
     */
    private void checkVerificationCode(final String verificationCode) {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String response) {
                                        // Parsing happens on the network callback's thread; only
                                        // the UI work that follows is moved to the main thread.
                                        final CheckVerificationCodeRes checkVerificationCodeRes = GsonUtil.parseJsonToBean(response, CheckVerificationCodeRes.class);
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (checkVerificationCodeRes != null && checkVerificationCodeRes.getErrorCode() == 0) {
                                                            Intent setPassword = new Intent(MyFamilyGetCodeActivity.this, SetPasswordActivity.class);
                                                            // These three extras are what SetPasswordActivity
                                                            // receives: the registration type, the checked code
                                                            // and the phone number from the previous screen.
                                                            setPassword.putExtra("registerType","phoneRegister");
                                                            setPassword.putExtra("verificationCode",verificationCode);
                                                            setPassword.putExtra("phoneNumber",phone);
                                                            startActivity(setPassword);
                                                            // Closing this screen means Back from the password
                                                            // screen does not return to code entry.
                                                            finish();
                                                        } else {
                                                            ToastUtil.showToast("验证码错误");
                                                        }
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void isFailure(String error) {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("服务器异常,请求错误");
                                            }
                                        });

                                    }
                                });

                        // The request is issued after the listener is set, so the callback is in
                        // place before any reply can arrive.
                        jsonBean.checkVerificationCode("0", verificationCode, phone);

                    }
                }
        ).start();
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        // Requests a code for phone on a background thread; a reply with errorCode 0 shows a
        // confirmation and starts the countdown, and a failed request shows a failure toast.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String response) {
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A reply that cannot be parsed, or that has a
                                                        // non-zero errorCode, gives no toast and leaves the
                                                        // countdown started by the click running.
                                                        NetCommonEntity netCommonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                                                        if (netCommonEntity != null && 0 == netCommonEntity.getErrorCode()) {
                                                            ToastUtil.showToast(getApplicationContext(), "验证码已发送成功,请注意查收");
                                                            timer.start();
                                                        }
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void isFailure(String error) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(getApplicationContext(), "验证码发送失败");
                                            }
                                        });
                                    }
                                });
                        // Note the argument order differs from checkVerificationCode: here the
                        // phone number comes first and "0" second.
                        jsonBean.getVerificationCode(phone, "0");
                    }
                }
        ).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session and page tracking is paired: the same page name is started here
        // and ended in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MyFamilyGetCodeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyFamilyGetCodeActivity");
    }
}
