/*
 * Identifies one expert by a numeric id, together with the shared signature, timestamp, nonce,
 * version and user fields. The constructor sets every field, and the class offers no other way to
 * change or read them.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class SingleExpertReq {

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

    /** 专家ID */
    private int id;

    /**
     * id is the only int field. A caller who passes 0 stores 0, which is also the default for an
     * unset int, so the two cases look the same.
     */
    public SingleExpertReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id) {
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
    }
}
