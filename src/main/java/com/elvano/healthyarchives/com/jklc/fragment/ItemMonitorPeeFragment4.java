/*
 * Supplies the base chart fragment with a year-range pee chart. createChart chooses PeeYearLand or
 * PeeYear by orientation. showData parses the JSON into GetListPeeEntity and sends getListOfYear
 * to that view through its concrete type.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.PeeYear;
import com.elvano.healthyarchives.com.jklc.view.PeeYearLand;

import java.util.ArrayList;

/**
 * 小便：年
 */
public class ItemMonitorPeeFragment4 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 5;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new PeeYearLand(context) : new PeeYear(context);
    }

    @Override
    protected void showData(String response) {
        GetListPeeEntity entity = GsonUtil.parseJsonToBean(response, GetListPeeEntity.class);
        // A failed parse or a non-zero error code returns without touching the chart.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<PeeDTO> list = entity.getListOfYear();
            if (mChart instanceof PeeYear) {
                ((PeeYear) mChart).setData(list);
            } else {
                ((PeeYearLand) mChart).setData(list);
            }
        }
    }
}
