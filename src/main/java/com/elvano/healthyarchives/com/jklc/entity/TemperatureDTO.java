/*
 * Carries one limb temperature reading, made of an id, a creation date string and an integer
 * temperature, and passes it through Parcel. Fields are public and also have getters and setters.
 * It extends AllHealthMonitorEntity, but only the three fields declared here are parcelled.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *体温 Entity
 */
public class TemperatureDTO extends AllHealthMonitorEntity implements Parcelable{

    public int id;

    public String create_date;

    //四肢肢温
    public int extremities_temperature;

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

    public int getExtremities_temperature() {
        return extremities_temperature;
    }

    public void setExtremities_temperature(int extremities_temperature) {
        this.extremities_temperature = extremities_temperature;
    }

    @Override
    public String toString() {
        return "TemperatureDTO{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", extremities_temperature=" + extremities_temperature +
                '}';
    }

    public TemperatureDTO() {
    }

    /**
     * The first argument is stored in id, so new TemperatureDTO(5, date, 36) yields id 5 and
     * extremities_temperature 36; the value is an int, so no fractional part can be kept.
     */
    public TemperatureDTO(int health_id, String create_date, int extremities_temperature) {
        this.id = health_id;
        this.create_date = create_date;
        this.extremities_temperature = extremities_temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeInt(extremities_temperature);
    }

    protected TemperatureDTO(Parcel in){
        id = in.readInt();
        create_date = in.readString();
        extremities_temperature = in.readInt();
    }

    public static final Creator<TemperatureDTO> CREATOR = new Creator<TemperatureDTO>() {
        @Override
        public TemperatureDTO createFromParcel(Parcel in) {
            return new TemperatureDTO(in);
        }

        @Override
        public TemperatureDTO[] newArray(int size) {
            return new TemperatureDTO[size];
        }
    };
}
