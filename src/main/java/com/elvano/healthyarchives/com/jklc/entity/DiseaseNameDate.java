/*
 * Pairs a disease name with its start date, both as strings, and parcels the pair so it can be
 * passed between Android components.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseaseNameDate implements Parcelable {
    private String disease_name;
    private String disease_start_date;

    public DiseaseNameDate() {

    }

    /**
     * Reads the name and then the start date, the same order writeToParcel writes them. Changing
     * the order on only one side would put the date into disease_name.
     */
    protected DiseaseNameDate(Parcel in) {
        disease_name = in.readString();
        disease_start_date = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the object, or an array of it, from a
     * Parcel.
     */
    public static final Creator<DiseaseNameDate> CREATOR = new Creator<DiseaseNameDate>() {
        @Override
        public DiseaseNameDate createFromParcel(Parcel in) {
            return new DiseaseNameDate(in);
        }

        @Override
        public DiseaseNameDate[] newArray(int size) {
            return new DiseaseNameDate[size];
        }
    };

    public String getDisease_name() {
        return disease_name;
    }

    @Override
    public String toString() {
        return "DiseaseNameDate{" +
                "disease_name='" + disease_name + '\'' +
                ", disease_start_date='" + disease_start_date + '\'' +
                '}';
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDisease_start_date() {
        return disease_start_date;
    }

    public void setDisease_start_date(String disease_start_date) {
        this.disease_start_date = disease_start_date;
    }

    /**
     * Returns 0 since the parcel holds only two strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.disease_name);
        parcel.writeString(this.disease_start_date);
    }
}
