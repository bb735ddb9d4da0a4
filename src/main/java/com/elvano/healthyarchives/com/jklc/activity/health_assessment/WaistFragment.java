/*
 * Shows one user's waist readings for a date range as a dated list plus a segmented chart with a
 * vertical scale. When the view is created it picks a range, registers with EventBus and starts a
 * fetch on a background thread. The default range runs from one month back to now, unless stored
 * values replace it. On a successful response, work on the UI thread fills the list, rebuilds the
 * chart segments in mViewListsNew from mAllHeight, takes the min and max readings, and refreshes
 * the scale and the horizontal chart adapter. Each accepted date-selector event stores a new range
 * and runs the same fetch again.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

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

public class WaistFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.vertical)
    VerticalSetHeight verticalView;
    @BindView(R.id.monitor)
    MonitorViewHeight monitorView;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    /**
     * Query range sent with each fetch; set in onCreateView and overwritten by every accepted
     * date-selector event just before a new request.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * User id read from preferences under "uID", falling back to an empty string, and reused for
     * every later fetch.
     */
    private String myId;
    private ListRecyclerAdapterHealthMonitorViewHeight mMonitorViewAdapter;
    /**
     * Flat copy of the latest successful response's readings, cleared and refilled each time;
     * setViewDatas22 slices it into segments and the min/max scan reads it.
     */
    private ArrayList<HeightOrWeightOrWaist> mAllHeight = new ArrayList<>();
    /**
     * Chart segments given to the horizontal adapter when it is created; setViewDatas22 clears and
     * refills this same list object rather than replacing it.
     */
    ArrayList<ArrayList<HeightOrWeightOrWaist>> mViewListsNew = new ArrayList<>();
    /**
     * Scale bounds used until readings arrive; a non-empty response replaces them with the largest
     * and smallest parsed reading.
     */
    private double mMax = 190;
    private double mMin = 140;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_waist, container, false);
        EventBus.getDefault().register(this);
        // Default start: the same day one month back, formatted as yyyy-MM-dd. Calendar.add clamps
        // the day, so 31 March gives the last day of February.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();

        // Views must be bound before rcSpecificDate and rcView are configured below.
        unbinder = ButterKnife.bind(this, v);
        // The computed range is only the fallback here; strings stored under START_TIME and
        // END_TIME take its place.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The fetch starts before the two lists get layout managers and an adapter; its results
        // reach the views only through the runOnUiThread runnables in obtainHeight.
        obtainHeight(myId, startTime, endTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);

        // Horizontal with reverseLayout true, so adapter position 0 sits at the right edge and
        // later positions extend leftward.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        // The adapter receives mViewListsNew, which setViewDatas22 rebuilds in place, and the same
        // WAISTLINEDTO constant later passed to verticalView.setDatas.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewHeight(mViewListsNew, OtherConstants.WAISTLINEDTO, getResources(), getActivity());
        rcView.setAdapter(mMonitorViewAdapter);
        return v;
    }

    /**
     * EventBus calls this on the main thread for each posted HealthAssessmentDateSelectorEb while
     * the fragment is registered. Only events whose post count is 100 act: their left and right
     * dates replace the range and a new fetch runs; others are ignored.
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
        // Balances the register in onCreateView. Without it the bus would keep delivering to a
        // fragment whose views are gone, and the next onCreateView would register an
        // already-registered subscriber, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Makes one request per call on a new thread and sends every view change back through
     * runOnUiThread. Error code 0 refreshes list and chart, any other code toasts the server's
     * message, an unparsable response is dropped, and a network failure toasts a fixed message.
     * Overlapping calls each post their own result, so the last to arrive stays on screen.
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
                                final android.app.Activity activity = getActivity();
                                // The fragment may be detached by the time the response arrives,
                                // leaving no activity to post to.
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again because the fragment can be detached
                                        // between posting this runnable and its running.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        final List<HeightOrWeightOrWaist> heightOrWeightOrWaistList = heightOrWeightOrWaistRes.getHeight();
                                        // Runs before mAllHeight is replaced; a null list leaves
                                        // the date list untouched.
                                        setData(heightOrWeightOrWaistList);
                                        mAllHeight.clear();
                                        if (heightOrWeightOrWaistList != null) {
                                            mAllHeight.addAll(heightOrWeightOrWaistList);
                                        }
                                        // Segments are rebuilt even with no readings, which leaves
                                        // mViewListsNew empty.
                                        setViewDatas22();
                                        // With no readings the scale, chart and bounds keep their
                                        // earlier state; only setData has switched the date list
                                        // to its empty view.
                                        if (mAllHeight != null && mAllHeight.size() > 0) {
                                            List<Integer> nums = new ArrayList<>();
                                            for (int i = 0; i < mAllHeight.size(); i++) {
                                                // Each reading's number string is parsed as an int,
                                                // so both bounds are whole numbers.
                                                nums.add(Integer.parseInt(mAllHeight.get(i).getNumber()));
                                            }
                                            // For readings 82, 78 and 80 this gives mMax 82 and
                                            // mMin 78, replacing the defaults.
                                            mMax = Collections.max(nums);
                                            mMin = Collections.min(nums);
                                            verticalView.setDatas(mViewListsNew, mMax, mMin, OtherConstants.WAISTLINEDTO);
                                            mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                            rcView.setVisibility(View.VISIBLE);
                                            verticalView.setVisibility(View.VISIBLE);
                                            // Once readings exist, the segmented chart is shown in
                                            // place of monitorView.
                                            monitorView.setVisibility(View.GONE);
                                            mMonitorViewAdapter.notifyDataSetChanged();
                                            // postInvalidate requests a redraw of the scale with
                                            // its new segments and bounds.
                                            verticalView.postInvalidate();
                                        }


                                    }
                                });
                            } else {
                                final android.app.Activity activity = getActivity();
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
                        final android.app.Activity activity = getActivity();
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
                // The listener is attached before this call starts the request, so its callbacks
                // have a target.
                jsonBean.obtainBasic(id, startTime, endTime, "5", 0);//腰围群组5
            }
        }).start();
    }

    /**
     * Splits mAllHeight into chart segments: the first holds up to 7 points, later ones up to 8,
     * and each later segment starts with the last two points of the one before. Indices for 13
     * readings: [0..6], [5..12]; for 10: [0..6], [5..9]; for 3: [0..2]; for none: no segment.
     */
    private void setViewDatas22() {
        mViewListsNew.clear();
        ArrayList<HeightOrWeightOrWaist> arrayList = new ArrayList<>();
        for (int i = 0; i < mAllHeight.size(); i++) {
            arrayList.add(mAllHeight.get(i));
            // The first segment closes at 7 because it has no carried points; later ones reach 8
            // as 2 carried plus 6 new.
            if (mViewListsNew.size() == 0 && arrayList.size() == 7) {
                //第一组7个点
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<HeightOrWeightOrWaist>();
                if (mViewListsNew.size() == 1) {
                    // Items i-1 and i, the last two points of the segment just closed, open the
                    // next one so consecutive segments overlap by two points.
                    arrayList.add(mAllHeight.get(i - 1));
                }
                arrayList.add(mAllHeight.get(i));
            } else if (arrayList.size() == 8) {
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<HeightOrWeightOrWaist>();
                arrayList.add(mAllHeight.get(i - 1));
                arrayList.add(mAllHeight.get(i));
            }

            // A trailing segment that is not yet full is still added. A full segment was already
            // added above, leaving only its two carried-over points, so those alone are skipped.
            if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || arrayList.size() > 2)) {
                mViewListsNew.add(arrayList);
            }
        }
        // Logs the finished segment lists.
        LogUtil.e("mViewListsNew ", mViewListsNew.toString());
    }


    /**
     * Fills the dated-reading list. Null changes nothing; an empty list shows tvNoData and hides
     * rvView and rcSpecificDate; otherwise a new row adapter is built on every call and those
     * views are shown again.
     */
    public void setData(List<HeightOrWeightOrWaist> data) {
        if (data != null) {
            if (data.size() > 0) {
                // The fixed label string goes to the row adapter together with the readings.
                HeightOrWeightOrWaistDateAdapter heightOrWeightOrWaistDateAdapter = new HeightOrWeightOrWaistDateAdapter(getActivity(), data, "腰围");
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
