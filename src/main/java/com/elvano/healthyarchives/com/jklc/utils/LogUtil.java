/*
 * Writes error-level log lines only while ExitApplication.isDebug is set. The one-argument form
 * uses the tag jklc.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.util.Log;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

/**
 * 日志工具类,只在调试包中输出
 */
public class LogUtil {

    private static final String TAG = "jklc";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (ExitApplication.isDebug) {
            // String.valueOf turns a null message into the text "null" before it is logged.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
