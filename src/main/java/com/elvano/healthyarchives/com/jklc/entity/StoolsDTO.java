/*
 * Carries one stool reading, made of an id, a creation date string, a shape string and an integer
 * amount, and passes it through Parcel in a fixed order. The fields are public as well as exposed
 * through getters and setters, so callers may write them directly. It extends
 * AllHealthMonitorEntity, yet the parcel methods here handle only the four fields this class
 * declares.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 大便
 */
public class StoolsDTO extends AllHealthMonitorEntity implements Parcelable{
    public int id;
    public String create_date;

    // 大便形态
    public String stools;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    // 大便排泄量
    public int stools_num;

    public int getStools_num() {
        return stools_num;
    }

    public void setStools_num(int stools_num) {
        this.stools_num = stools_num;
    }

    /**
     * Leaves id and stools_num at 0 and both strings null.
     */
    public StoolsDTO() {
    }

    @Override
    public String toString() {
        return "StoolsDTO{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", stools='" + stools + '\'' +
                ", stools_num=" + stools_num +
                '}';
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getStools() {
        return stools;
    }

    public void setStools(String stools) {
        this.stools = stools;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeString(stools);
        dest.writeInt(stools_num);
    }

    public StoolsDTO(int id, String create_date, String stools, int stools_num) {
        this.id = id;
        this.create_date = create_date;
        this.stools = stools;
        this.stools_num = stools_num;
    }

    protected StoolsDTO(Parcel in) {
        id = in.readInt();
        create_date = in.readString();
        stools = in.readString();
        stools_num = in.readInt();
    }

    public static final Creator<StoolsDTO> CREATOR = new Creator<StoolsDTO>() {
        @Override
        public StoolsDTO createFromParcel(Parcel in) {
            return new StoolsDTO(in);
        }

        @Override
        public StoolsDTO[] newArray(int size) {
            return new StoolsDTO[size];
        }
    };
}
