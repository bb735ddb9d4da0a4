/*
 * Pairs a Patient with an int style flag, set through the constructor or setters and read back
 * through getters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MyHealthEntity {
    /*
    0 未填写体检表
    1 填写体检表
     */
    private int style;
    private Patient patientDTO;

    public MyHealthEntity() {
    }

    /**
     * Stores the Patient reference as given; a null patientDTO is accepted, and toString then
     * prints null for it.
     */
    public MyHealthEntity(int style, Patient patientDTO) {
        this.style = style;
        this.patientDTO = patientDTO;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Patient getPatientDTO() {
        return patientDTO;
    }

    public void setPatientDTO(Patient patientDTO) {
        this.patientDTO = patientDTO;
    }

    @Override
    public String toString() {
        return "MyHealthEntity{" +
                "style=" + style +
                ", patientDTO=" + patientDTO +
                '}';
    }
}
