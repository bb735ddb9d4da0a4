/*
 * Estimates a 10-year stroke risk from sex, age, smoking, blood-pressure medication and systolic
 * pressure, and saves the result as a CerebralStrokePrediction. The record arrives as a Parcelable
 * extra or is created empty. The three choices come back as BloodChooseDate events that write into
 * that record, while age and pressure stay in the two EditTexts until save copies them in. Every
 * edit or choice reruns calculateRate, which fills mRate only when all inputs are present and in
 * range. save refuses to send while mRate is empty, posts the record on a background thread, and
 * on success broadcasts it over EventBus and closes the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 卒中10年患病风险预测(Framingham卒中风险评分):性别、年龄、吸烟、降压药和收缩压
 */
public class CreateCerebralStroke3Activity extends BaseActivity implements View.OnClickListener {

    // 男性:年龄、未服降压药收缩压、服降压药收缩压各分段的上限,超过几个上限得几分
    private static final int[] MAN_AGE = {56, 59, 62, 65, 68, 72, 75, 78, 81, 84};
    /**
     * A value equal to a bound earns no point, because points counts only values strictly above
     * each bound: an untreated pressure of 125 scores 2, and 126 scores 3.
     */
    private static final int[] MAN_SBP = {105, 115, 125, 135, 145, 155, 165, 175, 185, 195};
    /**
     * For the same pressure this table can score higher than the untreated one: 130 scores 5 here
     * against 3 in MAN_SBP.
     */
    private static final int[] MAN_SBP_TREATED = {105, 112, 117, 123, 129, 135, 142, 150, 161, 176};
    // 女性收缩压最低一档即为1分
    private static final int[] WOMAN_AGE = {56, 59, 62, 64, 67, 70, 73, 76, 78, 81};
    /**
     * Nine bounds plus the fixed point added in calculateRate give 1 to 10 pressure points, the
     * same span as the men's ten-bound tables.
     */
    private static final int[] WOMAN_SBP = {106, 118, 130, 143, 155, 167, 180, 192, 204};
    private static final int[] WOMAN_SBP_TREATED = {106, 113, 119, 125, 131, 139, 148, 160, 204};
    // 总分1分起对应的10年发病概率(%)
    private static final int[] MAN_RATE = {3, 3, 4, 4, 5, 5, 6, 7, 8, 10, 11, 13, 15, 17, 20, 22, 26, 29, 33, 37, 42, 47, 52};
    /**
     * A total is read at index score - 1, so a total of 8 reads MAN_RATE[7], which is 7. The range
     * checks in calculateRate cap any total at 23, the length of each table, so the index cannot
     * run past the end.
     */
    private static final int[] WOMAN_RATE = {1, 1, 2, 2, 2, 3, 4, 4, 5, 6, 8, 9, 11, 13, 16, 19, 23, 27, 32, 37, 43, 50, 57};

    private ImageView titleImgBack;
    private TextView titleText;
    private TextView titleEntry;
    private TextView tvTitle;
    private RelativeLayout rvSex;
    private TextView tvSex;
    private RelativeLayout rvAge;
    private EditText etAge;
    private RelativeLayout rvSmoke;
    private TextView tvSmoke;
    private RelativeLayout rvDrug;
    private TextView tvDrug;
    private RelativeLayout rvSystolicPressure;
    private EditText etSystolicPressure;
    private TextView tvResult;
    private TextView tvDes;
    private RelativeLayout rvLoading;
    private ImageView ivLoading;

    /**
     * -1 marks a record that has not been saved yet. save creates the record (type 1) when this is
     * -1 and updates it (type 2) otherwise, and backTips skips the warning for saved records.
     */
    private int mId;
    /**
     * Holds the sex, smoking and medication choices as '1' or '2' codes; age and pressure are only
     * copied into it by save.
     */
    private CerebralStrokePrediction mChangeInfos;
    /**
     * 本次算出的风险,为空时不能保存
     */
    private String mRate;
    /**
     * Cleared by any text edit or choice event; while it is true, backing out skips the discard
     * warning.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, and doBusiness then falls back to the record's own id.
        mId = getIntent().getIntExtra("reaction_id", -1);
        // May be null, in which case doBusiness creates a new patient-created record.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        setContentView(R.layout.activity_create_cerebral_stroke3);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        titleEntry = (TextView) findViewById(R.id.title_entry);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rvSex = (RelativeLayout) findViewById(R.id.rv_sex);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        rvAge = (RelativeLayout) findViewById(R.id.rv_age);
        etAge = (EditText) findViewById(R.id.et_age);
        rvSmoke = (RelativeLayout) findViewById(R.id.rv_smoke);
        tvSmoke = (TextView) findViewById(R.id.tv_smoke);
        rvDrug = (RelativeLayout) findViewById(R.id.rv_drug);
        tvDrug = (TextView) findViewById(R.id.tv_drug);
        rvSystolicPressure = (RelativeLayout) findViewById(R.id.rv_systolic_pressure);
        etSystolicPressure = (EditText) findViewById(R.id.et_systolic_pressure);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvDes = (TextView) findViewById(R.id.tv_des);
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // doBusiness runs before EventBus registration, so the record already exists when a choice
        // event can first be delivered.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly by setContentView in onCreate rather than through this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("卒中10年患病风险预测");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        tvDes.setText("根据Framingham卒中风险评分估算，适用于54岁及以上人群；未计入糖尿病、心血管病史、房颤和左心室肥厚，结果仅供参考。");
        titleImgBack.setOnClickListener(this);
        titleEntry.setOnClickListener(this);
        rvSex.setOnClickListener(this);
        rvAge.setOnClickListener(this);
        rvSmoke.setOnClickListener(this);
        rvDrug.setOnClickListener(this);
        rvSystolicPressure.setOnClickListener(this);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit marks the form as changed and recalculates, including the restored text
                // set at the end of doBusiness.
                mCanBack = false;
                calculateRate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Both watchers are attached before the saved values are restored below, so restoring them
        // also computes mRate for an existing record.
        etAge.addTextChangedListener(watcher);
        etSystolicPressure.addTextChangedListener(watcher);

        if (mChangeInfos == null) {
            mChangeInfos = new CerebralStrokePrediction();
            mChangeInfos.setJudgeRole("病人创建");
        }
        // 未传入 id 时使用记录自身的 id,0 也视为新记录
        if (mId == 0 || mId == -1) {
            // Example: with no extra, mId starts at -1. A record with id 35 then makes mId 35,
            // while a record with id 0 leaves mId at -1, so that record is saved as new.
            mId = mChangeInfos.getId();
            if (mId == 0) {
                mId = -1;
            }
        }
        String judgeRole = mChangeInfos.getJudgeRole();
        // 由医务人员判断的记录只能查看
        if (!TextUtils.equals("病人创建", judgeRole)) {
            titleEntry.setVisibility(View.GONE);
            rvSex.setClickable(false);
            rvSmoke.setClickable(false);
            rvDrug.setClickable(false);
            etAge.setEnabled(false);
            etSystolicPressure.setEnabled(false);
            // The role text itself becomes the heading shown above the read-only form.
            tvTitle.setText(judgeRole);
            tvTitle.setVisibility(View.VISIBLE);
        }
        setInfos();
        // 已保存的记录带回年龄和收缩压
        if (mId != -1) {
            // Setting these texts fires the watcher, which reruns calculateRate with the restored
            // choices.
            etAge.setText(mChangeInfos.getAge());
            etSystolicPressure.setText(mChangeInfos.getBloodSystolicPressure());
        }
    }

    private void setInfos() {
        // Only '1' and '2' change the label; a null or other code leaves the previous text in
        // place.
        String sex = mChangeInfos.getSex();
        if (TextUtils.equals("1", sex)) {
            tvSex.setText("男");
        } else if (TextUtils.equals("2", sex)) {
            tvSex.setText("女");
        }
        tvSmoke.setText(yesOrNo(mChangeInfos.getIsSmoking()));
        tvDrug.setText(yesOrNo(mChangeInfos.getControlBloodPressure()));
        // Shows the stored result so an existing record displays its risk; calculateRate
        // overwrites the text whenever it succeeds.
        String likelihoodOfIllness = mChangeInfos.getLikelihoodOfIllness();
        if (!TextUtils.isEmpty(likelihoodOfIllness)) {
            tvResult.setText("10年患病风险：" + likelihoodOfIllness);
        }
    }

    /**
     * Maps '1' to 是 and '2' to 否; null or any other code gives an empty label.
     */
    private String yesOrNo(String value) {
        if (TextUtils.equals("1", value)) {
            return "是";
        } else if (TextUtils.equals("2", value)) {
            return "否";
        }
        return "";
    }

    /**
     * 计算结果:各项填齐且在可预测范围内时才给出风险
     */
    private void calculateRate() {
        String sex = mChangeInfos.getSex();
        String smoke = mChangeInfos.getIsSmoking();
        String drug = mChangeInfos.getControlBloodPressure();
        String age = etAge.getText().toString().trim();
        String systolic = etSystolicPressure.getText().toString().trim();
        // Cleared first so that any early return below leaves save blocked until a full, valid set
        // of inputs is entered.
        mRate = null;
        if (TextUtils.isEmpty(sex) || TextUtils.isEmpty(smoke) || TextUtils.isEmpty(drug)
                || TextUtils.isEmpty(age) || TextUtils.isEmpty(systolic)) {
            return;
        }
        // Any sex other than '1' is scored with the women's tables, and only a medication code of
        // '1' counts as treated.
        boolean man = TextUtils.equals("1", sex);
        boolean treated = TextUtils.equals("1", drug);
        int ageValue;
        double systolicValue;
        try {
            // Age must be a whole number while pressure may have decimals. An age of '60.5' fails
            // the parse and returns quietly, without a toast.
            ageValue = Integer.parseInt(age);
            systolicValue = Double.parseDouble(systolic);
        } catch (NumberFormatException e) {
            return;
        }
        // Allowed ages are 54–86 for men and 54–84 for women. Together with the pressure limits,
        // these keep the total at most 23: for men 10 age + 10 pressure + 3 smoking, for women 10
        // + 1 + 9 + 3.
        if (ageValue < 54 || ageValue > (man ? 86 : 84)) {
            ToastUtil.showToastCenter("年龄不在可预测范围内");
            return;
        }
        if (systolicValue < (man ? 97 : 95) || systolicValue > (man ? 205 : 216)) {
            ToastUtil.showToastCenter("收缩压不在可预测范围内");
            return;
        }
        int score;
        int[] rates;
        // Example: a 60-year-old man, untreated pressure 130, smoker. Age gives 2 points, pressure
        // 3 and smoking 3, a total of 8, so MAN_RATE[7] gives '7%'.
        if (man) {
            score = points(ageValue, MAN_AGE) + points(systolicValue, treated ? MAN_SBP_TREATED : MAN_SBP);
            rates = MAN_RATE;
        } else {
            score = points(ageValue, WOMAN_AGE) + 1 + points(systolicValue, treated ? WOMAN_SBP_TREATED : WOMAN_SBP);
            rates = WOMAN_RATE;
        }
        if (TextUtils.equals("1", smoke)) {
            score = score + 3;
        }
        // 0分按1分的概率计
        mRate = rates[Math.max(score, 1) - 1] + "%";
        // mRate keeps the percent sign, so the stored likelihoodOfIllness is a string such as
        // '7%'.
        tvResult.setText("10年患病风险：" + mRate);
    }

    /**
     * Counts the bounds lying strictly below the value; because each table ascends, this equals
     * the band index. Example: age 60 against MAN_AGE passes only 56 and 59 and scores 2.
     */
    private int points(double value, int[] upperBounds) {
        int points = 0;
        for (int upper : upperBounds) {
            if (value > upper) {
                points++;
            }
        }
        return points;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                save();
                break;
            // The choice made in these dialogs is not read here; the record changes only in
            // onEventMainThread.
            case R.id.rv_sex: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.SEX_DISEASE, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_smoke: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.IS_SMOKE, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_drug: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.IS_TAKE_DRUGS, false);
                chooseAllergyType.show();
                break;
            }
            // These rows only raise the keyboard for their field; the values are read from the
            // fields on each change.
            case R.id.rv_age:
                CommonUtils.showKeyboard(etAge, this);
                break;
            case R.id.rv_systolic_pressure:
                CommonUtils.showKeyboard(etSystolicPressure, this);
                break;
        }
    }

    /**
     * 性别(426)、吸烟(427)和降压药(428)的选择结果:1 是/男,2 否/女
     */
    public void onEventMainThread(BloodChooseDate date) {
        // time says which question was answered, and style holds the chosen code, turned into a
        // string such as '1' or '2'.
        String time = date.getTime();
        String style = date.getStyle() + "";
        if (TextUtils.equals("426", time)) {
            mChangeInfos.setSex(style);
        } else if (TextUtils.equals("427", time)) {
            mChangeInfos.setIsSmoking(style);
        } else if (TextUtils.equals("428", time)) {
            mChangeInfos.setControlBloodPressure(style);
        } else {
            // Events with other codes return before mCanBack is cleared, so they do not count as
            // edits.
            return;
        }
        mCanBack = false;
        // setInfos refreshes the labels before calculateRate, so both the labels and the result
        // reflect the new choice.
        setInfos();
        calculateRate();
    }

    private void save() {
        // mRate is null whenever any input is missing, unparsable or out of range.
        if (TextUtils.isEmpty(mRate)) {
            ToastUtil.showToastCenter("请填写完整数据");
            return;
        }
        // The type passed to addCerebralStroke is 1 to create a record and 2 to update one.
        final int type = mId == -1 ? 1 : 2;
        if (type == 1) {
            mChangeInfos.setJudgeRole("病人创建");
            // A new record belongs to the user id stored in preferences, or -1 if none is stored.
            mChangeInfos.setPatientId(PreferenceUtils.getInt(ExitApplication.context, "userId", -1));
        }
        // Age and pressure are copied from the fields only now, just before sending.
        mChangeInfos.setAge(etAge.getText().toString().trim());
        mChangeInfos.setBloodSystolicPressure(etSystolicPressure.getText().toString().trim());
        mChangeInfos.setLikelihoodOfIllness(mRate);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        // On a null parse or a non-zero error code the spinner closes, no message
                        // is shown, and the screen stays open.
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            // Takes the id returned by the server, so listeners receive the saved
                            // record with its id.
                            mChangeInfos.setId(commonNetEntity.getId());
                            EventBus.getDefault().post("refresh_monitor");
                            EventBus.getDefault().post(mChangeInfos);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // The save button stays unclickable until one of the two callbacks re-enables it, so
        // repeated taps are ignored during the request.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // The request runs off the main thread; both callbacks switch back with runOnUiThread
        // before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.addCerebralStroke(getApplicationContext(), mChangeInfos, type);
            }
        }).start();
    }

    /**
     * 返回提示
     */
    private void backTips() {
        // Leaves directly when nothing has changed or the record was already saved; only an
        // unsaved new entry with edits gets the warning.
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
            // Cancel has no listener, so it only closes the dialog.
            dialog.setNegativeButton("取消", null);
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title back button.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause, under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCerebralStroke3Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCerebralStroke3Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
