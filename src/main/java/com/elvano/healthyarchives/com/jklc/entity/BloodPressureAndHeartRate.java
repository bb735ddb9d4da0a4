/*
 * Groups one blood pressure and heart rate reading: a check time and date, the high and low
 * pressure values and the heart rate, all kept as strings, plus a separate int id for each of the
 * three values. The object is plain data filled by the full constructor or by setters. Nothing
 * here parses, validates or compares the strings, so an empty or non-numeric value is stored as
 * given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 血压心跳血压实体类
 */
public class BloodPressureAndHeartRate {
    private String check_time;//时间
    private String check_date;//save日期
    private String highBloodPressure;//高血压
    private String lowBloodPressure;//低血压
    private String heartRate;//心跳
    /**
     * Each of the three values keeps its own id, so one reading maps to three records. With the
     * empty constructor all three ids stay 0.
     */
    private int lbp_id;//低血压ID
    private int hbp_id;//高血压ID
    private int hr_id;//心跳ID

    public BloodPressureAndHeartRate() {
    }

    /**
     * The three value strings come in the order high, low, heart rate, but the ids come as low,
     * high, heart rate. Because all three ids are ints, passing them in the string order still
     * compiles but stores them swapped.
     */
    public BloodPressureAndHeartRate(String check_time, String check_date, String highBloodPressure, String lowBloodPressure, String heartRate, int lbp_id, int hbp_id, int hr_id) {
        this.check_time = check_time;
        this.check_date = check_date;
        this.highBloodPressure = highBloodPressure;
        this.lowBloodPressure = lowBloodPressure;
        this.heartRate = heartRate;
        this.lbp_id = lbp_id;
        this.hbp_id = hbp_id;
        this.hr_id = hr_id;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public String getHighBloodPressure() {
        return highBloodPressure;
    }

    public void setHighBloodPressure(String highBloodPressure) {
        this.highBloodPressure = highBloodPressure;
    }

    public String getLowBloodPressure() {
        return lowBloodPressure;
    }

    public void setLowBloodPressure(String lowBloodPressure) {
        this.lowBloodPressure = lowBloodPressure;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public int getLbp_id() {
        return lbp_id;
    }

    public void setLbp_id(int lbp_id) {
        this.lbp_id = lbp_id;
    }

    public int getHbp_id() {
        return hbp_id;
    }

    public void setHbp_id(int hbp_id) {
        this.hbp_id = hbp_id;
    }

    public int getHr_id() {
        return hr_id;
    }

    public void setHr_id(int hr_id) {
        this.hr_id = hr_id;
    }

    @Override
    public String toString() {
        // Prints every field, the three ids included.
        return "BloodPressureAndHeartRate{" +
                "check_time='" + check_time + '\'' +
                ", check_date='" + check_date + '\'' +
                ", highBloodPressure='" + highBloodPressure + '\'' +
                ", lowBloodPressure='" + lowBloodPressure + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", lbp_id=" + lbp_id +
                ", hbp_id=" + hbp_id +
                ", hr_id=" + hr_id +
                '}';
    }
}
