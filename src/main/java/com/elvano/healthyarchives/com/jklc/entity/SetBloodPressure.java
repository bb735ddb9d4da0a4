/*
 * Request body for saving an extra health reading: the common header fields plus a userId string
 * and one HealthAddition object. Fields are set only through the constructor and have no
 * accessors, so reflection is the only way to read them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 保存血压等附加监测
 */
public class SetBloodPressure {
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
    private String userId;
    private String accessToken;
    /**
     * Held by reference, so edits to the HealthAddition after construction change what this
     * request carries.
     */
    private HealthAddition obj;

    public SetBloodPressure(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String userId, String accessToken, HealthAddition obj) {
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
        this.userId = userId;
        this.accessToken = accessToken;
        this.obj = obj;
    }
}
