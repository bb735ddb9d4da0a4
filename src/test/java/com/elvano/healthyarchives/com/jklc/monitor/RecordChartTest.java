/*
 * Covers the entry screens reached from the chart activities for foot temperature, urination,
 * sleep and stools. Each test opens a chart activity with the health_addition extra it is given
 * and starts the entry screen from its create row. It then checks the required-field toasts,
 * saves, and checks the server's monitor record. Where there is a chart, it also checks the first
 * fragment's list, read through MonitorSupport.chartData.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BloodGlouseActivity;
import com.elvano.healthyarchives.com.jklc.activity.EntryEatAndFootTemp;
import com.elvano.healthyarchives.com.jklc.activity.EntryPee;
import com.elvano.healthyarchives.com.jklc.activity.EntryShitAndSleep;
import com.elvano.healthyarchives.com.jklc.activity.ShitAndPeeActivity;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordChartTest {

    /** 手脚温度 › 新建: a level is required, then the entry shows in the day chart. */
    @Test
    public void footTemperatureNeedsLevelThenIsCharted() throws Exception {
        String userId = MonitorSupport.login("13700000251");
        // The extra decides which record kind the screen handles. Here the saved record has type
        // 7.
        BloodGlouseActivity charts = Robolectric.buildActivity(BloodGlouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodGlouseActivity.class)
                        .putExtra("health_addition", 1219)).setup().get();
        EntryEatAndFootTemp entry = Robolectric.buildActivity(EntryEatAndFootTemp.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();

        // Saving with nothing chosen is refused with a toast asking for the temperature.
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请录入手脚温度", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.second);
        Dialog levels = ShadowDialog.getLatestDialog();
        ((RadioButton) levels.findViewById(R.id.rb_third)).setChecked(true);
        levels.findViewById(R.id.bt_eat_confirm).performClick();
        assertEquals("冰凉", ((TextView) entry.findViewById(R.id.tv_des)).getText().toString());
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(7, stored.get("type").getAsInt());
        assertEquals(3, stored.get("extremities_temperature").getAsInt());

        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        // chartData polls until the field holds exactly one entry, so a second stored reading
        // would make the wait fail.
        List<?> shown = MonitorSupport.chartData(day.getView(), "temperatureList", 1);
        assertEquals(3, ((TemperatureDTO) shown.get(0)).getExtremities_temperature());
    }

    /** 小便 › 新建: the count from the wheel is stored and shows in the day chart. */
    @Test
    public void urinationCountIsStoredAndCharted() throws Exception {
        String userId = MonitorSupport.login("13700000252");
        ShitAndPeeActivity charts = Robolectric.buildActivity(ShitAndPeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShitAndPeeActivity.class)
                        .putExtra("health_addition", 1217)).setup().get();
        EntryPee entry = Robolectric.buildActivity(EntryPee.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();
        // The wheel is never touched, so the save stores its opening count, which the test expects
        // to be 6.
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(5, stored.get("type").getAsInt());
        assertEquals(6, stored.get("pee").getAsInt());

        // As in the other tests, the day fragment is resumed by hand so it reloads after the entry
        // screen saved.
        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        List<?> shown = MonitorSupport.chartData(day.getView(), "records", 1);
        assertEquals(6, ((PeeDTO) shown.get(0)).getPee());
    }

    /** 睡眠 › 新建: one insomnia is stored with the time as picked, like the other counts. */
    @Test
    public void oneInsomniaTimeIsStoredAsPicked() throws Exception {
        String userId = MonitorSupport.login("13700000254");
        ShitAndPeeActivity charts = Robolectric.buildActivity(ShitAndPeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShitAndPeeActivity.class)
                        .putExtra("health_addition", 1215)).setup().get();
        EntryShitAndSleep entry = Robolectric.buildActivity(EntryShitAndSleep.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();
        MonitorSupport.click(entry, R.id.second);
        ListView counts = ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_mood);
        // Row 1 of the count list is clicked through the adapter. No separate confirm is pressed.
        counts.performItemClick(counts.getAdapter().getView(1, null, counts), 1, 1);
        MonitorSupport.click(entry, R.id.rv_first_time);
        // The time dialog is confirmed with its preset value, and the text it leaves in
        // tv_first_des is what the record must carry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String picked = ((TextView) entry.findViewById(R.id.tv_first_des)).getText().toString();
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(3, stored.get("type").getAsInt());
        // The sleep field holds JSON as a string, so it is parsed a second time to reach
        // insomnia_time.
        assertEquals(picked, JsonParser.parseString(stored.get("sleep").getAsString()).getAsJsonObject()
                .get("insomnia_time").getAsString());
    }

    /** 大便 › 新建: a count is required and each counted time too; then it shows in the day chart. */
    @Test
    public void stoolsNeedCountAndTimesThenAreCharted() throws Exception {
        String userId = MonitorSupport.login("13700000253");
        ShitAndPeeActivity charts = Robolectric.buildActivity(ShitAndPeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShitAndPeeActivity.class)
                        .putExtra("health_addition", 1218)).setup().get();
        EntryShitAndSleep entry = Robolectric.buildActivity(EntryShitAndSleep.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();

        // The save rules come in order: a count first, then a time for what was counted.
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请录入大便次数", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.second);
        ListView counts = ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_mood);
        counts.performItemClick(counts.getAdapter().getView(1, null, counts), 1, 1);
        // Row 1 shows 一次 on screen while the record below stores stools_num 2. The test pins both
        // values.
        assertEquals("一次", ((TextView) entry.findViewById(R.id.tv_des)).getText().toString());
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请选择第一次时间", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.rv_first_time);
        // With one counted, confirming the first time's preset is enough for the save to go
        // through.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(6, stored.get("type").getAsInt());
        assertEquals(2, stored.get("stools_num").getAsInt());

        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        List<?> shown = MonitorSupport.chartData(day.getView(), "stoolRecords", 1);
        assertEquals(2, ((StoolsDTO) shown.get(0)).getStools_num());
    }
}
