/*
 * Like or comment call result; only the error code has a getter.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 点赞、评论结果
 */
public class NewCommonEntity {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }
}
