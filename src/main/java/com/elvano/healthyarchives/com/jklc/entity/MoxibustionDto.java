/*
 * Plain bean for one moxibustion entry, with position, time and content strings, a no-argument
 * constructor, getters and setters, and no checks on the values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MoxibustionDto {
    private String moxibustion_position;

    /**
     * Prints the fields in the order position, time, content; an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "MoxibustionDto{" +
                "moxibustion_position='" + moxibustion_position + '\'' +
                ", moxibustion_time='" + moxibustion_time + '\'' +
                ", moxibustion_content='" + moxibustion_content + '\'' +
                '}';
    }

    public String getMoxibustion_position() {
        return moxibustion_position;
    }

    public void setMoxibustion_position(String moxibustion_position) {
        this.moxibustion_position = moxibustion_position;
    }

    public String getMoxibustion_time() {
        return moxibustion_time;
    }

    public void setMoxibustion_time(String moxibustion_time) {
        this.moxibustion_time = moxibustion_time;
    }

    public String getMoxibustion_content() {
        return moxibustion_content;
    }

    public void setMoxibustion_content(String moxibustion_content) {
        this.moxibustion_content = moxibustion_content;
    }

    /**
     * Declared after the methods but ordinary instance fields like moxibustion_position, and all
     * three start as null.
     */
    private String moxibustion_time;
    private String moxibustion_content;

    public MoxibustionDto() {
    }
}
