/*
 * Saves an image from a URL, a stream or a Bitmap into the device's media store, with a toast on
 * success or failure. saveImages downloads the image and passes the stream to saveImagesByStream,
 * which decodes it and calls saveImageToGallery. The network call blocks, so saveImages belongs
 * off the main thread.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存图片到相册,需在子线程中调用
 */
public class DownloadPictureUtil {

    private static DownloadPictureUtil instance;

    public static DownloadPictureUtil getInstence() {
        if (instance == null) {
            instance = new DownloadPictureUtil();
        }
        return instance;
    }

    /**
     * 下载网络图片并保存到相册
     */
    public void saveImages(String imageUrl, Context context) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connecting and reading each give up after 10 seconds, and that exception shows the
            // failure toast like any other.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            saveImagesByStream(is, context);
            conn.disconnect();
        } catch (Exception e) {
            ToastUtil.showToast(context, "保存失败");
        }
    }

    /**
     * 把图片流保存到相册
     */
    public void saveImagesByStream(InputStream inputStream, Context context) {
        // decodeStream returns null for data that is not a decodable image, and that case is
        // reported as a failure.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap == null) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        saveImageToGallery(context, bitmap);
    }

    /**
     * 把图片保存到相册
     */
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // The title is "jklc_" plus the current milliseconds, with an empty description. A null
        // returned URI means the insert failed.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "jklc_" + System.currentTimeMillis(), "");
        ToastUtil.showToast(context, uri != null ? "图片已保存到相册" : "保存失败");
    }
}
