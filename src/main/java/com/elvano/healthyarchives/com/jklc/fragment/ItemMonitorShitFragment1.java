/*
 * Supplies the base chart fragment with a day-range stool chart under monitor type 6. createChart
 * returns ShitDayLand or ShitDay from the land flag. showData parses the JSON into
 * GetListShitEntity and hands its daily StoolsDTO list to that chart.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListShitEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.ShitDay;
import com.elvano.healthyarchives.com.jklc.view.ShitDayLand;

import java.util.ArrayList;

/**
 * 大便：日
 */
public class ItemMonitorShitFragment1 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 6;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new ShitDayLand(context) : new ShitDay(context);
    }

    @Override
    protected void showData(String response) {
        GetListShitEntity entity = GsonUtil.parseJsonToBean(response, GetListShitEntity.class);
        // A null parse result or any non-zero error code leaves the chart as it was, with no
        // message to the user.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<StoolsDTO> list = entity.getListOfDay();
            if (mChart instanceof ShitDay) {
                ((ShitDay) mChart).setData(list);
            } else {
                ((ShitDayLand) mChart).setData(list);
            }
        }
    }
}
