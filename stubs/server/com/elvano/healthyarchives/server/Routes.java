// Backend stand-in used by tests and the start: the route table from every server path to a handler kind.
package com.elvano.healthyarchives.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class Routes {
    static final class Route {
        final String path;
        final String kind;
        final String op;
        final String[] args;

        Route(String[] w) {
            path = w[0];
            kind = w[1];
            op = w[2];
            args = Arrays.copyOfRange(w, 3, w.length);
        }

        String arg(int i) {
            return i < args.length ? args[i] : null;
        }

        /** The collection: the first argument, or ("-" / none) the first segment of the path. */
        String col() {
            String a = arg(0);
            return a != null && !a.equals("-") ? a : path.substring(1, path.indexOf('/', 1));
        }
    }

    /*
     * Lines: one or more paths, then kind, op, args. Kinds: auth, profile, rec (sectioned records and medical
     * history; arg = collection), crud (plain records and guides: collection, answer key, labels key:label
     * field, filter key), mon (monitoring), derived (reads computed from the store), social (circle, likes,
     * comments, collections, friends, family, orders, self-tests), reform (drug checks), catalog (content of
     * the catalog folder: catalog, answer key, request key:item key filters). Upload and download are served
     * by BackendServer itself.
     */
    private static final String TABLE = ""
            // account, profile, settings
            + "/user/login.action auth login\n"
            + "/user/regist.action auth regist\n"
            + "/user/registByIdcard.action auth registIdcard\n"
            + "/user/sendVerifyCode.action auth sendCode\n"
            + "/user/judgeVerifyCode.action auth judgeCode\n"
            + "/user/modifyPassword.action auth modifyPassword\n"
            + "/user/modifyIdcardPw.action auth modifyIdcardPw\n"
            + "/user/isPhoneNumber.action auth isPhone\n"
            + "/user/completePersonInfo.action profile complete\n"
            + "/patient/receiveInformation.action profile get\n"
            + "/patient/saveOrModifyInfo.action /user/modifyInformation profile save\n"
            + "/patient/isSignRight.action profile signRight\n"
            + "/rongcloud/queryUserToken.action profile rongToken\n"
            + "/settings/showSettings.action profile settings\n"
            + "/settings/saveSettings.action profile saveSetting\n"
            + "/version/queryVersion.action catalog object version\n"
            + "/suggestion/createSuggestion.action crud add suggestion\n"
            // sectioned visit records (each module's new, saveByType, infoList, infoDetail, deleteRecord: MODULES)
            + "/selfDrugUse/saveWithCheck.action /selfDrugUse/saveOrModifyInfo.action rec old selfDrugUse\n"
            + "/selfDrugUse/deleteInfo.action rec delete selfDrugUse\n"
            + "/communityDiagnose/saveWithCheck.action /communityDiagnose/saveOrModify.action rec old communityDiag\n"
            + "/communityDiagnose/infoDetail.action rec detail communityDiag\n"
            + "/communityDiagnose/infoList.action rec list communityDiag\n"
            + "/communityDiagnose/deleteInfo.action rec delete communityDiag\n"
            + "/hospitalClinic/saveWithCheck.action /hospitalClinic/saveOrModify.action rec old hospitalClinic\n"
            + "/hospitalClinic/deleteInfo.action /user/deleteOutpatientInfo rec delete hospitalClinic\n"
            + "/inHospital/saveWithCheck.action /inHospital/saveOrModify.action rec old inHospital\n"
            + "/inHospital/deleteInfo.action /user/deleteInHospitalInfo rec delete inHospital\n"
            + "/historyRecord/infoDiagList.action derived diagList\n"
            // legacy /user/* data
            + "/user/getBloodGlucoseList mon glucoseDays\n"
            + "/user/getBloodPressureInfo mon pressureDays\n"
            + "/user/createOrModifyBGInfo mon glucoseSave\n"
            + "/user/deleteBloodGlucose mon glucoseDelete\n"
            + "/user/deleteBloodPressure mon pressureDelete\n"
            + "/user/getInHospitalInfo rec list inHospital\n"
            + "/user/getAllOutpatient rec list hospitalClinic\n"
            + "/user/createDrugUseTest crud add drugUseTest\n"
            // medical history
            + "/illHistory/saveByType.action rec histSave\n"
            + "/illHistory/infoAll.action rec histAll\n"
            + "/illHistory/infoList.action rec histList\n"
            // monitoring
            + "/healthMonitor/saveMonitor.action mon save\n"
            + "/healthMonitor/infoMonitor.action /healthMonitor/selectByDate.action mon list\n"
            + "/healthMonitor/deleteMonitor.action /healthMonitor/deleteInfo.action mon delete\n"
            + "/healthMonitor/infoAbnormal.action mon abnormal\n"
            + "/healthMonitor/monitorList.action mon typeList\n"
            + "/healthMonitor/saveAddition.action mon addition\n"
            + "/healthMonitor/dietEmotion.action mon deList\n"
            + "/healthMonitor/createOrModifyDiet.action mon deSave diet\n"
            + "/healthMonitor/createOrModifyEmotion.action mon deSave emotion\n"
            + "/healthMonitor/deleteDietEmotion.action mon deDelete\n"
            // assessment charts: derived series <answer key> <monitor type> <value fields>
            + "/obtainBasic_obtainBasic.action derived basic\n"
            + "/obtainLife_obtainLife.action derived life\n"
            + "/obtainHeight_obtainHeight.action derived series height 19 height\n"
            + "/obtainHeight_obtainWeight.action derived series height 20 weight\n"
            + "/obtainHeight_obtainWaist.action derived series height 21 waistline,waist\n"
            + "/otherTemperature_otherTemperature.action derived temperature\n"
            + "/otherBloodPressure_otherBloodPressure.action derived pressure\n"
            + "/otherBloodSugar_otherBloodSugar.action derived glucose\n"
            + "/otherBloodFat_otherBloodFat.action derived lipids\n"
            + "/otherBiochemistry_otherBiochemistry.action derived sources biochemistryAuditingList\n"
            + "/otherBiochemistry_otherImageology.action derived sources imagingExamList\n"
            + "/otherTesting_otherTesting.action derived testing\n"
            + "/otherGaugeEvaluation_otherGaugeEvaluation.action derived gauge\n"
            + "/otherDrugs_otherDrugs.action derived drugs\n"
            // scales and adverse reactions
            + "/adverseReactionApp_addAdverseReactionDetails.action /adverseReactionApp_updateAdverseReactionDetails.action "
            + "/adverReaction/saveOrModify.action crud add adverse\n"
            + "/adverseReactionApp_lookupAdverseReactionList.action crud list adverse list datelist:adverseReactionDate\n"
            + "/adverseReactionApp_selectAdverseReactionList.action /adverReaction/infoDetail.action crud detail adverse adverse\n"
            + "/adverseReactionApp_deleteAdverseReactionDetails.action /adverReaction/deleteInfo.action crud delete adverse\n"
            + "/adverseReactionApp_obtainUserDisease.action derived diseaseNames\n"
            + "/adverseReactionApp_obtainUserDrugDetails.action derived userDrugs\n"
            + "/adverseReactionApp_updateUserDrugDetails.action rec drugUpdate\n"
            + "/selfCareAbilityApp_addSelfCareAbilityList.action /selfCareAbilityApp_updateSelfCareAbility.action crud add selfCareAbility\n"
            + "/selfCareAbilityApp_selfCareAbilityList.action crud list selfCareAbility lsit\n"
            + "/selfCareAbilityApp_selfCareAbilityDrue.action crud detail selfCareAbility selfCareAbility\n"
            + "/selfCareAbilityApp_deleteSelfCareAbility.action crud delete selfCareAbility\n"
            + "/coronaryDiseaseApp_addCoronaryDiseaseList.action /coronaryDiseaseApp_updateCoronaryDisease.action crud add coronaryDisease\n"
            + "/coronaryDiseaseApp_coronaryDiseasesList.action crud list coronaryDisease coronaryDiseaseList\n"
            + "/coronaryDiseaseApp_coronaryDiseaseDrues.action crud detail coronaryDisease coronaryDisease\n"
            + "/coronaryDiseaseApp_deleteCoronaryDisease.action crud delete coronaryDisease\n"
            + "/cerebralStrokePredictionApp_addcerebralStrokePredictionList.action "
            + "/cerebralStrokePredictionApp_updateCerebralStrokePrediction.action crud add cerebralStrokePrediction\n"
            + "/cerebralStrokePredictionApp_cerebralStrokePredictionsList.action crud list cerebralStrokePrediction cerebralStrokePredictionList\n"
            + "/cerebralStrokePredictionApp_cerebralStrokePredictionDrues.action crud detail cerebralStrokePrediction cerebralStrokePrediction\n"
            + "/cerebralStrokePredictionApp_deleteCerebralStrokePrediction.action crud delete cerebralStrokePrediction\n"
            + "/gaugeEvaluationApp_addOsteoporosisList.action /gaugeEvaluationApp_updateOsteoporosis.action crud add osteDisease\n"
            + "/gaugeEvaluationApp_osteoporosisList.action crud list osteDisease osteDiseaseList\n"
            + "/gaugeEvaluationApp_osteoporosisDrue.action crud detail osteDisease osteDisease\n"
            + "/gaugeEvaluationApp_deleteOsteoporosis.action crud delete osteDisease\n"
            // physical-exam reports
            + "/peReport/newRecord.action rec new\n"
            + "/peReport/saveByType.action rec type\n"
            + "/peReport/allReport.action rec list\n"
            + "/peReport/infoDetail.action rec detail\n"
            + "/peReport/deleteRecord.action rec delete\n"
            // drug check and reconciliation, current drugs, drug evaluation
            + "/drugCheck/submitCheck.action reform submit\n"
            + "/drugCheck/tesReformOfDrug.action /drugCheck/tesReformOfCheck.action reform test\n"
            + "/drugCheck/modifyCheck.action reform modify\n"
            + "/drugCheck/checkDetail.action /reform/checkDetail.action reform detail\n"
            + "/drugCheck/infoDateList.action /reform/receiveDateList.action reform dates\n"
            + "/drugCheck/getCheckResult reform all\n"
            + "/reform/dateInfo.action /reform/receiveType.action reform day\n"
            + "/reform/saveReform.action reform state 1\n"
            + "/reform/acceptFeedback.action reform state 2\n"
            + "/reform/rejectReform.action reform state 3\n"
            + "/reform/sendToDoctor.action reform send\n"
            + "/currentDrugUse/currentUseList.action derived currentDrugs\n"
            + "/currentDrugUse/currentDrugList.action derived drugs current\n"
            + "/drugEvaluation/oneEvaluationList.action derived drugTests\n"
            + "/drugEvaluation/allEvaluationList.action crud list drugUseTest list\n"
            // intervention guides, written for the user by a doctor: seeded from <collection>.json
            + "/drugUseGuide/recentInfo.action /dietGuide/recentInfo.action /quitSmoking/recentInfo.action "
            + "/quitDrinking/recentInfo.action /quitObesity/recentInfo.action crud recent\n"
            + "/drugUseGuide/infoList.action /dietGuide/infoList.action /quitSmoking/infoList.action "
            + "/quitDrinking/infoList.action /quitObesity/infoList.action crud list - drugGuideDtoList list:create_date\n"
            + "/drugUseGuide/infoDetail.action /dietGuide/infoDetail.action /quitSmoking/infoDetail.action "
            + "/quitObesity/infoDetail.action crud detail\n"
            + "/drugUseGuide/saveResult.action /dietGuide/saveResult.action /quitSmoking/saveResult.action "
            + "/quitDrinking/saveResult.action /quitObesity/saveResult.action crud result\n"
            // nutrition
            + "/nutrition/saveOrModifyInfo.action crud add\n"
            + "/nutrition/receiveInfoList.action crud list - list\n"
            + "/nutrition/listNutrition.action crud list - - list:nutrition_name\n"
            + "/nutrition/infoNutrition.action crud detail - nutritionuseinformation\n"
            + "/nutrition/deleteInfo.action crud delete\n"
            // social
            + "/signCircle/publishDyna.action social publish\n"
            + "/signCircle/allTopic.action social topics\n"
            + "/signCircle/personInfo.action social topics person\n"
            + "/signCircle/topicInfo.action /signCircle/commentInfo.action social topic\n"
            + "/signCircle/commentAddOrDel.action social comment\n"
            + "/signCircle/acceptComment.action social accept\n"
            + "/signCircle/thumbUp.action social like signCircle\n"
            + "/signCircle/deleteTopic.action social deleteTopic\n"
            + "/signCircle/reportTopic.action crud add topicReport\n"
            + "/signCircle/shareTopic.action catalog url shareTopic\n"
            + "/myCollection/saveCollection.action social collect\n"
            + "/myCollection/collectionList.action social collections\n"
            + "/myCollection/deleteMyCollection.action social uncollect\n"
            + "/friend/searchAllSignDoctor.action social doctors\n"
            + "/friend/applyFriendOfPerson.action social friends\n"
            + "/friend/queryFriend.action social queryFriend\n"
            + "/friend/addFriend.action social addFriend doctors\n"
            + "/friend/addExpert.action social addFriend experts\n"
            + "/friend/approveFriendApply.action social approve\n"
            + "/friend/deleteFriend.action social unfriend\n"
            + "/myFamily/myFamilyList.action social family\n"
            + "/myFamily/addMyFamilyByPhone.action social familyByPhone\n"
            + "/myFamily/addMyFamilyByIdcard.action social familyByIdcard\n"
            + "/myFamily/deleteMyFamily.action social unfamily\n"
            + "/messageOfPatient/findMessageOfPatient.action crud list message list\n"
            + "/messageOfPatient/changeMessageState.action crud result message\n"
            + "/comment/createComment.action social newsComment\n"
            + "/comment/receiveAllComments.action social newsComments\n"
            // content catalogs
            + "/news/receiveAllNews.action /news/searchWord.action catalog list news list\n"
            + "/news/receiveTypesNews.action catalog list news list article_type:article_type\n"
            + "/news/receiveNewsById.action catalog item news news\n"
            + "/news/receiveSort.action social sort\n"
            + "/news/saveSort.action social saveSort\n"
            + "/news/receiveSharedAddress.action catalog url shareNews\n"
            + "/homeArticle_homeAllArticle.action catalog page naturalTherapy+classicCase data\n"
            + "/homeArticle_obtainNaturalTherapy.action catalog page naturalTherapy data\n"
            + "/homeArticle_obtainClassicCase.action catalog page classicCase data typeArticle:type\n"
            + "/homeArticle_obtainseratchTitle.action catalog page naturalTherapy+classicCase data type:categoryType\n"
            + "/homeArticle_detailsNaturalArticle.action social article\n"
            + "/homeArticle_naturalThumbupNum.action social like naturalTherapy\n"
            + "/homeArticle_classiccaseThumbupNum.action social like classicCase\n"
            + "/homeArticle_naturalCommentNum.action social articleComment naturalTherapy\n"
            + "/homeArticle_classiccaseCommentNum.action social articleComment classicCase\n"
            + "/guideInquiry_searchGuideInquiry.action catalog page guideInquiry page\n"
            + "/guideInquiry_selectGuideInquiry.action catalog item guideInquiry data\n"
            + "/drugInstruction/infoList.action catalog list drugInstruction list\n"
            + "/drugInstruction/infoDetail.action catalog item drugInstruction data\n"
            + "/medicalCheck/searchDrug.action catalog list drugs drugList\n"
            + "/medicalCheck/searchDiagnose.action catalog list diagnoses diagnoseList\n"
            + "/medicalCheck/searchAuditingUint.action catalog list auditingUnits list\n"
            + "/medicalCheck/searchExamination.action /medicalCheck/searchExamList.action catalog list examinations list\n"
            + "/medicalCheck/searchExamAllInfo.action catalog match examAllInfo itemName:itemName parameterName:parameterName\n"
            + "/medicalCheck/urlOfAuditing.action catalog url urlOfAuditing\n"
            + "/medicalCheck/urlBack.action catalog url urlBack\n"
            + "/medicalCheck/CarouselAll.action catalog list banners list\n"
            + "/areaDic/queryArea.action catalog area areas\n"
            + "/commonH5/urlGet.action catalog url urlGet\n"
            + "/commonH5/urlOfScaleAssess.action catalog url urlOfScaleAssess\n"
            + "/meetings_MeetingsList.action catalog page meetings data type:type\n"
            + "/meetings_otherMeetings.action /meetings_otherReview.action catalog item meetings data\n"
            + "/meetings_meetingsPay.action social order\n"
            + "/meetings_otherOrderList.action social orders\n"
            + "/meetings_meetingsRefund.action social refund\n"
            + "/meetings_membership.action crud add membership\n"
            + "/newTest_lookopExpertList.action catalog all experts data\n"
            + "/newTest_lookopOneExpert.action social expert\n"
            + "/newTest_insertUserNewTest.action social testSave\n"
            + "/newTest_lookupAllTest.action social testDay\n"
            + "/newTest_lookupOneOfThem.action social testOne\n"
            + "/newTest_whetherItCanBeOrNotContrast.action social testCanCompare\n"
            + "/newTest_ContrastTwo.action social testCompare\n"
            + "/newTest_obtainUserDateList.action social testDates\n"
            + "/newTest_seleteTime.action social testToday\n";
    /** The five visit modules (collection = first path segment) with the name of their create-all action. */
    private static final String[][] MODULES = {{"selfDrugUse", "newSelfDiagnosis"}, {"communityDiag", "newCommuCare"},
            {"otherTreatment", "newOtherTreatment"}, {"hospitalClinic", "newHospitalClinic"}, {"inHospital", "newHospitalInpatient"}};

    static final Map<String, Route> ALL = new LinkedHashMap<>();

    static {
        StringBuilder table = new StringBuilder();
        for (String[] m : MODULES) {
            String c = "/" + m[0] + "/";
            table.append(c).append(m[1]).append(".action rec new\n").append(c).append("saveByType.action rec type\n")
                    .append(c).append("infoList.action rec list\n").append(c).append("infoDetail.action rec detail\n")
                    .append(c).append("deleteRecord.action rec delete\n");
        }
        for (String line : (table + TABLE).split("\n")) {
            String[] w = line.trim().split(" +");
            int paths = 0;
            while (w[paths].startsWith("/")) paths++;
            for (int i = 0; i < paths; i++) {
                String[] r = Arrays.copyOfRange(w, paths - 1, w.length);
                r[0] = w[i];
                ALL.put(w[i], new Route(r));
            }
        }
    }

    private Routes() {
    }

    /** The route of a request path; a prefix before the known path (e.g. "/primarycare/api") is skipped. */
    static Route find(String path) {
        for (String p = path; p != null; ) {
            Route r = ALL.get(p);
            if (r != null) return r;
            int i = p.indexOf('/', 1);
            p = i > 0 ? p.substring(i) : null;
        }
        return null;
    }
}
