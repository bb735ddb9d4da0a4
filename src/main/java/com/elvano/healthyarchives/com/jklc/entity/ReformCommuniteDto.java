/*
 * Carries a doctor's name, a doctor type string and an int master id as private fields, reached
 * only through getters and setters, with a toString for printing.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * No constructor is declared, so Java supplies a no-arg one; new instances start with null strings
 * and master_id 0.
 */
public class ReformCommuniteDto {
    private String doctor_name;
    private  String doctor_type;
    private int master_id;

    public String getDoctor_name() {
        return doctor_name;
    }

    @Override
    public String toString() {
        return "ReformCommuniteDto{" +
                "doctor_name='" + doctor_name + '\'' +
                ", doctor_type='" + doctor_type + '\'' +
                ", master_id=" + master_id +
                '}';
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_type() {
        return doctor_type;
    }

    public void setDoctor_type(String doctor_type) {
        this.doctor_type = doctor_type;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

}
