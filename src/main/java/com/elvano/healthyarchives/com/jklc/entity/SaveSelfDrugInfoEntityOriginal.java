/*
 * Holds the values for saving self-medication data as a full list. It carries one
 * disease-information object and a list of DrugUseInformation entries, with no update, create or
 * delete split. The constructor copies each argument into a private field, and the class has no
 * other members.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 保存自我用药
 */
public class SaveSelfDrugInfoEntityOriginal {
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
    private DiseaseInformation diseaseInformation;
    /**
     * Stored by reference in the constructor. A null or empty list is accepted as is, and later
     * changes to the caller's list remain visible here.
     */
    private ArrayList<DrugUseInformation> drug_list;

    public SaveSelfDrugInfoEntityOriginal(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, DiseaseInformation diseaseInformation, ArrayList<DrugUseInformation> drug_list) {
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
        // The constructor accepts null for this object without any check.
        this.diseaseInformation = diseaseInformation;
        this.drug_list = drug_list;
    }
}
