/*
 * Immutable event carrying one chosen period label, set once and read back through getTime.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 选择的测量时段(空腹、餐后一小时等)
 */
public class BloodChooseTime {
    private String time;

    public BloodChooseTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
