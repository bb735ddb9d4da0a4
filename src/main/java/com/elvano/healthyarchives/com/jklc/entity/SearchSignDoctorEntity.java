/*
 * Bundles the values for a doctor lookup: the identity and token strings, a phoneNumber, a
 * queryUserId and a type. The constructor copies every argument into its own private field. The
 * class has no accessors or other logic, so the object is fixed once built.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 查找医生
 */
public class SearchSignDoctorEntity {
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
     * Stored as a plain string. No phone-number format is enforced, and null or empty is accepted.
     */
    private String phoneNumber;
    /**
     * queryUserId and type are unchecked ints. The constructor does not require them to match the
     * phoneNumber or each other.
     */
    private int queryUserId;
    private int type;

    public SearchSignDoctorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String phoneNumber, int queryUserId, int type) {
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
        this.phoneNumber = phoneNumber;
        this.queryUserId = queryUserId;
        this.type = type;
    }
}
