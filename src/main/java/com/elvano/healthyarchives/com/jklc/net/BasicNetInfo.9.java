package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.InfoDetailReq;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.SaveByTypeReq;
import com.elvano.healthyarchives.com.jklc.entity.SearchChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.UrlOfAuditingReq;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.InquiryEconomize;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.SearchExamAllInfo;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AddMyFamilyByIdcardReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AllReportReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CardLoginReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CheckVerificationCodeReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CompletePersonInfoReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.DeleteRecordRes;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetCheckTheQueryUrlReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.LiftTheFamilyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.NewRecordReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ReceiveNewsByIdReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ReceiveTypesNewsReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RegistByIdcardReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RegistByPhoneReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RelevanceMyFamilyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SaveSortReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SearchWordReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ShowSettings;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.UrlGetReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.VmodifyIdcardPwReq;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Builds signed JSON request strings for the network API.
 */
public class BasicNetInfo {
    /**
     * 公用字段
     */
    private static String truename;
    private static String userType = "1";

    /**
     * api版本
     */
    private static String apiVersion = "2.8.5";
    /**
     * version是版本号sting
     */
    private static String appVersion = "2.6.0";
    /**
     * appType:0, android
     */
    private static String appType = "0";

    private static String username = PreferenceUtils.getString(ExitApplication.context,"username",null);
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context,"accessToken",null);
    private static Gson gson = new Gson();


    public static String relevance(String verifyCode, String phone_num, String appellation) {//关联家人

        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        RelevanceMyFamilyReq relevanceMyFamilyReq = new RelevanceMyFamilyReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, verifyCode, phone_num, appellation);
        String s = gson.toJson(relevanceMyFamilyReq);
        return s;
    }

    public static String getCheckTheQueryUrl(String itemName) {//获取检查项目查询链接
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        GetCheckTheQueryUrlReq getCheckTheQueryUrlReq = new GetCheckTheQueryUrlReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, itemName);
        String s = gson.toJson(getCheckTheQueryUrlReq);
        return s;
    }

    public static String liftTheFamily(int fam_user_id) {//解除关联家人
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        LiftTheFamilyReq liftTheFamilyReq = new LiftTheFamilyReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, fam_user_id);
        String s = gson.toJson(liftTheFamilyReq);
        return s;
    }

    public static String registByIdcard(String onePas, String cardNumber, String mb_type, String answerQuestion) {//注册
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        RegistByIdcardReq registByIdcardReq = new RegistByIdcardReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, onePas, cardNumber, mb_type, answerQuestion);
        String s = gson.toJson(registByIdcardReq);
        return s;
    }

    public static String addMyFamilyByIdcard(String appellation, String etCardNumber, String pas) {//根据身份证号添加家人
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        AddMyFamilyByIdcardReq addMyFamilyByIdcardReq = new AddMyFamilyByIdcardReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, appellation, etCardNumber, pas);
        String s = gson.toJson(addMyFamilyByIdcardReq);
        return s;
    }

    public static String checkVerificationCode(String verifyType, String verifyCode, String message) {//检验验证码
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        CheckVerificationCodeReq checkVerificationCodeReq = new CheckVerificationCodeReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                userType, message, verifyType, verifyCode);
        String s = gson.toJson(checkVerificationCodeReq);
        return s;
    }

    public static String registByPhone(String username, String onePas, String verificationCode) {//手机号注册
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        RegistByPhoneReq registByPhoneReq = new RegistByPhoneReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", username, onePas, verificationCode);
        String s = gson.toJson(registByPhoneReq);
        return s;
    }

    public static String completePersonInfo(String imageUrl, String nickname, String sex, String birthday, String doctor_name, String doctor_phone, String type, String account) {
        //完善个人信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        CompletePersonInfoReq completePersonInfoReq = new CompletePersonInfoReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, imageUrl, nickname, sex, birthday, type, account);
        String s = gson.toJson(completePersonInfoReq);
        return s;
    }


    public static String cardLogin(String password, int login_type, String account) {
        //密码登录
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        CardLoginReq cardLoginReq = new CardLoginReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", username, password, login_type + "", account);
        String s = gson.toJson(cardLoginReq);
        return s;
    }

    public static String vmodifyIdcardPw(String md5Pwd, String mb_type, String answerQuestion, String cardNumber) {
        //身份证号修改密码
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        VmodifyIdcardPwReq vmodifyIdcardPwReq = new VmodifyIdcardPwReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", md5Pwd, mb_type, answerQuestion, cardNumber);
        String s = gson.toJson(vmodifyIdcardPwReq);
        return s;
    }

    public static String urlGet(int fam_user_id, int rank, int app_type) {
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        UrlGetReq urlGetReq = new UrlGetReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, fam_user_id + "", rank + "",app_type+"");
        String s = gson.toJson(urlGetReq);
        return s;
    }

    /**
     * 获取当前时间
     */
    private static String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        long nowLong = System.currentTimeMillis();
        String nowTime = df.format(new Date(nowLong));
        return nowTime;
    }

    public static String receiveSort() {//获取item分类
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        ShowSettings showSettings = new ShowSettings(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken);
        String s = gson.toJson(showSettings);
        return s;
    }

    public static String receiveTypesNews(int pageIndex, int pageSize, String article_type) {//根据类别获取文章
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        ReceiveTypesNewsReq receiveTypesNewsReq = new ReceiveTypesNewsReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, pageIndex, pageSize, article_type);
        String s = gson.toJson(receiveTypesNewsReq);
        return s;
    }

    public static String saveSort(ArrayList<String> sortList) {//保存分类
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        SaveSortReq saveSortReq = new SaveSortReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, sortList);
        String s = gson.toJson(saveSortReq);
        return s;
    }

    public static String allReport(int user_id1, int pageIndex, int pageSize) {//分页获取全部报告
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        AllReportReq allReportReq = new AllReportReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, user_id1, pageIndex, pageSize);
        String s = gson.toJson(allReportReq);
        return s;
    }

    public static String newRecord(PeReport peReport, List<BiochemistryAuditing> biochemistryAuditingList,
                                   List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList) {//上传信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        NewRecordReq newRecordReq = new NewRecordReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, peReport,
                biochemistryAuditingList, imagingExamList, selfCheckOtherList);
        String s = gson.toJson(newRecordReq);
        return s;
    }

    public static String deleteRecord(int mt_id) {//删除记录
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        DeleteRecordRes deleteRecordRes = new DeleteRecordRes(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id);
        String s = gson.toJson(deleteRecordRes);
        return s;
    }

    public static String infoDetail(int mt_id) {//获取记录详情
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        InfoDetailReq infoDetailReq = new InfoDetailReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id);
        String s = gson.toJson(infoDetailReq);
        return s;
    }

    public static String urlOfAuditing(String itemName, String parameterName, String value, String unit, String check_method, String drug_usage) {//化验项目审核
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        UrlOfAuditingReq urlOfAuditingReq = new UrlOfAuditingReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, itemName, parameterName, value, unit, check_method, drug_usage);
        String s = gson.toJson(urlOfAuditingReq);
        return s;
    }

    public static String saveByType(int mt_id, int type, String create_date, List<BiochemistryAuditing> biochemistryAuditingList,
                                    List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList,
                                    String pe_conclusion, String img_urls, String pe_institution, DetailHealthDto detailHealthDto, String pe_suggestion) {//按类型保存
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        SaveByTypeReq saveByTypeReq = new SaveByTypeReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id, type, create_date, biochemistryAuditingList, imagingExamList, selfCheckOtherList,
                pe_conclusion, img_urls, pe_institution, detailHealthDto, pe_suggestion);
        String s = gson.toJson(saveByTypeReq);
        return s;
    }

    public static String searchWord(String keyWords, int pageIndex, int pageSize) {//根据关键字搜索文章
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        SearchWordReq searchWordReq = new SearchWordReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, keyWords, pageIndex, pageSize);
        String s = gson.toJson(searchWordReq);
        return s;
    }

    public static String receiveNewsById(int id) {//根据ID获取新闻
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        ReceiveNewsByIdReq receiveNewsByIdReq = new ReceiveNewsByIdReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, id);
        String s = gson.toJson(receiveNewsByIdReq);
        return s;
    }

    public static String searchExaminatio(String keyword, int pageIndex, int pageSize) {//搜索化验全称
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        SearchChemistryCheckEntity perfectInfoEntity = new SearchChemistryCheckEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,keyword,pageIndex,pageSize);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String searchExamAllInfo(String itemName, String parameterName) {//根据缩写和简写查找化验所有信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        SearchExamAllInfo searchExamAllInfo = new SearchExamAllInfo(signature, String.valueOf(time), String.valueOf(nonce),
                apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,itemName,parameterName);
        String s = gson.toJson(searchExamAllInfo);
        return s;
    }

    public static String inquiryEconomize(int mt_id, int type) {
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        InquiryEconomize inquiryEconomize = new InquiryEconomize(signature, String.valueOf(time), String.valueOf(nonce),
                apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,mt_id,type);
        String s = gson.toJson(inquiryEconomize);
        return s;
    }
}
