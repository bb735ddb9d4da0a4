/*
 * Groups a list of TemperatureInside readings under one creation date string.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

public class Temperature {
    private String createDate;
    private List<TemperatureInside> list;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<TemperatureInside> getList() {
        return list;
    }

    public void setList(List<TemperatureInside> list) {
        this.list = list;
    }

    /**
     * String concatenation calls the list's toString, which prints each element through
     * TemperatureInside.toString; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "Temperature{" +
                "createDate='" + createDate + '\'' +
                ", list=" + list +
                '}';
    }
}
