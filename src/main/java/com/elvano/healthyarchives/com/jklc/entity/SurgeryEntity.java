/*
 * Holds three strings, is_have, name and time, and can be passed either through Parcel or through
 * Java serialization. Being Serializable lets it sit inside the ArrayList that SurgeryList
 * serializes, since every element of a serialized list must be serializable too.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SurgeryEntity implements Parcelable, java.io.Serializable {

    private String is_have ;
    private String name ;
    private String time;

    @Override
    public int describeContents() {
        return 0;
    }

    public SurgeryEntity() {
    }

    public SurgeryEntity(String is_have, String name, String time) {
        this.is_have = is_have;
        this.name = name;
        this.time = time;
    }

    protected SurgeryEntity(Parcel in){
        is_have = in.readString();
        name = in.readString();
        time = in.readString();
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds the object with the no-argument constructor and sets the fields itself instead of
     * calling the Parcel constructor, so both read paths must keep the is_have, name, time order
     * that writeToParcel uses.
     */
    public static final Creator<SurgeryEntity> CREATOR = new Creator<SurgeryEntity>() {
        @Override
        public SurgeryEntity createFromParcel(Parcel in) {
            SurgeryEntity surgeryEntity = new SurgeryEntity();
            surgeryEntity.is_have = in.readString();
            surgeryEntity.name = in.readString();
            surgeryEntity.time = in.readString();
            return surgeryEntity;
        }

        @Override
        public SurgeryEntity[] newArray(int size) {
            return new SurgeryEntity[size];
        }
    };

    @Override
    public String toString() {
        return "SurgeryEntity{" +
                "is_have='" + is_have + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_have);
        dest.writeString(name);
        dest.writeString(time);
    }
}
