/*
 * Response for the visit record list, holding ListInfoDto entries, a list of String-to-Integer
 * maps, and totalNum and totalPages for paging. Values arrive only through reflection because
 * there are no setters. Each getter returns the stored list itself, so caller changes affect this
 * object.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 就诊记录列表
 */
public class GetSelfDrugUseInfo {
    private int errorCode;
    private String errorMessage;
    private ArrayList<ListInfoDto> mapList;
    private ArrayList<Map<String, Integer>> list;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<ListInfoDto> getMapList() {
        return mapList;
    }

    public ArrayList<Map<String, Integer>> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
