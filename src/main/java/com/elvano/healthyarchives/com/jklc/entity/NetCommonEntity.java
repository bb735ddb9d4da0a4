/*
 * Common call result with an error code, an error message and a token string, all read-only here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 通用结果
 */
public class NetCommonEntity {
    private int errorCode;
    private String errorMessage;
    private String token;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getToken() {
        return token;
    }
}
