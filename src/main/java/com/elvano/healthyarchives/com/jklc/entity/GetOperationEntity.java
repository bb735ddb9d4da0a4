/*
 * Wraps a surgery-history response: an error code, an error message and a list of SurgeryEntity
 * rows. Either constructor or the setters fill it, and the getters return the stored values
 * unchanged.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 获取手术史
 */

public class GetOperationEntity {

    private int errorCode;
    private String errorMessage ;//错误信息
    /**
     * Stays null after the no-argument constructor until setInfo or the three-argument constructor
     * assigns it, so check for null before you iterate.
     */
    private ArrayList<SurgeryEntity> info;

    public GetOperationEntity() {
    }

    public GetOperationEntity(int errorCode, String errorMessage, ArrayList<SurgeryEntity> info) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
    }

    @Override
    public String toString() {
        // The prefix printed here is the literal "GetDiseaseEntity", not this class's name, so
        // search logs for that text.
        return "GetDiseaseEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", info=" + info +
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

    public ArrayList<SurgeryEntity> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<SurgeryEntity> info) {
        this.info = info;
    }
}
