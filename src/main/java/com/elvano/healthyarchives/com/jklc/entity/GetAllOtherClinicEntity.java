/*
 * Carries an error code and message together with a set of clinic records: a single OtherTreatment
 * and PhysicalCheck, lists of vital-sign readings, diseases, drug use, other handling,
 * biochemistry audits, imaging exams, self-checks and surgery, injury and transfusion history, six
 * area-name strings and two maps. It has no logic and only the implicit constructor, so errorCode
 * starts at 0 and every other field at null until its setter runs. Each getter hands back the
 * stored reference itself, so changing a returned list or map changes this object. The
 * otherTreatment field is reached through two accessor pairs, getOtherTreatment/setOtherTreatment
 * and getCommunityCare/setCommunityCare, which always read and write the same value.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class GetAllOtherClinicEntity {
    /**
     * Stays 0 unless setErrorCode is called, and no value range is checked here.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * Shared backing field for both the OtherTreatment and the CommunityCare accessor pairs.
     */
    private OtherTreatment otherTreatment;
    private ArrayList<Bloodpressure> bloodpressureList;
    private ArrayList<Bloodglucose> bloodglucoseList;
    private ArrayList<Temperature> temperatureList;
    private ArrayList<HeartRate> heartRateList;
    private ArrayList<Disease> diseaseList;
    private ArrayList<DrugUseInformation> drugUseInformationList;
    private ArrayList<OtherDealWith> otherDealWithList;
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    /**
     * The six area names below are independent strings, and nothing in this class checks that they
     * describe a consistent hierarchy.
     */
    private String province_name;//省名
    private String city_name;//市名
    private String area_name;//县名
    private String district_name;//区域名
    private String town_name;//乡镇
    private String community_name;//社区
    /**
     * A plain String-to-String map with no key rules enforced here; it stays null until
     * setFilesMap runs.
     */
    private Map<String, String> filesMap;
    /**
     * Groups DrugUseInformation lists under String keys, apart from drugUseInformationList; this
     * class does not keep the two in step, so an entry may appear in one and not the other.
     */
    private Map<String, ArrayList<DrugUseInformation>> drugListMap;
    /**
     * A single record, unlike the list-valued history fields around it.
     */
    private PhysicalCheck physicalCheck;
    private ArrayList<ImagingExam> imagingExamList;
    private ArrayList<SelfCheckOther> selfCheckOtherList;
    private ArrayList<Surgery> surgeryList;//手术史
    private ArrayList<Injury> injuryList;//外伤史
    private ArrayList<BloodTransfusion> bloodTransfusionList;//输血史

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

    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    /**
     * Stores the caller's map reference without copying, so later edits the caller makes to that
     * map show through getFilesMap.
     */
    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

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

    public Map<String, ArrayList<DrugUseInformation>> getDrugListMap() {
        return drugListMap;
    }

    /**
     * Stores the given map as is, and each list inside it also stays shared with the caller.
     */
    public void setDrugListMap(Map<String, ArrayList<DrugUseInformation>> drugListMap) {
        this.drugListMap = drugListMap;
    }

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
        // Builds the text by concatenation, calling each nested object's and collection's own
        // toString; a null field prints as the word null rather than throwing, so this works on a
        // partly filled instance.
        return "GetAllOtherClinicEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", otherTreatment=" + otherTreatment +
                ", bloodpressureList=" + bloodpressureList +
                ", bloodglucoseList=" + bloodglucoseList +
                ", temperatureList=" + temperatureList +
                ", heartRateList=" + heartRateList +
                ", diseaseList=" + diseaseList +
                ", drugUseInformationList=" + drugUseInformationList +
                ", otherDealWithList=" + otherDealWithList +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", area_name='" + area_name + '\'' +
                ", drugListMap=" + drugListMap +
                ", physicalCheck=" + physicalCheck +
                ", imagingExamList=" + imagingExamList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", surgeryList=" + surgeryList +
                ", injuryList=" + injuryList +
                ", bloodTransfusionList=" + bloodTransfusionList +
                '}';
    }

    /**
     * Returns the same otherTreatment reference as getOtherTreatment, so the two getters can never
     * differ.
     */
    public OtherTreatment getCommunityCare() {
        return otherTreatment;
    }

    public OtherTreatment getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(OtherTreatment otherTreatment) {
        this.otherTreatment = otherTreatment;
    }

    public ArrayList<BiochemistryAuditing> getBiochemistryAuditingList() {
        return biochemistryAuditingList;
    }

    public void setBiochemistryAuditingList(ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        this.biochemistryAuditingList = biochemistryAuditingList;
    }

    /**
     * Writes the field that setOtherTreatment writes, so the last call of either wins:
     * setOtherTreatment(a) then setCommunityCare(b) leaves both getters returning b.
     */
    public void setCommunityCare(OtherTreatment communityCare) {
        this.otherTreatment = communityCare;
    }

    public ArrayList<Bloodpressure> getBloodpressureList() {
        return bloodpressureList;
    }

    /**
     * Replaces the whole list reference; passing null makes getBloodpressureList return null, so
     * readers that iterate it must check for null first.
     */
    public void setBloodpressureList(ArrayList<Bloodpressure> bloodpressureList) {
        this.bloodpressureList = bloodpressureList;
    }

    public ArrayList<Bloodglucose> getBloodglucoseList() {
        return bloodglucoseList;
    }

    public void setBloodglucoseList(ArrayList<Bloodglucose> bloodglucoseList) {
        this.bloodglucoseList = bloodglucoseList;
    }

    public ArrayList<Temperature> getTemperatureList() {
        return temperatureList;
    }

    public void setTemperatureList(ArrayList<Temperature> temperatureList) {
        this.temperatureList = temperatureList;
    }

    public ArrayList<HeartRate> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(ArrayList<HeartRate> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public ArrayList<Disease> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    /**
     * A flat list of DrugUseInformation, separate from the keyed lists in drugListMap.
     */
    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    public ArrayList<OtherDealWith> getOtherDealWithList() {
        return otherDealWithList;
    }

    public void setOtherDealWithList(ArrayList<OtherDealWith> otherDealWithList) {
        this.otherDealWithList = otherDealWithList;
    }

    public String getProvince_name() {
        return province_name;
    }

    /**
     * The area-name setters accept any string, including null or empty, with no trimming or
     * validation.
     */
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

    /**
     * Like the other setters it only assigns, so nothing here keeps area_name consistent with the
     * other five names.
     */
    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
