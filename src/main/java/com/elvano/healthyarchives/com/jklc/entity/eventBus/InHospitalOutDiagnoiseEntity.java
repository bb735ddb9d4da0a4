/*
 * Wraps one list of Disease records, set through the constructor or setDatas and returned by
 * reference. Its toString labels the output BloodPressureEntity, which matters when reading logs.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.Disease;

import java.util.ArrayList;

/**
 * 出院诊断列表
 */

public class InHospitalOutDiagnoiseEntity {

    private ArrayList<Disease> datas;

    public InHospitalOutDiagnoiseEntity() {
    }

    public InHospitalOutDiagnoiseEntity(ArrayList<Disease> datas) {
        this.datas = datas;
    }

    public ArrayList<Disease> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Disease> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "BloodPressureEntity{" +
                "datas=" + datas +
                '}';
    }
}
