/*
 * Shows one of two fixed HTML texts under a title bar. onCreate sets the layout itself and then
 * calls the private initView(). initView() reads the is_about_us intent extra to choose the
 * about-us or the disclaimer title and body. The back image simply finishes the activity. onResume
 * and onPause pair MobclickAgent session and page calls under the same page name.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.umeng.analytics.MobclickAgent;

/**
 * 免责声明;带 is_about_us 时显示关于我们
 */
public class DisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView(), because its findViewById lookups need the inflated layout.
        setContentView(R.layout.activity_disclaimer);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.title_img_back);
        TextView title = (TextView) findViewById(R.id.title_text);
        TextView content = (TextView) findViewById(R.id.tv_disclaimer_content);
        // A missing extra defaults to false, so any launch without it shows the disclaimer.
        if (getIntent().getBooleanExtra("is_about_us", false)) {
            title.setText("关于我们");
            content.setText(Html.fromHtml(OtherConstants.ABOUT_US));
        } else {
            title.setText("免责声明");
            content.setText(Html.fromHtml(OtherConstants.DISCLAIMER));
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // This page name must match the one passed to onPageEnd in onPause so that the start and
        // end calls pair up.
        MobclickAgent.onPageStart("DisclaimerActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DisclaimerActivity");
    }
}
