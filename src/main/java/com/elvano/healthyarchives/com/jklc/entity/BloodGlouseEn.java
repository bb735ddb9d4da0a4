/*
 * Read-only blood glucose record. Its check item is the CheckItem enum, while date, time, value
 * and unit stay strings, so the value is never parsed as a number here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;

/**
 * 血糖
 */
public class BloodGlouseEn {
    private int id;
    private CheckItem check_item;
    private String check_time;
    private String check_date;
    private String check_value;
    private String unit;

    public int getId() {
        return id;
    }

    public CheckItem getCheck_item() {
        return check_item;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCheck_date() {
        return check_date;
    }

    public String getCheck_value() {
        return check_value;
    }

    public String getUnit() {
        return unit;
    }
}
