/*
 * Records household living conditions: kitchen exhaust, fuel type, drinking water, toilet and
 * livestock pen, with ints for coded answers and strings for the others. It implements Parcelable.
 * Fuel type is held twice, as the fuel_type string and as fuel_typeList, and the two are stored
 * independently; nothing here keeps them matched. The fields are public, so code can change them
 * without using the setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Life_Situation implements Parcelable {
    //家庭厨房排风设施有无	1,有；0,无
    public int kitchen_exauhst;
    //燃料类型	1,液化气；2,煤；3,天然气；4,沼气；5,柴火；6,其他
    public String fuel_type;
    //燃料类型
    public ArrayList<String> fuel_typeList;
    //饮水情况 用自来水，经净水设备过滤水，其他用水
    public String drink;
    //厕所类型
    public int toilet;
    //禽畜栏情况
    public int livestock;


    /**
     * Takes all six fields in declaration order; kitchen_exauhst, toilet and livestock are the
     * three ints.
     */
    public Life_Situation(int kitchen_exauhst, String fuel_type, ArrayList<String> fuel_typeList, String drink, int toilet, int livestock) {
        this.kitchen_exauhst = kitchen_exauhst;
        this.fuel_type = fuel_type;
        this.fuel_typeList = fuel_typeList;
        this.drink = drink;
        this.toilet = toilet;
        this.livestock = livestock;
    }


    /**
     * Reads the six values in the same order writeToParcel writes them; any change to one side
     * must be mirrored on the other.
     */
    protected Life_Situation(Parcel in) {
        kitchen_exauhst = in.readInt();
        fuel_type = in.readString();
        // createStringArrayList pairs with writeStringList; a null list written there comes back
        // as null, not as an empty list.
        fuel_typeList = in.createStringArrayList();
        drink = in.readString();
        toilet = in.readInt();
        livestock = in.readInt();
    }

    @Override
    public String toString() {
        return "Life_Situation{" +
                "kitchen_exauhst=" + kitchen_exauhst +
                ", fuel_type='" + fuel_type + '\'' +
                ", fuel_typeList=" + fuel_typeList +
                ", drink='" + drink + '\'' +
                ", toilet=" + toilet +
                ", livestock=" + livestock +
                '}';
    }

    /**
     * Android finds this public static CREATOR by name; newArray returns an array of nulls.
     */
    public static final Creator<Life_Situation> CREATOR = new Creator<Life_Situation>() {
        @Override
        public Life_Situation createFromParcel(Parcel in) {
            return new Life_Situation(in);
        }

        @Override
        public Life_Situation[] newArray(int size) {
            return new Life_Situation[size];
        }
    };

    /**
     * Leaves the ints at 0, so an unset kitchen_exauhst reads as the 0 code its field comment
     * lists, not as unknown; the strings and the list stay null.
     */
    public Life_Situation() {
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

    public ArrayList<String> getFuel_typeList() {
        return fuel_typeList;
    }

    public void setFuel_typeList(ArrayList<String> fuel_typeList) {
        this.fuel_typeList = fuel_typeList;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kitchen_exauhst);
        dest.writeString(fuel_type);
        // Writes the list's size and then each string, or a marker for null, which
        // createStringArrayList undoes.
        dest.writeStringList(fuel_typeList);
        dest.writeString(drink);
        dest.writeInt(toilet);
        dest.writeInt(livestock);
    }
}
