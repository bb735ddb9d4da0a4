/*
 * Shows a user's temperature readings over a date range, both as a paged chart and as a list
 * grouped by date. onCreateView works out the range, starts a background fetch, then binds the
 * views and attaches the chart adapter. The fetch callback moves to the UI thread, where it fills
 * the date list through setData and copies the readings into mAllHeight. It then splits them into
 * overlapping pages in mViewListsNew with setViewDatas22 and recomputes the chart bounds. EventBus
 * date events with post count 100 repeat the fetch; the fragment stays registered from
 * onCreateView until onDestroyView.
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
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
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

public class TemperatureFragment extends Fragment {

  /**
   * Range bounds passed to the request; date-selector events overwrite them, so later fetches
   * reuse the newest range.
   */
  private String startTime = "";
  private String endTime = "";
  private String myId;

  /**
   * Holds the readings from the latest successful response; it is cleared and refilled on each
   * one.
   */
  private ArrayList<Temperature> mAllHeight = new ArrayList<>();
  /**
   * Pages for the chart, shared by reference with the adapter built in onCreateView, so they are
   * changed in place and followed by notifyDataSetChanged rather than replaced.
   */
  ArrayList<ArrayList<Temperature>> mViewListsNew = new ArrayList<>();

  /**
   * Default chart bounds. They change only when a response has at least one non-empty temperature,
   * otherwise the previous values carry over.
   */
  private double mMax = 190d;
  private double mMin = 140d;

  @BindView(R.id.monitor)
  MonitorViewTemperature monitorView;
  @BindView(R.id.vertical)
  VerticalSetTemperature verticalView;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.rv_view)
  RelativeLayout rvView;
  @BindView(R.id.rc_view)
  RecyclerView rcView;
  @BindView(R.id.rc_specific_date)
  RecyclerView rcSpecificDate;

  Unbinder unbinder;

  private ListRecyclerAdapterHealthMonitorViewTemperature mMonitorViewAdapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fragment_temperature, container, false);
    EventBus.getDefault().register(this);
    // The default start is one month before today, formatted yyyy-MM-dd; Calendar.add moves the
    // day back if the earlier month is shorter.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Calendar ca = Calendar.getInstance();
    //得到当前日期
    ca.setTime(new Date());
    //设置为前1月
    ca.add(Calendar.MONTH, -1);
    Date m = ca.getTime();
    String mon = sdf.format(m);
    startTime = mon;
    endTime = CommonUtils.getCurrentTime();
    // Stored START_TIME and END_TIME values win over the computed defaults, which are used only
    // when those keys are absent.
    startTime = PreferenceUtils.getString(ExitApplication.context,"START_TIME",startTime);
    endTime = PreferenceUtils.getString(ExitApplication.context,"END_TIME",endTime);
    // When no uID is stored, an empty id is sent unchanged.
    myId = PreferenceUtils.getString(getActivity(), "uID", "");
    // The fetch starts before binding, which works because its UI code runs only once getView() is
    // non-null, and that happens only after onCreateView returns.
    obtainHeight(myId,  startTime, endTime);

    unbinder = ButterKnife.bind(this, v);

    //列表数据
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rcSpecificDate.setLayoutManager(layoutManager);
    //采样时间
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
    rcView.setLayoutManager(linearLayoutManager1);
    mMonitorViewAdapter = new ListRecyclerAdapterHealthMonitorViewTemperature(mViewListsNew, OtherConstants.TEMPERATURE, getResources(), getActivity());
    rcView.setAdapter(mMonitorViewAdapter);
    return v;
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
    // Events with any other post count are ignored. Stored preferences are not updated here, only
    // the fields.
    if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
      startTime =  healthAssessmentDateSelectorEb.getLeftDate();
      endTime = healthAssessmentDateSelectorEb.getRightDate();
      obtainHeight(myId,  startTime, endTime);
    }
  }

  /**
   * EventBus unregistration happens in onDestroyView, not here.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Runs the request on a new thread and posts all UI work back through runOnUiThread. A response
   * that arrives after the fragment is detached is dropped. The "6" and 1 arguments are passed
   * through to obtainBasic unchanged.
   */
  private void obtainHeight(final String id, final String startTime, final String endTime) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
          @Override
          public void isSuccess(String json) {
            // If parsing gives null, nothing happens: no toast and no view change.
            final TemperatureRes temperatureRes = GsonUtil.parseJsonToBean(json, TemperatureRes.class);
            if (temperatureRes != null) {
              if (temperatureRes.getErrorCode() == 0) {
                final FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // A response arriving after the view is destroyed is dropped, so unbound views
                    // are never touched.
                    if (getView() == null) return;
                    final List<Temperature> temperatureList = temperatureRes.getTemperature();
                    // setData runs before the size check so an empty result still shows the
                    // no-data text; a null list leaves the views as they were.
                    setData(temperatureList);
                    mAllHeight.clear();
                    if (temperatureList != null) mAllHeight.addAll(temperatureList);
                    if (mAllHeight != null && mAllHeight.size() > 0) {
                      setViewDatas22();
                      List<Integer> nums = new ArrayList<>();
                      for (int i = 0; i < mAllHeight.size();i++) {
                        List<TemperatureInside> list = mAllHeight.get(i).getList();
                        for (int j = 0; j < list.size();j++) {
                          if (!TextUtils.isEmpty(list.get(j).getTempareture())) {
                            // Each temperature string is parsed as a double and truncated, e.g.
                            // "36.8" becomes 36, so mMax and mMin are whole numbers.
                            int count=Double.valueOf(list.get(j).getTempareture()).intValue();
                            nums.add(count);
                          }
                        }
                      }
                      // Collections.max and Collections.min throw on an empty list, so the bounds
                      // are only updated when at least one non-empty temperature exists.
                      if (!nums.isEmpty()) {
                        mMax = Collections.max(nums);
                        mMin = Collections.min(nums);
                      }
                      // The vertical axis and the adapter get the same bounds so every page is
                      // scaled alike.
                      verticalView.setDatas(mViewListsNew, mMax, mMin, OtherConstants.TEMPERATURE);
                      mMonitorViewAdapter.setMaxMin(mMax, mMin);
                      rcView.setVisibility(View.VISIBLE);
                      verticalView.setVisibility(View.VISIBLE);
                      monitorView.setVisibility(View.GONE);
                      mMonitorViewAdapter.notifyDataSetChanged();
                      verticalView.setLeft(verticalView.getLeft());
                    }
                  }
                });
              } else {
                final FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    ToastUtil.showToast(ExitApplication.context, temperatureRes.getErrorMessage());
                  }
                });
              }
            }
          }

          @Override
          public void isFailure(String notOkJson) {
            final FragmentActivity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
              }
            });
          }
        });
        jsonBean.obtainBasic(id, startTime, endTime,  "6",1);
      }
    }).start();
  }

  /**
   * Splits mAllHeight into chart pages where each page after the first repeats the last two
   * readings of the page before. With 10 readings, page one holds indices 0–6 and page two holds
   * 5–9.
   */
  private void setViewDatas22() {
    mViewListsNew.clear();
    ArrayList<Temperature> arrayList = new ArrayList<Temperature>();
    for (int i = 0; i < mAllHeight.size(); i++) {
      arrayList.add(mAllHeight.get(i));
      // The first page closes at 7 readings, and later pages close at 8 because they already begin
      // with 2 carried readings.
      if (mViewListsNew.size() == 0 && arrayList.size() == 7) {
        mViewListsNew.add(arrayList);
        arrayList = new ArrayList<Temperature>();
        if (mViewListsNew.size() == 1) {
          arrayList.add(mAllHeight.get(i - 1));
        }
        arrayList.add(mAllHeight.get(i));
      } else if (arrayList.size() == 8) {
        mViewListsNew.add(arrayList);
        arrayList = new ArrayList<Temperature>();
        // Indices i-1 and i are the last two readings of the page just closed, which gives the
        // two-reading overlap.
        arrayList.add(mAllHeight.get(i - 1));
        arrayList.add(mAllHeight.get(i));
      }

      // A leftover page is added only when it holds more than the two points carried over from a
      // page that was just added.
      if (i == mAllHeight.size() - 1 && (mViewListsNew.size() == 0 || arrayList.size() > 2)) {
        mViewListsNew.add(arrayList);
      }
    }
    LogUtil.e("mViewListsNew ", mViewListsNew.toString());
  }

  /**
   * 列表渲染数据
   */
  public void setData(List<Temperature> list) {
    // A null list changes nothing. An empty list shows the no-data text and hides both the chart
    // container and the date list.
    if (list != null) {
      if (list.size() > 0) {
        // Each call builds a new adapter that replaces the one set before, instead of updating the
        // old one.
        TiWenOrXinLvDateAdapter tiWenDateAdapter = new TiWenOrXinLvDateAdapter(getActivity(), list, "体温");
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

  @Override
  public void onDestroyView() {
    // Unregistering here pairs with the registration in onCreateView, so a recreated view
    // registers again without being registered twice.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    // The bound views are released after super.onDestroyView(); the getView() check keeps late
    // responses off them.
    unbinder.unbind();
  }
}
