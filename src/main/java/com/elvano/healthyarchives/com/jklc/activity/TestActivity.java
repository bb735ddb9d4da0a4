/*
 * Shows the scale assessment menu: a back button and seven image entries, each opening a test
 * screen. onCreate sets the layout, binds the views with ButterKnife and sets the title. Clicks
 * are routed through onViewClicked, which starts SelfCareAbilityListActivity or H5Activity with a
 * "monitor_type" extra that picks the test. onResume and onPause report page start and end to
 * Umeng analytics.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 量表测评
 */

public class TestActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Entry images for the seven tests; each one's id is listed in the OnClick annotation below.
     */
    @BindView(R.id.iv_self_care_ability)
    ImageView ivSelfCareAbility;
    @BindView(R.id.iv_cognitive_ability)
    ImageView ivCognitiveAbility;
    @BindView(R.id.iv_emotion)
    ImageView ivEmotion;
    @BindView(R.id.iv_heart_disease)
    ImageView ivHeartDisease;
    @BindView(R.id.iv_apoplexy)
    ImageView ivApoplexy;
    @BindView(R.id.iv_osteoporosis)
    ImageView ivOsteoporosis;
    @BindView(R.id.iv_drug_test)
    ImageView ivDrugTest;


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view has to be set before ButterKnife.bind, because binding looks up these
        // ids in the window and fails if they are missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // Called only after bind, because doBusiness writes to titleText.
        doBusiness(getApplicationContext());
    }

    @Override
    public int bindLayout() {
        // The layout is set directly in onCreate, not through this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Fixed title text, the same as the class description.
        titleText.setText("量表测评");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page name must match the one passed to onPageEnd in onPause so the analytics can pair
        // start and end.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TestActivity");
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TestActivity");
    }

    /**
     * All listed ids share this handler; an id added to the annotation without a case falls to
     * default and does nothing.
     */
    @OnClick({R.id.title_img_back, R.id.iv_self_care_ability, R.id.iv_cognitive_ability, R.id.iv_emotion, R.id.iv_heart_disease, R.id.iv_apoplexy, R.id.iv_osteoporosis, R.id.iv_drug_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.iv_self_care_ability:
                // "monitor_type" means different things to the two target activities: 1 opens the
                // self-care list here but the cognitive page in H5Activity.
                Intent intent1 = new Intent(this, SelfCareAbilityListActivity.class);
                intent1.putExtra("monitor_type", 1);
                startActivity(intent1);
                break;
            case R.id.iv_cognitive_ability:
                // H5Activity receives types 1, 2 and 3 (cognitive, emotion, drug test); the list
                // activity receives 1, 4, 5 and 6.
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("monitor_type", 1);
                startActivity(intent2);
                break;
            case R.id.iv_emotion:
                Intent intent3 = new Intent(this, H5Activity.class);
                intent3.putExtra("monitor_type", 2);
                startActivity(intent3);
                break;
            case R.id.iv_heart_disease:
                // Heart disease, apoplexy and osteoporosis reuse the list activity with types 4, 5
                // and 6.
                Intent intent5 = new Intent(this, SelfCareAbilityListActivity.class);
                intent5.putExtra("monitor_type", 4);
                startActivity(intent5);
                break;
            case R.id.iv_apoplexy:
                Intent intent6 = new Intent(this, SelfCareAbilityListActivity.class);
                intent6.putExtra("monitor_type", 5);
                startActivity(intent6);
                break;
            case R.id.iv_osteoporosis:
                Intent intent7 = new Intent(this, SelfCareAbilityListActivity.class);
                intent7.putExtra("monitor_type", 6);
                startActivity(intent7);
                break;
            case R.id.iv_drug_test:
                Intent intent4 = new Intent(this, H5Activity.class);
                intent4.putExtra("monitor_type", 3);
                startActivity(intent4);
                break;
            // Ids not handled above are ignored.
            default:
                break;
        }
    }
}
