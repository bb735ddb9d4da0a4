package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 与谁同住
 */

public enum  LiveWith {
    /**
     * This SINGLE answers who the person lives with and is separate from Marriage.SINGLE.
     */
    WITH_LOVER,
    WITH_CHILD,
    WITH_NANNY,
    SINGLE
}
