/*
 * Shows a screen where the user types or dictates a processing opinion into one text field.
 * ButterKnife binds the view fields in onCreate, and the title is then set and the entry label
 * made visible. Clicks on the back image and the microphone button both arrive at the single
 * onViewClicked handler. Speech input is given the EditText, so recognised text is written into
 * it. Analytics page timing opens in onResume and closes in onPause.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

public class ProcessingOpinionActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_processing_opinion)
    EditText etProcessingOpinion;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing_opinion);
        // Binding must come before the next lines, because titleText and titleEntry stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        titleText.setText("处理意见");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_processing_opinion;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.ib_voice:
                // From Android 6.0 (API 23) audio recording needs a runtime grant; older releases
                // grant it at install, so the else branch starts speech input directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Only RECORD_AUDIO is checked, but the storage read and write permissions
                        // are requested with it under request code 222. This click then returns
                        // without starting speech input.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        return;
                    }
                    XunFeiUtils.startHearing(this, etProcessingOpinion, true);
                } else XunFeiUtils.startHearing(this, etProcessingOpinion, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPause passes the same page name to onPageEnd, so the analytics library can pair the
        // start and end of this page; change both strings together.
        MobclickAgent.onPageStart("ProcessingOpinionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProcessingOpinionActivity");
    }
}
