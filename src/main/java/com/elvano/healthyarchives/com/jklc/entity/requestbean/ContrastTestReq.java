/*
 * Carries the signing and session fields plus a test type, a date and a total score for adding a
 * risk prediction. All fields are set once by the constructor, and there are no setters, getters
 * or toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：新增风险预测
 */
public class ContrastTestReq{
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
        private int type;//type	uint32	Y	类型:1卒中,2脑梗死,3冠心病,4心肌梗死,5脑出血,6短暂性脑缺血4次,7血管性失智
        private String date;//	string	Y	测试日期
        private int score;//	uint32	Y	测试总分

    /**
     * type and score are ints with the String date between them. Passing the date in another slot
     * fails to compile, while swapping type and score does not.
     */
    public ContrastTestReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int type, String date, int score) {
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
        this.type = type;
        this.date = date;
        this.score = score;
    }
}
