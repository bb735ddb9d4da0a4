/*
 * Holds one occupational exposure record for a patient as plain fields and carries it across
 * Android component boundaries as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two lists must change together. Five exposure slots repeat the same triple
 * of a name string, an int flag and a text string; each slot is independent and may be left at its
 * defaults. Dates are kept as raw strings and are never parsed or checked here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OccupationalRiskFactors implements Parcelable{

	/**
	 * Record identifier; like every int field here it is 0 until set, and 0 goes through the
	 * parcel unchanged.
	 */
	private int id;
	/**
	 * Carried through the parcel and toString as given; no code here interprets it.
	 */
	private int mt_id;
	private int patient_id;	//患者编号
	private String job;	//职业
	private String start_date;	//从业时间
	/**
	 * Free text like start_date; no order between the two dates is checked, and either may be
	 * null.
	 */
	private String end_date;	//止
	/**
	 * One string for the whole record, separate from the five per-slot names; nothing here links
	 * them.
	 */
	private String poison_type; //毒物种类
	/**
	 * First of five slots; slot n uses poisonN_name, is_poisonN_preventive and poisonN_preventive,
	 * and the three always travel together in that order in the parcel.
	 */
	private String poison1_name;	//毒物名称1
	/**
	 * Stored as an int so it can go through writeInt; any int value is kept as is, with no range
	 * check.
	 */
	private int is_poison1_preventive;
	private String poison1_preventive;
	private String poison2_name;
	private int is_poison2_preventive;
	private String poison2_preventive;
	private String poison3_name;
	private int is_poison3_preventive;
	private String poison3_preventive;
	private String poison4_name;
	private int is_poison4_preventive;
	private String poison4_preventive;
	private String poison5_name;
	private int is_poison5_preventive;
	private String poison5_preventive;
	
	
	/**
	 * Leaves every int at 0 and every String at null; callers fill the record through the setters.
	 */
	public OccupationalRiskFactors() {
	}

	/**
	 * Must read exactly what writeToParcel writes: three ints, four strings, then five (string,
	 * int, string) slots. Reading one value too few or out of order shifts every later field; for
	 * example, skipping patient_id would put the job text into the patient_id read and fail or
	 * misalign from there.
	 */
	protected OccupationalRiskFactors(Parcel in) {
		id = in.readInt();
		mt_id = in.readInt();
		patient_id = in.readInt();
		job = in.readString();
		start_date = in.readString();
		end_date = in.readString();
		poison_type = in.readString();
		poison1_name = in.readString();
		is_poison1_preventive = in.readInt();
		poison1_preventive = in.readString();
		poison2_name = in.readString();
		is_poison2_preventive = in.readInt();
		poison2_preventive = in.readString();
		poison3_name = in.readString();
		is_poison3_preventive = in.readInt();
		poison3_preventive = in.readString();
		poison4_name = in.readString();
		is_poison4_preventive = in.readInt();
		poison4_preventive = in.readString();
		poison5_name = in.readString();
		is_poison5_preventive = in.readInt();
		poison5_preventive = in.readString();
	}

	/**
	 * A null string prints inside quotes, for example job='null'.
	 */
	@Override
	public String toString() {
		return "OccupationalRiskFactors{" +
				"id=" + id +
				", mt_id=" + mt_id +
				", patient_id=" + patient_id +
				", job='" + job + '\'' +
				", start_date='" + start_date + '\'' +
				", end_date='" + end_date + '\'' +
				", poison_type='" + poison_type + '\'' +
				", poison1_name='" + poison1_name + '\'' +
				", is_poison1_preventive=" + is_poison1_preventive +
				", poison1_preventive='" + poison1_preventive + '\'' +
				", poison2_name='" + poison2_name + '\'' +
				", is_poison2_preventive=" + is_poison2_preventive +
				", poison2_preventive='" + poison2_preventive + '\'' +
				", poison3_name='" + poison3_name + '\'' +
				", is_poison3_preventive=" + is_poison3_preventive +
				", poison3_preventive='" + poison3_preventive + '\'' +
				", poison4_name='" + poison4_name + '\'' +
				", is_poison4_preventive=" + is_poison4_preventive +
				", poison4_preventive='" + poison4_preventive + '\'' +
				", poison5_name='" + poison5_name + '\'' +
				", is_poison5_preventive=" + is_poison5_preventive +
				", poison5_preventive='" + poison5_preventive + '\'' +
				'}';
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMt_id() {
		return mt_id;
	}

	public void setMt_id(int mt_id) {
		this.mt_id = mt_id;
	}

	public int getPatient_id() {
		return patient_id;
	}

	public void setPatient_id(int patient_id) {
		this.patient_id = patient_id;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getPoison_type() {
		return poison_type;
	}

	public void setPoison_type(String poison_type) {
		this.poison_type = poison_type;
	}

	public String getPoison1_name() {
		return poison1_name;
	}

	public void setPoison1_name(String poison1_name) {
		this.poison1_name = poison1_name;
	}

	public int getIs_poison1_preventive() {
		return is_poison1_preventive;
	}

	public void setIs_poison1_preventive(int is_poison1_preventive) {
		this.is_poison1_preventive = is_poison1_preventive;
	}

	public String getPoison1_preventive() {
		return poison1_preventive;
	}

	public void setPoison1_preventive(String poison1_preventive) {
		this.poison1_preventive = poison1_preventive;
	}

	public String getPoison2_name() {
		return poison2_name;
	}

	public void setPoison2_name(String poison2_name) {
		this.poison2_name = poison2_name;
	}

	public int getIs_poison2_preventive() {
		return is_poison2_preventive;
	}

	public void setIs_poison2_preventive(int is_poison2_preventive) {
		this.is_poison2_preventive = is_poison2_preventive;
	}

	public String getPoison2_preventive() {
		return poison2_preventive;
	}

	public void setPoison2_preventive(String poison2_preventive) {
		this.poison2_preventive = poison2_preventive;
	}

	public String getPoison3_name() {
		return poison3_name;
	}

	public void setPoison3_name(String poison3_name) {
		this.poison3_name = poison3_name;
	}

	public int getIs_poison3_preventive() {
		return is_poison3_preventive;
	}

	public void setIs_poison3_preventive(int is_poison3_preventive) {
		this.is_poison3_preventive = is_poison3_preventive;
	}

	public String getPoison3_preventive() {
		return poison3_preventive;
	}

	public void setPoison3_preventive(String poison3_preventive) {
		this.poison3_preventive = poison3_preventive;
	}

	public String getPoison4_name() {
		return poison4_name;
	}

	public void setPoison4_name(String poison4_name) {
		this.poison4_name = poison4_name;
	}

	public int getIs_poison4_preventive() {
		return is_poison4_preventive;
	}

	public void setIs_poison4_preventive(int is_poison4_preventive) {
		this.is_poison4_preventive = is_poison4_preventive;
	}

	public String getPoison4_preventive() {
		return poison4_preventive;
	}

	public void setPoison4_preventive(String poison4_preventive) {
		this.poison4_preventive = poison4_preventive;
	}

	public String getPoison5_name() {
		return poison5_name;
	}

	public void setPoison5_name(String poison5_name) {
		this.poison5_name = poison5_name;
	}

	public int getIs_poison5_preventive() {
		return is_poison5_preventive;
	}

	public void setIs_poison5_preventive(int is_poison5_preventive) {
		this.is_poison5_preventive = is_poison5_preventive;
	}

	public String getPoison5_preventive() {
		return poison5_preventive;
	}

	public void setPoison5_preventive(String poison5_preventive) {
		this.poison5_preventive = poison5_preventive;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeInt(mt_id);
		parcel.writeInt(patient_id);
		parcel.writeString(job);
		parcel.writeString(start_date);
		parcel.writeString(end_date);
		parcel.writeString(poison_type);
		// Slots go out in index order 1 to 5, each as name, flag, text, mirroring the
		// constructor's reads.
		parcel.writeString(poison1_name);
		parcel.writeInt(is_poison1_preventive);
		parcel.writeString(poison1_preventive);
		parcel.writeString(poison2_name);
		parcel.writeInt(is_poison2_preventive);
		parcel.writeString(poison2_preventive);
		parcel.writeString(poison3_name);
		parcel.writeInt(is_poison3_preventive);
		parcel.writeString(poison3_preventive);
		parcel.writeString(poison4_name);
		parcel.writeInt(is_poison4_preventive);
		parcel.writeString(poison4_preventive);
		parcel.writeString(poison5_name);
		parcel.writeInt(is_poison5_preventive);
		parcel.writeString(poison5_preventive);

	}

//将parcel对象反序列化为实体
	public static final Creator<OccupationalRiskFactors> CREATOR = new Creator<OccupationalRiskFactors>() {
		@Override
		public OccupationalRiskFactors createFromParcel(Parcel in) {
			// Delegates to the protected constructor so the read sequence is defined in one place.
			return new OccupationalRiskFactors(in);
		}

		@Override
		public OccupationalRiskFactors[] newArray(int size) {
			// Returns an array of nulls of the requested size; the Parcel framework fills it when
			// unmarshalling arrays.
			return new OccupationalRiskFactors[size];
		}
	};
}
