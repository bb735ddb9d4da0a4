/*
 * Wraps a list of Surgery records; the list is null until setList is called, and toString
 * delegates to the list's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class OperationEntity {
    private ArrayList<Surgery> list;

    public ArrayList<Surgery> getList() {
        return list;
    }

    public void setList(ArrayList<Surgery> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OperationEntity{" +
                "list=" + list +
                '}';
    }
}
