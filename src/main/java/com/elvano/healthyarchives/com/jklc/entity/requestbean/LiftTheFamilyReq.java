/*
 * Pairs the shared header fields with the id of one family member. The constructor stores all
 * twelve values and toString prints them, and there is no other way to read or change a field.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 *  删除家庭成员请求实体
 */

public class LiftTheFamilyReq {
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
    //  需要删除家庭成员的id
    private int fam_user_id;

    /**
     * The member id comes last, after eleven Strings. As an int it cannot be null, and 0 or a
     * negative id is accepted without complaint.
     */
    public LiftTheFamilyReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int fam_user_id) {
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
        this.fam_user_id = fam_user_id;
    }

    @Override
    public String toString() {
        // fam_user_id is printed last and without quotes, after the eleven quoted String fields,
        // for example fam_user_id=15.
        return "LiftTheFamilyReq{" +
                "signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", nonce='" + nonce + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", uID='" + uID + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", truename='" + truename + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", fam_user_id=" + fam_user_id +
                '}';
    }
}
