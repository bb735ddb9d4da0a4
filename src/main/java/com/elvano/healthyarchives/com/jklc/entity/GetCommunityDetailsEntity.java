/*
 * Pairs one CommunityDiagnose with a list of DrugUseInformation, plus an error code and message,
 * with no logic beyond field access.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetCommunityDetailsEntity {
    private CommunityDiagnose info;
    private ArrayList<DrugUseInformation> list;
    private int errorCode;
    private String errorMessage;

    /**
     * Leaves errorCode at 0 and the other fields null.
     */
    public GetCommunityDetailsEntity() {
    }

    /**
     * Arguments run info, list, errorCode, errorMessage, unlike GetDiseaseEntity and
     * GetAllergyEntity, whose constructors take errorCode first, so callers must follow this
     * order.
     */
    public GetCommunityDetailsEntity(CommunityDiagnose info, ArrayList<DrugUseInformation> list, int errorCode, String errorMessage) {
        this.info = info;
        this.list = list;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "GetCommunityDetailsEntity{" +
                "info=" + info +
                ", list=" + list +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public CommunityDiagnose getInfo() {
        return info;
    }

    public void setInfo(CommunityDiagnose info) {
        this.info = info;
    }

    public ArrayList<DrugUseInformation> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(ArrayList<DrugUseInformation> list) {
        this.list = list;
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
