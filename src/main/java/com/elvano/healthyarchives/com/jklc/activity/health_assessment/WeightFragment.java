/*
 * Shows one user's weight readings for a date range as a dated list and a segmented chart with a
 * vertical scale. Creating the view sets a range, subscribes to EventBus and fetches the readings
 * on a new thread. The range defaults to one month back through now, unless stored preference
 * values replace it. A successful reply is applied on the UI thread: it fills the list, cuts
 * mAllHeight into overlapping segments in mViewListsNew, finds the min and max readings and
 * refreshes both chart views. Accepted date-selector events replace the range and fetch again.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.HeightOrWeightOrWaistDateAdapter;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewHeight;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaistRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewHeight;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetHeight;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WeightFragment extends Fragment {
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.monitor)
    MonitorViewHeight monitorView;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    Unbinder unbinder;
    @BindView(R.id.vertical)
    VerticalSetHeight verticalView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    /**
     * Range sent with each request; set in onCreateView and replaced by every date-selector event
     * that passes the post-count check.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Id stored under "uID", or an empty string when none is stored; used for all fetches of this
     * view.
     */
    private String myId;
    private ListRecyclerAdapterHealthMonitorViewHeight mMonitorViewAdapter;
    /**
     * Readings from the most recent successful reply, cleared and refilled each time;
     * setViewDatas22 and the min/max scan both read it.
     */
    private ArrayList<HeightOrWeightOrWaist> mAllHeight = new ArrayList<>();
    /**
     * Segment lists shared with the horizontal adapter; setViewDatas22 empties and refills this
     * same object instead of assigning a new one.
     */
    ArrayList<ArrayList<HeightOrWeightOrWaist>> mViewListsNew = new ArrayList<>();
    /**
     * Bounds in effect until readings arrive; a non-empty reply overwrites them with the actual
     * extremes.
     */
    private double mMax = 100;
    private double mMin = 30;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weight, container, false);
        //注册事件
        EventBus.getDefault().register(this);
        // One month before today in yyyy-MM-dd form; Calendar.add clamps the day, so from 31 March
        // it yields the end of February.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();

        // Binding happens before rcSpecificDate and rcView are given layout managers below.
        unbinder = ButterKnife.bind(this, v);
        // The month-back range serves only as the fallback for strings saved under START_TIME and
        // END_TIME.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The request is started before the lists are configured; it changes views only through
        // runnables posted with runOnUiThread.
        obtainHeight(myId, startTime, endTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);
        // reverseLayout true makes adapter position 0 appear at the right edge, with later
        // positions extending left.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        // Shares mViewListsNew with setViewDatas22 and passes the same WEIGHTDTO constant that
        // verticalView.setDatas receives later.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewHeight(mViewListsNew, OtherConstants.WEIGHTDTO, getResources(), getActivity());
        rcView.setAdapter(mMonitorViewAdapter);
        return v;

    }

    /**
     * Invoked by EventBus on the main thread for each posted HealthAssessmentDateSelectorEb.
     * Events with any post count other than 100 are ignored; the rest set the left and right dates
     * as the range and start a new fetch.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId, startTime, endTime);
        }
    }

    /**
     * fragment 销毁时解除订阅
     */
    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView; skipping it would leave a subscriber with no
        // views, and EventBus throws when an already-registered subscriber registers again on the
        // next onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Each call runs one request on its own thread and posts all view work to the UI thread. Error
     * code 0 updates list and chart; other codes toast the server's message; an unparsable reply
     * is ignored; a failed request toasts a fixed message. Replies from overlapping calls are
     * applied in arrival order, so the last one wins.
     */
    private void obtainHeight(String id, String startTime, String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final HeightOrWeightOrWaistRes heightOrWeightOrWaistRes = GsonUtil.parseJsonToBean(response, HeightOrWeightOrWaistRes.class);
                        if (heightOrWeightOrWaistRes != null) {
                            if (heightOrWeightOrWaistRes.getErrorCode() == 0) {
                                final Activity activity = getActivity();
                                // No activity means the fragment is detached, so there is nowhere
                                // to post the update.
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final List<HeightOrWeightOrWaist> heightOrWeightOrWaistList = heightOrWeightOrWaistRes.getHeight();
                                        // Called before mAllHeight changes; passing null leaves
                                        // the date list as it was.
                                        setData(heightOrWeightOrWaistList);
                                        mAllHeight.clear();
                                        if (heightOrWeightOrWaistList != null) {
                                            mAllHeight.addAll(heightOrWeightOrWaistList);
                                        }
                                        // Runs even when the reply has no readings, leaving
                                        // mViewListsNew empty.
                                        setViewDatas22();
                                        // An empty reply leaves the chart, scale and bounds
                                        // unchanged; only setData switched the date list to its
                                        // empty view.
                                        if (mAllHeight != null && mAllHeight.size() > 0) {
                                            List<Double> nums = new ArrayList<>();
                                            for (int i = 0; i < mAllHeight.size(); i++) {
                                                // Parsed as double so fractional readings keep their
                                                // decimals: 65.5 and 64.8 give mMax 65.5 and mMin
                                                // 64.8.
                                                nums.add(Double.parseDouble(mAllHeight.get(i).getNumber()));
                                            }
                                            mMax = Collections.max(nums);
                                            mMin = Collections.min(nums);
                                            verticalView.setDatas(mViewListsNew, mMax, mMin, OtherConstants.WEIGHTDTO);
                                            mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                            rcView.setVisibility(View.VISIBLE);
                                            verticalView.setVisibility(View.VISIBLE);
                                            // With readings present, monitorView is hidden and the
                                            // segmented chart shown.
                                            monitorView.setVisibility(View.GONE);
                                            mMonitorViewAdapter.notifyDataSetChanged();
                                            // Requests a redraw of the scale after its segments
                                            // and bounds change.
                                            verticalView.postInvalidate();
                                        }


                                    }
                                });
                            } else {
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context, heightOrWeightOrWaistRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });
                    }
                });
                // The listener was set before this call starts the request, so both callbacks
                // reach it.
                jsonBean.obtainBasic(id, startTime, endTime, "4", 0);//体重群组4
            }
        }).start();
    }

    /**
     * Cuts mAllHeight into segments of up to 7 points for the first and up to 8 after that, each
     * later segment beginning with the previous one's last two points. Indices for 13 readings:
     * [0..6], [5..12]; for 10: [0..6], [5..9]; for 4: [0..3]; for none: nothing.
     */
    private void setViewDatas22() {
        mViewListsNew.clear();
        ArrayList<HeightOrWeightOrWaist> arrayList = new ArrayList<>();
        for (int i = 0; i < mAllHeight.size(); i++) {
            arrayList.add(mAllHeight.get(i));
            // Closes the first segment at 7, since it starts with no carried points.
            if (mViewListsNew.size() == 0 && arrayList.size() == 7) {
                //第一组7个点
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<HeightOrWeightOrWaist>();
                if (mViewListsNew.size() == 1) {
                    // Carries items i-1 and i into the new segment so consecutive segments overlap
                    // by two points.
                    arrayList.add(mAllHeight.get(i - 1));
                }
                arrayList.add(mAllHeight.get(i));
            } else if (arrayList.size() == 8) {
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<HeightOrWeightOrWaist>();
                arrayList.add(mAllHeight.get(i - 1));
                arrayList.add(mAllHeight.get(i));
            }

            // Adds the trailing segment unless it holds only the two points carried over from a
            // full segment that was already added above.
            if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || arrayList.size() > 2)) {
                mViewListsNew.add(arrayList);
            }
        }
        // Logs the finished segments.
        LogUtil.e("mViewListsNew ", mViewListsNew.toString());
    }


    /**
     * Null input changes nothing; an empty list shows tvNoData and hides rvView and
     * rcSpecificDate; a non-empty one gets a freshly built row adapter and shows those views.
     */
    public void setData(List<HeightOrWeightOrWaist> data) {
        if (data != null) {
            if (data.size() > 0) {
                // The row adapter receives the readings together with a fixed label string.
                HeightOrWeightOrWaistDateAdapter heightOrWeightOrWaistDateAdapter = new HeightOrWeightOrWaistDateAdapter(getActivity(), data, "体重");
                rcSpecificDate.setAdapter(heightOrWeightOrWaistDateAdapter);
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
