/*
 * Paged list of news comments. getList gives the comments held in this response, while totalNum
 * and totalPages tell a caller how many exist overall and whether further pages remain.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 资讯的全部评论
 */
public class AllCommentsOfNews {
    private int errorCode;
    private String errorMessage;
    private ArrayList<NewsComment> list;
    private int totalNum;
    private int totalPages;

    public ArrayList<NewsComment> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
