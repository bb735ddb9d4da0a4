/*
 * Supplies the base chart fragment with a year-range diet chart, using monitor type 4 like the
 * monthly diet fragment. showData parses the response into GetListDietEntity and passes
 * getListOfYear to EatYear or EatYearLand, the two views createChart can return.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.GetListDietEntity;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.EatYear;
import com.elvano.healthyarchives.com.jklc.view.EatYearLand;

import java.util.ArrayList;

/**
 * 食欲：年
 */
public class ItemMonitorDietFragment4 extends ItemMonitorChartFragment {

    @Override
    protected int getMonitorType() {
        return 4;
    }

    @Override
    protected View createChart(Context context, boolean land) {
        return land ? new EatYearLand(context) : new EatYear(context);
    }

    @Override
    protected void showData(String response) {
        GetListDietEntity entity = GsonUtil.parseJsonToBean(response, GetListDietEntity.class);
        if (entity != null && entity.getErrorCode() == 0) {
            ArrayList<DietDTO1> list = entity.getListOfYear();
            // The instanceof test picks the cast for the portrait view; anything else held in
            // mChart is cast to EatYearLand.
            if (mChart instanceof EatYear) {
                ((EatYear) mChart).setData(list);
            } else {
                ((EatYearLand) mChart).setData(list);
            }
        }
    }
}
