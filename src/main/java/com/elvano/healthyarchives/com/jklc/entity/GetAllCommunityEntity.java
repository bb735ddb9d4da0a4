/*
 * Gathers community-care data into one object: a CommunityCare entry, lists of readings and
 * medical histories, location names, an error code and message, attachment addresses and a map of
 * drug lists. With only the default constructor, every reference field starts null and errorCode
 * starts at 0 until the matching setter runs. Each getter returns the stored list or map itself,
 * not a copy, and each setter stores the caller's object by reference. Unlike Family_History and
 * GeneticHistory, the class is not Parcelable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class GetAllCommunityEntity {
    private CommunityCare communityCare;//数据集合
    private ArrayList<Bloodpressure> bloodpressureList;//血压
    private ArrayList<Bloodglucose> bloodglucoseList;//血糖
    private ArrayList<Temperature> temperatureList;//体温
    private ArrayList<HeartRate> heartRateList;//心率
    private ArrayList<Disease> diseaseList;//慢性病
    private ArrayList<DrugUseInformation> drugUseInformationList;//用药
    private ArrayList<OtherDealWith> otherDealWithList;//其他
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;//生化检验
    /**
     * Location names run from province down to community. Only province, city and area appear in
     * toString.
     */
    private String province_name;
    private String city_name;
    private String area_name;
    private String district_name;
    private String town_name;
    private String community_name;

    /**
     * No value is checked here; it stays 0 unless setErrorCode is called.
     */
    private int errorCode;//错误码
    private String errorMessage;//错误信息
    /**
     * The map is stored as given and is not printed by toString.
     */
    private Map<String, String> filesMap;//附件地址
    /**
     * Groups DrugUseInformation lists under string keys, next to the flat drugUseInformationList.
     * The two are set independently, so nothing here keeps them consistent.
     */
    private Map<String, ArrayList<DrugUseInformation>> drugListMap;
    private PhysicalCheck physicalCheck;//体格检查
    private ArrayList<ImagingExam> imagingExamList;//影像检查
    private ArrayList<SelfCheckOther> selfCheckOtherList;//自检其他
    private ArrayList<Surgery> surgeryList;//手术史
    private ArrayList<Injury> injuryList;//外伤史
    private ArrayList<BloodTransfusion> bloodTransfusionList;//输血史

    /**
     * Reads 0 when no code has been set, which cannot be told apart from an explicit 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored map itself; changes made by the caller show in later reads.
     */
    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugListMap() {
        return drugListMap;
    }

    public void setDrugListMap(Map<String, ArrayList<DrugUseInformation>> drugListMap) {
        this.drugListMap = drugListMap;
    }

    /**
     * Unlike most check sections this is a single object rather than a list, and it stays null
     * until set.
     */
    public PhysicalCheck getPhysicalCheck() {
        return physicalCheck;
    }

    public void setPhysicalCheck(PhysicalCheck physicalCheck) {
        this.physicalCheck = physicalCheck;
    }

    public ArrayList<ImagingExam> getImagingExamList() {
        return imagingExamList;
    }

    public void setImagingExamList(ArrayList<ImagingExam> imagingExamList) {
        this.imagingExamList = imagingExamList;
    }

    public ArrayList<SelfCheckOther> getSelfCheckOtherList() {
        return selfCheckOtherList;
    }

    public void setSelfCheckOtherList(ArrayList<SelfCheckOther> selfCheckOtherList) {
        this.selfCheckOtherList = selfCheckOtherList;
    }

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

    public ArrayList<BloodTransfusion> getBloodTransfusionList() {
        return bloodTransfusionList;
    }

    public void setBloodTransfusionList(ArrayList<BloodTransfusion> bloodTransfusionList) {
        this.bloodTransfusionList = bloodTransfusionList;
    }


    @Override
    public String toString() {
        // Prints errorCode and errorMessage first, then the lists and maps through their elements'
        // toString. filesMap, district_name, town_name and community_name are not part of the
        // output, so they will not show in logs.
        return "GetAllCommunityEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", communityCare=" + communityCare +
                ", bloodpressureList=" + bloodpressureList +
                ", bloodglucoseList=" + bloodglucoseList +
                ", temperatureList=" + temperatureList +
                ", heartRateList=" + heartRateList +
                ", diseaseList=" + diseaseList +
                ", drugUseInformationList=" + drugUseInformationList +
                ", otherDealWithList=" + otherDealWithList +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", province_name='" + province_name + '\'' +
                ", drugListMap=" + drugListMap +
                ", physicalCheck=" + physicalCheck +
                ", imagingExamList=" + imagingExamList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", surgeryList=" + surgeryList +
                ", injuryList=" + injuryList +
                ", bloodTransfusionList=" + bloodTransfusionList +
                ", city_name='" + city_name + '\'' +
                ", area_name='" + area_name + '\'' +
                '}';
    }

    public ArrayList<BiochemistryAuditing> getBiochemistryAuditingList() {
        return biochemistryAuditingList;
    }

    public void setBiochemistryAuditingList(ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        this.biochemistryAuditingList = biochemistryAuditingList;
    }

    /**
     * Returns the single CommunityCare object, or null if it was never set.
     */
    public CommunityCare getCommunityCare() {
        return communityCare;
    }

    public void setCommunityCare(CommunityCare communityCare) {
        this.communityCare = communityCare;
    }


    // 获取血压
    public ArrayList<Bloodpressure> getBloodpressureList() {
        // Returns the field itself, so a list that was never set comes back as null rather than
        // empty.
        return this.bloodpressureList;
    }

    // 设置血压
    public void setBloodpressureList(ArrayList<Bloodpressure> bloodpressureList) {
        // Stores the caller's list without copying; later changes to that list show here.
        this.bloodpressureList = bloodpressureList;
    }

    // 获取血糖
    public ArrayList<Bloodglucose> getBloodglucoseList() {
        return this.bloodglucoseList;
    }

    // 设置血糖
    public void setBloodglucoseList(ArrayList<Bloodglucose> bloodglucoseList) {
        this.bloodglucoseList = bloodglucoseList;
    }

    // 获取体温
    public ArrayList<Temperature> getTemperatureList() {
        return this.temperatureList;
    }

    // 设置体温
    public void setTemperatureList(ArrayList<Temperature> temperatureList) {
        this.temperatureList = temperatureList;
    }

    // 获取心率
    public ArrayList<HeartRate> getHeartRateList() {
        return this.heartRateList;
    }

    // 设置心率
    public void setHeartRateList(ArrayList<HeartRate> heartRateList) {
        this.heartRateList = heartRateList;
    }

    // 获取慢性病
    public ArrayList<Disease> getDiseaseList() {
        return this.diseaseList;
    }

    // 设置慢性病
    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    // 获取用药
    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        // This flat list and drugListMap are separate fields; setting one does not affect the
        // other.
        return this.drugUseInformationList;
    }

    // 设置用药
    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    // 获取其他
    public ArrayList<OtherDealWith> getOtherDealWithList() {
        return this.otherDealWithList;
    }

    // 设置其他
    public void setOtherDealWithList(ArrayList<OtherDealWith> otherDealWithList) {
        this.otherDealWithList = otherDealWithList;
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

    /**
     * The district name is stored and exposed here, but toString does not print it.
     */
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

    /**
     * community_name, the last location level, is set only through its setter; nothing here
     * derives it from the other names.
     */
    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }
}
