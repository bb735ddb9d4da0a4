package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.SaveColdHotEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDietAndTasteEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveEmotionDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveFoodTypesEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveLaborDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveLunarriaDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorBloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorBloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorHeightEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorLipidsEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorTemperatureEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorWaistlineEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorWeightEntity;
import com.elvano.healthyarchives.com.jklc.entity.SavePainEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSickLawEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSleepDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveStoolAndPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSweatDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveTongueEntity;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import java.security.SecureRandom;

/**
 * Builds the JSON request bodies for saving each kind of health record. Every method follows the
 * same order: cast the record, take the time, draw a nonce, sign, read the user id and real name,
 * wrap it all in the matching Save…Entity, and serialize with Gson.
 */
public class BasicNetInfo {

    private static String userType = "1";
    private static String apiVersion = "2.8.5";
    private static String appVersion = "2.6.0";
    private static String appType = "0";
    /**
     * Read once, when the class is first loaded, not on each call. A username or token stored
     * later is not seen here until the process starts again. If nothing is stored yet, this stays
     * null.
     */
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
    /**
     * Read once at class load, like username. A refreshed accessToken saved to preferences after
     * that point does not reach these request bodies.
     */
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
    /**
     * Shared static field that every save method overwrites with "real_name" just before building
     * its entity. It is not per call, so two saves running on different threads can read each
     * other's value.
     */
    private static String truename;

    /**
     * One Gson instance is reused by every method. The output field names come from the
     * Save…Entity classes, not from this class.
     */
    private static Gson gson = new Gson();
    /**
     * Shared source for the per-request nonce. Each call draws a fresh value, so two requests in
     * the same millisecond still differ in most cases.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    //保存运动记录
    public static String saveSport(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Read on every call, so a changed real name shows up in the next request. Null if it was
        // never stored.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
       // Throws ClassCastException unless the caller passes a SportsDto. A null object passes the
       // cast and is serialized as a null record.
       SportsDto sportsDto= (SportsDto) object;
        long time = System.currentTimeMillis();
        // nextInt(9000) returns 0..8999, and adding 1000 gives 1000..9999. That keeps the nonce at
        // exactly four digits; for example, a draw of 0 gives 1000 and a draw of 8999 gives 9999.
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        // The signature covers only the nonce and the timestamp. The same two values are sent as
        // strings in the entity, so they must stay the same values passed here.
        String signature = MD51.getMD5(nonce, time);
        // Falls back to -1 when no "userId" is stored. The value is sent both as the string
        // user_id+"" (for example "-1") and as the int field.
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The argument order must match the SaveSportEntity constructor exactly. Most parameters
        // are Strings, so swapping two of them still compiles but sends the wrong values.
        SaveSportEntity perfectInfoEntity = new SaveSportEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        // Returns the JSON text only. Sending it is up to the caller.
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存饮食口味
    public static String saveDietAndTaste(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a DietDto, or the cast throws.
        DietDto sportsDto= (DietDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveDietAndTasteEntity perfectInfoEntity = new SaveDietAndTasteEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存餐的类型
    public static String saveFoodTypes(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
      // Must be a MealsDto, or the cast throws.
      MealsDto sportsDto= (MealsDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveFoodTypesEntity perfectInfoEntity = new SaveFoodTypesEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //大小便
    public static String saveStoolAndPeeTypes(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a StoolPeeDto, or the cast throws.
        StoolPeeDto sportsDto= (StoolPeeDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveStoolAndPeeEntity perfectInfoEntity = new SaveStoolAndPeeEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //睡眠
    public static String saveSleep(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a SleepDto, or the cast throws.
        SleepDto sportsDto= (SleepDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSleepDtoEntity perfectInfoEntity = new SaveSleepDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //女性月经
    public static String saveLunarria(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a LunariaDto, or the cast throws.
        LunariaDto sportsDto= (LunariaDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveLunarriaDtoEntity perfectInfoEntity = new SaveLunarriaDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //孕产
    public static String saveLabor(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a LaborDto, or the cast throws.
        LaborDto sportsDto= (LaborDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveLaborDtoEntity perfectInfoEntity = new SaveLaborDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //情绪
    public static String saveEmotion(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){

        // Must be an EmotionInfo. Here truename is read after the signature rather than first, but
        // the same value ends up in the entity.
        EmotionInfo sportsDto= (EmotionInfo) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveEmotionDtoEntity perfectInfoEntity = new SaveEmotionDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存汗液
    public static String saveSweat(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a SweatDto, or the cast throws.
        SweatDto sportsDto= (SweatDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSweatDtoEntity perfectInfoEntity = new SaveSweatDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存舌状
    public static String saveTongue(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a TongueDto, or the cast throws.
        TongueDto sportsDto= (TongueDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveTongueEntity perfectInfoEntity = new SaveTongueEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a cold/hot record. The object must be a ColdHotDto, and the body follows the same
     * steps as the other save methods.
     */
    public static String saveColdAndHot(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        ColdHotDto sportsDto= (ColdHotDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveColdHotEntity perfectInfoEntity = new SaveColdHotEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存疼痛
    public static String savePain(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        PainDto sportsDto= (PainDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SavePainEntity perfectInfoEntity = new SavePainEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a SickLaw record. Passing any other type throws ClassCastException at the cast.
     */
    public static String saveSickLaw(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SickLaw sportsDto= (SickLaw) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveSickLawEntity perfectInfoEntity = new SaveSickLawEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存监测评述
    public static String saveMonitorOther(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
       // Must be a HealthComments, or the cast throws.
       HealthComments sportsDto= (HealthComments) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorOtherEntity perfectInfoEntity = new SaveMonitorOtherEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a Temperature record. The date, isEditDate, new0rEdit and oldDate arguments are passed
     * through unchanged to the entity.
     */
    public static String saveTemperature(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        Temperature temperature= (Temperature) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorTemperatureEntity perfectInfoEntity = new SaveMonitorTemperatureEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,temperature,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a HeightDto through SaveMonitorHeightEntity. truename is read after the user id.
     */
    public static String saveHeight(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        HeightDto sportsDto= (HeightDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorHeightEntity perfectInfoEntity = new SaveMonitorHeightEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a WeightDto through SaveMonitorWeightEntity.
     */
    public static String saveWeight(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){

        WeightDto sportsDto= (WeightDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorWeightEntity perfectInfoEntity = new SaveMonitorWeightEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a WaistlineDto through SaveMonitorWaistlineEntity.
     */
    public static String saveWaistline(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        WaistlineDto sportsDto= (WaistlineDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorWaistlineEntity perfectInfoEntity = new SaveMonitorWaistlineEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    //保存血脂
    public static String saveLipids(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Must be a LipidsDto, or the cast throws.
        LipidsDto sportsDto= (LipidsDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorLipidsEntity perfectInfoEntity = new SaveMonitorLipidsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a Bloodpressure record through SaveMonitorBloodPressureEntity.
     */
    public static String saveBloodPressure(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        Bloodpressure sportsDto= (Bloodpressure) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorBloodPressureEntity perfectInfoEntity = new SaveMonitorBloodPressureEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
    /**
     * Saves a Bloodglucose record through SaveMonitorBloodGlucoseEntity. truename is read first
     * here, as in the record methods above.
     */
    public static String saveBloodGlucose(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        Bloodglucose sportsDto= (Bloodglucose) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveMonitorBloodGlucoseEntity perfectInfoEntity = new SaveMonitorBloodGlucoseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        String s=gson.toJson(perfectInfoEntity);
        return s;
    }
}
