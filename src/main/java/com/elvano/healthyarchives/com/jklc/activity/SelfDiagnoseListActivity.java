/*
 * Shows one of several medical-record lists in a pull-to-refresh RecyclerView. The
 * "is_self_medical" string extra picks the title, the backing collection, the adapter view type
 * and the server endpoint. Pull-to-refresh and load-more scrolling both go through getDataFromNet,
 * which sends the request on a background thread. The reply is parsed for the current mode and
 * appended to that mode's list on the UI thread, after which setListAdapter redraws it. The shared
 * mIsLoading flag makes a refresh or load-more skip its fetch while a request is outstanding, and
 * EventBus events can remove rows, reload the list or close the screen.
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
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiagnosisInfo;
import com.elvano.healthyarchives.com.jklc.entity.GetAllClinicInforsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetOneDayDrugCheckList;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfDrugUseInfo;
import com.elvano.healthyarchives.com.jklc.entity.ListInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.ReformCommuniteDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Screen state lives in fields rather than being passed between methods. mStringType picks the
 * mode, each of the five list fields backs the adapter only in its own modes, and the paging
 * counters advance on load-more and reset on refresh.
 */
public class SelfDiagnoseListActivity extends BaseActivity {


    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Mode key read from the "is_self_medical" extra. Every branch in this class compares it with
     * TextUtils.equals. A value that matches no branch leaves mIntType at 0, builds the adapter on
     * mDatasListNew, and sends no request from getDataFromNet.
     */
    private String mStringType;
    /**
     * OtherConstants list-type value chosen in doBusiness and passed to the adapter constructor
     * together with the backing list.
     */
    private int mIntType;
    /**
     * Footer row added through RecyclerAdapterWithHF. It is hidden on each refresh and shown only
     * when load-more actually requests another page.
     */
    private View footView;
    /**
     * The footer's spinning image and its text. The custom load-more view below and the loadMore
     * listener both drive them directly.
     */
    private View mIvLoadingFoot;
    private TextView mTvFoot;
    /**
     * Set to true when getDataFromNet starts and back to false inside each UI-thread result
     * callback. onRefreshBegin and loadMore both read it so that they don't start a second list
     * request. Delete requests leave it untouched.
     */
    private boolean mIsLoading = false;
    /**
     * Copied from the paged replies, that is the all-clinic branch and the default branch.
     * RefreshMonitor does not reset them, so they keep the last server values until the next reply
     * arrives.
     */
    private int mTotalNum = 0;
    private int mTotalPages = 0;
    /**
     * Starts at 1 and is reset to 1 by RefreshMonitor. loadMore increments it before each page
     * request, and the failure callback decrements it when it is above 1 so that the same page can
     * be asked for again. Example: a failure while fetching page 3 sets it back to 2, and the next
     * load-more asks for page 3 again.
     */
    private int mPageIndex = 1;
    /**
     * Sent as the page size with every paged infoList-style request; the date-list and
     * check-result requests ignore it.
     */
    private int mPageSize = 40;
    /**
     * Rows for the health-product mode, taken from the reply's getList.
     */
    private ArrayList<Map<String, Integer>> mDatasList = new ArrayList<Map<String, Integer>>();
    /**
     * Rows for the five record modes (self, community, hospital clinic, in-hospital, other). The
     * long-press delete and the Integer EventBus event remove entries from it by position.
     */
    private ArrayList<ListInfoDto> mDatasListNew = new ArrayList<ListInfoDto>();
    private ListRecyclerAdapterSelfDiagnose mSelfListAdapter;
    /**
     * Record id captured on long-press and read later by the delete thread.
     */
    private int mId;
    /**
     * Create dates of the most recently received page only, because each successful reply clears
     * it first. The create button passes it as "clinical_date_list".
     */
    private ArrayList<String> mDateList = new ArrayList<String>();
    /**
     * Rows for the all-clinic mode, filled from the DiagnosisInfo list in each paged reply.
     */
    private ArrayList<DiagnosisInfo> mDatasAllClinicList = new ArrayList<DiagnosisInfo>();
    /**
     * Date strings for the drug-check mode; the server sends them as one unpaged list.
     */
    private ArrayList<String> mDrugDateList = new ArrayList<String>();
    /**
     * Rows for the one-date check-result mode. Each element is a single-entry map. The first one
     * is keyed "0" and holds only the master id; every other row is keyed by the group key it came
     * from in the reply.
     */
    private ArrayList<Map<String, Object>> mDrugOneDateList = new ArrayList<>();
    /**
     * Date from the "monitor_type" extra. It is the argument of the one-date result request and is
     * forwarded to the detail screen.
     */
    private String mDate;
    /**
     * Value of the "check_result_type" extra, or -1 when the extra is absent. It is forwarded
     * unchanged when a result row is opened.
     */
    private int mResultType=-1;
    /**
     * Position of the last row tapped in one-date result mode, stored just before the detail
     * screen opens.
     */
    private int mChangePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before doBusiness runs, because every branch there and in
        // getDataFromNet depends on mStringType.
        mStringType = getIntent().getStringExtra("is_self_medical");
        mDate = getIntent().getStringExtra("monitor_type");
        mResultType = getIntent().getIntExtra("check_result_type",-1);
        setContentView(R.layout.activity_self_diagnose_list);
        // Binding has to happen before doBusiness, which dereferences the @BindView fields
        // straight away.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registration lets the three onEventMainThread overloads below receive Integer,
        // BloodChooseDate and String events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate calls setContentView itself, so this hook returns 0, and initParms and initView are
     * left empty.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The create button starts out visible. The health-product, drug-check and
        // check-result-date branches hide it here, and the all-clinic branch hides it further
        // down.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        // Maps each mode key to a title and a list type. "is_all_clinic" is not handled in this
        // chain but in the second chain after the footer is inflated, which also chooses the
        // backing list.
        if (TextUtils.equals("is_self_medical", mStringType)) {
            titleText.setText("自我诊疗");
            mIntType = OtherConstants.ALL_DIAGNOSE_LIST;
        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
            titleText.setText("社区诊疗");
            mIntType = OtherConstants.ALL_COMMUNITY_LIST;
        } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
            titleText.setText("医院门诊");
            mIntType = OtherConstants.ALL_HOSPITAL_CLINIC_LIST;
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            titleText.setText("医院住院");
            mIntType = OtherConstants.ALL_IN_HOSPITAL_LIST;
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            titleText.setText("其他诊疗");
            mIntType = OtherConstants.ALL_OTHER_CLINIC_LIST;

        } else if (TextUtils.equals("health_production_list", mStringType)) {
            titleText.setText("保健品");
            mIntType = OtherConstants.ALL_HEALTH_PRODUCTION_LIST;
            titleEntry.setVisibility(View.GONE);
        } else if (TextUtils.equals("is_drug_check", mStringType)) {
            titleText.setText("用药重整");
            mIntType = OtherConstants.ALL_DRUG_CHECK_LIST;
            titleEntry.setVisibility(View.GONE);
        } else if (TextUtils.equals("is_from_drug_check_date", mStringType)) {
            titleText.setText("用药重整结果");
            mIntType = OtherConstants.ALL_DRUG_CHECK_LIST_DATE;
            titleEntry.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcData.setLayoutManager(linearLayoutManager);
        // The footer is inflated without a parent and its child views are looked up inside it.
        // They are kept in fields because the load-more callbacks animate them.
        footView = View.inflate(getApplicationContext(), R.layout.item_bottom, null);
        mIvLoadingFoot = footView.findViewById(R.id.iv_loading);
        mTvFoot = (TextView) footView.findViewById(R.id.tv_bottom);
        // Keeps the pull header showing while a refresh is running.
        ptrRefresh.setKeepHeaderWhenRefresh(true);
        // Picks the list instance the adapter renders. The list fields are only ever cleared and
        // appended in place, never reassigned, so the instance passed here stays the one that
        // getDataFromNet fills.
        if (TextUtils.equals("is_all_clinic", mStringType)) {
            titleText.setText("诊疗记录");
            mIntType = OtherConstants.ALL_CLINIC_LIST;
            titleEntry.setVisibility(View.GONE);
            mSelfListAdapter = new ListRecyclerAdapterSelfDiagnose(mDatasAllClinicList, mIntType, getResources(), getApplicationContext());
        } else if (TextUtils.equals("is_drug_check", mStringType)) {
            mSelfListAdapter = new ListRecyclerAdapterSelfDiagnose(mDrugDateList, mIntType, getResources(), getApplicationContext());
        } else if (TextUtils.equals("is_from_drug_check_date", mStringType)) {
            mSelfListAdapter = new ListRecyclerAdapterSelfDiagnose(mDrugOneDateList, mIntType, getResources(), getApplicationContext());
        } else if (TextUtils.equals("health_production_list", mStringType)) {
            mSelfListAdapter = new ListRecyclerAdapterSelfDiagnose(mDatasList, mIntType, getResources(), getApplicationContext());
        } else {
            mSelfListAdapter = new ListRecyclerAdapterSelfDiagnose(mDatasListNew, mIntType, getResources(), getApplicationContext());
        }
        // Wraps the list adapter so that the footer row can follow the records.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mSelfListAdapter);
        recyclerAdapterWithHF.addFooter(footView);
        rcData.setAdapter(recyclerAdapterWithHF);
        // Supplies a load-more view that only stops the footer spinner on no-more and failure, and
        // starts it on loading. Its init, showNormal and setFooterVisibility are empty, so the
        // footer's visibility is decided by loadMore and RefreshMonitor.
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
                    public void setFooterVisibility(boolean state) {

                    }
                };
            }

        });
        // Hidden until a load-more actually fetches a page.
        footView.setVisibility(View.INVISIBLE);
        // The first fetch is not called directly. An automatic refresh is posted 150 ms later, so
        // the initial load goes through onRefreshBegin like a manual pull.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrRefresh.autoRefresh(false);
            }
        }, 150);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posts to the current thread's looper with no delay, so the check runs after the
                // refresh callback returns. If a request is already running, the refresh indicator
                // is simply closed and nothing is fetched.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsLoading == false)
                            RefreshMonitor();
                        else
                            ptrRefresh.refreshComplete();
                    }
                }, 0);

            }
        });
        ptrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                if (mIsLoading == false) {
                    // Fetches another page only when both total checks from the last reply say
                    // more data exists. Example: with mTotalPages 3 and mPageIndex 2 (and the size
                    // check passing), page 3 is requested; once mPageIndex reaches 3, the else
                    // branch shows the no-more-data text.
                    if (mDatasList.size() < mTotalNum && mPageIndex < mTotalPages) {
                        footView.setVisibility(View.VISIBLE);
                        ptrRefresh.loadMoreComplete(true);
                        mTvFoot.setText("正在加载");
                        CommonUtils.setRotateAnimation(mIvLoadingFoot, getApplicationContext());
                        mIvLoadingFoot.setVisibility(View.VISIBLE);
                        // The increment must come before the call because the request thread reads
                        // mPageIndex when it runs.
                        mPageIndex++;
                        getDataFromNet();
                        // This only redraws rows that are already loaded. New rows appear later,
                        // when the result callback appends them and calls setListAdapter.
                        mSelfListAdapter.notifyDataSetChanged();
                    } else {
                        // Ends load-more with no further data and freezes the footer with its
                        // final text.
                        ptrRefresh.loadMoreComplete(false);
                        mIvLoadingFoot.clearAnimation();
                        mIvLoadingFoot.setVisibility(View.INVISIBLE);
                        mTvFoot.setText("没有更多数据了");

                    }
                } else {
                    // A request is already in flight, so this load-more attempt ends without
                    // fetching anything.
                    ptrRefresh.loadMoreComplete(true);
                }

            }
        });
    }

    /**
     * Reloads from page 1. It is called from onRefreshBegin, from the accepted-check-result event
     * and from the "refresh_monitor" event; the two event paths do not check mIsLoading first.
     */
    private void RefreshMonitor() {
        footView.setVisibility(View.INVISIBLE);
        mDatasList.clear();
        mDatasAllClinicList.clear();
        mDrugDateList.clear();
        mDrugOneDateList.clear();
        // All five lists are cleared whatever the mode, so the list that fills first after the
        // reload is the only one with content.
        mDatasListNew.clear();

        mPageIndex = 1;
        getDataFromNet();
        // The empty lists are drawn and the refresh indicator closed right away. Rows are added
        // asynchronously when the reply arrives.
        mSelfListAdapter.notifyDataSetChanged();
        ptrRefresh.refreshComplete();
        // Turns load-more back on after a refresh.
        ptrRefresh.setLoadMoreEnable(true);
    }

    /**
     * Marks a request as in flight, attaches the result listener, and only then starts the thread
     * that sends the request, so that the listener exists before any reply can arrive. The
     * callbacks wrap their UI changes in runOnUiThread and clear mIsLoading there.
     */
    private void getDataFromNet() {
        mIsLoading = true;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                // All-clinic mode: the reply is parsed before switching to the UI thread. An error
                // code of 0 means success; any other code, or a null parse, goes to the toast
                // branch.
                if (TextUtils.equals("is_all_clinic", mStringType)) {
                    final GetAllClinicInforsEntity drugUseInfo  = GsonUtil.parseJsonToBean(string, GetAllClinicInforsEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsLoading = false;
                            if (drugUseInfo != null && drugUseInfo.getErrorCode() == 0) {
                                ArrayList<DiagnosisInfo> mapList = drugUseInfo.getList();
                                if (mapList != null) {
                                    // Replaces the saved dates with this page's create dates.
                                    mDateList.clear();
                                    for (DiagnosisInfo list : mapList) {
                                        mDateList.add(list.getCreate_date());
                                    }
                                }

                                // The totals are stored for the loadMore checks.
                                mTotalNum = drugUseInfo.getTotalNum();
                                mTotalPages = drugUseInfo.getTotalPages();
                                // A non-empty page is appended. An empty page keeps the existing
                                // rows and shows the empty view only if nothing has been loaded
                                // yet.
                                if (mapList != null && mapList.size() > 0) {
                                    tvNone.setVisibility(View.GONE);
                                    mDatasAllClinicList.addAll(mapList);
                                    if (mDatasAllClinicList.size() > 0) {
                                        setListAdapter();
                                    } else {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (mDatasAllClinicList.size() == 0) {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {
                                // The server's error message is shown only when the reply parsed;
                                // a null parse shows no toast.
                                if (drugUseInfo != null) {
                                    ToastUtil.showToast(drugUseInfo.getErrorMessage());
                                }
                                if (mDatasAllClinicList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } else if (TextUtils.equals("is_from_drug_check_date", mStringType)) {
                    // One-date result mode: unlike the paged branches, the error code is checked
                    // before posting, so success and failure each get their own runnable.
                    final GetOneDayDrugCheckList getOneDayDrugCheckList = GsonUtil.parseJsonToBean(string, GetOneDayDrugCheckList.class);
                    if (getOneDayDrugCheckList != null && getOneDayDrugCheckList.getErrorCode() == 0) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mIsLoading = false;
                                // The reply's values are loosely typed Objects. Each one is
                                // serialized back to JSON and parsed again into the concrete type
                                // it should have.
                                Map<String, Object> reformListMap = getOneDayDrugCheckList.getReformListMap();
                                if (reformListMap != null && reformListMap.size() > 0) {
                                    tvNone.setVisibility(View.GONE);
                                    Iterator<Map.Entry<String, Object>> iterator = reformListMap.entrySet().iterator();
                                    // key "0" holds a master id; it always becomes the first entry
                                    Object o = reformListMap.get("0");
                                    // The "0" value is turned into text and parsed as a double,
                                    // then truncated to an int. Example: the text "12.0" becomes
                                    // 12.0 and then 12. When the text is empty, the master-id
                                    // setter is skipped.
                                    String ss = GsonUtil.parseToJson(o);
                                    ReformCommuniteDto reformCommuniteDto = new ReformCommuniteDto();
                                    if (!TextUtils.isEmpty(ss))
                                        reformCommuniteDto.setMaster_id((int) Double.parseDouble(ss));
                                    Map<String, Object> map11 = new HashMap<>();
                                    map11.put("0", reformCommuniteDto);
                                    mDrugOneDateList.add(map11);
                                    // Each key other than "0" should hold an array of
                                    // ReformCommuniteDto. Every element becomes its own
                                    // single-entry row under the same key, so a group of 3 items
                                    // adds 3 rows that all carry that group key.
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, Object> next1 = iterator.next();

                                        String key = next1.getKey();
                                        Object value = next1.getValue();

                                        String s = GsonUtil.parseToJson(value);

                                        if (!TextUtils.equals("0", key)) {
                                            // The unchecked cast relies on GsonUtil returning a
                                            // list built for the TypeToken's ArrayList type.
                                            ArrayList<ReformCommuniteDto> list = (ArrayList<ReformCommuniteDto>) GsonUtil.parseJsonToList(s, new TypeToken<ArrayList<ReformCommuniteDto>>() {
                                            }.getType());
                                            if (list != null && list.size() > 0) {
                                                for (ReformCommuniteDto reformCommuniteDto1 : list) {

                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put(key, reformCommuniteDto1);
                                                    mDrugOneDateList.add(map);

                                                }
                                            }

                                        }
                                    }
                                    if (mDrugOneDateList.size() > 0) {
                                        setListAdapter();
                                    } else {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // The reply map is null or empty: the rows added earlier stay,
                                    // and the empty view is shown only if there are none.
                                    if (mDrugOneDateList.size() == 0) {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });

                    } else {
                        // The reply parsed with an error code, or did not parse: the in-flight
                        // flag is cleared and the server message is shown when there is one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsLoading = false;
                                if (getOneDayDrugCheckList != null) {
                                    ToastUtil.showToast(getOneDayDrugCheckList.getErrorMessage());
                                }
                                if (mDrugOneDateList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } else if (TextUtils.equals("is_drug_check", mStringType)) {
                    // Drug-check mode: the reply carries one unpaged list of dates, which is
                    // appended to mDrugDateList.
                    final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                    if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mIsLoading = false;
                                ArrayList<String> datelist = commonNetEntity.getDateList();
                                if (datelist != null && datelist.size() > 0) {
                                    tvNone.setVisibility(View.GONE);
                                    mDrugDateList.addAll(datelist);
                                    if (mDrugDateList.size() > 0) {
                                        setListAdapter();
                                    } else {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (mDrugDateList.size() == 0) {
                                        tvNone.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsLoading = false;
                                if (commonNetEntity != null) {
                                    ToastUtil.showToast(commonNetEntity.getErrorMessage());
                                }
                                if (mDrugDateList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                } else {
                    // Default branch, covering health products and the five record modes. The same
                    // reply type gives getList for health products and getMapList for records, and
                    // the totals are copied in both cases.
                    final GetSelfDrugUseInfo drugUseInfo = GsonUtil.parseJsonToBean(string, GetSelfDrugUseInfo.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsLoading = false;
                            if (drugUseInfo != null && drugUseInfo.getErrorCode() == 0) {
                                ArrayList<ListInfoDto> mapList = drugUseInfo.getMapList();
                                if (mapList != null) {
                                    // The dates are collected from getMapList even in
                                    // health-product mode.
                                    mDateList.clear();
                                    for (ListInfoDto list : mapList) {
                                        mDateList.add(list.getCreate_date());
                                    }
                                }
                                ArrayList<Map<String, Integer>> list = drugUseInfo.getList();
                                mTotalNum = drugUseInfo.getTotalNum();
                                mTotalPages = drugUseInfo.getTotalPages();
                                // Health-product rows come from getList; the record modes below
                                // use getMapList instead.
                                if (TextUtils.equals("health_production_list", mStringType)) {
                                    if (list != null && list.size() > 0) {
                                        tvNone.setVisibility(View.GONE);
                                        mDatasList.addAll(list);
                                        if (mDatasList.size() > 0) {
                                            setListAdapter();
                                        } else {
                                            tvNone.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (mDatasList.size() == 0) {
                                            tvNone.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (mapList != null && mapList.size() > 0) {
                                        tvNone.setVisibility(View.GONE);
                                        mDatasListNew.addAll(mapList);
                                        if (mDatasListNew.size() > 0) {
                                            setListAdapter();
                                        } else {
                                            tvNone.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (mDatasListNew.size() == 0) {
                                            tvNone.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            } else {
                                // Error or unparsed reply: the message is shown when available and
                                // the empty view is updated.
                                if (drugUseInfo != null) {
                                    ToastUtil.showToast(drugUseInfo.getErrorMessage());
                                }
                                if (mDatasList.size() == 0) {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void isFailure(String string) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求失败");
                        mIsLoading = false;
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        if (TextUtils.equals("is_drug_check", mStringType)) {
                            tvNone.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals("is_all_clinic", mStringType)) {
                            if (mDatasAllClinicList.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                tvNone.setVisibility(View.GONE);
                            }
                        } else {
                            if (mDatasList.size() == 0) {
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                tvNone.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
        // Sends the request off the UI thread. Paged modes pass mPageIndex and mPageSize as they
        // stand when the thread runs. The drug-check mode asks for its date list with no paging,
        // and the one-date mode uses a dedicated call that takes the date.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("is_self_medical", mStringType)) {
                    jsonBean.getInfo("/selfDrugUse/infoList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.getInfo("/communityDiag/infoList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.getInfo("/hospitalClinic/infoList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.getInfo("/inHospital/infoList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.getInfo("/otherTreatment/infoList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_all_clinic", mStringType)) {
                    jsonBean.getInfo("/historyRecord/infoDiagList.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("health_production_list", mStringType)) {//保健品
                    jsonBean.getInfo("/nutrition/listNutrition.action", mPageIndex, mPageSize);
                } else if (TextUtils.equals("is_drug_check", mStringType)) {       //用药重整
                    jsonBean.getInfo("/reform/receiveDateList.action");
                } else if (TextUtils.equals("is_from_drug_check_date", mStringType)) {     //某个用药重整的日期
                    jsonBean.getCheckResultDateList(getApplicationContext(), mDate);
                }
            }
        }).start();
    }

    /**
     * Called after every successful non-empty reply. It makes the list visible, redraws it, and
     * registers the click handlers.
     */
    private void setListAdapter() {
        rcData.setVisibility(View.VISIBLE);
        mSelfListAdapter.notifyDataSetChanged();
        mSelfListAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int position) {
                // Opens the editor that matches the record's type, passing its id and setting
                // "is_from_all_clinic_list" to true. Type values other than the five handled here
                // do nothing.
                if (TextUtils.equals("is_all_clinic", mStringType)) {
                    DiagnosisInfo diagnosisInfo = (DiagnosisInfo) object;
                    int type = diagnosisInfo.getType();
                    int id = diagnosisInfo.getId();
                    if (type == 0) {  //诊疗类型(0->自我诊疗,1->住院,2->门诊,3->社区中心,6->其他诊疗)
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateSelfDiagnoseActivity.class);
                        intent.putExtra("self_drug_id", id);
                        intent.putExtra("is_self_medical", "is_self_medical");
                        intent.putExtra("is_from_all_clinic_list", true);
                        startActivity(intent);

                    } else if (type == 1) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateInHospitalActivity.class);
                        intent.putExtra("self_drug_id", id);
                        intent.putExtra("is_self_medical", "is_in_hospital");
                        intent.putExtra("is_from_all_clinic_list", true);
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateHospitalClinicActivity.class);
                        intent.putExtra("self_drug_id", id);
                        intent.putExtra("is_self_medical", "is_hospital_clinic");
                        intent.putExtra("is_from_all_clinic_list", true);
                        startActivity(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                        intent.putExtra("self_drug_id", id);
                        intent.putExtra("is_self_medical", "is_community_clinic");
                        intent.putExtra("is_from_all_clinic_list", true);
                        startActivity(intent);
                    } else if (type == 6) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                        intent.putExtra("self_drug_id", id);
                        intent.putExtra("is_self_medical", "is_other_clinic");
                        intent.putExtra("is_from_all_clinic_list", true);
                        startActivity(intent);
                    }
                } else if (TextUtils.equals("health_production_list", mStringType)) {   //保健品
                    // Opens the health-product editor with 1 as its create-or-modify value and the
                    // tapped id.
                    int myId = (int) object;
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, NewHealthCareProduct.class);
                    intent.putExtra("health_production_create_or_modify", 1);
                    intent.putExtra("self_drug_id", myId);
                    intent.putExtra("is_from_all_clinic_list", false);
                    startActivity(intent);
                } else if (TextUtils.equals("is_drug_check", mStringType)) {   //用药重整
                    // First asks the server which result type the tapped date has, then routes on
                    // the reply. Types 1 and 3 open DrugCheckResultActivity; type 2 reopens this
                    // activity in one-date mode for that date. Any other result, an error code or
                    // a failure does nothing.
                    final String date = (String) object;
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String string) {
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                            if (commonNetEntity == null) {
                                return;
                            }
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                final int result_type = commonNetEntity.getResult_type();
                                if (result_type == 1) {
                                    Intent intent = new Intent(SelfDiagnoseListActivity.this, DrugCheckResultActivity.class);
                                    intent.putExtra("monitor_type", date);
                                    intent.putExtra("is_self_medical", "is_from_drug_check_date");
                                    intent.putExtra("check_result_type", result_type);
                                    startActivity(intent);
                                } else if (result_type == 2) {
                                    Intent intent = new Intent(SelfDiagnoseListActivity.this, SelfDiagnoseListActivity.class);
                                    intent.putExtra("monitor_type", date);
                                    intent.putExtra("is_self_medical", "is_from_drug_check_date");
                                    intent.putExtra("check_result_type", result_type);
                                    startActivity(intent);
                                } else if (result_type == 3) {
                                    Intent intent = new Intent(SelfDiagnoseListActivity.this, DrugCheckResultActivity.class);
                                    intent.putExtra("monitor_type", date);
                                    intent.putExtra("is_self_medical", "is_from_drug_check_date");
                                    intent.putExtra("check_result_type", result_type);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void isFailure(String string) {

                        }
                    });
                    jsonBean.getCheckResultTypeList(getApplicationContext(), date);

                } else if (TextUtils.equals("is_from_drug_check_date", mStringType)) {   //某个用药重整的日期
                    // Reads the tapped row from mDrugOneDateList at the same position. The loop
                    // visits that row's single entry: its key becomes the accepted type and its
                    // value is parsed again into a DTO. Example: the first row gives key "0", so
                    // check_accepted_type is 0 and the master id is taken from that row.
                    Map<String, Object> map = mDrugOneDateList.get(position);
                    Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                    String type = "";
                    ReformCommuniteDto reformCommuniteDto = null;
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        type = next.getKey();
                        Object objectss = next.getValue();
                        String s = GsonUtil.parseToJson(objectss);
                        reformCommuniteDto = GsonUtil.parseJsonToBean(s, ReformCommuniteDto.class);
                    }
                    mChangePosition = position;
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, DrugCheckResultActivity.class);
                    intent.putExtra("monitor_type", mDate);
                    intent.putExtra("self_diagnose_mt_id", reformCommuniteDto.getMaster_id());
                    intent.putExtra("check_result_type", mResultType);
                    intent.putExtra("check_accepted_type", Integer.parseInt(type));
                    startActivity(intent);
                } else {
                    // Record modes: the object is the record id. The row position is sent as
                    // "change_data_position", and an Integer EventBus event carrying a position
                    // removes that row from mDatasListNew.
                    int myId = (int) object;
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateSelfDiagnoseActivity.class);
                        intent.putExtra("self_drug_id", myId);
                        intent.putExtra("change_data_position", position);
                        startActivity(intent);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                        intent.putExtra("self_drug_id", myId);
                        intent.putExtra("change_data_position", position);
                        intent.putExtra("is_self_medical", mStringType);
                        startActivity(intent);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateHospitalClinicActivity.class);
                        intent.putExtra("self_drug_id", myId);
                        intent.putExtra("change_data_position", position);
                        intent.putExtra("is_self_medical", mStringType);
                        startActivity(intent);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateInHospitalActivity.class);
                        intent.putExtra("self_drug_id", myId);
                        intent.putExtra("is_self_medical", mStringType);
                        intent.putExtra("change_data_position", position);
                        startActivity(intent);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                        intent.putExtra("self_drug_id", myId);
                        intent.putExtra("is_self_medical", mStringType);
                        intent.putExtra("change_data_position", position);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClicked(Object object, int position) {
                ListInfoDto listInfoDto = (ListInfoDto) object;
                mId = listInfoDto.getId();
                AlertDialog.Builder dialog = new AlertDialog.Builder(SelfDiagnoseListActivity.this);
                dialog.setMessage("确认删除此条记录吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String string) {
                                // Clears the overlay on any parsed or unparsed reply. The row
                                // itself is removed only when the error code is 0.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                                if (commonNetEntity != null) {
                                    int errorCode = commonNetEntity.getErrorCode();
                                    if (errorCode == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Removes the row at the position captured from the
                                                // long-press, not by looking up mId.
                                                mDatasListNew.remove(position);
                                                mSelfListAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void isFailure(String string) {
                                // On failure the overlay is cleared, the create button re-enabled
                                // and a delete-failed toast shown; the list is left unchanged.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("删除失败");
                                    }
                                });
                            }
                        });
                        // The overlay and the disabled button are set before the thread starts, so
                        // they are in place before any reply can clear them.
                        titleEntry.setClickable(false);
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the five record modes have a delete call; in the other
                                // modes the thread finishes without sending anything.
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    jsonBean.deleteSelfDiagnose(getApplicationContext(), mId);
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    jsonBean.deleteCommunity(getApplicationContext(), mId);
                                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.deleteHospitalClinic(getApplicationContext(), mId);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.deleteInHospital(getApplicationContext(), mId);
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    jsonBean.deleteOtherClinic(getApplicationContext(), mId);
                                }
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
     * Back closes the screen. The create button opens the editor for the current mode, passing the
     * saved create dates except in the in-hospital mode, which passes no date list.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                if (TextUtils.equals("is_self_medical", mStringType)) {
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateSelfDiagnoseActivity.class);
                    intent.putExtra("clinical_date_list", mDateList);
                    startActivity(intent);
                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                    intent.putExtra("clinical_date_list", mDateList);
                    intent.putExtra("is_self_medical", mStringType);
                    startActivity(intent);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateHospitalClinicActivity.class);
                    intent.putExtra("clinical_date_list", mDateList);
                    intent.putExtra("is_self_medical", mStringType);
                    startActivity(intent);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateInHospitalActivity.class);
                    intent.putExtra("is_self_medical", mStringType);
                    startActivity(intent);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    Intent intent = new Intent(SelfDiagnoseListActivity.this, CreateCommunityClinicActivity.class);
                    intent.putExtra("clinical_date_list", mDateList);
                    intent.putExtra("is_self_medical", mStringType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The Integer is unboxed to an int, so remove(int) deletes by index rather than looking for an
     * equal element. It acts on mDatasListNew whatever the mode.
     */
    public void onEventMainThread(Integer entity) {
        int position = entity;
        mDatasListNew.remove(position);
        mSelfListAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only in one-date result mode: an accepted result reloads the list and a recheck closes
     * the screen. Other styles are ignored.
     */
    public void onEventMainThread(BloodChooseDate entity) {
        if (TextUtils.equals(mStringType, "is_from_drug_check_date")) {
            int style = entity.getStyle();
            if (style == OtherConstants.ACCEPTED_CHECK_RESULT) {
                RefreshMonitor();
            } else if (style == OtherConstants.RECHECK_CHECK_RESULT) {
                finish();
            }

        }
    }


    /**
     * Reloads in any mode when the string is "refresh_monitor"; other strings are ignored.
     */
    public void onEventMainThread(String entity) {
        if (TextUtils.equals("refresh_monitor", entity)) {
            RefreshMonitor();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, undoing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session and page timing started here are closed in onPause under the same
        // page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelfDiagnoseListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelfDiagnoseListActivity");
    }
}
