/*
 * Covers the record list screen that the mode extra selects. A community record posted to the
 * backend must show in the first row with its time and place, and a tap must open its detail
 * screen. A long press followed by the dialog's positive button must remove the record from both
 * the backend and the list. An empty inpatient list shows its empty hint and still starts a new
 * record from the confirm entry. The other record tests also use open() to reach a list.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateInHospitalActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Records listed by kind, opened and deleted from the list. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    /** The list screen as a home-page entry starts it. */
    static SelfDiagnoseListActivity open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", mode);
        return RecordsTestSupport.open(SelfDiagnoseListActivity.class, intent);
    }

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    private static RecyclerView rows(SelfDiagnoseListActivity a) {
        return (RecyclerView) a.findViewById(R.id.rc_data);
    }

    private static String rowText(SelfDiagnoseListActivity a, int i) {
        // inRow lays the list out first, so rows can be read without a window.
        return ((TextView) RecordsTestSupport.inRow(rows(a), i, R.id.tv_name)).getText().toString();
    }

    @Test
    public void communityListShowsOpensAndDeletesRecords() throws Exception {
        int user = RecordsTestSupport.loginNewUser();
        TestBackend.post("/communityDiag/newCommuCare.action",
                "{\"user_id\":" + user + ",\"communityCare\":{\"create_date\":\"2026-03-02 09:30\",\"hospital_name\":\"东湖社区\",\"judge_role\":\"病人创建\"}}");

        final SelfDiagnoseListActivity list = open("is_community_clinic");
        assertEquals("社区诊疗", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        // One posted record gives two adapter items here, and the count drops to one after the
        // delete.
        assertTrue(RecordsTestSupport.await(() -> rows(list).getAdapter().getItemCount() == 2));
        // The row text is the record's create_date, a space, its hospital_name and then a fixed
        // suffix.
        assertEquals("2026-03-02 09:30 东湖社区社区就诊记录", rowText(list, 0));

        // The same row view is kept for the long press after the detail screen opens.
        View row = RecordsTestSupport.inRow(rows(list), 0, R.id.rv_drug_end_time);
        RecordsTestSupport.click(row);
        final CreateCommunityClinicActivity record = RecordsTestSupport.next(list, CreateCommunityClinicActivity.class);
        assertTrue(RecordsTestSupport.await(() -> "东湖社区".equals(
                ((TextView) record.findViewById(R.id.tv_community)).getText().toString())));

        // A long press asks for confirmation, and the positive button deletes the record.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend is checked first, then the list, which reloads after the delete.
        assertTrue(RecordsTestSupport.await(() -> TestBackend.server().records("communityDiag", "" + user).isEmpty()));
        assertTrue(RecordsTestSupport.await(() -> rows(list).getAdapter().getItemCount() == 1));
    }

    @Test
    public void emptyInpatientListShowsHintAndOffersCreate() throws Exception {
        RecordsTestSupport.loginNewUser();
        final SelfDiagnoseListActivity list = open("is_in_hospital");
        assertTrue(RecordsTestSupport.await(() -> list.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        RecordsTestSupport.click(list, R.id.title_entry);
        RecordsTestSupport.next(list, CreateInHospitalActivity.class);
    }
}
