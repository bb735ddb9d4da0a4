/*
 * Carries the result of one drug-check lookup: an error code and message, a ReformMaster record,
 * several string-keyed maps of ReformDetail or CheckResultEntry lists, a pathology map, a
 * DrugGuideDetail and a list of ReformLog entries. The class only holds references through getter
 * and setter pairs. It builds, copies and validates nothing, so whatever fills it decides which
 * maps are present and what their keys mean. With no declared constructor, Java's default one
 * leaves every reference null and errorCode at 0 until the setters run.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class GetDrugCheckDetails {
    private int errorCode;
    private String errorMessage;
    private ReformMaster reformMaster;
    /**
     * Each key maps to a whole ArrayList, and the setter stores the caller's map as it is, so
     * later changes the caller makes to that map or its lists show through this object.
     */
    private Map<String, ArrayList<ReformDetail>> detailMap;
    private Map<String, ArrayList<CheckResultEntry>> checkResultMap;
    private DrugGuideDetail drugGuideDetail;
    /**
     * The inner map is keyed by Integer with Object values, so each reader must cast a value back
     * to whatever type the filler put there.
     */
    private Map<String, Map<Integer, Object>> reformPathologyMap;
    /**
     * The five drugMap fields share one type and are set independently; nothing here links them or
     * requires all five to be filled.
     */
    private Map<String, ArrayList<ReformDetail>> drugMap1;
    private Map<String, ArrayList<ReformDetail>> drugMap2;
    private Map<String, ArrayList<ReformDetail>> drugMap3;
    private Map<String, ArrayList<ReformDetail>> drugMap4;
    private Map<String, ArrayList<ReformDetail>> drugMap5;


    /**
     * Held and returned by reference like the maps, so appending to the returned list changes this
     * object's contents.
     */
    private ArrayList<ReformLog> reformLogList;

    public ReformMaster getReformMaster() {
        return reformMaster;
    }

    public void setReformMaster(ReformMaster reformMaster) {
        this.reformMaster = reformMaster;
    }

    public Map<String, ArrayList<ReformDetail>> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(Map<String, ArrayList<ReformDetail>> detailMap) {
        this.detailMap = detailMap;
    }

    public Map<String, ArrayList<CheckResultEntry>> getCheckResultMap() {
        return checkResultMap;
    }

    public void setCheckResultMap(Map<String, ArrayList<CheckResultEntry>> checkResultMap) {
        this.checkResultMap = checkResultMap;
    }

    public DrugGuideDetail getDrugGuideDetail() {
        return drugGuideDetail;
    }

    public void setDrugGuideDetail(DrugGuideDetail drugGuideDetail) {
        this.drugGuideDetail = drugGuideDetail;
    }

    @Override
    public String toString() {
        // Concatenates every field, each map and list through its own toString, so the text grows
        // with the size of the nested collections; any unset field prints as null.
        return "GetDrugCheckDetails{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", reformMaster=" + reformMaster +
                ", detailMap=" + detailMap +
                ", checkResultMap=" + checkResultMap +
                ", reformPathologyMap=" + reformPathologyMap +
                ", drugMap1=" + drugMap1 +
                ", drugMap2=" + drugMap2 +
                ", drugMap3=" + drugMap3 +
                ", drugMap4=" + drugMap4 +
                ", drugMap5=" + drugMap5 +
                ", reformLogList=" + reformLogList +
                ", drugGuideDetail=" + drugGuideDetail +
                '}';
    }

    public Map<String, Map<Integer, Object>> getReformPathologyMap() {
        return reformPathologyMap;
    }

    public void setReformPathologyMap(Map<String, Map<Integer, Object>> reformPathologyMap) {
        this.reformPathologyMap = reformPathologyMap;
    }

    public Map<String, ArrayList<ReformDetail>> getDrugMap1() {
        return drugMap1;
    }

    public void setDrugMap1(Map<String, ArrayList<ReformDetail>> drugMap1) {
        this.drugMap1 = drugMap1;
    }

    public Map<String, ArrayList<ReformDetail>> getDrugMap2() {
        return drugMap2;
    }

    public void setDrugMap2(Map<String, ArrayList<ReformDetail>> drugMap2) {
        this.drugMap2 = drugMap2;
    }

    public Map<String, ArrayList<ReformDetail>> getDrugMap3() {
        return drugMap3;
    }

    public void setDrugMap3(Map<String, ArrayList<ReformDetail>> drugMap3) {
        this.drugMap3 = drugMap3;
    }

    public Map<String, ArrayList<ReformDetail>> getDrugMap4() {
        return drugMap4;
    }

    public void setDrugMap4(Map<String, ArrayList<ReformDetail>> drugMap4) {
        this.drugMap4 = drugMap4;
    }

    public Map<String, ArrayList<ReformDetail>> getDrugMap5() {
        return drugMap5;
    }

    public void setDrugMap5(Map<String, ArrayList<ReformDetail>> drugMap5) {
        this.drugMap5 = drugMap5;
    }

    public ArrayList<ReformLog> getReformLogList() {
        return reformLogList;
    }

    public void setReformLogList(ArrayList<ReformLog> reformLogList) {
        this.reformLogList = reformLogList;
    }

    /**
     * errorCode and errorMessage are declared first but their accessors come last; both are plain
     * fields with no link to the map contents.
     */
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
