/*
 * Request body for saving a category order: the common signed header fields plus sortList. All
 * values are fixed in the constructor, and there are no getters.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

import java.util.ArrayList;

/**
 * 保存资讯分类的排序
 */
public class SaveSortReq {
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
     * sortList is kept by reference and not copied, so editing the caller's list after
     * construction changes what this object holds. The list's order is the order to be saved.
     */
    private ArrayList<String> sortList;

    public SaveSortReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, ArrayList<String> sortList) {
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
        this.sortList = sortList;
    }
}
