/*
 * Pairs the shared header fields with one int id. The constructor copies all twelve values, and
 * toString, the only other method, prints them.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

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

    /**
     * As an int, id cannot be null, and any number passed, including 0 or a negative value, is
     * stored without a check.
     */
    private int id;

    /**
     * Eleven String arguments precede the int id in field order, and swapping two of the String
     * arguments still compiles.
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

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, with the String values quoted and id
        // bare, for example id=7.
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
