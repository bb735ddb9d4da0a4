/*
 * Adds two ints, page and type, to the shared header fields. The constructor is its only member
 * besides the fields, and it copies all thirteen arguments in field order.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class MeetingReq {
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
     * page and type are adjacent plain ints, so passing them swapped compiles. Neither is
     * range-checked, and the meaning of each type value is not defined in this class.
     */
    private int page;
    private int type;

    public MeetingReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int page, int type) {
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
        this.page = page;
        this.type = type;
    }
}
