/*
 * Read-only paged response: totalPages sizes the result, and mapArrayList holds maps that key
 * MealsDto values by string. The getter returns the stored collection itself, not a copy.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import java.util.List;
import java.util.Map;

/**
 * 配餐记录的应答，每个 Map 一个日期
 */
public class CateringRes {
    private int errorCode;
    private String errorMessage;
    private int totalPages;
    private List<Map<String, MealsDto>> mapArrayList;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Map<String, MealsDto>> getMapArrayList() {
        return mapArrayList;
    }
}
