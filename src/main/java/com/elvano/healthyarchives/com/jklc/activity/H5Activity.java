/*
 * Loads a web page for one assessment type. The type picks a title, and the WebView is set up for
 * scripts and DOM storage. A worker thread then asks the server for that type's page URL, and the
 * UI thread loads it. Back walks the page history before it leaves the activity.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 量表测评的网页:1 认知能力,2 情绪,3 药物知识
 */
public class H5Activity extends BaseActivity {

    /**
     * Assessment type read from "monitor_type"; it both selects the title and is sent to getH5Url
     * as the request parameter.
     */
    private int mType;
    private TextView titleText;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        mType = parms.getInt("monitor_type");
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        titleText = (TextView) view.findViewById(R.id.title_text);
        mWebView = (WebView) view.findViewById(R.id.webview);
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only 1, 2 and 3 set a title; any other value leaves the title unchanged but still
        // requests a URL for that type.
        if (mType == 1) {
            titleText.setText("认知能力");
        } else if (mType == 2) {
            titleText.setText("情绪");
        } else if (mType == 3) {
            titleText.setText("药物知识");
        }
        // Settings are applied before getH5Url is called, so the page loads with scripts and DOM
        // storage already on.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        getH5Url();
    }

    private void getH5Url() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                        if (urlGetRes != null) {
                            // Only errorCode 0 loads the URL; other codes toast the server
                            // message, and an unparseable response does nothing.
                            if (urlGetRes.getErrorCode() == 0) {
                                mWebView.loadUrl(urlGetRes.getUrl());
                            } else {
                                ToastUtil.showToast(getApplicationContext(), urlGetRes.getErrorMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
                    }
                });
            }
        });
        // The request is sent from a worker thread after the listener is attached; both callbacks
        // post back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getH5Url(H5Activity.this, mType);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history, so leaving takes one press per
        // visited page plus one.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
