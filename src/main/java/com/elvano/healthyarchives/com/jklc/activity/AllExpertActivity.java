/*
 * Shows the experts returned by the server in a pull-to-refresh list, and lets the user open an
 * expert's details or pick one. The first load starts on its own shortly after setup.
 * onRefreshBegin calls refreshAllData, which clears the shared list and starts getData; getData's
 * network callback fills that list on the UI thread and shows or hides the empty view. Picking an
 * expert posts its ExpertModel.DataBean on EventBus and closes the screen, so the choice reaches
 * whichever subscriber is registered for that type.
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
import com.elvano.healthyarchives.com.jklc.adapter.ExpertListAdapter;
import com.elvano.healthyarchives.com.jklc.entity.ExpertModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AllExpertActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.rv_not_have)
    RelativeLayout tvNone;

    /**
     * Backing list handed to ExpertListAdapter and indexed by the click callbacks. It is only
     * cleared and refilled, never reassigned.
     */
    private List<ExpertModel.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private ExpertListAdapter adapter;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views come from activity_find_cause, which must contain every id bound above.
        setContentView(R.layout.activity_find_cause);
        ButterKnife.bind(this);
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
        titleText.setText("想让哪位专家来回答");
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        adapter = new ExpertListAdapter(list,this);
        adapter.addOnRecyclerItemClickListener(new ExpertListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onContentClicked(ExpertModel.DataBean dataBean, int position) {
                // Details open only when data is loaded; the tapped entry is passed as a
                // Parcelable under the key "allExpert".
                if(list.size()>0){
                    Intent intent=new Intent(AllExpertActivity.this,ExpertDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("allExpert",dataBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onChooseClicked(int position) {
                // position indexes list directly, so it has to follow the adapter's order of that
                // same list.
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });
        rcData.setAdapter(adapter);
        // Starts the first load 150 ms after setup with an automatic refresh, which runs the same
        // handler as a manual pull.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay still moves refreshAllData to a later pass of the main message loop
                // instead of running it inside onRefreshBegin.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAllData();
                    }
                }, 0);
            }
        });
    }

    /**
     * getData only starts a background request. So the notify here shows the emptied list, and the
     * refresh header closes before the response arrives. The entries appear when the success
     * callback adds them and notifies again, and load-more is switched off after every refresh.
     */
    private void refreshAllData() {
        list.clear();
        getData();
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(false);
    }

    private void getData() {
        // obtainExpert runs on its own thread, and every list and view update in the callbacks is
        // posted back to the UI thread.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                ExpertModel recordModel = GsonUtil.parseJsonToBean(response, ExpertModel.class);
                if (recordModel != null) {
                    // Anything other than a parsed response with errorCode 0 shows the failure
                    // toast and keeps whatever the list already holds.
                    if (recordModel.getErrorCode() == 0) {
                        final List<ExpertModel.DataBean> data = recordModel.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Entries are added on the UI thread right before the adapter is
                                // notified.
                                if (data != null) {
                                    list.addAll(data);
                                }
                                adapter.notifyDataSetChanged();
                                // The empty view follows the list size after every outcome,
                                // including failures.
                                if (list.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                } else {
                                    tvNone.setVisibility(View.GONE);
                                }
                            }
                        });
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
                jsonBean.obtainExpert();
            }
        }).start();
    }

    /**
     * title_entry is bound here but has no case, so clicking it does nothing.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
        }
    }
}
