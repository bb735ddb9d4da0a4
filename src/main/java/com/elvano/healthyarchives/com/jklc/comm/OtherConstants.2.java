package com.elvano.healthyarchives.com.jklc.comm;

/**
 * Shared constant values: disability, disease, drug, diet, family history,
 * fuel, and related health-record keys, labels and request codes.
 */
public interface OtherConstants {
    /*  病情  */

    //病情
    String DISEASE_1 = "高血压";
    String DISEASE_2 = "糖尿病";
    String DISEASE_3 = "冠心病";
    String DISEASE_4 = "慢性阻塞性肺疾病";
    String DISEASE_5 = "恶性肿瘤";
    String DISEASE_6 = "肺结核";
    String DISEASE_7 = "肝炎";
    String DISEASE_8 = "严重精神障碍";
    String DISEASE_9 = "其他法定传染病";
    String DISEASE_10 = "职业病";
    String DISEASE_11 = "脑卒中";
    String DISEASE_12 = "皮肤病";
    String DISEASE_13 = "其他疾病";

    //病情节律
    String DISEASE_REGULARITY1 = "病情无规律";
    String DISEASE_REGULARITY2 = "病情有规律";

    //病情季节
    String DISEASE_SUMMER1 = "病情夏季加重";
    String DISEASE_SUMMER2 = "病情夏季减轻";
    String DISEASE_WINTER1 = "病情冬季加重";
    String DISEASE_WINTER2 = "病情冬季减轻";

    //温度
    String DISEASE_HC1 = "病情遇热加重";
    String DISEASE_HC2 = "病情遇冷加重";

    //饮酒
    String DISEASE_DRINK1 = "病情饮酒后加重";
    String DISEASE_DRINK2 = "病情饮酒后减轻";

    //运动
    String DISEASE_MOVE1 = "病情运动后加重";
    String DISEASE_MOVE2 = "病情运动后减轻";

    //休息
    String DISEASE_REST1 = "病情休息后加重";
    String DISEASE_REST2 = "病情休息后减轻";

    //每日病情
    String DISEASE_DAILY1 = "病情下午加重";
    String DISEASE_DAILY2 = "病情夜晚加重";

    //病情与情绪
    String DISEASE_EMOTION1 = "病情与情绪有明显关系";

    //压力自测说明
    String GRAY = "\u3000\u3000压力会干扰人体激素的分泌，长期压力是许多疾病的诱因。以下测验检测自己是否存在由于压力问题而对身体的健康产生了影响，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。";

    //免责声明（HTML）
    String DISCLAIMER = "<p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp本网站提供的所有的文章、课件、图片、视频及其他资源，若出处为”示例平台\"，即为示例平台运营方原创或整理，版权归作者与公司共同所有。若作者有版权声明的或文章从其他网站转载而附带有原所有者的版权声明者，其版权归属以附带声明为准。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp示例平台文章仅代表作者本人的观点，与公司立场无关，作者文责自负。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp示例平台所刊载的文章、图片及其他资料仅供参考使用，不作为诊断及医疗保健的依据。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp本站所刊载的内容，并不代表同意其说法或描述，仅为提供更多信息，也不构成任何学术建议。示例平台不完全保证内容的真实性，准确性，完整性，也不保证未来内容不会发生变更。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp除特别注明禁止转载的文章外，欢迎公益性网站转载本站资源，但转载时请务必注明出处为”示例平台\"，如有可能，请做链接。对于商业性实体，如无本站明确许可，不得非法使用本站资源。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp示例平台有权将在本站内发表的文章用于网站的非商业用途，包括网站、电子期刊等，文章有附带版权声明者除外。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp本站部分资源来自互联网，我们转载的目的是用于学术交流与讨论，如果您认为我们的转载侵犯了您的权益，请与我们联系，我们将尽快采取行动保护您的正当权益。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp“示例平台”提供的各种各类服务讯息，是按照一定的规则评估后整理而成，鉴于医学的不确定性和相关知识的发展性，公司申明：“示例平台”所提供的讯息仅供参考，不作为医疗决策或判断医疗事故、纠纷的依据。</p><p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp本网站之声明以及其修改权、更新权及最终解释权均属示例平台运营方所有。</p>";

    //饮用水
    String DRINK_WATER_1 = "自来水";
    String DRINK_WATER_2 = "净化水";
    String DRINK_WATER_3 = "井水";
    String DRINK_WATER_4 = "河水或湖水";
    String DRINK_WATER_5 = "塘水";
    String DRINK_WATER_6 = "其他";

    //燃料类型
    String FUEL_TYPE_1 = "液化气";
    String FUEL_TYPE_2 = "煤炭";
    String FUEL_TYPE_3 = "天然气";
    String FUEL_TYPE_4 = "沼气";
    String FUEL_TYPE_5 = "柴火";
    String FUEL_TYPE_6 = "其他";

    //饮食习惯
    String EAT_FIRST     = "荤素均衡";
    String EAT_SECOND    = "荤食为主";
    String EAT_THIRD     = "素食为主";
    String EAT_SALT      = "嗜盐";
    String EAT_SUGAR     = "嗜糖";
    String EAT_OIL       = "嗜油";

    /**
     * - 健康档案
     */
    //既往病史
    String DISEASE_ID = "disease_id";
    // 信息
    String DISEASE_HISTORY_INFO = "disease_history_info";
    String DISEASE_HISTORY_INFO_DISEASE = "disease_history_info_disease";
    String DISEASE_HISTORY_INFO_BLOOD = "disease_history_info_blood";
    String DISEASE_HISTORY_INFO_INJURY = "disease_history_info_injury";
    String DISEASE_HISTORY_INFO_SURGERY = "disease_history_info_surgery";
    String DISEASE_HISTORY_INFO_INHERITANCE = "disease_history_info_inheritance";
    String DISEASE_HISTORY_INFO_DISEASE_TREATMENT = "disease_history_info_disease_treatment";
    String DISEASE_HISTORY_LIST = "disease_history_list";
    String DISEASE_HISTORY_STATE = "disease_history_state";
    String DISEASE_HISTORY_TYPE = "disease_history_type";
    /**
     * This int sits among string keys but is a plain number. It is not an extras key.
     */
    int DISEASE_DESCRIPTION = 3;
    String DOCTOR_PHONE="doctor_phone";
    String DOCTOR_HOSPITAL_NAME="doctor_hospital_name";
    String DOCTOR_ADEPT_DISEASE="doctor_adept_disease";
    String DOCTOR_NAME="doctor_name";
    String DOCTOR_POSITIONAL_TITLE="doctor_positional_title";
    String DOCTOR_EMPLOYMENT_TIME="doctor_employment_time";
    String DOCTOR_NUMBERS="doctor_numbers";
    String DOCTOR_INFORMATION="doctor_information";

    //家族史
    String FAMILY_HISTORY_1 = "无";
    /**
     * Several family-history labels repeat disease labels, such as "高血压" in DISEASE_1. Comparing a
     * stored string tells you the text, not which list it came from.
     */
    String FAMILY_HISTORY_2 = "高血压";
    String FAMILY_HISTORY_3 = "糖尿病";
    String FAMILY_HISTORY_4 = "冠心病";
    String FAMILY_HISTORY_5 = "慢性阻塞性肺疾病";
    String FAMILY_HISTORY_6 = "恶性肿瘤";
    String FAMILY_HISTORY_7 = "脑卒中";
    String FAMILY_HISTORY_8 = "重性精神疾病";
    String FAMILY_HISTORY_9 = "结核病";
    String FAMILY_HISTORY_10 = "肝脏疾病";
    String FAMILY_HISTORY_11 = "先天性畸形";
    String FAMILY_HISTORY_12 = "皮肤病";
    String FAMILY_HISTORY_13 = "肾脏疾病";
    String FAMILY_HISTORY_14 = "贫血";
    /**
     * This label is identical to FAMILY_HISTORY_12, so code that maps a family-history label back
     * to its constant by string equality cannot tell the two entries apart.
     */
    String FAMILY_HISTORY_15 = "皮肤病";
    String FAMILY_HISTORY_16 = "其他法定传染病";
    String FAMILY_HISTORY_17 = "其他";

    //药物过敏
    String DRUG_ALLERGY_2 = "青霉素";
    String DRUG_ALLERGY_3 = "磺胺";
    String DRUG_ALLERGY_4 = "链霉素";

    //用药信息
    String DRUG_USE_INFORMATION = "druguseinformation";
    String DRUG_USE_INFORMATION_LIST = "druguseinformation_list";
    String DRUG_SOURCE_TYPE = "drug_source_type";
    String EXERCISE_METHOD = "exercise_method_list";
    String DRUG_METHOD="drug_method";
    String DOCTOR_TYPE="doctor_type";
    /**
     * Source types run contiguously from 0 to 6. Code that iterates or indexes by this range
     * relies on there being no gaps, so keep a new type at 7.
     */
    int DRUG_SOURCE_TYPE0 = 0;
    int DRUG_SOURCE_TYPE1 = 1;
    int DRUG_SOURCE_TYPE2 = 2;
    int DRUG_SOURCE_TYPE3 = 3;
    int DRUG_SOURCE_TYPE4 = 4;
    int DRUG_SOURCE_TYPE5 = 5;
    int DRUG_SOURCE_TYPE6 = 6;
    String DOCTOR_INFORMATION_ITEM="doctor_information_item";
    /**
     * The int fields here are compile-time constants, and Java copies their values into every
     * class that reads them. After changing a number, recompile all users, or they will keep the
     * old value.
     */
    int DRUG_DOSAGE_UNIT = 44445;

    /**
     *  参数日报
     */

    //饮酒
    int DRINK              = 1113;

    //运动
    int EXERCISE           = 1111;

    //饮食方式
    int EAT_STYLE          = 1114;

    //早中晚餐
    int EAT_BREAKFAST      = 222;
    int EAT_LUNCH          = 223;
    int EAT_SUPPER         = 224;

    /**
     * - 口味内容
     */
    int EAT_REMARK = 225;

    /**
     *  用药记录
     */
    int DRUG_CHECK_LOG_LIST = 198;
    int DRUG_CHECK_RESULT_LIST = 199;
    String DRUG_CHECK_RESPONSE = "drug_check_response";
    int DRUG_GUIDE = 333;
    int DRUG_TAKE_CAUSE = 576;
    int DRUG_TAKE_FRE = 577;

    /**
     * 用药指导
     */
    int DRUG_GUIDE_TIME = 400;
    int DRUG_GUIDE_TIPS = 401;
    int DRUG_GUIDE_TIPS2 = 402;
    int DRUG_GUIDE_DRUGS_HISTORY= 403;
    int DRUG_GUIDE_DRUGS_HISTORY_LIST= 404;
    int DRUG_GUIDE_FEED_BACK = 405;


    /**
     * - 用药指导
     */
    int DRUG_CHECK_DISEASE_HISTORY_DATE = 406;
    int DRUG_CHECK_DISEASE_HISTORY_MONITOR_DETAILS = 407;
    int DRUG_CHECK_DISEASE_HISTORY_CHECK_DETAILS = 408;
    int DRUG_CHECK_DISEASE_HISTORY_CHECK_DETAILS_ITEM = 409;
    //饮酒，注意事项

    int DRUNK_GUIDE = 335;

    /**
     * 用药指导 - 完成用药检查
     */

    String FINISH_CHECK_RESULT = "finish_check_result";

    /**
     * 用药指导 - 返回家庭
     */
    String FAMILY_TO_INTERACTION_S = "family_to_interaction";
    /**
     * FAMILY_TO_INTERACTION_S is the string key and this is the int code for the same step. The
     * two are used in different places and cannot be swapped for each other.
     */
    int FAMILY_TO_INTERACTION = 1234;

    /**
     * 用药指导 - 修改药物
     */
    int EDIT_DRUG_NAME = 222333;

    /**
     * - 减肥指导
     */
    int FAT_GUIDE     = 336;

    /**
     * - 舌苔
     */
    int FUR_COLOR = 144 ;
    String FUR_COLOR1 = "舌苔白";
    String FUR_COLOR2 = "舌苔黄";
    String FUR_COLOR3 = "舌苔灰";
    String FUR_COLOR4 = "舌苔黑";
    int FUR_STATE = 143;
    String FUR_STATE1 = "无舌苔";
    String FUR_STATE2 = "舌苔厚";
    String FUR_STATE3 = "舌苔薄";
    int FUR_CONDITION = 145;
    String FUR_CONDITION1 = "舌苔水滑";
    String FUR_CONDITION2 = "舌苔干燥";
    String FUR_CONDITION3 = "舌苔腐腻";
    String FUR_CONDITION4 = "花剥苔";
    /**
     * - 症状类型
     */
    int EMOTIONINFO = 12;

    //残疾情况
    String DISABILITY_SITUATION_6 = "智力残疾";
    String DISABILITY_SITUATION_7 = "精神残疾";
    /**
     * Hearing is 55702 and sight is 55701. The pair is adjacent but listed out of numeric order.
     */
    int DISABLITY_HEARING = 55702;
    int DISABLITY_SIGHT = 55701;
    int DISABLE_OTHER = 11134;
    int FEIYAN = 11118;
    int GANYAN = 11127;
    int GAOXUEYA = 11115;
    int FEIJIEHE = 11119;

    String EXPOSE_HISTORY_2 = "化学品";
    String EXPOSE_HISTORY_3 = "毒物";
    String EXPOSE_HISTORY_4 = "射线";

    String FQNGY = "腹腔内给药";
    String FQZS = "腹腔注射";
    String DMZS = "动脉注射";
    String GJQNZS = "关节腔内注射";
    String GDMGY = "肝动脉给药";
}
