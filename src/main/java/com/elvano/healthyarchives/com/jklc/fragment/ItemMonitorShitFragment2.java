/*
 * Supplies the base chart fragment with a week-range stool chart. createChart builds ShitWeekLand
 * in landscape and ShitWeek otherwise. showData parses the response into GetListShitEntity and
 * forwards getListOfWeek to whichever of those mChart holds.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListShitEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.ShitWeek;
import com.elvano.healthyarchives.com.jklc.view.ShitWeekLand;

import java.util.ArrayList;

/**
 * 大便：周
 */
public class ItemMonitorShitFragment2 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 6;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new ShitWeekLand(context) : new ShitWeek(context);
    }

    @Override
    protected void showData(String response) {
        GetListShitEntity entity = GsonUtil.parseJsonToBean(response, GetListShitEntity.class);
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<StoolsDTO> list = entity.getListOfWeek();
            // setData is reached through the concrete type, so the portrait view is tested first
            // and anything else is cast to ShitWeekLand.
            if (mChart instanceof ShitWeek) {
                ((ShitWeek) mChart).setData(list);
            } else {
                ((ShitWeekLand) mChart).setData(list);
            }
        }
    }
}
