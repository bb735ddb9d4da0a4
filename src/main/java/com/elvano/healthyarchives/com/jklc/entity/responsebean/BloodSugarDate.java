/*
 * Groups BloodSugar readings under one createDate string, like the other date-group classes; its
 * toString prints the date and the list, whose elements print through BloodSugar's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

public class BloodSugarDate {
    private String createDate;
    private List<BloodSugar> list;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<BloodSugar> getList() {
        return list;
    }

    public void setList(List<BloodSugar> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as the text null.
        return "BloodSugarDate{" +
                "createDate='" + createDate + '\'' +
                ", list=" + list +
                '}';
    }
}
