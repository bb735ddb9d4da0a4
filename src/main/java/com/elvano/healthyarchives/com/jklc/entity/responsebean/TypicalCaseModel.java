/*
 * Holds the reply for listing or searching classic cases: an error code, a message and a data
 * block that wraps the returned cases.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import java.util.List;

/**
 * 经典病例列表、搜索的应答
 */
public class TypicalCaseModel {
    private int errorCode;
    private String errorMessage;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Carries the page count, the total count and the ListBeanModel items of this reply. It stays
     * null if the reply has no data block.
     */
    public static class DataBean {
        private int pages;
        private int total;
        private List<ListBeanModel> list;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBeanModel> getList() {
            return list;
        }
    }
}
