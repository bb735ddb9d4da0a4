/*
 * Carries the signing and session fields plus two ints, id and type, as one request object. The
 * thirteen-argument constructor sets everything once, and there are no setters, getters or
 * toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

/**
 * 复诊提醒
 */
public class InquiryEconomize{
        private String signature ;
        private String timestamp ;
        private String nonce ;
        private String apiVersion ;
        private String appVersion ;
        private String appType ;
        private String uID ;
        private String userType ;
        private String username ;
        private String truename ;
        private String accessToken ;
        private int id ;
        private int type;

    /**
     * id comes before type at the end. Both are ints, so swapping them still compiles and sends
     * the id as the type.
     */
    public InquiryEconomize(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int id, int type) {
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
        this.type = type;
    }
}
