/*
 * Region of the hospital where a patient was seen, as five ints from province down to community.
 * There are setters only, so any id left unset stays 0 and nothing in the class reads the values
 * back.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 就诊医院所在地区
 */
public class HospitalDto {
    private int province_id;
    private int city_id;
    private int district_id;
    private int town_id;
    private int community_id;

    /**
     * All five setters are independent. Nothing checks that the city belongs to the province or
     * any other level belongs to the one above it.
     */
    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setTown_id(int town_id) {
        this.town_id = town_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }
}
