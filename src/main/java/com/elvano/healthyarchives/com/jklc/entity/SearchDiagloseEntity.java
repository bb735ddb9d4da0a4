/*
 * Bundles the values for a paged diagnosis search: the identity and token strings, a diagnose_name
 * search text, pageIndex and pageSize. Its only code is a constructor that assigns every argument
 * to the matching field. Because no getters or setters exist, the object is fixed once built.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 搜索诊断
 */
public class SearchDiagloseEntity {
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
     * The search text is stored unchanged. Null or empty text is not rejected here.
     */
    private String diagnose_name;
    private int pageIndex;
    /**
     * No range check is done here. Even a pageSize of 0 is accepted.
     */
    private int pageSize;

    public SearchDiagloseEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String diagnose_name, int pageIndex, int pageSize) {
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
        this.diagnose_name = diagnose_name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
