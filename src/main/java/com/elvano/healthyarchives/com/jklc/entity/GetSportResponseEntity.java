/*
 * Health monitoring list response: date-grouped maps from String to Object, a maxMinDto typed only
 * as Object, and paging totals. Callers must inspect or cast both. Values arrive only through
 * reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 健康监测列表：按日期分组，附最大最小值
 */
public class GetSportResponseEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<Map<String, Object>> mapArrayList;
    /**
     * Declared as Object, so its runtime type depends entirely on whatever populated it.
     */
    private Object maxMinDto;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<Map<String, Object>> getMapArrayList() {
        return mapArrayList;
    }

    public Object getMaxMinDto() {
        return maxMinDto;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
