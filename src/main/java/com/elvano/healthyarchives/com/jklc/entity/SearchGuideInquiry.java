/*
 * Models a paged guide-search result: an errorCode, an errorMessage and a nested Page holding the
 * total, the last page number and the current page's items. Getters and setters only store and
 * return values and compute nothing. Each page number and total comes from whatever was set, so
 * the class does not derive lastPage from total.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.List;

/**
 * 指南查询的搜索结果，page 中是当前页的指南
 */
public class SearchGuideInquiry {
    private int errorCode;
    private String errorMessage;
    /**
     * Stays null until setPage is called, so a result without a page gives null from getPage.
     */
    private Page page;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * This is a static nested class, so it can be created on its own. Its three fields are
     * independent, and nothing here checks that the list size is at most total.
     */
    public static class Page {
        //总条数
        private int total;
        //最后一页的页码
        private int lastPage;
        private List<GuideInquiry> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Returns the stored list reference itself. Edits made through it change this Page, and it
         * is null until set.
         */
        public List<GuideInquiry> getList() {
            return list;
        }

        public void setList(List<GuideInquiry> list) {
            this.list = list;
        }
    }
}
