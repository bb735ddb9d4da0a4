/*
 * Shows a user's height records for a date range as a per-date list plus a paged line chart.
 * onCreateView picks the range, sets up the chart's horizontal RecyclerView and starts
 * obtainHeight; a HealthAssessmentDateSelectorEb with post count 100 repeats the fetch for a new
 * range. obtainHeight sends the request from a new thread and posts the parsed reply to the main
 * thread. There setData fills the date list, mAllHeight is replaced, setViewDatas22 splits it into
 * chart pages in mViewListsNew, and the largest and smallest values go to verticalView and the
 * page adapter.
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

/**
 * 身高及小折线图
 */
public class HeightFragment extends Fragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.vertical)
    VerticalSetHeight verticalView;
    @BindView(R.id.monitor)
    MonitorViewHeight monitorView;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    Unbinder unbinder;

    /**
     * Current range bounds. They are set from preferences in onCreateView and replaced by each
     * accepted date event, and they are passed by value to obtainHeight, whose parameters shadow
     * these fields.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Records from the latest successful reply, in reply order. It is cleared and refilled on the
     * main thread on each success and is the input for both setViewDatas22 and the min/max scan.
     */
    private ArrayList<HeightOrWeightOrWaist> mAllHeight = new ArrayList<>();
    /**
     * Chart pages built by setViewDatas22; it is cleared and refilled in place, so the list object
     * handed to the page adapter in onCreateView stays the same one.
     */
    ArrayList<ArrayList<HeightOrWeightOrWaist>> mViewListsNew = new ArrayList<>();

    private ListRecyclerAdapterHealthMonitorViewHeight mMonitorViewAdapter;

    /**
     * Both values are overwritten with the reply's maximum and minimum before they are ever passed
     * to verticalView or the adapter; a reply with no records leaves the last pair unchanged.
     */
    private double mMax = 190;
    private double mMin = 140;
    /**
     * Read once from the "uID" preference, empty string if absent, and sent with every request,
     * including those started by date events.
     */
    private String myId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_height, container, false);
        // Registered before the first request so a date change posted meanwhile is received;
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, v);
        //时间默认开始结束时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();
        // Stored preference values override both computed defaults, so the defaults only apply
        // when nothing is stored under these keys.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The reply is posted to the main thread and cannot run before this method returns, so the
        // layout managers and mMonitorViewAdapter set up below already exist when it is applied.
        obtainHeight(myId, startTime, endTime);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);
        // Horizontal with reverseLayout true, so adapter position 0 is laid out at the right edge
        // and later positions extend to the left.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);
        // The adapter is given mViewListsNew itself, which setViewDatas22 fills later;
        // OtherConstants.HEIGHTDTO is also what verticalView.setDatas receives.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewHeight(mViewListsNew, OtherConstants.HEIGHTDTO, getResources(), getActivity());
        rcView.setAdapter(mMonitorViewAdapter);
        return v;
    }

    /**
     * EventBus delivers this on the main thread. Events with a post count other than 100 are
     * ignored; an accepted one overwrites the range and starts a new fetch, and if an earlier
     * fetch is still running, whichever reply is applied last decides what is shown.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId, startTime, endTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void obtainHeight(final String id, final String startTime, final String endTime) {

        // The listener is registered on the new JsonBean before obtainBasic is called. A reply
        // that parses to null is dropped with no message. A non-zero error code shows the server's
        // message as a toast and leaves the views as they were, and a failure shows a fixed
        // server-error toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final HeightOrWeightOrWaistRes heightOrWeightOrWaistRes = GsonUtil.parseJsonToBean(response, HeightOrWeightOrWaistRes.class);
                        if (heightOrWeightOrWaistRes != null) {
                            final Activity activity = getActivity();
                            // getActivity() returns null once the fragment is detached; a reply
                            // arriving after leaving the screen is then dropped.
                            if (activity == null) {
                                return;
                            }
                            if (heightOrWeightOrWaistRes.getErrorCode() == 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // setData gets the raw list before the chart is rebuilt; a
                                        // null list leaves the date list untouched while
                                        // mAllHeight still ends up empty.
                                        List<HeightOrWeightOrWaist> heightOrWeightOrWaistList = heightOrWeightOrWaistRes.getHeight();
                                        setData(heightOrWeightOrWaistList);
                                        mAllHeight.clear();
                                        if (heightOrWeightOrWaistList != null) {
                                            mAllHeight.addAll(heightOrWeightOrWaistList);
                                        }
                                        setViewDatas22();
                                        // With no records the chart block is skipped, so rcView,
                                        // verticalView and monitorView keep their earlier
                                        // visibility; for an empty non-null list setData has
                                        // already hidden rvView.
                                        if (mAllHeight != null && mAllHeight.size() > 0) {
                                            List<Double> nums = new ArrayList<>();
                                            for (int i = 0; i < mAllHeight.size(); i++) {
                                                // Each record's number becomes a Double so
                                                // Collections.max and min can scan them; values 170,
                                                // 172.5 and 171 give mMax 172.5 and mMin 170.
                                                nums.add(Double.valueOf(mAllHeight.get(i).getNumber()));
                                            }
                                            mMax = Collections.max(nums);//获取数学最大值
                                            mMin = Collections.min(nums);//获取数学最小值
                                            // The bounds reach verticalView and the adapter before
                                            // notifyDataSetChanged and postInvalidate, so the
                                            // redraw uses the new range; monitorView is hidden
                                            // whenever chart data exists.
                                            verticalView.setDatas(mViewListsNew, mMax, mMin, OtherConstants.HEIGHTDTO);
                                            mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                            rcView.setVisibility(View.VISIBLE);
                                            verticalView.setVisibility(View.VISIBLE);
                                            monitorView.setVisibility(View.GONE);
                                            mMonitorViewAdapter.notifyDataSetChanged();
                                            verticalView.postInvalidate();
                                        }
                                    }
                                });
                            } else {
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
                jsonBean.obtainBasic(id, startTime, endTime, "3", 0);
            }
        }).start();
    }

    //根据分几页,设置哪些页面有哪些data
    private void setViewDatas22() {
        //清空
        mViewListsNew.clear();
        // The first page takes the first 7 records, and each later page begins with the last two
        // records of the page before it and grows to 8. For example, 10 records give [0..6] and
        // [5,6,7,8,9], while 13 give [0..6] and [5..12] only, since the carried pair [11,12] adds
        // nothing new. An empty mAllHeight leaves no pages.
        ArrayList<HeightOrWeightOrWaist> arrayList = new ArrayList<>();
        //判断哪些页面有哪些data
        for (int i = 0; i < mAllHeight.size(); i++) {
            arrayList.add(mAllHeight.get(i));
            // The size-7 test holds only while no page exists, so only the first page closes at 7
            // records; every later page closes at 8 in the else branch.
            if (mViewListsNew.size() == 0 && arrayList.size() == 7) {
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<>();
                /**添加前一个条目作为参照*/
                if (mViewListsNew.size() == 1) {
                    // Exactly one page exists here, so the next page opens with records i-1 and i,
                    // the last two of the page just closed; i is at least 6, so i-1 is in range.
                    arrayList.add(mAllHeight.get(i - 1));
                }
                arrayList.add(mAllHeight.get(i));
            } else if (arrayList.size() == 8) {
                // A full 8-record page closes and the next is seeded with its last two records; i
                // is at least 12 here, so i-1 is valid.
                mViewListsNew.add(arrayList);
                arrayList = new ArrayList<>();
                /**前一个条目作为参照*/
                arrayList.add(mAllHeight.get(i - 1));
                arrayList.add(mAllHeight.get(i));
            }
            //最后一页未满8个数据时加入集合
            if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || arrayList.size() > 2)) {
                // On the last record the open page is kept if no page exists yet (fewer than 7
                // records) or it holds more than the two carried records. Exactly 7 records
                // therefore yield one page, not a second page holding only the overlap.
                mViewListsNew.add(arrayList);
            }

        }
        LogUtil.e("mViewListsNew ", mViewListsNew.toString());
    }


    /**
     * A non-empty list gets a new date adapter labelled "身高" and shows rvView and the list. An
     * empty list shows tvNoData and hides both, and null changes nothing, so the previous state
     * stays visible.
     */
    public void setData(List<HeightOrWeightOrWaist> data) {
        if (data != null) {
            if (data.size() > 0) {
                HeightOrWeightOrWaistDateAdapter heightOrWeightOrWaistDateAdapter = new HeightOrWeightOrWaistDateAdapter(getActivity(), data, "身高");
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


    @Override
    public void onDestroyView() {
        // Matches the register in onCreateView, so a recreated view can register this instance
        // again and no event reaches onEventMainThread after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}
