/*
 * Height, weight and BMI are set as plain strings and have no getters. BMI is stored as given and
 * is not computed from the other two.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 住院记录中的身高、体重、BMI
 */
public class BasicInfoDto {
    private String height;
    private String weight;
    private String bmi;

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }
}
