/*
 * Groups an int status flag with a list of exposure records so the whole history travels in one
 * Parcel. The flag is written first and the list second, and the Parcel constructor reads them in
 * that order, delegating each list element to OccupationalRiskFactors.CREATOR.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OccupationalRiskHIstory implements Parcelable {

	public int occupational_status_flag;
	/**
	 * The setter stores the caller's list object itself, so later changes to that list show up
	 * here.
	 */
	public ArrayList<OccupationalRiskFactors> occupationalRiskFactorsList;

	public OccupationalRiskHIstory() {
	}

	protected OccupationalRiskHIstory(Parcel in) {
		occupational_status_flag = in.readInt();
		// If writeTypedList was given a null list, createTypedArrayList returns null, so the list
		// comes back null rather than empty.
		occupationalRiskFactorsList = in.createTypedArrayList(OccupationalRiskFactors.CREATOR);
	}

	public static final Creator<OccupationalRiskHIstory> CREATOR = new Creator<OccupationalRiskHIstory>() {
		@Override
		public OccupationalRiskHIstory createFromParcel(Parcel in) {
			return new OccupationalRiskHIstory(in);
		}

		@Override
		public OccupationalRiskHIstory[] newArray(int size) {
			return new OccupationalRiskHIstory[size];
		}
	};

	public int getOccupational_status_flag() {
		return occupational_status_flag;
	}

	public void setOccupational_status_flag(int occupational_status_flag) {
		this.occupational_status_flag = occupational_status_flag;
	}

	public ArrayList<OccupationalRiskFactors> getOccupationalRiskFactorsList() {
		return occupationalRiskFactorsList;
	}

	public void setOccupationalRiskFactorsList(ArrayList<OccupationalRiskFactors> occupationalRiskFactorsList) {
		this.occupationalRiskFactorsList = occupationalRiskFactorsList;
	}

	@Override
	public String toString() {
		return "OccupationalRiskHIstory{" +
				"occupational_status_flag='" + occupational_status_flag + '\'' +
				", occupationalRiskFactorsList=" + occupationalRiskFactorsList +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(occupational_status_flag);
		// Elements are written without a class name, which is why the reader must be handed the
		// element CREATOR.
		parcel.writeTypedList(occupationalRiskFactorsList);
	}
}
