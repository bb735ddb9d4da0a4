/*
 * Receives a server reply made of an error code and a list of named items, each carrying an
 * earlier score and a current score.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

/**
 * 两次测试的对比数据
 */
public class DataComparisonModel {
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
        private String name;
        /**
         * Both scores arrive as strings, so they must be parsed before any numeric comparison; an
         * absent score reads as null.
         */
        private String frontScore;
        private String testScore;

        public String getName() {
            return name;
        }

        public String getFrontScore() {
            return frontScore;
        }

        public String getTestScore() {
            return testScore;
        }
    }
}
