/*
 * Robolectric tests that walk from a user's saved community or outpatient record through the check
 * screens to one entry form, fill it, save, and then read the stored record back from
 * TestBackend.server() as JSON. Each test logs in a fresh user and opens that user's saved record
 * through SectionEditTest.openSaved. The collection name given there ("communityDiag" or
 * "hospitalClinic") is the same one later passed to records() for the read-back. Two tests press
 * the form's title_entry before each required field is filled and compare the toast, so the
 * asserted messages follow the order in which the form checks its fields.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddChemistryCheckActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagloseActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddXCheckActivity;
import com.elvano.healthyarchives.com.jklc.activity.CheckNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateHospitalClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.DiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.ImageCheckActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDealWithOtherActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A lab result, another check and another imaging exam (community) and an X-ray (outpatient) added to saved records, required fields first. */
@RunWith(RobolectricTestRunner.class)
public class LabCheckTest {

    @After
    public void tearDown() {
        // JUnit runs this after each test, pass or fail, so closeAll still happens when an
        // assertion throws.
        RecordsTestSupport.closeAll();
    }

    @Test
    public void labResultNeedsSourceNameAndValue() throws Exception {
        // Final so the await lambda below can capture it; the server lookup takes the id as a
        // string, hence "" + user.
        final int user = RecordsTestSupport.loginNewUser();
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_check);
        CheckNewActivity checks = next(record, CheckNewActivity.class);
        click(checks, R.id.rv_chemistry_check);
        DiagnoseListActivity labs = next(checks, DiagnoseListActivity.class);
        click(labs, R.id.rv_diagnose_add);
        AddChemistryCheckActivity lab = next(labs, AddChemistryCheckActivity.class);

        // Saving an empty form must be refused with the source prompt first; each later press
        // expects the prompt for the next missing field.
        click(lab, R.id.title_entry);
        assertEquals("请填写来源", toast());
        click(lab, R.id.rv_source);
        // Confirming the latest dialog as it stands is enough to clear the source check, since the
        // next press asserts the name prompt instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        click(lab, R.id.title_entry);
        assertEquals("请填写名称", toast());
        click(lab, R.id.tv_name);
        // The name comes from its own screen; after rv_drug_add the test is back on the lab form,
        // and only the result is still missing.
        AddDiagloseActivity name = next(lab, AddDiagloseActivity.class);
        click(name, R.id.rv_bottom);
        type(name, R.id.et_name, "空腹血糖");
        click(name, R.id.rv_drug_add);
        click(lab, R.id.title_entry);
        assertEquals("请填写结果", toast());
        type(lab, R.id.et_result, "6.1");
        click(lab, R.id.title_entry);
        // The entry is only expected on the server after the list screen's own title_entry, which
        // is why the poll follows this line.
        click(labs, R.id.title_entry);

        // The section key is awaited first because getAsJsonArray on a missing key gives null in
        // Gson, and get(0) would then throw instead of failing an assertion.
        assertTrue(await(() -> TestBackend.server().records("communityDiag", "" + user).get(0).has("biochemistryAuditingList")));
        JsonObject saved = TestBackend.server().records("communityDiag", "" + user).get(0)
                .getAsJsonArray("biochemistryAuditingList").get(0).getAsJsonObject();
        // The name typed on the name screen is stored as "name" and the typed result as "value".
        assertEquals("空腹血糖", saved.get("name").getAsString());
        assertEquals("6.1", saved.get("value").getAsString());
    }

    @Test
    public void otherCheckOfASavedCommunityRecordIsSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_check);
        CheckNewActivity checks = next(record, CheckNewActivity.class);
        click(checks, R.id.rv_other);
        DiagnoseListActivity others = next(checks, DiagnoseListActivity.class);
        click(others, R.id.rv_diagnose_add);
        SelfDealWithOtherActivity other = next(others, SelfDealWithOtherActivity.class);
        type(other, R.id.et_name, "心电图");
        type(other, R.id.et_details, "窦性心律");
        click(other, R.id.title_entry);
        click(others, R.id.title_entry);

        // Here the test waits for the list screen to finish rather than for a server key, then
        // reads selfCheckOtherList directly.
        assertTrue(await(others::isFinishing));
        JsonObject saved = TestBackend.server().records("communityDiag", "" + user).get(0)
                .getAsJsonArray("selfCheckOtherList").get(0).getAsJsonObject();
        // The typed name is stored as other_check_name; the typed details are not asserted.
        assertEquals("心电图", saved.get("other_check_name").getAsString());
    }

    @Test
    public void outpatientXRayNeedsDateAndResult() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateHospitalClinicActivity record = SectionEditTest.openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class);
        click(record, R.id.rv_check);
        CheckNewActivity checks = next(record, CheckNewActivity.class);
        click(checks, R.id.rv_image_check);
        ImageCheckActivity images = next(checks, ImageCheckActivity.class);
        click(images, R.id.rv_x);
        AddXCheckActivity xRay = next(images, AddXCheckActivity.class);

        // The X-ray form needs a date before a result, and nothing is typed into a name field, yet
        // the saved exam_name is asserted to be "X光".
        click(xRay, R.id.title_entry);
        assertEquals("请填写日期", toast());
        click(xRay, R.id.rv_date);
        // The test picks whichever date the dialog shows and never asserts that date.
        RecordsTestSupport.pickShownDate();
        click(xRay, R.id.title_entry);
        assertEquals("请填写结果", toast());
        type(xRay, R.id.et_result, "双肺纹理清晰");
        // Unlike the community tests, saving this form alone is expected to reach the server; no
        // list screen is saved.
        click(xRay, R.id.title_entry);

        assertTrue(await(() -> TestBackend.server().records("hospitalClinic", "" + user).get(0).has("imagingExamList")));
        JsonObject saved = TestBackend.server().records("hospitalClinic", "" + user).get(0)
                .getAsJsonArray("imagingExamList").get(0).getAsJsonObject();
        assertEquals("X光", saved.get("exam_name").getAsString());
        assertEquals("双肺纹理清晰", saved.get("exam_result").getAsString());
    }

    @Test
    public void otherImagingOfASavedCommunityRecordIsSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_check);
        CheckNewActivity checks = next(record, CheckNewActivity.class);
        click(checks, R.id.rv_image_check);
        ImageCheckActivity images = next(checks, ImageCheckActivity.class);
        click(images, R.id.rv_other);
        DiagnoseListActivity others = next(images, DiagnoseListActivity.class);
        click(others, R.id.rv_diagnose_add);
        // Other imaging passes through a DiagnoseListActivity and reuses the X-ray form, this time
        // with a typed name.
        AddXCheckActivity scan = next(others, AddXCheckActivity.class);
        type(scan, R.id.et_name, "胃镜");
        click(scan, R.id.rv_date);
        RecordsTestSupport.pickShownDate();
        type(scan, R.id.et_result, "浅表性胃炎");
        click(scan, R.id.title_entry);
        click(others, R.id.title_entry);

        assertTrue(await(others::isFinishing));
        JsonObject saved = TestBackend.server().records("communityDiag", "" + user).get(0)
                .getAsJsonArray("imagingExamList").get(0).getAsJsonObject();
        // On the community record this entry lands in imagingExamList as well, with the typed name
        // as exam_name.
        assertEquals("胃镜", saved.get("exam_name").getAsString());
    }
}
