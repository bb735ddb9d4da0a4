/*
 * Bundles an error code and message with one ReformMaster, a String-keyed map of ReformDetail
 * lists, an Integer-keyed map of CheckResultEntry lists and a list of ReformLog entries. Only the
 * implicit constructor exists, so errorCode starts at 0 and every reference at null until its
 * setter runs.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

public class GetCheckResultById {
    private int errorCode;
    private String errorMessage;
    private ReformMaster reformMaster;
    /**
     * Keyed by String, while checkResultMap is keyed by Integer; Map.get matches keys by equals,
     * so looking up 3 here or "3" in checkResultMap finds nothing.
     */
    private Map<String,ArrayList<ReformDetail>> detailMap;
    private Map<Integer,ArrayList<CheckResultEntry>> checkResultMap;
    private ArrayList<ReformLog> reformLogList;//整改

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

    public ReformMaster getReformMaster() {
        return reformMaster;
    }

    /**
     * Lists reformMaster and the collections first and the error fields last; each nested value
     * uses its own toString, and null prints as null.
     */
    @Override
    public String toString() {
        return "GetCheckResultById{" +
                "reformMaster=" + reformMaster +
                ", detailMap=" + detailMap +
                ", checkResultMap=" + checkResultMap +
                ", reformLogList=" + reformLogList +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public void setReformMaster(ReformMaster reformMaster) {
        this.reformMaster = reformMaster;
    }

    public Map<String,ArrayList<ReformDetail>> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(Map<String,ArrayList<ReformDetail>> detailMap) {
        this.detailMap = detailMap;
    }

    public Map<Integer,ArrayList<CheckResultEntry>> getCheckResultMap() {
        return checkResultMap;
    }

    public void setCheckResultMap(Map<Integer,ArrayList<CheckResultEntry>> checkResultMap) {
        this.checkResultMap = checkResultMap;
    }

    public ArrayList<ReformLog> getReformLogList() {
        return reformLogList;
    }

    public void setReformLogList(ArrayList<ReformLog> reformLogList) {
        this.reformLogList = reformLogList;
    }
}
