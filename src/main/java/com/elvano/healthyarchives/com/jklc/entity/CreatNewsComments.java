/*
 * Bundles a news-comment post: the common leading strings, a userId string and one NewsComment,
 * all assigned once by the constructor. No accessors exist, so the fields are never changed after
 * construction except through reflection, which is also the only way to read them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 发表资讯评论
 */
public class CreatNewsComments {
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
    private NewsComment newsComment;

    /**
     * Stores newsComment by reference without copying, so later changes the caller makes to that
     * NewsComment are visible through this object.
     */
    public CreatNewsComments(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String userId, String accessToken, NewsComment newsComment) {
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
        this.newsComment = newsComment;
    }
}
