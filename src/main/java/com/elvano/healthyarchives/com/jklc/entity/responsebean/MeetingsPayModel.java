/*
 * Read-only order response with a status pair, plus data kept as a single untyped string that the
 * caller must interpret.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 会议报名下单的应答，data 为支付宝订单信息或 "FREE"
 */
public class MeetingsPayModel {
    private int errorCode;
    private String errorMessage;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getData() {
        return data;
    }
}
