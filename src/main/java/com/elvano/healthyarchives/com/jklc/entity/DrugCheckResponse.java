/*
 * Bundles one DrugCheck with a list of PresInfo records in a mutable bean marked Serializable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 药品相互作用查询用 实体类
 * */
public class DrugCheckResponse implements Serializable {
    /**
     * Java serialization walks these fields, so writing a DrugCheckResponse throws
     * NotSerializableException unless the DrugCheck and every PresInfo in the list are
     * serializable too.
     */
    private DrugCheck drugCheck;
    private ArrayList<PresInfo> preInfoList;

    public DrugCheckResponse() {
    }

    public DrugCheckResponse(DrugCheck drugCheck, ArrayList<PresInfo> preInfoList) {
        this.drugCheck = drugCheck;
        this.preInfoList = preInfoList;
    }

    public DrugCheck getDrugCheck() {
        return drugCheck;
    }

    public void setDrugCheck(DrugCheck drugCheck) {
        this.drugCheck = drugCheck;
    }

    public ArrayList<PresInfo> getPreInfoList() {
        return preInfoList;
    }

    public void setPreInfoList(ArrayList<PresInfo> preInfoList) {
        this.preInfoList = preInfoList;
    }

    @Override
    public String toString() {
        return "DrugCheckResponse{" +
                "drugCheck=" + drugCheck +
                ", preInfoList=" + preInfoList +
                '}';
    }
}
