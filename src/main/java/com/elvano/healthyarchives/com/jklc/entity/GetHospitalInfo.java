/*
 * Inpatient list response. None of its fields has an accessor, so nothing here can be read except
 * by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 住院信息列表
 */
public class GetHospitalInfo {
    private int errorCode;
    private String errorMessage;
    private ArrayList<InHospitalRecord> list;
}
