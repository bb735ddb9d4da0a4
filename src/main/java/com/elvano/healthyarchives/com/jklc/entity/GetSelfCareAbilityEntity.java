/*
 * Collects self-care and disease-risk results under one error code and message. For each of four
 * record kinds (CerebralStrokePrediction, CoronaryDisease, OsteDisease, SelfCareAbility) it can
 * hold both a list and a single instance. There is no explicit constructor, so any field the
 * setters leave alone stays null. Nothing in the class ties a single instance to its matching
 * list, so a caller may fill either, both or neither.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetSelfCareAbilityEntity {
    private int errorCode;
    private String errorMessage ;
    /**
     * The list and the single cerebralStrokePrediction field below are separate; setting one does
     * not affect the other.
     */
    private ArrayList<CerebralStrokePrediction> cerebralStrokePredictionList;
    private ArrayList<CoronaryDisease> coronaryDiseaseList;
    /**
     * A single record that is independent of cerebralStrokePredictionList; it stays null until
     * setCerebralStrokePrediction assigns it.
     */
    private CerebralStrokePrediction cerebralStrokePrediction;
    private OsteDisease osteDisease;
    private ArrayList<OsteDisease> osteDiseaseList;
    /**
     * Holds the SelfCareAbility list; its accessors are getLsit and setLsit, so code that reads or
     * writes it must use those names.
     */
    private ArrayList<SelfCareAbility> lsit;
    private SelfCareAbility selfCareAbility;
    private CoronaryDisease coronaryDisease;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<CerebralStrokePrediction> getCerebralStrokePredictionList() {
        return cerebralStrokePredictionList;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration: lists first, then the
        // single records.
        return "GetSelfCareAbilityEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", lsit=" + lsit +
                ", coronaryDiseaseList=" + coronaryDiseaseList +
                ", cerebralStrokePredictionList=" + cerebralStrokePredictionList +
                ", osteDiseaseList=" + osteDiseaseList +
                ", osteDisease=" + osteDisease +
                ", selfCareAbility=" + selfCareAbility +
                ", coronaryDisease=" + coronaryDisease +
                ", cerebralStrokePrediction=" + cerebralStrokePrediction +
                '}';
    }

    public void setCerebralStrokePredictionList(ArrayList<CerebralStrokePrediction> cerebralStrokePredictionList) {
        this.cerebralStrokePredictionList = cerebralStrokePredictionList;
    }

    /**
     * Returns the single record only; callers wanting every prediction must use
     * getCerebralStrokePredictionList.
     */
    public CerebralStrokePrediction getCerebralStrokePrediction() {
        return cerebralStrokePrediction;
    }

    public ArrayList<OsteDisease> getOsteDiseaseList() {
        return osteDiseaseList;
    }

    public void setOsteDiseaseList(ArrayList<OsteDisease> osteDiseaseList) {
        this.osteDiseaseList = osteDiseaseList;
    }

    public OsteDisease getOsteDisease() {
        return osteDisease;
    }

    public void setOsteDisease(OsteDisease osteDisease) {
        this.osteDisease = osteDisease;
    }

    public void setCerebralStrokePrediction(CerebralStrokePrediction cerebralStrokePrediction) {
        this.cerebralStrokePrediction = cerebralStrokePrediction;
    }

    public CoronaryDisease getCoronaryDisease() {
        return coronaryDisease;
    }

    public void setCoronaryDisease(CoronaryDisease coronaryDisease) {
        this.coronaryDisease = coronaryDisease;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ArrayList<CoronaryDisease> getCoronaryDiseaseList() {
        return coronaryDiseaseList;
    }

    public void setCoronaryDiseaseList(ArrayList<CoronaryDisease> coronaryDiseaseList) {
        this.coronaryDiseaseList = coronaryDiseaseList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored reference directly, so if a caller changes the list, this object sees the
     * change.
     */
    public ArrayList<SelfCareAbility> getLsit() {
        return lsit;
    }

    public void setLsit(ArrayList<SelfCareAbility> lsit) {
        this.lsit = lsit;
    }

    public SelfCareAbility getSelfCareAbility() {
        return selfCareAbility;
    }

    public void setSelfCareAbility(SelfCareAbility selfCareAbility) {
        this.selfCareAbility = selfCareAbility;
    }


}
