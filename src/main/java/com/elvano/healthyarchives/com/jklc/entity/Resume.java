/*
 * Parcelable bean for one resume entry holding a date, unit name and post, so it can be passed
 * between Android components. The Parcel constructor reads the three strings in the same order
 * that writeToParcel writes them, and that order must stay matched or the fields land in the wrong
 * places.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 简历
 */
public class Resume implements Parcelable {
    private String date;
    private String unitName;
    private String post;

    /**
     * Lets a caller build an empty entry and fill it through the setters; the Parcel constructor
     * is reached through CREATOR.
     */
    public Resume() {
    }

    protected Resume(Parcel in) {
        date = in.readString();
        unitName = in.readString();
        post = in.readString();
    }

    public static final Creator<Resume> CREATOR = new Creator<Resume>() {
        @Override
        public Resume createFromParcel(Parcel in) {
            return new Resume(in);
        }

        @Override
        public Resume[] newArray(int size) {
            return new Resume[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(unitName);
        dest.writeString(post);
    }
}
