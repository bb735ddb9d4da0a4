/*
 * Shows a user's blood-sugar records for a date range as a per-day list and as paged before-meal
 * and after-meal charts. onCreateView works out the range, starts a background fetch and wires the
 * adapters; date-selector events later replace the range and fetch again. A successful response
 * replaces mAllHeight, which all later steps share: setData builds the day list from it,
 * setLipidsViewData stamps each reading with its day index and splits the days into chart pages,
 * and the extremes loop sizes the vertical axis. Tapping an abnormal chart point uses the stamped
 * index to fetch extra details, store them in that reading and scroll the day list to it.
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
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewBloodSugar;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.XueTangDataAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity1;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugar;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarDate;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewBloodSugar;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetBloodSugar;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodSugarFragment extends Fragment {


    private String myId;
    /**
     * Current query range as text; onCreateView seeds both values and date-selector events replace
     * them before each new fetch.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Days from the last successful response, cleared and refilled in place, so the day-list
     * adapter built in setData keeps the same list object. The chart pages and the click handler
     * index into it through each reading's stamped originalListPosition.
     */
    private ArrayList<BloodSugarDate> mAllHeight = new ArrayList<>();
    private XueTangDataAdapter xueTangDataAdapter;
    private ListRecyclerAdapterHealthMonitorViewBloodSugar mMonitorViewAdapter;
    /**
     * Chart pages of days with before-meal readings, built by getLipidsDatas and also handed to
     * the vertical axis view.
     */
    ArrayList<ArrayList<BloodSugarDate>> mViewLists = new ArrayList<>();
    /**
     * Chart pages for after-meal readings, filled the same way as mViewLists.
     */
    ArrayList<ArrayList<BloodSugarDate>> mViewLists1 = new ArrayList<>();
    /**
     * Cleared on each rebuild and handed to the monitor adapter; this class adds no pages to this
     * list or to the two below.
     */
    ArrayList<ArrayList<BloodSugarDate>> mViewLists2 = new ArrayList<>();
    ArrayList<ArrayList<BloodSugarDate>> mViewLists3 = new ArrayList<>();
    ArrayList<ArrayList<BloodSugarDate>> mViewLists4 = new ArrayList<>();
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    /**
     * Running extremes of every parsed glucose value, passed to the axis view and the monitor
     * adapter so both draw on the same scale.
     */
    private double mMax = 0.0;

    private double mMin = 0.0;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.vertical)
    VerticalSetBloodSugar vertical;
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
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.monitor)
    MonitorViewBloodSugar monitor;
    /**
     * Target row and flag for a two-step scroll: smoothMoveToPosition sets both when the row is
     * below the visible area, and the scroll listener finishes the move on the next scroll-state
     * change.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bloodsugar, container, false);


        // Registration here is paired with the unregister in onDestroyView, so each created view
        // registers once and removes that registration when it is torn down.
        EventBus.getDefault().register(this);
        // Default range runs from one month before today to the current time; for example, on a
        // day in March the start becomes the same day in February, formatted as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();


        // Values saved under START_TIME and END_TIME replace the defaults, which are used only
        // when no value is stored.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The fetch starts on a worker thread, and its results reach the views only through
        // runOnUi.
        obtainHeight(myId, startTime, endTime);
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);
        // Horizontal with reverseLayout true, so adapter position 0 sits at the right edge and
        // later pages extend to the left.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rcView.setLayoutManager(linearLayoutManager1);

        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewBloodSugar(mViewLists, OtherConstants.BLOODGLUCOSE, getResources(), getActivity());

        rcView.setAdapter(mMonitorViewAdapter);
        // The adapter hands back the tapped reading as a plain Object; abnormalPointClicked casts
        // it to BloodSugar.
        mMonitorViewAdapter.setOnAbnormalPointClickedListener(new ListRecyclerAdapterHealthMonitorViewBloodSugar.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object object) {
                ToastUtil.showToast("异常值点击");
                abnormalPointClicked(object);
            }
        });
        // Completes a move to a row that was below the visible area: the first
        // smoothScrollToPosition stops once the row just comes into view, so a second call is
        // needed to align it to the top.
        rcSpecificDate.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The flag is cleared before the second call so that the scroll-state changes
                // caused by that call do not start yet another move.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rcSpecificDate, mToPosition);
                }
            }
        });
        return v;

    }

    /**
     * 日期选择器调用此方法
     * EventBus events.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        // Only events whose post count is 100 change the range and reload; any other event is
        // ignored.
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

    /**
     * The request runs on a worker thread, and every view update is posted back through
     * runOnUi. If the fragment is detached when the response arrives, getActivity() returns null
     * and the response is dropped.
     */
    private void obtainHeight(final String id, final String startTime, final String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {

                        // An unparseable response gives null, and then neither data nor a message
                        // is shown.
                        final BloodSugarRes bloodSugarRes = GsonUtil.parseJsonToBean(response, BloodSugarRes.class);
                        if (bloodSugarRes != null) {
                            if (bloodSugarRes.getErrorCode() == 0) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null day list leaves the current screen and mAllHeight
                                        // unchanged.
                                        List<BloodSugarDate> list = bloodSugarRes.getList();
                                        if (list != null) {
                                            Log.e("list = ", list.toString());
                                            // Contents are replaced in place rather than by
                                            // assigning a new list, so references held elsewhere
                                            // see the new days.
                                            mAllHeight.clear();
                                            mAllHeight.addAll(list);
                                            setData();
                                            if (mAllHeight != null && mAllHeight.size() > 0) {

                                                // Paging runs first because it stamps
                                                // originalListPosition on every reading, and a later
                                                // abnormal-point click needs that value.
                                                setViewDatas22();
                                                List<BloodSugar> BloodSugarLists;
                                                BloodSugar bloodglucose;
                                                new ArrayList<>();
                                                // Scans every reading of every day. For example,
                                                // with readings 5.2, 11.8 and 6.0 and a starting
                                                // mMax of 0.0, mMax becomes 11.8. Double.parseDouble
                                                // throws on a glucose text that is not a number.
                                                for (int i = 0; i < mAllHeight.size(); i++) {
                                                    BloodSugarDate pressureDate = mAllHeight.get(i);
                                                    BloodSugarLists = pressureDate.getList();
                                                    for (int j = 0; j < BloodSugarLists.size(); j++) {
                                                        bloodglucose = BloodSugarLists.get(j);
                                                        double v = Double.parseDouble(bloodglucose.getGlucose());
                                                        if (mMax < v)
                                                            mMax = v;
                                                        if (mMin > v)
                                                            mMin = v;
                                                    }
                                                }
                                                // The axis receives only the before-meal pages
                                                // together with the extremes computed above.
                                                vertical.setDatas(mViewLists, mMax, mMin, OtherConstants.BLOODGLUCOSE);
                                                mMonitorViewAdapter.setMaxMin(mMax, mMin);
                                                rcView.setVisibility(View.VISIBLE);
                                                mMonitorViewAdapter.notifyDataSetChanged();

                                            }


                                        }
                                    }
                                });
                            } else {


                                // A nonzero error code shows the server's own message and leaves
                                // the screen unchanged.
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context, bloodSugarRes.getErrorMessage());
                                    }
                                });


                            }
                        }


                    }

                    @Override
                    public void isFailure(String error) {

                        // A network failure shows a fixed message, again only while the fragment
                        // is attached.
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });
                    }
                });

                // The listener is set before the request is made, so both success and failure
                // reach the callbacks above.
                jsonBean.obtainBasic(id, startTime, endTime, "9", 0);
            }
        }).start();
    }

    private void runOnUi(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Thin entry point that only delegates to setLipidsViewData.
     */
    private void setViewDatas22() {
        setLipidsViewData();

    }

    /**
     * Rebuilds all chart pages from mAllHeight and then pushes them to the monitor adapter. It is
     * called on the UI thread from the fetch result, and Activity.runOnUiThread runs a runnable at
     * once when it is already on the UI thread.
     */
    private void setLipidsViewData() {
        mViewLists.clear();
        mViewLists1.clear();
        mViewLists2.clear();
        mViewLists3.clear();
        mViewLists4.clear();

        BloodSugarDate bloodglucoseDate;
        BloodSugar bloodglucose;

        List<BloodSugar> list;
        // Stamps each reading with the index of its day in mAllHeight. For example, every reading
        // of day 3 gets originalListPosition 3, and abnormalPointClicked later uses that value to
        // find the day again.
        for (int i = 0; i < mAllHeight.size(); i++) {
            bloodglucoseDate = mAllHeight.get(i);
            list = bloodglucoseDate.getList();
            if (list != null && list.size() > 0) {
                for (int ii = 0; ii < list.size(); ii++) {
                    bloodglucose = list.get(ii);
                    bloodglucose.setOriginalListPosition(i);
                    list.set(ii, bloodglucose);
                }
            }
            mAllHeight.set(i, bloodglucoseDate);
        }

        // The same day list is paged twice, once per meal type. A day can land on both kinds of
        // pages, because the bridge days are chosen by meal type.
        getLipidsDatas(mAllHeight, mViewLists, "monitor_bloodglucose_before_meal");
        getLipidsDatas(mAllHeight, mViewLists1, "monitor_bloodglucose_after_meal");


        // The "change_data_position" tag is passed to the adapter together with all five page
        // lists.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mMonitorViewAdapter.setDatas("change_data_position", mViewLists, mViewLists1, mViewLists2, mViewLists3, mViewLists4);
            }
        });


    }

    /**
     * Splits the per-day list into overlapping chart pages for one meal type: the first page holds
     * up to 7 days, later pages up to 8, and adjacent pages share an edge day so the curve joins
     * across pages. Example with 20 days: page one takes days 0..6, page two starts with a
     * bridging day before index 7 and fills to 8 entries, and so on; the last partial page is
     * appended unless it holds only the days carried over from the page before.
     */
    private void getLipidsDatas(ArrayList<BloodSugarDate> formatList, ArrayList<ArrayList<BloodSugarDate>> lists, String types) {//types:monitor_bloodglucose_before_meal/monitor_bloodglucose_after_meal
        ArrayList<BloodSugarDate> arrayList = new ArrayList<>();


        for (int i = 0; i < formatList.size(); i++) {
            // First page, with six days already collected: the seventh slot goes to the first day
            // from i onward that has a reading of this meal type. If there is none, day i itself
            // is used.
            if (lists.size() == 0 && arrayList.size() == (6)) {
                BloodSugarDate bloodSugarDate;
                List<BloodSugar> list;
                boolean isAdd = false;
                for (int j = i; j < formatList.size(); j++) {
                    if (isAdd) {
                        break;
                    } else {
                        bloodSugarDate = formatList.get(j);
                        list = bloodSugarDate.getList();
                        isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, list);
                    }
                }
                // No day from i to the end matched, so day i fills the slot.
                if (arrayList.size() == (6)) {
                    arrayList.add(formatList.get(i));
                }
            } else if (lists.size() > 0 && arrayList.size() == (7)) {
                BloodSugarDate bloodSugarDate;
                List<BloodSugar> list;
                boolean isAdd = false;
                for (int j = i; j < formatList.size(); j++) {
                    if (isAdd) {
                        break;
                    } else {
                        bloodSugarDate = formatList.get(j);
                        list = bloodSugarDate.getList();
                        isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, list);
                    }
                }
                if (arrayList.size() == (7)) {
                    arrayList.add(formatList.get(i));
                }
            } else {
                // Below the threshold, each day is appended in order whether or not it has
                // readings of this type.
                arrayList.add(formatList.get(i));
            }


            // The first page closes at seven entries. The next page starts with the nearest
            // earlier day that has a matching reading (or day i-1 if none does), followed by day
            // i, so consecutive pages overlap.
            if (lists.size() == 0 && arrayList.size() == 7) {
                lists.add(arrayList);
                arrayList = new ArrayList<>();

                BloodSugarDate bloodSugarDate;
                List<BloodSugar> list;
                if (lists.size() == (1)) {
                    boolean isAdd = false;
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd) {
                            break;
                        } else {
                            bloodSugarDate = formatList.get(j);
                            list = bloodSugarDate.getList();
                            isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, list);
                        }
                    }
                    if (arrayList.size() == 0) {
                        arrayList.add(formatList.get(i - 1));
                    }
                }
                arrayList.add(formatList.get(i));
            } else if (arrayList.size() == (8)) {
                lists.add(arrayList);
                arrayList = new ArrayList<>();

                BloodSugarDate bloodSugarDate;
                List<BloodSugar> list;
                if (lists.size() >= (1)) {
                    boolean isAdd = false;
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd) {
                            break;
                        } else {
                            bloodSugarDate = formatList.get(j);
                            list = bloodSugarDate.getList();
                            isAdd = addEffectiveDataBloodglucose(types, arrayList, isAdd, j, list);
                        }
                    }
                    if (arrayList.size() == 0) {
                        arrayList.add(formatList.get(i - 1));
                    }
                }
                arrayList.add(formatList.get(i));
            }
            // Flushes the trailing page on the last day unless it holds only the two days carried
            // over from a page just added. For an empty input the loop never runs and no page is
            // added.
            if (i == formatList.size() - 1 && (lists.size() == 0 || arrayList.size() > 2)) {
                lists.add(arrayList);
            }

        }


    }


    /**
     * Looks through one day's readings for the first one that belongs to the requested meal type.
     * On a match it appends that day (taken from mAllHeight at index j) to arrayList and returns
     * true; otherwise it returns the isAdd value it was given. A null list matches nothing.
     */
    private boolean addEffectiveDataBloodglucose(String lipidsdto, ArrayList<BloodSugarDate> arrayList, boolean isAdd, int j, List<BloodSugar> list) {
        BloodSugar bloodglucose;
        int meals_before_after;
        String meals_before_after1;
        String check_time;
        if (list != null) {
            for (int ii = 0; ii < list.size(); ii++) {
                bloodglucose = list.get(ii);
                meals_before_after1 = bloodglucose.getMealsBeforeAfter();
                meals_before_after = 0;
                // An empty or missing meal code counts as 0, which the before-meal rule accepts. A
                // code that is not a number makes Integer.parseInt throw.
                if (!TextUtils.isEmpty(meals_before_after1)) {
                    meals_before_after = Integer.parseInt(meals_before_after1);
                }
                // Before meal: any code other than 3 or 5 matches. Code 5 is decided by the hour
                // of the check time: 0–6, 10–11 and 16–17 match, so "11:20" counts as before meal.
                if (TextUtils.equals("monitor_bloodglucose_before_meal", lipidsdto)) {
                    if (meals_before_after != 3 && meals_before_after != 5) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        break;
                    } else if (meals_before_after == 5) {

                        check_time = bloodglucose.getCheckTime();
                        if (!TextUtils.isEmpty(check_time)) {
                            int hour;
                            // With a leading zero, only the second character is read as the hour;
                            // for example, "06:40" gives hour 6, which matches here.
                            if (check_time.startsWith("0")) {
                                hour = Integer.parseInt(check_time.substring(1, 2));
                                if (hour < 7) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                            } else {
                                hour = Integer.parseInt(check_time.substring(0, 2));
                                if (hour >= 10 && hour < 12) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                                if (hour >= 16 && hour < 18) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals("monitor_bloodglucose_after_meal", lipidsdto)) {
                    // After meal: code 3 always matches. Code 5 matches for hours 7–9, 12–15 and
                    // 18–23, so "08:15" gives hour 8 and counts as after meal.
                    if (meals_before_after == 3) {
                        arrayList.add(mAllHeight.get(j));
                        isAdd = true;
                        return isAdd;
                    } else if (meals_before_after == 5) {

                        check_time = bloodglucose.getCheckTime();
                        if (!TextUtils.isEmpty(check_time)) {
                            int hour;
                            if (check_time.startsWith("0")) {
                                hour = Integer.parseInt(check_time.substring(1, 2));
                                if (hour >= 7) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                            } else {
                                hour = Integer.parseInt(check_time.substring(0, 2));
                                if (hour >= 12 && hour < 16) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                                if (hour >= 18 && hour < 24) {
                                    arrayList.add(mAllHeight.get(j));
                                    isAdd = true;
                                    return isAdd;
                                }
                            }
                        }

                    }
                }
            }
        }
        // Reached when no reading matched, or after the break on a before-meal match; in that
        // second case the flag was already set to true.
        return isAdd;
    }

    /**
     * Builds a new day-list adapter over mAllHeight on every successful fetch. An empty result
     * shows the no-data text and hides the chart area and the tips.
     */
    public void setData() {
        if (mAllHeight != null) {
            if (mAllHeight.size() > 0) {
                xueTangDataAdapter = new XueTangDataAdapter(getActivity(), mAllHeight, getResources());
                rcSpecificDate.setAdapter(xueTangDataAdapter);
                tvNoData.setVisibility(View.GONE);
                rvView.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);
                rcSpecificDate.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                rvView.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);

            }
        }
    }

    Unbinder unbinder;

    /**
     * Unregisters here, to match the registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Loads the details behind a tapped abnormal chart point and merges them into the matching
     * reading. originalListPosition selects the day in mAllHeight, and sonListPosition selects the
     * slot in that day's list.
     */
    private void abnormalPointClicked(Object object) {

        final BloodSugar bloodglucose = (BloodSugar) object;
        final int originalListPosition = bloodglucose.getOriginalListPosition();
        final int sonListPosition = bloodglucose.getSonListPosition();
        String check_time = bloodglucose.getCheckTime();
        Log.e("bloodglucose ", bloodglucose.toString());
        Log.e("mAllSugar ", mAllHeight.toString());
        Log.e("mViewLists ", mViewLists.toString());
        Log.e("mViewLists1 ", mViewLists1.toString());

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {

                final GetMonitorAbnormalEntity1 abnormalEntity1 = GsonUtil.parseJsonToBean(response, GetMonitorAbnormalEntity1.class);
                if (abnormalEntity1 != null && abnormalEntity1.getErrorCode() == 0) {

                    String diet = abnormalEntity1.getDiet();
                    ArrayList<DrugDto> drugDtoList = abnormalEntity1.getDrugDtoList();
                    ArrayList<String> emotionList = abnormalEntity1.getEmotionList();
                    SportsDto sportsDto = abnormalEntity1.getSportsDto();

                    // The fields are written onto the tapped object itself, which is then stored
                    // back into the day's list below.
                    bloodglucose.setDiet(diet);
                    bloodglucose.setDrugDtoList(drugDtoList);
                    bloodglucose.setEmotionList(emotionList);
                    bloodglucose.setSportsDto(sportsDto);

                    // Indexes mAllHeight with the position stamped during paging, so the stamp
                    // must match the current contents of mAllHeight.
                    BloodSugarDate bloodSugarDate = mAllHeight.get(originalListPosition);
                    List<BloodSugar> list = bloodSugarDate.getList();
                    if (list != null)
                        list.set(sonListPosition, bloodglucose);

                    runOnUi(new Runnable() {
                        @Override
                        public void run() {


                            // The day list is refreshed before scrolling, so that the details just
                            // merged in are drawn on the row being scrolled to.
                            xueTangDataAdapter.notifyDataSetChanged();
                            smoothMoveToPosition(rcSpecificDate, originalListPosition);


                        }
                    });


                } else {

                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            if (abnormalEntity1 != null) {
                                ToastUtil.showToast(abnormalEntity1.getErrorMessage());
                            }
                        }
                    });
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

        // The request is keyed by the day's create date and the reading's check time.
        String create_date = mAllHeight.get(originalListPosition).getCreateDate();
        final String finalCreate_date = create_date;
        final String finalCheck_time = check_time;
        // The request runs on its own thread; the callbacks above post to the UI only while an
        // activity is attached.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMonitorAbnormalInfos(getActivity(), finalCreate_date, finalCheck_time);
            }
        }).start();

    }

    /**
     * Brings the row at the given position to the top of the visible area. For example, with rows
     * 3–8 visible, a target of 5 scrolls by row 5's top offset. A target of 12 first scrolls until
     * row 12 appears, and the scroll listener then calls this method again to align it.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {


        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));


        // When the target is above the first visible row, smoothScrollToPosition already ends with
        // the row at the top, so one call is enough.
        if (position < firstItem) {

            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // The target is visible, so its child index is its offset from the first visible row;
            // scrolling by that child's top moves it to the top edge.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // When the target is below the visible rows, the scroll stops with the row at the
            // bottom, so the target is saved for the listener's second pass.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }

    }
}
