/*
 * Shows a meeting replay. It first fills the title, time and place from the list item passed in,
 * then fetches full details by that item's id. The reply overwrites those fields, adds the cover
 * image and body text, and loads the replay URL into a WebView. mListBean must be set through
 * initParms before doBusiness runs, because doBusiness dereferences it.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingDetailsModel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 会议回放详情
 */
public class PlayBackDetailsActivity extends BaseActivity {

    /**
     * The list item read under "sign_circle"; it supplies the initial text and the id for the
     * details request.
     */
    private MeetingModel.DataBean.ListBean mListBean;
    private ImageView image;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvContent;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back_details);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // Requires parms to be non-null; the parcelable under "sign_circle" must be present for
        // doBusiness to work.
        mListBean = parms.getParcelable("sign_circle");
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        image = (ImageView) view.findViewById(R.id.image);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        mWebView = (WebView) view.findViewById(R.id.webview);
        titleText.setText("回放详情");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Filled from the list item so the screen is not blank while the request runs; the reply
        // overwrites these three fields.
        tvTitle.setText(mListBean.getTitle());
        tvTime.setText(mListBean.getStartTime());
        tvAddress.setText(mListBean.getPlace());
        // JavaScript is enabled, and a plain WebViewClient keeps page navigation inside this
        // WebView instead of handing it to a browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        getData(mListBean.getId());
    }

    /**
     * The request runs on a new thread; both callbacks switch back to the UI thread before
     * touching views.
     */
    private void getData(final int id) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MeetingDetailsModel meetingModel = GsonUtil.parseJsonToBean(response, MeetingDetailsModel.class);
                        if (meetingModel != null) {
                            if (meetingModel.getErrorCode() == 0) {
                                MeetingDetailsModel.DataBean data = meetingModel.getData();
                                if (data != null) {
                                    // Without an image URL the view is hidden; otherwise the image
                                    // loads with the default drawable as placeholder.
                                    if (TextUtils.isEmpty(data.getImg())) {
                                        image.setVisibility(View.GONE);
                                    } else {
                                        image.setVisibility(View.VISIBLE);
                                        ImageLoader.loadBitmap(PlayBackDetailsActivity.this, data.getImg(), image, R.drawable.img_new_default_big, "");
                                    }
                                    tvTitle.setText(data.getTitle());
                                    tvTime.setText(data.getStartTime());
                                    tvAddress.setText(data.getPlace());
                                    // Four tab characters are prepended as a first-line indent.
                                    tvContent.setText("\t\t\t\t" + data.getContent());
                                    //回放地址
                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        // With no URL the WebView stays empty and only the text
                                        // details show.
                                        mWebView.loadUrl(data.getUrl());
                                    }
                                }
                            } else {
                                // On a nonzero error code the server's message is shown and the
                                // values from the list item remain.
                                ToastUtil.showToast(meetingModel.getErrorMessage());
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
                        ToastUtil.showToast("网络异常，请求失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getPlayBackDetails(id);
            }
        }).start();
    }
}
