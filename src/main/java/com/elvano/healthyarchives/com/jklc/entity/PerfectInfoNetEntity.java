/*
 * Carries a personal-profile update as one fixed bundle: request metadata and credentials first,
 * then the user's image, nickname and birthday, then names and phones for the doctor, apothecary,
 * nurse and rehabilitative staff. Every value is set once by the single constructor, and the class
 * has no accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 完善个人信息
 */
public class PerfectInfoNetEntity {
    /**
     * These first eleven fields, signature through accessToken, are the same header that opens
     * every other request entity in this package, so keep their names, types and order matching
     * when adding a new request.
     */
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
    private String imgUrl;
    private String nick_name;
    private String doctor_name;
    private String doctor_phone;
    private String birthday;
    private String apothecary_name;
    private String apothecary_phone;
    private String nurse_name;
    private String nurse_phone;
    private String rehabilitative_name;
    private String rehabilitative_phone;

    /**
     * All twenty-two parameters are Strings, so the compiler cannot catch two arguments passed in
     * swapped positions, for example doctor_name and doctor_phone; callers must follow this exact
     * order.
     */
    public PerfectInfoNetEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String imgUrl, String nick_name, String doctor_name, String doctor_phone, String birthday, String apothecary_name, String apothecary_phone, String nurse_name, String nurse_phone, String rehabilitative_name, String rehabilitative_phone) {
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
        this.doctor_name = doctor_name;
        this.doctor_phone = doctor_phone;
        this.birthday = birthday;
        this.apothecary_name = apothecary_name;
        this.apothecary_phone = apothecary_phone;
        this.nurse_name = nurse_name;
        this.nurse_phone = nurse_phone;
        this.rehabilitative_name = rehabilitative_name;
        this.rehabilitative_phone = rehabilitative_phone;
    }
}
