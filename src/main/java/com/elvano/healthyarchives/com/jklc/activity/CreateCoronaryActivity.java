/*
 * Collects seven coronary risk inputs (age, sex, systolic pressure, total cholesterol, HDL,
 * smoking and blood-pressure medication), turns them into a ten-year risk percentage with a points
 * table, and creates, saves or deletes the record through JsonBean. The four numeric fields reach
 * the shared CoronaryDisease object through TextWatchers. The three yes/no and sex answers, plus
 * the save and delete commands, arrive as BloodChooseDate events on EventBus. Both paths end in
 * calculateRate, which writes mRate, the result view and the record. When a reaction_id extra is
 * present, onResume first loads the stored record, and any record not stamped as patient-created
 * is shown read-only. Network calls run on plain threads, and their listeners return to the main
 * thread to hide the spinner and re-enable the title buttons.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.DeleteOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 创建冠心病预测
 */

public class CreateCoronaryActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so none of them may be used before that
     * call. Most rows have an icon (im*), a value view (et* or tv*) and a row container (rv*); the
     * clickable containers are routed to onViewClicked.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_new)
    TextView titleNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_entry)
    ImageView titleEntry;
    @BindView(R.id.im_age)
    ImageView imAge;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.rv_age)
    RelativeLayout rvAge;
    @BindView(R.id.im_sex)
    ImageView imSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rv_sex)
    RelativeLayout rvSex;
    @BindView(R.id.im_drug)
    ImageView imDrug;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.rv_drug)
    RelativeLayout rvDrug;
    @BindView(R.id.im_smoke)
    ImageView imSmoke;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.rv_smoke)
    RelativeLayout rvSmoke;
    @BindView(R.id.im_result)
    ImageView imResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    /**
     * Made visible when loading an existing record fails or the server returns a non-zero error
     * code.
     */
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * ivLoading spins inside rvLoading while a request is running, and every listener branch
     * clears the animation and hides the container again.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.et_systolic_pressure)
    EditText etSystolicPressure;
    @BindView(R.id.tv_systolic_pressure)
    TextView tvSystolicPressure;
    @BindView(R.id.rv_systolic_pressure)
    RelativeLayout rvSystolicPressure;
    @BindView(R.id.et_hdl)
    EditText etHdl;
    @BindView(R.id.tv_hdl)
    TextView tvHdl;
    @BindView(R.id.rv_hdl)
    RelativeLayout rvHdl;
    @BindView(R.id.et_tcho)
    EditText etTcho;
    @BindView(R.id.tv_tcho)
    TextView tvTcho;
    @BindView(R.id.rv_tcho)
    RelativeLayout rvTcho;
    @BindView(R.id.tt)
    TextView tt;
    /**
     * Hidden while getInfoDetails is loading and shown again only when the load succeeds.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the record being edited. It stays null until the first edit, choice event or
     * successful load. The watchers and the event handler create it lazily, getInfoDetails
     * replaces it with the server copy, and saveOrCreate sends it.
     */
    private CoronaryDisease mChangeInfos;
    /**
     * -1 marks a new record; any other value is the server id used to load and delete the record,
     * and it also suppresses the unsaved-changes prompt in backTips.
     */
    private int mId;
    /**
     * Keeps onResume from loading the record again after returning from another screen; every
     * getInfoDetails outcome sets it to false.
     */
    private boolean mIsFirstIn = true;
    /**
     * The risk text from the last complete calculation. It starts null and is reset to "" at the
     * start of each scoring pass, so saveOrCreate refuses to save until a full valid score has
     * been produced.
     */
    private String mRate;
    /**
     * Starts true and is cleared by any field edit or choice event, so backTips asks for
     * confirmation before discarding a new record.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before doBusiness, which chooses between the create layout and the edit layout
        // based on this id.
        mId = getIntent().getIntExtra("reaction_id", -1);
        // The layout is set and bound here, not through bindLayout, and it must happen before
        // doBusiness because doBusiness touches the bound views.
        setContentView(R.layout.activity_create_coronary);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // From here on, BloodChooseDate events are delivered to onEventMainThread; onDestroy
        // unregisters the listener.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because this activity calls setContentView itself in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("冠心病10年患病风险预测");
        // Only new records get the text "保存" save button; the entry button that opens the delete
        // menu is hidden for them. For existing records the title buttons keep their layout
        // defaults until getInfoDetails decides whether the record may be edited.
        if (mId == -1) {
            titleNew.setVisibility(View.VISIBLE);
            titleEntry.setVisibility(View.GONE);

            titleNew.setText("保存");

        }
        // Each of the four watchers follows the same steps: create the record if needed, copy the
        // trimmed text into it, mark the screen as edited and rescore. An emptied field is not
        // copied, so the record keeps its last non-empty value. setText calls made by setInfos
        // also fire these watchers.
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Created here because typing can happen before any record has been loaded or any
                // choice event has arrived.
                if (null == mChangeInfos)
                    mChangeInfos = new CoronaryDisease();
                String age = etAge.getText().toString().trim();
                if (!TextUtils.isEmpty(age)) {
                    // Any non-empty input counts as an unsaved change for backTips, including text
                    // that setInfos puts back into the field.
                    mCanBack = false;
                    mChangeInfos.setAge(age);
                    calculateRate();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etHdl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null == mChangeInfos)
                    mChangeInfos = new CoronaryDisease();
                String hdl = etHdl.getText().toString().trim();
                if (!TextUtils.isEmpty(hdl)) {
                    mCanBack = false;
                    mChangeInfos.setHdl(hdl);
                    calculateRate();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTcho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null == mChangeInfos)
                    mChangeInfos = new CoronaryDisease();
                String tcho = etTcho.getText().toString().trim();
                if (!TextUtils.isEmpty(tcho)) {
                    mCanBack = false;
                    mChangeInfos.setTcho(tcho);
                    calculateRate();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSystolicPressure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null == mChangeInfos)
                    mChangeInfos = new CoronaryDisease();
                String systolic = etSystolicPressure.getText().toString().trim();
                if (!TextUtils.isEmpty(systolic)) {
                    mCanBack = false;
                    mChangeInfos.setBloodSystolicPressure(systolic);
                    calculateRate();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // On a fresh screen mChangeInfos is still null at this point, so this call does nothing.
        // Its effect comes from the later calls in onEventMainThread and getInfoDetails.
        setInfos();

    }

    @Override
    protected void onResume() {
        // These page-tracking calls pair with the onPageEnd and onPause calls in onPause.
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCoronaryActivity");

        // Loads the stored record only for an existing id, and only until the first response
        // arrives; mIsFirstIn is cleared in every getInfoDetails callback.
        if (mId != -1 && mIsFirstIn) {
            getInfoDetails();
        }
    }

    /**
     * 设置信息
     */
    private void setInfos() {
        // Copies the record into the views, maps the stored codes "1"/"2" to display labels, and
        // then rescores. It is called again after every choice event, so the labels always follow
        // the record.
        if (null != mChangeInfos) {
            String judgeRole = mChangeInfos.getJudgeRole();
            // A null role is treated as a new or patient-created record. Any other role hides both
            // title buttons and shows the role text, so the screen cannot be saved or deleted from
            // the title bar.
            if (null != judgeRole && !TextUtils.equals("病人创建", judgeRole)) {
                titleNew.setVisibility(View.GONE);
                titleEntry.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(judgeRole);
            }
            String age = mChangeInfos.getAge();
            //性别 1男 2女
            String sex = mChangeInfos.getSex();
            //收缩血压
            String bloodSystolicPressure = mChangeInfos.getBloodSystolicPressure();
            //是否控制收缩血压服药
            String controlBloodPressure = mChangeInfos.getControlBloodPressure();
            String hdl = mChangeInfos.getHdl();
            //是否吸烟
            String isSmoking = mChangeInfos.getIsSmoking();
            String tcho = mChangeInfos.getTcho();
            // Empty values are skipped, so the view keeps whatever it already shows. setSelection
            // moves the cursor to the end of the restored text.
            if (!TextUtils.isEmpty(age)) {
                etAge.setText(age);
                etAge.setSelection(age.length());
            }
            // Sex codes are "1" for 男 and "2" for 女; any other value leaves the label unchanged.
            if (TextUtils.equals("1", sex)) {
                tvSex.setText("男");
            } else if (TextUtils.equals("2", sex)) {
                tvSex.setText("女");
            }
            if (!TextUtils.isEmpty(bloodSystolicPressure)) {
                etSystolicPressure.setText(bloodSystolicPressure);
                etSystolicPressure.setSelection(bloodSystolicPressure.length());
            }
            if (!TextUtils.isEmpty(hdl)) {
                etHdl.setText(hdl);
                etHdl.setSelection(hdl.length());
            }
            if (!TextUtils.isEmpty(tcho)) {
                etTcho.setText(tcho);
                etTcho.setSelection(tcho.length());
            }

            // For both the medication and smoking answers, "1" is shown as 是 and "2" as 否,
            // matching the codes that calculateRate tests with "1".
            if (TextUtils.equals("1", controlBloodPressure)) {
                tvDrug.setText("是");
            } else if (TextUtils.equals("2", controlBloodPressure)) {
                tvDrug.setText("否");
            }

            if (TextUtils.equals("1", isSmoking)) {
                tvSmoke.setText("是");
            } else if (TextUtils.equals("2", isSmoking)) {
                tvSmoke.setText("否");
            }

            // Shows the stored result even when the inputs are incomplete; the calculateRate call
            // below overwrites it once all seven inputs are valid.
            String likelihoodOfIllness = mChangeInfos.getLikelihoodOfIllness();
            if (!TextUtils.isEmpty(likelihoodOfIllness)) {
                tvResult.setText(likelihoodOfIllness);
            }
            // Rescoring here is required for choice events, which do not pass through the
            // TextWatchers.
            calculateRate();
        }
    }

    /**
     * 计算结果
     */
    private void calculateRate() {
        // Gets the risk text from a points score: age points by sex, cholesterol and smoking
        // points by age band, HDL points, and blood-pressure points by treatment. The total is
        // then mapped through a sex-specific table.
        if (null == mChangeInfos) return;
        //年龄
        String age = mChangeInfos.getAge();
        //性别
        String sex = mChangeInfos.getSex();
        //血压
        String bloodSystolicPressure = mChangeInfos.getBloodSystolicPressure();
        //是否吃药
        String controlBloodPressure = mChangeInfos.getControlBloodPressure();
        String hdl = mChangeInfos.getHdl();
        String isSmoking = mChangeInfos.getIsSmoking();
        String tcho = mChangeInfos.getTcho();

        // Returns quietly until all seven inputs are present, so the range toasts below appear
        // only once the form is complete.
        if (TextUtils.isEmpty(age) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(bloodSystolicPressure) || TextUtils.isEmpty(controlBloodPressure) || TextUtils.isEmpty(hdl) || TextUtils.isEmpty(tcho) || TextUtils.isEmpty(isSmoking)) {
            return;
        }

        // Clearing mRate before validation means any later early return leaves saving blocked
        // until a complete valid score is produced.
        mRate = "";
        // Age is parsed as a whole number; systolic pressure, cholesterol and HDL accept
        // decimals.
        int ageInt = Integer.parseInt(age);
        if (!TextUtils.isEmpty(age)) {
            // Ages from 20 to 79 inclusive are scored. For example, 80 shows the toast and leaves
            // mRate empty.
            if (ageInt > 79 || ageInt < 20) {
                ToastUtil.showToastCenter("年龄不在可预测范围内");
                return;
            }
        } else {
            ToastUtil.showToastCenter("请填写年龄");
        }

        if (TextUtils.isEmpty(sex)) {
            ToastUtil.showToastCenter("请选择性别");
        } else {
            // Accepted ranges, both ends inclusive: systolic 20 to 200, total cholesterol 0 to 20,
            // HDL 0 to 20. A value outside its range shows a toast; a value that cannot be parsed
            // returns without any message. In both cases mRate stays empty.
            try {
            if (!TextUtils.isEmpty(bloodSystolicPressure)) {
                double systolicValue = Double.parseDouble(bloodSystolicPressure);
                if (systolicValue < 20 || systolicValue > 200) {
                    ToastUtil.showToastCenter("收缩压不在可预测范围内");
                    return;
                }
            }
            if (!TextUtils.isEmpty(tcho)) {
                Double tchoValue = Double.parseDouble(tcho);
                if (tchoValue < 0 || tchoValue > 20) {
                    ToastUtil.showToastCenter("总胆固醇不在可预测范围内");
                    return;
                }
            }
            if (!TextUtils.isEmpty(hdl)) {
                double hdlValue = Double.parseDouble(hdl);
                if (hdlValue < 0 || hdlValue > 20) {
                    ToastUtil.showToastCenter("高密度脂蛋白不在可预测范围内");
                    return;
                }
            }
            } catch (NumberFormatException e) {
                return;
            }
            // Only sex codes "1" and "2" have scoring branches. Any other code leaves mRate empty,
            // and the result view keeps its previous text.
            int score = 0;
            // Age bands use "<=" on their upper boundary, so 34 still falls in the first band.
            // Example: a man of 50 gets 6 points.
            if (TextUtils.equals("1", sex)) {
                // Male age points run from -9 for ages up to 34 to 14 for ages 75 to 79. The value
                // is assigned, not added, because it is the first contribution to the score.
                if (ageInt <= 34) {
                    score = -9;
                } else if (ageInt <= 39) {
                    score = -4;
                } else if (ageInt <= 44) {
                    score = 0;
                } else if (ageInt <= 49) {
                    score = 3;
                } else if (ageInt <= 54) {
                    score = 6;
                } else if (ageInt <= 59) {
                    score = 8;
                } else if (ageInt <= 64) {
                    score = 11;
                } else if (ageInt <= 69) {
                    score = 12;
                } else if (ageInt <= 74) {
                    score = 13;
                } else if (ageInt <= 79) {
                    score = 14;
                }
                // The cholesterol value is multiplied by 38.7 and compared with band limits of
                // 160, 199, 239 and 278. For example, 5.0 becomes 193.5, which falls in the second
                // band.
                Double tc = Double.parseDouble(tcho) * 38.7;
                if (tc < 160) {
                    score = score + 0;
                    // In the lowest band only smoking adds points, and ages 60 to 79 share a
                    // single +1.
                    if (TextUtils.equals("1", isSmoking)) {
                        if (ageInt <= 39) {
                            score = score + 8;
                        } else if (ageInt <= 49) {
                            score = score + 5;
                        } else if (ageInt <= 59) {
                            score = score + 3;
                        } else if (ageInt <= 79) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 199) {
                    // Smoking points depend on age and are added in every cholesterol band. A
                    // smoker with a value under 160 gets them too.
                    if (ageInt <= 39) {
                        // From this band upward, each age band adds its cholesterol points and
                        // then, for smokers ("1"), the same age-dependent smoking points: +8, +5,
                        // +3, +1, +1 from the youngest band to the oldest.
                        score = score + 4;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 3;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 5;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 3;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 0;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 239) {
                    if (ageInt <= 39) {
                        score = score + 7;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 5;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 5;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 3;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 3;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 0;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 278) {
                    if (ageInt <= 39) {
                        score = score + 9;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 6;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 5;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 4;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 3;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc >= 278) {
                    // The top band is open-ended, so any value of 278 or more, however large,
                    // scores the same.
                    if (ageInt <= 39) {
                        score = score + 11;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 8;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 5;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 5;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 3;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 3;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                }

                // HDL is scaled by the same 38.7 factor. At 60 or more it takes one point off;
                // below 40 it adds two. For example, 1.2 gives 46.44, which adds one point.
                Double ho = Double.parseDouble(hdl) * 38.7;
                if (ho >= 60) {
                    score = score - 1;
                } else if (ho >= 50) {
                    score = score + 0;
                } else if (ho >= 40) {
                    score = score + 1;
                } else {
                    score = score + 2;
                }

                // A systolic value under 120 adds nothing. In each higher band, code "1" for
                // medication adds one point more than any other answer; for example, 150 untreated
                // adds 1 and 150 treated adds 2.
                Double bloodPressure = Double.parseDouble(bloodSystolicPressure);
                if (bloodPressure >= 160) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 3;

                    } else {
                        score = score + 2;
                    }
                } else if (bloodPressure >= 140) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 2;
                    } else {
                        score = score + 1;
                    }
                } else if (bloodPressure >= 130) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 2;
                    } else {
                        score = score + 1;
                    }
                } else if (bloodPressure >= 120) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 1;
                    } else {
                        score = score + 0;
                    }
                }
                // Male score to risk: below 0 gives <1%, 0 to 4 gives 1%, and then one step per
                // point up to 16 gives 25%, with 17 or more giving >=30%. Worked example: a man of
                // 50 (6), cholesterol 5.0 (+2 in the second band at age 50 to 59), non-smoker, HDL
                // 1.2 (+1), systolic 135 untreated (+1) totals 10, which is 6%.
                mRate = "";
                if (score < 0) {
                    mRate = "<1%";
                } else if (score <= 4) {
                    mRate = "1%";
                } else if (score <= 6) {
                    mRate = "2%";
                } else if (score <= 7) {
                    mRate = "3%";
                } else if (score <= 8) {
                    mRate = "4%";
                } else if (score <= 9) {
                    mRate = "5%";
                } else if (score <= 10) {
                    mRate = "6%";
                } else if (score <= 11) {
                    mRate = "8%";
                } else if (score <= 12) {
                    mRate = "10%";
                } else if (score <= 13) {
                    mRate = "12%";
                } else if (score <= 14) {
                    mRate = "16%";
                } else if (score <= 15) {
                    mRate = "20%";
                } else if (score <= 16) {
                    mRate = "25%";
                } else if (score >= 17) {
                    mRate = ">=30%";
                }
                // The result goes to both the view and the record, so a later save sends the value
                // shown on screen.
                tvResult.setText(mRate);
                mChangeInfos.setLikelihoodOfIllness(mRate);
            } else if (TextUtils.equals("2", sex)) {
                // Female age points run from -7 for ages up to 34 to 16 for ages 75 to 79, with
                // the same 35 to 59 values as for men.
                if (ageInt <= 34) {
                    score = -7;
                } else if (ageInt <= 39) {
                    score = -3;
                } else if (ageInt <= 44) {
                    score = 0;
                } else if (ageInt <= 49) {
                    score = 3;
                } else if (ageInt <= 54) {
                    score = 6;
                } else if (ageInt <= 59) {
                    score = 8;
                } else if (ageInt <= 64) {
                    score = 10;
                } else if (ageInt <= 69) {
                    score = 12;
                } else if (ageInt <= 74) {
                    score = 14;
                } else if (ageInt <= 79) {
                    score = 16;
                }
                Double tc = Double.parseDouble(tcho) * 38.7;

                if (tc < 160) {
                    score = score + 0;
                    // Female smoking points by age are +8, +7, +4, +2, +1. They are used in every
                    // cholesterol band, including this lowest one.
                    if (TextUtils.equals("1", isSmoking)) {
                        if (ageInt <= 39) {
                            score = score + 8;
                        } else if (ageInt <= 49) {
                            score = score + 7;
                        } else if (ageInt <= 59) {
                            score = score + 4;
                        } else if (ageInt <= 69) {
                            score = score + 2;
                        } else if (ageInt <= 79) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 199) {
                    if (ageInt <= 39) {
                        score = score + 4;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 3;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 7;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 4;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 2;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 0;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 239) {
                    if (ageInt <= 39) {
                        score = score + 8;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 6;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 7;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 4;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 4;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 2;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 1;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc < 278) {
                    if (ageInt <= 39) {
                        score = score + 11;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 8;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 7;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 5;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 4;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 3;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 2;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                } else if (tc >= 278) {
                    if (ageInt <= 39) {
                        score = score + 13;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 8;
                        }
                    } else if (ageInt <= 49) {
                        score = score + 10;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 7;
                        }
                    } else if (ageInt <= 59) {
                        score = score + 7;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 4;
                        }
                    } else if (ageInt <= 69) {
                        score = score + 4;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 2;
                        }
                    } else if (ageInt <= 79) {
                        score = score + 2;
                        if (TextUtils.equals("1", isSmoking)) {
                            score = score + 1;
                        }
                    }
                }
                Double ho = Double.parseDouble(hdl) * 38.7;

                if (ho >= 60) {
                    score = score - 1;
                } else if (ho >= 50) {
                    score = score + 0;
                } else if (ho >= 40) {
                    score = score + 1;
                } else {
                    score = score + 2;
                }
                Double bloodPressure = Double.parseDouble(bloodSystolicPressure);

                // Women get more blood-pressure points than men in each band: treated 3 to 6 and
                // untreated 1 to 4, from the 120 band up to the 160 band.
                if (bloodPressure >= 160) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 6;

                    } else {
                        score = score + 4;
                    }
                } else if (bloodPressure >= 140) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 5;
                    } else {
                        score = score + 3;
                    }
                } else if (bloodPressure >= 130) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 4;
                    } else {
                        score = score + 2;
                    }
                } else if (bloodPressure >= 120) {
                    if (TextUtils.equals("1", controlBloodPressure)) {
                        score = score + 3;
                    } else {
                        score = score + 1;
                    }
                }
                // The female table starts higher: below 9 gives <1%, 9 to 12 gives 1%, and 25 or
                // more gives >=30%. With the same inputs as the male example, a woman of 50 scores
                // 6+2+1+2 = 11, which is 1%.
                mRate = "";
                if (score < 9) {
                    mRate = "<1%";
                } else if (score <= 12) {
                    mRate = "1%";
                } else if (score <= 14) {
                    mRate = "2%";
                } else if (score <= 15) {
                    mRate = "3%";
                } else if (score <= 16) {
                    mRate = "4%";
                } else if (score <= 17) {
                    mRate = "5%";
                } else if (score <= 18) {
                    mRate = "6%";
                } else if (score <= 19) {
                    mRate = "8%";
                } else if (score <= 20) {
                    mRate = "11%";
                } else if (score <= 21) {
                    mRate = "14%";
                } else if (score <= 22) {
                    mRate = "17%";
                } else if (score <= 23) {
                    mRate = "22%";
                } else if (score <= 24) {
                    mRate = "27%";
                } else if (score >= 25) {
                    mRate = ">=30%";
                }
                tvResult.setText(mRate);
                mChangeInfos.setLikelihoodOfIllness(mRate);
            }
        }
    }

    /**
     * Every click first hides the keyboard. The rows for numeric fields then reopen it on their
     * own EditText. The choice rows open a ChooseAllergyType dialog, and its answer comes back
     * through onEventMainThread rather than as a return value.
     */
    @OnClick({R.id.rv_age, R.id.rv_drug, R.id.rv_sex, R.id.title_img_back, R.id.title_entry, R.id.rv_tcho, R.id.rv_systolic_pressure, R.id.rv_smoke, R.id.rv_hdl, R.id.title_new})
    public void onViewClicked(View view) {
        CommonUtils.hideKeyBoard(this, etAge);
        switch (view.getId()) {
            case R.id.rv_age:
                CommonUtils.showKeyboard(etAge, this);
                break;
            // The OtherConstants style decides which question the dialog asks. The chosen option
            // reaches onEventMainThread as a BloodChooseDate whose time is "428" for medication,
            // "426" for sex and "427" for smoking.
            case R.id.rv_drug://是否服药
                ChooseAllergyType drugDialog = new ChooseAllergyType(this);
                drugDialog.setStyle(OtherConstants.IS_TAKE_DRUGS, false);
                drugDialog.show();
                break;
            case R.id.rv_sex://选择性别
                ChooseAllergyType dialog = new ChooseAllergyType(this);
                dialog.setStyle(OtherConstants.SEX_DISEASE, false);
                dialog.show();
                break;
            // Leaving through the back arrow goes through backTips, so new records that have
            // unsaved edits are confirmed first.
            case R.id.title_img_back:
                backTips();
                break;
            // Opens the delete-or-change menu for an existing record. The commands it sends arrive
            // in onEventMainThread as the strings "保存" and "删除".
            case R.id.title_entry:
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                //删除
                DeleteOrChangeDialog deleteDialog = new DeleteOrChangeDialog(this, R.style.dialogDelete);
                Window win = deleteDialog.getWindow();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // The window is shifted right by half the screen width minus margin_48, and up by
                // half the screen height minus margin_100. For example, on a screen 1080 pixels
                // wide, x is 540 minus margin_48.
                lp.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48); // 新位置X坐标
                lp.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100)); // 新位置Y坐标

                win.setAttributes(lp);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();

                break;
            case R.id.rv_tcho:
                CommonUtils.showKeyboard(etTcho, this);
                break;
            case R.id.rv_systolic_pressure:
                CommonUtils.showKeyboard(etSystolicPressure, this);
                break;
            case R.id.rv_smoke:
                ChooseAllergyType dialog2 = new ChooseAllergyType(this);
                dialog2.setStyle(OtherConstants.IS_SMOKE, false);
                dialog2.show();
                break;
            case R.id.rv_hdl:
                CommonUtils.showKeyboard(etHdl, this);
                break;
            case R.id.title_new:

                // Type 1 means a new record created by the patient; saves triggered from the menu
                // use type 2.
                saveOrCreate(1);
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveOrCreate(int type) {
        // An empty mRate means the last scoring pass did not finish, because inputs were missing,
        // out of range or unparsable, so nothing is sent.
        if (TextUtils.isEmpty(mRate)) {
            ToastUtil.showToastCenter("请完善信息");
        } else {
            if (type == 1) {
                // Only type 1 stamps the patient-created role and the stored "userId" (-1 if the
                // preference is missing). That stamp keeps the record editable when getInfoDetails
                // loads it later.
                mChangeInfos.setJudgeRole("病人创建");
                int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                mChangeInfos.setPatientId(user_id);
            }
            final JsonBean jsonBean = new JsonBean();
            // Only errorCode 0 counts as success: it tells other screens to refresh through the
            // "refresh_monitor" event and closes this one. A non-zero code or an unparsable reply
            // only restores the buttons and spinner, and only isFailure shows a toast.
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String s) {
                    CommonNetEntity netEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                    if (netEntity != null) {
                        int code = netEntity.getErrorCode();
                        if (0 == code) {
                            // The request runs on the worker thread started below, so each branch
                            // moves its view changes onto the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleNew.setClickable(true);
                                    titleEntry.setClickable(true);
                                    EventBus.getDefault().post("refresh_monitor");
                                    finish();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    titleEntry.setClickable(true);
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleNew.setClickable(true);
                                }
                            });

                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleEntry.setClickable(true);
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleNew.setClickable(true);
                            }
                        });

                    }
                }

                @Override
                public void isFailure(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleNew.setClickable(true);
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            });
            // The title buttons are disabled before the request starts so a second tap cannot send
            // a duplicate request; every callback branch enables them again.
            titleNew.setClickable(false);
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            titleEntry.setClickable(false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // mChangeInfos is read on the worker thread when the request is built, so
                    // edits made after this point may or may not be included.
                    jsonBean.addCoronaryDisease(getApplicationContext(), mChangeInfos, type);
                }
            }).start();

        }
    }

    /**
     * greenrobot EventBus delivers events to this method on the main thread because of its name.
     * The event's time string selects the action, and its style number is stored as the answer
     * code ("1" or "2"), which setInfos and calculateRate compare as strings.
     */
    public void onEventMainThread(BloodChooseDate date) {
        int style = date.getStyle();
        String time = date.getTime();

        if (null == mChangeInfos) {
            mChangeInfos = new CoronaryDisease();
        }
        // Choice answers do not go through a TextWatcher, so each branch marks the screen as
        // edited itself.
        if (TextUtils.equals("426", time)) {
            mChangeInfos.setSex("" + style);
            mCanBack = false;

        } else if (TextUtils.equals("427", time)) {
            //吸烟史
            mChangeInfos.setIsSmoking("" + style);
            mCanBack = false;


        } else if (TextUtils.equals("428", time)) {//用药
            mChangeInfos.setControlBloodPressure("" + style);

            mCanBack = false;

        } else if (TextUtils.equals("保存", time)) {
            saveOrCreate(2);
        } else if (TextUtils.equals("删除", time)) {
            // Deletion runs only after the user confirms; cancel just closes the dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("确定删除吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deleteInfo();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            dialog.show();
        }
        // Runs after every event, including save and delete, to refresh the labels and rescore
        // using the updated record.
        setInfos();
    }

    /**
     * 删除信息
     */
    private void deleteInfo() {
        // Follows the same pattern as saveOrCreate: disable the entry button, show the spinner,
        // send the request on a worker thread, and on errorCode 0 post "refresh_monitor" and close
        // the screen.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                CommonNetEntity netEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                if (netEntity != null) {
                    int code = netEntity.getErrorCode();
                    if (0 == code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                EventBus.getDefault().post("refresh_monitor");
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });

                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleNew.setClickable(true);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        // Only a transport failure shows the toast; a non-zero errorCode just
                        // restores the UI.
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });

        titleEntry.setClickable(false);

        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls the same JsonBean method as getInfoDetails with the same mId, but passes 7
                // instead of 8.
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 7);
            }
        }).start();
    }

    /**
     * Hides the content and disables both title buttons while the stored record for mId is
     * fetched. On success it fills the form and locks it if the record was not created by the
     * patient.
     */
    private void getInfoDetails() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {

                GetSelfCareAbilityEntity detailEntity = GsonUtil.parseJsonToBean(s, GetSelfCareAbilityEntity.class);
                if (detailEntity != null) {
                    int code = detailEntity.getErrorCode();
                    if (0 == code) {
                        // Assigned on the worker thread before the main-thread work below runs;
                        // setInfos then reads it on the main thread.
                        mChangeInfos = detailEntity.getCoronaryDisease();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                titleNew.setClickable(true);
                                // setInfos runs before the lock below, so the TextWatchers fire
                                // while the fields are still editable and clear mCanBack; backTips
                                // ignores that flag whenever mId is not -1.
                                setInfos();
                                llContent.setVisibility(View.VISIBLE);
                                // A null record or a null role fails the comparison below, so it
                                // is locked the same way as a record judged by someone else.
                                String judgeRole = mChangeInfos != null ? mChangeInfos.getJudgeRole() : null;
                                //由医务人员所判断的不可修改不可删除
                                if (!TextUtils.equals("病人创建", judgeRole)) {

                                    // Locks the form: the delete entry is hidden, the rows stop
                                    // responding, and the four EditTexts can no longer take focus
                                    // or show a cursor.
                                    titleEntry.setVisibility(View.GONE);
                                    rvAge.setClickable(false);
                                    rvDrug.setClickable(false);
                                    rvHdl.setClickable(false);
                                    rvResult.setClickable(false);
                                    rvSex.setClickable(false);
                                    rvSmoke.setClickable(false);
                                    rvSystolicPressure.setClickable(false);
                                    rvTcho.setClickable(false);
                                    etAge.setCursorVisible(false);
                                    etAge.setFocusable(false);
                                    etAge.setFocusableInTouchMode(false);
                                    etHdl.setCursorVisible(false);
                                    etHdl.setFocusable(false);
                                    etHdl.setFocusableInTouchMode(false);
                                    etSystolicPressure.setCursorVisible(false);
                                    etSystolicPressure.setFocusable(false);
                                    etSystolicPressure.setFocusableInTouchMode(false);
                                    etTcho.setCursorVisible(false);
                                    etTcho.setFocusable(false);
                                    etTcho.setFocusableInTouchMode(false);


                                    tvTitle.setVisibility(View.VISIBLE);
                                    tvTitle.setText(judgeRole);
                                }
                            }
                        });

                    } else {
                        // A non-zero errorCode shows the empty-state text and leaves the content
                        // hidden.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                titleNew.setClickable(true);
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleNew.setClickable(true);
                            titleNew.setClickable(true);
                            tvNone.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }

            @Override
            public void isFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        titleNew.setClickable(true);
                        // A transport failure hides the content, shows the empty-state text and
                        // adds a toast.
                        llContent.setVisibility(View.INVISIBLE);
                        tvNone.setVisibility(View.VISIBLE);

                        ToastUtil.showToast("获取失败");
                    }
                });
            }
        });

        // Content stays invisible until the success branch makes it visible, so a half-filled form
        // is never shown.
        llContent.setVisibility(View.INVISIBLE);
        titleEntry.setClickable(false);
        titleNew.setClickable(false);

        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The 8 selects what this JsonBean request returns; the response is parsed as
                // GetSelfCareAbilityEntity.
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 8);
            }
        }).start();
    }

    /**
     * 返回提示
     */
    private void backTips() {

        // Closes at once when nothing has been edited or when the record already exists; only new
        // records with edits get the discard confirmation.
        if (mCanBack || mId != -1) {
            finish();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            dialog.show();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no further events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Ends the page tracking that onResume started.
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCoronaryActivity");

    }
}
