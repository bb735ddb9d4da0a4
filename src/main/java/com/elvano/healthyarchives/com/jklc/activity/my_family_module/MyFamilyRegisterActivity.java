/*
 * Collects what a new family member or a password-reset flow needs before moving to the next
 * screen. In registration mode a label toggles between a phone-number panel and an ID-card panel,
 * and the label always names the other mode. The next button validates whichever input is showing
 * and requires the agreement checkbox. Valid ID numbers go to SetAnswerQuestionActivity, and valid
 * phone numbers go to MyFamilyGetCodeActivity. When started with the "cardLoginForgetPas" extra,
 * the screen shows only the ID-card input, skips the checkbox, and forwards the flag so the next
 * screen knows it is a password reset.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.DisclaimerActivity;
import com.elvano.healthyarchives.com.jklc.utils.IdCardUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class MyFamilyRegisterActivity extends BaseActivity {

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
    @BindView(R.id.iv_delete_number)
    ImageView ivDeleteNumber;
    @BindView(R.id.rv_number)
    RelativeLayout rvNumber;
    @BindView(R.id.iv_delete_number_card)
    ImageView ivDeleteNumberCard;
    @BindView(R.id.et_card_count)
    EditText etCardCount;
    @BindView(R.id.rv_card_register)
    RelativeLayout rvCardRegister;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2_health)
    TextView tv2Health;
    @BindView(R.id.is_checked)
    RelativeLayout isChecked;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.rv_go)
    RelativeLayout rvGo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_crde_number)
    TextView tvCrdeNumber;


    /**
     * Holds the "cardLoginForgetPas" extra; it is compared against the literal
     * "cardLoginForgetPas" both when the screen is set up and when next is pressed.
     */
    private String cardLoginForgetPas;
    /**
     * Last text read from tvCard when the mode toggle was clicked.
     */
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_register);
        ButterKnife.bind(this);

        cardLoginForgetPas = getIntent().getStringExtra("cardLoginForgetPas");
        // Calling equals on the literal keeps this check null-safe, so a missing extra simply
        // selects registration mode.
        if ("cardLoginForgetPas".equals(cardLoginForgetPas)) {
            titleText.setText("忘记密码");
            // Forgot-password mode hides the agreement row, the mode toggle row and the phone
            // panel, leaving only the ID-card input.
            isChecked.setVisibility(View.INVISIBLE);
            rvGo.setVisibility(View.INVISIBLE);
            rvNumber.setVisibility(View.INVISIBLE);
            rvCardRegister.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("我的家人-注册");
        }

        // Before each edit, count is the number of existing characters about to be replaced.
        // Typing a character into the field gives 0, so the clear icon is shown; a backspace or an
        // overwrite gives at least 1, so it is hidden.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count > 0) {
                    ivDeleteNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNumber.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same show/hide rule as for etName, applied to the ID-card field's clear icon.
        etCardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count > 0) {
                    ivDeleteNumberCard.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNumberCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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

    @OnClick({2131755700, 2131756775, 2131757486, 2131756772, 2131756777, 2131756778, 2131755293, 2131756776,
            2131756784, 2131755292, 2131756785, 2131756783, 2131756787, 2131756786, 2131756774, 2131755255, 2131756780,
            2131756781, 2131756782, 2131756779})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick lands here; ids with no case below are ignored.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_next:
                // In forgot-password mode the agreement checkbox is not consulted; only the ID
                // number's format is checked.
                if ("cardLoginForgetPas".equals(cardLoginForgetPas)) {
                    // The empty check runs on untrimmed text, so input made only of spaces passes
                    // it, and it is the trimmed value that goes to IdCardUtil.IDCardValidate.
                    if (etCardCount.getText().toString().equals("")) {
                        ToastUtil.showToast("请输入身份证号");
                    } else {
                        String card = etCardCount.getText().toString().trim();
                        boolean IDCardValidate = IdCardUtil.IDCardValidate(card);
                        if (IDCardValidate) {
                            Intent SetAnswerQuestio = new Intent(MyFamilyRegisterActivity.this, SetAnswerQuestionActivity.class);
                            SetAnswerQuestio.putExtra("cardNumber", card);
                            // The flag is forwarded so the next screen can tell the reset flow
                            // apart from registration, which sends only cardNumber.
                            SetAnswerQuestio.putExtra("cardLoginForgetPas", "cardLoginForgetPas");
                            startActivity(SetAnswerQuestio);
                            finish();
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "身份证号码格式错误");
                        }

                    }

                } else {
                    // The toggle label names the mode the user can switch to, so the label for
                    // phone registration means the ID-card panel is the one being filled in.
                    String trim = tvCard.getText().toString().trim();
                    if (trim.equals("使用手机号注册")) {
                        if (etCardCount.getText().toString().equals("")) {
                            ToastUtil.showToast("请输入身份证号");
                        } else {
                            String card = etCardCount.getText().toString().trim();
                            boolean IDCardValidate = IdCardUtil.IDCardValidate(card);
                            if (IDCardValidate) {
                                // Registration needs the agreement box ticked; the toast points
                                // the user to the agreement text.
                                if (checkBox.isChecked()) {
                                    Intent SetAnswerQuestio = new Intent(MyFamilyRegisterActivity.this, SetAnswerQuestionActivity.class);
                                    SetAnswerQuestio.putExtra("cardNumber", card);
                                    startActivity(SetAnswerQuestio);
                                    finish();
                                } else {
                                    ToastUtil.showToast("请阅读《健康里程用户服务协议》,并勾选");
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "身份证格式错误");
                            }
                        }
                    } else if (trim.equals("使用身份证号注册")) {
                        // Phone mode: the ID-card panel is hidden and etName holds the phone
                        // number.
                        if (etName.getText().toString().equals("")) {
                            ToastUtil.showToast("请输入要注册的手机号码");
                        } else {
                            String phone = etName.getText().toString().trim();
                            // length is checked first so a blank entry cannot reach subSequence
                            if (phone.length() == 11 && ((String) phone.subSequence(0, 1)).equals("1")) {
                                // Only length and the first character are checked, so an
                                // 11-character entry starting with 1 gets here, while one of 10
                                // characters or starting with 2 gets the format toast.
                                if (checkBox.isChecked()) {
                                    Intent MyFamilyGetCode = new Intent(MyFamilyRegisterActivity.this, MyFamilyGetCodeActivity.class);
                                    // MyFamilyGetCodeActivity reads this "phone" extra in its
                                    // onCreate and uses it for both the code request and the code
                                    // check.
                                    MyFamilyGetCode.putExtra("phone", phone);
                                    startActivity(MyFamilyGetCode);
                                    finish();
                                } else {
                                    ToastUtil.showToast("请阅读《健康里程用户服务协议》,并勾选");
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "手机号码格式错误");
                            }
                        }
                    }

                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // Each clear icon empties its own field; the watcher then updates the icon's
            // visibility on the next edit.
            case R.id.iv_delete_number:
                etName.setText("");
                break;
            case R.id.iv_delete_number_card:
                etCardCount.setText("");
                break;
            case R.id.tv2_health:
                // Opens DisclaimerActivity to show the agreement, passing nick_name as true; this
                // screen stays open underneath.
                Intent intent = new Intent(MyFamilyRegisterActivity.this, DisclaimerActivity.class);
                intent.putExtra("nick_name", true);
                startActivity(intent);
                break;
            case R.id.tv_card:
                text = tvCard.getText().toString().trim();
                // The toggle swaps which panel is visible and relabels itself to name the other
                // mode; the tv_next branch relies on this label text to decide which input to
                // validate.
                if (text.equals("使用手机号注册")) {
                    rvNumber.setVisibility(View.VISIBLE);
                    rvCardRegister.setVisibility(View.INVISIBLE);
                    tvCard.setText("使用身份证号注册");
                } else if (text.equals("使用身份证号注册")) {
                    rvNumber.setVisibility(View.INVISIBLE);
                    rvCardRegister.setVisibility(View.VISIBLE);
                    tvCard.setText("使用手机号注册");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MyFamilyRegisterActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyFamilyRegisterActivity");
    }
}
