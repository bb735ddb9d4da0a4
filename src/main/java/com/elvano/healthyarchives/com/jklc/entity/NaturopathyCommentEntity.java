/*
 * Bundles seventeen values for a comment call: eleven strings of request and user metadata,
 * followed by ids, type codes, text content and an audio length.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 自然疗法评论
 */
public class NaturopathyCommentEntity {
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
    private int mtId;
    private int id;
    private int type;
    private String content;
    private int commentType;
    private int audioLength;

    /**
     * All fields are set once here and there are no getters, so the values can be read only by
     * code that accesses private fields directly, such as reflection-based serialization.
     * Parameters are positional and several share a type, so swapping mtId, id and type, or two
     * string arguments, compiles without error.
     */
    public NaturopathyCommentEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int mtId, int id, int type, String content, int commentType, int audioLength) {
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
        this.mtId = mtId;
        this.id = id;
        this.type = type;
        this.content = content;
        this.commentType = commentType;
        this.audioLength = audioLength;
    }
}
