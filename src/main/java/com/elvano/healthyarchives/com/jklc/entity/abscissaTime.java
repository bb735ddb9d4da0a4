/*
 * Plain date triple for a chart axis. The fields are public and also have getters and setters, so
 * both routes change the same value.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 图表横坐标上的日期
 */
public class abscissaTime {
    /**
     * No range check is done, so month and dayOfMonth accept any int, and the no-arg constructor
     * leaves all three at 0.
     */
    public int year;
    public int month;
    public int dayOfMonth;

    public abscissaTime() {
    }

    public abscissaTime(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
