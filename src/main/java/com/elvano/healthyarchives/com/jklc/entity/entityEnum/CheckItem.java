package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * Items checked: four blood glucose slots, high and low pressure, and heart rate.
 */
public enum  CheckItem {
    BLOODGLUCOSE_0,
    BLOODGLUCOSE_1,
    BLOODGLUCOSE_2,
    BLOODGLUCOSE_3,
    HYPERTENSION,
    HYPOTENSION,
    HEARTRATE
}
