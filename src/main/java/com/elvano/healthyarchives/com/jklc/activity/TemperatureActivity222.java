/*
 * Shows one kind of health monitor record, chosen by the "monitor_details_type" intent extra, as a
 * paged horizontal trend chart above a pull-to-refresh day list with a loading footer. doBusiness
 * wires the views and schedules an automatic refresh. RefreshMonitor then clears the shared lists
 * and calls getDataFromNet, whose worker-thread request answers through a listener that, on the UI
 * thread, appends points to mAllHeight and splits them into chart pages with setViewDatas22.
 * mMonitorData is handed to the day adapter once and afterwards only cleared, refilled or edited,
 * never reassigned, and the chart page lists are likewise refilled in place. Item clicks open
 * CreateTempteratureActivity, long clicks delete a record over the network and rebuild the pages
 * through setViewDatas, and EventBus events, registered in onCreate and unregistered in onDestroy,
 * trigger reloads.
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewHeight;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterHealthMonitor;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity1;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.ResponseHeight;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.StartTimeAndEndTime;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePickerTwoDate;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorView;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetHeight;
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

public class TemperatureActivity222 extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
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
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.rv5)
    RelativeLayout rv5;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.vertical)
    VerticalSetHeight verticalView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rb_double)
    RadioButton rbDouble;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    private View footView;
    /**
     * Icon and text inside footView; the load-more callbacks in doBusiness spin, stop and relabel
     * them directly rather than through the library's own footer.
     */
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    /**
     * Id of the record picked for deletion. It is written on the UI thread in the confirm handler
     * just before the worker thread that sends it is started, so the thread reads the record
     * chosen there.
     */
    private int mId;

    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.monitor)
    MonitorView monitorView;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_time_distance)
    RelativeLayout rvTimeDistance;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    /**
     * True from the start of getDataFromNet until its listener reports success or failure on the
     * UI thread. The refresh and load-more handlers check it, so neither starts a new request
     * while one is still running.
     */
    private boolean mIsLoading = false;
    private ListRecyclerAdapterHealthMonitor mHealthMonitorAdapter;
    private ListRecyclerAdapterHealthMonitorViewHeight mMonitorViewAdapter;
    /**
     * Page count that loadMore compares with mPageIndex; once mPageIndex is greater than it,
     * loadMore reports that nothing more is coming.
     */
    public int mTotalPages;
    /**
     * Day rows of the list: each element maps a date key to that day's record or list of records.
     * The radio-button listeners swap its contents between the full set and a one-hand subset, and
     * deletes edit it row by row.
     */
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    /**
     * Full set of days that the both-hands button copies back into mMonitorData after a one-hand
     * filter.
     */
    private ArrayList<Map<String, Object>> mMonitorDataAll = new ArrayList<>();
    /**
     * Days holding at least one pose "1" blood pressure reading, each mapped to just those
     * readings; setLipidsViewData builds it and the rbLeft listener shows it.
     */
    private ArrayList<Map<String, Object>> mViewListsLeft = new ArrayList<>();
    /**
     * Days holding at least one pose "2" blood pressure reading, each mapped to just those
     * readings; shown by the rbRight listener.
     */
    private ArrayList<Map<String, Object>> mViewListsRight = new ArrayList<>();
    /**
     * Page being requested: set to 1 by a refresh or a date-range event and raised by one for each
     * load more.
     */
    private int mPageIndex;
    private int mPageSize = 30;
    /**
     * Total record count; loadMore stops paging once the number of loaded days reaches it.
     */
    private int mTotalNum;
    /**
     * Chart pages of the first series for the multi-series types and of the only series for the
     * rest; setViewDatas and setLipidsViewData clear and refill it.
     */
    ArrayList<ArrayList<Map<String, Object>>> mViewLists = new ArrayList<>();
    /**
     * Pages of the second to fifth series. Blood pressure fills all four of these lists, lipids
     * fill mViewLists1 to mViewLists3, and blood glucose fills only mViewLists1.
     */
    ArrayList<ArrayList<Map<String, Object>>> mViewLists1 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists2 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists3 = new ArrayList<>();
    ArrayList<ArrayList<Map<String, Object>>> mViewLists4 = new ArrayList<>();
    /**
     * Both fields are set to the clicked day position in the item click handler before the edit
     * screen opens.
     */
    private int mChangePosition = -1;
    private int mChangeSonItemPosition = -1;

    private int mType;
    private CustomDatePickerTwoDate customDatePickerTwoDate;
    private String mCurrentTime;
    private boolean mShowTimeDistance = false;

    /**
     * Hand shown in the list and chart: 1 for left, 2 for right, 3 for both; it starts at 3 and
     * each radio-button listener sets its own value.
     */
    private int mHandType = 3;
    /**
     * Points received from the server across responses; after each one setViewDatas22 splits the
     * whole list again into chart pages, and RefreshMonitor empties it.
     */
    private ArrayList<HeightOrWeightOrWaist> mAllHeight = new ArrayList<HeightOrWeightOrWaist>();
    /**
     * Pages of the trend chart, each a list of points. It is given to the chart adapter in
     * doBusiness and to verticalView in the response listener, and setViewDatas22 clears and
     * refills it rather than replacing it.
     */
    ArrayList<ArrayList<HeightOrWeightOrWaist>> mViewListsNew = new ArrayList<ArrayList<HeightOrWeightOrWaist>>();
    /**
     * Axis bounds passed to verticalView and the chart adapter; every successful response sets
     * them to 190 and 150 before the body is parsed.
     */
    private double mMax;
    private double mMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set and before doBusiness, because doBusiness picks titles,
        // legends and listeners from it; a missing extra yields -1.
        mType = getIntent().getIntExtra("monitor_details_type", -1);
        setContentView(R.layout.activity_temperture22);
        // Binding has to come before doBusiness, which dereferences the bound views at once.
        ButterKnife.bind(this);

        doBusiness(getApplicationContext());
        // Registered after setup so the onEventMainThread handlers below act on views that already
        // exist; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0, and the other BaseActivity hooks are empty, because onCreate sets the layout
     * itself and calls doBusiness directly.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    /**
     * Runs once from onCreate. It sets the title and legend for mType, builds the horizontal chart
     * list, the day list with its footer and the pull-to-refresh and load-more handlers, then
     * schedules the first refresh; no data is loaded until RefreshMonitor runs.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The title-bar entry opens the create screen through onViewClicked.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        // Temperature, height, weight and waistline show a single series, so the tips row and the
        // bottom hand selector are hidden for them.
        if (mType == OtherConstants.TEMPERATURE) {
            titleText.setText("体温");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        }else if (mType == OtherConstants.HEIGHTDTO) {
            titleText.setText("身高");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        }
        else if (mType == OtherConstants.WEIGHTDTO) {
            titleText.setText("体重");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.GONE);
        }
        else if (mType == OtherConstants.WAISTLINEDTO) {
            titleText.setText("腰围");
            rvBottom.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        }
        else if (mType == OtherConstants.LIPIDSDTO) {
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
        }
        else if (mType == OtherConstants.BLOODGLUCOSE) {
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
        }
        else if (mType == OtherConstants.BLOODPRESSURE) {
            titleText.setText("血压、心率");
            llTips.setVisibility(View.GONE);
            rvBottom.setVisibility(View.VISIBLE);
            rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // onCheckedChanged also fires on the button that loses its check, so each
                    // listener acts only when its own button is now the checked one.
                    if (rbRight.isChecked()) {
                        // The contents are swapped inside mMonitorData rather than pointing the
                        // field at another list, since mMonitorData is the list given to the day
                        // adapter below.
                        mMonitorData.clear();
                        mMonitorData.addAll(mViewListsRight);
                        setMonitorAdapter(mMonitorData);
                        mHandType = 2;
                        // mMonitorViewAdapter is only created further down in this method, but
                        // this listener runs on a user tap after doBusiness has returned, so the
                        // adapter exists by then.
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
                        // Restores every loaded day after a one-hand filter.
                        mMonitorData.addAll(mMonitorDataAll);
                        setMonitorAdapter(mMonitorData);
                        mMonitorViewAdapter.setLeftOrRight(3);
                        mHandType = 3;
                    }
                }
            });
        }

        //趋势图
        LinearLayoutManager hmonitorViewLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        // Horizontal with reverseLayout set, so adapter position 0, the first chart page, sits at
        // the end edge and higher positions are reached by scrolling toward the start.
        rcView.setLayoutManager(hmonitorViewLayoutManager);
        // The adapter receives mViewListsNew, the list setViewDatas22 refills on each response.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewHeight(mViewListsNew, mType, getResources(),getApplicationContext());
        rcView.setAdapter(mMonitorViewAdapter);
        // Taps on abnormal chart points fetch extra details for that reading through
        // abnormalPointClicked.
        mMonitorViewAdapter.setOnAbnormalPointClickedListener(new ListRecyclerAdapterHealthMonitorViewHeight.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object object) {
                abnormalPointClicked(object);
            }
        });

        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // Second half of smoothMoveToPosition: when the target row was below the visible rows, the
        // first scroll only brings it on screen, so on the next scroll-state change the call is
        // repeated to align that row with the top. The flag is cleared first so this happens once.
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
        // Inflated with no parent and added to the wrapper as a footer, so the load-more callbacks
        // below can drive its icon and text directly.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);

        // header
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // The adapter is built over mMonitorData, with the type passed as a decimal string.
        mHealthMonitorAdapter = new ListRecyclerAdapterHealthMonitor(mMonitorData, mType + "", getResources(), getApplicationContext());
        // Wrapper that places footView after the day rows.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mHealthMonitorAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        // The factory's view builds no footer of its own: init, showNormal and setFooterVisibility
        // do nothing, and the loading, no-more and failure states act on the footer inflated
        // above.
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
                    public void showFail(Exception e) {
                        mIvLoadingFoot.clearAnimation();
                    }

                    @Override
                    public void setFooterVisibility(boolean isVisible) {
                    }
                };
            }
        });
        // Hidden until loadMore fetches a page; RefreshMonitor hides it again on each refresh.
        footView.setVisibility(View.INVISIBLE);
        // The first load is started through ptrRefresh.autoRefresh 150 ms after setup rather than
        // by calling RefreshMonitor directly.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posted through a Handler with no delay, so RefreshMonitor runs after the
                // library's refresh callback has returned. If a request is already in flight the
                // refresh is simply ended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsLoading) {
                            ptrRefresh.refreshComplete();
                            return;
                        }
                        RefreshMonitor();
                    }
                }, 0);
            }
        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // While a request runs, the load is marked finished with more data still
                // available, so it can be tried again later.
                if (mIsLoading) {
                    ptrRefresh.loadMoreComplete(true);
                    return;
                }
                // Stops paging when the loaded days reach mTotalNum or the page index passes
                // mTotalPages; for example 30 loaded days with mTotalNum 30 end here.
                // loadMoreComplete(false) reports that nothing more is coming, and the footer
                // switches to its no-more text.
                if (mMonitorData.size() >= mTotalNum || mPageIndex > mTotalPages) {
                    ptrRefresh.loadMoreComplete(false);
                    mIvLoadingFoot.clearAnimation();
                    mIvLoadingFoot.setVisibility(View.INVISIBLE);
                    mTvFoot.setText("没有更多数据了");
                    return;
                }
                // A one-hand filter or a date range makes mMonitorData show a subset, so no
                // further page is requested in those views.
                if (rbLeft.isChecked() || rbRight.isChecked() || mShowTimeDistance) {
                    return;
                }
                footView.setVisibility(View.VISIBLE);
                ptrRefresh.loadMoreComplete(true);
                mTvFoot.setText("正在加载");
                CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                mIvLoadingFoot.setVisibility(View.VISIBLE);
                // The index moves on before the request is sent; RefreshMonitor and the date-range
                // handler set it back to 1.
                mPageIndex++;
                getDataFromNet();
                // Notified at once; rows from the response reach the list later through the
                // listener in getDataFromNet.
                mHealthMonitorAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Fetches extra details for a tapped abnormal chart point and writes them into that reading
     * inside mMonitorData. The point carries its day index and its index within the day's list;
     * the request runs on a worker thread, and on success the day's list is rebuilt with the
     * updated reading, then the day list is redrawn and scrolled to that day on the UI thread.
     */
    private void abnormalPointClicked(Object object) {
        Bloodglucose bloodglucose = null;
        Bloodpressure bloodpressure = null;
        int finalOriginalListPosition = -1;
        int finalSonListPosition = -1;
        String check_time ="";
        String create_date ="";
        // Only blood pressure and blood glucose points are read; each carries its day index in
        // mMonitorData, which setLipidsViewData stamps, and its index inside that day's list.
        if (mType == OtherConstants.BLOODPRESSURE) {
            bloodpressure = (Bloodpressure) object;
            finalOriginalListPosition = bloodpressure.getOriginalListPosition();
            finalSonListPosition = bloodpressure.getSonListPosition();
            check_time = bloodpressure.getCheck_time_bp();
            create_date = bloodpressure.getCreate_date();
        }
        else if (mType == OtherConstants.BLOODGLUCOSE) {
            bloodglucose = (Bloodglucose) object;
            finalOriginalListPosition = bloodglucose.getOriginalListPosition();
            finalSonListPosition = bloodglucose.getSonListPosition();
            check_time = bloodglucose.getCheck_time();
            create_date = bloodglucose.getCreate_date();
        }
        JsonBean jsonBean = new JsonBean();
        // Effectively final copies, needed because the anonymous listener can only capture locals
        // that are never reassigned, while the originals are assigned in the branches above.
        Bloodglucose finalBloodglucose = bloodglucose;
        int finalOriginalListPosition1 = finalOriginalListPosition;
        int finalSonListPosition1 = finalSonListPosition;
        Bloodpressure finalBloodpressure = bloodpressure;
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                GetMonitorAbnormalEntity1 abnormalEntity = GsonUtil.parseJsonToBean(response, GetMonitorAbnormalEntity1.class);
                if (abnormalEntity != null) {
                    int errorCode = abnormalEntity.getErrorCode();
                    // A non-zero error code or a response that does not parse changes nothing.
                    if(errorCode == 0){
                        String diet = abnormalEntity.getDiet();
                        ArrayList<DrugDto> drugDtoList = abnormalEntity.getDrugDtoList();
                        ArrayList<String> emotionList = abnormalEntity.getEmotionList();
                        SportsDto sportsDto = abnormalEntity.getSportsDto();
                        // The fetched diet, drug, emotion and sports details are written onto the
                        // tapped point object itself.
                        if (mType == OtherConstants.BLOODPRESSURE) {
                            finalBloodpressure.setDiet(diet);
                            finalBloodpressure.setDrugDtoList(drugDtoList);
                            finalBloodpressure.setEmotionList(emotionList);
                            finalBloodpressure.setSportsDto(sportsDto);
                        }else if (mType == OtherConstants.BLOODGLUCOSE){
                            finalBloodglucose.setDiet(diet);
                            finalBloodglucose.setDrugDtoList(drugDtoList);
                            finalBloodglucose.setEmotionList(emotionList);
                            finalBloodglucose.setSportsDto(sportsDto);
                        }
                        // The day map's entries are walked to recover its date key and list; when
                        // a map has several entries, the last one visited wins.
                        Map<String, Object> formatDataList = mMonitorData.get(finalOriginalListPosition1);
                        String time = "";
                        Set<Map.Entry<String, Object>> entries = formatDataList.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                        ArrayList<Bloodpressure> bloodpressures = null;
                        ArrayList<Bloodglucose> glucoses = null;
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> next = iterator.next();
                            time = next.getKey();
                            Object value1 =  next.getValue();
                            // Serialising the stored value and parsing it with a TypeToken yields
                            // a typed ArrayList whatever form the value was held in; the parsed
                            // list is new, which is why it is put back under the same date key
                            // below.
                            String s = GsonUtil.parseToJson(value1);
                            Gson gson1 = new Gson();
                            if (mType == OtherConstants.BLOODPRESSURE) {
                                bloodpressures = gson1.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>(){}.getType());
                            }else if (mType == OtherConstants.BLOODGLUCOSE){
                                glucoses =  gson1.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>(){}.getType());
                            }
                        }
                        if (glucoses != null) {
                            // Replaces the reading at the tapped point's index with the updated
                            // object, so the day row shows the fetched details.
                            glucoses.set(finalSonListPosition1, finalBloodglucose);
                            formatDataList.put(time, glucoses);
                        }
                        if (bloodpressures != null) {
                            bloodpressures.set(finalSonListPosition1, finalBloodpressure);
                            formatDataList.put(time, bloodpressures);
                        }

                        // View work is posted to the UI thread: the list is redrawn first, then
                        // scrolled to the tapped day.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mHealthMonitorAdapter.notifyDataSetChanged();
                                smoothMoveToPosition(rcData, finalOriginalListPosition1);
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(final String error) {
                ToastUtil.showToast("获取异常值错误");
            }
        });
        String finalCreate_date = create_date;
        String finalCheck_time = check_time;
        // The request runs on its own thread and answers through the listener set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMonitorAbnormalInfos(getApplicationContext(), finalCreate_date, finalCheck_time);
            }
        }).start();
    }

    /**
     * Resets paging and every accumulated list, then requests page 1. The pull-to-refresh header
     * is closed right after the request is sent rather than when it answers; mIsLoading still
     * blocks overlapping loads meanwhile.
     */
    private void RefreshMonitor() {
        footView.setVisibility(View.INVISIBLE);
        mMonitorData.clear();
        mMonitorDataAll.clear();
        mViewListsLeft.clear();
        mViewListsRight.clear();
        mViewLists.clear();
        // mAllHeight has to be emptied here because every response appends to it.
        mAllHeight.clear();
        mPageIndex = 1;
        getDataFromNet();
        // Notified after the clears so the list empties before new data arrives.
        mHealthMonitorAdapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        // Load more is enabled again on every refresh.
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * 从服务器获取监测数据
     */
    private void getDataFromNet() {
        // Set before the request so refresh and load more ignore further triggers until a listener
        // clears it.
        mIsLoading = true;
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // The flag is cleared before parsing, so an unparsable response or a non-zero
                // error code still lets the next load start.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsLoading = false;
                        rcData.setVisibility(View.VISIBLE);
                    }
                });
                LogUtil.e("response - ", response);
                ResponseHeight getSportResponseEntity = GsonUtil.parseJsonToBean(response, ResponseHeight.class);
                // The bounds are set for every successful callback, including ones whose body
                // fails to parse just below.
                mMax = 190;
                mMin = 150;
                // A body that does not parse ends here with no chart or list update.
                if (getSportResponseEntity == null) {
                    return;
                }
                int errorCode = getSportResponseEntity.getErrorCode();
                if (errorCode == 0) {
                    ArrayList<HeightOrWeightOrWaist> height = getSportResponseEntity.getHeight();


                    // The append, the split and every view change run together on the UI thread,
                    // after the network callback has returned the points.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mAllHeight is appended here and cleared by RefreshMonitor, so each
                            // response adds to the points that setViewDatas22 splits.
                            mAllHeight.addAll(height);
                            setViewDatas22();
                            // Temperature skips the bounds; every other type passes mMax and mMin
                            // to both verticalView and the chart adapter.
                            if (mType != OtherConstants.TEMPERATURE) {
                                verticalView.setDatas(mViewListsNew, mMax, mMin, mType);
                                mMonitorViewAdapter.setMaxMin(mMax, mMin);
                            }

                            rcView.setVisibility(View.VISIBLE);
                            monitorView.setVisibility(View.GONE);
                            tvNone.setVisibility(View.GONE);
                            // The list side depends on mMonitorData: when it has days, the list is
                            // shown, the tips row appears for the three multi-series types and the
                            // chart is redrawn; otherwise only the no-data text is shown while
                            // rcView stays visible.
                            if (mMonitorData.size() > 0) {
                                if (mType == OtherConstants.BLOODPRESSURE || mType == OtherConstants.BLOODGLUCOSE || mType == OtherConstants.LIPIDSDTO){
                                    llTips.setVisibility(View.VISIBLE);
                                }
                                mMonitorViewAdapter.notifyDataSetChanged();
                                setMonitorAdapter(mMonitorData);
                            }else {
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }


            }

            @Override
            public void isFailure(final String error) {
                // Failure clears the flag and shows the no-data text over whatever was loaded
                // before.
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
        // The request runs on a new thread with fixed arguments, including the two date strings,
        // and reports back through the listener set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String startTime = "2017-02-02";
                String endTime = "2019-12-30";
                jsonBean.obtainBasic("368","" + startTime, endTime, "3", 0);
            }
        }).start();
    }

    /**
     * Splits mAllHeight into the pages of the trend chart. The first page holds 7 points and every
     * later page holds 8, where the first 2 points of a page repeat the last 2 points of the page
     * before it, so the line stays joined across pages. For 13 items the pages are [0..6] and
     * [5..12]. For exactly 7 items there is the one page [0..6]. An empty list gives no
     * pages, and a single item gives one page of one.
     */
    private void setViewDatas22() {
        mViewListsNew.clear();
        ArrayList<HeightOrWeightOrWaist> monitorDataList = new ArrayList<>();
        for (int i = 0; i < mAllHeight.size(); i++) {
            monitorDataList.add(mAllHeight.get(i));
            // First page: closed at 7 points. The size check on mViewListsNew holds right after
            // the add, and i is at least 6 here, so i - 1 is a valid index.
            if (mViewListsNew.size() == 0 && monitorDataList.size() == 7) {
                mViewListsNew.add(monitorDataList);
                monitorDataList = new ArrayList<>();
                if (mViewListsNew.size() == 1) {
                    monitorDataList.add(mAllHeight.get(i - 1));
                }
                monitorDataList.add(mAllHeight.get(i));
            }else if (monitorDataList.size() == 8) {
                // Later pages close at 8. Tracing 14 items: page [5..12] closes at i = 12, the
                // next starts as [11, 12], i = 13 makes it [11, 12, 13], and as the last item with
                // more than 2 points it is added, giving [0..6], [5..12], [11..13].
                mViewListsNew.add(monitorDataList);
                monitorDataList = new ArrayList<>();
                monitorDataList.add(mAllHeight.get(i - 1));
                monitorDataList.add(mAllHeight.get(i));
            }
            // The last partial page is added here. A page holding only the two points carried over
            // from a page just added is skipped.
            if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || monitorDataList.size() > 2)) {
                mViewListsNew.add(monitorDataList);
            }
        }
        LogUtil.e("mViewListsNew ",mViewListsNew.toString());
    }

    /**
     * Rebuilds chart pages from mMonitorData after a delete. Blood pressure, blood glucose and
     * lipids go through setLipidsViewData; the other types are split with the same 7-then-8
     * overlapping scheme as setViewDatas22, but into mViewLists and over days rather than points.
     */
    private void setViewDatas() {
        // With no days left nothing is rebuilt, and the existing pages stay as they were.
        if (mMonitorData.size() > 0) {
            if (mType == OtherConstants.LIPIDSDTO) {
                setLipidsViewData();
            }else if (mType == OtherConstants.BLOODGLUCOSE) {
                setLipidsViewData();
            }else if (mType == OtherConstants.BLOODPRESSURE) {
                setLipidsViewData();
            }else {
                mViewLists.clear();
                ArrayList<Map<String, Object>> monitorDataList = new ArrayList<>();
                for (int i = 0; i < mMonitorData.size(); i++) {
                    monitorDataList.add(mMonitorData.get(i));
                    if (mViewLists.size() == 0 && monitorDataList.size() == 7) {
                        mViewLists.add(monitorDataList);
                        monitorDataList = new ArrayList<>();
                        if (mViewLists.size() == 1) {
                            monitorDataList.add(mMonitorData.get(i - 1));
                        }
                        monitorDataList.add(mMonitorData.get(i));
                    }else if (monitorDataList.size() == 8) {
                        mViewLists.add(monitorDataList);
                        monitorDataList = new ArrayList<>();
                        monitorDataList.add(mMonitorData.get(i - 1));
                        monitorDataList.add(mMonitorData.get(i));
                    }
                    if (i == mMonitorData.size() - 1 && (mViewLists.size() == 0 || monitorDataList.size() > 2)) {
                        mViewLists.add(monitorDataList);
                    }
                }
                // The delete handler calls this method on the UI thread, where runOnUiThread runs
                // the redraw at once.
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
     * Turns each day's stored value into typed records, stamps every record with its day index so
     * chart points can be traced back to their row, rebuilds the left and right subsets for blood
     * pressure, then builds the pages of each series with getLipidsDatas and hands all of them to
     * the chart adapter.
     */
    private void setLipidsViewData() {
        mViewLists.clear();
        mViewLists1.clear();
        mViewLists2.clear();
        mViewLists3.clear();
        mViewLists4.clear();
        // The left subset is emptied before the loop unless the right button is checked, and the
        // right subset unless the left button is checked.
        if (!rbRight.isChecked()) {
            mViewListsLeft.clear();
        }
        if (!rbLeft.isChecked()) {
            mViewListsRight.clear();
        }
        for (int i = 0; i < mMonitorData.size(); i++) {
            Map<String, Object> formatDataList = mMonitorData.get(i);
            Set<Map.Entry<String, Object>> entries = formatDataList.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            String time = "";
            Object dayData = null;
            ArrayList<Bloodpressure> bloodpressures = null;
            ArrayList<Bloodglucose> glucoses = null;
            LipidsDto lipidsDto = null;
            // Lipids store one record per day, so each day value becomes a single LipidsDto.
            if (mType == OtherConstants.LIPIDSDTO) {
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    time = next.getKey();
                    Object value1 =  next.getValue();
                    // Round-tripping through JSON turns the stored value, whatever form it is held
                    // in, into the typed record.
                    String s = GsonUtil.parseToJson(value1);
                    lipidsDto = GsonUtil.parseJsonToBean(s, LipidsDto.class);
                    lipidsDto.setOriginalListPosition(i);
                }
                dayData = lipidsDto;
            }else if (mType == OtherConstants.BLOODGLUCOSE){
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    time = next.getKey();
                    Object value1 =  next.getValue();
                    String s = GsonUtil.parseToJson(value1);
                    Gson gson1 = new Gson();

                    glucoses =  gson1.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>(){}.getType());
                }
                // Every reading of the day gets the day index i so a chart point can name its row.
                if (glucoses != null && glucoses.size() > 0) {
                    for (int ii = 0; ii < glucoses.size(); ii++) {
                        Bloodglucose bloodglucose = glucoses.get(ii);
                        bloodglucose.setOriginalListPosition(i);
                        glucoses.set(ii, bloodglucose);
                    }
                }
                dayData = glucoses;
            }
            else if (mType == OtherConstants.BLOODPRESSURE) {
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    time = next.getKey();
                    Object value1 =  next.getValue();
                    String s = GsonUtil.parseToJson(value1);
                    Gson gson1 = new Gson();
                    bloodpressures = gson1.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>(){}.getType());
                }
                dayData = bloodpressures;
            }

            // Readings with pose "1" go to the left list and "2" to the right; any other pose
            // reaches neither. A day with no reading for a hand adds nothing to that subset, so
            // subset indices need not match mMonitorData indices.
            if (bloodpressures != null && bloodpressures.size() > 0) {
                for (int ii = 0; ii < bloodpressures.size(); ii++) {
                    Bloodpressure bloodpressure = bloodpressures.get(ii);
                    bloodpressure.setOriginalListPosition(i);
                    bloodpressures.set(ii,bloodpressure);
                }
                ArrayList<Bloodpressure> lefti = new ArrayList<>();
                ArrayList<Bloodpressure> right = new ArrayList<>();
                for (int ii = 0; ii < bloodpressures.size(); ii++) {
                    Bloodpressure bloodpressure = bloodpressures.get(ii);
                    String pose = bloodpressure.getPose();
                    if (TextUtils.equals("1", pose)) {
                        lefti.add(bloodpressure);
                    }else if (TextUtils.equals("2", pose)) {
                        right.add(bloodpressure);
                    }
                    Bloodpressure bloodglucose = bloodpressures.get(ii);
                    bloodglucose.setOriginalListPosition(i);
                    bloodpressures.set(ii,bloodglucose);
                }
                if (lefti.size() > 0) {
                    HashMap<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put(time,lefti);
                    mViewListsLeft.add(objectHashMap);
                }
                if (right.size() > 0) {
                    HashMap<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put(time,right);
                    mViewListsRight.add(objectHashMap);
                }
            }
            // The typed value replaces the stored one under the same date key, so later passes and
            // the day adapter see typed records.
            formatDataList.put(time, dayData);
            mMonitorData.set(i, formatDataList);
        }

        // The series labels passed here are the exact strings that the addEffectiveData helpers
        // compare against.
        if (OtherConstants.LIPIDSDTO == mType) {
            getLipidsDatas(mMonitorData, mViewLists, "总胆固醇");
            getLipidsDatas(mMonitorData, mViewLists1, "甘油三酯");
            getLipidsDatas(mMonitorData, mViewLists2,  "高密度脂蛋白");
            getLipidsDatas(mMonitorData, mViewLists3, "低密度脂蛋白");
        }else if (mType == OtherConstants.BLOODGLUCOSE) {
            getLipidsDatas(mMonitorData, mViewLists,  "monitor_bloodglucose_before_meal");
            getLipidsDatas(mMonitorData, mViewLists1,  "monitor_bloodglucose_after_meal");
        }else if (mType == OtherConstants.BLOODPRESSURE) {
            getLipidsDatas(mMonitorData, mViewLists,  "monitor_left_high");
            getLipidsDatas(mMonitorData, mViewLists1,  "monitor_left_low");
            getLipidsDatas(mMonitorData, mViewLists2,  "monitor_right_high");
            getLipidsDatas(mMonitorData, mViewLists3, "monitor_right_low");
            getLipidsDatas(mMonitorData, mViewLists4,  "monitor_heartrate");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All five page lists are passed; series that the type does not use stay empty
                // after the clears above.
                mMonitorViewAdapter.setDatas("change_data_position",mViewLists,mViewLists1,mViewLists2,mViewLists3,mViewLists4);
            }
        });
    }

    /**
     * Builds the chart pages of one series. Pages follow the scheme of setViewDatas22, 7 days
     * first and then 8 with the last two days of a page repeated at the start of the next, but the
     * closing slot of a page and the carried-over day are chosen among days holding a valid value
     * for this series. The helpers add entries from mMonitorData while this method indexes
     * formatList; every caller passes mMonitorData, so both name the same list.
     */
    private void getLipidsDatas(ArrayList<Map<String, Object>> formatList,  ArrayList<ArrayList<Map<String, Object>>> lists, String types) {
        ArrayList<Map<String, Object>> monitorDataList = new ArrayList<>();
        for (int i = 0; i < formatList.size(); i++) {
            // The first page is one short of full: look ahead from day i for the first day with a
            // valid value and close the page with it; if none is found, day i itself is used.
            if (lists.size() == 0 && monitorDataList.size() == 6) {
                boolean isAdd = false;
                // Example with the first lipid series where days 0 to 5 have a value, days 6 and 7
                // do not and day 8 does: at i = 6 the scan reaches day 8, so the first page
                // becomes [0, 1, 2, 3, 4, 5, 8].
                for (int i1 = i; i1 < formatList.size()  && !isAdd; i1++) {
                    Map<String, Object> formatDataList = formatList.get(i1);
                    Set<Map.Entry<String, Object>> entries1 = formatDataList.entrySet();
                    Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                    if (mType == OtherConstants.LIPIDSDTO) {
                        boolean effectiveDataLipids = addEffectiveDataLipids(types, monitorDataList, i1, iterator1);
                        if (effectiveDataLipids) {
                            break;
                        }
                    }else if (mType == OtherConstants.BLOODGLUCOSE){
                        isAdd = addEffectiveDataBloodglucose(types, monitorDataList, isAdd, i1, iterator1);
                    }else if (mType == OtherConstants.BLOODPRESSURE){
                        isAdd = addEffectiveDataBloodPressure(types, monitorDataList, isAdd, i1, iterator1);
                    }
                }
                if (monitorDataList.size() == 6) {
                    monitorDataList.add(formatList.get(i));
                }
            }else if (lists.size() > 0 && monitorDataList.size() == 7) {
                // Later pages do the same look-ahead once they hold 7 entries, so their eighth
                // slot is the next day with a valid value, or day i when none exists.
                boolean isAdd = false;
                for (int i1 = i; i1 < formatList.size() && !isAdd; i1++) {
                    Map<String, Object> formatDataList = formatList.get(i1);
                    Set<Map.Entry<String, Object>> entries1 = formatDataList.entrySet();
                    Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                    if (mType == OtherConstants.LIPIDSDTO) {
                        boolean effectiveDataLipids = addEffectiveDataLipids(types, monitorDataList, i1, iterator1);
                        if (effectiveDataLipids) {
                            break;
                        }
                    }else if (mType == OtherConstants.BLOODGLUCOSE){
                        isAdd = addEffectiveDataBloodglucose(types, monitorDataList, isAdd, i1, iterator1);
                    }else if (mType == OtherConstants.BLOODPRESSURE){
                        isAdd = addEffectiveDataBloodPressure(types, monitorDataList, isAdd, i1, iterator1);
                    }
                }
                if (monitorDataList.size() == 7) {
                    monitorDataList.add(formatList.get(i));
                }
            }
            else {
                // Days before a page's last slot are added in order whether or not they hold a
                // value for the series.
                monitorDataList.add(formatList.get(i));
            }
            // Closing the first page: the next page starts with the nearest earlier day that holds
            // a valid value, found by scanning back from i - 1, or with day i - 1 itself if none
            // does, followed by day i. In the example above the second page starts as [5, 6].
            if (lists.size() == 0 && monitorDataList.size() == 7) {
                lists.add(monitorDataList);
                monitorDataList = new ArrayList<>();
                if (lists.size() == 1) {
                    boolean isAdd = false;
                    for (int i1 = i - 1; i1 >= 0 && !isAdd; i1--) {
                        Map<String, Object> formatDataList = formatList.get(i1);
                        Set<Map.Entry<String, Object>> entries1 = formatDataList.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                        if (mType == OtherConstants.LIPIDSDTO) {
                            boolean effectiveDataLipids = addEffectiveDataLipids(types, monitorDataList, i1, iterator1);
                            if (effectiveDataLipids) {
                                break;
                            }
                        }else if (mType == OtherConstants.BLOODGLUCOSE){
                            isAdd = addEffectiveDataBloodglucose(types, monitorDataList, isAdd, i1, iterator1);
                        }else if (mType == OtherConstants.BLOODPRESSURE){
                            isAdd = addEffectiveDataBloodPressure(types, monitorDataList, isAdd, i1, iterator1);
                        }
                    }
                    if (monitorDataList.size() == 0) {
                        monitorDataList.add(formatList.get(i - 1));
                    }
                }
                monitorDataList.add(formatList.get(i));
            }else if (monitorDataList.size() == 8) {
                // Later pages close at 8 and are seeded the same way; lists.size() >= 1 holds
                // right after the add above.
                lists.add(monitorDataList);
                monitorDataList = new ArrayList<>();
                if (lists.size() >= 1) {
                    boolean isAdd = false;
                    for (int i1 = i - 1; i1 >= 0 && !isAdd; i1--) {
                        Map<String, Object> formatDataList = formatList.get(i1);
                        Set<Map.Entry<String, Object>> entries1 = formatDataList.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                        if (mType == OtherConstants.LIPIDSDTO) {
                            boolean effectiveDataLipids = addEffectiveDataLipids(types, monitorDataList, i1, iterator1);
                            if (effectiveDataLipids) {
                                break;
                            }
                        }else if (mType == OtherConstants.BLOODGLUCOSE){
                            isAdd = addEffectiveDataBloodglucose(types, monitorDataList, isAdd, i1, iterator1);
                        }else if (mType == OtherConstants.BLOODPRESSURE){
                            isAdd = addEffectiveDataBloodPressure(types, monitorDataList, isAdd, i1, iterator1);
                        }
                    }
                    if (monitorDataList.size() == 0) {
                        monitorDataList.add(formatList.get(i - 1));
                    }
                }
                monitorDataList.add(formatList.get(i));
            }
            // Adds the last page unless it holds only the carried point and the entry that just
            // filled the page before.
            if (i == formatList.size() - 1 && (lists.size() == 0 || monitorDataList.size() > 2)) {
                lists.add(monitorDataList);
            }
        }
    }

    /**
     * Adds day i1 to the page and returns true when any of the day's readings has a valid value
     * for the named series: systolic or diastolic pressure with pose "1" for the left series, the
     * same with pose "2" for the right, and heart rate with any pose. Valid means not empty and
     * not exactly "0", so "0.0" still counts. With no match the incoming isAdd is returned
     * unchanged.
     */
    private boolean addEffectiveDataBloodPressure(String lipidsdto, ArrayList<Map<String, Object>> monitorDataList, boolean isAdd, int i1, Iterator<Map.Entry<String, Object>> iterator1) {
        ArrayList<Bloodpressure> bloodpressures = null;
        // Walks the day map's entries and keeps the parsed list of the last one visited.
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value1 =  next.getValue();
            String s = GsonUtil.parseToJson(value1);
            Gson gson1 = new Gson();
            bloodpressures =  gson1.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>(){}.getType());
        }
        if (bloodpressures != null) {
            for (int i2 = 0; i2 < bloodpressures.size(); i2++) {
                Bloodpressure bloodpressure = bloodpressures.get(i2);
                String pose = bloodpressure.getPose();
                String diastolic_pressure = bloodpressure.getDiastolic_pressure();
                String systolic_pressure = bloodpressure.getSystolic_pressure();
                String heart_rate = bloodpressure.getHeart_rate();
                if (TextUtils.equals("monitor_left_high", lipidsdto)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure) && TextUtils.equals("1", pose)) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_left_low", lipidsdto)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure) && TextUtils.equals("1", pose)) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_right_high", lipidsdto)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure) && TextUtils.equals("2", pose)) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_right_low", lipidsdto)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure) && TextUtils.equals("2", pose)) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_heartrate", lipidsdto)) {
                    if (!TextUtils.isEmpty(heart_rate) && !TextUtils.equals("0", heart_rate)) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * Decides whether day i1 has a reading for the before-meal or after-meal series, adding the
     * day to the page and returning true on the first match. With no match the incoming isAdd is
     * returned unchanged.
     */
    private boolean addEffectiveDataBloodglucose(String lipidsdto, ArrayList<Map<String, Object>> monitorDataList, boolean isAdd, int i1, Iterator<Map.Entry<String, Object>> iterator1) {
        ArrayList<Bloodglucose> glucoses =  null;
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value1 =  next.getValue();
            String s = GsonUtil.parseToJson(value1);
            Gson gson1 = new Gson();

            glucoses =  gson1.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>(){}.getType());
        }
        if (glucoses != null) {
            for (int i2 = 0; i2 < glucoses.size(); i2++) {
                Bloodglucose bloodglucose =  glucoses.get(i2);
                String meals_before_after1 = bloodglucose.getMeals_before_after();
                int meals_before_after = 0;
                if (!TextUtils.isEmpty(meals_before_after1)) {
                    // An empty meal code counts as 0; a code that is not an integer throws
                    // NumberFormatException from Integer.parseInt.
                    meals_before_after = Integer.parseInt(meals_before_after1);
                }
                // Before-meal series: any code other than 3 and 5 matches at once, including 0;
                // code 3 never matches here, and code 5 matches by the hour of check_time.
                if (TextUtils.equals("monitor_bloodglucose_before_meal", lipidsdto)) {
                    if (meals_before_after == 3 || meals_before_after == 5){
                        if (meals_before_after == 5 ) {
                            String check_time = bloodglucose.getCheck_time();
                            if (!TextUtils.isEmpty(check_time)) {
                                // A leading zero means an hour from 00 to 09 read from the second
                                // character, and hours below 7 count. Otherwise the first two
                                // characters give the hour, and 10 to 11 or 16 to 17 count. So
                                // "06:40" and "10:15" match, while "08:30" and "14:00" do not.
                                if (check_time.startsWith("0")) {
                                    int hour = Integer.parseInt(check_time.substring(1, 2));
                                    if (hour < 7) {
                                        monitorDataList.add(mMonitorData.get(i1));
                                        isAdd = true;
                                        break;
                                    }
                                }else {
                                    int hour = Integer.parseInt(check_time.substring(0, 2));
                                    if (hour >= 10 && hour < 12) {
                                        monitorDataList.add(mMonitorData.get(i1));
                                        isAdd = true;
                                        break;
                                    }else if (hour >= 16 && hour < 18) {
                                        monitorDataList.add(mMonitorData.get(i1));
                                        isAdd = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }else {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_bloodglucose_after_meal", lipidsdto)) {
                    // After-meal series: code 3 always matches, and code 5 matches for hours 07 to
                    // 09, 12 to 15 and 18 to 23. These are exactly the hours the before-meal test
                    // rejects, so each code-5 reading with an hour from 00 to 23 lands in one
                    // series only; "08:30" and "14:00" land here.
                    if (meals_before_after == 3) {
                        monitorDataList.add(mMonitorData.get(i1));
                        isAdd = true;
                        break;
                    }else if (meals_before_after == 5 ) {
                        String check_time = bloodglucose.getCheck_time();
                        if (!TextUtils.isEmpty(check_time)) {
                            if (check_time.startsWith("0")) {
                                int hour = Integer.parseInt(check_time.substring(1, 2));
                                if (hour >= 7) {
                                    monitorDataList.add(mMonitorData.get(i1));
                                    isAdd = true;
                                    break;
                                }
                            }else {
                                int hour = Integer.parseInt(check_time.substring(0, 2));
                                if (hour >= 12 && hour < 16) {
                                    monitorDataList.add(mMonitorData.get(i1));
                                    isAdd = true;
                                    break;
                                }else if (hour >= 18 && hour < 24) {
                                    monitorDataList.add(mMonitorData.get(i1));
                                    isAdd = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * Adds day i1 and returns true when the day's lipid record holds a value for the named series,
     * each label being tied to one field among chol, tg, hdl and ldl. A value that is empty or
     * exactly "0" does not count.
     */
    private boolean addEffectiveDataLipids(String lipidsdto, ArrayList<Map<String, Object>> monitorDataList, int i1, Iterator<Map.Entry<String, Object>> iterator1) {
        LipidsDto lipidsDto = null;
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value1 =  next.getValue();
            String s = GsonUtil.parseToJson(value1);
            lipidsDto = GsonUtil.parseJsonToBean(s, LipidsDto.class);
        }
        String chol = lipidsDto.getChol();
        String tg = lipidsDto.getTg();
        String hdl = lipidsDto.getHdl();
        String ldl = lipidsDto.getLdl();
        if (TextUtils.equals("总胆固醇", lipidsdto) && !TextUtils.isEmpty(chol) && !TextUtils.equals("0", chol)) {
            monitorDataList.add(mMonitorData.get(i1));
            return true;
        } else if (TextUtils.equals("甘油三酯", lipidsdto) && !TextUtils.isEmpty(tg) && !TextUtils.equals("0", tg)) {
            monitorDataList.add(mMonitorData.get(i1));
            return true;
        } else if (TextUtils.equals("高密度脂蛋白", lipidsdto) && !TextUtils.isEmpty(hdl) && !TextUtils.equals("0", hdl)) {
            monitorDataList.add(mMonitorData.get(i1));
            return true;
        } else if (TextUtils.equals("低密度脂蛋白", lipidsdto) && !TextUtils.isEmpty(ldl) && !TextUtils.equals("0", ldl)) {
            monitorDataList.add(mMonitorData.get(i1));
            return true;
        }
        return false;
    }

    /**
     * 设置数据
     */
    private void setMonitorAdapter(ArrayList<Map<String, Object>> mapArrayList) {
        // Shows either the day list or the no-data text depending on whether mMonitorData has
        // rows, redraws the list, and registers the click and long-click handlers on the day
        // adapter.
        if (mMonitorData.size() == 0) {
            tvNone.setVisibility(View.VISIBLE);
            rcData.setVisibility(View.GONE);
        }else {
            tvNone.setVisibility(View.GONE);
            rcData.setVisibility(View.VISIBLE);
        }
        mHealthMonitorAdapter.notifyDataSetChanged();
        mHealthMonitorAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterHealthMonitor.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, String type, int position, String date, int sonItemPosition) {
                // Each branch opens CreateTempteratureActivity with the day position, mType, the
                // day's date key and the record under a type-specific extra. Temperature, blood
                // glucose and blood pressure days hold lists, so sonItemPosition picks the record;
                // the other types pass the single day object.
                if (mType == OtherConstants.TEMPERATURE) {
                    ArrayList<Temperature> temperatures = (ArrayList<Temperature>) object;
                    Temperature temperature = temperatures.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_temperature", temperature);
                    startActivity(intent);
                }else if (mType == OtherConstants.HEIGHTDTO) {
                    HeightDto heightDto = (HeightDto) object;
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_height", heightDto);
                    startActivity(intent);
                }
                else if (mType == OtherConstants.WEIGHTDTO) {
                    WeightDto weightDto = (WeightDto) object;
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_weight", weightDto);
                    startActivity(intent);
                }
                else if (mType == OtherConstants.WAISTLINEDTO) {
                    WaistlineDto waistlineDto = (WaistlineDto) object;
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_waistline", waistlineDto);
                    startActivity(intent);
                }
                else if (mType == OtherConstants.LIPIDSDTO) {
                    LipidsDto lipidsDto = (LipidsDto) object;
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_lipids", lipidsDto);
                    startActivity(intent);
                }
                else if (mType == OtherConstants.BLOODGLUCOSE) {
                    ArrayList<Bloodglucose> bloodglucoses = (ArrayList<Bloodglucose>) object;
                    Bloodglucose bloodglucose = bloodglucoses.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_gloouse", bloodglucose);
                    startActivity(intent);
                }
                else if (mType == OtherConstants.BLOODPRESSURE) {
                    ArrayList<Bloodpressure> bloodpressuress = (ArrayList<Bloodpressure>) object;
                    Bloodpressure bloodpressure = bloodpressuress.get(sonItemPosition);
                    Intent intent = new Intent(TemperatureActivity222.this, CreateTempteratureActivity.class);
                    mChangePosition = position;
                    mChangeSonItemPosition = position;
                    intent.putExtra("change_data_position",position);
                    intent.putExtra("monitor_type", mType);
                    intent.putExtra("change_monitor_time", date);
                    intent.putExtra("change_monitor_pressure", bloodpressure);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClicked(Object object, String date, int position, int sonItemPosition) {
                // Asks for confirmation, then deletes the record on the server; it is removed
                // locally only after a zero error code comes back.
                AlertDialog.Builder dialog = new AlertDialog.Builder(TemperatureActivity222.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JsonBean jsonBean1 = new JsonBean();
                        jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(final String response) {
                                // The loading overlay is hidden for every response, before the
                                // body is parsed.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rcData.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    }
                                });
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("删除成功");
                                                // For list-valued days the record is removed from
                                                // the day's list; when the list empties the whole
                                                // day row goes, otherwise the day becomes a new map
                                                // with the same date key and the shortened list.
                                                // Single-record types remove the day row.
                                                if (mType == OtherConstants.TEMPERATURE) {
                                                    ArrayList<Temperature> temperatures = (ArrayList<Temperature>) object;
                                                    temperatures.remove(sonItemPosition);
                                                    if (temperatures.size() == 0){
                                                        mMonitorData.remove(position);
                                                    }else {
                                                        HashMap<String, Object> objectHashMap = new HashMap<>();
                                                        objectHashMap.put(date, temperatures);
                                                        mMonitorData.set(position,objectHashMap);
                                                    }
                                                }else if (mType == OtherConstants.BLOODGLUCOSE) {
                                                    ArrayList<Bloodglucose> bloodglucoses = (ArrayList<Bloodglucose>) object;
                                                    bloodglucoses.remove(sonItemPosition);
                                                    if ( bloodglucoses.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    }else {
                                                        HashMap<String, Object> objectHashMap = new HashMap<>();
                                                        objectHashMap.put(date, bloodglucoses);
                                                        mMonitorData.set(position,objectHashMap);
                                                    }
                                                }
                                                else if (mType == OtherConstants.BLOODPRESSURE) {
                                                    ArrayList<Bloodpressure> bloodpressures = (ArrayList<Bloodpressure>) object;
                                                    bloodpressures.remove(sonItemPosition);
                                                    if ( bloodpressures.size() == 0) {
                                                        mMonitorData.remove(position);
                                                    }else {
                                                        HashMap<String, Object> objectHashMap = new HashMap<>();
                                                        objectHashMap.put(date, bloodpressures);
                                                        mMonitorData.set(position,objectHashMap);
                                                    }
                                                }
                                                else {
                                                    mMonitorData.remove(position);
                                                }
                                                setViewDatas();//删除后，重新得出趋势图的数据
                                                mHealthMonitorAdapter.notifyDataSetChanged();

                                                if ( mMonitorData.size()  == 0){
                                                    tvNone.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });

                                    }
                                }else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("请求失败");
                                        }
                                    });
                                }

                            }

                            @Override
                            public void isFailure(final String error) {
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
                        // The overlay is shown and mId chosen on the UI thread before the worker
                        // thread starts, so the thread sends the id picked here.
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        if (mType == OtherConstants.TEMPERATURE) {
                            ArrayList<Temperature> temperatures = (ArrayList<Temperature>) object;
                            mId = temperatures.get(sonItemPosition).getId();
                        }else if (mType == OtherConstants.BLOODGLUCOSE){
                            ArrayList<Bloodglucose> bloodglucoses = (ArrayList<Bloodglucose>) object;
                            mId = bloodglucoses.get(sonItemPosition).getId();
                        }else if (mType == OtherConstants.BLOODPRESSURE){
                            ArrayList<Bloodpressure> bloodpressuress = (ArrayList<Bloodpressure>) object;
                            mId = bloodpressuress.get(sonItemPosition).getId();
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The type is sent as a decimal string together with the record id
                                // and the day's date key.
                                jsonBean1.deleteMonitor(getApplicationContext(),mId,date,"" + mType);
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
     * tv_time opens a two-date picker, title_img_back closes the screen, and title_entry opens the
     * create screen for mType with no record attached.
     */
    @OnClick({R.id.tv_time, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker's earliest date is the stored birthday at midnight or, when no
                // birthday is stored, the current time with its year lowered by 120; the latest is
                // the current minute.
                String birhtday1 = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
                mCurrentTime = CommonUtils.getCurrentTime();
                String startYear;
                if (TextUtils.isEmpty(birhtday1)) {
                    // The first four characters of the current-time string are taken as the year,
                    // and replace swaps that year text for the lowered one.
                    String currentYear = mCurrentTime.substring(0, 4);
                    String s1 = "" + (Integer.parseInt(currentYear) - 120);
                    startYear = mCurrentTime.replace(currentYear, s1) + "00:00";
                } else {
                    startYear = birhtday1 + " 00:00";
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
                customDatePickerTwoDate = new CustomDatePickerTwoDate(this, new CustomDatePickerTwoDate.ResultHandler() {
                    // The result handler does nothing here.
                    @Override
                    public void handle(String time) {
                    }
                }, startYear, now);
                customDatePickerTwoDate.setIsLoop(true);
                customDatePickerTwoDate.showSpecificTime(false);
                customDatePickerTwoDate.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                Intent intent = new Intent(this, CreateTempteratureActivity.class);
                intent.putExtra("monitor_type", mType);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread EventBus handler: the string "refresh_monitor" reloads from page 1, and any
     * other string is ignored.
     */
    public void onEventMainThread(String entity) {
        if (TextUtils.equals("refresh_monitor", entity)) {
            RefreshMonitor();
        }
    }

    /**
     * Date-range event: shows the chosen start and end dates, clears every list including the
     * series page lists that RefreshMonitor leaves alone, then reloads.
     */
    public void onEventMainThread(StartTimeAndEndTime entity) {
        // Stays true from here on, which makes loadMore return before requesting further pages.
        mShowTimeDistance = true;
        String startTime = entity.getStartTime();
        String endTime = entity.getEndTime();
        // Only the part before the first space is shown; a string with no space is shown whole.
        tvStartTime.setText(startTime.split(" ")[0]);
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
     * Target row and flag that smoothMoveToPosition leaves for the rcData scroll listener when the
     * target lies below the visible rows.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Positions come from the first and last attached children. Example with rows 3 to 8
        // visible: target 5 gives movePosition 2, and scrolling by that child's top brings row 5
        // to the top; target 12 first scrolls it into view and sets the flag so the scroll
        // listener repeats the call.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps the child index within the attached children before reading its top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking, paired with the calls in onPause under the same
        // page name.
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
