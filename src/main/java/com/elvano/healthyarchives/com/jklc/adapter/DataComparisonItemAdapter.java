/*
 * Shows a list of questionnaire answers, one row per item, with two check marks per row that
 * compare an earlier answer with a test answer. Each row's text is looked up in one of the fixed
 * question tables. The constructor's `which` value picks the table, and for `which` 1 and 5 the
 * patient's sex does too, read from saved preferences. getView turns each item's numeric strings
 * into ints, uses name minus one as the table index and shows each icon only when its score is
 * exactly 1. The fields `position` and `mSex` are shared and are overwritten on every getView
 * call, so they only hold values for the row being bound.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DataComparisonModel;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import java.util.List;

public class DataComparisonItemAdapter extends BaseAdapter {
    /**
     * Activity used for drawable lookup and for the application context passed to PreferenceUtils;
     * row inflation uses ExitApplication.context instead.
     */
    private Activity context;
    /**
     * Selects the question table in getView: 1 to 11 are handled, and any other value sets no
     * text, so a row keeps whatever text its view already had.
     */
    private int which;
    /**
     * Scratch index recomputed from each item's name before use; the initial 1 is never read.
     */
    private int position = 1;
    private List<DataComparisonModel.DataBean> mData;
    /**
     * Sex code from the saved patient info: "1" selects the male table and "2" the female one. Any
     * other value, including null, leaves the text unset for `which` 1 and 5.
     */
    private String mSex;
    /**
     * Used for `which` 1 with sex "2"; 24 entries, so names 1 to 24 are valid. It has one more
     * entry than TITLE_GREEN_MAN, so from name 10 on the same number gives different text: name
     * "10" gives index 9, which is the premenstrual item here but the swallowing item in the male
     * table.
     */
    private static final String[] TITLE_GREEN_WOMAN = {
            "我很少吃深绿色的蔬菜、海带、麦麸，或胚芽、杏仁、腰果、荞麦",
            "我经常感觉到疲惫",
            "我很难入睡或常失眠",
            "我对噪声很敏感",
            "我每天的排便次数少于两次",
            "我有气喘",
            "我会肌肉抽筋",
            "我的腿或手会抽筋",
            "我经常头痛或偏头痛",
            "我常有经前症候群",
            "吞咽有时候对我来说很困难",
            "我有不宁腿症候群（Restless Leg Symdrome）",
            "我有胃食管逆流",
            "我常感到烦躁",
            "我很沮丧",
            "我很焦虑",
            "我有注意力缺失症",
            "我的生活里有很多压力",
            "我有自闭症",
            "我有肾结石",
            "我心跳得很厉害，有时候会漏跳几下或心悸",
            "我有心脏病或心脏衰竭",
            "我有二尖瓣脱垂的疾病",
            "我有糖尿病",
    };

    /**
     * Used for `which` 1 with sex "1"; 23 entries, so valid names are 1 to 23.
     */
    private static final String[] TITLE_GREEN_MAN = {
            "我很少吃深绿色的蔬菜、海带、麦麸，或胚芽、杏仁、腰果、荞麦",
            "我经常感觉到疲惫",
            "我很难入睡或常失眠",
            "我对噪声很敏感",
            "我每天的排便次数少于两次",
            "我有气喘",
            "我会肌肉抽筋",
            "我的腿或手会抽筋",
            "我经常头痛或偏头痛",
            "吞咽有时候对我来说很困难",
            "我有不宁腿症候群（Restless Leg Symdrome）",
            "我有胃食管逆流",
            "我常感到烦躁",
            "我很沮丧",
            "我很焦虑",
            "我有注意力缺失症",
            "我的生活里有很多压力",
            "我有自闭症",
            "我有肾结石",
            "我心跳得很厉害，有时候会漏跳几下或心悸",
            "我有心脏病或心脏衰竭",
            "我有二尖瓣脱垂的疾病",
            "我有糖尿病",
    };

    /**
     * Used for `which` 2, independent of sex; 15 entries, valid names 1 to 15.
     */
    private static final String[] TITLE_GREEN1 = {
            "我在室内工作",
            "我几乎不外出晒太阳",
            "我大多时候会涂上防晒油",
            "我有季节性情绪失调（Seasonal Affective Disorder）和冬季抑郁症（Winter Blues）",
            "我的肤色黑",
            "我已经60岁以上了",
            "我不吃多脂的小型鱼类，如鲭鱼、鲱鱼、沙丁鱼（膳食性维生素D的主要来源）",
            "我常常感到肌肉酸痛或无力",
            "我的骨头一碰就痛（压你的小腿骨，如果会痛，表示你缺乏维生素D）",
            "我有骨关节炎",
            "我的骨头曾骨折过两次以上",
            "我的注意力和/或记忆力明显减退",
            "我有自体免疫方面的疾病（如多发性硬化症）",
            "在我认识的人里，我好像比多数人更容易被感染",
            "我有前列腺癌",
    };

    /**
     * Used for `which` 3; 13 entries, valid names 1 to 13.
     */
    private static final String[] TITLE_GREEN2 = {
            "我的皮肤很干、很痒",
            "我的指甲很软、易碎，且容易破裂",
            "我有头皮屑",
            "我的耳垢很硬",
            "我的手臂背后或躯干会有小包隆起",
            "我常感到口渴",
            "我的关节疼痛或僵硬",
            "我每天的排便次数少于两次",
            "我的粪便不是颜色很淡、很硬，就是很臭",
            "我很沮丧，我有注意力缺失症和过动的问题，也存在记忆力减退的问题",
            "我的乳房有纤维性囊肿",
            "我几乎每个月都饱受经前症候群之苦",
            "血液检验，我的低密度脂蛋白胆固醇高、高密度脂蛋白胆固醇较低，甘油三酯较高",
    };

    /**
     * Used for `which` 4 regardless of sex; 23 entries, valid names 1 to 23.
     */
    private static final String[] TITLE_RED = {
            "我的眉毛外侧1/3越来越稀疏",
            "我很怕冷",
            "我的手脚经常冰冷",
            "我的头发越来越稀疏，我在掉头发，或者我的头发很粗糙",
            "我的皮肤和指甲都很厚",
            "我的皮肤很干",
            "我感到疲惫、肌肉疼痛或无力",
            "我的经血量很多，我有严重的经前症候群、经期也多有不适或不孕",
            "我的性欲低落",
            "我常常觉得累，尤其是早上",
            "我的记忆力和专注力大不如前",
            "我常常觉得手脚湿黏（手脚会出汗）",
            "我一直无法减重，或者最近又胖了",
            "我经常便秘",
            "我很沮丧，对什么事都没兴趣",
            "我有自体免疫疾病（如风湿性关节炎、多发性硬化症、红斑性狼疮、过敏、或酵母增生）",
            "我有低血压和心跳过低的问题",
            "我对麸质过敏，而且有肠胃疾病",
            "我一直暴露在毒素环境下",
            "我吃了太多的鲔鱼和寿司，我用汞合金修补过颗牙",
            "我曾经做过放射线治疗",
            "我饮用的是加氯或加氟的水",
            "我的家族都有甲状腺疾病",
    };

    /**
     * Used for `which` 5 with sex "2"; 29 entries, valid names 1 to 29.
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
            "我暴露在杀虫剂或重金属环境中（通过食物、水和/或空气）",
    };

    /**
     * Used for `which` 5 with sex "1"; only 13 entries, so a name above 13 throws
     * ArrayIndexOutOfBoundsException for a male patient.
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
     * Used for `which` 6; 20 entries, valid names 1 to 20.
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
     * Used for `which` 7; 36 entries, valid names 1 to 36.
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
     * Used for `which` 8; 24 entries, valid names 1 to 24.
     */
    private static final String[] TITLE_PURPLE = {
            "我一天的排尿次数很少，尿量也很少，而且颜色暗沉，味道很臭",
            "我每隔一天才排便一次，或者隔一天以上",
            "我排便不痛快，甚至排便有点困难",
            "我几乎不怎么出汗",
            "我有注意力或记忆力减退",
            "我有头痛",
            "我有疲惫",
            "我有肌肉酸痛",
            "我的衣服大多是干洗的",
            "我经常喝塑料容器里的水，或者没有过滤的自来水或井水",
            "我会找除虫的专业公司来清除屋子里或公寓里的害虫，而且/或者我会使用居家用或花园专用的化学药剂",
            "我的工作场所或住所很拥挤，通风不良，或者从不开窗",
            "我住在大型都市区或工业区里",
            "我的饮食习惯是每周至少吃一次以上的旗鱼、马头鱼、鲔鱼、鲨鱼，或其他大型鱼类",
            "我的牙齿至少用汞合金填充物补过两次以上",
            " 香水、肥皂、布料或布料店的味道、香烟的烟味等东西会让我觉得不舒服（只要有任何一项，就算 1 分，并非累计加分）：",
            "当我摄食咖啡因时，我会感到焦虑、心悸、盗汗或头晕，我会紧张不安，觉得关节和肌肉都在痛",
            "当我吃进含有味精、亚硫酸盐（常包含在酒类、水果干、色拉中）、苯酸钠（防腐剂）的食物，或红酒、奶酪、香蕉、巧克力，甚至一小口酒、大蒜或洋葱时，都会出现不良反应",
            "我经常服用醋胺酚、布洛芬、萘普生、制酸剂、治疗大肠炎、克罗恩病、周期性头痛、过敏症、恶心、拉肚子、消化不良的药物等物质或药物（只要有任何一项，就算 1 分，并非累计加分）：",
            "我曾有过黄疸病（全身变黄）或吉尔伯特综合征（又名“遗传性非溶血性高胆红素血症”）",
            "我有过抽烟引起的肺癌、其他类型的癌症、乳腺癌、食物敏感等病史（只要有任何一项，就算 1 分，并非累计加分）：",
            "我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史",
            "我定期注射感冒疫苗（里面含有汞金属或硫柳汞）",
            "我有纤维肌肉痛或慢性疲劳综合征",
    };

    /**
     * Used for `which` 9; 20 entries, valid names 1 to 20.
     */
    private static final String[] TITLE_CYAN = {
            "我正在饱受长期疲劳之苦",
            "我有很多事想做，但都因为感觉太累做不了",
            "疲劳干扰到我的工作、家庭或社交生活",
            "当我醒来，并不觉得精力充沛",
            "我很难入睡或睡的不安稳，要么就是醒的太早",
            "我有肌肉酸痛或不适的问题",
            "我肌肉无力",
            "我的运动耐力很差，而且做完运动后会觉得很累",
            "我的注意力和记忆力都大不如前",
            "我很烦躁，闷闷不乐",
            "在经历过某种急性压力事件、感染或创伤后，我得体重增加了，而且罹患糖尿病",
            "我经常暴饮暴食",
            "我曾处于杀虫剂、未过滤的水、非有机食物，或其他环境化学物质环境中",
            "我有长期疲惫或纤维肌肉痛的疾病",
            "我有慢性感染的病史",
            "我长期承受压力",
            "我有神经方面的疾病（阿尔茨海默、帕金森综合征、肌萎缩侧索硬化等）",
            "我的家族中，有人患有帕金森综合征、阿尔兹海默病、肌萎缩侧索硬化（ALS）、多发性硬化症或其他神经病变疾病的病史",
            "我有自闭症或注意力不足、多动症",
            "我饱受忧郁症、躁郁症或精神分裂症之苦",
    };
    /**
     * Used for `which` 10; 20 entries, valid names 1 to 20.
     */
    private static final String[] TITLE_CYAN1 = {
            "运动不是我生活中的一部分，或者占了我生活中的太多时间（一周超过 15 小时）",
            "我的体重超重（BMI 超过 25）",
            "我经常感觉到疲倦",
            "我晚上的睡眠时间少于 8 小时",
            "我经常感到肌肉疼痛或关节疼痛",
            "我对香水、烟味，或其他化学物质或烟雾很敏感",
            "在家里和/或在工作场合，我总是处在一些污染物、化学物质等包围之中",
            "我每周要喝 3 次以上的酒精饮料",
            "我抽烟或抽雪茄（或者其他东西）",
            "我工作或居住的地方有很多二手烟",
            "我使用防晒油，我不喜欢晒太阳或者我不会去做人工日光浴",
            "我认为我的生活充满压力",
            "我一周吃的深色蔬果不超过 5 份",
            "我的饮食包括相当多的油炸食物、人造奶油，或大量动物油脂（肉类、奶酪等）",
            "我一周吃两次以上的白面食品和糖",
            "我饱受慢性感冒和感染之苦（唇疱、口腔溃疡等）",
            "我不服用抗氧化剂或多种维生素",
            "我服用处方药或非处方药",
            "我有关节炎或过敏症",
            "我有糖尿病或心脏病",
    };

    /**
     * Used for `which` 11; 23 entries, valid names 1 to 23.
     */
    private static final String[] TITLE_GRAY = {
            "我的生活充满压力",
            "我很容易受到惊吓，而且会恐慌",
            "我觉得很累但又不安",
            "我紧张的时候手脚会出汗",
            "我觉得很疲累",
            "我常常全身无力，浑身发抖",
            "我站起来的时候头会晕",
            "我有黑眼圈",
            "我嗜吃甜食",
            "我吃的很咸",
            "我睡了一晚之后，精神还是不好",
            "我很难入睡，或者睡的不安稳",
            "我的注意力很难集中，或者常常精神恍惚",
            "我经常头痛",
            "我很容易感冒，常发生感染",
            "我早上一定要喝咖啡，才有精神工作",
            "我的身体经常会发生水肿",
            "我有心悸问题",
            "我对酒精、咖啡因和其他药物都有不耐症",
            "我的运动耐力很差，而且运动完后感到身体十分疲劳",
            "我有低血糖问题",
            "我的肌肉无力",
            "我的血压很低",
    };

    /**
     * Keeps the caller's list reference; getCount, getItem and getView all index into it directly.
     */
    public DataComparisonItemAdapter(List<DataComparisonModel.DataBean> data, Activity context, int which) {
        mData = data;
        this.context = context;
        this.which = which;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and caches its three child views in a ViewHolder stored as the tag only
        // when no recycled view is offered; otherwise the holder is taken back from the tag, which
        // skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_data_comparison, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
            holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The saved patient info is read again for every bound row. When it is null, mSex keeps
        // its earlier value, which stays null if no read has succeeded yet.
        GetPatientInfo patientInfo = (GetPatientInfo) PreferenceUtils.readObject(context.getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (patientInfo != null) {
            mSex = patientInfo.getPatientInfo().getSex();
        }
        String name = mData.get(index).getName();
        String frontScore = mData.get(index).getFrontScore();
        String testScore = mData.get(index).getTestScore();
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric strings, so
        // each of the three fields must hold a plain integer.
        int frontScoreInt = Integer.parseInt(frontScore);
        int testScoreInt = Integer.parseInt(testScore);
        int nameInt = Integer.parseInt(name);
        // name holds the 1-based question number
        position = nameInt-1;
        // Only a score of exactly 1 shows the check; 0, 2 or any other value hides the icon.
        // INVISIBLE keeps its space, so the two icon columns stay aligned, and setting it here
        // also clears a check left visible on a recycled row.
        if (frontScoreInt == 1) {
            holder.img1.setVisibility(View.VISIBLE);
            holder.img1.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checked_blue));
        } else {
            // Visibility must be reset in both branches because convertView may still carry the
            // previous row's state.
            holder.img1.setVisibility(View.INVISIBLE);
        }
        // Same rule as above for the test score in the second icon.
        if (testScoreInt == 1) {
            holder.img2.setVisibility(View.VISIBLE);
            holder.img2.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checked_blue));
        } else {
            holder.img2.setVisibility(View.INVISIBLE);
        }

        // Maps `which` to a table: 1 green by sex, 2 GREEN1, 3 GREEN2, 4 RED, 5 red by sex, 6
        // BLUE, 7 YELLOW, 8 PURPLE, 9 CYAN, 10 CYAN1, 11 GRAY.
        if (which == 1) {
            // TextUtils.equals returns false for null rather than throwing, so an unknown sex
            // simply falls through without setting text.
            if (TextUtils.equals("1", mSex)) {
                holder.text.setText(TITLE_GREEN_MAN[position]);
            } else if (TextUtils.equals("2", mSex)) {
                holder.text.setText(TITLE_GREEN_WOMAN[position]);
            }
        } else if (which == 2) {
            holder.text.setText(TITLE_GREEN1[position]);
        } else if (which == 3) {
            holder.text.setText(TITLE_GREEN2[position]);
        } else if (which == 4) {
            holder.text.setText(TITLE_RED[position]);
        } else if (which == 5) {
            // The red tables differ in size (13 for "1", 29 for "2"), so the same name can be
            // valid for one sex and out of range for the other.
            if (TextUtils.equals("1", mSex)) {
                holder.text.setText(TITLE_RED_MAN[position]);
            } else if (TextUtils.equals("2", mSex)) {
                holder.text.setText(TITLE_RED_WOMAN[position]);
            }
        } else if (which == 6) {
            holder.text.setText(TITLE_BLUE[position]);
        } else if (which == 7) {
            holder.text.setText(TITLE_YELLOW[position]);
        } else if (which == 8) {
            holder.text.setText(TITLE_PURPLE[position]);
        } else if (which == 9) {
            holder.text.setText(TITLE_CYAN[position]);
        } else if (which == 10) {
            holder.text.setText(TITLE_CYAN1[position]);
        } else if (which == 11) {
            holder.text.setText(TITLE_GRAY[position]);
        }


        return convertView;
    }

    /**
     * Holds the row's text and its two icons. One instance is attached per inflated row view
     * through setTag and is reused each time that view is recycled.
     */
    static class ViewHolder {
        TextView text;
        ImageView img1;
        ImageView img2;
    }
}
