/*
 * Collects a security question choice and its answer for a card account, then hands both to
 * SetPasswordActivity. onCreate reads the card number and a mode string from the launching intent
 * and titles the screen for either password recovery or first-time setup. Tapping the question
 * label opens a bottom dialog whose three rows write one of three fixed question texts into
 * tvSelectAnswer. When Next is tapped, onViewClicked maps that text back to a numeric mb_type,
 * checks the answer, forwards card number, answer, mb_type and registerType as extras, and
 * finishes. The displayed label text is therefore the only link between the dialog choice and the
 * submitted type.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elvano.healthyarchives.com.jklc.utils.DensityUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class SetAnswerQuestionActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_select_answer)
    TextView tvSelectAnswer;
    @BindView(R.id.et_problem_answer)
    EditText etProblemAnswer;
    @BindView(R.id.iv_delete_problem_answer)
    ImageView ivDeleteProblemAnswer;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_card_register)
    RelativeLayout rvCardRegister;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    /**
     * Dialog checkboxes and tick images. They are reassigned on every show() call and stay null
     * until the dialog has been opened once; each row listener sets all three groups so only one
     * option looks selected.
     */
    private CheckBox ck_father;
    private CheckBox ck_mather;
    private CheckBox ck_child;
    private ImageView iv_father;
    private ImageView iv_mather;
    private ImageView iv_child;
    /**
     * Question type sent onward: 1 father, 2 mother, 3 child, derived from the label text on Next.
     * Because it is a field, a label matching none of the three leaves the previous value, which
     * is 0 before any match.
     */
    private int mb_type;
    private String cardNumber;
    /**
     * Raw string extra; only the exact text "cardLoginForgetPas" selects recovery mode, while null
     * or any other value means setup mode.
     */
    private String cardLoginForgetPas;
    /**
     * Replaced by a new Dialog each time show() runs; the row listeners dismiss whichever instance
     * is current.
     */
    private Dialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_answer_question);
        ButterKnife.bind(this);

        // If the extra is absent, cardNumber is null and is forwarded unchanged.
        cardNumber = getIntent().getStringExtra("cardNumber");
        cardLoginForgetPas = getIntent().getStringExtra("cardLoginForgetPas");

        // Putting the literal on the left means a missing extra (null) does not throw and simply
        // selects the setup title.
        if ("cardLoginForgetPas".equals(cardLoginForgetPas)){
            titleText.setText("忘记密码");
        }else {
            titleText.setText("设置密保问题");
        }

        //答案有输入时显示删除按钮
        etProblemAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of characters the change inserted, so typing or pasting shows
                // the clear icon and a change that only removes text hides it.
                if (i2 > 0) {
                    ivDeleteProblemAnswer.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteProblemAnswer.setVisibility(View.INVISIBLE);
                }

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

    @OnClick({2131755700, 2131755701, 2131757486, 2131756772, 2131757046, 2131755555, 2131757048, 2131757047,
            2131756779, 2131756774, 2131756775, 2131755255})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            //返回
            case R.id.title_img_back:
                finish();
                break;

            case R.id.tv_next:
                String selectAnswer = tvSelectAnswer.getText().toString();
                // The label text doubles as state: the placeholder means no question was chosen,
                // so the tap stops here with a toast before the answer is checked.
                if (selectAnswer.equals("请选择密保问题")) {
                    ToastUtil.showToast("请选择密保问题");
                    return;
                } else if (selectAnswer.equals("您父亲的名字？")) {
                    mb_type = 1;
                } else if (selectAnswer.equals("您母亲的名字？")) {
                    mb_type = 2;
                } else if (selectAnswer.equals("您孩子的名字？")) {
                    mb_type = 3;
                }

                // The answer must be 1 to 4 characters: empty text is rejected here and, for
                // example, a five-character answer fails the next check. length() counts UTF-16
                // chars, so each Chinese character counts as one.
                if (etProblemAnswer.getText().toString().equals("")) {
                    ToastUtil.showToast("输入答案不能为空");
                    return;
                }
                if (etProblemAnswer.getText().toString().length()>4) {
                    ToastUtil.showToast("输入答案长度不能大于4位");
                    return;
                }

                // These extras are what SetPasswordActivity reads. mb_type travels as a string,
                // for example "2", and registerType from this screen is always "cardRegister".
                Intent setPassWord = new Intent(SetAnswerQuestionActivity.this, SetPasswordActivity.class);
                setPassWord.putExtra("cardNumber",cardNumber);
                String answerQuestion = etProblemAnswer.getText().toString();
                setPassWord.putExtra("answerQuestion",answerQuestion);
                setPassWord.putExtra("mb_type",mb_type+"");
                setPassWord.putExtra("registerType","cardRegister");

                // The string flag becomes a boolean extra, the form SetPasswordActivity reads with
                // getBooleanExtra; setup mode sends no flag, so it defaults to false there.
                if ("cardLoginForgetPas".equals(cardLoginForgetPas)){
                    setPassWord.putExtra("cardLoginForgetPas",true);
                }

                startActivity(setPassWord);

                // Finishing removes this screen, so Back from the password screen does not return
                // here.
                finish();

                break;
            //取消
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_select_answer:
                show();
                break;

            case R.id.iv_delete_problem_answer:
                // Clearing the text fires the watcher with no inserted characters, which hides the
                // clear icon.
                etProblemAnswer.setText("");
                break;

        }
    }

    // 选择答案
    private void show() {
        // A fresh dialog and content view are built on every call, so the checkboxes start from
        // the layout's default state rather than showing an earlier pick.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        // The content is made as wide as the screen minus DensityUtil.dp2px(this, 16f), with
        // DensityUtil.dp2px(this, 8f) as its bottom margin.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        // Touching outside closes the dialog without changing the label, which keeps the current
        // question (or placeholder).
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


        // Views are looked up after show(); they come from the freshly inflated contentView.
        RelativeLayout rl_father = (RelativeLayout) contentView.findViewById(R.id.rl_father);
        RelativeLayout rl_mather = (RelativeLayout) contentView.findViewById(R.id.rl_mather);
        RelativeLayout rl_child = (RelativeLayout) contentView.findViewById(R.id.rl_child);

        ck_father = (CheckBox) contentView.findViewById(R.id.ck_father);
        ck_mather = (CheckBox) contentView.findViewById(R.id.ck_mather);
        ck_child = (CheckBox) contentView.findViewById(R.id.ck_child);
        iv_father = (ImageView) contentView.findViewById(R.id.iv_father);
        iv_mather = (ImageView) contentView.findViewById(R.id.iv_mather);
        iv_child = (ImageView) contentView.findViewById(R.id.iv_child);

        // Each row shows and checks its own checkbox and image, hides and unchecks the other two,
        // writes its question text into tvSelectAnswer and dismisses. The text must match the
        // strings tested in onViewClicked exactly, or mb_type is not updated.
        rl_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_father.setVisibility(View.VISIBLE);
                ck_father.setChecked(true);
                iv_father.setVisibility(View.VISIBLE);

                ck_mather.setVisibility(View.INVISIBLE);
                ck_mather.setChecked(false);
                iv_mather.setVisibility(View.INVISIBLE);

                ck_child.setVisibility(View.INVISIBLE);
                ck_child.setChecked(false);
                iv_child.setVisibility(View.INVISIBLE);

                tvSelectAnswer.setText("您父亲的名字？");

                bottomDialog.dismiss();

            }
        });
        rl_mather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_father.setVisibility(View.INVISIBLE);
                ck_father.setChecked(false);
                iv_father.setVisibility(View.INVISIBLE);

                ck_mather.setVisibility(View.VISIBLE);
                ck_mather.setChecked(true);
                iv_mather.setVisibility(View.VISIBLE);

                ck_child.setVisibility(View.INVISIBLE);
                ck_child.setChecked(false);
                iv_child.setVisibility(View.INVISIBLE);

                tvSelectAnswer.setText("您母亲的名字？");
                bottomDialog.dismiss();
            }
        });

        rl_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_father.setVisibility(View.INVISIBLE);
                ck_father.setChecked(false);
                iv_father.setVisibility(View.INVISIBLE);

                ck_mather.setVisibility(View.INVISIBLE);
                ck_mather.setChecked(false);
                iv_mather.setVisibility(View.INVISIBLE);


                ck_child.setVisibility(View.VISIBLE);
                ck_child.setChecked(true);
                iv_child.setVisibility(View.VISIBLE);

                tvSelectAnswer.setText("您孩子的名字？");
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking, paired with onPause; the page name must be the same
        // string in both.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SetAnswerQuestionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SetAnswerQuestionActivity");
    }
}
