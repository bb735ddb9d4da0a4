/*
 * Carries a single boolean used to hide or show the keyboard. The class itself does not fix which
 * value means hide.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 隐藏或显示键盘
 */

public class HideKeyboard {
    private boolean hideOrShow;

    /**
     * Leaves hideOrShow false.
     */
    public HideKeyboard() {
    }

    public HideKeyboard(boolean hideOrShow) {
        this.hideOrShow = hideOrShow;
    }

    public boolean isHideOrShow() {
        return hideOrShow;
    }

    public void setHideOrShow(boolean hideOrShow) {
        this.hideOrShow = hideOrShow;
    }

    @Override
    public String toString() {
        return "HideKeyboard{" +
                "hideOrShow=" + hideOrShow +
                '}';
    }
}
