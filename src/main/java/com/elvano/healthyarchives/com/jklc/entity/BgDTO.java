/*
 * Holds one blood glucose record: a fasting value and three after-meal values, each paired with
 * its own check time string, plus an id and a creation date. It extends AllHealthMonitorEntity and
 * orders records by create_date through CommonUtils.compare_date, later dates first, by the same
 * rule as Bg2DTO. Fields are public and also have getters and setters, so both paths reach the
 * same state.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.support.annotation.NonNull;

import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

public class BgDTO extends AllHealthMonitorEntity implements Comparable<BgDTO>{
    /**
     * Set from the health_id argument of the full constructor.
     */
    public int id;
    public String create_date;          //创建时间
    /**
     * Every reading is a primitive double, so a record built with the no-arg constructor reports
     * 0.0 for any value never set, which cannot be told apart from a stored zero.
     */
    public double glu;                  //空腹血糖
    /**
     * Each check time is a separate string from create_date; only create_date takes part in
     * compareTo.
     */
    public String glu_checktime;	    //	空腹血糖检查时间
    public double breakfast_2h_bg;      //早餐2小时血糖
    public String breakfast_2h_bg_checktime;//	早餐2小时血糖检查时间
    public double lunch_2h_bg;          //中餐2小时血糖
    public String lunch_2h_bg_checktime;    //	中餐2小时血糖检查时间
    public double supper_2h_bg;         //	晚餐2小时血糖
    public String supper_2h_bg_checktime;   //	晚餐2小时血糖检查时间

    @Override
    public String toString() {
        return "BgDTO{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", glu=" + glu +
                ", glu_checktime='" + glu_checktime + '\'' +
                ", breakfast_2h_bg=" + breakfast_2h_bg +
                ", breakfast_2h_bg_checktime='" + breakfast_2h_bg_checktime + '\'' +
                ", lunch_2h_bg=" + lunch_2h_bg +
                ", lunch_2h_bg_checktime='" + lunch_2h_bg_checktime + '\'' +
                ", supper_2h_bg=" + supper_2h_bg +
                ", supper_2h_bg_checktime='" + supper_2h_bg_checktime + '\'' +
                '}';
    }

    public int getId() {
        return id;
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

    public double getGlu() {
        return glu;
    }

    public void setGlu(double glu) {
        this.glu = glu;
    }

    public String getGlu_checktime() {
        return glu_checktime;
    }

    public void setGlu_checktime(String glu_checktime) {
        this.glu_checktime = glu_checktime;
    }

    public double getBreakfast_2h_bg() {
        return breakfast_2h_bg;
    }

    public void setBreakfast_2h_bg(double breakfast_2h_bg) {
        this.breakfast_2h_bg = breakfast_2h_bg;
    }

    public String getBreakfast_2h_bg_checktime() {
        return breakfast_2h_bg_checktime;
    }

    public void setBreakfast_2h_bg_checktime(String breakfast_2h_bg_checktime) {
        this.breakfast_2h_bg_checktime = breakfast_2h_bg_checktime;
    }

    public double getLunch_2h_bg() {
        return lunch_2h_bg;
    }

    public void setLunch_2h_bg(double lunch_2h_bg) {
        this.lunch_2h_bg = lunch_2h_bg;
    }

    public String getLunch_2h_bg_checktime() {
        return lunch_2h_bg_checktime;
    }

    public void setLunch_2h_bg_checktime(String lunch_2h_bg_checktime) {
        this.lunch_2h_bg_checktime = lunch_2h_bg_checktime;
    }

    public double getSupper_2h_bg() {
        return supper_2h_bg;
    }

    public void setSupper_2h_bg(double supper_2h_bg) {
        this.supper_2h_bg = supper_2h_bg;
    }

    public String getSupper_2h_bg_checktime() {
        return supper_2h_bg_checktime;
    }

    public void setSupper_2h_bg_checktime(String supper_2h_bg_checktime) {
        this.supper_2h_bg_checktime = supper_2h_bg_checktime;
    }

    public BgDTO() {
    }

    /**
     * Arguments alternate value and then check time for fasting, breakfast, lunch and supper, in
     * that order; because the four values are all doubles and the times are all Strings, swapping
     * two of them still compiles but stores readings under the wrong meal.
     */
    public BgDTO(int health_id, String create_date, double glu, String glu_checktime, double breakfast_2h_bg, String breakfast_2h_bg_checktime, double lunch_2h_bg, String lunch_2h_bg_checktime, double supper_2h_bg, String supper_2h_bg_checktime) {
        this.id = health_id;
        this.create_date = create_date;
        this.glu = glu;
        this.glu_checktime = glu_checktime;
        this.breakfast_2h_bg = breakfast_2h_bg;
        this.breakfast_2h_bg_checktime = breakfast_2h_bg_checktime;
        this.lunch_2h_bg = lunch_2h_bg;
        this.lunch_2h_bg_checktime = lunch_2h_bg_checktime;
        this.supper_2h_bg = supper_2h_bg;
        this.supper_2h_bg_checktime = supper_2h_bg_checktime;
    }

    /**
     * Ordered by create_date through CommonUtils.compare_date, later dates first; equal dates
     * give 0.
     */
    @Override
    public int compareTo(@NonNull BgDTO bgDTO) {
        String time = getCreate_date();
        String time1 = bgDTO.getCreate_date();
        // create_date is passed to compare_date as it is, with no null or format check here, so
        // how such records sort rests entirely on that method.
        if (CommonUtils.compare_date(time, time1) == 2) {
            return -1;
        }
        // Worked through: if A's date is later, compare_date(A, B) gives 2 and A returns -1; from
        // B's side the first call does not give 2, the swapped call does, and B returns 1, so A
        // sorts ahead of B.
        return CommonUtils.compare_date(time1, time) == 2 ? 1 : 0;
    }
}
