/*
 * Read-only response that holds only an int status code, errorCode, with no message.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 校验验证码的应答
 */
public class CheckVerificationCodeRes {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
