/*
 * Carries the highest and lowest value for each of four glucose readings, fasting and after
 * breakfast, lunch and supper, as eight public doubles. It computes nothing itself: whatever fills
 * it decides the bounds, and the getters and setters only read and write the public fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class BgMaxAndMinDto {
    /**
     * Nothing here keeps a max at or above its matching min; with the no-arg constructor, both
     * start at 0.0.
     */
    public double glu_max;                  //空腹血糖
    public double breakfast_2h_bg_max;      //早餐2小时血糖
    public double lunch_2h_bg_max;          //中餐2小时血糖
    public double supper_2h_bg_max;         //	晚餐2小时血糖

    /**
     * The min fields mirror the max fields above one for one, with the same meal order and the
     * same name stems.
     */
    public double glu_min;                  //空腹血糖
    public double breakfast_2h_bg_min;      //早餐2小时血糖
    public double lunch_2h_bg_min;          //中餐2小时血糖
    public double supper_2h_bg_min;         //	晚餐2小时血糖

    public BgMaxAndMinDto() {
    }

    /**
     * All four maximums come first and then all four minimums, each group in fasting, breakfast,
     * lunch, supper order; since every argument is a double, a call with the arguments out of
     * order still compiles and silently swaps bounds.
     */
    public BgMaxAndMinDto(double glu_max, double breakfast_2h_bg_max, double lunch_2h_bg_max, double supper_2h_bg_max, double glu_min, double breakfast_2h_bg_min, double lunch_2h_bg_min, double supper_2h_bg_min) {
        this.glu_max = glu_max;
        this.breakfast_2h_bg_max = breakfast_2h_bg_max;
        this.lunch_2h_bg_max = lunch_2h_bg_max;
        this.supper_2h_bg_max = supper_2h_bg_max;
        this.glu_min = glu_min;
        this.breakfast_2h_bg_min = breakfast_2h_bg_min;
        this.lunch_2h_bg_min = lunch_2h_bg_min;
        this.supper_2h_bg_min = supper_2h_bg_min;
    }

    @Override
    public String toString() {
        // Prints the fields in the same order as the constructor's arguments, which helps check a
        // call site against its result.
        return "BgMaxAndMinDto{" +
                "glu_max=" + glu_max +
                ", breakfast_2h_bg_max=" + breakfast_2h_bg_max +
                ", lunch_2h_bg_max=" + lunch_2h_bg_max +
                ", supper_2h_bg_max=" + supper_2h_bg_max +
                ", glu_min=" + glu_min +
                ", breakfast_2h_bg_min=" + breakfast_2h_bg_min +
                ", lunch_2h_bg_min=" + lunch_2h_bg_min +
                ", supper_2h_bg_min=" + supper_2h_bg_min +
                '}';
    }

    public double getGlu_max() {
        return glu_max;
    }

    public void setGlu_max(double glu_max) {
        this.glu_max = glu_max;
    }

    public double getBreakfast_2h_bg_max() {
        return breakfast_2h_bg_max;
    }

    public void setBreakfast_2h_bg_max(double breakfast_2h_bg_max) {
        this.breakfast_2h_bg_max = breakfast_2h_bg_max;
    }

    public double getLunch_2h_bg_max() {
        return lunch_2h_bg_max;
    }

    public void setLunch_2h_bg_max(double lunch_2h_bg_max) {
        this.lunch_2h_bg_max = lunch_2h_bg_max;
    }

    public double getSupper_2h_bg_max() {
        return supper_2h_bg_max;
    }

    public void setSupper_2h_bg_max(double supper_2h_bg_max) {
        this.supper_2h_bg_max = supper_2h_bg_max;
    }

    public double getGlu_min() {
        return glu_min;
    }

    public void setGlu_min(double glu_min) {
        this.glu_min = glu_min;
    }

    public double getBreakfast_2h_bg_min() {
        return breakfast_2h_bg_min;
    }

    public void setBreakfast_2h_bg_min(double breakfast_2h_bg_min) {
        this.breakfast_2h_bg_min = breakfast_2h_bg_min;
    }

    public double getLunch_2h_bg_min() {
        return lunch_2h_bg_min;
    }

    public void setLunch_2h_bg_min(double lunch_2h_bg_min) {
        this.lunch_2h_bg_min = lunch_2h_bg_min;
    }

    public double getSupper_2h_bg_min() {
        return supper_2h_bg_min;
    }

    public void setSupper_2h_bg_min(double supper_2h_bg_min) {
        this.supper_2h_bg_min = supper_2h_bg_min;
    }
}
