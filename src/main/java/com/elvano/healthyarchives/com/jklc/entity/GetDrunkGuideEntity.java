/*
 * Holds a quit-drinking guide response: an error code and message, a creation date as text, one
 * QuitDrinking record, a list of QuitDrinkingFollow entries and an isNULL flag. There are full,
 * flagless and empty constructors plus matching accessors. info and list are reachable both
 * through their accessors and directly as public fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetDrunkGuideEntity {
    private int errorCode;
    private String errorMessage;
    private String create_date;
    /**
     * info and list are public, so code can read or replace them directly without setInfo or
     * setList; both routes change the same field.
     */
    public QuitDrinking info;
    public ArrayList<QuitDrinkingFollow> list;
    /**
     * Stays 0 unless the six-argument constructor or setIsNULL sets it.
     */
    private int isNULL;

    public int getIsNULL() {
        return isNULL;
    }

    public void setIsNULL(int isNULL) {
        this.isNULL = isNULL;
    }

    public GetDrunkGuideEntity(int errorCode, String errorMessage, String create_date, QuitDrinking info, ArrayList<QuitDrinkingFollow> list, int isNULL) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.info = info;
        this.list = list;
        this.isNULL = isNULL;
    }

    @Override
    public String toString() {
        return "GetDrunkGuideEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", create_date='" + create_date + '\'' +
                ", info=" + info +
                ", list=" + list +
                ", isNULL=" + isNULL +
                '}';
    }

    /**
     * Omits isNULL, which keeps Java's default of 0.
     */
    public GetDrunkGuideEntity(int errorCode, String errorMessage, String create_date, QuitDrinking info, ArrayList<QuitDrinkingFollow> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.info = info;
        this.list = list;
    }

    public GetDrunkGuideEntity() {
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public QuitDrinking getInfo() {
        return info;
    }

    public void setInfo(QuitDrinking info) {
        this.info = info;
    }

    public ArrayList<QuitDrinkingFollow> getList() {
        return list;
    }

    public void setList(ArrayList<QuitDrinkingFollow> list) {
        this.list = list;
    }
}
