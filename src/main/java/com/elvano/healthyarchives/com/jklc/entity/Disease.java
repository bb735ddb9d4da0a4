/*
 * Holds one disease entry of a patient record and moves it between Android components as a Parcel.
 * The Parcel constructor, CREATOR and writeToParcel form one round trip. writeToParcel emits four
 * ints and then four strings, and the constructor reads them back in that same order, so the two
 * must always change together. The no-argument constructor, the all-field constructor and the
 * setters fill the object for other code. toString prints every field.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Disease implements Parcelable {
    private int id;
    private int mt_id;
    private int patient_id;
    private int disease_source;
    public String disease_name;
    public String other_disease;
    public String disease_start_date;
    public String create_date;


    public Disease() {
    }

    /**
     * Rebuilds an entry by reading in the exact order writeToParcel wrote. For example, id 3,
     * mt_id 1, patient_id 7 and disease_source 2 are written as the ints 3, 1, 7, 2. Swapping two
     * readInt lines here would silently put 7 into mt_id, since a Parcel stores no field names.
     */
    protected Disease(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        disease_source = in.readInt();
        disease_name = in.readString();
        other_disease = in.readString();
        disease_start_date = in.readString();
        create_date = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel a Disease, and DiseaseHistoryDto
     * hands it to createTypedArrayList to rebuild a whole list of entries.
     */
    public static final Creator<Disease> CREATOR = new Creator<Disease>() {
        @Override
        public Disease createFromParcel(Parcel in) {
            return new Disease(in);
        }

        @Override
        public Disease[] newArray(int size) {
            return new Disease[size];
        }
    };

    @Override
    public String toString() {
        return "Disease{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", disease_source=" + disease_source +
                ", disease_name='" + disease_name + '\'' +
                ", other_disease='" + other_disease + '\'' +
                ", disease_start_date='" + disease_start_date + '\'' +
                ", create_date='" + create_date + '\'' +
                '}';
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Disease(int id, int mt_id, int patient_id, int disease_source, String disease_name, String other_disease, String disease_start_date, String create_date) {
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
        this.disease_source = disease_source;
        this.disease_name = disease_name;
        this.other_disease = other_disease;
        this.disease_start_date = disease_start_date;
        this.create_date = create_date;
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

    public int getDisease_source() {
        return disease_source;
    }

    public void setDisease_source(int disease_source) {
        this.disease_source = disease_source;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getOther_disease() {
        return other_disease;
    }

    public void setOther_disease(String other_disease) {
        this.other_disease = other_disease;
    }

    public String getDisease_start_date() {
        return disease_start_date;
    }

    public void setDisease_start_date(String disease_start_date) {
        this.disease_start_date = disease_start_date;
    }

    /**
     * Returns 0 because only ints and strings go into the parcel, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.mt_id);
        parcel.writeInt(this.patient_id);
        parcel.writeInt(this.disease_source);
        parcel.writeString(this.disease_name);
        parcel.writeString(this.other_disease);
        parcel.writeString(this.disease_start_date);
        parcel.writeString(this.create_date);
    }
}
