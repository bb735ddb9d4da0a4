/*
 * Holds seven int values, an id and minimum/maximum pairs for three measures, as a mutable bean
 * with a getter and setter per field and a toString for display.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class PressureBTO {

    /**
     * Primitive ints start at 0, so a bound that was never set cannot be told apart from one
     * explicitly set to 0.
     */
    protected int heart_rate_max;

    protected int heart_rate_min;

    protected int systolic_pressure_max;

    protected int id;

    /**
     * Setters accept any int, negatives included, and nothing checks that a minimum stays at or
     * below its maximum. Code that uses these as a range must not assume the pair is ordered: for
     * example, systolic_pressure_min 140 with systolic_pressure_max 90 is stored as given.
     */
    protected int systolic_pressure_min;

    protected int diastolic_pressure_min;

    protected int diastolic_pressure_max;


    public int getHeart_rate_max() {
        return heart_rate_max;
    }

    public void setHeart_rate_max(int heart_rate_max) {
        this.heart_rate_max = heart_rate_max;
    }

    public int getHeart_rate_min() {
        return heart_rate_min;
    }

    public void setHeart_rate_min(int heart_rate_min) {
        this.heart_rate_min = heart_rate_min;
    }

    public int getSystolic_pressure_max() {
        return systolic_pressure_max;
    }

    public void setSystolic_pressure_max(int systolic_pressure_max) {
        this.systolic_pressure_max = systolic_pressure_max;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSystolic_pressure_min() {
        return systolic_pressure_min;
    }

    public void setSystolic_pressure_min(int systolic_pressure_min) {
        this.systolic_pressure_min = systolic_pressure_min;
    }

    public int getDiastolic_pressure_min() {
        return diastolic_pressure_min;
    }

    public void setDiastolic_pressure_min(int diastolic_pressure_min) {
        this.diastolic_pressure_min = diastolic_pressure_min;
    }

    public int getDiastolic_pressure_max() {
        return diastolic_pressure_max;
    }

    public void setDiastolic_pressure_max(int diastolic_pressure_max) {
        this.diastolic_pressure_max = diastolic_pressure_max;
    }

    /**
     * Prints the id and the four pressure bounds as unquoted numbers, for example
     * systolic_pressure_max=0 when unset.
     */
    @Override
    public String toString() {
        return "PressureBTO{" +
                "systolic_pressure_max=" + systolic_pressure_max +
                ", id=" + id +
                ", systolic_pressure_min=" + systolic_pressure_min +
                ", diastolic_pressure_min=" + diastolic_pressure_min +
                ", diastolic_pressure_max=" + diastolic_pressure_max +
                '}';
    }
}
