/*
 * Result of a lower-level area lookup: an error code and message, plus a map from each area name
 * to its integer id.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.Map;

/**
 * 下一级地区：名称对应id
 */
public class InquiryEconomizeEntity {
    private int errorCode;
    private String errorMessage;
    private Map<String, Integer> areaMap;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, Integer> getAreaMap() {
        return areaMap;
    }
}
