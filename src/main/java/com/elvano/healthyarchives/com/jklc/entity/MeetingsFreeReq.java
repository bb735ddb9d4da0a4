/*
 * Request body bundling signing values (signature, timestamp, nonce), client and user identity
 * fields, an access token, a commodity id, a type code, a team name and a list of Personnel. All
 * fields are private and set only by the single constructor, and the class declares no getters, so
 * the values can be read back only through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

public class MeetingsFreeReq {
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * this object.
     */
    public MeetingsFreeReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int commodityId, int type, String teamName, List<Personnel> personnelList) {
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
        this.commodityId = commodityId;
        this.type = type;
        this.teamName = teamName;
        this.personnelList = personnelList;
    }

    private  String signature;
    private  String timestamp;
    private  String nonce;
    private String apiVersion;
    private String appVersion;
    private String appType;
    private String uID;
    private String userType;
    private String username;
    private String truename;
    private String accessToken;
    private int commodityId;
    private int type;
    private String teamName;
    private List<Personnel> personnelList;
}
