/*
 * Lets the user link a family member by one of two routes: phone number plus SMS code, or ID card
 * number plus password. The text of tvIdentityCardRegister is the only mode state; it is read back
 * both to swap the form and to pick which request the link button sends. Each request builds a
 * JsonBean on a new thread, registers a string listener, then fires the call; the listener parses
 * with GsonUtil and switches to the UI thread before touching views. On success a
 * RefreshMyFamilyListEb(true) is posted on the default EventBus and the screen closes.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyFamilyListEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.AddMyFamilyByIdcardRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.RelevanceMyFamilyRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.IdCardUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 添加家人的activity
 */

public class AddFamilyPhoneActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.tv_identity_card_register)
    TextView tvIdentityCardRegister;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @BindView(R.id.tv_guanlian)
    TextView tvGuanlian;
    @BindView(R.id.iv_bac)
    ImageView ivBac;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Holds the label text read at the last mode toggle; only the toggle branch writes and
     * compares it, while the link branch reads the label again itself.
     */
    private String registerStyle;

    /**
     * Sixty-second countdown ticking once per second that keeps the send-code label disabled and
     * grey until it ends, then restores it as a retry button.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,300 ms left shows "42 s" and 59,999 ms shows "59
            // s".
            tvSendVerificationCode.setText(millisUntilFinished / 1000 + " s");
            tvSendVerificationCode.setTextColor(getResources().getColor(R.color.black888));
            tvSendVerificationCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendVerificationCode.setEnabled(true);
            tvSendVerificationCode.setTextColor(getResources().getColor(R.color.blue20));
            tvSendVerificationCode.setText("重新获取");
        }
    };

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here directly, and ButterKnife binds only after setContentView;
        // reversing the two would leave every @BindView field null.
        setContentView(R.layout.activity_add_family);
        ButterKnife.bind(AddFamilyPhoneActivity.this);
        // From API 21 the content draws under a transparent status bar; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_send_verification_code, R.id.tv_identity_card_register, R.id.tv_guanlian, R.id.tv_register, R.id.title_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:
                // The name check tests the untrimmed text for emptiness, then rejects a trimmed
                // length above 4; for example a five-character name stops here with a toast.
                if (etName.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入姓名");
                } else if (etName.getText().toString().trim().length() > 4) {
                    ToastUtil.showToast("姓名长度大于4");
                } else if (etPhoneNumber.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("请输入您家人注册时填写的手机号码!");
                } else {
                    // Only a number that starts with '1' and is exactly 11 characters passes;
                    // "13800000000" is accepted, while a 10-digit number or one starting with '2'
                    // gets the format toast. subSequence(0, 1) cannot fail because the trimmed
                    // text was already found non-empty.
                    String phoneNumber = etPhoneNumber.getText().toString().trim();
                    String sub = (String) phoneNumber.subSequence(0, 1);
                    if (sub.equals("1") && phoneNumber.length() == 11) {
                        // The countdown starts before the request is sent, so the label locks
                        // right away whether or not the request later succeeds.
                        timer.start();
                        getVerificationCode();
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "手机号码格式错误");
                    }
                }
                break;
            case R.id.tv_identity_card_register:
                // The label names the mode the user can switch to, so tapping it applies that mode
                // and rewrites the label to offer the other one; phone mode is showing whenever
                // the label reads the ID-card text.
                registerStyle = tvIdentityCardRegister.getText().toString().trim();
                if (registerStyle.equals("使用身份证号关联")) {//身份证号关联模式
                    tvIdentityCardRegister.setText("使用手机号关联");
                    ivBac.setBackgroundResource(R.drawable.cardbac);
                    //设置drawableleft
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shenfenzheng);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    etPhoneNumber.setCompoundDrawables(drawable, null, null, null);
                    etPhoneNumber.setHint("请输入您家人的身份证号");
                    etVerificationCode.setHint("请输入密码");
                    // The same two EditTexts are reused: in ID-card mode the phone field takes the
                    // ID number and the code field takes a password. There is no SMS step in this
                    // mode, so the send-code label is hidden.
                    tvSendVerificationCode.setVisibility(View.GONE);
                } else if (registerStyle.equals("使用手机号关联")) {//手机号关联模式
                    tvIdentityCardRegister.setText("使用身份证号关联");
                    ivBac.setBackgroundResource(R.drawable.phonebac);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_phone);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    etPhoneNumber.setCompoundDrawables(drawable, null, null, null);
                    etPhoneNumber.setHint("请输入您家人注册时填写的手机号码");
                    etVerificationCode.setHint("请输入验证码");
                    // Switching back to phone mode restores the phone icon, the hints and a
                    // visible send-code label; the fields keep whatever text they already hold.
                    tvSendVerificationCode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_register:
                // Opens MyFamilyRegisterActivity and closes this screen, so Back does not return
                // here.
                Intent intent = new Intent(AddFamilyPhoneActivity.this, MyFamilyRegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_guanlian:
                // The label is read again here: the ID-card text means phone fields are active and
                // relevance() is called, while the phone text means ID-card fields are active and
                // addMyFamilyByIdcard() is called.
                String style = tvIdentityCardRegister.getText().toString().trim();
                if (style.equals("使用身份证号关联")) {
                    if (etName.getText().toString().equals("")) {
                        ToastUtil.showToast("请输入姓名");
                    } else if (etName.getText().toString().trim().length() > 4) {
                        ToastUtil.showToast("姓名长度大于4");
                    } else if (etPhoneNumber.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入您家人注册时填写的手机号码!");
                    } else {
                        String phoneNumber = etPhoneNumber.getText().toString().trim();
                        String sub = (String) phoneNumber.subSequence(0, 1);
                        if (sub.equals("1") && phoneNumber.length() == 11) {
                            if (etVerificationCode.getText().toString().equals("")) {
                                ToastUtil.showToast("请输入验证码");
                            } else {
                                // The SMS code must be exactly 4 characters after trimming; "1234"
                                // is sent, while "123" or "12345" shows the wrong-code toast.
                                if (etVerificationCode.getText().toString().trim().length() == 4) {
                                    relevance();
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "验证码有误");
                                }
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "手机号码格式错误");
                        }
                    }

                } else if (style.equals("使用手机号关联")) {
                    if (etName.getText().toString().equals("")) {
                        ToastUtil.showToast("请输入姓名");
                    } else if (etName.getText().toString().trim().length() > 4) {
                        ToastUtil.showToast("姓名长度大于4");
                    } else if (etPhoneNumber.getText().toString().trim().equals("")) {
                        ToastUtil.showToast(getApplicationContext(), "身份证号码不能为空");
                    } else {
                        String idCardNumber = etPhoneNumber.getText().toString().trim();
                        // IdCardUtil.IDCardValidate decides the format here; a false result stops
                        // the flow before the password is checked.
                        boolean isOk = IdCardUtil.IDCardValidate(idCardNumber);
                        if (!isOk) {
                            ToastUtil.showToast(getApplicationContext(), "身份证号码格式错误");
                        } else if (etVerificationCode.getText().toString().equals("")) {
                            ToastUtil.showToast("请输入密码");
                        } else {
                            // The name is sent untrimmed on this path, while relevance() trims it.
                            String appellation = etName.getText().toString();
                            String etCardNumber = etPhoneNumber.getText().toString().trim();
                            String password = etVerificationCode.getText().toString().trim();
                            addMyFamilyByIdcard(appellation, etCardNumber, password);
                        }
                    }
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

    /**
     * Sends name, ID number and password for the ID-card route on a worker thread; every result is
     * shown on the UI thread.
     */
    private void addMyFamilyByIdcard(final String appellation, final String etCardNumber, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean bean = new JsonBean();
                bean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // The success callback starts one more thread whose only job is to post
                        // the handling to the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AddMyFamilyByIdcardRes addMyFamilyByIdcardRes = GsonUtil.parseJsonToBean(response, AddMyFamilyByIdcardRes.class);
                                        // An unparseable response returns quietly and shows no
                                        // toast.
                                        if (addMyFamilyByIdcardRes == null) return;

                                        // Code 0 means linked: show the server message, ask the
                                        // family list to refresh, then close.
                                        if (addMyFamilyByIdcardRes.getErrorCode() == 0) {
                                            ToastUtil.showToast(getApplicationContext(), addMyFamilyByIdcardRes.getErrorMessage());
                                            EventBus.getDefault().post(new RefreshMyFamilyListEb(true));
                                            finish();
                                        } else if (addMyFamilyByIdcardRes.getErrorCode() == -1) {
                                            // Among -1 responses, only this exact server message
                                            // leads to MyFamilyCompleteInformationActivity, with
                                            // the ID number passed as "cardNumber"; any other -1
                                            // message is only shown as a toast.
                                            if (addMyFamilyByIdcardRes.getErrorMessage().equals("该用户未完善信息")) {
                                                ToastUtil.showToast(getApplicationContext(), addMyFamilyByIdcardRes.getErrorMessage());
                                                Intent intent = new Intent(AddFamilyPhoneActivity.this, MyFamilyCompleteInformationActivity.class);
                                                intent.putExtra("cardNumber", etCardNumber);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                ToastUtil.showToast(getApplicationContext(), addMyFamilyByIdcardRes.getErrorMessage());
                                            }
                                        } else if (addMyFamilyByIdcardRes.getErrorCode() == 7) {
                                            ToastUtil.showToast(getApplicationContext(), addMyFamilyByIdcardRes.getErrorMessage());
                                        } else if (addMyFamilyByIdcardRes.getErrorCode() == 6) {
                                            ToastUtil.showToast(getApplicationContext(), addMyFamilyByIdcardRes.getErrorMessage());
                                        }
                                    }
                                });

                            }
                        }).start();

                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any network failure shows the same fixed toast, and the screen
                                // stays open so the user can retry.
                                ToastUtil.showToast(getApplicationContext(), "网络异常请,请求失败");
                            }
                        });
                    }
                });


                // The listener is attached before this call sends the request. The password goes
                // through MD51.getMD51 first, so the typed text is not passed on as is.
                bean.addMyFamilyByIdcard(appellation, etCardNumber, MD51.getMD51(password));

            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking start here and are paired with the end calls in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddFamilyPhoneActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddFamilyPhoneActivity");
    }

    /**
     * 家庭关联接口
     */
    private void relevance() {
        // Links by phone and SMS code; the three field values are read when the worker thread
        // runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String verifyCode = etVerificationCode.getText().toString().trim();
                final String phone_num = etPhoneNumber.getText().toString().trim();
                final String appellation = etName.getText().toString().trim();
                JsonBean bean = new JsonBean();
                bean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelevanceMyFamilyRes relevanceMyFamilyRes = GsonUtil.parseJsonToBean(response, RelevanceMyFamilyRes.class);
                                if (relevanceMyFamilyRes != null) {
                                    // The codes map as in the ID-card path, except that any code
                                    // not listed still shows the server message.
                                    if (relevanceMyFamilyRes.getErrorCode() == 0) {
                                        ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
                                        EventBus.getDefault().post(new RefreshMyFamilyListEb(true));
                                        finish();
                                    } else if (relevanceMyFamilyRes.getErrorCode() == 7) {
                                        ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
                                    } else if (relevanceMyFamilyRes.getErrorCode() == 6) {
                                        ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
                                    } else if (relevanceMyFamilyRes.getErrorCode() == -1) {
                                        if (relevanceMyFamilyRes.getErrorMessage().equals("该用户未完善信息")) {
                                            ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
                                            Intent intent = new Intent(AddFamilyPhoneActivity.this, MyFamilyCompleteInformationActivity.class);
                                            // This route passes "phoneNumber" plus a true
                                            // "phoneWs" flag, whereas the ID-card route passes
                                            // only "cardNumber".
                                            intent.putExtra("phoneNumber", phone_num);
                                            intent.putExtra("phoneWs", true);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
                                        }
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), relevanceMyFamilyRes.getErrorMessage());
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
                                ToastUtil.showToast(getApplicationContext(), "网络异常请,请求失败");
                            }
                        });
                    }
                });
                // Arguments go in the order code, phone, then name.
                bean.relevance(verifyCode, phone_num, appellation);
            }
        }).start();

    }

    /**
     * 得到验证码
     */
    public void getVerificationCode() {
        // Asks the server to send an SMS code to the phone field's number.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String phone = etPhoneNumber.getText().toString().trim();
                JsonBean bean = new JsonBean();
                bean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NetCommonEntity netCommonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                                // Only code 0 counts as sent; the countdown is started again then.
                                // A non-zero code shows the server message, and a null parse shows
                                // nothing.
                                if (netCommonEntity != null && netCommonEntity.getErrorCode() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "验证码已发送成功,请注意查收");
                                    timer.start();
                                } else if (netCommonEntity != null) ToastUtil.showToast(getApplicationContext(), netCommonEntity.getErrorMessage());
                            }
                        });

                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed request shows this toast, and the countdown started by
                                // the click keeps running.
                                ToastUtil.showToast(getApplicationContext(), "验证码发送失败");
                            }
                        });
                    }
                });
                // The phone number and the literal "3" are passed on as given.
                bean.getVerificationCode(phone, "3");
            }
        }).start();

    }
}
