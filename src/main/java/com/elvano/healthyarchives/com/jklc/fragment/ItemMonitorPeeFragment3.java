/*
 * Supplies the base chart fragment with a month-range pee chart, sharing monitor type 5 with the
 * other pee ranges. showData parses GetListPeeEntity and, on success, passes its monthly PeeDTO
 * list to PeeMonth or PeeMonthLand.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.PeeMonth;
import com.elvano.healthyarchives.com.jklc.view.PeeMonthLand;

import java.util.ArrayList;

/**
 * 小便：月
 */
public class ItemMonitorPeeFragment3 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 5;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new PeeMonthLand(context) : new PeeMonth(context);
    }

    @Override
    protected void showData(String response) {
        GetListPeeEntity entity = GsonUtil.parseJsonToBean(response, GetListPeeEntity.class);
        // Only error code 0 from a non-null entity reaches setData; any other response is ignored
        // without feedback.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<PeeDTO> list = entity.getListOfMonth();
            if (mChart instanceof PeeMonth) {
                ((PeeMonth) mChart).setData(list);
            } else {
                ((PeeMonthLand) mChart).setData(list);
            }
        }
    }
}
