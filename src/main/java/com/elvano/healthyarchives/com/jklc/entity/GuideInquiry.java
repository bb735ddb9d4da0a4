/*
 * One guide search hit with read access to its id and title. Nothing in the class ever sets them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 指南查询结果中的一条
 */
public class GuideInquiry {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
