/*
 * Carries one genetic-history record, made of three int ids and a name, and makes it Parcelable so
 * it can travel in an Intent or Bundle. writeToParcel writes id, mt_id, patient_id and then the
 * name, and the Parcel constructor, reached through CREATOR, reads them back in the same sequence.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneticHistory implements Parcelable {
    private int id;
    private int mt_id;
    private int patient_id;
    private String genetic_history_name;

    public GeneticHistory(int id, int mt_id, int patient_id, String genetic_history_name) {
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
        this.genetic_history_name = genetic_history_name;
    }

    /**
     * Leaves the ints at 0 and the name null until the setters run.
     */
    public GeneticHistory() {
    }

    /**
     * The three readInt calls must come before readString to match the write order; reordering
     * either side scrambles the ids.
     */
    protected GeneticHistory(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        genetic_history_name = in.readString();
    }

    public static final Creator<GeneticHistory> CREATOR = new Creator<GeneticHistory>() {
        @Override
        public GeneticHistory createFromParcel(Parcel in) {
            return new GeneticHistory(in);
        }

        @Override
        public GeneticHistory[] newArray(int size) {
            return new GeneticHistory[size];
        }
    };

    @Override
    public String toString() {
        return "GeneticHistory{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", genetic_history_name='" + genetic_history_name + '\'' +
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

    public String getGenetic_history_name() {
        return genetic_history_name;
    }

    public void setGenetic_history_name(String genetic_history_name) {
        this.genetic_history_name = genetic_history_name;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(patient_id);
        parcel.writeString(genetic_history_name);
    }
}
