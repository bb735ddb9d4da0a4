/*
 * Carries an integer error code, its message and four lists of TemperatureDTO, one each for day,
 * week, month and year. An instance is made either by the six-argument constructor or by the
 * no-argument one followed by setters. Lists pass in and out by reference, with no copying or
 * checks, so the holder and its callers share the same list objects.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 足温获得其类
 *
 */
public class GetListFootTempEntity {
    /**
     * Declaring this before the fields changes nothing, because no field has an initializer; an
     * instance made here holds 0 and null until setters run.
     */
    public GetListFootTempEntity (){}
    private int errorCode;
    private String errorMessage;
    private ArrayList<TemperatureDTO> listOfDay;
    private ArrayList<TemperatureDTO> listOfWeek;
    private ArrayList<TemperatureDTO> listOfMonth;
    private ArrayList<TemperatureDTO> listOfYear;

    /**
     * Assigns each argument straight to its field in the order given; null lists are accepted and
     * kept as null.
     */
    public GetListFootTempEntity(int errorCode, String errorMessage, ArrayList<TemperatureDTO> listOfDay, ArrayList<TemperatureDTO> listOfWeek, ArrayList<TemperatureDTO> listOfMonth, ArrayList<TemperatureDTO> listOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
    }

    /**
     * Prints the error fields first and then the four lists from day to year; null references
     * print as null.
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
     * Returns the list object held, not a snapshot, so later changes to it are visible both here
     * and to the caller.
     */
    public ArrayList<TemperatureDTO> getListOfDay() {
        return listOfDay;
    }

    /**
     * Replaces the reference outright; the previous list is neither cleared nor merged with the
     * new one.
     */
    public void setListOfDay(ArrayList<TemperatureDTO> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<TemperatureDTO> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<TemperatureDTO> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<TemperatureDTO> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<TemperatureDTO> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<TemperatureDTO> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<TemperatureDTO> listOfYear) {
        this.listOfYear = listOfYear;
    }
}
