/*
 * Wraps one list of Injury objects behind a getter and setter; the list is shared by reference and
 * is null until setList is called.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class InjuryEntity {
    private ArrayList<Injury> list;

    public ArrayList<Injury> getList() {
        return list;
    }

    public void setList(ArrayList<Injury> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OperationEntity{" +
                "list=" + list +
                '}';
    }
}
