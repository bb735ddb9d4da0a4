/*
 * Reply listing lab test item names, with a map of units and paging counts. getlist returns the
 * items, and totalNum has no getter.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * 化验项目名称
 */
public class GetCheckChemistryNameEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<ItemName> list;
    /**
     * unitMap values are raw HashSets, so their elements come out as Object and must be cast by
     * the caller.
     */
    private Map<String, HashSet> unitMap;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<ItemName> getlist() {
        return list;
    }

    public Map<String, HashSet> getUnitMap() {
        return unitMap;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
