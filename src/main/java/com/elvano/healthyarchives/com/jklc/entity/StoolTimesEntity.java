/*
 * Holds a pair of strings, a frequency and a time, as a plain value object with no parcelling. The
 * two-argument constructor and the setters store both values as given, with no parsing or checks.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class StoolTimesEntity {
    private String stools_frequency;
    private String stools_time;

    public StoolTimesEntity(String stools_frequency, String stools_time) {
        this.stools_frequency = stools_frequency;
        this.stools_time = stools_time;
    }

    public String getStools_frequency() {
        return stools_frequency;
    }

    @Override
    public String toString() {
        return "SleepTimesEntity{" +
                "stools_frequency='" + stools_frequency + '\'' +
                ", stools_time='" + stools_time + '\'' +
                '}';
    }

    public void setStools_frequency(String stools_frequency) {
        this.stools_frequency = stools_frequency;
    }

    public String getStools_time() {
        return stools_time;
    }

    public void setStools_time(String stools_time) {
        this.stools_time = stools_time;
    }

    /**
     * Leaves both strings null until the setters fill them.
     */
    public StoolTimesEntity() {
    }
}
