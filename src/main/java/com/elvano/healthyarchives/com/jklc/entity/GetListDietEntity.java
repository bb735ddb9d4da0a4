/*
 * Carries an integer error code, its message and four lists of DietDTO1 elements, one each for
 * day, week, month and year. An instance is filled either in one step by the six-argument
 * constructor, or piece by piece through setters after the no-argument constructor. Every list is
 * stored and returned by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 饮食获得其类
 *
 */
public class GetListDietEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * All four period lists share the element type DietDTO1 but are separate objects; nothing here
     * keeps their contents related.
     */
    private ArrayList<DietDTO1> listOfDay;
    private ArrayList<DietDTO1> listOfWeek;
    private ArrayList<DietDTO1> listOfMonth;
    private ArrayList<DietDTO1> listOfYear;

    /**
     * Leaves errorCode at 0 and the message and lists null until setters run.
     */
    public GetListDietEntity(){}

    /**
     * Arguments are stored as passed, with no null check or copy, so a null list stays null and a
     * caller's later edits to a list show up here.
     */
    public GetListDietEntity(int errorCode, String errorMessage, ArrayList<DietDTO1> listOfDay, ArrayList<DietDTO1> listOfWeek, ArrayList<DietDTO1> listOfMonth, ArrayList<DietDTO1> listOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
    }

    /**
     * Lists print through ArrayList.toString, so the text grows with the element count and depends
     * on each element's own toString.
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
     * Returns the stored reference, so a caller that modifies the list modifies this object.
     */
    public ArrayList<DietDTO1> getListOfDay() {
        return listOfDay;
    }

    public void setListOfDay(ArrayList<DietDTO1> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<DietDTO1> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<DietDTO1> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<DietDTO1> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<DietDTO1> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<DietDTO1> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<DietDTO1> listOfYear) {
        this.listOfYear = listOfYear;
    }
}
