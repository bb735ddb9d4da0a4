/*
 * Holds a user_id, a rank and a relation type, plus the shared signature, timestamp, nonce,
 * version and user fields. Every value, user_id included, is a String set once by the constructor.
 * toString prints them all in declaration order.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class UrlGetReq {

    /** 数据签名 */
    private String signature;

    /** 请求时间 */
    private String timestamp;

    /** UUid */
    private String nonce;

    /** API版本号 */
    private String apiVersion;

    /** 软件版本号 */
    private String appVersion;

    /** 客户端类型:0未知,1Android,2iOS,3Windows */
    private String appType;

    /** 用户ID */
    private String uID;

    /** 用户类型:1匿名用户,2普通用户,3医生 */
    private String userType;

    /** 账户 */
    private String username;

    /** 用户真实姓名 */
    private String truename;

    /** 登录标识 */
    private String accessToken;

    /** userId */
    private String user_id;

    /** 等级 */
    private String rank;

    /** 关联类型 */
    private String type;

    /**
     * user_id is a String here, while ShowSettings holds a field of the same name as an int.
     * Callers must convert numbers to text themselves, e.g. 42 becomes "42".
     */
    public UrlGetReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String user_id, String rank, String type) {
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
        this.rank = rank;
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes every field, user_id included, because all of them are Strings; a null shows as
        // 'null'.
        return "UrlGetReq{" +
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
                ", user_id='" + user_id + '\'' +
                ", rank='" + rank + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
