/*
 * Holds a maximum and a minimum glucose value as doubles with getters, setters and a toString;
 * both read as 0.0 until set, and nothing checks that max is not below min.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MaxMinGlucoseDto {
    private double max_glucose;

    public double getMax_glucose() {
        return max_glucose;
    }

    @Override
    public String toString() {
        return "MaxMinGlucoseDto{" +
                "max_glucose=" + max_glucose +
                ", min_glucose=" + min_glucose +
                '}';
    }

    public void setMax_glucose(double max_glucose) {
        this.max_glucose = max_glucose;
    }

    public double getMin_glucose() {
        return min_glucose;
    }

    public void setMin_glucose(double min_glucose) {
        this.min_glucose = min_glucose;
    }

    private double min_glucose;
}
