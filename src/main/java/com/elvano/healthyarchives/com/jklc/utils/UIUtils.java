/*
 * Throttles clicks with one process-wide timestamp shared by every caller.
 */
package com.elvano.healthyarchives.com.jklc.utils;

/**
 * 界面工具类
 */
public class UIUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 防止连续点击:距上次有效点击超过 1 秒才返回 true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime. So after an accepted click at t, clicks at
        // t+600 ms and t+1100 ms return false and then true.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
