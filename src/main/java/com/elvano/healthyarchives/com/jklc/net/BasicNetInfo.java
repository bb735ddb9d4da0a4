package com.elvano.healthyarchives.com.jklc.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.CreatNewsComments;
import com.elvano.healthyarchives.com.jklc.entity.CreatOrModifyHealthPro;
import com.elvano.healthyarchives.com.jklc.entity.CreateAHealthTest;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalInfo;
import com.elvano.healthyarchives.com.jklc.entity.CreateOnePatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.CreateUntowardEffectEntity;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugUse;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugAdverseReactions;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseTest;
import com.elvano.healthyarchives.com.jklc.entity.ExerciseMethodNet;
import com.elvano.healthyarchives.com.jklc.entity.GetMyHospital;
import com.elvano.healthyarchives.com.jklc.entity.GetNewsComments;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDrugInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDrugInfoEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.SearchKeyWorld;
import com.elvano.healthyarchives.com.jklc.entity.SetBloodPressure;
import com.elvano.healthyarchives.com.jklc.entity.SetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.SubmitDrugCheckInfo;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.DeleteBloodPressure;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the common network request parameters and JSON payloads sent to the server.
public class BasicNetInfo {
    private static String truename;
    private static String userType = "1";
    private static String apiVersion = "2.8.5";
    private static String appVersion = "2.6.0";
    private static String appType = "0";
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
    private static String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
    private static String uID = userId;

    private static Gson gson = new Gson();


    /**
     * 基本网络请求实体类
     */
    public static JSONObject getBasicNetInfo(String accessToken, String uID, String username, String truename) {

        JSONObject jsonObject = new JSONObject();
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);
            jsonObject.put("user_id", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 基本网络请求实体类
     *
     * @param myUser_Id 第一次初始化用
     */
    public static JSONObject getBasicNetInfo(String myUser_Id) {
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);
            jsonObject.put("user_id", myUser_Id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 基本网络请求实体类
     */
    public static JSONObject getBasicNetInfo() {
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 用药检查
     */
    public static JSONObject getDrugCheck() {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", String.valueOf(userType));
            //用户名
            jsonObject.put("user_name", username);
            //用户的真实姓名
            if (!TextUtils.isEmpty(truename)) {
                jsonObject.put("truename", truename);
            }
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            jsonObject.put("signature", signature);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 创建或者修改 运动方法类
     */
    public static String getGsonStringBasicNetInfo(int createOrmodify, String[] exercise_method_list) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        ExerciseMethodNet classDto = new ExerciseMethodNet(signature, String.valueOf(timeStamp),
                String.valueOf(Nonce), apiVersion, appVersion, appType, uID, userType, username,
                truename, userId, accessToken, createOrmodify, exercise_method_list);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }

    /**
     * 创建或者修改  一般信息
     */
    public static String getGsonStringClass(int createOrmodify, Nutritionuseinformation Class) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreatOrModifyHealthPro classDto = new CreatOrModifyHealthPro(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, Class, createOrmodify);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 创建一次健康检查
     */
    public static String getGsonStringClass2(DrugUseTest Class) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreateAHealthTest classDto = new CreateAHealthTest(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, Class);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 添加评论
     */
    public static String getGsonStringClassNewsComment(NewsComment newsComment) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreatNewsComments classDto = new CreatNewsComments(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, newsComment);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 获取评论
     */
    public static String getStringForGetComment(int news_id, int page_index, int page_size) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        GetNewsComments classDto = new GetNewsComments(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, news_id, page_index, page_size);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }

    /**
     * 创建血压
     */
    public static String stringForSetPressure(HealthAddition obj) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        SetBloodPressure classDto = new SetBloodPressure(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, obj);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }

    /**
     * 删除血压
     */
    public static String stringForDeletePressure(BloodPressureAndHeartRate obj) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        DeleteBloodPressure classDto = new DeleteBloodPressure(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, obj);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 创建医疗机构
     */
    public static String stringForCreateHospital(String[] medical_record_list, String description) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        String crearteDate = getCurrentTime();
        CreateHospitalInfo classDto = new CreateHospitalInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, crearteDate, medical_record_list, description);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }

    /**
     * 获取医疗机构
     */
    public static String stringForGetHospitalInfo(int pageIndex, int pageSize) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        getCurrentTime();
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        GetMyHospital classDto = new GetMyHospital(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, pageIndex, pageSize);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 创建一个就诊记录
     */
    public static String stringForOnePatient(HospitalClinic hospitalClinic, ArrayList<DrugUseInformation> list, int source) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreateOnePatientInfo classDto = new CreateOnePatientInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, accessToken, hospitalClinic, list, source);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }

    /**
     * 搜索疾病
     */
    public static String stringForKeyWorld(String key, int pageIndex, int pageSize) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        SearchKeyWorld classDto = new SearchKeyWorld(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, key, pageIndex, pageSize);
        String GsonString = gson.toJson(classDto);
        return GsonString;
    }


    /**
     * 设置patientinfo
     */
    public static String stringForSetMyInfo(Patient patient, String nick_name, String image, String number,
                                            int provenceId, int cityId, int district_id, int town_id,
                                            int community_id, String address, int type, int docId, String docName) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        SetPatientInfo setPatientInfoDto = new SetPatientInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, Integer.parseInt(uID), patient, nick_name, image, number, provenceId, cityId, district_id, town_id, community_id, address,
                type, docId, docName);
        String GsonString = gson.toJson(setPatientInfoDto);
        LogUtil.e("gs = ", setPatientInfoDto.toString());
        return GsonString;
    }

    /**
     * 提交药品检查数据
     */
    public static String stringForSubmitCheckInfos(ArrayList<CurrentDrugUse> currentDrugUse) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        GetPatientInfo recordInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        truename = recordInfo.getPatientInfo().getReal_name();
        int patient_id = recordInfo.getPatientInfo().getUser_id();

        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        SubmitDrugCheckInfo submitDrugCheckInfo = new SubmitDrugCheckInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, patient_id, currentDrugUse);

        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }

    /**
     * 保存自行购药
     */
    public static String stringForSaveSelfDrug(DiseaseInformation diseaseInformation, ArrayList<ReformDetail> updateList,
                                               ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList, int isCreate) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        SaveSelfDrugInfoEntity submitDrugCheckInfo = new SaveSelfDrugInfoEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, diseaseInformation, 0, updateList, createList, deleteList, Integer.parseInt(userId), isCreate);

        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }


    /**
     * 保存自行购药
     */
    public static String stringForSaveSelfDrugOriginal(DiseaseInformation diseaseInformation,
                                                       ArrayList<DrugUseInformation> drug_list) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        SaveSelfDrugInfoEntityOriginal submitDrugCheckInfo = new SaveSelfDrugInfoEntityOriginal(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, diseaseInformation, drug_list);

        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }


    /**
     * 记录不良反应
     */
    public static String stringForUntowardEffect(DrugAdverseReactions de) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreateUntowardEffectEntity submitDrugCheckInfo = new CreateUntowardEffectEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce),
                apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, de);
        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }


    /**
     * 创建社区就诊
     */
    public static String stringForCreateCommunity(CommunityDiagnose communityDiagnose, int type,
                                                  ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                                                  ArrayList<ReformDetail> deleteList, int isCreate) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreateCommunityEntity submitDrugCheckInfo = new CreateCommunityEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, communityDiagnose, type, updateList, createList, deleteList, Integer.parseInt(userId), isCreate);

        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }


    /**
     * 创建社区就诊
     */
    public static String stringForCreateCommunityOriginal(CommunityDiagnose communityDiagnose, ArrayList<DrugUseInformation> drug_list) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        CreateCommunityEntityOriginal submitDrugCheckInfo = new CreateCommunityEntityOriginal(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, communityDiagnose, drug_list, 3);
        String GsonString = gson.toJson(submitDrugCheckInfo);
        return GsonString;
    }


}
