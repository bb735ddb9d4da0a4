/*
 * Reply carrying one page address; only url has a getter, so the error fields are never read
 * through code.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 化验检查的H5地址
 */
public class GetChemistryCheckUrl {
    private int errorCode;
    private String errorMessage;
    private String url;

    public String getUrl() {
        return url;
    }
}
