/*
 * Carries the shared signature, timestamp, nonce, version and user fields, with an optional
 * user_id and select_type. The shorter constructor fills only the shared fields and leaves both
 * ints at their default of 0; the longer one also sets them. toString prints all thirteen fields
 * either way.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class ShowSettings {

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

    /** 用户id */
    private int user_id;

    /** 查询类型 */
    private int select_type;

    /**
     * Leaves user_id and select_type at 0, so toString shows user_id=0, select_type=0. This looks
     * the same as an explicit 0 passed to the longer constructor.
     */
    public ShowSettings(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken) {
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
    }

    /**
     * Repeats the eleven shared assignments instead of delegating with this(...). A new shared
     * field must therefore be added to both constructors.
     */
    public ShowSettings(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int select_type) {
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
        this.select_type = select_type;
    }

    @Override
    public String toString() {
        // Prints ints without quotes and Strings in quotes, e.g. userType='2', user_id=15.
        return "ShowSettings{" +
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
                ", select_type=" + select_type +
                '}';
    }
}
