/*
 * Pairs a creation date string with a list of HealthAddition entries; unlike the other response
 * holders here, it carries no error code or message. The empty constructor leaves both fields
 * null, and the two-argument constructor stores the given list by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetHealthListResponse {
    private String create_date;
    private ArrayList<HealthAddition> additionList;

    public GetHealthListResponse() {
    }

    public GetHealthListResponse(String create_date, ArrayList<HealthAddition> additionList) {
        this.create_date = create_date;
        this.additionList = additionList;
    }

    @Override
    public String toString() {
        // Prints the date quoted and the list through its own toString.
        return "GetHealthListResponse{" +
                "create_date='" + create_date + '\'' +
                ", additionList=" + additionList +
                '}';
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public ArrayList<HealthAddition> getAdditionList() {
        return additionList;
    }

    public void setAdditionList(ArrayList<HealthAddition> additionList) {
        this.additionList = additionList;
    }
}
