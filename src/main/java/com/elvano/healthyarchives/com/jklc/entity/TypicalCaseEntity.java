/*
 * Request body for one page of typical-case articles: the common header fields, pageIndex and
 * typeArticle. Everything is fixed at construction and there are no getters, so the fields can
 * only be read by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取典型病例
 */
public class TypicalCaseEntity {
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
     * Passed through unchecked, so the caller decides whether paging starts at 0 or 1.
     */
    private int pageIndex;
    private int typeArticle;

    public TypicalCaseEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int pageIndex, int typeArticle) {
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
        this.pageIndex = pageIndex;
        this.typeArticle = typeArticle;
    }
}
