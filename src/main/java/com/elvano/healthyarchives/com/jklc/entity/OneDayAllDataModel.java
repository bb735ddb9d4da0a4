/*
 * Holds all test results for one day: an error code and message plus a list of DataBean rows, each
 * with ids, a number, and score and result strings.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

/**
 * 某天的全部测试
 */
public class OneDayAllDataModel {
    private int errorCode;
    private String errorMessage;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row keeps score and result as strings, so any numeric use needs parsing by the caller.
     */
    public static class DataBean {
        private int testId;
        private int frontId;
        private int number;
        private String score;
        private String result;

        public int getTestId() {
            return testId;
        }

        public int getFrontId() {
            return frontId;
        }

        public int getNumber() {
            return number;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }
    }
}
