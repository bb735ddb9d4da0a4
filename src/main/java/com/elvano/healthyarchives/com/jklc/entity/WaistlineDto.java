/*
 * Holds an int id and a String value and implements Parcelable. writeToParcel writes id then
 * waistline, and the protected Parcel constructor, reached through CREATOR, reads them in that
 * order. Keeping those two orders the same is what lets an object survive being passed through a
 * Parcel.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

//腰围
public class WaistlineDto implements Parcelable {
    private int id;
    /**
     * Kept as a String, so no unit or number format is enforced.
     */
    private String waistline;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(waistline);
    }

    public WaistlineDto() {
    }

    /**
     * Must read in the same order writeToParcel writes, int first and then String, or the values
     * come back misaligned.
     */
    protected WaistlineDto(Parcel in) {
        id = in.readInt();
        waistline = in.readString();
    }

    public static final Creator<WaistlineDto> CREATOR = new Creator<WaistlineDto>() {
        @Override
        public WaistlineDto createFromParcel(Parcel in) {
            return new WaistlineDto(in);
        }

        @Override
        public WaistlineDto[] newArray(int size) {
            return new WaistlineDto[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    @Override
    public String toString() {
        return "WaistlineDto{" +
                "id=" + id +
                ", waistline='" + waistline + '\'' +
                '}';
    }
}
