package com.elvano.healthyarchives.com.jklc.comm;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

/**
 * Shared constant values: disability, disease, drug, diet, family history,
 * fuel, and related health-record keys, labels and request codes.
 */
/*
 * Shared constants: integer codes and string keys, health questionnaire
 * option texts, and string arrays of choices used by the app.
 */
public interface OtherConstants {

    /**
     * The literal, not the constant name, is what any lookup by this key compares, and matching is
     * case-sensitive, so edit the text only together with every place that stored or sent data
     * under the old value.
     */
    String CLOSE_LOGIN = "close_login";// 关闭登录
    String CHANGE_DATA_POSITION = "change_data_position";

    /**
     * Image-source request codes. 333 is also the value of DRUG_GUIDE, and Java rejects two case
     * labels with the same constant value in one switch, so both cannot be handled in a single
     * switch statement.
     */
    int CAMERA = 333;//相机
    int ALBUM = 332;//相册

    /**
     * Five consecutive codes 429 to 433 that close an unbroken run from 410 (BLOODGLUCOSE_CHANGE)
     * through 411, 412, 413, 414, 415, 416 to 425 (the REPORT_ codes), 426, 427 and 428; a new
     * code placed inside 410 to 433 would repeat an existing one.
     */
    int ABCD2_1 = 429;
    int ABCD2_2 = 430;
    int ABCD2_3 = 431;
    int ABCD2_4 = 432;
    int ABCD2_5 = 433;
    /**
     * 412 sits in the 410 to 433 run; 413 and 415 are its neighbours RECHECK_CHECK_RESULT and
     * PHYSICAL_CHECK, written in hexadecimal further down.
     */
    int ACCEPTED_CHECK_RESULT = 412;
    /**
     * Key written in camelCase, unlike most snake_case keys here; "accessToken" and "access_token"
     * would be different keys.
     */
    String ACCESSTOKEN = "accessToken";
    /**
     * Same value 10 as LUNARIADTO, so the two cannot be told apart by value alone.
     */
    int ACUPUNCTURE = 10;
    String APK_SIZE = "apk_size";
    String BANNER = "banner";
    String BANNER_LINK = "banner_link";
    String BANNER_TITLE = "banner_title";
    /**
     * Short uppercase constants such as BB, BZNGY, CX, FQZS, IM, KF, SC and YMQNZS hold Chinese
     * route or site labels for giving a drug; the value is the displayed text itself, so any code
     * that maps a chosen label back to a constant compares these exact strings.
     */
    String BB = "鼻部";
    /**
     * Alcohol-type label; RED_WINE, WHITE_WINE and YELLOW_WINE near the end hold the other three.
     */
    String BEAR = "啤酒";
    String BIRTHDAY = "birthday";
    String BZNGY = "病灶内给药";
    String CX = "冲洗";
    /**
     * User-facing action text, paired with SAVE further down; unlike the keys, these values are
     * meant to be shown.
     */
    String DELETE = "删除";
    /**
     * BODY and CHUANRANBING fall in one gapless run of codes from 11111 (ALLERGY_DRUG) to 11141
     * (JOB_LAST) spread over this interface; the next free value above that run is 11142.
     */
    int BODY = 11130;
    int CHUANRANBING = 11123;
    /**
     * 44444 is followed by DRUG_DOSAGE_UNIT at 44445; no other code here uses that range.
     */
    int COMMERCIAL_NAME = 44444;
    String CITY_ID = "city_id";
    String CITY_NAME = "city_name";
    String COUNTY_ID = "county_id";

    /**
     * 血糖
     */
    int BLOODGLUCOSE = 2;
    /**
     * 410 opens the 410 to 433 run; 410112 is a separate value that only begins with the same
     * digits and is not part of any run.
     */
    int BLOODGLUCOSE_CHANGE = 410;
    int BLOODGLUCOSE_CHANGE112 = 410112;
    /**
     * Five blood-sugar timing labels that go with BLOODGLUCOSE_CHANGE; a selection is carried as
     * this text, so changing the wording also changes what stored or sent values look like.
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

    /**
     * List codes 163 to 167, declared out of numeric order; together with the codes that follow
     * they fill the range 163 to 203 without gaps.
     */
    int ALL_HOSPITAL_CLINIC_LIST = 165;
    int ALL_IN_HOSPITAL_LIST = 166;
    int ALL_OTHER_CLINIC_LIST = 167;
    int ALL_DIAGNOSE_LIST = 163;
    int ALL_COMMUNITY_LIST = 164;
    /**
     * The literals are spelled with "arrergy", not the constant names' spelling; lookups match the
     * literal, so keep it exactly as written.
     */
    String ALLERGY_FOOD_S = "arrergy_food";
    String ALLERGY_DRUG_S = "arrergy_drug";
    String ALLERGY_BLEND_S = "arrergy_blend";
    String ALLERGY_ENVIRONMENT_S = "arrergy_environment";
    String ALLERGY_OTHER_S = "arrergy_other";
    /**
     * String keys for an allergy entry's type, name and date; the type's numeric form is one of
     * the ALLERGY_TYPE_ integers below.
     */
    String ALLERGY_TYPE = "allergy_type";
    String ALLERGY_NAME = "allergy_name";
    String ALLERGY_DATE = "allergy_date";
    /**
     * The value is upper case, identical to the constant name, while its neighbours use lower-case
     * literals.
     */
    String ALL_ALLERGY = "ALL_ALLERGY";
    /**
     * Allergy category codes 11111 to 11114 in the order drug, flower, food, other; they start the
     * 11111 to 11141 run.
     */
    int ALLERGY_DRUG = 11111;
    int ALLERGY_FLOWER = 11112;
    int ALLERGY_FOOD = 11113;
    int ALLERGY_OTHER = 11114;
    /**
     * A second allergy numbering, 1 to 5 in the order drug, food, environment, mixture, other,
     * that shares no value with ALLERGY_DRUG to ALLERGY_OTHER; moving between the schemes needs an
     * explicit mapping, for example ALLERGY_FOOD (11113) to ALLERGY_TYPE_FOOD (2).
     */
    int ALLERGY_TYPE_DRUG = 1;
    int ALLERGY_TYPE_FOOD = 2;
    int ALLERGY_TYPE_ENVIRONMENT = 3;
    int ALLERGY_TYPE_MIXSURE = 4;
    int ALLERGY_TYPE_OTHER = 5;

    /**
     * Int code 192 paired with a string key of the same meaning; the int and the _S string are
     * separate identifiers and are not derived from each other.
     */
    int ALL_DRUG_MAP = 192;
    String ALL_DRUG_MAP_S = "all_drug_map";
    int ALL_CLINIC_LIST = 193;
    int ALL_CURRENT_DRUG_LIST = 194;
    int ALL_HEALTH_PRODUCTION_LIST = 195;
    int ALL_DRUG_CHECK_LIST = 196;
    int ALL_DRUG_CHECK_DOCTOR = 201;
    int ALL_DRUG_MAP_CHECK = 200;
    /**
     * 197 comes after 194 to 196 in value but is declared last; the block 192 to 201 is complete
     * once ALL_DRUG_CHECK_DOCTOR (201) and ALL_DRUG_MAP_CHECK (200) are counted.
     */
    int ALL_DRUG_CHECK_LIST_DATE = 197;

    /**
     * 578 lies in the gapless community and hospital range 555 to 581 that the codes below fill.
     */
    int COMMUNITY_ID = 578;
    /**
     * Codes 168 to 172, several paired with _S string keys further down; the int identifies a
     * request or section, the string identifies the data passed with it.
     */
    int COMMUNITY_MAIN_SUIT = 168;
    int COMMUNITY_HISTORY = 169;
    int COMMUNITY_PIC = 170;
    int COMMUNITY_OPERATION = 171;
    int COMMUNITY_CHEMISTRY_CHECK = 172;
    String COMMUNITY_CHEMISTRY_CHECK_S = "community_chemistry_check_s";
    /**
     * 202 and 203 continue the 163 onwards range after ALL_DRUG_CHECK_DOCTOR (201); their string
     * keys are upper case, equal to the constant names.
     */
    int COMMUNITY_BLOOD_TRANSFUSION = 203;
    String COMMUNITY_BLOOD_TRANSFUSION_S = "COMMUNITY_BLOOD_TRANSFUSION_S";
    int COMMUNITY_HURT = 202;
    String COMMUNITY_HURT_S = "COMMUNITY_HURT_S";
    String COMMUNITY_OPERATION_S = "COMMUNITY_OPERATION_S";
    /**
     * 治疗结果
     */
    int CURE_RESULT = 564;
    /**
     * Key used when an edited other-treatment record is passed; like the other CHANGE_ keys its
     * meaning depends entirely on the code that writes and reads it.
     */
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
    /**
     * 555 to 557 begin the community-diagnosis codes; with 558 to 563 documented above,
     * CURE_RESULT (564), the hospital codes 565 to 577, COMMUNITY_ID (578), 579, 580 and 581,
     * every value from 555 to 581 is used once.
     */
    int COMMUNITY_DIAGNOSE_DOCTOR = 555;
    int COMMUNITY_DIAGNOSE_HOSPITAL = 556;
    int COMMUNITY_DIAGNOSE_TEMPERATURE = 557;
    String CHANGE_OTHER_DEAL_WITH = "change_other_deal_with";
    /**
     * 554 is just below the 555 to 581 range and is the only code here in the 550s.
     */
    int CHANGE_DRUG = 554;
    /**
     * The int 579 and the string key share one purpose but are unrelated values; the literal is
     * spelled "diagnoise", and lookups must use that spelling.
     */
    int CHANGE_DIAGNOISE_CHECK = 579;
    String CHANGE_DIAGNOISE_CHECK_STRING = "change_diagnoise_check";
    /**
     * 581 is the top of the 555 to 581 range.
     */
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


    /**
     * Keys for liver, kidney and check-result data; the liver and kidney ints are
     * HOSPITAL_CLINIC_LIVER (574) and HOSPITAL_CLINIC_KIDNEY (575).
     */
    String CHECK_LIVER = "check_liver";
    String CHECK_KIDNEY = "check_kidney";
    String CHECK_ACCEPTED_TYPE = "check_accepted_type";
    String CHECK_RESULT_TYPE = "check_result_type";
    //专家列表
    String ALL_EXPERT = "allExpert";
    /**
     * Key for a clinic date list; the value is snake_case, unlike ALL_EXPERT just above whose
     * value is camelCase "allExpert".
     */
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
     * 22222 begins a gapless run of share-menu action codes through 22230; TIP_OFF_SIGN_CIRCLE
     * (22223) is declared much further down but belongs to it.
     */
    int DELETE_SIGN_CIRCLE = 22222;//删除签名档
    /**
     * 99999 and 99998 differ by one and are far from every other code here, so a switch on them
     * cannot collide with the smaller values.
     */
    int DELETE_OR_SAVE = 99999;


    int DELETE_OR_SAVE_CHECK_RESULT = 99998;
    /**
     * 22225 collects and 22229 (CANCEL_COLLECTION_SIGN_CIRCLE) undoes it; 22224 copies the link.
     */
    int COLLECTION_SIGN_CIRCLE = 22225;//收藏签名档
    int COPY_SIGN_CIRCLE_URL = 22224;//复制签名档链接

    //APP名称
    String APP_NAME="jklc";
    /**
     * Naturopathy actions 22226 to 22228 sit between the sign-circle codes; cancel-collect (22228)
     * is declared before collect (22227) but is one higher.
     */
    int COPY_NATUROPATHY_CIRCLE_URL=22226;//复制自然疗法圈链接
    int CANCEL_COLLECTION_NATUROPATHY_CIRCLE=22228;
    int COLLECTION_NATUROPATHY_CIRCLE=22227;//收藏自然疗法圈
    int CANCEL_COLLECTION_SIGN_CIRCLE=22229;//取消收藏签名档
    /**
     * 22230 closes the 22222 to 22230 run; the next free value is 22231.
     */
    int COPY_PAYEE_URL=22230;//复制链接

    //好友列表
    String ALL_FRIENDS_LIST="all_friends_list";
    /**
     * 关于我们
     */
    String ABOUT_US = "<p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp示例科技发展有限责任公司（以下简称“示例科技”），与中国老年保健医学研究会医养结合与自然疗法分会密切合作，专注于自然疗法的传播，绘制通往健康和疗愈的蓝图。通过系统的自然疗法培训，让每个人掌握自然疗法的理念、方法和技术，让健康的主动权掌握在每个人手中，让健康者更好地保持健康，让患病者逆转恢复健康，尽早实现《“健康中国2030”规划纲要》中提出的“人人参与、人人尽力、人人享有，落实预防为主，推行健康生活方式，实现全面健康的目标”。\n" +
            "<p>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp同时，公司面向社会开展“连续医疗行动计划”，为政府监管部门、基层卫生机构（含医养结合服务机构）、签约医生、医疗保险公司、企事业单位等，提供相应的医疗保健管理信息化解决方案。</p>";
    /**
     * Keys for edit screens of the different record kinds; each literal is the constant name in
     * lower case.
     */
    String CHANGE_SELF_DIAGNOSIS_TREATMENT = "change_self_diagnosis_treatment";
    String CHANGE_COMMUNITYCARE = "change_communitycare";
    String CHANGE_HOSPITAL_INPATIENT = "change_hospital_inpatient";
    String CHANGE_HOSPITAL_CLINIC_OUT = "change_hospital_clinic_out";
    String CHANGE_SELF_DIAGNOSE = "change_self_diagnose";
    /**
     * Keys for edited monitor entries; most match one of the ..DTO ids (for example
     * CHANGE_MONITOR_WEIGHT and WEIGHTDTO), and the glucose key is spelled "gloouse" in its
     * literal, which any lookup must use.
     */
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

    /**
     * DIETDTO (6) and COLDHOTDTO (15) belong to a gapless run of record-type ids from TEMPERATURE
     * (1) to WAISTLINEDTO (21), spread over this interface; 6 is also SELF_MONITOR_TEMPERATURE and
     * 15 is also DIAGNOSE_DEAL_OTHER_LIST.
     */
    int DIETDTO = 6;
    int COLDHOTDTO = 15;
    /**
     * 334 is one of five guide codes 333 to 337 (drug, diet, drunk, fat, smoke); 333 is shared
     * with CAMERA.
     */
    int DIET_GUIDE = 334;
    /**
     * 121 opens the status-description codes 121 to 126; 1211 to 1213 are sub-items, and 1213 is
     * also HEALTH_ADDITION_BLOOD_FAT.
     */
    int DIET_STATUS_DES = 121;
    int DIET_STATUS_APPETITE = 1211;
    int DIET_STATUS_THIN_DRY = 1212;
    int DIET_STATUS_HOT_OR_COLD = 1213;

    /**
     * Question code 146 with four option labels, then 147 with two; the option constants carry no
     * numbers of their own, only their text.
     */
    int COLD_CONDITION = 146;
    String COLD_CONDITION1 = "虽近火、加衣被不可缓其寒";
    String COLD_CONDITION2 = "畏寒，近火、加衣被可缓其寒";
    String COLD_CONDITION3 = "夏天特别怕冷";
    String COLD_CONDITION4 = "冬天特别怕冷";
    int COLD_JOINT = 147;
    String COLD_JOINT1 = "小腿至膝盖发凉、湿冷的感觉";
    String COLD_JOINT2 = "手脚冰凉、怕冷";

    /**
     * Disability labels numbered 2 to 5 here and 6 to 7 further down; the suffix gives the order,
     * not the declaration position.
     */
    String DISABILITY_SITUATION_2 = "视力残疾";
    String DISABILITY_SITUATION_3 = "听力残疾";
    String DISABILITY_SITUATION_4 = "言语残疾";
    String DISABILITY_SITUATION_5 = "肢体残疾";


    String BLUE = "　　发炎是人体的一种防御反应。但如果发炎失控，就会导致各种慢性疾病，包括心脏病、癌症、糖尿病和痴呆症等。通过以下的测验，确定是否有发炎问题存在，以及发炎的程度。执行完六周计划后，再测试一次，看看自己的进步。";
    /**
     * The score limit, 8, exists only in this sentence; no constant here holds it as a number, and
     * the text is the same as YELLOW_HELP.
     */
    String BLUE_HELP = "消化测试分数大于8时，请联系专家，寻求额外的帮助。";

    /**
     * Items are separated by \n and numbered inside the text, so the list shows as lines only
     * where the view keeps newlines; the content is identical to YELLOW_BUCHONGJI.
     */
    String BLUE_BUCHONGJI = "（1）谷氨酰胺；\n（2）硫酸锌；\n（3）维生素A；\n（4）维生素B3（泛酸）；\n（5）益生菌和益生元；\n（6）亚麻酸；\n（7）Omega-3脂肪酸。";
    String BLUE_XIGUAN = "（1）经常锻炼；\n（2）压力管理，放松训练，如冥想等。";
    String BLUE_YINSHI = "（1）避免或减少酒精摄入；\n（2）避免或减少加工食品；\n（3）避免或减少精制糖和高血糖指数碳水化合物；\n（4）避免或减少反式脂肪酸；\n（5）避免或减少含有抗生素或激素类的食物。";
    String BLUE_YINGYANGSU = "如银杏、葡萄籽提取物、槲皮素、大蒜素等。";

    /**
     * Limit 9 for this test and 6 for CYAN_HELP below, stated only as text.
     */
    String CYAN1_HELP = "氧化压力或生锈测试分数大于9时，请联系专家，寻求额外的帮助。";

    /**
     * Ten items numbered in the text and separated by \n; CYAN_SHENGHUOFANGSHI and CYAN_HUANJING
     * follow the same format.
     */
    String CYAN_BUCHONGJI = "（1）类胡萝卜素、花青素等；\n（2）维生素A；\n（3）维生素C；\n（4）维生素D；\n（5）硫酸锌；\n（6）复合维生素B;\n（7）钙镁片；\n（8）辅酶Q；\n（9）N-乙酰半胱氨酸；\n（10）还原谷胱甘肽。";
    String CYAN_SHENGHUOFANGSHI = "（1）避免运动过度或不足；\n（2）改善睡眠；\n（3）治疗慢性感染；\n（4）采取措施，减少压力。";
    String CYAN_HUANJING = "（1）尽量不接触电离辐射，如X线等；\n（2）尽量不接触烟草烟雾，如吸烟或二手烟；\n（3）饮用过滤水；\n（4）居室使用空气净化器。";
    String CYAN_HELP = "能量新陈代谢测试分数大于6时，请联系专家，寻求额外的帮助。";
    /*  病情  */

    //病情
    String DISEASE_1 = "高血压";
    /**
     * Thirteen disease labels DISEASE_1 to DISEASE_13; several texts also appear in the
     * FAMILY_HISTORY_ list, and values are compared as text, so equal labels read the same in both
     * places.
     */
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
    /**
     * Two opposite choices, irregular and regular; the SUMMER, WINTER, HC, DRINK, MOVE and REST
     * pairs below each hold a worsens and an eases option.
     */
    String DISEASE_REGULARITY2 = "病情有规律";

    //病情季节
    String DISEASE_SUMMER1 = "病情夏季加重";
    /**
     * Season choices come as two pairs: summer worse or better, winter worse or better.
     */
    String DISEASE_SUMMER2 = "病情夏季减轻";
    String DISEASE_WINTER1 = "病情冬季加重";
    String DISEASE_WINTER2 = "病情冬季减轻";

    //温度
    String DISEASE_HC1 = "病情遇热加重";
    /**
     * One label for heat and one for cold; each names the condition that makes the illness worse.
     */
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
    /**
     * Six water sources; the last one, "其他", is the catch-all and has the same text as FUEL_TYPE_6
     * and QT.
     */
    String DRINK_WATER_2 = "净化水";
    String DRINK_WATER_3 = "井水";
    String DRINK_WATER_4 = "河水或湖水";
    String DRINK_WATER_5 = "塘水";
    String DRINK_WATER_6 = "其他";

    //燃料类型
    String FUEL_TYPE_1 = "液化气";
    /**
     * Six fuel types ending with the same catch-all text.
     */
    String FUEL_TYPE_2 = "煤炭";
    String FUEL_TYPE_3 = "天然气";
    String FUEL_TYPE_4 = "沼气";
    String FUEL_TYPE_5 = "柴火";
    String FUEL_TYPE_6 = "其他";

    //饮食习惯
    String EAT_FIRST     = "荤素均衡";
    /**
     * The first three labels describe meat and vegetable balance, the last three a liking for
     * salt, sugar or oil; the trailing spaces in the source are alignment only, not part of the
     * values.
     */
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
    /**
     * Keys for the parts of a disease-history record: disease, blood, injury, surgery, inheritance
     * and treatment.
     */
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
     * Value 3 is also BLOODPRESSURE's value.
     */
    int DISEASE_DESCRIPTION = 3;
    /**
     * Keys for a doctor profile; each literal is the constant name in lower case.
     */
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
     * Seventeen family-history labels; FAMILY_HISTORY_1 is "无" (none) and FAMILY_HISTORY_17 the
     * catch-all.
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
    String FAMILY_HISTORY_15 = "皮肤病";
    String FAMILY_HISTORY_16 = "其他法定传染病";
    String FAMILY_HISTORY_17 = "其他";

    //药物过敏
    String DRUG_ALLERGY_2 = "青霉素";
    /**
     * Drug allergy labels numbered 2 to 4.
     */
    String DRUG_ALLERGY_3 = "磺胺";
    String DRUG_ALLERGY_4 = "链霉素";

    //用药信息
    String DRUG_USE_INFORMATION = "druguseinformation";
    /**
     * EXERCISE_METHOD's literal is "exercise_method_list", so the key does not match its constant
     * name.
     */
    String DRUG_USE_INFORMATION_LIST = "druguseinformation_list";
    String DRUG_SOURCE_TYPE = "drug_source_type";
    String EXERCISE_METHOD = "exercise_method_list";
    String DRUG_METHOD="drug_method";
    String DOCTOR_TYPE="doctor_type";
    /**
     * Each DRUG_SOURCE_TYPEn equals n, from 0 to 6; the number in the name and the value must stay
     * equal for code that builds the name from the value.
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
     * 44445 pairs with COMMERCIAL_NAME (44444).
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
    /**
     * Meal codes 222 to 224 followed by EAT_REMARK (225); EDIT_DRUG_NAME 222333 is unrelated to
     * this block despite its leading digits.
     */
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
    /**
     * 198 and 199 follow ALL_DRUG_CHECK_LIST_DATE (197) in the 163 to 203 range.
     */
    int DRUG_CHECK_RESULT_LIST = 199;
    String DRUG_CHECK_RESPONSE = "drug_check_response";
    /**
     * 333 repeats CAMERA's value and opens the guide codes 333 to 337.
     */
    int DRUG_GUIDE = 333;
    /**
     * 576 and 577 lie inside the 555 to 581 range.
     */
    int DRUG_TAKE_CAUSE = 576;
    int DRUG_TAKE_FRE = 577;

    /**
     * 用药指导
     */
    int DRUG_GUIDE_TIME = 400;
    /**
     * Drug-guide codes 400 to 405, followed directly by 406 to 409; 410 begins the next run, so
     * 400 to 433 has no gaps.
     */
    int DRUG_GUIDE_TIPS = 401;
    int DRUG_GUIDE_TIPS2 = 402;
    int DRUG_GUIDE_DRUGS_HISTORY= 403;
    int DRUG_GUIDE_DRUGS_HISTORY_LIST= 404;
    int DRUG_GUIDE_FEED_BACK = 405;


    /**
     * - 用药指导
     */
    int DRUG_CHECK_DISEASE_HISTORY_DATE = 406;
    /**
     * 406 to 409 complete the drug-guide run started at DRUG_GUIDE_TIME (400).
     */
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
     * The int code 1234 and the string key go together; the string's literal drops the trailing _S
     * of the name.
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
    /**
     * Tongue-coating questions use codes 144 (colour), 143 (state) and 145 (condition), declared
     * in that order; each option list follows its code.
     */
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
    /**
     * Intelligence and mental disability labels continue the list from DISABILITY_SITUATION_5;
     * 55701 and 55702 are separate codes, with "DISABLITY" spelled as written.
     */
    String DISABILITY_SITUATION_7 = "精神残疾";
    int DISABLITY_HEARING = 55702;
    int DISABLITY_SIGHT = 55701;
    int DISABLE_OTHER = 11134;
    /**
     * Part of the 11111 to 11141 run; values here are declared out of order (11118, 11127, 11115,
     * 11119).
     */
    int FEIYAN = 11118;
    int GANYAN = 11127;
    int GAOXUEYA = 11115;
    int FEIJIEHE = 11119;

    /**
     * Exposure labels numbered 2 to 4.
     */
    String EXPOSE_HISTORY_2 = "化学品";
    String EXPOSE_HISTORY_3 = "毒物";
    String EXPOSE_HISTORY_4 = "射线";

    /**
     * More route labels in the same style as BB and IM.
     */
    String FQNGY = "腹腔内给药";
    String FQZS = "腹腔注射";
    String DMZS = "动脉注射";
    String GJQNZS = "关节腔内注射";
    String GDMGY = "肝动脉给药";

	/**
	 * The explicit public static final changes nothing in an interface. 1111 to 1113 repeat
	 * EXERCISE, SMOKE and DRINK, and 1213 to 1221 repeat DIET_STATUS_HOT_OR_COLD and the thirst,
	 * mouth, throat and stool codes, so values alone do not say which list a code came from.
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
	/**
	 * 1220 to 1222; 1222 also equals PEE_COLOR, written in hex as 0x4C6.
	 */
	public static final int HEALTH_ADDITION_SHIT_FIRST = 1220;
	public static final int HEALTH_ADDITION_SHIT_SECOND = 1221;
	public static final int HEALTH_ADDITION_SHIT_THIRD = 1222;

	//ABOUT HEALTH ADDITION
	public static final String HEAD_ICON = "head_icon";
	/**
	 * Keys for health addition and health production lists; values are the constant names in lower
	 * case.
	 */
	public static final String HEALTH_ADDITION = "health_addition";
	public static final String HEALTH_PRODUCTION_LIST = "health_production_list";

	public static final int GUANXINBING = 11117;

	//ABOUT HISTORY
	public static final String GUIDE_HISTORY = "guide_history";
	
	
	/**
	 * Keys for the three questionnaires (knowledge, dependence, belief); HEALTH_TEST_TYPE further
	 * down is a separate key.
	 */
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
	/**
	 * Gives only the two lowest levels (not known 0, known a little 1); the higher levels and the
	 * rating bands are in HEALTH_TEST_KNOWLEDGE_ANNOTATION_2 and _3 further down.
	 */
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_1 = "注: 不了解,0分; 了解一点,1分;";
	/**
	 * One of four answer labels for the knowledge test; the other three are declared near
	 * HEALTH_TEST_TYPE.
	 */
	public static final String HEALTH_TEST_KNOWLEDGE_ALL = "完全了解";

	
	/**
	 * Six dependence questions C1 to C6, answered with one of the three frequency labels below.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_C1 = "C1 您是否有漏服、错服、忘记服药的经历?";
	public static final String HEALTH_TEST_DEPENDENCE_C2 = "C2 您是否有为了增加疗效,自己随意增加服药量的行为?";
	public static final String HEALTH_TEST_DEPENDENCE_C3 = "C3 您是否有因为没有效果或症状好转就自己随意停药或减量的行为?";
	public static final String HEALTH_TEST_DEPENDENCE_C4 = "C4 当换一种新药时,您是否会主动咨询药店的执业药师?";
	public static final String HEALTH_TEST_DEPENDENCE_C5 = "C5 服药时,您是否认真查看药品说明书?";
	public static final String HEALTH_TEST_DEPENDENCE_C6 = "C6 您是否会主动咨询医生有关药物的用法用量和注意事项?";
	/**
	 * Scoring is reversed between halves: C1 to C3 give 3, 2, 1 for seldom, sometimes, often, and
	 * C4 to C6 give 1, 2, 3. Answering "很少" everywhere gives 3+3+3+1+1+1 = 12.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_1 = "注:问题C1-C3,“很少有时经常”对应3分,2分,1分"; //3 2 1
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_2 = "问题C4-C6,“很少,有时,经常”对应1分,2分,3分"; //1 2 3
	/**
	 * Totals run from 6 to 18. The all-"很少" total of 12 is at most 13 and rates poor; answering C1
	 * to C3 "很少" and C4 to C6 "经常" gives 9+9 = 18, which rates good.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_ANNOTATION_3 = "用药依从性得分≤13分为依从性“差”; ≥14分为依从性“佳”";  //≤13
	/**
	 * The three frequency labels used by C1 to C6.
	 */
	public static final String HEALTH_TEST_DEPENDENCE_SELDOM = "很少";
	public static final String HEALTH_TEST_DEPENDENCE_SOMETIME = "有时";
	public static final String HEALTH_TEST_DEPENDENCE_ALWAYS = "经常";

	
	/**
	 * Five belief questions B1 to B5, answered with the three labels at the end of this block.
	 */
	public static final String HEALTH_TEST_BELIEF_B1 = "B1 我认为是药三分毒,服药总是对身体有害,不严重没必要用药";
	public static final String HEALTH_TEST_BELIEF_B2 = "B2 我认为自己可以凭经验和感觉,就能管理好自己的日常生活";
	public static final String HEALTH_TEST_BELIEF_B3 = "B3 我认为新药、贵药、进口药,药效比老药、便宜药、国产药好";
	public static final String HEALTH_TEST_BELIEF_B4 = "B4 高血压等慢性病,如坚持服药和非药物治疗,是可以控制的";
	public static final String HEALTH_TEST_BELIEF_B5 = "B5 我认为中草药、中成药比西药安全,可以长期服药";
	/**
	 * B1, B2, B4 and B5 score 0, 1, 0 in turn and B3 scores 1, 0, 0. Taking the answers in the
	 * declared order agree, unsure, disagree, answering unsure everywhere gives 1+1+0+1+1 = 4.
	 */
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_1 = "注:用药信念分值设定,B1,B2,B4,B5分值均依次为0,1,0"; //0 1 0
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_2 = "B3 分值为1,0,0 "; //1 0 0
	/**
	 * Totals run from 0 to 5; the example total of 4 falls in 3 to 5 and rates good, while 0 to 2
	 * rates poor.
	 */
	public static final String HEALTH_TEST_BELIEF_ANNOTATION_3 = "老年人合理用药信念得分:差,0-2分;优,3-5分";  //0~2 /3~5
	/**
	 * The three belief answer labels; HEALTH_TEST_BELIEF_YES differs from the plain key YES
	 * further down.
	 */
	public static final String HEALTH_TEST_BELIEF_YES = "同意";
	public static final String HEALTH_TEST_BELIEF_UNSURE = "不确定";
	public static final String HEALTH_TEST_BELIEF_NO = "不同意";


	/**
	 * Intro texts for the metabolism and oxidation tests, indented with two ideographic spaces
	 * like BLUE.
	 */
	public static final String GYAN = "　　正常的新陈代谢，就是人体把吸入进体内的氧气和食物加以处理，转变成能量，成为生命的燃料。新陈代谢失常，肌体的能量供应不足，就会出现一系列的问题。下面这个测验可以帮助您是否存在新陈代谢问题，以及严重程度如何。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GYAN1 = "　　过量的自由基或氧化压力，会影响人体的新陈代谢，导致体重增加、糖尿病和快速老化等一系列问题。以下测验检测自己是否有高氧化压力的风险，以及严重程度如何。落实完六周计划后，再测试一次，看看自己进步了多少。";
	/**
	 * GREEN contains a \n followed by another indent, so it shows as two paragraphs where newlines
	 * are kept.
	 */
	public static final String GREEN = "　　镁作为酶的激活剂，促进骨的形成；调节神经肌肉的兴奋性；维护胃肠道和激素的功能；可以让肌肉放松下来；与含钙食品一同补充，能促进钙的吸收。镁缺乏可致血清钙下降，神经肌肉兴奋性亢进；可有房室性早搏、房颤以及室速与室颤，血压升高；镁耗竭可以导致胰岛素抵抗等。\n　　以上测试，用来确定缺镁的严重性。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GREEN1 = "　　维生素D也是一种类固醇激素，有五种化合物，对健康关系较密切的是维生素D2和维生素D3。据研究，心脏病、肺病、癌症、糖尿病、高血压、精神分裂症和多发性硬化等疾病形成都与缺乏维生素D密切相关。下面的测验可以帮助你了解你的维生素是否过低及严重程度。执行完六周计划后，再测试一次，看看自己的进步。";
	public static final String GREEN2 = "　　OMEGA-3脂肪酸，是控制发炎、血糖和新陈代谢的关键因子。以下测验可以协助你知道OMEGA-3脂肪酸缺乏的程度。执行完六周计划后，再测试一次，看看自己的进步。";
	/**
	 * Limit 7 for the stress test, stated only as text.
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
	/**
	 * Limits 3, 3 and 4 for the magnesium, vitamin D and Omega-3 tests, stated only as text.
	 */
	public static final String GREEN_HELP = "镁测验分数大于3时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN1_HELP = "维生素D测验分数大于3时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN2_HELP = "Omega-3脂肪酸测验分数大于4时，建议联系专家，寻求额外的帮助。";
	public static final String GREEN1_YANGGUANGYU = "最好在每天的10点至下午2点，全身在阳光下晒15分钟，除脸部外，不涂防晒霜。";

	/**
	 * Keys for flags passed between screens; the value is the constant name in lower case.
	 */
	public static final String IS_NEED_NET = "is_need_net";

	public static final String IS_CHANGE_DATA = "is_change_data";

	/**
	 * Hospital record codes 565 to 571 inside the 555 to 581 range.
	 */
	public static final int HOSPITAL_DEPARTMENT = 565;

	public static final int HOSPITAL_DISEASE_ID = 566;

	public static final int HOSPITAL_DISEASE_AREA = 567;

	public static final int HOSPITAL_BED_NUMBER = 568;

	public static final int HOSPITAL_SITUATION = 569;

	public static final int HOSPITAL_DOCTOR_NUMBER = 570;

	public static final int HOSPITAL_NURSE_NUMBER = 571;

	/**
	 * 222222 and SIGN_CIRCLE_REFRESH (111111) are refresh codes far above the other numbers here.
	 */
	public static final int NATUROPATHY_REFRESH = 222222;
	
	/**
	 * Codes 180 to 183 in the 163 to 203 range.
	 */
	public static final int HOSPITAL_ADMISSION_NUMBER = 180;

	public static final int HOSPITAL_OUT_RECORD = 181;

	public static final int IN_HOSPITAL_OUT_DIAGNOSE = 182;

	public static final int HOSPITAL_TCMS_DEAL_OTHER_LIST = 183;

	/**
	 * 179 with its _S string key; together with 178 (TCMS_PRESCRIPTIONS) it fills the gap below
	 * 180.
	 */
	public static final int HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST = 179;
	public static final String HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST_S = "hospital_clinic_tcms_deal_other_list_s";

	/**
	 * Image-check codes 185 to 191, each type paired with an _S key; the CT key's literal keeps
	 * "CT" in upper case, so lower-case lookups will not match it.
	 */
	public static final int HOSPITAL_IMAGE_CHECK = 185;
	public static final String HOSPITAL_IMAGE_CHECK_S = "hospital_image_check_s";
	public static final String HOSPITAL_IMAGE_CHECK_S_ALL = "hospital_image_check_s_all";

	public static final int HOSPITAL_IMAGE_CHECK_X = 186;
	public static final String HOSPITAL_IMAGE_CHECK_X_S = "hospital_image_check_x_s";
	public static final int HOSPITAL_IMAGE_CHECK_CT = 187;
	public static final String HOSPITAL_IMAGE_CHECK_CT_S = "hospital_image_check_CT_s";

	public static final int HOSPITAL_IMAGE_CHECK_NMR = 188;
	public static final String HOSPITAL_IMAGE_CHECK_NMR_S = "hospital_image_check_nmr_s";

	public static final int HOSPITAL_IMAGE_CHECK_B_ULTRASONIC = 189;
	public static final String HOSPITAL_IMAGE_CHECK_B_ULTRASONIC_S = "hospital_image_check_b_ultrasonic_s";

	public static final int HOSPITAL_IMAGE_CHECK_OTHER = 190;
	public static final String HOSPITAL_IMAGE_CHECK_OTHER_S = "hospital_image_check_other_s";

	public static final int HOSPITAL_IMAGE_CHECK_PIC = 191;

	/**
	 * Codes 173 to 176 plus LIVE_TYPE at 177.
	 */
	public static final int HOSPITAL_CLINIC_DIET = 173;

	public static final int HOSPITAL_CLINIC_NURING = 174;

	public static final int HOSPITAL_CLINIC_LIFE_STYLE = 175;

	public static final int HOSPITAL_CLINIC_CUPPING = 176;

	public static final int LIVE_TYPE = 177;

	/**
	 * 574 and 575 for liver and kidney, 572 and 573 for cure method and result, all in the 555 to
	 * 581 range.
	 */
	public static final int HOSPITAL_CLINIC_LIVER = 574;

	public static final int HOSPITAL_CLINIC_KIDNEY = 575;

	public static final int HOSPITAL_CURE_METHOD = 572;

	public static final int HOSPITAL_CURE_RESULT = 573;

	/**
	 * Keys whose values repeat their names in lower case; MEDICAL_INFORS is the one that does not
	 * start with IS_.
	 */
	public static final String IS_TO_DRUG_DETAILS = "is_to_drug_details";
	public static final String MEDICAL_INFORS = "medical_infors";

	public static final String IS_FIRST_IN_PROGRAM = "is_first_in_program";

	public static final String IS_SELF_MEDICAL = "is_self_medical";

	/**
	 * Keys for a large-image view of a medical record, with MEDICAL_PIC_BIG_POSITION as its index
	 * key.
	 */
	public static final String MEDICAL_PIC_BIG = "medical_pic_big";
	public static final String OLD_PIC_BIG = "old_pic_big";

	public static final String MEDICAL_PIC_BIG_POSITION = "medical_pic_big_position";
	public static final String MEDICAL_ID = "medical_id";
	public static final String IS_FROM_HOSPITAL = "is_from_hospital";

	public static final String IS_CREATE = "is_create";

	/**
	 * The literal "medical_payment" differs from the name MEDICAL_PAY_STYLE; lookups match the
	 * literal.
	 */
	public static final String MEDICAL_PAY_STYLE = "medical_payment";
	public static final String IS_COLLECTION = "is_collection";
	public static final String IS_UNTOWARD_EFFECT = "is_untoward_effect";
	public static final String IS_DRUG_CHECK = "is_drug_check";

	public static final String IS_FROM_MY_AND_LOGIN = "is_from_my_and_login";
	public static final String IS_FROM_ALL_CLINIC_LIST = "is_from_all_clinic_list";

	public static final String IS_FROM_SETTING = "is_from_setting";
	public static final String IS_FROM_DRUG_CHECK_DATE = "is_from_drug_check_date";

	public static final String IS_ALL_CLINIC = "is_all_clinic";
	public static final String IS_FEED_BACK_NEW = "is_feed_back_new";
	public static final String IS_HOSPITAL = "is_hospital";
	public static final String IS_HOSPITAL_CLINIC = "is_hospital_clinic";
	public static final String IS_IN_HOSPITAL = "is_in_hospital";
	public static final String IS_LOGIN = "is_login";

	/**
	 * public final static is the same as static final in an interface; the key value is "id_card",
	 * not the constant name.
	 */
	public final static String ID_CARD_NUMBER = "id_card";

	public final static String IMAGE = "image";

	public final static String INFORMATION_DETAIL = "information_detail";

	public final static String NICK_NAME = "nick_name";

	public final static String NATION = "nation";

	public final static String MARRIAGE = "marriage";

	public final static String HEIGHT = "height";

	/**
	 * LIVE_PLACE is stored under "home_address", another key that differs from its name.
	 */
	public final static String LIVE_PLACE = "home_address";
	public final static String MEDICAL_FACTORY = "medical_factory";
	public final static String NURSE_NUMBERS = "nurse_numbers";

	/**
	 * IS_LOGINED, IS_LOGIN and LOGIN_STATE ("logined") are three distinct keys, so a value written
	 * under one is not seen by a read of another.
	 */
	public final static String IS_LOGINED = "is_logined";

	/**
	 * Keys for a chosen hour and minute, which go with the time-picker codes 411 and 414.
	 */
	public static final String HOURS = "hours";
	public static final String MINUTES = "minutes";

	/**
	 * Route labels for injection, oral and drip use, in the same style as BB.
	 */
	public static final String IM = "肌肉注射";
	public static final String IV = "静脉注射";
	public static final String KF = "口服";
	public static final String JBZS = "局部注射";
	public static final String KQ = "口腔";
	public static final String JD = "静滴";

	/**
	 * Record-type ids from the 1 to 21 run; MOXIBUSTION shares 11 with LABORDTO and MASSAGE shares
	 * 9 with SLEEPDTO, so those pairs cannot be told apart by value.
	 */
	public static final int LIPIDSDTO = 4;
	public static final int MEALSDTO = 7;
	public static final int MASSAGE = 9;
	public static final int LUNARIADTO = 10;
	public static final int LABORDTO = 11;
	public static final int MOXIBUSTION = 11;

	/**
	 * 16, 18 and 19 in the 1 to 21 run; 16 is also SELF_DIAGNOSE_PIC.
	 */
	public static final int PAINDTO = 16;
	public static final int OTHERDTO = 18;
	public static final int HEIGHTDTO = 19;

	public static final String LIPIDSDTO1 = "\u603b\u80c6\u56fa\u9187";
	public static final String LIPIDSDTO2 = "\u7518\u6cb9\u4e09\u916f";
	public static final String LIPIDSDTO3 = "\u9ad8\u5bc6\u5ea6\u8102\u86cb\u767d";
	public static final String LIPIDSDTO4 = "\u4f4e\u5bc6\u5ea6\u8102\u86cb\u767d";

	/**
	 * Codes 520 and 521, not part of any other run here.
	 */
	public static final int MY_MEDICAL_EXAMINATION = 520;
	public static final int MY_PHYSICAL_EXAMINATION = 521;

	/**
	 * 427 and 428 lie in the 410 to 433 run.
	 */
	public static final int IS_SMOKE = 427;
	public static final int IS_TAKE_DRUGS = 428;

	public final static String MY_HEALTH = "my_health";
	/**
	 * The values differ from the names: "first_login_file" and "logined".
	 */
	public final static String LOGIN_FILE_NAME = "first_login_file";
	public final static String LOGIN_STATE = "logined";

	public final static String IS_FIRST_IN = "is_first_in";

	/**
	 * MY_MESSAGE_DATA's literal ends in upper-case "DATA", unlike the lower-case weight key below
	 * it.
	 */
	public final static String IS_COMMON_PERFECT_INFORMATION = "is_common_perfect_information";
	public final static String MY_MESSAGE_STYLE = "my_message_style";
	public final static String MY_MESSAGE_DATA = "my_message_DATA";
	public final static String MY_MESSAGE_DATA_WEIGHT = "my_message_data_weight";

	public final static String IS_COMMUNITY_CLINIC = "is_community_clinic";
	public final static String IS_OTHER_CLINIC = "is_other_clinic";

	public static final String IS_FROM_MY = "is_from_my";

	public static final String IS_FIRST_IN_CHECK_RESULT = "is_first_in_check_result";

	public static final String HEALTH_TEST_TYPE = "health_test_type";
	/**
	 * Unicode-escaped annotation and answer labels for the knowledge test; they compile to the
	 * same strings as typed characters.
	 */
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_2 = "\u90e8\u5206\u4e86\u89e3,2\u5206; \u5b8c\u5168\u4e86\u89e3,3\u5206;";
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_3 = "\u7528\u836f\u77e5\u8bc6\u8bc4\u4ef7:0-4\u5206,\u5dee;5-9\u5206,\u4e2d;10-14\u5206,\u826f;15-18\u5206,\u4f18";
	public static final String HEALTH_TEST_KNOWLEDGE_A_LITTLE = "\u4e86\u89e3\u4e00\u70b9";
	public static final String HEALTH_TEST_KNOWLEDGE_NO = "\u4e0d\u4e86\u89e3";
	public static final String HEALTH_TEST_KNOWLEDGE_PARTIAL = "\u4e86\u89e3\u90e8\u5206";

	/**
	 * Keys for monitor values; blood pressure is split into left and right arm, each with a high
	 * and a low reading.
	 */
	public static final String MONITOR_TYPE = "monitor_type";
	public static final String MONITOR_DETAILS_TYPE = "monitor_details_type";
	public static final String MONITOR_HEARTRATE = "monitor_heartrate";
	public static final String MONITOR_LEFT_HIGH = "monitor_left_high";
	public static final String MONITOR_LEFT_LOW = "monitor_left_low";
	public static final String MONITOR_RIGHT_HIGH = "monitor_right_high";
	public static final String MONITOR_RIGHT_LOW = "monitor_right_low";
	public static final String MONITOR_BLOODGLUCOSE_BEFORE_MEAL = "monitor_bloodglucose_before_meal";
	public static final String MONITOR_BLOODGLUCOSE_AFTER_MEAL = "monitor_bloodglucose_after_meal";

	/**
	 * Codes in the 11111 to 11141 run; JOB_LAST (11141) is its top.
	 */
	public static final int INTELIGENCE = 11132;
	public static final int LIFE_POULTRY = 11135;
	public static final int LIFE_TOILET = 11136;
	public static final int LIFE_DRINK = 11137;
	public static final int LIFE_KITCHEN = 11138;
	public static final int LIFE_FUEL = 11139;
	public static final int HEARING = 11129;
	public static final int JOB_FIRST = 11140;
	public static final int JOB_LAST = 11141;

	public static final int JINGSHEN = 11124;
	public static final int NAOZUZHONG = 11121;

	public static final String KITCHEN_1 = "\u65e0";
	public static final String KITCHEN_2 = "\u6cb9\u70df\u673a";
	public static final String KITCHEN_3 = "\u6362\u6c14\u6247";
	public static final String KITCHEN_4 = "\u70df\u7a97";
	public static final String KITCHEN_5 = "\u5176\u4ed6";

	public static final String LIVESTOCK_1 = "\u65e0";
	public static final String LIVESTOCK_2 = "\u5355\u8bbe";
	public static final String LIVESTOCK_3 = "\u5ba4\u5185";
	public static final String LIVESTOCK_4 = "\u5ba4\u5916";
	
	/**
	 * Question code 130 is also SLEEP_CONDITION. LUNARIA_CONDITION below is a single option string
	 * without its own code, unlike the surrounding code and option groups.
	 */
	public static final int LUNARIA_TIME = 130;
	public static final String LUNARIA_TIME1 = "\u6708\u7ecf\u65f6\u95f4\u51c6\u65f6";
	public static final String LUNARIA_TIME2 = "\u63d0\u524d7\u5929";
	public static final String LUNARIA_TIME3 = "\u63a8\u540e7\u5929";
	public static final String LUNARIA_TIME4 = "\u65f6\u95f4\u4e0d\u5b9a";
	public static final int LUNARIA_QUANTITY = 131;
	public static final String LUNARIA_QUANTITY1 = "\u91cf\u6b63\u5e38";
	public static final String LUNARIA_QUANTITY2 = "\u504f\u591a";
	public static final String LUNARIA_QUANTITY3 = "\u504f\u5c11";
	public static final int LUNARIA_COLOR = 132;
	public static final String LUNARIA_COLOR1 = "\u6de1\u7ea2";
	public static final String LUNARIA_COLOR2 = "\u9c9c\u7ea2";
	public static final String LUNARIA_COLOR3 = "\u6c61\u9eef";
	public static final String LUNARIA_COLOR4 = "\u9ed1\u8272";
	public static final String LUNARIA_COLOR5 = "\u7d2b\u9ed1\u8272\u5757\u72b6";
	public static final String LUNARIA_CONDITION = "\u6708\u7ecf\u6dcb\u6f13\u4e0d\u5c3d";
	/**
	 * Codes 133 and 134, each with its own options; numbering continues from 131 and 132 above.
	 */
	public static final int LUNARIA_PAIN = 133;
	public static final String LUNARIA_PAIN1 = "\u80f8\u808b\u80c0\u75db";
	public static final String LUNARIA_PAIN2 = "\u5c0f\u8179\u80c0\u75db";
	public static final int LEUCORRHEA = 134;
	public static final String LEUCORRHEA1 = "\u8272\u767d\u91cf\u591a";
	public static final String LEUCORRHEA2 = "\u8272\u9ec4\u91cf\u591a";
	public static final String LEUCORRHEA3 = "\u8272\u7ea2\u5fae\u81ed";

	/**
	 * Codes 135 to 139 in order, each followed by its escaped options.
	 */
	public static final int LABOR_FAT_OR_SLIM = 135;
	public static final String LABOR_FAT_OR_SLIM1 = "\u8eab\u4f53\u6d88\u7626";
	public static final String LABOR_FAT_OR_SLIM2 = "\u8eab\u4f53\u80a5\u80d6";
	public static final int LABOR_CONDITION = 136;
	public static final String LABOR_CONDITION1 = "\u5bb9\u6613\u75b2\u52b3";
	public static final String LABOR_CONDITION2 = "\u56f0\u5026\u4e4f\u529b";
	public static final String LABOR_CONDITION3 = "\u8170\u819d\u9178\u8f6f";
	public static final String LABOR_CONDITION4 = "\u52a8\u5219\u5598\u6c14";
	public static final String LABOR_CONDITION5 = "\u5e73\u65f6\u4e0d\u7231\u6d3b\u52a8";
	public static final String LABOR_CONDITION6 = "\u559c\u6b22\u5750\u7740\u6216\u8eba\u7740";
	public static final int LABOR_SELF_CONTROL = 137;
	public static final String LABOR_SELF_CONTROL1 = "\u81ea\u5236\u529b\u5f3a";
	public static final String LABOR_SELF_CONTROL2 = "\u81ea\u5236\u529b\u5f31";
	public static final int LABOR_CHARACTER_CONDITION = 138;
	public static final String LABOR_CHARACTER_CONDITION1 = "\u5f00\u6717";
	public static final String LABOR_CHARACTER_CONDITION2 = "\u6291\u90c1";
	public static final int LABOR_SIGN_CONDITION = 139;
	/**
	 * The only option for code 139.
	 */
	public static final String LABOR_SIGN_CONDITION1 = "\u7231\u53f9\u606f\u5219\u8212";
	
	/**
	 * Codes 148 and 149 continue the 121 to 162 question codes after COLD_JOINT (147).
	 */
	public static final int HOT_CONDITION = 148;
	public static final String HOT_CONDITION1 = "\u4f53\u6e29\u5347\u9ad8";
	public static final String HOT_CONDITION2 = "\u4f53\u6e29\u4e0d\u9ad8\u81ea\u89c9\u70ed\u611f";
	public static final String HOT_CONDITION3 = "\u5348\u540e\u6216\u5165\u591c\u81ea\u89c9\u70ed\u611f";
	public static final String HOT_CONDITION4 = "\u53d1\u70ed\u4e0b\u5348\u4e3a\u751a";
	public static final String HOT_CONDITION5 = "\u4e94\u5fc3\u70e6\u70ed";
	public static final String HOT_CONDITION6 = "\u9ad8\u70ed\u4e0d\u9000";
	public static final String HOT_CONDITION7 = "\u4f4e\u70ed\u6301\u7eed";
	public static final int HOT_SUMMER = 149;
	public static final String HOT_SUMMER1 = "\u590f\u5929\u7279\u522b\u6015\u70ed";
	public static final String HOT_SUMMER2 = "\u590f\u5929\u4e0d\u6015\u70ed";

	/**
	 * PAIN_JOINT1 and PAIN_JOINT10 to 15 are here, and 2 to 9 and 16 to 26 are further down, so
	 * the numeric suffix, not the source order, gives a full 1 to 26 list.
	 */
	public static final int PAIN_JOINT = 150;
	public static final String PAIN_JOINT1 = "\u5934\u9876";
	public static final String PAIN_JOINT10 = "\u4e0b\u8179\u90e8(\u5de6\u4e2d\u53f3)";
	public static final String PAIN_JOINT11 = "\u8170(\u5de6\u4e2d\u53f3)";
	public static final String PAIN_JOINT12 = "\u6d51\u8eab\u75db";
	public static final String PAIN_JOINT13 = "\u5de6\u80a9\u5173\u8282";
	public static final String PAIN_JOINT14 = "\u53f3\u80a9\u5173\u8282";
	public static final String PAIN_JOINT15 = "\u5de6\u8098\u5173\u8282";
	/**
	 * 152 is the parent plan code; each plan MONITOR_PLANn has code 152+n, up to MONITOR_PLAN7 =
	 * 159.
	 */
	public static final int MONITOR_PLAN = 152;
	public static final int PAIN_FEELING = 151;
	public static final String PAIN_FEELING1 = "\u80c0\u75db";
	public static final String PAIN_FEELING2 = "\u523a\u75db";
	public static final String PAIN_FEELING3 = "\u51b7\u75db";
	public static final String PAIN_FEELING4 = "\u707c\u75db";
	public static final String PAIN_FEELING5 = "\u9690\u75db";
	public static final String PAIN_FEELING6 = "\u7ede\u75db";
	public static final String PAIN_FEELING7 = "\u91cd\u75db";
	public static final String PAIN_FEELING8 = "\u7a7a\u75db";
	public static final String PAIN_FEELING9 = "\u9178\u75db";
	public static final String PAIN_FEELING10 = "\u56fa\u5b9a\u75db";
	public static final String PAIN_FEELING11 = "\u8d70\u7a9c\u75db";
	/**
	 * Naming scheme: MONITOR_PLANn is the code, MONITOR_PLANns the title and MONITOR_PLANnk the
	 * k-th time slot; plan 1 has seven slots.
	 */
	public static final int MONITOR_PLAN1 = 153;
	public static final String MONITOR_PLAN1s = "\u5168\u5929\u4e03\u70b9\u8840\u7cd6";
	public static final String MONITOR_PLAN11 = "\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN12 = "\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN13 = "\u5348\u9910\u524d";
	public static final String MONITOR_PLAN14 = "\u5348\u9910\u540e";
	public static final String MONITOR_PLAN15 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN16 = "\u665a\u9910\u540e";
	public static final String MONITOR_PLAN17 = "\u7761\u524d";
	/**
	 * Plan 2 (154) has five slots, MONITOR_PLAN21 to 25.
	 */
	public static final int MONITOR_PLAN2 = 154;
	public static final String MONITOR_PLAN2s = "\u5168\u59295\u70b9\u8840\u7cd6";
	public static final String MONITOR_PLAN21 = "\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN22 = "\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN23 = "\u5348\u9910\u540e ";
	public static final String MONITOR_PLAN24 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN25 = "\u665a\u9910\u540e";
	/**
	 * Plan 3 (155) has fourteen slots, so MONITOR_PLAN310 reads as plan 3, slot 10, not as a plan
	 * 31.
	 */
	public static final int MONITOR_PLAN3 = 155;
	public static final String MONITOR_PLAN3s = "\u9519\u6392\u63a8\u8fdb\u76d1\u6d4b";
	public static final String MONITOR_PLAN31 = "\u5468\u4e00\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN32 = "\u5468\u4e00\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN33 = "\u5468\u4e8c\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN34 = "\u5468\u4e8c\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN35 = "\u5468\u4e09\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN36 = "\u5468\u4e09\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN37 = "\u5468\u56db\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN38 = "\u5468\u56db\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN39 = "\u5468\u4e94\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN310 = "\u5468\u4e94\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN311 = "\u5468\u516d\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN312 = "\u5468\u516d\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN313 = "\u5468\u65e5\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN314 = "\u5468\u65e5\u65e9\u9910\u540e";
	/**
	 * Plan 4 (156) has six slots, MONITOR_PLAN41 to 46.
	 */
	public static final int MONITOR_PLAN4 = 156;
	public static final String MONITOR_PLAN4s = "\u7a7a\u8179\u9ad8\u8840\u7cd6";
	public static final String MONITOR_PLAN41 = "\u5468\u4e00\u7761\u524d";
	public static final String MONITOR_PLAN42 = "\u5468\u4e8c\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN43 = "\u5468\u4e09\u7761\u524d";
	public static final String MONITOR_PLAN44 = "\u5468\u56db\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN45 = "\u5468\u4e94\u7761\u524d";
	public static final String MONITOR_PLAN46 = "\u5468\u516d\u65e9\u9910\u524d";
	/**
	 * Plan 5 (157) has six slots.
	 */
	public static final int MONITOR_PLAN5 = 157;
	public static final String MONITOR_PLAN5s = "\u8fdb\u9910\u5f71\u54cd\u7684";
	public static final String MONITOR_PLAN51 = "\u5468\u4e00\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN52 = "\u5468\u4e00\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN53 = "\u5468\u4e09\u5348\u9910\u524d";
	public static final String MONITOR_PLAN54 = "\u5468\u4e09\u5348\u9910\u540e";
	public static final String MONITOR_PLAN55 = "\u5468\u516d\u665a\u9910\u524d";
	public static final String MONITOR_PLAN56 = "\u5468\u516d\u665a\u9910\u540e";
	/**
	 * Plan 6 (158) has six slots; MONITOR_PLAN62, 64 and 66 are identical literals.
	 */
	public static final int MONITOR_PLAN6 = 158;
	public static final String MONITOR_PLAN6s = "\u65e0\u75c7\u72b6\u4f4e\u8840\u7cd6";
	public static final String MONITOR_PLAN61 = "\u5468\u4e00\u5348\u9910\u524d";
	public static final String MONITOR_PLAN62 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN63 = "\u5468\u4e09\u665a\u9910\u524d";
	public static final String MONITOR_PLAN64 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN65 = "\u5468\u4e94\u5348\u9910\u524d";
	public static final String MONITOR_PLAN66 = "\u665a\u9910\u524d";
	/**
	 * Plan 7 (159) has five slots.
	 */
	public static final int MONITOR_PLAN7 = 159;
	public static final String MONITOR_PLAN7s = "\u968f\u673a\u6027\u76d1\u6d4b";
	public static final String MONITOR_PLAN71 = "\u968f\u673a";
	public static final String MONITOR_PLAN72 = "\u7a7a\u8179";
	public static final String MONITOR_PLAN73 = "\u9910\u524d";
	public static final String MONITOR_PLAN74 = "\u9910\u540e\u4e24\u5c0f\u65f6";
	public static final String MONITOR_PLAN75 = "\u7761\u524d";

	/**
	 * Codes 160 to 162 close the 121 to 162 question-code range.
	 */
	public static final int MONITOR_POSE = 160;
	public static final String MONITOR_POSE1 = "\u5de6\u81c2";
	public static final String MONITOR_POSE2 = "\u53f3\u81c2";
	public static final int MONITOR_TONOMETER_TYPE = 161;
	public static final String MONITOR_TONOMETER_TYPE1 = "\u7535\u5b50\u8840\u538b\u8ba1";
	public static final String MONITOR_TONOMETER_TYPE2 = "\u6c34\u94f6\u8840\u538b\u8ba1";
	public static final int MONITOR_SIT_LIE = 162;
	public static final String MONITOR_SIT_LIE1 = "\u5750\u4f4d";
	public static final String MONITOR_SIT_LIE2 = "\u8eba\u4f4d";

	/**
	 * 1600, 1611 and 1622 are separate codes spaced 11 apart.
	 */
	public static final int MONITOR_POSE_NEW = 1600;
	public static final int MONITOR_TONOMETER_TYPE_NEW = 1611;
	public static final int MONITOR_SIT_LIE_NEW = 1622;
	/**
	 * 1217 is also HEALTH_ADDITION_PEE.
	 */
	public static final int MOUTH_CONDITION = 1217;
	public static final String MOUTH_CONDITION1 = "\u53e3\u7c98\u817b";
	public static final String MOUTH_CONDITION2 = "\u53e3\u5e72";
	public static final String MOUTH_CONDITION3 = "\u591c\u534a\u65f6\u54bd\u5e72";
    //疼痛部位
    String PAIN_JOINT2="头左侧";
    String PAIN_JOINT3="头右侧";
    String PAIN_JOINT4="前额部";
    String PAIN_JOINT5="头后部";
    String PAIN_JOINT6="胸骨后痛";
    String PAIN_JOINT7="左肋痛";
    String PAIN_JOINT8="右肋痛";
    String PAIN_JOINT9="上腹部(左中右)";
    String PAIN_JOINT16="右肘关节";
    String PAIN_JOINT17="左腕关节";
    String PAIN_JOINT18="右腕关节";
    String PAIN_JOINT19="左胯关节";
    String PAIN_JOINT20="右跨关节";
    String PAIN_JOINT21="左膝关节";
    String PAIN_JOINT22="右膝关节";
    String PAIN_JOINT23="左踝关节";
    String PAIN_JOINT24="右踝关节";
    String PAIN_JOINT25="手指关节";
    String PAIN_JOINT26="脚趾关节";

    /**
     * 0x000C equals 12, the same value as EMOTIONINFO.
     */
    int PHYSIOTHERAPY=0x000C;
    int PIFUBING=11122;
    /**
     * Keys for biochemical and imaging checks.
     */
    String QC_BIOCHEMICAL_TEST="qc_biochemical_test";//生化检验
    String QC_PAIN_IMAGING="qc_pain_imaging";//影像检验
    /**
     * 11125 lies in the 11111 to 11141 run.
     */
    int QITA=11125;//其他

    /**
     * Self-monitor codes 4 to 7 and SELF_MONITOR_OTHER (8), each paired with an _S key; 4 to 8
     * also appear among the 1 to 21 record-type ids.
     */
    int SELF_MONITOR_PRESSURE=4;
    int SELF_MONITOR_GLUCOSE=5;
    int SELF_MONITOR_TEMPERATURE=6;
    int SELF_MONITOR_HEART_RATE=7;
    //血压
    String SELF_MONITOR_PRESSURE_S="self_monitor_pressure";
    //血糖
    String SELF_MONITOR_GLUCOSE_S="self_monitor_glucose";
    //体温
    String SELF_MONITOR_TEMPERATURE_S="self_monitor_temperature";
    //心率
    String SELF_MONITOR_HEART_RATE_S="self_monitor_heart_rate";

    int SELF_MONITOR_OTHER=8;
    String SELF_MONITOR_OTHER_S="self_monitor_other";//其他

    //监测修改
    String REFRESH_MONITOR="refresh_monitor";

    //关注的医生列表
    String REFRESH_SIGN_DOCTOR_LIST="refresh_sign_doctor_list";

    //关注医生
    String REFRESH_SIGN_DOCTOR="refresh_sign_doctor";

    /**
     * SELF_DIAGNOSE_PIC (16) shares its value with PAINDTO; 1314 is unrelated to the other runs.
     */
    String SELF_DIAGNOSE_MT_ID="self_diagnose_mt_id";
    int SELF_DIAGNOSE_PIC=16;
    String SELF_DRUG_ID="self_drug_id";
    int SELF_TURN_BACK_DATE=1314;

    /**
     * 0x19F is 415 and RECHECK_CHECK_RESULT's 0x19D is 413, both inside 410 to 433; the hex
     * notation does not change the values.
     */
    int PHYSICAL_CHECK=0x0000019F;


    String PHYSICAL_CHECK_S="physical_check";
    int RECHECK_CHECK_RESULT=0x0000019D;

    /**
     * 0x1A0 to 0x1A9 are 416 to 425, ten consecutive adverse-reaction report fields in the 410 to
     * 433 run.
     */
    int REPORT_SITUATION=0x000001A0;//上报情况
    int REPORT_NAME=0x000001A1;
    int REPORT_DRUG_ID=0x000001A2;//药品ID
    int REPORT_DRUG_FACTORY_ID=0x000001A3;

    int REPORT_DRUG_REASON=0x000001A4;//用药原因

    int REPORT_DESCRIPTION=0x000001A5;//反应描述

    int REPORT_IS_DISAPPERA=0x000001A6;//是否消失
    int REPORT_IS_SHOW_AGAIN=0x000001A7;//再次出现
    int REPORT_EFFECTION=0x000001A8;//不良影响

    int REPORT_JUDGEMENT=0x000001A9;//不良评判
    /**
     * Six judgement labels for REPORT_JUDGEMENT (425).
     */
    String REPORT_JUDGEMENT1="肯定";
    String REPORT_JUDGEMENT2="很可能";
    String REPORT_JUDGEMENT3="可能";
    String REPORT_JUDGEMENT4="可能无关";
    String REPORT_JUDGEMENT5="待评价";
    String REPORT_JUDGEMENT6="无法评价";

    /**
     * Five effect labels for REPORT_EFFECTION (424).
     */
    String REPORT_EFFECTION1="不明显";
    String REPORT_EFFECTION2="病程延长";
    String REPORT_EFFECTION3="病情加重";
    String REPORT_EFFECTION4="导致后遗症";
    String REPORT_EFFECTION5="导致死亡";

    /**
     * The first three labels equal REPORT_IS_DISAPPERA1 to 3; only the fourth differs, so text
     * alone does not show which question an answer came from.
     */
    String REPORT_IS_SHOW_AGAIN1="是";
    String REPORT_IS_SHOW_AGAIN2="否";
    String REPORT_IS_SHOW_AGAIN3="不明";
    String REPORT_IS_SHOW_AGAIN4="未再使用";

    String REPORT_IS_DISAPPERA1="是";
    String REPORT_IS_DISAPPERA2="否";
    String REPORT_IS_DISAPPERA3="不明";
    String REPORT_IS_DISAPPERA4="未停药或未减量";

    /**
     * Two labels for REPORT_SITUATION (416): first report and follow-up.
     */
    String REPORT_SITUATION1="首次报告";
    String REPORT_SITUATION2="跟踪报告";

    /**
     * Key for a reaction record id.
     */
    String REACTION_ID="reaction_id";

    /**
     * 124 and 126 in the 121 to 126 status-description codes.
     */
    int PALATE_STATUS_DES=124;
    int PEE_STATUS_DES=126;
    //尿色
    int PEE_COLOR=0x000004C6;
    String PEE_COLOR1="清淡";
    String PEE_COLOR2="色黄";
    String PEE_COLOR3="茶色";
    String PEE_COLOR4="暗红";
    String PEE_COLOR5="鲜红";

    //尿频次数
    int PEE_NUM=0x000004C7;
    String PEE_NUM1="无夜起";
    String PEE_NUM2="夜起一次";
    String PEE_NUM3="夜起两次";
    String PEE_NUM4="夜起三次";
    String PEE_NUM5="夜起三次以上";

    //尿情况
    String PEE_CONDITION1="小便不畅";
    String PEE_CONDITION2="喝完水后很快就想小便";
    String PEE_CONDITION3="小便淋漓不尽,刚解完又想再解";
    String PEE_CONDITION4="小便涩痛或余沥不尽";
    String PEE_CONDITION5="小便泡沫多";

    String RECOVER_NUMBERS="recover_numbers";
    /**
     * Keys for personal data; REAL_NAME's value is "real_name".
     */
    String REAL_NAME="real_name";//真实姓名
    String QR_IMAGE="qr_image";

    String PROVINCE_ID="province_id";//省id
    String PROVINCE_NAME="province_name";//省名字
    String PROVINCE_LEVEL="province_level";//省级别

    /**
     * PROFESSION is stored under "job".
     */
    String PROFESSION="job";
    String POLITICS_STATUS="politics_status";
    /**
     * Generic "other" label, the same text as DRINK_WATER_6 and FUEL_TYPE_6.
     */
    String QT="其他";

    String SCORE="score";

    String SAVE="保存";
    /**
     * Keys for payee data, a chat-service token and a service phone; the first and last are
     * camelCase.
     */
    String PAYEE_INFORMATION="payeeInformation";//收款码信息
    String RONG_CLOUD_TOKEN="rong_cloud_token";//融云token
    String SERVICE_PHONE="servicePhone";
    /**
     * Intro for the thyroid test, with the same two-space indent.
     */
    String RED="　　甲状腺对环境毒素、感染、营养缺乏（缺碘、硒、锌），以及压力很敏感。以下测验可以帮助你自我诊断隐形甲状腺问题。执行完六周计划后，再测试一次，看看自己的进步。";
    String QGNCGGY="气管内插管给药";
    String PGGZ="膀胱灌注";
    String QFNZS="前房内注射";
    String QNGY="鞘内给药";
    String SC="皮下注射";
    /**
     * Intro for the sex-hormone test; the RED1_WOMAN_ and RED1_MAN_ advice texts belong to it.
     */
    String RED1="　　许多令人饱受痛苦的症状，包括胰岛素抵抗，都可能与性激素失衡有关。男人和女人反应各不相同。通过以下的测验，确定是否有激素缺乏问题。执行完六周计划后，再测试一次，看看自己的进步。";
    /**
     * Numbered items separated by \n, in the same format as the other advice texts.
     */
    String PURPLE_BIDU="（1）避免过度暴露在化工原料或污染环境中，如干洗剂、汽车尾气、二手烟等；\n（2）尽量减少电磁辐射和电离辐射；\n（3）减少暴露在重金属环境下，不食用污染水体生长的鱼，避免长时间呆在含铅油漆的环境中。";
    String PURPLE_BUCHONGJI="（1）硫辛酸；\n（2）复合维生素B；\n（3）生物类黄酮；\n（4）维生素C;\n（5）类胡萝卜素；\n（6）N-乙酰半胱氨酸；\n（7）益生菌和益生元。";
    String PURPLE_PAIDU="（1）饮用过滤水；\n（2）居室内使用空气净化器；\n（3）移除饮食和环境中过敏原；\n（4）治疗肠道感染和肠道生态失衡。";
    String PURPLE_JIEDU="（1）十字花科蔬菜（大白菜、花椰菜、羽衣甘蓝、紫甘蓝、抱子甘蓝等）；\n（2）深绿色绿叶蔬菜、大蒜、芹菜、洋葱等；\n（3）姜黄素、葡萄籽、纤维素等；\n（4）高品质蛋白质：鸡蛋、豆制品等。";
    String PURPLE_HELP="毒素测试分数大于6时，请联系专家，寻求额外的帮助。";
    /**
     * Five numbered items, separated by \n.
     */
    String RED1_WOMAN_WUZHI="（1）多食用十字花菜（如椰菜、羽衣甘蓝等）；\n（2）食用有机食品；\n（3）食用富含omega-3脂肪酸的脂肪食物；\n（4）植物雌激素，如大豆、亚麻籽等；\n（5）使用过滤水，消除外来有害物质。";
    String RED1_WOMAN_YINSHI="（1）酒精；\n（2）加工食品；\n（3）精制糖和高血糖指数碳水化合物；\n（4）反式脂肪酸；\n（5）含有抗生素或激素类的食物。";
    String RED1_WOMAN_BUCHONGJI="（1）抗氧化剂和植物营养素（维生素E、白藜芦醇、姜黄素、N-乙酰半胱氨酸、硒等）；\n（2）钙、镁和维生素D等；\n（3）甲基化辅助因子（叶酸、维生素B6、维生素B12）；\n（4）OMEGA-3脂肪酸；\n（5）益生菌和益生元。";
    String RED1_WOMAN_SHENGHUOXIGUAN="（1）经常锻炼；\n（2）压力管理；\n（3）减轻体重。";
    /**
     * Limit 9 for women and 4 for men (RED1_MAN_HELP), stated only as text.
     */
    String RED1_WOMAN_HELP="女性性激素测试分数大于9时，建议联系专家，寻求额外的帮助。";
    String RED1_MAN_YAOPIN="正在服用的药物，如非甾体抗炎药、他汀类降脂药、降压药、抗抑郁药等；";
    String RED1_MAN_BUCHONGJI="如鱼油、脱氢表雄酮、维生素E、维生素D、乙酰左旋肉碱、蛋白粉等；";
    String RED1_MAN_JIANFEI="如有肥胖，须减肥；";
    String RED1_MAN_JISU="纠正不正常的激素水平；";
    String RED1_MAN_HELP="男性性激素测试分数大于4时，建议联系专家，寻求额外的帮助。";
    String RED_YINSHI="（1）海藻或海带；\n（2）鱼类，沙丁鱼、蛙鱼、鲱鱼等；\n（3）坚果，巴西坚果；";
    String RED_BUCHONGJI="（1）姜黄色素；\n（2）维生素C；\n（3）维生素E；\n（4）维生素B12（甲基钴胺素）。";
    String RED_BIMIANSHIXIANG="避免食用转基因黄豆制成的各种食品；避免使用含氟的牙膏；";
    /**
     * Limit 3 for the thyroid test, stated only as text.
     */
    String RED_HELP="甲状腺测试分数大于3时，建议联系专家，寻求额外的帮助。";
    String RED_WINE="红酒";
    /**
     * 0x3E4 to 0x3E6 are 996 to 998, consecutive photo request codes distinct from CAMERA (333)
     * and ALBUM (332).
     */
    int PHOTO_REQUEST_CUT=0x000003E4;
    int PHOTO_REQUEST_ALBUM=0x000003E5;
    int PHOTO_REQUEST_CAREMA=0x000003E6;
	/**
	 * Declared as public String, yet still static and final, because interface fields always are.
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
	 * "uID" and USER_ID's "userId" are different keys.
	 */
	public static final String UID = "uID";
	/**
	 * 用户信息
	 */
	public String USER_INFO = "user_infos";

	/**
	 * Keys for user profile data.
	 */
	public String SEX = "sex";

	public String STUDENT_NUMBERS = "student_numbers";

	public String TAKE_DRUG_TIME = "take_drug_time";

	public String UNREADED_MESSAGE_COUNT = "unreaded_message_count";

	/**
	 * The value is the three-character string "110", not an int; comparisons with an int code need
	 * a conversion.
	 */
	public String UPLOADING_PHYSICAL_EXAMINATION_DATA = "110";
    /**
     * Twenty frequency labels of the form "N日M次", meaning M times in N days; "7日2次" is about 0.29
     * times a day. If a choice is stored by index, inserting an entry shifts every later one.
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
     * Time-picker codes 411 and 414 inside the 410 to 433 run.
     */
    public int TIME_CHOOSE_HOUR_MINUTE = 411;
    public int TIME_CHOOSE_HOUR_MINUTE2 = 414;
    /**
     * Keys for turn-back records; the community one has its own key.
     */
    public String TURNBACK_INFORMATION="turnback_information";
    public String SIGN_CIRCLE="sign_circle";

    /**
     * 178 fills the slot between LIVE_TYPE (177) and 179.
     */
    public int TCMS_PRESCRIPTIONS = 178;

    public String TURNBACK_INFORMATION_COMMUNITY="turnback_information_community";
    /**
     * 22223 belongs to the 22222 to 22230 action run.
     */
    public int TIP_OFF_SIGN_CIRCLE = 22223;
    /**
     * The value is camelCase, in its own spelling.
     */
    public String SERVICE_XIE_YI="yinSiXieYi";
    /**
     * 111111 pairs with NATUROPATHY_REFRESH (222222).
     */
    public int SIGN_CIRCLE_REFRESH = 111111;

    /**
     * Key that says which item or mode a screen should use; its meaning depends on the reader.
     */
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
    /**
     * The English literal "yes", unrelated to HEALTH_TEST_BELIEF_YES.
     */
    public String YES = "yes";

    /**
     * 出汗方面
     */
    public int SWEAT = 140;
    /**
     * Seven sweating labels for question 140.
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
    /**
     * Three shape labels for 141 and seven colour labels for 142.
     */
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

    /**
     * 11126, 11120, 11128, 11131 and 11133 lie in the 11111 to 11141 run.
     */
    public int ZHIYEBING = 11126;

    public int ZHONGLIU = 11120;

    public int SIGHT = 11128;

    public int SPEAK = 11131;

    public int SPIRIT = 11133;

    /**
     * With EXERCISE (1111), DRINK (1113) and EAT_STYLE (1114), SMOKE and UNDRINK fill 1111 to
     * 1115; 1111 to 1113 are also HEALTH_ADDITION_ codes.
     */
    public int SMOKE = 1112;

    public int UNDRINK = 1115;

    /**
     * 337 closes the guide codes 333 to 337.
     */
    public int SMOKE_GUIDE = 337;

    /**
     * 睡眠方面的选择
     */
    public int SLEPP_INSOMNIA_CONDITION = 127;
    /**
     * Sleep question codes 127 to 130, each followed by its options; "SLEPP" is spelled as
     * written.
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
     * 130 repeats LUNARIA_TIME's value.
     */
    public int SLEEP_CONDITION = 130;
    public String SLEEP_CONDITION1 = "困倦易睡";
    public String SLEEP_CONDITION2 = "朦胧不清醒";
    public String SLEEP_CONDITION3 = "饭后神疲困倦易睡";

    /**
     * 125 in the 121 to 126 status-description codes.
     */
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
    /**
     * Six stool-frequency labels for STOOL_NUM (1219), from once a day to once in 4 to 10 days.
     */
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
    /**
     * Five shape labels for 1220.
     */
    public String STOOL_SHAPE1 = "偏干";
    public String STOOL_SHAPE2 = "稀溏或完谷不化";
    public String STOOL_SHAPE3 = "先干后稀";
    public String STOOL_SHAPE4 = "硬如算盘子呈颗粒状";
    public String STOOL_SHAPE5 = "软而呈条形";

    /**
     * 便速的选择
     */
    public int STOOL_SPEED = 1221;
    /**
     * Three speed labels for 1221.
     */
    public String STOOL_SPEED1 = "排解迅速";
    public String STOOL_SPEED2 = "排解正常";
    public String STOOL_SPEED3 = "排解困难";


    /**
     * 大便排解情况
     */
    public String STOOL_CONDITION1 = "大便排解粘腻/下坠";
    public String STOOL_CONDITION2 = "大便排解是肛门灼热";

    /**
     * SZQ is one more route label; WC_1 to WC_5 are toilet-type options.
     */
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

    /**
     * The remaining alcohol labels next to BEAR and RED_WINE.
     */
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
     * A lower-case constant name for the toxin-test intro; PURPLE_HELP and the other PURPLE_ texts
     * go with it.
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
