/*
 * Request parameters for a single visit record: the common strings plus two ints, user_id for the
 * owner and infoId for the record. With no accessors, the values never change after construction
 * and are read only by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取就诊记录详情
 */
public class GetSelfDiagnoseEntity {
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
    private int infoId;

    /**
     * user_id and infoId are adjacent ints. Swapping them compiles and asks for a different
     * record.
     */
    public GetSelfDiagnoseEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int infoId) {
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
        this.infoId = infoId;
    }
}
