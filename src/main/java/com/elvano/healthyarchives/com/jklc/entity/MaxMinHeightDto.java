/*
 * Holds a maximum and a minimum height as doubles with getters, setters and a toString; each is
 * 0.0 until set, and no check relates the two values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MaxMinHeightDto {
    private double max_height;

    public double getMax_height() {
        return max_height;
    }

    @Override
    public String toString() {
        return "MaxMinHeightDto{" +
                "max_height=" + max_height +
                ", min_height=" + min_height +
                '}';
    }

    public void setMax_height(double max_height) {
        this.max_height = max_height;
    }

    public double getMin_height() {
        return min_height;
    }

    public void setMin_height(double min_height) {
        this.min_height = min_height;
    }

    private double min_height;
}
