/*
 * Holds one pathology record linked to a user and a health_monitor_id, with a creation date,
 * disease name, diagnosis time and nine strings describing the disease's regularity, seasonal,
 * daily, activity, rest, drink and emotion aspects. It is Parcelable: writeToParcel writes three
 * ints and then twelve strings, and CREATOR rebuilds the object through the protected constructor,
 * which reads them in the same order. That shared order is the only contract between the two
 * methods, so both have to change together. Accessors apply no checks and keep values, including
 * null, exactly as given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 病理实体类
 */
public class SickLaw implements Parcelable {

    /**
     * The three ids are plain ints that default to 0, and all three are parcelled before any
     * string.
     */
    private int id;
    private int user_id;
    private int health_monitor_id;
    /**
     * Both dates are stored as strings; no format is parsed or enforced here.
     */
    private String create_date;
    private String disease_name;
    private String diagnose_time;
    /**
     * These nine text fields are written and read as one consecutive run after diagnose_time, in
     * the order they are declared.
     */
    private String disease_regularity;
    private String disease_winter;
    private String disease_summer;
    private String disease_daily;
    private String disease_hc;
    private String disease_move;
    private String disease_rest;
    private String disease_drink;
    private String disease_emotion;

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<SickLaw> CREATOR = new Creator<SickLaw>() {
        @Override
        public SickLaw createFromParcel(Parcel in) {
            return new SickLaw(in);
        }

        @Override
        public SickLaw[] newArray(int size) {
            // Returns a new array whose slots all start as null.
            return new SickLaw[size];
        }
    };

    /**
     * Leaves the ints at 0 and the strings at null until setters run.
     */
    public SickLaw() {
    }

    /**
     * Reads 3 ints and then 12 strings in exactly the order writeToParcel wrote them. If a read is
     * missed, each later field receives its neighbour's value; reading disease_winter before
     * disease_regularity, for example, would swap those two.
     */
    protected SickLaw(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        health_monitor_id = in.readInt();
        create_date = in.readString();
        disease_name = in.readString();
        diagnose_time = in.readString();
        disease_regularity = in.readString();
        disease_winter = in.readString();
        disease_summer = in.readString();
        disease_daily = in.readString();
        disease_hc = in.readString();
        disease_move = in.readString();
        disease_rest = in.readString();
        disease_drink = in.readString();
        disease_emotion = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getHealth_monitor_id() {
        return health_monitor_id;
    }

    public void setHealth_monitor_id(int health_monitor_id) {
        this.health_monitor_id = health_monitor_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDiagnose_time() {
        return diagnose_time;
    }

    public void setDiagnose_time(String diagnose_time) {
        this.diagnose_time = diagnose_time;
    }

    public String getDisease_regularity() {
        return disease_regularity;
    }

    public void setDisease_regularity(String disease_regularity) {
        this.disease_regularity = disease_regularity;
    }

    public String getDisease_winter() {
        return disease_winter;
    }

    public void setDisease_winter(String disease_winter) {
        this.disease_winter = disease_winter;
    }

    public String getDisease_summer() {
        return disease_summer;
    }

    public void setDisease_summer(String disease_summer) {
        this.disease_summer = disease_summer;
    }

    public String getDisease_daily() {
        return disease_daily;
    }

    public void setDisease_daily(String disease_daily) {
        this.disease_daily = disease_daily;
    }

    public String getDisease_hc() {
        return disease_hc;
    }

    public void setDisease_hc(String disease_hc) {
        this.disease_hc = disease_hc;
    }

    public String getDisease_move() {
        return disease_move;
    }

    public void setDisease_move(String disease_move) {
        this.disease_move = disease_move;
    }

    public String getDisease_rest() {
        return disease_rest;
    }

    public void setDisease_rest(String disease_rest) {
        this.disease_rest = disease_rest;
    }

    public String getDisease_drink() {
        return disease_drink;
    }

    public void setDisease_drink(String disease_drink) {
        this.disease_drink = disease_drink;
    }

    public String getDisease_emotion() {
        return disease_emotion;
    }

    public void setDisease_emotion(String disease_emotion) {
        this.disease_emotion = disease_emotion;
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so an unset field shows as, for
        // example, disease_hc='null'.
        return "SickLaw{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", health_monitor_id=" + health_monitor_id +
                ", create_date='" + create_date + '\'' +
                ", disease_name='" + disease_name + '\'' +
                ", diagnose_time='" + diagnose_time + '\'' +
                ", disease_regularity='" + disease_regularity + '\'' +
                ", disease_winter='" + disease_winter + '\'' +
                ", disease_summer='" + disease_summer + '\'' +
                ", disease_daily='" + disease_daily + '\'' +
                ", disease_hc='" + disease_hc + '\'' +
                ", disease_move='" + disease_move + '\'' +
                ", disease_rest='" + disease_rest + '\'' +
                ", disease_drink='" + disease_drink + '\'' +
                ", disease_emotion='" + disease_emotion + '\'' +
                '}';
    }

    /**
     * Returning 0 means the parcel carries no file descriptors, which matches these int and String
     * fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Parcel.writeString accepts null, so an unset string comes
     * back as null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(health_monitor_id);
        parcel.writeString(create_date);
        parcel.writeString(disease_name);
        parcel.writeString(diagnose_time);
        parcel.writeString(disease_regularity);
        parcel.writeString(disease_winter);
        parcel.writeString(disease_summer);
        parcel.writeString(disease_daily);
        parcel.writeString(disease_hc);
        parcel.writeString(disease_move);
        parcel.writeString(disease_rest);
        parcel.writeString(disease_drink);
        parcel.writeString(disease_emotion);
    }
}
