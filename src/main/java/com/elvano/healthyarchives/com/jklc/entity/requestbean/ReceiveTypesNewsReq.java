/*
 * Holds the parameters of one request for a page of articles, which the field comments describe as
 * notices or health tips. It carries the shared signature, timestamp, nonce, version and user
 * fields, plus a page position and an article type. A caller fills every field through the single
 * constructor. All fields are private and the class has no setters or getters, so toString is the
 * only method that exposes the values.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class ReceiveTypesNewsReq {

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

    /** 页数 */
    private int pageIndex;

    /** 每页的大小 */
    private int pageSize;

    /** 新闻或通知（公告）获取类型:notice:信息公告(健康档案通)，news:健康小知识 */
    private String article_type;

    /**
     * Arguments are positional and all of them except pageIndex and pageSize are Strings, so
     * swapping two strings still compiles. Nothing is checked, so null, empty or zero values are
     * stored exactly as given.
     */
    public ReceiveTypesNewsReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int pageIndex, int pageSize, String article_type) {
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
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.article_type = article_type;
    }

    @Override
    public String toString() {
        // A null String field prints as the text null inside quotes, e.g. truename='null'. The int
        // fields print without quotes, e.g. pageIndex=1, pageSize=10.
        return "ReceiveTypesNewsReq{" +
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
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", article_type='" + article_type + '\'' +
                '}';
    }
}
