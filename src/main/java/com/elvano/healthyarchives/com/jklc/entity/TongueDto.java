/*
 * Carries one tongue observation, made of an id and five strings for tongue colour, shape and
 * coating, and passes it through Parcel. writeToParcel and the Parcel constructor share the order
 * id first, then tongue_color, tongue_shape, fur_state, fur_color, fur_condition, and CREATOR uses
 * that constructor to rebuild an object. The no-argument constructor leaves every string null and
 * id 0, and the setters store values without checks.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TongueDto implements Parcelable {
    private String tongue_color;     //舌色
    private String tongue_shape;     //舌形
    private String fur_state;        //舌苔性状
    private String fur_color;        //舌苔颜色
    private String fur_condition;    //舌苔状态

    @Override
    public String toString() {
        return "TongueDto{" +
                "id=" + id +
                ", tongue_color='" + tongue_color + '\'' +
                ", tongue_shape='" + tongue_shape + '\'' +
                ", fur_state='" + fur_state + '\'' +
                ", fur_color='" + fur_color + '\'' +
                ", fur_condition='" + fur_condition + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared after the methods but written first in the parcel, ahead of all five strings.
     */
    private int id;

    public String getTongue_color() {
        return tongue_color;
    }

    public void setTongue_color(String tongue_color) {
        this.tongue_color = tongue_color;
    }

    public String getTongue_shape() {
        return tongue_shape;
    }

    public void setTongue_shape(String tongue_shape) {
        this.tongue_shape = tongue_shape;
    }

    public String getFur_state() {
        return fur_state;
    }

    public void setFur_state(String fur_state) {
        this.fur_state = fur_state;
    }

    public String getFur_color() {
        return fur_color;
    }

    public void setFur_color(String fur_color) {
        this.fur_color = fur_color;
    }

    public String getFur_condition() {
        return fur_condition;
    }

    public void setFur_condition(String fur_condition) {
        this.fur_condition = fur_condition;
    }

    public TongueDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(tongue_color);
        parcel.writeString(tongue_shape);
        parcel.writeString(fur_state);
        parcel.writeString(fur_color);
        parcel.writeString(fur_condition);
    }

    protected TongueDto(Parcel in){
        id = in.readInt();
        tongue_color = in.readString();
        tongue_shape = in.readString();
        fur_state = in.readString();
        fur_color = in.readString();
        fur_condition = in.readString();
    }

    public static final Creator<TongueDto> CREATOR = new Creator<TongueDto>() {
        @Override
        public TongueDto createFromParcel(Parcel in) {
            return new TongueDto(in);
        }

        @Override
        public TongueDto[] newArray(int size) {
            return new TongueDto[size];
        }
    };
}
