/*
 * Supplies the base chart fragment with a month-range stool chart, sharing monitor type 6 with the
 * other stool ranges. showData parses GetListShitEntity and, on error code 0, passes the monthly
 * StoolsDTO list to ShitMonth or ShitMonthLand.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListShitEntity;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.ShitMonth;
import com.elvano.healthyarchives.com.jklc.view.ShitMonthLand;

import java.util.ArrayList;

/**
 * 大便：月
 */
public class ItemMonitorShitFragment3 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 6;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new ShitMonthLand(context) : new ShitMonth(context);
    }

    @Override
    protected void showData(String response) {
        GetListShitEntity entity = GsonUtil.parseJsonToBean(response, GetListShitEntity.class);
        // The monthly list goes to setData as returned; failed parses and non-zero codes are
        // ignored without feedback.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<StoolsDTO> list = entity.getListOfMonth();
            if (mChart instanceof ShitMonth) {
                ((ShitMonth) mChart).setData(list);
            } else {
                ((ShitMonthLand) mChart).setData(list);
            }
        }
    }
}
