/*
 * Pairs a keyword string with an int id through plain getters and setters, where id defaults to 0
 * and keywords to null until set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 一条搜索历史：关键词和它在本地库中的 id
 */
public class SearchHistoryEntity {
    private int id;
    private String keywords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
