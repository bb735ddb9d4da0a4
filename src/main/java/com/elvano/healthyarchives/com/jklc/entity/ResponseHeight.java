/*
 * Pairs an errorCode with a list of HeightOrWeightOrWaist entries; both are stored and returned
 * exactly as given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;

import java.util.ArrayList;

public class ResponseHeight {
    private int errorCode;
    /**
     * Stays null until setHeight is called, so callers should check it before iterating. The
     * getter returns the stored list itself, so changes made through it show up here.
     */
    private ArrayList<HeightOrWeightOrWaist> height ;


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ArrayList<HeightOrWeightOrWaist> getHeight() {
        return height;
    }

    public void setHeight(ArrayList<HeightOrWeightOrWaist> height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ResponseHeight{" +
                "errorCode=" + errorCode +
                ", height=" + height +
                '}';
    }
}
