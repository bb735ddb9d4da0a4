/*
 * Read-only entry with four string fields, data, name, number and indexa, so every value stays as
 * text.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 某天的身高、体重或腰围
 */
public class HeightOrWeightOrWaist {
    private String data;
    private String name;
    private String number;
    private String indexa;

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getIndexa() {
        return indexa;
    }
}
