/*
 * Groups a list of Surgery records with an int status flag, as a plain holder with no parcelling
 * or serialization. Both fields are public and also have getters and setters; the list is stored
 * by reference and is null until set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 手术信息
 */
public class SurgeryHistoryDto {

    public ArrayList<Surgery> getSurgeryList() {
        return surgeryList;
    }

    public void setSurgeryList(ArrayList<Surgery> surgeryList) {
        this.surgeryList = surgeryList;
    }

    public ArrayList<Surgery> surgeryList;

    public int getSurgery_status_flag() {
        return surgery_status_flag;
    }

    @Override
    public String toString() {
        return "SurgeryHistoryDto{" +
                "surgeryList=" + surgeryList +
                ", surgery_status_flag=" + surgery_status_flag +
                '}';
    }

    public void setSurgery_status_flag(int surgery_status_flag) {
        this.surgery_status_flag = surgery_status_flag;
    }

    public int surgery_status_flag;

}
