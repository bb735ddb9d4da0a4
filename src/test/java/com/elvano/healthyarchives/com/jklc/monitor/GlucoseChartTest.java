/*
 * Covers the blood-glucose entry screen reached from MyHealth through BloodGlouseActivity. Missing
 * fields block the save, a saved reading is stored with type 2, and it then appears in the chart
 * fragments. The ruler is dragged with synthetic touch events so the reading moves in whole units
 * from its starting 7.0. That path is rerun under a comma-decimal locale and with a high reading
 * that sets the week chart's scale. Chart contents are read through MonitorSupport.chartData and a
 * private field.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GlucoseChartTest {

    /** 我的健康 › 血糖 › 新建: period and time are required, then the reading shows in the day chart. */
    @Test
    public void glucoseReadingNeedsPeriodAndTimeThenIsCharted() throws Exception {
        String userId = MonitorSupport.login("13700000241");
        // MyHealth is built with an explicit intent naming itself.
        MyHealth hub = Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
        BloodGlouseActivity charts = Robolectric.buildActivity(BloodGlouseActivity.class,
                MonitorSupport.clickStarts(hub, R.id.rv_blood_glu)).setup().get();
        EntryBloodGlucose entry = Robolectric.buildActivity(EntryBloodGlucose.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();

        MonitorSupport.click(entry, R.id.title_entry);
        // The checks come in this order: measurement period first, then check time.
        assertEquals("请选择血糖测量时间段", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.first_glucose);
        // tv_empty in the period dialog picks a period.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_empty).performClick();
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请选择检查时间", ShadowToast.getTextOfLatestToast());
        // forth_glucose opens the picker that confirmPicker accepts.
        MonitorSupport.click(entry, R.id.forth_glucose);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(2, stored.get("type").getAsInt());
        // The untouched ruler saves 7.0, the starting value the save helper's arithmetic also
        // assumes.
        assertEquals(7.0, stored.get("glu").getAsDouble(), 0.001);

        // Fragment 0 is the day chart. onResume is called by hand so it reloads and picks up the
        // new reading.
        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        // Reads the day chart's bloodGlucoseList through chartData, with 1 as the expected entry
        // count.
        List<?> shown = MonitorSupport.chartData(day.getView(), "bloodGlucoseList", 1);
        assertEquals(7.0, ((BgDTO) shown.get(0)).getGlu(), 0.001);
    }

    /** 我的健康 › 血糖 › 新建: answers the chart screen and the new-reading screen it opens. */
    private static EntryBloodGlucose newReading(BloodGlouseActivity[] charts) {
        MyHealth hub = Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
        // The chart screen is handed back through the one-element array, because the method
        // returns only the entry screen and the week-chart test needs both.
        charts[0] = Robolectric.buildActivity(BloodGlouseActivity.class,
                MonitorSupport.clickStarts(hub, R.id.rv_blood_glu)).setup().get();
        return Robolectric.buildActivity(EntryBloodGlucose.class,
                MonitorSupport.clickStarts(charts[0], R.id.rv_create)).setup().get();
    }

    /** Drags the ruler by whole ticks to the left, each raising the reading by 1, then picks the period and time and saves. */
    private static void save(EntryBloodGlucose entry, int ticks) {
        View ruler = entry.findViewById(R.id.ruler_first);
        // One tick is dialog_item_height in pixels, and moving left by ticks*tick raises the value
        // by ticks. For example, ticks=1 moves the finger from x=500 to 500 minus one tick, and
        // the reading goes from 7.0 to 8.0.
        int tick = entry.getResources().getDimensionPixelSize(R.dimen.dialog_item_height);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share downTime t with event times a second apart. y stays at 10, so
        // only horizontal motion drives the ruler.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500 - ticks * tick, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500 - ticks * tick, 10, 0));
        // The expected text is built by plain string concatenation with a dot. Under the German
        // locale this also checks that the ruler does not switch to a comma.
        assertEquals((7 + ticks) + ".0", ((TextView) entry.findViewById(R.id.tv_show_value_first)).getText().toString());
        MonitorSupport.click(entry, R.id.first_glucose);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_empty).performClick();
        MonitorSupport.click(entry, R.id.forth_glucose);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
    }

    /** On a device whose language writes decimals with a comma, the dragged reading shows and is saved. */
    @Test
    public void rulerReadingIsSavedWhereDecimalsTakeAComma() throws Exception {
        // The default locale is saved and restored in finally, so a failing assertion does not
        // leave German formatting for later tests in the same JVM.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            String userId = MonitorSupport.login("13700000242");
            // One tick raises the reading from 7.0 to 8.0.
            save(newReading(new BloodGlouseActivity[1]), 1);
            // getAsDouble reads the stored glu as 8.0, so the value reached the backend in a
            // dot-decimal form.
            assertEquals(8.0, server().records("monitor", userId).get(0).get("glu").getAsDouble(), 0.001);
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A reading of 16 puts the week chart on its 2..20 scale, and laying the chart out keeps that scale. */
    @Test
    public void weekChartKeepsTheScaleOfAHighReading() throws Exception {
        MonitorSupport.login("13700000243");
        BloodGlouseActivity[] charts = new BloodGlouseActivity[1];
        // Nine ticks raise 7.0 to 16.0.
        save(newReading(charts), 9);

        // Fragment 1 is the week chart, resumed by hand like the day chart.
        Fragment week = charts[0].getSupportFragmentManager().getFragments().get(1);
        week.onResume();
        View chart = week.getView();
        assertEquals(16.0, ((BgDTO) MonitorSupport.chartData(chart, "dataList", 1).get(0)).getGlu(), 0.001);
        // Measuring at exactly 1080 by 800 runs the chart's layout-time setup, which must leave
        // the scale chosen for the high reading in place.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // rowCharactor is private and holds the axis labels; the last one is compared with spaces
        // trimmed.
        Field labels = chart.getClass().getDeclaredField("rowCharactor");
        labels.setAccessible(true);
        String[] scale = (String[]) labels.get(chart);
        assertEquals("20", scale[scale.length - 1].trim());
    }
}
