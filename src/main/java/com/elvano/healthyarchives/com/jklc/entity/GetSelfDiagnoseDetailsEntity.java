/*
 * Gathers a full self-diagnosis record into one response. It holds the main
 * SelfDiagnosisTreatment, separate lists of measurements (blood pressure, blood glucose,
 * temperature, heart rate), lists of other handling steps, diseases, nutrition use, drug use and
 * other self-checks, a string-to-string file map, and a drug map grouped by category. There is no
 * explicit constructor, so setters fill every field and any that are not set stay null. The drug
 * list and the grouped drug map both hold DrugUseInformation, but this class does not keep them in
 * step.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 自诊详情实体
 */

public class GetSelfDiagnoseDetailsEntity {

    /**
     * A primitive int, so it reads 0 until setErrorCode is called.
     */
    private int errorCode;
    private String errorMessage ;
    /**
     * The main record of the response; the lists below are held beside it, and this class does not
     * link them to it.
     */
    private SelfDiagnosisTreatment selfDiagnosisTreatment;
    /**
     * Each measurement list is independent and may be null when no setter assigns it, so check
     * each one before iterating.
     */
    private ArrayList<Bloodpressure> bloodpressureList;
    private ArrayList<Bloodglucose> bloodglucoseList;
    private ArrayList<Temperature> temperatureList;
    private ArrayList<HeartRate> heartRateList;
    private ArrayList<OtherDealWith> otherDealWithList;
    private ArrayList<Disease> diseaseList;
    private ArrayList<Nutritionuseinformation> nutritionuseinformationList;
    private ArrayList<DrugUseInformation> drugUseInformationList;
    private ArrayList<SelfCheckOther> selfCheckOtherList;
    /**
     * Both keys and values are strings; this field is left out of toString, so logs will not show
     * the files.
     */
    private Map<String,String> filesMap;
    /**
     * The getter returns this same map and its inner ArrayLists, so callers who change them change
     * this object.
     */
    private Map<String, ArrayList<DrugUseInformation>> drugListMap;//key药品分类   value用药信息列表

    /**
     * Returns the map itself, not a copy.
     */
    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

    @Override
    public String toString() {
        // Prints every field except filesMap, with nested objects shown through their own
        // toString.
        return "GetSelfDiagnoseDetailsEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", selfDiagnosisTreatment=" + selfDiagnosisTreatment +
                ", bloodpressureList=" + bloodpressureList +
                ", bloodglucoseList=" + bloodglucoseList +
                ", temperatureList=" + temperatureList +
                ", heartRateList=" + heartRateList +
                ", otherDealWithList=" + otherDealWithList +
                ", diseaseList=" + diseaseList +
                ", nutritionuseinformationList=" + nutritionuseinformationList +
                ", drugUseInformationList=" + drugUseInformationList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", drugListMap=" + drugListMap +
                '}';
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Groups drug records by category; this is separate from getDrugUseInformationList, which
     * returns a flat list.
     */
    public Map<String, ArrayList<DrugUseInformation>> getDrugListMap() {
        return drugListMap;
    }

    public void setDrugListMap(Map<String, ArrayList<DrugUseInformation>> drugListMap) {
        this.drugListMap = drugListMap;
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

    public SelfDiagnosisTreatment getSelfDiagnosisTreatment() {
        return selfDiagnosisTreatment;
    }

    public void setSelfDiagnosisTreatment(SelfDiagnosisTreatment selfDiagnosisTreatment) {
        this.selfDiagnosisTreatment = selfDiagnosisTreatment;
    }

    public ArrayList<Bloodpressure> getBloodpressureList() {
        return bloodpressureList;
    }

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

    public ArrayList<OtherDealWith> getOtherDealWithList() {
        return otherDealWithList;
    }

    public void setOtherDealWithList(ArrayList<OtherDealWith> otherDealWithList) {
        this.otherDealWithList = otherDealWithList;
    }

    public ArrayList<Disease> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public ArrayList<Nutritionuseinformation> getNutritionuseinformationList() {
        return nutritionuseinformationList;
    }

    public void setNutritionuseinformationList(ArrayList<Nutritionuseinformation> nutritionuseinformationList) {
        this.nutritionuseinformationList = nutritionuseinformationList;
    }

    /**
     * A flat list, filled on its own; it is not built from drugListMap, and drugListMap is not
     * built from it.
     */
    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    public ArrayList<SelfCheckOther> getSelfCheckOtherList() {
        return selfCheckOtherList;
    }

    public void setSelfCheckOtherList(ArrayList<SelfCheckOther> selfCheckOtherList) {
        this.selfCheckOtherList = selfCheckOtherList;
    }
}
