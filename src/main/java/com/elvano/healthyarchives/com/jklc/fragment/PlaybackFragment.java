/*
 * Shows a paged list of meeting items in a pull-to-refresh RecyclerView with a hand-built footer
 * for the load-more state, and opens a details screen when an item's content is tapped.
 * onCreateView inflates the layout, and initView wires the adapter, footer, refresh handler and
 * load-more listener. A refresh clears mList and asks getData for page 1, while load-more
 * increments pageIndex and asks for the next page. getData appends each successful page to mList,
 * the list handed to the adapter, and records the page count in pages. Each resume schedules
 * another automatic refresh.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.elvano.healthyarchives.com.jklc.activity.PlayBackDetailsActivity;
import com.elvano.healthyarchives.com.jklc.adapter.ListMeetingAdapter;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaybackFragment extends Fragment {
    private RecyclerView rcData;
    private ListMeetingAdapter adapter;
    private PtrClassicFrameLayout ptrRefresh;
    private ImageView ivLoading;
    private RelativeLayout rvLoading;
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    private View footView;
    /**
     * Handed to the adapter when it is built; the fragment only clears it or appends to it in
     * place and then calls notifyDataSetChanged, rather than replacing the list object.
     */
    private List<MeetingModel.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Read before both refresh and load-more; while it is true, both handlers skip their work
     * entirely.
     */
    private boolean mIsLoading = false;
    /**
     * 1-based number of the last page requested: refresh resets it to 1, load-more increments it
     * before the request, and a failed request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest successful response. It starts at 0, so before any response the
     * load-more check pageIndex < pages is 1 < 0 and the footer shows the no-more text.
     */
    private int pages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongliu, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs from onCreateView before any request, so mList is still empty when the adapter first
     * binds.
     */
    private void initView(View view) {
        rcData = (RecyclerView) view.findViewById(R.id.rc_data);
        ptrRefresh = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_refresh);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        rvLoading = (RelativeLayout) view.findViewById(R.id.rv_loading);
        // The footer is inflated on its own with no parent and later placed after the rows by the
        // wrapper adapter; mIvLoadingFoot and mTvFoot point into this footer, not into the
        // fragment layout.
        footView = View.inflate(getContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);//设置RecyclerView 布局
        adapter = new ListMeetingAdapter(mList, getActivity());
        rcData.setAdapter(adapter);
        // setDataAdapter registers the item listener on this inner adapter, which is also the
        // object that the later notifyDataSetChanged calls go to.
        setDataAdapter();
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerAdapterWithHF.addFooter(footView);//添加footerView
        // Replaces the plain adapter set just above, so the RecyclerView shows the wrapper, which
        // adds footView after the items.
        rcData.setAdapter(recyclerAdapterWithHF);


        //  设置下拉刷新样式
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // These load-more view callbacks only start or stop the rotation on the fragment's own
        // footer icon. init adds nothing through the adder, so the visible footer is footView,
        // whose text and visibility loadMore also sets.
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

        // Stays hidden until a load-more call shows it; the refresh handler installed here hides
        // it again.
        footView.setVisibility(View.INVISIBLE);
        //进入app时自动进入刷新状态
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
                // Posting with zero delay runs the refresh on a later pass of the message loop,
                // after onRefreshBegin has returned to the library.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsLoading) {
                            footView.setVisibility(View.INVISIBLE);
                            refreshAllData();
                        }

                    }
                }, 0);
            }
        });

        // Called by the library when the list reaches its end. It either requests the next page
        // with the footer spinning, or stops the spinner and shows the no-more text.
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!mIsLoading) {
                    // Example: pages = 3 and pageIndex = 3 goes to the "no more" branch, so page 4
                    // is never requested.
                    if (pageIndex < pages) {
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // Incremented before the request. If the request fails, getData's failure
                        // callback steps it back, so the same page is asked for next time.
                        pageIndex++;

                        getData(pageIndex);
                        // Runs as soon as the request is started; the new rows appear through the
                        // notify in getData's success callback.
                        adapter.notifyDataSetChanged();
                    } else {
                            ptrRefresh.loadMoreComplete(false);
                            mIvLoadingFoot.clearAnimation();
                            mIvLoadingFoot.setVisibility(View.INVISIBLE);
                            mTvFoot.setText("没有更多数据了");
                    }
                    // Runs after either branch whenever no load is in progress, so the last
                    // completion call made here passes true.
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
                        if (!mIsLoading) {
                            refreshAllData();
                        }

                    }
                }, 0);
            }
        });

    }

    /**
     * Starts over from page 1. The list is cleared and the adapter notified at once, so the old
     * rows disappear before the response arrives. The header is then closed and load-more
     * re-enabled without waiting, because getData only starts the request.
     */
    private void refreshAllData() {
        mList.clear();
        pageIndex = 1;
        getData(pageIndex);
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }


    /**
     * The parameter shadows the field, so the failure path writes PlaybackFragment.this.pageIndex
     * explicitly. A success with error code 0 stores pages and appends the page's items, or
     * nothing if the list is null. A non-zero code shows the server message, and a body that does
     * not parse is ignored.
     */
    private void getData(final int pageIndex) {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String jsonString) {
                MeetingModel MeetingModel = GsonUtil.parseJsonToBean(jsonString, com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingModel.class);
                if (MeetingModel != null) {
                    if (MeetingModel.getErrorCode() == 0) {
                        pages = MeetingModel.getData().getPages();
                        List<MeetingModel.DataBean.ListBean> list = MeetingModel.getData().getList();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(MeetingModel.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String messageString) {
                ToastUtil.showToast("网络异常，请求失败");
                // Example: a load-more for page 3 that fails sets the field back to 2, so the next
                // load-more asks for page 3 again; the field is never stepped below 1.
                if (PlaybackFragment.this.pageIndex > 1) {
                    PlaybackFragment.this.pageIndex--;
                }
            }
        });

        jsonBean.getInform(pageIndex, 2);

    }

    /**
     * onThumbUp does nothing here. A tap on an item's content opens PlayBackDetailsActivity with
     * that item passed as a Parcelable under the key sign_circle.
     */
    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListMeetingAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(TextView textView, MeetingModel.DataBean.ListBean infoModel) {


            }

            @Override
            public void onContentClicked(MeetingModel.DataBean.ListBean listbean) {
                Intent intent = new Intent(getActivity(), PlayBackDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("sign_circle", listbean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }
}
