/*
 * Wraps one CoronaryDisease assessment in the shared request envelope of signature, timestamp,
 * nonce, versions, user fields and access token. Every value is set once through the constructor,
 * and none can be changed afterwards.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 添加/修改冠心病评估
 */
public class AddCoronaryEntity {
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
    /**
     * The constructor keeps the caller's object, not a copy, and accepts null without any check,
     * while the envelope strings are still filled.
     */
    private CoronaryDisease coronaryDisease;

    public AddCoronaryEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, CoronaryDisease coronaryDisease) {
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
        this.coronaryDisease = coronaryDisease;
    }
}
