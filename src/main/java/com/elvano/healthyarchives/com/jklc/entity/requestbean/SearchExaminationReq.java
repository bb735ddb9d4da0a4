/*
 * Holds a paged keyword search over examination item names, alongside the usual access token,
 * user, nonce, timestamp, signature and version fields. Unlike the sibling requests, its field and
 * constructor order begins with accessToken and uID. Its userType is an int here, not a String.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class SearchExaminationReq {

    /** 登录标识 */
    private String accessToken;

    /** 用户ID */
    private String uID;

    /** 用户类型:1匿名用户,2普通用户,3医生 */
    private int userType;

    /** 账户 */
    private String username;

    /** 用户真实姓名 */
    private String truename;

    /** UUid */
    private String nonce;

    /** 请求时间 */
    private String timestamp;

    /** 数据签名 */
    private String signature;

    /** API版本号 */
    private String apiVersion;

    /** 软件版本号 */
    private String appVersion;

    /** 客户端类型:0未知,1Android,2iOS,3Windows */
    private String appType;

    /** 关键字（体检项名称） */
    private String keyword;

    /** 数据页码 */
    private int pageIndex;

    /** 数据每页的大小 */
    private int pageSize;

    /**
     * Stores fourteen positional arguments without checks. pageIndex and pageSize may be zero or
     * negative and are kept as given, and keyword may be null or empty.
     */
    public SearchExaminationReq(String accessToken, String uID, int userType, String username, String truename, String nonce, String timestamp, String signature, String apiVersion, String appVersion, String appType, String keyword, int pageIndex, int pageSize) {
        this.accessToken = accessToken;
        this.uID = uID;
        this.userType = userType;
        this.username = username;
        this.truename = truename;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.signature = signature;
        this.apiVersion = apiVersion;
        this.appVersion = appVersion;
        this.appType = appType;
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // userType is concatenated without quotes because it is an int. A value of 3 therefore
        // prints as userType=3, where the String-typed siblings print userType='3'.
        return "SearchExaminationReq{" +
                "accessToken='" + accessToken + '\'' +
                ", uID='" + uID + '\'' +
                ", userType=" + userType +
                ", username='" + username + '\'' +
                ", truename='" + truename + '\'' +
                ", nonce='" + nonce + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", signature='" + signature + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", keyword='" + keyword + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
