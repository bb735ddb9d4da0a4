/*
 * Response holder whose only readable value is the error code; errorMessage has no getter.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 添加专家为好友的结果
 */
public class AddExpertModel {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }
}
