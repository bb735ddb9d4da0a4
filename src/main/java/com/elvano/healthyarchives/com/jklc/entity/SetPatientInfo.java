/*
 * Request body for saving or updating a patient's profile: the common header fields, the user id,
 * a Patient object, display details, and a region given as province, city, district, town and
 * community ids. All 25 values go in through one constructor with no accessors, so callers must
 * pass every argument in the declared order. Many int parameters sit side by side, so swapping two
 * ids still compiles without any warning.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 保存或修改个人信息
 */
public class SetPatientInfo {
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
    private int user_id;
    private Patient patient;
    private String nick_name;
    private String image;
    private String number;
    /**
     * Region ids are plain ints with no check in the constructor. An int cannot be null, so a
     * level the caller does not know must still be sent as some number the caller picks.
     */
    private int provenceId;
    private int cityId;
    private int district_id;
    private int town_id;
    private int community_id;
    private String address;
    private int type;
    private int docId;
    private String docName;

    public SetPatientInfo(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, Patient patient, String nick_name, String image, String number, int provenceId, int cityId, int district_id, int town_id, int community_id, String address, int type, int docId, String docName) {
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
        this.user_id = user_id;
        this.patient = patient;
        this.nick_name = nick_name;
        this.image = image;
        this.number = number;
        this.provenceId = provenceId;
        this.cityId = cityId;
        this.district_id = district_id;
        this.town_id = town_id;
        this.community_id = community_id;
        this.address = address;
        this.type = type;
        this.docId = docId;
        this.docName = docName;
    }
}
