/*
 * Edits one extra lipid entry, a name and a value, which can be prefilled from the launching
 * intent and are shown in two text fields. On confirm, both trimmed fields must be non-empty. A
 * LipidsElseEntity is then posted on the default EventBus and the page closes, so the result
 * reaches whichever page is registered for that event rather than coming back as an activity
 * result. Back closes the page without posting anything.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.LipidsElseEntity;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 其他血脂项目：填写名称和数值
 */
public class AddLipidsElseActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_details1)
    EditText etDetails1;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et_details2)
    EditText etDetails2;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    private String mName;
    private String mValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is bound. A missing extra gives null, which doBusiness
        // treats as empty, so the field stays blank.
        mName = getIntent().getStringExtra("lipids_else_name");
        mValue = getIntent().getStringExtra("lipids_else_value");
        setContentView(R.layout.activity_add_lipids_else);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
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
        titleText.setText("其他血脂");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        tv1.setText("项目名称");
        tv2.setText("数值");
        if (!TextUtils.isEmpty(mName)) {
            etDetails1.setText(mName);
        }
        if (!TextUtils.isEmpty(mValue)) {
            etDetails2.setText(mValue);
        }
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Values are trimmed, so input made only of spaces counts as empty and is rejected
                // below.
                String name = etDetails1.getText().toString().trim();
                String value = etDetails2.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请填写项目名称");
                    return;
                }
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast("请填写数值");
                    return;
                }
                // Reached only when both checks pass, and the post happens before finish. A blank
                // field instead returns early with a toast and keeps the page open.
                EventBus.getDefault().post(new LipidsElseEntity(name, value));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing. onPageStart here pairs with onPageEnd in onPause under
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddLipidsElseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddLipidsElseActivity");
    }
}
