/*
 * Carries one cold/heat record, an int id and four strings, between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名称：  寒热
 */

public class ColdHotDto implements Parcelable {

    private int id;
    private String cold_condition;
    private String cold_joint;
    private String hot_condition;
    private String hot_summer;

    public ColdHotDto() {
    }

    /**
     * Reads the int id first, then the four strings in declaration order; a read out of step with
     * writeToParcel would put each later value in the wrong field.
     */
    protected ColdHotDto(Parcel in) {
        id = in.readInt();
        cold_condition = in.readString();
        cold_joint = in.readString();
        hot_condition = in.readString();
        hot_summer = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCold_condition() {
        return cold_condition;
    }

    public void setCold_condition(String cold_condition) {
        this.cold_condition = cold_condition;
    }

    public String getCold_joint() {
        return cold_joint;
    }

    public void setCold_joint(String cold_joint) {
        this.cold_joint = cold_joint;
    }

    public String getHot_condition() {
        return hot_condition;
    }

    public void setHot_condition(String hot_condition) {
        this.hot_condition = hot_condition;
    }

    public String getHot_summer() {
        return hot_summer;
    }

    public void setHot_summer(String hot_summer) {
        this.hot_summer = hot_summer;
    }

    @Override
    public String toString() {
        return "ColdHotDto{" +
                "id=" + id +
                ", cold_condition='" + cold_condition + '\'' +
                ", cold_joint='" + cold_joint + '\'' +
                ", hot_condition='" + hot_condition + '\'' +
                ", hot_summer='" + hot_summer + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; a null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(cold_condition);
        parcel.writeString(cold_joint);
        parcel.writeString(hot_condition);
        parcel.writeString(hot_summer);
    }

    /**
     * CREATOR is the static field Android looks up to unpack this type; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<ColdHotDto> CREATOR = new Creator<ColdHotDto>() {
        @Override
        public ColdHotDto createFromParcel(Parcel in) {
            return new ColdHotDto(in);
        }

        @Override
        public ColdHotDto[] newArray(int size) {
            return new ColdHotDto[size];
        }
    };
}
