// Stand-in for OnekeyShare: sharing is not available here, so show() only tells the user so.
package com.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private String mImagePath;

    public void disableSSOWhenAuthorize() {
        // There is no sign-in to skip.
    }

    public void setTitle(String title) {
        mParams.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        mParams.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setUrl(String url) {
        mParams.setUrl(url);
    }

    public void setComment(String comment) {
        mParams.setComment(comment);
    }

    public void setSite(String site) {
        mParams.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.setSiteUrl(siteUrl);
    }

    /**
     * Only shows a toast. OnekeyShare opens its platform share panel here, and the title, text,
     * URLs and image set above are never sent anywhere.
     */
    public void show(Context context) {
        Toast.makeText(context, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}
