/*
 * Groups a user name with a list of DrugCheckResponse results. The no-argument constructor leaves
 * both fields null, and the second constructor stores the given list as is.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetAllCheckResult {
    private String user_name;
    private ArrayList<DrugCheckResponse> list;

    public GetAllCheckResult() {
    }

    public GetAllCheckResult(String user_name,
                             ArrayList<DrugCheckResponse> list) {
        this.user_name = user_name;
        this.list = list;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's contents.
     */
    public ArrayList<DrugCheckResponse> getList() {
        return list;
    }

    public void setList(ArrayList<DrugCheckResponse> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as the text null.
        return "GetAllCheckResult{" +
                "user_name='" + user_name + '\'' +
                ", list=" + list +
                '}';
    }
}
