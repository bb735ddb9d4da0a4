/*
 * Shows a paged list of ListBeanModel items with pull-to-refresh, load-more, a thumb-up toggle on
 * each row and a tap that opens a details screen. initView only builds the views and the footer.
 * onResume posts an auto-refresh and installs the refresh and load-more handlers each time the
 * fragment resumes. Both paths call receiveSort, which sets mIsLoading and sends the request from
 * a worker thread. Back on the UI thread, it appends the page to mList, updates pages and total,
 * and clears the flag. Load-more stops once mList holds total items or pageIndex exceeds pages.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.elvano.healthyarchives.com.jklc.activity.NaturopathyDetailsActivity;
import com.elvano.healthyarchives.com.jklc.adapter.ListZhongLiuAdapter;
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.entity.NewCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TypicalCaseModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TangNiaoBingFragment extends Fragment{

    private RecyclerView                rcData;
    private ListZhongLiuAdapter adapter;
    private PtrClassicFrameLayout ptrRefresh;
    private ImageView ivLoading;
    private RelativeLayout rvLoading;
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    /**
     * Thumb state of the item tapped most recently, copied when the request is sent. Each success
     * callback reads the value captured for its own request.
     */
    private int thumbupNum;
    /**
     * Item count reported by the latest successful response; load-more continues only while mList
     * holds fewer items than this.
     */
    private int total;
    /**
     * Handed to the adapter when it is built; refresh clears it and each successful page appends
     * to it in place.
     */
    private List<ListBeanModel> mList = new ArrayList<>();
    private View footView;
    /**
     * 1-based page last requested: reset to 1 on refresh, incremented by load-more and stepped
     * back by a failed request.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest successful response. It is 0 before the first one, and together
     * with total at 0 this makes an early load-more show the no-more text.
     */
    private int pages;
    /**
     * Set in receiveSort and cleared in each of its callbacks. While it is set, refresh closes its
     * header at once and load-more only reports completion.
     */
    private boolean mIsLoading= false; // 是否已经在加载数据了
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongliu, container, false);
        initView(view);
        return view;
    }


    /**
     * Builds views only; unlike the handlers that onResume installs, nothing here starts a
     * request.
     */
    private void initView(View view) {
        rcData = (RecyclerView) view.findViewById(R.id.rc_data);
        ptrRefresh = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_refresh);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        rvLoading = (RelativeLayout) view.findViewById(R.id.rv_loading);

        // Inflated on its own with no parent and placed after the rows by the wrapper adapter;
        // mIvLoadingFoot and mTvFoot refer to views inside this footer.
        footView = View.inflate(getContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);//设置RecyclerView 布局
        adapter = new ListZhongLiuAdapter(mList, getActivity(),false);
        rcData.setAdapter(adapter);
        // The thumb-up and content listeners are registered on this inner adapter before it is
        // wrapped with the footer.
        setDataAdapter();
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerAdapterWithHF.addFooter(footView);//添加footerView
        // Replaces the plain adapter set above, so the RecyclerView shows the wrapper with
        // footView after the rows.
        rcData.setAdapter(recyclerAdapterWithHF);


        //  设置下拉刷新样式
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // These callbacks only start or stop the footer icon's rotation; init adds nothing through
        // the adder, so footView stays the only footer, and loadMore sets its text and visibility.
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

        // Stays hidden until load-more reveals it and is hidden again at each refresh that starts
        // a request.
        footView.setVisibility(View.INVISIBLE);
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
                // Deferred with zero delay so the work runs after onRefreshBegin has returned to
                // the library.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsLoading) {
                            footView.setVisibility(View.INVISIBLE);
                            refreshAllData();
                        } else {
                            // A request is still running, so the header is closed right away and
                            // no second request is started.
                            ptrRefresh.refreshComplete();
                        }

                    }
                }, 0);
            }
        });

        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!mIsLoading) { //说明没有在加载中
                // Example: with total 25 and pages 3, after pages 1 and 2 mList holds 20 and
                // pageIndex is 2, so page 3 is requested. Once it arrives, mList holds 25 and the
                // no-more branch runs.
                if (mList.size() < total && pageIndex <= pages) {
                    footView.setVisibility(View.VISIBLE);
                    ptrRefresh.loadMoreComplete(true);
                    mTvFoot.setText("正在加载");
                    CommonUtils.setRotateAnimation(mIvLoadingFoot, getActivity().getApplicationContext());
                    mIvLoadingFoot.setVisibility(View.VISIBLE);
                    // Incremented before the request; a failed request steps it back so that the
                    // same page is requested again.
                    pageIndex++;
                    receiveSort(pageIndex, 3);
                    // Notifies right after the request starts; the new rows appear through the
                    // notify in receiveSort's success path.
                    adapter.notifyDataSetChanged();
                } else {
                    ptrRefresh.loadMoreComplete(false);
                    mIvLoadingFoot.clearAnimation();
                    mIvLoadingFoot.setVisibility(View.INVISIBLE);
                    mTvFoot.setText("没有更多数据了");
                }
                } else {
                    // While a request is running, this only reports load-more as complete with
                    // true and requests nothing.
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    /**
     * Starts over from page 1 with an empty list, notified at once; the header is closed and
     * load-more re-enabled without waiting for the response.
     */
    private void refreshAllData() {
        mList.clear();
        pageIndex = 1;
        receiveSort(pageIndex, 3);
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }


    //    start 接口B	获取典型病例条目列表
    private void receiveSort(final int pageIndex, final int typeArticle) {
        mIsLoading = true;
        // The request is started from a worker thread, so each callback moves back to the UI
        // thread before it touches mList, views or toasts. A response after the fragment detaches
        // is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The listener is attached before the request is sent from this worker thread, so
                // no response can arrive before a listener exists.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String jsonString) {
                        final Activity activity = getActivity();
                        // Without an activity there is nothing to post to, so the response is
                        // discarded; the flag is still cleared so that later requests are not
                        // blocked.
                        if (activity == null) {
                            mIsLoading = false;
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first, so a body that does not parse or a non-zero error
                                // code still leaves the fragment ready for the next request.
                                mIsLoading = false;
                                TypicalCaseModel receiveSortRes = GsonUtil.parseJsonToBean(jsonString, com.elvano.healthyarchives.com.jklc.entity.responsebean.TypicalCaseModel.class);
                                if (receiveSortRes != null) {
                                    if (receiveSortRes.getErrorCode() == 0) {
                                        // Overwritten by every successful page, so the load-more
                                        // check always compares against the latest counts from the
                                        // server.
                                        pages = receiveSortRes.getData().getPages();
                                        total = receiveSortRes.getData().getTotal();
                                        List<ListBeanModel> list = receiveSortRes.getData().getList();
                                        if (list != null) {
                                            mList.addAll(list);
                                        }

                                        // This code already runs on the UI thread, so
                                        // runOnUiThread executes the notify immediately instead of
                                        // queueing it.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        ToastUtil.showToast(receiveSortRes.getErrorMessage());
                                    }
                                }

                            }
                        });

                    }

                    @Override
                    public void isFailure(String messageString) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            mIsLoading = false;
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                                mIsLoading = false;
                                // Example: a failed request for page 3 sets the field back to 2,
                                // so the next load-more asks for page 3 again; page 1 is never
                                // stepped below 1.
                                if (TangNiaoBingFragment.this.pageIndex > 1) {
                                    TangNiaoBingFragment.this.pageIndex--;
                                }
                            }
                        });

                    }
                });
                jsonBean.getTypicalCase(pageIndex, typeArticle);
            }
        }).start();

    }
//    end



    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListZhongLiuAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(final TextView textView, ListBeanModel infoModel) {

                // Disabled until the request answers and re-enabled in both the success and
                // failure callbacks, so a view can have only one request in flight at a time.
                textView.setClickable(false);
                final int newDataThumbupNum = infoModel.getIsNotThumbupNum();
                thumbupNum = infoModel.getIsNotThumbupNum();
                int id = infoModel.getId();
                // The state sent is the opposite of the current one: state 1 sends 2, state 2
                // sends 1, and any other value keeps the default 2.
                int thumbType = 2;
                switch (newDataThumbupNum) {
                    case 1:
                        thumbType = 2;
                        break;
                    case 2:
                        thumbType = 1;
                        break;
                }
                // Captured as finals for the anonymous listener; on success, newDataThumbupNum,
                // not the thumbupNum field, decides which update runs.
                final int finalThumbType = thumbType;
                final ListBeanModel finalInfoModel = infoModel;

                JsonBean jsonBean1 = new JsonBean();

                jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String jsonString) {
                        textView.setClickable(true);
                        NewCommonEntity commonEntity = GsonUtil.parseJsonToBean(jsonString, NewCommonEntity.class);
                        if (commonEntity != null) {

                            int errorCode = commonEntity.getErrorCode();
                            // Only error code 0 changes the model and the view. Any other code, a
                            // body that does not parse, or a network failure shows a toast and
                            // leaves the item unchanged.
                            switch (errorCode) {
                                case 0:
                                    // Switches on the value captured for this request. State 1
                                    // becomes 2 with count −1 and a grey icon;
                                    // state 2 becomes 1 with count +1 and a blue icon.
                                    switch (newDataThumbupNum) {
                                        case 1:
                                            finalInfoModel.setIsNotThumbupNum(2);
                                            // Example: a count of 10 in state 1 shows 9, stores 9
                                            // and sets state 2. The text is computed from the old
                                            // count before the model is updated.
                                            textView.setText("" + (finalInfoModel.getThumbupNum() - 1));
                                            finalInfoModel.setThumbupNum((finalInfoModel.getThumbupNum() - 1));
                                            Drawable drawable = textView.getContext().getResources().getDrawable(R.drawable.zan_low);
                                            // setCompoundDrawables draws using the drawable's
                                            // bounds, so they are set to its minimum size first.
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            textView.setCompoundDrawables(drawable, null, null, null);
                                            textView.setTextColor(textView.getResources().getColor(R.color.black888));
                                            break;
                                        case 2:
                                            finalInfoModel.setIsNotThumbupNum(1);
                                            textView.setText("" + (finalInfoModel.getThumbupNum() + 1));
                                            finalInfoModel.setThumbupNum((finalInfoModel.getThumbupNum() + 1));
                                            Drawable drawable1 = textView.getContext().getResources().getDrawable(R.drawable.zan_high);
                                            // Same bounds step for the highlighted icon; a count
                                            // of 10 in state 2 becomes 11 in state 1.
                                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                            textView.setCompoundDrawables(drawable1, null, null, null);
                                            textView.setTextColor(textView.getResources().getColor(R.color.blue22));
                                            break;
                                    }
                                    break;
                                default:
                                    ToastUtil.showToast("点赞失败");
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("点赞失败");
                        }
                    }

                    @Override
                    public void isFailure(String messageString) {
                        textView.setClickable(true);
                        ToastUtil.showToast("点赞失败");
                    }
                });
                // Sent only after the listener is attached; the id and the opposite state both
                // come from the tapped item.
                jsonBean1.NaturopathyThumbUp(id, finalThumbType, "B");

            }

            @Override
            public void onContentClicked(ListBeanModel infoModel) {
                Intent intent = new Intent(getActivity().getApplicationContext(), NaturopathyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "B");
                bundle.putParcelable("sign_circle", infoModel);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

}
