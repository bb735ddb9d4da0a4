/*
 * Result of a save call as an error code and message, read-only through getters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 保存结果
 */
public class Message {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
