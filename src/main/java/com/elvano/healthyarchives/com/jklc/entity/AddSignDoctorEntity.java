/*
 * Request body for signing up a doctor as a friend. It holds eleven envelope strings followed by
 * the friend's id, name, remark, image and sex, all set once in the constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 添加签约医生
 */
public class AddSignDoctorEntity {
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
     * friend_id is a primitive int and cannot be null, whereas the four string fields after it
     * accept null.
     */
    private int friend_id;
    private String friend_name;
    private String remark;
    private String friend_image;
    private String sex;

    /**
     * The constructor checks nothing, so the order of its many string parameters is the only
     * guard. Swapping two of them still compiles and stores wrong values.
     */
    public AddSignDoctorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int friend_id, String friend_name, String remark, String friend_image, String sex) {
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
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.remark = remark;
        this.friend_image = friend_image;
        this.sex = sex;
    }
}
