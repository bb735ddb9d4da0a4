/*
 * Pairs a time string with an int marking it as the start or the end of a session. Nothing checks
 * that the int is 0 or 1.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 进行中的保健居家过程中获取时间
 **/

public class HealthCareProductionTakeTime {
    private String time;
    private int startOrEnd;//0 开始 1 结束

    /**
     * Leaves time null and startOrEnd 0, which by the field's convention is the start case.
     */
    public HealthCareProductionTakeTime() {
    }

    public HealthCareProductionTakeTime(String time, int startOrEnd) {
        this.time = time;
        this.startOrEnd = startOrEnd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStartOrEnd() {
        return startOrEnd;
    }

    public void setStartOrEnd(int startOrEnd) {
        this.startOrEnd = startOrEnd;
    }

    @Override
    public String toString() {
        return "HealthCareProductionTakeTime{" +
                "time='" + time + '\'' +
                ", startOrEnd=" + startOrEnd +
                '}';
    }
}
