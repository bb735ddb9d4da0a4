/*
 * Read-only page of visit records: the error code and message, the DiagnosisInfo entries for this
 * page, and totalNum and totalPages for paging. An absent list reads as null, not as empty.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 全部就诊记录
 */
public class GetAllClinicInforsEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<DiagnosisInfo> list;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<DiagnosisInfo> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
