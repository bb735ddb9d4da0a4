/*
 * Carries the signing and session fields plus an int article id as one request object. All fields
 * are fixed by the constructor, and there are no setters, getters or toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：医生语录-根据ID获得文章
 */
public class ArticleDetails {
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
    private int id ;

    /**
     * Takes twelve arguments in field order: eleven Strings for the session, then the int id,
     * which has no null state.
     */
    public ArticleDetails(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id) {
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
        this.id = id;
    }
}
