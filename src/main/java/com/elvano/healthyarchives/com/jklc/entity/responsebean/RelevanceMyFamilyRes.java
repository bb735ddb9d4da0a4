/*
 * Carries only the error code and message returned when linking a family member by phone number.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 按手机号关联家庭成员的应答
 */
public class RelevanceMyFamilyRes {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
