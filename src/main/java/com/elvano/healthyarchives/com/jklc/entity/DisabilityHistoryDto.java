/*
 * Pairs a Disability record with a list of disability-type Strings and moves both between Android
 * components as a Parcelable. writeToParcel writes the nested Disability first and then the String
 * list. The Parcel constructor reads them back in that order, using Disability's class loader so
 * the nested object's CREATOR can be found.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DisabilityHistoryDto implements Parcelable {
    private Disability disability;
    private ArrayList<String> disability_status_List;//残疾种类

    public DisabilityHistoryDto() {
    }

    protected DisabilityHistoryDto(Parcel in) {
        // Both reads return null when the matching value was written as null, so a DTO with no
        // Disability or no list comes back with null in that field.
        disability = in.readParcelable(Disability.class.getClassLoader());
        disability_status_List = in.createStringArrayList();
    }

    public Disability getDisability() {
        return disability;
    }

    @Override
    public String toString() {
        return "DisabilityHistoryDto{" +
                "disability=" + disability +
                ", disability_status_List=" + disability_status_List +
                '}';
    }

    public void setDisability(Disability disability) {
        this.disability = disability;
    }

    public ArrayList<String> getDisability_status_List() {
        return disability_status_List;
    }

    public void setDisability_status_List(ArrayList<String> disability_status_List) {
        this.disability_status_List = disability_status_List;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(disability, i);
        parcel.writeStringList(disability_status_List);
    }

    public static final Creator<DisabilityHistoryDto> CREATOR = new Creator<DisabilityHistoryDto>() {
        @Override
        public DisabilityHistoryDto createFromParcel(Parcel in) {
            return new DisabilityHistoryDto(in);
        }

        @Override
        public DisabilityHistoryDto[] newArray(int size) {
            return new DisabilityHistoryDto[size];
        }
    };
}
