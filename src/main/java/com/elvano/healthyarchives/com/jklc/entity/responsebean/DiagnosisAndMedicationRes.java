/*
 * Carries a response with an error code, an error message, a set of disease names and five maps
 * from string keys to lists of DrugUseInformation. Each member is a plain getter or setter that
 * stores or returns the reference unchanged, so a field stays null until its setter runs.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 诊断和用药
 */
public class DiagnosisAndMedicationRes {
   private int errorCode;
   private String errorMessage;
   /**
    * A Set, so duplicate disease names collapse to one entry, and iteration order depends on
    * whichever Set implementation is passed in.
    */
   private Set<String> diseaseList;
   /**
    * The five maps share one declaration and one type; each key maps to a whole list, so one key
    * can hold several DrugUseInformation entries.
    */
   private Map<String, List<DrugUseInformation>> drugMap1,drugMap2,drugMap3,drugMap4,drugMap5;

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

    public void setDiseaseList(Set<String> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public Map<String, List<DrugUseInformation>> getDrugMap1() {
        return drugMap1;
    }

    public void setDrugMap1(Map<String, List<DrugUseInformation>> drugMap1) {
        this.drugMap1 = drugMap1;
    }

    public Map<String, List<DrugUseInformation>> getDrugMap2() {
        return drugMap2;
    }

    public void setDrugMap2(Map<String, List<DrugUseInformation>> drugMap2) {
        this.drugMap2 = drugMap2;
    }

    public Map<String, List<DrugUseInformation>> getDrugMap3() {
        return drugMap3;
    }

    public void setDrugMap3(Map<String, List<DrugUseInformation>> drugMap3) {
        this.drugMap3 = drugMap3;
    }

    public Map<String, List<DrugUseInformation>> getDrugMap4() {
        return drugMap4;
    }

    public void setDrugMap4(Map<String, List<DrugUseInformation>> drugMap4) {
        this.drugMap4 = drugMap4;
    }

    public Map<String, List<DrugUseInformation>> getDrugMap5() {
        return drugMap5;
    }

    public void setDrugMap5(Map<String, List<DrugUseInformation>> drugMap5) {
        this.drugMap5 = drugMap5;
    }
}
