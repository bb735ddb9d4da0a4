/*
 * Holds a diet value and its creation date for one record, and can be passed between Android
 * components either as a Parcelable or through Java serialization. The Parcel constructor must
 * read id, create_date and diet in the same order that writeToParcel writes them. Only these three
 * fields go through the Parcel.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DietDTO1 extends AllHealthMonitorEntity implements Serializable, Parcelable {
    public int id;
    public String create_date;
    public int diet;

    public DietDTO1() {
    }

    /**
     * The health_id argument is stored in id, so here the record id and the health id are the same
     * value.
     */
    public DietDTO1(int health_id, int diet, String create_date) {
        this.id = health_id;
        this.diet = diet;
        this.create_date = create_date;
    }

    @Override
    public String toString() {
        return "DietDTO1{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", diet=" + diet +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getDiet() {
        return diet;
    }

    public void setDiet(int diet) {
        this.diet = diet;
    }

    public static final Parcelable.Creator<DietDTO1> CREATOR = new Parcelable.Creator<DietDTO1>() {
        @Override
        public DietDTO1 createFromParcel(Parcel in) {
            return new DietDTO1(in);
        }

        @Override
        public DietDTO1[] newArray(int size) {
            return new DietDTO1[size];
        }
    };

    /**
     * Reads an int, a String and an int to mirror writeToParcel; reordering either side shifts
     * every later value.
     */
    protected DietDTO1(Parcel in) {
        id = in.readInt();
        create_date = in.readString();
        diet = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeInt(diet);
    }
}
