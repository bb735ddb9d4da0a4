/*
 * Carries a self-medication detail response: an error code, an error message, one
 * DiseaseInformation record and a list of DrugUseInformation entries. Fields are filled either by
 * the four-argument constructor or by the setters after the empty constructor, and the getters
 * return the stored references.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetSelfDrugDetailsEntity {
    private int errorCode;
    private String errorMessage ;
    /**
     * A single record that stays null after the empty constructor until setDiseaseInfo assigns it.
     */
    private DiseaseInformation diseaseInfo;
    /**
     * This class does not link it to diseaseInfo; the getter returns the stored list itself.
     */
    private ArrayList<DrugUseInformation> drugList;

    public GetSelfDrugDetailsEntity() {
    }

    /**
     * Stores each argument as given, with no null checks or copies, so later changes to the passed
     * list show here.
     */
    public GetSelfDrugDetailsEntity(int errorCode, String errorMessage, DiseaseInformation diseaseInfo, ArrayList<DrugUseInformation> drugList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.diseaseInfo = diseaseInfo;
        this.drugList = drugList;
    }

    @Override
    public String toString() {
        return "GetSelfDrugDetailsEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", diseaseInfo=" + diseaseInfo +
                ", drugList=" + drugList +
                '}';
    }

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

    public DiseaseInformation getDiseaseInfo() {
        return diseaseInfo;
    }

    public void setDiseaseInfo(DiseaseInformation diseaseInfo) {
        this.diseaseInfo = diseaseInfo;
    }

    public ArrayList<DrugUseInformation> getDrugList() {
        return drugList;
    }

    public void setDrugList(ArrayList<DrugUseInformation> drugList) {
        this.drugList = drugList;
    }
}
