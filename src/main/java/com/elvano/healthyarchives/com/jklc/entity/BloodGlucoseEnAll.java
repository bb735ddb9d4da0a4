/*
 * Holds a blood glucose response: an error code and message, an int isNull marker, and a list
 * whose entries are themselves lists of BloodGlouseEn records. Values arrive through the full
 * constructor or the setters. The getters hand back the stored references, so callers edit the
 * same nested lists.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 血糖实体类
 */
public class BloodGlucoseEnAll {
    private int errorCode;
    private String errorMessage;

    private int isNull;
    /**
     * The list is two levels deep, with each outer entry a whole inner list. Nothing here checks
     * that either level is non-null.
     */
    private ArrayList<ArrayList<BloodGlouseEn>> list;

    public BloodGlucoseEnAll() {
    }

    public BloodGlucoseEnAll(int errorCode, String errorMessage, ArrayList<ArrayList<BloodGlouseEn>> list, int isNull) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.list = list;
        this.isNull = isNull;
    }

    public int getIsNull() {
        return isNull;
    }

    public void setIsNull(int isNull) {
        this.isNull = isNull;
    }

    public ArrayList<ArrayList<BloodGlouseEn>> getList() {
        return list;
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

    public void setList(ArrayList<ArrayList<BloodGlouseEn>> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BloodGlucoseEnAll{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", list=" + list +
                ", isNull=" + isNull +
                '}';
    }
}
