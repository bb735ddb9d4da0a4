/*
 * Forms the request body that saves a user's exercise methods: the common session strings plus
 * userId, a createOrmodify flag and an array of method names.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 运动方式
 */
public class ExerciseMethodNet {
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
    /**
     * Unlike the other request bodies here, this one carries userId as a String next to uID. The
     * two are passed separately and never compared.
     */
    private String userId;
    private String accessToken;
    /**
     * createOrmodify is a bare int, and this class does not define which values mean create and
     * which mean modify.
     */
    private int createOrmodify;
    /**
     * The array reference is stored, not copied, so writing into the array after construction
     * changes the request.
     */
    private String[] exercise_method_list;

    public ExerciseMethodNet(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String userId, String accessToken, int createOrmodify, String[] exercise_method_list) {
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
        this.userId = userId;
        this.accessToken = accessToken;
        this.createOrmodify = createOrmodify;
        this.exercise_method_list = exercise_method_list;
    }
}
