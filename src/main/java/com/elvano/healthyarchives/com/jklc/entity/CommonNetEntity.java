/*
 * Models the reply the server sends back: a status errorCode with errorMessage and a Message body,
 * plus optional payloads. These are a date list, a community list, two drug lists, a doctor list,
 * record ids, a media url and the beFriendsNow value. Each field is a plain private value with a
 * getter and setter; one reply may fill only some of them, and the rest keep their defaults, null
 * for objects and 0 for ints.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 名称：服务器返回的数据格式
 */

public class CommonNetEntity {
    private int errorCode; //200,300,500  //返回是成功
    private int returnType;//返回类型，1：营养 2。体育运动 3.心理 4.社区服务 5.健康风险评测 6.中医  7个人所得 默认是7  8:用来区分（体检干预，随访建议） 再用第一个
    private int id;//用来新增档案，为了获取档案id
    private String errorMessage;
    private Message message;
    private ArrayList<String> dateList;
    private ArrayList<ReformCommuniteDto> reformCommuniteDtoList;
    private ArrayList<DrugUseInformation> drugUseInformationList;//用药信息
    private ArrayList<DrugUseInformation> drugUseTogetherList;//用药信息显示
    private int master_id;//供他人查看自己档案的id
    private int result_type;//档案类型，1：我个人，2：家人，3：足迹
    private String url;//用来记录保存的媒体URL
    private ArrayList<SignAllDoctor>  allDoctorList;
    private int beFriendsNow;//用于控制当前是否加签 或者再判断


    /**
     * Starts with every list null and every int 0, so returnType reads 0 until setReturnType runs.
     */
    public CommonNetEntity() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<SignAllDoctor> getAllDoctorList() {
        return allDoctorList;
    }

    public void setAllDoctorList(ArrayList<SignAllDoctor> allDoctorList) {
        this.allDoctorList = allDoctorList;
    }

    public int getId() {
        return id;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    /**
     * Lists every field except beFriendsNow, so that value does not appear in the printed text.
     */
    @Override
    public String toString() {
        return "CommonNetEntity{" +
                "errorCode=" + errorCode +
                ", returnType=" + returnType +
                ", id=" + id +
                ", errorMessage='" + errorMessage + '\'' +
                ", message=" + message +
                ", dateList=" + dateList +
                ", reformCommuniteDtoList=" + reformCommuniteDtoList +
                ", drugUseInformationList=" + drugUseInformationList +
                ", drugUseTogetherList=" + drugUseTogetherList +
                ", master_id=" + master_id +
                ", result_type=" + result_type +
                ", url='" + url + '\'' +
                ", allDoctorList=" + allDoctorList +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getDrug and setDrug use the same drugUseInformationList field as getDrugUseInformationList
     * and setDrugUseInformationList, so a list set through either pair is read back through the
     * other.
     */
    public ArrayList<DrugUseInformation> getDrug() {
        return drugUseInformationList;
    }

    public void setDrug(ArrayList<DrugUseInformation> drug) {
        this.drugUseInformationList = drug;
    }

    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    public ArrayList<DrugUseInformation> getDrugUseTogetherList() {
        return drugUseTogetherList;
    }

    public void setDrugUseTogetherList(ArrayList<DrugUseInformation> drugUseTogetherList) {
        this.drugUseTogetherList = drugUseTogetherList;
    }

    /**
     * Sets only status, message text and body; every list and id stays at its default, null or 0.
     */
    public CommonNetEntity(int errorCode, String errorMessage, Message message) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.message = message;
    }

    /**
     * result_type and master_id are plain ints with no range check; the values noted on their
     * fields are not enforced here.
     */
    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<ReformCommuniteDto> getReformCommuniteDtoList() {
        return reformCommuniteDtoList;
    }

    public void setReformCommuniteDtoList(ArrayList<ReformCommuniteDto> reformCommuniteDtoList) {
        this.reformCommuniteDtoList = reformCommuniteDtoList;
    }

    public ArrayList<String> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
    }

    /**
     * Stores any int; nothing here limits errorCode to the codes noted on the field.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getBeFriendsNow() {
        return beFriendsNow;
    }

    /**
     * beFriendsNow accepts any int, and this class attaches no meaning to particular values.
     */
    public void setBeFriendsNow(int beFriendsNow) {
        this.beFriendsNow = beFriendsNow;
    }
}
