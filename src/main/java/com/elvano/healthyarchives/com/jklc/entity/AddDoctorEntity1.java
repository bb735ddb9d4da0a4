/*
 * Carries one doctor record with an error code and message, and implements Android Parcelable so
 * it can travel inside a Bundle or Intent. Values come in through one of the field constructors,
 * through the empty constructor plus setters, or through the Parcel constructor that CREATOR
 * calls. writeToParcel and that constructor must keep the same field order and types, because a
 * Parcel is read back strictly in the order it was written. No constructor takes sex or the
 * SignInfoDto list, so only setters fill them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddDoctorEntity1 implements Parcelable {
    /**
     * Stays 0 unless the twelve-argument constructor or the setter supplies a value. The
     * ten-argument constructor leaves both this and errorMessage at their defaults.
     */
    private int errorCode;
    private String errorMessage;
    private int queryUserId;
    private String real_name;
    private String remark_name;
    private String image_url;
    private String sex;
    /**
     * Held by reference: the getter returns and the setter stores the same ArrayList object, so
     * changes made through either side are seen by both.
     */
    private ArrayList<SignInfoDto> signInfoDtoList;
    private String job_title;
    private int province_id;
    private int city_id;
    private int area_id;
    private String medical_institution_name;
    private String good_at_disease;

    public ArrayList<SignInfoDto> getSignInfoDtoList() {
        return signInfoDtoList;
    }

    public void setSignInfoDtoList(ArrayList<SignInfoDto> signInfoDtoList) {
        this.signInfoDtoList = signInfoDtoList;
    }

    public int getErrorCode() {
        return errorCode;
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

    /**
     * Sets every field except sex and signInfoDtoList, which stay null until their setters run.
     */
    public AddDoctorEntity1(int errorCode, String errorMessage, int queryUserId, String real_name, String remark_name, String image_url, String job_title, int province_id, int city_id, int area_id, String medical_institution_name, String good_at_disease) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.queryUserId = queryUserId;
        this.real_name = real_name;
        this.remark_name = remark_name;
        this.image_url = image_url;
        this.job_title = job_title;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.medical_institution_name = medical_institution_name;
        this.good_at_disease = good_at_disease;
    }

    /**
     * Leaves every int at 0 and every reference at null, so all values must come from the setters.
     */
    public AddDoctorEntity1() {
    }


    /**
     * Lists all fourteen fields and nests the list's own toString, so output grows with each
     * SignInfoDto entry. Null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "AddDoctorEntity1{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", queryUserId=" + queryUserId +
                ", real_name='" + real_name + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", sex='" + sex + '\'' +
                ", signInfoDtoList=" + signInfoDtoList +
                ", job_title='" + job_title + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", medical_institution_name='" + medical_institution_name + '\'' +
                ", good_at_disease='" + good_at_disease + '\'' +
                '}';
    }

    public int getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(int queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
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

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getMedical_institution_name() {
        return medical_institution_name;
    }

    public void setMedical_institution_name(String medical_institution_name) {
        this.medical_institution_name = medical_institution_name;
    }

    public String getGood_at_disease() {
        return good_at_disease;
    }
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setGood_at_disease(String good_at_disease) {
        this.good_at_disease = good_at_disease;
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds the object
     * from a Parcel. createFromParcel passes the Parcel to the protected constructor, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<AddDoctorEntity1> CREATOR = new Creator<AddDoctorEntity1>() {
        @Override
        public AddDoctorEntity1 createFromParcel(Parcel in) {
            return new AddDoctorEntity1(in);
        }

        @Override
        public AddDoctorEntity1[] newArray(int size) {
            return new AddDoctorEntity1[size];
        }
    };

    /**
     * Same as the twelve-argument constructor but without errorCode and errorMessage, which remain
     * 0 and null.
     */
    public AddDoctorEntity1(int queryUserId, String real_name, String remark_name,
                            String image_url, String job_title, int province_id,
                            int city_id, int area_id, String medical_institution_name,
                            String good_at_disease) {
        this.queryUserId = queryUserId;
        this.real_name = real_name;
        this.remark_name = remark_name;
        this.image_url = image_url;
        this.job_title = job_title;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.medical_institution_name = medical_institution_name;
        this.good_at_disease = good_at_disease;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: errorCode, errorMessage and
     * queryUserId, then four strings ending with sex, job_title, the three region ints and the
     * last two strings. Swapping two reads, or adding a field on only one side, shifts every later
     * value, for example reading a string where an int was written.
     */
    protected AddDoctorEntity1(Parcel in) {
        errorCode = in.readInt();
        errorMessage = in.readString();
        queryUserId = in.readInt();
        real_name = in.readString();
        remark_name = in.readString();
        image_url = in.readString();
        sex = in.readString();
        job_title = in.readString();
        province_id = in.readInt();
        city_id = in.readInt();
        area_id = in.readInt();
        medical_institution_name = in.readString();
        good_at_disease = in.readString();
    }

    /**
     * Returning 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Each value goes out as a plain int or string, in the order
     * the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMessage);
        parcel.writeInt(this.queryUserId);
        parcel.writeString(this.real_name);
        parcel.writeString(this.remark_name);
        parcel.writeString(this.image_url);
        parcel.writeString(this.sex);
        parcel.writeString(this.job_title);
        parcel.writeInt(this.province_id);
        parcel.writeInt(this.city_id);
        parcel.writeInt(this.area_id);
        parcel.writeString(this.medical_institution_name);
        parcel.writeString(this.good_at_disease);
    }
}
