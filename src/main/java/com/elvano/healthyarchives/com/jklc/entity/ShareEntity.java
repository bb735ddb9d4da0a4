/*
 * Response holder for sharing an article: an error code and message plus the share url and summary
 * text, set and read through plain getters and setters. errorCode is an int, so it stays 0 until
 * setErrorCode runs, while the String fields stay null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 资讯分享地址和摘要
 */
public class ShareEntity {
    private int errorCode;
    private String errorMessage;
    private String url;
    private String summary;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
