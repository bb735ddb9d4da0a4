/*
 * Shows a pull-to-refresh list of the user's saved assessments of one kind, chosen by the
 * "monitor_type" intent extra. onCreate reads the type and binds the views. doBusiness then sets
 * the title, builds the adapter over the matching list and schedules an automatic refresh.
 * refreshAllData empties all four lists, and getDataFromNet fills them from a background JsonBean
 * request whose callback updates the UI through runOnUiThread. Tapping an item opens that record
 * by id. The "新建" entry opens a new assessment unless the first stored record was created today,
 * and an EventBus "refresh_monitor" string reloads the list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfCareAbility;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfCareAbilityEntity;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SelfCareAbilityListActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.title_entry)
    TextView titleEntry;

    private LinearLayoutManager linearLayoutManager;
    private ListRecyclerAdapterSelfCareAbility mAdapter;
    /**
     * All four lists are cleared and filled on every refresh. Only the one matching mType is
     * handed to the adapter and read by the click handlers.
     */
    private ArrayList<SelfCareAbility> mSelfCareList = new ArrayList<SelfCareAbility>();
    private ArrayList<CoronaryDisease> mCoronaryDiseaseList = new ArrayList<CoronaryDisease>();
    private ArrayList<CerebralStrokePrediction> mCerebralList = new ArrayList<CerebralStrokePrediction>();
    private ArrayList<OsteDisease> mOsteDiseaseList = new ArrayList<OsteDisease>();

    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Defaults to -1 when the extra is absent, a value that matches none of the type branches
     * below.
     */
    private int mType;//1,生活自理能力；4，冠心病；5，卒中；6，骨质疏松


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly with setContentView in onCreate, not through this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before doBusiness runs, because every branch there depends on it.
        mType = getIntent().getIntExtra("monitor_type", -1);
        setContentView(R.layout.activity_self_care_ability_list);
        // Binding must come before doBusiness, which uses the bound views straight away.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // After registering, String events posted on the default bus reach onEventMainThread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        // Only type 1 keeps tvTitle visible. Types 4, 5 and 6 hide it.
        if (mType == 1) {
            titleText.setText("老年人生活自理能力自我评估");
        } else if (mType == 4) {
            titleText.setText("冠心病患病风险预测");
            tvTitle.setVisibility(View.GONE);
        } else if (mType == 5) {
            titleText.setText("卒中患病风险预测");
            tvTitle.setVisibility(View.GONE);
        } else if (mType == 6) {
            titleText.setText("骨质疏松症自我风险评估");
            tvTitle.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // The adapter wraps the field list itself, so later clear and addAll calls show up after
        // notifyDataSetChanged without building a new adapter.
        if (mType == 1) {
            mAdapter = new ListRecyclerAdapterSelfCareAbility(mSelfCareList, getResources(), SelfCareAbilityListActivity.this, mType);
        } else if (mType == 4) {
            mAdapter = new ListRecyclerAdapterSelfCareAbility(mCoronaryDiseaseList, getResources(), SelfCareAbilityListActivity.this, mType);
        } else if (mType == 5) {
            mAdapter = new ListRecyclerAdapterSelfCareAbility(mCerebralList, getResources(), SelfCareAbilityListActivity.this, mType);
        } else if (mType == 6) {
            mAdapter = new ListRecyclerAdapterSelfCareAbility(mOsteDiseaseList, getResources(), SelfCareAbilityListActivity.this, mType);
        }
        // The pull-to-refresh library works with this header/footer wrapper around the plain
        // adapter.
        RecyclerAdapterWithHF mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        rcData.setAdapter(mRecyclerAdapterWithHF);
        // Posted 150 ms later on the layout's queue. autoRefresh starts the refresh handler below
        // without the user pulling.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero-delay post defers refreshAllData to a later pass of the main looper
                // instead of running it inside onRefreshBegin.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshAllData();
                    }
                }, 0);
            }
        });
        // position indexes the list for the current type, and that record's id is sent as
        // "reaction_id". Type 1 opens ResultShowActivity. Types 4, 5 and 6 open their create
        // screens with the id, for example a coronary record opens CreateCoronaryActivity.
        mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfCareAbility.OnRecyclerItemClickListener() {
            @Override
            public void OnRecyclerItemClicked(int position) {
                if (mType == 1) {
                    SelfCareAbility selfCareAbility = mSelfCareList.get(position);
                    int reactionId = selfCareAbility.getId();
                    Intent intent = new Intent(SelfCareAbilityListActivity.this, ResultShowActivity.class);
                    intent.putExtra("reaction_id", reactionId);
                    startActivity(intent);
                } else if (mType == 4) {
                    CoronaryDisease selfCareAbility = mCoronaryDiseaseList.get(position);
                    int reactionId = selfCareAbility.getId();
                    Intent intent = new Intent(SelfCareAbilityListActivity.this, CreateCoronaryActivity.class);
                    intent.putExtra("reaction_id", reactionId);
                    startActivity(intent);
                } else if (mType == 5) {
                    CerebralStrokePrediction selfCareAbility = mCerebralList.get(position);
                    int reactionId = selfCareAbility.getId();
                    Intent intent = new Intent(SelfCareAbilityListActivity.this, CreateCerebralStroke1Activity.class);
                    intent.putExtra("reaction_id", reactionId);
                    startActivity(intent);
                } else if (mType == 6) {
                    OsteDisease selfCareAbility = mOsteDiseaseList.get(position);
                    int reactionId = selfCareAbility.getId();
                    Intent intent = new Intent(SelfCareAbilityListActivity.this, CreateOsteDiseaseActivity.class);
                    intent.putExtra("reaction_id", reactionId);
                    startActivity(intent);
                }
            }

            @Override
            public void OnRecyclerItemLongClicked(int position) {

            }

        });
    }

    /**
     * getDataFromNet only starts the request. notifyDataSetChanged and refreshComplete therefore
     * run at once on the emptied lists and end the spinner, and the rows appear later when the
     * response callback notifies the adapter again.
     */
    private void refreshAllData() {
        mSelfCareList.clear();
        mCoronaryDiseaseList.clear();
        mCerebralList.clear();
        mOsteDiseaseList.clear();
        getDataFromNet();
        mAdapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        // 更新数据后，设置是否加载更多
        ptrRefresh.setLoadMoreEnable(false);
    }

    /**
     * The listener is set before the request thread starts, so the response always finds a
     * callback.
     */
    private void getDataFromNet() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String obj) {
                // A null result means the body could not be parsed as GetSelfCareAbilityEntity,
                // which is handled like a network failure.
                GetSelfCareAbilityEntity commonNetEntity = GsonUtil.parseJsonToBean(obj, GetSelfCareAbilityEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    // Only errorCode 0 fills the lists. Any other code shows the "获取失败" toast.
                    if (errorCode == 0) {
                        ArrayList<SelfCareAbility> list = commonNetEntity.getLsit();
                        ArrayList<CoronaryDisease> coronaryDiseaseList = commonNetEntity.getCoronaryDiseaseList();
                        ArrayList<CerebralStrokePrediction> cerebralStrokePredictionList = commonNetEntity.getCerebralStrokePredictionList();
                        ArrayList<OsteDisease> osteDiseaseList = commonNetEntity.getOsteDiseaseList();
                        // Null or empty lists in the response are skipped, and the others are
                        // appended to the lists cleared in refreshAllData.
                        if (list != null && list.size() > 0) {
                            mSelfCareList.addAll(list);
                        }
                        if (coronaryDiseaseList != null && coronaryDiseaseList.size() > 0) {
                            mCoronaryDiseaseList.addAll(coronaryDiseaseList);
                        }
                        if (cerebralStrokePredictionList != null && cerebralStrokePredictionList.size() > 0) {
                            mCerebralList.addAll(cerebralStrokePredictionList);
                        }
                        if (osteDiseaseList != null && osteDiseaseList.size() > 0) {
                            mOsteDiseaseList.addAll(osteDiseaseList);
                        }
                        // runOnUiThread runs the block at once when already on the main thread and
                        // otherwise posts it there, since the adapter and views must be touched on
                        // that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                // The empty message depends on all four lists, not just the one
                                // for mType. Non-empty data of another type therefore hides it
                                // even when the shown list is empty.
                                if (mSelfCareList.size() == 0 && mCoronaryDiseaseList.size() == 0 && mCerebralList.size() == 0 && mOsteDiseaseList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                } else {
                                    tvNone.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        // The lists were cleared when the refresh began, so after a failed refresh
                        // all four are normally empty and tvNone becomes visible.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("获取失败");
                                if (mSelfCareList.size() == 0 && mCoronaryDiseaseList.size() == 0 && mCerebralList.size() == 0 && mOsteDiseaseList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                } else {
                                    tvNone.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("获取失败");
                            if (mSelfCareList.size() == 0 && mCoronaryDiseaseList.size() == 0 && mCerebralList.size() == 0 && mOsteDiseaseList.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                tvNone.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void isFailure(String e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("获取失败");
                        if (mSelfCareList.size() == 0 && mCoronaryDiseaseList.size() == 0 && mCerebralList.size() == 0 && mOsteDiseaseList.size() == 0) {
                            tvNone.setVisibility(View.VISIBLE);
                        } else {
                            tvNone.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });

        // The request code differs from mType: type 1 sends 4, 4 sends 5, 5 sends 6 and 6 sends 7.
        // It runs on a new thread rather than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mType == 1) {
                    jsonBean.getUserDisease(getApplicationContext(), 4);
                } else if (mType == 4) {
                    jsonBean.getUserDisease(getApplicationContext(), 5);
                } else if (mType == 5) {
                    jsonBean.getUserDisease(getApplicationContext(), 6);
                } else if (mType == 6) {
                    jsonBean.getUserDisease(getApplicationContext(), 7);
                }
            }
        }).start();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_entry:
                // With an empty list, createDate stays empty, the same-day check is skipped and
                // creation is allowed.
                String createDate = "";
                if (mType == 1 && mSelfCareList.size() > 0) {
                    SelfCareAbility selfCareAbility = mSelfCareList.get(0);
                    createDate = selfCareAbility.getCreateDate();
                } else if (mType == 4 && mCoronaryDiseaseList.size() > 0) {
                    CoronaryDisease selfCareAbility = mCoronaryDiseaseList.get(0);
                    createDate = selfCareAbility.getCreateDate();
                } else if (mType == 5 && mCerebralList.size() > 0) {
                    CerebralStrokePrediction selfCareAbility = mCerebralList.get(0);
                    createDate = selfCareAbility.getCreateDate();
                } else if (mType == 6 && mOsteDiseaseList.size() > 0) {
                    OsteDisease selfCareAbility = mOsteDiseaseList.get(0);
                    createDate = selfCareAbility.getCreateDate();
                }
                // 最近一次测评若是今天，则不允许再新建
                if (!TextUtils.isEmpty(createDate)) {
                    // A date such as "Y年M月D日" becomes "Y-M-D". The check blocks creation only when
                    // getCurrentTime returns exactly that text, so any difference in padding or
                    // separators lets it through.
                    createDate = createDate.replaceAll("年", "-").replaceAll("月", "-").replaceAll("日", "");
                    String currentTime = CommonUtils.getCurrentTime().trim();
                    if (TextUtils.equals(currentTime, createDate)) {
                        ToastUtil.showToastCenter("一天只能测评一次");
                        // break leaves the switch, so no create screen is opened.
                        break;
                    }
                }
                if (mType == 1) {
                    startActivity(new Intent(this, SelfCareAbilityActivity.class));
                } else if (mType == 4) {
                    startActivity(new Intent(this, CreateCoronaryActivity.class));
                } else if (mType == 5) {
                    startActivity(new Intent(this, CreateCerebralStroke1Activity.class));
                } else if (mType == 6) {
                    startActivity(new Intent(this, CreateOsteDiseaseActivity.class));
                }
                break;
            case R.id.title_img_back:
                this.finish();
                break;
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for posted events of the
     * parameter type. Any string other than "refresh_monitor" is ignored.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            refreshAllData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session and page calls are paired with onPageEnd and onPause in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelfCareAbilityListActivity");
    }

    /**
     * 页面结束时
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelfCareAbilityListActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding and calling the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
