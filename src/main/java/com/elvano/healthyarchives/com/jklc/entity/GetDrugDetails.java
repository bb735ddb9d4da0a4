/*
 * Wraps one drug lookup result: an error code and message plus a Drug and its DrugAddition. The
 * empty constructor leaves both objects null and errorCode at 0 for code that fills the fields by
 * setters. The four-argument constructor sets all four fields at once, in declaration order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetDrugDetails {
    private int errorCode;
    private String errorMessage;
    private Drug drug;
    private DrugAddition addition;

    public GetDrugDetails(){

    }

    public GetDrugDetails(int errorCode, String errorMessage, Drug drug, DrugAddition addition) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.drug = drug;
        this.addition = addition;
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

    public Drug getDrug() {
        return drug;
    }

    public void setDrug(Drug drug) {
        this.drug = drug;
    }

    public DrugAddition getAddition() {
        return addition;
    }

    public void setAddition(DrugAddition addition) {
        this.addition = addition;
    }

    @Override
    public String toString() {
        // Embeds drug and addition through their own toString, and prints null for either one
        // while it is unset.
        return "GetDrugDetails{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", drug=" + drug +
                ", addition=" + addition +
                '}';
    }
}
