/*
 * Gathers everything recorded for one new hospital outpatient visit: the common leading strings,
 * one HospitalClinicOut, and fifteen ArrayLists of readings, drugs, allergies, exams and
 * procedures. The only constructor takes all twenty-seven values in declaration order and assigns
 * each straight to its field with no checks, copies or defaults. Without getters or setters the
 * object is fixed once built, and its contents can only be read through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建医院门诊就诊记录
 */
public class CreateHospitalClinicNewEntity {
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
    private HospitalClinicOut hospitalClinicOut;
    private ArrayList<Disease> diseaseList;
    private ArrayList<HeartRate> heartRateList;
    /**
     * dealWithList1 and dealWithList2 share the element type OtherDealWith, so the compiler cannot
     * tell them apart; passing them in the wrong order compiles and swaps their contents.
     */
    private ArrayList<OtherDealWith> dealWithList1;
    private ArrayList<OtherDealWith> dealWithList2;
    private ArrayList<Bloodglucose> bloodglucoseList;
    private ArrayList<Bloodpressure> bloodpressureList;
    private ArrayList<Temperature> temperatureList;
    private ArrayList<DrugUseInformation> drugUseInformationList;
    private ArrayList<Allergy> allergyList;
    private ArrayList<SelfCheckOther> selfCheckOtherList;
    private ArrayList<ImagingExam> imagingExamList;
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    private ArrayList<Surgery> surgeryList;
    private ArrayList<Injury> injuryList;
    private ArrayList<BloodTransfusion> bloodTransfusionList;

    /**
     * Each ArrayList argument is kept as the caller's own object, so an empty list stays empty,
     * null stays null, and later additions by the caller appear here as well. Compared with
     * CreateCommunityNewEntity, this form adds allergyList and a second OtherDealWith list but has
     * no PhysicalCheck.
     */
    public CreateHospitalClinicNewEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, HospitalClinicOut hospitalClinicOut, ArrayList<Disease> diseaseList, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1, ArrayList<OtherDealWith> dealWithList2, ArrayList<Bloodglucose> bloodglucoseList, ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature> temperatureList, ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<Allergy> allergyList, ArrayList<SelfCheckOther> selfCheckOtherList, ArrayList<ImagingExam> imagingExamList, ArrayList<BiochemistryAuditing> biochemistryAuditingList, ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion> bloodTransfusionList) {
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
        this.hospitalClinicOut = hospitalClinicOut;
        this.diseaseList = diseaseList;
        this.heartRateList = heartRateList;
        this.dealWithList1 = dealWithList1;
        this.dealWithList2 = dealWithList2;
        this.bloodglucoseList = bloodglucoseList;
        this.bloodpressureList = bloodpressureList;
        this.temperatureList = temperatureList;
        this.drugUseInformationList = drugUseInformationList;
        this.allergyList = allergyList;
        this.selfCheckOtherList = selfCheckOtherList;
        this.imagingExamList = imagingExamList;
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.surgeryList = surgeryList;
        this.injuryList = injuryList;
        this.bloodTransfusionList = bloodTransfusionList;
    }
}
