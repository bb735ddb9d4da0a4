/*
 * Read-only lipid result with date, name, value, unit and type as strings, plus one int position
 * that can be set.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 某天的一项血脂结果
 */
public class BloodFatDataNew {
    private String createDate;
    private String name;
    private String value;
    private String unit;
    private String type;
    /**
     * Starts at -1, which no list index can equal, until setOriginalListPosition is called. It is
     * the only field that has a setter.
     */
    private int originalListPosition = -1;

    public String getCreateDate() {
        return createDate;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
    }
}
