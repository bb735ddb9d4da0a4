/*
 * Wraps a Register2 as dataMap, so a Regiester is reached through getDataMap().getResponse(), and
 * either step returns null if that level was never set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class Register3 {
    private Register2 dataMap;

    public Register3() {
    }

    public Register3(Register2 dataMap) {

        this.dataMap = dataMap;
    }

    public Register2 getDataMap() {
        return dataMap;
    }

    public void setDataMap(Register2 dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "Register3{" +
                "dataMap=" + dataMap +
                '}';
    }
}
