/*
 * Carries one remark entry (a use time, a list position and free text) and implements Parcelable
 * so it can travel in an Android Parcel; the Parcel constructor and writeToParcel must handle the
 * three fields in the same order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点加号之后的集合
 */
public class DrugGuideRemarkDto implements Parcelable {

    private String drug_use_time;//用药时间
    /**
     * -1 marks an entry with no list position yet; the value survives a parcel round trip
     * unchanged.
     */
    private int position = -1;//适配器的position
    private String  remark;//备注


    public DrugGuideRemarkDto() {
    }

    protected DrugGuideRemarkDto(Parcel in) {

        // Reads must mirror writeToParcel: time, then position, then remark; reordering either
        // side shifts values into the wrong fields.
        drug_use_time = in.readString();
        position = in.readInt();
        remark = in.readString();
    }

    public static final Creator<DrugGuideRemarkDto> CREATOR = new Creator<DrugGuideRemarkDto>() {
        @Override
        public DrugGuideRemarkDto createFromParcel(Parcel in) {
            return new DrugGuideRemarkDto(in);
        }

        @Override
        public DrugGuideRemarkDto[] newArray(int size) {
            return new DrugGuideRemarkDto[size];
        }
    };

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // With defaults this prints drug_use_time='null', position=-1, remark='null'.
        return "DrugGuideRemarkDto{" +
                "drug_use_time='" + drug_use_time + '\'' +
                ", position=" + position +
                ", remark='" + remark + '\'' +
                '}';
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDrug_use_time() {
        return drug_use_time;
    }

    public void setDrug_use_time(String drug_use_time) {
        this.drug_use_time = drug_use_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(drug_use_time);
            parcel.writeInt(position);
            parcel.writeString(remark);
    }
}
