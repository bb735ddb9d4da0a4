/*
 * Wraps an error code, an error message and a list of string-to-Integer maps in one mutable result
 * bean. The fields are only stored and printed, with no check that the code and message agree or
 * that the list is present.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class DrugCheckListEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * Map values are boxed Integers, so reading a missing key gives null, and unboxing that to int
     * throws NullPointerException.
     */
    private ArrayList<Map<String,Integer>> datelist;


    public DrugCheckListEntity() {
    }

    public DrugCheckListEntity(int errorCode, String errorMessage, ArrayList<Map<String, Integer>> datelist) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.datelist = datelist;
    }

    @Override
    public String toString() {
        return "DrugCheckListEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", datelist=" + datelist +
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

    /**
     * Returns the live list, which is null if it was never set.
     */
    public ArrayList<Map<String, Integer>> getDatelist() {
        return datelist;
    }

    public void setDatelist(ArrayList<Map<String, Integer>> datelist) {
        this.datelist = datelist;
    }
}
