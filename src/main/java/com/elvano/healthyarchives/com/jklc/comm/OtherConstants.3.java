package com.elvano.healthyarchives.com.jklc.comm;

/**
 * Shared constants for the health-addition screens, the medication questionnaires and fixed advice
 * text. The values have to stay unique within each group that is compared together.
 */
public interface OtherConstants {

	/**
	 * The numeric codes run in two bands, 1111-1113 and 1213-1222. Any new code has to avoid every
	 * existing value so a switch or lookup keyed on it stays unambiguous.
	 */
	public static final int HEALTH_ADDITION_POSITION = 1111;
	public static final int HEALTH_ADDITION_BODY_POSITION = 1112;
	public static final int HEALTH_ADDITION_MESSURE_TYPE = 1113;
	public static final int HEALTH_ADDITION_BLOOD_FAT = 1213;
	public static final int HEALTH_ADDITION_BODY_TEMP = 1214;
	public static final int HEALTH_ADDITION_SLEEP = 1215;
	public static final int HEALTH_ADDITION_EAT = 1216;
	public static final int HEALTH_ADDITION_PEE = 1217;
	public static final int HEALTH_ADDITION_SHIT = 1218;
	public static final int HEALTH_ADDITION_FOOT_TEMP = 1219;
	public static final int HEALTH_ADDITION_SHIT_FIRST = 1220;
	public static final int HEALTH_ADDITION_SHIT_SECOND = 1221;
	public static final int HEALTH_ADDITION_SHIT_THIRD = 1222;

	//ABOUT HEALTH ADDITION
	public static final String HEAD_ICON = "head_icon";
	/**
	 * These string keys label stored or passed data. Renaming a value makes data written under the
	 * old key unreadable.
	 */
	public static final String HEALTH_ADDITION = "health_addition";
	public static final String HEALTH_PRODUCTION_LIST = "health_production_list";

	public static final int GUANXINBING = 11117;

	//ABOUT HISTORY
	public static final String GUIDE_HISTORY = "guide_history";
	
	
	public static final String HEALTH_TEST_KNOWLEDGE = "health_test_knowledge";
	public static final String HEALTH_TEST_DEPENDENCE = "health_test_dependence";
	public static final String HEALTH_TEST_BELIEF = "health_test_belief";

	public static final String HC = "患处"; 

	//======================Info health monitor
	public static final String HEALTH_TEST_KNOWLEDGE_A1 = "A1 您是否知道所服用药物的名称、功能主治和用法用量";
	public static final String HEALTH_TEST_KNOWLEDGE_A2 = "A2 您是否了解所服用药物的副作用";
	public static final String HEALTH_TEST_KNOWLEDGE_A3 = "A3 您是否了解所服用药物之间的相互作用";
	public static final String HEALTH_TEST_KNOWLEDGE_A4 = "A4 忘服、漏服药物后,您是否知道如何处理";
	public static final String HEALTH_TEST_KNOWLEDGE_A5 = "A5 您是否了解老年人的生理特点及用药特殊性";
	public static final String HEALTH_TEST_KNOWLEDGE_A6 = "A6 您是否了解一日三次或一日俩次服药的具体时间";
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_1 = "注: 不了解,0分; 了解一点,1分;";
	public static final String HEALTH_TEST_KNOWLEDGE_ALL = "完全了解";

	
	public static final String HEALTH_TEST_DEPENDENCE_C1 = "C1 您是否有漏服、错服、忘记服药的经历?";
	public static final String HEALTH_TEST_DEPENDENCE_C2 = "C2 您是否有为了增加疗效,自己随意增加服药量的行为?";
	public static final String HEALTH_TEST_DEPENDENCE_C3 = "C3 您是否有因为没有效果或症状好转就自己随意停药或减量的行为?";
	public static final String HEALTH_TEST_DEPENDENCE_C4 = "C4 当换一种新药时,您是否会主动咨询药店的执业药师?";
	public static final String HEALTH_TEST_DEPENDENCE_C5 = "C5 服药时,您是否认真查看药品说明书?";
	public static final String HEALTH_TEST_DEPENDENCE_C6 = "C6 您是否会主动咨询医生有关药物的用法用量和注意事项?";
	/**
	 * C1-C3 score in reverse: seldom 3, sometimes 2, often 1. C4-C6 score forward, 1 to 3. Six
	 * items therefore give a total of 6 to 18.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_1 = "注:问题C1-C3,“很少有时经常”对应3分,2分,1分"; //3 2 1
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_2 = "问题C4-C6,“很少,有时,经常”对应1分,2分,3分"; //1 2 3
	/**
	 * A total of 13 or less counts as poor adherence and 14 or more as good. For example, all
	 * "sometimes" answers give 12, which is poor.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_3 = "用药依从性得分≤13分为依从性“差”; ≥14分为依从性“佳”";  //≤13
	public static final String HEALTH_TEST_DEPENDENCE_SELDOM = "很少";
	public static final String HEALTH_TEST_DEPENDENCE_SOMETIME = "有时";
	public static final String HEALTH_TEST_DEPENDENCE_ALWAYS = "经常";

	
	/**
	 * B1-B5 are answered with agree, unsure or disagree.
	 */
	public static final String HEALTH_TEST_BELIEF_B1 = "B1 我认为是药三分毒,服药总是对身体有害,不严重没必要用药";
	public static final String HEALTH_TEST_BELIEF_B2 = "B2 我认为自己可以凭经验和感觉,就能管理好自己的日常生活";
	public static final String HEALTH_TEST_BELIEF_B3 = "B3 我认为新药、贵药、进口药,药效比老药、便宜药、国产药好";
	public static final String HEALTH_TEST_BELIEF_B4 = "B4 高血压等慢性病,如坚持服药和非药物治疗,是可以控制的";
	public static final String HEALTH_TEST_BELIEF_B5 = "B5 我认为中草药、中成药比西药安全,可以长期服药";
	/**
	 * B1, B2, B4 and B5 score 0, 1, 0 in that answer order. B3 scores 1, 0, 0, so only agreeing
	 * earns its point. The total runs from 0 to 5.
	 */
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_1 = "注:用药信念分值设定,B1,B2,B4,B5分值均依次为0,1,0"; //0 1 0
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_2 = "B3 分值为1,0,0 "; //1 0 0
	/**
	 * A score of 0-2 rates poor and 3-5 rates good. The text and the trailing comment must keep
	 * the same bounds as the scoring code.
	 */
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_3 = "老年人合理用药信念得分:差,0-2分;优,3-5分";  //0~2 /3~5
	public static final String HEALTH_TEST_BELIEF_YES = "同意";
	public static final String HEALTH_TEST_BELIEF_UNSURE = "不确定";
	public static final String HEALTH_TEST_BELIEF_NO = "不同意";


	public static final String GYAN = "　　正常的新陈代谢，就是人体把吸入进体内的氧气和食物加以处理，转变成能量，成为生命的燃料。新陈代谢失常，肌体的能量供应不足，就会出现一系列的问题。下面这个测验可以帮助您是否存在新陈代谢问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GYAN1 = "　　过量的自由基或氧化压力，会影响人体的新陈代谢，导致体重增加、糖尿病和快速老化等一系列问题。以下测验检测自己是否有高氧化压力的风险，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。";
	public static final String GREEN = "　　镁作为酶的激活剂，促进骨的形成；调节神经肌肉的兴奋性；维护胃肠道和激素的功能；可以让肌肉放松下来；与含钙食品一同补充，能促进钙的吸收。镁缺乏可致血清钙下降，神经肌肉兴奋性亢进；可有房室性早搏、房颤以及室速与室颤，血压升高；镁耗竭可以导致胰岛素抵抗等。\n　　以上测试，用来确定缺镁的严重性。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GREEN1 = "　　维生素D也是一种类固醇激素，有五种化合物，对健康关系较密切的是维生素D2和维生素D3。据研究，心脏病、肺病、癌症、糖尿病、高血压、精神分裂症和多发性硬化等疾病形成都与缺乏维生素D密切相关。下面的测验可以帮助你了解你的维生素是否过低及严重程度。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GREEN2 = "　　OMEGA-3脂肪酸，是控制发炎、血糖和新陈代谢的关键因子。以下测验可以协助你知道OMEGA-3脂肪酸缺乏的程度。执行完六周计划后，再测试一次，看看自己的进步。";
	/**
	 * The thresholds in these help texts are 7 for stress, 3 for magnesium and vitamin D, and 4
	 * for omega-3. The texts do not enforce them, so they must match the scoring elsewhere.
	 */
	public static final String GRAY_HELP = "压力和肾上腺疲劳测试分数大于7时，请联系专家，寻求额外的帮助。";
	public static final String GRAY_YALI = "（1）找出压力源，寻求专业的心理治疗师帮助；\n（2）通过放松运动，释放压力，如深呼吸、冥想等；";
	public static final String GRAY_ZHILIAO = "甲状腺素替代治疗，猪甲状腺片；";
	public static final String GRAY_BUCHONGJI = "（1）Omega-3脂肪酸；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）益生菌和益生元；\n（10）r-亚麻酸。";
	public static final String GREEN_BUCHONGJI = "如果有便秘，建议服用柠檬酸镁；\n如果排便正常或腹泻，建议服用甘氨酸镁。";
	public static final String GREEN_YINSHI = "麦芽、杏仁、腰果、啤酒酵母、荞麦粉、巴西坚果、花生、山核桃、大蒜、葡萄干、青豆、螃蟹。";
	public static final String GREEN1_YINSHI = "鲱鱼、鲭鱼、三文鱼、牡蛎、鸡蛋、牛肝菌、香菇；";
	public static final String GREEN2_YINSHI = "鲭鱼、三文鱼、沙丁鱼、亚麻子、葵花子等；";
	public static final String GREEN1_BUCHONGJI = "每天额外补充维生素D3；";
	public static final String GREEN2_BUCHONGJI = "补充高浓缩鱼油";
	public static final String GREEN_HELP = "镁测验分数大于3时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN1_HELP = "维生素D测验分数大于3时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN2_HELP = "Omega-3脂肪酸测验分数大于4时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN1_YANGGUANGYU = "最好在每天的10点至下午2点，全身在阳光下晒15分钟，除脸部外，不涂防晒霜。";

}
