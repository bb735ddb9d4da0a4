/*
 * Bundles the header fields shared by the requests in this package with a type code, an untyped
 * payload and a date string. The header fields are signature, timestamp, nonce, the version and
 * type strings, the user identity and the access token. The class declares no accessors or
 * toString, so the fourteen values given to the constructor are the only ones it holds.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class FindCauseAddReq {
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
     * Typed as Object, so any value, null included, is accepted without a check.
     */
    private Object testObject;
    private String date;

    public FindCauseAddReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int type, Object testObject, String date) {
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
        this.testObject = testObject;
        this.date = date;
    }
}
