/*
 * Request parameters for one page of news comments: the common strings, a String userId, then the
 * news_id, page_index and page_size ints. The paging field names use underscores, unlike pageIndex
 * and pageSize elsewhere. With no accessors, the values are read only by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取资讯评论
 */
public class GetNewsComments {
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
    private int news_id;
    private int page_index;
    private int page_size;

    /**
     * As in the inpatient request, userId comes before accessToken. news_id, page_index and
     * page_size are three adjacent ints.
     */
    public GetNewsComments(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String userId, String accessToken, int news_id, int page_index, int page_size) {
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
        this.news_id = news_id;
        this.page_index = page_index;
        this.page_size = page_size;
    }
}
