/*
 * Reply whose list holds maps from a record name to its Integer id. Because the values are boxed,
 * a missing key yields null rather than 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 记录列表：名称对应id
 */
public class GetCommunityListEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<Map<String, Integer>> list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<Map<String, Integer>> getList() {
        return list;
    }
}
