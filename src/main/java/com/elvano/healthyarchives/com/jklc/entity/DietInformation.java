/*
 * Mutable record of one day's meals: a time string, free-text breakfast, lunch and dinner, remarks
 * and an emotion number, each with a getter and setter. user_id is the exception: it can be set
 * but has no getter, so once stored it is reachable only through reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 饮食
 */
public class DietInformation {
    private int id;
    private int user_id;
    /**
     * diet_time is kept as a plain string, and no date format is enforced.
     */
    private String diet_time;
    private String breakfast;
    private String lunch;
    private String dinner;
    private String remarks;
    /**
     * diet_emotion_id is an int, so an unset value reads as 0 rather than null.
     */
    private int diet_emotion_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDiet_time() {
        return diet_time;
    }

    public void setDiet_time(String diet_time) {
        this.diet_time = diet_time;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public String getDinner() {
        return dinner;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getDiet_emotion_id() {
        return diet_emotion_id;
    }

    public void setDiet_emotion_id(int diet_emotion_id) {
        this.diet_emotion_id = diet_emotion_id;
    }
}
