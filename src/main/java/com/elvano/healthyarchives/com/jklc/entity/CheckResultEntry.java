/*
 * Holds one returned drug check item: a source type, the drug's code, name and spec, a display
 * color, a warning level, a problem, warning text and a reference. It implements Serializable, so
 * a whole item can be written to an object stream or put into a Bundle. Every field is an int or a
 * String, both of which are serializable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

/**
 * 返回的Item数据
 */
public class CheckResultEntry implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
     * removing or retyping a field changes that value, and data serialized before the change then
     * fails to deserialize.
     */
    private int drugSourceType;
    private String drugCode;
    private String drugName;
    private String drugSpec;
    private String color;
    private String warningLevel;
    private String problem;
    private String warnInfo;
    private String reference;

    /**
     * Leaves drugSourceType at 0 and every string null.
     */
    public CheckResultEntry() {
    }

    public int getDrugSourceType() {
        return drugSourceType;
    }

    @Override
    public String toString() {
        return "CheckResultEntry{" +
                "drugSourceType=" + drugSourceType +
                ", drugCode='" + drugCode + '\'' +
                ", drugName='" + drugName + '\'' +
                ", drugSpec='" + drugSpec + '\'' +
                ", color='" + color + '\'' +
                ", warningLevel='" + warningLevel + '\'' +
                ", problem='" + problem + '\'' +
                ", warnInfo='" + warnInfo + '\'' +
                ", reference='" + reference + '\'' +
                '}';
    }

    public void setDrugSourceType(int drugSourceType) {
        this.drugSourceType = drugSourceType;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getWarnInfo() {
        return warnInfo;
    }

    public void setWarnInfo(String warnInfo) {
        this.warnInfo = warnInfo;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Arguments follow field order. The eight string parameters are interchangeable to the
     * compiler, so a swapped pair stores values in the wrong fields without any error.
     */
    public CheckResultEntry(int drugSourceType, String drugCode, String drugName, String drugSpec, String color, String warningLevel, String problem, String warnInfo, String reference) {
        this.drugSourceType = drugSourceType;
        this.drugCode = drugCode;
        this.drugName = drugName;
        this.drugSpec = drugSpec;
        this.color = color;
        this.warningLevel = warningLevel;
        this.problem = problem;
        this.warnInfo = warnInfo;
        this.reference = reference;
    }
}
