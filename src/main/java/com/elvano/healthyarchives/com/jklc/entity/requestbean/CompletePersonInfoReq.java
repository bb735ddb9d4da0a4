/*
 * Carries the signing and session fields plus profile data for completing a personal profile:
 * image URL, nickname, birthday, sex, type, account and an optional doctor name and phone. There
 * are two constructors: the seventeen-argument one leaves doctor_name and doctor_phone null, and
 * the nineteen-argument one sets them too. All fields are Strings, there are no setters or
 * getters, and toString is the only reader.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：完善个人信息--Request
 */
public class CompletePersonInfoReq {
   private String signature ;
    private String timestamp ;
    private String nonce ;
    private String apiVersion ;
    private String appVersion ;
    private String appType ;
    private String uID ;
    private String userType ;
    private String username ;
    private String truename ;
    private String accessToken ;
    private String imgUrl ;
    private String nick_name ;
    private String birthday ;
    private String sex ;
    /**
     * doctor_name and doctor_phone are the only fields the shorter constructor skips, so they stay
     * null unless the longer one is used.
     */
    private String doctor_name ;
    private String doctor_phone ;
    private String type ;
    private String account ;

    /**
     * Ends with sex, type, account. Java picks an overload by argument count, so a
     * seventeen-argument call lands here and leaves both doctor fields null.
     */
    public CompletePersonInfoReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String imgUrl, String nick_name, String birthday, String sex, String type, String account) {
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
        this.imgUrl = imgUrl;
        this.nick_name = nick_name;
        this.birthday = birthday;
        this.sex = sex;
        this.type = type;
        this.account = account;
    }

    /**
     * Takes doctor_name and doctor_phone between sex and type, so type and account shift two
     * places later than in the shorter form. All are Strings, so a misplaced value still compiles.
     */
    public CompletePersonInfoReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String imgUrl, String nick_name, String birthday, String sex, String doctor_name, String doctor_phone, String type, String account) {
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
        this.imgUrl = imgUrl;
        this.nick_name = nick_name;
        this.birthday = birthday;
        this.sex = sex;
        this.doctor_name = doctor_name;
        this.doctor_phone = doctor_phone;
        this.type = type;
        this.account = account;
    }

    /**
     * Prints all nineteen fields in declaration order. After the shorter constructor, the output
     * contains doctor_name='null', doctor_phone='null'.
     */
    @Override
    public String toString() {
        return "CompletePersonInfoReq{" +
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
                ", imgUrl='" + imgUrl + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", doctor_name='" + doctor_name + '\'' +
                ", doctor_phone='" + doctor_phone + '\'' +
                ", type='" + type + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
