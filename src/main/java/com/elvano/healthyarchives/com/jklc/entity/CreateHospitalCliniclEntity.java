/*
 * Carries an outpatient create-or-update: the HospitalClinic in field dto, an int type, drug
 * details split into update, create and delete ReformDetail lists, user_id and isCreate. Its field
 * layout matches CreateCommunityEntity and CreateHospitalEntity except for the type of that record
 * object. All values come from the one constructor, and there are no accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 新建或修改门诊信息（带药物校验）
 */
public class CreateHospitalCliniclEntity {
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
    private HospitalClinic dto;
    private int type;
    /**
     * The three ReformDetail lists are stored by reference, with no check that they are non-null
     * or that they do not overlap, so the same element may appear in more than one of them.
     */
    private ArrayList<ReformDetail> updateList;
    private ArrayList<ReformDetail> createList;
    private ArrayList<ReformDetail> deleteList;
    private int user_id;
    private int isCreate;

    public CreateHospitalCliniclEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, HospitalClinic dto, int type, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList, int user_id, int isCreate) {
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
        this.updateList = updateList;
        this.createList = createList;
        this.deleteList = deleteList;
        this.user_id = user_id;
        this.isCreate = isCreate;
    }
}
