/*
 * Both values are fixed in the constructor. Only style can be read back, because content has no
 * getter here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 通用的 EventBus 消息:style 区分消息,content 携带内容
 */
public class BasicEventBusEntity {
    private int style;
    private String content;

    public BasicEventBusEntity(int style, String content) {
        this.style = style;
        this.content = content;
    }

    public int getStyle() {
        return style;
    }
}
