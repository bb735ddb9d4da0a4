/*
 * Sends a medication check request: the shared header and credentials, the user_id, and three
 * lists of DrugUseInformation split into updated, newly created and deleted entries. The
 * constructor is the only place any field is set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 请求药物校验
 */
public class RequestDrugCheckEntity {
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
    /**
     * The lists are stored as given, not copied, so a caller that edits a list after construction
     * changes what this request carries.
     */
    private ArrayList<DrugUseInformation> updateList;
    private ArrayList<DrugUseInformation> createList;
    private ArrayList<DrugUseInformation> deleteList;

    /**
     * The lists come in the order update, create, delete; passing them in another order still
     * compiles because all three share one type.
     */
    public RequestDrugCheckEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, ArrayList<DrugUseInformation> updateList, ArrayList<DrugUseInformation> createList, ArrayList<DrugUseInformation> deleteList) {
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
        this.updateList = updateList;
        this.createList = createList;
        this.deleteList = deleteList;
    }
}
