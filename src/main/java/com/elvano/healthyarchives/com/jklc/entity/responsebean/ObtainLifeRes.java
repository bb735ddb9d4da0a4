/*
 * Read-only response that pairs errorCode and errorMessage with one Life object, returned by
 * getLife and without a setter.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 生活方式评估的应答
 */
public class ObtainLifeRes {
    private int errorCode;
    private String errorMessage;
    private Life life;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Life getLife() {
        return life;
    }
}
