/*
 * Shows a user's blood pressure history for a date range as paged line charts and a list of days.
 * onCreateView and date events from EventBus call obtainHeight, which fetches on a worker thread
 * and posts results to the UI thread. There the day list is copied into mAllPressData, which backs
 * the day list, and into mAllHeight, which backs the charts. setLipidsViewData splits mAllHeight
 * into pages for five series (left and right systolic and diastolic, plus heart rate) and hands
 * them to the chart adapter along with the running max and min. Tapping an abnormal chart point
 * fetches its details, stores them on that reading and scrolls the day list to its day, while the
 * legend toggles which pressure lines are drawn.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewBloodPressure;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.XueYaDataAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity1;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePg;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePgData;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressureRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewBloodPressure;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetBloodPressure;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodPressureFragment extends Fragment {
    @BindView(R.id.monitor)
    MonitorViewBloodPressure monitorView;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    /**
     * v1, iv2, iv3 and iv4 are the legend icons that onViewClicked switches between a colored
     * image and the unchecked one.
     */
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.rv5)
    RelativeLayout rv5;
    @BindView(R.id.vertical)
    VerticalSetBloodPressure verticalView;
    /**
     * These four legend rows are the click targets routed to onViewClicked.
     */
    @BindView(R.id.rv_left_high)
    RelativeLayout rvLeftHigh;
    @BindView(R.id.rv_left_low)
    RelativeLayout rvLeftLow;
    @BindView(R.id.rv_right_higt)
    RelativeLayout rvRightHigt;
    @BindView(R.id.rv_right_low)
    RelativeLayout rvRightLow;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Chart adapter for rcView: it is built over mViewListsNew, gets all five page lists from
     * setLipidsViewData, the bounds from obtainHeight and the visible lines from onViewClicked.
     */
    private ListRecyclerAdapterHealthMonitorViewBloodPressure mMonitorViewAdapter;
    Unbinder unbinder;
    /**
     * Copy of the last fetched days, used to build chart pages and bounds; after setLipidsViewData
     * each reading in it carries the index of its day.
     */
    private ArrayList<BloodPressurePgData> mAllHeight = new ArrayList<>();
    /**
     * Pages of the left systolic series; the same list object is passed to verticalView.setDatas.
     */
    ArrayList<ArrayList<BloodPressurePgData>> mViewListsNew = new ArrayList<>();
    /**
     * Starts at 0 and is only ever raised, never reset, so it holds the largest systolic value
     * seen across all loads while this fragment lives.
     */
    private double mMax = 0;//从接口获取到的数据里面最大值
    /**
     * Starts at 0 and is only ever lowered, so it stays 0 unless a diastolic value below 0
     * arrives.
     */
    private double mMin = 0;//从接口获取到的数据里面最小值
    /**
     * mViewLists1 to mViewLists4 hold the pages for left diastolic, right systolic, right
     * diastolic and heart rate, in that order.
     */
    ArrayList<ArrayList<BloodPressurePgData>> mViewLists1 = new ArrayList<>();
    ArrayList<ArrayList<BloodPressurePgData>> mViewLists2 = new ArrayList<>();
    ArrayList<ArrayList<BloodPressurePgData>> mViewLists3 = new ArrayList<>();
    ArrayList<ArrayList<BloodPressurePgData>> mViewLists4 = new ArrayList<>();
    private XueYaDataAdapter xueYaDataAdapter;
    /**
     * Backs XueYaDataAdapter; abnormalPointClicked indexes it by the day index stamped on
     * readings, which matches only because it is filled from the same list, in the same order, as
     * mAllHeight.
     */
    private List<BloodPressurePgData> mAllPressData = new ArrayList<>();
    /**
     * The date range sent with each request: set from preferences in onCreateView and replaced by
     * date events.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * User id read from the "uID" preference, or an empty string when none is stored.
     */
    private String myId;
    /**
     * Which of the four pressure lines are drawn; all start shown, and onViewClicked flips one and
     * sends all four to the adapter together.
     */
    private boolean mShowLeftHigh = true;
    private boolean mShowLeftLow = true;
    private boolean mShowRightHigh = true;
    private boolean mShowRightLow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus here, and onDestroyView unregisters it, so date changes arrive while
        // the view exists.
        View v = inflater.inflate(R.layout.fragment_bloodpressure, container, false);
        EventBus.getDefault().register(this);
        // Default start date is one month back in yyyy-MM-dd; Calendar clamps the day, so from the
        // 31st of a month that follows a 30-day month it lands on the 30th.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // 当前日期的月份-1
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();
        // Stored START_TIME and END_TIME win; the computed defaults are used only when nothing is
        // saved.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        obtainHeight(myId, startTime, endTime);
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);
        // reverseLayout is true, so page 0 sits at the far end (the right side in a left-to-right
        // layout) and later pages extend toward the start.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewBloodPressure(mViewListsNew, OtherConstants.BLOODPRESSURE, getResources(), getActivity());
        rcView.setAdapter(mMonitorViewAdapter);
        // A tap on an abnormal point shows a toast, then fetches that reading's details and
        // scrolls the day list to its day.
        mMonitorViewAdapter.setOnAbnormalPointClickedListener(new ListRecyclerAdapterHealthMonitorViewBloodPressure.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object object) {
                ToastUtil.showToast("异常值点击");
                abnormalPointClicked(object);
            }
        });
        // Finishes the two-step scroll that smoothMoveToPosition starts when the target is below
        // the last visible item: on the next scroll state change it is called again and can align
        // the now-visible item; the flag is cleared first so this happens once per request.
        rcSpecificDate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rcSpecificDate, mToPosition);
                }
            }
        });
        return v;
    }

    //接收传递数据
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {//更改监测选择日期
            if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
                startTime = healthAssessmentDateSelectorEb.getLeftDate();
                endTime = healthAssessmentDateSelectorEb.getRightDate();
                obtainHeight(myId, startTime, endTime);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //获取血压数据
    private void obtainHeight(final String id, final String startTime, final String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        BloodPressureRes bloodPressureRes = GsonUtil.parseJsonToBean(response, BloodPressureRes.class);
                        if (bloodPressureRes != null) {
                            if (bloodPressureRes.getErrorCode() == 0) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mAllPressData must be refilled before setData, because
                                        // setData builds the new day-list adapter over that same
                                        // list; a null list leaves both the data and the views as
                                        // they were.
                                        List<BloodPressurePgData> list = bloodPressureRes.getList();
                                        if (list != null) {
                                            mAllPressData.clear();
                                            mAllPressData.addAll(list);
                                        }
                                        setData(list);
                                        mAllHeight.clear();
                                        if (list != null) {
                                            mAllHeight.addAll(list);
                                        }
                                        // With an empty or null list the chart step is skipped, so
                                        // the charts keep their previous pages.
                                        if (mAllHeight != null && mAllHeight.size() > 0) {
                                            // Pages are rebuilt from the new mAllHeight before the
                                            // bounds scan below widens mMax and mMin.
                                            setViewDatas22();
                                            for (int i = 0; i < mAllHeight.size(); i++) {
                                                BloodPressurePgData bloodPressurePgData = mAllHeight.get(i);
                                                List<BloodPressurePg> list1 = bloodPressurePgData.getList();
                                                // A day with no list and an empty pressure (a heart
                                                // rate only reading) leave the bounds as they are.
                                                for (int j = 0; list1 != null && j < list1.size(); j++) {
                                                    BloodPressurePg bloodPressurePg = list1.get(j);
                                                    String diastolicPressure = bloodPressurePg.getDiastolicPressure();
                                                    String systolicPressure = bloodPressurePg.getSystolicPressure();
                                                    // Double.parseDouble throws NumberFormatException on
                                                    // a non-numeric string; for example a systolic "135"
                                                    // with mMax at 120 raises mMax to 135.
                                                    double high = TextUtils.isEmpty(systolicPressure) ? mMax : Double.parseDouble(systolicPressure);
                                                    double low = TextUtils.isEmpty(diastolicPressure) ? mMin : Double.parseDouble(diastolicPressure);
                                                    if (mMax < high) {
                                                        mMax = high;
                                                    }
                                                    if (mMin > low) {
                                                        mMin = low;
                                                    }
                                                }
                                            }
                                            Log.e("mMax ", "" + mMax);
                                            Log.e("mMin ", "" + mMin);
                                            // The vertical axis gets the left systolic pages and
                                            // the bounds, the adapter gets the same bounds, and
                                            // the paged chart replaces monitorView.
                                            verticalView.setDatas(mViewListsNew, mMax, mMin, OtherConstants.BLOODPRESSURE);
                                            mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                            rcView.setVisibility(View.VISIBLE);
                                            monitorView.setVisibility(View.GONE);
                                            mMonitorViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context, bloodPressureRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });
                    }
                });
                jsonBean.obtainBasic(id, startTime, endTime, "7", 0);
            }
        }).start();
    }

    /**
     * Posts to the UI thread only while the fragment has an activity; after it detaches, results
     * from the worker threads are dropped.
     */
    private void runOnUi(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }


    //血压折线图数据
    private void setViewDatas22() {
        setLipidsViewData();
    }

    /**
     * Rebuilds all five series from mAllHeight. The lists are cleared first because getLipidsDatas
     * only appends, so without the clear each reload would stack new pages after the old ones.
     */
    private void setLipidsViewData() {
        mViewListsNew.clear();
        mViewLists1.clear();
        mViewLists2.clear();
        mViewLists3.clear();
        mViewLists4.clear();
        for (int i = 0; i < mAllHeight.size(); i++) {
            BloodPressurePgData bloodPressurePgData = mAllHeight.get(i);
            List<BloodPressurePg> list = bloodPressurePgData.getList();
            if (list != null && list.size() > 0) {
                for (int ii = 0; ii < list.size(); ii++) {
                    BloodPressurePg bloodpressure = list.get(ii);
                    // Stamps each reading with its day index; abnormalPointClicked later uses it
                    // to find the day in mAllPressData.
                    bloodpressure.setOriginalListPosition(i);
                    list.set(ii, bloodpressure);
                }
            }
            mAllHeight.set(i, bloodPressurePgData);
        }
        // Each series is paged on its own, because which days count as having a value differs by
        // series.
        getLipidsDatas(mAllHeight, mViewListsNew, "monitor_left_high");
        getLipidsDatas(mAllHeight, mViewLists1, "monitor_left_low");
        getLipidsDatas(mAllHeight, mViewLists2, "monitor_right_high");
        getLipidsDatas(mAllHeight, mViewLists3, "monitor_right_low");
        getLipidsDatas(mAllHeight, mViewLists4, "monitor_heartrate");
        mMonitorViewAdapter.setDatas("change_data_position", mViewListsNew, mViewLists1, mViewLists2, mViewLists3, mViewLists4);
    }

    /**
     * Splits the days into chart pages: the first holds 7 days and each later one 8, beginning
     * with 2 days repeated from the end of the page before so the lines join across pages. With 10
     * days that all have values the pages are days 0 to 6 and days 5 to 9; with 13 days they are 0
     * to 6, then 5 to 12, and the leftover 11 and 12 are not flushed.
     */
    private void getLipidsDatas(ArrayList<BloodPressurePgData> formatList, ArrayList<ArrayList<BloodPressurePgData>> lists, String types) {
        ArrayList<BloodPressurePgData> arrayList = new ArrayList<>();
        for (int i = 0; i < formatList.size(); i++) {
            //当前的Y轴集合空并且X轴集合6个的时候，添加布局空余
            if (lists.size() == 0 && arrayList.size() == 6) {
                boolean isAdd = false;
                for (int j = i; j < formatList.size(); j++) {
                    if (isAdd == false) {
                        // addEffectiveDataBloodPressure returns true once it has added a day, so
                        // this loop stops at the first match.
                        isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j);
                    } else {
                        break;
                    }
                }
                if (arrayList.size() == 6) {
                    arrayList.add(formatList.get(i));
                }
            } else if (lists.size() > 0 && arrayList.size() == 7) {
                boolean isAdd = false;
                for (int j = i; j < formatList.size(); j++) {
                    if (isAdd == false) {
                        isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j);
                    } else {
                        break;
                    }
                }
                if (arrayList.size() == 7) {
                    arrayList.add(formatList.get(i));
                }
            } else {
                arrayList.add(formatList.get(i));
            }
            // A full first page is stored, and the next page starts with the nearest earlier day
            // that has a value for this series (falling back to day i-1) plus day i; i is at least
            // 6 here, so i-1 is valid.
            if (lists.size() == 0 && arrayList.size() == 7) {
                lists.add(arrayList);
                arrayList = new ArrayList<>();
                if (lists.size() == 1) {
                    boolean isAdd = false;
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd == false) {
                            isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j);
                        } else {
                            break;
                        }
                    }
                    if (arrayList.size() == 0) {
                        arrayList.add(formatList.get(i - 1));
                    }
                }
                arrayList.add(formatList.get(i));
            } else if (arrayList.size() == 8) {
                lists.add(arrayList);
                arrayList = new ArrayList<>();
                if (lists.size() >= 1) {
                    boolean isAdd = false;
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd == false) {
                            isAdd = addEffectiveDataBloodPressure(types, arrayList, isAdd, j);
                        } else {
                            break;
                        }
                    }
                    if (arrayList.size() == 0) {
                        arrayList.add(formatList.get(i - 1));
                    }
                }
                arrayList.add(formatList.get(i));
            }
            // Flush the last partial page, unless it holds only the two entries carried over from a
            // page that was just added on the final index.
            if (i == formatList.size() - 1 && (lists.size() == 0 || arrayList.size() > 2)) {
                lists.add(arrayList);
            }
        }
    }

    //添加数据
    private boolean addEffectiveDataBloodPressure(String types, ArrayList<BloodPressurePgData> arrayList, boolean isAdd, int j) {
        // j indexes mAllHeight directly; this lines up only because every caller passes mAllHeight
        // as formatList.
        List<BloodPressurePg> list = mAllHeight.get(j).getList();
        if (list != null) {
            for (int ii = 0; ii < list.size(); ii++) {
                BloodPressurePg bloodpressure = list.get(ii);
                // Concatenating with "" turns the pose into its text form so it can be compared
                // with "1" and "2".
                String pose = bloodpressure.getPose() + "";
                String diastolic_pressure = bloodpressure.getDiastolicPressure();
                String systolic_pressure = bloodpressure.getSystolicPressure();
                String heart_rate = bloodpressure.getHeartRate();
                if (TextUtils.equals("monitor_left_high", types)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure) && TextUtils.equals("1", pose)) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_left_low", types)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure) && TextUtils.equals("1", pose)) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_right_high", types)) {
                    if (!TextUtils.isEmpty(systolic_pressure) && !TextUtils.equals("0", systolic_pressure) && TextUtils.equals("2", pose)) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_right_low", types)) {
                    if (!TextUtils.isEmpty(diastolic_pressure) && !TextUtils.equals("0", diastolic_pressure) && TextUtils.equals("2", pose)) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    }
                } else if (TextUtils.equals("monitor_heartrate", types)) {
                    if (!TextUtils.isEmpty(heart_rate) && !TextUtils.equals("0", heart_rate)) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    }

                }
            }
        }
        return isAdd;
    }

    /**
     * A null list changes nothing. An empty list shows the no-data text and hides the chart, tips
     * and day list. Otherwise a new XueYaDataAdapter is built over mAllPressData, not over data.
     */
    public void setData(List<BloodPressurePgData> data) {
        if (data != null) {
            if (data.size() > 0) {
                xueYaDataAdapter = new XueYaDataAdapter(getActivity(), mAllPressData, getResources());
                rcSpecificDate.setAdapter(xueYaDataAdapter);
                tvNoData.setVisibility(View.GONE);
                rvView.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);
                rcSpecificDate.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                rvView.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                rcSpecificDate.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void abnormalPointClicked(Object object) {
        // The clicked object must be a BloodPressurePg whose day index (from setLipidsViewData)
        // and sub-list position are still valid in mAllPressData, or get and set throw
        // IndexOutOfBoundsException.
        final BloodPressurePg bloodpressure = (BloodPressurePg) object;
        final int originalListPosition = bloodpressure.getOriginalListPosition();
        final int sonListPosition = bloodpressure.getSonListPosition();
        final String check_time = bloodpressure.getCheckTimeBp();
        final JsonBean jsonBean = new JsonBean();
        final int finalOriginalListPosition = originalListPosition;
        final int finalSonListPosition = sonListPosition;
        BloodPressurePgData bloodPressurePgData = mAllPressData.get(finalOriginalListPosition);
        String create_date = bloodPressurePgData.getCreateDate();
        // The request is keyed by the day's create date and the reading's check time.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final GetMonitorAbnormalEntity1 abnormalEntity1 = GsonUtil.parseJsonToBean(response, GetMonitorAbnormalEntity1.class);
                if (abnormalEntity1 != null) {
                    if (abnormalEntity1.getErrorCode() == 0) {
                        final String diet = abnormalEntity1.getDiet();
                        final ArrayList<DrugDto> drugDtoList = abnormalEntity1.getDrugDtoList();
                        final ArrayList<String> emotionList = abnormalEntity1.getEmotionList();
                        final SportsDto sportsDto = abnormalEntity1.getSportsDto();
                        // The diet, drugs, emotions and sports from the response are attached to
                        // the reading, and the reading is written back into its day's list at its
                        // sub-list position, so the day list shows them after the refresh.
                        bloodpressure.setDiet(diet);
                        bloodpressure.setDrugDtoList(drugDtoList);
                        bloodpressure.setEmotionList(emotionList);
                        bloodpressure.setSportsDto(sportsDto);
                        BloodPressurePgData bloodPressurePgData = mAllPressData.get(finalOriginalListPosition);
                        List<BloodPressurePg> list = bloodPressurePgData.getList();
                        if (list != null) {
                            list.set(finalSonListPosition, bloodpressure);
                        }
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                // Refreshes the day list and scrolls it to the day that holds the
                                // clicked reading.
                                xueYaDataAdapter.notifyDataSetChanged();
                                smoothMoveToPosition(rcSpecificDate, finalOriginalListPosition);
                            }
                        });
                    } else {
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(abnormalEntity1.getErrorMessage());
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("获取异常值错误");
                    }
                });

            }
        });

        final String finalCreate_date = create_date;
        final String finalCheck_time = check_time;
        // The listener is set before this thread starts, so the response always finds it in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMonitorAbnormalInfos(getActivity(), finalCreate_date, finalCheck_time);
            }
        }).start();
    }


    /**
     * Target position and pending flag for the second step of smoothMoveToPosition, consumed by
     * the scroll listener set in onCreateView.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    //RecyclerView指定位移到position位置
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // With rows 3 to 8 visible: a target of 1 scrolls until it appears; a target of 5 scrolls
        // by the top of child 2, bringing it to the top; a target of 12 scrolls it into view and
        // queues a second call that aligns it.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child lookup in case the layout positions and the child indexes do not
            // line up.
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

    /**
     * Each case flips one flag, sends all four flags to the chart adapter so it redraws with the
     * current set, and swaps that row's icon between its color and the unchecked image.
     */
    @OnClick({R.id.rv_left_high, R.id.rv_left_low, R.id.rv_right_higt, R.id.rv_right_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_left_high:
                mShowLeftHigh = mShowLeftHigh ? false : true;
                mMonitorViewAdapter.setShowLines(mShowLeftHigh, mShowLeftLow, mShowRightHigh, mShowRightLow);
                if (mShowLeftHigh) {
                    v1.setImageResource(R.drawable.left_high);
                } else {
                    v1.setImageResource(R.drawable.blood_press_unchecked);
                }
                break;
            case R.id.rv_left_low:
                mShowLeftLow = mShowLeftLow ? false : true;
                mMonitorViewAdapter.setShowLines(mShowLeftHigh, mShowLeftLow, mShowRightHigh, mShowRightLow);
                if (mShowLeftLow) {
                    iv2.setImageResource(R.drawable.icon_zise);
                } else {
                    iv2.setImageResource(R.drawable.blood_press_unchecked);
                }
                break;
            case R.id.rv_right_higt:
                mShowRightHigh = mShowRightHigh ? false : true;
                mMonitorViewAdapter.setShowLines(mShowLeftHigh, mShowLeftLow, mShowRightHigh, mShowRightLow);
                if (mShowRightHigh) {
                    iv3.setImageResource(R.drawable.right_high);
                } else {
                    iv3.setImageResource(R.drawable.blood_press_unchecked);
                }
                break;
            case R.id.rv_right_low:
                mShowRightLow = mShowRightLow ? false : true;
                mMonitorViewAdapter.setShowLines(mShowLeftHigh, mShowLeftLow, mShowRightHigh, mShowRightLow);
                if (mShowRightLow) {
                    iv4.setImageResource(R.drawable.right_low);
                } else {
                    iv4.setImageResource(R.drawable.blood_press_unchecked);
                }
                break;
        }
    }
}
