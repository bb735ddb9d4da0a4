/*
 * Carrier for a chosen start and end time, both kept as Strings with no parsing or ordering check,
 * so an end earlier than the start passes through unchanged. The no-argument constructor leaves
 * both null for the setters to fill.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 选好的起止时间，通过 EventBus 发给监测列表
 */
public class StartTimeAndEndTime {
    private String startTime;
    private String endTime;

    public StartTimeAndEndTime() {
    }

    public StartTimeAndEndTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
