/*
 * Carries only the error code and message returned after changing the password of an ID-card
 * account.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 身份证账号修改密码的应答
 */
public class VmodifyIdcardPwRes {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
