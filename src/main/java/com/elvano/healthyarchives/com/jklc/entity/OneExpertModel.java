/*
 * Expert detail result: an error code and message wrapping a single DataBean with the expert's
 * picture, title, expertise, introduction and a friend flag.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 专家详情
 */
public class OneExpertModel {
    private int errorCode;
    private String errorMessage;
    /**
     * getData returns this as is, so callers must handle null when nothing assigned it.
     */
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String img;
        private String technicalTitle;
        private String expertise;
        private String introduce;
        private int isNotFriend;

        public String getImg() {
            return img;
        }

        public String getTechnicalTitle() {
            return technicalTitle;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsNotFriend() {
            return isNotFriend;
        }
    }
}
