/*
 * Response listing past tests, where each DataBean gives an id and a date string. Callers check
 * the error code before reading data, which is null when nothing has filled it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

/**
 * 找原因的历史测试记录
 */
public class CauseRecordModel {
    private int errorCode;
    private String errorMessage;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String date;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }
    }
}
