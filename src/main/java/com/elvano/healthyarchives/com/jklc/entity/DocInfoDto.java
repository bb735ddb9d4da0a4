/*
 * Describes one doctor: id and type as ints, and name, hospital, specialty, employment time, title
 * and phone number as strings. The class implements Serializable, so it can go through Java
 * serialization. A separate constructor fills the same eight fields from an Android Parcel in
 * declaration order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class DocInfoDto implements Serializable {
    private int doc_id;
    private int doc_type;
    private String doc_name;
    private String hospital_name;
    private String adept_disease;
    private String employment_time;
    private String positional_title;
    /**
     * Kept as a string, so leading zeros and a leading plus sign survive unchanged.
     */
    private String phone_num;

    public DocInfoDto() {
    }

    /**
     * Reads two ints and then six strings. Whatever wrote the Parcel must have used exactly this
     * order, because a Parcel stores no field names.
     */
    protected DocInfoDto(Parcel in) {
        doc_id = in.readInt();
        doc_type = in.readInt();
        doc_name = in.readString();
        hospital_name = in.readString();
        adept_disease = in.readString();
        employment_time = in.readString();
        positional_title = in.readString();
        phone_num = in.readString();
    }


    public int getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(int doc_id) {
        this.doc_id = doc_id;
    }

    @Override
    public String toString() {
        return "DocInfoDto{" +
                "doc_id=" + doc_id +
                ", doc_type=" + doc_type +
                ", doc_name='" + doc_name + '\'' +
                ", hospital_name='" + hospital_name + '\'' +
                ", adept_disease='" + adept_disease + '\'' +
                ", employment_time='" + employment_time + '\'' +
                ", positional_title='" + positional_title + '\'' +
                ", phone_num='" + phone_num + '\'' +
                '}';
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getAdept_disease() {
        return adept_disease;
    }

    public void setAdept_disease(String adept_disease) {
        this.adept_disease = adept_disease;
    }

    public String getEmployment_time() {
        return employment_time;
    }

    public void setEmployment_time(String employment_time) {
        this.employment_time = employment_time;
    }

    public String getPositional_title() {
        return positional_title;
    }

    public void setPositional_title(String positional_title) {
        this.positional_title = positional_title;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }
}
