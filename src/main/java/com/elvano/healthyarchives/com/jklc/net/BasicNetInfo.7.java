package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalClinicNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateInHospitalNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity12;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity13;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity14;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity17;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity18;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity19;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity21;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity24;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity25;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity29;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity3;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity10;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity11;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity22;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity4;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity6;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity7;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity8;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

/**
 * 封装网络请求时通用的一些参数，因为每个请求都要带
 */
public class BasicNetInfo {
    private static String truename;
    /**
     * These values are fixed for every request built here and are sent inside each entity's common
     * header.
     */
    private static String userType = "1";
    private static String apiVersion = "2.8.5";
    private static String appVersion = "2.6.0";
    private static String appType = "0";
    /**
     * Read once when the class is first loaded, so a later change to the stored username only
     * reaches these requests after the process restarts.
     */
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
    /**
     * Read once at class load, like username. A token saved after the first use of this class is
     * not sent until the process restarts.
     */
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
    /**
     * One Gson instance is reused by all builders in this class.
     */
    private static Gson gson = new Gson();

    /**
     * 就诊记录
     */
    public static String saveHospitalClinic(HospitalClinicOut hospitalClinicOut, ArrayList<Disease> diseaseList,
                                            ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1,
                                            ArrayList<OtherDealWith> dealWithList2,
                                            ArrayList<Bloodglucose> bloodglucoseList,
                                            ArrayList<Bloodpressure> bloodpressureList,
                                            ArrayList<Temperature> temperatureList,
                                            ArrayList<DrugUseInformation> drugUseInformationList,
                                            ArrayList<Allergy> allergyList,
                                            ArrayList<SelfCheckOther> selfCheckOtherList,
                                            ArrayList<ImagingExam> imagingExamList,
                                            ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                            ArrayList<Surgery> surgeryList,
                                            ArrayList<Injury> injuryList,
                                            ArrayList<BloodTransfusion> bloodTransfusionList) {

        // The real name is read again on every call, unlike username and token, so a changed name
        // shows up in the next request. The value is kept in a static field shared by every
        // builder in this class.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        // Math.random() is in [0, 1), so the scaled value is in [0, 9000) and the cast truncates
        // it to 0..8999. Adding 1000 gives a four-digit nonce from 1000 to 9999. For example, 0.5
        // gives 4500 + 1000 = 5500.
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        // The signature depends on this exact nonce and time. Both are also sent as strings in the
        // entity below, so they must not be regenerated between signing and building the request.
        String signature = MD51.getMD5(nonce, time);
        // If no user id has been stored, this is -1 and the request carries "-1" as its string
        // user id.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The order of arguments must match the entity constructor. The first eleven are the
        // common header every request carries: signature, time, nonce, api version, app version,
        // app type, user id as text, user type, username, real name and token. The last item is
        // the list of blood transfusions.
        CreateHospitalClinicNewEntity perfectInfoEntity = new CreateHospitalClinicNewEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, hospitalClinicOut, diseaseList,
                heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList,
                drugUseInformationList, allergyList, selfCheckOtherList, imagingExamList, biochemistryAuditingList,
                surgeryList, injuryList, bloodTransfusionList);
        // Gson leaves out null fields by default. If no real name has been stored, truename is
        // null and the key is missing from the JSON rather than sent as null.
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 就诊科室
     */
    public static String saveHospitalClinic3(int mt_id, String dept_name, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // After the common header, the user id is passed again as an int, followed by the record
        // id mt_id, the caller-supplied type and the department name.
        SaveHospitalClinicEntity3 perfectInfoEntity = new SaveHospitalClinicEntity3(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, dept_name);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 过敏史
     */
    public static String saveHospitalClinic12(int mt_id, ArrayList<Allergy> allergies, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Same layout as the other single-item savers: header, int user id, mt_id, type, then the
        // allergy list.
        SaveHospitalClinicEntity12 perfectInfoEntity = new SaveHospitalClinicEntity12(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1,
                mt_id, type, allergies);

        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 影像检查
     */
    public static String saveHospitalClinic13(int mt_id, ArrayList<ImagingExam> imagingExamList, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the imaging exam list.
        SaveHospitalClinicEntity13 perfectInfoEntity = new SaveHospitalClinicEntity13(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, imagingExamList);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 生化/检验报告单
     */
    public static String saveHospitalClinic14(int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the lab report list.
        SaveHospitalClinicEntity14 perfectInfoEntity = new SaveHospitalClinicEntity14(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, biochemistryAuditingList);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 饮食
     */
    public static String saveHospitalClinic17(int mt_id, String diet_content, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the diet text.
        SaveHospitalClinicEntity17 perfectInfoEntity = new SaveHospitalClinicEntity17(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, diet_content);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 护理
     */
    public static String saveHospitalClinic18(int mt_id, String nursing_content, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the nursing text.
        SaveHospitalClinicEntity18 perfectInfoEntity = new SaveHospitalClinicEntity18(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, nursing_content);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 生活方式
     */
    public static String saveHospitalClinic19(int mt_id, String life_style_content, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the lifestyle text.
        SaveHospitalClinicEntity19 perfectInfoEntity = new SaveHospitalClinicEntity19(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, life_style_content);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 拔罐
     */
    public static String saveHospitalClinic21(int mt_id, CuppingDto cuppingDto, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the cupping details object.
        SaveHospitalClinicEntity21 perfectInfoEntity = new SaveHospitalClinicEntity21(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, cuppingDto);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 中医健康管理服务
     */
    public static String saveHospitalClinic24(int mt_id, ChineseMedicalDto chineseMedicalDto, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the Chinese medicine service object.
        SaveHospitalClinicEntity24 perfectInfoEntity = new SaveHospitalClinicEntity24(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, chineseMedicalDto);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * Builds the same common header as the other single-item savers. It carries the first list of
     * other treatments, with the caller's type, for the record mt_id.
     */
    public static String saveHospitalClinic25(int mt_id, ArrayList<OtherDealWith> otherDealWithList1, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveHospitalClinicEntity25 perfectInfoEntity = new SaveHospitalClinicEntity25(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, otherDealWithList1);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * Like saveHospitalClinic25, but sends the second list of other treatments. Which list goes
     * through which method must match the entity number the server expects.
     */
    public static String saveHospitalClinic29(int mt_id, ArrayList<OtherDealWith> otherDealWithList2, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveHospitalClinicEntity29 perfectInfoEntity = new SaveHospitalClinicEntity29(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, otherDealWithList2);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 住院记录
     */
    public static String saveInHospital(HospitalInpatient hospitalInpatient, ArrayList<Disease> diseaseList1,
                                        ArrayList<Disease> diseaseList2,
                                        ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1,
                                        ArrayList<OtherDealWith> dealWithList2,
                                        ArrayList<Bloodglucose> bloodglucoseList,
                                        ArrayList<Bloodpressure> bloodpressureList,
                                        ArrayList<Temperature> temperatureList,
                                        ArrayList<DrugUseInformation> drugUseInformationList,
                                        ArrayList<Allergy> allergyList,
                                        ArrayList<SelfCheckOther> selfCheckOtherList,
                                        ArrayList<ImagingExam> imagingExamList,
                                        ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                        ArrayList<Surgery> surgeryList,
                                        ArrayList<Injury> injuryList,
                                        ArrayList<BloodTransfusion> bloodTransfusionList) {

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Unlike saveHospitalClinic, this takes two disease lists, and they are passed in the
        // order diseaseList1, then diseaseList2.
        CreateInHospitalNewEntity perfectInfoEntity = new CreateInHospitalNewEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, hospitalInpatient,
                diseaseList1,
                diseaseList2,
                heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList,
                drugUseInformationList, allergyList, selfCheckOtherList, imagingExamList, biochemistryAuditingList,
                surgeryList, injuryList, bloodTransfusionList);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    // 住院登记

    /**
     * 出院时间
     */
    public static String saveInHospital2(int mt_id, String out_date) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Unlike the outpatient savers, the type is fixed here and equals the method's number, 2.
        // The caller cannot choose it.
        SaveInHospitalEntity2 perfectInfoEntity = new SaveInHospitalEntity2(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 2, out_date);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 病案号
     */
    public static String saveInHospital4(int mt_id, String record_id) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 4 to match this method's number.
        SaveInHospitalEntity4 perfectInfoEntity = new SaveInHospitalEntity4(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 4, record_id);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 住院号
     */
    public static String saveInHospital6(int mt_id, String inhospital_number) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 6 to match this method's number.
        SaveInHospitalEntity6 perfectInfoEntity = new SaveInHospitalEntity6(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 6, inhospital_number);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 住院区域
     */
    public static String saveInHospital7(int mt_id, String inpatient_area_name) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 7 to match this method's number.
        SaveInHospitalEntity7 perfectInfoEntity = new SaveInHospitalEntity7(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 7, inpatient_area_name);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 床号
     */
    public static String saveInHospital8(int mt_id, String bed_num) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 8 to match this method's number.
        SaveInHospitalEntity8 perfectInfoEntity = new SaveInHospitalEntity8(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 8, bed_num);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 主管医生手机
     */
    public static String saveInHospital10(int mt_id, String doctor_phone) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 10 to match this method's number.
        SaveInHospitalEntity10 perfectInfoEntity = new SaveInHospitalEntity10(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 10, doctor_phone);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 主管护士手机
     */
    public static String saveInHospital11(int mt_id, String nurse_phone) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 11 to match this method's number.
        SaveInHospitalEntity11 perfectInfoEntity = new SaveInHospitalEntity11(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 11, nurse_phone);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

    /**
     * 疾病诊断
     */
    public static String saveInHospital22(int mt_id, ArrayList<Disease> diseaseList1) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 22 to match this method's number. The disease list is sent as
        // given, and an empty list is serialized as an empty JSON array.
        SaveInHospitalEntity22 perfectInfoEntity = new SaveInHospitalEntity22(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 22, diseaseList1);
        String s = gson.toJson(perfectInfoEntity);
        return s;
    }

}
