/*
 * Wraps a list of DrugMap entries; getList returns the stored list itself, so a caller's changes
 * alter this object.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 药品名称列表
 */
public class DrugMapList {
    private ArrayList<DrugMap> list;

    public ArrayList<DrugMap> getList() {
        return list;
    }
}
