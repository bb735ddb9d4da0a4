package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * Keyword search with paging; the keyword field is named keyWords, with a capital W, and is
 * serialized under that key.
 */
public class SearchWordReq {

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

    /** 关键字 */
    private String keyWords;

    /** 页数 */
    private int pageIndex;

    /** 每页的大小 */
    private int pageSize;

    /**
     * pageIndex and pageSize are stored unchecked; zero or negative values pass through.
     */
    public SearchWordReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String keyWords, int pageIndex, int pageSize) {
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
        this.keyWords = keyWords;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Output includes accessToken verbatim.
     */
    @Override
    public String toString() {
        return "SearchWordReq{" +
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
                ", keyWords='" + keyWords + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
