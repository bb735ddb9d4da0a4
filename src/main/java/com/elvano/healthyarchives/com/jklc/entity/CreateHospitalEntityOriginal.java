/*
 * Carries an inpatient create-or-update in a simpler form: the common leading strings, an
 * InHospitalInformation in dto, an int type and one flat DrugUseInformation list, with no update,
 * create and delete split. All values are fixed in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建或修改住院信息
 */
public class CreateHospitalEntityOriginal {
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
    private InHospitalInformation dto;
    private int type;
    private ArrayList<DrugUseInformation> list;

    /**
     * dto and list are kept by reference, so changes the caller makes to them afterwards show
     * through this object; null is accepted for both.
     */
    public CreateHospitalEntityOriginal(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, InHospitalInformation dto, int type, ArrayList<DrugUseInformation> list) {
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
        this.dto = dto;
        this.type = type;
        this.list = list;
    }
}
