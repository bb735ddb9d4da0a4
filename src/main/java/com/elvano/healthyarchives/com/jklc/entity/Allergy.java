/*
 * Holds one allergy record for a patient as four int fields and two strings, and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * the CREATOR rebuilds an object through the Parcel constructor, which must read that same order
 * back. The getters and setters read and write each field directly with no checks.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Allergy implements Parcelable {
    /** 主键*/
    private int id;
    /** patient_id 病人id*/
    private int patient_id;
    /** allergy_code 过敏类型编码*/
    private int allergy_code;
    /** allergy_type 过敏类型*/
    private int allergy_type;
    /** allergy_name 过敏名称*/
    private String allergy_name;
    /** allergy_start_date 过敏初次发生时间*/
    private String allergy_start_date;

    /**
     * Android finds this static field by the name CREATOR to rebuild Allergy objects from a
     * Parcel, including the elements of typed lists such as the one in AllergyHistoryDto; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<Allergy> CREATOR = new Creator<Allergy>() {
        @Override
        public Allergy createFromParcel(Parcel in) {
            return new Allergy(in);
        }

        @Override
        public Allergy[] newArray(int size) {
            return new Allergy[size];
        }
    };

    /**
     * Leaves every int at 0 and both strings null until the setters fill them.
     */
    public Allergy(){

    }

    /**
     * The four ints come first in the order id, patient_id, allergy_code, allergy_type; since they
     * share one type, swapping two of them still compiles but stores values in the wrong fields.
     */
    public Allergy(int id, int patient_id, int allergy_code, int allergy_type, String allergy_name, String allergy_start_date) {
        this.id = id;
        this.patient_id = patient_id;
        this.allergy_code = allergy_code;
        this.allergy_type = allergy_type;
        this.allergy_name = allergy_name;
        this.allergy_start_date = allergy_start_date;
    }

    /**
     * Reads the ints and then the strings in exactly the order writeToParcel writes them; a parcel
     * carries no field names, so reordering either side shifts every later value into the wrong
     * field.
     */
    protected Allergy(Parcel in) {
        id = in.readInt();
        patient_id = in.readInt();
        allergy_code = in.readInt();
        allergy_type = in.readInt();
        allergy_name = in.readString();
        allergy_start_date = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    @Override
    public String toString() {
        return "Allergy{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", allergy_code=" + allergy_code +
                ", allergy_type=" + allergy_type +
                ", allergy_name='" + allergy_name + '\'' +
                ", allergy_start_date='" + allergy_start_date + '\'' +
                '}';
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public int getAllergy_code() {
        return allergy_code;
    }

    public void setAllergy_code(int allergy_code) {
        this.allergy_code = allergy_code;
    }

    public int getAllergy_type() {
        return allergy_type;
    }

    public void setAllergy_type(int allergy_type) {
        this.allergy_type = allergy_type;
    }

    public String getAllergy_name() {
        return allergy_name;
    }

    public void setAllergy_name(String allergy_name) {
        this.allergy_name = allergy_name;
    }

    public String getAllergy_start_date() {
        return allergy_start_date;
    }

    public void setAllergy_start_date(String allergy_start_date) {
        this.allergy_start_date = allergy_start_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; a null string is written as null and comes back as null in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(patient_id);
        parcel.writeInt(allergy_code);
        parcel.writeInt(allergy_type);
        parcel.writeString(allergy_name);
        parcel.writeString(allergy_start_date);
    }
}
