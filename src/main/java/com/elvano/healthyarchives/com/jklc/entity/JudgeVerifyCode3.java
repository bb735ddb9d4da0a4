/*
 * Carries the outcome of a verification code check as an error code and message, both only
 * readable here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 验证码校验结果
 */
public class JudgeVerifyCode3 {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
