/*
 * Holds one blood-glucose reading with its check time and its relation to meals, plus the same
 * context as the blood-pressure record: sports, diet, emotion entries and drugs. It also stores
 * two list positions and two view coordinates but never computes them. Beyond the accessors, only
 * toString has code.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;

import java.util.ArrayList;

public class BloodSugar {
    private String checkTime;
    /**
     * Glucose and the meal relation are free-form strings; this class never parses or checks them.
     */
    private String glucose;
    private String mealsBeforeAfter;
    /**
     * Both positions begin at -1, so an unassigned position is distinct from index 0; the
     * coordinates below begin at 0.0f.
     */
    private int originalListPosition = -1;
    private int sonListPosition = -1;
    private float viewPositionX;
    private float viewPositionY;
    /**
     * The context object and lists are kept by reference, so later changes the caller makes to
     * them show through here.
     */
    private SportsDto sportsDto;
    private String diet;
    private ArrayList<String> emotionList;
    private ArrayList<DrugDto> drugDtoList;
    /**
     * A primitive int, so it reads 0 until setType runs.
     */
    private int type;

    public int getOriginalListPosition() {
        return originalListPosition;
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

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getGlucose() {
        return glucose;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    @Override
    public String toString() {
        // Prints type right after mealsBeforeAfter instead of in declaration order; reordering
        // this string changes only the returned text, not any data. Nested values print through
        // their own toString, and nulls print as null.
        return "BloodSugar{" +
                "checkTime='" + checkTime + '\'' +
                ", glucose='" + glucose + '\'' +
                ", mealsBeforeAfter='" + mealsBeforeAfter + '\'' +
                ", type=" + type +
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

    public String getMealsBeforeAfter() {
        return mealsBeforeAfter;
    }

    public void setMealsBeforeAfter(String mealsBeforeAfter) {
        this.mealsBeforeAfter = mealsBeforeAfter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
