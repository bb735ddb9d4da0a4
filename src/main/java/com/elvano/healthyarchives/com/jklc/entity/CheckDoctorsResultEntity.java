/*
 * Carries the answer to a doctor check request: an error code and message, an is_right value, a
 * sign id, and the doctor's details such as hospital, title, expertise, employment time, name and
 * phone. It implements Parcelable so it can move between Android components. writeToParcel and the
 * Parcel constructor share one fixed order that covers all eleven fields, so every field survives
 * a round trip through a parcel.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验证医生结果的实体
 */
public class CheckDoctorsResultEntity implements Parcelable {
    private int errorCode;//错误码
    private String errorMessage;//错误信息

    /**
     * is_right, sign_id and the four doctor strings are protected, so subclasses and classes in
     * this package can reach them without going through the setters.
     */
    protected int is_right;

    protected int sign_id;

    protected String doctor_employment_time;    //从业时间
    protected String doctor_hospital_name;  //所在医院
    protected String doctor_adept_disease;  //擅长疾病
    protected String doctor_positional_title;   //职称

    private int hospital_id;
    private String name;    //名字
    private String phone;   //电话

    /**
     * Leaves every int at 0 and every string null, for filling through setters.
     */
    public CheckDoctorsResultEntity() {

    }

    /**
     * Sets eight of the eleven fields. hospital_id stays 0, and name and phone stay null, until
     * their setters are called.
     */
    public CheckDoctorsResultEntity(int errorCode, String errorMessage,
                                    int is_right,
                                    int sign_id, String doctor_employment_time,
                                    String doctor_hospital_name,
                                    String doctor_adept_disease,
                                    String doctor_positional_title) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;

        this.is_right = is_right;

        this.sign_id = sign_id;
        this.doctor_employment_time = doctor_employment_time;
        this.doctor_hospital_name = doctor_hospital_name;
        this.doctor_adept_disease = doctor_adept_disease;
        this.doctor_positional_title = doctor_positional_title;

    }

    /**
     * Reads in the same order writeToParcel writes: errorCode, errorMessage, is_right, sign_id,
     * the four doctor strings, hospital_id, name, phone. A Parcel is read by position alone, so
     * any change to one side must be mirrored on the other or later fields pick up the wrong
     * values.
     */
    protected CheckDoctorsResultEntity(Parcel in) {
        errorCode = in.readInt();
        errorMessage = in.readString();
        is_right = in.readInt();
        sign_id = in.readInt();
        doctor_employment_time = in.readString();
        doctor_hospital_name = in.readString();
        doctor_adept_disease = in.readString();
        doctor_positional_title = in.readString();
        hospital_id = in.readInt();
        name = in.readString();
        phone = in.readString();
    }

    /**
     * Android looks up this public static field by name when rebuilding the entity. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<CheckDoctorsResultEntity> CREATOR = new Creator<CheckDoctorsResultEntity>() {
        @Override
        public CheckDoctorsResultEntity createFromParcel(Parcel in) {
            return new CheckDoctorsResultEntity(in);
        }

        @Override
        public CheckDoctorsResultEntity[] newArray(int size) {
            return new CheckDoctorsResultEntity[size];
        }
    };

    @Override
    public String toString() {
        return "CheckDoctorsResultEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", is_right=" + is_right +
                ", sign_id=" + sign_id +
                ", doctor_employment_time='" + doctor_employment_time + '\'' +
                ", doctor_hospital_name='" + doctor_hospital_name + '\'' +
                ", doctor_adept_disease='" + doctor_adept_disease + '\'' +
                ", doctor_positional_title='" + doctor_positional_title + '\'' +
                ", hospital_id=" + hospital_id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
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

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getDoctor_employment_time() {
        return doctor_employment_time;
    }

    public void setDoctor_employment_time(String doctor_employment_time) {
        this.doctor_employment_time = doctor_employment_time;
    }

    public String getDoctor_hospital_name() {
        return doctor_hospital_name;
    }

    public void setDoctor_hospital_name(String doctor_hospital_name) {
        this.doctor_hospital_name = doctor_hospital_name;
    }

    public String getDoctor_adept_disease() {
        return doctor_adept_disease;
    }

    public void setDoctor_adept_disease(String doctor_adept_disease) {
        this.doctor_adept_disease = doctor_adept_disease;
    }

    public String getDoctor_positional_title() {
        return doctor_positional_title;
    }

    public void setDoctor_positional_title(String doctor_positional_title) {
        this.doctor_positional_title = doctor_positional_title;
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored. Null strings are written as null and read back as null by
        // the Parcel constructor.
        parcel.writeInt(errorCode);
        parcel.writeString(errorMessage);
        parcel.writeInt(is_right);
        parcel.writeInt(sign_id);
        parcel.writeString(doctor_employment_time);
        parcel.writeString(doctor_hospital_name);
        parcel.writeString(doctor_adept_disease);
        parcel.writeString(doctor_positional_title);
        parcel.writeInt(hospital_id);
        parcel.writeString(name);
        parcel.writeString(phone);
    }
}
