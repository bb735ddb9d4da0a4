/*
 * Carries an integer error code, its message and four lists of SleepDTO11, one each for day, week,
 * month and year. An instance is built either by the six-argument constructor or by the
 * no-argument constructor followed by setters. Every list moves in and out by reference, so the
 * holder and its callers act on the same list objects.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 睡眠获得其类
 *
 */
public class GetListSleepEntity {
    private int errorCode;
    private String errorMessage;

    /**
     * The four period lists are typed alike and set independently; nothing here keeps them
     * consistent with one another.
     */
    private ArrayList<SleepDTO11> listOfDay;
    private ArrayList<SleepDTO11> listOfWeek;
    private ArrayList<SleepDTO11> listOfMonth;
    private ArrayList<SleepDTO11> listOfYear;

   /**
    * Leaves errorCode at 0 and the message and lists null until setters fill them.
    */
   public GetListSleepEntity (){}

    /**
     * Assigns each argument to its field as given, with no copy and no null check.
     */
    public GetListSleepEntity(int errorCode, String errorMessage, ArrayList<SleepDTO11> listOfDay, ArrayList<SleepDTO11> listOfWeek, ArrayList<SleepDTO11> listOfMonth, ArrayList<SleepDTO11> listOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
    }

    /**
     * Joins the error fields and the four lists into one string; nulls print as null, and each
     * list prints its elements through their toString.
     */
    @Override
    public String toString() {
        return "GetListDietEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", listOfDay=" + listOfDay +
                ", listOfWeek=" + listOfWeek +
                ", listOfMonth=" + listOfMonth +
                ", listOfYear=" + listOfYear +
                '}';
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the held list, so edits made through it change this object.
     */
    public ArrayList<SleepDTO11> getListOfDay() {
        return listOfDay;
    }

    /**
     * Stores the given reference, replacing whatever list was held before.
     */
    public void setListOfDay(ArrayList<SleepDTO11> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<SleepDTO11> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<SleepDTO11> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<SleepDTO11> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<SleepDTO11> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<SleepDTO11> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<SleepDTO11> listOfYear) {
        this.listOfYear = listOfYear;
    }
}
