/*
 * Bundles the shared fields signature through accessToken and user_id with a GeneticHistoryDto and
 * a type code into one save request without a record id. Only the constructor sets the fields, and
 * no other method exists.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 病史保存（遗传史，type=8）
 */
public class SaveGeneticEntity {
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
    private int user_id;
    private GeneticHistoryDto geneticHistoryDto;
    private int type;

    /**
     * Every argument is stored exactly as given. There is no null check on geneticHistoryDto and
     * no restriction on type, so the caller must supply both correctly.
     */
    public SaveGeneticEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, GeneticHistoryDto geneticHistoryDto, int type) {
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
        this.user_id = user_id;
        this.geneticHistoryDto = geneticHistoryDto;
        this.type = type;
    }
}
