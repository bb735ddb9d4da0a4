/*
 * Follows one blood pressure reading from the hub to the day chart: the hub starts
 * BloodPressureActivity, whose create row starts EntryBloodPressure. The test moves the two ruler
 * wheels with synthetic touch drags to trip each save check in turn and picks the three options.
 * It then reads the stored record from the server and the day fragment's chart list by field name.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BloodPressureActivity;
import com.elvano.healthyarchives.com.jklc.activity.EntryBloodPressure;
import com.elvano.healthyarchives.com.jklc.activity.MyHealth;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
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
public class PressureChartTest {

    /** 我的健康 › 血压 › 新建: the wheels' values are checked, then the reading shows in the day chart. */
    @Test
    public void pressureReadingIsCheckedStoredAndCharted() throws Exception {
        String userId = MonitorSupport.login("13700000231");
        MyHealth hub = Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
        BloodPressureActivity charts = Robolectric.buildActivity(BloodPressureActivity.class,
                MonitorSupport.clickStarts(hub, R.id.rv_blood_pressure)).setup().get();
        EntryBloodPressure entry = Robolectric.buildActivity(EntryBloodPressure.class,
                MonitorSupport.clickStarts(charts, R.id.rv_create)).setup().get();

        // Dragging the systolic ruler 60 ticks down makes it too low, so the save is refused with
        // the lower-bound toast.
        drag(entry.findViewById(R.id.ruler), -60);
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("高压不能低于40", ShadowToast.getTextOfLatestToast());
        // After a net 20 ticks up, systolic ends at the 120 stored below. Raising diastolic by 50
        // ticks then puts it above systolic and trips the order check.
        drag(entry.findViewById(R.id.ruler), 80);
        drag(entry.findViewById(R.id.ruler2), 50);
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("低压不能大于高压", ShadowToast.getTextOfLatestToast());
        // Undoing the 50 ticks leaves diastolic at the 80 stored below, so the only refusal left
        // is the missing measuring site.
        drag(entry.findViewById(R.id.ruler2), -50);
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请选择测量位置", ShadowToast.getTextOfLatestToast());
        // Each of the three option rows needs a choice before the save goes through. choose takes
        // the first option every time.
        choose(entry, R.id.third);
        choose(entry, R.id.forth);
        choose(entry, R.id.fifth);
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));

        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(120, stored.get("systolic_pressure").getAsInt());
        assertEquals(80, stored.get("diastolic_pressure").getAsInt());
        assertEquals(70, stored.get("heart_rate").getAsInt());

        // get(0) relies on the day chart being the first fragment. onResume is called by hand
        // because the charts activity is never paused and resumed here.
        Fragment day = charts.getSupportFragmentManager().getFragments().get(0);
        day.onResume();
        List<?> shown = MonitorSupport.chartData(day.getView(), "healthRecords", 1);
        HealthAddition reading = (HealthAddition) shown.get(0);
        assertEquals(120, reading.getSystolic_pressure());
    }

    /** Drags the wheel by the given number of ticks (up raises the value), as a finger would. */
    private static void drag(View wheel, int ticks) {
        // One tick is 8 dp converted to pixels and negated, so positive ticks move the finger
        // left. At density 1.0, 80 ticks give dx = -640, and the move goes from x 500 to -140.
        int dx = -Math.round(ticks * 8 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500 + dx, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500 + dx, 10, 0));
        // Idling lets the wheel's posted updates finish before the next drag or click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the option dialog of the row and confirms its first choice. */
    private static void choose(EntryBloodPressure entry, int row) {
        MonitorSupport.click(entry, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_first)).setChecked(true);
        dialog.findViewById(R.id.bt_eat_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
