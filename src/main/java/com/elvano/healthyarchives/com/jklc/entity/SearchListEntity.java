/*
 * Carries the values for a title search over articles: the identity and token strings, a type, a
 * title and a pageIndex. Unlike the other search classes, it has no pageSize field. The
 * constructor assigns each argument directly. Without accessors, the fields can be read only
 * through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 按标题搜索文章
 */
public class SearchListEntity {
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
    private int type;
    /**
     * Any text, including null or empty, is stored. No matching rule is applied here.
     */
    private String title;
    /**
     * Only the page number is carried here, not a page size. The constructor applies no range
     * check to it.
     */
    private int pageIndex;

    public SearchListEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int type, String title, int pageIndex) {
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
        this.type = type;
        this.title = title;
        this.pageIndex = pageIndex;
    }
}
