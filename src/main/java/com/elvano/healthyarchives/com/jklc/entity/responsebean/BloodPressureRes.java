/*
 * Read-only response with errorCode and errorMessage for the outcome and a list of
 * BloodPressurePgData groups. getList returns the stored list itself.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 血压评估的应答，按日期分组
 */
public class BloodPressureRes {
    private int errorCode;
    private String errorMessage;
    private List<BloodPressurePgData> list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<BloodPressurePgData> getList() {
        return list;
    }
}
