/*
 * Read-only result row of name, value and unit, all kept as strings, so the value is never parsed
 * here.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 一条生化检查结果
 */
public class BiochemistryNei {
    private String name;
    private String value;
    private String unit;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
