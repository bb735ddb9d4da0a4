/*
 * Mutable name and value pair that can be stored in a Parcel. The no-argument constructor leaves
 * both null for the setters to fill, writeToParcel writes name then value, and CREATOR restores
 * them through the protected Parcel constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名称和值
 */
public class NameValueItem implements Parcelable {
    private String name;
    private String value;

    public NameValueItem() {
    }

    /**
     * Reads in the same order as writeToParcel; null strings survive the round trip because Parcel
     * string reads and writes accept null.
     */
    protected NameValueItem(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<NameValueItem> CREATOR = new Creator<NameValueItem>() {
        @Override
        public NameValueItem createFromParcel(Parcel in) {
            return new NameValueItem(in);
        }

        @Override
        public NameValueItem[] newArray(int size) {
            return new NameValueItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
