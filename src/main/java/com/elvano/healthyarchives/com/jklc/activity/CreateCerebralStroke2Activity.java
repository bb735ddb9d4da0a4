/*
 * Runs an editable form for the ABCD2 stroke-risk scale, either for a new record or for a
 * CerebralStrokePrediction passed in the intent. Tapping an answer row opens a ChooseAllergyType
 * dialog with a style constant. Results come back as BloodChooseDate events, whose time string
 * selects the field and whose style is the chosen option. onEventMainThread writes each result
 * into the shared mChangeInfos record, recomputes the total and redraws through setInfos. Save and
 * delete run JsonBean requests on a new thread, and every callback returns to the UI thread
 * through runOnUiThread to hide the spinner and restore the title buttons. mId decides between
 * create and update, with -1 meaning the record has no server id yet.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.DeleteOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CreateCerebralStroke2Activity extends BaseActivity {
    /**
     * title_entry
     */
    @BindView(R.id.title_entry)
    ImageView titleEntry;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.rv5)
    RelativeLayout rv5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.im_age)
    ImageView imAge;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.im_result)
    ImageView imResult;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * 保存按钮
     */
    @BindView(R.id.title_new)
    TextView titleNew;
    /**
     * Server id of the record. It is -1 while the record has never been saved, and title_new uses
     * that value to choose create (type 1) over update (type 2).
     */
    private int mId;
    private String mRate;
    private boolean mIsFirstIn = true;
    /**
     * 标题栏后退
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * 标题栏文字
     */
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * 性别
     */
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * 性别栏
     */
    @BindView(R.id.rv_sex)
    RelativeLayout rvSex;
    /**
     * 性别
     */
    @BindView(R.id.im_sex)
    ImageView imSex;
    /**
     * 年龄
     */
    @BindView(R.id.et_age)
    EditText etAge;
    /**
     * 年龄栏
     */
    @BindView(R.id.rv_age)
    RelativeLayout rvAge;
    /**
     * 吸烟
     */
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    /**
     * 吸烟
     */
    @BindView(R.id.rv_smoke)
    RelativeLayout rvSmoke;
    /**
     * 吸烟
     */
    @BindView(R.id.im_smoke)
    ImageView imSmoke;
    /**
     * 降压药
     */
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    /**
     * 降压药
     */
    @BindView(R.id.rv_drug)
    RelativeLayout rvDrug;
    /**
     * 降压药
     */
    @BindView(R.id.im_drug)
    ImageView imDrug;
    /**
     * 胆固醇
     */
    @BindView(R.id.tv_tcho)
    TextView tvTcho;
    /**
     * 胆固醇
     */
    @BindView(R.id.et_tcho)
    EditText etTcho;
    /**
     * 胆固醇
     */
    @BindView(R.id.rv_tcho)
    RelativeLayout rvTcho;
    /**
     * 收缩压
     */
    @BindView(R.id.tv_systolic_pressure)
    TextView tvSystolicPressure;
    /**
     * 收缩压
     */
    @BindView(R.id.et_systolic_pressure)
    EditText etSystolicPressure;
    /**
     * 收缩压
     */
    @BindView(R.id.rv_systolic_pressure)
    RelativeLayout rvSystolicPressure;
    /**
     * 高密度血脂蛋白
     */
    @BindView(R.id.tv_hdl)
    TextView tvHdl;
    /**
     * 高密度血脂蛋白
     */
    @BindView(R.id.et_hdl)
    EditText etHdl;
    /**
     * 高密度血脂蛋白
     */
    @BindView(R.id.rv_hdl)
    RelativeLayout rvHdl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent. setInfos can later replace 0 or -1 with the id
        // the record itself carries.
        mId = getIntent().getIntExtra("reaction_id", -1);
        // Must be set before doBusiness, because setInfos reads it to fill the rows. It stays null
        // when no record is passed and is created on the first picker event.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        setContentView(R.layout.activity_create_cerebral_stroke2);


        // Binding has to happen before doBusiness, since doBusiness and setInfos write straight
        // into the bound views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Pairs with the unregister in onDestroy and lets onEventMainThread receive
        // BloodChooseDate events on the main thread.
        EventBus.getDefault().register(this);


    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate calls setContentView itself, so this hook returns 0 and initParms and initView stay
     * empty.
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
        titleText.setText("ABCD2评分量表（TIA早期卒中风险预测工具）");
        // The save button is shown and title_entry is hidden here. setInfos, called next, hides
        // the save button again when the record's role is not the patient-created one.
        titleNew.setVisibility(View.VISIBLE);
        titleEntry.setVisibility(View.GONE);
        titleNew.setText("保存");
        setInfos();

    }

    /**
     * The one record that all handlers read and write. It is set from the intent, created lazily
     * in onEventMainThread, replaced in getInfoDetails and sent by saveOrCreate. Its A, B, C, D
     * and D2 fields hold point values as strings, not option numbers.
     */
    private CerebralStrokePrediction mChangeInfos;

    /**
     * Copies the five answers and the score into their rows, skipping empty values so any existing
     * text stays. It does nothing when no record exists yet. It runs again after every event, so
     * each step here must give the same result when repeated.
     */
    private void setInfos() {
        if (mChangeInfos != null) {
            String answerA = mChangeInfos.getA();
            String answerB = mChangeInfos.getB();
            String answerC = mChangeInfos.getC();
            String answerD = mChangeInfos.getD();
            String answerD2 = mChangeInfos.getD2();
            String score = mChangeInfos.getScore();
            if (!TextUtils.isEmpty(answerA)) {
                tv1.setText(answerA);
            }
            if (!TextUtils.isEmpty(answerB)) {
                tv2.setText(answerB);
            }
            if (!TextUtils.isEmpty(answerC)) {
                tv3.setText(answerC);
            }
            if (!TextUtils.isEmpty(answerD)) {
                tv4.setText(answerD);
            }
            if (!TextUtils.isEmpty(answerD2)) {
                tv5.setText(answerD2);
            }
            if (!TextUtils.isEmpty(score)) {
                tvScore.setText(score);
            }

            // Any role other than the patient-created string makes the form read-only, a null role
            // included, since equals with null is false. In that case save and entry are hidden,
            // rv1 to rv5 stop taking clicks and the role is shown in tvTitle. The other rows keep
            // their click handlers.
            String judgeRole = mChangeInfos.getJudgeRole();
            if (!TextUtils.equals("病人创建", judgeRole)) {
                titleNew.setVisibility(View.GONE);
                titleEntry.setVisibility(View.GONE);
                rv1.setClickable(false);
                rv2.setClickable(false);
                rv3.setClickable(false);
                rv4.setClickable(false);
                rv5.setClickable(false);

                tvTitle.setText(judgeRole);
                tvTitle.setVisibility(View.VISIBLE);
            }

            // A real id from the intent wins. Otherwise the record's id is taken, and a record id
            // of 0 becomes -1 again so it still counts as new. Example: no intent id (-1) and
            // record id 57 give mId 57, so the next save is an update with type 2.
            if (mId == 0 || mId == -1) {
                mId = mChangeInfos.getId();
                if (mId == 0) {
                    mId = -1;
                }
            }
        }
    }

    @OnClick({R.id.rv1, R.id.rv2, R.id.rv_age, R.id.rv_drug, R.id.rv_sex, R.id.rv3, R.id.rv4, R.id.title_img_back, R.id.title_entry, R.id.rv5, R.id.rv_tcho, R.id.rv_systolic_pressure, R.id.rv_smoke, R.id.rv_hdl, R.id.title_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv1: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.ABCD2_1, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv2: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.ABCD2_2, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_age:
                CommonUtils.showKeyboard(etAge, CreateCerebralStroke2Activity.this);
                break;
            case R.id.rv_drug: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.IS_TAKE_DRUGS, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_sex: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.SEX_DISEASE, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv3: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.ABCD2_3, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv4: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.ABCD2_4, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                DeleteOrChangeDialog dialog = new DeleteOrChangeDialog(CreateCerebralStroke2Activity.this, R.style.dialogDelete);
                Window win = dialog.getWindow();
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Example: on a 1080 by 1920 display, x is 540 minus margin_48 and y is minus (960
                // minus margin_100), so the offset is positive on x and negative on y.
                params.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48);   //设置x坐标
                params.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100)); //设置y坐标
                win.setAttributes(params);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.rv5: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.ABCD2_5, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_tcho:
                CommonUtils.showKeyboard(etTcho, CreateCerebralStroke2Activity.this);
                break;
            case R.id.rv_systolic_pressure:
                CommonUtils.showKeyboard(etSystolicPressure, CreateCerebralStroke2Activity.this);
                break;
            case R.id.rv_smoke: {
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(CreateCerebralStroke2Activity.this);
                chooseAllergyType.setStyle(OtherConstants.IS_SMOKE, false);
                chooseAllergyType.show();
                break;
            }
            case R.id.rv_hdl:
                CommonUtils.showKeyboard(etHdl, CreateCerebralStroke2Activity.this);
                break;
            case R.id.title_new:
                // A record with no id (-1) is created with type 1; any other id is updated with
                // type 2.
                if (mId == -1) {
                    saveOrCreate(1);
                } else {
                    saveOrCreate(2);
                }
                break;
        }

    }


    /**
     * Becomes false on every field-setting picker event. For a record without an id, it makes the
     * back button ask before discarding input.
     */
    private boolean mCanBack = true;

    /**
     * 返回提示
     */
    private void backTips() {

        // The prompt appears only when there are unsaved picks on a record without an id. Leaving
        // an existing record never asks. Cancel keeps the screen open, and confirm finishes it.
        if (!mCanBack && mId == -1) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else {
            finish();
        }

    }

    /**
     * 刷新页面数据
     */
    public void onEventMainThread(BloodChooseDate mChooseSex) {
        // time holds the code that selects which field to set, and style is the option chosen in
        // that dialog. The two word values handled at the end trigger an update and a delete
        // confirmation instead.
        int style = mChooseSex.getStyle();
        String time = mChooseSex.getTime();

        // The first event on a blank form creates the record with the patient-created role, so
        // setInfos keeps the form editable.
        if (mChangeInfos == null) {
            mChangeInfos = new CerebralStrokePrediction();
            mChangeInfos.setJudgeRole("病人创建");
        }

        // These three codes store the raw option number for sex, smoking and blood-pressure drug
        // control. They leave the score and the scroll position unchanged.
        if (TextUtils.equals("426", time)) {
            mChangeInfos.setSex(style + "");
            mCanBack = false;
        } else if (TextUtils.equals("427", time)) {

            mChangeInfos.setIsSmoking(style + "");
            mCanBack = false;
        } else if (TextUtils.equals("428", time)) {

            mChangeInfos.setControlBloodPressure(style + "");
            mCanBack = false;
        } else if (TextUtils.equals("429", time)) {
            // For A, option 1 stores 1 point and option 2 stores 0. Any other style leaves the
            // previous value in place, and the same holds for every scored field.
            if (style == 1) {
                mChangeInfos.setA("1");
            } else if (style == 2) {
                mChangeInfos.setA("0");
            }
            // Recomputes the total, which changes only once all five answers are present, then
            // scrolls back to the top.
            setABCD2Score();
            mCanBack = false;
            scrollView.scrollTo(0, 0);
        } else if (TextUtils.equals("430", time)) {

            if (style == 1) {
                mChangeInfos.setB("1");
            } else if (style == 2) {
                mChangeInfos.setB("0");
            }
            setABCD2Score();
            mCanBack = false;
            scrollView.scrollTo(0, 0);
        } else if (TextUtils.equals("431", time)) {
            // C and D map option 1 to 0, option 2 to 2 and option 3 to 1, so the points do not
            // follow the option order. Example: option 3 for C stores "1".
            if (style == 1) {
                mChangeInfos.setC("0");
            } else if (style == 2) {
                mChangeInfos.setC("2");
            } else if (style == 3) {
                mChangeInfos.setC("1");
            }
            setABCD2Score();
            mCanBack = false;
            scrollView.scrollTo(0, 0);
        } else if (TextUtils.equals("432", time)) {
            if (style == 1) {
                mChangeInfos.setD("0");
            } else if (style == 2) {
                mChangeInfos.setD("2");
            } else if (style == 3) {
                mChangeInfos.setD("1");
            }
            setABCD2Score();
            mCanBack = false;
            scrollView.scrollTo(0, 0);
        } else if (TextUtils.equals("433", time)) {
            // D2 uses the same mapping as A: option 1 stores 1 point and option 2 stores 0.
            if (style == 1) {
                mChangeInfos.setD2("1");
            } else if (style == 2) {
                mChangeInfos.setD2("0");
            }
            setABCD2Score();
            mCanBack = false;
            scrollView.scrollTo(0, 0);

        } else if (TextUtils.equals("保存", time)) {
            // Saving from this event always sends an update (type 2), whatever mId holds.
            saveOrCreate(2);
        } else if (TextUtils.equals("删除", time)) {
            // The delete request is sent only after the user confirms this dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("确定删除吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteInfo();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();

        }
        // Redraws after every event, including the save and delete ones, which leave the fields
        // unchanged.
        setInfos();
    }

    /**
     * Stays -1 until setABCD2Score sums a complete set of answers. saveOrCreate reads it to tell
     * whether the scale was finished on this screen.
     */
    private int mScore = -1;

    /**
     * 五项都已选择时计算总分
     */
    private void setABCD2Score() {
        String answerA = mChangeInfos.getA();
        String answerB = mChangeInfos.getB();
        String answerC = mChangeInfos.getC();
        String answerD = mChangeInfos.getD();
        String answerD2 = mChangeInfos.getD2();
        if (!TextUtils.isEmpty(answerA) && !TextUtils.isEmpty(answerB) && !TextUtils.isEmpty(answerC) && !TextUtils.isEmpty(answerD) && !TextUtils.isEmpty(answerD2)) {
            // Example: A=1, B=1, C=2, D=1, D2=0 gives 5. With the mappings in onEventMainThread
            // the maximum is 1+1+2+2+1=7. parseInt throws NumberFormatException on non-numeric
            // text. Values written by this class are always digits.
            mScore = Integer.parseInt(answerA) + Integer.parseInt(answerB) + Integer.parseInt(answerC) + Integer.parseInt(answerD) + Integer.parseInt(answerD2);
            mChangeInfos.setScore(mScore + "");
            tvScore.setText(mScore + "");
        }
    }

    /**
     * 保存信息
     */
    private void saveOrCreate(final int type) {

        // mScore starts at -1 and only setABCD2Score changes it, after all five answers are chosen
        // in this screen. A record that arrives through the intent with its score already filled
        // also counts as scored.
        if (mScore == -1 && (mChangeInfos == null || TextUtils.isEmpty(mChangeInfos.getScore()))) {
            ToastUtil.showToastCenter("请填写完此量表评测");
        } else {
            // mChangeInfos is non-null here. Either setABCD2Score set mScore, which it can only do
            // while reading the record, or the score check on the record passed.
            String answerA = mChangeInfos.getA();
            String answerB = mChangeInfos.getB();
            String answerC = mChangeInfos.getC();
            String answerD = mChangeInfos.getD();
            String answerD2 = mChangeInfos.getD2();
            // Goes ahead when the answers are all filled or all empty. The all-empty case arises
            // when a record came in with only a score. A mix of filled and empty answers shows the
            // fill-in toast instead.
            if ((!TextUtils.isEmpty(answerA) && !TextUtils.isEmpty(answerB) && !TextUtils.isEmpty(answerC) && !TextUtils.isEmpty(answerD) && !TextUtils.isEmpty(answerD2))
                    || (TextUtils.isEmpty(answerA) && TextUtils.isEmpty(answerB) && TextUtils.isEmpty(answerC) && TextUtils.isEmpty(answerD) && TextUtils.isEmpty(answerD2))) {

                // Only creation stamps the patient-created role and the saved userId, which is -1
                // if none is stored. Updates keep the record's existing role and patient.
                if (type == 1) {
                    mChangeInfos.setJudgeRole("病人创建");
                    int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                    mChangeInfos.setPatientId(user_id);
                }
                final JsonBean jsonBean = new JsonBean();
                // The listener is attached before the worker thread starts, so it is in place when
                // the response comes back.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {

                                // The id from the server is written into the record before the
                                // record is posted, so subscribers receive it with its new id.
                                mChangeInfos.setId(commonNetEntity.getId());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleNew.setClickable(true);
                                        titleEntry.setClickable(true);
                                        // Posts the plain string "refresh_monitor" and then the
                                        // saved record to EventBus subscribers, then closes the
                                        // screen.
                                        EventBus.getDefault().post("refresh_monitor");
                                        EventBus.getDefault().post(mChangeInfos);
                                        finish();
                                    }
                                });

                            } else {
                                // A non-zero errorCode, like an unparsable response, only restores
                                // the spinner and buttons and shows no message.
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
                    public void isFailure(String error) {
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


                // Both title buttons are disabled and the spinner starts before the thread runs.
                // Every callback branch re-enables them, which blocks a second submit while a
                // request is in flight.
                titleNew.setClickable(false);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                titleEntry.setClickable(false);
                // The request runs off the main thread. Callbacks switch back with runOnUiThread
                // because they touch views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.addCerebralStroke(getApplicationContext(), mChangeInfos, type);
                    }
                }).start();

            } else {
                ToastUtil.showToastCenter("请补填完ABCD评分量表");
            }


        }


    }


    /**
     * 删除
     */

    private void deleteInfo() {
        // Sends mId through getAdverseDetails with 9 on a worker thread. On errorCode 0 it posts
        // "refresh_monitor" and finishes; other outcomes hide the spinner, and a transport failure
        // also shows a toast.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {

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
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("获取失败");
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
                // getInfoDetails makes the same call but passes 10; the final argument is the only
                // difference.
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 9);
            }
        }).start();
    }

    /**
     * 获取信息
     */
    private void getInfoDetails() {
        // Fetches the record for mId and replaces mChangeInfos with the CerebralStrokePrediction
        // from the response, then redraws the form. The content is hidden while loading. A bad
        // errorCode, an unparsable response or a failure shows tvNone instead.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                GetSelfCareAbilityEntity commonNetEntity = GsonUtil.parseJsonToBean(response, GetSelfCareAbilityEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        // Assigned on the callback's thread before the runnable runs. The runnable
                        // then reads it through setInfos on the UI thread.
                        mChangeInfos = commonNetEntity.getCerebralStrokePrediction();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mIsFirstIn is set to false in every outcome of the fetch.
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                titleNew.setClickable(true);
                                setInfos();
                                llContent.setVisibility(View.VISIBLE);
                                scrollView.scrollTo(0, 0);
                            }
                        });

                    } else {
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
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        titleNew.setClickable(true);
                        llContent.setVisibility(View.INVISIBLE);
                        tvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("获取失败");
                    }
                });

            }
        });
        // INVISIBLE hides the form but keeps its layout space while the request is pending. The
        // success path makes it VISIBLE again.
        llContent.setVisibility(View.INVISIBLE);
        titleEntry.setClickable(false);
        titleNew.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 10);
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking with the Umeng analytics SDK. The page name here must match the one passed
        // to onPageEnd in onPause so the start and end calls stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCerebralStroke2Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCerebralStroke2Activity");
    }
}
