/*
 * Holds one blood-pressure reading together with the context recorded around it: sports, diet,
 * emotion entries and drugs. It also keeps two list positions and a pair of view coordinates,
 * which this class only stores and never computes. All members are plain accessors except
 * toString, and every setter stores the value it receives without checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;

import java.util.ArrayList;

public class BloodPressurePg {
    private String checkTimeBp;//测量时间
    /**
     * Both pressures are strings, so parsing, units and range checks are left to callers; a null
     * or non-numeric value is stored as is.
     */
    private String diastolicPressure;//舒张压
    private String systolicPressure;//收缩压
    /**
     * A primitive int, so it reads 0 until setType is called; the same holds for pose.
     */
    private int type;//测量方式
    private String heartRate;//心率
    /**
     * 体位。
     */
    private int pose;
    /**
     * Starts at -1 rather than 0 so that an unassigned position differs from the first index;
     * sonListPosition follows the same rule.
     */
    private int originalListPosition = -1;
    private int sonListPosition = -1;
    /**
     * The view coordinates default to 0.0f.
     */
    private float viewPositionX;
    private float viewPositionY;
    /**
     * Set and returned by reference, so a caller that changes a SportsDto or either list after
     * passing it also changes what this record holds.
     */
    private SportsDto sportsDto;
    private String diet;
    private ArrayList<String> emotionList;
    private ArrayList<DrugDto> drugDtoList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCheckTimeBp() {
        return checkTimeBp;
    }

    public void setCheckTimeBp(String checkTimeBp) {
        this.checkTimeBp = checkTimeBp;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getPose() {
        return pose;
    }

    @Override
    public String toString() {
        // Prints every field, including the nested DTO and both lists through their own toString
        // methods; a null reference prints as null rather than throwing.
        return "BloodPressurePg{" +
                "checkTimeBp='" + checkTimeBp + '\'' +
                ", diastolicPressure='" + diastolicPressure + '\'' +
                ", systolicPressure='" + systolicPressure + '\'' +
                ", type=" + type +
                ", heartRate='" + heartRate + '\'' +
                ", pose=" + pose +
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

    public void setPose(int pose) {
        this.pose = pose;
    }

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public SportsDto getSportsDto() {
        return sportsDto;
    }

    public void setSportsDto(SportsDto sportsDto) {
        this.sportsDto = sportsDto;
    }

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

    public ArrayList<DrugDto> getDrugDtoList() {
        return drugDtoList;
    }

    public void setDrugDtoList(ArrayList<DrugDto> drugDtoList) {
        this.drugDtoList = drugDtoList;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
    }

    public int getSonListPosition() {
        return sonListPosition;
    }

    public void setSonListPosition(int sonListPosition) {
        this.sonListPosition = sonListPosition;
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

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }
}
