/*
 * Mutable holder for one disability entry: an int type, a name and a time string with plain
 * getters and setters and no checks, so an unset type reads as 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 残疾情况
 */
public class DisabilityEntity {
    private int type;
    private String name;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
