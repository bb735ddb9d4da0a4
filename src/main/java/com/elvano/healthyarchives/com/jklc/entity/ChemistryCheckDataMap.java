/*
 * Outer layer of a two-level wrapper: dataMap holds a ChemistryCheckResponseEntity, whose response
 * field holds the result. Either level is null if it was never set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class ChemistryCheckDataMap {

    @Override
    public String toString() {
        return "ChemistryCheckDataMap{" +
                "dataMap=" + dataMap +
                '}';
    }

    public ChemistryCheckResponseEntity getDataMap() {
        return dataMap;
    }

    public void setDataMap(ChemistryCheckResponseEntity dataMap) {
        this.dataMap = dataMap;
    }

    private ChemistryCheckResponseEntity dataMap;

}
