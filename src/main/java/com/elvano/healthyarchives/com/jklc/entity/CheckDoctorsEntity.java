/*
 * Request body for checking signing details. It holds the eleven envelope strings plus a name, a
 * number and a type, all fixed in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 校验签约信息
 */
public class CheckDoctorsEntity {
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
    private String sign_name;
    /**
     * sign_number is a string, so leading zeros or letters survive exactly as typed. sign_type is
     * a primitive int code that cannot be null and is passed on as given.
     */
    private String sign_number;
    private int sign_type;

    public CheckDoctorsEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String sign_name, String sign_number, int sign_type) {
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
        this.sign_name = sign_name;
        this.sign_number = sign_number;
        this.sign_type = sign_type;
    }
}
