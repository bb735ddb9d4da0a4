/*
 * Holds one hospital stay as read-only data: an id, an admission date kept as a string, a
 * description and a list of image strings.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 住院记录
 */
public class InHospitalRecord {
    private int id;
    private String in_date;
    private String describtion;
    private ArrayList<String> image_list;

    public int getId() {
        return id;
    }

    public String getIn_date() {
        return in_date;
    }

    public String getDescribtion() {
        return describtion;
    }

    public ArrayList<String> getImage_list() {
        return image_list;
    }
}
