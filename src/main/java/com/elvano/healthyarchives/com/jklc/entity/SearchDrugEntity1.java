/*
 * Packages the values for a paged drug search: the identity and token strings, a drug_name search
 * text, pageIndex and pageSize. The constructor performs direct field assignment with no checks.
 * The class defines no accessors, so the values can be read only through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 搜索药品
 */
public class SearchDrugEntity1 {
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
     * Kept as passed. Trimming or rejecting an empty name is left to the caller.
     */
    private String drug_name;
    private int pageIndex;
    /**
     * Both paging ints are stored as given. Nothing relates them to any total count.
     */
    private int pageSize;

    public SearchDrugEntity1(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String drug_name, int pageIndex, int pageSize) {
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
        this.drug_name = drug_name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
