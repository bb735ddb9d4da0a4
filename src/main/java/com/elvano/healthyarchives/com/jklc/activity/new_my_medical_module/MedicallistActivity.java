/*
 * Shows a stored user's medical-check reports in a paged list with pull-to-refresh and load-more,
 * and lets the user open, upload or delete a report. Every load goes through allReport, which
 * fetches one page on a background thread and then, on the UI thread, builds a fresh adapter for
 * page 1 or appends to the existing adapter for later pages. The pageIndex and allReportRes fields
 * are shared between the load-more listener and the response handler: the total page count from
 * the last response decides whether another page is requested. Pull-to-refresh, a successful
 * delete and a refresh event of type 88 all start again from page 1.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.PrInfo;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.AllReportRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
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

public class MedicallistActivity extends BaseActivity{

    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_my_medical_list)
    RecyclerView rvMyMedicalList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Read from preferences in onCreate with -1 when no id is stored; that value is passed to
     * every request unchanged.
     */
    private int user_id;
    private SelfDialog selfDialog;
    // 分页加载
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based number of the last page requested through load-more. Load-more increments it before
     * checking, and the refresh, delete and event paths reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Every request asks for 20 rows; no code changes this.
     */
    private int pageSize = 20;
    /**
     * Last parsed list response. It is written on the network thread and read on the UI thread.
     * While it is null, load-more only advances pageIndex and sends no request.
     */
    private AllReportRes allReportRes;
    /**
     * Holds only the most recent page returned, not the whole list shown. Long-click deletion
     * removes by position from the adapter's list instead.
     */
    private List<PrInfo> mapList;
    /**
     * Created only when a page-1 response arrives. Later pages are appended to it, and long-click
     * deletion edits its data list.
     */
    private MyMedicalAdapter myMedicalAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicallist);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        titleText.setText("我的体检");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("上传体检报告");

        // Starts the first load. onCreate never calls allReport itself, so page 1 arrives only
        // through the OnRefreshListener attached below.
        refreshLayout.autoRefresh();

        // Must be set before any refresh callback runs, since the listeners read the field when
        // they fire.
        user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset matters because load-more counts up from this field. Without it, a
                // load-more after a refresh would skip the pages in between.
                pageIndex = 1;
                allReport(user_id, 1, pageSize);
            }
        });

        //加载更多
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Increment first, then compare. With totalPages 2, the first load-more moves 1 to
                // 2 and requests page 2. The next moves 2 to 3, and 3 > 2 ends loading with no
                // more data.
                pageIndex++;
                if (allReportRes!=null){
                    if (pageIndex <= allReportRes.getTotalPages()) {
                        allReport(user_id, pageIndex, pageSize);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_medicallist;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // No MT_ID extra is added here. The item click below opens the same screen with
                // MT_ID set to an existing record.
                Intent intent = new Intent(this, UploadReportActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs the request on a new background thread. Callbacks hop back to the UI thread before
     * touching views. The pageIndex parameter shadows the field, so callers reloading page 1 reset
     * the field themselves.
     */
    public void allReport(final int user_id, final int pageIndex, final int pageSize) {
        // Each call starts its own thread, so responses from overlapping calls may arrive in any
        // order. The one handled last is the one left in allReportRes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // Parsing runs off the UI thread. If the result is null, the UI runnable
                        // skips all view updates.
                        allReportRes = GsonUtil.parseJsonToBean(response, AllReportRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (allReportRes != null) {
                                    if (allReportRes.getErrorCode() == 0) {
                                        mapList = allReportRes.getPrInfoList();
                                        if (mapList != null) {
                                            // The label reflects only the page just received. A
                                            // null list leaves it as it was.
                                            if (mapList.size() <= 0) {
                                                tvNoData.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoData.setVisibility(View.GONE);
                                            }
                                        }

                                        // This is the parameter, the page this response answers,
                                        // not the shared field.
                                        if (pageIndex == 1) {
                                            // 设置布局管理器
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedicallistActivity.this);
                                            rvMyMedicalList.setLayoutManager(linearLayoutManager);
                                            // A new adapter replaces the old one on every page-1
                                            // load, so rows from earlier pages are dropped.
                                            myMedicalAdapter = new MyMedicalAdapter(mapList, MedicallistActivity.this);
                                            rvMyMedicalList.setAdapter(myMedicalAdapter);
                                            // Only the page-1 path ends the refresh indicator.
                                            // Load-more ends its own indicator below.
                                            refreshLayout.finishRefresh();
                                        } else {
                                            // Appends to the adapter made by an earlier page-1
                                            // response. This branch needs that adapter to exist
                                            // already.
                                            myMedicalAdapter.addData(mapList);
                                            myMedicalAdapter.notifyDataSetChanged();
                                            refreshLayout.finishLoadMore();
                                        }
                                        // Reattached after every response because the page-1 path
                                        // may have just replaced the adapter, and a new adapter
                                        // has no listener.
                                        myMedicalAdapter.SetItemOnClickListener(new MyMedicalAdapter.ItemOnClickListener() {
                                            @Override
                                            public void onItemOnClickListener(int position, int mt_id, View view) {
                                                Log.e("mt_id", mt_id + "");
                                                Intent intent = new Intent(MedicallistActivity.this, UploadReportActivity.class);
                                                intent.putExtra("MT_ID", mt_id);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onItemOnLongClickListener(int position, int mt_id, String srcdate) {
                                                selfDialog = new SelfDialog(MedicallistActivity.this);
                                                selfDialog.setTitle("提示");
                                                selfDialog.setMessage("删除 " + srcdate + " 体检报告?");
                                                selfDialog.setYesOnclickListener("继续删除", new SelfDialog.onYesOnclickListener() {
                                                    @Override
                                                    public void onYesClick() {
                                                        // deleteRecord runs asynchronously, so the local
                                                        // removal below happens before the server answers.
                                                        deleteRecord(mt_id);
                                                        // Removes by the adapter position from the adapter's
                                                        // list, which holds every page shown.
                                                        myMedicalAdapter.getData().remove(position);
                                                        selfDialog.dismiss();

                                                    }
                                                });
                                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                                    @Override
                                                    public void onNoClick() {
                                                        selfDialog.dismiss();
                                                    }
                                                });
                                                selfDialog.show();
                                            }
                                        });


                                    } else {
                                        // A non-zero error code shows the server's message, and
                                        // the list and adapter stay as they were.
                                        ToastUtil.showToast(allReportRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        //请求失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure swaps the list container for the tv_none view. No other
                                // code in this class changes these two views.
                                flAll.setVisibility(View.INVISIBLE);
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                // Sends the request with the method's parameters. The listener set above handles
                // the result when the request completes.
                jsonBean.allReport(user_id, pageIndex, pageSize);
            }
        }).start();
    }

    /**
     * Deletes one record on a background thread. On success it shows the server message and
     * reloads page 1; on failure it only shows a toast.
     */
    private void deleteRecord(int mt_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // Parsed off the UI thread into a final local variable, which the UI
                        // runnable then reads.
                        final DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (deleteRecordReq.getErrorCode() == 0) {
                                    ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    myMedicalAdapter.notifyDataSetChanged();
                                    // After a successful delete, the list reloads page 1 with
                                    // pageSize.
                                    pageIndex = 1;
                                    allReport(user_id, 1, pageSize);
                                } else {
                                    ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                }
                            }
                        });

                    }

                    @Override
                    public void isFailure(String error) {
                        //请求失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                jsonBean.deleteRecord(mt_id);
            }
        }).start();
    }

    /**
     * Under the greenrobot EventBus naming convention, this is delivered on the main thread. Only
     * events with refresh set and type 88 reload the list. Any other type is ignored here,
     * including the 300 posted after a suggestion is saved.
     */
    public void onEventMainThread(RefreshMyMedicalEb refreshMyMedicalEb) {
        if (refreshMyMedicalEb.isRefresh()) {
            if (refreshMyMedicalEb.getRefreshType() == 88) {
                pageIndex = 1;
                allReport(user_id, 1, pageSize);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking; these calls are paired with the matching calls in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MedicallistActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MedicallistActivity");
    }
}
