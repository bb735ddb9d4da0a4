package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;

import de.greenrobot.event.EventBus;

/**
 * Screen for one of the health self-tests, chosen by the "which" intent extra.
 */
public class GreenTest1Activity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_contet)
    TextView tvContet;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_check_blue)
    TextView tvCheckBlue;
    @BindView(R.id.vp)
    NoPreloadViewPager vp;
    private int mId;
    private int mType;
    private int mTestId;
    private int mFrontId;
    private String mTime;
    private int mGrade = 0;
    private int mScore = 0;

    private boolean mCanNext = false;
    private String mSex;
    private int which;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Layout is drawn behind the status bar, which is made transparent; only applies from
            // Lollipop, the first level with setStatusBarColor.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_green_test1);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because doBusiness writes to the bound views and would hit
        // null fields before binding.
        doBusiness(getApplicationContext());
        // Registering here means the activity receives EventBus posts from creation on; it must be
        // unregistered when the screen goes away.
        EventBus.getDefault().register(this);

        selectiveType();
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because this screen sets its layout directly in onCreate rather than through
        // the base class.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Missing or unknown "which" values (default -1) match no branch, so the title and intro
        // texts keep their layout defaults.
        which = getIntent().getIntExtra("which", -1);
        if (which == 1) {
            titleText.setText("镁测验");
            tvText.setText("镁测验");
            tvContet.setText("　　镁作为酶的激活剂，促进骨的形成；调节神经肌肉的兴奋性；维护胃肠道和激素的功能；可以让肌肉放松下来；与含钙食品一同补充，能促进钙的吸收。镁缺乏可致血清钙下降，神经肌肉兴奋性亢进；可有房室性早搏、房颤以及室速与室颤，血压升高；镁耗竭可以导致胰岛素抵抗等。\n" +
                    "　　以上测试，用来确定缺镁的严重性。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 2) {
            titleText.setText("维生素D测验");
            tvText.setText("维生素D测验");
            tvContet.setText("　　维生素D也是一种类固醇激素，有五种化合物，对健康关系较密切的是维生素D2和维生素D3。据研究，心脏病、肺病、癌症、糖尿病、高血压、精神分裂症和多发性硬化等疾病形成都与缺乏维生素D密切相关。下面的测验可以帮助你了解你的维生素是否过低及严重程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 3) {
            titleText.setText("OMEGA-3脂肪酸测验");
            tvText.setText("OMEGA-3脂肪酸测验");
            tvContet.setText("　　OMEGA-3脂肪酸，是控制发炎、血糖和新陈代谢的关键因子。以下测验可以协助你知道OMEGA-3脂肪酸缺乏的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 4) {
            titleText.setText("甲状腺测验");
            tvText.setText("甲状腺测验");
            tvContet.setText("　　甲状腺对环境毒素、感染、营养缺乏（缺碘、硒、锌），以及压力很敏感。以下测验可以帮助你自我诊断隐形甲状腺问题。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 5) {
            titleText.setText("性激素失衡测验");
            tvText.setText("性激素失衡测验");
            tvContet.setText("　　许多令人饱受痛苦的症状，包括胰岛素抵抗，都可能与性激素失衡有关。男人和女人反应各不相同。通过以下的测验，确定是否有激素缺乏问题。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 6) {
            titleText.setText("炎症测验");
            tvText.setText("炎症测验");
            tvContet.setText("　　发炎是人体的一种防御反应。但如果发炎失控，就会导致各种慢性疾病，包括心脏病、癌症、糖尿病和痴呆症等。通过以下的测验，确定是否有发炎问题存在，以及发炎的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 7) {
            titleText.setText("消化测验");
            tvText.setText("消化测验");
            tvContet.setText("　　肠道不仅是一个消化器官，又是一个很大的生态系统。如果肠道的生态失调，引起肠道的炎症，造成肠道渗漏，就会成为许多疾病的病因。通过以下的测验，确定您的肠道是否存在问题，以及问题的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 8) {
            titleText.setText("毒素测验");
            tvText.setText("毒素测验");
            tvContet.setText("　　随着工业化快速发展，来自环境、食物、水等方面的毒素压力越来越大，毒素影响人的健康问题也越来越突出。下面这个测验可以帮助您是否存在毒素问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 9) {
            titleText.setText("能量新陈代谢测验");
            tvText.setText("能量新陈代谢测验");
            tvContet.setText("　　正常的新陈代谢，就是人体把吸入进体内的氧气和食物加以处理，转变成能量，成为生命的燃料。新陈代谢失常，肌体的能量供应不足，就会出现一系列的问题。下面这个测验可以帮助您是否存在新陈代谢问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 10) {
            titleText.setText("氧化压力或生锈测验");
            tvText.setText("氧化压力或生锈测验");
            tvContet.setText("　　过量的自由基或氧化压力，会影响人体的新陈代谢，导致体重增加、糖尿病和快速老化等一系列问题。以下测验检测自己是否有高氧化压力的风险，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。");
        } else if (which == 11) {
            titleText.setText("压力和肾上腺疲劳测验");
            tvText.setText("压力和肾上腺疲劳测验");
            tvContet.setText("　　压力会干扰人体激素的分泌，长期压力是许多疾病的诱因。以下测验检测自己是否存在由于压力问题而对身体的健康产生了影响，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。");
        }

        // The hint image is always shown and the blue check label hidden on entry, whichever
        // branch runs later.
        imgHint.setVisibility(View.VISIBLE);
        tvCheckBlue.setVisibility(View.GONE);

        // Every id extra defaults to -1 when absent, so -1 stands for "not passed" in the checks
        // below.
        mId = getIntent().getIntExtra("mId", -1);
        mTestId = getIntent().getIntExtra("mTestId", -1);
        mFrontId = getIntent().getIntExtra("mFrontId", -1);
        mType = getIntent().getIntExtra("mType", -1);
        mTime = getIntent().getStringExtra("mTime");
        // Patient info may be absent; then mSex stays null and any sex-dependent question logic
        // must handle that.
        GetPatientInfo mPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (mPatientInfo != null)
            mSex = mPatientInfo.getPatientInfo().getSex();
        // With a saved test id its data is loaded; otherwise the question pages start from the first one
        if (mTestId != 0 && mTestId != -1) {
            // Loading a saved result skips the intro hint; the pager gets no adapter on this path.
            rlHint.setVisibility(View.GONE);
            getOneDayOneData(mTestId, mType);
        } else {
            VpAdapter pageAdapter = new VpAdapter();
            vp.setAdapter(pageAdapter);
            vp.setCurrentItem(0);
            // Swiping is turned off so the user moves between question pages only through code,
            // not by dragging past unanswered ones.
            vp.setNoScroll(true);
            rlHint.setVisibility(View.VISIBLE);
        }
    }
}
