/*
 * Shows a paged, pull-to-refresh list of meetings and opens a detail screen when one is tapped. A
 * delayed autoRefresh fires onRefreshBegin, which calls refreshAllData and then getData for page
 * 1. getData runs the request on a worker thread and posts the parsed page back to the UI thread,
 * where it is appended to mList. Load-more asks for the next page while pageIndex is below pages,
 * and mIsLoading stops a second request from starting while one is in flight.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.MeetingDetailsActivity;
import com.elvano.healthyarchives.com.jklc.adapter.ListMeetingAdapter;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议列表（getInform 类型 1），与回放页相同的分页列表；点击进入会议详情。
 */
public class MeetingListFragment extends Fragment {
    private RecyclerView rcData;
    private ListMeetingAdapter adapter;
    private PtrClassicFrameLayout ptrRefresh;
    private ImageView ivLoading;
    private RelativeLayout rvLoading;
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    private View footView;
    /**
     * Backs ListMeetingAdapter: refreshAllData empties it and each successful response appends one
     * page, so items stay in page order.
     */
    private List<MeetingModel.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Set true when getData starts and cleared in every callback, even when getActivity is null,
     * so refresh and load-more can run again afterwards.
     */
    private boolean mIsLoading = false;
    /**
     * One-based number of the page last requested; load-more increments it before the request and
     * a failed request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the latest successful response; it stays 0 until one arrives, so an
     * early load-more takes the no-more branch.
     */
    private int pages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_zhongliu layout, so every id looked up in initView must exist there.
        View view = inflater.inflate(R.layout.fragment_zhongliu, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rcData = (RecyclerView) view.findViewById(R.id.rc_data);
        ptrRefresh = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_refresh);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        rvLoading = (RelativeLayout) view.findViewById(R.id.rv_loading);
        // Inflated with no parent and attached below as a footer row; its own iv_loading and
        // tv_bottom are looked up inside it, not in the fragment view.
        footView = View.inflate(getContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);//设置RecyclerView 布局
        adapter = new ListMeetingAdapter(mList, getActivity());
        rcData.setAdapter(adapter);
        // Registers the click listener on the plain adapter, so it must run after that adapter is
        // created.
        setDataAdapter();
        // Wrapping the plain adapter adds the footer row. The RecyclerView ends up with the
        // wrapper as its adapter, while notifyDataSetChanged is still called on the plain adapter.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerAdapterWithHF.addFooter(footView);//添加footerView
        rcData.setAdapter(recyclerAdapterWithHF);


        //  设置下拉刷新样式
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // The load-more view only sets the footer text and starts or stops the footer spinner. Its
        // init and setFooterVisibility are empty, so this class sets footView's visibility
        // directly.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreView madeLoadMoreView() {
                return new ILoadMoreViewFactory.ILoadMoreView() {
                    @Override
                    public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {

                    }

                    @Override
                    public void showNormal() {//显示正常状态
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void showNomore() {//加载下一页没有更多
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void showLoading() { //显示正在加载
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot);

                    }

                    @Override
                    public void showFail(Exception exception) {//加载数据失败
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean visibility) {

                    }
                };
            }
        });

        // Stays hidden until a load-more with pages left shows it; the pull-refresh handler from
        // initView hides it again.
        footView.setVisibility(View.INVISIBLE);
        //进入app时自动进入刷新状态
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 150 ms after setup and starts a refresh without a pull gesture; this
                // reaches onRefreshBegin below and loads page 1.
                ptrRefresh.autoRefresh(false);
            }
        }, 150);

        //设置下拉刷新哈
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a request is already running, the refresh indicator is closed at once
                        // instead of sending a second request.
                        if (!mIsLoading) {
                            footView.setVisibility(View.INVISIBLE);
                            refreshAllData();
                        } else {
                            ptrRefresh.refreshComplete();
                        }

                    }
                }, 0);
            }
        });

        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!mIsLoading) {
                    // For example, with pages 3 and pageIndex 2, page 3 is requested; once
                    // pageIndex reaches 3, the footer switches to the no-more text.
                    if (pageIndex < pages) {
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // Incremented before the request, so getData receives the new page and the
                        // failure path can roll it back.
                        pageIndex++;

                        getData(pageIndex);
                        // Redraws right away; the new page's items are only added later, by the
                        // success callback.
                        adapter.notifyDataSetChanged();
                    } else {
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView, and schedules
        // another automatic refresh, so returning to the screen reloads from page 1.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);

        //设置下拉刷新哈
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This handler replaces the one from initView and does not hide the footer
                        // before refreshing; the same mIsLoading guard drops an overlapping
                        // refresh.
                        if (!mIsLoading) {
                            refreshAllData();
                        } else {
                            ptrRefresh.refreshComplete();
                        }

                    }
                }, 0);
            }
        });

    }

    /**
     * The list is cleared and pageIndex reset before getData, so the first response lands in an
     * empty list.
     */
    private void refreshAllData() {
        mList.clear();
        pageIndex = 1;
        getData(pageIndex);
        adapter.notifyDataSetChanged();
        // Closes the refresh header at once, before the response arrives, and turns load-more back
        // on.
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }


    /**
     * The parameter shadows the field: the request uses the value passed in, while the failure
     * path changes the field through MeetingListFragment.this.
     */
    private void getData(final int pageIndex) {
        // Set on the calling thread before the worker starts, so any refresh or load-more in the
        // meantime is turned away.
        mIsLoading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String jsonString) {
                        final FragmentActivity activity = getActivity();
                        // Without an activity there is no UI thread to post to, so the result is
                        // dropped, but the flag is still reset.
                        if (activity == null) {
                            mIsLoading = false;
                            return;
                        }
                        // Switches to the UI thread before touching mList, pages and the adapter.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsLoading = false;
                                MeetingModel meetingModel = GsonUtil.parseJsonToBean(jsonString, MeetingModel.class);
                                if (meetingModel != null) {
                                    if (meetingModel.getErrorCode() == 0) {
                                        // pages is updated on every successful page, so the
                                        // load-more limit always follows the latest response.
                                        pages = meetingModel.getData().getPages();
                                        List<MeetingModel.DataBean.ListBean> list = meetingModel.getData().getList();
                                        if (list != null) {
                                            mList.addAll(list);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A non-zero error code shows the server's message and
                                        // leaves the list and pages as they were.
                                        ToastUtil.showToast(meetingModel.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String messageString) {
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            mIsLoading = false;
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                                mIsLoading = false;
                                // Rolls back the load-more increment so the next attempt asks for
                                // the same page. For example, a failed page 3 returns pageIndex to
                                // 2, while a failed page 1 stays at 1.
                                if (MeetingListFragment.this.pageIndex > 1) {
                                    MeetingListFragment.this.pageIndex--;
                                }
                            }
                        });
                    }
                });
                jsonBean.getInform(pageIndex, 1);
            }
        }).start();
    }

    /**
     * Only content clicks do anything; thumb-up events are accepted and ignored.
     */
    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListMeetingAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(TextView textView, MeetingModel.DataBean.ListBean infoModel) {
            }

            @Override
            public void onContentClicked(MeetingModel.DataBean.ListBean listbean) {
                Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
                // The meeting id travels as an extra, and its key must match the one
                // MeetingDetailsActivity reads.
                intent.putExtra("", listbean.getId());
                startActivity(intent);
            }

        });
    }
}
