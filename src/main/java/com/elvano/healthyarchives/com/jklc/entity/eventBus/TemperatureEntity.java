/*
 * Holds one list of Temperature records behind a getter and a setter. Since only the implicit
 * constructor exists, the list is null until setList is called.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.Temperature;

import java.util.ArrayList;

public class TemperatureEntity {
    private ArrayList<Temperature> list;

    public ArrayList<Temperature> getList() {
        return list;
    }

    public void setList(ArrayList<Temperature> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TemperatureEntity{" +
                "list=" + list +
                '}';
    }
}
