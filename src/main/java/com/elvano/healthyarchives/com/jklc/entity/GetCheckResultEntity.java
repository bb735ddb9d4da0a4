/*
 * Read-only page of DiagnoseICDDto search hits, with an error code and paging counts. The error
 * message is stored but has no getter, and an absent list reads as null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 诊断名称查询结果
 */
public class GetCheckResultEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<DiagnoseICDDto> diagnoseList;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<DiagnoseICDDto> getDiagnoseList() {
        return diagnoseList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
