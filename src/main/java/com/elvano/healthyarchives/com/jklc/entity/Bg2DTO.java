package com.elvano.healthyarchives.com.jklc.entity;

import android.support.annotation.NonNull;

import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

/**
 * One blood glucose value with its date, type label and dValue; sortable by create_date.
 */
public class Bg2DTO implements Comparable<Bg2DTO> {
    private String create_date;

    private double value;

    private String valueType;

    private double dValue;

    public Bg2DTO() {
    }

    public String getCreate_date() {
        return create_date;
    }

    @Override
    public String toString() {
        return "Bg2DTO{" +
                "create_date='" + create_date + '\'' +
                ", value=" + value +
                ", valueType='" + valueType + '\'' +
                ", dValue=" + dValue +
                '}';
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public double getdValue() {
        return dValue;
    }

    public void setdValue(double dValue) {
        this.dValue = dValue;
    }

    public Bg2DTO(String create_date, double value, String valueType, double dValue) {
        this.create_date = create_date;
        this.value = value;
        this.valueType = valueType;
        this.dValue = dValue;
    }

    /**
     * Never returns 0: equal dates compare as -1, so a.compareTo(b) and b.compareTo(a) can both be
     * -1. Any result from compare_date other than 1 is treated as earlier.
     */
    @Override
    public int compareTo(@NonNull Bg2DTO bg2DTO) {
        String time = getCreate_date();
        String time1 = bg2DTO.getCreate_date();
        return CommonUtils.compare_date(time, time1) == 1 ? 1 : -1;
    }
}
