/*
 * Shows an intro screen for one of eleven questionnaire tests and then hands off to
 * GreenTest1Activity. The integer extra "which" picks the test. onCreate sets the layout itself,
 * binds the views, and calls doBusiness. doBusiness reads the intent extras into fields, colours
 * the header and button through selectiveType, and fills in the test title and intro text. When
 * the start button is tapped, the listener copies those same fields into the next intent, so they
 * must be read before any click. Any "which" outside 1–11 keeps the layout's own backgrounds and
 * text.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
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

public class ToTestActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_contet)
    TextView tvContet;
    @BindView(R.id.tv_to_test)
    TextView tvToTest;
    @BindView(R.id.title)
    RelativeLayout rlBg;

    /**
     * mId, mTestId and mType become -1 and mTime becomes null when their extras are absent. This
     * activity never changes them; it only passes them on.
     */
    private int mId;
    private int mTestId;
    private int mType;
    private String mTime;
    /**
     * Values 1 to 11 each select a title, intro text and colour. A missing extra gives -1, which
     * matches no branch.
     */
    private int which;//用于区分不同维度的表格问卷等休息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, content is laid out behind the status bar and the bar is
            // transparent, so the header background shows through it. Below 21 neither call runs.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The layout is set here directly rather than through bindLayout. ButterKnife.bind has to
        // follow this call, because its required view lookups fail if the views are not yet in the
        // window.
        setContentView(R.layout.activity_to_test);
        ButterKnife.bind(this);

        // The context argument is unused; doBusiness works on the activity itself.
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because the real layout is set in onCreate.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Each key matches a key that the click listener writes out again, so the values pass
        // through to the next screen unchanged.
        mId = getIntent().getIntExtra("mId", -1);
        mTestId = getIntent().getIntExtra("mTestId", -1);
        mType = getIntent().getIntExtra("mType", -1);
        mTime = getIntent().getStringExtra("mTime");
        which = getIntent().getIntExtra("which", -1);

        // This must run after which is read. Before that, which is still 0, and every colour
        // branch would be skipped.
        selectiveType();
        // The bar title is hidden; tvText shows the test name instead.
        titleText.setVisibility(View.GONE);

        // For example, which = 4 sets the fourth title and intro pair here, and selectiveType
        // gives it the red backgrounds. which = 12 matches nothing and keeps the text from the
        // layout.
        if (which == 1) {
            tvText.setText("镁测验");
            tvContet.setText("　　镁作为酶的激活剂，促进骨的形成；调节神经肌肉的兴奋性；维护胃肠道和激素的功能；可以让肌肉放松下来；与含钙食品一同补充，能促进钙的吸收。镁缺乏可致血清钙下降，神经肌肉兴奋性亢进；可有房室性早搏、房颤以及室速与室颤，血压升高；镁耗竭可以导致胰岛素抵抗等。\n　　以上测试，用来确定缺镁的严重性。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 2) {
            tvText.setText("维生素D测验");
            tvContet.setText("　　维生素D也是一种类固醇激素，有五种化合物，对健康关系较密切的是维生素D2和维生素D3。据研究，心脏病、肺病、癌症、糖尿病、高血压、精神分裂症和多发性硬化等疾病形成都与缺乏维生素D密切相关。下面的测验可以帮助你了解你的维生素是否过低及严重程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 3) {
            tvText.setText("OMEGA-3脂肪酸测验");
            tvContet.setText("　　OMEGA-3脂肪酸，是控制发炎、血糖和新陈代谢的关键因子。以下测验可以协助你知道OMEGA-3脂肪酸缺乏的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 4) {
            tvText.setText("甲状腺测验");
            tvContet.setText("　　甲状腺对环境毒素、感染、营养缺乏（缺碘、硒、锌），以及压力很敏感。以下测验可以帮助你自我诊断隐形甲状腺问题。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 5) {
            tvText.setText("性激素失衡测验");
            tvContet.setText("　　许多令人饱受痛苦的症状，包括胰岛素抵抗，都可能与性激素失衡有关。男人和女人反应各不相同。通过以下的测验，确定是否有激素缺乏问题。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 6) {
            tvText.setText("炎症测验");
            tvContet.setText("　　发炎是人体的一种防御反应。但如果发炎失控，就会导致各种慢性疾病，包括心脏病、癌症、糖尿病和痴呆症等。通过以下的测验，确定是否有发炎问题存在，以及发炎的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 7) {
            tvText.setText("消化测验");
            tvContet.setText("　　肠道不仅是一个消化器官，又是一个很大的生态系统。如果肠道的生态失调，引起肠道的炎症，造成肠道渗漏，就会成为许多疾病的病因。通过以下的测验，确定您的肠道是否存在问题，以及问题的程度。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 8) {
            tvText.setText("毒素测验");
            tvContet.setText("　　随着工业化快速发展，来自环境、食物、水等方面的毒素压力越来越大，毒素影响人的健康问题也越来越突出。下面这个测验可以帮助您是否存在毒素问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 9) {
            tvText.setText("能量新陈代谢测验");
            tvContet.setText("　　正常的新陈代谢，就是人体把吸入进体内的氧气和食物加以处理，转变成能量，成为生命的燃料。新陈代谢失常，肌体的能量供应不足，就会出现一系列的问题。下面这个测验可以帮助您是否存在新陈代谢问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。");
        } else if (which == 10) {
            tvText.setText("氧化压力或生锈测验");
            tvContet.setText("　　过量的自由基或氧化压力，会影响人体的新陈代谢，导致体重增加、糖尿病和快速老化等一系列问题。以下测验检测自己是否有高氧化压力的风险，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。");
        } else if (which == 11) {
            tvText.setText("压力和肾上腺疲劳测验");
            tvContet.setText("　　压力会干扰人体激素的分泌，长期压力是许多疾病的诱因。以下测验检测自己是否存在由于压力问题而对身体的健康产生了影响，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。");
        }

        // The fields are read when the click happens, not when the listener is created.
        tvToTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five values go out under the same keys they arrived with. mTime can be null
                // here.
                Intent intent = new Intent(ToTestActivity.this, GreenTest1Activity.class);
                intent.putExtra("which", which);
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                intent.putExtra("mTestId", mTestId);
                intent.putExtra("mType", mType);
                startActivity(intent);
            }
        });
    }

    /**
     * Groups the tests by colour: 1–3 green, 4–5 red, 6 blue, 7 yellow, 8 purple, 9–10 cyan, 11
     * gray. Each group sets a matching pair of drawables on the header (rlBg, bound to R.id.title)
     * and on the start button.
     */
    private void selectiveType() {
        if (which == 1 || which == 2 || which == 3) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_green));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
        } else if (which == 4 || which == 5) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_red));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
        } else if (which == 6) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_blue));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
        } else if (which == 7) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_yellow));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
        } else if (which == 8) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_purple));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
        } else if (which == 9 || which == 10) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_cyan));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
        } else if (which == 11) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_gray));
            tvToTest.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
        }
    }
}
