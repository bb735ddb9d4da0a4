/*
 * Lists the user's physical-examination reports ten per page in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh and EventBus refresh events reset pageIndex to 1 and call
 * allReport. allReport fetches on a worker thread and updates views on the UI thread: page 1 gets
 * a fresh adapter, and later pages are appended to it. The user id is read from preferences under
 * "userId". Tapping a report opens UploadMedicalExaminationReportActivity with that report's
 * mt_id, and the title button opens the same screen without an id.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.MyMedicalAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.PrInfo;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.AllReportRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyMedicalActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_my_medical_list)
    RecyclerView rvMyMedicalList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    //用户id
    private int user_id;

    /**
     * Last parsed response. It is written on the worker thread in isSuccess and read on the UI
     * thread, including by onLoadMore to compare its total page count with pageIndex.
     */
    private AllReportRes allReportRes;

    private MyMedicalAdapter myMedicalAdapter;

    //当前页数
    private int pageIndex = 1;
    /**
     * Holds the entries of the most recently fetched page only, not every row loaded so far.
     */
    private List<PrInfo> mapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medical);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive RefreshMyMedicalEb; it is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        titleText.setText("我的体检");

        //设置“上传体检报告”为可见状态
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("上传体检报告");

        //获取本地缓存中的用户id
        user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        //加载最新的体检报告
        refreshLayout.autoRefresh();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh goes back to page 1. finishRefresh is called right away, before the
            // response arrives, and the page-1 branch in allReport calls it again.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //通过网络获取最新的体检报告
                pageIndex = 1;
                allReport(user_id, pageIndex, 10);
                refreshlayout.finishRefresh();
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //判断 当前页数是否是最大页数
                if (allReportRes != null && allReportRes.getTotalPages() == pageIndex) {
                    // Stops load-more once the last response reports a total page count equal to
                    // the current page, for example totalPages 3 after page 3 has loaded. Before
                    // any response, allReportRes is null, so the next page is requested.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }  else {
                    //上拉，增加页数
                    pageIndex++;
                    // allReport runs on another thread; the new page is appended when its
                    // response arrives.
                    allReport(user_id, pageIndex, 10);

                    // Ends the load-more gesture immediately; rows appear only when the response
                    // is handled.
                    refreshLayout.finishLoadMore();
                }

            }
        });

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate sets the layout itself.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                //页面跳转至上传体检报告
                Intent intent = new Intent(this, UploadMedicalExaminationReportActivity.class);
                // No mt_id extra is added here, unlike the item click, so the upload screen opens
                // without a report id.
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        MobclickAgent.onPageStart("MyMedicalActivity");
    }

    /**
     * 获取全部体检报告
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     */
    public void allReport(final int user_id, final int pageIndex, final int pageSize) {
        // Fetches one page. The worker thread registers callbacks on a new JsonBean, then calls
        // jsonBean.allReport, and the callbacks switch back to the UI thread before touching
        // views.
        CommonUtils.setRotateAnimation(ivLoading);
        //开启子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        //解析数据
                        allReportRes = GsonUtil.parseJsonToBean(response, AllReportRes.class);
                        //切换进主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null parse result skips all view updates for this response.
                                if (allReportRes != null) {
                                    if (allReportRes.getErrorCode() == 0) {
                                        mapList = allReportRes.getPrInfoList();
                                        // When the page list is null, the no-data text keeps
                                        // whatever visibility it had before. An empty page shows
                                        // it, and a non-empty page hides it.
                                        if (mapList != null) {
                                            //判断数据是否存在
                                            if (mapList.size()<=0) {
                                                tvNoData.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoData.setVisibility(View.GONE);
                                            }
                                        }
                                        // The adapter is created for page 1 (or if it does not
                                        // exist yet). Later pages are appended through addData.
                                        if (pageIndex == 1 || myMedicalAdapter == null) {
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyMedicalActivity.this);
                                            rvMyMedicalList.setLayoutManager(linearLayoutManager);
                                            //初始化adapter
                                            myMedicalAdapter = new MyMedicalAdapter(mapList, MyMedicalActivity.this);
                                            rvMyMedicalList.setAdapter(myMedicalAdapter);
                                            refreshLayout.finishRefresh();
                                        } else if (mapList != null) {
                                            //添加数据
                                            myMedicalAdapter.addData(mapList);
                                        }

                                        //item点击事件
                                        myMedicalAdapter.SetItemOnClickListener(new MyMedicalAdapter.ItemOnClickListener() {
                                            // The click listener is attached again after every
                                            // successful response, each time to the current
                                            // adapter.
                                            @Override
                                            public void onItemOnClickListener(int position, int mt_id, View view) {
                                                //当列表的子项被点击时，获取此时报告的id，跳转至编辑页面
                                                Intent intent = new Intent(MyMedicalActivity.this, UploadMedicalExaminationReportActivity.class);
                                                intent.putExtra("mt_id", mt_id);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onItemOnLongClickListener(int position, int mt_id, String date) {

                                            }
                                        });
                                    } else {
                                        // Shows the server's message when the error code is not 0;
                                        // the list stays as it was.
                                        ToastUtil.showToast(allReportRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        //切换进主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On network failure, the whole list frame is hidden and the
                                // tvNone message is shown in its place.
                                flAll.setVisibility(View.INVISIBLE);
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                //通过网络请求最新的体检报告
                jsonBean.allReport(user_id, pageIndex, pageSize);
            }
        }).start();
    }

    /**
     * 接收刷新事件，重新加载体检报告
     *
     * @param refreshMyMedicalEb
     */
    public void onEventMainThread(RefreshMyMedicalEb refreshMyMedicalEb) {
        // Only events with isRefresh true and refresh type 1 reload the list from page 1; other
        // types are ignored.
        if (refreshMyMedicalEb.isRefresh() && refreshMyMedicalEb.getRefreshType() == 1) {
            //获取数据
            pageIndex = 1;
            allReport(user_id, pageIndex, 10);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyMedicalActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
