/*
 * Loads a bitmap for an ImageView off the UI thread. It checks a shared LruCache keyed by the uri
 * first, and on a miss decodes through BitmapUtil.compress at the requested size and caches the
 * result. The cache arrives as the first execute argument. The image is set on the UI thread only
 * when a bitmap was produced.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

public class BitmapAsyncTask extends AsyncTask<LruCache<String,Bitmap>,Void,Bitmap> {
    private Context context;
    private ImageView picture;
    private  String uri;
    /**
     * Index 0 is passed to compress as the width and index 1 as the height, so the array needs at
     * least two elements.
     */
    private int[] widthHeight;
    @SuppressLint("NewApi")
    public BitmapAsyncTask(Context context, ImageView picture, String uri, int[] widthHeight) {
        super();
        this.context = context;
        this.picture=picture;
        this.uri=uri;
        this.widthHeight=widthHeight;
    }
    @Override
    protected void onPostExecute(Bitmap result) {
        if(result!=null){
            picture.setImageBitmap(result);
        }
    }
    @SuppressLint("NewApi")
    @Override
    protected Bitmap doInBackground(LruCache<String,Bitmap>... params) {
        Bitmap bitmap=null;
        // Only the first cache given to execute is used; any further arguments are ignored.
        LruCache<String,Bitmap> lruCache=params[0];
        bitmap= lruCache.get(uri);
        if(bitmap==null){
            bitmap = BitmapUtil.compress(context, uri, widthHeight[0], widthHeight[1]);
            if(bitmap!=null)
                lruCache.put(uri,bitmap);
        }
        return bitmap;
    }
}
