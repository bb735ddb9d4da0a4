/*
 * Bundles an inpatient result as a plain data holder: an error message and code, one
 * HospitalInpatient record, two disease lists, a flat drug list beside a grouped drug map, other
 * per-category record lists, a string map and six region names. The class declares no constructor,
 * so Java's default one leaves every reference field null and errorCode at 0, and everything is
 * filled through setters. Accessors pass references straight through without copying, so lists
 * stay shared with the code that set them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

//九类数据对象 7,8类同

public class GetAllInHospitalEntity {

    private String province_name;
    private String city_name;
    private String area_name;
    private String errorMessage; //错误信息
    private int errorCode; //错误码
    /**
     * Kept alongside drugUseInformationList, and nothing here keeps the map and the flat list in
     * step, so code that changes one must update the other itself.
     */
    private Map<String, ArrayList<DrugUseInformation>> drugListMap;//药物使用情况分类
    private ArrayList<DrugUseInformation> drugUseInformationList;//药物使用情况
    private HospitalInpatient hospitalInpatient;//住院信息
    /**
     * diseaseList1 and diseaseList2 share one type and differ only by the field that holds them,
     * so callers must use the matching numbered accessor for each.
     */
    private ArrayList<Disease> diseaseList1;//入院
    private ArrayList<Disease> diseaseList2;//出院
    private ArrayList<HeartRate> heartRateList;//心率指标
    /**
     * Has the same type as otherDealWithList2; only the field name separates the two, so mixing up
     * their setters swaps their meaning without any error.
     */
    private ArrayList<OtherDealWith> otherDealWithList1;//心慌
    private ArrayList<OtherDealWith> otherDealWithList2;//气短
    private ArrayList<Bloodglucose> bloodglucoseList;//血糖
    private ArrayList<Bloodpressure> bloodpressureList;//血压
    private ArrayList<Temperature> temperatureList;//体热
    private ArrayList<Allergy> allergyList;//过敏
    private ArrayList<SelfCheckOther> selfCheckOtherList;//自查
    private ArrayList<ImagingExam> imagingExamList;//影像检验
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;//生化检验
    private ArrayList<Surgery> surgeryList;//手术
    private ArrayList<Injury> injuryList;//外伤
    private ArrayList<BloodTransfusion> bloodTransfusionList;//输血

    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

    /**
     * Starts null and is set only through setFilesMap; the getter hands back that same map object.
     */
    private Map<String,String> filesMap;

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
     * Declared after their accessors, which Java allows; each stays null until its setter runs.
     */
    private String district_name;
    private String town_name;
    private String community_name;

    /**
     * Returns the stored list itself, so additions made by a caller change this object.
     */
    public ArrayList<Surgery> getSurgeryList() {
        return surgeryList;
    }

    public void setSurgeryList(ArrayList<Surgery> surgeryList) {
        this.surgeryList = surgeryList;
    }

    public ArrayList<Injury> getInjuryList() {
        return injuryList;
    }

    public void setInjuryList(ArrayList<Injury> injuryList) {
        this.injuryList = injuryList;
    }

    @Override
    public String toString() {
        // Concatenates the fields into a debug text. Nulls print as null, strings are wrapped in
        // single quotes, and each list or map prints through its own toString; for example, an
        // empty surgery list appears as surgeryList=[].
        return "GetAllInHospitalEntity{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", hospitalInpatient=" + hospitalInpatient +
                ", diseaseList1=" + diseaseList1 +
                ", diseaseList2=" + diseaseList2 +
                ", heartRateList=" + heartRateList +
                ", otherDealWithList1=" + otherDealWithList1 +
                ", otherDealWithList2=" + otherDealWithList2 +
                ", bloodglucoseList=" + bloodglucoseList +
                ", bloodpressureList=" + bloodpressureList +
                ", temperatureList=" + temperatureList +
                ", drugUseInformationList=" + drugUseInformationList +
                ", allergyList=" + allergyList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", imagingExamList=" + imagingExamList +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", area_name='" + area_name + '\'' +
                ", drugListMap=" + drugListMap +
                ", surgeryList=" + surgeryList +
                ", injuryList=" + injuryList +
                ", bloodTransfusionList=" + bloodTransfusionList +
                '}';
    }

    public ArrayList<BloodTransfusion> getBloodTransfusionList() {
        return bloodTransfusionList;
    }

    public void setBloodTransfusionList(ArrayList<BloodTransfusion> bloodTransfusionList) {
        this.bloodTransfusionList = bloodTransfusionList;
    }

    public HospitalInpatient getHospitalInpatient() {
        return hospitalInpatient;
    }

    public void setHospitalInpatient(HospitalInpatient hospitalInpatient) {
        this.hospitalInpatient = hospitalInpatient;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugListMap() {
        return drugListMap;
    }

    public void setDrugListMap(Map<String, ArrayList<DrugUseInformation>> drugListMap) {
        this.drugListMap = drugListMap;
    }

    /**
     * Reads the first disease list; getDiseaseList2 reads a separate field of the same type.
     */
    public ArrayList<Disease> getDiseaseList1() {
        return diseaseList1;
    }

    public void setDiseaseList1(ArrayList<Disease> diseaseList1) {
        this.diseaseList1 = diseaseList1;
    }

    public ArrayList<Disease> getDiseaseList2() {
        return diseaseList2;
    }

    public void setDiseaseList2(ArrayList<Disease> diseaseList2) {
        this.diseaseList2 = diseaseList2;
    }

    /**
     * Returns the flat drug list, which is a separate reference from drugListMap; setting one
     * leaves the other unchanged.
     */
    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    public ArrayList<HeartRate> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(ArrayList<HeartRate> heartRateList) {
        this.heartRateList = heartRateList;
    }

    /**
     * Alias of getOtherDealWithList1: it reads the same field and returns the same reference.
     */
    public ArrayList<OtherDealWith> getdealWithList1() {
        return otherDealWithList1;
    }

    /**
     * Writes otherDealWithList1, so it replaces whatever setOtherDealWithList1 stored, and the
     * reverse is also true.
     */
    public void setdealWithList1(ArrayList<OtherDealWith> dealWithList1) {
        this.otherDealWithList1 = dealWithList1;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Any int is accepted; this class attaches no meaning to particular codes.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The snake_case accessor names here become bean property names such as province_name, unlike
     * the camelCase list properties, so renaming them changes what bean-style readers see.
     */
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
