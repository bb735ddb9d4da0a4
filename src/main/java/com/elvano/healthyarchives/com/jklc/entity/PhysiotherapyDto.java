/*
 * Carries three strings as a mutable bean, read and written through plain accessors with no
 * conversion, and printed by toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class PhysiotherapyDto {
    /**
     * All three default to null. The time is a string too, so no format or range is checked when
     * it is set.
     */
    private String physiotherapy_content;
    private String physiotherapy_position;
    private String physiotherapy_time;

    /**
     * Quotes each value, so an unset field appears as physiotherapy_content='null'.
     */
    @Override
    public String toString() {
        return "PhysiotherapyDto{" +
                "physiotherapy_content='" + physiotherapy_content + '\'' +
                ", physiotherapy_position='" + physiotherapy_position + '\'' +
                ", physiotherapy_time='" + physiotherapy_time + '\'' +
                '}';
    }

    public String getPhysiotherapy_content() {
        return physiotherapy_content;
    }

    public void setPhysiotherapy_content(String physiotherapy_content) {
        this.physiotherapy_content = physiotherapy_content;
    }

    public String getPhysiotherapy_position() {
        return physiotherapy_position;
    }

    public void setPhysiotherapy_position(String physiotherapy_position) {
        this.physiotherapy_position = physiotherapy_position;
    }

    public String getPhysiotherapy_time() {
        return physiotherapy_time;
    }

    public void setPhysiotherapy_time(String physiotherapy_time) {
        this.physiotherapy_time = physiotherapy_time;
    }
}
