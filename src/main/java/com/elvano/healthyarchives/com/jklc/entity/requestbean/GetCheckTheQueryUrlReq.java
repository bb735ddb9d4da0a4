/*
 * Carries the shared header fields plus one item name. Its only behaviour is a constructor that
 * copies all twelve String arguments into fields and a toString that prints them. It has no
 * getters or setters, so its own methods cannot read or change values after construction.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class GetCheckTheQueryUrlReq {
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
    private String itemName;

    /**
     * All twelve parameters are Strings, so passing two of them in swapped order compiles without
     * warning, and callers must follow exactly this order.
     */
    public GetCheckTheQueryUrlReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String itemName) {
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
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        // Every field, itemName included, appears in declaration order with its value in single
        // quotes, and a null value prints as 'null'.
        return "GetCheckTheQueryUrlReq{" +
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
                ", itemName='" + itemName + '\'' +
                '}';
    }
}
