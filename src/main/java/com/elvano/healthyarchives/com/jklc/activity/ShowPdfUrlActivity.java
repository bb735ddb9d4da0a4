/*
 * Opens a PDF link in a WebView under a title bar. When the WebView hands the link over as a
 * download, the link is sent to any installed app that can view PDFs, and a toast appears if none
 * can. initView shows mTitle and doBusiness loads mUrl, so initParms must have set both first.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 查看就诊记录中上传的PDF文件
 */
public class ShowPdfUrlActivity extends BaseActivity {

    private String mUrl;
    private String mTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf_url);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        String url = parms.getString("url");
        // 服务器上的相对路径补全为文件地址
        mUrl = url.startsWith("http") ? url : Constant.IMAGE_URL + url;
        mTitle = parms.getString("title");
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
        titleText.setText(mTitle);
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
        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        // 网页不能直接显示的PDF交给手机上能打开PDF的应用
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The MIME type is fixed to application/pdf, whatever mimetype the page reported,
                // so only PDF handlers are matched.
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                // Without this check, startActivity would throw ActivityNotFoundException when no
                // app can take the intent.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "没有可以打开PDF的应用");
                }
            }
        });
        // The page is loaded last, so the client and download listener are already in place for
        // the first response.
        mWebView.loadUrl(mUrl);
    }
}
