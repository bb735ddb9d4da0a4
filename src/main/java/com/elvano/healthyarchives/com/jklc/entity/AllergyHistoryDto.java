/*
 * Bundles a list of Allergy records with a list of status strings and carries both across Android
 * components as one Parcelable. writeToParcel writes the allergy list and then the string list.
 * The Parcel constructor reads them back in that order and builds each Allergy through
 * Allergy.CREATOR.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllergyHistoryDto implements Parcelable{
    private ArrayList<Allergy> allergyList;
    private ArrayList<String> allergy_status_List;

    public static final Creator<AllergyHistoryDto> CREATOR = new Creator<AllergyHistoryDto>() {
        @Override
        public AllergyHistoryDto createFromParcel(Parcel in) {
            return new AllergyHistoryDto(in);
        }

        @Override
        public AllergyHistoryDto[] newArray(int size) {
            return new AllergyHistoryDto[size];
        }
    };

    public AllergyHistoryDto(){

    }

    protected AllergyHistoryDto(Parcel in) {
        // A list written as null is read back as null rather than as an empty list, so callers of
        // getAllergyList must allow for null.
        allergyList = in.createTypedArrayList(Allergy.CREATOR);
        allergy_status_List = in.createStringArrayList();
    }

    @Override
    public String toString() {
        return "AllergyHistoryDto{" +
                "allergyList=" + allergyList +
                ", allergy_status_List=" + allergy_status_List +
                '}';
    }

    public ArrayList<Allergy> getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(ArrayList<Allergy> allergyList) {
        this.allergyList = allergyList;
    }

    public ArrayList<String> getAllergy_status_List() {
        return allergy_status_List;
    }

    public void setAllergy_status_List(ArrayList<String> allergy_status_List) {
        this.allergy_status_List = allergy_status_List;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Allergy is flattened by its own writeToParcel, so the wire form of this list
        // changes whenever the field order in Allergy changes.
        parcel.writeTypedList(allergyList);
        parcel.writeStringList(allergy_status_List);
    }
}
