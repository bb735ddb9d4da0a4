/*
 * Holds the result of a patient-profile request: error status, account details (nickname, avatar,
 * phone), a Patient record, a chain of region ids and names, a home address, a QR picture string,
 * the contracted doctor's id and name, and a list of DocInfoDto entries. It implements
 * Serializable, so Java serialization can write it. That only works if every non-null field's type
 * is also Serializable; otherwise writing it throws NotSerializableException. The ten-argument
 * constructor sets only some fields, and setters fill the rest.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 得到患者基本信息接口返回数据实体
 */
public class GetPatientInfo implements Serializable{

    /**
     * A primitive int, so 0 is both the default and a possible real code; this class cannot tell
     * the two apart.
     */
    private int errorCode;
    private String errorMessage ;
    private String nick_name ;//昵称
    private String image ;//头像
    private String phone_number ;//电话号码
    /**
     * Nested object; if it is non-null, serializing this class also serializes it, so its type
     * must be serializable.
     */
    private Patient patientInfo;//个人基本信息

    /**
     * The region ids are ints, so an id that was never set reads as 0, just like a real id of 0.
     */
    private int province_id;//省id
    private int city_id;//市id
    /**
     * This id is set by the ten-argument constructor and by setArea_id, but toString leaves it
     * out.
     */
    private int area_id;//区id
    /**
     * Kept apart from area_id; nothing in this class copies one into the other, and the
     * ten-argument constructor does not set it.
     */
    private int district_id;//区id
    private int town_id;//镇id
    private int community_id;//社区id
    /**
     * The region names are independent of the ids above; this class does not check that a name
     * matches its id.
     */
    private String province_name;//省
    private String city_name;//市
    private String district_name;//区
    private String town_name;//镇
    private String community_name;//社区
    private String home_address;//家庭住址
    private String qr_pic;//二维码图片
    /**
     * Stays 0 if no setter call assigns it, the same as a real id of 0.
     */
    private int doc_id;//签约医生id
    private String doc_name;//签约医生姓名
    /**
     * Stays null unless setDocInfoDtoList assigns it, because no constructor sets it; check for
     * null before iterating.
     */
    private ArrayList<DocInfoDto> docInfoDtoList;//签约团队信息

    public String getQr_pic() {
        return qr_pic;
    }

    public void setQr_pic(String qr_pic) {
        this.qr_pic = qr_pic;
    }

    @Override
    public String toString() {
        // Prints every field except area_id, in roughly declaration order, with strings quoted and
        // nulls shown as "null".
        return "GetPatientInfo{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", image='" + image + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", patientInfo=" + patientInfo +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", district_id=" + district_id +
                ", town_id=" + town_id +
                ", community_id=" + community_id +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", district_name='" + district_name + '\'' +
                ", town_name='" + town_name + '\'' +
                ", community_name='" + community_name + '\'' +
                ", home_address='" + home_address + '\'' +
                ", qr_pic='" + qr_pic + '\'' +
                ", doc_id=" + doc_id +
                ", doc_name='" + doc_name + '\'' +
                ", docInfoDtoList=" + docInfoDtoList +
                '}';
    }

    public GetPatientInfo() {
    }

    /**
     * Sets only error status, nickname, image, phone, patientInfo, province, city, area and home
     * address. District, town, community, all names, qr_pic, doc_id, doc_name and docInfoDtoList
     * keep their defaults of 0 or null.
     */
    public GetPatientInfo(int errorCode, String errorMessage, String nick_name, String image, String phone_number, Patient patientInfo, int province_id, int city_id, int area_id, String home_address) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.nick_name = nick_name;
        this.image = image;
        this.phone_number = phone_number;
        this.patientInfo = patientInfo;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.home_address = home_address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public int getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(int doc_id) {
        this.doc_id = doc_id;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public ArrayList<DocInfoDto> getDocInfoDtoList() {
        return docInfoDtoList;
    }

    public void setDocInfoDtoList(ArrayList<DocInfoDto> docInfoDtoList) {
        this.docInfoDtoList = docInfoDtoList;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Patient getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(Patient patientInfo) {
        this.patientInfo = patientInfo;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getTown_id() {
        return town_id;
    }

    public void setTown_id(int town_id) {
        this.town_id = town_id;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }
}
