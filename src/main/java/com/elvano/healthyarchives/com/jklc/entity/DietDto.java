/*
 * Records one person's eating, drinking, bowel, mouth and throat habits as Strings, along with a
 * type code, an id and four style-name Strings for display. Objects are built empty and filled by
 * setters, or rebuilt from an Android Parcel through CREATOR. writeToParcel and the Parcel
 * constructor exchange sixteen values in one fixed order: ten Strings, then type, then four
 * Strings, then id. Any field that is added or moved must therefore be changed in both places at
 * once. toString prints all sixteen fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 饮食习惯
 */


public class DietDto implements Parcelable {
   /*
    饮食情况  多/适量/少
    */
    private String diet_quantity;
    /*
   饮食规律 规律/不规律
    */
    private String diet_dd;
    /*
     饮食偏好 高盐/甜/荤/其他
     */
    private String diet_hc;
    /*
     口味情况
     */
    private String diet_taste;
    /*
     口味情况偏好 咸/淡/甜/苦/辣/其他
     */
    private String taste_condition;
    /*
     饮水情况 多/适量/少
     */
    private String thirsty_drink;

    /*
     大便 规律/不规律
     */
    private String thirsty_release;
    /*
     大便偏好 干/稀/正常
     */
    private String  thirsty_hc;
    /*
    口腔及牙齿 无/不适/活动/口臭/其他
     */
    private String mouth_condition;
    /*
     咽部
     */
    private String throat_condition;
    /**
     * 类型  0，1，2，3，
     */
    private int type;
    /*
    饮食css样式名称
     */
    private String diet_status_des;
    /*
     口味css样式名称
     */
    private String taste_status_des;
    /*
     饮水情况css样式名称
     */
    private String thirst_status_des;
    /*
     口腔及牙齿css样式名称
     */
    private String palate_status_des;

    /**
     * Record id; it is written to the Parcel last and read last, after the four style-name fields.
     */
    private int id;

    /**
     * Reads the values in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a mismatch would put text into the wrong field or read an int where a String was
     * written.
     */
    protected DietDto(Parcel in) {
        diet_quantity = in.readString();
        diet_dd = in.readString();
        diet_hc = in.readString();
        diet_taste = in.readString();
        taste_condition = in.readString();
        thirsty_drink = in.readString();
        thirsty_release = in.readString();
        thirsty_hc = in.readString();
        mouth_condition = in.readString();
        throat_condition = in.readString();
        type = in.readInt();
        diet_status_des = in.readString();
        taste_status_des = in.readString();
        thirst_status_des = in.readString();
        palate_status_des = in.readString();
        id = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild DietDto objects; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<DietDto> CREATOR = new Creator<DietDto>() {
        @Override
        public DietDto createFromParcel(Parcel in) {
            return new DietDto(in);
        }

        @Override
        public DietDto[] newArray(int size) {
            return new DietDto[size];
        }
    };

    /**
     * Returns the type code as stored; the setter accepts any int, not only the values listed at
     * the field.
     */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DietDto{" +
                "diet_quantity='" + diet_quantity + '\'' +
                ", diet_dd='" + diet_dd + '\'' +
                ", diet_hc='" + diet_hc + '\'' +
                ", diet_taste='" + diet_taste + '\'' +
                ", taste_condition='" + taste_condition + '\'' +
                ", thirsty_drink='" + thirsty_drink + '\'' +
                ", thirsty_release='" + thirsty_release + '\'' +
                ", thirsty_hc='" + thirsty_hc + '\'' +
                ", mouth_condition='" + mouth_condition + '\'' +
                ", throat_condition='" + throat_condition + '\'' +
                ", type=" + type +
                ", diet_status_des='" + diet_status_des + '\'' +
                ", taste_status_des='" + taste_status_des + '\'' +
                ", thirst_status_des='" + thirst_status_des + '\'' +
                ", palate_status_des='" + palate_status_des + '\'' +
                ", id=" + id +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves all fourteen Strings null and type and id at 0; apart from the Parcel constructor,
     * this is the only way to build an object.
     */
    public DietDto() {

    }

    /**
     * Style-name fields are kept apart from the habit values they describe, so setting
     * diet_quantity does not update diet_status_des; callers set each pair themselves.
     */
    public String getDiet_status_des() {
        return diet_status_des;
    }

    public void setDiet_status_des(String diet_status_des) {
        this.diet_status_des = diet_status_des;
    }

    public String getTaste_status_des() {
        return taste_status_des;
    }

    public void setTaste_status_des(String taste_status_des) {
        this.taste_status_des = taste_status_des;
    }

    public String getThirst_status_des() {
        return thirst_status_des;
    }

    public void setThirst_status_des(String thirst_status_des) {
        this.thirst_status_des = thirst_status_des;
    }

    public String getPalate_status_des() {
        return palate_status_des;
    }

    public void setPalate_status_des(String palate_status_des) {
        this.palate_status_des = palate_status_des;
    }

    public String getDiet_quantity() {
        return diet_quantity;
    }

    /**
     * The amount text is stored as given, so values outside the choices listed at the field are
     * kept unchanged.
     */
    public void setDiet_quantity(String diet_quantity) {
        this.diet_quantity = diet_quantity;
    }

    public String getDiet_dd() {
        return diet_dd;
    }

    public void setDiet_dd(String diet_dd) {
        this.diet_dd = diet_dd;
    }

    public String getDiet_hc() {
        return diet_hc;
    }

    public void setDiet_hc(String diet_hc) {
        this.diet_hc = diet_hc;
    }

    public String getDiet_taste() {
        return diet_taste;
    }

    public void setDiet_taste(String diet_taste) {
        this.diet_taste = diet_taste;
    }

    public String getTaste_condition() {
        return taste_condition;
    }

    public void setTaste_condition(String taste_condition) {
        this.taste_condition = taste_condition;
    }

    public String getThirsty_drink() {
        return thirsty_drink;
    }

    public void setThirsty_drink(String thirsty_drink) {
        this.thirsty_drink = thirsty_drink;
    }

    public String getThirsty_release() {
        return thirsty_release;
    }

    public void setThirsty_release(String thirsty_release) {
        this.thirsty_release = thirsty_release;
    }

    public String getThirsty_hc() {
        return thirsty_hc;
    }

    public void setThirsty_hc(String thirsty_hc) {
        this.thirsty_hc = thirsty_hc;
    }

    public String getMouth_condition() {
        return mouth_condition;
    }

    public void setMouth_condition(String mouth_condition) {
        this.mouth_condition = mouth_condition;
    }

    /**
     * Throat text is the last String before type in the Parcel order, so any field added near it
     * must be placed at the same position on both sides.
     */
    public String getThroat_condition() {
        return throat_condition;
    }

    public void setThroat_condition(String throat_condition) {
        this.throat_condition = throat_condition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored. The sixteen values are written in the order the Parcel
        // constructor reads them, and writeString accepts null, so unset Strings come back as null
        // after the round trip.
        parcel.writeString(diet_quantity);
        parcel.writeString(diet_dd);
        parcel.writeString(diet_hc);
        parcel.writeString(diet_taste);
        parcel.writeString(taste_condition);
        parcel.writeString(thirsty_drink);
        parcel.writeString(thirsty_release);
        parcel.writeString(thirsty_hc);
        parcel.writeString(mouth_condition);
        parcel.writeString(throat_condition);
        parcel.writeInt(type);
        parcel.writeString(diet_status_des);
        parcel.writeString(taste_status_des);
        parcel.writeString(thirst_status_des);
        parcel.writeString(palate_status_des);
        parcel.writeInt(id);
    }
}
