/*
 * Carries one create-or-modify diet request: the common leading strings, an int userId and a
 * DietInformation, fixed at construction with no accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 新建或修改饮食
 */
public class CreateEatEntity {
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
     * userId here is an int, unlike the String userId in CreatNewsComments and CreateAHealthTest,
     * so callers must pass it as a number and it can never be null.
     */
    private int userId;
    /**
     * information is stored by reference, and the constructor accepts null.
     */
    private DietInformation information;

    public CreateEatEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int userId, DietInformation information) {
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
        this.userId = userId;
        this.information = information;
    }
}
