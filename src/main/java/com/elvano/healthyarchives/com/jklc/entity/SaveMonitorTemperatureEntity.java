/*
 * Carries one temperature save request as plain data: eleven request header strings, a numeric
 * user id and type code, a date, a Temperature value, and the values isEditDate, new0rEdit and
 * oldDate. The single constructor sets every field once. The class has no getters or setters, so
 * nothing outside it can read these fields except by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 健康监测保存（体温）
 */
public class SaveMonitorTemperatureEntity {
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
    private int type;
    private String date;
    private Temperature temperature;
    private int isEditDate;
    private int new0rEdit;
    private String oldDate;

    /**
     * Parameters bind by position, so swapping date and oldDate, or isEditDate and new0rEdit, at a
     * call site still compiles and silently stores the values in the wrong fields.
     */
    public SaveMonitorTemperatureEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int type, String date, Temperature temperature, int isEditDate, int new0rEdit, String oldDate) {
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
        this.type = type;
        this.date = date;
        this.temperature = temperature;
        this.isEditDate = isEditDate;
        this.new0rEdit = new0rEdit;
        this.oldDate = oldDate;
    }
}
