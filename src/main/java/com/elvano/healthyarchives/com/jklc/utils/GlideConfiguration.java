/*
 * Glide module that replaces the default disk cache with a 100 MB LRU cache in an "image_cache"
 * folder under the app's cache directory path. Glide calls applyOptions while it initializes, and
 * registerComponents adds nothing.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes.
        int diskCacheSize = 100 * 1024 * 1024;
        builder.setDiskCache(new DiskLruCacheFactory(getAppCacheDirectory(), "image_cache", diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }


    public static String getAppCacheDirectory() {
        return  getRootDirectory() + "data/";
    }

    /**
     * Builds the base path from ExitApplication.getInstance(), so the application instance must
     * exist before Glide initializes.
     */
    public static String getRootDirectory() {
        String rootDir = "";
        Context context = ExitApplication.getInstance();

        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); // 判断sd卡是否存在
        if (sdCardExist) {
            // On the external branch the path ends in "/cache/", so getAppCacheDirectory returns
            // ".../Android/data/<package>/cache/data/".
            String dataPath = "/Android/data/" + context.getPackageName() + "/cache/";
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + dataPath;
        } else {
            rootDir += context.getCacheDir();
        }
        return rootDir;
    }
}
