/*
 * Wraps one list of OtherDealWith records, null until setList is called. Its toString prints the
 * output under the label NutritionListEntity.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;

import java.util.ArrayList;

/**
 * 膳食纳入其它
 */

public class OtherDealListEntity {
    private ArrayList<OtherDealWith> list;

    public ArrayList<OtherDealWith> getList() {
        return list;
    }

    public void setList(ArrayList<OtherDealWith> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "NutritionListEntity{" +
                "list=" + list +
                '}';
    }
}
