/*
 * Builds a paged keyword search request. It carries the same eleven identity and signing fields as
 * SaveByTypeReq, followed by keyword, pageIndex and pageSize. All values are fixed by the
 * constructor, since the class has no setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class SearchExaminationReq {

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
    private String keyword;
    private int pageIndex;
    private int pageSize;

    /**
     * Takes pageIndex and pageSize as given: nothing rejects a negative index or a zero size, and
     * nothing here fixes whether pages are counted from 0 or from 1.
     */
    public SearchExaminationReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String keyword, int pageIndex, int pageSize) {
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
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Prints every field, keyword included, in declaration order.
     */
    @Override
    public String toString() {
        return "SearchExaminationReq{" +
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
                ", keyword='" + keyword + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
