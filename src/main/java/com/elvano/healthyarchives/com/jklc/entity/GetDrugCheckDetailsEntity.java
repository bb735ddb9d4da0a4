/*
 * Forms the request body for one medication check's details: the common session strings plus
 * master_id and a date string, all set once in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取用药校验结果详情
 */
public class GetDrugCheckDetailsEntity {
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
     * master_id is a primitive int and always has a value, while date may be null. Both are sent,
     * and the class does not check that they refer to the same check.
     */
    private int master_id;
    private String date;

    public GetDrugCheckDetailsEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int master_id, String date) {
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
        this.master_id = master_id;
        this.date = date;
    }
}
