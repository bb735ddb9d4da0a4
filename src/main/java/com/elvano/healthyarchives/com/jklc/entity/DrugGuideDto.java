/*
 * Read-only entry of GetAllDrugGuideHistoryList holding infoId, the date and the doctor.
 * doctor_type is an int here but a String in DrugUseGuide and DoctorDto.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用药指导历史中的一条
 */
public class DrugGuideDto {
    private int infoId;
    private String create_date;
    private String doctor_name;
    private int doctor_type;

    public int getInfoId() {
        return infoId;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public int getDoctor_type() {
        return doctor_type;
    }
}
