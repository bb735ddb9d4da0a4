/*
 * Result holder for a blood-fat query: an error code, an error message and a list of BfDTO
 * entries. The empty constructor leaves the list null and errorCode at 0; the three-argument
 * constructor sets all fields at once. The list accessors come before the error accessors but
 * behave the same way.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetListBloodFatEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<BfDTO> list;

    public GetListBloodFatEntity() {
    }

    public GetListBloodFatEntity(int errorCode, String errorMessage, ArrayList<BfDTO> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.list = list;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that modify it change this
     * response.
     */
    public ArrayList<BfDTO> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "GetListBloodFatEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", list=" + list +
                '}';
    }

    public void setList(ArrayList<BfDTO> list) {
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
}
