/*
 * Pairs an error code and message with a single Disease record and nothing else.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetDiseaseEntity {
    private int errorCode;
    private String errorMessage;
    private Disease info;

    /**
     * Leaves errorCode at 0 and both references null.
     */
    public GetDiseaseEntity() {
    }

    /**
     * Sets all three fields in the order errorCode, errorMessage, info; info may be null.
     */
    public GetDiseaseEntity(int errorCode, String errorMessage, Disease info) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
    }

    /**
     * The Disease record prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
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

    public Disease getInfo() {
        return info;
    }

    public void setInfo(Disease info) {
        this.info = info;
    }
}
