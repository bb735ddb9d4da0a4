/*
 * Searches articles by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. A search starts from the keyboard's search action, or from a pull while text is
 * present. refreshAllData clears the list, bumps a request counter and asks getSearch for page 1,
 * and loadMore asks for the next page while the last reply's total and page count say more remain.
 * getSearch runs each request on a new thread and posts list changes back to the main thread, and
 * mIsLoading keeps refresh and load-more from starting a second request while one is out. The
 * "from" intent extra picks the search type and is passed on when an item opens its detail screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListZhongLiuAdapter;
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TypicalCaseModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity {
    @BindView(R.id.bt_medical_cancel)
    TextView btMedicalCancel;
    @BindView(R.id.et_medical_text)
    EditText etMedicalText;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.rv_not_have)
    RelativeLayout tvNone;
    /**
     * Backing list shared with ListZhongLiuAdapter; a refresh clears it and each page reply
     * appends to it.
     */
    private List<ListBeanModel> mList = new ArrayList<>();
    private ListZhongLiuAdapter adapter;
    /**
     * Page last requested, starting at 1; load-more raises it before asking and a failed request
     * lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True from the moment getSearch sends until a reply or failure comes back.
     */
    private boolean mIsLoading = false;
    /**
     * Bumped on each refresh; getSearch captures it so a page reply is dropped once a newer
     * refresh has started.
     */
    private int mRequestId;
    /**
     * Read from the "canSee" extra, default false, and handed to the adapter.
     */
    private boolean canSee;
    private View footView;
    private TextView mTvFoot;
    private View mIvLoadingFoot;
    private String mFrom;
    /**
     * Search type sent with each request: 1 when from is "A", 2 when it is "B"; any other value
     * keeps 1.
     */
    private int type = 1;
    /**
     * Page count and total item count from the latest successful reply; together they gate
     * load-more.
     */
    private int pages;
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        // onCreate sets the layout and binds views itself, then calls doBusiness directly; binding
        // must come first because doBusiness uses the bound views.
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

        etMedicalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label doubles as state: onViewClicked reads it to choose between
                // clearing the text ("清空") and leaving ("取消").
                if (s.length() > 0) {
                    btMedicalCancel.setText("清空");
                } else {
                    btMedicalCancel.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMedicalText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etMedicalText.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(getApplicationContext(), "输入搜索内容");
                    } else {
                        refreshAllData();
                    }
                }
                // Returning false leaves the action unconsumed, so default handling still runs
                // after the search starts.
                return false;
            }
        });

        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        Intent intent = this.getIntent();
        canSee = intent.getBooleanExtra("canSee", false);
        mFrom = intent.getStringExtra("from");
        // The caller must supply "from", since equals is called on it directly.
        if (mFrom.equals("A")) {
            type = 1;
        } else if (mFrom.equals("B")) {
            type = 2;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(mLayoutManager);
        // The adapter shares mList, so list changes appear after notifyDataSetChanged.
        adapter = new ListZhongLiuAdapter(mList, this, canSee);
        rcData.setAdapter(adapter);

        setDataAdapter();
        // The plain adapter was set first and setDataAdapter registered its click listener before
        // wrapping; the wrapper adds the footer row and replaces it as the RecyclerView's adapter.
        RecyclerAdapterWithHF mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        mRecyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(mRecyclerAdapterWithHF);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreView madeLoadMoreView() {
                // Drives the shared footer view, the one added to the wrapper above, rather than a
                // view of its own.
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
        // The footer stays hidden until load-more starts, and each refresh hides it again.
        footView.setVisibility(View.INVISIBLE);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay still defers the check to a later turn of the main message loop.
                new Handler()
                        .postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // A refresh while a request is out only ends the pull
                                        // animation; with empty text it ends the animation and
                                        // re-enables load-more without searching.
                                        if (!mIsLoading) {
                                            footView.setVisibility(View.INVISIBLE);
                                            String s = etMedicalText.getText().toString().trim();
                                            if (TextUtils.isEmpty(s)) {
                                                ptrRefresh.refreshComplete();
                                                ptrRefresh.setLoadMoreEnable(true);
                                            } else {
                                                refreshAllData();
                                            }
                                        } else {
                                            ptrRefresh.refreshComplete();
                                        }
                                    }
                                },
                                0);
            }

        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!mIsLoading) {
                    // More remains while fewer items are held than total and pageIndex is within
                    // pages; e.g. 20 of 25 items with pageIndex 2 and pages 3 passes and asks for
                    // page 3.
                    if (mList.size() < total && pageIndex <= pages) {
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // Raised before the request so the reply appends the next page; isFailure
                        // lowers it again.
                        pageIndex++;
                        getSearch(type, etMedicalText.getText().toString().trim(), pageIndex);
                        adapter.notifyDataSetChanged();
                    } else {
                        // false tells the layout there is nothing more to load, and the footer
                        // switches to the no-more-data text.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }
                } else {
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
    }

    /**
     * Order matters: the list is cleared and mRequestId raised before the new request, so replies
     * to older searches fail getSearch's check and only page 1 of the current text lands in the
     * cleared list. The pull animation ends at once rather than when the reply arrives.
     */
    private void refreshAllData() {
        mList.clear();
        mRequestId++;
        pageIndex = 1;
        getSearch(type, etMedicalText.getText().toString().trim(), pageIndex);
        adapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * Appends to mList on the UI thread when the page has items, skipping replies to a request made
     * before the last refresh; the adapter is told about it afterwards on the UI thread.
     */
    private void getSearch(final int type, final String title, final int pageIndex) {
        mIsLoading = true;
        // Captured now so the reply can be compared with mRequestId, which a later refresh may
        // change.
        final int requestId = mRequestId;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String tag) {
                // Cleared on the callback's thread before parsing, so an unparsable reply or an
                // error code still lets the next refresh or load-more start.
                mIsLoading = false;
                final TypicalCaseModel receiveSortRes = GsonUtil.parseJsonToBean(tag, TypicalCaseModel.class);
                if (receiveSortRes != null) {
                    if (receiveSortRes.getErrorCode() == 0) {
                        // pages and total are updated for every reply with error code 0, even an
                        // empty one.
                        pages = receiveSortRes.getData().getPages();
                        total = receiveSortRes.getData().getTotal();
                        final List<ListBeanModel> list = receiveSortRes.getData().getList();
                        if (list != null && list.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (requestId == mRequestId) {
                                        mList.addAll(list);
                                    }
                                }
                            });
                        } else {
                            // An empty or missing list hides the keyboard and shows a no-results
                            // toast; the list itself gains nothing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (list != null) {
                                        mList.addAll(list);
                                    }
                                    hideInput(getApplicationContext(), etMedicalText);
                                    ToastUtil.showToast("没有带这个关键字的文章，请换个关键字试试~");
                                }
                            });

                        }
                        // Posted after the append above, so the main thread runs it after the
                        // items are added.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                                hideInput(getApplicationContext(), etMedicalText);
                            }
                        });

                    } else {
                        // A nonzero error code shows the server's message and leaves the list and
                        // page index as they are.
                        ToastUtil.showToast(receiveSortRes.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                SearchListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideInput(getApplicationContext(), etMedicalText);
                        ToastUtil.showToast("获取失败");
                        mIsLoading = false;
                        // Rolls back the increment made by loadMore so the next attempt asks for
                        // the same page; page 1 stays at 1.
                        if (SearchListActivity.this.pageIndex > 1) {
                            SearchListActivity.this.pageIndex--;
                        }
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread; the listener's callbacks post back to the main thread
                // wherever they touch views.
                jsonBean.obtainSearch(type, title, pageIndex);
            }
        }).start();
    }

    /**
     * Opens NaturopathyDetailsActivity for a tapped item, passing the tapped model under
     * "sign_circle" and the same "from" value this screen received.
     */
    private void setDataAdapter() {
        adapter.addOnRecyclerItemClickListener(new ListZhongLiuAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onThumbUp(TextView tvThumbUp, ListBeanModel thumUp) {

            }

            @Override
            public void onContentClicked(ListBeanModel entityModel) {
                Intent intent = new Intent(getApplicationContext(), NaturopathyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", mFrom);
                bundle.putParcelable("sign_circle", entityModel);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Hides the soft keyboard for the window holding the given view, through the input method
     * service.
     */
    private void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.bt_medical_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_medical_cancel:
                // Acts only when UIUtils.isFastClick() returns true.
                if (UIUtils.isFastClick()) {
                    String s = btMedicalCancel.getText().toString();
                    if (s.equals("清空")) {
                        etMedicalText.setText("");
                    } else {
                        finish();
                    }
                }
                break;
        }
    }
}
