package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.AcceptDrugGuideEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddAdverseEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddCerebralEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddCoronaryEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddOsteDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddSelfCareEntity;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.BasicInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.ChangeAdverseDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChemistryCheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DoctorDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugCheckDateEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugCheckDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugGuideBuIdEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetH5UrlEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetNutritionDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetShareUrlEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetUserDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity36;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity37;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity44;
import com.elvano.healthyarchives.com.jklc.entity.SearchChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.SearchExaminationReq;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.entity.SendResultToDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ContentDisplaySettings;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetMyFamilyListReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetVerificationCodeReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ShowSettings;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

/**
 * Builds JSON request bodies for the network layer.
 * Each method gathers the common session values, wraps them with a request-specific
 * entity, and serialises the result with Gson.
 */
public class BasicNetInfo {

    private static Gson gson = new Gson();
    private static String truename;
    private static String userType = "1";// 用户类型
    private static String apiVersion = "2.8.5";
    private static String appVersion = "2.6.0";// 客户端版本
    private static String appType = "0"; //客户端类型
    private static String username = PreferenceUtils.getString(ExitApplication.context,"username",null);
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context,"accessToken",null);

  public static String saveInHospital36(int mt_id,ArrayList<Disease> diseaseList2 ) {



      truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        SaveInHospitalEntity36 perfectInfoEntity = new SaveInHospitalEntity36(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 36, diseaseList2 );
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String saveInHospital37(int mt_id,String out_record) {

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        SaveInHospitalEntity37 perfectInfoEntity = new SaveInHospitalEntity37(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 37, out_record );
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String saveInHospital44(int mt_id,BasicInfoDto basicInfoDto) {

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        SaveInHospitalEntity44 perfectInfoEntity = new SaveInHospitalEntity44(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 44, basicInfoDto );
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }




    public static String searchChemistryCheck(String keyword,int pageIndex,int pageSize){

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        SearchChemistryCheckEntity perfectInfoEntity = new SearchChemistryCheckEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                keyword,pageIndex,pageSize );
        String s = gson.toJson(perfectInfoEntity);
        return s;


    }

    public static String checkChemistryCheckResult(String itemName,String parameterName,String value,String unit){

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        ChemistryCheckResultEntity perfectInfoEntity = new ChemistryCheckResultEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                itemName,parameterName,value,unit );
        String s = gson.toJson(perfectInfoEntity);
        return s;

    }

    public static String getNutritionDetails(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetNutritionDetailsEntity perfectInfoEntity = new GetNutritionDetailsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String getCheckResultDetails(int master_id,String date){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetDrugCheckDetailsEntity perfectInfoEntity = new GetDrugCheckDetailsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                master_id,date);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String getCheckResultDate(String date){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetDrugCheckDateEntity perfectInfoEntity = new GetDrugCheckDateEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                date);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String sendCheckResultToDoctors(ArrayList<DoctorDto> list,int master_id, String check_item){


        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        SendResultToDoctorEntity perfectInfoEntity = new SendResultToDoctorEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                list,master_id,check_item);
        String s = gson.toJson(perfectInfoEntity);
        return s;


    }

    public static String getDrugGuideById(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetDrugGuideBuIdEntity perfectInfoEntity = new GetDrugGuideBuIdEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        String s = gson.toJson(perfectInfoEntity);
        return s;

    }

    public static String accepteDrugGuide(int infoId,int receiveIntervention,int feedback){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AcceptDrugGuideEntity perfectInfoEntity = new AcceptDrugGuideEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                infoId,receiveIntervention,feedback);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String getUserDisease(){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetUserDiseaseEntity perfectInfoEntity = new GetUserDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                user_id);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String addAdverse(Adverse adverse){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AddAdverseEntity perfectInfoEntity = new AddAdverseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                adverse,user_id);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String getAdverseDetails(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        GetUserDiseaseEntity perfectInfoEntity = new GetUserDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }


    public static String getH5Url(int type){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        GetH5UrlEntity perfectInfoEntity = new GetH5UrlEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                type);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String changeAdverseDrug(ArrayList<DrugUseInformation> drugUseInformationList){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        ChangeAdverseDrugEntity perfectInfoEntity = new ChangeAdverseDrugEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                drugUseInformationList);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String addSelfCareAbility(SelfCareAbility selfCareAbility){
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        AddSelfCareEntity perfectInfoEntity = new AddSelfCareEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                selfCareAbility);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }


    public static String addCoronaryDisease(CoronaryDisease coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AddCoronaryEntity perfectInfoEntity = new AddCoronaryEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String addCerebralStroke(CerebralStrokePrediction coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AddCerebralEntity perfectInfoEntity = new AddCerebralEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    public static String addOsteDisease(OsteDisease coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AddOsteDiseaseEntity perfectInfoEntity = new AddOsteDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }



    /**
     * 获取分享链接
     */
    public static String getShareUrl( int newsId,String itemType) {

      truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        GetShareUrlEntity perfectInfoEntity = new GetShareUrlEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, newsId, itemType);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }


    /**
     * 健康档案的查看隐私设置
     *
     */
    public static String showSettings( int user_id,int select_type) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        ShowSettings showSettings = new ShowSettings(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id, select_type);
        String s = gson.toJson(showSettings);
        return s;

    }

    /**
     * 健康档案的内容显示设置
     *
     */
    public static String contentDisplaySettings( int user_id,int set_type,int  set_content) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        ContentDisplaySettings contentDisplaySettings = new ContentDisplaySettings(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id, set_type, set_content);
        String s = gson.toJson(contentDisplaySettings);
        return s;

    }



    public static String searchExamination(String  keyword,int pageIndex,int pageSize){

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        SearchExaminationReq searchExaminationReq = new SearchExaminationReq(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                keyword, pageIndex, pageSize);
        String s = gson.toJson(searchExaminationReq);
        return s;
    }

    /**
     * 获取我的家庭成员列表
     *
     */
    public static String getMyFamilyList( int user_id) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        GetMyFamilyListReq getMyFamilyListReq = new GetMyFamilyListReq(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id);
        String s = gson.toJson(getMyFamilyListReq);
        return s;

    }

    /**
     * 获取验证码
     *
     */
    public static String getVerificationCode( String phone,String verifyType) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);

        GetVerificationCodeReq getVerificationCodeReq = new GetVerificationCodeReq(apiVersion, appType, appVersion,
                String.valueOf(nonce), signature, String.valueOf(time), userType,
                username, verifyType, phone);
        String s = gson.toJson(getVerificationCodeReq);
        return s;

    }

}
