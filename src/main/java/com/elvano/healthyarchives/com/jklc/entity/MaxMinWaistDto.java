/*
 * Holds a maximum and a minimum waist measurement as doubles with getters, setters and a toString;
 * both are 0.0 until set and are not checked against each other.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MaxMinWaistDto {
    private double max_waist;
    private double min_waist;

    public double getMax_waist() {
        return max_waist;
    }

    public void setMax_waist(double max_waist) {
        this.max_waist = max_waist;
    }

    public double getMin_waist() {
        return min_waist;
    }

    public void setMin_waist(double min_waist) {
        this.min_waist = min_waist;
    }

    @Override
    public String toString() {
        return "MaxMinWaistDto{" +
                "max_waist=" + max_waist +
                ", min_waist=" + min_waist +
                '}';
    }
}
