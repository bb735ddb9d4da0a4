/*
 * Wraps one list of HeartRate records. The list is null until setList is called, and getList
 * returns the stored reference.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.HeartRate;

import java.util.ArrayList;

/**
 * 心率记录
 */

public class HeartRateEntity {
    private ArrayList<HeartRate> list;

    public ArrayList<HeartRate> getList() {
        return list;
    }

    public void setList(ArrayList<HeartRate> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HeartRateEntity{" +
                "list=" + list +
                '}';
    }
}
