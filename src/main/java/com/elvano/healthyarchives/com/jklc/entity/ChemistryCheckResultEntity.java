/*
 * Request body for checking one lab value. It holds the eleven envelope strings plus an item name,
 * a parameter name, a value and a unit, all set in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 校验化验结果
 */
public class ChemistryCheckResultEntity {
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
    private String itemName;
    private String parameterName;
    /**
     * value is a string, not a number, so "5.6" and "5.60" stay distinct and no parsing or range
     * check happens here. The unit travels beside it unchanged.
     */
    private String value;
    private String unit;

    public ChemistryCheckResultEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String itemName, String parameterName, String value, String unit) {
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
        this.itemName = itemName;
        this.parameterName = parameterName;
        this.value = value;
        this.unit = unit;
    }
}
