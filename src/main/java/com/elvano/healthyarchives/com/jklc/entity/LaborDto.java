/*
 * Carries one set of general-condition notes as strings: obesity, labor intensity, self-care
 * ability, character and sexual characteristics, as the field comments name them. It also holds an
 * int id and an int detailsType, and it moves all of these through an Android Parcel. The only
 * constructor callers can use takes no values, so they fill a new instance through the setters.
 * CREATOR rebuilds instances from the protected Parcel constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LaborDto implements Parcelable {
    /**
     * detailsType is written to the parcel last, after the five strings.
     */
    private int detailsType;
    /**
     * Plain int id; an unset id reads as 0.
     */
    private int id;
    //肥胖
    private String fat_slim;
    //劳动强度
    private String labor_condition;
    //生活自理能力
    private String self_control;
    //性格特点
    private String character_condition;
    //性征
    private String sign_condition;

    /**
     * Reads id first, then the five strings and detailsType, in the same order as writeToParcel.
     * Keep both in step when adding a field.
     */
    protected LaborDto(Parcel in) {
        id = in.readInt();
        fat_slim = in.readString();
        labor_condition = in.readString();
        self_control = in.readString();
        character_condition = in.readString();
        sign_condition = in.readString();
        // detailsType is the first field declared but the last value read, so it is the parcel
        // order, not the declaration order, that both sides must share.
        detailsType = in.readInt();
    }

    /**
     * Prints detailsType second, right after id, which matches neither the declaration order nor
     * the parcel order.
     */
    @Override
    public String toString() {
        return "LaborDto{" +
                "id=" + id +
                ", detailsType=" + detailsType +
                ", fat_slim='" + fat_slim + '\'' +
                ", labor_condition='" + labor_condition + '\'' +
                ", self_control='" + self_control + '\'' +
                ", character_condition='" + character_condition + '\'' +
                ", sign_condition='" + sign_condition + '\'' +
                '}';
    }

    /**
     * Android finds this public static CREATOR by name when unparceling LaborDto; newArray returns
     * an array of nulls.
     */
    public static final Creator<LaborDto> CREATOR = new Creator<LaborDto>() {
        @Override
        public LaborDto createFromParcel(Parcel in) {
            return new LaborDto(in);
        }

        @Override
        public LaborDto[] newArray(int size) {
            return new LaborDto[size];
        }
    };

    /**
     * super() calls Object's constructor, so this behaves like an empty constructor: strings are
     * null and ints are 0.
     */
    public LaborDto() {
        super();
    }

    /**
     * The class does not interpret detailsType; it stores the value and parcels it unchanged.
     */
    public int getDetailsType() {
        return detailsType;
    }

    public void setDetailsType(int detailsType) {
        this.detailsType = detailsType;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFat_slim() {
        return fat_slim;
    }

    public void setFat_slim(String fat_slim) {
        this.fat_slim = fat_slim;
    }

    public String getLabor_condition() {
        return labor_condition;
    }

    public void setLabor_condition(String labor_condition) {
        this.labor_condition = labor_condition;
    }

    public String getSelf_control() {
        return self_control;
    }

    public void setSelf_control(String self_control) {
        this.self_control = self_control;
    }

    public String getCharacter_condition() {
        return character_condition;
    }

    public void setCharacter_condition(String character_condition) {
        this.character_condition = character_condition;
    }

    public String getSign_condition() {
        return sign_condition;
    }

    public void setSign_condition(String sign_condition) {
        this.sign_condition = sign_condition;
    }

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then the five strings in declaration order, then detailsType.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        // A null string is written as null and reads back as null in the Parcel constructor.
        parcel.writeString(fat_slim);
        parcel.writeString(labor_condition);
        parcel.writeString(self_control);
        parcel.writeString(character_condition);
        parcel.writeString(sign_condition);
        parcel.writeInt(detailsType);
    }
}
