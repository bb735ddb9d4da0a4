/*
 * Read-only response for one page of an item search. errorCode and errorMessage report the
 * outcome, list holds the items, and totalNum and totalPages size the whole result. There are no
 * setters, so the fields can only be filled by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

import com.elvano.healthyarchives.com.jklc.entity.ItemName;
import java.util.List;

/**
 * 检验项目搜索的应答
 */
public class InspectionIndicator {
    private int errorCode;
    private String errorMessage;
    private List<ItemName> list;
    private int totalNum;
    private int totalPages;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ItemName> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
