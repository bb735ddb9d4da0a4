/*
 * Carries the outcome of a phone number check as an error code and message, both only readable
 * here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 手机号校验结果
 */
public class IsPhoneModel {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
