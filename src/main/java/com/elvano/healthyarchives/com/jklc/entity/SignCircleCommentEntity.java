/*
 * Request body for adding or deleting a comment on a topic. It carries the common header fields,
 * then the comment's id, topic, text, sender and receiver user ids, a status string, a
 * comment_type and an audio length. Values are fixed in the constructor and the class itself never
 * reads them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 添加或删除话题评论
 */
public class SignCircleCommentEntity {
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
    private int id;
    private int topic_id;
    private String content;
    private int from_uid;
    private int to_uid;
    private String status;
    private int comment_type;
    private String audio_length;

    /**
     * Five int arguments (id, topic_id, from_uid, to_uid, comment_type) are mixed in with Strings.
     * Passing from_uid and to_uid in the wrong order still compiles.
     */
    public SignCircleCommentEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id, int topic_id, String content, int from_uid, int to_uid, String status, int comment_type, String audio_length) {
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
        this.topic_id = topic_id;
        this.content = content;
        this.from_uid = from_uid;
        this.to_uid = to_uid;
        this.status = status;
        this.comment_type = comment_type;
        this.audio_length = audio_length;
    }
}
