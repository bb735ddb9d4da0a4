package com.elvano.healthyarchives.com.jklc.comm;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

/*
 * Shared constants: integer codes and string keys, health questionnaire
 * option texts, and string arrays of choices used by the app.
 */
public interface OtherConstants {
	/**
	 * Every field in an interface is implicitly public, static and final, so each value here is a
	 * compile-time constant shared by all users.
	 */
	public String SIGN_CIRCLE_CASE = "sign_circle_case";

	public String ZYYF = "造影用法";

	/**
	 * 用户 id
	 */
	public String USER_ID = "userId";
	/**
	 * 用户姓名
	 */
	public String USER_NAME = "username";
	/**
	 * 用户等级
	 */
	public String VIP = "vip";
	/**
	 * 用户等级特权页面
	 */
	public String VIP_URL = "vipUrl";
	/**
	 * 用户等级特权开通金额
	 */
	public String VIP_MONEY = "vipMoney";
	/**
	 * 用户类型
	 */
	public String USER_TYPE = "userType";
	/**
	 * 体重
	 */
	public String  WEIGHT= "weight";
	/**
	 * Differs from USER_ID only in letter case, so the two keys do not point to the same stored
	 * value.
	 */
	public static final String UID = "uID";
	/**
	 * 用户信息
	 */
	public String USER_INFO = "user_infos";

	public String SEX = "sex";

	public String STUDENT_NUMBERS = "student_numbers";

	public String TAKE_DRUG_TIME = "take_drug_time";

	public String UNREADED_MESSAGE_COUNT = "unreaded_message_count";

	/**
	 * A numeric code stored as a String, so compare it with equals, not with an int.
	 */
	public String UPLOADING_PHYSICAL_EXAMINATION_DATA = "110";
    /**
     * Interface fields are final, but array contents are not: a write to an element changes the
     * list for every user of it. Any code that stores an index into this list depends on the
     * current order, so add entries at the end.
     */
    public String[] ALL_DRUG_MAP_FREQUENCY = {"1日1次", "1日2次", "1日3次", "1日4次",
            "1日5次", "1日6次", "1日8次", "1日12次",
            "1日24次", "1日48次", "2日1次", "3日1次",
            "7日1次", "7日2次", "7日3次", "14日1次",
            "21日1次",  "28日1次", "30日1次", "30日2次"};


    /**直肠*/
    public String ZC = "直肠";
    /**心内注射*/
    public String XNZS = "心内注射";
    /**胸腔注射*/
    public String XQZS = "胸腔注射";
    /**吸入*/
    public String XR = "吸入";
    /**外用*/
    public String YY = "外用";
    /**阴道*/
    public String YD = "阴道";
    /**咽喉*/
    public String YH = "咽喉";
    /**雾化*/
    public String WH = "雾化";
    /**血管内给药*/
    public String XGNGY = "血管内给药";
    /**眼部*/
    public String YB = "眼部";
    /**羊膜腔内注射*/
    public String YMQNZS = "羊膜腔内注射";

    /**
     * These two codes differ only by the final digit. Keep them distinct so their handlers do not
     * mix.
     */
    public int TIME_CHOOSE_HOUR_MINUTE = 411;
    public int TIME_CHOOSE_HOUR_MINUTE2 = 414;
    public String TURNBACK_INFORMATION="turnback_information";
    public String SIGN_CIRCLE="sign_circle";

    public int TCMS_PRESCRIPTIONS = 178;

    public String TURNBACK_INFORMATION_COMMUNITY="turnback_information_community";
    /**
     * Keep the integer codes in this interface unique: two constants with the same value could not
     * be told apart wherever they are compared.
     */
    public int TIP_OFF_SIGN_CIRCLE = 22223;
    public String SERVICE_XIE_YI="yinSiXieYi";
    public int SIGN_CIRCLE_REFRESH = 111111;

    public String WHICH = "which";


    /**
     * 体温
     */
    public int TEMPERATURE = 1;

    /**
     * 出汗的DTO中的ID
     */
    public int SWEATDTO = 13;

    /**
     * 便秘的DTO中的ID
     */
    public int STOOLPEEDTO = 8;


    /**
     * 睡眠的DTO中的ID
     */
    public int SLEEPDTO = 9;

    /**
     * 病假的DTO中的ID
     */
    public int SICKLAW = 17;

    /**
     * 运动的DTO中的ID
     */
    public int SPORTSDTO = 5;

    /**
     * 体重的DTO中的ID
     */
    public int WEIGHTDTO = 20;

    /**
     * 腰围的DTO中的ID
     */
    public int WAISTLINEDTO = 21;
    /**
     * 舌象的DTO中的ID
     */
    public int TONGUEDTO = 14;
    public String YES = "yes";

    /**
     * 出汗方面
     */
    public int SWEAT = 140;
    /**
     * Option texts are compared or shown as they are; any change in wording, including full-width
     * punctuation, must match the stored answers.
     */
    public String SWEAT1 = "平时易汗出，活动后尤甚";
    public String SWEAT2 = "平时不出汗";
    public String SWEAT3 = "睡时汗出";
    public String SWEAT4 = "醒后汗出";
    public String SWEAT5 = "单头汗出";
    public String SWEAT6 = "手足心汗出";
    public String SWEAT7 = "半身出汗";

    /**
     * 舌象方面的选择题
     */
    public int TONGUE_SHAPE = 141;
    public String TONGUE_SHAPE1 = "舌体正常";
    public String TONGUE_SHAPE2 = "舌体肥大或满口有齿痕";
    public String TONGUE_SHAPE3 = "舌体瘦小";

    public int TONGUE_COLOR = 142;
    public String TONGUE_COLOR1 = "舌质正常";
    public String TONGUE_COLOR2 = "舌质淡";
    public String TONGUE_COLOR3 = "舌质红";
    public String TONGUE_COLOR4 = "舌青紫";
    public String TONGUE_COLOR5 = "舌绛红";
    public String TONGUE_COLOR6 = "舌尖红";
    public String TONGUE_COLOR7 = "舌边尖红";

    /**
     * 性功能方面的选择
     */
    public int SEX_DISEASE = 426;

    /**
     * 糖尿病方面的选择
     */
    public int TANGNIAOBING = 11116;

    public int ZHIYEBING = 11126;

    public int ZHONGLIU = 11120;

    public int SIGHT = 11128;

    public int SPEAK = 11131;

    public int SPIRIT = 11133;

    /**
     * Written with four digits. It is a separate value from the five-digit codes above and not a
     * shorter form of them.
     */
    public int SMOKE = 1112;

    public int UNDRINK = 1115;

    public int SMOKE_GUIDE = 337;

    /**
     * 睡眠方面的选择
     */
    public int SLEPP_INSOMNIA_CONDITION = 127;
    /**
     * The field names keep the spelling SLEPP, and code referring to them must use it too.
     */
    public String SLEPP_INSOMNIA_CONDITION1 = "不易入睡";
    public String SLEPP_INSOMNIA_CONDITION2 = "睡后易醒，醒后再难入睡";
    public String SLEPP_INSOMNIA_CONDITION3 = "醒后能迅速再次入睡";
    public String SLEPP_INSOMNIA_CONDITION4 = "时时惊醒";
    public String SLEPP_INSOMNIA_CONDITION5 = "噩梦（有时会从梦中惊醒）";

    public int SLEPP_DREAM_CONDITION = 128;
    public String SLEPP_DREAM_CONDITION1 = "无梦";
    public String SLEPP_DREAM_CONDITION2 = "少梦(偶而做梦、醒后记不清楚)";
    public String SLEPP_DREAM_CONDITION3 = "多梦(梦寐纷纭)";

    public int SLEPP_GETUP_CONDITION = 129;
    public String SLEPP_GETUP_CONDITION1 = "精力充沛";
    public String SLEPP_GETUP_CONDITION2 = "早晨醒后意犹未尽还想多躺一会儿";

    /**
     * Spelled SLEEP, unlike the SLEPP fields above.
     */
    public int SLEEP_CONDITION = 130;
    public String SLEEP_CONDITION1 = "困倦易睡";
    public String SLEEP_CONDITION2 = "朦胧不清醒";
    public String SLEEP_CONDITION3 = "饭后神疲困倦易睡";

    public int SHIT_STATUS_DES = 125;

    /**
     * 味道方面
     */
    public int TASTE_STATUS_DES = 122;
    /**
     * 渴方面
     */
    public int THIRST_STATUS_DES = 123;
    /**
     * 喝水
     */
    public int THIRSTY_DRINK = 1214;
    /**
     * 解渴
     */
    public int THIRSTY_RELEASE = 1215;
    /**
     * 小便喝
     */
    public int THIRSTY_HC = 1216;

    /**
     * 吞咽方面
     */
    public int THROAT_CONDITION = 1218;
    /**
     * 便的说明
     */
    public int STOOL_NUM = 1219;
    public String STOOL_NUMBER1 = "每天一次";
    public String STOOL_NUMBER2 = "每天两次";
    public String STOOL_NUMBER3 = "每天两次以上";
    public String STOOL_NUMBER4 = "两天一次";
    public String STOOL_NUMBER5 = "三天一次";
    public String STOOL_NUMBER6 = "4-10天一次";

    /**
     * 便条件的选择
     */
    public int STOOL_SHAPE = 1220;
    public String STOOL_SHAPE1 = "偏干";
    public String STOOL_SHAPE2 = "稀溏或完谷不化";
    public String STOOL_SHAPE3 = "先干后稀";
    public String STOOL_SHAPE4 = "硬如算盘子呈颗粒状";
    public String STOOL_SHAPE5 = "软而呈条形";

    /**
     * 便速的选择
     */
    public int STOOL_SPEED = 1221;
    public String STOOL_SPEED1 = "排解迅速";
    public String STOOL_SPEED2 = "排解正常";
    public String STOOL_SPEED3 = "排解困难";


    /**
     * 大便排解情况
     */
    public String STOOL_CONDITION1 = "大便排解粘腻/下坠";
    /**
     * This text and STOOL_CONDITION1 have no integer code of their own, unlike the other question
     * groups.
     */
    public String STOOL_CONDITION2 = "大便排解是肛门灼热";

    public String SZQ = "生殖器";
    public String WC_1 = "卫生厕所";
    public String WC_2 = "一格或两格粪池";
    public String WC_3 = "马桶";
    public String WC_4 = "露天粪池";
    public String WC_5 = "简易棚厕";

    /**
     * 肠道测验说明
     */
    public String YELLOW = "　　肠道不仅是一个消化器官，又是一个很大的生态系统。如果肠道的生态失调，引起肠道的炎症，造成肠道渗漏，就会成为许多疾病的病因。通过以下的测验，确定您的肠道是否存在问题，以及问题的程度。执行完六周计划后，再测试一次，看看自己的进步。";

    public String WHITE_WINE = "白酒";
    public String YELLOW_WINE = "黄酒";

    /**
     * 解毒
     */
    public String YELLOW_JIEDU = "（1）N-乙酰半胱氨酸；\n（2）槲皮素。";

    /**
     * 补充剂
     */
    public String YELLOW_BUCHONGJI = "（1）谷氨酰胺；\n（2）硫酸锌；\n（3）维生素A；\n（4）维生素B3（泛酸）；\n（5）益生菌和益生元；\n（6）亚麻酸；\n（7）Omega-3脂肪酸。";

    /**
     * 过敏源
     */
    public String YELLOW_GUOMINYUAN = "（1）避免食用的物质：反式脂肪酸、精制糖、食品添加剂、高血糖指数的食物、含有激素或抗生素的食物等；\n（2）如果麸质或牛奶过敏，应严禁食用；\n（3）使用过滤水。";

    /**
     * 饮食
     */
    public String YELLOW_YINSHI = "（1）将低血糖指数的果蔬纳入日常饮食食谱；\n（2）补充坚果，每天补充适量的杏仁、核桃、山核桃或者榛子等。";

    /**
     * 帮助
     */
    public String YELLOW_HELP = "消化测试分数大于8时，请联系专家，寻求额外的帮助。";

    /**
     * Named in lower case, unlike the other constants. It begins with the same full-width indent
     * as YELLOW.
     */
    public String purple = "　　随着工业化快速发展，来自环境、食物、水等方面的毒素压力越来越大，毒素影响人的健康问题也越来越突出。下面这个测验可以帮助您是否存在毒素问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。";
    /**
     * 姓名
     */
    public String PATIENT_INFO = PreferenceUtils.getString(ExitApplication.context, "username", "null");


    /**
     * 过敏药物
     */
    public String[] ALLERGY_DRUG_TYPES = new String[]{"青霉素类抗生素", "磺胺类抗生素", "头孢素类抗生素","含碘药品","酒精","镇定剂麻剂","其他药物过敏源"};


    /**
     * 环境过敏源
     */
    public String[] ALLERGY_ENVIRONMENT_TYPES = new String[]{"植物花粉", "动物皮毛", "空气粉尘","其他环境过敏源"};
    /**
     * 食品过敏源
     */
    public String[] ALLERGY_FOOD_TYPES = new String[] {"猪肉","羊肉","牛肉","牛奶","蛋及蛋制品","鸡、鸭等禽类食品","鱼、虾等水产品类食品","水果(包括带壳的果仁)","其他食物过敏源" };

    /**
     * 政治面貌
     */
    public String[] POLITICS_STATUS_S = new String[] {"中共党员","中共预备党员","共青团员","民革会员","民盟盟员","民建会员","民进会员","农工党党员","致公党党员","九三学社社员","台盟盟员","无党派民主人士","群众"};
    /**
     * 民族
     */
    public String[] NATIONS = new String[] {"汉族","蒙古族","回族","藏族","维吾尔族","苗族","彝族","壮族","布依族","朝鲜族","满族","侗族","瑶族","白族","土家族","哈尼族","哈萨克族","傣族","黎族","傈僳族","佤族","畲族","高山族","拉祜族","水族","东乡族","纳西族","景颇族","柯尔克孜族","土族","达斡尔族","仫佬族","羌族","布朗族","撒拉族","毛南族","仡佬族","锡伯族","阿昌族","普米族","塔吉克族","怒族","乌兹别克族","俄罗斯族","鄂温克族","崩龙族","保安族","裕固族","京族","塔塔尔族","独龙族","鄂伦春族","赫哲族","门巴族","珞巴族","基诺族","其他","外国血统中国人士" };
    /**
     * 化验检查标本种类
     */
    public String[] CHEMISTRY_CHECK_TYPES = new String[]{"血清","血浆","全血","尿液","粪便","羊水","腹水","胆汁","脑脊液","胃液","结膜分泌物","十二指肠液","头发","乳汁","指甲","鼻分泌物","胰腺分泌液","胸腔积液/腹腔积液","前列腺液","唾液","精液","皮肤","汗液","滑液","泪液","阴道分泌物","玻璃体","痰/支气管肺泡灌洗液（BAL）"};
}
