/*
 * Connects a WebView page to the native big-picture viewer through one method that page scripts
 * can call.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elvano.healthyarchives.com.jklc.activity.ShowBigPic;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Called from the page's image click handlers as window.imagelistener.openImage(src, srcs); opens
 * the tapped picture in the big picture viewer, with all pictures of the page to page through.
 */
public class MJavascriptInterface {
    private Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img, String[] imgs) {
        // The array is copied into an ArrayList because the intent extra takes one. If img is not
        // among imgs, the position sent is -1.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(imgs));
        Intent intent = new Intent(context, ShowBigPic.class);
        intent.putStringArrayListExtra("medical_pic_big", images);
        intent.putExtra("medical_pic_big_position", images.indexOf(img));
        // The @JavascriptInterface annotation is what exposes this method to page scripts, and
        // calls arrive on a WebView thread rather than the main thread.
        context.startActivity(intent);
    }
}
