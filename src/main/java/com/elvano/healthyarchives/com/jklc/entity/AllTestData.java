/*
 * Groups three lists whose entries each map string keys to integer values, reached through a
 * constructor, getters, setters and toString. Nothing here reads, checks or totals the numbers.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class AllTestData {
    /**
     * All three lists are null after the empty constructor until a setter runs, so iterating a
     * returned null list throws NullPointerException.
     */
    private ArrayList<Map<String,Integer>> drugUseKnowledgeList;
    private ArrayList<Map<String,Integer>> drugUseConvictionList;
    private ArrayList<Map<String,Integer>> drugUseDependencyList;

    public AllTestData() {
    }

    /**
     * Stores the three given lists themselves, not copies, so later edits to them by the caller
     * show through the getters.
     */
    public AllTestData(ArrayList<Map<String, Integer>> drugUseKnowledgeList, ArrayList<Map<String, Integer>> drugUseConvictionList, ArrayList<Map<String, Integer>> drugUseDependencyList) {
        this.drugUseKnowledgeList = drugUseKnowledgeList;
        this.drugUseConvictionList = drugUseConvictionList;
        this.drugUseDependencyList = drugUseDependencyList;
    }

    public ArrayList<Map<String, Integer>> getDrugUseKnowledgeList() {
        return drugUseKnowledgeList;
    }

    public void setDrugUseKnowledgeList(ArrayList<Map<String, Integer>> drugUseKnowledgeList) {
        this.drugUseKnowledgeList = drugUseKnowledgeList;
    }

    public ArrayList<Map<String, Integer>> getDrugUseConvictionList() {
        return drugUseConvictionList;
    }

    public void setDrugUseConvictionList(ArrayList<Map<String, Integer>> drugUseConvictionList) {
        this.drugUseConvictionList = drugUseConvictionList;
    }

    public ArrayList<Map<String, Integer>> getDrugUseDependencyList() {
        return drugUseDependencyList;
    }

    public void setDrugUseDependencyList(ArrayList<Map<String, Integer>> drugUseDependencyList) {
        this.drugUseDependencyList = drugUseDependencyList;
    }

    /**
     * Relies on the ArrayList and Map toString methods. A list holding one map with key a and
     * value 1 prints as [{a=1}], and an unset list prints null.
     */
    @Override
    public String toString() {
        return "AllTestData{" +
                "drugUseKnowledgeList=" + drugUseKnowledgeList +
                ", drugUseConvictionList=" + drugUseConvictionList +
                ", drugUseDependencyList=" + drugUseDependencyList +
                '}';
    }
}
