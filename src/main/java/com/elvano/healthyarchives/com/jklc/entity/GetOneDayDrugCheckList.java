/*
 * Holds one response: an error code, an error message, a map of results keyed by string, and a
 * result_type string. Only the implicit constructor exists, so the setters must fill each field;
 * unset fields read as 0 or null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.Map;

public class GetOneDayDrugCheckList {
    private int errorCode;
    private String errorMessage ;
    /**
     * Values are typed Object, so callers must check and cast each entry to whatever type they
     * expect. A wrong cast fails at run time with ClassCastException, not at compile time.
     */
    private Map<String, Object> reformListMap;
    /**
     * A plain string kept next to the map; nothing in this class ties its value to the map's
     * contents.
     */
    private String result_type;

    public Map<String, Object> getReformListMap() {
        return reformListMap;
    }

    public void setReformListMap(Map<String, Object> reformListMap) {
        this.reformListMap = reformListMap;
    }

    @Override
    public String toString() {
        // Prints the error fields, the map and result_type in that order, and null fields print as
        // "null".
        return "GetOneDayDrugCheckList{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", reformListMap=" + reformListMap +
                ", result_type='" + result_type + '\'' +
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

    public String getResult_type() {
        return result_type;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

}
