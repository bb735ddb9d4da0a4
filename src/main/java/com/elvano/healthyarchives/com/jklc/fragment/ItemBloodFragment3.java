/*
 * Draws the month view of blood pressure records, fetched as type 8. Unlike the day and week
 * views, the reply's month list is already flat and is passed straight to the chart. One shared
 * upper and lower bound is still taken across systolic, diastolic and heart rate.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetBloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.PressureBTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodPressureMonth;
import com.elvano.healthyarchives.com.jklc.view.BloodPressureMonthLand;

import java.util.ArrayList;

/**
 * 血压：月
 */
public class ItemBloodFragment3 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 8;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        // Orientation picks the chart class, which showData distinguishes by its runtime type.
        return land ? new BloodPressureMonthLand(context) : new BloodPressureMonth(context);
    }

    @Override
    protected void showData(String response) {
        GetBloodPressureEntity entity = GsonUtil.parseJsonToBean(response, GetBloodPressureEntity.class);
        // Failure or a non-zero error code leaves the chart unchanged.
        if (entity != null && entity.getErrorCode() == 0) {
            // Used as is, with no null check or flattening. The chart receives exactly what the
            // reply held.
            ArrayList<HealthAddition> list = entity.getListOfMonth();
            PressureBTO bto = entity.getMaxOfMonthList();
            // The defaults of 0 are kept when the month PressureBTO is absent.
            double max = 0;
            double min = 0;
            if (bto != null) {
                // For example, maxima 160, 100 and 85 give 160; minima 120, 75 and 62 give 62.
                max = Math.max(bto.getSystolic_pressure_max(), Math.max(bto.getDiastolic_pressure_max(), bto.getHeart_rate_max()));
                min = Math.min(bto.getSystolic_pressure_min(), Math.min(bto.getDiastolic_pressure_min(), bto.getHeart_rate_min()));
            }
            // The only alternative createChart produces is the landscape month chart.
            if (mChart instanceof BloodPressureMonth) {
                ((BloodPressureMonth) mChart).setData(list, max, min);
            } else {
                ((BloodPressureMonthLand) mChart).setData(list, max, min);
            }
        }
    }
}
