/*
 * Supplies the base chart fragment with a day-range foot temperature chart. createChart returns
 * FootTempDayLand when land is true and FootTempDay otherwise. showData turns the JSON response
 * into GetListFootTempEntity and hands its daily TemperatureDTO list to that chart.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListFootTempEntity;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.FootTempDay;
import com.elvano.healthyarchives.com.jklc.view.FootTempDayLand;

import java.util.ArrayList;

/**
 * 手脚温度：日
 */
public class ItemMonitorFootTempFragment1 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 7;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new FootTempDayLand(context) : new FootTempDay(context);
    }

    @Override
    protected void showData(String response) {
        GetListFootTempEntity entity = GsonUtil.parseJsonToBean(response, GetListFootTempEntity.class);
        // Only a parsed entity with error code 0 updates the chart; a null result or any other
        // code is ignored without feedback.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<TemperatureDTO> list = entity.getListOfDay();
            if (mChart instanceof FootTempDay) {
                ((FootTempDay) mChart).setData(list);
            } else {
                ((FootTempDayLand) mChart).setData(list);
            }
        }
    }
}
