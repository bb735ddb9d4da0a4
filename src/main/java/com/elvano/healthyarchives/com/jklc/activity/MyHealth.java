/*
 * Shows a menu of health categories and opens the screen matching the row tapped. Blood pressure
 * and blood glucose have their own activities. Exercise, smoking and drinking share the Exercise
 * activity, which is told the category by an OtherConstants value under the "my_health" extra. The
 * medical row opens a SetEatHabit dialog over this screen instead of a new activity. The screen
 * also sets a white status bar and reports page start and end to Umeng analytics as it resumes and
 * pauses.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetEatHabit;
import com.umeng.analytics.MobclickAgent;

public class MyHealth extends Activity implements View.OnClickListener {

    private ImageView mTitleBack;
    private TextView mTitleName;
    private RelativeLayout mBloodPressure;
    private RelativeLayout mBloodGlu;
    private RelativeLayout mExercise;
    private RelativeLayout mCigarette;
    private RelativeLayout mDrink;
    private RelativeLayout mFamily;
    private TextView mEntry;
    private RelativeLayout mMedical;
    private TextView mTextDrink;
    private TextView mTextcigarette;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_health);
        initView();
        setWindowStatusBarColor(this ,R.color.white);
    }
    /**
     * On API 21 and up it paints the status bar with the given color. On API 23 and up it sets
     * light-status-bar mode so icons draw dark on the white bar. Exceptions are only printed.
     */
    public void setWindowStatusBarColor(Activity activity ,int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleName.setText("我的健康");
        mBloodPressure = (RelativeLayout) findViewById(R.id.rv_blood_pressure);
        mBloodGlu = (RelativeLayout) findViewById(R.id.rv_blood_glu);
        mExercise = (RelativeLayout) findViewById(R.id.rv_exercise);
        mCigarette = (RelativeLayout) findViewById(R.id.rv_cigarette);
        mDrink = (RelativeLayout) findViewById(R.id.rv_drink);
        mFamily = (RelativeLayout) findViewById(R.id.rv_family);
        mMedical = (RelativeLayout) findViewById(R.id.rv_medical);
        mTextDrink = (TextView) findViewById(R.id.tv_drink);
        mTextcigarette = (TextView) findViewById(R.id.tv_cigarette);

        mBloodPressure.setOnClickListener(this);
        mBloodGlu.setOnClickListener(this);
        mExercise.setOnClickListener(this);
        mCigarette.setOnClickListener(this);
        mDrink.setOnClickListener(this);
        mFamily.setOnClickListener(this);
        mMedical.setOnClickListener(this);
        // The back arrow shares the same click handler and finishes the activity.
        mTitleBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must be the same string as in onPageEnd so Umeng can pair the start and
        // end of the visit.
        MobclickAgent.onPageStart("MyHealth");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyHealth");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_blood_pressure:
                startActivity(new Intent(this, BloodPressureActivity.class));
                break;
            case R.id.rv_blood_glu:
                startActivity(new Intent(this, BloodGlouseActivity.class));
                break;
            case R.id.rv_exercise:
                // Three rows open the same Exercise activity. The OtherConstants value under
                // "my_health" is the only thing that tells it which category to show.
                Intent intent = new Intent(this, Exercise.class);
                intent.putExtra("my_health", OtherConstants.EXERCISE);
                startActivity(intent);
                break;
            case R.id.rv_cigarette:
                Intent intent2 = new Intent(this, Exercise.class);
                intent2.putExtra("my_health", OtherConstants.SMOKE);
                startActivity(intent2);
                break;
            case R.id.rv_drink:
                Intent intent1 = new Intent(this, Exercise.class);
                intent1.putExtra("my_health", OtherConstants.DRINK);
                startActivity(intent1);
                break;
            case R.id.rv_medical:
                // Shown as a dialog bound to this activity, so no new screen is started.
                SetEatHabit setEatHabit = new SetEatHabit(this);
                setEatHabit.show();
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }
}
