/*
 * Checks two sections of an other-clinic record. The chief complaint editor must cap input at 500
 * characters and show a toast, and both the complaint and the physical-check text must reach the
 * backend once their screens are confirmed. The record is posted straight to the backend, then
 * found through the list screen and opened from its first row, so the path under test is list,
 * then record, then section editor. saved() reads the record back after each save.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CheckNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.MonitorOtherActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Free-text sections (an other-clinic record among them) and the physical check of a saved record. */
@RunWith(RobolectricTestRunner.class)
public class FreeTextAndCheckTest {

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    private static JsonObject saved(int user) {
        // The user has exactly one otherTreatment record, so index 0 is the one the test posted
        // and then edits.
        return TestBackend.server().records("otherTreatment", "" + user).get(0);
    }

    @Test
    public void otherClinicComplaintIsCutAt500AndPhysicalCheckIsSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        TestBackend.post("/otherTreatment/newOtherTreatment.action", "{\"user_id\":" + user
                + ",\"otherTreatment\":{\"create_date\":\"2026-05-06 10:00\",\"hospital_name\":\"康复中心\",\"judge_role\":\"病人创建\"}}");
        SelfDiagnoseListActivity list = RecordListTest.open("is_other_clinic");
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rc_data);
        // One posted record shows here as two adapter items; waiting for that count means the
        // list's load has finished before a row is tapped.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        click(RecordsTestSupport.inRow(rows, 0, R.id.rv_drug_end_time));
        final CreateCommunityClinicActivity record = next(list, CreateCommunityClinicActivity.class);
        // The take-time text fills in only after the record's details load, so the test waits for
        // it before reading the title.
        assertTrue(await(() -> ((TextView) record.findViewById(R.id.tv_take_time)).getText().toString().startsWith("2026-05-06")));
        assertEquals("其他诊疗详情", ((TextView) record.findViewById(R.id.title_text)).getText().toString());

        click(record, R.id.rv_main_suit);
        MonitorOtherActivity complaint = next(record, MonitorOtherActivity.class);
        StringBuilder longText = new StringBuilder();
        // 70 copies of an eight-character phrase make 560 characters, 60 over the cap, so the
        // editor must keep only the first 500.
        for (int i = 0; i < 70; i++) {
            longText.append("头痛三天伴低热。");
        }
        type(complaint, R.id.et_monitor_other, longText.toString());
        assertEquals(500, ((EditText) complaint.findViewById(R.id.et_monitor_other)).getText().length());
        assertEquals("最多输入500字", ShadowToast.getTextOfLatestToast());
        // Typing again replaces the cut text, and only this short text is saved.
        type(complaint, R.id.et_monitor_other, "头痛三天");
        click(complaint, R.id.title_entry);
        assertTrue(await(() -> saved(user).getAsJsonObject("main").has("main_suit")));
        assertEquals("头痛三天", saved(user).getAsJsonObject("main").get("main_suit").getAsString());

        click(record, R.id.rv_check);
        CheckNewActivity checks = next(record, CheckNewActivity.class);
        click(checks, R.id.rv_physical_check);
        MonitorOtherActivity physical = next(checks, MonitorOtherActivity.class);
        type(physical, R.id.et_monitor_other, "心肺无异常");
        click(physical, R.id.title_entry);
        // The physical check is stored apart from main, as its own physicalCheck object with the
        // text in content.
        assertTrue(await(() -> saved(user).has("physicalCheck")));
        assertEquals("心肺无异常", saved(user).getAsJsonObject("physicalCheck").get("content").getAsString());
    }
}
