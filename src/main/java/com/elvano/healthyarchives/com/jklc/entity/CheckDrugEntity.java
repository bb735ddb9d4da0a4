/*
 * Read-only result in which the error code, the error message and a Message object are all
 * readable, so a caller can show why a save failed.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 通用的保存/提交结果
 */
public class CheckDrugEntity {
    private int errorCode;
    private String errorMessage;
    private Message message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Message getMessage() {
        return message;
    }
}
