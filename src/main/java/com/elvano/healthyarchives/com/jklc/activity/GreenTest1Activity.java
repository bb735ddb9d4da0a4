package com.elvano.healthyarchives.com.jklc.activity;

/**
 * Each trailing number is the 1-based position of its entry, so "//n" sits at array index n-1.
 * Inserting or removing an entry shifts every later index and the numbers after it.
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
     * Same list as TITLE_GREEN_WOMAN minus the premenstrual item, so 23 entries against 24. From
     * the tenth entry on, a position here matches the next position in the woman list: index 9
     * here is index 10 there. Code that shares answers or scores between the two lists by index
     * must allow for this shift.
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
     * Holds 15 entries, numbered 1 to 15 by the trailing comments.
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
     * Holds 13 entries. The trailing comma after the last one adds no element, so the length stays
     * 13.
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
     * Holds 23 entries, the same count as TITLE_GREEN_MAN. Matching lengths do not mean the two
     * lists share questions.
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
     * Unlike the other lists, these 29 entries carry no position comments. Count the entries
     * directly when matching an index to a question.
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
}
