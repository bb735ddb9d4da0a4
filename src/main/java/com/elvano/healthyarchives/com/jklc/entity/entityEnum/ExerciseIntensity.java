package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 每次锻炼运动强度
 */

public enum ExerciseIntensity {
    /**
     * Ordered from the strongest intensity, BIG, to the weakest, SMALL.
     */
    BIG,
    MIDDLE,
    SMALL
}
