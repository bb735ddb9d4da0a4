/*
 * Collects age and weight for an osteoporosis self-screening record, computes a score as (weight −
 * age) × 0.2 rounded to one decimal, and shows it with a low, medium or high risk label. The
 * record comes from the "druguseinformation" intent extra, or is created fresh with judge role
 * "病人创建". A record with any other role is shown read-only. Typing into either field updates the
 * record and recomputes the score. The confirm button validates the inputs and saves on a
 * background thread through JsonBean. On success it broadcasts the record over EventBus and
 * closes. Back navigation may ask for confirmation when unsaved input exists.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.DecimalInputTextWatcher;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AddOSTAActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.rv_age)
    RelativeLayout rvAge;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_systolic_pressure)
    TextView tvSystolicPressure;
    @BindView(R.id.rv_weight)
    RelativeLayout rvWeight;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvss)
    TextView tvss;

    /**
     * The record being edited. It is never null after onCreate, and it is shared by the text
     * watchers, calculateScore and the save thread.
     */
    private OsteDisease mChangeInfo;
    /**
     * Comes from the "reaction_id" extra and defaults to -1. A value of -1 or 0 means no known
     * saved record, and that value picks both the save mode and the back-prompt behaviour.
     */
    private int mId;
    /**
     * The formatted score string. It stays empty until a stored value or both inputs produce one,
     * and saving is refused while it is empty.
     */
    private String mScore = "";
    /**
     * Becomes false on the first non-empty user edit of either field, which lets backTips ask
     * before discarding input.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = getIntent().getIntExtra("reaction_id", -1);
        mChangeInfo = getIntent().getParcelableExtra("druguseinformation");

        setContentView(R.layout.activity_add_osta);

        // ButterKnife fills the @BindView fields only after setContentView. doBusiness reads those
        // fields, so it must come after this call.
        ButterKnife.bind(this);

        // From here on mChangeInfo is non-null. A screen opened without a record starts as an
        // editable, patient-created entry.
        if (mChangeInfo == null) {
            mChangeInfo = new OsteDisease();
            mChangeInfo.setJudgeRole("病人创建");
        }

        doBusiness(getApplicationContext());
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
        titleText.setText("亚洲人骨质疏松自我筛查工具");
        titleEntry.setText("确定");
        titleEntry.setVisibility(View.VISIBLE);
        etWeight.addTextChangedListener(new DecimalInputTextWatcher(etWeight, 3, 1));
        if (mChangeInfo != null) {

            // A stored score is labelled first, then may be overwritten by calculateScore below.
            // The bands are: above −1 is low; −4 to −1 inclusive is medium; below −4 is high. For
            // example, −0.5 is low, −1 is medium and −4.1 is high.
            String ostaValue = mChangeInfo.getOstaValue();
            if (!TextUtils.isEmpty(ostaValue)) {
                if (Double.parseDouble(ostaValue) > -1) {
                    tvResult.setText(ostaValue + " 低风险");
                } else if (Double.parseDouble(ostaValue) >= -4 && Double.parseDouble(ostaValue) <= -1) {
                    tvResult.setText(ostaValue + " 中风险");
                } else if (Double.parseDouble(ostaValue) < -4) {
                    tvResult.setText(ostaValue + " 高风险");
                }
                mScore = ostaValue;
            }
            String age = mChangeInfo.getAge();
            String weight = mChangeInfo.getWeight();

            if(!TextUtils.isEmpty(age)){
                etAge.setText(age);
                etAge.setSelection(age.length());
            }
            if(!TextUtils.isEmpty(weight)){
                etWeight.setText(weight);
                etWeight.setSelection(weight.length());
            }
            // This only changes the shown score when the record holds both an age and a weight.
            // Otherwise the stored score stays as shown.
            calculateScore();

            String judgeRole = mChangeInfo.getJudgeRole();

            // Any role other than "病人创建" locks the form. The confirm button is hidden, the rows
            // stop opening the keyboard, both fields lose focusability, and the role text is shown
            // in tvTitle.
            if (!TextUtils.equals("病人创建", judgeRole)) {
                titleEntry.setVisibility(View.GONE);
                rvAge.setClickable(false);
                rvWeight.setClickable(false);
                rvResult.setClickable(false);
                etAge.setCursorVisible(false);
                etAge.setFocusable(false);
                etAge.setFocusableInTouchMode(false);
                etWeight.setCursorVisible(false);
                etWeight.setFocusable(false);
                etWeight.setFocusableInTouchMode(false);

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(judgeRole);
            }
            // A real id from the intent is kept. When the intent gave -1 or 0, the record's own id
            // is used instead.
            if (mId != 0 && mId != -1) {
            } else {
                mId = mChangeInfo.getId();
            }

        }

        // These watchers are attached after the fields were prefilled above. Loading an existing
        // record therefore leaves mCanBack true; only the user's own typing clears it.
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mChangeInfo == null) {
                    mChangeInfo = new OsteDisease();
                    mChangeInfo.setJudgeRole("病人创建");
                }

                String ro = etAge.getText().toString().trim();
                // An emptied field is not written back, so the last non-empty age stays in the
                // record and the score is left as it was.
                if (!TextUtils.isEmpty(ro)) {
                    mCanBack = false;
                    mChangeInfo.setAge(ro);
                    calculateScore();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mChangeInfo == null) {
                    mChangeInfo = new OsteDisease();
                    mChangeInfo.setJudgeRole("病人创建");
                }

                String ro = etWeight.getText().toString().trim();
                // The same rule applies to weight: empty text is ignored, and any other text
                // updates the record and rescores.
                if (!TextUtils.isEmpty(ro)) {
                    mCanBack = false;
                    mChangeInfo.setWeight(ro);
                    calculateScore();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Does nothing unless both age and weight are present. Example: weight 50 and age 70 give (50
     * − 70) × 0.2 = −4.0, formatted "-4", which is medium. Weight 45 gives −5, which is high.
     * Weight 60 with age 62 gives −0.4, which is low.
     */
    private void calculateScore() {
        String age = mChangeInfo.getAge();
        String weight = mChangeInfo.getWeight();
        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(weight)) {
            double ageV = Double.parseDouble(age);
            double weightV = Double.parseDouble(weight);
            double score = (weightV - ageV) * 0.2;
            // Locale.US forces '.' as the decimal separator, which Double.parseDouble below needs.
            // The "#.#" pattern keeps at most one decimal and drops a trailing ".0".
            DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            mScore = df.format(score);
            if (Double.parseDouble(mScore) > -1) {
                tvResult.setText(mScore + " 低风险");
            } else if (Double.parseDouble(mScore) >= -4 && Double.parseDouble(mScore) <= -1) {
                tvResult.setText(mScore + " 中风险");
            } else if (Double.parseDouble(mScore) < -4) {
                tvResult.setText(mScore + " 高风险");
            }
        }
    }


    @OnClick({R.id.rv_age, R.id.rv_weight, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_age:
                CommonUtils.showKeyboard(etAge, this);
                break;
            case R.id.rv_weight:
                CommonUtils.showKeyboard(etWeight, this);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // An empty mScore means no score was ever stored or computed, so the record lacks
                // a usable age or weight.
                if (TextUtils.isEmpty(mScore)) {
                    ToastUtil.showToastCenter("请填写完整数据");
                    return;
                }
                Double che = Double.parseDouble(mChangeInfo.getAge());
                Double cho = Double.parseDouble(mChangeInfo.getWeight());
                // Accepted ranges are inclusive: age 40 to 140 and weight 1 to 500. Values outside
                // them stop the save before any request is made.
                if (che < 40 || che > 140) {
                    ToastUtil.showToastCenter("年龄不在可预测范围内");
                    return;
                }

                if (cho < 1 || cho > 500) {
                    ToastUtil.showToastCenter("体重不在可预测范围内");
                    return;
                }

                JsonBean jsonBean = new JsonBean();
                // The callbacks switch to the UI thread with runOnUiThread before touching views.
                // Every path re-enables the confirm button, but only errorCode 0 closes the
                // screen.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String str) {
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(str, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorcode = commonNetEntity.getErrorCode();
                            if (errorcode == 0) {
                                // The server-returned id is stored before the record is posted, so
                                // EventBus receivers get the saved id.
                                mChangeInfo.setId(commonNetEntity.getId());
                                AddOSTAActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleEntry.setClickable(true);
                                        // Listeners are notified twice: once with the
                                        // "refresh_monitor" string event and once with the record
                                        // object itself.
                                        EventBus.getDefault().post("refresh_monitor");
                                        EventBus.getDefault().post(mChangeInfo);
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleEntry.setClickable(true);
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    titleEntry.setClickable(true);
                                }
                            });
                        }


                    }

                    @Override
                    public void isFailure(String str) {
                        AddOSTAActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });

                    }
                });

                // Disabling the button before starting the thread blocks duplicate submissions
                // while a request is pending.
                titleEntry.setClickable(false);

                // The record is completed off the UI thread: the patient id comes from preferences
                // (−1 if unset), the role is forced to "病人创建", and mScore is copied into the OSTA
                // value before sending.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                        mChangeInfo.setPatientId(user_id);
                        mChangeInfo.setJudgeRole("病人创建");
                        mChangeInfo.setOstaValue(mScore);
                        // Passes mode 2 to addOsteDisease when a record id is known and mode 1
                        // otherwise, using the same −1/0 test as backTips.
                        if (mId != -1 && mId != 0) {
                            jsonBean.addOsteDisease(getApplicationContext(), mChangeInfo, 2);
                        } else {
                            jsonBean.addOsteDisease(getApplicationContext(), mChangeInfo, 1);
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * A confirmation prompt appears only when fields were edited and no id was ever passed in or
     * found (mId is -1 or 0). A record with an id closes without asking.
     */
    private void backTips() {
        // With no user edits, or with a known record id, the screen closes without asking.
        if (!mCanBack) {
            if (mId == -1 || mId == 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // The negative button has no action, so the dialog simply closes and the screen
                // stays open.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking. Start is reported here and end in onPause, both under the
        // name "AddOSTAActivity", so the two calls stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddOSTAActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddOSTAActivity");
    }
}
