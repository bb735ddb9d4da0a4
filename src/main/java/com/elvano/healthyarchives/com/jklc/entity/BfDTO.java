/*
 * Blood-lipid reading with an id, a date and four double values, made Parcelable so it can pass
 * between Android components. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 血脂
 */
public class BfDTO extends AllHealthMonitorEntity implements Parcelable {
    private int id;
    private String create_date;
    private double chol;
    private double tg;
    private double hdl;
    private double ldl;

    public BfDTO() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: an int, a string, then chol, tg,
     * hdl and ldl as doubles. Swapping two readDouble lines still compiles but silently swaps the
     * values, so a tg of 1.2 would come back as the hdl.
     */
    protected BfDTO(Parcel in) {
        id = in.readInt();
        create_date = in.readString();
        chol = in.readDouble();
        tg = in.readDouble();
        hdl = in.readDouble();
        ldl = in.readDouble();
    }

    /**
     * Android finds this field by name when it unparcels. newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Creator<BfDTO> CREATOR = new Creator<BfDTO>() {
        @Override
        public BfDTO createFromParcel(Parcel in) {
            return new BfDTO(in);
        }

        @Override
        public BfDTO[] newArray(int size) {
            return new BfDTO[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public double getChol() {
        return chol;
    }

    public void setChol(double chol) {
        this.chol = chol;
    }

    public double getTg() {
        return tg;
    }

    public void setTg(double tg) {
        this.tg = tg;
    }

    public double getHdl() {
        return hdl;
    }

    public void setHdl(double hdl) {
        this.hdl = hdl;
    }

    public double getLdl() {
        return ldl;
    }

    public void setLdl(double ldl) {
        this.ldl = ldl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the six fields declared in this class are written, with nothing from
        // AllHealthMonitorEntity.
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeDouble(chol);
        dest.writeDouble(tg);
        dest.writeDouble(hdl);
        dest.writeDouble(ldl);
    }
}
