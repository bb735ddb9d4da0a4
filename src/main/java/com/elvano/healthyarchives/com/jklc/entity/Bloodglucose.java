/*
 * Holds one blood glucose reading (ids, priority, dates, a before-or-after-meal label, the glucose
 * value and a monitoring plan). It also holds view state for placing the reading on screen and the
 * attached sports, diet, emotion and drug data. Only the first nine fields cross a Parcel:
 * writeToParcel and the Parcel constructor move them in the same order, and the platform reaches
 * that constructor through CREATOR. Everything else stays in memory and returns to its declared
 * default after a Parcel round trip, including the list positions, view coordinates, hasTrueValue
 * and the attached records.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Bloodglucose implements Parcelable {
    private int id;
    private int user_id;
    private int mt_id;
    private int priority;//1-正常 ,2 异常 ,3 已经处理异常'
    private String create_date;
    private String check_time;
    private String meals_before_after;//餐前餐后
    private String glucose;//血糖值  mmol/L
    private String monitor_plan;//监测计划
    /**
     * -1 marks a reading not yet placed in a list. Because this is a field initializer, it also
     * applies to instances rebuilt from a Parcel.
     */
    private int originalListPosition = -1;//所在列表的位置角标

    public Bloodglucose() {
    }

    /**
     * Reads four ints and then five strings, in writeToParcel's order. The fields it skips keep
     * their initializers: originalListPosition and sonListPosition are -1, hasTrueValue is false,
     * the view coordinates are 0f, and sportsDto, diet and both lists are null.
     */
    protected Bloodglucose(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        create_date = in.readString();
        check_time = in.readString();
        meals_before_after = in.readString();
        glucose = in.readString();
        monitor_plan = in.readString();
    }

    /**
     * hasTrueValue starts false and changes only through setHasTrueValue. Nothing in this class
     * derives it from glucose.
     */
    public boolean isHasTrueValue() {
        return hasTrueValue;
    }

    @Override
    public String toString() {
        // Prints every field, including those that are not parceled. A copy logged after a Parcel
        // round trip therefore shows them back at their defaults.
        return "Bloodglucose{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", mt_id=" + mt_id +
                ", priority=" + priority +
                ", create_date='" + create_date + '\'' +
                ", check_time='" + check_time + '\'' +
                ", meals_before_after='" + meals_before_after + '\'' +
                ", glucose='" + glucose + '\'' +
                ", monitor_plan='" + monitor_plan + '\'' +
                ", originalListPosition=" + originalListPosition +
                ", hasTrueValue=" + hasTrueValue +
                ", sonListPosition=" + sonListPosition +
                ", viewPositionX=" + viewPositionX +
                ", viewPositionY=" + viewPositionY +
                ", sportsDto=" + sportsDto +
                ", diet='" + diet + '\'' +
                ", emotionList=" + emotionList +
                ", drugDtoList=" + drugDtoList +
                '}';
    }

    public void setHasTrueValue(boolean hasTrueValue) {
        this.hasTrueValue = hasTrueValue;
    }

    /**
     * This field is declared below the methods that use it. Java still runs field initializers
     * before any constructor body, so the false default holds for every constructor.
     */
    private boolean hasTrueValue = false;
    /**
     * -1 means no position in the pager's collection has been assigned yet.
     */
    private int sonListPosition = -1;//子view在ViewPager的中的集合位置

    public int getSonListPosition() {
        return sonListPosition;
    }

    public void setSonListPosition(int sonListPosition) {
        this.sonListPosition = sonListPosition;
    }

    public SportsDto getSportsDto() {
        return sportsDto;
    }

    public void setSportsDto(SportsDto sportsDto) {
        this.sportsDto = sportsDto;
    }

    public float getViewPositionX() {
        return viewPositionX;
    }

    public void setViewPositionX(float viewPositionX) {
        this.viewPositionX = viewPositionX;
    }

    public float getViewPositionY() {
        return viewPositionY;
    }

    public void setViewPositionY(float viewPositionY) {
        this.viewPositionY = viewPositionY;
    }

    /**
     * The screen coordinates default to 0f and are not written to the Parcel.
     */
    private float viewPositionX;
    private float viewPositionY;
    private SportsDto sportsDto;
    private String diet;

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public ArrayList<String> getEmotionList() {
        return emotionList;
    }

    public void setEmotionList(ArrayList<String> emotionList) {
        this.emotionList = emotionList;
    }

    private ArrayList<String> emotionList;
    /**
     * Stays null until setDrugDtoList is called, and the getter returns the same list, not a copy.
     */
    private ArrayList<DrugDto> drugDtoList;

    public ArrayList<DrugDto> getDrugDtoList() {
        return drugDtoList;
    }

    public void setDrugDtoList(ArrayList<DrugDto> drugDtoList) {
        this.drugDtoList = drugDtoList;
    }

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getMeals_before_after() {
        return meals_before_after;
    }

    public void setMeals_before_after(String meals_before_after) {
        this.meals_before_after = meals_before_after;
    }

    public String getGlucose() {
        return glucose;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    public String getMonitor_plan() {
        return monitor_plan;
    }

    public void setMonitor_plan(String monitor_plan) {
        this.monitor_plan = monitor_plan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the nine reading fields, and their order must match the Parcel constructor
        // exactly.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(mt_id);
        parcel.writeInt(priority);
        parcel.writeString(create_date);
        parcel.writeString(check_time);
        parcel.writeString(meals_before_after);
        parcel.writeString(glucose);
        parcel.writeString(monitor_plan);
    }

    /**
     * The platform looks up this field by the name CREATOR to rebuild readings from a Parcel and
     * to make typed arrays.
     */
    public static final Creator<Bloodglucose> CREATOR = new Creator<Bloodglucose>() {
        @Override
        public Bloodglucose createFromParcel(Parcel in) {
            return new Bloodglucose(in);
        }

        @Override
        public Bloodglucose[] newArray(int size) {
            return new Bloodglucose[size];
        }
    };
}
