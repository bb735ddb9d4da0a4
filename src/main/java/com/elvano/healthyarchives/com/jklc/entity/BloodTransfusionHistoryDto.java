/*
 * Pairs a list of BloodTransfusion entries with an int status flag. Both fields are public and
 * also have getters and setters, so code may read or change them either way with the same effect.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class BloodTransfusionHistoryDto {
    /**
     * Starts null until it is set, and the getter returns this same list, not a copy.
     */
    public ArrayList<BloodTransfusion> bloodTransfusionList;
    public int blood_transfusion_status_flag;//无不详1有

    public ArrayList<BloodTransfusion> getBloodTransfusionList() {
        return bloodTransfusionList;
    }

    public void setBloodTransfusionList(ArrayList<BloodTransfusion> bloodTransfusionList) {
        this.bloodTransfusionList = bloodTransfusionList;
    }

    public int getBlood_transfusion_status_flag() {
        return blood_transfusion_status_flag;
    }

    public void setBlood_transfusion_status_flag(int blood_transfusion_status_flag) {
        this.blood_transfusion_status_flag = blood_transfusion_status_flag;
    }

    @Override
    public String toString() {
        return "BloodTransfusionHistoryDto{" +
                "bloodTransfusionList=" + bloodTransfusionList +
                ", blood_transfusion_status_flag=" + blood_transfusion_status_flag +
                '}';
    }
}
