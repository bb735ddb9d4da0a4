/*
 * Region name plus an int that can travel in an Android Parcel, for example inside an Intent extra
 * or a Bundle.
 */
package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区：名称及编号
 */
public class Address implements Parcelable {
    private String region;
    private int count;

    public Address(String region, int count) {
        this.region = region;
        this.count = count;
    }

    /**
     * Reads the string and then the int, in the same order writeToParcel writes them; changing one
     * order without the other shifts the data.
     */
    protected Address(Parcel in) {
        region = in.readString();
        count = in.readInt();
    }

    /**
     * CREATOR is the static field that Android's Parcelable mechanism looks up to rebuild
     * instances and to make typed arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getRegion() {
        return region;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeInt(count);
    }
}
