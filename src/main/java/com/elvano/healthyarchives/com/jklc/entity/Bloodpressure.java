/*
 * Holds one blood pressure and heart rate record as an Android Parcelable, plus extra in-memory
 * data attached to it: two list positions, view coordinates, and sports, diet, emotion and drug
 * entries. Only the thirteen record fields are written to and read back from a Parcel, in one
 * fixed order shared by writeToParcel and the Parcel constructor. The extra data lives only on the
 * instance that set it. Measurements and times are held as strings, not as parsed numbers.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Bloodpressure implements Parcelable {
    private int id;
    private int user_id;
    private int mt_id;
    private int priority;
    private String create_date;
    private String check_time_bp;
    private String pose;
    private String tonometer_type;
    /**
     * Systolic, diastolic and heart rate values are strings, so any arithmetic or comparison needs
     * a parse by the caller. A null or non-numeric value is stored and parcelled as given.
     */
    private String systolic_pressure;
    private String diastolic_pressure;
    private String check_time_hr;
    private String heart_rate;
    private String sit_lie;

    // custom data
    private int originalListPosition = -1;

    /**
     * -1 is the starting value for both list positions and marks that no position has been set.
     * Field initializers also run before the Parcel constructor body, so a record rebuilt from a
     * parcel starts at -1 again.
     */
    private int sonListPosition = -1;
    public int getSonListPosition() {
        return sonListPosition;
    }

    /**
     * Prints the in-memory extras as well as the parcelled fields. Sports, emotion and drug values
     * print through their own toString, and unset references print as null.
     */
    @Override
    public String toString() {
        return "Bloodpressure{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", mt_id=" + mt_id +
                ", priority=" + priority +
                ", create_date='" + create_date + '\'' +
                ", check_time_bp='" + check_time_bp + '\'' +
                ", pose='" + pose + '\'' +
                ", tonometer_type='" + tonometer_type + '\'' +
                ", systolic_pressure='" + systolic_pressure + '\'' +
                ", diastolic_pressure='" + diastolic_pressure + '\'' +
                ", check_time_hr='" + check_time_hr + '\'' +
                ", heart_rate='" + heart_rate + '\'' +
                ", sit_lie='" + sit_lie + '\'' +
                ", originalListPosition=" + originalListPosition +
                ", sonListPosition=" + sonListPosition +
                ", viewPositionX=" + viewPositionX +
                ", viewPositionY=" + viewPositionY +
                ", sportsDto=" + sportsDto +
                ", diet='" + diet + '\'' +
                ", emotionList=" + emotionList +
                ", drugDtoList=" + drugDtoList +
                '}';
    }

    public void setSonListPosition(int sonListPosition) {
        this.sonListPosition = sonListPosition;
    }

    // custom data
    private float viewPositionX;
    /**
     * Both view coordinates start at 0 and are never parcelled, so a record rebuilt from a parcel
     * has no view position until one is set again.
     */
    private float viewPositionY;


    /**
     * Reads fields in exactly the order writeToParcel writes them: four ints, then nine strings. A
     * Parcel holds no field names, so inserting, removing or swapping a read here without the same
     * change in writeToParcel shifts every later value into the wrong field. Fields not read here
     * keep their declared defaults: -1 positions, 0 coordinates, and null diet, sports, emotion
     * and drug data.
     */
    protected Bloodpressure(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        create_date = in.readString();
        check_time_bp = in.readString();
        pose = in.readString();
        tonometer_type = in.readString();
        systolic_pressure = in.readString();
        diastolic_pressure = in.readString();
        check_time_hr = in.readString();
        heart_rate = in.readString();
        sit_lie = in.readString();
    }

    /**
     * Builds a record field by field: ints start at 0, strings and lists at null, and list
     * positions at -1.
     */
    public Bloodpressure() {

    }

    /**
     * Android looks up this public static field by name to rebuild records from a parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<Bloodpressure> CREATOR = new Creator<Bloodpressure>() {
        @Override
        public Bloodpressure createFromParcel(Parcel in) {
            return new Bloodpressure(in);
        }

        @Override
        public Bloodpressure[] newArray(int size) {
            return new Bloodpressure[size];
        }
    };

    /**
     * The sports, diet, emotion and drug accessors store and return references without copying, so
     * adding to a list returned here changes this record's list.
     */
    public SportsDto getSportsDto() {
        return sportsDto;
    }

    public void setSportsDto(SportsDto sportsDto) {
        this.sportsDto = sportsDto;
    }
    //添加运动数据
    private SportsDto sportsDto;

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    //添加饮食数据
    private String diet;

    public ArrayList<String> getEmotionList() {
        return emotionList;
    }

    public void setEmotionList(ArrayList<String> emotionList) {
        this.emotionList = emotionList;
    }

    //添加情绪数据
    private ArrayList<String> emotionList;

    public ArrayList<DrugDto> getDrugDtoList() {
        return drugDtoList;
    }

    public void setDrugDtoList(ArrayList<DrugDto> drugDtoList) {
        this.drugDtoList = drugDtoList;
    }

    //添加药物
    private ArrayList<DrugDto> drugDtoList;


    /**
     * Set by callers to remember an index. Within this class it is only read back by its getter
     * and toString.
     */
    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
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

    public String getCheck_time_bp() {
        return check_time_bp;
    }

    public void setCheck_time_bp(String check_time_bp) {
        this.check_time_bp = check_time_bp;
    }

    public String getPose() {
        return pose;
    }

    public void setPose(String pose) {
        this.pose = pose;
    }

    public String getTonometer_type() {
        return tonometer_type;
    }

    public void setTonometer_type(String tonometer_type) {
        this.tonometer_type = tonometer_type;
    }

    public String getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(String systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public String getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(String diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public String getCheck_time_hr() {
        return check_time_hr;
    }

    public void setCheck_time_hr(String check_time_hr) {
        this.check_time_hr = check_time_hr;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getSit_lie() {
        return sit_lie;
    }

    public void setSit_lie(String sit_lie) {
        this.sit_lie = sit_lie;
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the four int fields, then the nine string fields; the flags argument is ignored.
        // writeString accepts null and the matching readString returns null, so unset strings
        // survive the round trip.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(mt_id);
        parcel.writeInt(priority);
        parcel.writeString(create_date);
        parcel.writeString(check_time_bp);
        parcel.writeString(pose);
        parcel.writeString(tonometer_type);
        parcel.writeString(systolic_pressure);
        parcel.writeString(diastolic_pressure);
        parcel.writeString(check_time_hr);
        parcel.writeString(heart_rate);
        parcel.writeString(sit_lie);
    }
}
