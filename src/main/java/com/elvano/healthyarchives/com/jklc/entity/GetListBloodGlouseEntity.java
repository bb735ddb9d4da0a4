/*
 * Carries one result: an integer error code with its message, four lists of readings (day, week,
 * month and year) and one BgMaxAndMinDto per period. The day and week lists hold BgDTO, while the
 * month and year lists hold Bg2DTO, so code that fills or reads them must pick the element type by
 * period. An instance is built either all at once through the ten-argument constructor, or empty
 * and then filled through setters. No method checks or copies anything, so every list and summary
 * object is shared with whoever passed it in or fetched it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 血糖获得其类
 *
 */
public class GetListBloodGlouseEntity {
    /**
     * Starts at 0 when the no-argument constructor is used; nothing in this class gives any value
     * a meaning.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * Each period list is independent of the others; nothing here links a day entry to the week,
     * month or year lists.
     */
    private ArrayList<BgDTO> listOfDay;
    private ArrayList<BgDTO> listOfWeek;
    private ArrayList<Bg2DTO> listOfMonth;
    private ArrayList<Bg2DTO> listOfYear;

    /**
     * The per-period summaries are kept apart from the lists, and nothing here derives them from
     * the matching list, so a summary and its list only agree if the caller sets both
     * consistently.
     */
    private BgMaxAndMinDto bgMaxAndMinDtoOfDay;
    private BgMaxAndMinDto bgMaxAndMinDtoOfWeek;
    private BgMaxAndMinDto bgMaxAndMinDtoOfMonth;
    private BgMaxAndMinDto bgMaxAndMinDtoOfYear;


    /**
     * Leaves errorCode at 0 and every reference field null, so code reading an object filled only
     * partly through setters must null-check before iterating.
     */
    public GetListBloodGlouseEntity(){}

    /**
     * Parameters map one-to-one onto the fields. Each argument is stored as given, null included
     * and with no copy, so later changes to a passed list show through this object.
     */
    public GetListBloodGlouseEntity(int errorCode, String errorMessage, ArrayList<BgDTO> listOfDay, ArrayList<BgDTO> listOfWeek, ArrayList<Bg2DTO> listOfMonth, ArrayList<Bg2DTO> listOfYear, BgMaxAndMinDto bgMaxAndMinDtoOfDay, BgMaxAndMinDto bgMaxAndMinDtoOfWeek, BgMaxAndMinDto bgMaxAndMinDtoOfMonth, BgMaxAndMinDto bgMaxAndMinDtoOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
        this.bgMaxAndMinDtoOfDay = bgMaxAndMinDtoOfDay;
        this.bgMaxAndMinDtoOfWeek = bgMaxAndMinDtoOfWeek;
        this.bgMaxAndMinDtoOfMonth = bgMaxAndMinDtoOfMonth;
        this.bgMaxAndMinDtoOfYear = bgMaxAndMinDtoOfYear;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes this
     * object's contents.
     */
    public ArrayList<BgDTO> getListOfDay() {
        return listOfDay;
    }

    public void setListOfDay(ArrayList<BgDTO> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<BgDTO> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<BgDTO> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<Bg2DTO> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<Bg2DTO> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<Bg2DTO> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<Bg2DTO> listOfYear) {
        this.listOfYear = listOfYear;
    }

    public BgMaxAndMinDto getBgMaxAndMinDtoOfDay() {
        return bgMaxAndMinDtoOfDay;
    }

    public void setBgMaxAndMinDtoOfDay(BgMaxAndMinDto bgMaxAndMinDtoOfDay) {
        this.bgMaxAndMinDtoOfDay = bgMaxAndMinDtoOfDay;
    }

    public BgMaxAndMinDto getBgMaxAndMinDtoOfWeek() {
        return bgMaxAndMinDtoOfWeek;
    }

    public void setBgMaxAndMinDtoOfWeek(BgMaxAndMinDto bgMaxAndMinDtoOfWeek) {
        this.bgMaxAndMinDtoOfWeek = bgMaxAndMinDtoOfWeek;
    }

    public BgMaxAndMinDto getBgMaxAndMinDtoOfMonth() {
        return bgMaxAndMinDtoOfMonth;
    }

    public void setBgMaxAndMinDtoOfMonth(BgMaxAndMinDto bgMaxAndMinDtoOfMonth) {
        this.bgMaxAndMinDtoOfMonth = bgMaxAndMinDtoOfMonth;
    }

    public BgMaxAndMinDto getBgMaxAndMinDtoOfYear() {
        return bgMaxAndMinDtoOfYear;
    }

    public void setBgMaxAndMinDtoOfYear(BgMaxAndMinDto bgMaxAndMinDtoOfYear) {
        this.bgMaxAndMinDtoOfYear = bgMaxAndMinDtoOfYear;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: a null list or summary prints as null, and a non-null
        // list prints through ArrayList.toString, which calls each element's own toString.
        return "GetListBloodGlouseEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", listOfDay=" + listOfDay +
                ", listOfWeek=" + listOfWeek +
                ", listOfMonth=" + listOfMonth +
                ", listOfYear=" + listOfYear +
                ", bgMaxAndMinDtoOfDay=" + bgMaxAndMinDtoOfDay +
                ", bgMaxAndMinDtoOfWeek=" + bgMaxAndMinDtoOfWeek +
                ", bgMaxAndMinDtoOfMonth=" + bgMaxAndMinDtoOfMonth +
                ", bgMaxAndMinDtoOfYear=" + bgMaxAndMinDtoOfYear +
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
}
