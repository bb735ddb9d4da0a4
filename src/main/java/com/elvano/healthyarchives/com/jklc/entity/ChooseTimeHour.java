/*
 * Holds a time string and an int style that tells an add-picture entry from a date entry; both
 * fields are public, so the getters and setters are not the only way in.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 描述：查询时间段总结
 */

public class ChooseTimeHour {
    public String time;
    public int style;//用来区分添加图片和展示日期

    public ChooseTimeHour() {
    }

    @Override
    public String toString() {
        return "ChooseTimeHour{" +
                "time='" + time + '\'' +
                ", style=" + style +
                '}';
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * style stays 0, the int default.
     */
    public ChooseTimeHour(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
