/*
 * Carries one record of stool and urine observations and moves it between Android components
 * through Parcel. It holds eleven strings and two ints. writeToParcel and the Parcel constructor
 * form a pair that must stay in step, and CREATOR is the entry point the platform calls to rebuild
 * the object from a parcel. After the no-argument constructor every field is null or 0, and the
 * setters fill fields without checking their content.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoolPeeDto implements Parcelable {
    // 大便
    private String stool_num ; // 大便次数
    private String stool_shape; //大便形状
    private String stool_speed; // 大便排气情况
    private String stool_condition; //大便颜色
    private String stool_else;
    /**
     * Kept apart from the other stool strings in the parcel: it is written after the two ints,
     * second to last.
     */
    private String SHIT_STATUS_DES;

    // 尿液
    private String pee_color; // 尿液颜色
    private String pee_num ; // 尿液量
    private String pee_condition; //尿液情况
    private String pee_else;
    /**
     * Written last in the parcel, after SHIT_STATUS_DES.
     */
    private String PEE_STATUS_DES;

    private int id ; // 主键
    /**
     * An int with no range check; it travels in the parcel straight after id.
     */
    private int detailsType;


    @Override
    public String toString() {
        return "StoolPeeDto{" +
                "stool_num='" + stool_num + '\'' +
                ", stool_shape='" + stool_shape + '\'' +
                ", stool_speed='" + stool_speed + '\'' +
                ", stool_condition='" + stool_condition + '\'' +
                ", stool_else='" + stool_else + '\'' +
                ", pee_color='" + pee_color + '\'' +
                ", pee_num='" + pee_num + '\'' +
                ", pee_condition='" + pee_condition + '\'' +
                ", pee_else='" + pee_else + '\'' +
                ", id=" + id +
                '}';
    }

    public String getStool_num() {
        return stool_num;
    }

    public void setStool_num(String stool_num) {
        this.stool_num = stool_num;
    }

    public String getStool_shape() {
        return stool_shape;
    }

    public void setStool_shape(String stool_shape) {
        this.stool_shape = stool_shape;
    }

    public String getStool_speed() {
        return stool_speed;
    }

    public void setStool_speed(String stool_speed) {
        this.stool_speed = stool_speed;
    }

    public String getStool_condition() {
        return stool_condition;
    }

    public void setStool_condition(String stool_condition) {
        this.stool_condition = stool_condition;
    }

    public String getStool_else() {
        return stool_else;
    }

    public void setStool_else(String stool_else) {
        this.stool_else = stool_else;
    }

    public String getPee_color() {
        return pee_color;
    }

    public void setPee_color(String pee_color) {
        this.pee_color = pee_color;
    }

    public String getPee_num() {
        return pee_num;
    }

    public void setPee_num(String pee_num) {
        this.pee_num = pee_num;
    }

    public String getPee_condition() {
        return pee_condition;
    }

    public void setPee_condition(String pee_condition) {
        this.pee_condition = pee_condition;
    }

    public String getPee_else() {
        return pee_else;
    }

    public void setPee_else(String pee_else) {
        this.pee_else = pee_else;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves every String null and both ints 0 until the setters fill them.
     */
    public StoolPeeDto() {
    }

    public int getDetailsType() {
        return detailsType;
    }

    public void setDetailsType(int detailsType) {
        this.detailsType = detailsType;
    }

    public String getPEE_STATUS_DES() {
        return PEE_STATUS_DES;
    }

    public void setPEE_STATUS_DES(String PEE_STATUS_DES) {
        this.PEE_STATUS_DES = PEE_STATUS_DES;
    }

    public String getSHIT_STATUS_DES() {
        return SHIT_STATUS_DES;
    }

    public void setSHIT_STATUS_DES(String SHIT_STATUS_DES) {
        this.SHIT_STATUS_DES = SHIT_STATUS_DES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings, the id, then detailsType and the two status descriptions. The Parcel
     * constructor must read in exactly this order,
     * because Parcel values carry no field names and a reordered read shifts every later field.
     * Strings may be null, since writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(stool_num);
        parcel.writeString(stool_shape);
        parcel.writeString(stool_speed);
        parcel.writeString(stool_condition);
        parcel.writeString(stool_else);
        parcel.writeString(pee_color);
        parcel.writeString(pee_num);
        parcel.writeString(pee_condition);
        parcel.writeString(pee_else);
        parcel.writeInt(id);
        parcel.writeInt(detailsType);
        parcel.writeString(SHIT_STATUS_DES);
        parcel.writeString(PEE_STATUS_DES);
    }

    /**
     * Rebuilds the object in the same order as writeToParcel: five stool strings, four urine
     * strings, the id, then detailsType and the two status descriptions. Any field added to one
     * method must be added at the same position in
     * the other.
     */
    protected StoolPeeDto(Parcel in){
        stool_num = in.readString();
        stool_shape = in.readString();
        stool_speed = in.readString();
        stool_condition = in.readString();
        stool_else = in.readString();

        pee_color = in.readString();
        pee_num = in.readString();
        pee_condition = in.readString();
        pee_else = in.readString();

        id = in.readInt();
        detailsType = in.readInt();
        SHIT_STATUS_DES = in.readString();
        PEE_STATUS_DES = in.readString();
    }

    /**
     * The platform looks up this public static field by the name CREATOR when unparcelling, so it
     * must keep that name and stay public static final.
     */
    public static final Creator<StoolPeeDto> CREATOR = new Creator<StoolPeeDto>() {
        @Override
        public StoolPeeDto createFromParcel(Parcel in) {
            return new StoolPeeDto(in);
        }

        @Override
        public StoolPeeDto[] newArray(int size) {
            return new StoolPeeDto[size];
        }
    };
}
