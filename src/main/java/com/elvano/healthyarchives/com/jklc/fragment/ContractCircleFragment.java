/*
 * Shows a paged, pull-to-refresh list of sign-circle posts fetched from the network, and lets the
 * user like posts, open an author's profile or a post's details, and start a new post from the
 * title button. A refresh clears mAllShowData, resets mPageIndex to 1 and calls getDataFromNet. A
 * refresh comes from a pull, from the automatic pull 150 ms after the view is created, or from a
 * SIGN_CIRCLE_REFRESH event. Load-more increments mPageIndex and calls getDataFromNet again. Each
 * successful page is appended to mAllShowData, the list handed to the adapter, on the UI thread,
 * and the adapter is then notified. mIsLoading is set before each request and cleared in its
 * callbacks, and every entry point returns early while it is set.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.EditContractCircleActivity;
import com.elvano.healthyarchives.com.jklc.activity.PatientInfoActivity;
import com.elvano.healthyarchives.com.jklc.activity.SignCircleDetailsActivity;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterSignCircle;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetAllSignCircleEntity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircle;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ContractCircleFragment extends Fragment {
    private View footView;
    private View mIvLoadingFoot;
    private View mIvLoadingHead;
    private int mUnused;
    /**
     * Total item and page counts from the latest successful non-empty page. Both start at 0, so
     * load-more reports no more data until a first page has arrived.
     */
    private int mTotalNum;
    private int mTotalPages;
    private TextView mTvFoot;

    /**
     * 1-based number of the page to request. Load-more increments it before fetching. It is
     * decremented again when the fetch cannot start or fails, but never below 1.
     */
    private int mPageIndex = 1;
    /**
     * Items per page, sent to getDynamics together with mPageIndex and mType.
     */
    private int mPageSize = 6;
    private int mType = 0;
    /**
     * Like state read from the post at the last tap, and -1 before any tap. Only 0 and 1 select an
     * action.
     */
    private int mHave_thumbup = -1;
    private boolean mIsFirstIn = true;

    private LinearLayoutManager linearLayoutManager;
    private GrideRecyclerAdapterSignCircle mAdapter;

    @BindView(R.id.rc_image)
    RecyclerView rcImage;
    @BindView(R.id.tv_submit)
    TextView titleNew;
    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;

    Unbinder unbinder;

    private Dialog avatarDialog;
    private TextView tv_expert, tv_ordinary;

    /**
     * Backing list given to mAdapter. A refresh clears it, and each successful page is appended to
     * it in the order the pages arrive.
     */
    private ArrayList<SignCircle> mAllShowData = new ArrayList<>();
    /**
     * True while a page request is outstanding. Refresh, load-more and the refresh event all
     * return early while it is true.
     */
    private boolean mIsLoading = false;

    /**
     * Binds the views and registers for EventBus; both are undone in onDestroyView. Then builds
     * the footer used as the load-more indicator, wires the title button, the list, the
     * pull-to-refresh and load-more handlers, and schedules the first refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // The footer is inflated once. Its spinner and text are driven directly by the load-more
        // view factory and by getDataFromNet, not through the library's footer adder.
        footView = inflater.inflate(R.layout.item_bottom, container, false);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);

//        初始化控件
        titleNew.setVisibility(View.VISIBLE);
        titleText.setText("有问有答");
        // The choice dialog is built on the first tap and reused afterwards. Its two options open
        // the editor with the extra "which" set to "1" or "2", and tapping set_pop only dismisses
        // the dialog.
        titleNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (avatarDialog == null) {
                    avatarDialog = new Dialog(getContext(), R.style.FullDialog);
                    RelativeLayout contentView = (RelativeLayout) View.inflate(getContext(), R.layout.dialog_choice, null);
                    tv_expert = (TextView) contentView.findViewById(R.id.tv_expert);
                    tv_ordinary = (TextView) contentView.findViewById(R.id.tv_ordinary);
                    View set_pop = contentView.findViewById(R.id.set_pop);
                    tv_expert.setOnClickListener(this);
                    tv_ordinary.setOnClickListener(this);
                    set_pop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            avatarDialog.dismiss();
                        }
                    });
                    tv_expert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            avatarDialog.dismiss();
                            startActivity(new Intent(getActivity(), EditContractCircleActivity.class).putExtra("which", "1"));

                        }
                    });
                    tv_ordinary.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            avatarDialog.dismiss();
                            startActivity(new Intent(getActivity(), EditContractCircleActivity.class).putExtra("which", "2"));

                        }
                    });
                    avatarDialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                avatarDialog.show();
            }
        });

//刷新时保持头部显示
        ptrRefresh.setKeepHeaderWhenRefresh(true);
//线性布局管理器
        linearLayoutManager = new LinearLayoutManager(getContext());
//        布局管理器 适配器
        rcImage.setLayoutManager(linearLayoutManager);
        // The adapter gets mAllShowData and is wrapped so that the shared footView sits after the
        // last item.
        mAdapter = new GrideRecyclerAdapterSignCircle(mAllShowData, getResources(), getActivity(), false);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcImage.setAdapter(recyclerAdapterWithHF);

//       设置加载更多底部视图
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
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }


                    @Override
                    public void showLoading() {
                        mTvFoot.setText("正在加载");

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

//        加载更多隐藏了
        footView.setVisibility(View.INVISIBLE);
//        延迟自动刷新
        ptrRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);

            }
        }, 150);

//        刷新头监听
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                // A zero-delay post defers the reset until after onRefreshBegin has returned to
                // the library.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh is dropped while a fetch is still running. The header is
                        // released here before returning.
                        if (mIsLoading) {
                            ptrRefresh.refreshComplete();
                            return;
                        }
                        // Starts again from page 1 with an empty list. The header is released as
                        // soon as the request is started, not when the page arrives.
                        footView.setVisibility(View.INVISIBLE);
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

//        加载更多监听
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The spinner starts before the mIsLoading check, so it also spins when this call
                // returns early.
                CommonUtils.setRotateAnimation(mIvLoadingFoot, getContext());
                if (mIsLoading) {
                    return;
                }

                // Another page is requested only while fewer items are shown than the server's
                // total and the page number has not passed its page count. For example, with
                // mTotalNum 14 and mTotalPages 3, after pages 1 and 2 (12 items) mPageIndex
                // becomes 3; once 14 items are shown, the else branch is taken.
                if (mAllShowData.size() < mTotalNum && mPageIndex <= mTotalPages) {
                    footView.setVisibility(View.VISIBLE);
                    ptrRefresh.loadMoreComplete(true);
                    mTvFoot.setText("正在加载");
                    mIvLoadingFoot.setVisibility(View.VISIBLE);
                    // 加载更多
                    mPageIndex++;
                    getDataFromNet();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Reports to the library that no more data is available. This branch is also
                    // taken before any page has loaded, because both totals are still 0.
                    ptrRefresh.loadMoreComplete(false);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts Umeng page and session tracking; onPause ends both in the reverse order.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ContractCircleFragment");
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Requests page mPageIndex of size mPageSize for mType. With no active Wi-Fi or mobile
     * network, it instead undoes the load-more increment, shows a no-network message and leaves
     * mIsLoading false.
     */
    private void getDataFromNet() {
        int netType = getNetType();
        if (netType == 0) {
            if (mPageIndex > 1) {
                mPageIndex--;
            }
            mIvLoadingFoot.clearAnimation();
            mTvFoot.setText("暂无网络，请稍后再试");
            rcImage.setVisibility(View.VISIBLE);
            ToastUtil.showToast("暂无网络，请稍后再试");
        } else {
            // The fragment is marked busy and load-more is turned off before the request starts,
            // so no second request for the same page can be issued meanwhile.
            mIsLoading = true;
            ptrRefresh.setLoadMoreEnable(false);
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    // The fragment may be detached by the time the response arrives. Without an
                    // activity the result is dropped and only the busy flag is cleared.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        mIsLoading = false;
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoadingFoot.clearAnimation();
                            rcImage.setVisibility(View.VISIBLE);
                        }
                    });
                    // The busy flag is cleared here, before the parsed page is appended on the UI
                    // thread.
                    mIsFirstIn = false;
                    mIsLoading = false;
                    final GetAllSignCircleEntity getAllSignCircleEntity = GsonUtil.parseJsonToBean(result, GetAllSignCircleEntity.class);
                    if (getAllSignCircleEntity != null) {
                        final int errorCode = getAllSignCircleEntity.getErrorCode();
                        // An errorCode of 0 means success. An empty or missing list still leaves
                        // the data and both totals unchanged.
                        if (errorCode == 0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<SignCircle> signCircleList = getAllSignCircleEntity.getSignCircleList();
                                    if (signCircleList != null && signCircleList.size() > 0) {
                                        mAllShowData.addAll(signCircleList);
                                        mTotalNum = getAllSignCircleEntity.getTotalNum();
                                        mTotalPages = getAllSignCircleEntity.getTotalPages();
                                        if (mAllShowData.size() > 0) {
                                            setDataAdapter(mAllShowData);
                                            // Load-more is turned off only when more items are
                                            // held than the reported total. When the count equals
                                            // the total, it stays on and loadMore's own check then
                                            // reports the end.
                                            if (mAllShowData.size() > mTotalNum) {
                                                ptrRefresh.setLoadMoreEnable(false);
                                            } else {
                                                ptrRefresh.setLoadMoreEnable(true);

                                            }
                                        }
                                    }
                                }
                            });

                        } else {
                            // On a non-zero errorCode, the existing list is only redrawn and made
                            // visible.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    rcImage.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    } else {
                        // A result that fails to parse is handled the same way as a non-zero
                        // errorCode.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                rcImage.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                }

                @Override
                public void isFailure(String result) {
                    // Undoes the load-more increment so the next scroll asks for the same page
                    // again. Page 1 is never decremented.
                    mIsLoading = false;
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTvFoot.setText("加载失败，请稍后再试");
                            mIvLoadingFoot.clearAnimation();
                            // On failure, load-more is turned back on so the user can retry by
                            // scrolling. The list itself stays visible.
                            ptrRefresh.setLoadMoreEnable(true);
                            ptrRefresh.loadMoreComplete(true);

                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            rcImage.setVisibility(View.VISIBLE);
                        }
                    });

                }
            });
            // The request runs on its own thread and reads mPageIndex when that thread runs. Both
            // callbacks post their view changes through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getDynamics(getContext(), mPageIndex, mPageSize, mType);
                }
            }).start();
        }
    }

    /**
     * Runs after each page is appended: redraws the list and registers the item click handlers on
     * the adapter again.
     */
    private void setDataAdapter(ArrayList<SignCircle> signCircleList) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterSignCircle.OnRecyclerItemClickListener() {
            @Override
            public void onHeadClicked(int userId, int userType) {
                Intent intent = new Intent(getActivity(), PatientInfoActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("is_first_in", true);
                ContractCircleFragment.this.startActivity(intent);
            }

            // Toggles the like on one post. The text view stays unclickable until a callback
            // answers, so repeated taps on the same item cannot send a second request.
            @Override
            public void onThumbUp(final TextView textView, final SignCircle signCircle) {
                textView.setClickable(false);
                // The success callback reads the state captured for its own request to decide which
                // way to update, so overlapping taps on different items do not mix.
                mHave_thumbup = signCircle.getHave_thumbup();
                final int have_thumbup = mHave_thumbup;
                int user_id = PreferenceUtils.getInt(getActivity(), "userId", -1);
                int id = signCircle.getId();
                String thumbType = "";
                // The request asks for the opposite of the current state. Any value other than 0
                // or 1 sends an empty type, and the success switch then changes nothing.
                if (mHave_thumbup == 0) {
//                            0表示未点赞，此次点赞
                    thumbType = "1";
                } else if (mHave_thumbup == 1) {
//                            1表示已点赞，此次取消点赞
                    thumbType = "0";
                }
//                                调用接口
                JsonBean jsonBean1 = new JsonBean();
                jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
//                                        恢复点击事件
                        textView.setClickable(true);
                        NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                        if (commonEntity != null) {
                            int errorCode = commonEntity.getErrorCode();
                            if (errorCode == 0) {
                                // On success, the post object and the text view are updated
                                // together. For example, with thumbup_num 5 and state 0, the text
                                // and the post both become 6, the state becomes 1, and the
                                // highlighted icon and colour are set.
                                switch (have_thumbup) {
                                    case 0:
//                                                        0是未点赞由此去点赞
                                        signCircle.setHave_thumbup(1);
                                        textView.setText("" + (signCircle.getThumbup_num() + 1));
                                        signCircle.setThumbup_num(signCircle.getThumbup_num() + 1);
                                        Drawable drawable = textView.getResources().getDrawable(R.drawable.zan_high);
                                        // setCompoundDrawables needs explicit bounds, so the
                                        // drawable is first sized to its intrinsic minimum width
                                        // and height.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable, null, null, null);
                                        textView.setTextColor(textView.getResources().getColor(R.color.blue22));
                                        break;

                                    // Reverse of case 0: 5 likes become 4, the state returns to 0,
                                    // and the plain icon and colour are restored.
                                    case 1:
//                                                        1是已点赞由此取消点赞
                                        signCircle.setHave_thumbup(0);
                                        textView.setText("" + (signCircle.getThumbup_num() - 1));
                                        signCircle.setThumbup_num(signCircle.getThumbup_num() - 1);
                                        Drawable drawable1 = textView.getResources().getDrawable(R.drawable.zan_low);
                                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                        textView.setCompoundDrawables(drawable1, null, null, null);
                                        textView.setTextColor(textView.getResources().getColor(R.color.black888));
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
                    public void isFailure(String result) {
                        textView.setClickable(true);
                        ToastUtil.showToast("点赞失败");
                    }
                });
                // Called directly here, without the separate thread used for getDynamics.
                jsonBean1.signCircleThumbUp(getActivity(), id, user_id, thumbType);
            }

            @Override
            public void onContentClicked(SignCircle signCircle) {
                // The tapped post is passed whole as a Parcelable under "sign_circle".
                Intent intent = new Intent(getActivity(), SignCircleDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("sign_circle", signCircle);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread. A SIGN_CIRCLE_REFRESH
     * event reloads from page 1 unless a request is already running; other styles are ignored.
     */
    public void onEventMainThread(BasicEventBusEntity entity) {
        if (entity.getStyle() == OtherConstants.SIGN_CIRCLE_REFRESH) {
            if (mIsLoading) {
                return;
            }
            mAllShowData.clear();
            mAdapter.notifyDataSetChanged();
            mPageIndex = 1;
            getDataFromNet();
        }
    }

    /**
     * Undoes the view binding and the EventBus registration from onCreateView, so events stop
     * reaching a fragment that has no views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the active network to 0 (none), 1 (Wi-Fi) or 2 (mobile). Any other active type also
     * yields 0, which getDataFromNet treats as offline. It needs the fragment to be attached,
     * since it reads the system service through getActivity().
     */
    public int getNetType() {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = 2;
            }
        }
        return netType;
    }

    /**
     * Ends the Umeng session and page tracking started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("ContractCircleFragment");
    }
}
