/*
 * Pairs a list of Injury entries with an int injury_status_flag. Both fields are public as well as
 * having accessors, so code can assign them directly without going through the setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class InjuryHistoryDto {
    public ArrayList<Injury> injuryList;
    /**
     * Defaults to 0 when never assigned.
     */
    public int injury_status_flag;


    @Override
    public String toString() {
        return "InjuryHistoryDto{" +
                "injuryList=" + injuryList +
                ", injury_status_flag=" + injury_status_flag +
                '}';
    }

    public ArrayList<Injury> getInjuryList() {
        return injuryList;
    }

    public void setInjuryList(ArrayList<Injury> injuryList) {
        this.injuryList = injuryList;
    }

    public int getInjury_status_flag() {
        return injury_status_flag;
    }

    public void setInjury_status_flag(int injury_status_flag) {
        this.injury_status_flag = injury_status_flag;
    }
}
