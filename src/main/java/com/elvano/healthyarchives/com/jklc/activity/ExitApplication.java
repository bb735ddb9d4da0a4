/*
 * Runs process-wide setup once, when the application starts. It stores itself and its application
 * context in statics, records whether the package is debuggable, and caches the files directory
 * path. It then initialises Fresco, relaxes the main-thread StrictMode policy and installs a
 * Logger adapter that only emits when debuggable. Other code reads these statics, so they stay
 * null or false until onCreate has run. getCurProcessName is a standalone helper that finds the
 * running process whose pid matches this one.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ExitApplication extends Application {

    public static Context context;
    public static boolean isDebug;
    // 应用文件目录
    public static String path;
    // 融云 token 已取到,可以连接
    public static boolean mCanLogin;

    private static ExitApplication instance;

    public static ExitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Taken from the installed ApplicationInfo flags, so it reflects the package's debuggable
        // attribute.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        path = getFilesDir().getAbsolutePath();
        Fresco.initialize(this);
        // 部分页面在主线程中同步请求网络
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Evaluated on every log call, so Logger output follows isDebug, which is set
                // above before this adapter is added.
                return isDebug;
            }
        });
    }

    /**
     * 获得当前进程的名字
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, so it is checked. If no entry matches this pid,
        // the method falls through and returns null.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }
}
