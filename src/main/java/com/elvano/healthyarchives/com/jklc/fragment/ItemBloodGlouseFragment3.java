/*
 * Draws the month view of blood glucose records, fetched as type 2. The month list holds Bg2DTO
 * entries rather than the BgDTO used by the day and week views. showData passes it to the chart
 * with one upper bound: the largest maximum across glu and the breakfast, lunch and supper 2h
 * readings.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.Bg2DTO;
import com.elvano.healthyarchives.com.jklc.entity.BgMaxAndMinDto;
import com.elvano.healthyarchives.com.jklc.entity.GetListBloodGlouseEntity;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseMonth;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseMonthLand;

import java.util.ArrayList;

/**
 * 血糖：月
 */
public class ItemBloodGlouseFragment3 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 2;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        // Orientation chooses the chart class, and showData checks that class before casting.
        return land ? new BloodGlouseMonthLand(context) : new BloodGlouseMonth(context);
    }

    @Override
    protected void showData(String response) {
        GetListBloodGlouseEntity entity = GsonUtil.parseJsonToBean(response, GetListBloodGlouseEntity.class);
        // Drawing is skipped unless the reply parsed and reported code 0.
        if (entity != null && entity.getErrorCode() == 0) {
            // The month list is passed on unchanged.
            ArrayList<Bg2DTO> list = entity.getListOfMonth();
            BgMaxAndMinDto bound = entity.getBgMaxAndMinDtoOfMonth();
            // The default of 0 is kept when there is no month bound object.
            double max = 0;
            if (bound != null) {
                // For example, maxima of 8.0, 12.4, 10.1 and 9.7 give 12.4.
                max = Math.max(Math.max(bound.getGlu_max(), bound.getBreakfast_2h_bg_max()),
                        Math.max(bound.getLunch_2h_bg_max(), bound.getSupper_2h_bg_max()));
            }
            // Portrait and landscape month charts take the same arguments: the list and the
            // maximum.
            if (mChart instanceof BloodGlouseMonth) {
                ((BloodGlouseMonth) mChart).setData(list, max);
            } else {
                ((BloodGlouseMonthLand) mChart).setData(list, max);
            }
        }
    }
}
