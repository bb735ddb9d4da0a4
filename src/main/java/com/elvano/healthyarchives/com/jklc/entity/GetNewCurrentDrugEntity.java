/*
 * Holds an error code, its message, a set of disease strings and five maps, each going from a
 * string key to a list of DrugUseInformation. With no constructor declared, Java supplies a
 * no-argument one, so every field must be filled through its setter; until then errorCode is 0 and
 * all other fields are null. Each getter returns the stored collection itself, so contents stay
 * shared with the code that set or read them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 *
 *  药物信息获得其类
 *
 */
public class GetNewCurrentDrugEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * Typed as a Set despite the field name: equal strings are kept once, and whether iteration
     * follows insertion order depends on the set implementation the caller supplies.
     */
    private Set<String> diseaseList;
    /**
     * The five maps share a type but are independent; nothing here relates one to another or to
     * diseaseList, so keeping them in step is up to the code that fills them.
     */
    private  Map<String,ArrayList<DrugUseInformation>> drugMap1;
    private  Map<String,ArrayList<DrugUseInformation>> drugMap2;
    private  Map<String,ArrayList<DrugUseInformation>> drugMap3;
    private  Map<String,ArrayList<DrugUseInformation>> drugMap4;
    private  Map<String,ArrayList<DrugUseInformation>> drugMap5;

    /**
     * Prints the set and maps through their own toString. If the supplied collections are
     * hash-based, entries print in no fixed order, so the text is not stable enough for
     * comparisons.
     */
    @Override
    public String toString() {
        return "GetNewCurrentDrugEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", diseaseList=" + diseaseList +
                ", drugMap1=" + drugMap1 +
                ", drugMap2=" + drugMap2 +
                ", drugMap3=" + drugMap3 +
                ", drugMap4=" + drugMap4 +
                ", drugMap5=" + drugMap5 +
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

    public Set<String> getDiseaseList() {
        return diseaseList;
    }

    /**
     * Stores the set passed in, not a copy, so adding to it afterwards changes this object.
     */
    public void setDiseaseList(Set<String> diseaseList) {
        this.diseaseList = diseaseList;
    }

    /**
     * Returns the stored map itself; putting into it or removing from it alters this object.
     */
    public Map<String, ArrayList<DrugUseInformation>> getDrugMap1() {
        return drugMap1;
    }

    public void setDrugMap1(Map<String, ArrayList<DrugUseInformation>> drugMap1) {
        this.drugMap1 = drugMap1;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugMap2() {
        return drugMap2;
    }

    public void setDrugMap2(Map<String, ArrayList<DrugUseInformation>> drugMap2) {
        this.drugMap2 = drugMap2;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugMap3() {
        return drugMap3;
    }

    public void setDrugMap3(Map<String, ArrayList<DrugUseInformation>> drugMap3) {
        this.drugMap3 = drugMap3;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugMap4() {
        return drugMap4;
    }

    public void setDrugMap4(Map<String, ArrayList<DrugUseInformation>> drugMap4) {
        this.drugMap4 = drugMap4;
    }

    public Map<String, ArrayList<DrugUseInformation>> getDrugMap5() {
        return drugMap5;
    }

    public void setDrugMap5(Map<String, ArrayList<DrugUseInformation>> drugMap5) {
        this.drugMap5 = drugMap5;
    }
}
