/*
 * Pairs an error code and message with a single Allergy_History record and nothing else.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetAllergyEntity {
    private int errorCode;
    private String errorMessage;
    private Allergy_History info;

    /**
     * Leaves errorCode at 0 and both references null until setters run.
     */
    public GetAllergyEntity() {
    }

    /**
     * Sets all three fields at once, in the order errorCode, errorMessage, info; info may be null.
     */
    public GetAllergyEntity(int errorCode, String errorMessage, Allergy_History info) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
    }

    /**
     * The info record is printed through its own toString, or as null when unset.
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

    public Allergy_History getInfo() {
        return info;
    }

    public void setInfo(Allergy_History info) {
        this.info = info;
    }
}
