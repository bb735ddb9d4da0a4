/*
 * Holds the largest and smallest weight as doubles; both read 0.0 until something assigns them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 体重的最大最小值
 */
public class MaxMinWeightDto {
    private double max_weight;
    private double min_weight;

    public double getMax_weight() {
        return max_weight;
    }

    public double getMin_weight() {
        return min_weight;
    }
}
