/*
 * Supplies the base chart fragment with a week-range pee chart. createChart builds PeeWeekLand in
 * landscape and PeeWeek otherwise. showData parses the response into GetListPeeEntity and forwards
 * getListOfWeek to whichever of those views mChart holds.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.PeeWeek;
import com.elvano.healthyarchives.com.jklc.view.PeeWeekLand;

import java.util.ArrayList;

/**
 * 小便：周
 */
public class ItemMonitorPeeFragment2 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 5;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new PeeWeekLand(context) : new PeeWeek(context);
    }

    @Override
    protected void showData(String response) {
        GetListPeeEntity entity = GsonUtil.parseJsonToBean(response, GetListPeeEntity.class);
        // A null entity or a non-zero error code skips the update entirely, so the chart is left
        // unchanged.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<PeeDTO> list = entity.getListOfWeek();
            if (mChart instanceof PeeWeek) {
                ((PeeWeek) mChart).setData(list);
            } else {
                ((PeeWeekLand) mChart).setData(list);
            }
        }
    }
}
