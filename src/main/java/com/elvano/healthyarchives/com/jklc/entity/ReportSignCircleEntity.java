/*
 * Bundles a report against a signing-circle post: the shared request header and credentials, plus
 * the post's topic_id, a user_id and a free-text reason, all fixed by the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 举报签约圈动态
 */
public class ReportSignCircleEntity {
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
    private int topic_id;
    private int user_id;
    private String reason;

    /**
     * The eleven String header parameters come first, then the two ints with topic_id before
     * user_id; swapping those two ints compiles without complaint.
     */
    public ReportSignCircleEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int topic_id, int user_id, String reason) {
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
        this.topic_id = topic_id;
        this.user_id = user_id;
        this.reason = reason;
    }
}
