/*
 * Wraps one list of ImagingExam records, null until setList is called. Its toString labels the
 * output HeartRateEntity, which matters when reading logs.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;

import java.util.ArrayList;

/**
 * 影像检查其它
 */

public class ImageCheckOtherEntity {
    private ArrayList<ImagingExam> list;

    public ArrayList<ImagingExam> getList() {
        return list;
    }

    public void setList(ArrayList<ImagingExam> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HeartRateEntity{" +
                "list=" + list +
                '}';
    }
}
