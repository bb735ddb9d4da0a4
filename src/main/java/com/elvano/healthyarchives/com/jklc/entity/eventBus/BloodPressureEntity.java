/*
 * Wraps one list of Bloodpressure records, set through the constructor or setDatas. getDatas
 * returns the stored reference, so changes made through it are visible to every holder of this
 * object.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;

import java.util.ArrayList;

/**
 * 通知UserWarningActivity 血压页面进行改变
 */

public class BloodPressureEntity {

    //血压之前的数据
    private ArrayList<Bloodpressure> datas;

    public BloodPressureEntity() {
    }

    public BloodPressureEntity(ArrayList<Bloodpressure> datas) {
        this.datas = datas;
    }

    public ArrayList<Bloodpressure> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Bloodpressure> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "BloodPressureEntity{" +
                "datas=" + datas +
                '}';
    }
}
