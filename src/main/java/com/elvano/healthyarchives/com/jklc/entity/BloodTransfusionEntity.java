/*
 * Wraps a list of BloodTransfusion entries, held and returned by reference. Its toString output is
 * labelled OperationEntity rather than with this class's name.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class BloodTransfusionEntity {
    /**
     * 输血实体类
     * */
    private ArrayList<BloodTransfusion> list;

    public ArrayList<BloodTransfusion> getList() {
        return list;
    }

    public void setList(ArrayList<BloodTransfusion> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OperationEntity{" +
                "list=" + list +
                '}';
    }
}
