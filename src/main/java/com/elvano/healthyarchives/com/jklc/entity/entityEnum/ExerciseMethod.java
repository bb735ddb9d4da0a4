package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 锻炼方式
 */

public enum ExerciseMethod {
    /**
     * OTHERS covers any exercise method not listed here.
     */
    WALK,
    SWIMMING,
    BALL,
    DANCING,
    TRAVELLING,
    OTHERS
}
