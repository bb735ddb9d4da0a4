/*
 * Holds one result that has no data-taking constructor: after the no-argument constructor, each
 * field is set separately through its setter. Besides the error code and message, it carries a
 * single SportsDto, a diet held as one plain string, a list of emotion strings and a list of
 * DrugDto, each stored and returned by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 异常查询结果返回类
 *
 */
public class GetMonitorAbnormalEntity1 {
    /**
     * The only constructor: errorCode starts at 0 and every reference field at null.
     */
    public GetMonitorAbnormalEntity1(){}
    private SportsDto sportsDto;
    /**
     * Unlike the other parts, this is a single string, not a list or object.
     */
    private String diet;
    private int errorCode;
    private String errorMessage;
    /**
     * The held list is shared with the caller that set it; nothing here limits its size or rejects
     * duplicate strings.
     */
    private ArrayList<String> emotionList;
    private ArrayList<DrugDto> drugDtoList;

    /**
     * Lists the error code and message first, whatever the field declaration order; null
     * references print as null.
     */
    @Override
    public String toString() {
        return "GetMonitorAbnormalEntity1{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", sportsDto=" + sportsDto +
                ", diet='" + diet + '\'' +
                ", emotionList=" + emotionList +
                ", drugDtoList=" + drugDtoList +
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

    public SportsDto getSportsDto() {
        return sportsDto;
    }

    public void setSportsDto(SportsDto sportsDto) {
        this.sportsDto = sportsDto;
    }

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public ArrayList<String> getEmotionList() {
        return emotionList;
    }

    public void setEmotionList(ArrayList<String> emotionList) {
        this.emotionList = emotionList;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public ArrayList<DrugDto> getDrugDtoList() {
        return drugDtoList;
    }

    public void setDrugDtoList(ArrayList<DrugDto> drugDtoList) {
        this.drugDtoList = drugDtoList;
    }
}
