/*
 * Carries the signing and session fields plus a user id and paging values for fetching all exam
 * reports. The constructor sets everything once, no setters exist, and toString is the only reader
 * shown.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：所有-体检报告
 */
public class AllReportReq {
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
     * The three trailing fields are ints, so they always hold a number and never null. Nothing
     * here checks that pageIndex or pageSize is positive.
     */
    private int user_id ;
    private int pageIndex ;
    private int pageSize ;

    /**
     * Arguments run in field order, and the final three are user_id, pageIndex, pageSize, all
     * ints. Swapping pageIndex and pageSize therefore compiles silently.
     */
    public AllReportReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int pageIndex, int pageSize) {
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
        this.user_id = user_id;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Strings print quoted and ints bare. For example, user_id 5, pageIndex 1 and pageSize 20
     * appear as ", user_id=5, pageIndex=1, pageSize=20".
     */
    @Override
    public String toString() {
        return "AllReportReq{" +
                "signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", nonce='" + nonce + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", uID='" + uID + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", truename='" + truename + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", user_id=" + user_id +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
