/*
 * Carries an error code and message with a list of DietInformation entries.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetDietEntity {
    private String  errorMessage;
    private int errorCode;
    private ArrayList<DietInformation> infoDTOList;

    /**
     * Leaves errorCode at 0 and both references null.
     */
    public GetDietEntity() {
    }

    /**
     * Takes errorMessage before errorCode, the reverse of GetDiseaseEntity's constructor order;
     * the list parameter is stored in infoDTOList, the field that getInfoDTOList returns.
     */
    public GetDietEntity(String errorMessage, int errorCode, ArrayList<DietInformation> list) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.infoDTOList = list;
    }

    @Override
    public String toString() {
        return "GetDietEntity{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", infoDTOList=" + infoDTOList +
                '}';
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

    public ArrayList<DietInformation> getInfoDTOList() {
        return infoDTOList;
    }

    /**
     * Replaces the list reference wholesale; null is accepted and is then returned by
     * getInfoDTOList.
     */
    public void setInfoDTOList(ArrayList<DietInformation> infoDTOList) {
        this.infoDTOList = infoDTOList;
    }
}
