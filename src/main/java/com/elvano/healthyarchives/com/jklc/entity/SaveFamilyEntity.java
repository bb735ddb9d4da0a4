/*
 * Joins the shared fields signature through accessToken and user_id with a FamilyHistory object
 * and a type code in a single save request. There is no record id, and all state comes from the
 * constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 病史保存（家族史，type=7）
 */
public class SaveFamilyEntity {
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
    private int user_id;
    private FamilyHistory familyHistory;
    private int type;

    /**
     * Stores familyHistory by reference, so changes the caller makes to that object after
     * construction are seen through this request. type is taken from the caller unchecked.
     */
    public SaveFamilyEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, FamilyHistory familyHistory, int type) {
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
        this.familyHistory = familyHistory;
        this.type = type;
    }
}
