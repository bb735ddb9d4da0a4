/*
 * Holds the reply to the body temperature and heart rate assessment: an error code, a message and
 * Temperature entries grouped by date.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 体温、心率评估的应答，按日期分组
 */
public class TemperatureRes {
    private int errorCode;
    private String errorMessage;
    private List<Temperature> temperature;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Temperature> getTemperature() {
        return temperature;
    }
}
