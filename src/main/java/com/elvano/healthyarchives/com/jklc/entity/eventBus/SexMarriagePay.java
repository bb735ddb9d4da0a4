/*
 * Groups a boolean sex flag with four integer codes (marriage, medical pay style, styles and job
 * style) so they can be passed around together. The five-argument constructor sets all of them at
 * once. The no-argument form leaves the flag false and every code at 0 until the setters run.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

public class SexMarriagePay {
    private boolean sex;
    private int marriage;
    private int medicalPayStyle;
    private int styles;
    private int jobStyle;

    public SexMarriagePay() {
    }

    /**
     * Arguments follow the field order: sex, marriage, medicalPayStyle, styles, jobStyle. The last
     * four are all ints, so swapped arguments compile without any warning.
     */
    public SexMarriagePay(boolean sex, int marriage, int medicalPayStyle, int styles, int jobStyle) {
        this.sex = sex;
        this.marriage = marriage;
        this.medicalPayStyle = medicalPayStyle;
        this.styles = styles;
        this.jobStyle = jobStyle;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public int getMedicalPayStyle() {
        return medicalPayStyle;
    }

    public void setMedicalPayStyle(int medicalPayStyle) {
        this.medicalPayStyle = medicalPayStyle;
    }

    public int getStyles() {
        return styles;
    }

    public int getJobStyle() {
        return jobStyle;
    }

    public void setJobStyle(int jobStyle) {
        this.jobStyle = jobStyle;
    }

    public void setStyles(int styles) {
        this.styles = styles;
    }

    @Override
    public String toString() {
        return "SexMarriagePay{" +
                "sex=" + sex +
                ", marriage=" + marriage +
                ", medicalPayStyle=" + medicalPayStyle +
                ", styles=" + styles +
                ", jobStyle=" + jobStyle +
                '}';
    }
}
