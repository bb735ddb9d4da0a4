/*
 * Read-only response with errorCode and errorMessage for the outcome and a list of BloodFatData
 * groups. getList returns the stored list itself.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 血脂评估的应答，按日期分组
 */
public class BloodFatRes {
    private int errorCode;
    private String errorMessage;
    private List<BloodFatData> list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<BloodFatData> getList() {
        return list;
    }
}
