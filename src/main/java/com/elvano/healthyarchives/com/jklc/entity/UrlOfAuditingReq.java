/*
 * Carries seventeen String values, from signature, timestamp and nonce through user and token
 * fields to item, parameter, value, unit, check method and drug usage. All of them are set once
 * through a single constructor. There are no getters or setters, so within this class the values
 * can only be seen through toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class UrlOfAuditingReq {
    /**
     * All fields are private and non-final, yet no method changes them after construction, so an
     * instance keeps the values it was built with.
     */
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
    private String value;
    private String unit;
    private String check_method;
    private String drug_usage;

    /**
     * With seventeen String parameters in a row, the compiler cannot catch two arguments passed in
     * the wrong order, and null arguments are stored as is.
     */
    public UrlOfAuditingReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String itemName, String parameterName, String value, String unit, String check_method, String drug_usage) {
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
        this.check_method = check_method;
        this.drug_usage = drug_usage;
    }

    /**
     * Prints every field verbatim in single quotes, accessToken and signature included, with null
     * Strings shown as 'null'.
     */
    @Override
    public String toString() {
        return "UrlOfAuditingReq{" +
                "signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", nonce='" + nonce + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", uID='" + uID + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", truename='" + truename + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", itemName='" + itemName + '\'' +
                ", parameterName='" + parameterName + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", check_method='" + check_method + '\'' +
                ", drug_usage='" + drug_usage + '\'' +
                '}';
    }
}
