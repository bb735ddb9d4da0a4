/*
 * Carries one extra diagnosis entry (two strings) with its id, user_id, mt_id and priority, and
 * can be passed between Android components as a Parcelable. writeToParcel writes four ints and
 * then two strings. The Parcel constructor, which CREATOR calls, reads them back in exactly that
 * order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherDealWith implements Parcelable {

    private int id;
    private int user_id;
    private int mt_id;
    private int priority;

    private String other_diagnosis_content;
    private String other_diagnosis_name;

    public OtherDealWith() {
    }

    /**
     * The reads must mirror writeToParcel field for field. Reordering either side without the
     * other shifts every later value, for example reading an int where a string was written.
     */
    protected OtherDealWith(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        other_diagnosis_content = in.readString();
        other_diagnosis_name = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<OtherDealWith> CREATOR = new Creator<OtherDealWith>() {
        @Override
        public OtherDealWith createFromParcel(Parcel in) {
            return new OtherDealWith(in);
        }

        @Override
        public OtherDealWith[] newArray(int size) {
            return new OtherDealWith[size];
        }
    };

    @Override
    public String toString() {
        return "OtherDealWith{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", mt_id=" + mt_id +
                ", priority=" + priority +
                ", other_diagnosis_content='" + other_diagnosis_content + '\'' +
                ", other_diagnosis_name='" + other_diagnosis_name + '\'' +
                '}';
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

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getOther_diagnosis_content() {
        return other_diagnosis_content;
    }

    public void setOther_diagnosis_content(String other_diagnosis_content) {
        this.other_diagnosis_content = other_diagnosis_content;
    }

    public String getOther_diagnosis_name() {
        return other_diagnosis_name;
    }

    public void setOther_diagnosis_name(String other_diagnosis_name) {
        this.other_diagnosis_name = other_diagnosis_name;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is id, user_id, mt_id, priority, content, name, and the Parcel
        // constructor depends on it.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(mt_id);
        parcel.writeInt(priority);
        parcel.writeString(other_diagnosis_content);
        parcel.writeString(other_diagnosis_name);
    }
}
