/*
 * The list is a list of lists: each inner list holds one day's BloodPressureAndHeartRate readings,
 * so callers index by day first and then by reading.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 按天分组的血压和心率
 */
public class GetBloodPressure {
    private int errorCode;
    private String errorMessage;
    private ArrayList<ArrayList<BloodPressureAndHeartRate>> list;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<ArrayList<BloodPressureAndHeartRate>> getList() {
        return list;
    }
}
