/*
 * Write-only request object for checking a prescription: patient name, birth, sex, diagnosis and
 * the list of drugs in use, filled through setters and never read back in code.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 处方药物校验
 */
public class DrugCheck implements Serializable {
    private String user_name;
    private String birth;
    private String sex;
    private String diagnosis;
    /**
     * Java serialization of this object succeeds only if every DrugUseInfo in the list is itself
     * Serializable. The setter keeps the list reference rather than copying it.
     */
    private ArrayList<DrugUseInfo> drugUseList;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDrugUseList(ArrayList<DrugUseInfo> drugUseList) {
        this.drugUseList = drugUseList;
    }
}
