/*
 * Pairs an integer id with two separate lists of DrugUseInformation, updateList and AllInfos,
 * stored exactly as given; nothing in the class relates one list to the other.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class DrugUpdateListEntity {
    private int id;
    private ArrayList<DrugUseInformation> updateList;
    private ArrayList<DrugUseInformation> AllInfos;

    /**
     * Leaves id at 0 and both lists null.
     */
    public DrugUpdateListEntity() {
    }

    public DrugUpdateListEntity(int id, ArrayList<DrugUseInformation> updateList, ArrayList<DrugUseInformation> allInfos) {
        this.id = id;
        this.updateList = updateList;
        // No this prefix is needed because the parameter allInfos differs from the field AllInfos
        // by case alone.
        AllInfos = allInfos;
    }

    @Override
    public String toString() {
        return "DrugUpdateListEntity{" +
                "id=" + id +
                ", updateList=" + updateList +
                ", AllInfos=" + AllInfos +
                '}';
    }

    public ArrayList<DrugUseInformation> getAllInfos() {
        return AllInfos;
    }

    public void setAllInfos(ArrayList<DrugUseInformation> allInfos) {
        AllInfos = allInfos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<DrugUseInformation> getUpdateList() {
        return updateList;
    }

    public void setUpdateList(ArrayList<DrugUseInformation> updateList) {
        this.updateList = updateList;
    }
}
