/*
 * Holds the request data for accepting medication guidance and sending feedback: the same signing
 * and session fields as the other request entities, plus the guidance item id and two int flags.
 * Every value is fixed in the constructor, and the class has no getters or setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 接受用药指导及反馈
 */
public class AcceptDrugGuideEntity {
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
     * Identifies the guidance record that the accept and feedback values apply to.
     */
    private int infoId;
    /**
     * Int codes whose meaning is set by the server; the class passes them through unchanged.
     */
    private int receiveIntervention;
    private int feedback;

    public AcceptDrugGuideEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int infoId, int receiveIntervention, int feedback) {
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
        this.infoId = infoId;
        this.receiveIntervention = receiveIntervention;
        this.feedback = feedback;
    }
}
