/*
 * Heart rate reading that can pass between Android components through a Parcel. It carries three
 * ints (id, user_id, mt_id) and three Strings (create_date, check_time, heart_rate). writeToParcel
 * and the protected Parcel constructor use the same order, so one always undoes the other. CREATOR
 * rebuilds single instances and arrays, and all six fields have getters and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心率
 */
public class HeartRate implements Parcelable {
    private int id;
    private int user_id;
    private int mt_id;
    private String create_date;
    private String check_time;
    /**
     * The reading is kept as a String, so callers must parse it before doing arithmetic.
     */
    private String heart_rate;

    public HeartRate() {
    }

    /**
     * The order must match writeToParcel. For id 5, user_id 12 and mt_id 3, the three readInt
     * calls return 5, 12, 3 only if the ints were written first and in that order.
     */
    protected HeartRate(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        create_date = in.readString();
        check_time = in.readString();
        heart_rate = in.readString();
    }

    /**
     * Android finds this static CREATOR by name. newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<HeartRate> CREATOR = new Creator<HeartRate>() {
        @Override
        public HeartRate createFromParcel(Parcel in) {
            return new HeartRate(in);
        }

        @Override
        public HeartRate[] newArray(int size) {
            return new HeartRate[size];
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

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    /**
     * Returning 0 means no file descriptors travel in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read back at the same position in the Parcel constructor, or
     * later values shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(mt_id);
        dest.writeString(create_date);
        dest.writeString(check_time);
        dest.writeString(heart_rate);
    }
}
