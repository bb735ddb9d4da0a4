/*
 * Read-only refund reply holding a numeric error code and its message; errorCode reads 0 if it is
 * never filled.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 退款结果
 */
public class RefundModel {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
