/*
 * Variant of the big-picture viewer that opens every path as a local file, with no URL or
 * server-path checks.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.net.Uri;

import java.io.File;

/**
 * 查看本机上的大图(还未上传的图片)
 */
public class ShowBigPicPhotoLocal extends ShowBigPicPhoto {

    @Override
    protected Uri picUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
