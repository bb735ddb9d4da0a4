/*
 * Shows a paged, pull-to-refresh list of drug-guide history entries fetched from the server, and
 * opens a detail screen when an entry is tapped. onCreate binds the views and calls doBusiness.
 * doBusiness wires up the RecyclerView, a footer that shows loading state, and the refresh and
 * load-more handlers, then starts an automatic refresh 150 ms later. Refresh and load-more both go
 * through getDataFromNet, which runs the request on a worker thread and appends the parsed rows to
 * mDatasList on the UI thread. The mIsLoading flag is set before each request and cleared in both
 * callbacks; the refresh and load-more handlers check it before requesting another page.
 * mPageIndex, mTotalNum and mTotalPages decide whether another page exists.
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
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnoseGuide;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideDto;
import com.elvano.healthyarchives.com.jklc.entity.GetAllDrugGuideHistoryList;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DrugGuideHistoryListActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @BindView(R.id.tv_none)
    TextView tvNone;
    private Object dataFromNet;
    private ListRecyclerAdapterSelfDiagnoseGuide mSelfListAdapter;
    /**
     * Backing list shared with the adapter. Pages are appended in order, and only RefreshMonitor
     * clears it.
     */
    private ArrayList<DrugGuideDto> mDatasList = new ArrayList<>();
    private View footView;
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    /**
     * Set to true when getDataFromNet starts and set to false in either of its callbacks. The
     * refresh and load-more handlers both read it first.
     */
    private boolean mIsLoading = false;
    /**
     * mTotalNum and mTotalPages are taken from the latest successful response. While they stay 0,
     * load-more finds no further page.
     */
    private int mTotalNum = 0;
    /**
     * Page number sent with each request, starting at 1. Load-more raises it before fetching,
     * RefreshMonitor resets it to 1, and a failed request past page 1 lowers it back.
     */
    private int mPageIndex = 1;
    private int mTotalPages = 0;
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_guide_history_list);
        ButterKnife.bind(this);
        // The layout is set and bound before doBusiness runs, because doBusiness reads the bound
        // views.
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
        titleText.setText("用药指导历史");
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(manager);

        // Footer row that the wrapping adapter adds under the list. Its spinner image and text are
        // driven by the load-more view below and by loadMore.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        mSelfListAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mDatasList, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY_LIST,getResources(),getApplicationContext());
        // RecyclerAdapterWithHF wraps the list adapter so a footer can sit after the data rows.
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(mSelfListAdapter);

        adapter.addFooter(footView);
        rcData.setAdapter(adapter);

        // The load-more view factory only starts or stops the spinner inside footView. Its init,
        // showNormal and setFooterVisibility do nothing, so all footer content comes from
        // footView.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreViewFactory.ILoadMoreView madeLoadMoreView() {
                return new ILoadMoreViewFactory.ILoadMoreView() {

                    @Override
                    public void init(ILoadMoreViewFactory.FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {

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
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());

                    }

                    @Override
                    public void showFail(Exception exception) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean visibility) {
                    }
                };
            }
        });
        // The footer stays hidden until a load-more actually fetches a page.
        footView.setVisibility(View.INVISIBLE);
        //自动刷新
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero-delay post runs the check on a later pass of the main thread's queue
                // rather than inside the refresh callback itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mIsLoading is true while a page request is pending; the refresh is
                        // skipped then.
                        if (!mIsLoading) {
                            RefreshMonitor();
                        } else {
                            // With a request pending, only the header is closed and no new fetch
                            // starts.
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

                    // A next page is fetched only when fewer rows are held than the server total
                    // and the page counter has not passed the page count. Example: total 45, pages
                    // 3, 40 rows held and mPageIndex 2. Since 40 < 45 and 2 <= 3, page 3 is
                    // requested. Once it brings the list to 45 rows, the else branch shows the
                    // no-more text.
                    if (mDatasList.size() < mTotalNum && mPageIndex <= mTotalPages) {
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // The page is raised before the request because the worker thread in
                        // getDataFromNet reads mPageIndex when it runs. A failed request lowers it
                        // again.
                        mPageIndex++;
                        getDataFromNet();
                        mSelfListAdapter.notifyDataSetChanged();
                    } else {
                        // Passing false reports that no further pages remain, and the footer
                        // spinner is stopped and hidden.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }
                } else {
                    // While a request is pending, this call fetches nothing and reports that more
                    // may still remain.
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    /**
     * Restarts paging from the first page: hides the footer, empties the list, resets mPageIndex
     * to 1 and requests page 1. The header is closed and load-more is re-enabled right after the
     * request starts, without waiting for its result.
     */
    private void RefreshMonitor() {
        footView.setVisibility(View.INVISIBLE);
        mDatasList.clear();
        mDatasList.clear();
        mPageIndex = 1;
        getDataFromNet();
        mSelfListAdapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);

    }

    @OnClick(R.id.title_img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests page mPageIndex of size mPageSize on a new thread. The result arrives through the
     * listener set on the JsonBean, and both callbacks switch to the UI thread with runOnUiThread
     * before they touch views, the list or mIsLoading.
     */
    public void getDataFromNet() {
        mIsLoading = true;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // Parsing happens on the callback's own thread; only the parsed object is handed
                // to the UI thread.
                final GetAllDrugGuideHistoryList drugUseInfo = GsonUtil.parseJsonToBean(s, GetAllDrugGuideHistoryList.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            mIsLoading = false;
                            // An error code of 0 marks success; any other code shows the server's
                            // message as a toast.
                            if (drugUseInfo.getErrorCode()==0){
                                ArrayList<DrugGuideDto> drugGuideDtoList = drugUseInfo.getDrugGuideDtoList();
                                mTotalNum = drugUseInfo.getTotalNum();
                                mTotalPages = drugUseInfo.getTotalPages();

                                // A page with rows hides the empty text and appends the rows. An
                                // empty or missing page shows the empty text only when nothing is
                                // held yet, so earlier pages stay visible.
                                if (null != drugGuideDtoList&&drugGuideDtoList.size()>0){
                                    tvNone.setVisibility(View.GONE);
                                    mDatasList.addAll(drugGuideDtoList);

                                    if (mDatasList.size() > 0) {
                                        // setListAdapter registers the item click listener and
                                        // redraws the list.
                                        setListAdapter();
                                    } else {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    if (mDatasList.size()==0){
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{
                                ToastUtil.showToast(drugUseInfo.getErrorMessage());
                                if (mDatasList.size()==0){
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                    }
                });

            }

            @Override
            public void isFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            ToastUtil.showToast("请求失败");
                            mIsLoading = false;
                            // Undoes the increment made by loadMore, so the next load-more asks
                            // for the same page again. The counter never drops below 1.
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                            if (mDatasList.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                tvNone.setVisibility(View.GONE);
                            }

                    }
                });

            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is sent with the current page number and page size.
                jsonBean.getInfo("/drugUseGuide/infoList.action",mPageIndex,mPageSize);
            }
        });
        thread.start();
    }

    private void setListAdapter() {
        if (mSelfListAdapter != null) {
            // A tap opens DrugInterventionNewActivity with the entry's infoId under the
            // "guide_history" extra. Long presses do nothing.
            mSelfListAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnoseGuide.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object itemData, int position) {
                    DrugGuideDto itemData1 = (DrugGuideDto) itemData;
                    int infoId = itemData1.getInfoId();
                    Intent intent = new Intent(DrugGuideHistoryListActivity.this, DrugInterventionNewActivity.class);
                    intent.putExtra("guide_history",infoId);
                    startActivity(intent);

                }

                @Override
                public void onItemLongClicked(Object itemData, int position) {
                }
            });
            mSelfListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  // 统计时长
        MobclickAgent.onPageStart("DrugGuideHistoryListActivity");  //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugGuideHistoryListActivity");  //统计页面

    }


}
