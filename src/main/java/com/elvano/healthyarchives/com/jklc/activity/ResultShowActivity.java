/*
 * Shows one saved elderly self-care assessment loaded by id, and lets the record be deleted or its
 * items edited when the patient created it. onResume starts a single load through JsonBean on a
 * worker thread. The reply fills mChangeInfo, and setInfos shows the score, the level and the five
 * answers using ResultSupportActivity's scoring. Tapping a row opens SelfCareAbilityActivity on
 * that item, and the edited record returns as a SelfCareAbility event that refreshes the page.
 * Delete asks for confirmation, sends the request, posts "refresh_monitor" on success and closes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 查看一条老年人生活自理能力评估记录,可逐项修改或删除
 */
public class ResultShowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row labels in the same order as rvItems, tvItems and the answers array in setInfos; index i
     * in all of them is the same question.
     */
    private static final String[] ITEMS = {"A1  进餐", "A2  梳洗", "A3  穿衣", "A4  如厕", "A5  活动"};

    private ImageView titleImgBack;
    private TextView titleText;
    private TextView titleEntry;
    private TextView tvTitle;
    private TextView tvNone;
    private LinearLayout llContent;
    private TextView tvScore;
    private TextView tvResult;
    /**
     * Five entries matching ITEMS, filled in onCreate from the parallel id arrays.
     */
    private TextView[] tvItems = new TextView[5];
    private RelativeLayout[] rvItems = new RelativeLayout[5];
    private RelativeLayout rvLoading;
    private ImageView ivLoading;

    /**
     * Record id from the Intent; -1 when absent, in which case onResume never loads anything.
     */
    private int mId;
    /**
     * Cleared by either load callback, so later resumes, such as coming back from the edit screen,
     * do not reload over edited data.
     */
    private boolean mIsFirstIn = true;
    /**
     * Current record; null until the load succeeds, and replaced by edits arriving through
     * onEventMainThread.
     */
    private SelfCareAbility mChangeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getIntExtra("reaction_id", -1);
        setContentView(R.layout.activity_result_show);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        titleEntry = (TextView) findViewById(R.id.title_entry);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNone = (TextView) findViewById(R.id.tv_none);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvResult = (TextView) findViewById(R.id.tv_result);
        // Both arrays follow ITEMS order, so rvIds[i] and tvIds[i] belong to question i.
        int[] rvIds = {R.id.rv1, R.id.rv2, R.id.rv3, R.id.rv4, R.id.rv5};
        int[] tvIds = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int i = 0; i < 5; i++) {
            rvItems[i] = (RelativeLayout) findViewById(rvIds[i]);
            tvItems[i] = (TextView) findViewById(tvIds[i]);
        }
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // Runs after all findViewById calls because doBusiness attaches listeners to these views.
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
        titleText.setText("老年人生活自理能力自我评估");
        titleImgBack.setOnClickListener(this);
        titleEntry.setOnClickListener(this);
        // setOnClickListener also makes each row clickable; setInfos later turns that off for
        // records that cannot be edited, so it must run after this.
        for (RelativeLayout rv : rvItems) {
            rv.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ResultShowActivity");
        // 只在第一次进入时加载,修改后的数据通过 EventBus 返回
        if (mId != -1 && mIsFirstIn) {
            getInfoDetails();
        }
    }

    private void getInfoDetails() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final GetSelfCareAbilityEntity bean = GsonUtil.parseJsonToBean(result, GetSelfCareAbilityEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared in both callbacks, so a failed load is not retried on the next
                        // resume either.
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        // The content appears only for a parsed reply with error code 0 and a
                        // record; anything else shows the empty text.
                        if (bean != null && bean.getErrorCode() == 0 && bean.getSelfCareAbility() != null) {
                            mChangeInfo = bean.getSelfCareAbility();
                            setInfos();
                            llContent.setVisibility(View.VISIBLE);
                        } else {
                            tvNone.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("获取失败");
                    }
                });
            }
        });
        rvLoading.setVisibility(View.VISIBLE);
        // The spinner keeps turning until a callback clears the animation and hides the overlay.
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // deleteInfo makes this same call with 6 in place of 5.
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 5);
            }
        }).start();
    }

    private void setInfos() {
        // Score and level come from ResultSupportActivity's helpers so both screens agree; answers
        // "1","2","","3","0" give 6, which falls in the 4-8 band.
        int score = ResultSupportActivity.getScore(mChangeInfo);
        tvScore.setText(score + "分");
        tvResult.setText(ResultSupportActivity.getLevel(score));
        String[] answers = {mChangeInfo.getA1Meal(), mChangeInfo.getA2FreshenUp(), mChangeInfo.getA3Dressing(),
                mChangeInfo.getA4GotoToilet(), mChangeInfo.getA5Activity()};
        for (int i = 0; i < 5; i++) {
            // Blank answers show the not-filled text instead of a score; for example an A2 answer
            // "1" shows as "A2  梳洗：1分".
            tvItems[i].setText(ITEMS[i] + "：" + (TextUtils.isEmpty(answers[i]) ? "未填写" : answers[i] + "分"));
        }
        // 医务人员评估的记录只能查看
        String judgeRole = mChangeInfo.getJudgeRole();
        // Only the exact role string that ResultSupportActivity.save writes allows editing; any
        // other role, including null, is read-only.
        boolean editable = TextUtils.equals("病人创建", judgeRole);
        if (editable) {
            titleEntry.setText("删除");
            titleEntry.setVisibility(View.VISIBLE);
        } else {
            titleEntry.setVisibility(View.GONE);
            // Read-only records show the role text in place of the delete action.
            tvTitle.setText(judgeRole);
            tvTitle.setVisibility(View.VISIBLE);
        }
        for (RelativeLayout rv : rvItems) {
            // Also turns rows back on when an edited record is shown again.
            rv.setClickable(editable);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteInfo();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
                break;
            default:
                // 点击某一项,打开评估页的对应题目修改
                for (int i = 0; i < 5; i++) {
                    // The row index is passed as change_data_position, so it must line up with
                    // ITEMS order on the assessment screen.
                    if (view == rvItems[i]) {
                        Intent intent = new Intent(this, SelfCareAbilityActivity.class);
                        // Same extra key that ResultSupportActivity reads its record from.
                        intent.putExtra("druguseinformation", mChangeInfo);
                        intent.putExtra("change_data_position", i);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 评估页保存修改后发来的记录
     */
    public void onEventMainThread(SelfCareAbility info) {
        // Replaces the record as a whole and shows it again, which also applies editability and
        // the score again.
        mChangeInfo = info;
        setInfos();
    }

    private void deleteInfo() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final CommonNetEntity bean = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        if (bean != null && bean.getErrorCode() == 0) {
                            // Tells listening screens to reload before this screen closes on the
                            // deleted record.
                            EventBus.getDefault().post("refresh_monitor");
                            finish();
                        } else {
                            ToastUtil.showToast("删除失败");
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
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });
        // Disabled until a callback runs, so the delete cannot be sent twice while it is pending.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 6);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ResultShowActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SelfCareAbility events once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
