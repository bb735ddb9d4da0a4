/*
 * Carries the signing and session fields plus friend_id as one request to add an expert.
 * Everything is set once through the constructor, since there are no setters or getters.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 添加专家
 */
public class AddExpertReq {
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
     * An int rather than a String, so it has no null state. An unset id arrives as whatever int
     * the caller passes, 0 included.
     */
    private int friend_id ;

    public AddExpertReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int friend_id) {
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
        this.friend_id = friend_id;
    }
}
