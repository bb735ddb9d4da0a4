/*
 * Holds maximum and minimum values for four lipid measures, chol, hdl, tg and ldl, as eight
 * separate doubles with getters and setters. Each value starts at 0.0 and changes only through its
 * setter, and no method compares a max with its min.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MaxMinLipidsDto {
    private double max_chol;
    private double max_hdl;
    private double max_tg;
    private double max_ldl;
    private double min_chol;
    private double min_hdl;
    private double min_tg;

    /**
     * Lists all four maximums before all four minimums, each in Java's default double form, such
     * as max_chol=5.0 for a value of 5.
     */
    @Override
    public String toString() {
        return "MaxMinLipidsDto{" +
                "max_chol=" + max_chol +
                ", max_hdl=" + max_hdl +
                ", max_tg=" + max_tg +
                ", max_ldl=" + max_ldl +
                ", min_chol=" + min_chol +
                ", min_hdl=" + min_hdl +
                ", min_tg=" + min_tg +
                ", min_ldl=" + min_ldl +
                '}';
    }

    public double getMax_chol() {
        return max_chol;
    }

    public void setMax_chol(double max_chol) {
        this.max_chol = max_chol;
    }

    public double getMax_hdl() {
        return max_hdl;
    }

    public void setMax_hdl(double max_hdl) {
        this.max_hdl = max_hdl;
    }

    public double getMax_tg() {
        return max_tg;
    }

    public void setMax_tg(double max_tg) {
        this.max_tg = max_tg;
    }

    public double getMax_ldl() {
        return max_ldl;
    }

    public void setMax_ldl(double max_ldl) {
        this.max_ldl = max_ldl;
    }

    public double getMin_chol() {
        return min_chol;
    }

    public void setMin_chol(double min_chol) {
        this.min_chol = min_chol;
    }

    public double getMin_hdl() {
        return min_hdl;
    }

    public void setMin_hdl(double min_hdl) {
        this.min_hdl = min_hdl;
    }

    public double getMin_tg() {
        return min_tg;
    }

    public void setMin_tg(double min_tg) {
        this.min_tg = min_tg;
    }

    public double getMin_ldl() {
        return min_ldl;
    }

    public void setMin_ldl(double min_ldl) {
        this.min_ldl = min_ldl;
    }

    /**
     * Declared apart from the other fields but an ordinary instance field like them, and toString
     * prints it last.
     */
    private double min_ldl;
}
