/*
 * Describes a community visit create-or-update in a simpler form: the common leading strings, a
 * CommunityDiagnose, one flat list of DrugUseInformation and an int type. Unlike
 * CreateCommunityEntity, it carries no separate update, create and delete lists, no user_id and no
 * isCreate flag.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建或修改社区就诊
 */
public class CreateCommunityEntityOriginal {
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
    private CommunityDiagnose communityDiagnose;
    /**
     * drug_list is the caller's ArrayList itself, and a null or empty list is stored as given,
     * since the constructor checks nothing.
     */
    private ArrayList<DrugUseInformation> drug_list;
    private int type;

    public CreateCommunityEntityOriginal(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, CommunityDiagnose communityDiagnose, ArrayList<DrugUseInformation> drug_list, int type) {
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
        this.communityDiagnose = communityDiagnose;
        this.drug_list = drug_list;
        this.type = type;
    }
}
