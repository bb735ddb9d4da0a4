/*
 * Holds a drug guidance result as a mutable bean. It carries an error code and message, an update
 * time, a DrugUseGuide, five maps from string keys to lists of DrugGuideInfo, a list of remark
 * DTOs, a map of string tips and an int flag. Everything is stored as given and printed by
 * toString. The flag field is spelled isNULL, but its accessors are getIsNull and setIsNull, so
 * tools that derive property names from accessors see isNull, while tools that read fields see
 * isNULL.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class DrugGuideDetail {
    private String errorMessage;
    private int errorCode;
    private String create_date; //更新时间
    private DrugUseGuide drugUseGuide; // 用药指导
    /**
     * All five maps share the same type, so passing a map to the wrong setDrugMapN still compiles;
     * only the slot it is stored in tells the groups apart.
     */
    private Map<String, ArrayList<DrugGuideInfo>> drugMap1;//原用药信息
    private Map<String, ArrayList<DrugGuideInfo>> drugMap2;//注意信息
    private Map<String, ArrayList<DrugGuideInfo>> drugMap3;//平台推送
    private Map<String, ArrayList<DrugGuideInfo>> drugMap4;//医生注意
    private Map<String, ArrayList<DrugGuideInfo>> drugMap5;//药品点评
    /**
     * Null until set; the getter returns the live list.
     */
    private ArrayList<DrugGuideRemarkDto> remarkDtoList;//用药评语
    /**
     * Each key maps to a list of plain strings rather than DrugGuideInfo objects.
     */
    private Map<String, ArrayList<String>> tipsMap;//药品说明
    /**
     * Defaults to 0; nothing in this class sets or reads it apart from its accessor pair and
     * toString.
     */
    private int isNULL;
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
    /**
     * Reads the isNULL field through a differently cased name.
     */
    public int getIsNull() {
        return isNULL;
    }
    @Override
    public String toString() {
        // Prints the flag under the label isNull, matching the accessors rather than the field
        // name.
        return "DrugGuideDetail{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", create_date='" + create_date + '\'' +
                ", drugUseGuide=" + drugUseGuide +
                ", drugMap1=" + drugMap1 +
                ", drugMap2=" + drugMap2 +
                ", drugMap3=" + drugMap3 +
                ", drugMap4=" + drugMap4 +
                ", drugMap5=" + drugMap5 +
                ", remarkDtoList=" + remarkDtoList +
                ", tipsMap=" + tipsMap +
                ", isNull=" + isNULL +
                '}';
    }

    /**
     * Writes the isNULL field; any int is accepted.
     */
    public void setIsNull(int isNull){
        this.isNULL=isNull;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }





    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public DrugUseGuide getDrugUseGuide() {
        return drugUseGuide;
    }

    public void setDrugUseGuide(DrugUseGuide drugUseGuide) {
        this.drugUseGuide = drugUseGuide;
    }

    /**
     * Each map getter returns the stored map itself, so changes made through it affect this
     * object.
     */
    public Map<String, ArrayList<DrugGuideInfo>> getDrugMap1() {
        return drugMap1;
    }

    public void setDrugMap1(Map<String, ArrayList<DrugGuideInfo>> drugMap1) {
        this.drugMap1 = drugMap1;
    }

    public Map<String, ArrayList<DrugGuideInfo>> getDrugMap2() {
        return drugMap2;
    }

    public void setDrugMap2(Map<String, ArrayList<DrugGuideInfo>> drugMap2) {
        this.drugMap2 = drugMap2;
    }

    public Map<String, ArrayList<DrugGuideInfo>> getDrugMap3() {
        return drugMap3;
    }

    public void setDrugMap3(Map<String, ArrayList<DrugGuideInfo>> drugMap3) {
        this.drugMap3 = drugMap3;
    }

    public Map<String, ArrayList<DrugGuideInfo>> getDrugMap4() {
        return drugMap4;
    }

    public void setDrugMap4(Map<String, ArrayList<DrugGuideInfo>> drugMap4) {
        this.drugMap4 = drugMap4;
    }

    public Map<String, ArrayList<DrugGuideInfo>> getDrugMap5() {
        return drugMap5;
    }

    public void setDrugMap5(Map<String, ArrayList<DrugGuideInfo>> drugMap5) {
        this.drugMap5 = drugMap5;
    }

    public ArrayList<DrugGuideRemarkDto> getRemarkDtoList() {
        return remarkDtoList;
    }

    public void setRemarkDtoList(ArrayList<DrugGuideRemarkDto> remarkDtoList) {
        this.remarkDtoList = remarkDtoList;
    }

    public Map<String, ArrayList<String>> getTipsMap() {
        return tipsMap;
    }

    public void setTipsMap(Map<String, ArrayList<String>> tipsMap) {
        this.tipsMap = tipsMap;
    }
}
