/*
 * Result holder for a drug name lookup: an error code, an error message and a DrugMapList. It is
 * filled either by the three-argument constructor or by the setters after the empty one. toString
 * prints all three fields, using DrugMapList's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetDrugName {
    private int errorCode;
    private String errorMessage;
    private DrugMapList drugMapList;

    /**
     * Leaves drugMapList null and errorCode at 0 until the setters run.
     */
    public GetDrugName() {
    }

    public GetDrugName(int errorCode, String errorMessage, DrugMapList drugMapList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.drugMapList = drugMapList;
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

    public DrugMapList getDrugMapList() {
        return drugMapList;
    }

    public void setDrugMapList(DrugMapList drugMapList) {
        this.drugMapList = drugMapList;
    }

    @Override
    public String toString() {
        return "GetDrugName{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", drugMapList=" + drugMapList +
                '}';
    }
}
