/*
 * Holds a drug intervention guide response: an error code and message, a creation date kept as
 * text, one DrugUseGuide, a list of DrugGuideInfo entries, a list of remarks and an isNULL flag.
 * Three constructors cover full, flagless and empty creation, and the setters fill in whatever a
 * constructor left out. All accessors store and return references unchanged.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetDrugInterventionDetailsEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * A plain String; no date format is parsed or checked here.
     */
    private String create_date;
    private DrugUseGuide drugUseGuide;
    private ArrayList<DrugGuideInfo> guideInfoList;
    private ArrayList<DrugUseGuideRemark> remarkList;
    /**
     * An int flag set only by callers; the six-argument and empty constructors leave it at 0.
     */
    private int isNULL;

    public int getIsNULL() {
        return isNULL;
    }

    public void setIsNULL(int isNULL) {
        this.isNULL = isNULL;
    }

    /**
     * The drugList argument is stored in guideInfoList; the other arguments land in fields of the
     * same name.
     */
    public GetDrugInterventionDetailsEntity(int errorCode, String errorMessage, String create_date, DrugUseGuide drugUseGuide, ArrayList<DrugGuideInfo> drugList, ArrayList<DrugUseGuideRemark> remarkList, int isNULL) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.drugUseGuide = drugUseGuide;
        this.guideInfoList = drugList;
        this.remarkList = remarkList;
        this.isNULL = isNULL;
    }

    @Override
    public String toString() {
        return "GetDrugInterventionDetailsEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", create_date='" + create_date + '\'' +
                ", drugUseGuide=" + drugUseGuide +
                ", drugList=" + guideInfoList +
                ", remarkList=" + remarkList +
                ", isNULL=" + isNULL +
                '}';
    }

    /**
     * Same as the seven-argument constructor without isNULL, which therefore keeps Java's default
     * of 0.
     */
    public GetDrugInterventionDetailsEntity(int errorCode, String errorMessage, String create_date, DrugUseGuide drugUseGuide, ArrayList<DrugGuideInfo> drugList, ArrayList<DrugUseGuideRemark> remarkList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.drugUseGuide = drugUseGuide;
        this.guideInfoList = drugList;
        this.remarkList = remarkList;
    }

    public GetDrugInterventionDetailsEntity() {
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public DrugUseGuide getDrugUseGuide() {
        return drugUseGuide;
    }

    public void setDrugUseGuide(DrugUseGuide drugUseGuide) {
        this.drugUseGuide = drugUseGuide;
    }

    /**
     * The getter and setter for guideInfoList are named getDrugList and setDrugList, so bean-style
     * access sees this list as a drugList property, and toString also labels it drugList.
     */
    public ArrayList<DrugGuideInfo> getDrugList() {
        return guideInfoList;
    }

    public void setDrugList(ArrayList<DrugGuideInfo> drugList) {
        this.guideInfoList = drugList;
    }

    public ArrayList<DrugUseGuideRemark> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(ArrayList<DrugUseGuideRemark> remarkList) {
        this.remarkList = remarkList;
    }
}
