/*
 * Pairs a drug_name with a general_name, both plain strings that stay null until set. The class
 * comment's sample shows that general_name can hold a combination joined with a plus sign, so it
 * is not always a single name.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class JkDrugMap {

    /**
     * drug_name : 厄贝沙坦
     * general_name : 厄贝沙坦+氢氯噻嗪
     */

    private String drug_name;
    private String general_name;

    @Override
    public String toString() {
        return "JkDrugMap{" +
                "drug_name='" + drug_name + '\'' +
                ", general_name='" + general_name + '\'' +
                '}';
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getGeneral_name() {
        return general_name;
    }

    public void setGeneral_name(String general_name) {
        this.general_name = general_name;
    }
}
