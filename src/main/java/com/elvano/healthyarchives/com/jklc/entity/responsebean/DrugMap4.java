/*
 * Pairs one string key with a list of DrugUseInformation, like a single map entry held as an
 * object.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.List;

/**
 * 诊断和用药 map 4
 */
public class DrugMap4 {
    private String drugKey;
    private List<DrugUseInformation> drugValue;
    /**
     * Keeps the given list reference, not a copy, so later changes to the caller's list show
     * through getDrugValue.
     */
    public DrugMap4(String drugKey, List<DrugUseInformation> drugValue) {
        this.drugKey=drugKey;
        this.drugValue=drugValue;
    }

    public String getDrugKey() {
        return drugKey;
    }

    public void setDrugKey(String drugKey) {
        this.drugKey = drugKey;
    }

    public List<DrugUseInformation> getDrugValue() {
        return drugValue;
    }

    public void setDrugValue(List<DrugUseInformation> drugValue) {
        this.drugValue = drugValue;
    }
}
