/*
 * Holds one emotion entry: int ids plus strings for time, state, cause and recovery. Every field
 * is public and also wrapped by a getter and setter, so direct assignment and the setter change
 * the same value. EmotionDTO groups a list of these under one creation date. As a Parcelable,
 * writeToParcel writes two ints, five strings and then two ints, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EmotionInformation implements Parcelable {
    public int id;
    public int user_id;
    public String time;
    public String state;
    public String state_cause;
    public String recover_cause;//恢复原因
    public String recover_time;//恢复时间
    public int diet_emotion_id;
    public int health_monitor_id;//关联:健康监测id

    /**
     * Leaves ints at 0 and strings null for callers that fill the public fields or setters
     * afterwards.
     */
    public EmotionInformation() {
    }

    /**
     * Sets all nine fields from its arguments without checks, in the same order the parcel uses.
     */
    public EmotionInformation(int id, int user_id, String time, String state, String state_cause, String recover_cause, String recover_time, int diet_emotion_id, int health_monitor_id) {
        this.id = id;
        this.user_id = user_id;
        this.time = time;
        this.state = state;
        this.state_cause = state_cause;
        this.recover_cause = recover_cause;
        this.recover_time = recover_time;
        this.diet_emotion_id = diet_emotion_id;
        this.health_monitor_id = health_monitor_id;
    }

    /**
     * Reads by position only. The two ints, five strings and two ints must match writeToParcel one
     * for one, or later values land in the wrong fields.
     */
    protected EmotionInformation(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        time = in.readString();
        state = in.readString();
        state_cause = in.readString();
        recover_cause = in.readString();
        recover_time = in.readString();
        diet_emotion_id = in.readInt();
        health_monitor_id = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel. newArray returns a null-filled array of the given length.
     */
    public static final Creator<EmotionInformation> CREATOR = new Creator<EmotionInformation>() {
        @Override
        public EmotionInformation createFromParcel(Parcel in) {
            return new EmotionInformation(in);
        }

        @Override
        public EmotionInformation[] newArray(int size) {
            return new EmotionInformation[size];
        }
    };

    /**
     * Strings appear in single quotes, with null shown as 'null'. An instance from the
     * six-argument constructor therefore prints recover_cause='null' and health_monitor_id=0.
     */
    @Override
    public String toString() {
        return "EmotionInformation{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", time='" + time + '\'' +
                ", state='" + state + '\'' +
                ", state_cause='" + state_cause + '\'' +
                ", recover_cause='" + recover_cause + '\'' +
                ", recover_time='" + recover_time + '\'' +
                ", diet_emotion_id=" + diet_emotion_id +
                ", health_monitor_id=" + health_monitor_id +
                '}';
    }

    public String getRecover_cause() {
        return recover_cause;
    }

    public void setRecover_cause(String recover_cause) {
        this.recover_cause = recover_cause;
    }

    public String getRecover_time() {
        return recover_time;
    }

    public void setRecover_time(String recover_time) {
        this.recover_time = recover_time;
    }

    public int getHealth_monitor_id() {
        return health_monitor_id;
    }

    public void setHealth_monitor_id(int health_monitor_id) {
        this.health_monitor_id = health_monitor_id;
    }

    /**
     * Sets only six fields, so recover_cause and recover_time stay null and health_monitor_id
     * stays 0 until assigned directly or through their setters.
     */
    public EmotionInformation(int id, int user_id, String time, String state, String state_cause, int diet_emotion_id) {
        this.id = id;
        this.user_id = user_id;
        this.time = time;
        this.state = state;
        this.state_cause = state_cause;
        this.diet_emotion_id = diet_emotion_id;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_cause() {
        return state_cause;
    }

    public void setState_cause(String state_cause) {
        this.state_cause = state_cause;
    }

    public int getDiet_emotion_id() {
        return diet_emotion_id;
    }

    public void setDiet_emotion_id(int diet_emotion_id) {
        this.diet_emotion_id = diet_emotion_id;
    }

    /**
     * Returns 0 because the parcel carries only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The write order here is the wire format read back by the
     * Parcel constructor, so any field added to the class has to be added at the same position in
     * both places to travel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.user_id);
        parcel.writeString(this.time);
        parcel.writeString(this.state);
        parcel.writeString(this.state_cause);
        parcel.writeString(this.recover_cause);
        parcel.writeString(this.recover_time);
        parcel.writeInt(this.diet_emotion_id);
        parcel.writeInt(this.health_monitor_id);
    }
}
