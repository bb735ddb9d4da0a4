/*
 * Carries the shared header and user fields together with a phone number, a verification code and
 * an appellation. All fourteen fields are Strings, set once by the constructor and read back only
 * through toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class RelevanceMyFamilyReq {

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

    /** 验证码 */
    private String verifyCode;

    /** 手机号 */
    private String phone_num;

    /** 称谓 */
    private String appellation;

    /**
     * Arguments map one to one onto fields in declaration order. phone_num is a String, so leading
     * zeros or a plus sign are kept, and no format check is made.
     */
    public RelevanceMyFamilyReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String verifyCode, String phone_num, String appellation) {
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
        this.verifyCode = verifyCode;
        this.phone_num = phone_num;
        this.appellation = appellation;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, ending with phone_num and appellation; a null field
        // shows as 'null'.
        return "RelevanceMyFamilyReq{" +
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
                ", verifyCode='" + verifyCode + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", appellation='" + appellation + '\'' +
                '}';
    }
}
