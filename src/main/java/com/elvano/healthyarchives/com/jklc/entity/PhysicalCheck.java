/*
 * Wraps one physical-examination text; content stays null until setContent is called.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 体格检查
 */
public class PhysicalCheck {
    private int id;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
