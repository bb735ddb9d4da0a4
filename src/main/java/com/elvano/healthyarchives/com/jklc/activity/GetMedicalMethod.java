/*
 * Lets the user choose one drug administration route from a screen of radio buttons and sends the
 * choice back to the caller as a short code string. On creation it reads the "drug_method" extra,
 * which holds a Chinese route label, binds every button in initView and pre-checks the button
 * whose label matches. Tapping save walks the buttons in a fixed order, turns the first checked
 * one into its code, posts that code on the default EventBus and closes the screen; tapping back
 * closes without posting. The status bar color comes from R.color.white with dark icons requested,
 * and MobclickAgent page timing starts in onResume and ends in onPause.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class GetMedicalMethod extends Activity implements View.OnClickListener {
    private ImageView mTitleBack;
    private TextView mTitle;
    private TextView mTitleSave;
    private android.widget.RadioButton mCbBB;
    private android.widget.RadioButton mCbYH;
    private android.widget.RadioButton mCbKQ;
    private android.widget.RadioButton mCbZC;
    private android.widget.RadioButton mCbYD;
    private android.widget.RadioButton mCbHC;
    private android.widget.RadioButton mCbYB;
    private android.widget.RadioButton mCbSZQ;
    private android.widget.RadioButton mCbQT;
    /**
     * Route label passed in by the caller under "drug_method". It is read once in onCreate and
     * used only by initView to choose which button starts checked. It holds the Chinese labels
     * matched there, not the codes that saving posts.
     */
    private String mMethod;
    private android.widget.RadioButton mCbIV;
    private android.widget.RadioButton mCbIM;
    private android.widget.RadioButton mCbSC;
    private android.widget.RadioButton mCbZYYF;
    private android.widget.RadioButton mCbJD;
    private android.widget.RadioButton mCbCX;
    private android.widget.RadioButton mCbXR;
    private android.widget.RadioButton mCbWH;
    private android.widget.RadioButton mCbKF;
    private android.widget.RadioButton mCbJBZS;
    private android.widget.RadioButton mCbDMZS;
    private android.widget.RadioButton mCbXGNGY;
    private android.widget.RadioButton mCbGDMGY;
    private android.widget.RadioButton mCbBZNGY;
    private android.widget.RadioButton mCbPGGZ;
    private android.widget.RadioButton mCbQFNZS;
    private android.widget.RadioButton mCbXQZS;
    private android.widget.RadioButton mCbXNZS;
    private android.widget.RadioButton mCbFQZS;
    private android.widget.RadioButton mCbFQNGY;
    private android.widget.RadioButton mCbQNGY;
    private android.widget.RadioButton mCbYMQNZS;
    private android.widget.RadioButton mCbGJQNZS;
    private android.widget.RadioButton mCbQGNCGGY;
    private android.widget.RadioButton mCbYY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView so findViewById can find the buttons. mMethod
        // must be read before initView because initView's pre-check switch depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_medical_method);
        mMethod = getIntent().getStringExtra("drug_method");
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * Sets the status bar color from a color resource and asks for dark status-bar icons. The
     * color needs API 21 or later and the light-icon flag needs API 23 or later; below 21 nothing
     * changes. Any exception, such as a missing resource, is printed and swallowed so the screen
     * still opens.
     */
    public void setWindowStatusBarColor(Activity activity, int colorId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect once the window draws its own system bar
                // backgrounds, which this flag turns on.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set with just the light-status-bar
                // flag, so any other system UI flags set earlier on the decor view are cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the title bar and all radio buttons, then checks at most one button to reflect the
     * incoming label. Every view field that onClick reads is assigned here, so onClick relies on
     * initView having run first.
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitle = (TextView) findViewById(R.id.title_text);
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        // 标题栏设置
        mTitle.setText("给药途径");
        mTitleSave.setText("保存");
        // Visibility is set explicitly so the save entry shows no matter what its layout default
        // is.
        mTitleSave.setVisibility(View.VISIBLE);
        mTitleBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        mCbBB = (RadioButton) findViewById(R.id.cb_bb);
        mCbYH = (RadioButton) findViewById(R.id.cb_yh);
        mCbKQ = (RadioButton) findViewById(R.id.cb_kq);
        mCbZC = (RadioButton) findViewById(R.id.cb_zc);
        mCbYD = (RadioButton) findViewById(R.id.cb_yd);
        mCbHC = (RadioButton) findViewById(R.id.cb_hc);
        mCbYB = (RadioButton) findViewById(R.id.cb_yb);
        mCbSZQ = (RadioButton) findViewById(R.id.cb_szq);
        mCbQT = (RadioButton) findViewById(R.id.cb_qt);
        mCbIV = (RadioButton) findViewById(R.id.cb_iv);
        mCbIM = (RadioButton) findViewById(R.id.cb_im);
        mCbSC = (RadioButton) findViewById(R.id.cb_sc);
        mCbZYYF = (RadioButton) findViewById(R.id.cb_zyyf);
        mCbJD = (RadioButton) findViewById(R.id.cb_jd);
        mCbCX = (RadioButton) findViewById(R.id.cb_cx);
        mCbXR = (RadioButton) findViewById(R.id.cb_xr);
        mCbWH = (RadioButton) findViewById(R.id.cb_wh);
        mCbKF = (RadioButton) findViewById(R.id.cb_kf);
        mCbJBZS = (RadioButton) findViewById(R.id.cb_jbzs);
        mCbDMZS = (RadioButton) findViewById(R.id.cb_dmzs);
        mCbXGNGY = (RadioButton) findViewById(R.id.cb_xgngy);
        mCbGDMGY = (RadioButton) findViewById(R.id.cb_gdmgy);
        mCbBZNGY = (RadioButton) findViewById(R.id.cb_bzngy);
        mCbPGGZ = (RadioButton) findViewById(R.id.cb_pggz);
        mCbQFNZS = (RadioButton) findViewById(R.id.cb_qfnzs);
        mCbQGNCGGY = (RadioButton) findViewById(R.id.cb_qgncggy);
        mCbXQZS = (RadioButton) findViewById(R.id.cb_xqzs);
        mCbXNZS = (RadioButton) findViewById(R.id.cb_xnzs);
        mCbFQZS = (RadioButton) findViewById(R.id.cb_fqzs);
        mCbFQNGY = (RadioButton) findViewById(R.id.cb_fqngy);
        mCbQNGY = (RadioButton) findViewById(R.id.cb_qngy);
        mCbYMQNZS = (RadioButton) findViewById(R.id.cb_ymqnzs);
        mCbGJQNZS = (RadioButton) findViewById(R.id.cb_gjqnzs);
        mCbYY = (RadioButton) findViewById(R.id.cb_yy);

        // TextUtils.isEmpty is true for both null and "". A missing extra therefore skips the
        // switch, which avoids the NullPointerException that a switch on a null String would
        // throw.
        if (!TextUtils.isEmpty(mMethod)) {
            // Labels are matched exactly. A label that is not one of the cases leaves every button
            // unchecked. For example, "静滴" checks mCbJD, and pressing save without changing
            // anything then posts "JD".
            switch (mMethod) {
                case "口腔":
                    mCbKQ.setChecked(true);
                    break;
                case "眼部":
                    mCbYB.setChecked(true);
                    break;
                case "鼻部":
                    mCbBB.setChecked(true);
                    break;
                case "咽喉":
                    mCbYH.setChecked(true);
                    break;
                case "直肠":
                    mCbZC.setChecked(true);
                    break;
                case "阴道":
                    mCbYD.setChecked(true);
                    break;
                case "其他":
                    mCbQT.setChecked(true);
                    break;
                case "患处":
                    mCbHC.setChecked(true);
                    break;
                case "生殖器":
                    mCbSZQ.setChecked(true);
                    break;
                case "静脉注射":
                    mCbIV.setChecked(true);
                    break;
                case "静滴":
                    mCbJD.setChecked(true);
                    break;
                case "造影用法":
                    mCbZYYF.setChecked(true);
                    break;
                case "肌肉注射":
                    mCbIM.setChecked(true);
                    break;
                case "皮下注射":
                    mCbSC.setChecked(true);
                    break;
                case "雾化":
                    mCbWH.setChecked(true);
                    break;
                case "冲洗":
                    mCbCX.setChecked(true);
                    break;
                case "吸入":
                    mCbXR.setChecked(true);
                    break;
                case "口服":
                    mCbKF.setChecked(true);
                    break;
                case "局部注射":
                    mCbJBZS.setChecked(true);
                    break;
                case "动脉注射":
                    mCbDMZS.setChecked(true);
                    break;
                case "血管内给药":
                    mCbXGNGY.setChecked(true);
                    break;
                case "肝动脉给药":
                    mCbGDMGY.setChecked(true);
                    break;
                case "病灶内给药":
                    mCbBZNGY.setChecked(true);
                    break;
                case "膀胱灌注":
                    mCbPGGZ.setChecked(true);
                    break;
                case "前房内注射":
                    mCbQFNZS.setChecked(true);
                    break;
                case "胸腔注射":
                    mCbXQZS.setChecked(true);
                    break;
                case "心内注射":
                    mCbXNZS.setChecked(true);
                    break;
                case "腹腔注射":
                    mCbFQZS.setChecked(true);
                    break;
                case "腹腔内给药":
                    mCbFQNGY.setChecked(true);
                    break;
                case "鞘内给药":
                    mCbQNGY.setChecked(true);
                    break;
                case "羊膜腔内注射":
                    mCbYMQNZS.setChecked(true);
                    break;
                case "关节腔内注射":
                    mCbGJQNZS.setChecked(true);
                    break;
                case "气管内插管给药":
                    mCbQGNCGGY.setChecked(true);
                    break;
                // "外用" checks mCbYY, which saving turns into the code "YY".
                case "外用":
                    mCbYY.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes without posting, so the caller receives no event for this visit.
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // This stays "" when no button is checked, and it is posted unchanged, so
                // subscribers receive an empty code in that case.
                String dm = "";
                // The chain tests buttons in its own order, which differs from both the binding
                // order and the switch in initView. If more than one button were checked, the
                // earliest one in this chain would win; for example, mCbBB is tested before mCbKQ.
                if (mCbBB.isChecked()) {
                    dm = "BB";
                } else if (mCbYH.isChecked()) {
                    dm = "YH";
                } else if (mCbKQ.isChecked()) {
                    dm = "KQ";
                } else if (mCbZC.isChecked()) {
                    dm = "ZC";
                } else if (mCbYD.isChecked()) {
                    dm = "YD";
                } else if (mCbYB.isChecked()) {
                    dm = "YB";
                } else if (mCbHC.isChecked()) {
                    dm = "HC";
                } else if (mCbSZQ.isChecked()) {
                    dm = "SZQ";
                } else if (mCbIM.isChecked()) {
                    dm = "IM";
                } else if (mCbIV.isChecked()) {
                    dm = "IV";
                } else if (mCbSC.isChecked()) {
                    dm = "SC";
                } else if (mCbJD.isChecked()) {
                    dm = "JD";
                } else if (mCbZYYF.isChecked()) {
                    dm = "ZYYF";
                } else if (mCbXR.isChecked()) {
                    dm = "XR";
                } else if (mCbWH.isChecked()) {
                    dm = "WH";
                } else if (mCbCX.isChecked()) {
                    dm = "CX";
                } else if (mCbKF.isChecked()) {
                    dm = "KF";
                } else if (mCbJBZS.isChecked()) {
                    dm = "JBZS";
                } else if (mCbDMZS.isChecked()) {
                    dm = "DMZS";
                } else if (mCbXGNGY.isChecked()) {
                    dm = "XGNGY";
                } else if (mCbGDMGY.isChecked()) {
                    dm = "GDMGY";
                } else if (mCbBZNGY.isChecked()) {
                    dm = "BZNGY";
                } else if (mCbPGGZ.isChecked()) {
                    dm = "PGGZ";
                } else if (mCbQFNZS.isChecked()) {
                    dm = "QFNZS";
                } else if (mCbXQZS.isChecked()) {
                    dm = "XQZS";
                } else if (mCbXNZS.isChecked()) {
                    dm = "XNZS";
                } else if (mCbFQZS.isChecked()) {
                    dm = "FQZS";
                } else if (mCbFQNGY.isChecked()) {
                    dm = "FQNGY";
                } else if (mCbQNGY.isChecked()) {
                    dm = "QNGY";
                } else if (mCbYMQNZS.isChecked()) {
                    dm = "YMQNZS";
                } else if (mCbGJQNZS.isChecked()) {
                    dm = "GJQNZS";
                } else if (mCbQGNCGGY.isChecked()) {
                    dm = "QGNCGGY";
                } else if (mCbQGNCGGY.isChecked()) {
                    dm = "QGNCGGY";
                } else if (mCbQT.isChecked()) {
                    dm = "QT";
                } else if (mCbYY.isChecked()) {
                    dm = "YY";
                }
                // The code is posted as a plain String on the default EventBus rather than
                // returned through setResult, so it reaches subscribers registered for String
                // events. The post comes before finish.
                EventBus.getDefault().post(dm);
                finish();
                break;
        }
    }

    /**
     * Works together with onPause. Both use the same page name, "GetMedicalMethod", so
     * MobclickAgent measures the time between onPageStart here and onPageEnd there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GetMedicalMethod");
    }

    /**
     * Ends the page timing that onResume started. MobclickAgent.onPause balances the onResume call
     * for this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GetMedicalMethod");
    }
}
