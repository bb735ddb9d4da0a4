/*
 * Bundles an InHospitalInformation record with a list of DrugUseInformation entries, plus an error
 * code and message. It is filled either by the four-argument constructor or by the setters after
 * the empty one. Accessors return and store the same references they are given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetHospitalDetails {

    private int errorCode;
    private String errorMessage;
    private InHospitalInformation info;
    private ArrayList<DrugUseInformation> list;

    public GetHospitalDetails(){

    }

    /**
     * The fourth argument, named drugUseInformations, is stored in list, the name that getList,
     * setList and toString use.
     */
    public GetHospitalDetails(int errorCode, String errorMessage, InHospitalInformation info, ArrayList<DrugUseInformation> drugUseInformations) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
        this.list = drugUseInformations;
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

    public InHospitalInformation getInfo() {
        return info;
    }

    public void setInfo(InHospitalInformation info) {
        this.info = info;
    }

    public ArrayList<DrugUseInformation> getList() {
        return list;
    }

    public void setList(ArrayList<DrugUseInformation> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints info and list through their own toString, with null for either one while it is
        // unset.
        return "GetHospitalDetails{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", info=" + info +
                ", list=" + list +
                '}';
    }
}
