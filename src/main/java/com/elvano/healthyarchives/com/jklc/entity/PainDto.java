/*
 * Carries one pain entry, a joint and a feeling with its id, as a Parcelable. writeToParcel writes
 * the int id and then the two strings, and the Parcel constructor, called by CREATOR, reads them
 * back in that order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PainDto implements Parcelable {
    private int id;
    private String pain_joint;//关节
    private String pain_feeling;//疼痛感觉

    public PainDto() {
    }

    /**
     * Must read int, string, string to match writeToParcel; reordering one side alone misplaces
     * the values.
     */
    protected PainDto(Parcel in) {
        id = in.readInt();
        pain_joint = in.readString();
        pain_feeling = in.readString();
    }

    /**
     * Android finds this field by name to rebuild PainDto objects from a Parcel.
     */
    public static final Creator<PainDto> CREATOR = new Creator<PainDto>() {
        @Override
        public PainDto createFromParcel(Parcel in) {
            return new PainDto(in);
        }

        @Override
        public PainDto[] newArray(int size) {
            return new PainDto[size];
        }
    };

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Null strings print as 'null', for example pain_joint='null'.
        return "PainDto{" +
                "id=" + id +
                ", pain_joint='" + pain_joint + '\'' +
                ", pain_feeling='" + pain_feeling + '\'' +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPain_joint() {
        return pain_joint;
    }

    public void setPain_joint(String pain_joint) {
        this.pain_joint = pain_joint;
    }

    public String getPain_feeling() {
        return pain_feeling;
    }

    public void setPain_feeling(String pain_feeling) {
        this.pain_feeling = pain_feeling;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(pain_joint);
        parcel.writeString(pain_feeling);
    }
}
