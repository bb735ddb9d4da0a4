/*
 * Loads a user's blood-lipid records for a date range and shows them as a per-day list and as
 * paged chart data. onCreateView picks the range, with saved preferences winning over a default of
 * one month back to today, and obtainHeight fetches it on a worker thread. A date-selector event
 * with post count 100 refetches with a new range. On a successful reply the UI thread refills
 * mAllHeight, setChoosedData picks one measurement type per day, and setLipidsViewData pages each
 * of four lipid names through getLipidsDatas and hands the pages to the chart adapter. The running
 * mMax and mMin fields then scale both the vertical axis view and the adapter.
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ListRecyclerAdapterHealthMonitorViewLipids;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.XueZhiDataAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatData;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewLipids;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetLipids;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public  class BloodFatFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Vertical list of per-day records; setData gives it a new XueZhiDataAdapter on each load that
     * returns a non-empty list.
     */
    @BindView(R.id.rc_specific_date)
    RecyclerView rcSpecificDate;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.ll_tips) LinearLayout llTips;
    @BindView(R.id.v1) ImageView v1;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.rv1) RelativeLayout rv1;
    @BindView(R.id.iv2) ImageView iv2;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.rv2) RelativeLayout rv2;
    @BindView(R.id.iv3) ImageView iv3;
    @BindView(R.id.tv3) TextView tv3;
    @BindView(R.id.rv3) RelativeLayout rv3;
    @BindView(R.id.iv4) ImageView iv4;
    @BindView(R.id.tv4) TextView tv4;
    @BindView(R.id.rv4) RelativeLayout rv4;
    @BindView(R.id.iv5) ImageView iv5;
    @BindView(R.id.tv5) TextView tv5;
    @BindView(R.id.rv5) RelativeLayout rv5;
    /**
     * Chart container; setData shows it only when the reply holds at least one day, and hides it
     * for an empty list.
     */
    @BindView(R.id.rv_view) RelativeLayout rvView;
    /**
     * Horizontal list of chart pages, one adapter item per page built by getLipidsDatas.
     */
    @BindView(R.id.rc_view) RecyclerView rcView;
    @BindView(R.id.monitor) MonitorViewLipids monitor;
    /**
     * Axis view; it receives only the total-cholesterol pages in mViewLists, together with mMax
     * and mMin.
     */
    @BindView(R.id.vertical) VerticalSetLipids vertical;
    /**
     * Read once in onCreateView from the "uID" preference, falling back to an empty string, and
     * reused for every refetch.
     */
    private String myId;
    /**
     * Dates in yyyy-MM-dd form; onEventMainThread overwrites both before each refetch.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Days from the latest successful reply; setChoosedData and setLipidsViewData change these
     * objects in place before paging.
     */
    private ArrayList<BloodFatData> mAllHeight = new ArrayList<>();
    /**
     * Total-cholesterol pages; the same list object is passed to the adapter's constructor, to
     * setDatas and to vertical.setDatas, and it is cleared and refilled in place on each load.
     */
    ArrayList<ArrayList<BloodFatDataNew>> mViewLists = new ArrayList<>();
    /**
     * Pages for triglycerides, HDL and LDL, in that order, filled by setLipidsViewData alongside
     * mViewLists.
     */
    ArrayList<ArrayList<BloodFatDataNew>> mViewLists1 = new ArrayList<>();
    ArrayList<ArrayList<BloodFatDataNew>> mViewLists2 = new ArrayList<>();
    ArrayList<ArrayList<BloodFatDataNew>> mViewLists3 = new ArrayList<>();
    ArrayList<ArrayList<BloodFatDataNew>> mViewLists4 = new ArrayList<>();
    /**
     * Start at 0 and are never reset between loads, so they only widen: mMax becomes the largest
     * value seen in any load, and mMin stays 0 unless a negative value arrives.
     */
    private double mMax=0;
    private double mMin=0;
    private ListRecyclerAdapterHealthMonitorViewLipids mMonitorViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bloodfat, container, false);
        // Registers for date-selector events. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        // Default start is one calendar month before now; Calendar.add clamps the day, so the 31st
        // falls back to the last day of a shorter previous month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime=mon;
        endTime= CommonUtils.getCurrentTime();
        // The saved START_TIME and END_TIME win; the computed defaults apply only when a key is
        // absent.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID","");
        // The fetch runs on its own thread, so onCreateView goes on at once to bind the views and
        // set up both lists.
        obtainHeight(myId,startTime,endTime);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcSpecificDate.setLayoutManager(layoutManager);
        // The third argument turns on reverse layout, so adapter item 0, the earliest page, sits
        // at the end where a left-to-right screen starts reading from the right.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true);
        rcView.setLayoutManager(linearLayoutManager1);
        // The adapter starts with only the total-cholesterol pages; setLipidsViewData later passes
        // all page lists through setDatas.
        mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewLipids(mViewLists,OtherConstants.LIPIDSDTO,getResources(),getActivity());
        rcView.setAdapter(mMonitorViewAdapter);
        return view;
    }

    /**
     * EventBus delivers each posted HealthAssessmentDateSelectorEb here on the main thread. Only a
     * post count of 100 triggers a refetch, and the new dates are not written back to preferences,
     * so a recreated view reads the saved range again.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb){
        if(healthAssessmentDateSelectorEb.getPostCount()==100){
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime=healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId,startTime,endTime);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call starts its own thread and nothing here cancels an earlier one, so with two
     * requests in flight each reply refills the shared lists whenever it arrives.
     */
    private void obtainHeight(final  String id, final  String startTime, final String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // A reply that does not parse gives a null bloodFatRes, which falls past
                        // both branches below with no toast and no change to the views.
                        final BloodFatRes bloodFatRes = GsonUtil.parseJsonToBean(response, BloodFatRes.class);
                        // getActivity() returns null once the fragment is detached, so a late
                        // reply is dropped here.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        if(bloodFatRes != null){
                            // Error code 0 means success. Any other code shows the server's own
                            // message in a toast and leaves the current data on screen.
                            if(bloodFatRes.getErrorCode() == 0){
                                // The response callback may arrive off the main thread, so view
                                // and list work is handed to the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again because the fragment can detach between
                                        // posting this Runnable and its running.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        List<BloodFatData> list = bloodFatRes.getList();
                                        // setData runs before mAllHeight is refilled. With a null
                                        // list, nothing after setData runs.
                                        setData(list);
                                        if (list == null) {
                                            return;
                                        }
                                        // mAllHeight is replaced only after the null check, so a
                                        // reply without a list keeps the previous days for paging.
                                        mAllHeight.clear();
                                        mAllHeight.addAll(list);
                                        // Must run before setViewDatas22, because
                                        // getBloodFatDataNew matches each entry on the day's
                                        // chosen type.
                                        setChoosedData();
                                        Log.e("mAllHeight ", mAllHeight.toString());
                                        setViewDatas22();
                                        // Scans every entry of every day, for all types and not
                                        // only the chosen one. Example: values 4.2, 1.5 and 6.0
                                        // with mMax at 0 leave mMax at 6.0 and mMin at 0.
                                        for (int i = 0; i < list.size(); i++) {
                                            BloodFatData bloodFatData = list.get(i);
                                            ArrayList<BloodFatDataNew> list1 = bloodFatData.getList();
                                            for (int j = 0; j < list1.size(); j++) {
                                                BloodFatDataNew bloodFatDataNew = list1.get(j);
                                                String value = bloodFatDataNew.getValue();
                                                // An empty value is skipped. Any other value must
                                                // parse as a number, or it throws on the UI thread.
                                                if (TextUtils.isEmpty(value)) {
                                                    continue;
                                                }
                                                double v = Double.parseDouble(value);
                                                if(mMax <v){
                                                    mMax =v;
                                                }
                                                if(mMin >v){
                                                    mMin  = v;
                                                }
                                            }
                                        }
                                        // Runs after setDatas has already received the pages, so
                                        // only the axis view and setMaxMin see the range from this
                                        // load.
                                        vertical.setDatas(mViewLists,mMax,mMin,OtherConstants.LIPIDSDTO);
                                        mMonitorViewAdapter.setMaxMin(mMax,mMin);
                                        rcView.setVisibility(View.VISIBLE);
                                        // Visibility and redraw come last, after the page lists
                                        // and the range are both in place.
                                        mMonitorViewAdapter.notifyDataSetChanged();
                                    }
                                });
                            }else{
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context,bloodFatRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context,"服务器异常，请求错误");
                            }
                        });
                    }
                });
                // The reply arrives through the listener set above, on whatever thread JsonBean
                // calls it from.
                jsonBean.obtainBasic(id,startTime,endTime,"10",0);
            }
        }).start();
    }
    /**
     * 为每天的数据选定展示类型，按类型优先级 3、2、1、4、5、6 依次查找
     */
    private void setChoosedData() {
        // Chooses one measurement type per day by priority 3, then 2, 1, 4, 5 and 6, taking the
        // first entry of that type. Example: a day with entries of types 1, 2 and 4 gets chosen
        // type 2.
        for (int i = 0; i < mAllHeight.size(); i++) {
            BloodFatData bloodFatData = mAllHeight.get(i);
            ArrayList<BloodFatDataNew> list = bloodFatData.getList();
            for (int j = 0; j < list.size(); j++) {
                BloodFatDataNew bloodFatDataNew = list.get(j);
                String type = bloodFatDataNew.getType();
                if(TextUtils.equals("3",type)){
                    bloodFatData.setChoosedType(type);
                    mAllHeight.set(i,bloodFatData);
                    break;
                }
            }

            // Each fallback runs only while the chosen type is still empty. A day that already
            // carries a chosen type and has no type-3 entry therefore keeps it, and a day with
            // none of the six types keeps whatever value it had.
            if(TextUtils.isEmpty(bloodFatData.getChoosedType())){
                for (int j = 0; j < list.size(); j++) {
                    BloodFatDataNew bloodFatDataNew = list.get(j);
                    String type = bloodFatDataNew.getType();
                    if(TextUtils.equals("2",type)){
                        bloodFatData.setChoosedType(type);
                        mAllHeight.set(i,bloodFatData);
                        break;
                    }
                }
                if(TextUtils.isEmpty(bloodFatData.getChoosedType())) {
                    for (int j = 0; j < list.size(); j++) {
                        BloodFatDataNew bloodFatDataNew = list.get(j);
                        String type = bloodFatDataNew.getType();
                        if (TextUtils.equals("1", type)) {
                            bloodFatData.setChoosedType(type);
                            mAllHeight.set(i, bloodFatData);
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(bloodFatData.getChoosedType())) {
                        for (int j = 0; j < list.size(); j++) {
                            BloodFatDataNew bloodFatDataNew = list.get(j);
                            String type = bloodFatDataNew.getType();
                            if (TextUtils.equals("4", type)) {
                                bloodFatData.setChoosedType(type);
                                mAllHeight.set(i, bloodFatData);
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(bloodFatData.getChoosedType())) {
                            for (int j = 0; j < list.size(); j++) {
                                BloodFatDataNew bloodFatDataNew = list.get(j);
                                String type = bloodFatDataNew.getType();
                                if (TextUtils.equals("5", type)) {
                                    bloodFatData.setChoosedType(type);
                                    mAllHeight.set(i, bloodFatData);
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(bloodFatData.getChoosedType())) {
                                for (int j = 0; j < list.size(); j++) {
                                    BloodFatDataNew bloodFatDataNew = list.get(j);
                                    String type = bloodFatDataNew.getType();
                                    if (TextUtils.equals("6", type)) {
                                        bloodFatData.setChoosedType(type);
                                        mAllHeight.set(i, bloodFatData);
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(bloodFatData.getChoosedType())) {

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void setViewDatas22() {
        setLipidsViewData();
    }

    /**
     * 设置血脂View视图的数据
     */
    private void setLipidsViewData() {
        // All five page lists are cleared first, so pages from an earlier load never mix with this
        // one.
        mViewLists.clear();
        mViewLists1.clear();
        mViewLists2.clear();
        mViewLists3.clear();
        mViewLists4.clear();
        // Stamps every entry with its day's index in mAllHeight. A point repeated on two pages
        // then still carries the index of the day it came from.
        for (int i = 0; i < mAllHeight.size(); i++) {
            BloodFatData bloodFatData = mAllHeight.get(i);
            ArrayList<BloodFatDataNew> list = bloodFatData.getList();
            if(list != null){
                for (int j = 0; j < list.size(); j++) {
                    BloodFatDataNew bloodFatDataNew = list.get(j);
                    bloodFatDataNew.setOriginalListPosition(i);
                }
                bloodFatData.setList(list);
            }
            mAllHeight.set(i,bloodFatData);
        }
        //总胆固醇
        getLipidsDatas(mAllHeight, mViewLists, "总胆固醇");
        //甘油三酯
        getLipidsDatas(mAllHeight, mViewLists1, "甘油三酯");
        //高密度脂蛋白
        getLipidsDatas(mAllHeight, mViewLists2, "高密度脂蛋白");
        //低密度脂蛋白
        getLipidsDatas(mAllHeight, mViewLists3, "低密度脂蛋白");
        // The caller already runs on the UI thread, so Activity.runOnUiThread calls setDatas at
        // once instead of posting it, before mMax and mMin are updated.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMonitorViewAdapter.setDatas("change_data_position",mViewLists,mViewLists1,mViewLists2,mViewLists3,mViewLists4);
            }
        });

    }

    /**
     * Splits one lipid's daily points into pages and adds them to lists. The first page fills to 7
     * points and each later page to 8. Every page after the first begins with two points carried
     * over: the nearest earlier day with a valid value, then the point that ended the previous
     * page. Example with 10 valid days: i=0..5 give 6 points, and i=6 adds d6 and flushes
     * [d0..d6]. The new page starts as [d5,d6], d7 to d9 follow, and the last day flushes
     * [d5..d9].
     */
    private void getLipidsDatas(ArrayList<BloodFatData> formatList, ArrayList<ArrayList<BloodFatDataNew>> lists,String types) {
        ArrayList<BloodFatDataNew> arrayList = new ArrayList<BloodFatDataNew>();
        for (int i = 0; i < formatList.size(); i++) {
            // When the first page holds 6 points, its 7th is the first valid value from day i
            // onward. That point may come from a later day, which then appears again when the loop
            // reaches it.
            if(lists.size() == 0 && arrayList.size() == 6){
                boolean isAdd = false;
                for (int j = i; j <formatList.size(); j++) {
                    if(isAdd == true){
                        break;
                    }else{
                        BloodFatData bloodFatData = formatList.get(j);
                        if(addEffectiveDataLipids(types, arrayList, j, bloodFatData)) break;
                    }

                }
                // If no day from i onward has a valid value, day i's own entry is added even when
                // empty or "0", so the page still reaches 7.
                if(arrayList.size() == 6){
                    BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i).getList(),formatList.get(i).getChoosedType());
                    if(bloodFatDataNew != null){
                        arrayList.add(bloodFatDataNew);
                    }
                }
            }else if(lists.size() > 0 && arrayList.size() == 7){
                boolean isAdd = false;
                for (int j =i; j <formatList.size(); j++) {
                    if(isAdd == true){
                        break;
                    }else{
                        BloodFatData bloodFatData = formatList.get(j);
                        if(addEffectiveDataLipids(types, arrayList, j, bloodFatData)) break;
                    }

                }
                if(arrayList.size() == 7){
                    BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i).getList(),formatList.get(i).getChoosedType());
                    if(bloodFatDataNew != null){
                        arrayList.add(bloodFatDataNew);
                    }
                }
            }else{
                BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i).getList(),formatList.get(i).getChoosedType());
                if(bloodFatDataNew != null){
                    arrayList.add(bloodFatDataNew);
                }
            }
            if(lists.size() == 0 && arrayList.size() == 7){
                lists.add(arrayList);
                arrayList = new ArrayList<BloodFatDataNew>();
                // Always true here, since this branch runs only when lists was empty before the
                // add above.
                if(lists.size() == 1) {
                    boolean isAdd = false;
                    // Walks back from the previous day and stops at the first day with a valid
                    // value, which becomes the first carried point.
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd == true) {
                            break;
                        } else {
                            BloodFatData bloodFatData = formatList.get(j);
                            if(addEffectiveDataLipids(types, arrayList, j, bloodFatData)) break;
                        }
                    }
                    if(arrayList.size() == 0){
                        // Uses the previous day's entries but matches them against day i's chosen
                        // type.
                        BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i-1).getList(),formatList.get(i).getChoosedType());
                        if(bloodFatDataNew != null){
                            arrayList.add(bloodFatDataNew);
                        }
                    }
                }
                // Day i's point ends the page just added and also starts the new one, so adjacent
                // pages share it.
                BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i).getList(),formatList.get(i).getChoosedType());
                if(bloodFatDataNew != null){
                    arrayList.add(bloodFatDataNew);
                }
            }else if(arrayList.size() == 8){
                lists.add(arrayList);
                arrayList = new ArrayList<BloodFatDataNew>();
                // Always true after the add above; the carry-over then works the same way as for
                // the first page.
                if(lists.size() >= 1) {
                    boolean isAdd = false;
                    for (int j = i - 1; j >= 0; j--) {
                        if (isAdd == true) {
                            break;
                        } else {
                            BloodFatData bloodFatData = formatList.get(j);
                            if(addEffectiveDataLipids(types, arrayList, j, bloodFatData)) break;
                        }
                    }
                    if(arrayList.size() == 0){
                        BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i-1).getList(),formatList.get(i).getChoosedType());
                        if(bloodFatDataNew != null){
                            arrayList.add(bloodFatDataNew);
                        }
                    }
                }
                BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(types, formatList.get(i).getList(),formatList.get(i).getChoosedType());
                if(bloodFatDataNew != null){
                    arrayList.add(bloodFatDataNew);
                }
            }
            // The last day flushes the open page unless it holds only the points carried over from
            // a page just added. A first page is added even when it is empty, so an input with no
            // matching entries still gives one empty page.
            if(i == formatList.size()-1 && (lists.size() == 0 || arrayList.size() > 2)){
                lists.add(arrayList);
            }
        }
    }

    /**
     * 血脂添加有效数据
     */
    private boolean addEffectiveDataLipids(String lipidsdto, ArrayList<BloodFatDataNew> arrayList, int j, BloodFatData bloodFatData) {
        // A point counts as valid only when its name is one of the four lipid names and its value
        // is non-empty and not exactly "0". The test compares strings, so "0.0" passes. The return
        // value tells callers to stop searching.
        boolean isAdd = false;
        ArrayList<BloodFatDataNew> list = bloodFatData.getList();
        String choosedType = bloodFatData.getChoosedType();
        BloodFatDataNew bloodFatDataNew = getBloodFatDataNew(lipidsdto, list,choosedType);
        if(bloodFatDataNew != null){
            String value = bloodFatDataNew.getValue();
            if(TextUtils.equals("总胆固醇",lipidsdto) && !TextUtils.isEmpty(value) && !TextUtils.equals("0",value)){
                arrayList.add(bloodFatDataNew);
                isAdd = true;
            }else if(TextUtils.equals("甘油三酯",lipidsdto) && !TextUtils.isEmpty(value) && !TextUtils.equals("0",value)){
                arrayList.add(bloodFatDataNew);
                isAdd = true;
            }else if(TextUtils.equals("高密度脂蛋白",lipidsdto) && !TextUtils.isEmpty(value) && !TextUtils.equals("0",value)){
                arrayList.add(bloodFatDataNew);
                isAdd = true;
            }else if(TextUtils.equals("低密度脂蛋白",lipidsdto) && !TextUtils.isEmpty(value) && !TextUtils.equals("0",value)){
                arrayList.add(bloodFatDataNew);
                isAdd = true;
            }
        }
        return isAdd;
    }

    /**
     * 血脂控件获取BloodFatDataNew
     */
    @Nullable
    private BloodFatDataNew getBloodFatDataNew(String lipidsdto, ArrayList<BloodFatDataNew> list,String choosedType) {
        // Returns the first entry whose name equals lipidsdto and whose type equals the chosen
        // type, or null. TextUtils.equals treats two nulls as equal, so a null chosen type matches
        // only entries with a null type.
        BloodFatDataNew bloodFatDataNew = null;
        for (int i = 0; i < list.size(); i++) {
            BloodFatDataNew bloodFatDataNew1 = list.get(i);
            String name = bloodFatDataNew1.getName();
            String type = bloodFatDataNew1.getType();
            if(TextUtils.equals(lipidsdto,name) && TextUtils.equals(type,choosedType)){
                bloodFatDataNew = bloodFatDataNew1;
                break;
            }
        }
        return bloodFatDataNew;
    }

    /**
     * Runs before mAllHeight is refilled and uses the reply list directly. A null list leaves
     * every view as it was, and an empty list swaps the list, tips and chart for the no-data text.
     */
    public void setData(List<BloodFatData> data) {
        if (data != null) {
            if (data.size() > 0) {
                XueZhiDataAdapter xueZhiDataAdapter = new XueZhiDataAdapter(getActivity(),data);
                rcSpecificDate.setAdapter(xueZhiDataAdapter);
                tvNoData.setVisibility(View.GONE);
                llTips.setVisibility(View.VISIBLE);
                rvView.setVisibility(View.VISIBLE);
                rcSpecificDate.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.GONE);
                rvView.setVisibility(View.GONE);
                rcSpecificDate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so each view creation registers once and
        // events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
