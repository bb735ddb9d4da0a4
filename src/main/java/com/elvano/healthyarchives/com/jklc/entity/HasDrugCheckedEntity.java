/*
 * Holds a boolean flag, an int id and a map from string keys to lists of DrugUseInformation, laid
 * out like the reply shown in the class comment. Each field has a getter and a setter, and
 * toString prints all three.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * "errorCode": "0",
 * "errorMessage": "成功",
 * "hasDrugChecked": true, （是否包含有监测数据的用药信息，true：是，false：否）
 * "id": "",（个人用户id或者组织机构id）
 * "allDrugMap":（所有用药字典表的数据）
 */
public class HasDrugCheckedEntity {
    private boolean hasDrugChecked;
    private int id;
    /**
     * getAllDrugMap returns this map itself, not a copy. Changes to the map or its lists made by
     * callers therefore show up in this object.
     */
    private Map<String, ArrayList<DrugUseInformation>> allDrugMap;

    public boolean isHasDrugChecked() {
        return hasDrugChecked;
    }

    public Map<String, ArrayList<DrugUseInformation>> getAllDrugMap() {
        return allDrugMap;
    }

    public void setAllDrugMap(Map<String, ArrayList<DrugUseInformation>> allDrugMap) {
        this.allDrugMap = allDrugMap;
    }

    @Override
    public String toString() {
        return "HasDrugCheckedEntity{" +
                "hasDrugChecked=" + hasDrugChecked +
                ", id=" + id +
                ", allDrugMap=" + allDrugMap +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHasDrugChecked(boolean hasDrugChecked) {
        this.hasDrugChecked = hasDrugChecked;
    }
}
