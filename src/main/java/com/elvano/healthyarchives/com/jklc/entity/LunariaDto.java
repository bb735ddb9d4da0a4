/*
 * Holds one menstrual-record entry as an integer id plus six free-text strings, and lets Android
 * pass it between components through a Parcel. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that
 * same order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LunariaDto implements Parcelable {
    private int id;
    private String lunaria_time;
    private String lunaria_quantity;
    private String lunaria_condition;
    private String lunaria_color;
    private String lunaria_pain;
    private String leucorrhea;


    public LunariaDto() {
    }

    /**
     * Reads the id first and then the six strings in exactly the order writeToParcel writes them;
     * adding, removing or reordering a field on one side but not the other shifts every later
     * value into the wrong field.
     */
    protected LunariaDto(Parcel in) {
        id=in.readInt();
        lunaria_time=in.readString();
        lunaria_quantity=in.readString();
        lunaria_condition=in.readString();
        lunaria_color=in.readString();
        lunaria_pain=in.readString();
        leucorrhea=in.readString();
    }
    /**
     * Android looks up this public static field by the name CREATOR when unparceling; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<LunariaDto> CREATOR = new Creator<LunariaDto>() {
        @Override
        public LunariaDto createFromParcel(Parcel in) {
            return new LunariaDto(in);
        }

        @Override
        public LunariaDto[] newArray(int size) {
            return new LunariaDto[size];
        }
    };

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "LunariaDto{" +
                "id=" + id +
                ", lunaria_time='" + lunaria_time + '\'' +
                ", lunaria_quantity='" + lunaria_quantity + '\'' +
                ", lunaria_condition='" + lunaria_condition + '\'' +
                ", lunaria_color='" + lunaria_color + '\'' +
                ", lunaria_pain='" + lunaria_pain + '\'' +
                ", leucorrhea='" + leucorrhea + '\'' +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLunaria_time() {
        return lunaria_time;
    }

    public void setLunaria_time(String lunaria_time) {
        this.lunaria_time = lunaria_time;
    }

    public String getLunaria_quantity() {
        return lunaria_quantity;
    }

    public void setLunaria_quantity(String lunaria_quantity) {
        this.lunaria_quantity = lunaria_quantity;
    }

    public String getLunaria_condition() {
        return lunaria_condition;
    }

    public void setLunaria_condition(String lunaria_condition) {
        this.lunaria_condition = lunaria_condition;
    }

    public String getLunaria_color() {
        return lunaria_color;
    }

    public void setLunaria_color(String lunaria_color) {
        this.lunaria_color = lunaria_color;
    }

    public String getLunaria_pain() {
        return lunaria_pain;
    }

    public void setLunaria_pain(String lunaria_pain) {
        this.lunaria_pain = lunaria_pain;
    }

    public String getLeucorrhea() {
        return leucorrhea;
    }

    public void setLeucorrhea(String leucorrhea) {
        this.leucorrhea = leucorrhea;
    }

    /**
     * Zero says the flattened form holds no file descriptors, which matches the int and strings
     * written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(lunaria_time);
        parcel.writeString(lunaria_quantity);
        parcel.writeString(lunaria_condition);
        parcel.writeString(lunaria_color);
        parcel.writeString(lunaria_pain);
        parcel.writeString(leucorrhea);
    }
}
