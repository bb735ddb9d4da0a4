/*
 * Carries an integer error code, its message and four lists of StoolsDTO, one each for day, week,
 * month and year. An instance is filled either through the six-argument constructor or, after the
 * no-argument constructor, field by field through setters. Nothing is validated or copied, so
 * lists remain shared between this object and the code that supplied or read them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 *
 * 大便获得其类
 *
 */
public class GetListShitEntity {
   /**
    * Declared ahead of the fields, which has no effect here since no field has an initializer; the
    * instance starts with 0 and nulls.
    */
   public  GetListShitEntity(){}
    private int errorCode;
    private String errorMessage;
    /**
     * The day list is declared apart from the week, month and year lists but shares their type;
     * all four are independent objects.
     */
    private ArrayList<StoolsDTO> listOfDay;

    private ArrayList<StoolsDTO> listOfWeek;
    private ArrayList<StoolsDTO> listOfMonth;
    private ArrayList<StoolsDTO> listOfYear;

    /**
     * Puts each argument into its matching field unchanged, null included.
     */
    public GetListShitEntity(int errorCode, String errorMessage, ArrayList<StoolsDTO> listOfDay, ArrayList<StoolsDTO> listOfWeek, ArrayList<StoolsDTO> listOfMonth, ArrayList<StoolsDTO> listOfYear) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listOfDay = listOfDay;
        this.listOfWeek = listOfWeek;
        this.listOfMonth = listOfMonth;
        this.listOfYear = listOfYear;
    }

    /**
     * Builds the text from the error fields and the four lists; a null list shows as null rather
     * than as an empty list.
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
     * Returns the stored list reference, so callers see and cause live changes.
     */
    public ArrayList<StoolsDTO> getListOfDay() {
        return listOfDay;
    }

    /**
     * Replaces the field with the passed reference, which may be null.
     */
    public void setListOfDay(ArrayList<StoolsDTO> listOfDay) {
        this.listOfDay = listOfDay;
    }

    public ArrayList<StoolsDTO> getListOfWeek() {
        return listOfWeek;
    }

    public void setListOfWeek(ArrayList<StoolsDTO> listOfWeek) {
        this.listOfWeek = listOfWeek;
    }

    public ArrayList<StoolsDTO> getListOfMonth() {
        return listOfMonth;
    }

    public void setListOfMonth(ArrayList<StoolsDTO> listOfMonth) {
        this.listOfMonth = listOfMonth;
    }

    public ArrayList<StoolsDTO> getListOfYear() {
        return listOfYear;
    }

    public void setListOfYear(ArrayList<StoolsDTO> listOfYear) {
        this.listOfYear = listOfYear;
    }
}
