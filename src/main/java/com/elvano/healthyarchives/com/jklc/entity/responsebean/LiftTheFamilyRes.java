/*
 * Read-only response that carries only errorCode, with no message field.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 解除家庭成员的应答
 */
public class LiftTheFamilyRes {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
