/*
 * Carries one blood-lipid result as strings: total cholesterol, HDL, triglycerides, LDL and an
 * other field, plus an int id. It implements Parcelable. writeToParcel and the Parcel constructor
 * handle the five strings and then id in matching order. originalListPosition has accessors and
 * appears in toString, but it is neither written nor read, so an unparceled instance has it at 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LipidsDto implements Parcelable {
    //总胆固醇
    private String chol;
    //高密度脂蛋白胆固醇
    private String hdl;
    //甘油三酯
    private String tg;
    //低密度脂蛋白胆固醇
    private String ldl;
    //其他
    private String lipids_else;
    //主键id
    private int id;
    /**
     * A list index the caller sets; it defaults to 0, which is also a valid first index, so 0
     * alone cannot mean unset.
     */
    private int originalListPosition;

    public LipidsDto() {
        super();
    }

    /**
     * Reads chol, hdl, tg, ldl and lipids_else, then id, the same order writeToParcel uses.
     */
    protected LipidsDto(Parcel in) {
        chol = in.readString();
        hdl = in.readString();
        tg = in.readString();
        ldl = in.readString();
        lipids_else = in.readString();
        id = in.readInt();
    }

    /**
     * Quotes id as if it were a string, so an id of 7 prints as id='7'.
     */
    @Override
    public String toString() {
        return "LipidsDto{" +
                "chol='" + chol + '\'' +
                ", hdl='" + hdl + '\'' +
                ", tg='" + tg + '\'' +
                ", ldl='" + ldl + '\'' +
                ", lipids_else='" + lipids_else + '\'' +
                ", id='" + id + '\'' +
                ", originalListPosition=" + originalListPosition +

                '}';
    }

    /**
     * Android looks up this public static CREATOR by name; newArray returns an array of nulls.
     */
    public static final Creator<LipidsDto> CREATOR = new Creator<LipidsDto>() {
        @Override
        public LipidsDto createFromParcel(Parcel in) {
            return new LipidsDto(in);
        }

        @Override
        public LipidsDto[] newArray(int size) {
            return new LipidsDto[size];
        }
    };

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
    }

    public String getChol() {
        return chol;
    }

    public void setChol(String chol) {
        this.chol = chol;
    }

    public String getHdl() {
        return hdl;
    }

    public void setHdl(String hdl) {
        this.hdl = hdl;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getLdl() {
        return ldl;
    }

    public void setLdl(String ldl) {
        this.ldl = ldl;
    }

    public String getLipids_else() {
        return lipids_else;
    }

    public void setLipids_else(String lipids_else) {
        this.lipids_else = lipids_else;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; null strings are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(chol);
        parcel.writeString(hdl);
        parcel.writeString(tg);
        parcel.writeString(ldl);
        parcel.writeString(lipids_else);
        parcel.writeInt(id);
    }
}
