package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 锻炼频率
 */

public enum ExerciseFrequency {
    /**
     * The order is not by frequency: SEVERAL comes before SELDOM and EVERYDAY.
     */
    NEVER,
    SEVERAL,
    SELDOM,
    EVERYDAY
}
