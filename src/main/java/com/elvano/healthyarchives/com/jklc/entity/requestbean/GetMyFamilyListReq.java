/*
 * Holds the shared header fields plus a numeric user_id. A single constructor sets all twelve
 * fields, toString prints them, and the class has no other methods.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class GetMyFamilyListReq {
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
     * Being a primitive int, user_id can never be null. A caller with no id still has to pass a
     * number, and 0 or a negative value is accepted.
     */
    private int user_id;

    /**
     * Eleven String arguments come first in field order, and swapping any two of them still
     * compiles, so the order here must be followed exactly.
     */
    public GetMyFamilyListReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id) {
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
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // user_id is printed without quotes, unlike the eleven String fields, so an id of 42
        // appears as user_id=42.
        return "GetMyFamilyListReq{" +
                "signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", nonce='" + nonce + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", uID='" + uID + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", truename='" + truename + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", user_id=" + user_id +
                '}';
    }
}
