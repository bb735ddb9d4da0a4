/*
 * Groups BiochemistryNei entries under one createDate string; the setters store and the getters
 * return the same references, with no copying or checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

public class Biochemistry {
   private String createDate;
   private List<BiochemistryNei> list;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<BiochemistryNei> getList() {
        return list;
    }

    public void setList(List<BiochemistryNei> list) {
        this.list = list;
    }
}
