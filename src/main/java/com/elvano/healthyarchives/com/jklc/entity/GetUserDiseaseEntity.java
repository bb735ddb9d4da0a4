/*
 * Request parameters carrying the common signing and identity strings plus one int id. The same
 * class serves several calls, and nothing here records which kind of id was given. With no
 * accessors, the values are read only by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用户id（列表）或记录id（详情、删除）
 */
public class GetUserDiseaseEntity {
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
     * The caller alone decides what id means, so pass the id that matches the call being made.
     */
    public GetUserDiseaseEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id) {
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
}
