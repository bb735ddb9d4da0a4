/*
 * Carries only the eleven shared header fields with no request-specific value, set once by the
 * constructor. The class has no getters, setters or toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class MyBannerReq {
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
     * Every parameter is a String in the same order as the fields, so the compiler cannot catch
     * two swapped arguments.
     */
    public MyBannerReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken) {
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
    }
}
