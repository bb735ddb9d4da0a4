package com.elvano.healthyarchives.com.jklc.comm;

/**
 * Shared constants: Chinese labels shown to users, string keys for extras or preferences, and int
 * codes for requests or screens. Changing a key or code breaks whatever already reads the old
 * value.
 */
public interface OtherConstants {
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
     * 0x000C equals 12, so PHYSIOTHERAPY collides with no other int here, but any new code must
     * stay distinct from the other ints that may share one request space.
     */
    int PHYSIOTHERAPY=0x000C;
    int PIFUBING=11122;
    String QC_BIOCHEMICAL_TEST="qc_biochemical_test";//生化检验
    String QC_PAIN_IMAGING="qc_pain_imaging";//影像检验
    int QITA=11125;//其他

    /**
     * SELF_MONITOR_* ints run 4 to 7 and SELF_MONITOR_OTHER is 8; each has a matching *_S string
     * key, so add new kinds to both sets.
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

    String SELF_DIAGNOSE_MT_ID="self_diagnose_mt_id";
    int SELF_DIAGNOSE_PIC=16;
    String SELF_DRUG_ID="self_drug_id";
    int SELF_TURN_BACK_DATE=1314;

    /**
     * Hex codes here sit in one range: RECHECK_CHECK_RESULT 0x19D (413), PHYSICAL_CHECK 0x19F
     * (415), REPORT_SITUATION through REPORT_JUDGEMENT 0x1A0 to 0x1A9 (416 to 425). A new code
     * must not reuse one of them.
     */
    int PHYSICAL_CHECK=0x0000019F;


    String PHYSICAL_CHECK_S="physical_check";
    int RECHECK_CHECK_RESULT=0x0000019D;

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
     * The judgement labels are grouped by the REPORT_JUDGEMENT code; they read as the UI text, so
     * editing a label changes what is shown and any stored text matched against it.
     */
    String REPORT_JUDGEMENT1="肯定";
    String REPORT_JUDGEMENT2="很可能";
    String REPORT_JUDGEMENT3="可能";
    String REPORT_JUDGEMENT4="可能无关";
    String REPORT_JUDGEMENT5="待评价";
    String REPORT_JUDGEMENT6="无法评价";

    String REPORT_EFFECTION1="不明显";
    String REPORT_EFFECTION2="病程延长";
    String REPORT_EFFECTION3="病情加重";
    String REPORT_EFFECTION4="导致后遗症";
    String REPORT_EFFECTION5="导致死亡";

    String REPORT_IS_SHOW_AGAIN1="是";
    String REPORT_IS_SHOW_AGAIN2="否";
    String REPORT_IS_SHOW_AGAIN3="不明";
    String REPORT_IS_SHOW_AGAIN4="未再使用";

    /**
     * REPORT_IS_DISAPPERA1 to 3 are the same text as REPORT_IS_SHOW_AGAIN1 to 3, so matching on
     * text alone cannot tell the two questions apart.
     */
    String REPORT_IS_DISAPPERA1="是";
    String REPORT_IS_DISAPPERA2="否";
    String REPORT_IS_DISAPPERA3="不明";
    String REPORT_IS_DISAPPERA4="未停药或未减量";

    String REPORT_SITUATION1="首次报告";
    String REPORT_SITUATION2="跟踪报告";

    String REACTION_ID="reaction_id";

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
    String REAL_NAME="real_name";//真实姓名
    String QR_IMAGE="qr_image";

    String PROVINCE_ID="province_id";//省id
    String PROVINCE_NAME="province_name";//省名字
    String PROVINCE_LEVEL="province_level";//省级别

    /**
     * The key name does not match the constant name: PROFESSION stores under "job".
     */
    String PROFESSION="job";
    String POLITICS_STATUS="politics_status";
    String QT="其他";

    String SCORE="score";

    String SAVE="保存";
    String PAYEE_INFORMATION="payeeInformation";//收款码信息
    String RONG_CLOUD_TOKEN="rong_cloud_token";//融云token
    String SERVICE_PHONE="servicePhone";
    String RED="　　甲状腺对环境毒素、感染、营养缺乏（缺碘、硒、锌），以及压力很敏感。以下测验可以帮助你自我诊断隐形甲状腺问题。执行完六周计划后，再测试一次，看看自己的进步。";
    String QGNCGGY="气管内插管给药";
    String PGGZ="膀胱灌注";
    String QFNZS="前房内注射";
    String QNGY="鞘内给药";
    String SC="皮下注射";
    String RED1="　　许多令人饱受痛苦的症状，包括胰岛素抵抗，都可能与性激素失衡有关。男人和女人反应各不相同。通过以下的测验，确定是否有激素缺乏问题。执行完六周计划后，再测试一次，看看自己的进步。";
    /**
     * Full-width spaces open RED and RED1, and "\n" splits the numbered lines; the text is
     * displayed as written.
     */
    String PURPLE_BIDU="（1）避免过度暴露在化工原料或污染环境中，如干洗剂、汽车尾气、二手烟等；\n（2）尽量减少电磁辐射和电离辐射；\n（3）减少暴露在重金属环境下，不食用污染水体生长的鱼，避免长时间呆在含铅油漆的环境中。";
    String PURPLE_BUCHONGJI="（1）硫辛酸；\n（2）复合维生素B；\n（3）生物类黄酮；\n（4）维生素C;\n（5）类胡萝卜素；\n（6）N-乙酰半胱氨酸；\n（7）益生菌和益生元。";
    String PURPLE_PAIDU="（1）饮用过滤水；\n（2）居室内使用空气净化器；\n（3）移除饮食和环境中过敏原；\n（4）治疗肠道感染和肠道生态失衡。";
    String PURPLE_JIEDU="（1）十字花科蔬菜（大白菜、花椰菜、羽衣甘蓝、紫甘蓝、抱子甘蓝等）；\n（2）深绿色绿叶蔬菜、大蒜、芹菜、洋葱等；\n（3）姜黄素、葡萄籽、纤维素等；\n（4）高品质蛋白质：鸡蛋、豆制品等。";
    /**
     * The score limits in the *_HELP texts (6, 9, 4, 3) are written only inside the text, so a
     * scoring rule that changes must change these strings too.
     */
    String PURPLE_HELP="毒素测试分数大于6时，请联系专家，寻求额外的帮助。";
    String RED1_WOMAN_WUZHI="（1）多食用十字花菜（如椰菜、羽衣甘蓝等）；\n（2）食用有机食品；\n（3）食用富含omega-3脂肪酸的脂肪食物；\n（4）植物雌激素，如大豆、亚麻籽等；\n（5）使用过滤水，消除外来有害物质。";
    String RED1_WOMAN_YINSHI="（1）酒精；\n（2）加工食品；\n（3）精制糖和高血糖指数碳水化合物；\n（4）反式脂肪酸；\n（5）含有抗生素或激素类的食物。";
    String RED1_WOMAN_BUCHONGJI="（1）抗氧化剂和植物营养素（维生素E、白藜芦醇、姜黄素、N-乙酰半胱氨酸、硒等）；\n（2）钙、镁和维生素D等；\n（3）甲基化辅助因子（叶酸、维生素B6、维生素B12）；\n（4）OMEGA-3脂肪酸；\n（5）益生菌和益生元。";
    String RED1_WOMAN_SHENGHUOXIGUAN="（1）经常锻炼；\n（2）压力管理；\n（3）减轻体重。";
    String RED1_WOMAN_HELP="女性性激素测试分数大于9时，建议联系专家，寻求额外的帮助。";
    String RED1_MAN_YAOPIN="正在服用的药物，如非甾体抗炎药、他汀类降脂药、降压药、抗抑郁药等；";
    String RED1_MAN_BUCHONGJI="如鱼油、脱氢表雄酮、维生素E、维生素D、乙酰左旋肉碱、蛋白粉等；";
    String RED1_MAN_JIANFEI="如有肥胖，须减肥；";
    String RED1_MAN_JISU="纠正不正常的激素水平；";
    String RED1_MAN_HELP="男性性激素测试分数大于4时，建议联系专家，寻求额外的帮助。";
    String RED_YINSHI="（1）海藻或海带；\n（2）鱼类，沙丁鱼、蛙鱼、鲱鱼等；\n（3）坚果，巴西坚果；";
    String RED_BUCHONGJI="（1）姜黄色素；\n（2）维生素C；\n（3）维生素E；\n（4）维生素B12（甲基钴胺素）。";
    String RED_BIMIANSHIXIANG="避免食用转基因黄豆制成的各种食品；避免使用含氟的牙膏；";
    String RED_HELP="甲状腺测试分数大于3时，建议联系专家，寻求额外的帮助。";
    String RED_WINE="红酒";
    /**
     * 0x3E4 to 0x3E6 are 996 to 998, the photo request codes for crop, album and camera; keep them
     * distinct from other request codes.
     */
    int PHOTO_REQUEST_CUT=0x000003E4;
    int PHOTO_REQUEST_ALBUM=0x000003E5;
    int PHOTO_REQUEST_CAREMA=0x000003E6;
}
