/*
 * Supplies the base chart fragment with a year-range foot temperature chart. On error code 0,
 * showData parses the response into GetListFootTempEntity and hands getListOfYear to FootTempYear
 * or FootTempYearLand, the two views createChart can return for the orientation flag.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.GetListFootTempEntity;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.FootTempYear;
import com.elvano.healthyarchives.com.jklc.view.FootTempYearLand;

import java.util.ArrayList;

/**
 * 手脚温度：年
 */
public class ItemMonitorFootTempFragment4 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 7;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new FootTempYearLand(context) : new FootTempYear(context);
    }

    @Override
    protected void showData(String response) {
        GetListFootTempEntity entity = GsonUtil.parseJsonToBean(response, GetListFootTempEntity.class);
        // A failed parse or a non-zero error code returns silently, leaving any earlier chart data
        // in place.
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<TemperatureDTO> list = entity.getListOfYear();
            if (mChart instanceof FootTempYear) {
                ((FootTempYear) mChart).setData(list);
            } else {
                ((FootTempYearLand) mChart).setData(list);
            }
        }
    }
}
