/*
 * Result holder for a history query: an error code, an error message and a list of HistoryRecord
 * entries. It is filled through the setters after the empty constructor or all at once by the
 * three-argument constructor. toString prints the list through its own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetHistoryRecord {
    private int errorCode;
    private String errorMessage;
    private ArrayList<HistoryRecord> list;

    public GetHistoryRecord() {
    }

    @Override
    public String toString() {
        return "GetHistoryRecord{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", list=" + list +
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

    public ArrayList<HistoryRecord> getList() {
        return list;
    }

    public void setList(ArrayList<HistoryRecord> list) {
        this.list = list;
    }

    /**
     * Declared after the accessors but sets the same three fields they do; the list is stored by
     * reference.
     */
    public GetHistoryRecord(int errorCode, String errorMessage, ArrayList<HistoryRecord> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.list = list;
    }
}
