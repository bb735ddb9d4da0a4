/*
 * Request parameters for fetching the details of an abnormal monitoring reading: the common
 * strings, an int user_id, and the create_date and check_time strings that identify the reading.
 * With no accessors, the values are read only by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取监测异常时的相关信息
 */
public class GetMonitorAbnormalEntity {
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
    private String create_date;
    private String check_time;

    /**
     * Thirteen of the fourteen parameters are Strings, including create_date and check_time after
     * user_id. Only position tells them apart from the header strings.
     */
    public GetMonitorAbnormalEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, String create_date, String check_time) {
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
        this.create_date = create_date;
        this.check_time = check_time;
    }
}
