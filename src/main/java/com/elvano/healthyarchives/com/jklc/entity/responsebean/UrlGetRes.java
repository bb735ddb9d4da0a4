/*
 * Holds the reply that returns an H5 page address, along with an error code and a message.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 获取 H5 地址的应答
 */
public class UrlGetRes {
    private int errorCode;
    private String errorMessage;
    /**
     * Address string as sent by the server; it is used as is.
     */
    private String url;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }
}
