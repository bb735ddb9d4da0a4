/*
 * Shows a paged list of health news items fetched from the network, with pull-to-refresh and
 * load-more. onCreateView wires the RecyclerView, its footer, the refresh handler and the
 * load-more listener. onStart, a refresh and a load-more all go through getInfoFromNet, which
 * checks connectivity, sends the request on a new thread and hands the parsed page back to the UI
 * thread, where it is appended to mHealthNewsArrayList. The shared fields mPageIndex, mIsLoading,
 * mTotalNum and mTotalPages stop requests from overlapping and mark the end of the list. Tapping
 * an item opens a details screen, and on stop the tapped item and its text are posted on EventBus
 * when canPost is set.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.InformationDetails;
import com.elvano.healthyarchives.com.jklc.adapter.HealthInformationAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.MultiItemInfomation;
import com.elvano.healthyarchives.com.jklc.entity.GetAllInfomations;
import com.elvano.healthyarchives.com.jklc.entity.HealthNews;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 健康咨询的Fragment
 */
public class HealthyInformationFragment extends Fragment {

    private TextView title;
    private RecyclerView mRvInfor;
    private LinearLayoutManager mLayoutManager;
    private MultiItemInfomation mAdapter;
    private PtrClassicFrameLayout ptrRefresh;
    private GetAllInfomations getAllInfomations;
    private ImageView btn_back;
    /**
     * Stays true until the first reply that brings a non-empty page; while it is true, onStart
     * repeats the request and a successful reply does not scroll.
     */
    private boolean mIsFirst;
    private View mTvNone;
    private ImageView mIvLoading;
/**
 * The spinner inside the list footer, separate from mIvLoading in the main layout.
 */
private View mIvLoadingFoot;
    private String mContents;
    private HealthNews mNews;
    /**
     * The gate checked by sendEventBusInfo; it starts false.
     */
    private boolean canPost = false;
    /**
     * The 1-based page number sent with each request. It is raised before a load-more request and
     * lowered again when that request fails or no network is found, but never below 1.
     */
    private int mPageIndex = 1;
    /**
     * The number of items per page; it is also used to find the scroll position of the newest
     * page.
     */
    private int mPageSize = 5;
    /**
     * Holds every item accepted so far, across pages, in arrival order; click positions index into
     * it and a refresh empties it.
     */
    ArrayList<HealthNews> mHealthNewsArrayList = new ArrayList<>();
    /**
     * Totals from the last successful reply. Both stay 0 until then, so a load-more before any
     * reply stops at once, because 0 items >= 0.
     */
    private int mTotalNum = 0;
    private View footView;
    private TextView mTvFoot;
    private int mTotalPages;
    /**
     * True from the moment a request thread is started until its callback runs; while it is set,
     * refresh and load-more start nothing new.
     */
    private boolean mIsLoading = false;
    private HealthInformationAdapter healthInformationAdapter;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //umeng
        MobclickAgent.openActivityDurationTrack(false);

        mIsFirst = true;

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.healthy_consultation_fragment, container,false);

        title = (TextView) v.findViewById(R.id.title_text);
        mRvInfor = (RecyclerView) v.findViewById(R.id.lv_information);
        ptrRefresh = (PtrClassicFrameLayout) v.findViewById(R.id.ptr_refresh);
        // The footer comes from its own layout and is added to the wrapping adapter, so it sits
        // after the last news item; both the load-more view below and getInfoFromNet set its text
        // and spinner.
        footView = inflater.inflate(R.layout.item_bottom, container, false);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView)footView.findViewById(R.id.tv_bottom);
        title.setText("健康资讯");
        btn_back = (ImageView) v.findViewById(R.id.title_img_back);
        btn_back.setVisibility(View.GONE);
        mTvNone=v.findViewById(R.id.tv_none);
        mIvLoading=(ImageView) v.findViewById(R.id.iv_loading);
        mLayoutManager = new LinearLayoutManager(ExitApplication.context);
        mRvInfor.setLayoutManager(mLayoutManager);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        mAdapter = new MultiItemInfomation(mHealthNewsArrayList, getResources());
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        mRvInfor.setAdapter(recyclerAdapterWithHF);
        // The library's load-more view is replaced by one whose methods only set this footer's
        // text and spinner; the init and visibility calls do nothing.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory()
        {
            @Override
            public ILoadMoreView madeLoadMoreView()
            {
                return new ILoadMoreView()
                {
                    @Override
                    public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener)
                    {

                    }

                    @Override
                    public void showNormal() {
                    }

                    @Override
                    public void showNomore() {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void showLoading() {
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getContext());
                    }

                    @Override
                    public void showFail(Exception exception) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean isVisible) {

                    }
                };
            }
        });
        // Hidden until the first load-more starts, so an empty or short list shows no footer.
        footView.setVisibility(View.INVISIBLE);

        // Starts a refresh 150 ms after the view is built. If the request begun in onStart is
        // still in flight, the mIsLoading check below drops this refresh and only closes the
        // header.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A 0 ms delay runs the reload on a later pass of this thread's message loop
                // rather than inside the library callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh that arrives while a request is in flight is dropped, and the
                        // header is closed at once.
                        if (!mIsLoading) {
                            footView.setVisibility(View.INVISIBLE);
                            // The list is emptied and paging restarts at 1 before the request is
                            // sent, so the notify below shows an empty list until the reply
                            // arrives, and the header closes at once rather than waiting for it.
                            mHealthNewsArrayList.clear();
                            mPageIndex = 1;
                            getInfoFromNet();
                            mAdapter.notifyDataSetChanged();
                            ptrRefresh.refreshComplete();
                            ptrRefresh.setLoadMoreEnable(true);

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
                    // Stops when every item the server counted is held, or when the current page
                    // is past the last one; e.g. with 12 in total and 12 held, the footer reads no
                    // more data and no request is sent.
                    if (mHealthNewsArrayList.size() >= mTotalNum || mPageIndex > mTotalPages) {
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                        return;
                    }
                    footView.setVisibility(View.VISIBLE);
                    ptrRefresh.loadMoreComplete(true);
                    mTvFoot.setText("正在加载");
                    CommonUtils.setRotateAnimation(mIvLoadingFoot, getContext());
                    mIvLoadingFoot.setVisibility(View.VISIBLE);
                    // The page index moves forward before the request is sent, and a failed
                    // request moves it back, so a retry asks for the same page again.
                    mPageIndex++;
                    getInfoFromNet();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        return v;
    }


    @Override
    public void onResume() {
        //umeng数据统计
        super.onResume();
        MobclickAgent.onPageStart("HealthyInformation_Fragment");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("HealthyInformation_Fragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start before the first non-empty page arrives hides both the list and the empty
        // view and asks again; after that, returning to the fragment keeps what is loaded.
        if (mIsFirst) {
            mTvNone.setVisibility(View.GONE);
            mRvInfor.setVisibility(View.GONE);
            getInfoFromNet();
        }
    }


    /**
     * Fetches page mPageIndex with mPageSize items. With no network it only updates the footer,
     * moves the page index back and shows a toast, leaving mIsLoading and load-more as they were.
     * Otherwise it turns load-more off, marks a request as in flight and sends the request from a
     * new thread; the reply callbacks clear mIsLoading and do their view work through
     * runOnUiThread.
     */
    private void getInfoFromNet() {
        int netType = getNetType();
        // getNetType returns 0 both when there is no active network and when the active one is
        // neither mobile nor Wi-Fi, so both cases take this branch.
        if (netType == 0) {
            mRvInfor.setVisibility(View.VISIBLE);
            mIvLoadingFoot.clearAnimation();
            mTvFoot.setText("暂无网络，请稍后再试");
            if (mPageIndex > 1) {
                mPageIndex--;
            }
            ToastUtil.showToast("暂无网络，请稍后再试");
        } else {
            ptrRefresh.setLoadMoreEnable(false);
            mIsLoading = true;
            // Each request gets a fresh thread; mPageIndex and mPageSize are read on that thread
            // when getInfomationData runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JsonBean jsonBean = new JsonBean();

                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(final String response) {
                            mIsLoading = false;
                            // getActivity() returns null once the fragment is detached, so a reply
                            // that arrives late is ignored.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIvLoadingFoot.clearAnimation();
                                    // The JSON is parsed on the UI thread and checked for null
                                    // before getErrorCode() is called on the result.
                                    getAllInfomations = GsonUtil.parseJsonToBean(response, GetAllInfomations.class);
                                    // A null parse result or a non-zero error code goes to the
                                    // else branch below.
                                    if (getAllInfomations != null && getAllInfomations.getErrorCode() == 0) {
                                        if (getAllInfomations != null) {
                                            mTotalPages = getAllInfomations.getTotalPages();
                                            mTotalNum = getAllInfomations.getTotalNum();
                                            ArrayList<HealthNews> list = getAllInfomations.getList();
                                            if (list != null && list.size() > 0) {
                                                for (int i = 0; i < list.size(); i++) {
                                                    HealthNews healthNews = list.get(i);
                                                    String title = healthNews.getTitle();
                                                    String context = healthNews.getContext();
                                                    // Items with neither a title nor a context are
                                                    // dropped, so the held count can stay below
                                                    // mTotalNum even after the last page.
                                                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(context)) {

                                                    } else {
                                                        mHealthNewsArrayList.add(healthNews);
                                                        // This is checked after each accepted item, so the
                                                        // last one decides; e.g. with mTotalNum 12, the item
                                                        // that brings the count to 12 turns load-more off.
                                                        if (mHealthNewsArrayList.size() >= mTotalNum) {
                                                            ptrRefresh.setLoadMoreEnable(false);
                                                        } else {
                                                            ptrRefresh.setLoadMoreEnable(true);
                                                        }
                                                    }
                                                }
                                                mTvNone.setVisibility(View.GONE);
                                                mRvInfor.setVisibility(View.VISIBLE);
                                                // The click handler is registered again on every
                                                // reply that brings a non-empty page.
                                                mAdapter.addOnRecyclerItemClickListener(new MultiItemInfomation.OnRecyclerItemClickListener() {
                                                    @Override
                                                    public void onClicked(View v, int position, ArrayList<HealthNews> mBloodGlucoseList) {
                                                        // position indexes mHealthNewsArrayList; the chosen
                                                        // item and its context are kept for sendEventBusInfo
                                                        // in onStop.
                                                        mNews = mHealthNewsArrayList.get(position);
                                                        Intent intent = new Intent(getActivity(), InformationDetails.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putParcelable("druguseinformation", mNews);
                                                        int is_collect = mNews.getIs_collect();
                                                        LogUtil.e("is_collect = ", is_collect + "");

                                                        // The item's is_collect value goes under the key
                                                        // change_data_position, beside the parcelable item
                                                        // under druguseinformation.
                                                        intent.putExtra("change_data_position", is_collect);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                        mContents = mHealthNewsArrayList.get(position).getContext();
                                                    }
                                                });
                                                // 滚动到上次看的位置
                                                if (!mIsFirst) {
                                                    // mPageIndex has already been raised for this page,
                                                    // so with page 3 and size 5 the list scrolls to
                                                    // position 10, which is the first item of the page
                                                    // just added when no item was dropped.
                                                    mLayoutManager.scrollToPositionWithOffset((mPageIndex - 1) * mPageSize, 0);
                                                }
                                                mIsFirst = false;

                                            } else if (mHealthNewsArrayList.size() == 0) {
                                                mTvNone.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    } else {
                                        // The list is hidden here even when earlier pages are
                                        // held.
                                        mTvNone.setVisibility(View.VISIBLE);
                                        mRvInfor.setVisibility(View.GONE);
                                        // Shows the server's message, or a generic text when the
                                        // reply could not be parsed.
                                        ToastUtil.showToast(getAllInfomations == null ? "网络请求错误" : getAllInfomations.getErrorMessage());
                                    }
                                }
                            });
                        }

                        @Override
                        public void isFailure(String error) {
                            // mIsLoading and the page index are reset on the callback's thread
                            // before the switch to the UI thread, so a failure that arrives after
                            // the fragment is detached still resets them.
                            mIsLoading = false;
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvFoot.setText("加载失败，请稍后再试");
                                    mIvLoadingFoot.clearAnimation();
                                    // After a failure, load-more is turned back on so the user can
                                    // try again; the page index has been moved back.
                                    ptrRefresh.setLoadMoreEnable(true);
                                    ptrRefresh.loadMoreComplete(true);
                                    // As with an error reply, the list is hidden and the empty
                                    // view shown, whatever was loaded before.
                                    mTvNone.setVisibility(View.VISIBLE);
                                    mRvInfor.setVisibility(View.GONE);
                                    ToastUtil.showToast("网络请求错误");
                                }
                            });
                        }
                    });

                    jsonBean.getInfomationData(mPageIndex, mPageSize);
                }
            }).start();

        }
    }


    //设置加载圈
    private void setRotateAnimation(View view) {
        // The loaded anim_rotate_long animation gets a linear interpolator, so the view turns at a
        // steady rate.
        Animation animationRotate = AnimationUtils.loadAnimation(ExitApplication.context, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs on every stop, so leaving the screen after opening an item hands the item and
        // its text to EventBus subscribers whenever sendEventBusInfo's conditions hold.
        sendEventBusInfo();
    }

    private void sendEventBusInfo() {
        // An item must have been tapped and canPost must be set; the HealthNews object and then
        // its context string are posted as two separate events.
        if (mNews != null && canPost) {
            EventBus.getDefault().post(mNews);
            EventBus.getDefault().post(mContents);
        }
    }
    /**
     * Maps the active network to 1 for Wi-Fi, 2 for mobile and 0 for anything else or none; it
     * calls getActivity(), so the fragment must be attached.
     */
    public int getNetType() {
        ConnectivityManager connMgr = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        int netType = 0;
        if(networkInfo!=null){
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = 2;
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            }
        }
        return netType;
    }

}
