/*
 * Read-only entry of the list in GetAllClinicInforsEntity. It has no setters, so its fields are
 * filled only by reflection; type is a bare int with no meanings defined here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 全部就诊记录中的一条
 */
public class DiagnosisInfo {
    private int id;
    private int type;
    private String name;
    private String create_date;
    private String hospitalInfo;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getHospitalInfo() {
        return hospitalInfo;
    }
}
