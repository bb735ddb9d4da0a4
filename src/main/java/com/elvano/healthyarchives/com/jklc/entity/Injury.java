/*
 * Represents one injury entry: a name, a start date, a text of ongoing symptoms, and three int ids
 * (id, mt_id, patient_id). It implements Parcelable. writeToParcel and the Parcel constructor
 * process the three strings and then the three ints in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Injury implements Parcelable{
    //损伤名称/疾病名称/其他名称
    private String injury_name;
    //开始时间
    private String injury_start_date;
    //目前持续症状
    private String content;
    //主键id
    private int id;
    private int mt_id;
    //患者id
    private int patient_id;

    /**
     * Sets only injury_name, taken from the argument named surgery; the other strings stay null
     * and the ids stay 0.
     */
    public Injury(String surgery) {
        this.injury_name = surgery;
    }

    public Injury() {
    }

    /**
     * Sets every field except content, which stays null until setContent is called.
     */
    public Injury(String injury_name, String injury_start_date, int id, int mt_id, int patient_id) {
        this.injury_name = injury_name;
        this.injury_start_date = injury_start_date;
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
    }

    /**
     * Reads injury_name, injury_start_date and content, then id, mt_id and patient_id, the same
     * order writeToParcel writes them; changing one side without the other puts values into the
     * wrong fields.
     */
    protected Injury(Parcel in) {
        injury_name = in.readString();
        injury_start_date = in.readString();
        content = in.readString();
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
    }

    public String getInjury_start_date() {
        return injury_start_date;
    }

    public void setInjury_start_date(String injury_start_date) {
        this.injury_start_date = injury_start_date;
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


    /**
     * Android looks up this public static CREATOR by name to unparcel Injury; newArray returns an
     * array of nulls.
     */
    public static final Creator<Injury> CREATOR = new Creator<Injury>() {
        @Override
        public Injury createFromParcel(Parcel in) {
            return new Injury(in);
        }

        @Override
        public Injury[] newArray(int size) {
            return new Injury[size];
        }
    };

    public String getInjury_name() {
        return injury_name;
    }

    public void setInjury_name(String injury_name) {
        this.injury_name = injury_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Quotes the three strings, so a null prints as 'null' between quotes.
     */
    @Override
    public String toString() {
        return "Injury{" +
                "injury_name='" + injury_name + '\'' +
                ", injury_start_date='" + injury_start_date + '\'' +
                ", content='" + content + '\'' +
                ", id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; null strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(injury_name);
        dest.writeString(injury_start_date);
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeInt(mt_id);
        dest.writeInt(patient_id);
    }
}
