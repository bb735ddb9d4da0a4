/*
 * Shows one saved osteoporosis self-risk assessment, or an empty one when opened without a
 * "reaction_id" extra, and lets the user delete it or open the two test screens. onCreate reads
 * the id and binds views. doBusiness then uses the stored patient sex to decide whether the second
 * section appears, and onResume starts a one-time background fetch whose callbacks go back to the
 * UI thread to fill mChangeInfo and draw it through setInfos. mChangeInfo is shared by that fetch,
 * by the EventBus handler that replaces it with an edited record, and by the click handler that
 * passes it to the test screens. Deleting uses the same request object with a different code, then
 * posts a refresh string and closes.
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
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * mId is the record key throughout: -1 means there is no saved record, so nothing is fetched and
 * nothing can be deleted.
 */
public class CreateOsteDiseaseActivity extends BaseActivity {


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
    @BindView(R.id.tv_result_des)
    TextView tvResultDes;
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
    /**
     * The loaded or last edited record; null until the fetch succeeds or an OsteDisease event
     * arrives, and setInfos draws nothing while it is null.
     */
    private OsteDisease mChangeInfo;
    /**
     * Patient sex read from preferences. "1" hides the second section and checks q1 to q16, "2"
     * shows it and checks q1 to q18 plus the OSTA value, and any other value, including null,
     * leaves the results undrawn.
     */
    private String mSex;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Record id from the "reaction_id" extra, -1 when absent; it is sent with the fetch and delete
     * requests and forwarded to both test screens.
     */
    private int mId;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Every callback of getInfoDetails clears this flag, so after the first load attempt the
     * screen changes only through onEventMainThread, not through another network request.
     */
    private boolean mIsFirstIn = true;

    /**
     * Nothing is read here; onCreate reads the extra itself.
     */
    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before doBusiness runs, because doBusiness uses mId to decide whether the delete
        // entry appears.
        mId = getIntent().getIntExtra("reaction_id", -1);
        setContentView(R.layout.activity_create_oste_disease);
        // Binding must follow setContentView so the views exist, and must come before doBusiness,
        // which writes to them.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered last; from here until onDestroy unregisters, posted OsteDisease events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("骨质疏松症自我风险评估");
        // When no patient is stored, mSex stays null, so neither branch below runs and the second
        // section keeps its layout visibility.
        GetPatientInfo info = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(),
                OtherConstants.PATIENT_INFO);
        if (info != null) {
            mSex = info.getPatientInfo().getSex();
        }

        if (TextUtils.equals("1", mSex)) {
            llContent2.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mSex)) {
            llContent2.setVisibility(View.VISIBLE);
        }
        // Delete is offered only for an existing record; the judge-role check after the fetch can
        // hide it again.
        if (mId != -1) {
            titleEntry.setVisibility(View.VISIBLE);
            titleEntry.setText("删除");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateOsteDiseaseActivity");
        // Only a saved record is fetched, and only once, so resuming after a test screen keeps the
        // record on screen instead of reloading it.
        if (mId != -1 && mIsFirstIn) {
            //需要请求网络
            getInfoDetails();
        }

    }

    /**
     * Registers the result listener first, then sets the loading state (content hidden, delete
     * disabled, spinner running), and only then starts the request on a plain Thread. Every
     * callback does its view work through runOnUiThread and undoes the loading state.
     */
    private void getInfoDetails() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // A body Gson cannot map gives null, which is handled by the last branch: the
                // empty notice appears.
                GetSelfCareAbilityEntity bean = GsonUtil.parseJsonToBean(result, GetSelfCareAbilityEntity.class);
                if (bean != null) {
                    int errorCode = bean.getErrorCode();
                    // A non-zero errorCode shows the empty notice, and the content hidden before
                    // the request stays hidden.
                    if (errorCode == 0) {
                        // Assigned on the network thread before the UI runnable reads it; setInfos
                        // and the judge role check below both tolerate null.
                        mChangeInfo = bean.getOsteDisease();

                        runOnUiThread(new Runnable() {
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                setInfos();
                                llContent.setVisibility(View.VISIBLE);
                                // Delete stays visible only when the record's judge role equals
                                // the patient-created value; a null record or any other role hides
                                // it.
                                String judgeRole = mChangeInfo != null ? mChangeInfo.getJudgeRole() : null;
                                if (!TextUtils.equals("病人创建", judgeRole)) {
                                    titleEntry.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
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
            public void isFailure(String msg) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        llContent.setVisibility(View.INVISIBLE);
                        tvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("获取失败");
                    }
                });

            }
        });

        // Loading state: these changes hold until one of the callbacks above reverses them.
        llContent.setVisibility(View.INVISIBLE);
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The code passed here is 12; deleteInfo makes the same call with 11.
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 12);
            }
        }).start();
    }


    /**
     * Redraws the result areas from mChangeInfo and mSex. It runs after a successful fetch and
     * after each OsteDisease event, and does nothing when mChangeInfo is null.
     */
    private void setInfos() {
        if (mChangeInfo != null) {
            String q1 = mChangeInfo.getQ1();
            String q2 = mChangeInfo.getQ2();
            String q3 = mChangeInfo.getQ3();
            String q4 = mChangeInfo.getQ4();
            String q5 = mChangeInfo.getQ5();
            String q6 = mChangeInfo.getQ6();
            String q7 = mChangeInfo.getQ7();
            String q8 = mChangeInfo.getQ8();
            String q9 = mChangeInfo.getQ9();
            String q10 = mChangeInfo.getQ10();
            String q11 = mChangeInfo.getQ11();
            String q12 = mChangeInfo.getQ12();
            String q13 = mChangeInfo.getQ13();
            String q14 = mChangeInfo.getQ14();
            String q15 = mChangeInfo.getQ15();
            String q16 = mChangeInfo.getQ16();
            String q17 = mChangeInfo.getQ17();
            String q18 = mChangeInfo.getQ18();
            if (TextUtils.equals("1", mSex)) {
                llContent2.setVisibility(View.GONE);
                // Any one answer equal to "1" makes the verdict positive, and null or other values
                // count as no. For example, if only q7 is "1", the positive text is shown in red.
                if (TextUtils.equals("1", q1) || TextUtils.equals("1", q2) || TextUtils.equals("1", q3) ||
                        TextUtils.equals("1", q4) || TextUtils.equals("1", q5) || TextUtils.equals("1", q6) ||
                        TextUtils.equals("1", q7) || TextUtils.equals("1", q8) || TextUtils.equals("1", q9) ||
                        TextUtils.equals("1", q10) || TextUtils.equals("1", q11) || TextUtils.equals("1", q12) ||
                        TextUtils.equals("1", q13) || TextUtils.equals("1", q14) || TextUtils.equals("1", q15) ||
                        TextUtils.equals("1", q16)) {
                    tvResult.setText("阳性");
                    tvResultDes.setText(" 您存在骨质疏松症的风险");
                    tvResult.setTextColor(getResources().getColor(R.color.red));
                    tvResultDes.setVisibility(View.VISIBLE);
                    tvResult.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);

                } else {
                    tvResult.setText("阴性");
                    tvResultDes.setText(" 您不存在骨质疏松症的风险");
                    tvResult.setTextColor(getResources().getColor(R.color.blue22));
                    tvResultDes.setVisibility(View.VISIBLE);
                    tvResult.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals("2", mSex)) {
                llContent2.setVisibility(View.VISIBLE);
                // For sex "2", a null q1 skips the verdict entirely and leaves the first result
                // lines as they were, while the OSTA part below is still drawn.
                if (q1 != null) {
                    if (TextUtils.equals("1", q1) || TextUtils.equals("1", q2) || TextUtils.equals("1", q3) ||
                            TextUtils.equals("1", q4) || TextUtils.equals("1", q5) || TextUtils.equals("1", q6) ||
                            TextUtils.equals("1", q7) || TextUtils.equals("1", q8) || TextUtils.equals("1", q9) ||
                            TextUtils.equals("1", q10) || TextUtils.equals("1", q11) || TextUtils.equals("1", q12) ||
                            TextUtils.equals("1", q13) || TextUtils.equals("1", q14) || TextUtils.equals("1", q15) ||
                            TextUtils.equals("1", q16) || TextUtils.equals("1", q17) || TextUtils.equals("1", q18)) {
                        tvResult.setText("阳性");
                        tvResultDes.setText(" 您存在骨质疏松症的风险");
                        tvResult.setTextColor(getResources().getColor(R.color.red));
                        tvResultDes.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.VISIBLE);
                        tvResult.setVisibility(View.VISIBLE);

                    } else {
                        tvResult.setText("阴性");
                        tvResultDes.setText(" 您不存在骨质疏松症的风险");
                        tvResult.setTextColor(getResources().getColor(R.color.blue22));
                        tvResultDes.setVisibility(View.VISIBLE);
                        tvResult.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.VISIBLE);
                    }
                }

                // The OSTA value is shown only when it is non-empty; otherwise its three views are
                // hidden.
                String ostaValue = mChangeInfo.getOstaValue();
                if (!TextUtils.isEmpty(ostaValue)) {
                    tvResult2.setText(ostaValue);
                    tvResult2.setVisibility(View.VISIBLE);
                    tvResult3.setVisibility(View.VISIBLE);
                    tv11.setVisibility(View.VISIBLE);
                    double value = Double.parseDouble(ostaValue);
                    // The bands run from the top down: above -1 is low, from -1 down to -4 is
                    // medium, and below -4 is high, as AddOSTAActivity shows them.
                    if (value > -1) {
                        tvResult3.setText("低风险");
                        tvResult3.setTextColor(getResources().getColor(R.color.blue22));
                        tvResult2.setTextColor(getResources().getColor(R.color.blue22));
                    } else if (value >= -4) {
                        tvResult3.setText("中风险");
                        tvResult3.setTextColor(getResources().getColor(R.color.black333));
                        tvResult2.setTextColor(getResources().getColor(R.color.black333));
                    } else {
                        tvResult3.setText("高风险");
                        tvResult3.setTextColor(getResources().getColor(R.color.red));
                        tvResult2.setTextColor(getResources().getColor(R.color.red));
                    }
                } else {
                    tvResult2.setVisibility(View.GONE);
                    tv11.setVisibility(View.GONE);
                    tvResult3.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Receives clicks from the four views wired in the binding class, each of which goes through a
     * debouncing listener.
     */
    @OnClick({R.id.title_img_back, R.id.tv_test1, R.id.tv_test2, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                //删除当前条目
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteInfo();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialog.show();
                break;
            case R.id.tv_test1:
                // Passes the id and the current record, which may still be the no-record values,
                // -1 and null.
                Intent intent = new Intent(this, BoneTest1Activity.class);
                intent.putExtra("reaction_id", mId);
                intent.putExtra("druguseinformation", mChangeInfo);
                startActivity(intent);
                break;
            case R.id.tv_test2:
                Intent intent2 = new Intent(this, AddOSTAActivity.class);
                intent2.putExtra("reaction_id", mId);
                intent2.putExtra("druguseinformation", mChangeInfo);
                startActivity(intent2);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted OsteDisease. A null event is ignored;
     * otherwise it replaces the record and redraws without a network call.
     */
    public void onEventMainThread(OsteDisease info) {
        if (info != null) {
            mChangeInfo = info;
            setInfos();
        }
    }

    /**
     * Follows the same order as getInfoDetails: listener, loading state, then the background
     * request. Only a zero errorCode closes the screen; every other outcome re-enables the title
     * button and leaves the record shown, with a toast only on request failure.
     */
    private void deleteInfo() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                CommonNetEntity bean = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                if (bean != null) {
                    int errorCode = bean.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                // Posted before finish, so String subscribers on the EventBus
                                // learn of the removal.
                                EventBus.getDefault().post("refresh_monitor");
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);

                        }
                    });
                }
            }

            @Override
            public void isFailure(String msg) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });

        // Unlike getInfoDetails, this leaves the content visible while the delete runs.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getAdverseDetails(getApplicationContext(), mId, 11);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name must match the one given to onPageStart in onResume so the analytics
        // session pairs up.
        MobclickAgent.onPageEnd("CreateOsteDiseaseActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed activity no longer receives
        // OsteDisease events.
        EventBus.getDefault().unregister(this);
    }
}
