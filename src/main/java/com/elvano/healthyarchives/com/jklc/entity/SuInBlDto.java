/*
 * Parcelable pair of name and date strings, so one record can be passed between Android
 * components. The Parcel constructor and writeToParcel must keep the same field order, because a
 * Parcel stores values by position, not by name.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 就诊记录中的一条手术、外伤或输血：名称和时间
 */
public class SuInBlDto implements Parcelable {
    private String name;
    private String date;

    public SuInBlDto() {
    }

    /**
     * Reads name and then date, mirroring writeToParcel. Swapping these two lines would put the
     * date into name.
     */
    protected SuInBlDto(Parcel in) {
        name = in.readString();
        date = in.readString();
    }

    public static final Creator<SuInBlDto> CREATOR = new Creator<SuInBlDto>() {
        @Override
        public SuInBlDto createFromParcel(Parcel in) {
            return new SuInBlDto(in);
        }

        @Override
        public SuInBlDto[] newArray(int size) {
            return new SuInBlDto[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(date);
    }
}
