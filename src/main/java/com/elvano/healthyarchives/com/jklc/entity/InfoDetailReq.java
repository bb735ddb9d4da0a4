/*
 * Bundles the values for one detail request: signing fields (signature, timestamp, nonce), API and
 * app versions, app type, the user's id, type, username and truename, an access token, and an int
 * id.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * All fields are private and have no accessors here, so the twelve-argument constructor is the
 * only place values enter and toString is the only member that reads them.
 */
public class InfoDetailReq {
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
    private int id;

    /**
     * Arguments are positional and all but the last are Strings, so swapping two of them, for
     * example username and truename, still compiles; callers must pass them in exactly this order.
     * id is the only int.
     */
    public InfoDetailReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id) {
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
        this.id = id;
    }

    /**
     * Prints all twelve fields in declaration order, quoting each string and leaving id unquoted.
     */
    @Override
    public String toString() {
        return "InfoDetailReq{" +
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
                ", id=" + id +
                '}';
    }

}
