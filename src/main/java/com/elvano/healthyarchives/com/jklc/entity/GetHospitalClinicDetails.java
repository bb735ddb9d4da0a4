/*
 * Bundles a HospitalClinic record with a list of DrugUseInformation entries, plus an error code
 * and message. Its shape mirrors GetHospitalDetails, with HospitalClinic in place of
 * InHospitalInformation as info. The empty constructor leaves info and list null; the
 * four-argument constructor stores all values by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetHospitalClinicDetails {

    private int errorCode;
    private String errorMessage;
    private HospitalClinic info;
    private ArrayList<DrugUseInformation> list;

    public GetHospitalClinicDetails() {
    }

    public GetHospitalClinicDetails(int errorCode, String errorMessage, HospitalClinic info, ArrayList<DrugUseInformation> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
        this.list = list;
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

    public HospitalClinic getInfo() {
        return info;
    }

    public void setInfo(HospitalClinic info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<DrugUseInformation> getList() {
        return list;
    }

    public void setList(ArrayList<DrugUseInformation> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetHospitalDetails{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", info=" + info +
                ", list=" + list +
                '}';
    }
}
