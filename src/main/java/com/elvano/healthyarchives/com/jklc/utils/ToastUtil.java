/*
 * Shows short toasts from any thread. Each request is wrapped in a Runnable that runs at once on
 * the main thread, or is otherwise posted to a Handler on the main looper. The forms without a
 * context use ExitApplication.context, which must be set before they are called.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

/**
 * 吐司工具类,可在任意线程调用
 */
public class ToastUtil {

    public static void showToast(String msg) {
        showToast(ExitApplication.context, msg);
    }

    public static void showToast(final Context context, final String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The application context is used, so the toast does not keep the given context,
                // such as an activity, referenced.
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 屏幕中间显示
     */
    public static void showToastCenter(final String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(ExitApplication.context, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    private static void runOnMainThread(Runnable runnable) {
        // Comparing loopers tells whether this is the main thread. A background thread without a
        // looper gets null here and so posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
