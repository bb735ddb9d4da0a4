/*
 * Requests records for one family archive id over a range from a start month to an end month. A
 * flag says whether records from the health-archive service are included, and the shared header
 * and user fields are carried too. The class has no toString, so printing an instance shows
 * Object's default form.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class WaistTypdReq {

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

    /** 家庭档案ID */
    private int id;

    /** 开始年月 */
    private String startTime;

    /** 结束年月 */
    private String endTime;

    /** 是否包含健康档案通记录：1 是 0 否 */
    private int type;

    /**
     * startTime and endTime are Strings, so nothing checks their format or that the start comes
     * before the end. type is an int flag whose field comment defines 1 and 0, but any other int
     * is also stored as given.
     */
    public WaistTypdReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id, String startTime, String endTime, int type) {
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
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }
}
