/*
 * Pairs a list of GeneticHistory records with an int status flag. Unlike GeneticHistory it is not
 * Parcelable, and with only the default constructor both fields start as null and 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GeneticHistoryDto {
    /**
     * Stays null until setGeneticHistoryList runs; the getter hands back this same list object,
     * not a copy.
     */
    private ArrayList<GeneticHistory> geneticHistoryList;
    private int genetic_history_status_flag;

    public ArrayList<GeneticHistory> getGeneticHistoryList() {
        return geneticHistoryList;
    }

    public void setGeneticHistoryList(ArrayList<GeneticHistory> geneticHistoryList) {
        this.geneticHistoryList = geneticHistoryList;
    }

    @Override
    public String toString() {
        // The list's own toString prints each element through GeneticHistory.toString.
        return "GeneticHistoryDto{" +
                "geneticHistoryList=" + geneticHistoryList +
                ", genetic_history_status_flag=" + genetic_history_status_flag +
                '}';
    }

    public int getGenetic_history_status_flag() {
        return genetic_history_status_flag;
    }

    public void setGenetic_history_status_flag(int genetic_history_status_flag) {
        this.genetic_history_status_flag = genetic_history_status_flag;
    }
}
