/*
 * Final step of three account flows: it takes a new password entered twice and submits it as a
 * card-account password reset, a card registration, or a phone registration. onCreate picks the
 * flow from intent extras, first the boolean cardLoginForgetPas and otherwise the registerType
 * string, and caches the extras that flow needs in fields. After onViewClicked confirms both
 * entries are non-empty and equal, it calls one of three methods. Each starts a background thread
 * and sends the password through MD51.getMD51 with the cached fields via JsonBean. Each then
 * returns to the UI thread with runOnUiThread to parse the reply with GsonUtil and either navigate
 * or toast.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.RegistByIdcardRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.VmodifyIdcardPwRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_delete_number)
    ImageView ivDeleteNumber;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.tv_password_confirm)
    TextView tvPasswordConfirm;
    @BindView(R.id.et_medical_institution)
    EditText etMedicalInstitution;
    @BindView(R.id.iv_delete_number_confirm)
    ImageView ivDeleteNumberConfirm;
    @BindView(R.id.rv_medical_institution)
    RelativeLayout rvMedicalInstitution;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    /**
     * Last submitted entries. onePas is read by modifyIdcardPw and registByIdcard on their worker
     * threads, so it is set before they are called.
     */
    private String onePas;
    private String twoPas;
    private String mb_type;
    private String cardNumber;
    /**
     * True only when the previous screen put the boolean extra; it is checked before registerType
     * in both onCreate and the complete handler.
     */
    private boolean cardLoginForgetPas;
    private String answerQuestion;
    /**
     * Read only outside reset mode, so in reset mode it stays null. The complete handler never
     * reaches its registerType checks then, because the reset branch comes first.
     */
    private String registerType;
    private String verificationCode;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        // getBooleanExtra defaults to false, so a launch without the flag, as from
        // SetAnswerQuestionActivity in setup mode, selects registration.
        cardLoginForgetPas = getIntent().getBooleanExtra("cardLoginForgetPas", false);

        if (cardLoginForgetPas) {
            titleText.setText("重置密码");
            cardNumber = getIntent().getStringExtra("cardNumber");
            answerQuestion = getIntent().getStringExtra("answerQuestion");
            mb_type = getIntent().getStringExtra("mb_type");
        } else {
            // Expected values are "cardRegister" or "phoneRegister"; any other value leaves every
            // flow field null but still titles the screen for registration.
            registerType = getIntent().getStringExtra("registerType");

            if (registerType.equals("cardRegister")) {

                cardNumber = getIntent().getStringExtra("cardNumber");
                answerQuestion = getIntent().getStringExtra("answerQuestion");
                mb_type = getIntent().getStringExtra("mb_type");

            } else if (registerType.equals("phoneRegister")) {

                // The phone flow carries a verification code and phone number in place of card
                // number, answer and question type.
                verificationCode = getIntent().getStringExtra("verificationCode");

                phoneNumber = getIntent().getStringExtra("phoneNumber");
            }
            titleText.setText("注册");
        }

        //新密码输入监听
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the length of the text about to replace the changed range, so an insertion
                // hides the clear icon and a change that only removes text shows it.
                if (i2 > 0) {
                    ivDeleteNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNumber.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //再次输入密码的输入监听
        etMedicalInstitution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (i2 > 0) {
                    ivDeleteNumberConfirm.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNumberConfirm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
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

    @OnClick({2131755700, 2131755701, 2131756778, 2131757051, 2131757053, 2131756775})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            //返回
            case R.id.title_img_back:
                finish();
                break;

            //取消
            case R.id.tv_cancel:
                finish();
                break;

            //删除新密码
            case R.id.iv_delete_number:
                etName.setText("");
                break;

            //删除确认密码
            case R.id.iv_delete_number_confirm:
                etMedicalInstitution.setText("");
                break;

            //完成
            case R.id.tv_complete:
                // Checks run in order: empty first entry, empty second entry, then mismatch. Each
                // failure toasts and returns, so no request is sent; for example "abc" and "abd"
                // pass both empty checks and stop at the mismatch.
                onePas = etName.getText().toString();
                if (onePas.equals("")) {
                    ToastUtil.showToast("密码不能为空");
                    return;
                }

                twoPas = etMedicalInstitution.getText().toString();
                if (twoPas.equals("")) {
                    ToastUtil.showToast("再次输入密码不能为空");
                    return;
                }
                if (!onePas.equals(twoPas)) {
                    ToastUtil.showToast("两次输入密码不一致");
                    return;
                }

                // Reset mode wins; otherwise the cached registerType picks card or phone
                // registration, and any other value submits nothing.
                if (cardLoginForgetPas) {
                    //重置密码

                    modifyIdcardPw();

                } else if (registerType.equals("cardRegister")) {
                    //注册
                    registByIdcard();
                } else if (registerType.equals("phoneRegister")) {

                    // The password and code are passed as arguments; registByPhone's parameters
                    // shadow the fields of the same names.
                    registByPhone(onePas, verificationCode);

                }
                break;
        }
    }

    // 修改账号的忘记密码
    private void modifyIdcardPw() {

        // The request runs off the main thread, and results are posted back with runOnUiThread
        // before any view is touched or activity started.
        new Thread(new Runnable() {
            @Override
            public void run() {

                JsonBean jsonBean = new JsonBean();
                // The listener is registered before the request call at the end of run(), which is
                // where the reply is delivered.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                VmodifyIdcardPwRes vmodifyIdcardPwRes = GsonUtil.parseJsonToBean(result, VmodifyIdcardPwRes.class);
                                // A null parse result skips all feedback. errorCode 0 counts as
                                // success, and the server's message is toasted in both branches.
                                if (vmodifyIdcardPwRes != null) {
                                    if (vmodifyIdcardPwRes.getErrorCode() == 0) {
                                        ToastUtil.showToast(vmodifyIdcardPwRes.getErrorMessage());
                                        Intent intent = new Intent(SetPasswordActivity.this, Login_Activity.class);
                                        // This screen is not finished on success, so
                                        // Login_Activity opens on top of it.
                                        startActivity(intent);

                                    } else {
                                        ToastUtil.showToast(vmodifyIdcardPwRes.getErrorMessage());
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void isFailure(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求错误");
                            }
                        });

                    }
                });
                // Argument order here is password, question type, answer, card number, which
                // differs from registByIdcard; each call follows its own JsonBean signature.
                jsonBean.vmodifyIdcardPw(MD51.getMD51(onePas),mb_type,answerQuestion,cardNumber);
            }
        }).start();

    }


    //卡片注册
    private void registByIdcard() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // errorCode 0 opens MyFamilyCompleteInformationActivity with the
                                // card number and closes this screen. Code 3 and every other
                                // non-zero code both toast the server's message.
                                RegistByIdcardRes registByIdcardRes = GsonUtil.parseJsonToBean(result, RegistByIdcardRes.class);
                                if (registByIdcardRes != null) {
                                    if (registByIdcardRes.getErrorCode() == 0) {

                                        Intent goMyFamilyCompleteInformation = new Intent(SetPasswordActivity.this, MyFamilyCompleteInformationActivity.class);
                                        goMyFamilyCompleteInformation.putExtra("cardNumber", cardNumber);
                                        startActivity(goMyFamilyCompleteInformation);
                                        finish();

                                    } else if (registByIdcardRes.getErrorCode() == 3) {
                                        ToastUtil.showToast(registByIdcardRes.getErrorMessage());
                                    }  else {
                                        ToastUtil.showToast(registByIdcardRes.getErrorMessage());
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void isFailure(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtil.showToast("网络异常请,请求失败");
                            }
                        });

                    }
                });
                // Argument order here is password, card number, question type, answer.
                jsonBean.registByIdcard(MD51.getMD51(onePas), cardNumber, mb_type, answerQuestion);
            }
        }).start();

    }

    /**
     * Parameters are final so the anonymous Runnable and callbacks can capture them.
     */
    private void registByPhone(final String onePas,final String verificationCode) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The reply is parsed as RegistByIdcardRes, as in card
                                // registration. Here code 3 gets a fixed already-registered toast,
                                // and other non-zero codes get a generic failure toast instead of
                                // the server's message.
                                RegistByIdcardRes registByIdcardRes = GsonUtil.parseJsonToBean(result, RegistByIdcardRes.class);
                                if (registByIdcardRes != null) {
                                    if (registByIdcardRes.getErrorCode() == 0) {
                                        // 请求成功
                                        ToastUtil.showToast("注册成功");
                                        Intent goMyFamilyCompleteInformation = new Intent(SetPasswordActivity.this, MyFamilyCompleteInformationActivity.class);
                                        // The phone flow passes phoneNumber and phoneWs=true
                                        // instead of a card number.
                                        goMyFamilyCompleteInformation.putExtra("phoneNumber", phoneNumber);
                                        goMyFamilyCompleteInformation.putExtra("phoneWs", true);
                                        startActivity(goMyFamilyCompleteInformation);
                                        finish();
                                    } else if (registByIdcardRes.getErrorCode() == 3) {
                                        ToastUtil.showToast("此用户已注册");
                                    } else {
                                        ToastUtil.showToast("注册失败");
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void isFailure(String errorMsg) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtil.showToast("网络异常请,请求失败");
                            }
                        });


                    }
                });
                // Argument order is phone number, password, verification code; phoneNumber comes
                // from the field, the other two from the parameters.
                jsonBean.registByPhone(phoneNumber, MD51.getMD51(onePas), verificationCode);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one ended in onPause for the analytics page to be paired.
        MobclickAgent.onPageStart("SetPasswordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SetPasswordActivity");
    }
}
