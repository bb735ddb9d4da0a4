/*
 * Launches the camera, the gallery picker and the system crop screen with startActivityForResult,
 * and turns their results into local JPEG file paths for an OnResultListener. Before launching,
 * takePhoto and cropPicture create a target file in the cache directory and store its path in the
 * shared instance, because those screens write straight to the given URI. onActivityResult later
 * reads those stored paths. Album results come back as a content URI instead, which is copied into
 * a new cache file. The same instance must receive onActivityResult after the matching start call,
 * and a second takePhoto or cropPicture before then replaces the stored path.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 拍照、从相册选图和裁剪图片
 */
public class CropImageUtils {

    /**
     * These request codes let onActivityResult tell the three launched screens apart, so they must
     * not match request codes the calling Activity uses for its own screens.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 10001;
    private static final int REQUEST_CODE_OPEN_ALBUM = 10002;
    private static final int REQUEST_CODE_CROP_PICTURE = 10003;

    /**
     * The instance is created lazily and then shared, so it keeps the pending output paths between
     * a start call and onActivityResult.
     */
    private static CropImageUtils instance;

    /**
     * Both paths are set when a screen is launched and read when its result arrives; each stays
     * null until its start method has run.
     */
    private String mTakePhotoPath;
    private String mCropPath;

    public static CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    /**
     * 拍照
     */
    public void takePhoto(Activity activity) {
        File file = newImageFile(activity, "photo_");
        mTakePhotoPath = file.getAbsolutePath();
        Uri uri = getUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The URI is also attached as clip data with the read and write grant flags, which gives
        // the camera app permission to write into this app's FileProvider file.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera app writes the photo to mTakePhotoPath, and the result Intent is not used for
        // it.
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 打开相册
     */
    public void openAlbum(Activity activity) {
        // ACTION_PICK on the external images collection returns the chosen image as a content URI
        // in the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_OPEN_ALBUM);
    }

    /**
     * 裁剪图片(1:1)
     */
    public void cropPicture(Activity activity, String path) {
        // Each crop gets a new "crop_" file, so earlier crop results are not overwritten.
        File output = newImageFile(activity, "crop_");
        mCropPath = output.getAbsolutePath();
        // path must lie under a directory the FileProvider is configured to share, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri inputUri = getUri(activity, new File(path));
        Uri outputUri = getUri(activity, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        // These extras ask for a 1:1 selection scaled to 300 by 300 pixels and written to
        // outputUri, not returned as data in the result Intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "JPEG");
        // Only outputUri goes into the clip data. The input URI gets its read grant through
        // setDataAndType together with the flags.
        intent.setClipData(ClipData.newRawUri("", outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PICTURE);
    }

    /**
     * 在页面的 onActivityResult 中调用,把结果文件路径交给监听
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled or failed screens are ignored, so the listener is never told about them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                listener.takePhotoFinish(mTakePhotoPath);
                break;
            case REQUEST_CODE_OPEN_ALBUM:
                // Only the album case reads data. A missing URI or a failed copy (null path) also
                // ends without a callback.
                if (data != null && data.getData() != null) {
                    String path = copyToFile(activity, data.getData());
                    if (path != null) {
                        listener.selectPictureFinish(path);
                    }
                }
                break;
            case REQUEST_CODE_CROP_PICTURE:
                listener.cropPictureFinish(mCropPath);
                break;
            // Other request codes belong to the caller and are left alone, so this can be called
            // unconditionally from the Activity's onActivityResult.
            default:
                break;
        }
    }

    /**
     * Uses the external cache directory and falls back to the internal one when that is null. The
     * name is the prefix plus the current milliseconds, so two calls with the same prefix in the
     * same millisecond get the same file. The file itself is not created here.
     */
    private File newImageFile(Activity activity, String prefix) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The authority is the package name plus ".FileProvider", and it must match the provider the
     * app declares.
     */
    private Uri getUri(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
    }

    /**
     * 相册返回的 uri 复制为本地文件
     */
    private String copyToFile(Activity activity, Uri uri) {
        // Copies the content URI into a new "album_" file in 8 KB chunks until read returns -1.
        // Any exception is logged and returns null, so onActivityResult skips the listener.
        File file = newImageFile(activity, "album_");
        try {
            InputStream is = activity.getContentResolver().openInputStream(uri);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            LogUtil.e("CropImageUtils", e.toString());
            return null;
        }
        return file.getAbsolutePath();
    }

    public interface OnResultListener {
        /**
         * 拍照完成
         */
        void takePhotoFinish(String path);

        /**
         * 选图完成
         */
        void selectPictureFinish(String path);

        /**
         * 裁剪完成
         */
        void cropPictureFinish(String path);
    }
}
