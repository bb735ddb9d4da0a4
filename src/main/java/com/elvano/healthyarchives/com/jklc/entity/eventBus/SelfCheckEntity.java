/*
 * Wraps a single list of SelfCheckOther records, given either to the one-argument constructor or
 * to setList. The getter hands back that same list, not a copy, and the no-argument form leaves it
 * null.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;

import java.util.ArrayList;

public class SelfCheckEntity {
    private ArrayList<SelfCheckOther> list;

    public SelfCheckEntity() {
    }

    public SelfCheckEntity(ArrayList<SelfCheckOther> list) {
        this.list = list;
    }

    public ArrayList<SelfCheckOther> getList() {
        return list;
    }

    public void setList(ArrayList<SelfCheckOther> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "SelfCheckEntity{" +
                "list=" + list +
                '}';
    }
}
