/*
 * Draws the day view of blood glucose records, fetched as type 2. showData takes the day list and
 * the day bound object. It finds the highest maximum and the lowest minimum across glu and the
 * breakfast, lunch and supper 2h readings. The portrait chart gets both bounds; the landscape
 * chart gets only the maximum.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.BgMaxAndMinDto;
import com.elvano.healthyarchives.com.jklc.entity.GetListBloodGlouseEntity;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseDay;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseDayLand;

import java.util.ArrayList;

/**
 * 血糖：日
 */
public class ItemBloodGlouseFragment1 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 2;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        // Orientation decides the chart class, and showData later checks it with instanceof.
        return land ? new BloodGlouseDayLand(context) : new BloodGlouseDay(context);
    }

    @Override
    protected void showData(String response) {
        GetListBloodGlouseEntity entity = GsonUtil.parseJsonToBean(response, GetListBloodGlouseEntity.class);
        // Drawing only happens on a parsed reply with error code 0.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<BgDTO> list = entity.getListOfDay();
            BgMaxAndMinDto bound = entity.getBgMaxAndMinDtoOfDay();
            // Both stay 0 when the reply has no day bound object.
            double max = 0;
            double min = 0;
            if (bound != null) {
                // For example, glu 6.8 and 2h readings of 9.1, 8.4 and 10.2 give max 10.2.
                // Minimums of 4.9, 6.0, 5.5 and 6.3 give min 4.9.
                max = Math.max(Math.max(bound.getGlu_max(), bound.getBreakfast_2h_bg_max()),
                        Math.max(bound.getLunch_2h_bg_max(), bound.getSupper_2h_bg_max()));
                min = Math.min(Math.min(bound.getGlu_min(), bound.getBreakfast_2h_bg_min()),
                        Math.min(bound.getLunch_2h_bg_min(), bound.getSupper_2h_bg_min()));
            }
            // The same list is passed as both data arguments. The landscape chart's setData takes
            // no minimum, so min is only used in portrait.
            if (mChart instanceof BloodGlouseDay) {
                ((BloodGlouseDay) mChart).setData(list, list, max, min);
            } else {
                ((BloodGlouseDayLand) mChart).setData(list, list, max);
            }
        }
    }
}
