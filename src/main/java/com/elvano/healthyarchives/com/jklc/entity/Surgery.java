/*
 * Describes one surgery record and carries it through Parcel: an id, an archive id and a user id
 * as ints, plus a name, a start date and a content string. Three constructors fill different
 * subsets, so unset ints stay 0 and unset strings stay null. writeToParcel and the Parcel
 * constructor share a fixed order of three ints followed by three strings, which CREATOR relies on
 * when the platform rebuilds an object.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Surgery implements Parcelable {

    private int id;

    /**
     * 档案id
     */
    private int mt_id;
    /**
     * 用户id
     */
    private int patient_id;

    /**
     * 手术时间
     */
    private String surgery_start_date;
    private String surgery_name;

    /**
     * Sets only the name; all three ids stay 0 and the date and content stay null.
     */
    public Surgery(String surgery_name){
        this.surgery_name = surgery_name;
    }

    public Surgery(){
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMt_id() {
        return mt_id;
    }


    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public String getSurgery_start_date() {
        return surgery_start_date;
    }

    public void setSurgery_start_date(String surgery_start_date) {
        this.surgery_start_date = surgery_start_date;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Surgery{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", surgery_name='" + surgery_name + '\'' +
                ", surgery_start_date='" + surgery_start_date + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared below the methods but handled like the other fields, and written last in the
     * parcel.
     */
    private  String content;

    /**
     * Fills everything except content, which stays null; the name comes before the date in the
     * argument list, the same order used in the parcel.
     */
    public Surgery(int id, int mt_id, int patient_id, String surgery_name, String surgery_start_date){
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
        this.surgery_name = surgery_name;
        this.surgery_start_date = surgery_start_date;
    }

    public String getSurgery_name() {
        return surgery_name;
    }

    public void setSurgery_name(String surgery_name) {
        this.surgery_name = surgery_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(patient_id);
        parcel.writeString(surgery_name);
        parcel.writeString(surgery_start_date);
        parcel.writeString(content);
    }

    protected Surgery(Parcel in){
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        surgery_name = in.readString();
        surgery_start_date = in.readString();
        content = in.readString();
    }

    public static final Creator<Surgery> CREATOR = new Creator<Surgery>() {
        @Override
        public Surgery createFromParcel(Parcel in) {
            return new Surgery(in);
        }

        @Override
        public Surgery[] newArray(int size) {
            return new Surgery[size];
        }
    };
}
