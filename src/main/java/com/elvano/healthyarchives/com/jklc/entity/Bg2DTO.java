/*
 * Holds one dated reading as a value, a value type string and a second double, and orders readings
 * by their date string through CommonUtils.compare_date. Sorting a list of them puts later dates
 * first.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.support.annotation.NonNull;

import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

public class Bg2DTO implements Comparable<Bg2DTO> {
    private String create_date;

    private double value;

    private String valueType;

    private double dValue;

    /**
     * Leaves both doubles at 0.0 and the strings null, so an unset value reads the same as a real
     * zero.
     */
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
     * Returns -1 when this date is later, 1 when the other date is later, and 0 when neither is
     * later according to compare_date (which returns 2 for later), so later dates sort first.
     */
    @Override
    public int compareTo(@NonNull Bg2DTO bg2DTO) {
        String time = getCreate_date();
        String time1 = bg2DTO.getCreate_date();
        // compare_date may be called twice with swapped arguments; this first call settles the
        // case where this object's date is later.
        if (CommonUtils.compare_date(time, time1) == 2) {
            return -1;
        }
        // Any pair where neither call returns 2 counts as equal, so a stable sort such as
        // Collections.sort leaves such readings in their input order.
        return CommonUtils.compare_date(time1, time) == 2 ? 1 : 0;
    }
}
