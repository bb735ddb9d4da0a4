/*
 * Shows one saved stroke-risk prediction, identified by the "reaction_id" extra, and lets the user
 * open two follow-on screens or delete it. On resume, getInfoDetails asks JsonBean for the record
 * on a new thread, and its callbacks switch to the UI thread before touching views. A successful
 * answer is stored in mChangeInfo and drawn by setInfos. Edits from the follow-on screens come
 * back as CerebralStrokePrediction events through EventBus and are redrawn the same way. Delete is
 * offered only for one role value; after the user confirms, deleteInfo sends the request, and on
 * success it posts "refresh_monitor" and finishes.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CreateCerebralStroke1Activity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result00)
    TextView tvResult00;
    @BindView(R.id.tv_test1)
    TextView tvTest1;
    @BindView(R.id.ll_content1)
    LinearLayout llContent1;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv_result2)
    TextView tvResult2;
    @BindView(R.id.tv_result3)
    TextView tvResult3;
    @BindView(R.id.tv_test2)
    TextView tvTest2;
    @BindView(R.id.ll_content2)
    LinearLayout llContent2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;

    /**
     * Record id from the "reaction_id" extra, or -1 when that extra is absent; -1 disables
     * loading, but the value is still passed on to the follow-on screens and to deleteInfo.
     */
    private int mId;
    /**
     * Every fetch callback clears this flag, so a later onResume does not fetch again and later
     * changes arrive through onEventMainThread instead. It stays true while a request is running,
     * so a resume during that time starts a second fetch.
     */
    private boolean mIsFirstIn = true;
    /**
     * The last record from the server or from an event; it can be null when the server answers
     * with error code 0 but no record, and it is passed on as-is in the follow-on intents.
     */
    private CerebralStrokePrediction mChangeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getIntExtra("reaction_id", -1);
        setContentView(R.layout.activity_create_cerebral_stroke111);

        // Binding must come before doBusiness, which writes to the bound titleText, and
        // registration lets onEventMainThread receive events until onDestroy unregisters.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // onCreate calls setContentView itself, so this returns 0 and supplies no layout.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("卒中患病风险预测");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCerebralStroke1Activity");

        // Without a record id there is nothing to fetch, so the loader and the "none" view stay in
        // whatever state the layout gives them.
        if (mId != -1) {
            if(mIsFirstIn) {
                getInfoDetails();
            }
        }
    }

    /**
     * Registers the result listener first, then shows the spinner, hides the content and disables
     * the title entry, and only then starts the thread that calls getAdverseDetails with mId and
     * request code 10. Each callback puts its view changes in runOnUiThread, so the views are
     * updated on the UI thread whichever thread JsonBean reports on.
     */
    private void getInfoDetails() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                GetSelfCareAbilityEntity commonNetEntity = GsonUtil.parseJsonToBean(response,
                        GetSelfCareAbilityEntity.class);

                // There are three outcomes: the response does not parse (null), the server reports
                // a nonzero error code, or the code is 0 and the record is shown.
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        mChangeInfo = commonNetEntity.getCerebralStrokePrediction();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                setInfos();
                                llContent.setVisibility(View.VISIBLE);
                                // This check guards against null because mChangeInfo can be null
                                // even when the error code is 0; in that case setInfos does
                                // nothing and the entry stays hidden.
                                String judgeRole = mChangeInfo != null ? mChangeInfo.getJudgeRole() : null;
                                // Only an exact match of this role string shows the title entry as
                                // the delete action; any other role, or null, hides it, so
                                // deleteInfo cannot be reached for those records.
                                if (!TextUtils.equals("病人创建", judgeRole)) {
                                    titleEntry.setVisibility(View.GONE);
                                } else {
                                    titleEntry.setVisibility(View.VISIBLE);
                                    titleEntry.setText("删除");
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        // INVISIBLE, unlike GONE, hides the content but keeps its layout space
                        // while the "none" text and a toast are shown.
                        llContent.setVisibility(View.INVISIBLE);
                        tvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("获取失败");
                    }
                });
            }
        });

        // Disabling the title entry keeps delete from being pressed while the load runs; each
        // callback clears the rotation and re-enables it, apart from the unparseable-response
        // branch.
        llContent.setVisibility(View.INVISIBLE);
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);

        // The request runs on its own thread so the blocking network call stays off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 10);
            }
        }).start();
    }

    /**
     * Does nothing when no record is held. Each of the two values shows its text and labels when
     * it is non-empty, and hides them when it is empty or null. For example, a score of "12" puts
     * "12" in tvResult and shows tvResult00 and tv1, while a score of "" hides all three.
     * tvResult3 ends up GONE in both branches.
     */
    private void setInfos() {
        if(mChangeInfo != null) {
            String score = mChangeInfo.getScore();
            if (!TextUtils.isEmpty(score)) {
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText(score);
                tvResult00.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
            } else {
                tvResult.setVisibility(View.GONE);
                tvResult00.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            }

            String likelihoodOfIllness = mChangeInfo.getLikelihoodOfIllness();
            if (!TextUtils.isEmpty(likelihoodOfIllness)) {
                tvResult2.setText(likelihoodOfIllness);
                tvResult3.setVisibility(View.GONE);
                tvResult2.setVisibility(View.VISIBLE);
                tv11.setVisibility(View.VISIBLE);
            } else {
                tvResult3.setVisibility(View.GONE);
                tvResult2.setVisibility(View.GONE);
                tv11.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.title_img_back, R.id.tv_test1, R.id.tv_test2, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            // Deletion runs only after the positive button is pressed; the negative button has an
            // empty listener, and the dialog simply dismisses.
            case R.id.title_entry: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteInfo();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
            }
            // Both test rows send the same two extras, the id and the current record, which may be
            // null. Only the target activity differs.
            case R.id.tv_test1: {
                Intent intent = new Intent(this, CreateCerebralStroke2Activity.class);
                intent.putExtra("reaction_id", mId);
                intent.putExtra("druguseinformation", mChangeInfo);
                startActivity(intent);
                break;
            }
            case R.id.tv_test2: {
                Intent intent2 = new Intent(this, CreateCerebralStroke3Activity.class);
                intent2.putExtra("reaction_id", mId);
                intent2.putExtra("druguseinformation", mChangeInfo);
                startActivity(intent2);
                break;
            }
        }
    }

    /**
     * EventBus delivers any posted CerebralStrokePrediction here on the main thread; a null event
     * is ignored. A valid one replaces the held record and redraws the two results, but it does
     * not change whether the delete entry is visible.
     */
    public void onEventMainThread(CerebralStrokePrediction osteDisease) {
        if(osteDisease != null) {
            mChangeInfo = osteDisease;
            setInfos();
        }
    }

    /**
     * Follows the same listener-then-thread pattern as getInfoDetails, with request code 9. Error
     * code 0 posts the String event "refresh_monitor" so that String subscribers can reload, then
     * closes the screen. A nonzero code or an unparseable response only hides the spinner, and a
     * network failure also shows a toast.
     */
    private void deleteInfo() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                EventBus.getDefault().post("refresh_monitor");
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                }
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

        // Unlike the fetch, the content stays visible under the spinner during a delete.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);

        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 9);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // start and end calls pair up.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCerebralStroke1Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; without it the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
