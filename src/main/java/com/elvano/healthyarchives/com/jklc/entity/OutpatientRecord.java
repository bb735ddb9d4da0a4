/*
 * Holds one outpatient visit: a visit date string, a description and a list of image strings, read
 * through getters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 门诊记录
 */
public class OutpatientRecord {
    private int id;
    private String outpatient_date;
    private String describtion;
    private ArrayList<String> image_list;

    public String getOutpatient_date() {
        return outpatient_date;
    }

    public String getDescribtion() {
        return describtion;
    }

    public ArrayList<String> getImage_list() {
        return image_list;
    }
}
