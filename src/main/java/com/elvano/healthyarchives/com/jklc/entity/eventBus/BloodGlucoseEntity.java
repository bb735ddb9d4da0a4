/*
 * Wraps one list of Bloodglucose records. It has only the implicit constructor, so the list stays
 * null until setDatas, and getDatas returns the stored list itself, not a copy.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;

import java.util.ArrayList;

/**
 * 血糖
 */

public class BloodGlucoseEntity {
    private ArrayList<Bloodglucose> datas;

    public ArrayList<Bloodglucose> getDatas() {
        return datas;
    }

    @Override
    public String toString() {
        return "BloodGlucoseEntity{" +
                "datas=" + datas +
                '}';
    }

    public void setDatas(ArrayList<Bloodglucose> datas) {
        this.datas = datas;
    }
}
