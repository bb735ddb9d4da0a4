/*
 * Lists the user's cause-finding records and starts new ones. Each onResume installs a
 * pull-to-refresh handler and triggers an automatic refresh 150 ms later. A refresh clears the
 * list and calls getData, which runs obtainHistory(1) on a background thread. The result replaces
 * the list on the UI thread and shows or hides the empty-state view. Tapping a row opens
 * NewConstructionCauseActivity for that record. The "新建" title action first runs obtainHistory(2)
 * and opens the same screen for a new record only when the server returns error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.FindCauseListAdapter;
import com.elvano.healthyarchives.com.jklc.entity.CauseRecordModel;
import com.elvano.healthyarchives.com.jklc.entity.YesOrNoNewModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindCauseActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    /**
     * Shared with the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    private List<CauseRecordModel.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private FindCauseListAdapter adapter;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.rv_not_have)
    RelativeLayout tvNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_cause);
        ButterKnife.bind(this);
        // Called straight from onCreate after binding, because doBusiness sets up views that
        // ButterKnife has just filled.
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
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        titleText.setText("寻找病因");
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // The adapter receives the same list instance that getData later clears and refills.
        adapter = new FindCauseListAdapter(list, this);
        adapter.addOnRecyclerItemClickListener(new FindCauseListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v, int position) {
                // The size check avoids indexing an empty list when a click arrives during a
                // refresh.
                if (list.size() > 0) {
                    Intent intent = new Intent(FindCauseActivity.this, NewConstructionCauseActivity.class);
                    // An existing record passes its id and date; a new record passes 0 and an
                    // empty string (see getYesOrNoNew).
                    intent.putExtra("mId", list.get(position).getId());
                    intent.putExtra("mTime", list.get(position).getDate());
                    startActivity(intent);
                }
            }
        });
        rcData.setAdapter(adapter);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                getYesOrNoNew();

                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FindCauseActivity");
        // The automatic refresh is posted with a delay rather than called inline, so it runs after
        // the layout is on screen; it fires on every resume, including the return from
        // NewConstructionCauseActivity.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        // Set again on every resume, replacing the previous handler instead of adding another one.
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay still queues refreshAllData on the current looper, so it runs after
                // onRefreshBegin returns instead of inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAllData();
                    }
                }, 0);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FindCauseActivity");
    }

    private void refreshAllData() {
        // The old rows disappear right away; the new rows appear only when the background response
        // comes back.
        list.clear();
        getData();
        adapter.notifyDataSetChanged();
        // The refresh indicator is closed as soon as the request has started, not when it
        // finishes.
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(false);
    }

    private void getData() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                final CauseRecordModel recordModel = GsonUtil.parseJsonToBean(json, CauseRecordModel.class);
                if (recordModel != null) {
                    if (recordModel.getErrorCode() == 0) {
                        final List<CauseRecordModel.DataBean> models = recordModel.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaced on the UI thread, so the latest result is the only
                                // one shown.
                                list.clear();
                                if (models != null) {
                                    list.addAll(models);
                                }
                                adapter.notifyDataSetChanged();

                                // For example, a reply with an empty or null data list leaves the
                                // list at size 0 and shows the empty-state view.
                                if (list.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                } else {
                                    tvNone.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        // On a non-zero error code the list keeps whatever it held; after a
                        // refresh it is already empty, so the empty-state view appears.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("获取失败");

                                if (list.size() == 0) {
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

                            if (list.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                tvNone.setVisibility(View.GONE);
                            }
                        }
                    });

                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("获取失败");

                        if (list.size() == 0) {
                            tvNone.setVisibility(View.VISIBLE);
                        } else {
                            tvNone.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Argument 1 asks for the record list; getYesOrNoNew passes 2 to the same method
                // to ask whether a new record may be started.
                jsonBean.obtainHistory(1);
            }
        }).start();
    }

    /**
     * Returns true in every case; the real outcome arrives later through the listener.
     */
    private boolean getYesOrNoNew() {
        final JsonBean bean = new JsonBean();
        bean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final YesOrNoNewModel yesOrNoNewModel = GsonUtil.parseJsonToBean(result, YesOrNoNewModel.class);
                if (yesOrNoNewModel != null) {
                    // Error code 0 opens a new record with id 0 and an empty time, and error code
                    // 1 shows the server's own message; any other code, or a reply that cannot be
                    // parsed, gives the generic failure toast.
                    if (yesOrNoNewModel.getErrorCode() == 0) {
                        Intent intent = new Intent(FindCauseActivity.this, NewConstructionCauseActivity.class);
                        intent.putExtra("mId", 0);
                        intent.putExtra("mTime", "");
                        startActivity(intent);
                    } else if (yesOrNoNewModel.getErrorCode() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(yesOrNoNewModel.getErrorMessage());
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("获取失败");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("获取失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {

            }
        });
        new Thread((new Runnable() {
            @Override
            public void run() {
                bean.obtainHistory(2);
            }
        })).start();
        return true;
    }
}
