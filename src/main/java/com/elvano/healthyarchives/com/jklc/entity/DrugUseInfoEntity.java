/*
 * Wraps one DrugUseInformation with a boolean isChange flag that is read through isChange and
 * written through setChange.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DrugUseInfoEntity {
    private DrugUseInformation drugUseInfo;
    private boolean isChange;

    /**
     * Leaves the wrapped object null and the flag false.
     */
    public DrugUseInfoEntity() {
    }

    public DrugUseInfoEntity(DrugUseInformation drugUseInfo, boolean isChange) {
        this.drugUseInfo = drugUseInfo;
        this.isChange = isChange;
    }

    public DrugUseInformation getDrugUseInfo() {
        return drugUseInfo;
    }

    public void setDrugUseInfo(DrugUseInformation drugUseInfo) {
        this.drugUseInfo = drugUseInfo;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        // No this prefix is needed because the parameter is named change and the field isChange.
        isChange = change;
    }

    @Override
    public String toString() {
        return "DrugUseInfoEntity{" +
                "drugUseInfo=" + drugUseInfo +
                ", isChange=" + isChange +
                '}';
    }
}
