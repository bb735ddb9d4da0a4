/*
 * Shows the result of the bone-risk questionnaire carried in by the launching Intent, and on
 * confirm stores the record through JsonBean. onCreate reads the extras, binds the views and calls
 * doBusiness. doBusiness marks the record positive (test result 1) when any answer is exactly "1",
 * and negative (2) otherwise. Tapping confirm runs save(), which locks the button, shows a
 * spinning loader and calls addOsteDisease on a worker thread. Both JsonBean callbacks return to
 * the UI thread to undo the loading state. On success the record is posted over EventBus and the
 * screen closes, so mChangeInfo is written by the UI thread, the worker thread and the callbacks
 * in turn.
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
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 类描述：IOF骨质疏松风险一分钟测试结果,确认后保存
 */
public class BoneResultActivity extends BaseActivity implements View.OnClickListener {
    private ImageView titleImgBack;
    private TextView titleText;
    private TextView tvResult;
    private TextView tvResultDes;
    private TextView tvConfirm;
    private RelativeLayout rvLoading;
    private ImageView ivLoading;

    /**
     * Questionnaire parcelled in under "druguseinformation". doBusiness writes the test result
     * into it, and save adds the patient id, the role and the returned id, so the object posted on
     * success carries all of them. It is dereferenced without a null check.
     */
    private OsteDisease mChangeInfo;
    /**
     * Comes from the "reaction_id" extra and is -1 when that extra is absent. save treats both -1
     * and 0 as "no existing record".
     */
    private int mId;
    /**
     * Only the exact string "2" selects the 19-answer list; null or any other value selects the
     * 16-answer list.
     */
    private String mSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeInfo = getIntent().getParcelableExtra("druguseinformation");
        mId = getIntent().getIntExtra("reaction_id", -1);
        mSex = getIntent().getStringExtra("sex");
        setContentView(R.layout.activity_bone_result);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvResultDes = (TextView) findViewById(R.id.tv_result_des);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // Runs only after every findViewById above, because doBusiness writes straight into
        // titleText, tvResult and tvResultDes.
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
        titleText.setText("测试结果");
        titleImgBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // 任一问题回答"是"即为阳性;问卷题数随性别不同,与评估页的判断一致
        String[] answers;
        // TextUtils.equals tolerates null, so a missing "sex" extra falls into the 16-answer
        // branch. Example: all answers "0" except Q17 = "1" gives positive with sex "2", but
        // negative with sex "1", because Q17 is never read then.
        if (TextUtils.equals("2", mSex)) {
            answers = new String[]{mChangeInfo.getQ1(), mChangeInfo.getQ2(), mChangeInfo.getQ3(), mChangeInfo.getQ4(),
                    mChangeInfo.getQ5(), mChangeInfo.getQ6(), mChangeInfo.getQ7(), mChangeInfo.getQ8(),
                    mChangeInfo.getQ9(), mChangeInfo.getQ10(), mChangeInfo.getQ11(), mChangeInfo.getQ12(),
                    mChangeInfo.getQ13(), mChangeInfo.getQ14(), mChangeInfo.getQ15(), mChangeInfo.getQ16(),
                    mChangeInfo.getQ17(), mChangeInfo.getQ18(), mChangeInfo.getQ19()};
        } else {
            answers = new String[]{mChangeInfo.getQ1(), mChangeInfo.getQ2(), mChangeInfo.getQ3(), mChangeInfo.getQ4(),
                    mChangeInfo.getQ5(), mChangeInfo.getQ6(), mChangeInfo.getQ7(), mChangeInfo.getQ8(),
                    mChangeInfo.getQ9(), mChangeInfo.getQ10(), mChangeInfo.getQ11(), mChangeInfo.getQ12(),
                    mChangeInfo.getQ13(), mChangeInfo.getQ14(), mChangeInfo.getQ15(), mChangeInfo.getQ16()};
        }
        boolean positive = false;
        // Only an exact "1" counts; null, "0" or any other text does not. The loop stops at the
        // first hit.
        for (String answer : answers) {
            if (TextUtils.equals("1", answer)) {
                positive = true;
                break;
            }
        }
        if (positive) {
            // The stored code and the shown label change together: 1 goes with red "阳性", and 2
            // goes with "阴性" in blue22.
            mChangeInfo.setTestResult(1);
            tvResult.setText("阳性");
            tvResult.setTextColor(getResources().getColor(R.color.red));
            tvResultDes.setText("您存在骨质疏松症的风险，建议咨询医生并做骨密度检查");
        } else {
            mChangeInfo.setTestResult(2);
            tvResult.setText("阴性");
            tvResult.setTextColor(getResources().getColor(R.color.blue22));
            tvResultDes.setText("您不存在骨质疏松症的风险");
        }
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
        // Final so that both the anonymous listener and the worker thread can use the same
        // instance.
        final JsonBean jsonBean = new JsonBean();
        // The listener is attached before the thread starts, so a reply can never arrive with no
        // listener set.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                // Parsing happens on the callback thread. The result can be null, which the check
                // below treats the same as a nonzero error code.
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the three loading steps done before the thread started, so the
                        // confirm button never stays locked after a reply.
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvConfirm.setClickable(true);
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            // The id from the reply is copied in, so the record posted next
                            // carries it.
                            mChangeInfo.setId(commonNetEntity.getId());
                            // 测试页收到后关闭,评估页收到结果后刷新
                            EventBus.getDefault().post("refresh_monitor");
                            EventBus.getDefault().post(mChangeInfo);
                            finish();
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String json) {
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
        // Locking the button stops a second tap from starting a second save while one is still
        // running.
        tvConfirm.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read on the worker thread; -1 when no "userId" has been stored.
                int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                mChangeInfo.setPatientId(user_id);
                mChangeInfo.setJudgeRole("病人创建");
                // 已有记录时修改(2),否则新建(1)
                if (mId != -1 && mId != 0) {
                    // Patient id and role are set just above, so the record passed here always
                    // carries them, whichever mode is chosen.
                    jsonBean.addOsteDisease(getApplicationContext(), mChangeInfo, 2);
                } else {
                    jsonBean.addOsteDisease(getApplicationContext(), mChangeInfo, 1);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same name, so each MobclickAgent visit opens in onResume
        // and closes in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BoneResultActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BoneResultActivity");
    }
}
