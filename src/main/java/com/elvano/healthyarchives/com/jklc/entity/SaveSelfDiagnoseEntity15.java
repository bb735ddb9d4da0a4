/*
 * Holds a list of OtherDealWith entries as the one item of a self-diagnosis record save, with the
 * shared header fields, user_id, mt_id and type assigned in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 自我诊疗记录按 type 保存一项（otherDealWiths），mt_id 为记录 id
 */
public class SaveSelfDiagnoseEntity15 {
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
    private int mt_id;
    private int type;
    /**
     * Only the reference is stored, so entries the caller adds after construction are included in
     * this request. No element is inspected, and duplicates pass through as they are.
     */
    private ArrayList<OtherDealWith> otherDealWiths;

    public SaveSelfDiagnoseEntity15(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int mt_id, int type, ArrayList<OtherDealWith> otherDealWiths) {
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
        this.mt_id = mt_id;
        this.type = type;
        this.otherDealWiths = otherDealWiths;
    }
}
