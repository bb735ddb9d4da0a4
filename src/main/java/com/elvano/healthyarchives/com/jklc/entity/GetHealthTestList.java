/*
 * Response listing past results of one medication assessment, each result a map from String keys
 * to Integer values. getResults returns the stored list itself.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 某一类用药测评的历次结果
 */
public class GetHealthTestList {
    private int errorCode;
    private String errorMessage;
    private ArrayList<Map<String, Integer>> results;

    public ArrayList<Map<String, Integer>> getResults() {
        return results;
    }
}
