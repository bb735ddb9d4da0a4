/*
 * Runs a paged yes/no questionnaire for one of eleven self-tests, picked by the integer "which"
 * extra (1 to 11). Each answer is stored as "1" or "0" in one shared TestResult record, and a
 * running count of "1" answers is kept alongside it. doBusiness reads the extras and the stored
 * patient sex and sets the intro text. It then either builds the VpAdapter pager at once, or first
 * fetches a stored record on a worker thread and builds the pager only when that fetch succeeds.
 * On a test's last page the next button opens TestResultActivity with the answers and count; for a
 * stored record that button is hidden instead. The title save action recounts the answers,
 * attaches a verdict from getResult and submits the record through JsonBean, then posts the reply
 * on EventBus and closes; views must be bound before doBusiness, and selectiveType must run after
 * it because both branch on which.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import butterknife.ButterKnife;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;
import de.greenrobot.event.EventBus;
import android.text.TextUtils;
import butterknife.OnClick;
import com.elvano.healthyarchives.com.jklc.entity.AddOrAmendModel;
import com.elvano.healthyarchives.com.jklc.entity.TestDetailsModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * Screen for one of the health self-tests, chosen by the "which" intent extra.
 */
public class GreenTest1Activity extends BaseActivity {
    // Question titles of the test sections
    private static final String[] TITLE_GREEN_WOMAN = {
            "我很少吃深绿色的蔬菜、海带、麦麸，或胚芽、杏仁、腰果、荞麦",//1
            "我经常感觉到疲惫",//2
            "我很难入睡或常失眠",//3
            "我对噪声很敏感",//4
            "我每天的排便次数少于两次",//5
            "我有气喘",//6
            "我会肌肉抽筋",//7
            "我的腿或手会抽筋",//8
            "我经常头痛或偏头痛",//9
            "我常有经前症候群",//10
            "吞咽有时候对我来说很困难",//11
            "我有不宁腿症候群（Restless Leg Symdrome）",//12
            "我有胃食管逆流",//13
            "我常感到烦躁",//14
            "我很沮丧",//15
            "我很焦虑",//16
            "我有注意力缺失症",//17
            "我的生活里有很多压力",//18
            "我有自闭症",//19
            "我有肾结石",//20
            "我心跳得很厉害，有时候会漏跳几下或心悸",//21
            "我有心脏病或心脏衰竭",//22
            "我有二尖瓣脱垂的疾病",//23
            "我有糖尿病"};//24
    /**
     * TITLE_GREEN_WOMAN above (24 entries) and this list (23 entries) both serve which 1. mSex "2"
     * picks the first and "1" picks this one; any other mSex leaves which 1 with a single page and
     * no question text. The lists differ by one item, so a shared question can sit at different
     * indices. The swallowing question is at index 9 here and at index 10 in the other list, and
     * the answer is always stored by index, as Q(index + 1), not by question.
     */
    private static final String[] TITLE_GREEN_MAN = {
            "我很少吃深绿色的蔬菜、海带、麦麸，或胚芽、杏仁、腰果、荞麦",//1
            "我经常感觉到疲惫",//2
            "我很难入睡或常失眠",//3
            "我对噪声很敏感",//4
            "我每天的排便次数少于两次",//5
            "我有气喘",//6
            "我会肌肉抽筋",//7
            "我的腿或手会抽筋",//8
            "我经常头痛或偏头痛",//9
            "吞咽有时候对我来说很困难",//10
            "我有不宁腿症候群（Restless Leg Symdrome）",//11
            "我有胃食管逆流",//12
            "我常感到烦躁",//13
            "我很沮丧",//14
            "我很焦虑",//15
            "我有注意力缺失症",//16
            "我的生活里有很多压力",//17
            "我有自闭症",//18
            "我有肾结石",//19
            "我心跳得很厉害，有时候会漏跳几下或心悸",//20
            "我有心脏病或心脏衰竭",//21
            "我有二尖瓣脱垂的疾病",//22
            "我有糖尿病"};//23
    /**
     * Questions for which 2: 15 entries, so its pages run from index 0 to 14. The next handler and
     * case 14 both treat index 14 as this test's last page.
     */
    private static final String[] TITLE_GREEN1 = {
            "我在室内工作",//1
            "我几乎不外出晒太阳",//2
            "我大多时候会涂上防晒油",//3
            "我有季节性情绪失调（Seasonal Affective Disorder）和冬季抑郁症（Winter Blues）",//4
            "我的肤色黑",//5
            "我已经60岁以上了",//6
            "我不吃多脂的小型鱼类，如鲭鱼、鲱鱼、沙丁鱼（膳食性维生素D的主要来源）",//7
            "我常常感到肌肉酸痛或无力",//8
            "我的骨头一碰就痛（压你的小腿骨，如果会痛，表示你缺乏维生素D）",//9
            "我有骨关节炎",//10
            "我的骨头曾骨折过两次以上",//11
            "我的注意力和/或记忆力明显减退",//12
            "我有自体免疫方面的疾病（如多发性硬化症）",//13
            "在我认识的人里，我好像比多数人更容易被感染",//14
            "我有前列腺癌"};//15
    /**
     * Questions for which 3: 13 entries ending at index 12. At that index case 12 relabels the
     * next button and the next handler opens the result screen.
     */
    private static final String[] TITLE_GREEN2 = {
            "我的皮肤很干、很痒",//1
            "我的指甲很软、易碎，且容易破裂",//2
            "我有头皮屑",//3
            "我的耳垢很硬",//4
            "我的手臂背后或躯干会有小包隆起",//5
            "我常感到口渴",//6
            "我的关节疼痛或僵硬",//7
            "我每天的排便次数少于两次",//8
            "我的粪便不是颜色很淡、很硬，就是很臭",//9
            "我很沮丧，我有注意力缺失症和过动的问题，也存在记忆力减退的问题",//10
            "我的乳房有纤维性囊肿",//11
            "我几乎每个月都饱受经前症候群之苦",//12
            "血液检验，我的低密度脂蛋白胆固醇高、高密度脂蛋白胆固醇较低，甘油三酯较高",//13
    };
    /**
     * Questions for which 4: 23 entries ending at index 22. Index 22 is shared as an end index
     * with TITLE_GRAY and with the 23-entry list for which 1 when mSex is "1".
     */
    private static final String[] TITLE_RED = {
            "我的眉毛外侧1/3越来越稀疏",//1
            "我很怕冷",//2
            "我的手脚经常冰冷",//3
            "我的头发越来越稀疏，我在掉头发，或者我的头发很粗糙",//4
            "我的皮肤和指甲都很厚",//5
            "我的皮肤很干",//6
            "我感到疲惫、肌肉疼痛或无力",//7
            "我的经血量很多，我有严重的经前症候群、经期也多有不适或不孕",//8
            "我的性欲低落",//9
            "我常常觉得累，尤其是早上",//10
            "我的记忆力和专注力大不如前",//11
            "我常常觉得手脚湿黏（手脚会出汗）",//12
            "我一直无法减重，或者最近又胖了",//13
            "我经常便秘",//14
            "我很沮丧，对什么事都没兴趣",//15
            "我有自体免疫疾病（如风湿性关节炎、多发性硬化症、红斑性狼疮、过敏、或酵母增生）",//16
            "我有低血压和心跳过低的问题",//17
            "我对麸质过敏，而且有肠胃疾病",//18
            "我一直暴露在毒素环境下",//19
            "我吃了太多的鲔鱼和寿司，我用汞合金修补过颗牙",//20
            "我曾经做过放射线治疗",//21
            "我饮用的是加氯或加氟的水",//22
            "我的家族都有甲状腺疾病"//23
    };
    /**
     * Questions for which 5 when mSex is "2": 29 entries ending at index 28. It is the only test
     * whose last page is index 28, and getResult uses wider score bands for it (1–9, 10–14, 15 and
     * up) than for the 13-entry list below.
     */
    private static final String[] TITLE_RED_WOMAN = {
            "我的月经不规律，经血量太大，或者经血量太少",
            "月经来之前，我经常感到头痛或偏头痛",
            "我的胸部一碰就痛，而且变大了",
            "我常有经前症候群",
            "我正在经历更年期症候群",
            "我经常面热潮红",
            "我对房事不再感兴趣",
            "我的皮肤、头发和阴道都很干燥",
            "我每个月的体重波动很大",
            "我的腹部堆积了不少脂肪",
            "我经常觉得胃胀气",
            "我有水肿问题",
            "我经前嗜食（尤其是甜食或咸食）",
            "我的心情经常起伏",
            "我觉得很焦虑",
            "我很沮丧",
            "我觉得自己无法应付一般的问题",
            "我的背、关节和肌肉经常疼痛",
            "我有不孕的问题",
            "我服用口服避孕药和其他激素",
            "我的乳房有囊肿或肿块",
            "我的家族中有人患有乳癌或卵巢癌或子宫癌",
            "我有子宫纤维瘤",
            "我夜里盗汗",
            "我不容易入睡",
            "有时候我会心悸",
            "我的记忆力和注意力大不如前",
            "我脸上有汗毛",
            "我暴露在杀虫剂或重金属环境中（通过食物、水和/或空气）"
    };

    /**
     * Questions for which 5 when mSex is "1": 13 entries ending at index 12. That is the same end
     * index as TITLE_GREEN2, so the next handler tells the two apart by which and mSex.
     */
    private static final String[] TITLE_RED_MAN = {
            "我有“男性女乳症”，或者我的手臂、腿部和胸前的毛发已经脱落",
            "我经常感到疲惫或没有力气",
            "我得过且过，不在乎我的人生和未来",
            "我已经失去活力和性欲",
            "我难以勃起或不能持久",
            "我有不孕的问题或者我的精子量很少",
            "我的肌肉不见了",
            "我肚皮上的油脂增厚了",
            "我觉得虚弱",
            "我有骨质疏松和骨折的问题",
            "我的胆固醇升高了",
            "我饱受忧郁症之苦",
            "我暴露在杀虫剂或重金属环境中（通过食物、水和/或空气）",
    };

    /**
     * Questions for which 6: 20 entries ending at index 19. That is also the end index of the two
     * 20-entry lists used by which 9 and 10, so the next handler and case 19 treat all three tests
     * in one branch.
     */
    private static final String[] TITLE_BLUE = {
            "我经常感冒和感染",
            "我的鼻窦炎反复发作",
            "我有季节性的过敏，或者对环境过敏",
            "我有慢性感染的病史，如肝炎、皮肤感染、口腔溃疡、唇疱",
            "我对食物过敏或敏感，或者吃完东西后会觉得不舒服（如无精打采、头痛、头晕等）",
            "我的工作环境照明不足，充斥着化学物质，以及/或者通风不良",
            "我有心脏病",
            "我有糖尿病或超重的问题（BMI值超过25）",
            "我有支气管炎或气喘",
            "我有湿疹、粉刺和/或皮疹",
            "我有关节炎（骨关节炎或退化性关节炎）",
            "我有自体免疫方面的疾病（类风湿关节炎、红斑狼疮、甲状腺功能低下等）",
            "我饱受大肠炎或发炎性肠道疾病之苦",
            "我有肠易激综合征（结肠痉挛）",
            "我有神经炎，我有注意力不足或多动症或自闭症或情绪行为方面的问题",
            "我的家族里有帕金森综合征或阿尔茨海默症的病人",
            "我的生活充满压力",
            "我一周喝3次以上的酒精饮料",
            "我每周的运动次数不超过3次，而且每次不到30分钟",
            "我的工作经常接触杀虫剂、有毒化合物、噪声、重金属，和/或不称职又难以相处的上司或同事",
    };

    /**
     * Questions for which 7: 36 entries ending at index 35, the longest list. Its length equals
     * the 36 answer fields Q1 to Q36 that getScore reads and the radio listeners write, so no page
     * of any test needs a field past Q36.
     */
    private static final String[] TITLE_YELLOW = {
            "我有胃灼热",
            "我定期服用抗酸剂（美乐事、制酸剂等）",
            "我吃完饭后会胀气或觉得很饱、打嗝，或者胃灼热",
            "我有慢性的酵母菌或真菌感染问题（股癣、阴道酵母菌感染、足癣、灰指甲等）",
            "我有长期腹痛问题",
            "我吃完饭后会觉得很疲惫",
            "我经常拉肚子",
            "我的排便次数少于一天一次或两天一次",
            "我的粪便很油腻、不成型，或者恶臭",
            "我有时候会在我的粪便里发现没有完全消化的食物",
            "我有食物过敏症、不耐症",
            "我有鹅口疮（舌头发白）",
            "我的牙龈经常流血，或者有牙龈炎",
            "我的舌头呈地图样改变，俗称“地图舌”，（可能存在食物过敏症或有酵母菌增长问题）",
            "我的舌头经常疼痛",
            "我的口腔经常溃烂",
            "我一周要喝 3 次以上的酒精饮料",
            "我愿意吃甜食和面包",
            "我长期服用非类固醇消炎药（布洛芬、萘普生等）或其他治疗发炎的药物",
            "我经常服用抗生素或过去服用过（近 3 年内已经服用过 1 或 2 次）",
            "我曾服用强体松或其他类固醇药物",
            "我曾服用避孕药或激素补充剂",
            "当我服用营养补充品时，我会觉得恶心",
            "我的肛门经常瘙痒",
            "我有或曾有过青春期过后还长青春痘",
            "我有或曾有过慢性荨麻疹",
            "我有或曾有过湿疹",
            "我有或曾有过玫瑰斑",
            "我有或曾有过牛皮癣",
            "我有或曾有过慢性疲惫症候群",
            "我有或曾有过自闭症",
            "我有或曾有过注意力不足、多动症",
            "我有或曾有过纤维肌肉痛",
            "我有或曾有过肠炎",
            "我有或曾有过肠易激综合征",
            "我有或曾有过乳糜泻（麸质过敏）",
    };


    /**
     * Back arrow in the title bar. Its click goes through backTip, the same check as the system
     * back key.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Save action in the title bar. A load whose record has a non-empty score makes it visible, a
     * load without one hides it, and its click rescores and submits the record.
     */
    @BindView(R.id.title_save)
    TextView titleSave;
    /**
     * Title area; selectiveType sets its background gradient from which.
     */
    @BindView(R.id.title)
    RelativeLayout rlBg;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Long introduction text for the chosen test, set in doBusiness.
     */
    @BindView(R.id.tv_contet)
    TextView tvContet;
    /**
     * Always hidden by doBusiness on this screen.
     */
    @BindView(R.id.tv_check_blue)
    TextView tvCheckBlue;
    /**
     * Hint icon; doBusiness always shows it, and its click reopens rlHint when that panel is
     * hidden.
     */
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Hint panel. It is shown at start for a new test and hidden when a stored record is being
     * loaded. img_close closes it, and img_hint or the bound view reopen it.
     */
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;

    /**
     * Id of a stored test record from the "mTestId" extra, or -1 when the extra is absent. Any
     * value other than 0 and -1 makes doBusiness fetch that record. On a last page, a value of
     * exactly 0 keeps the next button usable even when mId names an existing record.
     */
    private int mTestId;
    /**
     * Type code from the "mType" extra. It is passed unchanged to the fetch, to the save call and
     * to the result screen.
     */
    private int mType;
    /**
     * Id from the "mId" extra. A value of 0 or -1 counts as a new test, which selects the back-key
     * warning text and decides how each last page's next button is set up.
     */
    private int mId;
    /**
     * Time string from the "mTime" extra, null when the extra is missing. It is only forwarded to
     * the save call and the result screen.
     */
    private String mTime;
    /**
     * Sex code taken from the stored patient info. "1" selects the *_MAN lists and "2" the *_WOMAN
     * lists for which 1 and 5, and it stays null when no patient info is stored.
     */
    private String mSex;
    /**
     * Only forwarded to TestResultActivity from the next handler.
     */
    private int mFrontId;
    /**
     * Answer record shared by every page. It is filled by getOneDayOneData or created empty by the
     * first page built. Field Qn holds the answer to index n-1: "1" for the first button, "0" for
     * the second. This one object is scored, submitted and passed to the result screen.
     */
    private TestResult mChangeInfo;

    /**
     * Questions for which 8: 24 entries ending at index 23. The entries at indices 15, 18 and 20
     * ask about several items at once, and instantiateItem shows an extra layout on exactly those
     * three pages.
     */
    private static final String[] TITLE_PURPLE = {"我一天的排尿次数很少，尿量也很少，而且颜色暗沉，味道很臭","我每隔一天才排便一次，或者隔一天以上","我排便不痛快，甚至排便有点困难","我几乎不怎么出汗","我有注意力或记忆力减退","我有头痛","我有疲惫","我有肌肉酸痛","我的衣服大多是干洗的","我经常喝塑料容器里的水，或者没有过滤的自来水或井水","我会找除虫的专业公司来清除屋子里或公寓里的害虫，而且/或者我会使用居家用或花园专用的化学药剂","我的工作场所或住所很拥挤，通风不良，或者从不开窗","我住在大型都市区或工业区里","我的饮食习惯是每周至少吃一次以上的旗鱼、马头鱼、鲔鱼、鲨鱼，或其他大型鱼类","我的牙齿至少用汞合金填充物补过两次以上","以下东西会让我觉得不舒服（只要有任何一项，就算 1 分，并非累计加分）：","当我摄食咖啡因时，我会感到焦虑、心悸、盗汗或头晕，我会紧张不安，觉得关节和肌肉都在痛","当我吃进含有味精、亚硫酸盐（常包含在酒类、水果干、色拉中）、苯甲酸钠（防腐剂）的食物，或红酒、奶酪、香蕉、巧克力，甚至一小口酒、大蒜或洋葱时，都会出现不良反应","我经常服用以下物质或药物（只要有任何一项，就算 1 分，并非累计加分）：","我曾有过黄疸病（全身变黄）或吉尔伯特综合征（又名“遗传性非溶血性高胆红素血症”）","我有过以下任何一种病史（只要有任何一项，就算 1 分，并非累计加分）：","我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史","我定期注射感冒疫苗（里面含有汞金属或硫柳汞）","我有纤维肌肉痛或慢性疲劳综合征"};

    /**
     * Questions for which 9: 20 entries ending at index 19.
     */
    private static final String[] TITLE_CYAN = {"我正在饱受长期疲劳之苦","我有很多事想做，但都因为感觉太累做不了","疲劳干扰到我的工作、家庭或社交生活","当我醒来，并不觉得精力充沛","我很难入睡或睡的不安稳，要么就是醒的太早","我有肌肉酸痛或不适的问题","我肌肉无力","我的运动耐力很差，而且做完运动后会觉得很累","我的注意力和记忆力都大不如前","我很烦躁，闷闷不乐","在经历过某种急性压力事件、感染或创伤后，我得体重增加了，而且罹患糖尿病","我经常暴饮暴食","我曾处于杀虫剂、未过滤的水、非有机食物，或其他环境化学物质环境中","我有长期疲惫或纤维肌肉痛的疾病","我有慢性感染的病史","我长期承受压力","我有神经方面的疾病（阿尔茨海默、帕金森综合征、肌萎缩侧索硬化等）","我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史","我有自闭症或注意力不足、多动症","我饱受忧郁症、躁郁症或精神分裂症之苦"};
    /**
     * Questions for which 10: also 20 entries ending at index 19. Tests 9 and 10 share the cyan
     * styling but keep separate question lists and separate result bands in getResult.
     */
    private static final String[] TITLE_CYAN1 = {"运动不是我生活中的一部分，或者占了我生活中的太多时间（一周超过 15 小时）","我的体重超重（BMI 超过 25）","我经常感觉到疲倦","我晚上的睡眠时间少于 8 小时","我经常感到肌肉疼痛或关节疼痛","我对香水、烟味，或其他化学物质或烟雾很敏感","在家里和/或在工作场合，我总是处在一些污染物、化学物质等包围之中","我每周要喝 3 次以上的酒精饮料","我抽烟或抽雪茄（或者其他东西）","我工作或居住的地方有很多二手烟","我使用防晒油，我不喜欢晒太阳或者我不会去做人工日光浴","我认为我的生活充满压力","我一周吃的深色蔬果不超过 5 份","我的饮食包括相当多的油炸食物、人造奶油，或大量动物油脂（肉类、奶酪等）","我一周吃两次以上的白面食品和糖","我饱受慢性感冒和感染之苦（唇疱、口腔溃疡等）","我不服用抗氧化剂或多种维生素","我服用处方药或非处方药","我有关节炎或过敏症","我有糖尿病或心脏病"};

    /**
     * Questions for which 11: 23 entries ending at index 22, the same end index as TITLE_RED and
     * as the 23-entry list for which 1 with mSex "1".
     */
    private static final String[] TITLE_GRAY = {"我的生活充满压力","我很容易受到惊吓，而且会恐慌","我觉得很累但又不安","我紧张的时候手脚会出汗","我觉得很疲累","我常常全身无力，浑身发抖","我站起来的时候头会晕","我有黑眼圈","我嗜吃甜食","我吃的很咸","我睡了一晚之后，精神还是不好","我很难入睡，或者睡的不安稳","我的注意力很难集中，或者常常精神恍惚","我经常头痛","我很容易感冒，常发生感染","我早上一定要喝咖啡，才有精神工作","我的身体经常会发生水肿","我有心悸问题","我对酒精、咖啡因和其他药物都有不耐症","我的运动耐力很差，而且运动完后感到身体十分疲劳","我有低血糖问题","我的肌肉无力","我的血压很低"};
    /**
     * Tapping this view reopens the hint panel, the same as tapping img_hint.
     */
    @BindView(R.id.view)
    View view;
    /*-----------------------------数据--------------------------------*/
    @BindView(R.id.vp)
    NoPreloadViewPager vp;
    /**
     * This is the running score. After each choice it is recomputed as the number of questions
     * answered with the first button, so it never goes below zero. It is sent to the result
     * screen as "score".
     */
    private int mGrade = 0;//分数
    /**
     * Scratch counter that getScore resets and fills. Other code reads it only through getScore's
     * return value.
     */
    private int mScore = 0;

    /**
     * Set true when a page restores an existing answer or when either radio listener sees a check.
     * Each instantiateItem resets it to false, so its value reflects whichever page was built or
     * touched last.
     */
    private boolean mCanNext = false;
    /**
     * Test selector from the "which" extra: 1 to 11, or -1 when missing. Almost every branch in
     * this class keys on it. A value outside 1–11 leaves the title, intro, colours and question
     * text unset, and the pager gets a single page.
     */
    private int which;

    /**
     * Steps run in a fixed order. Views are bound before doBusiness writes to them, doBusiness
     * stores which before selectiveType reads it, and the EventBus registration follows the first
     * screen setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the layout is drawn under a status bar made transparent; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_green_test1);
        // Fills the @BindView fields and wires onViewClicked; all later view access depends on
        // this call.
        ButterKnife.bind(this);

        // The context argument is not read inside doBusiness, which takes its values from the
        // intent and from preferences.
        doBusiness(getApplicationContext());
        // After this call onEventMainThread receives posted String events. onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this);

        // Must follow doBusiness, because which is still 0 before that call and would match no
        // colour branch.
        selectiveType();
    }


    /**
     * Left empty; this screen reads its extras in doBusiness instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 and is not used by onCreate, which sets the layout itself with setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty; views come from ButterKnife binding in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Sets the title and intro for the chosen test, reads the record ids, loads the patient's sex
     * from preferences and picks one of two start paths. Each if arm below writes the test's name
     * into both title labels and its introduction into tvContet. A which outside 1–11 skips all of
     * them.
     */
    @Override
    public void doBusiness(Context mContext) {
        // -1 is the default when the extra is missing, and it matches none of the branches below.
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

        // These two lines run for every which, so the hint icon always shows and tvCheckBlue is
        // always hidden.
        imgHint.setVisibility(View.VISIBLE);
        tvCheckBlue.setVisibility(View.GONE);

        // Each int defaults to -1 when its extra is missing. Later checks treat 0 and -1 alike as
        // "no record" for mId, and for mTestId when deciding whether to fetch.
        mId = getIntent().getIntExtra("mId", -1);
        mTestId = getIntent().getIntExtra("mTestId", -1);
        mFrontId = getIntent().getIntExtra("mFrontId", -1);
        mType = getIntent().getIntExtra("mType", -1);
        // getStringExtra returns null for a missing key, so mTime may be null when forwarded.
        mTime = getIntent().getStringExtra("mTime");
        // The patient object is read back from preferences under OtherConstants.PATIENT_INFO. When
        // none is stored, mSex stays null, and tests 1 and 5, which need it, show no question
        // text.
        GetPatientInfo mPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (mPatientInfo != null)
            mSex = mPatientInfo.getPatientInfo().getSex();
        // With a saved test id its data is loaded; otherwise the question pages start from the first one
        if (mTestId != 0 && mTestId != -1) {
            // A stored record is being fetched, so the hint is hidden and the pager gets no
            // adapter until the fetch succeeds. A failure or a non-zero error code leaves the
            // screen without any question page.
            rlHint.setVisibility(View.GONE);
            getOneDayOneData(mTestId, mType);
        } else {
            // New test: the adapter is built at once and the pager starts at index 0. With
            // setNoScroll(true) applied, page changes in this class happen through setCurrentItem
            // from the next and previous buttons.
            VpAdapter pageAdapter = new VpAdapter();
            vp.setAdapter(pageAdapter);
            vp.setCurrentItem(0);
            vp.setNoScroll(true);
            rlHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Counts the fields equal to "1" across all 36 fields Q1..Q36 of mChangeInfo, whatever the
     * length of the current test. "0", null and any other text add nothing. For example, Q1="1",
     * Q2="0", Q3="1" and every other field null gives 2. mChangeInfo must be non-null when this is
     * called.
     */
    private int getScore() {
        // Resetting first makes repeated calls return the same total rather than adding to the
        // previous result.
        mScore = 0;
        // Every field is read, so a field beyond the current test's last question still counts if
        // it holds "1".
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
        // TextUtils.equals accepts null arguments, so an unanswered field is simply not counted
        // instead of throwing.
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
        // Q24 is the last answer for which 1 with mSex "2" and for which 8. Q25 and later are
        // reached only by the 29-entry list for which 5 with mSex "2" and by the 36-entry list for
        // which 7.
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
        // Q30 to Q36 can only be written by which 7, the only list with more than 29 entries.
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
        // Returns the same value it left in mScore. The radio listeners assign it to mGrade, and
        // the save action writes it into the record as text.
        return mScore;
    }

    /**
     * 根据不同的类型，改变背景颜色
     */
    private void selectiveType() {
        // Chooses the title gradient by test group: 1–3 green, 4–5 red, 6 blue, 7 yellow, 8
        // purple, 9–10 cyan and 11 gray. VpAdapter repeats the same grouping for page badges,
        // answer buttons and last-page buttons. Any other which keeps the layout's own background.
        if (which == 1 || which == 2 || which == 3) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_green));
        } else if (which == 4 || which == 5) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_red));
        } else if (which == 6) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_blue));
        } else if (which == 7) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_yellow));
        } else if (which == 8) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_purple));
        } else if (which == 9 || which == 10) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_cyan));
        } else if (which == 11) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_gray));
        }
    }

    /**
     * greenrobot EventBus calls a method with this name on the main thread for each posted String
     * while this screen is registered. Only "refresh_monitor" closes the screen; every other
     * string is ignored.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }

    /**
     * The MobclickAgent calls report this screen as a named page. onPause ends the same page name,
     * so the two strings must stay equal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GreenTest1Activity");
    }

    /**
     * Ends the analytics page started in onResume, using the same name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GreenTest1Activity");
    }

    /**
     * Unregisters what onCreate registered, so String events posted after destruction no longer
     * reach this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches a stored test by id and type on a new thread. The parameters shadow the fields mId
     * and mType, and doBusiness passes mTestId as the first argument, so inside this method mId is
     * the test id. On error code 0 a non-null data object replaces mChangeInfo and the pager is
     * built on the UI thread. A non-zero code or a null parse result does nothing at all, not even
     * a message.
     */
    private void getOneDayOneData(int mId, int mType) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                TestDetailsModel testDetailsModel = GsonUtil.parseJsonToBean(s, TestDetailsModel.class);
                if (testDetailsModel!=null&&testDetailsModel.getErrorCode()==0){
                    if (testDetailsModel.getData()!=null){
                        // When data is null, mChangeInfo keeps its earlier value, null on this
                        // path, and the first page built then creates an empty record.
                        mChangeInfo = testDetailsModel.getData();
                    }
                    // View changes must happen on the main thread; runOnUiThread posts them there,
                    // or runs them at once if this callback is already on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-empty stored score makes the title save action visible; an
                            // empty or missing one hides it.
                            if (mChangeInfo != null && !TextUtils.isEmpty(mChangeInfo.getScore())) {
                                titleSave.setVisibility(View.VISIBLE);
                            } else {
                                titleSave.setVisibility(View.GONE);
                            }
                            // The adapter is created only here, so instantiateItem restores
                            // answers from the loaded record instead of creating a fresh empty
                            // one.
                            VpAdapter adapter = new VpAdapter();
                            vp.setAdapter(adapter);
                            vp.setCurrentItem(0);
                            vp.setNoScroll(true);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String s) {
                // A failure only shows a centred toast. The pager stays empty, and back then
                // closes the screen, because backTip finds no answered first question.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastCenter("加载失败，请稍后重试");
                    }
                });
            }
        });
        // The request runs on a new plain thread for each call. The listener is set before the
        // thread starts, so the reply always has a handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainOneDayOneData(mId,mType);
            }
        }).start();
    }


    /**
     * Submits the scored record through JsonBean on a new thread and returns true at once, before
     * any reply arrives. On error code 0 the returned DataBean is posted on EventBus and the
     * screen finishes. Any other code, a null parse result or a failure callback leaves the screen
     * open with no message. The parameter mChangeInfo shadows the field but receives the same
     * object from the save click.
     */
    private boolean getAddOrAmend(int type, Object mChangeInfo, String time) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
               AddOrAmendModel addOrAmendModel = GsonUtil.parseJsonToBean(s, AddOrAmendModel.class);
               if (addOrAmendModel!=null&&addOrAmendModel.getErrorCode()==0){
                   AddOrAmendModel.DataBean mData = addOrAmendModel.getData();
                   // Any subscriber for the DataBean type receives the saved data before this
                   // screen finishes.
                   EventBus.getDefault().post(mData);
                   finish();
               }
            }

            // Left empty: a failed submission gives no feedback, and the user can press save
            // again.
            @Override
            public void isFailure(String s) {

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainAddOrAmend(type,mChangeInfo,time);
            }
        }).start();
        // Its only caller, the save click, ignores this value.
        return true;
    }

    /**
     * The system back key goes through the same unsaved-data check as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTip();
    }

    @OnClick({R.id.title_img_back, R.id.img_close, R.id.view, R.id.title_save, R.id.img_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTip();
                break;
            // Closing the hint only hides it; it can be reopened.
            case R.id.img_close:
                rlHint.setVisibility(View.GONE);
                break;
            // The overlay view and the hint icon both reopen the hint panel, and nothing happens
            // if it is already showing.
            case R.id.view:
            case R.id.img_hint:
                if (rlHint.getVisibility() == View.GONE) {
                    rlHint.setVisibility(View.VISIBLE);
                }
                break;
            // This path needs mChangeInfo to be non-null. The score is recounted from the answers
            // rather than taken from mGrade, then written as text together with the verdict from
            // getResult before submission. For example, five "1" answers in which 4 store score
            // "5" with the moderate text of that test.
            case R.id.title_save:
                int score=getScore();
                mChangeInfo.setScore(""+score);
                mChangeInfo.setResult(getResult(score));
                getAddOrAmend(mType, mChangeInfo, mTime);
                break;
        }
    }

    /**
     * Maps a score to a verdict sentence using per-test bands. Score 0 gives a "nothing found"
     * sentence, and higher scores fall into ascending ranges. Any which outside 1–11, and which 5
     * when mSex is neither "1" nor "2", returns the empty string. Scores here come from getScore
     * and so are never negative.
     */
    private String getResult(int score) {
        String mResult="";
        // Test 1 bands: 0, 1–3, 4–12, then 13 and above. For example, 13 "1" answers out of 23 or
        // 24 gives the last, most severe sentence.
        if (which == 1) {//缺镁
                if(score==0){
                    mResult="未发现您缺乏镁";
                }else if(score>0&&score<=3){
                    mResult="你体内可能只是轻微缺乏镁";
                }else if(score>=4&&score<=12){
                    mResult="你体内可能中度缺乏镁";
                }else{
                    mResult="你体内可能严重缺乏镁";
                }
        } else if (which == 2) {//维生素D
                if(score==0){
                    mResult="未发现您缺乏维生素D";
                }else if(score>0&&score<=3){
                    mResult="你体内的维生素D可能过低";
                }else{
                    mResult="你可能严重缺乏维生素D";
                }
        } else if (which == 3) {//脂肪酸
                if(score==0){
                    mResult="未发现您缺乏omega-3脂肪酸";
                }else if(score>0&&score<=4){
                    mResult="你体内可能轻度缺乏脂肪酸";
                }else if(score>=5&&score<=7){
                    mResult="你体内可能中度缺乏脂肪酸";
                }else{
                    mResult="你体内可能严重缺乏脂肪酸";
                }
        } else if (which == 4) {//甲状腺功能
                if (score == 0) {
                    mResult = "未发现您甲状腺功能偏低";
                } else if (score > 0 && score <= 3) {
                    mResult = "你的甲状腺功能可能轻度偏低";
                } else if (score >= 4 && score <= 7) {
                    mResult = "你的甲状腺功能可能中度偏低";
                } else {
                    mResult = "你的甲状腺功能可能严重偏低";
                }
        } else if (which == 5) {//性激素，按性别分别计分
                // Sets the title to the same text doBusiness already set; it does not affect the
                // verdict.
                titleText.setText("性激素失衡测验");
                // mSex "1" (13 questions) bands: 0, 1–4, 5–6, then 7 and above.
                if (TextUtils.equals("1", mSex)) {
                    if (score == 0) {
                        mResult = "未发现您性激素失衡";
                    } else if (score > 0 && score <= 4) {
                        mResult = "你的性激素可能轻微失衡";
                    } else if (score >= 5 && score <= 6) {
                        mResult = "你的性激素可能中度失衡";
                    } else {
                        mResult = "你的性激素功能可能严重偏低";
                    }
                } else if (TextUtils.equals("2", mSex)) {
                    // mSex "2" (29 questions) bands: 0, 1–9, 10–14, then 15 and above. The same
                    // score of 10 is therefore moderate here but in the top band for mSex "1".
                    if (score == 0) {
                        mResult = "未发现您性激素失衡";
                    } else if (score > 0 && score <= 9) {
                        mResult = "你的性激素可能轻微失衡";
                    } else if (score >= 10 && score <= 14) {
                        mResult = "你的性激素可能中度失衡";
                    } else {
                        mResult = "你的性激素功能可能严重偏低";
                    }
                }
        } else if (which == 6) {//炎症
                if (score == 0) {
                    mResult = "未发现您有炎症问题";
                } else if (score > 0 && score <= 6) {
                    mResult = "你可能轻度发炎";
                } else if (score >= 7 && score <= 9) {
                    mResult = "你可能中度发炎";
                } else {
                    mResult = "你可能严重发炎";
                }
        }else if(which == 7){//肠道
                if(score==0){
                    mResult="未发现您有肠道问题";
                }else if(score>0&&score<=8){
                    mResult="你可能有轻度的肠道问题";
                }else if(score>=9&&score<=12){
                    mResult="你可能有中度的肠道问题";
                }else{
                    mResult="你可能有严重的肠道问题";
                }
        } else if (which == 8) {//中毒
                if (score == 0) {
                    mResult = "未发现您有中毒情况";
                } else if (score > 0&&score <= 6) {
                    mResult = "你可能轻微中毒";
                } else if (score>=7&&score<=9) {
                    mResult = "你可能中度中毒";
                } else {
                    mResult = "你可能严重中毒";
                }
        } else if (which == 9) {//体力
                if (score == 0) {
                    mResult = "未发现您能量新陈代谢有问题";
                } else if (score > 0&&score <= 6) {
                    mResult = "你可能只是体力有点不佳";
                } else if (score>=7&&score<=9) {
                    mResult = "你可能体力中度不佳";
                } else {
                    mResult = "你可能体力严重不佳";
                }
        } else if (which == 10) {//氧化压力
                if (score == 0) {
                    mResult = "未发现您有氧化压力";
                } else if (score >0&&score <= 9) {
                    mResult = "你可能有轻度的氧化压力";
                }  else {
                    mResult = "你可能有严重的氧化压力";
                }
        } else if (which == 11) {//肾上腺功能
                if(score==0){
                    mResult="未发现您肾上腺功能失常";
                }else if(score>0 && score<=7){
                    mResult="你的肾上腺可能轻微失常";
                }else if(score>=8 && score<=10){
                    mResult="你的肾上腺可能中度失常";
                }else{
                    mResult="你的肾上腺可能严重失常";
                }
        }
        // An empty string, when no branch matched, is stored as the result unchanged.
        return mResult;
    }

    /**
     * 返回提示
     */
    private void backTip() {
        // The first answer serves as the marker that anything was entered. With no record at all,
        // or no answer to question 1, the screen closes at once without asking.
        String Q1 = mChangeInfo == null ? null : mChangeInfo.getQ1();
        // Only the first question is checked; answers to later questions alone do not trigger the
        // dialog.
        if (Q1 != null) {
            //判断是浏览还是新建
            if (mId == 0 || mId == -1) {
                // New test (mId 0 or -1): the dialog warns that the unfinished test and its
                // entries will be lost.
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setMessage("您的测试还未完成，返回会导致录入信息丢失，确认返回吗？");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                normalDialog.show();
            } else {
                // Existing record: the dialog warns that unsaved changes will be lost. In both
                // dialogs only the positive button finishes, and the negative button just
                // dismisses the dialog.
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                normalDialog.show();
            }
        } else {
            // Nothing to lose, so the screen closes without a dialog.
            finish();
        }

    }

    /**
     * Builds one page per question of the chosen test and wires its buttons. The view fields below
     * point at the most recently built page and are overwritten by each instantiateItem. The
     * listeners therefore use each page's captured position and inflated view, not these fields,
     * when they fire.
     */
    public class VpAdapter extends PagerAdapter {
        /**
         * Extra layout shown only for which 8 at index 20.
         */
        private LinearLayout LayoutPurple18;
        /**
         * First answer button of the page being built; checking it stores "1".
         */
        private RadioButton rb1;
        /**
         * One-based number of the page being built, shown in tvCount.
         */
        private int pageNumber;
        private TextView tvNext;
        private TextView tvLast;
        private TextView tvProblem;
        private TextView tvCount;
        /**
         * Shows "/" followed by the size of the chosen question list.
         */
        private TextView tvAllCount;
        /**
         * Extra layout shown only for which 8 at index 18.
         */
        private LinearLayout LayoutPurple16;
        /**
         * Extra layout shown only for which 8 at index 15.
         */
        private LinearLayout LayoutPurple13;
        /**
         * Second answer button of the page being built; checking it stores "0".
         */
        private RadioButton rb2;

        /**
         * Inflates item_answer_sheet, adds it to the container and returns that same view as the
         * page key. It then styles the page for the test group, sets the total and the question
         * text, attaches the next, previous and answer listeners, and restores any stored answer
         * for this index.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            final View inflate = View.inflate(getApplicationContext(), R.layout.item_answer_sheet, null);
            // The page must be added to the container here; destroyItem later removes the same
            // view.
            container.addView(inflate);

            // The first page built for a new test creates the shared empty record. Later pages
            // reuse it, so every answer collects in one object.
            if (mChangeInfo == null) {
                mChangeInfo = new TestResult();
            }
            // The page starts unanswered. The restore step at the end of the switch sets the flag
            // back to true when this index already has a stored answer.
            mCanNext = false;
            // A final copy for the listeners below, which run long after this method returns.
            final int position = pos;
            tvNext = (TextView) inflate.findViewById(R.id.tv_next);//下一题
            tvLast = (TextView) inflate.findViewById(R.id.tv_last);//上一题
            tvProblem = (TextView) inflate.findViewById(R.id.tv_problem);//题目
            tvCount = (TextView) inflate.findViewById(R.id.tv_count);//第几题
            tvAllCount = (TextView) inflate.findViewById(R.id.tv_all_count);//总题数
            LayoutPurple13 = (LinearLayout) inflate.findViewById(R.id.layout_purple13);
            LayoutPurple16 = (LinearLayout) inflate.findViewById(R.id.layout_purple16);
            LayoutPurple18 = (LinearLayout) inflate.findViewById(R.id.layout_purple18);
            rb1 = (RadioButton) inflate.findViewById(R.id.rb_1);//是，否
            rb2 = (RadioButton) inflate.findViewById(R.id.rb_2);
            //设置是/否radiobutton背景色调
            if (which == 1 || which == 2 || which == 3) {
                // Group styling for the counter badge and both answer buttons, with the same
                // grouping as selectiveType; an unknown which keeps the layout's defaults.
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_green));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_green));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_green));
            } else if (which == 4 || which == 5) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_red));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_red));
            } else if (which == 6) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_blue));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_blue));
            } else if (which == 7) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_yellow));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_yellow));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_yellow));
            } else if (which == 8) {
                // For which 8 only: the question at index 15, 18 or 20 shows its own extra layout
                // and hides the other two. Every other index hides all three.
                if (position == 15) {
                    LayoutPurple13.setVisibility(View.VISIBLE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                } else if (position == 18) {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.VISIBLE);
                } else if (position == 20) {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.VISIBLE);
                } else {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                }
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_purple));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_purple));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_purple));
            } else if (which == 9 || which == 10) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_cyan));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_cyan));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_cyan));
            } else if (which == 11) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_gray));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_gray));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_gray));
            }
            //设置总题数
            if (which == 1) {
                // For which 1 and 5 the total depends on mSex. With mSex neither "1" nor "2",
                // tvAllCount keeps its layout text.
                if (TextUtils.equals("1", mSex)) {
                    tvAllCount.setText("/" + TITLE_GREEN_MAN.length);
                } else if (TextUtils.equals("2", mSex)) {
                    tvAllCount.setText("/" + TITLE_GREEN_WOMAN.length);
                }
            } else if (which == 2) {
                tvAllCount.setText("/" + TITLE_GREEN1.length);
            } else if (which == 3) {
                tvAllCount.setText("/" + TITLE_GREEN2.length);
            } else if (which == 4) {
                tvAllCount.setText("/" + TITLE_RED.length);
            } else if (which == 5) {
                // Which 5 shows "/13" for mSex "1" and "/29" for mSex "2".
                if (TextUtils.equals("1", mSex)) {
                    tvAllCount.setText("/" + TITLE_RED_MAN.length);
                } else if (TextUtils.equals("2", mSex)) {
                    tvAllCount.setText("/" + TITLE_RED_WOMAN.length);
                }
            } else if (which == 6) {
                tvAllCount.setText("/" + TITLE_BLUE.length);
            } else if (which == 7) {
                tvAllCount.setText("/" + TITLE_YELLOW.length);
            } else if (which == 8) {
                tvAllCount.setText("/" + TITLE_PURPLE.length);
            } else if (which == 9) {
                tvAllCount.setText("/" + TITLE_CYAN.length);
            } else if (which == 10) {
                tvAllCount.setText("/" + TITLE_CYAN1.length);
            } else if (which == 11) {
                tvAllCount.setText("/" + TITLE_GRAY.length);
            }
            // Next first decides whether this index is the chosen test's last page. If it is and
            // the page is answered, it opens TestResultActivity with the answers and running
            // count. Any other answered index moves one page forward. An unanswered page only
            // shows a toast and nothing else changes.
            tvNext.setOnClickListener(new View.OnClickListener() {//下一题
                @Override
                public void onClick(View view) {
                    // The flag is shared by every built page, so it is taken from this page's own buttons.
                    mCanNext = ((RadioButton) inflate.findViewById(R.id.rb_1)).isChecked()
                            || ((RadioButton) inflate.findViewById(R.id.rb_2)).isChecked();
                    // This set holds every end index among the lists; the inner checks match each
                    // index to the tests that end there. For example, which 6 has 20 questions, so
                    // index 19 reaches the which 6/9/10 branch below. Index 12 with which 6 passes
                    // this check too but matches no inner branch, so it falls through to the last
                    // else and advances to 13.
                    if (position == 12 || position == 14 || position == 19 || position == 22 || position == 23 || position == 28 || position == 35) {
                        // Which 5 with mSex "1" has 13 questions and ends here at index 12.
                        if (TextUtils.equals("1", mSex) && position == 12 && which == 5) {
                            if (mCanNext) {
                                // The result screen receives the record, which, the running count
                                // as "score", and mType, mTime, mTestId and mFrontId unchanged.
                                // This screen stays open behind it and the pager does not move.
                                // onEventMainThread closes this screen when "refresh_monitor" is
                                // posted.
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                // Reaching this line requires a checked button on this page.
                                // Checking fires a radio listener, whether done by the user or by
                                // the restore step, so mGrade equals the count of "1" answers at
                                // the last check.
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                // The toast asks the user to answer this question first; nothing
                                // else changes.
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (TextUtils.equals("2", mSex) && position == 28 && which == 5) {
                            // Which 5 with mSex "2" ends at index 28, the last entry of its
                            // 29-entry list.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 12 && which == 3) {
                            // Which 3 ends at index 12, the last of its 13 questions.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 14 && which == 2) {
                            // Which 2 ends at index 14, the last of its 15 questions.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 19 && (which == 6 || which == 9 || which == 10)) {
                            // Which 6, 9 and 10 each have 20 questions and end at index 19.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 22 && ((TextUtils.equals("1", mSex) && which == 1) || which == 4 || which == 11)) {
                            // Index 22 ends which 4, which 11, and which 1 when mSex is "1", all
                            // with 23 questions. Which 1 with mSex "2" goes on to index 23.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 23 && ((TextUtils.equals("2", mSex) && which == 1) || which == 8)) {
                            // Index 23 ends which 8 and which 1 with mSex "2", both with 24
                            // questions.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 35 && which == 7) {
                            // Which 7 ends at index 35, the last of its 36 questions.
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else {
                            // This only advances once the current page has an answer. mCanNext is
                            // taken from this page's radio buttons when next is pressed.
                            if (mCanNext) {
                                vp.setCurrentItem(position + 1);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        }
                    } else {
                        // Indices outside the end set always advance once answered; no test's last
                        // page falls outside that set.
                        if (mCanNext) {
                            vp.setCurrentItem(position + 1);
                        } else {
                            ToastUtil.showToastCenter("请完成此题");
                        }
                    }
                }
            });
            // Previous moves back one page without checking for an answer. Page 0 hides this
            // button, so the index never drops below 0 from here.
            tvLast.setOnClickListener(new View.OnClickListener() {//上一题
                @Override
                public void onClick(View view) {
                    vp.setCurrentItem(position - 1);
                }
            });
            //记录是/否答案并计分
            rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Fires on both check and uncheck, but only a check (b true) is handled. The
                // switch writes "1" into Q(position + 1): index 0 goes to Q1, and index 35 to Q36.
                // No list has more than 36 entries, so no other index is built.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Records that the page now has an answer.
                        mCanNext = true;
                        switch (position) {
                            case 0:
                                // Whatever these increments add is replaced by the recount after
                                // the switch, so mGrade ends as the total of "1" answers, not as a
                                // running tally.
                                mGrade++;
                                mChangeInfo.setQ1("1");
                                break;
                            case 1:
                                mGrade++;
                                mChangeInfo.setQ2("1");
                                break;
                            case 2:
                                mGrade++;
                                mChangeInfo.setQ3("1");
                                break;
                            case 3:
                                mGrade++;
                                mChangeInfo.setQ4("1");
                                break;
                            case 4:
                                mGrade++;
                                mChangeInfo.setQ5("1");
                                break;
                            case 5:
                                mGrade++;
                                mChangeInfo.setQ6("1");
                                break;
                            case 6:
                                mGrade++;
                                mChangeInfo.setQ7("1");
                                break;
                            case 7:
                                mGrade++;
                                mChangeInfo.setQ8("1");
                                break;
                            case 8:
                                mGrade++;
                                mChangeInfo.setQ9("1");
                                break;
                            case 9:
                                mGrade++;
                                mChangeInfo.setQ10("1");
                                break;
                            case 10:
                                mGrade++;
                                mChangeInfo.setQ11("1");
                                break;
                            case 11:
                                mGrade++;
                                mChangeInfo.setQ12("1");
                                break;
                            // Index 12 is the last answer for which 3 and for which 5 with mSex
                            // "1".
                            case 12:
                                mGrade++;
                                mChangeInfo.setQ13("1");
                                break;
                            case 13:
                                mGrade++;
                                mChangeInfo.setQ14("1");
                                break;
                            case 14:
                                mGrade++;
                                mChangeInfo.setQ15("1");
                                break;
                            case 15:
                                mGrade++;
                                mChangeInfo.setQ16("1");
                                break;
                            case 16:
                                mGrade++;
                                mChangeInfo.setQ17("1");
                                break;
                            case 17:
                                mGrade++;
                                mChangeInfo.setQ18("1");
                                break;
                            case 18:
                                mGrade++;
                                mChangeInfo.setQ19("1");
                                break;
                            // Index 19 is the last answer for which 6, 9 and 10.
                            case 19:
                                mGrade++;
                                mChangeInfo.setQ20("1");
                                break;
                            case 20:
                                mGrade++;
                                mChangeInfo.setQ21("1");
                                break;
                            case 21:
                                mGrade++;
                                mChangeInfo.setQ22("1");
                                break;
                            // Index 22 is the last answer for which 4, which 11 and which 1 with
                            // mSex "1".
                            case 22:
                                mGrade++;
                                mChangeInfo.setQ23("1");
                                break;
                            // Index 23 is the last answer for which 8 and for which 1 with mSex
                            // "2".
                            case 23:
                                mGrade++;
                                mChangeInfo.setQ24("1");
                                break;
                            case 24:
                                mGrade++;
                                mChangeInfo.setQ25("1");
                                break;
                            case 25:
                                mGrade++;
                                mChangeInfo.setQ26("1");
                                break;
                            case 26:
                                mGrade++;
                                mChangeInfo.setQ27("1");
                                break;
                            case 27:
                                mGrade++;
                                mChangeInfo.setQ28("1");
                                break;
                            // Index 28 is the last answer for which 5 with mSex "2".
                            case 28:
                                mGrade++;
                                mChangeInfo.setQ29("1");
                                break;
                            case 29:
                                mGrade++;
                                mChangeInfo.setQ30("1");
                                break;
                            case 30:
                                mGrade++;
                                mChangeInfo.setQ31("1");
                                break;
                            case 31:
                                mGrade++;
                                mChangeInfo.setQ32("1");
                                break;
                            case 32:
                                mGrade++;
                                mChangeInfo.setQ33("1");
                                break;
                            case 33:
                                mGrade++;
                                mChangeInfo.setQ34("1");
                                break;
                            case 34:
                                mGrade++;
                                mChangeInfo.setQ35("1");
                                break;
                            // Index 35 is the last answer for which 7.
                            case 35:
                                mGrade++;
                                mChangeInfo.setQ36("1");
                                break;
                        }
                        // Recounts from the record now that this page's field holds "1". For
                        // example, with Q1="1" and Q2="0", checking the first button on index 1
                        // sets Q2="1" and mGrade becomes 2.
                        mGrade = getScore();
                    }
                }
            });
            // Mirror of rb1's listener: on a check it writes "0" into Q(position + 1) and
            // recounts.
            rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Choosing "no" also counts as an answer for the next check.
                        mCanNext = true;
                        switch (position) {
                            case 0:
                                // The guarded decrement keeps mGrade from going negative in
                                // between, but the recount after the switch sets the final value
                                // anyway.
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ1("0");
                                break;
                            case 1:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ2("0");
                                break;
                            case 2:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ3("0");
                                break;
                            case 3:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ4("0");
                                break;
                            case 4:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ5("0");
                                break;
                            case 5:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ6("0");
                                break;
                            case 6:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ7("0");
                                break;
                            case 7:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ8("0");
                                break;
                            case 8:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ9("0");
                                break;
                            case 9:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ10("0");
                                break;
                            case 10:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ11("0");
                                break;
                            case 11:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ12("0");
                                break;
                            // "0" for index 12, the last answer of which 3 and of which 5 with
                            // mSex "1".
                            case 12:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ13("0");
                                break;
                            case 13:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ14("0");
                                break;
                            case 14:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ15("0");
                                break;
                            case 15:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ16("0");
                                break;
                            case 16:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ17("0");
                                break;
                            case 17:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ18("0");
                                break;
                            case 18:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ19("0");
                                break;
                            // "0" for index 19, the last answer of which 6, 9 and 10.
                            case 19:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ20("0");
                                break;
                            case 20:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ21("0");
                                break;
                            case 21:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ22("0");
                                break;
                            // "0" for index 22, the last answer of which 4, which 11 and which 1
                            // with mSex "1".
                            case 22:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ23("0");
                                break;
                            case 23:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ24("0");
                                break;
                            case 24:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ25("0");
                                break;
                            case 25:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ26("0");
                                break;
                            case 26:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ27("0");
                                break;
                            case 27:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ28("0");
                                break;
                            // "0" for index 28, the last answer of which 5 with mSex "2".
                            case 28:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ29("0");
                                break;
                            case 29:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ30("0");
                                break;
                            case 30:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ31("0");
                                break;
                            case 31:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ32("0");
                                break;
                            case 32:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ33("0");
                                break;
                            case 33:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ34("0");
                                break;
                            case 34:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ35("0");
                                break;
                            // "0" for index 35, the last answer of which 7.
                            case 35:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ36("0");
                                break;
                        }
                        // For example, with Q1="1" and Q2="1", checking the second button on index
                        // 1 sets Q2="0" and the recount drops mGrade from 2 to 1.
                        mGrade = getScore();
                    }
                }
            });
            // One-based page number, so index 0 shows "1".
            pageNumber = position + 1;
            // Each case sets the counter, picks the question at this index from the list for which
            // (and for mSex with which 1 and 5), and restores the stored answer from Q(index + 1).
            // A few cases also style the next button on a test's last page. getCount bounds the
            // pager, so an index past a shorter list's end is never built.
            switch (position) {
                /*-----------------------------1--------------------------------*/
                case 0:
                    // First page: there is nothing before it, so the previous button is hidden.
                    // Every list has an entry at index 0.
                    tvLast.setVisibility(View.GONE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // "1" checks the first button and "0" the second. Null or any other text
                    // leaves both unchecked and mCanNext false, so next only shows the toast.
                    String Q1 = mChangeInfo.getQ1();
                    if (TextUtils.equals("1", Q1)) {
                        // setChecked fires the listener attached above, which writes the same "1"
                        // back into Q1 and recounts mGrade. The listeners must therefore be
                        // attached before this restore for a loaded record to give a correct
                        // count.
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q1)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------2--------------------------------*/
                case 1:
                    // Page 2, answer kept in Q2. From this index on, each case shows the previous
                    // button.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // Restoring Q2 for a loaded record also recounts mGrade through the listener.
                    String Q2 = mChangeInfo.getQ2();
                    if (TextUtils.equals("1", Q2)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q2)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------3--------------------------------*/
                case 2:
                    // Page 3, answer in Q3; every list still has an entry here.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q3 = mChangeInfo.getQ3();
                    if (TextUtils.equals("1", Q3)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q3)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------4--------------------------------*/
                case 3:
                    // Page 4, answer in Q4.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q4 = mChangeInfo.getQ4();
                    if (TextUtils.equals("1", Q4)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q4)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------5--------------------------------*/
                case 4:
                    // Page 5, answer in Q5.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q5 = mChangeInfo.getQ5();
                    if (TextUtils.equals("1", Q5)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q5)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------6--------------------------------*/
                case 5:
                    // Page 6, answer in Q6.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q6 = mChangeInfo.getQ6();
                    if (TextUtils.equals("1", Q6)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q6)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------7--------------------------------*/
                case 6:
                    // Page 7, answer in Q7.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q7 = mChangeInfo.getQ7();
                    if (TextUtils.equals("1", Q7)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q7)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------8--------------------------------*/
                case 7:
                    // Page 8, answer in Q8.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q8 = mChangeInfo.getQ8();
                    if (TextUtils.equals("1", Q8)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q8)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------9--------------------------------*/
                case 8:
                    // Page 9, answer in Q9.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q9 = mChangeInfo.getQ9();
                    if (TextUtils.equals("1", Q9)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q9)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------10--------------------------------*/
                case 9:
                    // Page 10, answer in Q10. From here the two lists for which 1 diverge: mSex
                    // "1" sees at this index the item that mSex "2" sees at index 10, yet both
                    // store it in Q10.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q10 = mChangeInfo.getQ10();
                    if (TextUtils.equals("1", Q10)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q10)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------11--------------------------------*/
                case 10:
                    // Page 11, answer in Q11.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q11 = mChangeInfo.getQ11();
                    if (TextUtils.equals("1", Q11)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q11)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------12--------------------------------*/
                case 11:
                    // Page 12, answer in Q12. It is the second-to-last page of which 3 and of
                    // which 5 with mSex "1", and its next button stays a plain next.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q12 = mChangeInfo.getQ12();
                    if (TextUtils.equals("1", Q12)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q12)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------13--------------------------------*/
                case 12:
                    // Page 13, answer in Q13. It is the last page of TITLE_GREEN2 and of
                    // TITLE_RED_MAN, and an ordinary page for every longer list.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // A stored Q13 marks page 13 as answered, so for which 3 the result screen can
                    // open without touching the buttons.
                    String Q13 = mChangeInfo.getQ13();
                    if (TextUtils.equals("1", Q13)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q13)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Only which 3, and which 5 with mSex "1", end here. Which 5 with mSex "2"
                    // continues to index 28 and is not changed by this block.
                    if (which == 3 || which == 5) {
                        if (which == 3) {
                            // Rule shared by every last page: a new test (mId 0 or -1) or an
                            // mTestId of exactly 0 shows the next button labelled "view result" in
                            // white. Any other combination hides it and restyles the previous
                            // button, leaving the page with no forward button.
                            if (mId == 0 || mId == -1) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                if (mTestId == 0) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    // For a stored record the previous button switches to black
                                    // text on the white rounded shape.
                                    tvLast.setTextColor(getResources().getColor(R.color.black333));
                                    tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                    tvNext.setVisibility(View.GONE);
                                }
                            }
                            // For which 3 this picks the green gradient, matching the title
                            // colour.
                            if (which == 1 || which == 2 || which == 3) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                            } else if (which == 4 || which == 5) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                            } else if (which == 6) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                            } else if (which == 7) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                            } else if (which == 8) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                            } else if (which == 9 || which == 10) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                            } else if (which == 11) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                            }
                        } else if (which == 5) {
                            // Only mSex "1" ends at index 12; the 13-entry list is the one in use.
                            if (TextUtils.equals("1", mSex)) {
                                if (mId == 0 || mId == -1) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (mTestId == 0) {
                                        tvNext.setVisibility(View.VISIBLE);
                                        tvNext.setText("查看结果");
                                        tvNext.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tvLast.setTextColor(getResources().getColor(R.color.black333));
                                        tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                        tvNext.setVisibility(View.GONE);
                                    }
                                }
                                // With which 5 this picks the red gradient, matching the title.
                                if (which == 1 || which == 2 || which == 3) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                                } else if (which == 4 || which == 5) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                                } else if (which == 6) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                                } else if (which == 7) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                                } else if (which == 8) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                                } else if (which == 9 || which == 10) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                                } else if (which == 11) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                                }
                            }
                        }
                    }
                    break;
                /*-----------------------------14--------------------------------*/
                case 13:
                    // Page 14, answer in Q14. The two 13-entry lists have already ended, so this
                    // page exists only for the longer lists.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // A stored Q14 makes this page count as answered.
                    String Q14 = mChangeInfo.getQ14();
                    if (TextUtils.equals("1", Q14)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q14)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------15--------------------------------*/
                case 14:
                    // Page 15, answer in Q15. It is the last page of which 2.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q15 = mChangeInfo.getQ15();
                    if (TextUtils.equals("1", Q15)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q15)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Which 2 ends at index 14, so the last-page rule applies here.
                    if (which == 2) {//绿1
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        // For which 2 this picks the green gradient.
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------16--------------------------------*/
                case 15:
                    // Page 16, answer in Q16. It is the first index past TITLE_GREEN1, and for
                    // which 8 the page that shows layout_purple13.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // For which 8 the single stored Q16 covers the whole multi-item question on
                    // this page.
                    String Q16 = mChangeInfo.getQ16();
                    if (TextUtils.equals("1", Q16)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q16)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------17--------------------------------*/
                case 16:
                    // Page 17, answer in Q17.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q17 = mChangeInfo.getQ17();
                    if (TextUtils.equals("1", Q17)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q17)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------18--------------------------------*/
                case 17:
                    // Page 18, answer in Q18.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q18 = mChangeInfo.getQ18();
                    if (TextUtils.equals("1", Q18)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q18)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------19--------------------------------*/
                case 18:
                    // Page 19, answer in Q19; for which 8 this page shows layout_purple16.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q19 = mChangeInfo.getQ19();
                    if (TextUtils.equals("1", Q19)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q19)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------20--------------------------------*/
                case 19:
                    // Page 20, answer in Q20. It is the last page of which 6, 9 and 10.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q20 = mChangeInfo.getQ20();
                    if (TextUtils.equals("1", Q20)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q20)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // The three 20-question tests end here and get the last-page rule.
                    if (which == 6 || which == 9 || which == 10) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        // This picks blue for which 6 and cyan for 9 and 10.
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------21--------------------------------*/
                case 20:
                    // Page 21, answer in Q21. It is the first index past the 20-entry lists, and
                    // for which 8 the page that shows layout_purple18.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q21 = mChangeInfo.getQ21();
                    if (TextUtils.equals("1", Q21)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q21)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------22--------------------------------*/
                case 21:
                    // Page 22, answer in Q22.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q22 = mChangeInfo.getQ22();
                    if (TextUtils.equals("1", Q22)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q22)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------23--------------------------------*/
                case 22:
                    // Page 23, answer in Q23. It is the last page of TITLE_RED, TITLE_GRAY and the
                    // 23-entry list for which 1.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q23 = mChangeInfo.getQ23();
                    if (TextUtils.equals("1", Q23)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q23)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // This test relabels index 22 for which 1 only when mSex is "1", matching the
                    // click handler, which ends the questionnaire here in that case.
                    if ((which == 1 && TextUtils.equals("1", mSex)) || which == 4 || which == 11) {
                        // Same last-page rule as the other end pages: a new test or an mTestId of
                        // 0 gives a visible "view result" button.
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        // This picks green for which 1, red for 4 and gray for 11.
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------24--------------------------------*/
                case 23:
                    // Page 24, answer in Q24. It is the last page of TITLE_GREEN_WOMAN and
                    // TITLE_PURPLE.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q24 = mChangeInfo.getQ24();
                    if (TextUtils.equals("1", Q24)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q24)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // No sex check is needed here: for which 1 with mSex "1" the pager has only 23
                    // pages, so this index is built for which 1 only when mSex is "2".
                    if (which == 1 || which == 8) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        // This picks green for which 1 and purple for which 8.
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------25--------------------------------*/
                case 24:
                    // Page 25, answer in Q25. Only TITLE_RED_WOMAN and TITLE_YELLOW reach this
                    // index.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q25 = mChangeInfo.getQ25();
                    if (TextUtils.equals("1", Q25)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q25)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------26--------------------------------*/
                case 25:
                    // Page 26, answer in Q26; built only for which 5 with mSex "2" and for which
                    // 7.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q26 = mChangeInfo.getQ26();
                    if (TextUtils.equals("1", Q26)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q26)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------27--------------------------------*/
                case 26:
                    // Page 27, answer in Q27.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q27 = mChangeInfo.getQ27();
                    if (TextUtils.equals("1", Q27)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q27)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------28--------------------------------*/
                case 27:
                    // Page 28, answer in Q28.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q28 = mChangeInfo.getQ28();
                    if (TextUtils.equals("1", Q28)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q28)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------29--------------------------------*/
                case 28:
                    // Page 29, answer in Q29. It is the last page of which 5 with mSex "2".
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q29 = mChangeInfo.getQ29();
                    if (TextUtils.equals("1", Q29)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q29)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Only which 5 with mSex "2" ends here, so the last-page rule applies to that
                    // test alone.
                    if (which == 5) {
                        if (TextUtils.equals("2", mSex)) {
                            if (mId == 0 || mId == -1) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                if (mTestId == 0) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvLast.setTextColor(getResources().getColor(R.color.black333));
                                    tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                    tvNext.setVisibility(View.GONE);
                                }
                            }
                            // With which 5 this picks the red gradient.
                            if (which == 1 || which == 2 || which == 3) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                            } else if (which == 4 || which == 5) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                            } else if (which == 6) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                            } else if (which == 7) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                            } else if (which == 8) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                            } else if (which == 9 || which == 10) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                            } else if (which == 11) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                            }
                        }
                    }
                    break;
                /*-----------------------------30--------------------------------*/
                case 29:
                    // Page 30, answer in Q30. Only which 7 has 30 or more questions, so from this
                    // index on only its branch in the chain runs.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q30 = mChangeInfo.getQ30();
                    if (TextUtils.equals("1", Q30)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q30)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------31--------------------------------*/
                case 30:
                    // Page 31, answer in Q31 (which 7 only).
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q31 = mChangeInfo.getQ31();
                    if (TextUtils.equals("1", Q31)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q31)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------32--------------------------------*/
                case 31:
                    // Page 32, answer in Q32 (which 7 only).
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q32 = mChangeInfo.getQ32();
                    if (TextUtils.equals("1", Q32)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q32)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------33--------------------------------*/
                case 32:
                    // Page 33, answer in Q33 (which 7 only).
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q33 = mChangeInfo.getQ33();
                    if (TextUtils.equals("1", Q33)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q33)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------34--------------------------------*/
                case 33:
                    // Page 34, answer in Q34 (which 7 only).
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q34 = mChangeInfo.getQ34();
                    if (TextUtils.equals("1", Q34)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q34)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------35--------------------------------*/
                case 34:
                    // Page 35, answer in Q35 (which 7 only).
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q35 = mChangeInfo.getQ35();
                    if (TextUtils.equals("1", Q35)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q35)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------36--------------------------------*/
                case 35:
                    // Page 36, answer in Q36. It is the last page of which 7 and the highest index
                    // any test reaches.
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q36 = mChangeInfo.getQ36();
                    if (TextUtils.equals("1", Q36)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q36)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Which 7 ends here and gets the last-page rule.
                    if (which == 7) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        // For which 7 this picks the yellow gradient.
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
            }
            return inflate;
        }

        /**
         * Removes the view returned by instantiateItem. A page rebuilt later is inflated again and
         * restores its answer from mChangeInfo.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        private int n;

        /**
         * The page count equals the length of the chosen list, which keeps every array index in
         * instantiateItem in range. It falls back to 1 when which is outside 1–11, or when which
         * is 1 or 5 and mSex is neither "1" nor "2"; that single page shows no question text.
         */
        @Override
        public int getCount() {
            // 页数取决于所选试卷，部分试卷还区分性别
            int count = 1;
            // For example, which 1 with mSex "2" gives 24 pages (indices 0–23), matching the end
            // index 23 that the next handler checks.
            if (which == 1) {
                if (TextUtils.equals("1", mSex)) {
                    count = TITLE_GREEN_MAN.length;
                } else if (TextUtils.equals("2", mSex)) {
                    count = TITLE_GREEN_WOMAN.length;
                }
            }
            else if (which == 2) {
                count = TITLE_GREEN1.length;
            }
            else if (which == 3) {
                count = TITLE_GREEN2.length;
            }

            else if (which == 4) {
                count = TITLE_RED.length;
            }

            else if (which == 5) {
                // Which 5 gives 13 pages for mSex "1" and 29 for mSex "2", matching end indices 12
                // and 28.
                if (TextUtils.equals("1", mSex)) {
                    count = TITLE_RED_MAN.length;
                } else if (TextUtils.equals("2", mSex)) {
                    count = TITLE_RED_WOMAN.length;
                }
            }

            else if (which == 6) {
                count = TITLE_BLUE.length;
            }

            else if (which == 7) {
                count = TITLE_YELLOW.length;
            }

            else if (which == 8) {
                count = TITLE_PURPLE.length;
            }

            else if (which == 9) {
                count = TITLE_CYAN.length;
            }

            else if (which == 10) {
                count = TITLE_CYAN1.length;
            }

            else if (which == 11) {
                count = TITLE_GRAY.length;
            }
            return count;
        }

        /**
         * Pages are matched by identity with the view that instantiateItem returned as the key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
