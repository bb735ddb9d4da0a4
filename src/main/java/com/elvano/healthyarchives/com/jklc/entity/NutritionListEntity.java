/*
 * Wraps a list of supplement-use records; with no constructor declared, list stays null until
 * setList is called, and toString then prints list=null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class NutritionListEntity {
    private ArrayList<Nutritionuseinformation> list;

    public ArrayList<Nutritionuseinformation> getList() {
        return list;
    }

    public void setList(ArrayList<Nutritionuseinformation> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "NutritionListEntity{" +
                "list=" + list +
                '}';
    }
}
