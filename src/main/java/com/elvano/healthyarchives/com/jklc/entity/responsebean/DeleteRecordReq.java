/*
 * Read-only status pair, errorCode and errorMessage, with getters only and just the default
 * constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 删除、保存体检记录等的应答
 */
public class DeleteRecordReq {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
