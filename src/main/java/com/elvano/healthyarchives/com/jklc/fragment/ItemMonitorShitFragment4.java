/*
 * Supplies the base chart fragment with a year-range stool chart. createChart chooses ShitYearLand
 * or ShitYear by orientation. showData parses the JSON into GetListShitEntity and sends its yearly
 * StoolsDTO list to that view.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListShitEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.ShitYear;
import com.elvano.healthyarchives.com.jklc.view.ShitYearLand;

import java.util.ArrayList;

/**
 * 大便：年
 */
public class ItemMonitorShitFragment4 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 6;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new ShitYearLand(context) : new ShitYear(context);
    }

    @Override
    protected void showData(String response) {
        GetListShitEntity entity = GsonUtil.parseJsonToBean(response, GetListShitEntity.class);
        // Only a parsed entity with error code 0 updates the chart; any other outcome keeps the
        // previous data on screen.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<StoolsDTO> list = entity.getListOfYear();
            if (mChart instanceof ShitYear) {
                ((ShitYear) mChart).setData(list);
            } else {
                ((ShitYearLand) mChart).setData(list);
            }
        }
    }
}
