/*
 * Reply to a code request, holding only an error code and a message, both read-only.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 发送验证码的结果
 */
public class GetCheckCode2 {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
