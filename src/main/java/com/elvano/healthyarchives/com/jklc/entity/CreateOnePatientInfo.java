/*
 * Packs a new outpatient entry: the common leading strings, a HospitalClinic, a flat
 * DrugUseInformation list and an int source, all set in one constructor call. It holds the same
 * content as CreateHospitalCliniclEntityOriginal, except that the int is named source rather than
 * type and comes after the list instead of before it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建一条门诊信息
 */
public class CreateOnePatientInfo {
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
    private HospitalClinic hospitalClinic;
    /**
     * list is stored as the caller's ArrayList, not a copy, so later additions show here; null and
     * empty lists pass through unchanged.
     */
    private ArrayList<DrugUseInformation> list;
    private int source;

    public CreateOnePatientInfo(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, HospitalClinic hospitalClinic, ArrayList<DrugUseInformation> list, int source) {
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
        this.hospitalClinic = hospitalClinic;
        this.list = list;
        this.source = source;
    }
}
