package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.BfDTO;
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.CreateEatEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalCliniclEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalCliniclEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateMoodEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateSuggestionEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInformation;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalInformation;
import com.elvano.healthyarchives.com.jklc.entity.InjuryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.RequestDrugCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.RequestDrugCheckEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveAllergyEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDisableEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveFamilyEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveGeneticEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveInjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveOperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveProfissionEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveRequestDrugCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveYuejingEntity;
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.UserSuggestion;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

/**
 * Static request-building helpers that gather the stored user details and turn
 * each kind of record into a JSON request string.
 */
public class BasicNetInfo {

    private static String truename;
    private static String userType = "1";
    private static String apiVersion = "2.8.5";
    private static String appVersion = "2.6.0";
    private static String appType = "0";


    //username
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username",null);



    //userId
    private static String userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";


    //accesstoken
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken",null);

    private static String uID = BasicNetInfo.userId;

    private static Gson gson = new Gson();




    public static String stringForCreateHospital(InHospitalInformation dto, int type,
                                                 ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,
                                                 int isCreate) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        CreateHospitalEntity drugInfoEntity = new CreateHospitalEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,type,updateList,createList,deleteList,Integer.parseInt(userId),isCreate);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForCreateHospitalOriginal(InHospitalInformation dto,ArrayList<DrugUseInformation> list) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        CreateHospitalEntityOriginal drugInfoEntity = new CreateHospitalEntityOriginal(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,1,list);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForCreateHospitalClinic(HospitalClinic dto, int type,
                                                       ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,
                                                       int isCreate) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateHospitalCliniclEntity drugInfoEntity = new CreateHospitalCliniclEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,type,updateList,createList,deleteList,Integer.parseInt(userId),isCreate);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForCreateHospitalClinicOriginal(HospitalClinic dto,ArrayList<DrugUseInformation> list) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateHospitalCliniclEntityOriginal drugInfoEntity = new CreateHospitalCliniclEntityOriginal(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,2,list);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForCreateDiet(DietInformation information,int userId) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateEatEntity drugInfoEntity = new CreateEatEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,userId,information);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForCreateMood(EmotionInformation information,int typr) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        CreateMoodEntity drugInfoEntity = new CreateMoodEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,typr,information);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }


    public static String stringForHealthMonitor(int type,String createDate,AllHealthMonitorEntity data) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        CreateHealthMonitorEntity drugInfoEntity = new CreateHealthMonitorEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken);
        drugInfoEntity.setType(type);
        drugInfoEntity.setUser_id(Integer.parseInt(userId));
        drugInfoEntity.setDate(createDate);
        switch(type){
            case 1:
                BfDTO bfData = (BfDTO)data;
                drugInfoEntity.setBfDTO(bfData);
                break;
            case 2:
                BgDTO bgData = (BgDTO)data;
                drugInfoEntity.setBgDTO(bgData);
                break;
            case 3:
                SleepDTO11 sleepData = (SleepDTO11)data;
                drugInfoEntity.setSleepDTO11(sleepData);
                break;
            case 4:
                DietDTO1 dietData = (DietDTO1) data;
                drugInfoEntity.setDietDTO1(dietData);
                break;
            case 5:
                PeeDTO peeData = (PeeDTO)data;
                drugInfoEntity.setPeeDTO(peeData);
                break;
            case 6:
                StoolsDTO stoolsData = (StoolsDTO)data;
                drugInfoEntity.setStoolsDTO(stoolsData);
                break;
            case 7:
                TemperatureDTO temperatureData = (TemperatureDTO)data;
                drugInfoEntity.setTemperatureDTO(temperatureData);
                break;
        }
        String s = gson.toJson(drugInfoEntity);
        return s;
    }


    public static String stringForCreateSuggestion(UserSuggestion suggestion) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateSuggestionEntity drugInfoEntity = new CreateSuggestionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, suggestion);
        String s = gson.toJson(drugInfoEntity);
        return s;
    }

    public static String stringForDrugCheck(ArrayList<DrugUseInformation> updateList, ArrayList<DrugUseInformation> createList, ArrayList<DrugUseInformation> deleteList) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        RequestDrugCheckEntity checkEntity = new RequestDrugCheckEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, Integer.parseInt(userId), updateList, createList, deleteList);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForDrugCheck2(ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        RequestDrugCheckEntity2 checkEntity = new RequestDrugCheckEntity2(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, updateList, createList, deleteList);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForSaveDrugCheck(ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,int historyId) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveRequestDrugCheckEntity checkEntity = new SaveRequestDrugCheckEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, updateList, createList, deleteList,historyId);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForAllergy(AllergyHistoryDto allergy_history) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveAllergyEntity checkEntity = new SaveAllergyEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, allergy_history,1);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForDisease(DiseaseHistoryDto disease) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveDiseaseEntity checkEntity = new SaveDiseaseEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, disease,2);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForOperation(SurgeryHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveOperationEntity checkEntity = new SaveOperationEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,3);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForInjury(InjuryHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveInjuryEntity checkEntity = new SaveInjuryEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,4);
        String s = gson.toJson(checkEntity);
        return s;
    }

    public static String stringForTransfusion(BloodTransfusionHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveTransfusionEntity checkEntity = new SaveTransfusionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,5);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForGenetic(GeneticHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveGeneticEntity checkEntity = new SaveGeneticEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,8);
        String s = gson.toJson(checkEntity);
        return s;
    }



    public static String stringForDisable(DisabilityHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveDisableEntity checkEntity = new SaveDisableEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,11);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForYuejing(Menses operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveYuejingEntity checkEntity = new SaveYuejingEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,6);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForFamily(FamilyHistory operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveFamilyEntity checkEntity = new SaveFamilyEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,7);
        String s = gson.toJson(checkEntity);
        return s;
    }


    public static String stringForProfission(OccupationalRiskHIstory operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveProfissionEntity checkEntity = new SaveProfissionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,9);
        String s = gson.toJson(checkEntity);
        return s;
    }



}
