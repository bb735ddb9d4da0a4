/*
 * Carries the request body for creating a self-diagnosis record: the common session strings, one
 * SelfDiagnosisTreatment and lists of findings made during it. Its shape mirrors the other-clinic
 * request but swaps the visit object, drops the surgery, injury, transfusion, imaging and
 * physical-check data, and adds a nutrition list. Everything arrives through the constructor and
 * is never validated.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建自我诊疗记录
 */
public class CreateSelfDiagnoseEntity {
    private String signature;
    private String timestamp;
    private String nonce;
    private String apiVersion;
    private String appVersion;
    private String appType;
    private String uID;
    private String userType;
    private String username;
    private String truename;
    private String accessToken;
    private SelfDiagnosisTreatment selfDiagnosisTreatment;
    private ArrayList<Disease> diseaseList;
    private ArrayList<HeartRate> heartRateList;
    private ArrayList<OtherDealWith> dealWithList;
    private ArrayList<Bloodglucose> bloodglucoseList;
    private ArrayList<Bloodpressure> bloodpressureList;
    private ArrayList<Temperature> temperatureList;
    private ArrayList<DrugUseInformation> drugUseInformationList;
    /**
     * Nutrition use is the one list this request has that the other-clinic request lacks.
     */
    private ArrayList<Nutritionuseinformation> nutritionuseinformationList;
    private ArrayList<SelfCheckOther> selfCheckOtherList;

    /**
     * The list arguments are stored by reference, and the String arguments can be reordered
     * without a compile error, so keep the call order in step with the field order.
     */
    public CreateSelfDiagnoseEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, SelfDiagnosisTreatment selfDiagnosisTreatment, ArrayList<Disease> diseaseList, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList, ArrayList<Bloodglucose> bloodglucoseList, ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature> temperatureList, ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<Nutritionuseinformation> nutritionuseinformationList, ArrayList<SelfCheckOther> selfCheckOtherList) {
        this.signature = signature;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.apiVersion = apiVersion;
        this.appVersion = appVersion;
        this.appType = appType;
        this.uID = uID;
        this.userType = userType;
        this.username = username;
        this.truename = truename;
        this.accessToken = accessToken;
        this.selfDiagnosisTreatment = selfDiagnosisTreatment;
        this.diseaseList = diseaseList;
        this.heartRateList = heartRateList;
        this.dealWithList = dealWithList;
        this.bloodglucoseList = bloodglucoseList;
        this.bloodpressureList = bloodpressureList;
        this.temperatureList = temperatureList;
        this.drugUseInformationList = drugUseInformationList;
        this.nutritionuseinformationList = nutritionuseinformationList;
        this.selfCheckOtherList = selfCheckOtherList;
    }
}
