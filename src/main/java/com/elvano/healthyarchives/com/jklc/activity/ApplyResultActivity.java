/*
 * Shows a fixed registration-success message. Every way out, whether the back image, the confirm
 * text or the system back key, goes through close, which posts the refresh_monitor string on
 * EventBus before finishing.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

import de.greenrobot.event.EventBus;

/**
 * 报名结果:支付成功或免费报名成功后打开,完成时关闭报名页面
 */
public class ApplyResultActivity extends BaseActivity implements View.OnClickListener {
    private ImageView titleImgBack;
    private TextView titleText;
    private TextView tvResult;
    private TextView tvResultDes;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_result);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvResultDes = (TextView) findViewById(R.id.tv_result_des);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        doBusiness(this);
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
        titleText.setText("报名结果");
        tvResult.setText("报名成功");
        tvResultDes.setText("您已成功报名，请按时参加会议");
        titleImgBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both listeners share this handler, so the view id is not checked.
        close();
    }

    @Override
    public void onBackPressed() {
        // System back is routed through close as well, so the event is never skipped.
        close();
    }

    /**
     * 报名页面收到 "refresh_monitor" 后关闭
     */
    private void close() {
        // Posted before finish so the signal goes out as this page closes. Any string subscriber
        // on the default bus receives it.
        EventBus.getDefault().post("refresh_monitor");
        finish();
    }
}
