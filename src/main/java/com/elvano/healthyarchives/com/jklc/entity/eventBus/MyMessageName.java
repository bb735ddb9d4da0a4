/*
 * Pairs a Patient with an int style code, set together by the two-argument constructor or
 * separately by the setters. The meaning of each style value is not defined here. The default
 * constructor leaves style 0 and the patient null.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.Patient;

/**
 * 我的消息界面与消息详情界面更新
 */

public class MyMessageName {
    private Patient patientDTO;
    private int style;

    public MyMessageName() {
    }

    public MyMessageName(Patient patientDTO, int style) {
        this.patientDTO = patientDTO;
        this.style = style;
    }

    public Patient getPatientDTO() {
        return patientDTO;
    }

    public void setPatientDTO(Patient patientDTO) {
        this.patientDTO = patientDTO;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return "MyMessageName{" +
                "patientDTO=" + patientDTO +
                ", style=" + style +
                '}';
    }
}
