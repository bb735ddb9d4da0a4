/*
 * Packages a post to the signing circle: the shared request header and credentials, then the
 * publish type, text, address, image address, a display flag and an expert id. Everything is set
 * once in the constructor and is never exposed through accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 发布签约圈动态
 */
public class PublishingDynamicsEntity {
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
    private String publish_type;
    private String contexts;
    private String publish_address;
    private String img_address;
    /**
     * show_status and expert_id are plain ints, and no range is checked here.
     */
    private int show_status;
    private int expert_id;

    /**
     * The first fifteen parameters are all Strings, so a misplaced argument compiles without
     * error; pass them in declaration order, with the two ints last.
     */
    public PublishingDynamicsEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String publish_type, String contexts, String publish_address, String img_address, int show_status, int expert_id) {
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
        this.publish_type = publish_type;
        this.contexts = contexts;
        this.publish_address = publish_address;
        this.img_address = img_address;
        this.show_status = show_status;
        this.expert_id = expert_id;
    }
}
