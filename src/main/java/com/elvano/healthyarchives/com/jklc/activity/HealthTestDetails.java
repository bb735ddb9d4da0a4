/*
 * Displays the results of one of three health tests, chosen by the "health_test_type" intent
 * extra. initView reads the extras and binds the views. It maps the type to a title, a style and a
 * test number, then loads that test through JsonBean.getOneHealthTestInfo. The same results list
 * goes to both the HealthTestForBelief view and a HealthTestDetailsAdapter for the ListView. The
 * back button closes the screen, and the create button opens HealthTestNew with the same type.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.HealthTestDetailsAdapter;
import com.elvano.healthyarchives.com.jklc.entity.GetHealthTestList;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.HealthTestForBelief;
import com.umeng.analytics.MobclickAgent;

public class HealthTestDetails extends Activity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private HealthTestForBelief mHealthDetails;
    private JsonBean jsonBean;
    private GetHealthTestList oneHealthTestInfo;
    /**
     * Value of the "health_test_type" extra. It is null when the extra is absent, and then no test
     * is loaded.
     */
    private String type;
    private ListView mLvDetails;
    private HealthTestDetailsAdapter healthTestDetailsAdapter;
    /**
     * Value of the "type" extra, or -1 when absent. It is applied to the detail view first, then
     * overridden by the switch whenever type names a known test.
     */
    private int style;
    private Button mBtCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_health_test_details);
        initView();
        setWindowStatusBarColor(this, R.color.white);

    }

    /**
     * On API 21 and up the window draws its own status bar background in the given colour. On API
     * 23 and up the light-status-bar flag makes the icons dark. Exceptions are printed and
     * swallowed, so a failure leaves the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            // 让状态栏字体变黑
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set with only this flag, so any
                // other system UI flags are cleared.
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HealthTestDetails");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HealthTestDetails");
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.title_img_back);
        mTitle = (TextView) findViewById(R.id.title_text);
        Intent intent = getIntent();
        type = intent.getStringExtra("health_test_type");
        style = intent.getIntExtra("type", -1);
        mBtCreate = (Button) findViewById(R.id.bt_create);
        mLvDetails = (ListView) findViewById(R.id.lv_details);
        mHealthDetails = (HealthTestForBelief) findViewById(R.id.health_details);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        //传入的是view 的宽和高
        mHealthDetails.setWidthHeight(width, CommonUtils.getDimens(R.dimen.view_test_height));
        mHealthDetails.setStyle(style);
        mBack.setOnClickListener(this);
        mBtCreate.setOnClickListener(this);
        jsonBean = new JsonBean();
        // A missing or unrecognised type leaves oneHealthTestInfo null, so neither the view nor
        // the list receives any data.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "health_test_knowledge":
                    mTitle.setText("老年人合理用药知识掌握情况");
                    mHealthDetails.setStyle(1);
                    // The test number passed here matches the style number. For example, the
                    // knowledge test uses 1 for both.
                    oneHealthTestInfo = jsonBean.getOneHealthTestInfo(1);
                    break;
                case "health_test_belief":
                    mTitle.setText("老年人用药信念评测");
                    mHealthDetails.setStyle(2);
                    oneHealthTestInfo = jsonBean.getOneHealthTestInfo(2);
                    break;
                case "health_test_dependence":
                    mTitle.setText("老年人合理用药依从性调查");
                    mHealthDetails.setStyle(3);
                    oneHealthTestInfo = jsonBean.getOneHealthTestInfo(3);
                    break;
            }
        }
        if (oneHealthTestInfo != null) {
            mHealthDetails.setData(oneHealthTestInfo.getResults());
            healthTestDetailsAdapter = new HealthTestDetailsAdapter(oneHealthTestInfo.getResults());
            mLvDetails.setAdapter(healthTestDetailsAdapter);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.bt_create:
                ToastUtil.showToast("目前此功能还未开通");
                // The type is forwarded unchanged, so HealthTestNew receives null when this screen
                // was opened without it.
                Intent intent = new Intent(this,HealthTestNew.class);
                intent.putExtra("health_test_type", type);
                startActivity(intent);
                break;

        }

    }
}
