/*
 * Entry screen for signing up: each of four options maps to a numeric type that is passed as
 * "monitor_type" to SignDoctor2Activity, and any other click closes the screen. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. It closes itself when a
 * GetPatientInfo event arrives, so the signing screens left on the stack are cleared after a save.
 * Analytics page start and end are paired in onResume and onPause.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 还没有签约医生时的签约入口:选择签约类型后填写医生信息
 */
public class SignDoctor1Activity extends BaseActivity implements View.OnClickListener {
    private ImageView titleImgBack;
    private TextView titleText;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_doctor1);
        // Views are looked up here rather than in initView (left empty), and they must exist
        // before doBusiness attaches listeners.
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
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
        titleText.setText("签约");
        titleImgBack.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // 签约类型与 SignDoctor4Activity 的添加入口相同:2 社区签约医师,10 医院医生,8 医院药师,12 机构人员
        int type;
        // For example, tapping tv3 sends type 8, which SignDoctor2Activity labels and checks as a
        // pharmacist.
        switch (view.getId()) {
            case R.id.tv1:
                type = 2;
                break;
            case R.id.tv2:
                type = 10;
                break;
            case R.id.tv3:
                type = 8;
                break;
            case R.id.tv4:
                type = 12;
                break;
            default:
                // The only other view that has this listener is the back button, so the default
                // case is the back action.
                finish();
                return;
        }
        Intent intent = new Intent(this, SignDoctor2Activity.class);
        // SignDoctor2Activity reads this with a default of -1, so the key must match exactly.
        intent.putExtra("monitor_type", type);
        startActivity(intent);
    }

    /**
     * 签约保存成功后 SignDoctor3Activity 发出新的资料并打开签约列表,这里随之关闭
     */
    public void onEventMainThread(GetPatientInfo getPatientInfo) {
        // The "MainThread" suffix makes the bus deliver this on the UI thread, which finish
        // requires.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignDoctor1Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignDoctor1Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep this closed activity and still call its
        // handler on later events.
        EventBus.getDefault().unregister(this);
    }
}
