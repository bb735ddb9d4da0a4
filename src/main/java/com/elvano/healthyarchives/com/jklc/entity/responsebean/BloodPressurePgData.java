package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * Groups blood pressure readings under one creation date. The list is null until set.
 */
public class BloodPressurePgData {
    private List<BloodPressurePg> list;
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<BloodPressurePg> getList() {
        return list;
    }

    public void setList(List<BloodPressurePg> list) {
        this.list = list;
    }
}
