/*
 * Plain holder pairing an insomnia value with a time, both kept as strings. It is not Parcelable
 * and has no logic beyond accessors and a debug string.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 睡眠实体 批量存放
 */

public class SleepTimesEntity {


    /**
     * insomnia : 0
     * insomnia_time : 1491032820183
     */

    private String insomnia;
    /**
     * Kept as a String, as in the sample above. Nothing here parses it into a number or date.
     */
    private String insomnia_time;

    /**
     * Stores both strings unchanged, including null or empty values.
     */
    public SleepTimesEntity(String insomnia, String insomnia_time) {
        this.insomnia = insomnia;
        this.insomnia_time = insomnia_time;
    }

    public String getInsomnia() {
        return insomnia;
    }

    @Override
    public String toString() {
        return "SleepTimesEntity{" +
                "insomnia='" + insomnia + '\'' +
                ", insomnia_time='" + insomnia_time + '\'' +
                '}';
    }

    public void setInsomnia(String insomnia) {
        this.insomnia = insomnia;
    }

    public String getInsomnia_time() {
        return insomnia_time;
    }

    public void setInsomnia_time(String insomnia_time) {
        this.insomnia_time = insomnia_time;
    }

    /**
     * Leaves both fields null. Callers set them through the setters.
     */
    public SleepTimesEntity() {
    }

}
