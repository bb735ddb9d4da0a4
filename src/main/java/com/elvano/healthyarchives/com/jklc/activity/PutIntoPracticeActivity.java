/*
 * Shows follow-up advice for one self-assessment quiz result: doBusiness reads the quiz number
 * ("which") and the score ("mScore") from the launching Intent and picks one of eleven branches.
 * For each quiz, a score inside that quiz's range fills up to four title/content pairs inside
 * llLayout. Any other score hides llLayout and shows the rlHelp panel, with a message in
 * titleOther advising the user to contact an expert. For quiz 5, the branch and its text also
 * depend on the patient's sex, read from stored patient info. onResume and onPause report page
 * views to Umeng analytics, and the back arrow closes the screen.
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
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Each call to onCreate builds the screen once, so any view hidden by doBusiness stays hidden for
 * the life of this instance.
 */
public class PutIntoPracticeActivity extends BaseActivity {
    /**
     * Stays null when no patient info is stored. Quiz 5 only acts on "1" or "2"; any other value,
     * null included, leaves that quiz's views untouched.
     */
    private String mSex;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_other)
    TextView titleOther;
    @BindView(R.id.tv_title)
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
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check. The two layout flags
        // let the content draw under the status bar, which is then made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be inflated before ButterKnife.bind, or the @BindView fields would find
        // no views.
        setContentView(R.layout.activity_put_into_practice);
        ButterKnife.bind(this);
        // Runs after binding because every branch in doBusiness writes to the bound views.
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        Intent intent = getIntent();
        // The default of -1 matches no branch, so a missing extra leaves every view as the layout
        // defines it.
        int which = intent.getIntExtra("which", -1);
        String score = intent.getStringExtra("mScore");
        // The caller must pass the score as a decimal integer string. A missing or non-numeric
        // extra makes parseInt throw here, before any view is set.
        int mScore = Integer.parseInt(score);
        // The stored object is cast to GetPatientInfo. Only the sex is taken from it, and only for
        // the sex-specific branch of quiz 5.
        GetPatientInfo mPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (mPatientInfo != null) {
            mSex = mPatientInfo.getPatientInfo().getSex();
        }
        // Every quiz follows one pattern: a score from 1 up to that quiz's limit shows advice, and
        // everything else goes to the help panel. That includes 0 and negative scores, not only
        // scores above the limit. For example, quiz 1 with score 3 shows advice, while scores 4
        // and 0 both show the help panel.
        if (which == 1) {
            if (mScore >= 1 && mScore <= 3) {
                //镁测验
                llLayout.setVisibility(View.VISIBLE);
                // The advice and help panels are toggled as a pair, so exactly one of them is
                // visible after a matched branch.
                rlHelp.setVisibility(View.GONE);
                // This quiz fills only the first two title/content pairs, so the third and fourth
                // pairs are hidden instead of showing empty rows.
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent3.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.饮食");
                tvContent1.setText("麦芽、杏仁、腰果、啤酒酵母、荞麦粉、巴西坚果、花生、山核桃、大蒜、葡萄干、青豆、螃蟹。");
                tvTitle2.setText("2.补充剂");
                tvContent2.setText("如果有便秘，建议服用柠檬酸镁；\n如果排便正常或腹泻，建议服用甘氨酸镁。");
                // tvTitle gets the heading for the advice list; the help branch below writes
                // titleOther instead and leaves tvTitle alone.
                tvTitle.setText("镁测验分数1-3分，建议采取以下行动");
            } else {
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                // The message states the threshold from this branch's condition. It has to be
                // edited together with the range check above, or the two will disagree.
                titleOther.setText("镁测验分数大于3时，建议联系专家，寻求额外的帮助。");
            }
        } else if (which == 2) {
            //维生素D测验
            if (mScore >= 1 && mScore <= 3) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("维生素D测验分数大于3时，建议联系专家，寻求额外的帮助。");
            }

        } else if (which == 3) {
            //Omega-3测验
            if (mScore >= 1 && mScore <= 4) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("Omega-3脂肪酸测验分数大于4时，建议联系专家，寻求额外的帮助。");
            }
        } else if (which == 4) {
            //甲状腺测试
            if (mScore >= 1 && mScore <= 3) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("甲状腺测试分数大于3时，建议联系专家，寻求额外的帮助。");
            }
        } else if (which == 5) {
            // TextUtils.equals treats null as unequal to "1" or "2" without throwing, so missing
            // patient info simply matches neither sex branch.
            if (TextUtils.equals("1", mSex)) {
                //男性性激素测试
                if (mScore >= 1 && mScore <= 4) {
                    llLayout.setVisibility(View.VISIBLE);
                    rlHelp.setVisibility(View.GONE);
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
                    llLayout.setVisibility(View.GONE);
                    rlHelp.setVisibility(View.VISIBLE);
                    titleOther.setText("男性性激素测试分数大于4时，建议联系专家，寻求额外的帮助。");
                }
            } else if (TextUtils.equals("2", mSex)) {
                //女性性激素分数
                if (mScore >= 1 && mScore <= 9) {
                    llLayout.setVisibility(View.VISIBLE);
                    rlHelp.setVisibility(View.GONE);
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
                    llLayout.setVisibility(View.GONE);
                    rlHelp.setVisibility(View.VISIBLE);
                    titleOther.setText("女性性激素测试分数大于9时，建议联系专家，寻求额外的帮助。");
                }
            }

        } else if (which == 6) {
            //炎症测验
            if (mScore >= 1 && mScore <= 6) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("炎症测验分数大于6时，请联系专家，寻求额外的帮助。");
            }
        } else if (which == 7) {
            //消化测验
            if (mScore >= 1 && mScore <= 8) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("消化测试分数大于8时，请联系专家，寻求额外的帮助。");
            }
        } else if (which == 8) {
            //毒素慢性
            if (mScore >= 1 && mScore <= 6) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("毒素测试分数大于6时，请联系专家，寻求额外的帮助。");
            }
        } else if (which == 9) {
            //能量新陈代谢
            if (mScore >= 1 && mScore <= 6) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("能量新陈代谢测试分数大于6时，请联系专家，寻求额外的帮助。");
            }
        } else if (which == 10) {
            //氧化压力或生锈
            if (mScore >= 1 && mScore <= 9) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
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
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("氧化压力或生锈测试分数大于9时，请联系专家，寻求额外的帮助。");
            }
        } else if (which == 11) {
            //压力和肾上腺疲劳
            if (mScore >= 1 && mScore <= 7) {
                llLayout.setVisibility(View.VISIBLE);
                rlHelp.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                tvTitle1.setText("1.释放压力");
                tvContent1.setText("（1）找出压力源，寻求专业的心理治疗师帮助；\n（2）通过放松运动，释放压力，如深呼吸、冥想等；");
                tvTitle2.setText("2.代替治疗");
                tvContent2.setText("甲状腺素代替治疗，猪甲状腺素片；");
                tvTitle3.setText("3.补充剂");
                tvContent3.setText("（1）Omega-3脂肪酸；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）益生菌和益生元；\n（10）r-亚麻酸。");
                tvTitle.setText("压力和肾上腺疲劳测试数值在1-7时，建议采取下列行动");
            } else {
                llLayout.setVisibility(View.GONE);
                rlHelp.setVisibility(View.VISIBLE);
                titleOther.setText("压力和肾上腺疲劳测试分数大于7时，请联系专家，寻求额外的帮助。");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics is told that the activity resumed and that this named page started. It
        // is paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PutIntoPracticeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart, so the start and end of each
        // view are paired under the same page.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PutIntoPracticeActivity");
    }

    @OnClick({R.id.title_img_back})
    public void onViewClicked(View view) {
        // The back arrow is the only bound view, so the default case never does anything; finish
        // closes this screen and returns to the previous one.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
