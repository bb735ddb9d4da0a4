/*
 * Robolectric tests drive the vital-sign screens the way a user would and check what reaches the
 * test backend. Each test logs in, opens the monitor menu and builds every next screen from the
 * intent the previous screen started. That way the extras the app passes between screens are
 * exercised too. Saves and reloads complete asynchronously, so results are awaited with waitFor
 * before records are read back by the logged-in user id. Each test logs in with a different
 * number, so each test's records are looked up under its own user id.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.CreateTempteratureActivity;
import com.elvano.healthyarchives.com.jklc.activity.HealthMonitorActivity;
import com.elvano.healthyarchives.com.jklc.activity.TemperatureActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VitalSignTest {

    /** Menu › 体温 › 新建, pick the time, save; the reading is stored and listed. */
    @Test
    public void temperatureFromMenuIsSavedAndListed() throws Exception {
        // The returned id is the key used below to fetch this user's stored "monitor" records.
        String userId = MonitorSupport.login("13700000201");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        // The first child of the menu row is its label, so this confirms the row is the
        // temperature entry before it is clicked.
        assertEquals("体温", ((TextView) ((ViewGroup) menu.findViewById(R.id.rv_temperature)).getChildAt(0)).getText().toString());
        Intent toList = MonitorSupport.clickStarts(menu, R.id.rv_temperature);
        assertEquals(TemperatureActivity.class.getName(), toList.getComponent().getClassName());
        // The list screen is told which vital sign to show through "monitor_details_type"; 1 here
        // matches the "type" of the record stored later.
        assertEquals(1, toList.getIntExtra("monitor_details_type", -1));

        TemperatureActivity list = Robolectric.buildActivity(TemperatureActivity.class, toList).setup().get();
        // The list's first load, tracked through the tv_none view, must finish before the add
        // entry is pressed.
        MonitorSupport.loaded(list, R.id.tv_none);
        Intent toCreate = MonitorSupport.clickStarts(list, R.id.title_entry);
        CreateTempteratureActivity create = Robolectric.buildActivity(CreateTempteratureActivity.class, toCreate).setup().get();
        MonitorSupport.click(create, R.id.rv_date);
        // Only the time is chosen and no value is typed, so the 36.5 asserted below is the reading
        // the create screen already holds.
        MonitorSupport.confirmPicker();
        MonitorSupport.click(create, R.id.title_entry);
        // A successful save finishes the create screen, so isFinishing signals that the save went
        // through.
        assertTrue(waitFor(create::isFinishing));

        List<JsonObject> stored = server().records("monitor", userId);
        // Exactly one record proves the save ran once and did not duplicate.
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("type").getAsInt());
        assertEquals(36.5, stored.get(0).get("tempareture").getAsDouble(), 0.001);

        RecyclerView rows = list.findViewById(R.id.rc_data);
        // The list screen stays alive behind the create screen and must reload by itself; the wait
        // passes once its adapter has at least one row.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));

        View reading = MonitorSupport.laidOut(list, R.id.ll_content);
        RecyclerView charts = list.findViewById(R.id.rc_view);
        assertTrue(charts.getChildCount() > 0 && charts.getChildAt(0).getHeight() > 0); // a chart page shows
        reading.performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        // The edit intent identifies the reading by the stored create_date, carried as
        // "change_monitor_time".
        assertEquals(stored.get(0).get("create_date").getAsString(), toEdit.getStringExtra("change_monitor_time"));
        CreateTempteratureActivity edit = Robolectric.buildActivity(CreateTempteratureActivity.class, toEdit).setup().get();
        MonitorSupport.click(edit, R.id.title_entry);
        assertTrue(waitFor(edit::isFinishing));
        // Saving from the edit screen still leaves one record, so an edit updates the reading
        // rather than adding another.
        assertEquals(1, server().records("monitor", userId).size());

        // A long press asks for confirmation. Only the positive button deletes, and an empty
        // backend list for this user proves it.
        MonitorSupport.laidOut(list, R.id.ll_content).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server().records("monitor", userId).isEmpty()));
    }

    /** The temperature list's value scale takes the height its layout gives it. */
    @Test
    public void temperatureScaleHasItsHeight() throws Exception {
        MonitorSupport.login("13700000203");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        TemperatureActivity list = Robolectric.buildActivity(TemperatureActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_temperature)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        View scale = list.findViewById(R.id.vertical);
        // A positive height shows the layout gave the scale real space once the list had loaded.
        assertTrue(scale.getHeight() > 0);
    }

    /** Blood pressure: site, posture and meter type are each required before saving. */
    @Test
    public void bloodPressureNeedsEveryOptionBeforeSaving() throws Exception {
        String userId = MonitorSupport.login("13700000202");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        Intent toList = MonitorSupport.clickStarts(menu, R.id.rv_blood_pressure);
        TemperatureActivity list = Robolectric.buildActivity(TemperatureActivity.class, toList).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        Intent toCreate = MonitorSupport.clickStarts(list, R.id.title_entry);
        // Blood pressure travels as type 3 in "monitor_type", and the stored record's type is
        // checked against the same value.
        assertEquals(3, toCreate.getIntExtra("monitor_type", -1));
        CreateTempteratureActivity create = Robolectric.buildActivity(CreateTempteratureActivity.class, toCreate).setup().get();

        // Each press of save reports only the first missing field, in a fixed order: time, site,
        // posture, then meter type.
        MonitorSupport.click(create, R.id.title_entry);
        assertEquals("请选择测量时间", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(create, R.id.rv_date);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(create, R.id.title_entry);
        assertEquals("请选择测量位置", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(create, R.id.rv_1);
        // The indices chosen here, 1 for the site and 0 for the posture, come back from the
        // backend as the stored codes "2" and "1" checked at the end.
        MonitorSupport.chooseItem(1);
        MonitorSupport.click(create, R.id.title_entry);
        assertEquals("请选择测量体位", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(create, R.id.rv_2);
        MonitorSupport.chooseItem(0);
        MonitorSupport.click(create, R.id.title_entry);
        assertEquals("请选择血压计类型", ShadowToast.getTextOfLatestToast());
        // No record may exist while any required choice is missing.
        assertTrue(server().records("monitor", userId).isEmpty());

        MonitorSupport.click(create, R.id.rv_3);
        MonitorSupport.chooseItem(0);
        assertEquals("电子血压计", ((TextView) create.findViewById(R.id.tv_3)).getText().toString());
        MonitorSupport.click(create, R.id.title_entry);
        assertTrue(waitFor(create::isFinishing));
        JsonObject bp = server().records("monitor", userId).get(0);
        assertEquals(3, bp.get("type").getAsInt());
        // No pressures were typed, so 120 and 80 are the values the create screen starts with.
        assertEquals("120", bp.get("systolic_pressure").getAsString());
        assertEquals("80", bp.get("diastolic_pressure").getAsString());
        assertEquals("2", bp.get("pose").getAsString());
        assertEquals("1", bp.get("sit_lie").getAsString());
    }
}
