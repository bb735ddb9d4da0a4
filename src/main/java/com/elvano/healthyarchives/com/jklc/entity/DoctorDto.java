/*
 * Write-only holder for the doctor who sent a check result: the id, name and type can be set but
 * have no getters. Note that doctor_type is a String here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 发送用药校验结果的医生
 */
public class DoctorDto {
    private int doctor_id;
    private String doctor_name;
    private String doctor_type;

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setDoctor_type(String doctor_type) {
        this.doctor_type = doctor_type;
    }
}
