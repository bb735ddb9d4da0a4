/*
 * Scores a completed elderly self-care assessment, shows its level and the scoring scale, and
 * saves the record when confirmed. The record comes from the Intent, and doBusiness computes the
 * score and writes it back into the record. save() stamps the creator role and patient id before
 * uploading on a worker thread. getScore and getLevel are package-level helpers that
 * ResultShowActivity also uses, so both screens score the same way.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 老年人生活自理能力自我评估的得分,确认后保存
 */
public class ResultSupportActivity extends BaseActivity implements View.OnClickListener {
    private ImageView titleImgBack;
    private TextView titleText;
    private TextView tvScore;
    private TextView tvResult;
    private TextView tvDes;
    private TextView tvConfirm;
    private RelativeLayout rvLoading;
    private ImageView ivLoading;

    /**
     * Record from the Intent; it must be present, since doBusiness uses it at once.
     */
    private SelfCareAbility mChangeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeInfo = getIntent().getParcelableExtra("druguseinformation");
        setContentView(R.layout.activity_result_support);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvDes = (TextView) findViewById(R.id.tv_des);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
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
        titleText.setText("评估结果");
        titleImgBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        int score = getScore(mChangeInfo);
        // Stored as text on the record so the uploaded data carries the score shown here.
        mChangeInfo.setScore(score + "");
        tvScore.setText(score + "分");
        tvResult.setText(getLevel(score));
        tvDes.setText("评分标准：0-3分可自理；4-8分轻度依赖；9-18分中度依赖；19分及以上不能自理。");
    }

    /**
     * 五项得分之和,未答的项按0分计
     */
    static int getScore(SelfCareAbility info) {
        // Each answered item must be integer text, because Integer.parseInt throws on anything
        // else. Example: "2","1","","3","0" adds up to 6.
        String[] items = {info.getA1Meal(), info.getA2FreshenUp(), info.getA3Dressing(),
                info.getA4GotoToilet(), info.getA5Activity()};
        int score = 0;
        for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
                score += Integer.parseInt(item);
            }
        }
        return score;
    }

    static String getLevel(int score) {
        // Bands match the scale text in doBusiness: 0-3, 4-8, 9-18, and 19 or more; negative
        // scores fall in the first band. Example: 8 gives the second band, 9 the third.
        if (score <= 3) {
            return "可自理";
        } else if (score <= 8) {
            return "轻度依赖";
        } else if (score <= 18) {
            return "中度依赖";
        }
        return "不能自理";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_confirm:
                save();
                break;
        }
    }

    private void save() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvConfirm.setClickable(true);
                        if (entity != null && entity.getErrorCode() == 0) {
                            // 评估页收到后关闭,列表页收到后刷新
                            EventBus.getDefault().post("refresh_monitor");
                            finish();
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvConfirm.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Disabled until a callback runs, so confirm cannot send the record twice.
        tvConfirm.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // ResultShowActivity checks for this role string before it allows editing and
                // deleting.
                mChangeInfo.setJudgeRole("病人创建");
                // Patient id comes from stored preferences, and is -1 if none is stored.
                mChangeInfo.setPatientId(PreferenceUtils.getInt(ExitApplication.context, "userId", -1));
                // 新的评估新建(1),已有 id 的修改(2)
                if (mChangeInfo.getId() != 0 && mChangeInfo.getId() != -1) {
                    jsonBean.addSelfCareAbility(getApplicationContext(), mChangeInfo, 2);
                } else {
                    jsonBean.addSelfCareAbility(getApplicationContext(), mChangeInfo, 1);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ResultSupportActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ResultSupportActivity");
    }
}
