/*
 * Carries only the error code and message returned when registering with an ID card.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 身份证注册的应答
 */
public class RegistByIdcardRes {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
