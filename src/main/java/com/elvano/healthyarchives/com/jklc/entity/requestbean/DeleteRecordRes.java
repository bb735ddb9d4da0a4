/*
 * Carries the signing and session fields plus one int id, mt_id, as a request object. Every field
 * is set once by the constructor, and there are no setters or getters. toString is the only
 * reader.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：共用请求Reqesst包含
 *  1.删除家人(根据id)
 *  2.删除体重记录
 */
public class DeleteRecordRes {

    private String signature ;
    private String timestamp ;
    private String nonce ;
    private String apiVersion ;
    private String appVersion ;
    private String appType ;
    private String uID ;
    private String userType ;
    private String username ;
    private String truename ;
    private String accessToken ;
    /**
     * This is the only field beyond the session values, so whatever record is deleted is
     * identified by this one int, which has no null state.
     */
    private int mt_id ; //体重ID

    public DeleteRecordRes(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int mt_id) {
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
        this.mt_id = mt_id;
    }

    /**
     * Prints the eleven session strings quoted and mt_id bare, for example ", mt_id=12".
     */
    @Override
    public String toString() {
        return "DeleteRecordRes{" +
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
                ", mt_id=" + mt_id +
                '}';
    }
}
