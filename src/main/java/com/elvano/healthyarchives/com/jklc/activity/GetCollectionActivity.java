/*
 * Shows one of two paged, pull-to-refresh lists, picked by the is_collection intent extra: the
 * user's saved collections or the user's own posted questions. onCreate binds the views and calls
 * initView, which sets up one RecyclerView, one footer and the refresh layout for the chosen mode;
 * the first refresh starts by itself 150 ms later. A refresh clears the list and goes back to page
 * 1. Load-more moves to the next page while fewer rows are shown than the server's total. Each
 * fetch runs JsonBean on a new thread and applies results through runOnUiThread. Both modes share
 * the page, total, loading-flag and footer fields, and item dialogs delete entries on the server
 * before removing them from the local list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterSignCircle;
import com.elvano.healthyarchives.com.jklc.adapter.NewListCollectionAdapter;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetAllSignCircleEntity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.NewCollectionListDto;
import com.elvano.healthyarchives.com.jklc.entity.NewGetAllCollectionEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircle;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Does its own setup in onCreate, so the BaseActivity hooks below are left empty.
 */
public class GetCollectionActivity extends BaseActivity {

    /**
     * These four views are filled in by ButterKnife.bind in onCreate and can't be used before that
     * call.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rc_collection)
    RecyclerView rcCollection;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Next page to request, counted from 1. A refresh resets it to 1, load-more increments it, and
     * a failed fetch steps it back once so the same page is asked for again.
     */
    private int mPageIndex = 1;
    /**
     * Rows per request. With a server total of 14, pages 1, 2 and 3 bring the list to 6, 12 and 14
     * rows, after which load-more shows the no-more-data text.
     */
    private int mPageSize = 6;
    /**
     * Rows for collections mode. It is handed to NewListCollectionAdapter, and each change to it
     * is followed by notifyDataSetChanged on that adapter.
     */
    private ArrayList<NewCollectionListDto> mAllShowData = new ArrayList<NewCollectionListDto>();
    /**
     * Rows for questions mode, handed to GrideRecyclerAdapterSignCircle in the same way.
     */
    private ArrayList<SignCircle> mAllShowDataSignCircle = new ArrayList<SignCircle>();
    /**
     * Footer added under the rows. A refresh hides it, and load-more shows it to carry the loading
     * or no-more-data text.
     */
    private View footView;
    /**
     * Total item count from the last successful response, used by load-more to decide whether
     * another page exists. It starts at 0, so a load-more before any response goes straight to the
     * no-more-data branch.
     */
    private int mTotalNum = 0;
    private boolean mIsFirstIn = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Spinner and label inside footView. They are reassigned whenever footView is inflated, so
     * they refer to the footer that is actually attached to the list.
     */
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    private NewListCollectionAdapter mAdapter;
    private GrideRecyclerAdapterSignCircle mSigncCircleAdapter;
    private boolean mIsCollection;  //ture:收藏、false:我的提问

    /**
     * The order matters: the extra must be read before initView branches on it, and setContentView
     * and ButterKnife.bind must run before initView touches titleText, rcCollection and
     * ptrRefresh.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives false, which opens questions mode.
        mIsCollection = getIntent().getBooleanExtra("is_collection", false);
        setContentView(R.layout.activity_get_collection);
        bind = ButterKnife.bind(this);
        initView();
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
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
    }

    /**
     * Builds the footer, then sets the title and wires the list for the mode chosen in onCreate.
     * The mode's setup method queues the first automatic refresh.
     */
    private void initView() {
        // Inflated with no parent. It is attached later through RecyclerAdapterWithHF.addFooter.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        if(mIsCollection){
            titleText.setText("我的收藏");
            getCollections();
        }else{
            titleText.setText("我的提问");
            getMyselfInteractions();
        }
        // Set after the mode branch. Both branches only schedule network work, so the icon is in
        // place before any response arrives.
        titleImgBack.setImageResource(R.drawable.fanhui);
    }

    /**
     * Questions-mode setup. It attaches the adapter and footer, gives the refresh layout a footer
     * factory that only animates footView, queues an automatic refresh, and installs the refresh
     * and load-more handlers that call getDataFromNetForSignCircle.
     */
    private void getMyselfInteractions() {
        // Inflates a new footer and rebinds the spinner and label, so the footer added below and
        // the views the load-more code drives are this one, not the one inflated in initView.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcCollection.setLayoutManager(linearLayoutManager);
        mSigncCircleAdapter = new GrideRecyclerAdapterSignCircle(mAllShowDataSignCircle, getResources(), getApplicationContext(), true);
        // Wraps the list adapter so footView can sit after the rows.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mSigncCircleAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcCollection.setAdapter(recyclerAdapterWithHF);
        // init and setFooterVisibility do nothing. The library's load-more states therefore only
        // start or stop the rotation on footView's spinner and set its label.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreViewFactory.ILoadMoreView madeLoadMoreView() {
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
                    public void showFail(Exception e) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean isVisible) {

                    }
                };
            }
        });
        // Hidden until the first load-more makes it visible.
        footView.setVisibility(View.INVISIBLE);
        // autoRefresh(false) triggers onRefreshBegin below, so page 1 loads without the user
        // pulling.
        ptrRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A zero delay still runs the body as a separate message on this Handler's looper,
                // after onRefreshBegin has returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        footView.setVisibility(View.INVISIBLE);
                        // Clearing before the page-1 fetch makes a refresh replace the rows
                        // instead of appending to them.
                        mAllShowDataSignCircle.clear();
                        mPageIndex = 1;
                        getDataFromNetForSignCircle();
                        mSigncCircleAdapter.notifyDataSetChanged();
                        // Called straight away while the fetch is still running, so the header
                        // closes before data arrives and the rows appear later through the
                        // response callback.
                        ptrRefresh.refreshComplete();
                        ptrRefresh.setLoadMoreEnable(true);
                    }
                }, 0);
            }
        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // While a fetch is in flight, load-more only closes its own state. This stops a
                // second request from going out and stops mPageIndex from moving twice for one
                // page.
                if (mIsLoading) {
                    ptrRefresh.loadMoreComplete(true);
                    return;
                }
                footView.setVisibility(View.VISIBLE);
                // For example, with 12 rows shown and a total of 14, page 3 is requested. With 14
                // rows shown, the no-more-data text is shown instead.
                if (mAllShowDataSignCircle.size() < mTotalNum) {
                    mTvFoot.setText("正在加载");
                    CommonUtils.setRotateAnimation(mIvLoadingFoot);
                    mIvLoadingFoot.setVisibility(View.VISIBLE);
                    // Incremented before the fetch because the worker thread reads mPageIndex when
                    // it sends the request.
                    mPageIndex++;
                    getDataFromNetForSignCircle();
                    mSigncCircleAdapter.notifyDataSetChanged();
                } else {
                    mIvLoadingFoot.clearAnimation();
                    mIvLoadingFoot.setVisibility(View.INVISIBLE);
                    mTvFoot.setText("没有更多数据了");
                }
                // Both branches close the load-more state so the layout can trigger it again.
                ptrRefresh.loadMoreComplete(true);
            }
        });
    }

    /**
     * Loads page mPageIndex of the user's questions. Nothing is sent when getNetType returns 0.
     * Otherwise the loading flag is set, and the response either appends the page or keeps the
     * current rows, while a failure rolls the page back and hides the list.
     */
    private void getDataFromNetForSignCircle() {
        int netType = getNetType();
        // With no network nothing is requested and mIsLoading is left as it was. The list is only
        // made visible.
        if (netType == 0) {
            rcCollection.setVisibility(View.VISIBLE);
        } else {
            // Set on the calling thread before the worker starts, so a load-more that arrives
            // meanwhile sees it.
            mIsLoading = true;
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String response) {
                    // runOnUiThread moves view and list changes onto the main thread, whichever
                    // thread calls the listener.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsLoading = false;
                            rcCollection.setVisibility(View.VISIBLE);
                        }
                    });
                    mIsFirstIn = false;
                    // A null result, and a non-zero errorCode, keep the current rows and only
                    // refresh the adapter and show the list.
                    final GetAllSignCircleEntity getAllSignCircleEntity = GsonUtil.parseJsonToBean(response, GetAllSignCircleEntity.class);
                    if (getAllSignCircleEntity != null) {
                        int errorCode = getAllSignCircleEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ArrayList<SignCircle> signCircleList = getAllSignCircleEntity.getSignCircleList();
                                    mTotalNum = getAllSignCircleEntity.getTotalNum();
                                    // A non-empty page is appended. An empty page 1 clears the
                                    // list, so a refresh with no questions shows nothing. An empty
                                    // later page leaves the rows as they are.
                                    if (signCircleList.size() > 0) {
                                        mAllShowDataSignCircle.addAll(signCircleList);
                                        // Refreshes the adapter and hooks up the item listeners
                                        // once rows exist.
                                        setDataAdapter(signCircleList);
                                    } else {
                                        if (mSigncCircleAdapter != null) {
                                            if (mPageIndex == 1) {
                                                mAllShowDataSignCircle.clear();
                                            }
                                            mSigncCircleAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mSigncCircleAdapter != null) {
                                        mSigncCircleAdapter.notifyDataSetChanged();
                                    }
                                    rcCollection.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mSigncCircleAdapter != null) {
                                    mSigncCircleAdapter.notifyDataSetChanged();
                                }
                                rcCollection.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String error) {
                    // If page 3 fails, mPageIndex goes back to 2, so the next load-more asks for
                    // page 3 again. The list is set to GONE until a later successful response
                    // makes it visible.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsLoading = false;
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                            if (mSigncCircleAdapter != null) {
                                mSigncCircleAdapter.notifyDataSetChanged();
                            }
                            rcCollection.setVisibility(View.GONE);
                        }
                    });
                }
            });
            // The request runs off the main thread, and the callbacks above handle its outcome.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getDynamics(getApplicationContext(), mPageIndex, mPageSize, 1);
                }
            }).start();
        }
    }

    /**
     * Runs for each non-empty page. It refreshes the adapter and then registers the long-click and
     * click listeners on it again.
     */
    private void setDataAdapter(final ArrayList<SignCircle> signCircleList) {
        if (mSigncCircleAdapter != null) {
            mSigncCircleAdapter.notifyDataSetChanged();
        }
        // A long press asks for confirmation, deletes the question on the server, and removes it
        // locally only when errorCode is 0.
        mSigncCircleAdapter.addOnRecyclerItemLongClickListener(new GrideRecyclerAdapterSignCircle.OnRecyclerItemLongClickListener() {
            @Override
            public void onLongClicked(final SignCircle signCircle) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(GetCollectionActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int netType = getNetType();
                        // With no network only a toast is shown and no request is sent.
                        if (netType == 0) {
                            ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
                        } else {
                            JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(String response) {
                                    NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                                    if (commonEntity != null) {
                                        int errorCode = commonEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            // Removes by object, which relies on SignCircle
                                            // equality, rather than by position.
                                            mAllShowDataSignCircle.remove(signCircle);
                                            mSigncCircleAdapter.notifyDataSetChanged();
                                            ToastUtil.showToast(getApplicationContext(), "删除成功");
                                        } else {
                                            ToastUtil.showToast(getApplicationContext(), "删除失败");
                                        }
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "删除失败");
                                    }
                                }

                                @Override
                                public void isFailure(String error) {
                                    ToastUtil.showToast(getApplicationContext(), "删除失败");
                                }
                            });
                            // Called directly on the dialog's click thread rather than on a new
                            // Thread as the page fetches are.
                            jsonBean.deleteSignCircle(getApplicationContext(), signCircle.getId());
                        }
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }
        });
        mSigncCircleAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterSignCircle.OnRecyclerItemClickListener() {

            @Override
            public void onHeadClicked(int userId, int userType) {
                // Opens the author's profile with the id and type reported by the adapter.
                Intent intent = new Intent(getApplicationContext(), PatientInfoActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("is_first_in", true);
                startActivity(intent);
            }

            @Override
            public void onThumbUp(final TextView textView, final SignCircle signCircle) {
                // Taps on this view are blocked until the response arrives, so a second tap can't
                // send an opposite request in the meantime.
                textView.setClickable(false);
                // Captured for this request so its response callback can tell which direction was
                // requested, even when another item is tapped before it answers.
                mHave_thumbup = signCircle.getHave_thumbup();
                final int have_thumbup = mHave_thumbup;
                // Falls back to -1 when no user id is stored.
                int user_id = PreferenceUtils.getInt(GetCollectionActivity.this, "userId", -1);
                int id = signCircle.getId();
                // Asks for the opposite of the current state: 0 sends "1" and 1 sends "0". Any
                // other state sends an empty string, and the success switch then matches no case,
                // so the screen stays as it is.
                String thumbType = "";
                if (mHave_thumbup == 0) {
                    thumbType = "1";
                } else if (mHave_thumbup == 1) {
                    thumbType = "0";
                }
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        textView.setClickable(true);
                        NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                        if (commonEntity != null) {
                            int errorCode = commonEntity.getErrorCode();
                            if (errorCode == 0) {
                                // Switches on the state captured at tap time, not on the field,
                                // which a later tap may have overwritten.
                                switch (have_thumbup) {
                                    case 1:
                                        signCircle.setHave_thumbup(0);
                                        // The label is computed from the old count before the
                                        // model is updated, so both end at the same value. For
                                        // example, 5 with a like present becomes 4.
                                        textView.setText((signCircle.getThumbup_num() - 1) + "");
                                        signCircle.setThumbup_num(signCircle.getThumbup_num() - 1);
                                        Drawable mDrawable = getResources().getDrawable(R.drawable.dianzan_gray);
                                        // setCompoundDrawables draws using the drawable's own
                                        // bounds, so they are set to its minimum size first or the
                                        // icon would have no size.
                                        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                                        textView.setCompoundDrawables(mDrawable, null, null, null);
                                        textView.setTextColor(getResources().getColor(R.color.black888));
                                        break;
                                    case 0:
                                        signCircle.setHave_thumbup(1);
                                        textView.setText((signCircle.getThumbup_num() + 1) + "");
                                        signCircle.setThumbup_num(signCircle.getThumbup_num() + 1);
                                        Drawable mDrawable2 = getResources().getDrawable(R.drawable.dianzan);
                                        mDrawable2.setBounds(0, 0, mDrawable2.getMinimumWidth(), mDrawable2.getMinimumHeight());
                                        textView.setCompoundDrawables(mDrawable2, null, null, null);
                                        textView.setTextColor(getResources().getColor(R.color.blue22));
                                        break;
                                }
                            } else {
                                ToastUtil.showToast("点赞失败");
                            }
                        } else {
                            ToastUtil.showToast("点赞失败");
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // A failure also unblocks taps, leaving the old state so the user can try
                        // again.
                        textView.setClickable(true);
                        ToastUtil.showToast("点赞失败");
                    }
                });
                jsonBean.signCircleThumbUp(getApplicationContext(), id, user_id, thumbType);
            }

            @Override
            public void onContentClicked(SignCircle signCircle) {
                // Passes the tapped post as a Parcelable under "sign_circle".
                Intent intent = new Intent(GetCollectionActivity.this, SignCircleDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("sign_circle", signCircle);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Collections-mode setup. It attaches the adapter with its long-press delete and click
     * navigation, then wires the footer, the automatic refresh and load-more in the same way as
     * questions mode, with getDataFromNet as the fetch.
     */
    private void getCollections() {
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcCollection.setLayoutManager(linearLayoutManager);
        mAdapter = new NewListCollectionAdapter(mAllShowData, this);
        mAdapter.addOnRecyclerItemClickListener(new NewListCollectionAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemLongClicked(final NewCollectionListDto listBean, final int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(GetCollectionActivity.this);
                dialog.setMessage("确定删除此条收藏吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int netType = getNetType();
                        if (netType == 0) {
                            ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
                        } else {
                            JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(String response) {
                                    NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                                    if (commonEntity != null) {
                                        int errorCode = commonEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            // Removes by the index captured at long-press rather
                                            // than by object.
                                            mAllShowData.remove(position);
                                            mAdapter.notifyDataSetChanged();
                                            ToastUtil.showToast(getApplicationContext(), "取消收藏成功");
                                        } else {
                                            ToastUtil.showToast(getApplicationContext(), "取消收藏失败");
                                        }
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "取消收藏失败");
                                    }
                                }

                                @Override
                                public void isFailure(String error) {
                                    ToastUtil.showToast(getApplicationContext(), "取消收藏失败");
                                }
                            });
                            // The collection is identified on the server by its theme id together
                            // with its type.
                            jsonBean.deleteMyCollection(getApplicationContext(), listBean.getTheme_id(), listBean.getType());
                        }
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }

            @Override
            public void onItemClicked(NewCollectionListDto listBean) {
                // Type "1" opens the post details. Types "2" and "3" open the same therapy details
                // screen. Any other type, or null, which TextUtils.equals matches against none of
                // them, opens nothing.
                String type = listBean.getType();
                if (TextUtils.equals("1", type)) {
                    Intent intent2 = new Intent(GetCollectionActivity.this, SignCircleDetailsActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("sign_circle", listBean.getSignCircleDto());
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                } else if (TextUtils.equals("2", type)) {
                    Intent intent = new Intent(getApplicationContext(), NaturopathyDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // "from" is the only difference between types 2 and 3. Both pass the therapy
                    // dto under the "sign_circle" key.
                    bundle.putString("from", "A");
                    bundle.putParcelable("sign_circle", listBean.getNaturalTherapyDto());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (TextUtils.equals("3", type)) {
                    Intent intent = new Intent(getApplicationContext(), NaturopathyDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "B");
                    bundle.putParcelable("sign_circle", listBean.getNaturalTherapyDto());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Uses the footView inflated in initView, since this mode doesn't inflate its own.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcCollection.setAdapter(recyclerAdapterWithHF);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // As in questions mode, only the spinner and label of footView react to the load-more
        // states.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreViewFactory.ILoadMoreView madeLoadMoreView() {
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
                        // Uses the overload that takes a Context, unlike questions mode.
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                    }

                    @Override
                    public void showFail(Exception e) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean isVisible) {

                    }
                };
            }
        });
        footView.setVisibility(View.INVISIBLE);
        // Triggers the first refresh, and so page 1 of the collections, 150 ms after setup.
        ptrRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        footView.setVisibility(View.INVISIBLE);
                        // Clears the rows and resets the page before fetching, so a refresh
                        // replaces rather than appends. The header closes before the response
                        // arrives.
                        mAllShowData.clear();
                        mPageIndex = 1;
                        getDataFromNet();
                        mAdapter.notifyDataSetChanged();
                        ptrRefresh.refreshComplete();
                        ptrRefresh.setLoadMoreEnable(true);
                    }
                }, 0);
            }
        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Same guard as in questions mode: a fetch already in flight blocks a second
                // request.
                if (mIsLoading) {
                    ptrRefresh.loadMoreComplete(true);
                    return;
                }
                footView.setVisibility(View.VISIBLE);
                // Fetches the next page only while fewer rows are shown than the last reported
                // total.
                if (mAllShowData.size() < mTotalNum) {
                    mTvFoot.setText("正在加载");
                    CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                    mIvLoadingFoot.setVisibility(View.VISIBLE);
                    mPageIndex++;
                    getDataFromNet();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mIvLoadingFoot.clearAnimation();
                    mIvLoadingFoot.setVisibility(View.INVISIBLE);
                    mTvFoot.setText("没有更多数据了");
                }
                ptrRefresh.loadMoreComplete(true);
            }
        });
    }

    /**
     * Like state of the most recently tapped post, -1 until the first tap.
     */
    private int mHave_thumbup = -1;
    /**
     * True from the start of a page fetch until its success or failure callback runs on the main
     * thread. The no-network branch never sets it.
     */
    private boolean mIsLoading = false;
    /**
     * Fetches one page of collections. An empty page appends nothing and leaves the list as it
     * is, and unlike the question fetch, a request failure changes nothing on screen.
     */
    private void getDataFromNet() {
        // With no network nothing is requested and the list is only made visible.
        int netType = getNetType();
        if (netType == 0) {
            rcCollection.setVisibility(View.VISIBLE);
        } else {
            // Set before the worker thread starts, so load-more skips while this request is
            // pending.
            mIsLoading = true;
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsLoading = false;
                            rcCollection.setVisibility(View.VISIBLE);
                        }
                    });
                    final NewGetAllCollectionEntity entity = GsonUtil.parseJsonToBean(response, NewGetAllCollectionEntity.class);
                    if (entity != null) {
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            // Assigned on the listener's thread before the UI runnable appends
                            // rows, whereas questions mode assigns the total inside its UI
                            // runnable.
                            mTotalNum = entity.getTotalNum();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ArrayList<NewCollectionListDto> collectionListDtoList = entity.getCollectionListDtoList();
                                    mAllShowData.addAll(collectionListDtoList);
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            // A server error keeps the current rows and only refreshes the
                            // adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    rcCollection.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                rcCollection.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the flag and steps the page back so the next load-more asks
                            // for the same page. The list and footer are left as they are.
                            mIsLoading = false;
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                        }
                    });
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // mPageIndex is read when this thread runs, after any increment made by
                    // load-more.
                    jsonBean.getMyCollection(getApplicationContext(), mPageIndex, mPageSize);
                }
            }).start();
        }
    }


    @OnClick(R.id.title_img_back)
    public void onViewClicked() {
        // The back arrow closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Releases the ButterKnife bindings once the screen is destroyed.
            bind.unbind();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds this handler by its name and delivers BasicEventBusEntity posts on the main
     * thread. The body is empty, so such posts change nothing here.
     */
    public void onEventMainThread(BasicEventBusEntity entity) {

    }

    protected void onResume() {
        super.onResume();
        // Page tracking starts in onResume and is ended in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GetCollectionActivity");
    }

    protected void onPause() {
        super.onPause();
        // Ends the page tracking started in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GetCollectionActivity");
    }
}
