/*
 * Shows a list of drugs fetched once from the server, in which drugs passed in as already chosen
 * are marked and others are shown as not selectable, with a title chosen by the source type.
 * onCreate copies the intent extras into mSourceType, mId and the two chosen lists, and doBusiness
 * then sets the title. On the first onResume, getUserDisease runs on a background thread, and its
 * listener fills mAllDrugs and builds the adapter on the UI thread. Tapping a row opens
 * ChangeDrugActivity with the same extras and closes this screen, while the bottom bar sends
 * mChoosedDrugs through changeAdverseDrug. Both requests show a spinning loading overlay and
 * disable the bottom bar until a callback hides the overlay again.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterDrugUntoward;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 选择怀疑药品页面，也用于选择并用药品
 * 点击药品进入变更药品界面
 */
public class ChooseDrugUntowardListActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_none)
    TextView tvNone;

    /**
     * Created only when the first response holds at least one drug, so it stays null for an empty
     * list or a failed request.
     */
    private ListRecyclerAdapterDrugUntoward mAdapter;

    /**
     * Holds the "drug_source_type" extra, or -1 when it is absent; it picks the title in
     * doBusiness and is forwarded to ChangeDrugActivity.
     */
    private int mSourceType;

    /**
     * Starts true so that the first onResume loads the list; every callback sets it to false
     * again.
     */
    private boolean mIsFirstIn = true;

    /**
     * The adapter is built on this same list, so a clicked position indexes straight into it.
     */
    ArrayList<DrugUseInformation> mAllDrugs = new ArrayList<>();
    ArrayList<DrugUseInformation> mChoosedDrugs = new ArrayList<>();//之前选过的药品
    ArrayList<DrugUseInformation> mChoosedDrugs2 = new ArrayList<>();//不可选的药品

    /**
     * -1 means no "reaction_id" extra was given, and in that case the extra is not forwarded on a
     * row click.
     */
    private int mId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int sourceType = getIntent().getIntExtra("drug_source_type", -1);//哪一页进来的
        mSourceType = sourceType;
        mId = getIntent().getIntExtra("reaction_id", -1);
        // Either list extra may be missing and come back null; the checks below then leave the
        // matching field as an empty list.
        ArrayList<DrugUseInformation> choosedDrugs = getIntent().getParcelableArrayListExtra("druguseinformation_list");
        ArrayList<DrugUseInformation> choosedDrugs2 = getIntent().getParcelableArrayListExtra("choosed_drugs2");
        mSourceType = getIntent().getIntExtra("drug_source_type", -1);

        // The content view must be set before ButterKnife.bind so that the bound views exist, and
        // doBusiness below writes to titleText.
        setContentView(R.layout.activity_drug_untoward_list);
        ButterKnife.bind(this);

        if (choosedDrugs != null) {
            mChoosedDrugs.addAll(choosedDrugs);
        }

        if(choosedDrugs2 != null){
            mChoosedDrugs2.addAll(choosedDrugs2);
        }

        doBusiness(getApplicationContext());

        LogUtil.e("mChoosedDrugs ", mChoosedDrugs.toString());
        LogUtil.e("mChoosedDrugs2 ", mChoosedDrugs2.toString());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate sets the layout itself with setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void doBusiness(Context mContext) {
        // Any other source type, including -1, leaves the title text as the layout defines it.
        if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
            titleText.setText("选择怀疑药品");
        } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
            titleText.setText("选择并用药品");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking begun here is ended in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChooseDrugUntowardListActivity");
        // The flag is cleared before the request starts, so a later onResume does not start a
        // second request.
        if (mIsFirstIn) {
            mIsFirstIn = false;
            final JsonBean jsonBean = new JsonBean();

            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String string) {

                    ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                        }
                    });

                    // A null entity takes the last else branch, which only hides the loading
                    // overlay and the no-data text, with no toast.
                    final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                    // The list is added to mAllDrugs on the callback thread and read later on the
                    // UI thread.
                    ArrayList<DrugUseInformation> ids1 = commonNetEntity != null ? commonNetEntity.getDrugUseTogetherList() : null;//并用药品
                    if (ids1 != null) {
                        mAllDrugs.addAll(ids1);
                    }
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();

                        // Only error code 0 fills the list; any other code hides the overlay and
                        // the no-data text without telling the user.
                        if (errorCode == 0) {
                            ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // mAllDrugs is never null because the field is initialised, so
                                    // the size decides. For example, 3 drugs give an adapter with
                                    // 3 rows, while 0 drugs show tvNone.
                                    if (mAllDrugs != null && mAllDrugs.size() > 0) {
                                        tvNone.setVisibility(View.GONE);
                                        //设置adapter
                                        mAdapter = new ListRecyclerAdapterDrugUntoward(mAllDrugs, getResources(), ChooseDrugUntowardListActivity.this);

                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                                        rcData.setLayoutManager(linearLayoutManager);
                                        rcData.setAdapter(mAdapter);

                                        mAdapter.addOnItemClickedListener(new ListRecyclerAdapterDrugUntoward.onItemClicked() {
                                            @Override
                                            public void onItemClicked(int position, boolean isChecked) {
                                                // The drug comes from mAllDrugs rather than from the
                                                // adapter, which is correct because the adapter was
                                                // built on this list.
                                                DrugUseInformation druguseinformation = mAllDrugs.get(position);

                                                Intent intent4 = new Intent(ChooseDrugUntowardListActivity.this, ChangeDrugActivity.class);
                                                intent4.putExtra("druguseinformation", druguseinformation);
                                                intent4.putExtra("drug_source_type", mSourceType);
                                                if(mId != -1){
                                                    intent4.putExtra("reaction_id", mId);
                                                }
                                                // Both lists are forwarded unchanged, so
                                                // ChangeDrugActivity receives the same chosen and
                                                // unselectable sets this screen was opened with.
                                                intent4.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);

                                                intent4.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                                                startActivity(intent4);
                                                // Closing here means the next screen does not return
                                                // to this list through the back stack.
                                                finish();
                                            }
                                        });

                                        //之前选过的药品
                                        mAdapter.setChoosedDrugs(mChoosedDrugs);

                                        //不可选的药品
                                        mAdapter.setUnchoosableDrugs(mChoosedDrugs2);
                                    } else if (mAllDrugs.size() == 0) {
                                        //显示没有数据
                                        tvNone.setVisibility(View.VISIBLE);
                                    }

                                    // Every branch, failure included, ends with these same three
                                    // steps, so the bottom bar is usable again whatever the
                                    // outcome.
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    rvBottom.setClickable(true);
                                    mIsFirstIn = false;
                                }
                            });

                        } else {
                            ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvNone.setVisibility(View.GONE);

                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    rvBottom.setClickable(true);
                                    mIsFirstIn = false;
                                }
                            });
                        }
                    } else {
                        ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                rvBottom.setClickable(true);
                                mIsFirstIn = false;
                                tvNone.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String string) {

                    // A transport failure shows a toast and hides the no-data text; mAllDrugs
                    // stays empty and no adapter is set.
                    ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsFirstIn = false;
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            rvBottom.setClickable(true);

                            ToastUtil.showToast("获取失败");

                            tvNone.setVisibility(View.GONE);
                        }
                    });
                }
            });

            // The bottom bar is disabled and the overlay shown before the thread starts, so no
            // commit can be sent while the list is still loading.
            rvBottom.setClickable(false);
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);

            // The request runs off the UI thread, and its listener posts every view change back
            // through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getUserDisease(getApplicationContext(), 2);
                }
            }).start();
        }
    }


    @OnClick({R.id.title_img_back, R.id.rv_bottom})
    public void onViewClicked(View view) {
        // Both IDs are wired to this method by the view binding; any other view ID does nothing.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_bottom:
                // mChoosedDrugs is only filled from the intent in this class, so an empty list
                // shows a centred toast and sends nothing.
                if (mChoosedDrugs.size() == 0) {
                    ToastUtil.showToastCenter("请选择怀疑药品");
                } else {

                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String string) {

                            ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFirstIn = false;
                                }
                            });

                            // A successful reply only hides the overlay: the screen stays open and
                            // shows no message, whatever the error code.
                            final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                commonNetEntity.getDrugUseTogetherList();
                                int errorCode = commonNetEntity.getErrorCode();

                                if (errorCode == 0) {
                                    ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            rvBottom.setClickable(true);
                                            mIsFirstIn = false;
                                        }
                                    });

                                } else {
                                    ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            rvBottom.setClickable(true);
                                            mIsFirstIn = false;
                                        }
                                    });
                                }
                            } else {
                                ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        rvBottom.setClickable(true);
                                        mIsFirstIn = false;
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String string) {

                            ChooseDrugUntowardListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFirstIn = false;
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    rvBottom.setClickable(true);

                                    ToastUtil.showToast("获取失败");
                                }
                            });

                        }
                    });

                    // As with the list request, the bar is disabled before the thread starts, so a
                    // second tap cannot send the list twice while this one is pending.
                    rvBottom.setClickable(false);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);

                    // The chosen drugs are sent as DrugUntowardShowListActivity sends them.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.changeAdverseDrug(getApplicationContext(), mChoosedDrugs);
                        }
                    }).start();

                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page tracking started in onResume.
        MobclickAgent.onPause(this);MobclickAgent.onPageEnd("ChooseDrugUntowardListActivity");
    }
}
