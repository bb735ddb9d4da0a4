/*
 * Read-only page of SignCircle posts with an error code and paging counts. errorMessage is stored
 * but has no getter, and an absent list reads as null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 签约圈动态列表
 */
public class GetAllSignCircleEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<SignCircle> signCircleList;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<SignCircle> getSignCircleList() {
        return signCircleList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
