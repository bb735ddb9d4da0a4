/*
 * Records a remark against a drug use guide, tied to a patient and a doctor, with a use time kept
 * as free text; values pass in and out unchanged through the constructor and accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DrugUseGuideRemark {
    /**
     * Unlike the other fields, id is public, so any class can change it directly and setId is not
     * the only way it gets written.
     */
    public int id;
    protected int drug_use_guide_id;
    protected int patient_id;
    protected int doctor_id;
    /**
     * Stored as a plain string; no date or time format is parsed or enforced.
     */
    protected String drug_use_time;
    protected String remark;

    public DrugUseGuideRemark() {
    }

    public DrugUseGuideRemark(int id, int drug_use_guide_id, int patient_id, int doctor_id, String drug_use_time, String remark) {
        this.id = id;
        this.drug_use_guide_id = drug_use_guide_id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.drug_use_time = drug_use_time;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Ints print unquoted and strings in single quotes, so a null remark shows as 'null'.
        return "DrugUseGuideRemark{" +
                "id=" + id +
                ", drug_use_guide_id=" + drug_use_guide_id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", drug_use_time='" + drug_use_time + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDrug_use_guide_id() {
        return drug_use_guide_id;
    }

    public void setDrug_use_guide_id(int drug_use_guide_id) {
        this.drug_use_guide_id = drug_use_guide_id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDrug_use_time() {
        return drug_use_time;
    }

    public void setDrug_use_time(String drug_use_time) {
        this.drug_use_time = drug_use_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
