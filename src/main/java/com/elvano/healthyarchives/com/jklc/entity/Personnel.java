/*
 * Holds one meeting participant's name, sex, phone and ID-card number as a mutable bean filled
 * through setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 参会人员
 */
public class Personnel {
    private String name;
    /**
     * Stored as a plain int, so it reads 0 until setSex is called; no range is checked.
     */
    private int sex;
    private String phone;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
