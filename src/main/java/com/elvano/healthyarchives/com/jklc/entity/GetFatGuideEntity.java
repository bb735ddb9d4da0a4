/*
 * Holds a quit-obesity guide response: an error code and message, a creation date as text, one
 * QuitObesity record, a list of QuitObesityFollow entries and an isNULL flag. Its shape and
 * constructors match GetDrunkGuideEntity's, with obesity types in place of drinking ones. info and
 * list are public as well as exposed through accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetFatGuideEntity {
    private int errorCode;
    private String errorMessage;
    private String create_date;
    /**
     * Public like list, so direct field writes and setInfo change the same reference.
     */
    public QuitObesity info;
    public ArrayList<QuitObesityFollow> list;
    /**
     * Left at 0 by the empty and five-argument constructors; only the six-argument constructor or
     * setIsNULL change it.
     */
    private int isNULL;

    public GetFatGuideEntity() {
    }

    public int getIsNULL() {
        return isNULL;
    }

    public void setIsNULL(int isNULL) {
        this.isNULL = isNULL;
    }

    public GetFatGuideEntity(int errorCode, String errorMessage, String create_date, QuitObesity info, ArrayList<QuitObesityFollow> list, int isNULL) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.info = info;
        this.list = list;
        this.isNULL = isNULL;
    }

    @Override
    public String toString() {
        return "GetFatGuideEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", create_date='" + create_date + '\'' +
                ", info=" + info +
                ", list=" + list +
                ", isNULL=" + isNULL +
                '}';
    }

    /**
     * Omits isNULL, so a response built this way reports isNULL as 0.
     */
    public GetFatGuideEntity(int errorCode, String errorMessage, String create_date, QuitObesity info, ArrayList<QuitObesityFollow> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public QuitObesity getInfo() {
        return info;
    }

    public void setInfo(QuitObesity info) {
        this.info = info;
    }

    public ArrayList<QuitObesityFollow> getList() {
        return list;
    }

    public void setList(ArrayList<QuitObesityFollow> list) {
        this.list = list;
    }
}
