/*
 * Response for an article's detail. A caller checks the error code, then reads the nested DataBean
 * for the text, the link, the thumb-up and collection values, and the list of comments. Only the
 * two thumb-up values have setters, so a parsed bean can have them changed in place without
 * another response.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

/**
 * 自然疗法文章详情
 */
public class CommonModel {
    private int errorCode;
    private String errorMessage;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String content;
        private String url;
        /**
         * thumbupNum and isNotThumbupNum are separate ints with their own setters. Nothing here
         * ties one to the other, and each is stored exactly as given.
         */
        private int thumbupNum;
        private int isNotThumbupNum;
        /**
         * isNotCollection is read-only here, unlike the two thumb-up fields.
         */
        private int isNotCollection;
        /**
         * The getter returns this list as held, not a copy, and it is null when nothing has filled
         * it.
         */
        private List<CommentBean> comment;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getThumbupNum() {
            return thumbupNum;
        }

        public void setThumbupNum(int thumbupNum) {
            this.thumbupNum = thumbupNum;
        }

        public int getIsNotThumbupNum() {
            return isNotThumbupNum;
        }

        public void setIsNotThumbupNum(int isNotThumbupNum) {
            this.isNotThumbupNum = isNotThumbupNum;
        }

        public int getIsNotCollection() {
            return isNotCollection;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private int id;
            private int userId;
            private String userName;
            private String userImg;
            private String content;
            private String createDate;
            /**
             * commentType and audioLength are ints returned as given, with no range check.
             */
            private int commentType;
            private int audioLength;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getCommentType() {
                return commentType;
            }

            public int getAudioLength() {
                return audioLength;
            }
        }
    }
}
