/*
 * Loads a network image into an ImageView through Glide. The full address is built by putting the
 * given prefix in front of the url.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载
 */
public class ImageLoader {

    private AbsListView mListView;

    /**
     * 为列表中的图片创建加载器
     */
    public ImageLoader(AbsListView listView) {
        mListView = listView;
    }

    /**
     * @param placeholder 加载中和加载失败时显示的图片
     * @param urlPrefix   拼在 url 前的地址,url 已是完整地址时传 ""
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, int placeholder, String urlPrefix) {
        // The same placeholder drawable serves as both the loading and the error image. The prefix
        // and url are joined by plain concatenation, so no separator is added between them.
        Glide.with(context)
                .load(urlPrefix + url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
