/*
 * Request body for deleting one blood pressure entry: the shared signed header fields plus userId,
 * with the record itself in obj. Everything is set once in the constructor, and there are no
 * getters, so only reflection, such as a JSON serializer, can read the fields.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;

/**
 * 删除血压--Request
 */
public class DeleteBloodPressure {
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
    private String userId;
    private String accessToken;
    /**
     * obj is stored by reference, so later changes to the passed BloodPressureAndHeartRate also
     * show up here.
     */
    private BloodPressureAndHeartRate obj;

    public DeleteBloodPressure(String signature, String timestamp, String nonce, String apiVersion, String appVersion,
                               String appType, String uID, String userType, String username, String truename,
                               String userId, String accessToken, BloodPressureAndHeartRate obj) {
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
        this.userId = userId;
        this.accessToken = accessToken;
        this.obj = obj;
    }
}
