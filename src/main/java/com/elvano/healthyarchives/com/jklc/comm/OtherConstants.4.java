package com.elvano.healthyarchives.com.jklc.comm;

/**
 * Every field here is a compile-time constant, so Java copies its value into each class that reads
 * it. Changing a value has no effect on code that was compiled against the old value until that
 * code is rebuilt. Values that are also stored or passed between screens must stay stable.
 */
public interface OtherConstants {

	/**
	 * String constants from here to the monitor keys are used as key names, not as display text.
	 * Renaming a value breaks lookups of entries written under the old name.
	 */
	public static final String IS_NEED_NET = "is_need_net";

	public static final String IS_CHANGE_DATA = "is_change_data";

	/**
	 * Codes 565 to 575 form one numeric group, and each code must be unique within it. Codes 572
	 * to 575 are declared further down, out of order.
	 */
	public static final int HOSPITAL_DEPARTMENT = 565;

	public static final int HOSPITAL_DISEASE_ID = 566;

	public static final int HOSPITAL_DISEASE_AREA = 567;

	public static final int HOSPITAL_BED_NUMBER = 568;

	public static final int HOSPITAL_SITUATION = 569;

	public static final int HOSPITAL_DOCTOR_NUMBER = 570;

	public static final int HOSPITAL_NURSE_NUMBER = 571;

	/**
	 * This value sits far outside the other numeric groups, so it cannot clash with the small
	 * codes when they share one dispatch.
	 */
	public static final int NATUROPATHY_REFRESH = 222222;
	
	/**
	 * Codes 173 to 191 form a second group. Each image check kind pairs an int code with a string
	 * key. Adding a kind means choosing a code that no other constant in this range already uses.
	 */
	public static final int HOSPITAL_ADMISSION_NUMBER = 180;

	public static final int HOSPITAL_OUT_RECORD = 181;

	public static final int IN_HOSPITAL_OUT_DIAGNOSE = 182;

	public static final int HOSPITAL_TCMS_DEAL_OTHER_LIST = 183;

	public static final int HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST = 179;
	/**
	 * This key goes with code 179 above. The int and the string are not linked by the compiler, so
	 * keep them in step by hand.
	 */
	public static final String HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST_S = "hospital_clinic_tcms_deal_other_list_s";

	public static final int HOSPITAL_IMAGE_CHECK = 185;
	public static final String HOSPITAL_IMAGE_CHECK_S = "hospital_image_check_s";
	/**
	 * This is the aggregate form of the key above, kept separate so that it can hold a different
	 * entry from the single one.
	 */
	public static final String HOSPITAL_IMAGE_CHECK_S_ALL = "hospital_image_check_s_all";

	public static final int HOSPITAL_IMAGE_CHECK_X = 186;
	public static final String HOSPITAL_IMAGE_CHECK_X_S = "hospital_image_check_x_s";
	public static final int HOSPITAL_IMAGE_CHECK_CT = 187;
	/**
	 * The upper-case "CT" in this value is kept as it stands. It differs from the lower-case
	 * pattern of its siblings, and string keys compare case-sensitively.
	 */
	public static final String HOSPITAL_IMAGE_CHECK_CT_S = "hospital_image_check_CT_s";

	public static final int HOSPITAL_IMAGE_CHECK_NMR = 188;
	public static final String HOSPITAL_IMAGE_CHECK_NMR_S = "hospital_image_check_nmr_s";

	public static final int HOSPITAL_IMAGE_CHECK_B_ULTRASONIC = 189;
	public static final String HOSPITAL_IMAGE_CHECK_B_ULTRASONIC_S = "hospital_image_check_b_ultrasonic_s";

	public static final int HOSPITAL_IMAGE_CHECK_OTHER = 190;
	public static final String HOSPITAL_IMAGE_CHECK_OTHER_S = "hospital_image_check_other_s";

	public static final int HOSPITAL_IMAGE_CHECK_PIC = 191;

	public static final int HOSPITAL_CLINIC_DIET = 173;

	public static final int HOSPITAL_CLINIC_NURING = 174;

	public static final int HOSPITAL_CLINIC_LIFE_STYLE = 175;

	public static final int HOSPITAL_CLINIC_CUPPING = 176;

	public static final int LIVE_TYPE = 177;

	public static final int HOSPITAL_CLINIC_LIVER = 574;

	public static final int HOSPITAL_CLINIC_KIDNEY = 575;

	public static final int HOSPITAL_CURE_METHOD = 572;

	public static final int HOSPITAL_CURE_RESULT = 573;

	public static final String IS_TO_DRUG_DETAILS = "is_to_drug_details";
	public static final String MEDICAL_INFORS = "medical_infors";

	public static final String IS_FIRST_IN_PROGRAM = "is_first_in_program";

	public static final String IS_SELF_MEDICAL = "is_self_medical";

	public static final String MEDICAL_PIC_BIG = "medical_pic_big";
	public static final String OLD_PIC_BIG = "old_pic_big";

	public static final String MEDICAL_PIC_BIG_POSITION = "medical_pic_big_position";
	public static final String MEDICAL_ID = "medical_id";
	public static final String IS_FROM_HOSPITAL = "is_from_hospital";

	public static final String IS_CREATE = "is_create";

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
	 * The string value does not match the name here, so code must always use the constant rather
	 * than a literal copied from the name.
	 */
	public final static String ID_CARD_NUMBER = "id_card";

	public final static String IMAGE = "image";

	public final static String INFORMATION_DETAIL = "information_detail";

	public final static String NICK_NAME = "nick_name";

	public final static String NATION = "nation";

	public final static String MARRIAGE = "marriage";

	public final static String HEIGHT = "height";

	/**
	 * The name and the value differ here as well; only the value reaches storage or extras.
	 */
	public final static String LIVE_PLACE = "home_address";
	public final static String MEDICAL_FACTORY = "medical_factory";
	public final static String NURSE_NUMBERS = "nurse_numbers";

	public final static String IS_LOGINED = "is_logined";

	public static final String HOURS = "hours";
	public static final String MINUTES = "minutes";

	/**
	 * These literals are compared as exact text. Any change to a character makes them stop
	 * matching stored or entered values.
	 */
	public static final String IM = "肌肉注射";
	public static final String IV = "静脉注射";
	public static final String KF = "口服";
	public static final String JBZS = "局部注射";
	public static final String KQ = "口腔";
	public static final String JD = "静滴";

	/**
	 * LABORDTO and MOXIBUSTION share the value 11. A switch cannot hold both as case labels, and
	 * code that receives 11 cannot tell which one was meant.
	 */
	public static final int LIPIDSDTO = 4;
	public static final int MEALSDTO = 7;
	public static final int MASSAGE = 9;
	public static final int LUNARIADTO = 10;
	public static final int LABORDTO = 11;
	public static final int MOXIBUSTION = 11;

	public static final int PAINDTO = 16;
	public static final int OTHERDTO = 18;
	public static final int HEIGHTDTO = 19;

	/**
	 * The text group here matches the code LIPIDSDTO. The suffix 1 to 4 gives the position within
	 * that group.
	 */
	public static final String LIPIDSDTO1 = "\u603b\u80c6\u56fa\u9187";
	public static final String LIPIDSDTO2 = "\u7518\u6cb9\u4e09\u916f";
	public static final String LIPIDSDTO3 = "\u9ad8\u5bc6\u5ea6\u8102\u86cb\u767d";
	public static final String LIPIDSDTO4 = "\u4f4e\u5bc6\u5ea6\u8102\u86cb\u767d";

	public static final int MY_MEDICAL_EXAMINATION = 520;
	public static final int MY_PHYSICAL_EXAMINATION = 521;

	public static final int IS_SMOKE = 427;
	public static final int IS_TAKE_DRUGS = 428;

	public final static String MY_HEALTH = "my_health";
	public final static String LOGIN_FILE_NAME = "first_login_file";
	public final static String LOGIN_STATE = "logined";

	public final static String IS_FIRST_IN = "is_first_in";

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
	 * This annotation encodes score bands as text for display. Editing the bands changes only the
	 * text, not any scoring.
	 */
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_2 = "\u90e8\u5206\u4e86\u89e3,2\u5206; \u5b8c\u5168\u4e86\u89e3,3\u5206;";
	public static final String HEALTH_TEST_KNOWLEDGE_ANNOTATION_3 = "\u7528\u836f\u77e5\u8bc6\u8bc4\u4ef7:0-4\u5206,\u5dee;5-9\u5206,\u4e2d;10-14\u5206,\u826f;15-18\u5206,\u4f18";
	public static final String HEALTH_TEST_KNOWLEDGE_A_LITTLE = "\u4e86\u89e3\u4e00\u70b9";
	public static final String HEALTH_TEST_KNOWLEDGE_NO = "\u4e0d\u4e86\u89e3";
	public static final String HEALTH_TEST_KNOWLEDGE_PARTIAL = "\u4e86\u89e3\u90e8\u5206";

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
	 * Codes from 11121 to 11141 form another group. Values inside it are not contiguous, so do not
	 * iterate over the range.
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

	/**
	 * KITCHEN_1 and LIVESTOCK_1 hold the same text. Matching on text alone cannot tell the two
	 * groups apart.
	 */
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
	 * From here on, each int code, from 130 upward, names a question. The numbered strings after
	 * it are that question's options, and the number gives the option's order.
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
	/**
	 * This option has no numeric suffix and belongs with the LUNARIA group above it.
	 */
	public static final String LUNARIA_CONDITION = "\u6708\u7ecf\u6dcb\u6f13\u4e0d\u5c3d";
	public static final int LUNARIA_PAIN = 133;
	public static final String LUNARIA_PAIN1 = "\u80f8\u808b\u80c0\u75db";
	public static final String LUNARIA_PAIN2 = "\u5c0f\u8179\u80c0\u75db";
	public static final int LEUCORRHEA = 134;
	public static final String LEUCORRHEA1 = "\u8272\u767d\u91cf\u591a";
	public static final String LEUCORRHEA2 = "\u8272\u9ec4\u91cf\u591a";
	public static final String LEUCORRHEA3 = "\u8272\u7ea2\u5fae\u81ed";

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
	public static final String LABOR_SIGN_CONDITION1 = "\u7231\u53f9\u606f\u5219\u8212";
	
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

	public static final int PAIN_JOINT = 150;
	public static final String PAIN_JOINT1 = "\u5934\u9876";
	/**
	 * Suffixes jump from 1 to 10, so the options are not a dense sequence, and code should not
	 * build these names by counting.
	 */
	public static final String PAIN_JOINT10 = "\u4e0b\u8179\u90e8(\u5de6\u4e2d\u53f3)";
	public static final String PAIN_JOINT11 = "\u8170(\u5de6\u4e2d\u53f3)";
	public static final String PAIN_JOINT12 = "\u6d51\u8eab\u75db";
	public static final String PAIN_JOINT13 = "\u5de6\u80a9\u5173\u8282";
	public static final String PAIN_JOINT14 = "\u53f3\u80a9\u5173\u8282";
	public static final String PAIN_JOINT15 = "\u5de6\u8098\u5173\u8282";
	/**
	 * MONITOR_PLAN, 152, sits between PAIN_FEELING, 151, and MONITOR_PLAN1, 153. The codes stay
	 * unique even though they are declared out of order.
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
	public static final int MONITOR_PLAN1 = 153;
	/**
	 * Each plan from 1 to 7 has an "s" constant holding the plan title and numbered constants
	 * holding its time points. For example, MONITOR_PLAN2 with code 154 has the title
	 * MONITOR_PLAN2s and five points, MONITOR_PLAN21 to MONITOR_PLAN25.
	 */
	public static final String MONITOR_PLAN1s = "\u5168\u5929\u4e03\u70b9\u8840\u7cd6";
	public static final String MONITOR_PLAN11 = "\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN12 = "\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN13 = "\u5348\u9910\u524d";
	public static final String MONITOR_PLAN14 = "\u5348\u9910\u540e";
	public static final String MONITOR_PLAN15 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN16 = "\u665a\u9910\u540e";
	public static final String MONITOR_PLAN17 = "\u7761\u524d";
	public static final int MONITOR_PLAN2 = 154;
	public static final String MONITOR_PLAN2s = "\u5168\u59295\u70b9\u8840\u7cd6";
	public static final String MONITOR_PLAN21 = "\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN22 = "\u65e9\u9910\u540e";
	/**
	 * This value ends in a space, so an exact comparison with the same text without the space does
	 * not match.
	 */
	public static final String MONITOR_PLAN23 = "\u5348\u9910\u540e ";
	public static final String MONITOR_PLAN24 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN25 = "\u665a\u9910\u540e";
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
	/**
	 * After 39 the suffix becomes 310 to 314, which means plan 3 with points 10 to 14, not the
	 * number three hundred ten.
	 */
	public static final String MONITOR_PLAN310 = "\u5468\u4e94\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN311 = "\u5468\u516d\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN312 = "\u5468\u516d\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN313 = "\u5468\u65e5\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN314 = "\u5468\u65e5\u65e9\u9910\u540e";
	public static final int MONITOR_PLAN4 = 156;
	public static final String MONITOR_PLAN4s = "\u7a7a\u8179\u9ad8\u8840\u7cd6";
	public static final String MONITOR_PLAN41 = "\u5468\u4e00\u7761\u524d";
	public static final String MONITOR_PLAN42 = "\u5468\u4e8c\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN43 = "\u5468\u4e09\u7761\u524d";
	public static final String MONITOR_PLAN44 = "\u5468\u56db\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN45 = "\u5468\u4e94\u7761\u524d";
	public static final String MONITOR_PLAN46 = "\u5468\u516d\u65e9\u9910\u524d";
	public static final int MONITOR_PLAN5 = 157;
	public static final String MONITOR_PLAN5s = "\u8fdb\u9910\u5f71\u54cd\u7684";
	public static final String MONITOR_PLAN51 = "\u5468\u4e00\u65e9\u9910\u524d";
	public static final String MONITOR_PLAN52 = "\u5468\u4e00\u65e9\u9910\u540e";
	public static final String MONITOR_PLAN53 = "\u5468\u4e09\u5348\u9910\u524d";
	public static final String MONITOR_PLAN54 = "\u5468\u4e09\u5348\u9910\u540e";
	public static final String MONITOR_PLAN55 = "\u5468\u516d\u665a\u9910\u524d";
	public static final String MONITOR_PLAN56 = "\u5468\u516d\u665a\u9910\u540e";
	public static final int MONITOR_PLAN6 = 158;
	public static final String MONITOR_PLAN6s = "\u65e0\u75c7\u72b6\u4f4e\u8840\u7cd6";
	public static final String MONITOR_PLAN61 = "\u5468\u4e00\u5348\u9910\u524d";
	/**
	 * Several points in this plan share the same text, so the position in the sequence, not the
	 * text, identifies each point.
	 */
	public static final String MONITOR_PLAN62 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN63 = "\u5468\u4e09\u665a\u9910\u524d";
	public static final String MONITOR_PLAN64 = "\u665a\u9910\u524d";
	public static final String MONITOR_PLAN65 = "\u5468\u4e94\u5348\u9910\u524d";
	public static final String MONITOR_PLAN66 = "\u665a\u9910\u524d";
	public static final int MONITOR_PLAN7 = 159;
	public static final String MONITOR_PLAN7s = "\u968f\u673a\u6027\u76d1\u6d4b";
	public static final String MONITOR_PLAN71 = "\u968f\u673a";
	public static final String MONITOR_PLAN72 = "\u7a7a\u8179";
	public static final String MONITOR_PLAN73 = "\u9910\u524d";
	public static final String MONITOR_PLAN74 = "\u9910\u540e\u4e24\u5c0f\u65f6";
	public static final String MONITOR_PLAN75 = "\u7761\u524d";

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
	 * These codes are separate from 160, 161 and 162 above. The old and the new codes can appear
	 * together, so handle both where either may arrive.
	 */
	public static final int MONITOR_POSE_NEW = 1600;
	public static final int MONITOR_TONOMETER_TYPE_NEW = 1611;
	public static final int MONITOR_SIT_LIE_NEW = 1622;
	public static final int MOUTH_CONDITION = 1217;
	public static final String MOUTH_CONDITION1 = "\u53e3\u7c98\u817b";
	public static final String MOUTH_CONDITION2 = "\u53e3\u5e72";
	public static final String MOUTH_CONDITION3 = "\u591c\u534a\u65f6\u54bd\u5e72";


}
