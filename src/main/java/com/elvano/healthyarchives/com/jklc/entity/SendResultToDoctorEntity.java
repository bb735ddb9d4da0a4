/*
 * Request body that carries the shared header fields used by every signed call, plus a list of
 * doctors, a master_id and a check_item. Every value is set once in the constructor. There are no
 * getters or setters, so the fields can only be read by reflection, for instance by a JSON
 * serializer.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 把核查结果发给医生
 */
public class SendResultToDoctorEntity {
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
    /**
     * The list reference is stored as passed, not copied, so changes the caller makes to that list
     * after construction show up in this request.
     */
    private ArrayList<DoctorDto> list;
    private int master_id;
    private String check_item;

    public SendResultToDoctorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, ArrayList<DoctorDto> list, int master_id, String check_item) {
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
        this.list = list;
        this.master_id = master_id;
        this.check_item = check_item;
    }
}
