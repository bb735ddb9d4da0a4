/*
 * Carries the signing and session fields plus a relation type, an ID-card number and a
 * verification code for adding a family member by ID card. Every field is set once by the
 * constructor, and there are no setters or getters. toString is the only member that reads the
 * fields back.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：根据身份证添加家人--Request
 */
public class AddMyFamilyByIdcardReq {

    private String signature;
    private String timestamp;
    private String nonce;
    private String apiVersion;
    private String appVersion;
    private String appType;
    private String uID;
    private String userType;
    private String username;
    private String truename;
    private String accessToken;
    private String appellation;//亲属类型
    private String id_card;//身份证
    private String password;//验证码


    /**
     * The fourteen String parameters follow field order, ending with appellation, id_card,
     * password. Because all are Strings, a misordered call compiles and sends values under the
     * wrong names.
     */
    public AddMyFamilyByIdcardReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String appellation, String id_card, String password) {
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
        this.appellation = appellation;
        this.id_card = id_card;
        this.password = password;
    }

    /**
     * Lists each field as name='value' in declaration order. A null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "AddMyFamilyByIdcardReq{" +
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
                ", appellation='" + appellation + '\'' +
                ", id_card='" + id_card + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
