/*
 * Holds a list of supplement-use records together with an int flag named isNull, with getters,
 * setters and a toString for logging.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * ClassName: MyHealthCareProduction
 * Description: 服用保健品表所包含的内容
 */
public class MyHealthCareProduction {
    private ArrayList<Nutritionuseinformation> list;
    private int isNull;

    public MyHealthCareProduction() {
    }

    /**
     * Keeps the caller's list reference as is, so later changes made through that reference show
     * up in getList.
     */
    public MyHealthCareProduction(ArrayList<Nutritionuseinformation> nutritionUseInfoList, int isNull) {
        this.list = nutritionUseInfoList;
        this.isNull = isNull;
    }

    public ArrayList<Nutritionuseinformation> getList() {
        return list;
    }

    public void setList(ArrayList<Nutritionuseinformation> list) {
        this.list = list;
    }

    public int getIsNull() {
        return isNull;
    }

    public void setIsNull(int isNull) {
        this.isNull = isNull;
    }

    @Override
    public String toString() {
        // Labels the list NutritionUseInfoList in the output rather than by its field name.
        return "MyHealthCareProduction{" +
                "NutritionUseInfoList=" + list +
                ", isNull=" + isNull +
                '}';
    }
}
