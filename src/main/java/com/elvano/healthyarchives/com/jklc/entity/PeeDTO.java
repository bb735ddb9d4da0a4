/*
 * Records one pee value with its id and create_date on top of AllHealthMonitorEntity, and can be
 * passed as a Parcelable. writeToParcel writes only id, create_date and pee, and the Parcel
 * constructor reads those three back in the same order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PeeDTO extends AllHealthMonitorEntity implements Parcelable {
    /**
     * These fields are public, so callers can read or change them directly as well as through the
     * getters and setters.
     */
    public int id;
    public String create_date;
    public int pee;


    public PeeDTO() {
        super();
    }

    /**
     * There is no explicit super call, so the superclass no-argument constructor runs implicitly
     * before the three reads.
     */
    protected PeeDTO(Parcel in) {
        id = in.readInt();
        create_date = in.readString();
        pee = in.readInt();
    }

    public static final Creator<PeeDTO> CREATOR = new Creator<PeeDTO>() {
        @Override
        public PeeDTO createFromParcel(Parcel in) {
            return new PeeDTO(in);
        }

        @Override
        public PeeDTO[] newArray(int size) {
            return new PeeDTO[size];
        }
    };

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "PeeDTO{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", pee=" + pee +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getPee() {
        return pee;
    }

    public void setPee(int pee) {
        this.pee = pee;
    }

    /**
     * health_id is stored in id; there is no separate health id field.
     */
    public PeeDTO(int health_id, String create_date, int pee) {
        super();
        this.id = health_id;
        this.create_date = create_date;
        this.pee = pee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, create_date, pee must match the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeInt(pee);
    }
}
