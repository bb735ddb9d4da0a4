/*
 * Read-only response describing how an item may be entered: auditing_conditions, an inputNum
 * count, and three string sets of allowed methods, units and usages.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

import java.util.Set;

/**
 * 检验项目的录入条件的应答
 */
public class SearchExamAllInfoRes {
    private int errorCode;
    private String errorMessage;
    private String auditing_conditions;
    private int inputNum;
    /**
     * The getters return the stored sets themselves, so a caller that modifies one also changes
     * this object's data.
     */
    private Set<String> methodSet;
    private Set<String> unitSet;
    private Set<String> usageSet;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAuditing_conditions() {
        return auditing_conditions;
    }

    public int getInputNum() {
        return inputNum;
    }

    public Set<String> getMethodSet() {
        return methodSet;
    }

    public Set<String> getUnitSet() {
        return unitSet;
    }

    public Set<String> getUsageSet() {
        return usageSet;
    }
}
