/*
 * Holds the editable state for one occupational risk entry: job and years, a position marker, five
 * exposure categories each with a type flag, a protection flag and protection text, plus an
 * embedded OccupationalRiskFactors record. All of it is Parcelable: writeToParcel emits the four
 * header fields, changePosition, five type ints, five protection ints, five protection strings and
 * finally the nested record, and the Parcel constructor reads that same sequence. The per-category
 * fields and the nested record are separate copies; nothing here syncs one from the other.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Occupational_RiskEntity implements Parcelable {

	/**
	 * Public fields that also have getters and setters; both paths use the same storage.
	 */
	public int occupational_risk_existence;
	public String job_type;
	public String work_start_year;
	public String work_end_year;

	/**
	 * An entity whose position was never set carries -1, distinct from position 0; the value
	 * survives parcelling like any other int.
	 */
	private int changePosition = -1;

	/**
	 * One type flag per category (dust, radio, physic, chemistry, other); ints with no range
	 * check, 0 until set.
	 */
	private int typeDust;
	private int typeRadio;
	private int typePhysic;
	private int typeChemistry;
	private int typeOther;

	/**
	 * One protection flag per category, in the same category order as the type flags.
	 */
	private int hasProtectionDust;
	private int hasProtectionRadio;
	private int hasProtectionPhysic;
	private int hasProtectionChemistry;
	private int hasProtectionOther;

	/**
	 * Protection text per category, in the same order again; null until set.
	 */
	private String protectionDust;
	private String protectionRadio;
	private String protectionPhysic;
	private String protectionChemistry;
	private String protectionOther;



	/**
	 * Nested record, possibly null; writeParcelable writes a null marker for it and readParcelable
	 * then returns null.
	 */
	private OccupationalRiskFactors factors;

	/**
	 * Leaves changePosition at -1, the other ints at 0, and the strings and factors at null.
	 */
	public Occupational_RiskEntity() {
	}

	/**
	 * Reads twenty values (one int, three strings, eleven ints, five strings) and then the nested
	 * record. Any mismatch with writeToParcel shifts later reads; dropping the changePosition
	 * read, for example, would put the typeDust value into changePosition.
	 */
	protected Occupational_RiskEntity(Parcel in) {
		occupational_risk_existence = in.readInt();
		job_type = in.readString();
		work_start_year = in.readString();
		work_end_year = in.readString();
		changePosition = in.readInt();
		typeDust = in.readInt();
		typeRadio = in.readInt();
		typePhysic = in.readInt();
		typeChemistry = in.readInt();
		typeOther = in.readInt();
		hasProtectionDust = in.readInt();
		hasProtectionRadio = in.readInt();
		hasProtectionPhysic = in.readInt();
		hasProtectionChemistry = in.readInt();
		hasProtectionOther = in.readInt();
		protectionDust = in.readString();
		protectionRadio = in.readString();
		protectionPhysic = in.readString();
		protectionChemistry = in.readString();
		protectionOther = in.readString();
		// Passing this class loader lets readParcelable resolve the nested class by name and find
		// its CREATOR.
		factors = in.readParcelable(OccupationalRiskFactors.class.getClassLoader());
	}

	public static final Creator<Occupational_RiskEntity> CREATOR = new Creator<Occupational_RiskEntity>() {
		@Override
		public Occupational_RiskEntity createFromParcel(Parcel in) {
			return new Occupational_RiskEntity(in);
		}

		@Override
		public Occupational_RiskEntity[] newArray(int size) {
			return new Occupational_RiskEntity[size];
		}
	};

	public OccupationalRiskFactors getFactors() {
		return factors;
	}

	public void setFactors(OccupationalRiskFactors factors) {
		this.factors = factors;
	}

	/**
	 * The nested factors print through their own toString, so all five poison slots appear inline.
	 */
	@Override
	public String toString() {
		return "Occupational_RiskEntity{" +
				"occupational_risk_existence=" + occupational_risk_existence +
				", job_type='" + job_type + '\'' +
				", work_start_year='" + work_start_year + '\'' +
				", work_end_year='" + work_end_year + '\'' +
				", changePosition=" + changePosition +
				", typeDust=" + typeDust +
				", typeRadio=" + typeRadio +
				", typePhysic=" + typePhysic +
				", typeChemistry=" + typeChemistry +
				", typeOther=" + typeOther +
				", hasProtectionDust=" + hasProtectionDust +
				", hasProtectionRadio=" + hasProtectionRadio +
				", hasProtectionPhysic=" + hasProtectionPhysic +
				", hasProtectionChemistry=" + hasProtectionChemistry +
				", hasProtectionOther=" + hasProtectionOther +
				", protectionDust='" + protectionDust + '\'' +
				", protectionRadio='" + protectionRadio + '\'' +
				", protectionPhysic='" + protectionPhysic + '\'' +
				", protectionChemistry='" + protectionChemistry + '\'' +
				", protectionOther='" + protectionOther + '\'' +
				", factors=" + factors +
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

	public int getChangePosition() {
		return changePosition;
	}

	public void setChangePosition(int changePosition) {
		this.changePosition = changePosition;
	}

	public int getTypeDust() {
		return typeDust;
	}

	public void setTypeDust(int typeDust) {
		this.typeDust = typeDust;
	}

	public int getTypeRadio() {
		return typeRadio;
	}

	public void setTypeRadio(int typeRadio) {
		this.typeRadio = typeRadio;
	}

	public int getTypePhysic() {
		return typePhysic;
	}

	public void setTypePhysic(int typePhysic) {
		this.typePhysic = typePhysic;
	}

	public int getTypeChemistry() {
		return typeChemistry;
	}

	public void setTypeChemistry(int typeChemistry) {
		this.typeChemistry = typeChemistry;
	}

	public int getTypeOther() {
		return typeOther;
	}

	public void setTypeOther(int typeOther) {
		this.typeOther = typeOther;
	}

	public int getHasProtectionDust() {
		return hasProtectionDust;
	}

	public void setHasProtectionDust(int hasProtectionDust) {
		this.hasProtectionDust = hasProtectionDust;
	}

	public int getHasProtectionRadio() {
		return hasProtectionRadio;
	}

	public void setHasProtectionRadio(int hasProtectionRadio) {
		this.hasProtectionRadio = hasProtectionRadio;
	}

	public int getHasProtectionPhysic() {
		return hasProtectionPhysic;
	}

	public void setHasProtectionPhysic(int hasProtectionPhysic) {
		this.hasProtectionPhysic = hasProtectionPhysic;
	}

	public int getHasProtectionChemistry() {
		return hasProtectionChemistry;
	}

	public void setHasProtectionChemistry(int hasProtectionChemistry) {
		this.hasProtectionChemistry = hasProtectionChemistry;
	}

	public int getHasProtectionOther() {
		return hasProtectionOther;
	}

	public void setHasProtectionOther(int hasProtectionOther) {
		this.hasProtectionOther = hasProtectionOther;
	}

	public String getProtectionDust() {
		return protectionDust;
	}

	public void setProtectionDust(String protectionDust) {
		this.protectionDust = protectionDust;
	}

	public String getProtectionRadio() {
		return protectionRadio;
	}

	public void setProtectionRadio(String protectionRadio) {
		this.protectionRadio = protectionRadio;
	}

	public String getProtectionPhysic() {
		return protectionPhysic;
	}

	public void setProtectionPhysic(String protectionPhysic) {
		this.protectionPhysic = protectionPhysic;
	}

	public String getProtectionChemistry() {
		return protectionChemistry;
	}

	public void setProtectionChemistry(String protectionChemistry) {
		this.protectionChemistry = protectionChemistry;
	}

	public String getProtectionOther() {
		return protectionOther;
	}

	public void setProtectionOther(String protectionOther) {
		this.protectionOther = protectionOther;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(occupational_risk_existence);
		parcel.writeString(job_type);
		parcel.writeString(work_start_year);
		parcel.writeString(work_end_year);
		parcel.writeInt(changePosition);
		parcel.writeInt(typeDust);
		parcel.writeInt(typeRadio);
		parcel.writeInt(typePhysic);
		parcel.writeInt(typeChemistry);
		parcel.writeInt(typeOther);
		parcel.writeInt(hasProtectionDust);
		parcel.writeInt(hasProtectionRadio);
		parcel.writeInt(hasProtectionPhysic);
		parcel.writeInt(hasProtectionChemistry);
		parcel.writeInt(hasProtectionOther);
		parcel.writeString(protectionDust);
		parcel.writeString(protectionRadio);
		parcel.writeString(protectionPhysic);
		parcel.writeString(protectionChemistry);
		parcel.writeString(protectionOther);
		// writeParcelable records the nested class name before its fields, which is what the
		// reader uses to find the CREATOR; the flags i are passed through to the nested write.
		parcel.writeParcelable(factors, i);
	}
}
