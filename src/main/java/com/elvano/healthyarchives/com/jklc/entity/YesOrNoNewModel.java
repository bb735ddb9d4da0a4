/*
 * Mutable result of the daily check, in which errorCode picks the case and errorMessage carries
 * the reason. An int field starts at 0, so an errorCode that is never set reads as the allowed
 * case.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 今天能否新建自测的结果：0 可以，1 不可以（errorMessage 说明原因）
 */
public class YesOrNoNewModel {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
