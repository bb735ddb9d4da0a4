/*
 * Holds one blood transfusion entry and lets it pass between components as an Android Parcelable.
 * An entry has its own id, an mt_id, a patient id, a name, a start date and free content text. It
 * can be built in full, from a name alone, or empty and then filled by setters. writeToParcel and
 * the Parcel constructor move all six fields in the same order, and the platform rebuilds entries
 * through CREATOR.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodTransfusion implements Parcelable {
    private int id;
    private int mt_id;//医疗id
    private int patient_id;//患者id
    private String blood_transfusion_name;
    private String blood_transfusion_start_date;
    private String content;

    /**
     * content is not taken here and stays null until setContent is called.
     */
    public BloodTransfusion(int id, int mt_id, int patient_id, String blood_transfusion_name, String blood_transfusion_start_date) {
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
        this.blood_transfusion_name = blood_transfusion_name;
        this.blood_transfusion_start_date = blood_transfusion_start_date;
    }

    /**
     * Sets only the name from the given string; the ids stay 0, and the start date and content
     * stay null.
     */
    public BloodTransfusion(String surgery) {
        blood_transfusion_name = surgery;
    }

    public BloodTransfusion() {
    }

    /**
     * Reads three ints and then three strings, in the exact order writeToParcel writes them. Any
     * mismatch shifts every later field.
     */
    protected BloodTransfusion(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        blood_transfusion_name = in.readString();
        blood_transfusion_start_date = in.readString();
        content = in.readString();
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

    public String getBlood_transfusion_start_date() {
        return blood_transfusion_start_date;
    }

    public void setBlood_transfusion_start_date(String blood_transfusion_start_date) {
        this.blood_transfusion_start_date = blood_transfusion_start_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBlood_transfusion_name() {
        return blood_transfusion_name;
    }

    public void setBlood_transfusion_name(String blood_transfusion_name) {
        this.blood_transfusion_name = blood_transfusion_name;
    }

    @Override
    public String toString() {
        return "BloodTransfusion{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", blood_transfusion_name='" + blood_transfusion_name + '\'' +
                ", blood_transfusion_start_date='" + blood_transfusion_start_date + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor, so the two must change
        // together.
        dest.writeInt(id);
        dest.writeInt(mt_id);
        dest.writeInt(patient_id);
        dest.writeString(blood_transfusion_name);
        dest.writeString(blood_transfusion_start_date);
        dest.writeString(content);
    }

    /**
     * The platform finds this static field by the name CREATOR to rebuild entries from a Parcel
     * and to make typed arrays.
     */
    public static final Creator<BloodTransfusion> CREATOR = new Creator<BloodTransfusion>() {
        @Override
        public BloodTransfusion createFromParcel(Parcel in) {
            return new BloodTransfusion(in);
        }

        @Override
        public BloodTransfusion[] newArray(int size) {
            return new BloodTransfusion[size];
        }
    };
}
