/*
 * Wraps one list of BiochemistryAuditing records, set through the constructor or setList. The
 * default constructor leaves the list null, and getList returns the stored reference, not a copy.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

import java.util.ArrayList;

/**
 * 生化检验
 */

public class ChemistryCheckEntity {
    private ArrayList<BiochemistryAuditing> list;

    public ArrayList<BiochemistryAuditing> getList() {
        return list;
    }

    public ChemistryCheckEntity() {
    }

    public ChemistryCheckEntity(ArrayList<BiochemistryAuditing> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ChemistryCheckEntity{" +
                "list=" + list +
                '}';
    }

    public void setList(ArrayList<BiochemistryAuditing> list) {
        this.list = list;
    }
}
