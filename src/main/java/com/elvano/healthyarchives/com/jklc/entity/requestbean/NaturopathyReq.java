/*
 * Adds an int pageIndex to the shared header fields. The constructor is its only method and stores
 * all twelve arguments as given.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class NaturopathyReq {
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
     * No range check is made, so the class stores 0, a negative number or any other int the caller
     * supplies for pageIndex.
     */
    private int pageIndex;

    public NaturopathyReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int pageIndex) {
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
        this.pageIndex = pageIndex;
    }
}
