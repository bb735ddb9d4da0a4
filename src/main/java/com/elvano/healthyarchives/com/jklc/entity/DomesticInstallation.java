/*
 * Records a household's living conditions as three int codes and two strings and passes them
 * between Android components as a Parcel. The Parcel constructor and writeToParcel handle the same
 * five values in the order int, string, string, int, int, so any change to one must be made to the
 * other.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 家庭设施
 */
public class DomesticInstallation implements Parcelable {
    private int id;
    private int mt_id;
    private int patient_id;
    // 厨房排气
    public int kitchen_exauhst;
    // 燃料方式
    public String fuel_type;
    // 饮用水
    public String drink;
    // 厕所
    public int toilet;
    // 禽畜
    public int livestock;

    public DomesticInstallation() {
    }

    /**
     * Reads kitchen_exauhst, fuel_type, drink, toilet and livestock in that order. Inserting a
     * field in only one of this constructor and writeToParcel would shift every value read after
     * it.
     */
    protected DomesticInstallation(Parcel in) {
        kitchen_exauhst = in.readInt();
        fuel_type = in.readString();
        drink = in.readString();
        toilet = in.readInt();
        livestock = in.readInt();
    }

    public int getKitchen_exauhst() {
        return kitchen_exauhst;
    }

    public void setKitchen_exauhst(int kitchen_exauhst) {
        this.kitchen_exauhst = kitchen_exauhst;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public int getLivestock() {
        return livestock;
    }

    public void setLivestock(int livestock) {
        this.livestock = livestock;
    }

    @Override
    public String toString() {
        return "DomesticInstallation{" +
                "kitchen_exauhst=" + kitchen_exauhst +
                ", fuel_type='" + fuel_type + '\'' +
                ", fuel_typeList=" +
                ", drink='" + drink + '\'' +
                ", drinkList=" +
                ", toilet=" + toilet +
                ", livestock=" + livestock +
                '}';
    }

    /**
     * Android finds this static field by name when unparceling a DomesticInstallation or an array
     * of them.
     */
    public static final Creator<DomesticInstallation> CREATOR = new Creator<DomesticInstallation>() {
        @Override
        public DomesticInstallation createFromParcel(Parcel in) {
            return new DomesticInstallation(in);
        }

        @Override
        public DomesticInstallation[] newArray(int size) {
            return new DomesticInstallation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.kitchen_exauhst);
        parcel.writeString(this.fuel_type);
        parcel.writeString(this.drink);
        parcel.writeInt(this.toilet);
        parcel.writeInt(this.livestock);
    }
}
