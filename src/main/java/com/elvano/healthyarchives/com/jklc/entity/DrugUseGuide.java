/*
 * Read-only detail of one medication guide: the doctor and the date, an int state and an int
 * effect, and free-text tips, all filled without setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用药指导
 */
public class DrugUseGuide {
    private int id;
    private String create_date;
    private String doctor_name;
    private String doctor_type;
    /**
     * state and effect are bare ints with no named values defined here, and an absent value reads
     * as 0.
     */
    private int state;
    private int effect;
    private String tips;

    public int getId() {
        return id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_type() {
        return doctor_type;
    }

    public int getState() {
        return state;
    }

    public int getEffect() {
        return effect;
    }

    public String getTips() {
        return tips;
    }
}
