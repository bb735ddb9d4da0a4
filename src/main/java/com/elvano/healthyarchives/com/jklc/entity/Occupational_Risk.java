/*
 * Holds a compact occupational risk summary: an int existence field, a job type, start and end
 * years as strings, and one free-text risk factors string. It is Parcelable with five values
 * written in a fixed sequence; CREATOR rebuilds an instance through the no-argument constructor
 * and the setters, reading that same sequence.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Occupational_Risk implements Parcelable {

	public int occupational_risk_existence;
	public String job_type;
	public String work_start_year;
	public String work_end_year;
	public String occupational_risk_factors;


	public Occupational_Risk() {
	}

	/**
	 * Assigns all five fields directly with no validation; null strings stay null.
	 */
	public Occupational_Risk(int occupational_risk_existence, String job_type, String work_start_year, String work_end_year, String occupational_risk_factors) {
		this.occupational_risk_existence = occupational_risk_existence;
		this.job_type = job_type;
		this.work_start_year = work_start_year;
		this.work_end_year = work_end_year;
		this.occupational_risk_factors = occupational_risk_factors;
	}

	/**
	 * Reads one int then four strings, the sequence writeToParcel writes; CREATOR does not call
	 * this constructor, so a change in field order has to be made here and in CREATOR alike.
	 */
	protected Occupational_Risk(Parcel in) {
		occupational_risk_existence = in.readInt();
		job_type = in.readString();
		work_start_year = in.readString();
		work_end_year = in.readString();
		occupational_risk_factors = in.readString();
	}

	@Override
	public String toString() {
		return "Occupational_Risk{" +
				"occupational_risk_existence=" + occupational_risk_existence +
				", job_type='" + job_type + '\'' +
				", work_start_year='" + work_start_year + '\'' +
				", work_end_year='" + work_end_year + '\'' +
				", occupational_status_flag='" + occupational_risk_factors + '\'' +

				'}';
	}

	public int getOccupational_risk_existence() {
		return occupational_risk_existence;
	}

	public void setOccupational_risk_existence(int occupational_risk_existence) {
		this.occupational_risk_existence = occupational_risk_existence;
	}

	public String getJob_type() {
		return job_type;
	}

	public void setJob_type(String job_type) {
		this.job_type = job_type;
	}

	public String getWork_start_year() {
		return work_start_year;
	}

	public void setWork_start_year(String work_start_year) {
		this.work_start_year = work_start_year;
	}

	public String getWork_end_year() {
		return work_end_year;
	}

	public void setWork_end_year(String work_end_year) {
		this.work_end_year = work_end_year;
	}

	public String getOccupational_risk_factors() {
		return occupational_risk_factors;
	}

	public void setOccupational_risk_factors(String occupational_risk_factors) {
		this.occupational_risk_factors = occupational_risk_factors;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(occupational_risk_existence);
		dest.writeString(job_type);
		dest.writeString(work_start_year);
		dest.writeString(work_end_year);
		dest.writeString(occupational_risk_factors);

	}

	public static final Creator<Occupational_Risk> CREATOR = new Creator<Occupational_Risk>() {
		@Override
		public Occupational_Risk createFromParcel(Parcel in) {
			// Starts from the empty instance, then each setter consumes the next parcel value, so
			// these five calls must mirror writeToParcel exactly; swapping the two year setters
			// would exchange start and end year.
			Occupational_Risk occupational_risk = new Occupational_Risk();
			occupational_risk.setOccupational_risk_existence(in.readInt());
			occupational_risk.setJob_type(in.readString());
			occupational_risk.setWork_start_year(in.readString());
			occupational_risk.setWork_end_year(in.readString());
			occupational_risk.setOccupational_risk_factors(in.readString());
			return occupational_risk;
		}

		@Override
		public Occupational_Risk[] newArray(int size) {
			// Returns an array of nulls of the requested size for the framework to fill.
			return new Occupational_Risk[size];
		}
	};
}
