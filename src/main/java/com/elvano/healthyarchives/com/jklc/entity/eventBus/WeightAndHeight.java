/*
 * Mutable event carrying a style code and both measurements as strings. style tells a receiver
 * which of weight or height to read; the other one stays null unless set, and style starts at 0.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 设置的体重(style 8)或身高(style 9)
 */
public class WeightAndHeight {
    private int style;
    private String weight;
    private String height;

    public int getStyle() {
        return style;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
