/*
 * Forms the request body for fetching medication check results on one date: the common session
 * strings followed by the date string, all set once in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 按日期获取用药校验结果
 */
public class GetDrugCheckDateEntity {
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
     * date is passed through as given; no format is enforced here, and an empty or null date is
     * stored unchanged.
     */
    private String date;

    public GetDrugCheckDateEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String date) {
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
        this.date = date;
    }
}
