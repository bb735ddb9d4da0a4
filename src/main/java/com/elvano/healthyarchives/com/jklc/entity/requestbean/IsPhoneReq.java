/*
 * Holds only the six header strings, userType and phone_num, with no user identity or access
 * token. Its constructor copies the eight values, and the class has no other methods.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class IsPhoneReq {
    private String signature;
    private String timestamp;
    private String nonce;
    private String apiVersion;
    private String appVersion;
    private String appType;
    private String userType;
    private String phone_num;

    public IsPhoneReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String userType, String phone_num) {
        this.signature = signature;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.apiVersion = apiVersion;
        this.appVersion = appVersion;
        this.appType = appType;
        this.userType = userType;
        this.phone_num = phone_num;
    }
}
