/*
 * One row of a visit record list: an id, a creation date string and a hospital name, read-only
 * through getters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 就诊记录列表中的一条
 */
public class ListInfoDto {
    private int id;
    private String create_date;
    private String hospital_name;

    public int getId() {
        return id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getHospital_name() {
        return hospital_name;
    }
}
