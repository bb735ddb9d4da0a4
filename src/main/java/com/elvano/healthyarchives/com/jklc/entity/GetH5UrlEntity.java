/*
 * Request parameters for fetching an H5 address: the common signing and identity strings plus an
 * int type. The fields have no accessors, so the object cannot be changed after construction and
 * is read only by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取H5地址
 */
public class GetH5UrlEntity {
    private String signature;
    private String timestamp;
    private String nonce;
    private String apiVersion;
    private String appVersion;
    private String appType;
    private String uID;
    private String userType;
    private String username;
    private String truename;
    private String accessToken;
    private int type;

    /**
     * The eleven String parameters are positional and share one type, so a misordered call
     * compiles silently.
     */
    public GetH5UrlEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int type) {
        this.signature = signature;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.apiVersion = apiVersion;
        this.appVersion = appVersion;
        this.appType = appType;
        this.uID = uID;
        this.userType = userType;
        this.username = username;
        this.truename = truename;
        this.accessToken = accessToken;
        this.type = type;
    }
}
