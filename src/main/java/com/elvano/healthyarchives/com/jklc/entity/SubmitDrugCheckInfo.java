/*
 * Request body for submitting a drug check: the common header fields, the patient's id and the
 * list of current drug uses. Everything is set in the constructor and there are no accessors, so
 * the fields can only be read by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 提交用药核查
 */
public class SubmitDrugCheckInfo {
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
    private int patient_id;
    private ArrayList<CurrentDrugUse> currentDrugUse;

    public SubmitDrugCheckInfo(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int patient_id, ArrayList<CurrentDrugUse> currentDrugUse) {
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
        this.patient_id = patient_id;
        // Keeps the caller's list object rather than a copy, so adding to or clearing that list
        // later changes this request.
        this.currentDrugUse = currentDrugUse;
    }
}
