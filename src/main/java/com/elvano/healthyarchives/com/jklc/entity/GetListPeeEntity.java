/*
 * Carries an integer error code, its message and four lists of PeeDTO, one each for day, week,
 * month and year. The six-argument constructor fills everything at once; otherwise the no-argument
 * constructor leaves 0 and nulls for setters to replace. Getters and setters hand the same list
 * objects back and forth without copying, so contents stay shared with callers.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 尿量获得其类
 *
 */
public class GetListPeeEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<PeeDTO> listOfDay;
    private ArrayList<PeeDTO> listOfWeek;
    private ArrayList<PeeDTO> listOfMonth;
    private ArrayList<PeeDTO> listOfYear;

    /**
     * Produces an empty holder: errorCode 0 and null message and lists, so readers must null-check
     * anything not yet set.
     */
    public GetListPeeEntity(){}

    /**
     * Stores every argument by reference, with no validation, so a caller's later changes to a
     * list also appear in this object.
     */
    public GetListPeeEntity(int errorCode, String errorMessage, ArrayList<PeeDTO> listOfDay, ArrayList<PeeDTO> listOfWeek, ArrayList<PeeDTO> listOfMonth, ArrayList<PeeDTO> listOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
    }

    /**
     * Concatenates the error fields and the four lists in day-to-year order; each list's text
     * comes from its elements' own toString.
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
     * Returns the held list itself; modifying it alters this object.
     */
    public ArrayList<PeeDTO> getListOfDay() {
        return listOfDay;
    }

    /**
     * Swaps in the given list reference; the old list is left untouched and simply dropped from
     * this object.
     */
    public void setListOfDay(ArrayList<PeeDTO> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<PeeDTO> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<PeeDTO> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<PeeDTO> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<PeeDTO> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<PeeDTO> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<PeeDTO> listOfYear) {
        this.listOfYear = listOfYear;
    }
}
