/*
 * Wraps one Adverse report with an error code, an error message and a separate id, all set through
 * setters after the default constructor. Unlike Adverse, this class is not Parcelable. Its
 * toString nests the full Adverse dump, or prints null when no report is set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class AdverseDetailsEntity {
    private int errorCode;
    private String errorMessage;
    private Adverse adverse;
    private int id;

    public int getErrorCode() {
        return errorCode;
    }

    public Adverse getAdverse() {
        return adverse;
    }

    public void setAdverse(Adverse adverse) {
        this.adverse = adverse;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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


    @Override
    public String toString() {
        return "AdverseDetailsEntity{" +
                "errorCode=" + errorCode +
                ", id=" + id +
                ", errorMessage='" + errorMessage + '\'' +
                ", adverse=" + adverse +
                '}';
    }
}
