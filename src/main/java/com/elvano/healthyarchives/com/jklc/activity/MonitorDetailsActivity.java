/*
 * Shows a paged, pull-to-refresh list of health monitoring records of one kind, chosen by the
 * integer passed as the "monitor_details_type" intent extra. It lets the user open a record for
 * editing, delete it after confirmation, or create a new one. Pulling down, or posting the
 * EventBus string "refresh_monitor", clears the list and requests page 1; scrolling to the end
 * requests the next page while the server's totals say more remain. Each request runs on a new
 * thread, and its callback posts all list and view changes back to the UI thread. The mIsLoading
 * flag is shared by refresh, load-more and the network callbacks, and keeps a pull or scroll from
 * starting a page request while one is pending.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterHealthMonitor;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.GetSportResponseEntity;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 监测详情
 */

public class MonitorDetailsActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until then, which is why binding
     * must come before doBusiness.
     */
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * 底部布局（加载更多）
     */
    private View footView;
    /**
     * 加载更多里面的加载图标
     */
    private View mIvLoadingFoot;
    /**
     * 底部加载更多的提示文字
     */
    private TextView mTvFoot;

    /**
     * Wraps mMonitorData for display and reports item taps and long presses back through the
     * listener set in setMonitorAdapter.
     */
    private ListRecyclerAdapterHealthMonitor mHealthMonitorAdapter;

    /**
     * 1-based page number sent with each request; RefreshMonitor resets it to 1 and loadMore
     * raises it by one before each extra request.
     */
    private int mPageIndex = 1;
    /**
     * Rows asked for per request. With totals of 45 rows and 3 pages, pages 1, 2 and 3 fill the
     * list to 20, 40 and 45 rows.
     */
    private int mPageSize = 20;
    /**
     * Record kind from the launching intent, -1 when the extra is absent; it selects the title,
     * the request's type string, the create screen and how a delete finds its id.
     */
    private int mType;
    /**
     * Id of the record to delete, set in the delete confirmation just before the delete thread
     * starts and read by that thread.
     */
    private int mId = 0;
    /**
     * One map per row, handed to the adapter when it is built; rows change only through this list,
     * followed by notifyDataSetChanged.
     */
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    /**
     * True from the start of getDataFromNet until a UI-thread callback clears it; while set,
     * refresh and load-more start no new request.
     */
    private boolean mIsLoading = false;
    /**
     * Row and page totals from the last successful response; loadMore compares against them to
     * decide whether another page exists.
     */
    private int mTotalNum = 0;
    private int mTotalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before doBusiness, which uses mType for the adapter, the title and the request.
        mType = getIntent().getIntExtra("monitor_details_type", -1);
        setContentView(R.layout.activity_monitor_details);
        ButterKnife.bind(this);
        // doBusiness is called directly here, after the views are bound.
        doBusiness(getApplicationContext());
        // Registered so onEventMainThread receives refresh strings; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * No parameters are read here; onCreate takes the type straight from the intent.
     */
    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * onCreate sets the content view itself, so no layout id is given here.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Views come from ButterKnife, so nothing is set up here.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Wires the list, the footer, and the pull-to-refresh and load-more handlers. It then
     * schedules the first refresh and sets the title from mType.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The title entry becomes a "新建" button, which onViewClicked turns into the create screen
        // for this type.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // The footer row is inflated once; its icon and text are driven by both the load-more view
        // below and loadMore.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // The adapter gets the shared row list and the type as a string; RecyclerAdapterWithHF
        // wraps it so footView can sit after the rows.
        mHealthMonitorAdapter = new ListRecyclerAdapterHealthMonitor(mMonitorData, mType + "", getResources(), getApplicationContext());
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mHealthMonitorAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        // The load-more view built here draws nothing of its own; its callbacks only update the
        // icon and text of the shared footView.
        ptrRefresh.setFooterView(new ILoadMoreViewFactory() {
            @Override
            public ILoadMoreView madeLoadMoreView() {
                return new ILoadMoreView() {
                    @Override
                    public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {


                    }

                    @Override
                    public void showNormal() {

                    }

                    // When no more pages remain or a load fails, the spinning icon is stopped.
                    @Override
                    public void showNomore() {
                        mIvLoadingFoot.clearAnimation();
                    }

                    // While loading, the footer reads "正在加载" and its icon rotates.
                    @Override
                    public void showLoading() {
                        mTvFoot.setText("正在加载");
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
        // The footer stays hidden until the first load-more, so a list that fits in one page shows
        // no footer.
        footView.setVisibility(View.INVISIBLE);
        // Triggers the first refresh shortly after layout. This reaches onRefreshBegin and so
        // loads page 1; without it the list stays empty until the user pulls.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay moves the work to a later turn of the main looper instead of
                // running it inside the library's refresh callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a page request is pending, the pull only ends its header animation
                        // and does not start a second request.
                        if (!mIsLoading) {
                            RefreshMonitor();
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
                    // Another page is asked for only while fewer rows are held than the total and
                    // the page index has not passed the page count. With totals of 45 and 3, after
                    // page 1 (20 rows) 20<45 and 1<=3, so page 2 is fetched; at 45 rows 45<45
                    // fails and the footer reads "没有更多数据了".
                    if (mMonitorData.size() < mTotalNum && mPageIndex <= mTotalPages) {
                        footView.setVisibility(View.VISIBLE);
                        // Passing true reports that more may follow, so a later scroll can reach
                        // loadMore again.
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // Raised before the fetch because the request thread in getDataFromNet
                        // reads mPageIndex when it runs.
                        mPageIndex++;
                        getDataFromNet();
                        mHealthMonitorAdapter.notifyDataSetChanged();
                    } else {
                        // Passing false reports that no further pages exist; RefreshMonitor turns
                        // load-more back on.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");
                    }
                } else {
                    // A request is already pending, so this reports that more may follow and a
                    // later scroll can try again.
                    ptrRefresh.loadMoreComplete(true);
                }
            }
        });
        // The title text follows mType; for a type not listed here, the layout's own title text
        // stays.
        if (mType == OtherConstants.SPORTSDTO) {
            titleText.setText("运动");
        } else if (mType == OtherConstants.DIETDTO) {
            titleText.setText("饮食、口味");
        } else if (mType == OtherConstants.MEALSDTO) {
            titleText.setText("饮食记录");
        } else if (mType == OtherConstants.STOOLPEEDTO) {
            titleText.setText("二便记录");
        } else if (mType == OtherConstants.SLEEPDTO) {
            titleText.setText("睡眠记录");
        } else if (mType == OtherConstants.LUNARIADTO) {
            titleText.setText("月经带下");
        } else if (mType == OtherConstants.LABORDTO) {
            titleText.setText("劳逸、情志");
        } else if (mType == OtherConstants.SWEATDTO) {
            titleText.setText("汗出情况");
        } else if (mType == OtherConstants.TONGUEDTO) {
            titleText.setText("舌诊情况");
        } else if (mType == OtherConstants.PAINDTO) {
            titleText.setText("疼痛情况");
        } else if (mType == OtherConstants.COLDHOTDTO) {
            titleText.setText("寒热情况");
        } else if (mType == OtherConstants.SICKLAW) {
            titleText.setText("发病规律");
        } else if (mType == OtherConstants.OTHERDTO) {
            titleText.setText("其他");
        } else if (mType == OtherConstants.EMOTIONINFO) {
            titleText.setText("情绪或精神状态");
        }
    }

    /**
     * 刷新监测数据
     */
    private void RefreshMonitor() {
        // Restarts from page 1: it hides the footer, empties the rows, resets the page index and
        // then requests.
        footView.setVisibility(View.INVISIBLE);
        mMonitorData.clear();
        mPageIndex = 1;
        getDataFromNet();
        // Redraws the emptied list at once; the new rows appear when the callback appends them.
        mHealthMonitorAdapter.notifyDataSetChanged();
        // The pull header is released right away, not when the reply arrives; mIsLoading still
        // blocks overlapping pulls and scrolls.
        ptrRefresh.refreshComplete();
        // Turns load-more back on, since the last page of the previous listing may have reported
        // no more data.
        ptrRefresh.setLoadMoreEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: onResume and onPageStart here pair with onPause and onPageEnd in
        // onPause, both under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MonitorDetailsActivity");
    }

    /**
     * Requests page mPageIndex of type mType with mPageSize rows on a new thread, then merges the
     * reply into mMonitorData through the listener registered first.
     */
    private void getDataFromNet() {
        // Set before the thread starts, so a pull or scroll that arrives before the reply finds a
        // request pending.
        mIsLoading = true;
        final JsonBean jsonBean = new JsonBean();
        // The listener is set before the thread starts, so that the reply from getMonitor can be
        // delivered to it.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // Every view and list change in these callbacks goes through runOnUiThread; only
                // the JSON parsing runs on the callback's own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rcData.setVisibility(View.VISIBLE);
                    }
                });
                // An error code of 0 means success, and the reply's totals then replace mTotalNum
                // and mTotalPages.
                GetSportResponseEntity getSportResponseEntity = GsonUtil.parseJsonToBean(response, GetSportResponseEntity.class);
                final int errorCode = getSportResponseEntity.getErrorCode();
                if (errorCode == 0) {
                    mTotalNum = getSportResponseEntity.getTotalNum();
                    mTotalPages = getSportResponseEntity.getTotalPages();
                    final ArrayList<Map<String, Object>> mapArrayList = getSportResponseEntity.getMapArrayList();
                    // A non-empty page is added after the rows already held. An empty page leaves
                    // the rows alone and shows tvNone only when nothing is loaded yet.
                    if (mapArrayList != null && mapArrayList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvNone.setVisibility(View.GONE);
                                // Cleared in the same UI-thread runnable that appends the page, so
                                // no load-more check can see the flag off while the page is still
                                // missing.
                                mIsLoading = false;
                                mMonitorData.addAll(mapArrayList);
                                if (mMonitorData.size() > 0) {
                                    // Redraws the rows and registers the item click handling.
                                    setMonitorAdapter();
                                } else {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });


                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsLoading = false;
                                if (mMonitorData.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }
                } else {
                    // A non-zero error code shows "请求失败" and clears the flag; rows already loaded
                    // stay and tvNone appears only if there are none.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("请求失败");
                            mIsLoading = false;
                            if (mMonitorData.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                // On a network failure, tvNone is shown even when rows are already loaded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求失败");
                        mIsLoading = false;
                        rcData.setVisibility(View.VISIBLE);
                        tvNone.setVisibility(View.VISIBLE);
                    }
                });
            }
        });


        // The request blocks, so it runs on a worker thread; it reads mType and mPageIndex when it
        // runs, after loadMore or RefreshMonitor has updated them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMonitor(getApplicationContext(), mType + "", mPageIndex, mPageSize);
            }
        }).start();
    }

    /**
     * Called after each non-empty page is appended: it redraws the rows and passes a new listener
     * for taps and long presses.
     */
    private void setMonitorAdapter() {
        mHealthMonitorAdapter.notifyDataSetChanged();
        mHealthMonitorAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterHealthMonitor.OnRecyclerItemClickListener() {
            // Opens the edit screen for the tapped record. Each branch passes the row position
            // under change_data_position, the row's date under change_monitor_time, and the record
            // under a key that depends on the type string.
            @Override
            public void onItemClicked(Object object, String type, int position, String date, int sonItemPosition) {
                Intent intent;
                // For types 5 to 16 the object is a single record. For 12, 17 and 18 it is the
                // list of records for one date, and sonItemPosition picks the entry.
                if (TextUtils.equals("5", type)) {
                    SportsDto sportsDto = (SportsDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, SportRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor", sportsDto);
                    startActivity(intent);
                } else if (TextUtils.equals("6", type)) {
                    DietDto dietDto = (DietDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, DietAndTasteRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("7", type)) {
                    MealsDto dietDto = (MealsDto) object;
                    // Sends monitor_details_type 11, the same value onViewClicked sends when a new
                    // meal record is created.
                    intent = new Intent(MonitorDetailsActivity.this, CreateEatActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_details_type", 11);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("8", type)) {
                    // Types 8 to 11 and 13 to 17 all open ShitAndPeeRecordActivity, with
                    // monitor_type set to mType and the record stored under a different
                    // change_monitor_* key for each type.
                    StoolPeeDto dietDto = (StoolPeeDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_stool", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("9", type)) {
                    SleepDto dietDto = (SleepDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_sleep", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("10", type)) {
                    LunariaDto dietDto = (LunariaDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_lunariadto", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("11", type)) {
                    LaborDto dietDto = (LaborDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_labor", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("13", type)) {
                    SweatDto dietDto = (SweatDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_sweat", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("14", type)) {
                    TongueDto dietDto = (TongueDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_tongue", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("15", type)) {
                    ColdHotDto dietDto = (ColdHotDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_cold_hot", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("16", type)) {
                    PainDto dietDto = (PainDto) object;
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_pain", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("17", type)) {
                    // The row holds a list of records for this date; the tapped entry is passed,
                    // not the whole list.
                    ArrayList<SickLaw> sickLaws = (ArrayList<SickLaw>) object;
                    SickLaw dietDto = sickLaws.get(sonItemPosition);
                    intent = new Intent(MonitorDetailsActivity.this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_sick_law", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("12", type)) {
                    ArrayList<EmotionInfo> emotionInfos = (ArrayList<EmotionInfo>) object;
                    EmotionInfo dietDto = emotionInfos.get(sonItemPosition);
                    intent = new Intent(MonitorDetailsActivity.this, CreateMoodActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    // The mood record goes to CreateMoodActivity under the key
                    // "druguseinformation".
                    intent.putExtra("druguseinformation", dietDto);
                    startActivity(intent);
                } else if (TextUtils.equals("18", type)) {
                    ArrayList<HealthComments> healthComments = (ArrayList<HealthComments>) object;
                    HealthComments healthComment = healthComments.get(sonItemPosition);
                    intent = new Intent(MonitorDetailsActivity.this, MonitorOtherActivity.class);
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_other", healthComment);
                    startActivity(intent);
                }
            }

            // Asks for confirmation, then deletes the record on the server and, on success,
            // removes it from the rows without reloading.
            @Override
            public void onItemLongClicked(final Object object, final String date, final int position, final int sonItemPosition) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MonitorDetailsActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each delete uses a new JsonBean, so its listener is kept apart from the
                        // one used by page requests.
                        final JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String response) {
                                // The loading overlay is hidden for every reply, whether it
                                // succeeds or not.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rcData.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    }
                                });
                                // If the reply cannot be parsed, "请求失败" is shown; a parsed reply
                                // with a non-zero error code changes no rows and shows no message.
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("删除成功");
                                                // Grouped types keep one row per date, holding a
                                                // list of entries. The entry at sonItemPosition is
                                                // removed; the row is dropped once the list is
                                                // empty, or else replaced by a one-key map from the
                                                // date to the remaining list. For example, deleting
                                                // index 0 from [a, b] leaves a row mapping that date
                                                // to [b].
                                                if (mType == OtherConstants.EMOTIONINFO) {
                                                    ArrayList<EmotionInfo> emotionInfos = (ArrayList<EmotionInfo>) object;
                                                    emotionInfos.remove(sonItemPosition);
                                                    if (emotionInfos.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, emotionInfos);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else if (mType == OtherConstants.SICKLAW) {
                                                    ArrayList<SickLaw> sickLaws = (ArrayList<SickLaw>) object;
                                                    sickLaws.remove(sonItemPosition);
                                                    if (sickLaws.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, sickLaws);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else if (mType == OtherConstants.OTHERDTO) {
                                                    ArrayList<HealthComments> healthComments = (ArrayList<HealthComments>) object;
                                                    healthComments.remove(sonItemPosition);
                                                    if (healthComments.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, healthComments);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else {
                                                    // Any other type has one record per row, so the
                                                    // whole row at position is removed.
                                                    mMonitorData.remove(position);
                                                }
                                                mHealthMonitorAdapter.notifyDataSetChanged();
                                                // The empty-list text appears once the last row is
                                                // gone.
                                                if (mMonitorData.size() == 0) {
                                                    tvNone.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("请求失败");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void isFailure(String error) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("请求失败");
                                        rcData.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    }
                                });
                            }
                        });
                        // The overlay is shown and spun before the thread starts; both callbacks
                        // hide it again.
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        // Only these five types read mId from the list entry at sonItemPosition;
                        // for any other type mId is not assigned here.
                        if (mType == OtherConstants.SICKLAW) {
                            ArrayList<SickLaw> sickLaws = (ArrayList<SickLaw>) object;
                            mId = sickLaws.get(sonItemPosition).getId();
                        } else if (mType == OtherConstants.EMOTIONINFO) {
                            ArrayList<EmotionInfo> emotionInfos = (ArrayList<EmotionInfo>) object;
                            mId = emotionInfos.get(sonItemPosition).getId();
                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            ArrayList<Bloodpressure> object1 = (ArrayList<Bloodpressure>) object;
                            mId = object1.get(sonItemPosition).getId();
                        } else if (mType == OtherConstants.BLOODGLUCOSE) {
                            ArrayList<Bloodglucose> object1 = (ArrayList<Bloodglucose>) object;
                            mId = object1.get(sonItemPosition).getId();
                        } else if (mType == OtherConstants.OTHERDTO) {
                            ArrayList<HealthComments> object1 = (ArrayList<HealthComments>) object;
                            mId = object1.get(sonItemPosition).getId();
                        }
                        // The delete request sends the id, the row's date and the type string from
                        // a worker thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.deleteMonitor(getApplicationContext(), mId, date, mType + "");
                            }
                        }).start();
                    }
                });
                // Cancel only closes the dialog.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * The back arrow closes the screen; the title entry opens an empty create screen for the
     * current type.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Sport, diet, meal, mood and "other" records each have their own create screen.
                // Every remaining type opens ShitAndPeeRecordActivity with monitor_type set to
                // mType.
                if (mType == OtherConstants.SPORTSDTO) {
                    startActivity(new Intent(this, SportRecordActivity.class));
                } else if (mType == OtherConstants.DIETDTO) {
                    Intent intent = new Intent(this, DietAndTasteRecordActivity.class);
                    intent.putExtra("monitor_type", mType);
                    startActivity(intent);
                } else if (mType == OtherConstants.MEALSDTO) {
                    Intent intent = new Intent(this, CreateEatActivity.class);
                    intent.putExtra("monitor_details_type", 11);
                    startActivity(intent);
                } else if (mType == OtherConstants.EMOTIONINFO) {
                    Intent intent = new Intent(this, CreateMoodActivity.class);
                    intent.putExtra("monitor_type", OtherConstants.EMOTIONINFO);
                    startActivity(intent);
                } else if (mType == OtherConstants.OTHERDTO) {
                    Intent intent = new Intent(this, MonitorOtherActivity.class);
                    intent.putExtra("monitor_type", OtherConstants.OTHERDTO);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ShitAndPeeRecordActivity.class);
                    intent.putExtra("monitor_type", mType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread. The string
     * "refresh_monitor" reloads the list from page 1; any other string is ignored.
     */
    public void onEventMainThread(String entity) {
        if (TextUtils.equals("refresh_monitor", entity)) {
            RefreshMonitor();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page tracking begun in onResume, using the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MonitorDetailsActivity");
    }
}
