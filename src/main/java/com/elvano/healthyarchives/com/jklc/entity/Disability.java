/*
 * Holds one patient's disability record and can be passed between Android components as a
 * Parcelable. writeToParcel writes the fifteen fields in a fixed order. The Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order with matching int
 * and string reads. The two sequences must stay aligned field for field, because a Parcel is read
 * by position and any mismatch shifts every later value into the wrong field. Apart from that, the
 * class only stores values through setters and prints them in toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Disability implements Parcelable {
    private int id;
    private int mt_id;
    private int patient_id;
    private int vision_disablity;//视力残疾分级
    private String disability_status_flag;//残疾种类标识
    private String vision_disablity_date;
    private int hearing_disablity;//听力残疾分级
    private String hearing_disablity_date;
    /**
     * Speech, intelligence and mental entries keep only a date String with no grade field, unlike
     * vision and hearing, which also keep an int grade.
     */
    private String speech_disablity_date;
    private String intelligence_disablity_date;
    private String mental_disablity_date;
    /**
     * Extremity and other disabilities keep their value as a String beside a date, whereas vision
     * and hearing use ints; the Parcel code uses writeString and readString for them to match.
     */
    private String extremity_disablity;
    private String extremity_disablity_date;
    private String other_disablity;
    private String other_disablity_date;

    /**
     * Lets code build an empty record alongside the Parcel constructor; all ints start at 0 and
     * all Strings at null.
     */
    public Disability() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. readString returns null where
     * writeString was given null, so null Strings survive a round trip.
     */
    protected Disability(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        vision_disablity = in.readInt();
        disability_status_flag = in.readString();
        vision_disablity_date = in.readString();
        hearing_disablity = in.readInt();
        hearing_disablity_date = in.readString();
        speech_disablity_date = in.readString();
        intelligence_disablity_date = in.readString();
        mental_disablity_date = in.readString();
        extremity_disablity = in.readString();
        extremity_disablity_date = in.readString();
        other_disablity = in.readString();
        other_disablity_date = in.readString();
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Disability{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", vision_disablity=" + vision_disablity +
                ", disability_status_flag='" + disability_status_flag + '\'' +
                ", vision_disablity_date='" + vision_disablity_date + '\'' +
                ", hearing_disablity=" + hearing_disablity +
                ", hearing_disablity_date='" + hearing_disablity_date + '\'' +
                ", speech_disablity_date='" + speech_disablity_date + '\'' +
                ", intelligence_disablity_date='" + intelligence_disablity_date + '\'' +
                ", mental_disablity_date='" + mental_disablity_date + '\'' +
                ", extremity_disablity='" + extremity_disablity + '\'' +
                ", extremity_disablity_date='" + extremity_disablity_date + '\'' +
                ", other_disablity='" + other_disablity + '\'' +
                ", other_disablity_date='" + other_disablity_date + '\'' +
                '}';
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

    public int getVision_disablity() {
        return vision_disablity;
    }

    public void setVision_disablity(int vision_disablity) {
        this.vision_disablity = vision_disablity;
    }

    public String getDisability_status_flag() {
        return disability_status_flag;
    }

    public void setDisability_status_flag(String disability_status_flag) {
        this.disability_status_flag = disability_status_flag;
    }

    public String getVision_disablity_date() {
        return vision_disablity_date;
    }

    public void setVision_disablity_date(String vision_disablity_date) {
        this.vision_disablity_date = vision_disablity_date;
    }

    public int getHearing_disablity() {
        return hearing_disablity;
    }

    public void setHearing_disablity(int hearing_disablity) {
        this.hearing_disablity = hearing_disablity;
    }

    public String getHearing_disablity_date() {
        return hearing_disablity_date;
    }

    public void setHearing_disablity_date(String hearing_disablity_date) {
        this.hearing_disablity_date = hearing_disablity_date;
    }

    public String getSpeech_disablity_date() {
        return speech_disablity_date;
    }

    public void setSpeech_disablity_date(String speech_disablity_date) {
        this.speech_disablity_date = speech_disablity_date;
    }

    public String getIntelligence_disablity_date() {
        return intelligence_disablity_date;
    }

    public void setIntelligence_disablity_date(String intelligence_disablity_date) {
        this.intelligence_disablity_date = intelligence_disablity_date;
    }

    public String getMental_disablity_date() {
        return mental_disablity_date;
    }

    public void setMental_disablity_date(String mental_disablity_date) {
        this.mental_disablity_date = mental_disablity_date;
    }

    public String getExtremity_disablity() {
        return extremity_disablity;
    }

    public void setExtremity_disablity(String extremity_disablity) {
        this.extremity_disablity = extremity_disablity;
    }

    public String getExtremity_disablity_date() {
        return extremity_disablity_date;
    }

    public void setExtremity_disablity_date(String extremity_disablity_date) {
        this.extremity_disablity_date = extremity_disablity_date;
    }

    public String getOther_disablity() {
        return other_disablity;
    }

    public void setOther_disablity(String other_disablity) {
        this.other_disablity = other_disablity;
    }

    public String getOther_disablity_date() {
        return other_disablity_date;
    }

    public void setOther_disablity_date(String other_disablity_date) {
        this.other_disablity_date = other_disablity_date;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this flag
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order defines the layout: id, mt_id, patient_id and vision_disablity go out as four
        // ints before the first string, so the constructor must read four ints at that point too.
        // Reordering, adding or removing a field here needs the same change there.
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(patient_id);
        parcel.writeInt(vision_disablity);
        parcel.writeString(disability_status_flag);
        parcel.writeString(vision_disablity_date);
        parcel.writeInt(hearing_disablity);
        parcel.writeString(hearing_disablity_date);
        parcel.writeString(speech_disablity_date);
        parcel.writeString(intelligence_disablity_date);
        parcel.writeString(mental_disablity_date);
        parcel.writeString(extremity_disablity);
        parcel.writeString(extremity_disablity_date);
        parcel.writeString(other_disablity);
        parcel.writeString(other_disablity_date);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild Disability objects,
     * including when one is nested inside another Parcelable such as DisabilityHistoryDto.
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of null
     * slots of the requested size.
     */
    public static final Creator<Disability> CREATOR = new Creator<Disability>() {
        @Override
        public Disability createFromParcel(Parcel in) {
            return new Disability(in);
        }

        @Override
        public Disability[] newArray(int size) {
            return new Disability[size];
        }
    };
}
