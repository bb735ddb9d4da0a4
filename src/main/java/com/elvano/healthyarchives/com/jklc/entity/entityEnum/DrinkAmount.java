package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 饮酒量
 */

public enum  DrinkAmount {
    /**
     * The order is not by amount: OFTEN comes before SELDOM and EVERYDAY.
     */
    NONE,
    OFTEN,
    SELDOM,
    EVERYDAY
}
