/*
 * Pairs the shared header fields with an int news_id. The constructor stores all twelve values and
 * toString prints them, with no getters or setters.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class ReceiveNewsByIdReq {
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
     * news_id is a primitive int, so it is never null, and 0 or a negative id is accepted as is.
     */
    private int news_id;

    /**
     * Only news_id differs in type from the other arguments, so swapping any two of the eleven
     * String arguments still compiles.
     */
    public ReceiveNewsByIdReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int news_id) {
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
        this.news_id = news_id;
    }

    @Override
    public String toString() {
        // The String fields are printed in quotes and news_id bare at the end, for example
        // news_id=3.
        return "ReceiveNewsByIdReq{" +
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
                ", news_id=" + news_id +
                '}';
    }
}
