package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CreateSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.DeleteSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetListSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorByTimeEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity1;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity10;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity11;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity12;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity13;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity14;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity3;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity4;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity5;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity6;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity7;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity8;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity9;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetRongTokenReq;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

public class BasicNetInfo {
    private static String truename;
    private static String userType = "1";// 用户类型
    private static String apiVersion = "2.8.5";// api版本
    private static String appVersion = "2.6.0";// app版本号
    private static String appType = "0";// app类型
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);// 用户名
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);// token令牌
    private static Gson gson = new Gson();


    /**
     * 智慧运动查询
     */
    public static String getSport(String type, int pageIndex, int pageSize) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetSportEntity perfectInfoEntity = new GetSportEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, type, pageIndex, pageSize);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 智能监控
     */
    public static String getMonitorByTime(String type, int pageIndex, int pageSize, String startTime, String endTime, int hand_type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetMonitorByTimeEntity perfectInfoEntity = new GetMonitorByTimeEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, type, pageIndex, pageSize, startTime, endTime, hand_type);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 删除运动信息
     */
    public static String deleteSport(int id, String create_date, String type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        DeleteSportEntity perfectInfoEntity = new DeleteSportEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id1, id, create_date, type);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 获取异常信息
     */
    public static String getMonitorAbnormalInfos(String create_date, String check_time) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetMonitorAbnormalEntity perfectInfoEntity = new GetMonitorAbnormalEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id1, create_date, check_time);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 获取融云Token
     */
    public static String getRongToken(int user_id){
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetRongTokenReq getRongTokenReq=new GetRongTokenReq(sign,String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id);
        String s = gson.toJson(getRongTokenReq);

        return s;
    }
    /**
     * 自我诊断记录
     */

    public static String getListSelfDiagnose(int pageIndex,int pageSize) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetListSelfDiagnoseEntity perfectInfoEntity = new GetListSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, pageIndex,pageSize);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 自我诊断记录操作
     */
    public static String getSelfDiagnose(int infoId) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        GetSelfDiagnoseEntity perfectInfoEntity = new GetSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, infoId);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 自我诊断保存
     */
    public static String saveSelfDiagnose(SelfDiagnosisTreatment selfDiagnosisTreatment,ArrayList<Disease> diseaseList,ArrayList<HeartRate> heartRateList,ArrayList<OtherDealWith> dealWithList,ArrayList<Bloodglucose> bloodglucoseList,
                                          ArrayList<Bloodpressure> bloodpressureList,ArrayList<Temperature> temperatureList,ArrayList<DrugUseInformation> drugUseInformationList,ArrayList<Nutritionuseinformation> nutritionuseinformationList,ArrayList<SelfCheckOther> selfCheckOtherList) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        CreateSelfDiagnoseEntity perfectInfoEntity = new CreateSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                selfDiagnosisTreatment,diseaseList,heartRateList,dealWithList,bloodglucoseList,bloodpressureList,temperatureList,drugUseInformationList,
                nutritionuseinformationList,selfCheckOtherList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存公共信息
     */
    public static String saveSelfDiagnose1(int mt_id,String create_date) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity1 perfectInfoEntity = new SaveSelfDiagnoseEntity1(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,1,create_date);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存 诊疗信息
     */
    public static String saveSelfDiagnose2(int mt_id,ArrayList<Disease> diseaseList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity2 perfectInfoEntity = new SaveSelfDiagnoseEntity2(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,diseaseList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存其他处置信息
     */
    public static String saveSelfDiagnose3(int mt_id,String disease_description) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity3 perfectInfoEntity = new SaveSelfDiagnoseEntity3(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,3,disease_description);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存血压信息
     */
    public static String saveSelfDiagnose4(int mt_id,ArrayList<Bloodpressure> bloodpressureList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity4 perfectInfoEntity = new SaveSelfDiagnoseEntity4(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,bloodpressureList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存血糖信息
     */
    public static String saveSelfDiagnose5(int mt_id,ArrayList<Bloodglucose> bloodglucoseArrayList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity5 perfectInfoEntity = new SaveSelfDiagnoseEntity5(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,bloodglucoseArrayList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存体温信息
     */
    public static String saveSelfDiagnose6(int mt_id,ArrayList<Temperature> temperatureList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity6 perfectInfoEntity = new SaveSelfDiagnoseEntity6(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,temperatureList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存心率信息
     */
    public static String saveSelfDiagnose7(int mt_id,ArrayList<HeartRate> heartRateList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity7 perfectInfoEntity = new SaveSelfDiagnoseEntity7(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,heartRateList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存其他指标信息
     */
    public static String saveSelfDiagnose8(int mt_id,ArrayList<SelfCheckOther> selfCheckOtherList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity8 perfectInfoEntity = new SaveSelfDiagnoseEntity8(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,selfCheckOtherList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存推拿理疗信息
     */
    public static String saveSelfDiagnose9(int mt_id,MassageDto massageDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity9 perfectInfoEntity = new SaveSelfDiagnoseEntity9(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,massageDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存针灸理疗信息
     */
    public static String saveSelfDiagnose10(int mt_id,AcupunctureDto acupunctureDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity10 perfectInfoEntity = new SaveSelfDiagnoseEntity10(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,acupunctureDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存灸疗理疗信息
     */
    public static String saveSelfDiagnose11(int mt_id,MoxibustionDto moxibustionDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity11 perfectInfoEntity = new SaveSelfDiagnoseEntity11(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,moxibustionDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     *修改 保存其他理疗信息
     */
    public static String saveSelfDiagnose12(int mt_id,PhysiotherapyDto physiotherapyDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity12 perfectInfoEntity = new SaveSelfDiagnoseEntity12(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,physiotherapyDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存用药信息
     */
    public static String saveSelfDiagnose13(int mt_id, ArrayList<DrugUseInformation> drugUseInformationList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity13 perfectInfoEntity = new SaveSelfDiagnoseEntity13(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,drugUseInformationList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存营养信息
     */
    public static String saveSelfDiagnose14(int mt_id, ArrayList<Nutritionuseinformation> nutritionuseinformationList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSelfDiagnoseEntity14 perfectInfoEntity = new SaveSelfDiagnoseEntity14(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,nutritionuseinformationList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
}
