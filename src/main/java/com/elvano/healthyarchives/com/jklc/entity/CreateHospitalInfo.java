/*
 * Packs a new inpatient entry: the common leading strings, a userId string, a create_date string,
 * an array of medical-record strings and a description, all set once by the constructor. No
 * accessors exist, so the values can be read only through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 新建住院信息
 */
public class CreateHospitalInfo {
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
    private String create_date;
    /**
     * medical_record_list keeps the caller's array itself, so writing to an element of that array
     * later changes what this object holds; a null or zero-length array is accepted.
     */
    private String[] medical_record_list;
    private String description;

    public CreateHospitalInfo(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String userId, String accessToken, String create_date, String[] medical_record_list, String description) {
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
        this.create_date = create_date;
        this.medical_record_list = medical_record_list;
        this.description = description;
    }
}
