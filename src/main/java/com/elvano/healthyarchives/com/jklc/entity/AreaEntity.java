/*
 * Mutable holder for a chosen province, city and county, each kept as an int id and a display
 * name, plus a combined allId string. Every field has a getter and a setter, so a picker can fill
 * it level by level before handing it on.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 选择的地区，经EventBus传回
 */
public class AreaEntity {
    private int provinceId;
    private int cityId;
    private int countyId;
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * allId is stored as given and is never built from the three ids. A caller that changes one id
     * must set allId again to keep them in step.
     */
    private String allId;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAllId() {
        return allId;
    }

    public void setAllId(String allId) {
        this.allId = allId;
    }
}
