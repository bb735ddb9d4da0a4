/*
 * Wraps one DataMapBean reference, reached only through a getter and setter; it starts null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class BannerModel {

    private DataMapBean dataMap;

    public DataMapBean getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMapBean dataMap) {
        this.dataMap = dataMap;
    }

}
