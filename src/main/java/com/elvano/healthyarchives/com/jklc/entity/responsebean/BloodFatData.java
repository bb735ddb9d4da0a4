/*
 * Holds one blood-lipid record: four lipid values kept as strings, a creation date, and extra
 * state that places the record within nested lists and on a view. Apart from plain accessors, its
 * only code is a toString that prints every field.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.ArrayList;

public class BloodFatData {
    private String createDate; //创建日期
    private String chol;//胆固醇水平
    private String tg;//三酰甘油
    private String hdl;//高密度胆固醇
    private String ldl;//低密度胆固醇
    /**
     * Both list positions start at -1 instead of Java's default 0, so index 0 can be told apart
     * from a position that no setter has assigned.
     */
    private int originalListPosition = -1;
    private int sonListPosition = -1;
    /**
     * The view coordinates have no initializer, so they start at 0.0f.
     */
    private float viewPositionX;
    private float viewPositionY;
    /**
     * Typed as the concrete ArrayList, so setList accepts only an ArrayList; the reference is kept
     * without copying.
     */
    private ArrayList<BloodFatDataNew> list;
    private String choosedType;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getChol() {
        return chol;
    }

    public void setChol(String chol) {
        this.chol = chol;
    }

    public String getTg() {
        return tg;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order. The nested list prints through ArrayList's own
        // toString, which calls toString on each BloodFatDataNew, and a null string appears as the
        // text null.
        return "BloodFatData{" +
                "createDate='" + createDate + '\'' +
                ", chol='" + chol + '\'' +
                ", tg='" + tg + '\'' +
                ", hdl='" + hdl + '\'' +
                ", ldl='" + ldl + '\'' +
                ", originalListPosition=" + originalListPosition +
                ", sonListPosition=" + sonListPosition +
                ", viewPositionX=" + viewPositionX +
                ", viewPositionY=" + viewPositionY +
                ", list=" + list +
                ", choosedType='" + choosedType + '\'' +
                '}';
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getHdl() {
        return hdl;
    }

    public void setHdl(String hdl) {
        this.hdl = hdl;
    }

    public String getChoosedType() {
        return choosedType;
    }

    public void setChoosedType(String choosedType) {
        this.choosedType = choosedType;
    }

    public String getLdl() {
        return ldl;
    }

    public void setLdl(String ldl) {
        this.ldl = ldl;
    }

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public void setOriginalListPosition(int originalListPosition) {
        this.originalListPosition = originalListPosition;
    }

    public int getSonListPosition() {
        return sonListPosition;
    }

    public void setSonListPosition(int sonListPosition) {
        this.sonListPosition = sonListPosition;
    }

    public float getViewPositionX() {
        return viewPositionX;
    }

    public void setViewPositionX(float viewPositionX) {
        this.viewPositionX = viewPositionX;
    }

    public float getViewPositionY() {
        return viewPositionY;
    }

    public void setViewPositionY(float viewPositionY) {
        this.viewPositionY = viewPositionY;
    }

    public ArrayList<BloodFatDataNew> getList() {
        return list;
    }

    public void setList(ArrayList<BloodFatDataNew> list) {
        this.list = list;
    }
}
