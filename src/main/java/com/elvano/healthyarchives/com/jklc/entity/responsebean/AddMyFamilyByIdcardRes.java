/*
 * Read-only status response: errorCode gives the outcome and errorMessage its text, and only
 * reflection can set them.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 按身份证添加家庭成员的应答
 */
public class AddMyFamilyByIdcardRes {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
