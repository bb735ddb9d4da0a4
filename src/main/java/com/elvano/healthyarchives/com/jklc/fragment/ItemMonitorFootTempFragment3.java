/*
 * Supplies the base chart fragment with a month-range foot temperature chart. createChart chooses
 * FootTempMonthLand or FootTempMonth from the land flag. showData parses the JSON into
 * GetListFootTempEntity before passing its monthly TemperatureDTO list on to that view.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListFootTempEntity;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.FootTempMonth;
import com.elvano.healthyarchives.com.jklc.view.FootTempMonthLand;

import java.util.ArrayList;

/**
 * 手脚温度：月
 */
public class ItemMonitorFootTempFragment3 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 7;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new FootTempMonthLand(context) : new FootTempMonth(context);
    }

    @Override
    protected void showData(String response) {
        GetListFootTempEntity entity = GsonUtil.parseJsonToBean(response, GetListFootTempEntity.class);
        // The list is passed on exactly as returned, so an empty or null monthly list from a
        // successful response goes straight to setData.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<TemperatureDTO> list = entity.getListOfMonth();
            if (mChart instanceof FootTempMonth) {
                ((FootTempMonth) mChart).setData(list);
            } else {
                ((FootTempMonthLand) mChart).setData(list);
            }
        }
    }
}
