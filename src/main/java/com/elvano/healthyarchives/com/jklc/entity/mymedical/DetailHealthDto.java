/*
 * Write-only bundle of vital signs: it has setters but no getters, so its values can only leave
 * through reflection, such as a JSON serializer. All five fields are strings, so numbers are kept
 * as text, and any field that is never set stays null.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

/**
 * 体检的一般情况，生命体征
 */
public class DetailHealthDto {
    private String height;
    private String weight;
    private String systolic_pressure;
    private String diastolic_pressure;
    private String heart_rate;

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSystolic_pressure(String systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public void setDiastolic_pressure(String diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }
}
