/*
 * Holds one request payload for creating a record of another clinic visit: the eleven session and
 * signing strings that open every request body in this package, then one visit object, one
 * physical check and many per-category lists. The constructor is the only way in and there are no
 * getters, so the fields can only be read back through reflection. Nothing is checked or
 * defaulted, and a null argument stays null in the payload.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建其他就诊记录
 */
public class CreateOtherClinicEntity {
    /**
     * These six strings, signature through appType, are copied in as given; nothing here computes
     * the signature or checks it against the timestamp and nonce, so the caller supplies all
     * three.
     */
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
    /**
     * The visit record's type is OtherTreatment but its field is named communityCare, so search by
     * type when tracing where it is built.
     */
    private OtherTreatment communityCare;
    /**
     * Each list holds every entry of one category for this visit. The references passed in are
     * kept, not copied, so adding to a list after construction also changes this payload.
     */
    private ArrayList<Disease> diseaseList;
    private ArrayList<HeartRate> heartRateList;
    private ArrayList<OtherDealWith> dealWithList;
    private ArrayList<Bloodglucose> bloodglucoseList;
    private ArrayList<Bloodpressure> bloodpressureList;
    private ArrayList<Temperature> temperatureList;
    private ArrayList<DrugUseInformation> drugUseInformationList;
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    private ArrayList<Surgery> surgeryList;
    private ArrayList<Injury> injuryList;
    private ArrayList<BloodTransfusion> bloodTransfusionList;
    /**
     * physicalCheck is a single object, while every other category in this payload is a list.
     */
    private PhysicalCheck physicalCheck;
    private ArrayList<ImagingExam> imagingExamList;
    private ArrayList<SelfCheckOther> selfCheckOtherList;

    /**
     * The eleven leading String parameters share one type, so passing them in the wrong order
     * still compiles and silently mislabels fields. The typed lists after them cannot be swapped
     * without a compile error.
     */
    public CreateOtherClinicEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, OtherTreatment communityCare, ArrayList<Disease> diseaseList, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList, ArrayList<Bloodglucose> bloodglucoseList, ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature> temperatureList, ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<BiochemistryAuditing> biochemistryAuditingList, ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion> bloodTransfusionList, PhysicalCheck physicalCheck, ArrayList<ImagingExam> imagingExamList, ArrayList<SelfCheckOther> selfCheckOtherList) {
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
        this.communityCare = communityCare;
        this.diseaseList = diseaseList;
        this.heartRateList = heartRateList;
        this.dealWithList = dealWithList;
        this.bloodglucoseList = bloodglucoseList;
        this.bloodpressureList = bloodpressureList;
        this.temperatureList = temperatureList;
        this.drugUseInformationList = drugUseInformationList;
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.surgeryList = surgeryList;
        this.injuryList = injuryList;
        this.bloodTransfusionList = bloodTransfusionList;
        this.physicalCheck = physicalCheck;
        this.imagingExamList = imagingExamList;
        this.selfCheckOtherList = selfCheckOtherList;
    }
}
