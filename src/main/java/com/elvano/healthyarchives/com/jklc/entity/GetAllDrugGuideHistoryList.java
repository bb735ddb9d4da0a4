/*
 * Read-only page of medication guide history: the error code and message, the DrugGuideDto
 * entries, and totalNum and totalPages for paging. All fields are filled without setters, so an
 * absent list reads as null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 用药指导历史
 */
public class GetAllDrugGuideHistoryList {
    private int errorCode;
    private String errorMessage;
    private ArrayList<DrugGuideDto> drugGuideDtoList;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<DrugGuideDto> getDrugGuideDtoList() {
        return drugGuideDtoList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
