/*
 * Builds a health-monitoring save request in two steps. The constructor fixes the eleven common
 * strings, then setters fill type, user_id, date and up to seven measurement DTOs. Since only
 * setters exist, the values can be read back only through reflection. Any setter left uncalled
 * leaves its field at the Java default: 0 for the ints, null for the date and the DTOs.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 健康监测保存
 */
public class CreateHealthMonitorEntity {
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
    private int type;
    private int user_id;
    private String date;
    private BfDTO bfDTO;
    private BgDTO bgDTO;
    private SleepDTO11 sleepDTO11;
    private DietDTO1 dietDTO1;
    private PeeDTO peeDTO;
    private StoolsDTO stoolsDTO;
    private TemperatureDTO temperatureDTO;

    /**
     * The constructor leaves every other field unset, so an object used straight after
     * construction has type 0, user_id 0 and every DTO null.
     */
    public CreateHealthMonitorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken) {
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
    }

    /**
     * Each setter replaces the field outright, so calling one twice keeps only the last value, and
     * the setters may be called in any order.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBfDTO(BfDTO bfDTO) {
        this.bfDTO = bfDTO;
    }

    public void setBgDTO(BgDTO bgDTO) {
        this.bgDTO = bgDTO;
    }

    public void setSleepDTO11(SleepDTO11 sleepDTO11) {
        this.sleepDTO11 = sleepDTO11;
    }

    public void setDietDTO1(DietDTO1 dietDTO1) {
        this.dietDTO1 = dietDTO1;
    }

    public void setPeeDTO(PeeDTO peeDTO) {
        this.peeDTO = peeDTO;
    }

    public void setStoolsDTO(StoolsDTO stoolsDTO) {
        this.stoolsDTO = stoolsDTO;
    }

    public void setTemperatureDTO(TemperatureDTO temperatureDTO) {
        this.temperatureDTO = temperatureDTO;
    }
}
