/*
 * Parcelable weight record holding an int id and the weight as a String. The Parcel constructor
 * reads the id and then the weight, matching writeToParcel exactly. Both must change together,
 * since reading a String where an int was written gives wrong values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

//体重
public class WeightDto implements Parcelable {
    private int id;
    //体重 kg
    private String weight;

    public WeightDto() {
    }

    protected WeightDto(Parcel in) {
        id = in.readInt();
        weight = in.readString();
    }

    /**
     * Android finds this through the exact public static field name CREATOR when unparcelling
     * WeightDto objects.
     */
    public static final Creator<WeightDto> CREATOR = new Creator<WeightDto>() {
        @Override
        public WeightDto createFromParcel(Parcel in) {
            return new WeightDto(in);
        }

        @Override
        public WeightDto[] newArray(int size) {
            return new WeightDto[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(weight);
    }
}
