/*
 * Robolectric tests for community-clinic visit records. One test builds a new visit through its
 * sub-screens and shows that save refuses it, field by field, until date, clinic, diagnosis and
 * treatment are filled. The others seed a visit straight into the test backend with
 * TestBackend.post, then open it for editing. Each sub-screen is reached with next, which follows
 * the activity the current screen started. Values entered in a sub-screen reach the record screen
 * and end up in the saved visit.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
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
import com.elvano.healthyarchives.com.jklc.activity.AddDealWithOtherActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagloseActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagnoiseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateMassageActivity;
import com.elvano.healthyarchives.com.jklc.activity.EatDialogActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDealWithActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A community visit built section by section, with the save rules in order. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRecordTest {

    /**
     * This runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    @Test
    public void newCommunityRecordNeedsDateClinicDiagnosisAndTreatment() throws Exception {
        // The user id is an int, so it is turned into a string with "" + user when records are
        // looked up.
        final int user = RecordsTestSupport.loginNewUser();
        SelfDiagnoseListActivity list = RecordListTest.open("is_community_clinic");
        click(list, R.id.title_entry);
        CreateCommunityClinicActivity record = next(list, CreateCommunityClinicActivity.class);

        // Save is pressed once per missing part. Each toast names the next part in order, and only
        // after the previous part has been filled.
        click(record, R.id.title_entry);
        assertEquals("请填写日期", toast());
        click(record, R.id.rv_take_time);
        RecordsTestSupport.pickShownDate();

        click(record, R.id.title_entry);
        assertEquals("请填写就诊社区", toast());
        click(record, R.id.rv_community);
        // The clinic name is typed into a text-entry screen, and confirming it hands the name back
        // to the record screen.
        EatDialogActivity clinic = next(record, EatDialogActivity.class);
        type(clinic, R.id.et_data, "东湖社区");
        click(clinic, R.id.title_entry);

        click(record, R.id.title_entry);
        assertEquals("请填写诊断", toast());
        click(record, R.id.rv_self_diagnose);
        AddDiagnoiseListActivity diagnoses = next(record, AddDiagnoiseListActivity.class);
        // Adding creates a row, and tapping its name opens the editor in which the diagnosis name
        // is typed.
        click(diagnoses, R.id.rv_add);
        RecordsTestSupport.click(RecordsTestSupport.inRow((RecyclerView) diagnoses.findViewById(R.id.rc_data), 0, R.id.tv_name));
        AddDiagloseActivity diagnose = next(diagnoses, AddDiagloseActivity.class);
        click(diagnose, R.id.rv_bottom);
        type(diagnose, R.id.et_name, "高血压");
        click(diagnose, R.id.rv_drug_add);
        click(diagnoses, R.id.title_entry);

        click(record, R.id.title_entry);
        assertEquals("请填写处理", toast());
        click(record, R.id.rv_self_deal);
        SelfDealWithActivity deal = next(record, SelfDealWithActivity.class);
        click(deal, R.id.rv_massage);
        CreateMassageActivity massage = next(deal, CreateMassageActivity.class);
        click(massage, R.id.title_entry);
        // The massage screen has its own check and refuses to close until its content is filled.
        assertEquals("请填写内容", toast());
        type(massage, R.id.et_position, "颈部");
        type(massage, R.id.et_method, "推拿");
        click(massage, R.id.title_entry);
        // Leaving the treatment screen with back still keeps the massage, as the saved
        // massage_position and deal_with "1" show.
        click(deal, R.id.title_img_back);

        click(record, R.id.title_entry);
        assertTrue(await(() -> !TestBackend.server().records("communityDiag", "" + user).isEmpty()));
        // The saved visit keeps its single fields under "main" and its diagnoses in "diseaseList".
        List<JsonObject> saved = TestBackend.server().records("communityDiag", "" + user);
        JsonObject main = saved.get(0).getAsJsonObject("main");
        assertEquals("东湖社区", main.get("hospital_name").getAsString());
        assertEquals("颈部", main.get("massage_position").getAsString());
        assertEquals("1", main.get("deal_with").getAsString());
        assertEquals("高血压", saved.get(0).getAsJsonArray("diseaseList").get(0).getAsJsonObject()
                .get("disease_name").getAsString());
        assertTrue(await(record::isFinishing));
    }

    @Test
    public void deletingEveryOtherTreatmentIsSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        // The visit is seeded with one other treatment, and the returned id tells the screen which
        // saved visit it edits.
        int id = TestBackend.post("/communityDiag/newCommuCare.action", "{\"user_id\":" + user
                + ",\"communityCare\":{\"create_date\":\"2026-04-01 08:00\"},"
                + "\"otherDealWithList\":[{\"other_diagnosis_name\":\"理疗\"}]}").get("id").getAsInt();
        // The screen receives the current treatments as a parcelable list, so the deletion below
        // works on this list rather than on a reload from the backend.
        OtherDealWith kept = new OtherDealWith();
        kept.setOther_diagnosis_name("理疗");
        ArrayList<OtherDealWith> list = new ArrayList<>();
        list.add(kept);
        // as the treatment screen opens it for a saved community visit
        AddDealWithOtherActivity others = RecordsTestSupport.open(AddDealWithOtherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDealWithOtherActivity.class)
                        .putExtra("self_diagnose_mt_id", id).putExtra("is_self_medical", "is_community_clinic")
                        .putParcelableArrayListExtra("change_other_deal_with", list).putExtra("monitor_type", 15));
        // A long press on the first row asks for confirmation, and the positive button removes
        // that treatment.
        RecordsTestSupport.inRow((RecyclerView) others.findViewById(R.id.rc_data), 0, R.id.rv_method).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(others, R.id.title_entry);

        assertTrue(await(others::isFinishing));
        // Saving with the list emptied must store an empty otherDealWithList rather than keep the
        // seeded entry.
        assertEquals(0, TestBackend.server().records("communityDiag", "" + user).get(0)
                .getAsJsonArray("otherDealWithList").size());
    }

    @Test
    public void deletingThePrescriptionKeepsTheDrugCode() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        // The visit is seeded with deal_with "8", a Chinese-medicine content and one drug.
        TestBackend.post("/communityDiag/newCommuCare.action", "{\"user_id\":" + user
                + ",\"communityCare\":{\"create_date\":\"2026-04-01 08:00\",\"hospital_name\":\"东湖社区\","
                + "\"judge_role\":\"病人创建\",\"deal_with\":\"8\",\"chinese_medical_content\":\"麻黄汤\"},"
                + "\"drugUseInformationList\":[{\"drug_name\":\"阿司匹林\",\"take_medicine_strdate\":\"2026-04-01 08:00\","
                + "\"take_medicine_enddate\":\"2026-04-07 08:00\"}]}");
        final SelfDiagnoseListActivity list = RecordListTest.open("is_community_clinic");
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rc_data);
        // The seeded visit is expected to show as two rows in the list.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        // Tapping the drug end-time view of the first row opens that visit in the record screen.
        click(RecordsTestSupport.inRow(rows, 0, R.id.rv_drug_end_time));
        final CreateCommunityClinicActivity record = next(list, CreateCommunityClinicActivity.class);
        final TextView dealt = (TextView) record.findViewById(R.id.tv_self_deal);
        // Code "8" is shown as "用药". The record screen fills in after it opens, so the text is
        // awaited.
        assertTrue(await(() -> "用药".equals(dealt.getText().toString())));

        click(record, R.id.rv_self_deal);
        SelfDealWithActivity deal = next(record, SelfDealWithActivity.class);
        // Tapping the prescriptions entry asks for confirmation, and the positive button removes
        // the prescription, after which its view is no longer visible.
        click(deal, R.id.rv_prescriptions);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(() -> deal.findViewById(R.id.tv_prescriptions).getVisibility() != View.VISIBLE));
        // The treatment label still reads "用药" after the prescription is removed, so the drug code
        // stays on the visit.
        assertEquals("用药", dealt.getText().toString());
    }
}
