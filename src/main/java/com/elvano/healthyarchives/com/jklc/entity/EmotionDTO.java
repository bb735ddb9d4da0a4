/*
 * Pairs one create_date string with a list of EmotionInformation entries. It is a plain holder,
 * not Parcelable, and both the constructor and the setter keep the caller's list by reference, so
 * later changes to that list show up here too.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class EmotionDTO {

    private String create_date;
    private ArrayList<EmotionInformation> emotionList;

    public EmotionDTO() {
    }

    public EmotionDTO(String create_date, ArrayList<EmotionInformation> emotionList) {
        this.create_date = create_date;
        this.emotionList = emotionList;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public ArrayList<EmotionInformation> getEmotionList() {
        return emotionList;
    }

    public void setEmotionList(ArrayList<EmotionInformation> emotionList) {
        this.emotionList = emotionList;
    }

    @Override
    public String toString() {
        // The list part uses ArrayList.toString, which calls each EmotionInformation.toString in
        // turn; an unset list prints as null.
        return "EmotionDTO{" +
                "create_date='" + create_date + '\'' +
                ", emotionList=" + emotionList +
                '}';
    }
}
