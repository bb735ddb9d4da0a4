/*
 * Groups an integer id and a name with a list of DrugUseInformation objects, read and written
 * through plain accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class DrugOrignalListEntity {
    private int id;
    private String name;
    private ArrayList<DrugUseInformation> drugUseInformations;

    /**
     * Leaves id at 0 and both name and list null, so callers must check the list before iterating
     * it.
     */
    public DrugOrignalListEntity() {

    }

    public DrugOrignalListEntity(int id, String name, ArrayList<DrugUseInformation> drugUseInformations) {
        this.id = id;
        this.name = name;
        this.drugUseInformations = drugUseInformations;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList's own toString, which calls toString on each element;
        // a null list prints as null.
        return "DrugOrignalListEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", drugUseInformations=" + drugUseInformations +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public ArrayList<DrugUseInformation> getDrugUseInformations() {
        return drugUseInformations;
    }

    public void setDrugUseInformations(ArrayList<DrugUseInformation> drugUseInformations) {
        this.drugUseInformations = drugUseInformations;
    }
}
