/*
 * Holds ten String fields: the six header strings plus userType, username, verifyType and phone.
 * Unlike most classes in this package it has no uID, truename or accessToken. A single constructor
 * fills the fields and toString prints them.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class GetVerificationCodeReq {
    private String apiVersion;
    private String appType;
    private String appVersion;
    private String nonce;
    private String signature;
    private String timestamp;
    private String userType;
    private String username;
    private String verifyType;
    private String phone;

    /**
     * The first six arguments run apiVersion, appType, appVersion, nonce, signature, timestamp.
     * That order differs from the other request constructors here, so copying a call pattern from
     * another class swaps values without a compile error.
     */
    public GetVerificationCodeReq(String apiVersion, String appType, String appVersion, String nonce, String signature, String timestamp, String userType, String username, String verifyType, String phone) {
        this.apiVersion = apiVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
        this.userType = userType;
        this.username = username;
        this.verifyType = verifyType;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "GetVerificationCodeReq{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", nonce='" + nonce + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", verifyType='" + verifyType + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
