/*
 * Parcelable record of a user's sleep answers: four condition strings covering insomnia, dreaming,
 * getting up at night and overall sleep, plus a numeric id. Values are stored as text with no
 * parsing. The Parcel constructor and writeToParcel move the four strings first and the id last,
 * and must stay in that shared order for CREATOR to rebuild objects correctly.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *用户睡眠实体类
 */
public class SleepDto implements Parcelable {
    private String insomnia_condition;//睡眠有没有失眠
    private String dream_condition;//睡眠有没有做梦
    private String getup_condition;//是否起夜
    private String sleep_condition;//睡眠状况
    /**
     * The only non-string field. It is written and read last in the parcel, after the four
     * condition strings.
     */
    private int id;

    /**
     * Leaves all strings null and id 0. Callers fill values through the setters.
     */
    public SleepDto() {
    }

    /**
     * Reads the four strings in declaration order, then the int id, mirroring writeToParcel.
     * Moving the id read earlier would consume part of a string as the id.
     */
    protected SleepDto(Parcel in) {
        insomnia_condition = in.readString();
        dream_condition = in.readString();
        getup_condition = in.readString();
        sleep_condition = in.readString();
        id = in.readInt();
    }

    public String getInsomnia_condition() {
        return insomnia_condition;
    }

    public void setInsomnia_condition(String insomnia_condition) {
        this.insomnia_condition = insomnia_condition;
    }

    public String getDream_condition() {
        return dream_condition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDream_condition(String dream_condition) {
        this.dream_condition = dream_condition;
    }

    public String getGetup_condition() {
        return getup_condition;
    }

    public void setGetup_condition(String getup_condition) {
        this.getup_condition = getup_condition;
    }

    public String getSleep_condition() {
        return sleep_condition;
    }

    public void setSleep_condition(String sleep_condition) {
        this.sleep_condition = sleep_condition;
    }

    /**
     * Debug string of all five fields. Unset strings print as 'null' and an unset id as 0.
     */
    @Override
    public String toString() {
        return "SleepDto{" +
                "insomnia_condition='" + insomnia_condition + '\'' +
                ", dream_condition='" + dream_condition + '\'' +
                ", getup_condition='" + getup_condition + '\'' +
                ", sleep_condition='" + sleep_condition + '\'' +
                ", id=" + id +
                '}';
    }

    /**
     * Returns 0 because only strings and an int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. Any new field must be added here and in the Parcel constructor
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(insomnia_condition);
        parcel.writeString(dream_condition);
        parcel.writeString(getup_condition);
        parcel.writeString(sleep_condition);
        parcel.writeInt(id);

    }

    /**
     * Android locates this field by name to rebuild SleepDto instances. newArray returns a
     * null-filled array.
     */
    public static final Creator<SleepDto> CREATOR = new Creator<SleepDto>() {
        @Override
        public SleepDto createFromParcel(Parcel in) {
            return new SleepDto(in);
        }

        @Override
        public SleepDto[] newArray(int size) {
            return new SleepDto[size];
        }
    };
}
