/*
 * Supplies the base chart fragment with a day-range pee chart under monitor type 5. createChart
 * picks PeeDayLand or PeeDay from the land flag. showData parses the JSON into GetListPeeEntity
 * and hands its daily PeeDTO list to the chart.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.PeeDay;
import com.elvano.healthyarchives.com.jklc.view.PeeDayLand;

import java.util.ArrayList;

/**
 * 小便：日
 */
public class ItemMonitorPeeFragment1 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 5;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new PeeDayLand(context) : new PeeDay(context);
    }

    @Override
    protected void showData(String response) {
        GetListPeeEntity entity = GsonUtil.parseJsonToBean(response, GetListPeeEntity.class);
        // Nothing is drawn when parsing fails or the error code is not 0; the chart keeps what it
        // had.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<PeeDTO> list = entity.getListOfDay();
            if (mChart instanceof PeeDay) {
                ((PeeDay) mChart).setData(list);
            } else {
                ((PeeDayLand) mChart).setData(list);
            }
        }
    }
}
