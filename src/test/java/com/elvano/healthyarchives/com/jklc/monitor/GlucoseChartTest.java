package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BloodGlouseActivity;
import com.elvano.healthyarchives.com.jklc.activity.EntryBloodGlucose;
import com.elvano.healthyarchives.com.jklc.activity.MyHealth;
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlucoseChartTest {

    /** Jobs 29, 30: 我的健康 › 血糖 › 新建: period and time are required, then the reading shows in the day chart. */
    @Test
    public void glucoseReadingNeedsPeriodAndTimeThenIsCharted() throws Exception {
        String userId = MonitorSupport.login("13700000241");
        MyHealth hub = Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
        BloodGlouseActivity charts = Robolectric.buildActivity(BloodGlouseActivity.class,
                MonitorSupport.clickStarts(hub, R.id.rv_blood_glu)).setup().get();
        EntryBloodGlucose entry = Robolectric.buildActivity(EntryBloodGlucose.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();

        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请选择血糖测量时间段", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.first_glucose);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_empty).performClick();
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请选择检查时间", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.forth_glucose);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(7.0, stored.get("glu").getAsDouble(), 0.001);

        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        List<?> shown = MonitorSupport.chartData(day.getView(), "bloodGlucoseList", 1);
        assertEquals(7.0, ((BgDTO) shown.get(0)).getGlu(), 0.001);
    }
}
