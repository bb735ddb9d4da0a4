/*
 * Draws the week view of blood glucose records, fetched as type 2. showData passes the week list
 * and a single upper bound to the portrait or landscape week chart. The bound is the largest
 * maximum across glu and the breakfast, lunch and supper 2h readings. No lower bound is computed
 * for this view.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.BgMaxAndMinDto;
import com.elvano.healthyarchives.com.jklc.entity.GetListBloodGlouseEntity;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseWeek;
import com.elvano.healthyarchives.com.jklc.view.BloodGlouseWeekLand;

import java.util.ArrayList;

/**
 * 血糖：周
 */
public class ItemBloodGlouseFragment2 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 2;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        // The chart class is picked by orientation, and showData tells the two apart by type.
        return land ? new BloodGlouseWeekLand(context) : new BloodGlouseWeek(context);
    }

    @Override
    protected void showData(String response) {
        GetListBloodGlouseEntity entity = GsonUtil.parseJsonToBean(response, GetListBloodGlouseEntity.class);
        // A reply that fails to parse or carries a non-zero code draws nothing.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<BgDTO> list = entity.getListOfWeek();
            BgMaxAndMinDto bound = entity.getBgMaxAndMinDtoOfWeek();
            // Stays 0 if the week bound object is absent.
            double max = 0;
            if (bound != null) {
                // For example, maxima of 7.2, 11.0, 9.6 and 8.8 give 11.0.
                max = Math.max(Math.max(bound.getGlu_max(), bound.getBreakfast_2h_bg_max()),
                        Math.max(bound.getLunch_2h_bg_max(), bound.getSupper_2h_bg_max()));
            }
            // Both chart types take the same list twice plus the maximum.
            if (mChart instanceof BloodGlouseWeek) {
                ((BloodGlouseWeek) mChart).setData(list, list, max);
            } else {
                ((BloodGlouseWeekLand) mChart).setData(list, list, max);
            }
        }
    }
}
