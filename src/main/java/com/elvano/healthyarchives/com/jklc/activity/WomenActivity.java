/*
 * Edits a Menses record carried in the intent extra "disease_history_info" and sends it to the
 * server. onCreate binds the option buttons, then initView copies the record's numbers into four
 * EditTexts and its coded choices into radio buttons and check boxes. Tapping the title entry
 * validates the text, writes text and box states back into the same Menses (creating one if none
 * came in), and passes it to JsonBean.saveYuejingHistory. The JsonBean listener parses the reply;
 * on error code 0 it posts "6" on the default EventBus and closes the screen. Tapping a row view
 * focuses its EditText and raises the keyboard.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class WomenActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTvSave;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private View mRvChuchao;
    private View mRvYuejingzhouqi;
    private View mRvYuejingqi;
    private View mRvYuejingliang;
    private EditText mEtChuchao;
    private EditText mEtYuejingzhouqi;
    private EditText mEtYuejingqi;
    private EditText mEtYuejingliang;
    /**
     * Taken from ExitApplication.context in initView and used only by showKeyboard; hideKeyBoard
     * fetches its own manager.
     */
    private InputMethodManager imm;
    /**
     * Record being shown and edited; null when the intent had no extra, until the first save
     * creates one. A save that stops on a bad field keeps what was already written into it.
     */
    private Menses mMenses;
    /**
     * cb1 to cb3 map to is_frequency_normal codes 1 to 3, and cb4 to cb6 to is_volume_narmal codes
     * 1 to 3; the mapping is applied both when loading and when saving.
     */
    @BindView(R.id.cb_1)
    RadioButton cb1;
    @BindView(R.id.cb_2)
    RadioButton cb2;
    @BindView(R.id.cb_3)
    RadioButton cb3;
    @BindView(R.id.cb_4)
    RadioButton cb4;
    @BindView(R.id.cb_5)
    RadioButton cb5;
    @BindView(R.id.cb_6)
    RadioButton cb6;
    /**
     * cb8 to cb11 stand for codes 1 to 4 in the comma-separated irregular_option string.
     */
    @BindView(R.id.cb_8)
    CheckBox cb8;
    @BindView(R.id.cb_9)
    CheckBox cb9;
    @BindView(R.id.cb_10)
    CheckBox cb10;
    @BindView(R.id.cb_11)
    CheckBox cb11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women);
        // Must run before initView, which reads and checks the bound cb fields.
        ButterKnife.bind(this);
        mMenses = getIntent().getParcelableExtra("disease_history_info");
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * From API 21 paints the status bar with the given colour resource, and from API 23 also asks
     * for dark status bar icons; any exception is printed and otherwise ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏黑色字体
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires the title bar, row views and EditTexts to this listener, then fills them from mMenses;
     * with no record every field stays empty and no option is checked.
     */
    private void initView() {
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("女性月经史");

        mRvChuchao = findViewById(R.id.rv_chuchao);
        mRvYuejingzhouqi = findViewById(R.id.rv_yuejingzhouqi);
        mRvYuejingqi = findViewById(R.id.rv_yuejingqi);
        mRvYuejingliang = findViewById(R.id.rv_yuejingliang);
        mEtChuchao = (EditText) findViewById(R.id.et_chuchao);
        mEtYuejingzhouqi = (EditText) findViewById(R.id.et_yuejingzhouqi);
        mEtYuejingqi = (EditText) findViewById(R.id.et_yuejingqi);
        mEtYuejingliang = (EditText) findViewById(R.id.et_yuejingliang);

        mRvChuchao.setOnClickListener(this);
        mRvYuejingzhouqi.setOnClickListener(this);
        mRvYuejingqi.setOnClickListener(this);
        mRvYuejingliang.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        imm = (InputMethodManager) ExitApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mMenses != null) {
            int menarche_age = mMenses.getMenarche_age();
            // A stored 0 counts as unset, so the field stays empty rather than showing 0. The
            // cursor goes after the digits: for 13 the selection is 2.
            if (menarche_age != 0) {
                mEtChuchao.setText(menarche_age + "");
                mEtChuchao.setSelection((menarche_age + "").length());
            }
            int menses_cycle = mMenses.getMenses_cycle();
            if (menses_cycle != 0) {
                mEtYuejingzhouqi.setText(menses_cycle + "");
                mEtYuejingzhouqi.setSelection((menses_cycle + "").length());
            }
            int menses_period = mMenses.getMenses_period();
            if (menses_period != 0) {
                mEtYuejingqi.setText(menses_period + "");
                mEtYuejingqi.setSelection((menses_period + "").length());
            }
            int blood_volume = mMenses.getBlood_volume();
            if (blood_volume != 0) {
                mEtYuejingliang.setText(blood_volume + "");
                mEtYuejingliang.setSelection((blood_volume + "").length());
            }

            // Codes other than 1 to 3, including 0, leave all three buttons unchecked.
            int is_frequency_normal = mMenses.getIs_frequency_normal();
            if (is_frequency_normal == 1) {
                cb1.setChecked(true);
            } else if (is_frequency_normal == 2) {
                cb2.setChecked(true);
            } else if (is_frequency_normal == 3) {
                cb3.setChecked(true);
            }

            int is_volume_narmal = mMenses.getIs_volume_narmal();
            if (is_volume_narmal == 1) {
                cb4.setChecked(true);
            } else if (is_volume_narmal == 2) {
                cb5.setChecked(true);
            } else if (is_volume_narmal == 3) {
                cb6.setChecked(true);
            }

            String irregular_option = mMenses.getIrregular_option();
            if (!TextUtils.isEmpty(irregular_option)) {
                // For "1,3" this checks cb8 and cb10; empty pieces such as the middle of "1,,3"
                // are skipped, and numbers outside 1 to 4 are ignored.
                String[] split = irregular_option.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        int i1 = Integer.parseInt(split[i]);
                        if (i1 == 1) {
                            cb8.setChecked(true);
                        } else if (i1 == 2) {
                            cb9.setChecked(true);
                        } else if (i1 == 3) {
                            cb10.setChecked(true);
                        } else if (i1 == 4) {
                            cb11.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                hideKeyBoard();
                finish();
                break;
            case R.id.title_entry:
                hideKeyBoard();
                // The listener is attached before saveYuejingHistory is called further down, so it
                // is already in place when the reply arrives.
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String string) {
                        CheckDrugEntity mCheckDrugEntity = GsonUtil.parseJsonToBean(string, CheckDrugEntity.class);
                        int mErrorCode = mCheckDrugEntity.getErrorCode();
                        if (mErrorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            // Subscribers on the default EventBus get the string "6" before this
                            // screen finishes.
                            EventBus.getDefault().post("6");
                            finish();
                        } else {
                            ToastUtil.showToast(mCheckDrugEntity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast("请求失败");
                    }
                });

                String chuchao = mEtChuchao.getText().toString().trim();
                String yuejingzhouqi = mEtYuejingzhouqi.getText().toString().trim();
                String yuejingqi = mEtYuejingqi.getText().toString().trim();
                String yuejingliang = mEtYuejingliang.getText().toString().trim();
                // Creating the record here lets a screen opened without an extra still save.
                if (mMenses == null) {
                    mMenses = new Menses();
                }
                if (!TextUtils.isEmpty(chuchao)) {
                    // Allows 1 to 99 with no leading zero, so "7" and "42" pass while "0", "07"
                    // and "100" fail. A failure breaks out of the switch without sending, but
                    // fields checked earlier have already been written to mMenses.
                    if (!chuchao.matches("^[1-9][0-9]{0,1}$")) {
                        ToastUtil.showToast("初潮年纪是不超过俩位的数字");
                        break;
                    }
                    mMenses.setMenarche_age(Integer.parseInt(chuchao));
                }
                if (!TextUtils.isEmpty(yuejingzhouqi)) {
                    if (!yuejingzhouqi.matches("^[1-9][0-9]{0,1}$")) {
                        ToastUtil.showToast("月经周期是不超过俩位的数字");
                        break;
                    }
                    mMenses.setMenses_cycle(Integer.parseInt(yuejingzhouqi));
                }
                if (!TextUtils.isEmpty(yuejingqi)) {
                    if (!yuejingqi.matches("^[1-9][0-9]{0,1}$")) {
                        ToastUtil.showToast("月经期是不超过俩位的数字");
                        break;
                    }
                    mMenses.setMenses_period(Integer.parseInt(yuejingqi));
                }
                if (!TextUtils.isEmpty(yuejingliang)) {
                    // Same rule widened to three digits, so values from 1 to 999 pass.
                    if (!yuejingliang.matches("^[1-9][0-9]{0,2}$")) {
                        ToastUtil.showToast("月经量是不超过三位的数字");
                        break;
                    }
                    mMenses.setBlood_volume(Integer.parseInt(yuejingliang));
                }
                // With no button of a group checked, the earlier code in mMenses stays as it was.
                if (cb1.isChecked()) {
                    mMenses.setIs_frequency_normal(1);
                } else if (cb2.isChecked()) {
                    mMenses.setIs_frequency_normal(2);
                } else if (cb3.isChecked()) {
                    mMenses.setIs_frequency_normal(3);
                }
                if (cb4.isChecked()) {
                    mMenses.setIs_volume_narmal(1);
                } else if (cb5.isChecked()) {
                    mMenses.setIs_volume_narmal(2);
                } else if (cb6.isChecked()) {
                    mMenses.setIs_volume_narmal(3);
                }
                // Codes are appended in the fixed order 1 to 4, with commas only between them: cb9
                // and cb11 give "2,4". With nothing checked the empty string replaces any earlier
                // options.
                String irregular_option = "";
                if (cb8.isChecked()) {
                    irregular_option = "1";
                }
                if (cb9.isChecked()) {
                    if (TextUtils.isEmpty(irregular_option)) {
                        irregular_option = "2";
                    } else {
                        irregular_option = irregular_option + ",2";
                    }
                }
                if (cb10.isChecked()) {
                    if (TextUtils.isEmpty(irregular_option)) {
                        irregular_option = "3";
                    } else {
                        irregular_option = irregular_option + ",3";
                    }
                }
                if (cb11.isChecked()) {
                    if (TextUtils.isEmpty(irregular_option)) {
                        irregular_option = "4";
                    } else {
                        irregular_option = irregular_option + ",4";
                    }
                }
                mMenses.setIrregular_option(irregular_option);
                jsonBean.saveYuejingHistory(mMenses);
                break;
            // Each row makes its EditText focusable again, focuses it and opens the keyboard, so
            // tapping anywhere on the row starts input.
            case R.id.rv_chuchao:
                mEtChuchao.setFocusable(true);
                mEtChuchao.setFocusableInTouchMode(true);
                mEtChuchao.requestFocus();
                showKeyboard(mEtChuchao);
                break;
            case R.id.rv_yuejingzhouqi:
                mEtYuejingzhouqi.setFocusable(true);
                mEtYuejingzhouqi.setFocusableInTouchMode(true);
                mEtYuejingzhouqi.requestFocus();
                showKeyboard(mEtYuejingzhouqi);
                break;
            case R.id.rv_yuejingqi:
                mEtYuejingqi.setFocusable(true);
                mEtYuejingqi.setFocusableInTouchMode(true);
                mEtYuejingqi.requestFocus();
                showKeyboard(mEtYuejingqi);
                break;
            case R.id.rv_yuejingliang:
                mEtYuejingliang.setFocusable(true);
                mEtYuejingliang.setFocusableInTouchMode(true);
                mEtYuejingliang.requestFocus();
                showKeyboard(mEtYuejingliang);
                break;
        }
    }

    /**
     * Asks for the keyboard on the given field, then toggles soft input forced on.
     */
    public void showKeyboard(EditText editText) {
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides the keyboard for the windows of three of the EditTexts; flag 0 adds no extra
     * condition.
     */
    public void hideKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        /**隐藏软键盘*/
        im.hideSoftInputFromWindow(mEtYuejingliang.getWindowToken(), 0);
        im.hideSoftInputFromWindow(mEtYuejingqi.getWindowToken(), 0);
        im.hideSoftInputFromWindow(mEtYuejingzhouqi.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("WomenActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("WomenActivity");
    }


}
