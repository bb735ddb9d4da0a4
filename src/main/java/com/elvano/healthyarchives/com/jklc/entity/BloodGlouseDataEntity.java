/*
 * Read-only glucose point made of a double value plus time and type strings. Only reflection can
 * set these fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 一条血糖数据
 */
public class BloodGlouseDataEntity {
    private double data;
    private String time;
    private String type;

    public double getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
