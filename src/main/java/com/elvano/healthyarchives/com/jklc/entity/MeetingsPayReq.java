/*
 * Request body with the same signing, identity, token, commodity, type and team fields as
 * MeetingsFreeReq, plus an integer channelId placed before the Personnel list. Fields are private,
 * set once by the only constructor and have no accessors here, so only reflection can read them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

public class MeetingsPayReq {
    /**
     * channelId comes after teamName and before personnelList; commodityId, type and channelId are
     * all int, so passing them in the wrong order still compiles.
     */
    public MeetingsPayReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int commodityId, int type, String teamName, int channelId, List<Personnel> personnelList) {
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
        this.channelId = channelId;
        this.personnelList = personnelList;
    }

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
    private int commodityId;
    private int type;
    private String teamName;
    private int channelId;

    private List<Personnel> personnelList;
}
