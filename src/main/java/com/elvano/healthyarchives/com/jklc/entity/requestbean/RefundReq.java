/*
 * Carries the fields of a refund request for one order: the shared signature, timestamp, nonce,
 * version and user fields, plus the order id, a reason and a longer explanation. Values go in once
 * through the constructor and stay fixed, since the class has no setters.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class RefundReq {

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

    /** 订单ID */
    private String orderId;

    /** 退款原因 */
    private String reason;

    /** 具体原因 */
    private String explain;

    /**
     * Stores all fourteen String arguments in declaration order without checks. The class has no
     * toString override, so printing an instance gives Object's class name and hash code form.
     */
    public RefundReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String orderId, String reason, String explain) {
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
        this.orderId = orderId;
        this.reason = reason;
        this.explain = explain;
    }
}
