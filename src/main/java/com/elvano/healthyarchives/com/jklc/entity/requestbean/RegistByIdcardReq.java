/*
 * Bundles the data for a registration by identity card number. It holds the shared header and user
 * fields, then a password, the card number, a password-recovery question type and its answer. The
 * constructor fills every field once and toString renders them all. There are no setters, so an
 * instance cannot change after construction.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class RegistByIdcardReq {
    /** 数据签名 */
    private String signature;

    /** 请求时间 */
    private String timestamp;

    /** UUID */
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

    /** 密码 */
    private String password;

    /** 身份证号 */
    private String idCard;

    /** 找回密码问题类型: 1您母亲的姓名,2您小学班主任的名字,3您最爱看的一本书,4您的小学校名,5您爸爸的姓名 */
    private String mb_type;

    /** 找回密码问题回答 */
    private String mb_answer;

    /**
     * Takes fifteen String parameters in field order. mb_type is kept as a String, so a question
     * number such as 3 is passed as "3", and nothing checks that it lies in the 1 to 5 range
     * listed on the field.
     */
    public RegistByIdcardReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String password, String idCard, String mb_type, String mb_answer) {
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
        this.password = password;
        this.idCard = idCard;
        this.mb_type = mb_type;
        this.mb_answer = mb_answer;
    }

    @Override
    public String toString() {
        // Prints every one of the fifteen fields verbatim between single quotes; a null value
        // appears as 'null'.
        return "RegistByIdcardReq{" +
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
                ", password='" + password + '\'' +
                ", idCard='" + idCard + '\'' +
                ", mb_type='" + mb_type + '\'' +
                ", mb_answer='" + mb_answer + '\'' +
                '}';
    }
}
