/*
 * Event message posted after a picker choice. Subscribers read time and use style to tell which
 * picker sent it.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 选择结果的 EventBus 消息:time 为选中的内容,style 区分来源
 */
public class BloodChooseDate {
    private String time;
    private int style;
    private String name;

    /**
     * The no-arg constructor leaves style at 0 and time and name null. name can only be set
     * through setName, because neither constructor takes it.
     */
    public BloodChooseDate() {
    }

    public BloodChooseDate(String time, int style) {
        this.time = time;
        this.style = style;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
