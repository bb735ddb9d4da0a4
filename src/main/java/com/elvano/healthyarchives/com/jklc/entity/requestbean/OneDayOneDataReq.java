/*
 * Adds an int id and an int type to the shared header fields. Its constructor copies all thirteen
 * values, and the class has no other methods.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class OneDayOneDataReq {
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
    private int type;//1是运动2是饮食

    /**
     * id and type are the last two arguments and both ints, so swapping them compiles. type
     * accepts any int, not only the two values noted on its field.
     */
    public OneDayOneDataReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id, int type) {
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
        this.type = type;
    }
}
