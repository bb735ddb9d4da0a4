/*
 * Holds a DietGuide record, its DietGuideFollow list and DrugUseGuideRemark remarks, together with
 * an error code, a message, a creation date string and an int isNULL flag. The two filled
 * constructors differ only in whether isNULL is set, and the shorter one leaves it at 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetDietGuideDetailsEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * Kept as a raw string; no parsing or format check happens here.
     */
    private String create_date;
    /**
     * Public, like list below, so code may assign it directly and skip setInfo; both routes write
     * the same field.
     */
    public DietGuide info;
    public ArrayList<DietGuideFollow> list;
    /**
     * An int, not a boolean; this class gives its values no meaning and just stores them.
     */
    private int isNULL;
    private ArrayList<DrugUseGuideRemark> remarkList;

    @Override
    public String toString() {
        return "GetDietGuideDetailsEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", create_date='" + create_date + '\'' +
                ", info=" + info +
                ", list=" + list +
                ", isNULL=" + isNULL +
                ", remarkList=" + remarkList +
                '}';
    }

    public GetDietGuideDetailsEntity(int errorCode, String errorMessage, String create_date, DietGuide info, ArrayList<DietGuideFollow> list, int isNULL,ArrayList<DrugUseGuideRemark> remarkList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.info = info;
        this.list = list;
        this.isNULL = isNULL;
        this.remarkList = remarkList;
    }

    public int getIsNULL() {
        return isNULL;
    }

    public void setIsNULL(int isNULL) {
        this.isNULL = isNULL;
    }

    /**
     * Leaves isNULL at its default 0, so an object built here matches one from the seven-argument
     * constructor called with isNULL 0.
     */
    public GetDietGuideDetailsEntity(int errorCode, String errorMessage, String create_date, DietGuide info, ArrayList<DietGuideFollow> list,ArrayList<DrugUseGuideRemark> remarkList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.create_date = create_date;
        this.info = info;
        this.list = list;
        this.remarkList = remarkList;
    }

    /**
     * Leaves errorCode and isNULL at 0 and all references null.
     */
    public GetDietGuideDetailsEntity() {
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

    public DietGuide getInfo() {
        return info;
    }

    public void setInfo(DietGuide info) {
        this.info = info;
    }

    public ArrayList<DietGuideFollow> getList() {
        return list;
    }

    public void setList(ArrayList<DietGuideFollow> list) {
        this.list = list;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public ArrayList<DrugUseGuideRemark> getRemarkList() {
        return remarkList;
    }

    /**
     * Stores the caller's list without copying.
     */
    public void setRemarkList(ArrayList<DrugUseGuideRemark> remarkList) {
        this.remarkList = remarkList;
    }


}
