/*
 * Parcelable record of a user's exercise survey. It holds a general activity answer, distance and
 * time strings for walking, running, cycling, swimming and climbing, time only for ball games and
 * yoga, a free-text other activity, an overall yes/no flag and a numeric id. Every value except
 * the id is a string and none is parsed here, so units and formats are whatever the caller stores.
 * The Parcel constructor and writeToParcel share one order of sixteen values, fifteen strings then
 * the int id, and CREATOR rebuilds instances from that stream.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *用户运动实体类
 */
public class SportsDto implements Parcelable {
    /**
     * Stored as text like every survey answer here. No code checks that the per-activity fields
     * agree with this answer.
     */
    private String sports;//半年来是否从事体育活动

    private String walk_distance;//步行：距离
    private String walk_time;//步行：时间
    private String run_distance;//跑步：距离
    private String run_time;//跑步：时间
    private String cycle_distance;//自行车：距离
    private String cycle_time;//自行车：时间
    private String swim_distance;//游泳：距离
    private String swim_time;//游泳：时间
    private String climb_distance;//爬山：距离
    private String climb_time;//爬山：时间
    /**
     * Ball games and yoga record only a time. Unlike the other activities, they have no distance
     * field.
     */
    private String ball_time;//打球：时间
    private String yoga_time;//瑜伽：时间
    private String sports_else;//其他：运动名称

    /**
     * 是否都有运动
     * 有 1
     * 无 0
     */
    private String all_sports_show;


    /**
     * The only int field. It sits last in the parcel after the fifteen strings.
     */
    private int id;

    /**
     * All strings start null and id starts at 0.
     */
    public SportsDto() {
    }

    /**
     * Reads the fifteen strings in declaration order, then the int id, exactly as writeToParcel
     * writes them. Any mismatch shifts every later answer into the wrong field.
     */
    protected SportsDto(Parcel in) {
        sports = in.readString();
        walk_distance = in.readString();
        walk_time = in.readString();
        run_distance = in.readString();
        run_time = in.readString();
        cycle_distance = in.readString();
        cycle_time = in.readString();
        swim_distance = in.readString();
        swim_time = in.readString();
        climb_distance = in.readString();
        climb_time = in.readString();
        ball_time = in.readString();
        yoga_time = in.readString();
        sports_else = in.readString();
        all_sports_show = in.readString();
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Prints all sixteen values in the same order as the parcel. Unset strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "SportsDto{" +
                "sports='" + sports + '\'' +
                ", walk_distance='" + walk_distance + '\'' +
                ", walk_time='" + walk_time + '\'' +
                ", run_distance='" + run_distance + '\'' +
                ", run_time='" + run_time + '\'' +
                ", cycle_distance='" + cycle_distance + '\'' +
                ", cycle_time='" + cycle_time + '\'' +
                ", swim_distance='" + swim_distance + '\'' +
                ", swim_time='" + swim_time + '\'' +
                ", climb_distance='" + climb_distance + '\'' +
                ", climb_time='" + climb_time + '\'' +
                ", ball_time='" + ball_time + '\'' +
                ", yoga_time='" + yoga_time + '\'' +
                ", sports_else='" + sports_else + '\'' +
                ", all_sports_show='" + all_sports_show + '\'' +
                ", id=" + id +
                '}';
    }

    public String getSports() {
        return sports;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getWalk_distance() {
        return walk_distance;
    }
    /**
     * Returns the raw string. The field doc lists 1 and 0, but nothing here restricts it to those
     * values.
     */
    public String getAll_sports_show() {
        return all_sports_show;
    }

    public void setAll_sports_show(String all_sports_show) {
        this.all_sports_show = all_sports_show;
    }

    public void setWalk_distance(String walk_distance) {
        this.walk_distance = walk_distance;
    }

    public String getWalk_time() {
        return walk_time;
    }

    public void setWalk_time(String walk_time) {
        this.walk_time = walk_time;
    }

    public String getRun_distance() {
        return run_distance;
    }

    public void setRun_distance(String run_distance) {
        this.run_distance = run_distance;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getCycle_distance() {
        return cycle_distance;
    }

    public void setCycle_distance(String cycle_distance) {
        this.cycle_distance = cycle_distance;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public String getSwim_distance() {
        return swim_distance;
    }

    public void setSwim_distance(String swim_distance) {
        this.swim_distance = swim_distance;
    }

    public String getSwim_time() {
        return swim_time;
    }

    public void setSwim_time(String swim_time) {
        this.swim_time = swim_time;
    }

    public String getClimb_distance() {
        return climb_distance;
    }

    public void setClimb_distance(String climb_distance) {
        this.climb_distance = climb_distance;
    }

    public String getClimb_time() {
        return climb_time;
    }

    public void setClimb_time(String climb_time) {
        this.climb_time = climb_time;
    }

    public String getBall_time() {
        return ball_time;
    }

    public void setBall_time(String ball_time) {
        this.ball_time = ball_time;
    }

    public String getYoga_time() {
        return yoga_time;
    }

    public void setYoga_time(String yoga_time) {
        this.yoga_time = yoga_time;
    }

    public String getSports_else() {
        return sports_else;
    }

    public void setSports_else(String sports_else) {
        this.sports_else = sports_else;
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. A field added to the class must be written here and read in the
     * Parcel constructor at the matching position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sports);
        parcel.writeString(walk_distance);
        parcel.writeString(walk_time);
        parcel.writeString(run_distance);
        parcel.writeString(run_time);
        parcel.writeString(cycle_distance);
        parcel.writeString(cycle_time);
        parcel.writeString(swim_distance);
        parcel.writeString(swim_time);
        parcel.writeString(climb_distance);
        parcel.writeString(climb_time);
        parcel.writeString(ball_time);
        parcel.writeString(yoga_time);
        parcel.writeString(sports_else);
        parcel.writeString(all_sports_show);
        parcel.writeInt(id);

    }

    /**
     * Android looks up this field to unmarshal SportsDto. createFromParcel delegates to the Parcel
     * constructor, and newArray returns a null-filled typed array.
     */
    public static final Creator<SportsDto> CREATOR = new Creator<SportsDto>() {
        @Override
        public SportsDto createFromParcel(Parcel in) {
            return new SportsDto(in);
        }

        @Override
        public SportsDto[] newArray(int size) {
            return new SportsDto[size];
        }
    };
}
