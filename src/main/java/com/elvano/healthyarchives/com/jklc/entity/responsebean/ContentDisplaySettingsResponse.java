/*
 * Read-only response that carries only an int errorCode, with no message.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 保存显示设置的应答
 */
public class ContentDisplaySettingsResponse {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
