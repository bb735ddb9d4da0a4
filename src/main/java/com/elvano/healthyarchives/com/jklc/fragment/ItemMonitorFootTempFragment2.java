/*
 * Supplies the base chart fragment with a week-range foot temperature chart, under monitor type 7
 * shared with the day, month and year variants. showData parses the response into
 * GetListFootTempEntity and sends getListOfWeek to the chart.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListFootTempEntity;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.FootTempWeek;
import com.elvano.healthyarchives.com.jklc.view.FootTempWeekLand;

import java.util.ArrayList;

/**
 * 手脚温度：周
 */
public class ItemMonitorFootTempFragment2 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 7;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new FootTempWeekLand(context) : new FootTempWeek(context);
    }

    @Override
    protected void showData(String response) {
        GetListFootTempEntity entity = GsonUtil.parseJsonToBean(response, GetListFootTempEntity.class);
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<TemperatureDTO> list = entity.getListOfWeek();
            // The two week views are handled separately because setData is reached through the
            // concrete type; a chart that is not FootTempWeek is cast to FootTempWeekLand.
            if (mChart instanceof FootTempWeek) {
                ((FootTempWeek) mChart).setData(list);
            } else {
                ((FootTempWeekLand) mChart).setData(list);
            }
        }
    }
}
