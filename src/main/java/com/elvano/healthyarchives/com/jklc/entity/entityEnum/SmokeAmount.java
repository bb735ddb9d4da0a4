package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 抽一支烟的时间
 */

public enum  SmokeAmount {
    /**
     * Only the order of the three levels is kept here; no time thresholds are stored.
     */
    FIRST_LEVEL,
    SECOND_LEVEL,
    THIRD_LEVEL
}
