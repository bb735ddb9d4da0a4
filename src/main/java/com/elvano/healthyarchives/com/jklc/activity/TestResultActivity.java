/*
 * Shows the outcome of one finished questionnaire. It counts the answers equal to "1" in the
 * TestResult passed through the intent, then fills the score bands, advice and conclusion for the
 * test chosen by the "which" extra, and colors the header to match that test. doBusiness runs once
 * from onCreate in a fixed order: getScore, getContrastTest, selectiveType, the per-test text, and
 * finally writing the score and conclusion back into the same TestResult. Both bottom buttons save
 * that TestResult through a background request. The isLast and isNext flags decide whether a
 * successful reply closes the screen with EventBus posts or opens ComparedActivity. Separately,
 * the screen finishes whenever the string "refresh_monitor" is posted on EventBus.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.AddOrAmendModel;
import com.elvano.healthyarchives.com.jklc.entity.ContrastTestModel;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 测试结果
 */
public class TestResultActivity extends BaseActivity {

    /**
     * Header container bound to R.id.title; selectiveType replaces its background with the
     * gradient for the current test group.
     */
    @BindView(R.id.title)
    RelativeLayout rlBg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Tapping this icon opens rlHint, and img_close hides it again; both cases are handled in
     * onViewClicked.
     */
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.text)
    TextView text;
    /**
     * Advice panel with up to four title/content pairs. Each test shows it only when the score is
     * in that test's lowest nonzero band; otherwise it is hidden and text2 shows a referral
     * sentence instead.
     */
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Shows mScore followed by the points unit; doBusiness makes it visible before filling it.
     */
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Its final text is read back at the end of doBusiness and stored as the result, so the saved
     * result always matches what this view shows.
     */
    @BindView(R.id.tv_conclusion)
    TextView tvConclusion;
    /**
     * Heading above the advice panel, naming the test and the score range the advice applies to.
     */
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    /**
     * The tvResult and tvScore rows form a legend of bands: zero, low, middle and high. Tests 2
     * and 10 have only three bands, so they hide the fourth row through layoutHigh and never set
     * tvScoreHigh or tvResultHigh.
     */
    @BindView(R.id.tv_result_zero)
    TextView tvResultZero;
    @BindView(R.id.tv_result_low)
    TextView tvResultLow;
    @BindView(R.id.tv_result_middle)
    TextView tvResultMiddle;
    @BindView(R.id.tv_result_high)
    TextView tvResultHigh;
    @BindView(R.id.tv_score_zero)
    TextView tvScoreZero;
    @BindView(R.id.tv_score_low)
    TextView tvScoreLow;
    @BindView(R.id.tv_score_middle)
    TextView tvScoreMiddle;
    @BindView(R.id.tv_score_high)
    TextView tvScoreHigh;
    /**
     * Wraps the advice area; doBusiness hides it entirely when the score is 0.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout_zero)
    LinearLayout layoutZero;
    @BindView(R.id.layout_high)
    LinearLayout layoutHigh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Bound to tv_last, the confirm button. Besides saving, it gets the same color group as the
     * header in selectiveType.
     */
    @BindView(R.id.tv_last)
    TextView tvConfirm;
    /**
     * Bound to tv_next, the compare button. Its visibility is decided later by the getContrastTest
     * reply, not by the score branches.
     */
    @BindView(R.id.tv_next)
    TextView tvCompare;

    /**
     * Answers received through the intent. getScore reads Q1 to Q36 from it, doBusiness writes the
     * score and conclusion into it, and getAddOrAmend sends it. The caller must supply it under
     * "druguseinformation", because getScore reads it without checking for null.
     */
    private TestResult mChangeInfo;
    private int mTestId;   //测试的编号
    private int mFrontId;  //修改的测试的编号
    /**
     * mWhich picks one of tests 1 to 11. mType is passed unchanged to both requests and to the
     * compare screen. mScore must start at 0 because getScore only ever increments it.
     */
    private int mType, mWhich, mScore = 0;
    /**
     * mTime is the date sent with both requests. mSex comes from the stored patient info and is
     * compared only with "1" and "2", and only in test 5.
     */
    private String mTime, mSex;
    /**
     * Record which bottom button started the current save, so the shared success callback knows
     * whether to close the screen or open the comparison.
     */
    private boolean isLast = false, isNext = false;

    /**
     * Returns 0 because the layout is set directly with setContentView in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty, like initView below; intent extras are read in doBusiness instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, content is laid out behind a transparent status bar, so the header
        // background shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be inflated before ButterKnife.bind looks up the views, and binding must
        // finish before doBusiness touches any of them.
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        // Runs before EventBus registration, so no event can finish the activity while the screen
        // is still being filled.
        doBusiness(this.getApplicationContext());

        // Registration lets onEventMainThread receive posted strings; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both views are forced visible on every entry, whatever the layout's initial state.
        text.setVisibility(View.VISIBLE);
        tvGrade.setVisibility(View.VISIBLE);

        Intent mIntent = getIntent();
        // Each int extra defaults to -1. A missing "which" matches no branch below, so titles,
        // legend and conclusion keep their layout text and the header keeps its default
        // background.
        mWhich = mIntent.getIntExtra("which", -1);
        mTime = mIntent.getStringExtra("mTime");
        // The TestResult object that is both scored here and later saved.
        mChangeInfo = mIntent.getParcelableExtra("druguseinformation");
        mTestId = mIntent.getIntExtra("mTestId", -1);
        mFrontId = mIntent.getIntExtra("mFrontId", -1);
        mType = mIntent.getIntExtra("mType", -1);

        // getScore must run first: getContrastTest receives the score by value, and every branch
        // below reads mScore. getContrastTest only starts a thread and returns at once, so the
        // compare button appears later.
        getScore();
        getContrastTest(mType, mTime, mScore);
        selectiveType();

        //获取个人信息
        GetPatientInfo patientInfo = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (patientInfo != null) {
            mSex = patientInfo.getPatientInfo().getSex();
        }

        // For example, seven answers equal to "1" give a score of 7, shown as 7 followed by the
        // points unit.
        tvGrade.setText(mScore + "分");
        // A zero score means nothing was found, so no advice area is shown.
        if (mScore == 0) {
            layout1.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
        }
        // Each test branch follows the same pattern: title, band legend, the advice panel only for
        // the lowest nonzero band, and a conclusion text and color chosen by band. For magnesium,
        // score 2 shows the two-item advice and the mild text, score 8 shows the referral and the
        // moderate text, and score 13 falls to the severe text.
        if (mWhich == 1) {  //镁测验
            titleText.setText("镁测验");
            tvScoreLow.setText("1-3");
            tvScoreMiddle.setText("4-12");
            tvScoreHigh.setText("13分以上");
            tvResultZero.setText("未发现您缺乏镁");
            tvResultLow.setText("你体内可能只是轻微缺乏镁");
            tvResultMiddle.setText("你体内可能中度缺乏镁");
            tvResultHigh.setText("你体内可能严重缺乏镁");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 3) {
                layout2.setVisibility(View.VISIBLE);
                // This test uses only two advice pairs, so the third and fourth title/content
                // views are hidden.
                text2.setVisibility(View.GONE);
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent3.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.饮食");
                tvContent1.setText("麦芽、杏仁、腰果、啤酒酵母、荞麦粉、巴西坚果、花生、山核桃、大蒜、葡萄干、青豆、螃蟹。");
                tvTitle2.setText("2.补充剂");
                tvContent2.setText("如果有便秘，建议服用柠檬酸镁；\n如果排便正常或腹泻，建议服用甘氨酸镁。");
                tvTitle.setText("镁测验分数1-3分，建议采取以下行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("镁测验分数大于3时，建议联系专家，寻求额外的帮助。");
            }
            // Each band has its own color resource, and the same resources are reused by every
            // test: one for zero, one for low, one for middle and one for the top band.
            if (mScore == 0) {
                tvConclusion.setText("未发现您缺乏镁");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 3) {
                tvConclusion.setText("你体内可能只是轻微缺乏镁");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 4 && mScore <= 12) {
                tvConclusion.setText("你体内可能中度缺乏镁");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你体内可能严重缺乏镁");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 2) {   //维生素D测验
            titleText.setText("维生素D测验");
            tvScoreLow.setText("1-3");
            tvScoreMiddle.setText("4分及以上");
            tvResultZero.setText("未发现您缺乏维生素D");
            tvResultLow.setText("你体内的维生素D可能过低");
            tvResultMiddle.setText("你可能严重缺乏维生素D");
            layoutHigh.setVisibility(View.GONE);
            if (mScore >= 1 && mScore <= 3) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.饮食");
                tvContent1.setText("鲱鱼、鲭鱼、三文鱼、牡蛎、鸡蛋、牛肝菌、香菇；");
                tvTitle2.setText("2.补充剂");
                tvContent2.setText("每天额外补充维生素D3；");
                tvTitle3.setText("3.阳光浴");
                tvContent3.setText("最好在每天的10点至下午2点，全身在阳光下晒15分钟，除脸部外，不涂防晒霜。");
                tvTitle.setText("维生素D测验分数1-3时，建议采取以下行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("维生素D测验分数大于3时，建议联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您缺乏维生素D");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 3) {
                tvConclusion.setText("你体内的维生素D可能过低");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else {
                tvConclusion.setText("你可能严重缺乏维生素D");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 3) {       //OMEGA-3脂肪酸测验
            titleText.setText("OMEGA-3脂肪酸测验");
            tvScoreLow.setText("1-4");
            tvScoreMiddle.setText("5～7");
            tvScoreHigh.setText("8分及以上");
            tvResultZero.setText("未发现您缺乏omega-3脂肪酸");
            tvResultLow.setText("你体内可能轻度缺乏脂肪酸");
            tvResultMiddle.setText("你体内可能中度缺乏脂肪酸");
            tvResultHigh.setText("你体内可能严重缺乏脂肪酸");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 4) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent3.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.饮食");
                tvContent1.setText("鲭鱼、三文鱼、沙丁鱼、亚麻子、葵花子等；");
                tvTitle2.setText("2.补充剂");
                tvContent2.setText("补充高浓缩鱼油");
                tvTitle.setText("Omega-3脂肪酸测验分数1-4，建议采取以下行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("Omega-3脂肪酸测验分数大于4时，建议联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您缺乏omega-3脂肪酸");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 4) {
                tvConclusion.setText("你体内可能轻度缺乏脂肪酸");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 5 && mScore <= 7) {
                tvConclusion.setText("你体内可能中度缺乏脂肪酸");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你体内可能严重缺乏脂肪酸");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 4) {     //甲状腺测验
            titleText.setText("甲状腺测验");
            tvScoreLow.setText("1-3");
            tvScoreMiddle.setText("4～7");
            tvScoreHigh.setText("8分及以上");
            tvResultZero.setText("未发现您甲状腺功能偏低");
            tvResultLow.setText("你的甲状腺功能可能轻度偏低");
            tvResultMiddle.setText("你的甲状腺功能可能中度偏低");
            tvResultHigh.setText("你的甲状腺功能可能严重偏低");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 3) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.请选用下列食物");
                tvContent1.setText("（1）海藻或海带；\n（2）鱼类，沙丁鱼、蛙鱼、鲱鱼等；\n（3）坚果，巴西坚果；");
                tvTitle2.setText("2.避免事项");
                tvContent2.setText("避免食用转基因黄豆制成的各种食品；避免使用含氟的牙膏；");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）姜黄色素；\n（2）维生素C；\n（3）维生素E；\n（4）维生素B12（甲基钴胺素）。");
                tvTitle.setText("甲状腺测试分数1-3，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("甲状腺测试分数大于3时，建议联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您甲状腺功能偏低");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 3) {
                tvConclusion.setText("你的甲状腺功能可能轻度偏低");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 4 && mScore <= 7) {
                tvConclusion.setText("你的甲状腺功能可能中度偏低");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你的甲状腺功能可能严重偏低");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 5) {  //性激素失衡测验
            titleText.setText("性激素失衡测验");
            // The "1" branch uses bands 0, 1 to 4, 5 to 6, and 7 or more, with all four advice
            // pairs.
            if (TextUtils.equals("1", mSex)) {
                tvScoreLow.setText("1-4");
                tvScoreMiddle.setText("5～6");
                tvScoreHigh.setText("7分及以上");
                tvResultZero.setText("未发现您性激素失衡");
                tvResultLow.setText("你的性激素可能轻微失衡");
                tvResultMiddle.setText("你的性激素可能中度失衡");
                tvResultHigh.setText("你的性激素功能可能严重偏低");
                if (mScore >= 1 && mScore <= 4) {    //男
                    layout2.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.GONE);
                    tvTitle1.setText("1.调整激素");
                    tvContent1.setText("纠正不正常的激素水平；");
                    tvTitle2.setText("2.减肥");
                    tvContent2.setText("如有肥胖，须减肥；");
                    tvTitle3.setText("3.评估药品");
                    tvContent3.setText("正在服用的药物，如非甾体抗炎药、他汀类降脂药、降压药、抗抑郁药等；");
                    tvTitle4.setText("4.补充剂");
                    tvContent4.setText("如鱼油、脱氢表雄酮、维生素E、维生素D、乙酰左旋肉碱、蛋白粉等；");
                    tvTitle.setText("男性激素测验在1-4时，建议采取下列行动");
                } else {
                    layout2.setVisibility(View.GONE);
                    text2.setVisibility(View.VISIBLE);
                    text2.setText("男性性激素测试分数大于4时，建议联系专家，寻求额外的帮助。");
                }
                if (mScore == 0) {
                    tvConclusion.setText("未发现您性激素失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
                } else if (mScore > 0 && mScore <= 4) {
                    tvConclusion.setText("你的性激素可能轻微失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.black888));
                } else if (mScore >= 5 && mScore <= 6) {
                    tvConclusion.setText("你的性激素可能中度失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
                } else {
                    tvConclusion.setText("你的性激素功能可能严重偏低");
                    tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
                }
            } else if (TextUtils.equals("2", mSex)) {
                tvScoreLow.setText("1-9");
                tvScoreMiddle.setText("10～14");
                tvScoreHigh.setText("15分及以上");
                tvResultZero.setText("未发现您性激素失衡");
                tvResultLow.setText("你的性激素可能轻微失衡");
                tvResultMiddle.setText("你的性激素可能中度失衡");
                tvResultHigh.setText("你的性激素功能可能严重偏低");
                if (mScore >= 1 && mScore <= 9) {    //女
                    layout2.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.GONE);
                    tvTitle1.setText("1.杜绝或减少食用下列食物");
                    tvContent1.setText("（1）酒精；\n（2）加工食品；\n（3）精制糖和高血糖指数碳水化合物；\n（4）反式脂肪酸；\n（5）含有抗生素或激素类的食物。");
                    tvTitle2.setText("2.改变生活习惯");
                    tvContent2.setText("（1）经常锻炼；\n（2）压力管理；\n（3）减轻体重。");
                    tvTitle3.setText("3.增加或强化以下物质");
                    tvContent3.setText("（1）多食用十字花菜（如椰菜、羽衣甘蓝等）；\n（2）食用有机食品；\n（3）食用富含omega-3脂肪酸的脂肪食物；\n（4）植物雌激素，如大豆、亚麻籽等；\n（5）使用过滤水，消除外来有害物质。");
                    tvTitle4.setText("4.补充剂");
                    tvContent4.setText("（1）抗氧化剂和植物营养素（维生素E、白藜芦醇、姜黄素、N-乙酰半胱氨酸、硒等）；\n（2）钙、镁和维生素D等；\n（3）甲基化辅助因子（叶酸、维生素B6、维生素B12）；\n（4）OMEGA-3脂肪酸；\n（5）益生菌和益生元。");
                    tvTitle.setText("女性激素测验1-9时，建议采取下列行动");
                } else {
                    layout2.setVisibility(View.GONE);
                    text2.setVisibility(View.VISIBLE);
                    text2.setText("女性性激素测试分数大于9时，建议联系专家，寻求额外的帮助。");
                }
                if (mScore == 0) {
                    tvConclusion.setText("未发现您性激素失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
                } else if (mScore > 0 && mScore <= 9) {
                    tvConclusion.setText("你的性激素可能轻微失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.black888));
                } else if (mScore >= 10 && mScore <= 14) {
                    tvConclusion.setText("你的性激素可能中度失衡");
                    tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
                } else {
                    tvConclusion.setText("你的性激素功能可能严重偏低");
                    tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
                }
            }
            // Runs after either sex branch, and also when mSex matches neither; in that case the
            // legend and conclusion keep their layout text.
            layoutHigh.setVisibility(View.VISIBLE);
        } else if (mWhich == 6) {   //炎症测验
            titleText.setText("炎症测验");
            tvScoreLow.setText("1-6");
            tvScoreMiddle.setText("7～9");
            tvScoreHigh.setText("10分及以上");
            tvResultZero.setText("未发现您有炎症问题");
            tvResultLow.setText("你可能轻度发炎");
            tvResultMiddle.setText("你可能中度发炎");
            tvResultHigh.setText("你可能严重发炎");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 6) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle1.setText("1.饮食");
                tvContent1.setText("（1）避免或减少酒精摄入；\n（2）避免或减少加工食品；\n（3）避免或减少精制糖和高血糖指数碳水化合物；\n（4）避免或减少反式脂肪酸；\n（5）避免或减少含有抗生素或激素类的食物。");
                tvTitle2.setText("2.改变生活习惯");
                tvContent2.setText("（1）经常锻炼；\n（2）压力管理，放松训练，如冥想等。");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）谷氨酰胺；\n（2）硫酸锌；\n（3）维生素A；\n（4）维生素B3（泛酸）；\n（5）益生菌和益生元；\n（6）亚麻酸；\n（7）Omega-3脂肪酸。");
                tvTitle4.setText("4.抗炎植物营养素");
                tvContent4.setText("如银杏、葡萄籽提取物、槲皮素、大蒜素等。");
                tvTitle.setText("炎症测验分数在1-6时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("炎症测验分数大于6时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您有炎症问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 6) {
                tvConclusion.setText("你可能轻度发炎");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 7 && mScore <= 9) {
                tvConclusion.setText("你可能中度发炎");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你可能严重发炎");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 7) {   //消化测验
            titleText.setText("消化测验");
            tvScoreLow.setText("1-8");
            tvScoreMiddle.setText("9～12");
            tvScoreHigh.setText("13分及以上");
            tvResultZero.setText("未发现您有肠道问题");
            tvResultLow.setText("你可能有轻度的肠道问题");
            tvResultMiddle.setText("你可能有中度的肠道问题");
            tvResultHigh.setText("你可能有严重的肠道问题");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 8) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle1.setText("1.消除过敏原");
                tvContent1.setText("（1）避免食用的物质：反式脂肪酸、精制糖、食品添加剂、高血糖指数的食物、含有激素或抗生素的食物等；\n（2）如果麸质或牛奶过敏，应严禁食用；\n（3）使用过滤水。");
                tvTitle2.setText("2.饮食事项");
                tvContent2.setText("（1）将低血糖指数的果蔬纳入日常饮食食谱；\n（2）补充坚果，每天补充适量的杏仁、核桃、山核桃或者榛子等。");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）谷氨酰胺；\n（2）硫酸锌；\n（3）维生素A；\n（4）维生素B3（泛酸）；\n（5）益生菌和益生元；\n（6）亚麻酸；\n（7）Omega-3脂肪酸。");
                tvTitle4.setText("4.解毒");
                tvContent4.setText("（1）N-乙酰半胱氨酸；\n（2）槲皮素。");
                tvTitle.setText("消化测试数值在1-8时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("消化测试分数大于8时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您有肠道问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 8) {
                tvConclusion.setText("你可能有轻度的肠道问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 9 && mScore <= 12) {
                tvConclusion.setText("你可能有中度的肠道问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你可能有严重的肠道问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 8) {   //毒素测验
            titleText.setText("毒素测验");
            tvScoreLow.setText("1-6");
            tvScoreMiddle.setText("7～9");
            tvScoreHigh.setText("10分及以上");
            tvResultZero.setText("未发现您有中毒情况");
            tvResultLow.setText("你可能轻微中毒");
            tvResultMiddle.setText("你可能中度中毒");
            tvResultHigh.setText("你可能严重中毒");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 6) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle1.setText("1.避毒");
                tvContent1.setText("（1）避免过度暴露在化工原料或污染环境中，如干洗剂、汽车尾气、二手烟等；\n（2）尽量减少电磁辐射和电离辐射；\n（3）减少暴露在重金属环境下，不食用污染水体生长的鱼，避免长时间呆在含铅油漆的环境中。");
                tvTitle2.setText("2.排毒");
                tvContent2.setText("（1）饮用过滤水；\n（2）居室内使用空气净化器；\n（3）移除饮食和环境中过敏原；\n（4）治疗肠道感染和肠道生态失衡。");
                tvTitle3.setText("3.膳食解毒");
                tvContent3.setText("（1）十字花科蔬菜（大白菜、花椰菜、羽衣甘蓝、紫甘蓝、抱子甘蓝等）；\n（2）深绿色绿叶蔬菜、大蒜、芹菜、洋葱等；\n（3）姜黄素、葡萄籽、纤维素等；\n（4）高品质蛋白质：鸡蛋、豆制品等。");
                tvTitle4.setText("4.补充剂");
                tvContent4.setText("（1）硫辛酸；\n（2）复合维生素B；\n（3）生物类黄酮；\n（4）维生素C;\n（5）类胡萝卜素；\n（6）N-乙酰半胱氨酸；\n（7）益生菌和益生元。");
                tvTitle.setText("毒素测试数值在1-6时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("毒素测试分数大于6时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您有中毒情况");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 6) {
                tvConclusion.setText("你可能轻微中毒");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 7 && mScore <= 9) {
                tvConclusion.setText("你可能中度中毒");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你可能严重中毒");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 9) {//能量新陈代谢测验
            titleText.setText("能量新陈代谢测验");
            tvScoreLow.setText("1-6");
            tvScoreMiddle.setText("7～9");
            tvScoreHigh.setText("10分及以上");
            tvResultZero.setText("未发现您能量新陈代谢有问题");
            tvResultLow.setText("你可能只是体力有点不佳");
            tvResultMiddle.setText("你可能体力中度不佳");
            tvResultHigh.setText("你可能体力严重不佳");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 6) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.环境");
                tvContent1.setText("（1）尽量不接触电离辐射，如X线等；\n（2）尽量不接触烟草烟雾，如吸烟或二手烟；\n（3）饮用过滤水；\n（4）居室使用空气净化器。");
                tvTitle2.setText("2.生活方式");
                tvContent2.setText("（1）避免运动过度或不足；\n（2）改善睡眠；\n（3）治疗慢性感染；\n（4）采取措施，减少压力。");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）类胡萝卜素、花青素等；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）N-乙酰半胱氨酸；\n（10）还原谷胱甘肽。");
                tvTitle.setText("能量新陈代谢测试数值在1-6时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("能量新陈代谢测试分数大于6时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您能量新陈代谢有问题");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 6) {
                tvConclusion.setText("你可能只是体力有点不佳");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 7 && mScore <= 9) {
                tvConclusion.setText("你可能体力中度不佳");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你可能体力严重不佳");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 10) {//氧化压力或生锈测验
            titleText.setText("氧化压力或生锈测验");
            tvScoreLow.setText("1-9");
            tvScoreMiddle.setText("10分及以上");
            tvResultZero.setText("未发现您有氧化压力");
            tvResultLow.setText("你可能有轻度的氧化压力");
            tvResultMiddle.setText("你可能有严重的氧化压力");
            layoutHigh.setVisibility(View.GONE);
            if (mScore >= 1 && mScore <= 9) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.环境");
                tvContent1.setText("（1）尽量不接触电离辐射，如X线等；\n（2）尽量不接触烟草烟雾，如吸烟或二手烟；\n（3）饮用过滤水；\n（4）居室使用空气净化器。");
                tvTitle2.setText("2.生活方式");
                tvContent2.setText("（1）避免运动过度或不足；\n（2）改善睡眠；\n（3）治疗慢性感染；\n（4）采取措施，减少压力。");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）类胡萝卜素、花青素等；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）N-乙酰半胱氨酸；\n（10）还原谷胱甘肽。");
                tvTitle.setText("氧化压力或生锈测试数值在1-9时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("氧化压力或生锈测试分数大于9时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您有氧化压力");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 9) {
                tvConclusion.setText("你可能有轻度的氧化压力");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else {
                tvConclusion.setText("你可能有严重的氧化压力");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        } else if (mWhich == 11) {    //压力和肾上腺疲劳测验
            titleText.setText("压力和肾上腺疲劳测验");
            tvScoreLow.setText("1-7");
            tvScoreMiddle.setText("8～10");
            tvScoreHigh.setText("11分及以上");
            tvResultZero.setText("未发现您肾上腺功能失常");
            tvResultLow.setText("你的肾上腺可能轻微失常");
            tvResultMiddle.setText("你的肾上腺可能中度失常");
            tvResultHigh.setText("你的肾上腺可能严重失常");
            layoutHigh.setVisibility(View.VISIBLE);
            if (mScore >= 1 && mScore <= 7) {
                layout2.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.释放压力");
                tvContent1.setText("（1）找出压力源，寻求专业的心理治疗师帮助；\n（2）通过放松运动，释放压力，如深呼吸、冥想等；");
                tvTitle2.setText("2.代替治疗");
                tvContent2.setText("甲状腺素替代治疗，猪甲状腺素片；");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）Omega-3脂肪酸；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）益生菌和益生元；\n（10）r-亚麻酸。");
                tvTitle.setText("压力和肾上腺疲劳测试数值在1-7时，建议采取下列行动");
            } else {
                layout2.setVisibility(View.GONE);
                text2.setVisibility(View.VISIBLE);
                text2.setText("压力和肾上腺疲劳测试分数大于7时，请联系专家，寻求额外的帮助。");
            }
            if (mScore == 0) {
                tvConclusion.setText("未发现您肾上腺功能失常");
                tvConclusion.setTextColor(getResources().getColor(R.color.A36C174));
            } else if (mScore > 0 && mScore <= 7) {
                tvConclusion.setText("你的肾上腺可能轻微失常");
                tvConclusion.setTextColor(getResources().getColor(R.color.black888));
            } else if (mScore >= 8 && mScore <= 10) {
                tvConclusion.setText("你的肾上腺可能中度失常");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF9144));
            } else {
                tvConclusion.setText("你的肾上腺可能严重失常");
                tvConclusion.setTextColor(getResources().getColor(R.color.AFF5252));
            }
        }

        // The score is stored as a string, and the result is the trimmed conclusion text. When
        // mWhich matched no branch, the result is whatever text tvConclusion had from the layout.
        mChangeInfo.setScore(mScore + "");
        mChangeInfo.setResult(tvConclusion.getText().toString().trim());
    }

    /**
     * Adds one for each of Q1 to Q36 whose answer is exactly "1", so the total ranges from 0 to
     * 36. For example, answers "1", "0", "1" and the rest null give 2.
     */
    private void getScore() {
        String Q1 = mChangeInfo.getQ1();
        String Q2 = mChangeInfo.getQ2();
        String Q3 = mChangeInfo.getQ3();
        String Q4 = mChangeInfo.getQ4();
        String Q5 = mChangeInfo.getQ5();
        String Q6 = mChangeInfo.getQ6();
        String Q7 = mChangeInfo.getQ7();
        String Q8 = mChangeInfo.getQ8();
        String Q9 = mChangeInfo.getQ9();
        String Q10 = mChangeInfo.getQ10();
        String Q11 = mChangeInfo.getQ11();
        String Q12 = mChangeInfo.getQ12();
        String Q13 = mChangeInfo.getQ13();
        String Q14 = mChangeInfo.getQ14();
        String Q15 = mChangeInfo.getQ15();
        String Q16 = mChangeInfo.getQ16();
        String Q17 = mChangeInfo.getQ17();
        String Q18 = mChangeInfo.getQ18();
        String Q19 = mChangeInfo.getQ19();
        String Q20 = mChangeInfo.getQ20();
        String Q21 = mChangeInfo.getQ21();
        String Q22 = mChangeInfo.getQ22();
        String Q23 = mChangeInfo.getQ23();
        String Q24 = mChangeInfo.getQ24();
        String Q25 = mChangeInfo.getQ25();
        String Q26 = mChangeInfo.getQ26();
        String Q27 = mChangeInfo.getQ27();
        String Q28 = mChangeInfo.getQ28();
        String Q29 = mChangeInfo.getQ29();
        String Q30 = mChangeInfo.getQ30();
        String Q31 = mChangeInfo.getQ31();
        String Q32 = mChangeInfo.getQ32();
        String Q33 = mChangeInfo.getQ33();
        String Q34 = mChangeInfo.getQ34();
        String Q35 = mChangeInfo.getQ35();
        String Q36 = mChangeInfo.getQ36();
        // TextUtils.equals is null-safe, so an unanswered question (null) or any other value adds
        // nothing.
        if (TextUtils.equals("1", Q1)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q2)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q3)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q4)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q5)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q6)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q7)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q8)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q9)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q10)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q11)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q12)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q13)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q14)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q15)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q16)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q17)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q18)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q19)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q20)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q21)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q22)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q23)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q24)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q25)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q26)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q27)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q28)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q29)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q30)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q31)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q32)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q33)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q34)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q35)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q36)) {
            mScore++;
        }
    }

    /**
     * 选择类型
     */
    private void selectiveType() {
        // Tests are grouped by color: 1 to 3, 4 to 5, 6, 7, 8, 9 to 10, and 11. The same gradient
        // goes on the header and on the confirm button; other values of mWhich leave both
        // unchanged.
        if (mWhich == 1 || mWhich == 2 || mWhich == 3) {  //绿色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_green));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
        } else if (mWhich == 4 || mWhich == 5) {    //红色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_red));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
        } else if (mWhich == 6) {  //蓝色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_blue));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
        } else if (mWhich == 7) {  //黄色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_yellow));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
        } else if (mWhich == 8) {  //紫色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_purple));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
        } else if (mWhich == 9 || mWhich == 10) {  //青色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_cyan));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
        } else if (mWhich == 11) {    //灰色
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_gray));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
        }
    }

    /**
     * One handler serves the back, hint, close, compare and confirm views, dispatching on the
     * clicked view's id.
     */
    @OnClick({R.id.title_img_back, R.id.img_hint, R.id.img_close, R.id.tv_next, R.id.tv_last})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                // Leaves without saving; the score and result written into mChangeInfo are not
                // sent.
                this.finish();
                break;
            case R.id.img_hint:
                // Only shows the hint panel; hiding it is left to img_close.
                if (rlHint.getVisibility() == View.GONE) {
                    rlHint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_close:
                rlHint.setVisibility(View.GONE);
                break;
            // Compare: it saves first, and ComparedActivity opens only from the success callback.
            case R.id.tv_next://比较
                // Each tap clears the other button's flag, so a later successful save acts only
                // for the button tapped last.
                isLast = false;
                isNext = true;
                getAddOrAmend(mType, mChangeInfo, mTime);
                break;
            case R.id.tv_last://确定
                // Confirm: after a successful save, the callback broadcasts the saved data and
                // closes this screen.
                isNext = false;
                isLast = true;
                getAddOrAmend(mType, mChangeInfo, mTime);
                break;
        }
    }

    /**
     * 添加或修改
     */
    private boolean getAddOrAmend(int mType, Object mChangeInfo, String date) {
        // Each save creates its own JsonBean and listener, and the request runs on a new thread.
        // Repeated taps can therefore have several saves in flight, all sharing the isLast and
        // isNext fields.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String result) {
                // Nothing happens when parsing yields null or errorCode is not 0, so the screen
                // stays open and the button can be tapped again.
                AddOrAmendModel model = GsonUtil.parseJsonToBean(result, AddOrAmendModel.class);
                if (model != null) {
                    if (model.getErrorCode() == 0) {
                        final AddOrAmendModel.DataBean mData = model.getData();
                        if (isLast) {
                            // The returned data carries this screen's score before it is posted.
                            // The string goes out first and the DataBean after it. This activity's
                            // own onEventMainThread also receives the string and finishes.
                            mData.setScore(mScore);
                            EventBus.getDefault().post("refresh_monitor");
                            EventBus.getDefault().post(mData);
                            finish();
                        }
                        if (isNext) {
                            // Clearing the flag before launching means a later reply, arriving
                            // while the flag is still false, does not open a second
                            // ComparedActivity.
                            isNext = false;
                            Intent mIntent = new Intent(TestResultActivity.this, ComparedActivity.class);
                            // The test and front ids come from the server reply, not from the
                            // intent extras. mType here is this method's parameter, which shadows
                            // the field of the same name.
                            mIntent.putExtra("mTestId", mData.getTestId());
                            mIntent.putExtra("mFrontId", mData.getFrontId());
                            mIntent.putExtra("mType", mType);
                            mIntent.putExtra("mData", mData);
                            mIntent.putExtra("mScore", mScore);
                            mIntent.putExtra("which", mWhich);
                            startActivity(mIntent);
                        }
                    }
                }
            }

            // Failures are dropped: no message is shown, and the flags keep their values until the
            // next tap.
            @Override
            public void isFailure(String result) {
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainAddOrAmend(mType, mChangeInfo, date);
            }
        }).start();

        return true;
    }

    /**
     * 查看是否有比较测试可用
     */
    private boolean getContrastTest(int mType, String date, final int score) {
        // Asks whether a comparison test exists for this type, date and score. Error code 0 shows
        // the compare button, any other code hides it, and a null parse result or a failed request
        // leaves it as the layout set it.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final ContrastTestModel model = GsonUtil.parseJsonToBean(result, ContrastTestModel.class);
                // The view change is wrapped in runOnUiThread so that it runs on the main thread,
                // whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            if (model.getErrorCode() == 0) {
                                tvCompare.setVisibility(View.VISIBLE);
                            } else {
                                tvCompare.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String result) {

            }
        });

        // The score sent is the value computed by getScore before this call, captured through the
        // final parameter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainContrastTest(mType, date, score);
            }
        }).start();
        return true;
    }

    /**
     * With this EventBus library, a method named onEventMainThread receives posts of its parameter
     * type, String here, on the main thread. Posts of the DataBean do not reach it; only the
     * string "refresh_monitor" finishes the screen.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page timing. The page name must match the one passed to
        // onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TestResultActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TestResultActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // "refresh_monitor" events.
        EventBus.getDefault().unregister(this);
    }
}
