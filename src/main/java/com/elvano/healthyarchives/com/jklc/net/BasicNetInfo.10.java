package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.CommonThumbUpEntity;
import com.elvano.healthyarchives.com.jklc.entity.MeetingsFreeReq;
import com.elvano.healthyarchives.com.jklc.entity.MeetingsPayReq;
import com.elvano.healthyarchives.com.jklc.entity.NaturopathyCommentEntity;
import com.elvano.healthyarchives.com.jklc.entity.NewThumbUpEntity;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.entity.Resume;
import com.elvano.healthyarchives.com.jklc.entity.SearchListEntity;
import com.elvano.healthyarchives.com.jklc.entity.TypicalCaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AddExpertReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ArticleDetails;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ContrastTestReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.DataComparisonReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.FindCauseAddReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.HeightOrWeightOrWaistReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.InformDetailsReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.IsPhoneReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.MeetingReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.MyBannerReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.NaturopathyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ObtainBasicReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.OneDayAllDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.OneDayOneDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RefundReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SearchGuideInquiry;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SingleExpertReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.VipDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.WaistTypdReq;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.List;

/**
 * 网络请求里的公共参数数据,通过Gson解析成json字符串
 */
public class BasicNetInfo {


    private static String username;
    private static String accessToken;

    private static String truename;
    private static String userType = "1";//App端类型
    private static String apiVersion = "2.8.5";//通信接口版本标识
    private static String appVersion = "2.6.0";//客户端版本
    private static String appType = "0"; //APP方式
    private static Gson gson;

    static {
        username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        gson = new Gson();

    }

    /*
  查询指南式问诊
 */
    public static String searchGuideInquiry(String keyword, int page) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SearchGuideInquiry searchGuideInquiry = new SearchGuideInquiry(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, keyword, page);
        String s = gson.toJson(searchGuideInquiry);
        return s;
    }

    /**
     * 文章详情
     */
    public static String articleDetails(int detailsId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        ArticleDetails articleDetails = new ArticleDetails(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, detailsId);
        String s = gson.toJson(articleDetails);
        return s;
    }

    /*
   轮播广告
 */
    public static String obtainBanner() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /*
   获取成员基本信息
   */
    public static String obtainBasic(String myId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        ObtainBasicReq obtainBasicReq = new ObtainBasicReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, myId);
        String s = gson.toJson(obtainBasicReq);
        return s;
    }


    /**
     * 身高或者体重或者腰围曲线
     */
    public static String heightOrWeightOrWaistReq(String myId, String startTime, String endTime) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        HeightOrWeightOrWaistReq heightOrWeightOrWaistReq = new HeightOrWeightOrWaistReq
                (signature, String
                        .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                        "" + user_id, userType, username, truename, accessToken, Integer
                        .valueOf(myId), startTime, endTime);
        String s = gson.toJson(heightOrWeightOrWaistReq);
        return s;
    }

    /**
     * BMI值和腰臀比曲线表
     */
    public static String waistTypdReq(String myId, String startTime, String endTime, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        WaistTypdReq waistTypdReq = new WaistTypdReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, Integer.valueOf(myId),
                startTime, endTime, type);
        String s = gson.toJson(waistTypdReq);
        return s;
    }

    /*
获取端首页病史
*/
    public static String obtainHistory() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /*
获取端专家信息
*/
    public static String obtainExpert() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /*
获取端专家信息单个信息
*/
    public static String obtainSingleExpert(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SingleExpertReq myBannerReq = new SingleExpertReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /*
首页添加专家信息
*/
    public static String obtainAddExpert(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        AddExpertReq myBannerReq = new AddExpertReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /**
     * 添加或者修改头部提交
     */
    public static String obtainAddOrAmend(int type, Object testObject, String date) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        FindCauseAddReq findCauseAddReq = new FindCauseAddReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, testObject, date);
        String s = gson.toJson(findCauseAddReq);
        return s;
    }


    /**
     * 单日所有数据集合
     */
    public static String obtainOneDayAllData(int mId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        OneDayAllDataReq oneDayAllDataReq = new OneDayAllDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, mId);
        String s = gson.toJson(oneDayAllDataReq);
        return s;
    }

    /**
     * 单日单次测试数据
     */
    public static String obtainOneDayOneData(int mId, int mType) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        OneDayOneDataReq oneDayOneDataReq = new OneDayOneDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, mId, mType);
        String s = gson.toJson(oneDayOneDataReq);
        return s;
    }

    /**
     * 头部对比测试数据
     */
    public static String obtainContrastTest(int type, String date, int score) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        ContrastTestReq findCauseAddReq = new ContrastTestReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, date, score);
        String s = gson.toJson(findCauseAddReq);
        return s;
    }

    /**
     * 两次检测结果简单数据比较
     */
    public static String obtainDataComparison(int testId, int frontId, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        DataComparisonReq dataComparisonReq = new DataComparisonReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, testId, frontId, type);
        String s = gson.toJson(dataComparisonReq);
        return s;
    }


    /*
      获取端首页
 */
    public static String obtainHome() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);
        String s = gson.toJson(myBannerReq);
        return s;

    }


    /**
     * 是否有手机号
     */
    public static String obtainsIPhoneNumber(String phone) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        IsPhoneReq myBannerReq = new IsPhoneReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                userType, phone);

        String s = gson.toJson(myBannerReq);
        return s;

    }

    /*
  获取端首页自然疗法
    */
    public static String obtainNaturopathy(int pageIndex) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        NaturopathyReq myBannerReq = new NaturopathyReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken, pageIndex);

        String s = gson.toJson(myBannerReq);
        return s;

    }


    //自然疗法点赞
    public static String getNaturopathyThumbUp(int topic_id, int thumbUp_type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        NewThumbUpEntity perfectInfoEntity = new NewThumbUpEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, topic_id, thumbUp_type);

        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    //通用点赞
    public static String getcommonThumbUp(int id, int categoryType, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        CommonThumbUpEntity perfectInfoEntity = new CommonThumbUpEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id, categoryType, type);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    //发表自然疗法评论
    public static String setNaturopathyComment(int mtId, int id, int type, String content,
                                               int commentType, int audioLength) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        String digest = MD51.getMD5(nonce, time);
        NaturopathyCommentEntity perfectInfoEntity = new NaturopathyCommentEntity
                (digest, String.valueOf(time), String.valueOf(nonce), apiVersion,
                        appVersion, appType, "" + user_id, userType, username,
                        truename, accessToken, mtId, id, type, content, commentType, audioLength);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /*
    获取典型案例
     */
    public static String getTypicalCase(int pageIndex, int typeArticle) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        TypicalCaseEntity perfectInfoEntity = new TypicalCaseEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, pageIndex, typeArticle);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    //为您搜索
    public static String obtainSearch(int type, String title, int pageIndex) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SearchListEntity perfectInfoEntity = new SearchListEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, title, pageIndex);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    //查询资讯详情
    public static String getInformDetails(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        InformDetailsReq myBannerReq = new InformDetailsReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        String s = gson.toJson(myBannerReq);
        return s;
    }

    public static String getMeetingsPay(int commodityId, int type, String teamName, int channelId,
                                        List<Personnel> personnelList) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MeetingsPayReq myBannerReq = new MeetingsPayReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken,
                commodityId, type, teamName, channelId, personnelList);

        String s = gson.toJson(myBannerReq);
        return s;
    }

    public static String getMeetingsFree(int commodityId, int type, String teamName,
                                         List<Personnel> personnelList) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MeetingsFreeReq myBannerReq = new MeetingsFreeReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken,
                commodityId, type, teamName, personnelList);

        String s = gson.toJson(myBannerReq);
        return s;
    }


    /*
   待付款订单
  */
    public static String obtainOrders(int pageIndex) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        String s = gson.toJson(myBannerReq);
        return s;

    }


    /**
     * 会议通知
     */
    public static String obtainMeeting(int page, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        MeetingReq myBannerReq = new MeetingReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                page, type);

        String s = gson.toJson(myBannerReq);
        return s;
    }


    /**
     * Vip数据
     * 重要VIP数据（个人信息）
     */
    public static String obtainVipData(String name, String birthday, int sex, int nation, String
            post, String title, String major, int politicalOutlook, int idCardType, String idCard,
                                       String unitName, String unitAddress, String
                                               communicationAddress, String zipCode, String phone,
                                       String email,
                                       String work, String appeal,
                                       List<Resume> list) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        VipDataReq myBannerReq = new VipDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                name, birthday, sex, nation, post, title, major, politicalOutlook, idCardType,
                idCard, unitName, unitAddress, communicationAddress, zipCode, phone,
                email, work, appeal, list);

        String s = gson.toJson(myBannerReq);
        return s;

    }


    /**
     * 申请退款
     */
    public static String obtainRefund(String orderId, String reason, String explain) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        RefundReq myBannerReq = new RefundReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                orderId, reason, explain);
        String s = gson.toJson(myBannerReq);
        return s;

    }


}
