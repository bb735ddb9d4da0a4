/*
 * Bundles an error code and message with readings grouped into day, week, month and year buckets,
 * plus one PressureBTO per bucket. The day and week lists hold GetHealthListResponse items while
 * the month and year lists hold HealthAddition items, so code that reads them needs a different
 * element type for each period. Each maxOf…List field holds a single PressureBTO, not a list.
 * Nothing here derives those values from the lists; each is stored exactly as given and may be
 * null even when its list is filled.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetBloodPressureEntity {

    private int errorCode;
    private String errorMessage;
    private ArrayList<GetHealthListResponse> listOfDay;
    private ArrayList<GetHealthListResponse> listOfWeek;
    private ArrayList<HealthAddition> listOfMonth;
    private ArrayList<HealthAddition> listOfYear;
    private PressureBTO maxOfDayList;
    private PressureBTO maxOfWeekList;
    private PressureBTO maxOfMonthList;
    private PressureBTO maxOfYearList;

    /**
     * Leaves errorCode at 0 and all nine references null.
     */
    public GetBloodPressureEntity() {
    }

    /**
     * Arguments go day, week, month and year lists, then day, week, month and year maxima.
     * listOfDay and listOfWeek share a type, as do listOfMonth and listOfYear and all four
     * PressureBTO values, so swapping two of them still compiles and silently files data under the
     * wrong period.
     */
    public GetBloodPressureEntity(int errorCode, String errorMessage, ArrayList<GetHealthListResponse> listOfDay, ArrayList<GetHealthListResponse> listOfWeek, ArrayList<HealthAddition> listOfMonth, ArrayList<HealthAddition> listOfYear, PressureBTO maxOfDayList, PressureBTO maxOfWeekList, PressureBTO maxOfMonthList, PressureBTO maxOfYearList) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
        this.maxOfDayList = maxOfDayList;
        this.maxOfWeekList = maxOfWeekList;
        this.maxOfMonthList = maxOfMonthList;
        this.maxOfYearList = maxOfYearList;
    }


    /**
     * Prints each list and PressureBTO through its own toString, and null fields show as null.
     */
    @Override
    public String toString() {
        return "GetBloodPressureEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", listOfDay=" + listOfDay +
                ", listOfWeek=" + listOfWeek +
                ", listOfMonth=" + listOfMonth +
                ", listOfYear=" + listOfYear +
                ", maxOfDayList=" + maxOfDayList +
                ", maxOfWeekList=" + maxOfWeekList +
                ", maxOfMonthList=" + maxOfMonthList +
                ", maxOfYearList=" + maxOfYearList +
                '}';
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns HealthAddition items, the same element type as the month list.
     */
    public ArrayList<HealthAddition> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<HealthAddition> listOfYear) {
        this.listOfYear = listOfYear;
    }

    public PressureBTO getMaxOfDayList() {
        return maxOfDayList;
    }

    /**
     * Stored as given and not checked against listOfDay.
     */
    public void setMaxOfDayList(PressureBTO maxOfDayList) {
        this.maxOfDayList = maxOfDayList;
    }

    public PressureBTO getMaxOfWeekList() {
        return maxOfWeekList;
    }

    public void setMaxOfWeekList(PressureBTO maxOfWeekList) {
        this.maxOfWeekList = maxOfWeekList;
    }

    public PressureBTO getMaxOfMonthList() {
        return maxOfMonthList;
    }

    public void setMaxOfMonthList(PressureBTO maxOfMonthList) {
        this.maxOfMonthList = maxOfMonthList;
    }

    public PressureBTO getMaxOfYearList() {
        return maxOfYearList;
    }

    public void setMaxOfYearList(PressureBTO maxOfYearList) {
        this.maxOfYearList = maxOfYearList;
    }

    public ArrayList<GetHealthListResponse> getListOfDay() {
        return listOfDay;
    }

    public void setListOfDay(ArrayList<GetHealthListResponse> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ArrayList<HealthAddition> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<HealthAddition> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    /**
     * Returns GetHealthListResponse items, matching the day list.
     */
    public ArrayList<GetHealthListResponse> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<GetHealthListResponse> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }
}
