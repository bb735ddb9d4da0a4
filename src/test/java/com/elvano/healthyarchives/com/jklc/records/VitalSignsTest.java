/*
 * Robolectric tests that add a blood-pressure reading to a community record, which
 * SectionEditTest.openSaved seeds and opens. The first test passes the reading screen's checks in
 * order (date, measuring position, then posture) and reads the stored bloodpressureList back. The
 * second stops the backend so the first save fails, restarts it on the same port, saves again and
 * checks that the reading is stored once.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateHeartRateAndBloodPressure;
import com.elvano.healthyarchives.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.okhttp.ConnectionPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A blood-pressure reading added to a saved community record, with its required choices. */
@RunWith(RobolectricTestRunner.class)
public class VitalSignsTest {

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    /**
     * Each chooser that rv_1, rv_2 or rv_3 opens is a dialog, and its bt_confirm accepts the value
     * it shows, so this call must follow the click that opened it.
     */
    private static void confirmLatestChooser() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    @Test
    public void bloodPressureNeedsTimeAndMeasuringChoicesBeforeItIsSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_blood_pressure);
        CreateHeartRateAndBloodPressure pressure = next(record, CreateHeartRateAndBloodPressure.class);

        // Checks come in a fixed order of date, measuring position, then posture; each toast
        // appears only once the earlier choice is made.
        click(pressure, R.id.rv_add);
        assertEquals("请填写日期", toast());
        click(pressure, R.id.rv_date);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(pressure, R.id.rv_add);
        assertEquals("请选择测量位置", toast());
        click(pressure, R.id.rv_1);
        confirmLatestChooser();
        click(pressure, R.id.rv_add);
        assertEquals("请选择测量体位", toast());
        click(pressure, R.id.rv_2);
        confirmLatestChooser();
        // The third chooser raises no toast of its own before the save.
        click(pressure, R.id.rv_3);
        confirmLatestChooser();
        click(pressure, R.id.title_entry);

        // The save finishes after the click, so the test waits for bloodpressureList to appear on
        // the stored record.
        assertTrue(await(() -> TestBackend.server().records("communityDiag", "" + user).get(0).has("bloodpressureList")));
        JsonArray saved = TestBackend.server().records("communityDiag", "" + user).get(0).getAsJsonArray("bloodpressureList");
        assertEquals(1, saved.size());
        JsonObject reading = saved.get(0).getAsJsonObject();
        // No number is typed, so 120 and 80 are the values the screen gives when its choosers are
        // confirmed unchanged.
        assertEquals("120", reading.get("systolic_pressure").getAsString());
        assertEquals("80", reading.get("diastolic_pressure").getAsString());
    }

    @Test
    public void aReadingSavedAgainAfterAFailedSaveIsStoredOnce() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_blood_pressure);
        CreateHeartRateAndBloodPressure pressure = next(record, CreateHeartRateAndBloodPressure.class);
        click(pressure, R.id.rv_date);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(pressure, R.id.rv_1);
        confirmLatestChooser();
        click(pressure, R.id.rv_2);
        confirmLatestChooser();
        click(pressure, R.id.rv_3);
        confirmLatestChooser();

        // the first save meets no server, the second one goes through
        BackendServer server = TestBackend.server();
        // The port is kept so the server can come back on the address the app already sends to.
        int port = server.port();
        server.stop();
        click(pressure, R.id.title_entry);
        // The first save meets no server and ends in the failure toast.
        assertTrue(await(() -> "保存失败".equals(toast())));
        server.start(port);
        // OkHttp pools its connections; dropping them makes the retry open a new connection
        // instead of reusing one to the stopped server.
        ConnectionPool.getDefault().evictAll();
        // The same screen saves the same reading a second time.
        click(pressure, R.id.title_entry);

        assertTrue(await(() -> TestBackend.server().records("communityDiag", "" + user).get(0).has("bloodpressureList")));
        // The failed attempt stored nothing, so after the retry the list holds one reading, not
        // two.
        assertEquals(1, TestBackend.server().records("communityDiag", "" + user).get(0).getAsJsonArray("bloodpressureList").size());
    }
}
