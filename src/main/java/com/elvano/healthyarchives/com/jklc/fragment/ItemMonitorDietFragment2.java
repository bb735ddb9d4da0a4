/*
 * Draws the week view of appetite records, fetched as type 4, on a single chart class. The week
 * list from the reply goes to the chart without any bounds.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.GetListDietEntity;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.EatWeek;

import java.util.ArrayList;

/**
 * 食欲：周
 */
public class ItemMonitorDietFragment2 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 4;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        // Builds the same chart class in both orientations, so showData can cast without checking.
        return new EatWeek(context);
    }

    @Override
    protected void showData(String response) {
        GetListDietEntity entity = GsonUtil.parseJsonToBean(response, GetListDietEntity.class);
        // Drawing is skipped on a parse failure or a non-zero error code.
        if (entity != null && entity.getErrorCode() == 0) {
            // The week list is used as the reply gave it.
            ArrayList<DietDTO1> list = entity.getListOfWeek();
            ((EatWeek) mChart).setData(list);
        }
    }
}
