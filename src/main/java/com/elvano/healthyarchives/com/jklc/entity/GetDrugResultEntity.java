/*
 * Read-only page of JkDrugMap search hits, with an error code and paging counts. errorMessage is
 * stored but has no getter, and an absent list reads as null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 药品名称查询结果
 */
public class GetDrugResultEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<JkDrugMap> drugList;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<JkDrugMap> getDrugList() {
        return drugList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
