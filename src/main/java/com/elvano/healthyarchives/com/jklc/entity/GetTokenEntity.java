/*
 * Wraps a single dataMap value and has no other state. The value is set through the one-argument
 * constructor or the setter, and toString prints it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetTokenEntity {

    private dataMap dataMap;

    public GetTokenEntity() {
    }

    public GetTokenEntity(dataMap dataMap) {
        this.dataMap = dataMap;
    }

    public dataMap getDataMap() {
        return dataMap;
    }

    public void setDataMap(dataMap dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "GetTokenEntity{" +
                "dataMap=" + dataMap +
                '}';
    }
}
