/*
 * Has the same request shape as RequestDrugCheckEntity, with the shared header, credentials and
 * user_id, but its three change lists hold ReformDetail items. Every field is fixed in the
 * constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 请求药物校验（校验结果中的药物）
 */
public class RequestDrugCheckEntity2 {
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
     * The lists are stored by reference, so edits the caller makes to them after construction show
     * up in the request.
     */
    private ArrayList<ReformDetail> updateList;
    private ArrayList<ReformDetail> createList;
    private ArrayList<ReformDetail> deleteList;

    /**
     * All three lists have the type ArrayList<ReformDetail>, so the compiler cannot tell update,
     * create and delete apart if they are passed out of order.
     */
    public RequestDrugCheckEntity2(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList) {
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
