/*
 * Wraps a list of Disease entries together with an int status flag and parcels them as one unit,
 * writing the list first and the flag after it; the Parcel constructor reads them back in that
 * order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DiseaseHistoryDto implements Parcelable {
    public ArrayList<Disease> diseaseList;
    public int disease_status_flag;

    public DiseaseHistoryDto() {
    }

    protected DiseaseHistoryDto(Parcel in) {
        // Rebuilds each element through Disease.CREATOR, matching writeTypedList on the other
        // side. A list that was null when written comes back as null rather than empty, so readers
        // of diseaseList must allow for null.
        diseaseList = in.createTypedArrayList(Disease.CREATOR);
        disease_status_flag = in.readInt();
    }

    public static final Creator<DiseaseHistoryDto> CREATOR = new Creator<DiseaseHistoryDto>() {
        @Override
        public DiseaseHistoryDto createFromParcel(Parcel in) {
            return new DiseaseHistoryDto(in);
        }

        @Override
        public DiseaseHistoryDto[] newArray(int size) {
            return new DiseaseHistoryDto[size];
        }
    };

    public ArrayList<Disease> getDiseaseList() {
        return diseaseList;
    }

    @Override
    public String toString() {
        return "DiseaseHistoryDto{" +
                "diseaseList=" + diseaseList +
                ", disease_status_flag=" + disease_status_flag +
                '}';
    }

    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public int getDisease_status_flag() {
        return disease_status_flag;
    }

    public void setDisease_status_flag(int disease_status_flag) {
        this.disease_status_flag = disease_status_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each element is written by its own writeToParcel. The list-then-flag order here must
        // match the Parcel constructor.
        parcel.writeTypedList(this.diseaseList);
        parcel.writeInt(this.disease_status_flag);
    }
}
