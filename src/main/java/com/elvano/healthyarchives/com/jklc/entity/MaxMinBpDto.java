/*
 * Carries the highest and lowest heart rate, systolic pressure and diastolic pressure as six
 * independent doubles, filled through setters and read through getters. Nothing ties a max value
 * to its min, so no method checks that a max is at least its min.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MaxMinBpDto {
    /**
     * Every double field starts at 0.0 and there is no constructor taking values, so a field that
     * was never set reads back as 0.0 and looks the same as a real zero reading.
     */
    private double max_heart_rate;

    public double getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(double max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    /**
     * Prints the three maximums before the three minimums, each in Java's default double form, so
     * a heart rate of 72 shows as 72.0.
     */
    @Override
    public String toString() {
        return "MaxMinBpDto{" +
                "max_heart_rate=" + max_heart_rate +
                ", max_systolic_pressure=" + max_systolic_pressure +
                ", max_diastolic_pressure=" + max_diastolic_pressure +
                ", min_heart_rate=" + min_heart_rate +
                ", min_systolic_pressure=" + min_systolic_pressure +
                ", min_diastolic_pressure=" + min_diastolic_pressure +
                '}';
    }

    public double getMax_systolic_pressure() {
        return max_systolic_pressure;
    }

    public void setMax_systolic_pressure(double max_systolic_pressure) {
        this.max_systolic_pressure = max_systolic_pressure;
    }

    public double getMax_diastolic_pressure() {
        return max_diastolic_pressure;
    }

    public void setMax_diastolic_pressure(double max_diastolic_pressure) {
        this.max_diastolic_pressure = max_diastolic_pressure;
    }

    private double max_systolic_pressure;
    private double max_diastolic_pressure;

    public double getMin_heart_rate() {
        return min_heart_rate;
    }

    public void setMin_heart_rate(double min_heart_rate) {
        this.min_heart_rate = min_heart_rate;
    }

    public double getMin_systolic_pressure() {
        return min_systolic_pressure;
    }

    public void setMin_systolic_pressure(double min_systolic_pressure) {
        this.min_systolic_pressure = min_systolic_pressure;
    }

    public double getMin_diastolic_pressure() {
        return min_diastolic_pressure;
    }

    public void setMin_diastolic_pressure(double min_diastolic_pressure) {
        this.min_diastolic_pressure = min_diastolic_pressure;
    }

    private double min_heart_rate;
    private double min_systolic_pressure;
    private double min_diastolic_pressure;

}
