/*
 * Holds a phone-number registration request. It carries the version, client type, nonce,
 * signature, timestamp and user type fields, with the phone number as username, a password and the
 * SMS verification code. Unlike most sibling requests it has no uID, truename or accessToken
 * field.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class RegistByPhoneReq {

    /** API版本号 */
    private String apiVersion;

    /** 客户端类型:0未知,1Android,2iOS,3Windows */
    private String appType;

    /** 软件版本号 */
    private String appVersion;

    /** UUid */
    private String nonce;

    /** 数据签名 */
    private String signature;

    /** 请求时间 */
    private String timestamp;

    /** 用户类型:1匿名用户,2普通用户,3医生 */
    private String userType;

    /**
     * 用户名，用于登陆的手机号码
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 手机验证码
     */
    private String verifyCode;

    /**
     * The parameter order starts with apiVersion rather than signature, matching this class's
     * field order. An argument list copied from another request class would therefore put its
     * values in the wrong fields without any compile error.
     */
    public RegistByPhoneReq(String apiVersion, String appType, String appVersion, String nonce, String signature, String timestamp, String userType, String username, String password, String verifyCode) {
        this.apiVersion = apiVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
        this.userType = userType;
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        // Prints the ten fields in declaration order, with each String value quoted.
        return "RegistByPhoneReq{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", nonce='" + nonce + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }
}
