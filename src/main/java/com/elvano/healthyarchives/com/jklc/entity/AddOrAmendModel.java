/*
 * Response to creating or amending a test. A caller checks the error code first, then reads the
 * ids and the score from the nested DataBean.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

/**
 * 新建或修改一次测试的结果
 */
public class AddOrAmendModel {
    private int errorCode;
    private String errorMessage;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested bean implements Serializable, so it can be placed in a Bundle or Intent
     * extra on its own while the outer model cannot. setScore is its only mutator.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int testId;
        private int frontId;
        private int score;

        public int getId() {
            return id;
        }

        public int getTestId() {
            return testId;
        }

        public int getFrontId() {
            return frontId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
