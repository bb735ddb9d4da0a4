/*
 * Shows a page from a given URL in a WebView under the app's title bar. initParms reads the "url"
 * and "itemName" extras, initView binds the views and sets the title, and doBusiness configures
 * and loads the WebView.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;

/**
 * 家人的健康信息、医生的干预:在网页中查看服务器给出的地址
 */
public class ShowUrlMessageActivity extends BaseActivity {

    private String mUrl;
    private String mItemName;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_url_message);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        mUrl = parms.getString("url");
        // Must be read before initView, which sets the title from mItemName.
        mItemName = parms.getString("itemName");
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        mWebView = (WebView) view.findViewById(R.id.webview);
        titleText.setText(mItemName);
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the screen only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
