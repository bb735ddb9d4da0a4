/*
 * Parcelable temperature record with three int ids, a create date, a check time and the reading
 * itself; everything except the ids is held as a String. The Parcel constructor reads three ints
 * and then three Strings, in the same order that writeToParcel writes them. The two must stay in
 * step, or every later value is read from the wrong slot.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体温
 */
public class Temperature implements Parcelable {
    private int id;
    private int user_id;
    private int mt_id;
    private String create_date;
    private String check_time;
    //体温 ℃
    private String tempareture;

    public Temperature() {
    }

    protected Temperature(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        create_date = in.readString();
        check_time = in.readString();
        tempareture = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Temperature
     * objects, and newArray lets it build typed arrays.
     */
    public static final Creator<Temperature> CREATOR = new Creator<Temperature>() {
        @Override
        public Temperature createFromParcel(Parcel in) {
            return new Temperature(in);
        }

        @Override
        public Temperature[] newArray(int size) {
            return new Temperature[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getTempareture() {
        return tempareture;
    }

    public void setTempareture(String tempareture) {
        this.tempareture = tempareture;
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(mt_id);
        parcel.writeString(create_date);
        parcel.writeString(check_time);
        parcel.writeString(tempareture);
    }
}
