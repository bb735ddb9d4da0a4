/*
 * Shows one kind of health measurement, chosen by the intent extra "monitor_details_type", as a
 * paged list of day groups plus a horizontally scrolling chart with one page set per series.
 * Pull-to-refresh and load-more call getDataFromNet, which starts a JsonBean request on a new
 * thread. The response listener appends day maps to mMonitorData and mMonitorDataAll through
 * runOnUiThread, then setViewDatas cuts those maps into overlapping chart pages. mMonitorData is
 * the one list the record adapter and the chart paging both read, so every change goes through it
 * in place. EventBus events and the back, time and create buttons start reloads or other screens.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterHealthMonitor;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterHealthMonitorView;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity1;
import com.elvano.healthyarchives.com.jklc.entity.GetSportResponseEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinBpDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinGlucoseDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinHeightDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinLipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinWaistDto;
import com.elvano.healthyarchives.com.jklc.entity.MaxMinWeightDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.StartTimeAndEndTime;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePickerTwoDate;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorView;
import com.elvano.healthyarchives.com.jklc.view.VerticalSet;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 监测模块Activity（包括：体温、血糖、身高、腰围、体重、血脂、血压）
 */

public class TemperatureActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * A new picker is built on each tap of the time label, bounded by the birthday or by 120 years
     * back, and by the current minute.
     */
    private CustomDatePickerTwoDate customDatePickerTwoDate;
    /**
     * Set from CommonUtils.getCurrentTime on each time-label tap; its first four characters are
     * read as the year when no birthday is stored.
     */
    private String mCurrentTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    /**
     * Set to true as soon as a request starts and back to false when a response arrives.
     * Pull-to-refresh and load-more both return early while it is true, so two page requests
     * cannot overlap from those entry points.
     */
    private boolean mIsLoading = false;
    /**
     * Every day map received since the last reset, for both hands. It is never narrowed to one
     * hand, so the "double" radio rebuilds mMonitorData from it. addAll puts the same map objects
     * in both lists, so an in-place map.put on one is seen through the other.
     */
    private ArrayList<Map<String, Object>> mMonitorDataAll = new ArrayList<>();
    /**
     * Id of the reading chosen for deletion. It is written in the dialog callback just before the
     * delete thread reads it.
     */
    private int mId;
    /**
     * Backing list of the record adapter and input to all chart paging; each element maps one key
     * to that day's record or records. Both adapters were handed this instance, so it is only ever
     * cleared and refilled, never reassigned.
     */
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    /**
     * Filled only for blood pressure, in setLipidsViewData: one map per day that has pose "1"
     * readings, under the same key as that day in mMonitorData.
     */
    private ArrayList<Map<String, Object>> mViewListsLeft = new ArrayList<>();  //左手
    /**
     * Like mViewListsLeft but for pose "2" readings. Days without such readings get no entry, so
     * its indexes can differ from mMonitorData.
     */
    private ArrayList<Map<String, Object>> mViewListsRight = new ArrayList<>();  //右手
    /**
     * Records requested per page; sent with mPageIndex on every request.
     */
    private int mPageSize = 30;
    /**
     * Chart pages for the first series, and the only series for temperature, height, weight and
     * waistline. The chart adapter holds this instance from its constructor, so it is cleared and
     * refilled in place.
     */
    ArrayList<ArrayList<Map<String, Object>>> mViewLists = new ArrayList<>();
    /**
     * mViewLists1 to mViewLists4 hold the pages of the second to fifth series. Lipids fill up to
     * mViewLists3, glucose only mViewLists1, and blood pressure all four.
     */
    ArrayList<ArrayList<Map<String, Object>>> mViewLists1 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists2 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists3 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists4 = new ArrayList<>();
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.vertical)
    VerticalSet verticalView;
    @BindView(R.id.monitor)
    MonitorView monitorView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    private ListRecyclerAdapterHealthMonitorView mMonitorViewAdapter;
    /**
     * Read from the intent before anything else, with -1 when the extra is missing. Every type
     * branch below compares against it, so -1 matches none of them.
     */
    private int mType;
    /**
     * One-based page number. It is reset to 1 by RefreshMonitor and the date-range event, raised
     * by load-more, and lowered again when a later page fails.
     */
    private int mPageIndex;
    private ListRecyclerAdapterHealthMonitor mHealthMonitorAdapter;
    /**
     * Footer row added to the record list; load-more swaps its text and spinner between loading
     * and no-more states.
     */
    private View footView;
    private TextView mTvFoot;
    private View mIvLoadingFoot;
    /**
     * Chart scale bounds taken from the last response's max/min object. Temperature has no branch
     * in getDataFromNet, so for it they keep their start value of 0.0.
     */
    private double mMax;
    private double mMin;
    /**
     * mTotalNum and mTotalPages come from the last successful response, and load-more compares
     * them with the loaded list and mPageIndex.
     */
    private int mTotalNum;
    public int mTotalPages;
    /**
     * Both are set to the tapped row position when an item opens the edit screen, and stay -1
     * until the first tap.
     */
    private int mChangePosition = -1;
    private int mChangeSonItemPosition = -1;
    /**
     * Set true by the date-range event and not reset in this class. While true, requests use
     * getMonitorByTime with the shown dates and load-more does not page further.
     */
    private boolean mShowTimeDistance = false;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_time_distance)
    RelativeLayout rvTimeDistance;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rb_double)
    RadioButton rbDouble;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.rv5)
    RelativeLayout rv5;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    private int mHandType = 3;//左右手的类型  1左 2右 3双

    /**
     * BaseActivity hooks left empty: the layout is set and the views bound directly in onCreate
     * rather than through bindLayout and initView.
     */
    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(final View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("monitor_details_type", -1);
        setContentView(R.layout.activity_temperture);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");

        // Temperature, height, weight and waistline show a single series, so the legend tips and
        // the hand-choice bar are hidden.
        if (mType == OtherConstants.TEMPERATURE) {
            titleText.setText("体温");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        } else if (mType == OtherConstants.HEIGHTDTO) {
            titleText.setText("身高");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        } else if (mType == OtherConstants.WEIGHTDTO) {
            titleText.setText("体重");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        } else if (mType == OtherConstants.WAISTLINEDTO) {
            titleText.setText("腰围");
            rvBottom.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        } else if (mType == OtherConstants.LIPIDSDTO) {
            titleText.setText("血脂");
            rvBottom.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
            v1.setImageResource(R.drawable.left_high);
            tv1.setText("总胆固醇");
            iv2.setImageResource(R.drawable.bloodfat2);
            tv2.setText("甘油三酯");
            iv3.setImageResource(R.drawable.bloodfat3);
            tv3.setText("高密度脂蛋白");
            iv4.setImageResource(R.drawable.bloodfat4);
            tv4.setText("低密度脂蛋白");
            rv5.setVisibility(View.INVISIBLE);
            tv5.setVisibility(View.INVISIBLE);
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            titleText.setText("血糖");
            llTips.setVisibility(View.GONE);
            v1.setImageResource(R.drawable.empty_stomach);
            tv1.setText("空腹+餐前+睡前");
            tv2.setText("餐后2小时");
            iv2.setImageResource(R.drawable.left_high);
            rv3.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            rv4.setVisibility(View.INVISIBLE);
            tv4.setVisibility(View.INVISIBLE);
            rv5.setVisibility(View.INVISIBLE);
            tv5.setVisibility(View.INVISIBLE);
            rvBottom.setVisibility(View.VISIBLE);
            rbDouble.setVisibility(View.INVISIBLE);
            rbLeft.setVisibility(View.INVISIBLE);
            rbRight.setVisibility(View.INVISIBLE);
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            titleText.setText("血压、心率");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.VISIBLE);
            // onCheckedChanged fires both when this button is checked and when it is unchecked.
            // The isChecked guard makes only the newly checked button act, so a switch from left
            // to right runs just this branch.
            rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (rbRight.isChecked()) {
                        // Cleared and refilled rather than reassigned, because the record adapter
                        // keeps a reference to this exact list.
                        mMonitorData.clear();
                        mMonitorData.addAll(mViewListsRight);
                        setMonitorAdapter(mMonitorData);
                        mHandType = 2;
                        mMonitorViewAdapter.setLeftOrRight(2);

                    }
                }
            });
            rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    if (rbLeft.isChecked()) {
                        mMonitorData.clear();
                        mMonitorData.addAll(mViewListsLeft);
                        setMonitorAdapter(mMonitorData);
                        mMonitorViewAdapter.setLeftOrRight(1);
                        mHandType = 1;

                    }
                }
            });
            rbDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (rbDouble.isChecked()) {
                        mMonitorData.clear();
                        mMonitorData.addAll(mMonitorDataAll);
                        setMonitorAdapter(mMonitorData);
                        mMonitorViewAdapter.setLeftOrRight(3);
                        mHandType = 3;
                    }
                }
            });
        }

        // Horizontal with reverseLayout set to true, so chart page 0 sits at the right edge and
        // later pages lie further to the left.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        // The adapter gets the mViewLists instance now; the other series reach it later through
        // setDatas in setLipidsViewData.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorView(mViewLists, mType, getResources(), getApplicationContext());
        rcView.setAdapter(mMonitorViewAdapter);
        // A tap on an abnormal chart point passes the tapped Bloodpressure or Bloodglucose object,
        // which carries its day and reading positions.
        mMonitorViewAdapter.setOnAbnormalPointClickedListener(new ListRecyclerAdapterHealthMonitorView.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object object) {
                abnormalPointClicked(object);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // Finishes the two-step scroll started by smoothMoveToPosition when the target was below
        // the visible range: at the next scroll-state change it calls smoothMoveToPosition again,
        // now that the target is on screen.
        rcData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rcData, mToPosition);
                }
            }

        });
        // Footer inflated by hand so its spinner and text can be driven from the load-more
        // listener below.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // The record adapter receives mMonitorData itself and the type as a string;
        // RecyclerAdapterWithHF wraps it so the footer row can be appended.
        mHealthMonitorAdapter = new ListRecyclerAdapterHealthMonitor(mMonitorData, mType + "", getResources(), getApplicationContext());
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mHealthMonitorAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        // Of this load-more view, only showLoading, showNomore and showFail do anything, and only
        // to the footer spinner and text. init, showNormal and setFooterVisibility are empty, so
        // the visible footer stays footView.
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
                    public void setFooterVisibility(boolean value) {

                    }
                };
            }
        });
        // Hidden until the first load-more; RefreshMonitor hides it again on each full reload.
        footView.setVisibility(View.INVISIBLE);
        // Triggers the header refresh 150 ms after setup, which reaches onRefreshBegin and so
        // loads the first page without a user pull.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posted with zero delay, so it runs after the current callback returns. If a
                // request is still running, the header is simply closed and no second request
                // starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsLoading) {
                            ptrRefresh.refreshComplete();
                            return;
                        } else {
                            RefreshMonitor();
                        }
                    }
                }, 0);
            }
        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // While a request runs, completing with true leaves load-more enabled, so the next
                // scroll to the bottom can try again.
                if (mIsLoading) {
                    ptrRefresh.loadMoreComplete(true);
                    return;
                } else {
                    // Pages only while fewer day maps are held than the server total and the next
                    // index is within the page count. With mTotalNum 45, mTotalPages 2 and 30 maps
                    // held after page 1, the check passes and page 2 is requested.
                    if (mMonitorData.size() < mTotalNum && mPageIndex <= mTotalPages
                            ) {
                        // With one hand shown or a date range active, mMonitorData is not the
                        // plain paged list, so no further page is appended.
                        if (rbLeft.isChecked() || rbRight.isChecked() ||
                                mShowTimeDistance) {
                            // 不加载
                        } else {
                            footView.setVisibility(View.VISIBLE);
                            ptrRefresh.loadMoreComplete(true);
                            mTvFoot.setText("正在加载");
                            CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                            mIvLoadingFoot.setVisibility(View.VISIBLE);
                            // Raised before the request. The failure handler lowers it again, so
                            // the next load-more asks for the same page.
                            mPageIndex++;
                            getDataFromNet();
                            // Notifies at once with the rows already held; the new page's rows
                            // arrive later through getDataFromNet's UI-thread block.
                            mHealthMonitorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Completing with false turns load-more off until RefreshMonitor turns it
                        // back on, and the footer shows the no-more text.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");

                    }
                }
            }
        });
    }

    /**
     * Fetches diet, drug, emotion and sport details for a tapped abnormal chart point and stores
     * them in the tapped object. It then swaps that object into its day's list in the list data,
     * refreshes the record list and scrolls to that day. Only blood pressure and glucose fill the
     * position and time fields; for any other type they stay -1 and empty strings.
     */
    private void abnormalPointClicked(Object object) {
        int originalListPosition = -1;
        int sonListPosition = -1;
        String check_time = "";
        String create_date = "";
        Bloodpressure bloodpressure = null;
        Bloodglucose bloodglucose = null;
        if (mType == OtherConstants.BLOODPRESSURE) {
            bloodpressure = (Bloodpressure) object;
            originalListPosition = bloodpressure.getOriginalListPosition();
            sonListPosition = bloodpressure.getSonListPosition();
            check_time = bloodpressure.getCheck_time_bp();
            create_date = bloodpressure.getCreate_date();
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            bloodglucose = (Bloodglucose) object;
            originalListPosition = bloodglucose.getOriginalListPosition();
            sonListPosition = bloodglucose.getSonListPosition();
            check_time = bloodglucose.getCheck_time();
            create_date = bloodglucose.getCreate_date();
        }
        JsonBean jsonBean = new JsonBean();
        // Effectively final copies so the anonymous listener below can capture them.
        final Bloodpressure finalBloodpressure = bloodpressure;
        final Bloodglucose finalBloodglucose = bloodglucose;
        final int finalOriginalListPosition = originalListPosition;
        final int finalSonListPosition = sonListPosition;
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // The reply is parsed into GetMonitorAbnormalEntity1; a null parse or a nonzero
                // error code leaves the data and the view untouched.
                GetMonitorAbnormalEntity1 abnormalEntity1 = GsonUtil.parseJsonToBean(s, GetMonitorAbnormalEntity1.class);
                if (abnormalEntity1 != null) {
                    int errorCode = abnormalEntity1.getErrorCode();
                    if (errorCode == 0) {
                        String diet = abnormalEntity1.getDiet();
                        ArrayList<DrugDto> drugDtoList = abnormalEntity1.getDrugDtoList();
                        ArrayList<String> emotionList = abnormalEntity1.getEmotionList();
                        SportsDto sportsDto = abnormalEntity1.getSportsDto();
                        // The details are written onto the same object the chart adapter passed
                        // in, so the chart's copy also carries them.
                        if (mType == OtherConstants.BLOODPRESSURE) {
                            finalBloodpressure.setDiet(diet);
                            finalBloodpressure.setDrugDtoList(drugDtoList);
                            finalBloodpressure.setEmotionList(emotionList);
                            finalBloodpressure.setSportsDto(sportsDto);
                        } else if (mType == OtherConstants.BLOODGLUCOSE) {
                            finalBloodglucose.setDiet(diet);
                            finalBloodglucose.setDrugDtoList(drugDtoList);
                            finalBloodglucose.setEmotionList(emotionList);
                            finalBloodglucose.setSportsDto(sportsDto);
                        }


                        // finalOriginalListPosition must still point at the same day. A refresh
                        // between the tap and the response can shift or empty mMonitorData.
                        // While a single hand is shown, the position refers to the combined list.
                        Map<String, Object> stringObjectMap = (rbLeft.isChecked() || rbRight.isChecked() ? mMonitorDataAll : mMonitorData).get(finalOriginalListPosition);
                        // Each day map is walked to its end, so the key and list kept are those of
                        // the last entry iterated.
                        Set<Map.Entry<String, Object>> entries = stringObjectMap.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                        String key = "";
                        ArrayList<Bloodglucose> list1 = null;
                        ArrayList<Bloodpressure> list2 = null;
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> next = iterator.next();
                            key = next.getKey();
                            Object value = next.getValue();
                            // The stored value is turned back into JSON and parsed as a typed
                            // list, which gives fresh objects. Only the reading at
                            // finalSonListPosition is then replaced by the tapped object.
                            String strings = GsonUtil.parseToJson(value);
                            Gson gson = new Gson();
                            if (mType == OtherConstants.BLOODPRESSURE) {
                                list2 = gson.fromJson(strings, new TypeToken<ArrayList<Bloodpressure>>() {
                                }.getType());
                            } else if (mType == OtherConstants.BLOODGLUCOSE) {
                                list1 = gson.fromJson(strings, new TypeToken<ArrayList<Bloodglucose>>() {
                                }.getType());
                            }
                        }
                        // list.set throws IndexOutOfBoundsException if the day now holds fewer
                        // readings than finalSonListPosition + 1; the typed list then replaces the
                        // stored value under the same key.
                        if (list1 != null) {
                            list1.set(finalSonListPosition, finalBloodglucose);
                            stringObjectMap.put(key, list1);
                        }
                        if (list2 != null) {
                            list2.set(finalSonListPosition, finalBloodpressure);
                            stringObjectMap.put(key, list2);
                        }
                        // The list refresh and the scroll are posted with runOnUiThread because
                        // both touch views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                mHealthMonitorAdapter.notifyDataSetChanged();
                                smoothMoveToPosition(rcData, finalOriginalListPosition);
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String fail) {
                ToastUtil.showToast("获取异常值错误");
            }
        });
        // Final copies for the worker thread, which sends the tapped record's creation date and
        // check time.
        String finalCreate_date = create_date;
        String finalCheck_time = check_time;
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMonitorAbnormalInfos(getApplicationContext(), finalCreate_date, finalCheck_time);
            }
        }).start();
    }

    /**
     * Full reload: empties the list, hand and first-series chart data, sets the page to 1 and
     * starts the first-page request. refreshComplete is called at once, without waiting for the
     * reply, and load-more is re-enabled in case an earlier end of data turned it off.
     */
    private void RefreshMonitor() {
        footView.setVisibility(View.INVISIBLE);
        mMonitorData.clear();
        mMonitorDataAll.clear();
        mViewListsLeft.clear();
        mViewListsRight.clear();
        // Only the first chart series is cleared here; the others are cleared when
        // setLipidsViewData rebuilds them from the new data.
        mViewLists.clear();
        mPageIndex = 1;
        getDataFromNet();
        mHealthMonitorAdapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * Starts one page request on a new thread and handles its reply. On success the reply sets
     * mMax and mMin per type, the totals, and appends the page to both data lists, then rebuilds
     * charts and the list on the UI thread. A nonzero error code or a failure shows a toast; a
     * failure also lowers mPageIndex for a later page. mIsLoading brackets the whole request.
     */
    private void getDataFromNet() {
        mIsLoading = true;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // mIsLoading is cleared on any success, including replies with a nonzero error
                // code, so refresh and load-more become possible again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsLoading = false;
                        rcData.setVisibility(View.VISIBLE);
                    }
                });
                GetSportResponseEntity getSportResponseEntity = GsonUtil.parseJsonToBean(s, GetSportResponseEntity.class);

                // The generic max/min object is written back to JSON and parsed into the class for
                // this type, since its fields differ per measurement.
                String s1 = GsonUtil.parseToJson(getSportResponseEntity.getMaxMinDto());
                if (mType == OtherConstants.HEIGHTDTO) {

                    MaxMinHeightDto maxMinHeightDto = GsonUtil.parseJsonToBean(s1, MaxMinHeightDto.class);
                    if (maxMinHeightDto != null) {
                        mMax = maxMinHeightDto.getMax_height();
                        mMin = maxMinHeightDto.getMin_height();
                    }
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    MaxMinWeightDto maxMinHeightDto = GsonUtil.parseJsonToBean(s1, MaxMinWeightDto.class);
                    if (maxMinHeightDto != null) {
                        mMax = maxMinHeightDto.getMax_weight();
                        mMin = maxMinHeightDto.getMin_weight();
                    }
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    MaxMinWaistDto maxMinHeightDto = GsonUtil.parseJsonToBean(s1, MaxMinWaistDto.class);
                    if (maxMinHeightDto != null) {
                        mMax = maxMinHeightDto.getMax_waist();
                        mMin = maxMinHeightDto.getMin_waist();
                    }
                } else if (mType == OtherConstants.LIPIDSDTO) {
                    MaxMinLipidsDto maxMinHeightDto = GsonUtil.parseJsonToBean(s1, MaxMinLipidsDto.class);
                    if (maxMinHeightDto != null) {
                        double max_chol = maxMinHeightDto.getMax_chol();
                        double max_hdl = maxMinHeightDto.getMax_hdl();
                        double max_ldl = maxMinHeightDto.getMax_ldl();
                        double max_tg = maxMinHeightDto.getMax_tg();
                        double min_chol = maxMinHeightDto.getMin_chol();
                        double min_hdl = maxMinHeightDto.getMin_hdl();
                        double min_ldl = maxMinHeightDto.getMin_ldl();
                        double min_tg = maxMinHeightDto.getMin_tg();
                        // Lipids scale to the widest of the four series: maxima of 5.2, 1.4, 3.1
                        // and 1.8 give mMax 5.2, and the smallest of the four minima becomes mMin.
                        double max = Math.max(Math.max(Math.max(max_chol, max_hdl), max_ldl), max_tg);
                        double min = Math.min(Math.min(Math.min(min_chol, min_hdl), min_ldl), min_tg);
                        mMax = max;
                        mMin = min;
                    }
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    MaxMinGlucoseDto maxMinHeightDto = GsonUtil.parseJsonToBean(s1, MaxMinGlucoseDto.class);
                    if (maxMinHeightDto != null) {
                        mMax = maxMinHeightDto.getMax_glucose();
                        mMin = maxMinHeightDto.getMin_glucose();
                    }
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    MaxMinBpDto maxMinBpDto = GsonUtil.parseJsonToBean(s1, MaxMinBpDto.class);
                    if (maxMinBpDto != null) {
                        double max_diastolic_pressure = maxMinBpDto.getMax_diastolic_pressure();
                        double max_heart_rate = maxMinBpDto.getMax_heart_rate();
                        double max_systolic_pressure = maxMinBpDto.getMax_systolic_pressure();
                        double min_diastolic_pressure = maxMinBpDto.getMin_diastolic_pressure();
                        double min_heart_rate = maxMinBpDto.getMin_heart_rate();
                        double min_systolic_pressure = maxMinBpDto.getMin_systolic_pressure();
                        // Blood pressure and heart rate share one scale: maxima of 90 diastolic,
                        // 110 heart rate and 140 systolic give mMax 140.
                        mMax = Math.max(Math.max(max_diastolic_pressure, max_heart_rate), max_systolic_pressure);
                        mMin = Math.min(Math.min(min_diastolic_pressure, min_heart_rate), min_systolic_pressure);
                    }
                }
                int errorCode = getSportResponseEntity.getErrorCode();
                if (errorCode == 0) {
                    mTotalNum = getSportResponseEntity.getTotalNum();
                    mTotalPages = getSportResponseEntity.getTotalPages();
                    ArrayList<Map<String, Object>> mapArrayList = getSportResponseEntity.getMapArrayList();
                    // A page with records is appended; an empty or missing page only changes the
                    // view when nothing at all is loaded.
                    if (mapArrayList != null && mapArrayList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The same map objects go into both lists, so later in-place
                                // changes by setLipidsViewData show through mMonitorDataAll as
                                // well.
                                mMonitorData.addAll(mapArrayList);

                                mMonitorDataAll.addAll(mapArrayList);
                                // Chart pages are built on the UI thread before mMonitorData is
                                // read below.
                                setViewDatas();
                                // Temperature gets neither the vertical axis nor chart bounds,
                                // since no max/min branch sets them for it.
                                if (mType != OtherConstants.TEMPERATURE) {
                                    verticalView.setDatas(mMonitorData, mMax, mMin, mType);
                                    mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                }
                                rcView.setVisibility(View.VISIBLE);
                                monitorView.setVisibility(View.GONE);
                                tvNone.setVisibility(View.GONE);
                                // Tips are shown for the multi-series types once data exists;
                                // setMonitorAdapter then sets the empty-text and list visibility
                                // and notifies the list.
                                if (mMonitorData.size() > 0) {
                                    if (mType == OtherConstants.BLOODPRESSURE || mType == OtherConstants.BLOODGLUCOSE || mType == OtherConstants.LIPIDSDTO) {
                                        llTips.setVisibility(View.VISIBLE);
                                    }
                                    mMonitorViewAdapter.notifyDataSetChanged();
                                    setMonitorAdapter(mMonitorData);
                                } else {
                                    tvNone.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    } else {
                        // A later page that comes back empty changes nothing; only an empty first
                        // load switches to the blank MonitorView with the empty text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMonitorData.size() == 0) {

                                    verticalView.setDatas(mMonitorData, mMax, mMin, mType);
                                    mMonitorViewAdapter.notifyDataSetChanged();
                                    rcView.setVisibility(View.GONE);
                                    monitorView.setVisibility(View.VISIBLE);
                                    monitorView.setData(mMonitorData, mMax, mMin, true, false, mType);
                                    tvNone.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    }
                } else {
                    // A nonzero error code keeps what was loaded and shows the empty text only if
                    // the list is still empty.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("请求失败");
                            if (mMonitorData.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void isFailure(String fail) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求失败");
                        mIsLoading = false;
                        // Only a later page is lowered, so load-more retries it; page 1 stays 1.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        rcData.setVisibility(View.VISIBLE);
                        tvNone.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // The request runs off the UI thread; JsonBean reports the result through the listener set
        // above.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // In date-range mode the dates shown in the two range labels and the current hand
                // are sent instead of a plain page request.
                if (mShowTimeDistance) {
                    String start = tvStartTime.getText().toString().trim();
                    String end = tvEndTime.getText().toString().trim();
                    jsonBean.getMonitorByTime(getApplicationContext(), mType + "", mPageIndex, mPageSize, start, end, mHandType);


                } else {
                    jsonBean.getMonitor(getApplicationContext(), mType + "", mPageIndex, mPageSize);
                }
            }
        }).start();
    }

    /**
     * Rebuilds the chart pages from mMonitorData. Lipids, glucose and blood pressure go through
     * setLipidsViewData. Any other type is cut into pages: 7 records for the first page, 8 for
     * each later one, and each later page starts with the last two records of the page before, so
     * neighbouring pages share two points. Nothing is rebuilt for an empty list.
     */
    private void setViewDatas() {
        if (mMonitorData.size() > 0) {
            if (mType == OtherConstants.LIPIDSDTO) {
                setLipidsViewData();
            } else if (mType == OtherConstants.BLOODGLUCOSE) {
                setLipidsViewData();
            } else if (mType == OtherConstants.BLOODPRESSURE) {
                setLipidsViewData();
            } else {
                mViewLists.clear();
                ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
                for (int i = 0; i < mMonitorData.size(); i++) {
                    arrayList.add(mMonitorData.get(i));
                    // First page: records 0 to 6 fill it, and the next page starts with records 5
                    // and 6.
                    if (mViewLists.size() == 0) {
                        if (arrayList.size() == 7) {
                            mViewLists.add(arrayList);
                            arrayList = new ArrayList<>();
                            if (mViewLists.size() == 1) {
                                arrayList.add(mMonitorData.get(i - 1));
                            }
                            arrayList.add(mMonitorData.get(i));
                        }
                    } else {
                        // Later page: when it holds 8, for example records 5 to 12, it is stored
                        // and the next starts with records 11 and 12.
                        if (arrayList.size() == 8) {
                            mViewLists.add(arrayList);
                            arrayList = new ArrayList<>();
                            arrayList.add(mMonitorData.get(i - 1));
                            arrayList.add(mMonitorData.get(i));
                        }
                    }
                    // Emits the last, partially filled page. A page holding only the two points
                    // carried over from a page just added is skipped.
                    if (i == mMonitorData.size() - 1) {
                        // With 10 records the last page is records 5 to 9 and is kept. With 13,
                        // the leftover holds only 11 and 12, so it is dropped.
                        if (mViewLists.size() == 0 || arrayList.size() > 2) {
                            mViewLists.add(arrayList);
                        }
                    }
                    LogUtil.e("mViewLists = ", mViewLists.toString());
                }
                // Runs at once when already on the UI thread, which is where getDataFromNet and
                // the delete handler call setViewDatas.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMonitorViewAdapter.notifyDataSetChanged();
                    }
                });
            }

        }
    }

    /**
     * For the multi-series types, turns each day's stored value into typed objects stamped with
     * their day index and writes them back into the same map. For blood pressure it also splits
     * readings by pose into the hand lists. It then cuts pages per series with getLipidsDatas and
     * hands all five page lists to the chart adapter.
     */
    private void setLipidsViewData() {
        mViewLists.clear();
        mViewLists1.clear();
        mViewLists2.clear();
        mViewLists3.clear();
        mViewLists4.clear();
        // While the right hand is shown, mMonitorData holds only right-hand days, so a rebuild
        // would leave the left list empty; keeping it lets the left radio restore it. The same
        // holds the other way round.
        if (!rbRight.isChecked()) {
            mViewListsLeft.clear();
        }
        if (!rbLeft.isChecked()) {
            mViewListsRight.clear();
        }
        for (int i = 0; i < mMonitorData.size(); i++) {
            Map<String, Object> map = mMonitorData.get(i);
            Set<Map.Entry<String, Object>> entries = map.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            String key = "";
            Object entryData = null;
            LipidsDto lipidsDto = null;
            Bloodpressure bloodpressure = null;
            Bloodglucose bloodglucose = null;
            ArrayList<Bloodglucose> list = null;
            ArrayList<Bloodpressure> list1 = null;
            // A lipids day holds one record; if a map had several entries, only the last one
            // iterated is kept.
            if (mType == OtherConstants.LIPIDSDTO) {
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    key = next.getKey();
                    Object value = next.getValue();
                    String strings = GsonUtil.parseToJson(value);
                    lipidsDto = GsonUtil.parseJsonToBean(strings, LipidsDto.class);
                    lipidsDto.setOriginalListPosition(i);
                }
                entryData = lipidsDto;
            } else if (mType == OtherConstants.BLOODGLUCOSE) {

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    key = next.getKey();
                    Object value = next.getValue();
                    String strings = GsonUtil.parseToJson(value);
                    Gson gson = new Gson();
                    list = gson.fromJson(strings, new TypeToken<ArrayList<Bloodglucose>>() {
                    }.getType());
                }
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        bloodglucose = list.get(j);
                        // originalListPosition lets a tapped chart point find its day in the list
                        // data again, as abnormalPointClicked does.
                        bloodglucose.setOriginalListPosition(i);
                        list.set(j, bloodglucose);
                    }
                }
                entryData = list;
            } else if (mType == OtherConstants.BLOODPRESSURE) {

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    key = next.getKey();
                    Object value = next.getValue();
                    String strings = GsonUtil.parseToJson(value);
                    Gson gson = new Gson();
                    list1 = gson.fromJson(strings, new TypeToken<ArrayList<Bloodpressure>>() {
                    }.getType());
                }
                if (list1 != null && list1.size() > 0) {
                    for (int j = 0; j < list1.size(); j++) {
                        bloodpressure = list1.get(j);
                        bloodpressure.setOriginalListPosition(i);
                        list1.set(j, bloodpressure);
                    }
                    // Readings with pose "1" go to the left list and pose "2" to the right; any
                    // other pose goes to neither, but stays in the day's full list.
                    ArrayList<Bloodpressure> bloodpressureLeft = new ArrayList<>();
                    ArrayList<Bloodpressure> bloodpressureRigh = new ArrayList<>();
                    for (int j = 0; j < list1.size(); j++) {
                        bloodpressure = list1.get(j);
                        String pose = bloodpressure.getPose();
                        if (TextUtils.equals("1", pose)) {
                            bloodpressureLeft.add(bloodpressure);
                            bloodpressure = list1.get(j);
                        } else if (TextUtils.equals("2",pose)) {
                            bloodpressureRigh.add(bloodpressure);
                            bloodpressure = list1.get(j);
                        }
                        bloodpressure.setOriginalListPosition(i);
                        list1.set(j, bloodpressure);
                    }
                    // A hand map is only added for days that have readings for that hand, under
                    // the day's own key.
                    if(bloodpressureLeft.size()>0){
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.put(key,bloodpressureLeft);
                        mViewListsLeft.add(stringObjectHashMap);
                    }
                    if(bloodpressureRigh.size()>0){
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.put(key,bloodpressureRigh);
                        mViewListsRight.add(stringObjectHashMap);
                    }
                }
                entryData = list1;
            }
            // Writes the typed value back under the same key and into the same map object, so
            // later helpers and mMonitorDataAll see typed objects.
            map.put(key, entryData);
            mMonitorData.set(i, map);
        }

        // Each series name passed here must match a string tested in the matching addEffectiveData
        // helper, or that series gets no points chosen by value.
        if (OtherConstants.LIPIDSDTO == mType) {
            getLipidsDatas(mMonitorData, mViewLists, "总胆固醇");
            getLipidsDatas(mMonitorData, mViewLists1, "甘油三酯");
            getLipidsDatas(mMonitorData, mViewLists2, "高密度脂蛋白");
            getLipidsDatas(mMonitorData, mViewLists3, "低密度脂蛋白");
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            getLipidsDatas(mMonitorData, mViewLists, "monitor_bloodglucose_before_meal");
            getLipidsDatas(mMonitorData, mViewLists1, "monitor_bloodglucose_after_meal");
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            getLipidsDatas(mMonitorData, mViewLists, "monitor_left_high");
            getLipidsDatas(mMonitorData, mViewLists1, "monitor_left_low");
            getLipidsDatas(mMonitorData, mViewLists2, "monitor_right_high");
            getLipidsDatas(mMonitorData, mViewLists3, "monitor_right_low");
            getLipidsDatas(mMonitorData, mViewLists4, "monitor_heartrate");
        }
        // All five page lists go to the chart adapter together, with the key
        // "change_data_position".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMonitorViewAdapter.setDatas("change_data_position", mViewLists, mViewLists1, mViewLists2, mViewLists3, mViewLists4);
            }
        });
    }

    /**
     * Cuts the day maps into chart pages for one series, like setViewDatas (7 on the first page, 8
     * after, two shared points), but prefers records that hold a value for this series. When a
     * page is one short, it searches forward from the current record for the first record with a
     * value and uses that as the last point. When a page closes, it searches backward for the
     * nearest earlier record with a value to start the next page. If no record qualifies, the
     * current or previous record is used.
     */
    private void getLipidsDatas(ArrayList<Map<String, Object>> this_time_all_datas, ArrayList<ArrayList<Map<String, Object>>> correspond_lists, String types) {
        ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
        for (int i = 0; i < this_time_all_datas.size(); i++) {
            // The page-building state is the number of finished pages: the first page closes at 7
            // points, every later one at 8.
            if (correspond_lists.size() == 0) {
                if (arrayList.size() == 6) {
                    boolean isAdd = false;
                    // The helpers append the record at index j when it has a value for this
                    // series. Lipids break out at once; glucose and pressure set isAdd, so the
                    // next iteration breaks.
                    for (int j = i; j < this_time_all_datas.size(); j++) {
                        if (!isAdd) {
                            Map<String, Object> stringObjectMap = this_time_all_datas.get(j);
                            Set<Map.Entry<String, Object>> entries1 = stringObjectMap.entrySet();
                            Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();

                            if (mType == OtherConstants.LIPIDSDTO) {
                                if (addEffectiveDataLipids(types, arrayList, j, iterator1)) break;
                            } else if (mType == OtherConstants.BLOODGLUCOSE) {

                                isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, iterator1);
                            } else if (mType == OtherConstants.BLOODPRESSURE) {
                                isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j, iterator1);
                            }
                        } else {
                            break;
                        }
                    }
                    // When no later record had a value, the current record fills the last slot.
                    if (arrayList.size() == 6) {
                        arrayList.add(this_time_all_datas.get(i));
                    }
                } else {
                    arrayList.add(this_time_all_datas.get(i));
                }
            } else {
                if (arrayList.size() == 7) {
                    boolean isAdd = false;
                    for (int j = i; j < this_time_all_datas.size(); j++) {
                        if (!isAdd) {
                            Map<String, Object> stringObjectMap = this_time_all_datas.get(j);
                            Set<Map.Entry<String, Object>> entries1 = stringObjectMap.entrySet();
                            Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();

                            if (mType == OtherConstants.LIPIDSDTO) {
                                if (addEffectiveDataLipids(types, arrayList, j, iterator1)) break;
                            } else if (mType == OtherConstants.BLOODGLUCOSE) {
                                isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, iterator1);

                            } else if (mType == OtherConstants.BLOODPRESSURE) {
                                isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j, iterator1);
                            }
                        } else {
                            break;
                        }
                    }

                    if (arrayList.size() == 7) {
                        arrayList.add(this_time_all_datas.get(i));
                    }
                } else {
                    arrayList.add(this_time_all_datas.get(i));
                }
            }
            // A page is stored once it reaches its size, and a new one begins with the carried
            // point.
            if (correspond_lists.size() == 0) {
                if (arrayList.size() == 7) {
                    correspond_lists.add(arrayList);
                    arrayList = new ArrayList<>();
                    if (correspond_lists.size() == 1) {
                        boolean isAdd = false;
                        // Walks back from the record before the current one to find the nearest
                        // earlier record with a value, so the next page opens on a real point for
                        // this series.
                        for (int j = i - 1; j >= 0; j--) {
                            if (!isAdd) {
                                Map<String, Object> stringObjectMap = this_time_all_datas.get(j);
                                Set<Map.Entry<String, Object>> entries1 = stringObjectMap.entrySet();
                                Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();

                                if (mType == OtherConstants.LIPIDSDTO) {
                                    if (addEffectiveDataLipids(types, arrayList, j, iterator1))
                                        break;
                                } else if (mType == OtherConstants.BLOODGLUCOSE) {

                                    isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, iterator1);
                                } else if (mType == OtherConstants.BLOODPRESSURE) {
                                    isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j, iterator1);
                                }
                            } else {
                                break;
                            }
                        }
                        // When no earlier record qualifies, the record just before the current one
                        // is carried instead.
                        if (arrayList.size() == 0) {
                            arrayList.add(this_time_all_datas.get(i - 1));
                        }
                    }
                    // The current record follows the carried point, so every new page starts with
                    // two records.
                    arrayList.add(this_time_all_datas.get(i));
                }
            } else {
                if (arrayList.size() == 8) {
                    correspond_lists.add(arrayList);
                    arrayList = new ArrayList<>();
                    if (correspond_lists.size() >= 1) {
                        boolean isAdd = false;
                        for (int j = i - 1; j >= 0; j--) {
                            if (!isAdd) {
                                Map<String, Object> stringObjectMap = this_time_all_datas.get(j);
                                Set<Map.Entry<String, Object>> entries1 = stringObjectMap.entrySet();
                                Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();

                                if (mType == OtherConstants.LIPIDSDTO) {
                                    if (addEffectiveDataLipids(types, arrayList, j, iterator1))
                                        break;
                                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                                    isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, iterator1);
                                } else if (mType == OtherConstants.BLOODPRESSURE) {
                                    isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j, iterator1);
                                }
                            } else {
                                break;
                            }
                        }
                        if (arrayList.size() == 0) {
                            arrayList.add(this_time_all_datas.get(i - 1));
                        }
                    }
                    arrayList.add(this_time_all_datas.get(i));
                }
            }

            // On the last record, the partially filled page is emitted. A page holding only the
            // carried point and the record that just filled the page before is skipped.
            if (i == this_time_all_datas.size() - 1) {
                // A trailing page made up only of its two opening records is dropped, unless it is
                // the only page.
                if (correspond_lists.size() == 0 || arrayList.size() > 2) {
                    correspond_lists.add(arrayList);
                }
            }
        }
    }

    /**
     * Reports whether the day map's readings include one that counts for the given blood-pressure
     * series. If so, that day is appended to arrayList and true is returned at the first match.
     * Left and right pressure series need a non-empty systolic or diastolic value other than "0"
     * and the matching pose; heart rate accepts any pose. With no match, the incoming isAdd is
     * returned unchanged.
     */
    private boolean addEffectiveDataBloodPressure(String types, ArrayList<Map<String, Object>> arrayList, boolean isAdd, int j, Iterator<Map.Entry<String, Object>> iterator1) {
        ArrayList<Bloodpressure> list = null;
        // Only the list of the last entry iterated is checked.
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next1 = iterator1.next();
            Object value = next1.getValue();
            String strings = GsonUtil.parseToJson(value);
            Gson gson = new Gson();
            list = gson.fromJson(strings, new TypeToken<ArrayList<Bloodpressure>>() {
            }.getType());
        }
        if (list != null) {
            for (int k = 0; k < list.size(); k++) {
                Bloodpressure bloodpressure = list.get(k);
                String pose = bloodpressure.getPose();
                String diastolic_pressure = bloodpressure.getDiastolic_pressure();
                String systolic_pressure = bloodpressure.getSystolic_pressure();
                String heart_rate = bloodpressure.getHeart_rate();
                if (TextUtils.equals("monitor_left_high", types)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure)&& TextUtils.equals("1",pose)) {
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                } else if (TextUtils.equals("monitor_left_low", types)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure)&& TextUtils.equals("1",pose)) {
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                } else if (TextUtils.equals("monitor_right_high", types)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure)&& TextUtils.equals("2",pose)) {
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                } else if (TextUtils.equals("monitor_right_low", types)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure)&& TextUtils.equals("2",pose)) {
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                } else if (TextUtils.equals("monitor_heartrate", types)) {
                    if (!TextUtils.isEmpty(heart_rate) && !TextUtils.equals("0", heart_rate) ) {
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * Reports whether the day map holds a glucose reading that counts for the before-meal or
     * after-meal series, appending the day on the first match. meals_before_after 3 counts only
     * for after-meal. 5 is split by the check-time hour. Any other value, including an empty one
     * read as 0, counts only for before-meal.
     */
    private boolean addEffectiveDataBloodglucose(String lipidsdto, ArrayList<Map<String, Object>> arrayList, boolean isAdd, int j, Iterator<Map.Entry<String, Object>> iterator1) {
        ArrayList<Bloodglucose> list = null;
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next1 = iterator1.next();

            Object value = next1.getValue();
            String strings = GsonUtil.parseToJson(value);
            Gson gson = new Gson();
            list = gson.fromJson(strings, new TypeToken<ArrayList<Bloodglucose>>() {
            }.getType());
        }
        if (list != null) {
            for (int k = 0; k < list.size(); k++) {
                Bloodglucose bloodglucose = list.get(k);
                String meals_before_after1 = bloodglucose.getMeals_before_after();
                int meals_before_after = 0;
                if (!TextUtils.isEmpty(meals_before_after1)) {
                    // Integer.parseInt throws NumberFormatException when the stored value is not a
                    // whole number.
                    meals_before_after = Integer.parseInt(meals_before_after1);
                }
                if (TextUtils.equals("monitor_bloodglucose_before_meal", lipidsdto)) {
                    if (meals_before_after != 3) {
                        if (meals_before_after != 5) {
                            arrayList.add(mMonitorData.get(j));
                            isAdd = true;
                            return isAdd;
                        } else {
                            String check_time = bloodglucose.getCheck_time();
                            if (!TextUtils.isEmpty(check_time)) {
                                // A leading zero means the hour is the second character, so
                                // "06:30" gives 6; otherwise the first two characters are used, so
                                // "11:05" gives 11.
                                if (check_time.startsWith("0")) {
                                    int startHour = Integer.parseInt(check_time.substring(1, 2));
                                    // For value 5, before-meal covers hours 0 to 6, 10 to 11 and
                                    // 16 to 17.
                                    if (startHour < 7) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    }
                                } else {
                                    int startHour = Integer.parseInt(check_time.substring(0, 2));
                                    if (startHour >= 10 && startHour < 12) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    } else if (startHour >= 16 && startHour < 18) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    }
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals("monitor_bloodglucose_after_meal", lipidsdto)) {
                    if (meals_before_after != 3) {
                        if (meals_before_after == 5) {
                            String check_time = bloodglucose.getCheck_time();
                            if (!TextUtils.isEmpty(check_time)) {
                                if (check_time.startsWith("0")) {
                                    int startHour = Integer.parseInt(check_time.substring(1, 2));
                                    // For value 5, after-meal covers hours 7 to 9 (written with a
                                    // leading zero), 12 to 15 and 18 to 23.
                                    if (startHour >= 7) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    }
                                } else {
                                    int startHour = Integer.parseInt(check_time.substring(0, 2));
                                    if (startHour >= 12 && startHour < 16) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    } else if (startHour >= 18 && startHour < 24) {
                                        arrayList.add(mMonitorData.get(j));
                                        isAdd = true;
                                        return isAdd;
                                    }
                                }
                            }
                        }
                    } else {
                        // Value 3 always counts for the after-meal series.
                        arrayList.add(mMonitorData.get(j));
                        isAdd = true;
                        return isAdd;
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * Reports whether the day's lipids record has a value for the named series and appends the day
     * if so. Empty values and the exact string "0" are skipped, so "0.0" still counts. The series
     * names must match the labels passed from setLipidsViewData.
     */
    private boolean addEffectiveDataLipids(String lipidsdto, ArrayList<Map<String, Object>> arrayList, int j, Iterator<Map.Entry<String, Object>> iterator1) {
        boolean isAdd;
        LipidsDto lipidsDto2 = null;
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next1 = iterator1.next();

            Object value = next1.getValue();
            String strings = GsonUtil.parseToJson(value);
            lipidsDto2 = GsonUtil.parseJsonToBean(strings, LipidsDto.class);
        }
        String chol = lipidsDto2.getChol();
        String tg = lipidsDto2.getTg();
        String hdl = lipidsDto2.getHdl();
        String ldl = lipidsDto2.getLdl();
        if (TextUtils.equals("总胆固醇", lipidsdto) && !TextUtils.isEmpty(chol) && !TextUtils.equals("0", chol)) {
            arrayList.add(mMonitorData.get(j));
            isAdd = true;
        } else if (TextUtils.equals("甘油三酯", lipidsdto) && !TextUtils.isEmpty(tg) && !TextUtils.equals("0", tg)) {
            arrayList.add(mMonitorData.get(j));
            isAdd = true;
        } else if (TextUtils.equals("高密度脂蛋白", lipidsdto) && !TextUtils.isEmpty(hdl) && !TextUtils.equals("0", hdl)) {
            arrayList.add(mMonitorData.get(j));
            isAdd = true;
        } else if (TextUtils.equals("低密度脂蛋白", lipidsdto) && !TextUtils.isEmpty(ldl) && !TextUtils.equals("0", ldl)) {
            arrayList.add(mMonitorData.get(j));
            isAdd = true;
        } else {
            isAdd = false;
        }
        return isAdd;
    }

    /**
     * Shows the empty text or the list depending on whether mMonitorData has rows, refreshes the
     * list, and registers click and long-click handlers on the record adapter. Both handlers
     * identify a reading by row position and, for list types, its index within that day.
     */
    private void setMonitorAdapter(ArrayList<Map<String, Object>> monitorData) {
        if (mMonitorData.size() == 0) {
            tvNone.setVisibility(View.VISIBLE);
            rcData.setVisibility(View.GONE);
        } else {
            tvNone.setVisibility(View.GONE);
            rcData.setVisibility(View.VISIBLE);
        }
        mHealthMonitorAdapter.notifyDataSetChanged();
        mHealthMonitorAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterHealthMonitor.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, String type, int position, String date, int sonItemPosition) {
                // Every type opens the same create/edit screen with the row position, type and day
                // key; the record goes under a type-specific extra name, which the edit screen
                // must read back.
                if (mType == OtherConstants.TEMPERATURE) {
                    ArrayList<Temperature> temperatures = (ArrayList<Temperature>) object;
                    // Temperature, glucose and pressure rows hold a list per day, so
                    // sonItemPosition picks the reading; the other types pass a single object.
                    Temperature temperature = temperatures.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_temperature", temperature);
                    startActivity(intent);
                } else if (mType == OtherConstants.HEIGHTDTO) {
                    HeightDto heightDto = (HeightDto) object;
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_height", heightDto);
                    startActivity(intent);
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    WeightDto weightDto = (WeightDto) object;
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_weight", weightDto);
                    startActivity(intent);
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    WaistlineDto waistlineDto = (WaistlineDto) object;
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_waistline", waistlineDto);
                    startActivity(intent);
                } else if (mType == OtherConstants.LIPIDSDTO) {
                    LipidsDto lipidsDto = (LipidsDto) object;
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_lipids", lipidsDto);
                    startActivity(intent);
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    ArrayList<Bloodglucose> bloodglucoses = (ArrayList<Bloodglucose>) object;
                    Bloodglucose bloodglucose = bloodglucoses.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_gloouse", bloodglucose);
                    startActivity(intent);
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    ArrayList<Bloodpressure> bloodpressuress = (ArrayList<Bloodpressure>) object;
                    Bloodpressure bloodpressure = bloodpressuress.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position", position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_pressure", bloodpressure);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClicked(Object object, String date, int position, int sonItemPosition) {
                // Long press asks for confirmation, then deletes the reading on the server and
                // updates the local data only after a success reply.
                AlertDialog.Builder dialog = new AlertDialog.Builder(TemperatureActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String s) {
                                // The loading overlay is cleared on any reply, before the error
                                // code is checked.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rcData.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    }
                                });
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("删除成功");
                                                // For list types the reading is taken out of its
                                                // day. An emptied day is removed from the list;
                                                // otherwise the day is replaced by a new map under
                                                // the same key.
                                                if (mType == OtherConstants.TEMPERATURE) {
                                                    ArrayList<Temperature> temperatures = (ArrayList<Temperature>) object;
                                                    temperatures.remove(sonItemPosition);
                                                    if (temperatures.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, temperatures);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                                                    ArrayList<Bloodglucose> bloodglucoses = (ArrayList<Bloodglucose>) object;
                                                    bloodglucoses.remove(sonItemPosition);
                                                    if (bloodglucoses.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, bloodglucoses);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else if (mType == OtherConstants.BLOODPRESSURE) {
                                                    ArrayList<Bloodpressure> bloodpressures = (ArrayList<Bloodpressure>) object;
                                                    bloodpressures.remove(sonItemPosition);
                                                    if (bloodpressures.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    } else {
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put(date, bloodpressures);
                                                        mMonitorData.set(position, map);
                                                    }
                                                } else {
                                                    // Height, weight, waistline and lipids rows hold one
                                                    // record each, so the whole row is removed.
                                                    mMonitorData.remove(position);
                                                }

                                                // Chart pages are rebuilt from the shrunken list
                                                // before the record list is refreshed.
                                                setViewDatas();
                                                mHealthMonitorAdapter.notifyDataSetChanged();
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
                            public void isFailure(String fail) {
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

                        // The overlay spinner runs until the reply arrives.
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        // The id comes from the chosen reading for temperature, glucose and
                        // pressure; for the other types mId keeps its earlier value.
                        if (mType == OtherConstants.TEMPERATURE) {
                            ArrayList<Temperature> object1 = (ArrayList<Temperature>) object;
                            mId = object1.get(sonItemPosition).getId();

                        } else if (mType == OtherConstants.BLOODGLUCOSE) {
                            ArrayList<Bloodglucose> object1 = (ArrayList<Bloodglucose>) object;
                            mId = object1.get(sonItemPosition).getId();

                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            ArrayList<Bloodpressure> object1 = (ArrayList<Bloodpressure>) object;
                            mId = object1.get(sonItemPosition).getId();

                        }
                        // Sends the id, the day key and the type as a string from a new thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.deleteMonitor(getApplicationContext(), mId, date, mType + "");
                            }
                        }).start();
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

    }

    /**
     * Handles the time label, back and create buttons.
     */
    @OnClick({R.id.tv_time, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker's lower bound is the stored birthday at midnight, or, with none
                // stored, the current time with its year string replaced by that year minus 120.
                String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
                mCurrentTime = CommonUtils.getCurrentTime();
                String startYear = null;
                if (TextUtils.isEmpty(birhtday)) {
                    String currentYear = mCurrentTime.substring(0, 4);
                    String s = (Integer.parseInt(currentYear) - 120) + "";
                    startYear = mCurrentTime.replace(currentYear, s) + "00:00";
                } else {
                    startYear = birhtday + " 00:00";
                }
                // Upper bound is the current minute in "yyyy-MM-dd HH:mm" form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
                // The result handler is empty, so a picked time changes nothing here.
                customDatePickerTwoDate = new CustomDatePickerTwoDate(this, new CustomDatePickerTwoDate.ResultHandler() {
                    @Override
                    public void handle(String time) {
                    }
                }, startYear, now);
                customDatePickerTwoDate.setIsLoop(true);
                customDatePickerTwoDate.showSpecificTime(false); //不显示时和分
                customDatePickerTwoDate.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Without a position or record extra, the create screen gets only the type.
                Intent intent = new Intent(this, CreateTempteratureActivity.class);
                intent.putExtra("monitor_type", mType);

                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no event reaches a destroyed activity.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    //EventBus订阅事件的方法
    public void onEventMainThread(String event) {
        // greenrobot EventBus calls onEventMainThread methods on the main thread; only the string
        // "refresh_monitor" starts a full reload.
        if (TextUtils.equals("refresh_monitor", event)) {
            RefreshMonitor();
        }
    }

    /**
     * Turns on date-range mode: shows the date part of each bound, the text before the first
     * space, resets paging and every data list, and reloads through RefreshMonitor. From then on
     * requests use those dates.
     */
    public void onEventMainThread(StartTimeAndEndTime startTime) {
        mShowTimeDistance = true;
        String startTime1 = startTime.getStartTime();
        String endTime = startTime.getEndTime();
        tvStartTime.setText(startTime1.split(" ")[0]);
        tvEndTime.setText(endTime.split(" ")[0]);
        rvTimeDistance.setVisibility(View.VISIBLE);
        mPageIndex = 1;
        mMonitorData.clear();
        mMonitorDataAll.clear();
        mViewListsLeft.clear();
        mViewListsRight.clear();
        mViewLists.clear();
        mViewLists1.clear();
        mViewLists3.clear();
        mViewLists2.clear();
        mViewLists4.clear();
        RefreshMonitor();

    }

    /**
     * Target row and flag for the second step of a scroll to a row below the visible range.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Visible rows come from the first and last attached children. If rows 3 to 8 are visible:
        // target 1 scrolls up, target 5 scrolls by the top offset of child 2 so row 5 reaches the
        // top, and target 12 scrolls until it shows and sets the flag for a second pass.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个和最后一个可见位置之间
            int movePosition = position - firstItem;
            // Guards against a child index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Saved so the scroll listener calls this method again once row 12, in the example, is
            // on screen, which then aligns it to the top.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TemperatureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TemperatureActivity");
    }


}
