/*
 * Holds an id and a sweat description string and carries them through Parcel.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SweatDto implements Parcelable {

    private String sweat;
    private int id;

    /**
     * Prints id first, then sweat; a null sweat shows as null.
     */
    @Override
    public String toString() {
        return "SweatDto{" +
                "id=" + id +
                ", sweat='" + sweat + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSweat() {
        return sweat;
    }

    public void setSweat(String sweat) {
        this.sweat = sweat;
    }

    /**
     * Leaves id at 0 and sweat null.
     */
    public SweatDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(sweat);
    }

    protected SweatDto(Parcel in){
        id = in.readInt();
        sweat = in.readString();
    }

    public static final Creator<SweatDto> CREATOR = new Creator<SweatDto>() {
        @Override
        public SweatDto createFromParcel(Parcel in) {
            return new SweatDto(in);
        }

        @Override
        public SweatDto[] newArray(int size) {
            return new SweatDto[size];
        }
    };
}
