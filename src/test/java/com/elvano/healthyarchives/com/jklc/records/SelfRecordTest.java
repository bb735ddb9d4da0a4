/*
 * One Robolectric test that builds a self-treatment record from an empty form and checks what the
 * server stores. It passes the record's required checks in order, adds a temperature reading
 * through the monitor screen and picks an outcome. It then saves and reads the record back from
 * TestBackend under selfDrugUse.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddTemptureActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateSelfDiagnoseActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfMonitorActivity;
import com.elvano.healthyarchives.com.jklc.activity.TurnBackActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A self-treatment record with a temperature reading and its outcome. */
@RunWith(RobolectricTestRunner.class)
public class SelfRecordTest {

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    @Test
    public void selfRecordKeepsDiagnosisTemperatureAndOutcome() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        // Opening the list in is_self_medical mode makes its title_entry create a self-treatment
        // record.
        SelfDiagnoseListActivity list = RecordListTest.open("is_self_medical");
        click(list, R.id.title_entry);
        CreateSelfDiagnoseActivity record = next(list, CreateSelfDiagnoseActivity.class);

        // Validation runs in a fixed order: the date is demanded before the diagnosis, so each
        // toast appears only once the earlier field is filled.
        click(record, R.id.title_entry);
        assertEquals("请填写日期", toast());
        click(record, R.id.rv_take_time);
        RecordsTestSupport.pickShownDate();
        click(record, R.id.title_entry);
        assertEquals("请填写诊断", toast());
        RecordsTestSupport.addDiagnosis(record, "感冒");

        click(record, R.id.rv_self_monitor);
        SelfMonitorActivity monitor = next(record, SelfMonitorActivity.class);
        click(monitor, R.id.rv_temperature);
        AddTemptureActivity temperature = next(monitor, AddTemptureActivity.class);
        // Adding a reading before a time is chosen is refused with a toast.
        click(temperature, R.id.rv_add);
        assertEquals("请选择时间", toast());
        click(temperature, R.id.rv_date);
        // Confirms the time dialog that the date row opened; no temperature value is typed
        // anywhere in this test.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(temperature, R.id.title_entry);
        // Leaves the monitor screen by its back button and returns to the record.
        click(monitor, R.id.title_img_back);

        click(record, R.id.rv_turn_back);
        TurnBackActivity turnBack = next(record, TurnBackActivity.class);
        click(turnBack, R.id.title_entry);
        assertEquals("请选择疾病转归", toast());
        ((RadioGroup) turnBack.findViewById(R.id.rg_turn_back)).check(1);
        // check(1) above selects by view id, not by position, and that id is the disease_turn_back
        // value asserted below.
        click(turnBack, R.id.title_entry);

        click(record, R.id.title_entry);
        // The save finishes after the click, so the test polls until the server holds a record for
        // this user.
        assertTrue(await(() -> !TestBackend.server().records("selfDrugUse", "" + user).isEmpty()));
        JsonObject saved = TestBackend.server().records("selfDrugUse", "" + user).get(0);
        assertEquals("感冒", saved.getAsJsonArray("diseaseList").get(0).getAsJsonObject().get("disease_name").getAsString());
        // Expects 36.8 though no value was typed, so the reading carries the value the temperature
        // screen sets itself; the key tempareture is read exactly as it is stored.
        assertEquals(36.8, saved.getAsJsonArray("temperatureList").get(0).getAsJsonObject().get("tempareture").getAsDouble(), 0.001);
        assertEquals(1, saved.getAsJsonObject("main").get("disease_turn_back").getAsInt());
        // The record screen closes once the save succeeds.
        assertTrue(await(record::isFinishing));
    }
}
