/*
 * Carries one clinic-visit result as a plain data holder: an error message and code, one
 * HospitalClinicOut record, a list for each record category, a grouped drug map, a
 * string-to-string map and six region-name strings. A caller fills it either with the long
 * constructor, which covers the older fields, or with the empty constructor followed by setters.
 * The surgery, injury and transfusion lists, the files map and the district, town and community
 * names can be set only through setters. Getters and setters pass references straight through
 * without copying, so a list handed in stays shared with whoever built it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 *
 * 所有七八类数据对象
 *
 */

public class GetAllHospitalClinicEntity {

    /**
     * Stored exactly as given; nothing in this class checks it against errorCode, so keeping the
     * two consistent is up to the code that fills them.
     */
    private String errorMessage; //错误信息
    /**
     * A primitive int, so an object built with the empty constructor reports 0 here until
     * setErrorCode is called.
     */
    private int errorCode; //错误码
    /**
     * A single record rather than a list. It is reachable through two getter/setter pairs whose
     * names differ only in the case of one letter, and both pairs touch this one field.
     */
    private HospitalClinicOut hospitalClinicOut;//门诊信息
    private ArrayList<Disease> diseaseList;//疾病信息
    private ArrayList<HeartRate> heartRateList;//心率指标
    /**
     * Has the same element type as otherDealWithList2, and only the field that holds a list tells
     * the two apart, so swapping the two constructor arguments would swap their meaning without
     * any error.
     */
    private ArrayList<OtherDealWith> otherDealWithList1;//心慌
    private ArrayList<OtherDealWith> otherDealWithList2;//气短
    private ArrayList<Bloodglucose> bloodglucoseList;//血糖
    private ArrayList<Bloodpressure> bloodpressureList;//血压
    private ArrayList<Temperature> temperatureList;//体热
    /**
     * Groups drug records under string keys chosen by whoever fills the map; each value is its own
     * list, so one key can hold many drug records.
     */
    private Map<String, ArrayList<DrugUseInformation>> drugListMap;//用药清单
    private ArrayList<Allergy> allergyList;//过敏
    private ArrayList<SelfCheckOther> selfCheckOtherList;//自查
    private ArrayList<ImagingExam> imagingExamList;//影像检验
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;//生化检验
    /**
     * The region names keep snake_case field and accessor names, unlike the camelCase list fields;
     * renaming either side changes the property name that any bean-style reader sees.
     */
    private String province_name;
    private String city_name;
    private String area_name;

    /**
     * Returns the map object that is held, not a copy; it is null until setFilesMap is called,
     * because no constructor assigns it.
     */
    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

    /**
     * Declared after its accessors, which Java allows; it starts null.
     */
    private Map<String, String> filesMap;

    /**
     * These are finer region levels than the three names the constructor takes. No constructor
     * sets them, so each is null until its setter runs.
     */
    private String district_name;
    private String town_name;
    private String community_name;

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    /**
     * Reads a field declared further down and returns the stored list itself, so adding to the
     * returned list changes this object's contents.
     */
    public ArrayList<Surgery> getSurgeryList() {
        return surgeryList;
    }

    @Override
    public String toString() {
        // Builds a debug text by string concatenation. Null fields print as the word null, string
        // fields are wrapped in single quotes, and each list or map prints through its own
        // toString; for example, an empty disease list shows as diseaseList=[].
        return "GetAllHospitalClinicEntity{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", hospitalClinicOut=" + hospitalClinicOut +
                ", diseaseList=" + diseaseList +
                ", heartRateList=" + heartRateList +
                ", otherDealWithList1=" + otherDealWithList1 +
                ", otherDealWithList2=" + otherDealWithList2 +
                ", bloodglucoseList=" + bloodglucoseList +
                ", bloodpressureList=" + bloodpressureList +
                ", temperatureList=" + temperatureList +
                ", drugListMap=" + drugListMap +
                ", allergyList=" + allergyList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", imagingExamList=" + imagingExamList +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", area_name='" + area_name + '\'' +
                ", surgeryList=" + surgeryList +
                ", injuryList=" + injuryList +
                ", bloodTransfusionList=" + bloodTransfusionList +
                '}';
    }

    /**
     * Stores the caller's list reference as it is; null is accepted, and later reads then return
     * null.
     */
    public void setSurgeryList(ArrayList<Surgery> surgeryList) {
        this.surgeryList = surgeryList;
    }


    public ArrayList<Injury> getInjuryList() {
        return injuryList;
    }

    public void setInjuryList(ArrayList<Injury> injuryList) {
        this.injuryList = injuryList;
    }

    public ArrayList<BloodTransfusion> getBloodTransfusionList() {
        return bloodTransfusionList;
    }

    public void setBloodTransfusionList(ArrayList<BloodTransfusion> bloodTransfusionList) {
        this.bloodTransfusionList = bloodTransfusionList;
    }

    /**
     * These three lists are outside the long constructor, so code that builds the object with it
     * must call their setters afterwards, or they stay null.
     */
    private ArrayList<Surgery> surgeryList;//手术
    private ArrayList<Injury> injuryList;//外伤
    private ArrayList<BloodTransfusion> bloodTransfusionList;//输血


    /**
     * Assigns each parameter straight to its field, with no null checks and no copying.
     * dealWithList1 goes to otherDealWithList1 and dealWithList2 goes to otherDealWithList2. The
     * files map, the three lower region names and the surgery, injury and transfusion lists are
     * not parameters, so they stay null.
     */
    public GetAllHospitalClinicEntity(String errorMessage, int errorCode,
                                      HospitalClinicOut hospitalClinicOut,
                                      ArrayList<Disease> diseaseList,
                                      ArrayList<HeartRate> heartRateList,
                                      ArrayList<OtherDealWith> dealWithList1,
                                      ArrayList<OtherDealWith> dealWithList2,
                                      ArrayList<Bloodglucose> bloodglucoseList,
                                      ArrayList<Bloodpressure> bloodpressureList,
                                      ArrayList<Temperature> temperatureList,
                                      Map<String, ArrayList<DrugUseInformation>> drugListMap,
                                      ArrayList<Allergy> allergyList,
                                      ArrayList<SelfCheckOther> selfCheckOtherList,
                                      ArrayList<ImagingExam> imagingExamList,
                                      ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                      String province_name, String city_name, String area_name) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.hospitalClinicOut = hospitalClinicOut;
        this.diseaseList = diseaseList;
        this.heartRateList = heartRateList;
        this.otherDealWithList1 = dealWithList1;
        this.otherDealWithList2 = dealWithList2;
        this.bloodglucoseList = bloodglucoseList;
        this.bloodpressureList = bloodpressureList;
        this.temperatureList = temperatureList;
        this.drugListMap = drugListMap;
        this.allergyList = allergyList;
        this.selfCheckOtherList = selfCheckOtherList;
        this.imagingExamList = imagingExamList;
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.province_name = province_name;
        this.city_name = city_name;
        this.area_name = area_name;
    }

    /**
     * Lower-case alias of getHospitalClinicOut further down; both read the same field, so either
     * spelling sees updates made through the other.
     */
    public HospitalClinicOut gethospitalClinicOut() {
        return hospitalClinicOut;
    }

    /**
     * Writes the same field as setHospitalClinicOut, so whichever of the two is called last
     * decides the stored value.
     */
    public void sethospitalClinicOut(HospitalClinicOut hospitalClinicOut) {
        this.hospitalClinicOut = hospitalClinicOut;
    }

    public ArrayList<Disease> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public ArrayList<HeartRate> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(ArrayList<HeartRate> heartRateList) {
        this.heartRateList = heartRateList;
    }

    /**
     * Alias of getOtherDealWithList1 under a shorter lower-case name; both return the same list
     * reference.
     */
    public ArrayList<OtherDealWith> getdealWithList1() {
        return otherDealWithList1;
    }

    /**
     * Writes otherDealWithList1, so it overwrites whatever setOtherDealWithList1 stored, and the
     * reverse is also true.
     */
    public void setdealWithList1(ArrayList<OtherDealWith> dealWithList1) {
        this.otherDealWithList1 = dealWithList1;
    }

    public HospitalClinicOut getHospitalClinicOut() {
        return hospitalClinicOut;
    }

    public void setHospitalClinicOut(HospitalClinicOut hospitalClinicOut) {
        this.hospitalClinicOut = hospitalClinicOut;
    }

    public ArrayList<OtherDealWith> getOtherDealWithList1() {
        return otherDealWithList1;
    }

    public void setOtherDealWithList1(ArrayList<OtherDealWith> otherDealWithList1) {
        this.otherDealWithList1 = otherDealWithList1;
    }

    public ArrayList<OtherDealWith> getOtherDealWithList2() {
        return otherDealWithList2;
    }

    public void setOtherDealWithList2(ArrayList<OtherDealWith> otherDealWithList2) {
        this.otherDealWithList2 = otherDealWithList2;
    }

    public ArrayList<Allergy> getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(ArrayList<Allergy> allergyList) {
        this.allergyList = allergyList;
    }

    public ArrayList<SelfCheckOther> getSelfCheckOtherList() {
        return selfCheckOtherList;
    }

    public void setSelfCheckOtherList(ArrayList<SelfCheckOther> selfCheckOtherList) {
        this.selfCheckOtherList = selfCheckOtherList;
    }

    public ArrayList<ImagingExam> getImagingExamList() {
        return imagingExamList;
    }

    public void setImagingExamList(ArrayList<ImagingExam> imagingExamList) {
        this.imagingExamList = imagingExamList;
    }

    public ArrayList<BiochemistryAuditing> getBiochemistryAuditingList() {
        return biochemistryAuditingList;
    }

    public void setBiochemistryAuditingList(ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        this.biochemistryAuditingList = biochemistryAuditingList;
    }

    public ArrayList<Bloodglucose> getBloodglucoseList() {
        return bloodglucoseList;
    }

    public void setBloodglucoseList(ArrayList<Bloodglucose> bloodglucoseList) {
        this.bloodglucoseList = bloodglucoseList;
    }

    public ArrayList<Bloodpressure> getBloodpressureList() {
        return bloodpressureList;
    }

    public void setBloodpressureList(ArrayList<Bloodpressure> bloodpressureList) {
        this.bloodpressureList = bloodpressureList;
    }

    public ArrayList<Temperature> getTemperatureList() {
        return temperatureList;
    }

    public void setTemperatureList(ArrayList<Temperature> temperatureList) {
        this.temperatureList = temperatureList;
    }

    /**
     * Leaves every reference field null and errorCode at 0; callers then fill the fields through
     * setters.
     */
    public GetAllHospitalClinicEntity() {
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the live map, so putting a new key into it changes the drug groups held here.
     */
    public Map<String, ArrayList<DrugUseInformation>> getDrugListMap() {
        return drugListMap;
    }

    public void setDrugListMap(Map<String, ArrayList<DrugUseInformation>> drugListMap) {
        this.drugListMap = drugListMap;
    }


    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
