package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 婚姻
 */

public enum Marriage {
    /**
     * Uses leading commas, so add a new constant as ",NAME" after OTHER.
     */
    MARRIED
    ,SINGLE
    ,WIDOWER
    ,DIVORCE
    ,OTHER
}
