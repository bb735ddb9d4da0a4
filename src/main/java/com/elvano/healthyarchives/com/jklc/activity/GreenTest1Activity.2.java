package com.elvano.healthyarchives.com.jklc.activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;

/**
 * Screen for a multi-question self-assessment; the static arrays below hold the prompt text, one
 * element per question, so array order is the order the questions are shown.
 */
public class GreenTest1Activity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_save)
    TextView titleSave;
    /**
     * The view with id title is bound as rlBg, a layout whose background the screen can recolour.
     */
    @BindView(R.id.title)
    RelativeLayout rlBg;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_contet)
    TextView tvContet;
    @BindView(R.id.tv_check_blue)
    TextView tvCheckBlue;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;

    private int mTestId;
    private int mType;
    private int mId;
    private String mTime;
    private String mSex;
    private int mFrontId;
    /**
     * TestResult tied to this screen; stays null until it is assigned.
     */
    private TestResult mChangeInfo;

    /**
     * Some prompts end in a colon and say any single listed item scores 1 point, not one point per
     * item, so a scorer must treat such a question as one yes/no answer.
     */
    private static final String[] TITLE_PURPLE = {"我一天的排尿次数很少，尿量也很少，而且颜色暗沉，味道很臭","我每隔一天才排便一次，或者隔一天以上","我排便不痛快，甚至排便有点困难","我几乎不怎么出汗","我有注意力或记忆力减退","我有头痛","我有疲惫","我有肌肉酸痛","我的衣服大多是干洗的","我经常喝塑料容器里的水，或者没有过滤的自来水或井水","我会找除虫的专业公司来清除屋子里或公寓里的害虫，而且/或者我会使用居家用或花园专用的化学药剂","我的工作场所或住所很拥挤，通风不良，或者从不开窗","我住在大型都市区或工业区里","我的饮食习惯是每周至少吃一次以上的旗鱼、马头鱼、鲔鱼、鲨鱼，或其他大型鱼类","我的牙齿至少用汞合金填充物补过两次以上","以下东西会让我觉得不舒服（只要有任何一项，就算 1 分，并非累计加分）：","当我摄食咖啡因时，我会感到焦虑、心悸、盗汗或头晕，我会紧张不安，觉得关节和肌肉都在痛","当我吃进含有味精、亚硫酸盐（常包含在酒类、水果干、色拉中）、苯甲酸钠（防腐剂）的食物，或红酒、奶酪、香蕉、巧克力，甚至一小口酒、大蒜或洋葱时，都会出现不良反应","我经常服用以下物质或药物（只要有任何一项，就算 1 分，并非累计加分）：","我曾有过黄疸病（全身变黄）或吉尔伯特综合征（又名“遗传性非溶血性高胆红素血症”）","我有过以下任何一种病史（只要有任何一项，就算 1 分，并非累计加分）：","我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史","我定期注射感冒疫苗（里面含有汞金属或硫柳汞）","我有纤维肌肉痛或慢性疲劳综合征"};

    private static final String[] TITLE_CYAN = {"我正在饱受长期疲劳之苦","我有很多事想做，但都因为感觉太累做不了","疲劳干扰到我的工作、家庭或社交生活","当我醒来，并不觉得精力充沛","我很难入睡或睡的不安稳，要么就是醒的太早","我有肌肉酸痛或不适的问题","我肌肉无力","我的运动耐力很差，而且做完运动后会觉得很累","我的注意力和记忆力都大不如前","我很烦躁，闷闷不乐","在经历过某种急性压力事件、感染或创伤后，我得体重增加了，而且罹患糖尿病","我经常暴饮暴食","我曾处于杀虫剂、未过滤的水、非有机食物，或其他环境化学物质环境中","我有长期疲惫或纤维肌肉痛的疾病","我有慢性感染的病史","我长期承受压力","我有神经方面的疾病（阿尔茨海默、帕金森综合征、肌萎缩侧索硬化等）","我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史","我有自闭症或注意力不足、多动症","我饱受忧郁症、躁郁症或精神分裂症之苦"};
    /**
     * Second question list for the same colour group as TITLE_CYAN; its length of 20 matches
     * TITLE_CYAN, so the two lists can be paired index by index.
     */
    private static final String[] TITLE_CYAN1 = {"运动不是我生活中的一部分，或者占了我生活中的太多时间（一周超过 15 小时）","我的体重超重（BMI 超过 25）","我经常感觉到疲倦","我晚上的睡眠时间少于 8 小时","我经常感到肌肉疼痛或关节疼痛","我对香水、烟味，或其他化学物质或烟雾很敏感","在家里和/或在工作场合，我总是处在一些污染物、化学物质等包围之中","我每周要喝 3 次以上的酒精饮料","我抽烟或抽雪茄（或者其他东西）","我工作或居住的地方有很多二手烟","我使用防晒油，我不喜欢晒太阳或者我不会去做人工日光浴","我认为我的生活充满压力","我一周吃的深色蔬果不超过 5 份","我的饮食包括相当多的油炸食物、人造奶油，或大量动物油脂（肉类、奶酪等）","我一周吃两次以上的白面食品和糖","我饱受慢性感冒和感染之苦（唇疱、口腔溃疡等）","我不服用抗氧化剂或多种维生素","我服用处方药或非处方药","我有关节炎或过敏症","我有糖尿病或心脏病"};

    private static final String[] TITLE_GRAY = {"我的生活充满压力","我很容易受到惊吓，而且会恐慌","我觉得很累但又不安","我紧张的时候手脚会出汗","我觉得很疲累","我常常全身无力，浑身发抖","我站起来的时候头会晕","我有黑眼圈","我嗜吃甜食","我吃的很咸","我睡了一晚之后，精神还是不好","我很难入睡，或者睡的不安稳","我的注意力很难集中，或者常常精神恍惚","我经常头痛","我很容易感冒，常发生感染","我早上一定要喝咖啡，才有精神工作","我的身体经常会发生水肿","我有心悸问题","我对酒精、咖啡因和其他药物都有不耐症","我的运动耐力很差，而且运动完后感到身体十分疲劳","我有低血糖问题","我的肌肉无力","我的血压很低"};
}
