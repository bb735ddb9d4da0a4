/*
 * Read-only page of health news: the error code and message, the HealthNews entries, and totalNum
 * and totalPages for paging. An absent list comes back as null, not as empty.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 健康资讯列表
 */
public class GetAllInfomations {
    private int errorCode;
    private String errorMessage;
    private ArrayList<HealthNews> list;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<HealthNews> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
