/*
 * Supplies the base chart fragment with a day-range sleep chart under monitor type 3. createChart
 * returns SleepDayLand or SleepDay from the land flag. showData parses the JSON into
 * GetListSleepEntity and hands its daily SleepDTO11 list to that chart.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListSleepEntity;
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.SleepDay;
import com.elvano.healthyarchives.com.jklc.view.SleepDayLand;

import java.util.ArrayList;

/**
 * 睡眠：日
 */
public class ItemMonitorSleepFragment1 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 3;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new SleepDayLand(context) : new SleepDay(context);
    }

    @Override
    protected void showData(String response) {
        GetListSleepEntity entity = GsonUtil.parseJsonToBean(response, GetListSleepEntity.class);
        // A null parse result or any non-zero error code skips the update, so the chart keeps
        // whatever it had.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<SleepDTO11> list = entity.getListOfDay();
            if (mChart instanceof SleepDay) {
                ((SleepDay) mChart).setData(list);
            } else {
                ((SleepDayLand) mChart).setData(list);
            }
        }
    }
}
