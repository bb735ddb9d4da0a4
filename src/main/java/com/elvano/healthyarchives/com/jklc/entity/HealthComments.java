/*
 * Health monitoring note that can pass between Android components through a Parcel. writeToParcel
 * writes id, create_date and comment, and the protected Parcel constructor reads them back in that
 * same order. CREATOR lets the framework rebuild instances and arrays. id has no setter, so it is
 * only set from a Parcel or by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健康监测的备注
 */
public class HealthComments implements Parcelable {
    private int id;
    private String create_date;
    private String comment;

    public HealthComments() {
    }

    /**
     * The reads must mirror writeToParcel exactly: int, String, String. Adding a field in only one
     * of the two places shifts every later value.
     */
    protected HealthComments(Parcel in) {
        id = in.readInt();
        create_date = in.readString();
        comment = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the class. Removing or renaming it
     * breaks the transfer.
     */
    public static final Creator<HealthComments> CREATOR = new Creator<HealthComments>() {
        @Override
        public HealthComments createFromParcel(Parcel in) {
            return new HealthComments(in);
        }

        @Override
        public HealthComments[] newArray(int size) {
            return new HealthComments[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel string writes accept null, so a missing create_date or comment is restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeString(comment);
    }
}
