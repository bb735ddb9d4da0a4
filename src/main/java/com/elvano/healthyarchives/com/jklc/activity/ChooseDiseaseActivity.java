/*
 * Shows the list of all chronic diseases fetched from the server, lets the user tick the ones they
 * had before, and returns the selection as a semicolon-joined string on an Adverse record. The
 * existing selection comes in with the intent, is split into mChoosedDisease in doBusiness, and
 * that same list object is handed to the adapter and changed by its click callback. onResume loads
 * the full list on a background thread until one load succeeds. On save, the record is either
 * posted on the EventBus at once (no "reaction_id" extra) or first sent to the server and posted
 * only after the server returns error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterChooseDisease;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetAllUserDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 选择慢性病
 */
public class ChooseDiseaseActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Created only after a successful load that returns a non-empty list, so it stays null when
     * the list is empty or the request fails.
     */
    private ListRecyclerAdapterChooseDisease mAdapter;

    /**
     * Record being edited, read from the "druguseinformation" extra; when absent it is null until
     * save creates a fresh Adverse.
     */
    private Adverse mChangeInfos;

    /**
     * 传入id时,修改数据,不传的话直接跳转新增
     */
    private int mId = -1;

    /**
     * Cleared only in the success branch of the load, so a failed or rejected request is retried
     * the next time the activity resumes.
     */
    private boolean mIsFirstIn = true;

    //用户选中的慢性病
    private ArrayList<String> mChoosedDisease = new ArrayList<>();
    //所有慢性病
    private ArrayList<String> mAllDiseases = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_disease);
        // Extras are read before binding, but doBusiness must run after ButterKnife.bind because
        // it writes to titleEntry and titleText, which are null until then.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        mId = getIntent().getIntExtra("reaction_id", -1);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
    }

    /**
     * No setup is done here; the intent extras are read directly in onCreate instead.
     */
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
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("原患疾病");
        //已勾选的原患疾病
        if (mChangeInfos != null) {
            String diseaseBefore = mChangeInfos.getDiseaseBefore();
            if (!TextUtils.isEmpty(diseaseBefore)) {
                String[] split = diseaseBefore.split(";");
                for (int i = 0; i < split.length; i++) {
                    mChoosedDisease.add(split[i]);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChooseDiseaseActivity");
        // Runs on every resume until a load succeeds, so returning from another screen after a
        // success does not reload or reset the ticks.
        if (mIsFirstIn) {
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            //获取全部慢性病信息
            final JsonBean jsonBean = new JsonBean();
            // The request is started on a plain Thread below, so every UI change in these
            // callbacks is posted through runOnUiThread.
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    GetAllUserDiseaseEntity getAllUserDiseaseEntity = GsonUtil.parseJsonToBean(response, GetAllUserDiseaseEntity.class);
                    int returnType = getAllUserDiseaseEntity.getErrorCode();
                    // Only error code 0 counts as success; any other code takes the same path as a
                    // network failure, except that mIsFirstIn stays true.
                    if (returnType == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                tvMessageTips.setVisibility(View.VISIBLE);
                                ArrayList<String> disease = getAllUserDiseaseEntity.getDisease();
                                // With a null or empty list the spinner is hidden but no adapter
                                // is set, so the screen shows only the tips text and save writes
                                // back the existing selection unchanged.
                                if (disease != null && disease.size() > 0) {
                                    // Cleared first so the positions the adapter reports line up
                                    // with this list.
                                    mAllDiseases.clear();
                                    mAllDiseases.addAll(disease);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChooseDiseaseActivity.this);
                                    rcData.setLayoutManager(linearLayoutManager);
                                    mAdapter = new ListRecyclerAdapterChooseDisease(mAllDiseases, getResources(), ChooseDiseaseActivity.this, mChoosedDisease);
                                    rcData.setAdapter(mAdapter);
                                    mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterChooseDisease.OnRecyclerItemClickListener() {
                                        @Override
                                        public void onItemClicked(int position, boolean isChecked) {
                                            // The name is looked up by position in mAllDiseases;
                                            // unticking removes only the first matching entry from
                                            // the selection.
                                            if (isChecked) {
                                                mChoosedDisease.add(mAllDiseases.get(position));
                                            } else {
                                                mChoosedDisease.remove(mAllDiseases.get(position));
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvMessageTips.setVisibility(View.VISIBLE);
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("获取疾病信息失败");
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvMessageTips.setVisibility(View.VISIBLE);
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("获取疾病信息失败");
                        }
                    });
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The argument 1 is passed as given to the request method.
                    jsonBean.getUserDisease(getApplicationContext(), 1);
                }
            }).start();
        }
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Saving without an incoming record builds a new Adverse that carries only the
                // disease string (plus type 3 when an id was given).
                if (mChangeInfos == null) {
                    mChangeInfos = new Adverse();
                }
                // Example: a selection of ["A", "B", "C"] becomes "A;B;C", with the separator
                // added only before the second and later names; an empty selection stores an empty
                // string rather than null.
                if (mChoosedDisease.size() == 0) {
                    mChangeInfos.setDiseaseBefore("");
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String dis : mChoosedDisease) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(";" + dis);
                        } else {
                            stringBuffer.append(dis);
                        }
                    }
                    mChangeInfos.setDiseaseBefore(stringBuffer.toString());
                }
                // -1 is the default when no "reaction_id" extra was passed, meaning the record is
                // not yet stored, so the caller just receives the edited record on the EventBus.
                if (mId == -1) {
                    EventBus.getDefault().post(mChangeInfos);
                    finish();
                } else {
                    // For an existing record the type is set to 3 and the record is sent to the
                    // server; the caller gets it only after the server reports code 0.
                    mChangeInfos.setType(3);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    //保存原患疾病信息
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            CommonNetEntity getAllUserDiseaseEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            int returnType = getAllUserDiseaseEntity.getErrorCode();
                            if (returnType == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        tvMessageTips.setVisibility(View.VISIBLE);
                                        // Posted before finish so subscribers receive the updated
                                        // record while this screen closes.
                                        EventBus.getDefault().post(mChangeInfos);
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvMessageTips.setVisibility(View.VISIBLE);
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存疾病信息失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvMessageTips.setVisibility(View.VISIBLE);
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存疾病信息失败");
                                }
                            });
                        }
                    });
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs off the UI thread; the argument 2 is passed as given and the
                            // result arrives through the listener set above.
                            jsonBean.addAdverse(getApplicationContext(), mChangeInfos, 2);
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ChooseDiseaseActivity");
    }
}
