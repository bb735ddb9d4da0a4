/*
 * Height value that can pass between Android components through a Parcel. It writes the id then
 * the height string, and the protected constructor reads them in the same order. Height is a
 * String, and id has no setter, so id comes only from a Parcel or reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身高
 */
public class HeightDto implements Parcelable {
    private int id;
    private String height;

    public HeightDto() {
    }

    /**
     * Int first, then String, matching writeToParcel. Reordering either side corrupts the value
     * read back.
     */
    protected HeightDto(Parcel in) {
        id = in.readInt();
        height = in.readString();
    }

    public static final Creator<HeightDto> CREATOR = new Creator<HeightDto>() {
        @Override
        public HeightDto createFromParcel(Parcel in) {
            return new HeightDto(in);
        }

        @Override
        public HeightDto[] newArray(int size) {
            return new HeightDto[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null height survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(height);
    }
}
