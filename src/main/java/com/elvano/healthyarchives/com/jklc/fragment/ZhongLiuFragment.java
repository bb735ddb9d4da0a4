/*
 * Shows a paged list of type-1 articles with pull-to-refresh, load-more paging, a like toggle on
 * each row and a tap-through to a detail screen. onCreateView builds the list and its footer once.
 * Every onResume registers the refresh and load-more handlers again and schedules an automatic
 * refresh. A refresh clears the list and requests page 1, and a load-more requests the next page.
 * Each successful reply appends its items to mList, which the adapter displays, and stores the
 * server's page and item counts. mIsLoading is shared by both paths, so a refresh or load-more is
 * skipped while a page request is pending.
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

public class ZhongLiuFragment extends Fragment {


    private RecyclerView rcData;
    private PtrClassicFrameLayout ptrRefresh;
    private ImageView ivLoading;
    /**
     * Backing list handed to the adapter. A refresh clears it and each successful page reply
     * appends to it, in the order the replies arrive.
     */
    private List<ListBeanModel> mList = new ArrayList<>();
    private ListZhongLiuAdapter adapter;
    private RelativeLayout rvLoading;
    private View footView;

    /**
     * Page count and total item count from the last successful reply. Both stay 0 until one
     * arrives, so a load-more before that goes straight to the no-more state.
     */
    private int pages;
    private int total;
    /**
     * Number of the page most recently requested. A refresh resets it to 1, a load-more raises it
     * before sending, and a failed reply lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Spinner and label inside footView. Both the load-more listener and the load-more view
     * factory drive them.
     */
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    /**
     * Set when receiveSort starts and cleared on every reply path, including unparseable replies
     * and replies that arrive after detach.
     */
    private boolean mIsLoading = false;
    /**
     * Holds the like flag of the item tapped last. Each reply reads the value captured for its own
     * request.
     */
    private int thumbupNum;//是否点赞

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongliu,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rcData = (RecyclerView) view.findViewById(R.id.rc_data);
        ptrRefresh = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_refresh);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        rvLoading = (RelativeLayout) view.findViewById(R.id.rv_loading);

        // Inflated without a parent so it can be handed to the header/footer wrapper below.
        footView = View.inflate(getContext(), R.layout.item_bottom,null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        adapter = new ListZhongLiuAdapter(mList,getActivity(),false);
        rcData.setAdapter(adapter);
        // Row callbacks are registered on the inner adapter, which keeps handling them after it is
        // wrapped.
        setDataAdapter();

        // The wrapper shows footView as an extra last row. Data changes are still reported on the
        // inner adapter.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // The factory's view adds no footer of its own: init and setFooterVisibility do nothing,
        // and the other states only start or stop the footer spinner.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreView madeLoadMoreView() {
                return new ILoadMoreView() {
                    @Override
                    public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {

                    }

                    @Override
                    public void showNormal() {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void showNomore() {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void showLoading() {
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot);
                    }

                    @Override
                    public void showFail(Exception exception) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean visible) {

                    }
                };
            }
        });
        // Stays hidden until a load-more actually starts fetching a page.
        footView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, including a return from the detail screen, the list reloads from page 1
        // after a 150 ms delay.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        },150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The loading check runs in a posted task, so it happens after onRefreshBegin has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mIsLoading is true while a page request is pending; the refresh is
                        // skipped then.
                        if(!mIsLoading){
                            footView.setVisibility(View.INVISIBLE);
                            refreshAllData();
                        }else {
                            // Ends the pull animation without clearing the list, so the pending
                            // page reply still has its earlier pages to append to.
                            ptrRefresh.refreshComplete();
                        }
                    }
                }, 0);
            }

        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(!mIsLoading){
                    // More data exists only while fewer items are held than the server total and
                    // the current page does not exceed the page count. For example, with total 25,
                    // pages 3 and 20 items loaded at pageIndex 2, page 3 is requested.
                    if(mList.size()<total&&pageIndex<=pages){
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);

                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot,getActivity().getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // Raised before the request is sent, and isFailure lowers it again.
                        pageIndex++;
                        receiveSort(pageIndex,typeArticle());
                        adapter.notifyDataSetChanged();
                    }else {
                        // No more pages: the spinner stops and is hidden, and the footer text
                        // switches to the no-more message.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }

                } else {
                    // A page request is already pending, so this load-more finishes without
                    // fetching.
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    /**
     * The list is cleared and shown empty at once. The pull animation ends right away instead of
     * waiting for page 1, which is appended when its reply arrives. Load-more is then enabled for
     * the new result set.
     */
    private void refreshAllData() {
        mList.clear();
        pageIndex = 1;
        receiveSort(pageIndex,typeArticle());
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * 所有文章列表
     */
    /**
     * 文章类型:肿瘤为 1
     */
    protected int typeArticle() {
        // Protected, so a subclass can return another article type. Refresh and load-more both
        // call it for every request.
        return 1;
    }

    /**
     * Sends one page request and returns. The list changes only later, in the reply callbacks.
     */
    private void receiveSort(final int pageIndex, final int typeArticle) {
        mIsLoading = true;
        // The request is started from a worker thread. Its callbacks post back to the UI thread
        // because they touch mList and views. A reply after the fragment detaches is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        final Activity activity = getActivity();
                        if (activity == null) {
                            mIsLoading = false;
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsLoading = false;
                                TypicalCaseModel receiveSortRes = GsonUtil.parseJsonToBean(response, TypicalCaseModel.class);
                                // If the reply cannot be parsed into a model, nothing changes and
                                // no message is shown. mIsLoading is already cleared, so paging
                                // can try again.
                                if(receiveSortRes!=null){
                                    if(receiveSortRes.getErrorCode()==0){
                                        // Every successful reply overwrites both counts, so they
                                        // follow the server's latest figures.
                                        pages = receiveSortRes.getData().getPages();
                                        total = receiveSortRes.getData().getTotal();
                                        List<ListBeanModel> list = receiveSortRes.getData().getList();
                                        if(list!=null){
                                            mList.addAll(list);
                                        }
                                        // Code here already runs on the UI thread, so
                                        // Activity.runOnUiThread runs this notify immediately.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    }else {
                                        // A non-zero error code shows the server's message and
                                        // leaves the list and counts unchanged.
                                        ToastUtil.showToast(receiveSortRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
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
                                // Only load-more pages are rolled back, and a refresh stays at
                                // page 1. Example: a failed request for page 3 leaves pageIndex at
                                // 2, so the next load-more asks for page 3 again.
                                if (ZhongLiuFragment.this.pageIndex > 1) {
                                    ZhongLiuFragment.this.pageIndex--;
                                }
                            }
                        });
                    }
                });
                jsonBean.getTypicalCase(pageIndex, typeArticle);
            }
        }).start();
    }

    /**
     * Wires the adapter's row callbacks: a like toggle that sends one request per tap, and a
     * content tap that opens the detail screen.
     */
    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListZhongLiuAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(final TextView textView, final ListBeanModel listBean) {
                // Further taps on this view are ignored until the request replies with success or
                // failure, so one tap yields one request.
                textView.setClickable(false);
                thumbupNum = listBean.getIsNotThumbupNum();//1 已点赞；2 没点赞
                final int newDataThumbupNum = thumbupNum;
                int id = listBean.getId();
                // Maps the current state to an action: not liked (2) sends a like (1), and liked
                // (1) sends an unlike (2). Any other state falls back to unlike.
                int thumbType = 2;// 1：点赞       2：取消点赞
                if(thumbupNum==2){
                    thumbType = 1;
                }else if(thumbupNum==1){
                    thumbType = 2;
                }
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        textView.setClickable(true);
                        NewCommonEntity commonEntity = GsonUtil.parseJsonToBean(response,NewCommonEntity.class);
                        if(commonEntity!=null){
                            int errorCode = commonEntity.getErrorCode();
                            if(errorCode == 0){
                                // This branches on the state read before this request, not on
                                // thumbType. A successful call flips the flag and moves the shown
                                // count by one, for example 5 to 6 on a new like.
                                switch (newDataThumbupNum) {
                                    // Was liked: the row is now marked not liked, its count drops
                                    // by one, and it gets the grey icon and text colour. If the
                                    // captured state is neither 1 nor 2, no case matches and the
                                    // row stays as it was.
                                    case 1:
                                        listBean.setIsNotThumbupNum(2);
                                        textView.setText(listBean.getThumbupNum() - 1 + "");
                                        listBean.setThumbupNum(listBean.getThumbupNum()-1);
                                        Drawable drawable = textView.getContext().getResources().getDrawable(R.drawable.zan_low);
                                        // setCompoundDrawables draws with the drawable's existing
                                        // bounds, so they are set to its minimum size first.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable,null,null,null);
                                        textView.setTextColor(textView.getResources().getColor(R.color.black888));
                                        break;
                                    case 2:
                                        listBean.setIsNotThumbupNum(1);
                                        textView.setText(listBean.getThumbupNum()+1+"");
                                        listBean.setThumbupNum(listBean.getThumbupNum()+1);
                                        Drawable drawable1 = textView.getContext().getResources().getDrawable(R.drawable.zan_high);
                                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable1,null,null,null);
                                        textView.setTextColor(textView.getResources().getColor(R.color.blue22));
                                        break;
                                }
                            }else {
                                // Non-zero error code: the row keeps its old state and count.
                                ToastUtil.showToast("点赞失败");
                            }
                        }else {
                            ToastUtil.showToast("点赞失败");
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        textView.setClickable(true);
                        ToastUtil.showToast("点赞失败");
                    }
                });
                // Sends the row id, the chosen action and the source tag "B". The same tag is
                // passed to the detail screen below.
                jsonBean.NaturopathyThumbUp(id,thumbType,"B");
            }

            @Override
            public void onContentClicked(ListBeanModel listBean) {
                Intent intent = new Intent(getActivity().getApplicationContext(), NaturopathyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from","B");
                // The detail screen receives the tapped item as a Parcelable under "sign_circle"
                // and the source tag under "from".
                bundle.putParcelable("sign_circle",listBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

    }
}
