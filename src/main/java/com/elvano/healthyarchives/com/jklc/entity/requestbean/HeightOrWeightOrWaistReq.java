/*
 * Adds three query values to the shared header fields: an int id that picks the kind of
 * measurement, and a start and end time kept as strings. Its only method is the constructor, which
 * copies all fourteen arguments as given.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class HeightOrWeightOrWaistReq {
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
    private int id;//用1是身高 2是 体重和腰围
    /**
     * startTime and endTime are plain Strings with no format or ordering check, so an end time
     * earlier than the start time is stored unchanged.
     */
    private String startTime;
    private String endTime;

    public HeightOrWeightOrWaistReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id, String startTime, String endTime) {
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
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
