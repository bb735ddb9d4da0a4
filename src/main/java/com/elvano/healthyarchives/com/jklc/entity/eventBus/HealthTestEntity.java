/*
 * Mutable answer to one test question, filled through setters. score is an int that starts at 0,
 * so an answer whose score is never set reads as 0.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 用药知识、依从性、信念测评中一道题的选择结果
 */
public class HealthTestEntity {
    /**
     * type, itemNumber and itemInfo are strings and stay null until they are set.
     */
    private String type;
    private String itemNumber;
    private String itemInfo;
    private int score;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
