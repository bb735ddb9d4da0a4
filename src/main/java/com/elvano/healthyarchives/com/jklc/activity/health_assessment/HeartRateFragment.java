/*
 * Loads heart-rate readings for a date range and shows them as a dated list and as a horizontally
 * paged chart with a vertical scale. The range starts out from stored preferences and later
 * follows date events from the activity; each change starts a new request on a background thread.
 * A successful reply is applied on the UI thread, where it fills mAllHeight, regroups the entries
 * into overlapping pages in mViewListsNew, and recomputes mMax and mMin before the views are
 * refreshed. The chart adapter and verticalView are fed from that same page list.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewTemperature;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.TiWenOrXinLvDateAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureInside;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewTemperature;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetTemperature;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 健康评估 —— 心率   页面
 *
 */
public class HeartRateFragment extends Fragment {
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.monitor)
    MonitorViewTemperature monitorView;
    @BindView(R.id.vertical)
    VerticalSetTemperature verticalView;

    /**
     * Empty strings hold until onCreateView fills the range, so the first request always uses a
     * computed or stored range.
     */
    private String startTime = "";
    private String endTime = "";
    private String myId;
    /**
     * The readings from the last successful non-null reply, replaced in full on each load.
     */
    private ArrayList<Temperature> mAllHeight = new ArrayList<>();
    /**
     * Pages of readings for the chart. The adapter holds this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    ArrayList<ArrayList<Temperature>> mViewListsNew = new ArrayList<>();
    private ListRecyclerAdapterHealthMonitorViewTemperature mMonitorViewAdapter;
    /**
     * Scale bounds used when no reading holds a number; after a load with readings they keep the
     * last computed values.
     */
    private double mMax = 130, mMin = 40;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_heartrate, container, false);

        // 注册eventBus
        EventBus.getDefault().register(this);

        String mon;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前月的前一个月
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // 起始时间
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();
        // The stored range written by the activity wins over the one-month default; the default
        // applies only when the keys are missing.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The request starts before ButterKnife.bind, but its results touch views only inside
        // runnables posted to the UI thread.
        obtainHeight(myId, startTime, endTime);

        unbinder = ButterKnife.bind(this, v);

        // 初始化rcSpecificDate
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);

        // 初始化rcView
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        // The adapter keeps mViewListsNew itself, which is why setViewDatas22 refills that list
        // instead of replacing it.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewTemperature(mViewListsNew, 222,
                getResources(), getActivity());
        rcView.setAdapter(mMonitorViewAdapter);

        return v;
    }

    // 接收时间的改变
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        // Events with any other count are ignored; the activity posts 100 for every date pick.
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();

            // The new range is also kept in the fields, but the request takes the values as
            // parameters.
            obtainHeight(myId, startTime, endTime);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops later date events from starting loads for
        // a fragment without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 获取心率==》请求服务器
     *
     * @param id        id
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void obtainHeight(final String id, final String startTime, final String endTime) {
        // Each call starts its own thread, so quick date changes can run overlapping requests, and
        // whichever reply comes back last is the one left on screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final TemperatureRes temperatureRes =
                                GsonUtil.parseJsonToBean(response, TemperatureRes.class);
                        // A reply that does not parse gives null and is dropped with no message.
                        if (temperatureRes != null) {
                            // Only error code 0 counts as success; any other code shows the
                            // server's error message.
                            if (temperatureRes.getErrorCode() == 0) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<Temperature> temperatureList = temperatureRes.getTemperature();
                                        // setData gets the raw list first, so the list view and
                                        // the no-data state update even when the chart below is
                                        // skipped.
                                        setData(temperatureList);
                                        mAllHeight.clear();
                                        if (temperatureList != null) {
                                            mAllHeight.addAll(temperatureList);
                                        }
                                        // An empty or missing list leaves the chart, the pages and
                                        // the bounds as they were, while setData has already
                                        // hidden the chart container for an empty list.
                                        if (mAllHeight != null && mAllHeight.size() > 0) {
                                            setViewDatas22();
                                            /************************************ 求最大值和最小值 Start ******************/
                                            List<Integer> nums = new ArrayList<Integer>();
                                            for (int i = 0; i < mAllHeight.size(); i++) {
                                                List<TemperatureInside> list = mAllHeight.get(i).getList();
                                                for (int j = 0; list != null && j < list.size(); j++) {
                                                    // A day with no list and an empty reading are left
                                                    // out of the bounds.
                                                    if (TextUtils.isEmpty(list.get(j).getTempareture())) {
                                                        continue;
                                                    }
                                                    // Readings are cut to whole numbers before
                                                    // comparing, so "72.9" counts as 72 in the bounds.
                                                    int count = Double.valueOf(list.get(j).getTempareture()).intValue();
                                                    nums.add(count);
                                                }
                                            }
                                            // The bounds cover every inner reading across all
                                            // days, not one value per day, and keep their values
                                            // when no reading holds a number.
                                            if (!nums.isEmpty()) {
                                                mMax = Collections.max(nums);
                                                mMin = Collections.min(nums);
                                            }
                                            /************************************ 求最大值和最小值 End ******************/
                                            verticalView.setDatas(mViewListsNew, mMax, mMin, 222);
                                            mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                            rcView.setVisibility(View.VISIBLE);
                                            verticalView.setVisibility(View.VISIBLE);
                                            // The separate monitorView is hidden once the paged
                                            // chart is shown.
                                            monitorView.setVisibility(View.GONE);
                                            mMonitorViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context,
                                                temperatureRes.getErrorMessage());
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
                // The reply comes back through the listener set above, so the listener must be in
                // place before this call.
                jsonBean.obtainBasic(id, startTime, endTime, "8", 2);
            }
        }).start();
    }

    private void runOnUi(Runnable runnable) {
        // If the fragment is no longer attached, getActivity is null and the update is dropped
        // without running.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    // 整合数据
    private void setViewDatas22() {
        // Pages are rebuilt from scratch on each call. The first page holds 7 entries, and each
        // later page holds 8, starting with the last two entries of the page before it.
        mViewListsNew.clear();
        ArrayList<Temperature> arrayList = new ArrayList<Temperature>();
        for (int i = 0; i < mAllHeight.size(); i++) {
            arrayList.add(mAllHeight.get(i));
            // Example with 10 entries: at i=6 entries 0–6 form the first page, and the new page
            // starts with entries 5 and 6; at i=9 that page holds 5–9 and is added as the last
            // page.
            if (mViewListsNew.size() == 0 && arrayList.size() == 7) {
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<Temperature>();
                // This check always passes here, because the branch runs only while the page list
                // is empty and has just gained its first page.
                if (mViewListsNew.size() == 1) {
                    arrayList.add(mAllHeight.get(i - 1));
                }
                arrayList.add(mAllHeight.get(i));
            } else if (arrayList.size() == 8) {
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<Temperature>();
                arrayList.add(mAllHeight.get(i - 1));
                arrayList.add(mAllHeight.get(i));
            }
            // The trailing partial page is added only at the last index, and not when it holds only
            // the two entries carried over from a page that was just added.
            if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || arrayList.size() > 2)) {
                mViewListsNew.add(arrayList);
            }
        }
        LogUtil.e("mViewListsNew ", mViewListsNew.toString());
    }

    /**
     * A null list changes nothing, and an empty list shows the no-data text and hides the chart
     * container and the date list.
     */
    public void setData(List<Temperature> data) {
        if (data != null) {
            if (data.size() > 0) {
                // A new adapter with the heart-rate label 心率 is made on each call, so the list
                // always shows only the latest reply.
                TiWenOrXinLvDateAdapter tiWenDateAdapter = new TiWenOrXinLvDateAdapter(getActivity(), data, "心率");
                rcSpecificDate.setAdapter(tiWenDateAdapter);
                tvNoData.setVisibility(View.GONE);
                rvView.setVisibility(View.VISIBLE);
                rcSpecificDate.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                rvView.setVisibility(View.GONE);
                rcSpecificDate.setVisibility(View.GONE);
            }
        }
    }
}
