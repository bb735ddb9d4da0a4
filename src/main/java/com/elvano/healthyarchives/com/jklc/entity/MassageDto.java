/*
 * Plain bean for one massage entry, holding content, position and time as strings, with a
 * no-argument constructor, getters and setters and no checks on the values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MassageDto {
    private String massage_content;

    public String getMassage_content() {
        return massage_content;
    }

    public void setMassage_content(String massage_content) {
        this.massage_content = massage_content;
    }

    public String getMassage_position() {
        return massage_position;
    }

    public void setMassage_position(String massage_position) {
        this.massage_position = massage_position;
    }

    public String getMassage_time() {
        return massage_time;
    }

    public void setMassage_time(String massage_time) {
        this.massage_time = massage_time;
    }

    /**
     * Unset fields default to null and print inside the quotes as the word null, for example
     * massage_time='null'.
     */
    @Override
    public String toString() {
        return "MassageDto{" +
                "massage_content='" + massage_content + '\'' +
                ", massage_position='" + massage_position + '\'' +
                ", massage_time='" + massage_time + '\'' +
                '}';
    }

    /**
     * Declared below the methods but ordinary instance fields like massage_content; all three
     * start as null.
     */
    private String massage_position;
    private String massage_time;

    public MassageDto() {
    }
}
