/*
 * Request body for collecting an item. It holds eleven envelope strings, the int theme_id of the
 * collected item and a collect_type string, all set once in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 收藏
 */
public class CollectSignCircleEntity {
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
     * theme_id is a primitive int, so it can never be null. Whatever int the caller passes,
     * including 0, is stored, and collect_type is kept exactly as given.
     */
    private int theme_id;
    private String collect_type;

    public CollectSignCircleEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int theme_id, String collect_type) {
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
        this.theme_id = theme_id;
        this.collect_type = collect_type;
    }
}
