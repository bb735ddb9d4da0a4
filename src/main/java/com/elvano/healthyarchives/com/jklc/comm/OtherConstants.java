package com.elvano.healthyarchives.com.jklc.comm;

/**
 * Every field here is implicitly public static final. The ints and strings are compile-time
 * constants that get copied into the classes that use them, so any class that reads a changed
 * value must be recompiled too.
 */
public interface OtherConstants {

    String CLOSE_LOGIN = "close_login";// 关闭登录
    String CHANGE_DATA_POSITION = "change_data_position";

    int CAMERA = 333;//相机
    int ALBUM = 332;//相册

    /**
     * The five ABCD2 codes run in a row from 429 to 433. Keep them consecutive if a caller works
     * out a step from its offset to ABCD2_1.
     */
    int ABCD2_1 = 429;
    int ABCD2_2 = 430;
    int ABCD2_3 = 431;
    int ABCD2_4 = 432;
    int ABCD2_5 = 433;
    int ACCEPTED_CHECK_RESULT = 412;
    String ACCESSTOKEN = "accessToken";
    int ACUPUNCTURE = 10;
    String APK_SIZE = "apk_size";
    String BANNER = "banner";
    String BANNER_LINK = "banner_link";
    String BANNER_TITLE = "banner_title";
    String BB = "鼻部";
    String BEAR = "啤酒";
    String BIRTHDAY = "birthday";
    String BZNGY = "病灶内给药";
    String CX = "冲洗";
    String DELETE = "删除";
    int BODY = 11130;
    int CHUANRANBING = 11123;
    int COMMERCIAL_NAME = 44444;
    String CITY_ID = "city_id";
    String CITY_NAME = "city_name";
    String COUNTY_ID = "county_id";

    /**
     * 血糖
     */
    int BLOODGLUCOSE = 2;
    int BLOODGLUCOSE_CHANGE = 410;
    /**
     * This value is the base code 410 followed by the digits 112, giving 410112. It is well
     * outside the other 3-digit codes, so it cannot collide with them.
     */
    int BLOODGLUCOSE_CHANGE112 = 410112;
    /**
     * The five labels line up in order with the suffixes _1 to _5. If a caller picks a label by
     * its index, reordering them changes which label is stored.
     */
    String BLOODGLUCOSE_CHANGE_1 = "空腹";
    String BLOODGLUCOSE_CHANGE_2 = "餐前";
    String BLOODGLUCOSE_CHANGE_3 = "餐后两小时";
    String BLOODGLUCOSE_CHANGE_4 = "睡前";
    String BLOODGLUCOSE_CHANGE_5 = "随机";
    /**
     * 血压
     */
    int BLOODPRESSURE = 3;

    int ALL_HOSPITAL_CLINIC_LIST = 165;
    int ALL_IN_HOSPITAL_LIST = 166;
    int ALL_OTHER_CLINIC_LIST = 167;
    int ALL_DIAGNOSE_LIST = 163;
    int ALL_COMMUNITY_LIST = 164;
    /**
     * The spelling "arrergy" is part of the key's value. Changing it would stop data saved under
     * the old key from being found.
     */
    String ALLERGY_FOOD_S = "arrergy_food";
    String ALLERGY_DRUG_S = "arrergy_drug";
    String ALLERGY_BLEND_S = "arrergy_blend";
    String ALLERGY_ENVIRONMENT_S = "arrergy_environment";
    String ALLERGY_OTHER_S = "arrergy_other";
    String ALLERGY_TYPE = "allergy_type";
    String ALLERGY_NAME = "allergy_name";
    String ALLERGY_DATE = "allergy_date";
    String ALL_ALLERGY = "ALL_ALLERGY";
    int ALLERGY_DRUG = 11111;
    int ALLERGY_FLOWER = 11112;
    int ALLERGY_FOOD = 11113;
    int ALLERGY_OTHER = 11114;
    /**
     * The allergy type codes run from 1 to 5. They are separate from the 11111 to 11114 codes
     * above, which use a different numbering.
     */
    int ALLERGY_TYPE_DRUG = 1;
    int ALLERGY_TYPE_FOOD = 2;
    int ALLERGY_TYPE_ENVIRONMENT = 3;
    int ALLERGY_TYPE_MIXSURE = 4;
    int ALLERGY_TYPE_OTHER = 5;

    int ALL_DRUG_MAP = 192;
    String ALL_DRUG_MAP_S = "all_drug_map";
    int ALL_CLINIC_LIST = 193;
    int ALL_CURRENT_DRUG_LIST = 194;
    int ALL_HEALTH_PRODUCTION_LIST = 195;
    int ALL_DRUG_CHECK_LIST = 196;
    int ALL_DRUG_CHECK_DOCTOR = 201;
    int ALL_DRUG_MAP_CHECK = 200;
    int ALL_DRUG_CHECK_LIST_DATE = 197;

    int COMMUNITY_ID = 578;
    int COMMUNITY_MAIN_SUIT = 168;
    int COMMUNITY_HISTORY = 169;
    int COMMUNITY_PIC = 170;
    int COMMUNITY_OPERATION = 171;
    int COMMUNITY_CHEMISTRY_CHECK = 172;
    String COMMUNITY_CHEMISTRY_CHECK_S = "community_chemistry_check_s";
    int COMMUNITY_BLOOD_TRANSFUSION = 203;
    String COMMUNITY_BLOOD_TRANSFUSION_S = "COMMUNITY_BLOOD_TRANSFUSION_S";
    int COMMUNITY_HURT = 202;
    String COMMUNITY_HURT_S = "COMMUNITY_HURT_S";
    String COMMUNITY_OPERATION_S = "COMMUNITY_OPERATION_S";
    /**
     * 治疗结果
     */
    int CURE_RESULT = 564;
    String CHANGE_OTHER_TREATMENT = "change_other_treatment";
    /**
     * 血压
     */
    int COMMUNITY_DIAGNOSE_BLOOD_PRESSURE = 558;
    /**
     * 血糖
     */
    int COMMUNITY_DIAGNOSE_BLOOD_SUGAR = 580;
    /**
     * 主诉
     */
    int COMMUNITY_DIAGNOSE_MAIN_SUIT = 559;
    /**
     * 心率
     */
    int COMMUNITY_DIAGNOSE_HEART_RATE = 560;
    /**
     * 社区化验检查
     */
    int COMMUNITY_DIAGNOSE_CHECK_OTHER = 563;
    /**
     *社区诊断 疾病
     */
    int COMMUNITY_DIAGNOSE_DISEASE = 562;
    /**
     *社区诊断 处置
     */
    int COMMUNITY_DIAGNOSE_DISPOSE = 561;
    int COMMUNITY_DIAGNOSE_DOCTOR = 555;
    int COMMUNITY_DIAGNOSE_HOSPITAL = 556;
    int COMMUNITY_DIAGNOSE_TEMPERATURE = 557;
    String CHANGE_OTHER_DEAL_WITH = "change_other_deal_with";
    int CHANGE_DRUG = 554;
    int CHANGE_DIAGNOISE_CHECK = 579;
    String CHANGE_DIAGNOISE_CHECK_STRING = "change_diagnoise_check";
    int COMMUNITY_DIAGNOSE_DETAIL_ADDRESS = 581;
    /**
     * 详情
     */
    int DIAGNOSE_DETAIL_LIST = 2;
    /**
     * 要查询记录的社区诊断的id
     */
    String COMMUNITY_DIAGNOSE_ID = "community_diagnose_id";
    /**
     * 用药
     */
    int DIAGNOSE_DRUG_LIST = 13;
    /**
     * 保健品
     */
    int DIAGNOSE_HEALTH_PRODUCTION_LIST = 14;
    /**
     * 其他处置
     */
    int DIAGNOSE_DEAL_OTHER_LIST = 15;



    /**
     * 生化单位
     */
    int CHEMISTRY_UNIT = 184;


    String CHECK_LIVER = "check_liver";
    String CHECK_KIDNEY = "check_kidney";
    String CHECK_ACCEPTED_TYPE = "check_accepted_type";
    String CHECK_RESULT_TYPE = "check_result_type";
    //专家列表
    String ALL_EXPERT = "allExpert";
    String CLINICAL_DATE_LIST = "clinical_date_list";

    //开药
    String APOTHECARY_NUMBERS = "apothecary_numbers";
    //开药
    String CHOOSED_DRUGS1 = "choosed_drugs1";
    //map开药
    String CHOOSED_DRUGS2 = "choosed_drugs2";
    //天数
    String DAYS = "days";
    /**
     * The 2222x codes mark actions on the signature and naturopathy circles and should stay unique
     * within that range. The highest one used so far is 22230, so the next free value is 22231.
     */
    int DELETE_SIGN_CIRCLE = 22222;//删除签名档
    /**
     * The values 99999 and 99998 sit together as a pair of action codes. They should not be reused
     * for anything else.
     */
    int DELETE_OR_SAVE = 99999;


    int DELETE_OR_SAVE_CHECK_RESULT = 99998;
    int COLLECTION_SIGN_CIRCLE = 22225;//收藏签名档
    int COPY_SIGN_CIRCLE_URL = 22224;//复制签名档链接

    //APP名称
    String APP_NAME="jklc";
    int COPY_NATUROPATHY_CIRCLE_URL=22226;//复制自然疗法圈链接
    int CANCEL_COLLECTION_NATUROPATHY_CIRCLE=22228;
    int COLLECTION_NATUROPATHY_CIRCLE=22227;//收藏自然疗法圈
    int CANCEL_COLLECTION_SIGN_CIRCLE=22229;//取消收藏签名档
    int COPY_PAYEE_URL=22230;//复制链接

    //好友列表
    String ALL_FRIENDS_LIST="all_friends_list";
    /**
     * 关于我们
     */
    String ABOUT_US = "<p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp示例科技发展有限责任公司（以下简称“示例科技”），与中国老年保健医学研究会医养结合与自然疗法分会密切合作，专注于自然疗法的传播，绘制通往健康和疗愈的蓝图。通过系统的自然疗法培训，让每个人掌握自然疗法的理念、方法和技术，让健康的主动权掌握在每个人手中，让健康者更好地保持健康，让患病者逆转恢复健康，尽早实现《“健康中国2030”规划纲要》中提出的“人人参与、人人尽力、人人享有，落实预防为主，推行健康生活方式，实现全面健康的目标”。\n" +
            "<p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp同时，公司面向社会开展“连续医疗行动计划”，为政府监管部门、基层卫生机构（含医养结合服务机构）、签约医生、医疗保险公司、企事业单位等，提供相应的医疗保健管理信息化解决方案。</p>";
    String CHANGE_SELF_DIAGNOSIS_TREATMENT = "change_self_diagnosis_treatment";
    String CHANGE_COMMUNITYCARE = "change_communitycare";
    String CHANGE_HOSPITAL_INPATIENT = "change_hospital_inpatient";
    String CHANGE_HOSPITAL_CLINIC_OUT = "change_hospital_clinic_out";
    String CHANGE_SELF_DIAGNOSE = "change_self_diagnose";
    String CHANGE_MONITOR = "change_monitor";
    String CHANGE_MONITOR_COLD_HOT = "change_monitor_cold_hot";
    String CHANGE_MONITOR_GLOOUSE = "change_monitor_gloouse";
    String CHANGE_MONITOR_HEIGHT = "change_monitor_height";
    String CHANGE_MONITOR_LABOR = "change_monitor_labor";
    String CHANGE_MONITOR_LIPIDS = "change_monitor_lipids";
    String CHANGE_MONITOR_LUNARIADTO = "change_monitor_lunariadto";
    String CHANGE_MONITOR_OTHER = "change_monitor_other";
    String CHANGE_MONITOR_PAIN = "change_monitor_pain";
    String CHANGE_MONITOR_PRESSURE = "change_monitor_pressure";
    String CHANGE_MONITOR_SICK_LAW = "change_monitor_sick_law";
    String CHANGE_MONITOR_SLEEP = "change_monitor_sleep";
    String CHANGE_MONITOR_SPORT = "change_monitor_sport";
    String CHANGE_MONITOR_SPORT_ELSE = "change_monitor_sport_else";
    String CHANGE_MONITOR_STOOL = "change_monitor_stool";
    String CHANGE_MONITOR_SWEAT = "change_monitor_sweat";
    String CHANGE_MONITOR_TEMPERATURE = "change_monitor_temperature";
    String CHANGE_MONITOR_TIME = "change_monitor_time";
    String CHANGE_MONITOR_TONGUE = "change_monitor_tongue";
    String CHANGE_MONITOR_WAISTLINE = "change_monitor_waistline";
    String CHANGE_MONITOR_WEIGHT = "change_monitor_weight";
    String CHANGE_SELF_DRUG = "change_self_drug";
    String CHANGE_HEALTH_PRODUCTION = "change_health_production";

    int DIETDTO = 6;
    /**
     * This shares the value 15 with DIAGNOSE_DEAL_OTHER_LIST.
     */
    int COLDHOTDTO = 15;
    int DIET_GUIDE = 334;
    int DIET_STATUS_DES = 121;
    /**
     * Each of these sub-codes is the parent code 121 with one more digit added, for example 121
     * and 1 give 1211. New sub-codes should follow the same pattern.
     */
    int DIET_STATUS_APPETITE = 1211;
    int DIET_STATUS_THIN_DRY = 1212;
    int DIET_STATUS_HOT_OR_COLD = 1213;

    int COLD_CONDITION = 146;
    /**
     * Each numbered text belongs to the parent code just above it. COLD_CONDITION1 to 4 go with
     * 146, and COLD_JOINT1 to 2 go with 147.
     */
    String COLD_CONDITION1 = "虽近火、加衣被不可缓其寒";
    String COLD_CONDITION2 = "畏寒，近火、加衣被可缓其寒";
    String COLD_CONDITION3 = "夏天特别怕冷";
    String COLD_CONDITION4 = "冬天特别怕冷";
    int COLD_JOINT = 147;
    String COLD_JOINT1 = "小腿至膝盖发凉、湿冷的感觉";
    String COLD_JOINT2 = "手脚冰凉、怕冷";

    /**
     * The numbering starts at _2. Keep these suffixes as they are if they are matched against
     * stored numbers.
     */
    String DISABILITY_SITUATION_2 = "视力残疾";
    String DISABILITY_SITUATION_3 = "听力残疾";
    String DISABILITY_SITUATION_4 = "言语残疾";
    String DISABILITY_SITUATION_5 = "肢体残疾";


    String BLUE = "　　发炎是人体的一种防御反应。但如果发炎失控，就会导致各种慢性疾病，包括心脏病、癌症、糖尿病和痴呆症等。通过以下的测验，确定是否有发炎问题存在，以及发炎的程度。执行完六周计划后，再测试一次，看看自己的进步。";
    /**
     * The thresholds in these help texts (8, 9 and 6) are written only as text. Nothing here
     * compares a score against them.
     */
    String BLUE_HELP = "消化测试分数大于8时，请联系专家，寻求额外的帮助。";

    /**
     * The "\n" separators split each list into one item per line when it is displayed.
     */
    String BLUE_BUCHONGJI = "（1）谷氨酰胺；\n（2）硫酸锌；\n（3）维生素A；\n（4）维生素B3（泛酸）；\n（5）益生菌和益生元；\n（6）亚麻酸；\n（7）Omega-3脂肪酸。";
    String BLUE_XIGUAN = "（1）经常锻炼；\n（2）压力管理，放松训练，如冥想等。";
    String BLUE_YINSHI = "（1）避免或减少酒精摄入；\n（2）避免或减少加工食品；\n（3）避免或减少精制糖和高血糖指数碳水化合物；\n（4）避免或减少反式脂肪酸；\n（5）避免或减少含有抗生素或激素类的食物。";
    String BLUE_YINGYANGSU = "如银杏、葡萄籽提取物、槲皮素、大蒜素等。";

    String CYAN1_HELP = "氧化压力或生锈测试分数大于9时，请联系专家，寻求额外的帮助。";

    String CYAN_BUCHONGJI = "（1）类胡萝卜素、花青素等；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）N-乙酰半胱氨酸；\n（10）还原谷胱甘肽。";
    String CYAN_SHENGHUOFANGSHI = "（1）避免运动过度或不足；\n（2）改善睡眠；\n（3）治疗慢性感染；\n（4）采取措施，减少压力。";
    String CYAN_HUANJING = "（1）尽量不接触电离辐射，如X线等；\n（2）尽量不接触烟草烟雾，如吸烟或二手烟；\n（3）饮用过滤水；\n（4）居室使用空气净化器。";
    String CYAN_HELP = "能量新陈代谢测试分数大于6时，请联系专家，寻求额外的帮助。";
}
