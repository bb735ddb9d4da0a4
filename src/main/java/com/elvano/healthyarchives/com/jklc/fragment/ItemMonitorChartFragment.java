/*
 * Base class for the day, week, month and year chart pages of a monitoring record type.
 * onCreateView asks the subclass for a chart matching the current orientation and keeps it in
 * mChart. Every onResume starts a request on a new thread for the subclass's record type. The raw
 * reply is then handed to showData on the UI thread, or a failure toast is shown. Subclasses
 * supply only the type number, the chart view and the parsing.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 监测记录的日、周、月、年图表页：横屏用 Land 图表，每次显示时按记录类型取一次数据。
 */
public abstract class ItemMonitorChartFragment extends Fragment {

    /**
     * Set only in onCreateView and returned as the whole fragment view. Subclasses cast it to the
     * class their createChart produced.
     */
    protected View mChart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Orientation is read every time the view is created, so a new view built after rotation
        // gets the matching chart class.
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mChart = createChart(getContext(), land);
        return mChart;
    }

    @Override
    public void onResume() {
        // Fetching here rather than once at creation makes the chart reload each time the page
        // becomes visible again.
        super.onResume();
        // 录入页返回后重新取数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // showData always runs on the UI thread, so subclasses may update
                                // mChart directly.
                                showData(response);
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                            }
                        });
                    }
                });
                // The subclass's type number selects which records the request asks for.
                jsonBean.getHealthMonitorInfo(getMonitorType());
            }
        }).start();
    }

    /**
     * Drops the runnable when the fragment is no longer attached. A reply that arrives after the
     * page is gone updates nothing.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * 记录类型：1 血脂 2 血糖 3 睡眠 4 食欲 5 小便 6 大便 7 手脚温度 8 血压
     */
    protected abstract int getMonitorType();

    /**
     * Must return a view that showData can later cast. land is true when the screen is in
     * landscape.
     */
    protected abstract View createChart(Context context, boolean land);

    /**
     * Receives the raw reply string on the UI thread and is responsible for parsing it and
     * updating mChart.
     */
    protected abstract void showData(String response);
}
