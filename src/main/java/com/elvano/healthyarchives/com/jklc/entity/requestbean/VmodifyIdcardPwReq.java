/*
 * Holds an id card number, a password, and a question type with its answer. It also carries the
 * version, client type, nonce, signature, timestamp and user type fields. Like RegistByPhoneReq it
 * has no uID, username or accessToken field, and its fields begin with apiVersion.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class VmodifyIdcardPwReq {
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
     * Set only by the constructor; the class has no setters, so the value stays fixed afterwards.
     */
    private String password;

    /**
     * Kept as a String, so a numeric type code must be passed in text form, e.g. "2".
     */
    private String question_type;

    private String question_answer;

    /**
     * Held as a String, so leading zeros and non-digit characters are kept exactly as given.
     */
    private String id_card;

    /**
     * Takes eleven String parameters in field order, starting with apiVersion; nothing is
     * validated.
     */
    public VmodifyIdcardPwReq(String apiVersion, String appType, String appVersion, String nonce, String signature, String timestamp, String userType, String password, String question_type, String question_answer, String id_card) {
        this.apiVersion = apiVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
        this.userType = userType;
        this.password = password;
        this.question_type = question_type;
        this.question_answer = question_answer;
        this.id_card = id_card;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, each quoted, in declaration order.
        return "VmodifyIdcardPwReq{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", nonce='" + nonce + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userType='" + userType + '\'' +
                ", password='" + password + '\'' +
                ", question_type='" + question_type + '\'' +
                ", question_answer='" + question_answer + '\'' +
                ", id_card='" + id_card + '\'' +
                '}';
    }
}
