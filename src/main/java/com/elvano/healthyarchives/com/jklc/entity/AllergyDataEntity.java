/*
 * Gathers a patient's allergies into separate string lists per kind: drug, food, environment,
 * mixed and other. Only the first three kinds have a type list, and all five have a date list.
 * Three single strings hold a name for the first three kinds where no type is given, and a status
 * flag appears both as one string and as a list. Every field is public and also has a getter and
 * setter, so both paths read and write the same state. The class only holds data and computes
 * nothing.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class AllergyDataEntity {
    /*用药过敏*/
    public ArrayList<String> drug_allergyTypeList;
    /**
     * Nothing in the class ties this list's length or order to the matching type and date lists;
     * any pairing by index has to be kept by the code that fills them.
     */
    public ArrayList<String> drug_allergyList;
    public ArrayList<String> drug_allergyDateList;
    /*食物过敏*/
    public ArrayList<String> food_allergyTypeList;
    public ArrayList<String> food_allergyList;
    public ArrayList<String> food_allergyDateList;
    /*环境过敏*/
    public ArrayList<String> enviroment_allergyTypeList;
    /**
     * The spelling enviroment is used the same way across these fields, their accessors and the
     * toString labels, so a search for the usual spelling will not find them.
     */
    public ArrayList<String> enviroment_allergyList;
    public ArrayList<String> enviroment_allergyDateList;
    /*混合过敏*/
    public ArrayList<String> blend_allergyList;
    public ArrayList<String> blend_allergyDateList;
    /*其他过敏*/
    public ArrayList<String> other_allergyList;
    public ArrayList<String> other_allergyDateList;
    /*暂无过敏类型 只有过敏名称*/
    public String drug_allergy;
    public String food_allergy;
    public String enviroment_allergy;

    public String allergy_status_flag; //过敏状态标志
    /**
     * Kept alongside the single allergy_status_flag string; neither setter updates the other.
     */
    public ArrayList<String> allergy_status_flagList;
    /**
     * Getters hand back the stored list itself, so callers can add to it or clear it in place; a
     * field that was never set returns null.
     */
    public ArrayList<String> getDrug_allergyTypeList() {
        return drug_allergyTypeList;
    }

    /**
     * Setters store the caller's list reference itself, so changes the caller later makes to that
     * list show up here, and a null argument leaves the field null.
     */
    public void setDrug_allergyTypeList(ArrayList<String> drug_allergyTypeList) {
        this.drug_allergyTypeList = drug_allergyTypeList;
    }

    public ArrayList<String> getDrug_allergyList() {
        return drug_allergyList;
    }

    public void setDrug_allergyList(ArrayList<String> drug_allergyList) {
        this.drug_allergyList = drug_allergyList;
    }

    public ArrayList<String> getDrug_allergyDateList() {
        return drug_allergyDateList;
    }

    public void setDrug_allergyDateList(ArrayList<String> drug_allergyDateList) {
        this.drug_allergyDateList = drug_allergyDateList;
    }

    public ArrayList<String> getFood_allergyTypeList() {
        return food_allergyTypeList;
    }

    public void setFood_allergyTypeList(ArrayList<String> food_allergyTypeList) {
        this.food_allergyTypeList = food_allergyTypeList;
    }

    public ArrayList<String> getFood_allergyList() {
        return food_allergyList;
    }

    public void setFood_allergyList(ArrayList<String> food_allergyList) {
        this.food_allergyList = food_allergyList;
    }

    public ArrayList<String> getFood_allergyDateList() {
        return food_allergyDateList;
    }

    public void setFood_allergyDateList(ArrayList<String> food_allergyDateList) {
        this.food_allergyDateList = food_allergyDateList;
    }

    public ArrayList<String> getEnviroment_allergyTypeList() {
        return enviroment_allergyTypeList;
    }

    public void setEnviroment_allergyTypeList(ArrayList<String> enviroment_allergyTypeList) {
        this.enviroment_allergyTypeList = enviroment_allergyTypeList;
    }

    public ArrayList<String> getEnviroment_allergyList() {
        return enviroment_allergyList;
    }

    public void setEnviroment_allergyList(ArrayList<String> enviroment_allergyList) {
        this.enviroment_allergyList = enviroment_allergyList;
    }

    public ArrayList<String> getEnviroment_allergyDateList() {
        return enviroment_allergyDateList;
    }

    public void setEnviroment_allergyDateList(ArrayList<String> enviroment_allergyDateList) {
        this.enviroment_allergyDateList = enviroment_allergyDateList;
    }

    public ArrayList<String> getBlend_allergyList() {
        return blend_allergyList;
    }

    public void setBlend_allergyList(ArrayList<String> blend_allergyList) {
        this.blend_allergyList = blend_allergyList;
    }

    public ArrayList<String> getBlend_allergyDateList() {
        return blend_allergyDateList;
    }

    @Override
    public String toString() {
        // Prints each list through ArrayList.toString as bracketed, comma-separated items and
        // writes null for any field never set; string fields are wrapped in single quotes.
        return "AllergyDataEntity{" +
                "drug_allergyTypeList=" + drug_allergyTypeList +
                ", drug_allergyList=" + drug_allergyList +
                ", drug_allergyDateList=" + drug_allergyDateList +
                ", food_allergyTypeList=" + food_allergyTypeList +
                ", food_allergyList=" + food_allergyList +
                ", food_allergyDateList=" + food_allergyDateList +
                ", enviroment_allergyTypeList=" + enviroment_allergyTypeList +
                ", enviroment_allergyList=" + enviroment_allergyList +
                ", enviroment_allergyDateList=" + enviroment_allergyDateList +
                ", blend_allergyList=" + blend_allergyList +
                ", blend_allergyDateList=" + blend_allergyDateList +
                ", other_allergyList=" + other_allergyList +
                ", other_allergyDateList=" + other_allergyDateList +
                ", drug_allergy='" + drug_allergy + '\'' +
                ", food_allergy='" + food_allergy + '\'' +
                ", enviroment_allergy='" + enviroment_allergy + '\'' +
                ", allergy_status_flag='" + allergy_status_flag + '\'' +
                ", allergy_status_flagList=" + allergy_status_flagList +
                '}';
    }

    public void setBlend_allergyDateList(ArrayList<String> blend_allergyDateList) {
        this.blend_allergyDateList = blend_allergyDateList;
    }

    public ArrayList<String> getOther_allergyList() {
        return other_allergyList;
    }

    public void setOther_allergyList(ArrayList<String> other_allergyList) {
        this.other_allergyList = other_allergyList;
    }

    public ArrayList<String> getOther_allergyDateList() {
        return other_allergyDateList;
    }

    public void setOther_allergyDateList(ArrayList<String> other_allergyDateList) {
        this.other_allergyDateList = other_allergyDateList;
    }

    public String getDrug_allergy() {
        return drug_allergy;
    }

    public void setDrug_allergy(String drug_allergy) {
        this.drug_allergy = drug_allergy;
    }

    public String getFood_allergy() {
        return food_allergy;
    }

    public void setFood_allergy(String food_allergy) {
        this.food_allergy = food_allergy;
    }

    public String getEnviroment_allergy() {
        return enviroment_allergy;
    }

    public void setEnviroment_allergy(String enviroment_allergy) {
        this.enviroment_allergy = enviroment_allergy;
    }

    public String getAllergy_status_flag() {
        return allergy_status_flag;
    }

    public void setAllergy_status_flag(String allergy_status_flag) {
        this.allergy_status_flag = allergy_status_flag;
    }

    public ArrayList<String> getAllergy_status_flagList() {
        return allergy_status_flagList;
    }

    public void setAllergy_status_flagList(ArrayList<String> allergy_status_flagList) {
        this.allergy_status_flagList = allergy_status_flagList;
    }
}
