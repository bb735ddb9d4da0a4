/*
 * Holds one emotion entry: ints for the record, user and mt_id, plus strings for the creation
 * time, when the emotion happened, its state and cause, and when and why it recovered. Every field
 * is private and reached through a getter and setter pair. As a Parcelable, writeToParcel writes
 * three ints and then six strings, and the protected Parcel constructor, called from CREATOR,
 * reads them back in the same order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EmotionInfo implements Parcelable {
    private int id;
    private int user_id;
    private int mt_id;
    private String create_date;        //创建时间
    private String emotion_time;      //情绪发生时间
    private String emotion_state;   //情绪状态
    private String state_cause;     //状态原因
    private String recover_cause;     //恢复状态原因
    private String recover_time;      //状态恢复时间

    /**
     * All ints start at 0 and all strings at null until the setters run, since no other public
     * constructor exists.
     */
    public EmotionInfo() {
    }

    /**
     * Reads purely by position, so its order must mirror writeToParcel exactly. Moving one line
     * would, for example, put the emotion_state text into emotion_time and shift every later
     * string.
     */
    protected EmotionInfo(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        create_date = in.readString();
        emotion_time = in.readString();
        emotion_state = in.readString();
        state_cause = in.readString();
        recover_cause = in.readString();
        recover_time = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the type.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<EmotionInfo> CREATOR = new Creator<EmotionInfo>() {
        @Override
        public EmotionInfo createFromParcel(Parcel in) {
            return new EmotionInfo(in);
        }

        @Override
        public EmotionInfo[] newArray(int size) {
            return new EmotionInfo[size];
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

    /**
     * Strings appear in single quotes, and a null one prints as 'null', so an empty instance shows
     * id=0 and create_date='null'.
     */
    @Override
    public String toString() {
        return "EmotionInfo{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", mt_id=" + mt_id +
                ", create_date='" + create_date + '\'' +
                ", emotion_time='" + emotion_time + '\'' +
                ", emotion_state='" + emotion_state + '\'' +
                ", state_cause='" + state_cause + '\'' +
                ", recover_cause='" + recover_cause + '\'' +
                ", recover_time='" + recover_time + '\'' +
                '}';
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getEmotion_time() {
        return emotion_time;
    }

    public void setEmotion_time(String emotion_time) {
        this.emotion_time = emotion_time;
    }

    public String getEmotion_state() {
        return emotion_state;
    }

    public void setEmotion_state(String emotion_state) {
        this.emotion_state = emotion_state;
    }

    public String getState_cause() {
        return state_cause;
    }

    public void setState_cause(String state_cause) {
        this.state_cause = state_cause;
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


    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Null strings are allowed, because writeString accepts null
     * and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.user_id);
        parcel.writeInt(this.mt_id);
        parcel.writeString(this.create_date);
        parcel.writeString(this.emotion_time);
        parcel.writeString(this.emotion_state);
        parcel.writeString(this.state_cause);
        parcel.writeString(this.recover_cause);
        parcel.writeString(this.recover_time);
    }

}
