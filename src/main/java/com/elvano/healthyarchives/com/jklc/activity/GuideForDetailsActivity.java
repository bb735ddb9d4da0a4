/*
 * Shows one guide article. The title passed in appears at once, then the article is fetched by id
 * on a worker thread and its HTML body is rendered in a WebView. doBusiness attaches a listener to
 * a JsonBean before it starts the thread that calls articleDetails. Both listener branches switch
 * back to the UI thread before they touch views. GuideDetails is the shape the response JSON is
 * parsed into.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 指南详情
 */
public class GuideForDetailsActivity extends BaseActivity {

    /**
     * Article id sent to articleDetails; read from the "detailsId" key, and 0 when the key is
     * absent.
     */
    private int mDetailsId;
    /**
     * Title shown until the server copy replaces it.
     */
    private String mTitle;
    private TextView tvTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_for_details);
        // Views are looked up from the window's decor view, so setContentView must come first.
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        mDetailsId = parms.getInt("detailsId");
        mTitle = parms.getString("title");
    }

    @Override
    public int bindLayout() {
        // The layout is set by setContentView in onCreate, not through this value.
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mWebView = (WebView) view.findViewById(R.id.webview);
        titleText.setText("指南详情");
        // Shows the title passed in until the fetched article supplies its own.
        tvTitle.setText(mTitle);
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // A fresh JsonBean per request; its listener is attached before the worker thread starts,
        // so it is in place when articleDetails runs.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // Views may only be changed on the UI thread, so parsing and display are posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GuideDetails guideDetails = GsonUtil.parseJsonToBean(response, GuideDetails.class);
                        // A null parse result is dropped with no toast and no change to the
                        // screen.
                        if (guideDetails != null) {
                            // Only errorCode 0 together with a data object renders the article; a
                            // 0 code with no data falls to the toast branch and shows
                            // errorMessage.
                            if (guideDetails.getErrorCode() == 0 && guideDetails.getData() != null) {
                                tvTitle.setText(guideDetails.getData().getTitle());
                                // Constant.URL is the base URL, so relative links and image paths
                                // inside the HTML resolve against it; the content is read as UTF-8
                                // HTML.
                                mWebView.loadDataWithBaseURL(Constant.URL, guideDetails.getData().getContent(), "text/html", "UTF-8", null);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), guideDetails.getErrorMessage());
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
                        ToastUtil.showToast(getApplicationContext(), "服务器异常，请求错误");
                    }
                });
            }
        });
        // The request runs on a plain worker thread, not the UI thread; its outcome arrives only
        // through the listener above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.articleDetails(mDetailsId);
            }
        }).start();
    }

    /**
     * 指南详情的应答
     */
    public static class GuideDetails {
        /**
         * 0 means success; any other value makes the activity show errorMessage as a toast.
         */
        private int errorCode;
        private String errorMessage;
        private Data data;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public Data getData() {
            return data;
        }

        public static class Data {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
