package com.elvano.healthyarchives.com.jklc.fragment;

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

/**
 * 典型案例：慢性病列表（typeArticle 2），下拉刷新、上拉加载和点赞与肿瘤、糖尿病两页相同。
 */
public class ManXingBingFragment extends Fragment {

    private RecyclerView rcData;
    private PtrClassicFrameLayout ptrRefresh;
    private ImageView ivLoading;
    private List<ListBeanModel> mList = new ArrayList<>();
    private ListZhongLiuAdapter adapter;
    private RelativeLayout rvLoading;
    private View footView;

    private int pages;
    private int total;
    private int pageIndex = 1;
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    private boolean mIsLoading = false;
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

        footView = View.inflate(getContext(), R.layout.item_bottom,null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        adapter = new ListZhongLiuAdapter(mList,getActivity(),false);
        rcData.setAdapter(adapter);
        setDataAdapter();

        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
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
        },150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!mIsLoading){
                            footView.setVisibility(View.INVISIBLE);
                            refreshAllData();
                        }
                    }
                }, 0);
            }

        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(!mIsLoading){
                    if(mList.size()<total&&pageIndex<=pages){
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);

                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot,getActivity().getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        pageIndex++;
                        receiveSort(pageIndex,2);
                        adapter.notifyDataSetChanged();
                    }else {
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }

                }
            }
        });
    }

    private void refreshAllData() {
        mList.clear();
        pageIndex = 1;
        receiveSort(pageIndex,2);
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * 所有文章列表
     */
    private void receiveSort(final int pageIndex, final int typeArticle) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TypicalCaseModel receiveSortRes = GsonUtil.parseJsonToBean(response, TypicalCaseModel.class);
                                if(receiveSortRes!=null){
                                    if(receiveSortRes.getErrorCode()==0){
                                        pages = receiveSortRes.getData().getPages();
                                        total = receiveSortRes.getData().getTotal();
                                        List<ListBeanModel> list = receiveSortRes.getData().getList();
                                        if(list!=null){
                                            mList.addAll(list);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    }else {
                                        ToastUtil.showToast(receiveSortRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                            }
                        });
                    }
                });
                jsonBean.getTypicalCase(pageIndex, typeArticle);
            }
        }).start();
    }

    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListZhongLiuAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(final TextView textView, final ListBeanModel listBean) {
                textView.setClickable(false);
                thumbupNum = listBean.getIsNotThumbupNum();//1 已点赞；2 没点赞
                int id = listBean.getId();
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
                                switch (thumbupNum) {
                                    case 1:
                                        listBean.setIsNotThumbupNum(2);
                                        textView.setText(listBean.getThumbupNum() - 1 + "");
                                        listBean.setThumbupNum(listBean.getThumbupNum()-1);
                                        Drawable drawable = getActivity().getApplicationContext().getResources().getDrawable(R.drawable.zan_low);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable,null,null,null);
                                        textView.setTextColor(getResources().getColor(R.color.black888));
                                        break;
                                    case 2:
                                        listBean.setIsNotThumbupNum(1);
                                        textView.setText(listBean.getThumbupNum()+1+"");
                                        listBean.setThumbupNum(listBean.getThumbupNum()+1);
                                        Drawable drawable1 = getActivity().getApplicationContext().getResources().getDrawable(R.drawable.zan_high);
                                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable1,null,null,null);
                                        textView.setTextColor(getResources().getColor(R.color.blue22));
                                        break;
                                }
                            }else {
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
                jsonBean.NaturopathyThumbUp(id,thumbType,"B");
            }

            @Override
            public void onContentClicked(ListBeanModel listBean) {
                Intent intent = new Intent(getActivity().getApplicationContext(), NaturopathyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from","B");
                bundle.putParcelable("sign_circle",listBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

    }
}
